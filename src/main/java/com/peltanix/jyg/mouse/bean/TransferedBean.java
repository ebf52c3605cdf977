/*
 * Holds a paged response: code, msg, pages and a list of DataBean rows, each with an int id and
 * seven String fields. Every value is stored and returned as given, with no parsing or checks.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class TransferedBean {

    private int code;
    private String msg;
    /**
     * A plain int; it reads 0 when unset and is not checked against the list size.
     */
    private int pages;
    /**
     * The getter returns this list itself rather than a copy, and it stays null until setData is
     * called.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        /**
         * A single String; nothing here splits, parses or counts its content.
         */
        private String zrtimes;
        private String dktime;
        /**
         * Kept as a String here, whereas TransferCancelBean holds lastqrtime as a long, so code
         * that moves values between the two must convert them.
         */
        private String qrtime;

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

        public String getZrtimes() {
            return zrtimes;
        }

        public void setZrtimes(String zrtimes) {
            this.zrtimes = zrtimes;
        }

        public String getDktime() {
            return dktime;
        }

        public void setDktime(String dktime) {
            this.dktime = dktime;
        }

        public String getQrtime() {
            return qrtime;
        }

        public void setQrtime(String qrtime) {
            this.qrtime = qrtime;
        }
    }
}
