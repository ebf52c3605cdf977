package com.peltanix.jyg.mouse.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.peltanix.jyg.mouse.app.MyApplication;

/**
 * Toasts on the app context, so no Context is needed.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // A toast must be made on a Looper thread; other threads hand it to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getAppContext(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(MyApplication.getAppContext(), msg, duration).show());
        }
    }
}
