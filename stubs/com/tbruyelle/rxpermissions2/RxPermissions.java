// Stand-in for the RxPermissions library (not served by any registry): request(String...) asks
// Android for the permissions through a headless androidx Fragment and emits, over RxJava 2,
// whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * On subscription: true at once when every permission is already granted; otherwise Android
     * is asked and true/false (all granted or not) follows its answer. Then completes. Emits on
     * the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            Runnable ask = () -> ask(emitter, permissions);
            if (Looper.myLooper() == Looper.getMainLooper()) ask.run();
            else new Handler(Looper.getMainLooper()).post(ask);
        });
    }

    private void ask(ObservableEmitter<Boolean> emitter, String[] permissions) {
        if (emitter.isDisposed()) return;
        boolean all = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) all = false;
        }
        if (all) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(permissions, emitter);
    }

    /** Headless fragment that receives Android's answer. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            final int code = nextCode++ & 0xff;
            pending.put(code, emitter);
            emitter.setCancellable(() -> pending.remove(code));
            requestPermissions(permissions, code);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) return;
            pending.remove(requestCode);
            // an empty answer means the request was interrupted: not granted
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) all = false;
            }
            emitter.onNext(all);
            emitter.onComplete();
        }
    }
}
