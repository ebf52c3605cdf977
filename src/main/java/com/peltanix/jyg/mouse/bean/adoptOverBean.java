/*
 * Holds a paged list response: a status code, a message, a page count and a list of DataBean
 * records. Its record shares id, qkbh, qkmname, jiazhi, znhy and dktime with TransferingBean's
 * record, but carries lytime, sfcontent and liststate in place of the rest, and has no long
 * fields. Accessors are plain get/set pairs with no checks.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

//已领养
public class adoptOverBean {

    private int code;
    private String msg;
    /**
     * Stored as given; nothing here relates it to how many records data holds.
     */
    private int pages;
    /**
     * Null until setData is called, so callers must check it before iterating.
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
         * The only numeric field in the record; it reads 0 when never set, while every other field
         * reads null.
         */
        private int id;
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        private String lytime;
        private String dktime;
        private String sfcontent;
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

        public String getListstate() {
            return liststate;
        }

        public void setListstate(String liststate) {
            this.liststate = liststate;
        }
    }
}
