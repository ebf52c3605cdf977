/*
 * Runs the app's start: a Backend is started, then the launcher activity opens. The test checks
 * that the launcher is LoginActivity, under MyApplication, with the phone saved in the cache
 * filled in, and saves a screenshot. It then logs in by typing the password and clicking the login
 * button, takes the MainActivity this opens and saves a screenshot of it.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.click;
import static com.peltanix.jyg.mouse.AppDriver.launch;
import static com.peltanix.jyg.mouse.AppDriver.next;
import static com.peltanix.jyg.mouse.AppDriver.text;
import static com.peltanix.jyg.mouse.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peltanix.jyg.mouse.app.MyApplication;
import com.peltanix.jyg.mouse.utils.cache.ACacheHelper;
import com.peltanix.jyg.mouse.view.activity.LoginActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.Backend;

/**
 * The app's start, as the README's start command runs it: the stand-in backend, the launcher
 * activity through MyApplication, a screenshot of the first screen (target/start.png), then a
 * login with the demo account and a screenshot of the main screen (target/start-main.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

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
    public void launcherOpensLoginWithSavedPhoneThenDemoLoginOpensMain() throws Exception {
        // Must happen before launch, so the login screen can read the saved phone when it opens.
        ACacheHelper.putString("app_admin", "13800138000");
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.getApplication() instanceof MyApplication);
        assertEquals("13800138000", text(login, R.id.editTel));
        screenshot(login, "target/start.png");

        type(login, R.id.editPwd, "123456");
        click(login, R.id.btnDl);
        // MainActivity is returned already typed, ready for the second screenshot.
        MainActivity main = next(login, MainActivity.class);
        screenshot(main, "target/start-main.png");
    }

    /**
     * Draws the window's decor view at its current size into an ARGB_8888 bitmap and writes it as
     * a PNG. A zero width or height makes createBitmap throw. The path is relative to the working
     * directory, and its folder must already exist.
     */
    private static void screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
