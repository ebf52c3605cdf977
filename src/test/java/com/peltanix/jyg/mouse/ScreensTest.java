/*
 * Checks that each activity in the app's package opens with the extras its starters pass and does
 * not finish straight away. Every test starts a Backend before it runs and stops it afterwards.
 * The test logs in once, reads the declared activities from the package manager and opens each one
 * with the Bundle that extras builds from the activity's simple name.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.login;
import static com.peltanix.jyg.mouse.AppDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** Every activity the manifest declares opens, with the extras its starters pass, without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Made fresh for each test by startBackend and stopped by stopBackend.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(443);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void everyDeclaredActivityOpensWithItsStartersExtras() throws Exception {
        // Logs in once before the loop, so every activity below is opened after the login.
        login("13800138000", "123456");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.peltanix.jyg.mouse", PackageManager.GET_ACTIVITIES).activities;
        // Adding or removing an activity in the manifest breaks this count, so update it, and
        // extras if the new screen reads any.
        assertEquals(28, activities.length);
        for (ActivityInfo info : activities) {
            // info.name is the fully qualified class name; asSubclass throws ClassCastException if
            // the class is not an Activity.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras(cls.getSimpleName()));
            Activity activity = open(cls, intent);
            // Fails only when an activity is finishing and it is not ZXingActivity; ZXingActivity
            // may finish without failing the test.
            assertFalse(info.name, activity.isFinishing() && !cls.getSimpleName().equals("ZXingActivity"));
        }
    }

    /**
     * Maps a simple class name to the extras that screen reads; any name not listed gets an empty
     * Bundle.
     */
    private static Bundle extras(String screen) {
        Bundle bundle = new Bundle();
        switch (screen) {
            case "AdoptPayForActivity":
                bundle.putInt("id", 1);
                break;
            case "AdoptedDetailsActivity":
                bundle.putInt("id", 1);
                bundle.putInt("type", 0);
                bundle.putString("qukuaitype", "0");
                break;
            case "AssetActivity":
                bundle.putString("title", "微分");
                break;
            case "ForgetActivity":
            // WebViewActivity falls through and gets the same title and xml as ForgetActivity.
            case "WebViewActivity":
                bundle.putString("title", "找回密碼");
                bundle.putString("xml", "<p>幫助</p>");
                break;
            case "RealNameSucessActivity":
                bundle.putString("text", "審核中");
                break;
            case "RegisterActivity":
                bundle.putString("json", "{\"yqm\":\"K8M2Q5\"}");
                break;
            case "ShenSuActivity":
            // ShenSuActivity and TransferDetailsActivity share one set of extras.
            case "TransferDetailsActivity":
                bundle.putInt("id", 2);
                bundle.putInt("type", 1);
                bundle.putString("bh", "QK20004");
                break;
            case "SystemMsgDetailsActivity":
                // These Strings go in through putSerializable, so the screen receives them as
                // Serializable values.
                bundle.putSerializable("title", "公告");
                bundle.putSerializable("time", "2026-12-16");
                bundle.putSerializable("xml", "<p>內容</p>");
                break;
            default:
                break;
        }
        return bundle;
    }
}
