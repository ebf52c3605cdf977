/*
 * Gives one shared access point to the current user's details: a lazily created singleton that
 * holds an InfoBean set by callers, plus getters that read from it. The user id and token are read
 * from the cache through ACacheHelper instead, so they do not depend on setUserInfoBean having
 * been called. The remaining getters return an empty string while no InfoBean is set.
 */
package com.peltanix.jyg.mouse.finaly;

import com.peltanix.jyg.mouse.bean.InfoBean;
import com.peltanix.jyg.mouse.utils.cache.ACacheHelper;

public class UserInfo {
    private static UserInfo userInfo;
    private InfoBean userInfoBean;

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both passed the outer check from each creating one.
     */
    public static UserInfo getInstence() {
        if (userInfo == null) {
            synchronized (UserInfo.class) {
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
            }
        }
        return userInfo;
    }

    public InfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(InfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public  String getUserId(){
        // Reads the cache under KeySet.APP_INFOUID and falls back to an empty string, independent
        // of userInfoBean.
        return ACacheHelper.getString(KeySet.APP_INFOUID, "");
    }

    public String getNickName(){
       // Only the InfoBean itself is null-checked; getData() is called on it directly, and each
       // getter below follows the same pattern.
       return userInfoBean!=null?userInfoBean.getData().getUsername():"";
    }

    public String getTelNumber(){
        return userInfoBean!=null?userInfoBean.getData().getPhone():"";
    }

    public String getWia(){
        return userInfoBean!=null?userInfoBean.getData().getWia():"";
    }

    public String getLjsy(){
        return userInfoBean!=null?userInfoBean.getData().getLjsy():"";
    }

    public String getZzc(){
        return userInfoBean!=null?userInfoBean.getData().getZzc():"";
    }

    public String getTgsy(){
        return userInfoBean!=null?userInfoBean.getData().getTgsy():"";
    }

    public String getTtsycount(){
        return userInfoBean!=null?userInfoBean.getData().getTtsycount():"";
    }

    public String getCountlyjl(){
        return userInfoBean!=null?userInfoBean.getData().getCountlyjl():"";
    }


    public String getCountzrjl(){
        return userInfoBean!=null?userInfoBean.getData().getCountzrjl():"";
    }

    public String getSfType(){
      return userInfoBean!=null?userInfoBean.getData().getSftype():"";
    }

    public String getToken() {
        return ACacheHelper.getString(KeySet.APP_TOKEN, "");
    }
}
