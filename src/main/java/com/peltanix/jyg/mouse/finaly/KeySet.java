/*
 * Collects the string keys used with the cache, so reads and writes of one value can share a
 * single constant; UserInfo reads the user id and token through APP_INFOUID and APP_TOKEN.
 */
package com.peltanix.jyg.mouse.finaly;

/**
 *
 * ACache存储KEY
 *
 *
 */

public class KeySet {

    public static final String APP_ISLOGIN="app_islogin";
    public static final String APP_PWD = "app_pwd";
    public static final String APP_ADMIN="app_admin";
    public static final String APP_FIRSTLOGIN = "app_firstlogin";
    //保存身份ID
    public static final String APP_INFOUID = "app_infouid";
    //token验证
    public static final String APP_TOKEN = "app_token";
    public static final String APP_VIDEOPATH = "app_videopath";
    //保存昵称
    public static final String APP_INFONICK="app_infonick";

}
