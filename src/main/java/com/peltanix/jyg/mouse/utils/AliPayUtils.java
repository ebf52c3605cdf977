/*
 * Runs an Alipay payment on a background thread and hands the resulting map back to the caller
 * through its Handler.
 */
package com.peltanix.jyg.mouse.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtils {
    /**
     * 支付
     *
     * @param activity 要支付的界面
     * @param handler  支付回调
     */
    public static void aliPay(Activity activity, String orderInfo, Handler handler, int what) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread; the result map is
        // posted with the caller's what code so the handler can tell this message apart from
        // others.
        Runnable payRun = () -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            Message message = new Message();
            message.what = what;
            message.obj = result;
            handler.sendMessage(message);
        };
        // 启动线程
        Thread payThread = new Thread(payRun);
        payThread.start();
    }
}
