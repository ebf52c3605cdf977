/*
 * Plain holder for a settings answer: a status code, a message and a DataBean with two String
 * fields, kfzx and bzzx, moved only through getters and setters. Both are null until set, and
 * nothing here checks or escapes the HTML.
 */
package com.peltanix.jyg.mouse.bean;

/**
 * Settings pages as HTML: customer service (kfzx) and help (bzzx).
 */
public class SettingBean {

    private int code;
    private String msg;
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

    public static class DataBean {
        private String kfzx;
        private String bzzx;

        public String getKfzx() {
            return kfzx;
        }

        public void setKfzx(String kfzx) {
            this.kfzx = kfzx;
        }

        public String getBzzx() {
            return bzzx;
        }

        public void setBzzx(String bzzx) {
            this.bzzx = bzzx;
        }
    }
}
