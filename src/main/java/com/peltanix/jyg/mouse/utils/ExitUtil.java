/*
 * Implements press-twice-to-confirm actions. The first call for a key marks it true in a shared
 * SparseBooleanArray and posts a delayed message that resets it. A second call while the key is
 * still true runs the listener. exit also shows a prompt toast and uses a 2000 ms window, refresh
 * uses the same window for any key, and common takes the window length from the caller.
 */
package com.peltanix.jyg.mouse.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import com.peltanix.jyg.mouse.app.MyApplication;

public class ExitUtil {

    private static final int KEY_EXIT = 0;
    public static final int KEY_DOUBLECLICK = 1;
    private static SparseBooleanArray exitArray = new SparseBooleanArray();

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears the key carried in obj; each of the three callers sends its key as obj, while
            // what is KEY_EXIT for all of them.
            exitArray.put((Integer) msg.obj, false);
        }
    };

    public static void exit(ExitListener el) {
        // An unknown key reads false from SparseBooleanArray, so the first press arms it. Example:
        // a press at 0 ms arms the key, and a second press at 1500 ms runs el.exit(). A second
        // press at 2500 ms instead finds the key reset and only arms it again.
        if (!exitArray.get(ExitUtil.KEY_EXIT)) {
            exitArray.put(ExitUtil.KEY_EXIT, true);
            Toast.makeText(MyApplication.getApplication(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            handler.sendMessageDelayed(handler.obtainMessage(ExitUtil.KEY_EXIT, KEY_EXIT), 2000);
        } else {
            el.exit();
        }
    }

    public static void refresh(int key, ExitListener el) {
        if (!exitArray.get(key)) {
            exitArray.put(key, true);
            handler.sendMessageDelayed(handler.obtainMessage(ExitUtil.KEY_EXIT, key), 2000);
        } else {
            el.exit();
        }
    }

    public static void common(int key, long time, ExitListener el) {
        if (!exitArray.get(key)) {
            exitArray.put(key, true);
            handler.sendMessageDelayed(handler.obtainMessage(ExitUtil.KEY_EXIT, key), time);
        } else {
            el.exit();
        }
    }

    public interface ExitListener {
        void exit();
    }

}
