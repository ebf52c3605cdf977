/*
 * Plain holder for a notice answer: a status code, a message and one DataBean with id, title,
 * miaoshu and addtime, moved only through getters and setters with no checks.
 */
package com.peltanix.jyg.mouse.bean;

/**
 * The home-page notice; shown only when code is 0.
 */
public class NoticeBean {

    /**
     * An unset code also reads 0, the same value the class comment ties to showing the notice.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String miaoshu;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String addtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
