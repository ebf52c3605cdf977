/*
 * Wraps a list response of code, msg and a list of DataBean rows. Unlike the paged responses in
 * this package, it has no pages field. Each row has an int id, one long field (djstime) and ten
 * String fields, all stored and returned unchanged through getter and setter pairs.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class CatListBean {

    private int code;
    private String msg;
    /**
     * The getter returns this same reference, so callers share one list with the bean; it is null
     * when never set.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows need no outer CatListBean instance. Primitive fields default to 0 and
     * String fields default to null.
     */
    public static class DataBean {
        private int id;
        private String cwpic;
        private String nickname;
        private String rankname;
        private String jiazhi;
        private String lytime;
        private String yyjqwf;
        private String znhy;
        private String wiabi;
        private String catb;
        /**
         * The only long in the row, so values beyond the int range, such as 3000000000, are held
         * without overflow. It reads 0 when unset, and the code attaches no unit to it.
         */
        private long djstime;
        private String cwstate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCwpic() {
            return cwpic;
        }

        public void setCwpic(String cwpic) {
            this.cwpic = cwpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRankname() {
            return rankname;
        }

        public void setRankname(String rankname) {
            this.rankname = rankname;
        }

        public String getJiazhi() {
            return jiazhi;
        }

        public void setJiazhi(String jiazhi) {
            this.jiazhi = jiazhi;
        }

        public String getLytime() {
            return lytime;
        }

        public void setLytime(String lytime) {
            this.lytime = lytime;
        }

        public String getYyjqwf() {
            return yyjqwf;
        }

        public void setYyjqwf(String yyjqwf) {
            this.yyjqwf = yyjqwf;
        }

        public String getZnhy() {
            return znhy;
        }

        public void setZnhy(String znhy) {
            this.znhy = znhy;
        }

        public String getWiabi() {
            return wiabi;
        }

        public void setWiabi(String wiabi) {
            this.wiabi = wiabi;
        }

        public String getCatb() {
            return catb;
        }

        public void setCatb(String catb) {
            this.catb = catb;
        }

        public String getCwstate() {
            return cwstate;
        }

        public void setCwstate(String cwstate) {
            this.cwstate = cwstate;
        }

        public long getDjstime() {
            return djstime;
        }

        public void setDjstime(long djstime) {
            this.djstime = djstime;
        }
    }
}
