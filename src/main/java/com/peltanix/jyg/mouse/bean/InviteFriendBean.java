/*
 * Plain holder for an invite answer: a status code, a message and one DataBean with three Strings,
 * moved only through getters and setters with no checks, so any of them may be null until set.
 */
package com.peltanix.jyg.mouse.bean;

/**
 * Invite page: the user's name, phone and invite QR image URL.
 */
public class InviteFriendBean {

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
        private String username;
        private String phone;
        /**
         * Stored as a plain String; nothing here checks that it is a URL.
         */
        private String yqmpic;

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

        public String getYqmpic() {
            return yqmpic;
        }

        public void setYqmpic(String yqmpic) {
            this.yqmpic = yqmpic;
        }
    }
}
