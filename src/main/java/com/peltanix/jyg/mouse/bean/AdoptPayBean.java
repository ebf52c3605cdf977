/*
 * Plain holder for a payment-details answer: a status code and message plus one DataBean, which
 * nests a list of ZrfskBean accounts. Values move only through getters and setters with no checks,
 * so data, zrfsk and every String stay null until set.
 */
package com.peltanix.jyg.mouse.bean;

import java.util.List;

/**
 * Payment details of one adoption: amounts, the transferring party and its collection accounts.
 */
public class AdoptPayBean {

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

    /**
     * Every field here is a String or a list, so numeric values arrive as text and need parsing
     * before any arithmetic.
     */
    public static class DataBean {
        private String hfwf;
        private String zrf;
        private String zrphone;
        private String qkje;
        private List<ZrfskBean> zrfsk;

        public String getHfwf() {
            return hfwf;
        }

        public void setHfwf(String hfwf) {
            this.hfwf = hfwf;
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

        public String getQkje() {
            return qkje;
        }

        public void setQkje(String qkje) {
            this.qkje = qkje;
        }

        /**
         * Returns the stored list itself, not a copy; it is null until setZrfsk is called.
         */
        public List<ZrfskBean> getZrfsk() {
            return zrfsk;
        }

        public void setZrfsk(List<ZrfskBean> zrfsk) {
            this.zrfsk = zrfsk;
        }

        /** One collection account; types "0" is Alipay, anything else WeChat. */
        public static class ZrfskBean {
            /**
             * types is text, so the test against "0" named above is a string comparison.
             */
            private String types;
            private String renames;
            private String zhanghao;
            /**
             * Kept as given; nothing here checks its form.
             */
            private String skewm;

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

            public String getSkewm() {
                return skewm;
            }

            public void setSkewm(String skewm) {
                this.skewm = skewm;
            }
        }
    }
}
