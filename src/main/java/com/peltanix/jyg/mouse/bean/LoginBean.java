/*
 * Plain holder for a login answer: a status code, a message and a DataBean with token, id and
 * isstop, moved only through getters and setters with no checks.
 */
package com.peltanix.jyg.mouse.bean;

/**
 * Login answer: token, user id and isstop ("0" active, else banned).
 */
public class LoginBean {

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
        private String token;
        /**
         * An int, 0 until set.
         */
        private int id;
        /**
         * isstop is text, so the ban test compares it as a string against "0".
         */
        private String isstop;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsstop() {
            return isstop;
        }

        public void setIsstop(String isstop) {
            this.isstop = isstop;
        }
    }
}
