/*
 * Plain holder for one page of an adoption list: a status code and message, a page count and a
 * list of DataBean rows. Values go in and out only through the getters and setters, with no checks
 * or conversion, so unset ints read 0 and unset references read null.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Paged list of adoptions in progress (領養中). data stays null until set.
 */
public class AdoptIngBean {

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
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** state "0" waits for payment, "1" is paid (區塊寫入中); lasttime is the seconds left to pay. */
    public static class DataBean {
        /**
         * An int, 0 until set.
         */
        private int id;
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        private String lytime;
        /**
         * state is text, so it must be compared as a string such as "0", not as a number.
         */
        private String state;
        private String dktime;
        /**
         * A long, 0 until set; being long, a large value does not overflow as an int would.
         */
        private long lasttime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQkbh() {
            return qkbh;
        }

        public void setQkbh(String qkbh) {
            this.qkbh = qkbh;
        }

        public String getQkmname() {
            return qkmname;
        }

        public void setQkmname(String qkmname) {
            this.qkmname = qkmname;
        }

        public String getJiazhi() {
            return jiazhi;
        }

        public void setJiazhi(String jiazhi) {
            this.jiazhi = jiazhi;
        }

        public String getZnhy() {
            return znhy;
        }

        public void setZnhy(String znhy) {
            this.znhy = znhy;
        }

        public String getLytime() {
            return lytime;
        }

        public void setLytime(String lytime) {
            this.lytime = lytime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDktime() {
            return dktime;
        }

        public void setDktime(String dktime) {
            this.dktime = dktime;
        }

        public long getLasttime() {
            return lasttime;
        }

        public void setLasttime(long lasttime) {
            this.lasttime = lasttime;
        }
    }
}
