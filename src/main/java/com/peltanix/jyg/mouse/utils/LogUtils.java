/*
 * Wraps android.util.Log and System.out behind one DEBUG flag; because DEBUG is false, every
 * method here returns without producing output.
 */
package com.peltanix.jyg.mouse.utils;

import android.util.Log;

public class LogUtils {

    /**
     * A compile-time constant, so every guarded body is skipped while it stays false.
     */
    private final static boolean DEBUG = false;

    private static String getClassName() {
        // Index 2 skips getClassName itself and the logging method that called it, leaving the
        // frame of that method's caller. The package prefix is then cut after the last dot, so
        // a.b.MainActivity gives MainActivity.
        String className = new Exception().getStackTrace()[2].getClassName();
        int index = className.lastIndexOf(".");
        return className.substring(index + 1, className.length());
    }

    /**
     * The one-argument forms log the calling class's simple name as the message under the given
     * tag.
     */
    public static void e(String TAG ) {
        if (DEBUG) {
            Log.e(TAG, getClassName());
        }
    }

    public static void e(String TAG, String info) {
        if (DEBUG) {
            Log.e(TAG, info);
        }
    }

    public static void d( String TAG) {
        if (DEBUG) {
            Log.d(TAG, getClassName());
        }
    }

    public static void d( String TAG,String info) {
        if (DEBUG) {
            Log.d(TAG, info);
        }
    }

    public static void w( String TAG) {
        if (DEBUG) {
            Log.w(TAG, getClassName());
        }
    }

    public static void w( String TAG,String info) {
        if (DEBUG) {
            Log.w(TAG, info);
        }
    }

    public static void i( String TAG) {
        if (DEBUG) {
            Log.i(TAG, getClassName());
        }
    }

    public static void i( String TAG,String info) {
        if (DEBUG) {
            Log.i(TAG, info);
        }
    }

    public static void print( String TAG) {
        if (DEBUG) {
            System.out.println(TAG + " " + getClassName());
        }
    }

    public static void print( String TAG,String info) {
        if (DEBUG) {
            System.out.println(TAG + " " + info);
        }
    }

}
