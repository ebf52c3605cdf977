/*
 * Shows how a caller fills an OkGoUtils.RequestOption with a context, URL, parameter map,
 * isNormalDeal flag and an anonymous callback, then hands it to OkGoUtils.postJsonStringCallback.
 */
package com.peltanix.jyg.mouse.utils.okgo;

import android.content.Context;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class OkGoTest {

    private void UseOkGo(Context context){
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();

        // Each key and value put into this map is sent as a POST parameter.
        Map<String, String> params = new HashMap<>();
        //post添加参数
        params.put("memberName", "zhangsan");
        params.put("memberPass", "123456");

        requestOption.context = context;
        requestOption.url = "接口地址";
        requestOption.params = params;
        requestOption.isNormalDeal = false; /*是否为正常返回*/
        requestOption.iPostJsonStringCb = new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                /*请求成功回调，执行网络结束后的操作*/
            }

            @Override
            public void onError(Response<String> response) {
                // The super call runs the empty body in AbsPostJsonStringCb, so it adds no
                // behaviour of its own.
                super.onError(response);
                /*请求失败回调*/

            }

            @Override
            public void onFinish() {
                /*请求完成回调，执行关闭progressondialog*/

            }
        };

        OkGoUtils.postJsonStringCallback(requestOption);
    }
}
