/*
 * Holds a code and msg pair plus a single DataBean of twelve String fields, each stored and
 * returned unchanged through a getter and setter pair. No list is involved, so the data is one
 * flat record. Nothing in the class validates, parses or combines any field.
 */
package com.peltanix.jyg.mouse.bean;

public class InfoBean {

    /**
     * A primitive int, so it reads 0 before setCode is called.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so chained calls such as getData().getPhone() need a null
     * check first.
     */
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

    /**
     * Every one of the twelve fields is a String. A caller that needs a number must parse it, and
     * Integer.parseInt throws NumberFormatException when the field is still null or holds
     * non-digit text.
     */
    public static class DataBean {
        private String username;
        private String phone;
        private String sftype;
        private String wia;
        private String cat;
        private String wf;
        private String zzc;
        private String tgsy;
        private String ttsycount;
        private String countlyjl;
        private String countzrjl;
        private String ljsy;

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

        public String getSftype() {
            return sftype;
        }

        public void setSftype(String sftype) {
            this.sftype = sftype;
        }

        public String getWia() {
            return wia;
        }

        public void setWia(String wia) {
            this.wia = wia;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public String getWf() {
            return wf;
        }

        public void setWf(String wf) {
            this.wf = wf;
        }

        /**
         * Declared out of field order, which has no effect; like every accessor here, it returns
         * the stored reference as is.
         */
        public String getLjsy() {
            return ljsy;
        }

        public void setLjsy(String ljsy) {
            this.ljsy = ljsy;
        }

        public String getZzc() {
            return zzc;
        }

        public void setZzc(String zzc) {
            this.zzc = zzc;
        }

        public String getTgsy() {
            return tgsy;
        }

        public void setTgsy(String tgsy) {
            this.tgsy = tgsy;
        }

        public String getTtsycount() {
            return ttsycount;
        }

        public void setTtsycount(String ttsycount) {
            this.ttsycount = ttsycount;
        }

        public String getCountlyjl() {
            return countlyjl;
        }

        public void setCountlyjl(String countlyjl) {
            this.countlyjl = countlyjl;
        }

        public String getCountzrjl() {
            return countzrjl;
        }

        public void setCountzrjl(String countzrjl) {
            this.countzrjl = countzrjl;
        }
    }
}
