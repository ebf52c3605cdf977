package com.peltanix.jyg.mouse.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour and layout; call before setContentView.
 */
public class StatusUtils {

    /**
     * @param activity                 the screen
     * @param useThemeStatusBarColor   true: the bar is painted colorRes; false: transparent
     * @param withoutUseStatusBarColor true: the layout starts below the status bar; false: it
     *                                 is drawn under the bar
     * @param colorRes                 the bar colour resource
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor,
                                    boolean withoutUseStatusBarColor, @ColorRes int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(useThemeStatusBarColor
                ? ContextCompat.getColor(activity, colorRes) : Color.TRANSPARENT);

        View decorView = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int visibility = decorView.getSystemUiVisibility();
        if (withoutUseStatusBarColor) {
            visibility &= ~layoutFlags;
        } else {
            visibility |= layoutFlags;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
