/*
 * Plain holder for one page of a ledger answer: status code, message, page count and a DataBean
 * with the balance and a list of ListBean rows. Fields move only through getters and setters
 * without checks; unset ints read 0 and references null. It has the same shape as RecordBean and
 * TuiGuangShouYiBean, but its nested types are separate classes.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Paged CAT幣 ledger: data holds the balance (count, as text) and one page of rows.
 */
public class CATBean {

    private int code;
    private String msg;
    private int pages;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, so the balance needs parsing before any arithmetic.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, not a copy; null until setList.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One ledger row: amount, time and description. */
        public static class ListBean {
            /**
             * A double, so a decimal amount is held only approximately, e.g. 0.1 has no exact
             * binary form.
             */
            private double sliang;
            private String cztime;
            /**
             * Spelled tyeps, so its getter and setter are getTyeps and setTyeps.
             */
            private String tyeps;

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
        }
    }
}
