package com.peltanix.jyg.mouse.utils.okgo;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Description: okgo的post请求返回json（string格式）的回调
 */
public interface IPostJsonStringCb {
    /**
     * Description: 请求开始
     * @param request
     */
    void onStart(Request<String, ? extends Request> request) ;

    /**
     * Description: 请求结束
     */
    void onFinish();

    /**
     * Description: 请求成功
     * @param json 返回的json（string格式）
     */
    void onSuccess(String json, String data);

    /**
     * Description: 请求失败
     * @param response
     */
    void onError(Response<String> response);
}
