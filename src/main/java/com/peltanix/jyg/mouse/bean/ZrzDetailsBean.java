/*
 * Holds a single-record response with a status code, a message and one nested DataBean of nine
 * string fields. Its shape matches ZrwcDetailBean, but its record carries ddstats where that one
 * carries qrtime, so the two types are not interchangeable. Accessors are plain get/set pairs with
 * no checks, so unset fields read null and an unset code reads 0.
 */
package com.peltanix.jyg.mouse.bean;

public class ZrzDetailsBean {

    private int code;
    /**
     * Null until setData is called; check it before reading any of the record's fields.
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
         * Every field is a String, left null when unset; none is converted or validated here.
         */
        private String cwdqjz;
        private String ddstats;
        private String lyr;
        private String lyrphone;
        private String nickname;
        private String qianggoutime;
        private String wybh;
        private String zzpzpic;
        private String dktime;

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

        public String getCwdqjz() {
            return cwdqjz;
        }

        public void setCwdqjz(String cwdqjz) {
            this.cwdqjz = cwdqjz;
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

        public String getDdstats() {
            return ddstats;
        }

        public void setDdstats(String ddstats) {
            this.ddstats = ddstats;
        }

        public String getZzpzpic() {
            return zzpzpic;
        }

        public void setZzpzpic(String zzpzpic) {
            this.zzpzpic = zzpzpic;
        }
    }
}
