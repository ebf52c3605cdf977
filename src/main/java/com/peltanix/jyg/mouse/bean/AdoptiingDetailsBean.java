/*
 * Carries one detail record behind a code and msg pair. Its DataBean holds thirteen String fields
 * and a list of ShzhsBean entries. Those entries have the same eight members as the entry type in
 * AdoptedDetailsBean, but the two are distinct types and cannot be assigned to each other. All
 * values pass through the setters and getters unchanged.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class AdoptiingDetailsBean {

    /**
     * Primitive int: it reads 0 until set, so an unset code cannot be told apart from a code of 0
     * that was set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so code that calls getData().getQkbh() must handle a missing record
     * first.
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
     * Field names overlap with AdoptedDetailsBean.DataBean, but this one has zrphone where that
     * one has zrfphone. Code that copies values between the two must map that pair by hand. The
     * field order also differs, which has no effect on behaviour.
     */
    public static class DataBean {
        private String qkbh;
        private String qkmname;
        private String jiazhi;
        private String znhy;
        private String zrf;
        private String zrphone;
        private String lytime;
        private String lyf;
        private String lyphone;
        private String qkstate;
        private String state;
        private String dktime;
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

        public String getZrf() {
            return zrf;
        }

        public void setZrf(String zrf) {
            this.zrf = zrf;
        }

        public String getZrphone() {
            return zrphone;
        }

        public void setZrphone(String zrphone) {
            this.zrphone = zrphone;
        }

        public String getLytime() {
            return lytime;
        }

        public void setLytime(String lytime) {
            this.lytime = lytime;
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

        public String getDktime() {
            return dktime;
        }

        /**
         * Stores the string exactly as given; no date parsing or range check happens here.
         */
        public void setDktime( String dktime) {
            this.dktime = dktime;
        }

        public String getFkpic() {
            return fkpic;
        }

        public void setFkpic(String fkpic) {
            this.fkpic = fkpic;
        }

        /**
         * Returns the list held by this bean, not a copy, so edits through it change this record;
         * it is null when setShzhs was never called.
         */
        public List<ShzhsBean> getShzhs() {
            return shzhs;
        }

        /**
         * Keeps a reference to the caller's list, so later changes to that list are seen by
         * getShzhs.
         */
        public void setShzhs(List<ShzhsBean> shzhs) {
            this.shzhs = shzhs;
        }

        /**
         * Static nested entry type with two int fields, id and uid, that default to 0, and six
         * String fields that default to null. No field is checked when it is set.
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
