/*
 * Holds a paged response with code, msg, pages and a list of DataBean rows. Each row has an int id
 * and seven String fields, stored and returned unchanged by getter and setter pairs with no
 * validation.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class ToBeTransferBean {

    private int code;
    private String msg;
    /**
     * A plain int independent of data.size(); it reads 0 when never set.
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
     * Returns the stored list itself, so changes made through it alter this bean; it is null until
     * setData is called.
     */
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
        private String rankname;
        private String jiazhi;
        /**
         * lystarttime and lysendtime are independent Strings; nothing compares them or checks that
         * one comes before the other.
         */
        private String lystarttime;
        private String lysendtime;
        /**
         * Accepts any String, including null; no set of allowed values is enforced.
         */
        private String statetyps;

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

        public String getRankname() {
            return rankname;
        }

        public void setRankname(String rankname) {
            this.rankname = rankname;
        }

        public String getLystarttime() {
            return lystarttime;
        }

        public void setLystarttime(String lystarttime) {
            this.lystarttime = lystarttime;
        }

        public String getLysendtime() {
            return lysendtime;
        }

        public void setLysendtime(String lysendtime) {
            this.lysendtime = lysendtime;
        }

        public String getJiazhi() {
            return jiazhi;
        }

        public void setJiazhi(String jiazhi) {
            this.jiazhi = jiazhi;
        }

        public String getStatetyps() {
            return statetyps;
        }

        public void setStatetyps(String statetyps) {
            this.statetyps = statetyps;
        }
    }
}
