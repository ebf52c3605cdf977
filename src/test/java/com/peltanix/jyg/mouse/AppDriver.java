package com.peltanix.jyg.mouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;
import com.peltanix.jyg.mouse.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: drives the app as a user would (launcher start, taps, typing) and waits for the stand-in's answers. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the app from its launcher intent, as Android does. */
    public static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.peltanix.jyg.mouse");
        assertNotNull("no launcher activity", intent);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Logs in from the launcher screen, as a user does, and returns the main screen it opens. */
    public static MainActivity login(String phone, String password) throws ClassNotFoundException {
        Activity login = launch();
        type(login, R.id.editTel, phone);
        type(login, R.id.editPwd, password);
        click(login, R.id.btnDl);
        return next(login, MainActivity.class);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that {@code from} started last, which must be {@code cls}. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Hands {@code from} the result of the activity it started last. */
    public static void result(Activity from, Activity finished) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    public static void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until no request has been in flight for 600 ms of its clock (animations, delayed posts). */
    public static void settle() {
        long end = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 60; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                quiet++;
                continue;
            }
            quiet = 0;
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend");
            }
            pause();
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            quiet = condition.getAsBoolean() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
