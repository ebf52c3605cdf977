package com.peltanix.jyg.mouse.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peltanix.jyg.mouse.app.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image helpers: picking a photo and loading drawables.
 */
public class ImageUtil {

    private static final String TAG_PICKER = "ImageUtil.PhotoPicker";

    /**
     * Lets the user pick an image (ACTION_GET_CONTENT, image/*), copies it to a cache file and
     * hands that file to listener on the main thread. Nothing is called when the pick is
     * cancelled. The activity needs no onActivityResult: a headless fragment takes the result.
     */
    public static void getPhoto(Activity activity, OnPhotoListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("getPhoto needs a FragmentActivity");
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, TAG_PICKER).commitAllowingStateLoss();
    }

    /**
     * A drawable of the app with its bounds set to its intrinsic size (for
     * setCompoundDrawablesRelative).
     */
    public static Drawable getDrawable(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(MyApplication.getAppContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * Copies the content at uri into a new file in the cache directory.
     */
    private static File copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(),
                "photo_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    public interface OnPhotoListener {
        void onPhoto(File file);
    }

    /**
     * Starts the picker when added and removes itself once the result is in.
     */
    public static class PhotoPickerFragment extends Fragment {

        private OnPhotoListener listener;
        private final ActivityResultLauncher<String> picker =
                registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system: the caller's listener is gone.
                remove();
            } else if (savedInstanceState == null) {
                picker.launch("image/*");
            }
        }

        private void onPicked(Uri uri) {
            OnPhotoListener callback = listener;
            Context context = requireContext().getApplicationContext();
            remove();
            if (uri == null || callback == null) {
                return;
            }
            File file;
            try {
                file = copyToCache(context, uri);
            } catch (IOException | SecurityException e) {
                ToastUtils.show("圖片讀取失敗");
                return;
            }
            callback.onPhoto(file);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
