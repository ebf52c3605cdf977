/*
 * Supplies empty onStart and onError bodies, so a subclass must write only onSuccess and onFinish
 * and may override the other two.
 */
package com.peltanix.jyg.mouse.utils.okgo;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Description: 所要实现的回调方法可重写，不想过于难看注释可使用此接口实现类
 */
public abstract class AbsPostJsonStringCb implements IPostJsonStringCb {
    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onError(Response<String> response) {

    }
}
