/*
 * Holds a paged response of code, msg, pages and a list of DataBean rows. Each row has an int id,
 * one long field (lastqrtime) and eight String fields. Getter and setter pairs move values in and
 * out unchanged, and no field is validated.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class TransferCancelBean {

    private int code;
    private String msg;
    /**
     * Unrelated to the list length as far as this class goes; it reads 0 when never set.
     */
    private int pages;
    /**
     * The getter returns this same reference, so callers and the bean share one list; it is null
     * before setData is called.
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
        private String lytime;
        private String dktime;
        private String sfcontent;
        /**
         * A long, defaulting to 0, while lytime and dktime in the same row are Strings. Comparing
         * them needs a conversion done by the caller.
         */
        private long lastqrtime;
        /**
         * A free-form String; any value, including null, is stored unchanged.
         */
        private String liststate;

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

        public String getDktime() {
            return dktime;
        }

        public void setDktime(String dktime) {
            this.dktime = dktime;
        }

        public String getSfcontent() {
            return sfcontent;
        }

        public void setSfcontent(String sfcontent) {
            this.sfcontent = sfcontent;
        }

        public long getLastqrtime() {
            return lastqrtime;
        }

        public void setLastqrtime(long lastqrtime) {
            this.lastqrtime = lastqrtime;
        }

        public String getListstate() {
            return liststate;
        }

        public void setListstate(String liststate) {
            this.liststate = liststate;
        }
    }
}
