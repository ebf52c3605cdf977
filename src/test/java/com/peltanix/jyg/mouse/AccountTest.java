/*
 * Drives account flows end to end under Robolectric through AppDriver, typing into fields and
 * clicking as a user would, while a Backend runs for the length of each test. Each test starts
 * from the launcher or a logged-in MainActivity and follows the activities that each click starts.
 * It then checks three things: the latest toast, which activity was started next, and what the app
 * wrote to its cache (ACacheHelper keys and the acache shared preferences). Verification codes are
 * read back from the backend after the app asks for one. The scanner is fed a QR image as a
 * synthetic camera frame.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.click;
import static com.peltanix.jyg.mouse.AppDriver.launch;
import static com.peltanix.jyg.mouse.AppDriver.login;
import static com.peltanix.jyg.mouse.AppDriver.next;
import static com.peltanix.jyg.mouse.AppDriver.result;
import static com.peltanix.jyg.mouse.AppDriver.settle;
import static com.peltanix.jyg.mouse.AppDriver.text;
import static com.peltanix.jyg.mouse.AppDriver.toast;
import static com.peltanix.jyg.mouse.AppDriver.type;
import static com.peltanix.jyg.mouse.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peltanix.jyg.mouse.utils.cache.ACacheHelper;
import com.peltanix.jyg.mouse.view.activity.ForgetActivity;
import com.peltanix.jyg.mouse.view.activity.InviteFriendActivity;
import com.peltanix.jyg.mouse.view.activity.LoginActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;
import com.peltanix.jyg.mouse.view.activity.RealNameActivity;
import com.peltanix.jyg.mouse.view.activity.RealNameSucessActivity;
import com.peltanix.jyg.mouse.view.activity.RegisterActivity;
import com.peltanix.jyg.mouse.view.activity.SafeActivity;
import com.peltanix.jyg.mouse.view.activity.SettingActivity;
import com.peltanix.jyg.mouse.view.activity.WebViewActivity;
import com.peltanix.jyg.mouse.view.activity.ZXingActivity;
import com.peltanix.jyg.mouse.view.fragment.MainTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.security.Permission;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.Backend;

/** Account jobs from the launcher screen: login, register from an invite QR, passwords, the mine tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Phone of the account most tests log into with password 123456; two tests change its login
     * password.
     */
    private static final String DEMO = "13800138000";

    /**
     * Assigned in startBackend before every test; code() asks it for the verification code sent to
     * a phone.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        // Started before each test and stopped in stopBackend, so every request a test makes goes
        // to a backend that lives only for that test.
        backend = Backend.start(443);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Walks the login refusals in the order the app checks them: phone format, then empty
     * password, then wrong password, then a banned account. Only after all four does a valid login
     * reach MainActivity.
     */
    @Test
    public void loginRefusesBadInputWrongPasswordAndBannedThenOpensMain() throws Exception {
        Activity login = launch();
        // Ten digits fail the phone check before the password is looked at.
        type(login, R.id.editTel, "1380013800");
        type(login, R.id.editPwd, "123456");
        click(login, R.id.btnDl);
        assertEquals("请输入正确的手机号！", toast());
        type(login, R.id.editTel, "");
        type(login, R.id.editTel, DEMO);
        click(login, R.id.btnDl);
        assertEquals("请输入密码！", toast());
        // A well-formed phone with the wrong password is refused with the backend's error toast.
        type(login, R.id.editPwd, "000000");
        click(login, R.id.btnDl);
        assertEquals("密碼錯誤", toast());
        // A different account with the correct password; the next toast shows it is refused as
        // banned.
        type(login, R.id.editTel, "13800138002");
        type(login, R.id.editPwd, "123456");
        click(login, R.id.btnDl);
        assertEquals("您的账号被封，请联系管理员解封！！", toast());
        // getNextStartedActivity takes from the queue of started intents, so null here means none
        // of the four refused attempts started anything.
        assertNull(shadowOf(login).getNextStartedActivity());

        // AppDriver.login launches a new launcher activity and fails unless MainActivity is
        // started.
        login(DEMO, "123456");
        // A successful login stores the phone under app_admin and a non-empty token under
        // app_token.
        assertEquals(DEMO, ACacheHelper.getString("app_admin", ""));
        assertFalse(ACacheHelper.getString("app_token", "").isEmpty());
    }

    /**
     * Scans an invite QR from the login screen, registers a new phone with it, and expects the app
     * to enter MainActivity as that phone.
     */
    @Test
    public void registerFromInviteQrLogsInWithNewAccount() throws Exception {
        Activity login = launch();
        // Granted before the click so the scanner can open the camera with no permission request
        // left pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(login, R.id.tvRegister);
        ZXingActivity scan = next(login, ZXingActivity.class);
        // Reads the scanner's private camera field so the frame can be built at exactly the
        // preview size it expects.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BufferedImage qr = ImageIO.read(new URL("https://server.example/qr/K8M2Q5.png"));
        // invokePreviewCallback hands the synthetic NV21 frame to the scanner's preview callback;
        // once the QR is decoded the scanner finishes.
        shadowOf(camera).invokePreviewCallback(frame(qr, size.width, size.height));
        assertTrue(scan.isFinishing());
        // Delivers the scanner's result to the login activity, which then starts RegisterActivity.
        result(login, scan);

        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = "13800138999";
        type(register, R.id.editTel, phone);
        type(register, R.id.editCode, code(register, phone));
        type(register, R.id.editAdmin, "新用戶");
        type(register, R.id.editPwd, "abc123");
        type(register, R.id.editPwdAgain, "abc123");
        type(register, R.id.editSecondPwd, "777777");
        // A second-password confirmation that differs by one digit must be refused with a toast
        // while the form stays open.
        type(register, R.id.editSecondPwdAgain, "777778");
        click(register, R.id.btnRegister);
        assertEquals("兩次密碼輸入不壹致", toast());
        assertFalse(register.isFinishing());
        type(register, R.id.editSecondPwdAgain, "777777");
        click(register, R.id.btnRegister);
        assertTrue(register.isFinishing());
        // Handing the registration result back to login makes it start MainActivity with the new
        // account.
        result(login, register);

        next(login, MainActivity.class);
        assertEquals(phone, ACacheHelper.getString("app_admin", ""));
    }

    /**
     * The recovered password must work on a fresh login, which AppDriver.login proves by expecting
     * MainActivity.
     */
    @Test
    public void recoverPasswordFromLoginScreen() throws Exception {
        Activity login = launch();
        click(login, R.id.tvFindPwd);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.editTel, DEMO);
        // setPassword expects the phone already typed, since the code it requests goes to the
        // phone in the form.
        setPassword(forget, DEMO, "111111");
        login(DEMO, "111111");
    }

    /**
     * Item 0 of the mine grid opens SafeActivity, and both of its entries open ForgetActivity:
     * first for the login password, then for the second password.
     */
    @Test
    public void changeLoginAndSecondPasswordFromSafe() throws Exception {
        MainActivity main = login(DEMO, "123456");
        SafeActivity safe = tap(main, item(mine(main), 0), SafeActivity.class);
        click(safe, R.id.tvEditPwd);
        setPassword(next(safe, ForgetActivity.class), DEMO, "222222");
        click(safe, R.id.tvEditChildPwd);
        setPassword(next(safe, ForgetActivity.class), DEMO, "333333");
        // Only the new login password is proved by logging in; the second password is not used
        // again here.
        login(DEMO, "222222");
    }

    /**
     * relMine selects page 1 and relVideo page 0 of the main ViewPager.
     */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        MainActivity main = login(DEMO, "123456");
        ViewPager pager = main.findViewById(R.id.viewPager);
        click(main, R.id.relMine);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.relVideo);
        assertEquals(0, pager.getCurrentItem());

        // The first back press only shows the press-again toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // The second back press calls System.exit(0). A SecurityManager that throws from checkExit
        // turns that call into an exception, so the test JVM keeps running and the exit status can
        // be asserted.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both permission checks are allowed, so the only thing this manager blocks is exit.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, main::onBackPressed).getMessage());
        } finally {
            // Restored in finally so later code never inherits the exit block, even when the
            // assertion fails.
            System.setSecurityManager(before);
        }
        // The activity was told to finish before exit was attempted, so it is finishing.
        assertTrue(main.isFinishing());
    }

    /**
     * Checks how the mine tab formats the account data: amounts with two decimals, a level label
     * with a start icon, and record counts in parentheses.
     */
    @Test
    public void mineShowsAccountFromMyindex() throws Exception {
        View mine = mine(login(DEMO, "123456"));
        assertEquals("陳大文", shown(mine, R.id.tvNickName));
        assertEquals("ID/手机：" + DEMO, shown(mine, R.id.tvID));
        assertEquals("服務商", shown(mine, R.id.tvZs));
        // Index 0 of the relative compound drawables is the start drawable, so the level label
        // must carry an icon before its text.
        assertNotNull(((TextView) mine.findViewById(R.id.tvZs)).getCompoundDrawablesRelative()[0]);
        assertEquals("58.50", shown(mine, R.id.tvAbi));
        assertEquals("120.00", shown(mine, R.id.tvBbi));
        assertEquals("100.00", shown(mine, R.id.tvWf));
        assertEquals("2000.00", shown(mine, R.id.tvSy));
        assertEquals("7670.00", shown(mine, R.id.tvZzc));
        assertEquals("1200.00", shown(mine, R.id.tvTg));
        assertEquals("領養記錄(5)", shown(mine, R.id.tvAdopted));
        assertEquals("轉讓記錄(6)", shown(mine, R.id.tvTransfer));
    }

    /**
     * Uses an account other than DEMO; after a submission, the same grid item opens the status
     * page instead of the form.
     */
    @Test
    public void realNameSubmitLeadsToUnderReview() throws Exception {
        MainActivity main = login("13800138003", "123456");
        View mine = mine(main);
        RealNameActivity form = tap(main, item(mine, 1), RealNameActivity.class);
        type(form, R.id.editRealName, "黃小玲");
        // Seventeen characters fail the ID check; the eighteen-character value ending in X passes.
        type(form, R.id.editIdentityCard, "44010119900101123");
        click(form, R.id.btnSubmit);
        assertEquals("请输入正确的身份证号！", toast());
        type(form, R.id.editIdentityCard, "44010119900101123X");
        click(form, R.id.btnSubmit);
        assertEquals("提交成功，请耐心等待审核", toast());
        assertTrue(form.isFinishing());

        // Tapping item 1 again now opens RealNameSucessActivity, which shows the under-review
        // state.
        RealNameSucessActivity state = tap(main, item(mine, 1), RealNameSucessActivity.class);
        assertEquals("審核中", text(state, R.id.tvText));
    }

    @Test
    public void settingsShowAccountPagesAndLogOut() throws Exception {
        MainActivity main = login(DEMO, "123456");
        SettingActivity setting = tap(main, mine(main).findViewById(R.id.ivSetting), SettingActivity.class);
        assertEquals("陳大文", text(setting, R.id.tvNickName));
        assertEquals(DEMO, text(setting, R.id.tvTel));
        // assertPage opens each help entry and checks its title and a word in the HTML handed to
        // its WebView.
        assertPage(setting, R.id.tvKfzx, "客服中心", "客服時間");
        assertPage(setting, R.id.tvHelp, "幫助中心", "預約");

        // Logging out must clear the login flag in the acache shared preferences, finish settings
        // and start LoginActivity.
        assertTrue(prefs().getBoolean("app_islogin", false));
        click(setting, R.id.btnExit);
        // A default of true means this passes only if the flag is stored as false; removing the
        // key would fail it.
        assertFalse(prefs().getBoolean("app_islogin", true));
        assertTrue(setting.isFinishing());
        next(setting, LoginActivity.class);
    }

    /**
     * The invite QR is drawn after the screen opens, so waitFor polls until the ImageView holds a
     * drawable on three polls in a row.
     */
    @Test
    public void inviteFriendShowsNamePhoneAndQr() throws Exception {
        MainActivity main = login(DEMO, "123456");
        InviteFriendActivity invite = tap(main, item(mine(main), 4), InviteFriendActivity.class);
        assertEquals("陳大文", text(invite, R.id.tvNickName));
        assertEquals(DEMO, text(invite, R.id.tvTel));
        ImageView qr = invite.findViewById(R.id.ivQrCode);
        waitFor(() -> qr.getDrawable() != null);
    }

    /**
     * Clicking tvCode makes the app request a code for the typed phone; click settles until no
     * request is in flight, so the backend has the code when lastCode asks for it.
     */
    private String code(Activity activity, String phone) {
        click(activity, R.id.tvCode);
        return backend.lastCode(phone);
    }

    /**
     * Fills the code and the new password twice, submits, and expects the success toast and the
     * form to finish.
     */
    private void setPassword(ForgetActivity forget, String phone, String pwd) {
        type(forget, R.id.editCode, code(forget, phone));
        type(forget, R.id.editPwd, pwd);
        type(forget, R.id.editPwdAgain, pwd);
        click(forget, R.id.btnSubmit);
        assertEquals("修改成功", toast());
        assertTrue(forget.isFinishing());
    }

    /**
     * getLastLoadDataWithBaseURL returns what the page passed to loadDataWithBaseURL, so content
     * is matched in the HTML string rather than in rendered text.
     */
    private static void assertPage(Activity setting, int id, String title, String content) {
        click(setting, id);
        WebViewActivity page = next(setting, WebViewActivity.class);
        assertEquals(title, text(page, R.id.tvTitle));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content));
    }

    /** The mine tab's view, after tapping it. */
    private static View mine(MainActivity main) {
        // The fragment is found by type among all fragments the manager holds; findFirst().get()
        // throws if the tab has not created it.
        click(main, R.id.relMine);
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainTwoFragment).findFirst().get().getView();
    }

    /**
     * Scrolling and then settling lays the row out; without that, an off-screen position has no
     * holder, and itemView would be read from null.
     */
    private static View item(View mine, int position) {
        RecyclerView grid = mine.findViewById(R.id.recyclerView);
        grid.scrollToPosition(position);
        settle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks any view, then opens whatever activity the click started from the given activity,
     * asserting its class.
     */
    private static <T extends Activity> T tap(Activity from, View view, Class<T> cls) {
        click(view);
        return next(from, cls);
    }

    /**
     * Like AppDriver.text, but searches under a View root rather than an Activity.
     */
    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Same file name the login flag is checked in; opened through the application context, so it
     * reads what the app wrote.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("acache", Context.MODE_PRIVATE);
    }

    /** An NV21 preview frame showing the QR image centred, scaled to the frame's height. */
    private static byte[] frame(BufferedImage qr, int width, int height) {
        // NV21 stores a full-size luma plane followed by interleaved chroma at half that size, so
        // a 640x480 frame needs 640*480*3/2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Filling with 255 makes every luma byte white around the QR; only the luma plane is
        // written below.
        Arrays.fill(nv21, (byte) 255);
        // The QR square takes the shorter side and is centred: for 640x480, side is 480, left is
        // 80 and top is 0.
        int side = Math.min(width, height), left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each frame pixel samples the nearest source pixel; the byte cast keeps the low 8
                // bits of the ARGB int (the blue channel), so black gives 0 and white gives 255.
                nv21[(top + y) * width + left + x] = (byte) qr.getRGB(x * qr.getWidth() / side, y * qr.getHeight() / side);
            }
        }
        return nv21;
    }
}
