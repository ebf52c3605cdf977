/*
 * Plain holder for one page of a message list: status code, message, page count and a list of
 * DataBean rows, moved only through getters and setters with no checks. Unset ints read 0 and
 * references null.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Paged message list. data stays null until set.
 */
public class SystemMsgBean {

    private int code;
    private String msg;
    private int pages;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy; null until setData.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** msgtype "0" is a system message, "1" an activity notice with a cover image (fmpic). */
    public static class DataBean {
        private int id;
        private String addtime;
        private String miaoshu;
        /**
         * msgtype is text, so the type test compares strings such as "0" and "1".
         */
        private String msgtype;
        /**
         * Nothing here ties fmpic to msgtype; a row of either type may carry it or leave it null.
         */
        private String fmpic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public String getFmpic() {
            return fmpic;
        }

        public void setFmpic(String fmpic) {
            this.fmpic = fmpic;
        }
    }
}
