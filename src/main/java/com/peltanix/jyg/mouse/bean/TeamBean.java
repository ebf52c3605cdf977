/*
 * Plain holder for one page of team members: status code, message, page count and a list of
 * DataBean rows with three Strings each, moved only through getters and setters with no checks.
 * Unset ints read 0 and references null.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Paged list of team members on one level. data stays null until set.
 */
public class TeamBean {

    private int code;
    private String msg;
    /**
     * Total page count as sent, 0 until set.
     */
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

    /** jb is the member's rank name. */
    public static class DataBean {
        private String username;
        private String phone;
        /**
         * A String; no rank order or set of values is enforced here.
         */
        private String jb;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJb() {
            return jb;
        }

        public void setJb(String jb) {
            this.jb = jb;
        }
    }
}
