/*
 * Holds a single-record response: a status code, a message and one nested DataBean of nine string
 * fields. Unlike the paged list beans nearby, data is one object, not a list, and there is no page
 * count. Every accessor is a plain get/set pair with no checks, so a missing field stays null and
 * an unset code stays 0.
 */
package com.peltanix.jyg.mouse.bean;

public class ZrwcDetailBean {

    private int code;
    /**
     * Null until setData is called, so readers of getData() must check it before reaching into the
     * record.
     */
    private DataBean data;
    private String msg;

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

        /**
         * All nine fields are Strings, including those whose names end in time, so any parsing or
         * formatting is left to the caller.
         */
        private String cwdqjz;
        private String dktime;
        private String lyr;
        private String lyrphone;
        private String nickname;
        private String qianggoutime;
        private String qrtime;
        private String wybh;
        private String zzpzpic;

        public String getWybh() {
            return wybh;
        }

        public void setWybh(String wybh) {
            this.wybh = wybh;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCwdqjz() {
            return cwdqjz;
        }

        public void setCwdqjz(String cwdqjz) {
            this.cwdqjz = cwdqjz;
        }

        public String getLyr() {
            return lyr;
        }

        public void setLyr(String lyr) {
            this.lyr = lyr;
        }

        public String getLyrphone() {
            return lyrphone;
        }

        public void setLyrphone(String lyrphone) {
            this.lyrphone = lyrphone;
        }

        public String getQianggoutime() {
            return qianggoutime;
        }

        public void setQianggoutime(String qianggoutime) {
            this.qianggoutime = qianggoutime;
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

        public String getZzpzpic() {
            return zzpzpic;
        }

        public void setZzpzpic(String zzpzpic) {
            this.zzpzpic = zzpzpic;
        }
    }
}
