package com.peltanix.jyg.mouse.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Image loading into an ImageView with Glide.
 */
public class GlideUtils {

    /**
     * Loads a URL or a local file path.
     */
    public static void setBackgroud(ImageView imageView, String url) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads a drawable/mipmap resource; a GIF resource plays animated.
     */
    public static void setBackgroud(ImageView imageView, @DrawableRes int resId) {
        if (isDestroyed(imageView)) {
            return;
        }
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * Glide refuses a load for a destroyed activity (late network answers).
     */
    private static boolean isDestroyed(ImageView imageView) {
        Context context = imageView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
