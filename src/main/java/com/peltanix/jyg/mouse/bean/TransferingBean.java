/*
 * Holds a paged list response: a status code, a message, a page count and a list of records, each
 * record a DataBean of mostly string fields plus an int id and two long fields. There is no logic
 * here; values go in through the setters and come back out through the getters exactly as given,
 * with no validation. An unset number reads 0 and an unset reference reads null, so readers must
 * handle both.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

//转认领
public class TransferingBean {

    private int code;
    private String msg;
    /**
     * Stored as given; nothing here checks it against the size of the data list.
     */
    private int pages;
    /**
     * Null until setData is called, so callers that iterate it must check for null first; an empty
     * list is kept as is.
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

        /**
         * The record's fields are stored as given; the string fields read null until set.
         */
        private String dktime;
        private int id;
        private String jiazhi;
        /**
         * These two are long rather than String, so they hold whole numbers and read 0 when never
         * set.
         */
        private long lastqrtime;
        private long lasttime;
        private String qkbh;
        private String qkmname;
        private String znhy;
        private String zrtimes;
        private String ddstats;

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

        public String getDdstats() {
            return ddstats;
        }

        public void setDdstats(String ddstats) {
            this.ddstats = ddstats;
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

        public long getLastqrtime() {
            return lastqrtime;
        }

        public void setLastqrtime(long lastqrtime) {
            this.lastqrtime = lastqrtime;
        }
    }
}
