/*
 * Sends form or multipart POSTs through OkGo and turns each answer into calls on the option's
 * IPostJsonStringCb. Both public methods build a PostRequest and pass it with the option to
 * execute, which adds params and the token header and registers one StringCallback that forwards
 * onStart and onFinish. The answer must be a JSON object; with isNormalDeal it is dispatched on
 * its "code" field, where "0" means success. Failures show a toast and reach onError with a body
 * of null for network or parse errors, or the code text when the server refused.
 */
package com.peltanix.jyg.mouse.utils.okgo;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.utils.LogUtils;
import com.peltanix.jyg.mouse.utils.ToastUtils;

import java.io.File;
import java.util.Map;

/**
 * Description: okgo post请求封装，返回 {"code","msg","data"}
 */
public class OkGoUtils {
    private static final String TAG = "OkGoUtils";

    /**
     * Description: 请求参数
     */
    public static class RequestOption {
        public Context context;
        public String url;
        public Map<String, String> params;
        /** 有值时作为 header "token" 发送 */
        public String mToken;
        /** 回调，可为null */
        public IPostJsonStringCb iPostJsonStringCb;
        /** 是否为正常返回：true 按code分发，false 原样交给onSuccess */
        public boolean isNormalDeal = true;
        public String fileKey;
        public File paramFile;
    }

    /**
     * Description: 表单post，返回json字符串
     */
    public static void postJsonStringCallback(RequestOption option) {
        // Differs from postFileCallback only in not being multipart; all shared setup happens in
        // execute.
        execute(OkGo.<String>post(option.url), option);
    }

    /**
     * Description: multipart post，params + 文件(fileKey)，文件为null时只传params
     */
    public static void postFileCallback(RequestOption option) {
        PostRequest<String> request = OkGo.<String>post(option.url).isMultipart(true);
        if (option.paramFile != null) {
            // A null or empty fileKey sends the file under the part name "file".
            request.params(TextUtils.isEmpty(option.fileKey) ? "file" : option.fileKey, option.paramFile);
        }
        execute(request, option);
    }

    private static void execute(PostRequest<String> request, RequestOption option) {
        if (option.params != null) request.params(option.params);
        // Null or "" sends no token header at all.
        if (!TextUtils.isEmpty(option.mToken)) request.headers("token", option.mToken);
        // Captured once; a null cb is allowed because every use checks it, so the request still
        // runs and toasts still show.
        final IPostJsonStringCb cb = option.iPostJsonStringCb;
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (cb != null) cb.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                JsonObject root;
                try {
                    // Bad text makes parseString throw, and an array or primitive makes
                    // getAsJsonObject throw; both are RuntimeExceptions and end in failed.
                    root = JsonParser.parseString(json).getAsJsonObject();
                } catch (RuntimeException e) { // 不是json对象
                    LogUtils.e(TAG, "unreadable answer from " + option.url + ": " + json);
                    failed(Response.error(e, response.getRawResponse()), "數據異常，請稍後重試");
                    return;
                }
                // Taken before the isNormalDeal branch so both paths pass the same text:
                // {"data":"x"} gives x, {"data":{"a":1}} gives {"a":1}.
                String data = asText(root.get("data"));
                // With isNormalDeal false, code and msg are ignored and any JSON object counts as
                // success, with data null when absent.
                if (!option.isNormalDeal) {
                    if (cb != null) cb.onSuccess(json, data);
                    return;
                }
                // Through asText a numeric 0 and a string "0" both give "0", so either form
                // matches the success case.
                String code = asText(root.get("code"));
                // A missing or JSON null code is handled like an unreadable answer.
                if (code == null) {
                    failed(Response.error(new IllegalStateException("no code"), response.getRawResponse()), "數據異常，請稍後重試");
                } else if ("0".equals(code)) {
                    if (cb != null) cb.onSuccess(json, data);
                } else {
                    // 2 = 没有数据，不提示
                    String msg = asText(root.get("msg"));
                    // A null or empty msg shows no toast for any code.
                    if (!"2".equals(code) && !TextUtils.isEmpty(msg)) ToastUtils.show(msg);
                    Response<String> error = Response.error(new IllegalStateException(msg), response.getRawResponse());
                    // The body holds the code, e.g. "2", so an onError handler can tell a server
                    // refusal from a failure that went through failed, whose body is null.
                    error.setBody(code);
                    if (cb != null) cb.onError(error);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.e(TAG, option.url + " failed: " + response.getException());
                failed(response, "網絡異常，請稍後重試");
            }

            @Override
            public void onFinish() {
                if (cb != null) cb.onFinish();
            }

            private void failed(Response<String> response, String toast) {
                ToastUtils.show(toast);
                // Cleared so every parse or network failure reaches onError with a null body.
                response.setBody(null);
                if (cb != null) cb.onError(response);
            }
        });
    }

    /** 字符串去引号，对象/数组取json文本，null 或 JsonNull 为 null */
    private static String asText(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
