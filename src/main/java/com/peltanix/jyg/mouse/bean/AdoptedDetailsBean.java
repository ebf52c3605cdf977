/*
 * Holds a single-record response: code and msg plus one DataBean, which carries thirteen String
 * fields and a list of ShzhsBean entries. Data comes in only through setters and goes out through
 * getters, and nothing here derives, checks or converts a value. A caller reaches an entry as
 * getData().getShzhs().get(i), and any step in that chain can be null when the matching setter was
 * never called.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class AdoptedDetailsBean {

    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from a code of 0 that
     * was set.
     */
    private int code;
    private String msg;
    /**
     * A single object rather than a list; it is null until setData is called.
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
     * Static nested, so it can be created without an outer instance. Every scalar field is a
     * String, including the ones whose names end in time or phone, so no format is enforced on any
     * of them.
     */
    public static class DataBean {
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        private String lytime;
        private String dktime;
        private String zrf;
        private String zrfphone;
        private String lyf;
        private String lyphone;
        /**
         * qkstate and state are separate fields; setting one leaves the other untouched.
         */
        private String qkstate;
        private String state;
        private String fkpic;
        private List<ShzhsBean> shzhs;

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

        public String getZrf() {
            return zrf;
        }

        public void setZrf(String zrf) {
            this.zrf = zrf;
        }

        public String getZrfphone() {
            return zrfphone;
        }

        public void setZrfphone(String zrfphone) {
            this.zrfphone = zrfphone;
        }

        public String getLyf() {
            return lyf;
        }

        public void setLyf(String lyf) {
            this.lyf = lyf;
        }

        public String getLyphone() {
            return lyphone;
        }

        public void setLyphone(String lyphone) {
            this.lyphone = lyphone;
        }

        public String getQkstate() {
            return qkstate;
        }

        public void setQkstate(String qkstate) {
            this.qkstate = qkstate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFkpic() {
            return fkpic;
        }

        public void setFkpic(String fkpic) {
            this.fkpic = fkpic;
        }

        /**
         * Returns the stored list reference directly, so adding or removing entries through it
         * changes this DataBean; it is null unless setShzhs was called.
         */
        public List<ShzhsBean> getShzhs() {
            return shzhs;
        }

        /**
         * Keeps the caller's list rather than copying it, so later changes the caller makes to
         * that list also show up here.
         */
        public void setShzhs(List<ShzhsBean> shzhs) {
            this.shzhs = shzhs;
        }

        /**
         * Each entry has two int fields, id and uid, that default to 0, and six String fields that
         * default to null. An entry keeps no link back to the DataBean that holds it.
         */
        public static class ShzhsBean {
            private int id;
            private int uid;
            private String types;
            private String zhanghao;
            private String renames;
            private String skewm;
            private String addtime;
            private String states;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getZhanghao() {
                return zhanghao;
            }

            public void setZhanghao(String zhanghao) {
                this.zhanghao = zhanghao;
            }

            public String getRenames() {
                return renames;
            }

            public void setRenames(String renames) {
                this.renames = renames;
            }

            public String getSkewm() {
                return skewm;
            }

            public void setSkewm(String skewm) {
                this.skewm = skewm;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getStates() {
                return states;
            }

            public void setStates(String states) {
                this.states = states;
            }
        }
    }
}
