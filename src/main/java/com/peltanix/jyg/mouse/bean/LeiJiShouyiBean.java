/*
 * Holds a paged response of code, msg and pages, whose data field is typed as
 * TuiGuangShouYiBean.DataBean, a nested type of another class in the same package. It also
 * declares its own nested DataBean, with an int count and a list, and a ListBean with two ints, a
 * double and three Strings. Every member is a plain stored value with a getter and setter pair.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

public class LeiJiShouyiBean {

    private int code;
    private String msg;
    /**
     * The setter stores and the getter returns the same TuiGuangShouYiBean.DataBean reference,
     * with no copy.
     */
    private TuiGuangShouYiBean.DataBean data;
    private int pages;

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

    public TuiGuangShouYiBean.DataBean getData() {
        return data;
    }

    public void setData(TuiGuangShouYiBean.DataBean data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class DataBean {
        private int count;
        /**
         * Elements are of type TuiGuangShouYiBean.DataBean.ListBean, and the getter hands back
         * this same list reference.
         */
        private List<TuiGuangShouYiBean.DataBean.ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<TuiGuangShouYiBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<TuiGuangShouYiBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private int ussid;
            private String tyeps;
            /**
             * A double, so fractional values are kept but in binary floating point. For example,
             * adding 0.1 and 0.2 yields 0.30000000000000004, which matters if a caller sums these
             * values.
             */
            private double sliang;
            private String cztime;
            private String zctype;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getSliang() {
                return sliang;
            }

            public void setSliang(double sliang) {
                this.sliang = sliang;
            }

            public String getCztime() {
                return cztime;
            }

            public void setCztime(String cztime) {
                this.cztime = cztime;
            }

            public String getTyeps() {
                return tyeps;
            }

            public void setTyeps(String tyeps) {
                this.tyeps = tyeps;
            }

            public int getUssid() {
                return ussid;
            }

            public void setUssid(int ussid) {
                this.ussid = ussid;
            }

            public String getZctype() {
                return zctype;
            }

            public void setZctype(String zctype) {
                this.zctype = zctype;
            }
        }
    }
}
