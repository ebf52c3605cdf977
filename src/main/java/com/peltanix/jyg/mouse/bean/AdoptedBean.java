/*
 * Holds a paged response: an int code, a msg string, a pages count and a list of DataBean rows,
 * each row being an int id plus six String fields. Values go in only through the setters and come
 * back unchanged through the getters. Nothing here checks, converts or derives any value, so the
 * meaning of code and pages is left to the caller.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class AdoptedBean {

    private int code;
    private String msg;
    /**
     * A plain int with no link to data.size(); it reads 0 when never set, the same as an
     * explicitly set 0.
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
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built without an outer AdoptedBean instance.
     */
    public static class DataBean {
        private int id;
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        private String hdsy;
        private String lytime;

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

        public String getHdsy() {
            return hdsy;
        }

        public void setHdsy(String hdsy) {
            this.hdsy = hdsy;
        }

        public String getLytime() {
            return lytime;
        }

        public void setLytime(String lytime) {
            this.lytime = lytime;
        }
    }
}
