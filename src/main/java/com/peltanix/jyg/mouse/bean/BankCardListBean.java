/*
 * Plain holder for an account-list answer: a status code, a message and a list of DataBean rows,
 * set and read only through getters and setters with no checks. Unlike the paged list answers it
 * has no pages field.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * The user's collection accounts, unpaged. data stays null until set.
 */
public class BankCardListBean {

    private int code;
    private String msg;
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

    /**
     * Returns the stored list itself, not a copy; null until setData.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** types "0" is Alipay, else WeChat; states "0" is switched off, else on. */
    public static class DataBean {
        /**
         * An int, 0 until set.
         */
        private int id;
        private String types;
        private String renames;
        private String zhanghao;
        /**
         * Both states and types are Strings, so each flag is tested as text against "0".
         */
        private String states;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getRenames() {
            return renames;
        }

        public void setRenames(String renames) {
            this.renames = renames;
        }

        public String getZhanghao() {
            return zhanghao;
        }

        public void setZhanghao(String zhanghao) {
            this.zhanghao = zhanghao;
        }

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }
    }
}
