/*
 * Plain holder for a status code and message alone, moved only through its getters and setters;
 * msg is null until set.
 */
package com.peltanix.jyg.mouse.bean;

/**
 * Plain answer without data; callers show msg.
 */
public class SucessBean {

    private int code;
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
}
