/*
 * Plain holder for a paged list answer: code, msg and pages next to a list of DataBean rows, each
 * with nickname, yuyuetime and hfwf as text. Accessors only read or write their fields.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Paged list of the user's reservations. data stays null until set.
 */
public class YuYueListBean {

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

    /**
     * Reads 0 when the answer never set it.
     */
    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes to that list show here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** hfwf is the 微分 spent. */
    public static class DataBean {
        private String nickname;
        private String yuyuetime;
        /**
         * Text, not a number, so any total needs parsing by the caller.
         */
        private String hfwf;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getYuyuetime() {
            return yuyuetime;
        }

        public void setYuyuetime(String yuyuetime) {
            this.yuyuetime = yuyuetime;
        }

        public String getHfwf() {
            return hfwf;
        }

        public void setHfwf(String hfwf) {
            this.hfwf = hfwf;
        }
    }
}
