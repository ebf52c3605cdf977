/*
 * Drives the asset screens reached from the mine tab. Each ledger entry opens AssetActivity with a
 * total and a list of rows. The 微分 ledger also leads to roll-out and top-up forms, and the
 * promotion ledger leads to selling earnings. Every test logs in afresh through AppDriver and
 * reaches screens by clicking; list rows are read by scrolling the RecyclerView until their
 * holders exist. The JVM default time zone is swapped to set the hour that selling checks and is
 * restored after each test, and the image pick for top-up is answered with a generated PNG.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.click;
import static com.peltanix.jyg.mouse.AppDriver.login;
import static com.peltanix.jyg.mouse.AppDriver.next;
import static com.peltanix.jyg.mouse.AppDriver.result;
import static com.peltanix.jyg.mouse.AppDriver.settle;
import static com.peltanix.jyg.mouse.AppDriver.text;
import static com.peltanix.jyg.mouse.AppDriver.toast;
import static com.peltanix.jyg.mouse.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.peltanix.jyg.mouse.view.activity.AssetActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;
import com.peltanix.jyg.mouse.view.activity.SellActivity;
import com.peltanix.jyg.mouse.view.activity.WeiFenRollOutActivity;
import com.peltanix.jyg.mouse.view.activity.WeiFenTopUpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.Backend;

/** The asset ledgers of the 我的 tab, 微分 roll-out and top-up, and selling earnings. */
@RunWith(RobolectricTestRunner.class)
public class AssetTest {

    private Backend backend;
    /**
     * Captured when JUnit builds this per-test instance, so stopBackend can undo the zone change
     * that hour() makes.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startBackend() {
        backend = Backend.start(443);
    }

    @After
    public void stopBackend() {
        // Restored before the backend stops, because hour() changes the default zone for the whole
        // JVM.
        TimeZone.setDefault(zone);
        backend.stop();
    }

    /**
     * Four ledgers share one shape: a title, a visible total, two rows, and a known text in row 1.
     * The 微分 ledger instead pages, with 10 rows at first and 12 after one pull-up load.
     */
    @Test
    public void ledgersShowTotalAndRowsAndPullUpLoadsNextPage() throws Exception {
        MainActivity main = mine();
        String[][] ledgers = {{"WIA幣", "58.50", "活動獎勵"}, {"CAT幣", "120.00", "活動獎勵"},
                {"累計收益", "2000.00", "推廣收益"}, {"推廣收益", "1200.00", "直推 李明 領養獎勵"}};
        // entries[i] pairs with ledgers[i]: the expected title, total and row-1 text.
        int[] entries = {R.id.linoutAbi, R.id.linoutBbi, R.id.linoutSy, R.id.linoutTg};
        for (int i = 0; i < entries.length; i++) {
            AssetActivity asset = asset(main, entries[i]);
            assertEquals(ledgers[i][0], text(asset, R.id.tvTitle));
            assertEquals(ledgers[i][1], text(asset, R.id.tvTop2));
            assertEquals(View.VISIBLE, asset.findViewById(R.id.tvTop2).getVisibility());
            assertEquals(2, rows(asset));
            assertEquals(ledgers[i][2], row(asset, 1, R.id.tvContent));
        }
        AssetActivity weiFen = asset(main, R.id.linoutWf);
        assertEquals("100.00", text(weiFen, R.id.tvTop2));
        assertEquals(10, rows(weiFen));
        assertEquals("預約 福祿鼠", row(weiFen, 0, R.id.tvContent));
        ((SmartRefreshLayout) weiFen.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(12, rows(weiFen));
        assertEquals("充值", row(weiFen, 11, R.id.tvContent));
    }

    /**
     * Empty fields are refused one per submit in the order phone, amount, second password, and the
     * form stays open until all three are filled.
     */
    @Test
    public void rollOutShowsMaximumRefusesEmptyFieldsAndMovesWeiFen() throws Exception {
        MainActivity main = mine();
        AssetActivity weiFen = asset(main, R.id.linoutWf);
        click(weiFen, R.id.tvMenu);
        WeiFenRollOutActivity rollOut = next(weiFen, WeiFenRollOutActivity.class);
        assertEquals("最多可轉出：100.00", text(rollOut, R.id.tvMax));
        click(rollOut, R.id.btnSubmit);
        assertEquals("請輸入對方手機號！", toast());
        type(rollOut, R.id.editTel, "13800138001");
        click(rollOut, R.id.btnSubmit);
        assertEquals("請輸入轉出數量！", toast());
        type(rollOut, R.id.editNumber, "30");
        click(rollOut, R.id.btnSubmit);
        assertEquals("請輸入二級密碼！", toast());
        type(rollOut, R.id.editChildPwd, "654321");
        click(rollOut, R.id.btnSubmit);
        assertEquals("轉出成功", toast());
        assertTrue(rollOut.isFinishing());

        weiFen = asset(main, R.id.linoutWf);
        // 100.00 less the 30 moved gives 70.00, and the newest entry is row 0.
        assertEquals("70.00", text(weiFen, R.id.tvTop2));
        assertEquals("轉出給 13800138001", row(weiFen, 0, R.id.tvContent));
        // The receiver's ledger is read through a separate login as that phone.
        AssetActivity receiver = asset(mine("13800138001"), R.id.linoutWf);
        assertEquals("530.00", text(receiver, R.id.tvTop2));
        assertEquals("來自 13800138000 轉入", row(receiver, 0, R.id.tvContent));
    }

    @Test
    public void topUpShowsQrTakesProofAndLedgerReloads() throws Exception {
        AssetActivity weiFen = asset(mine(), R.id.linoutWf);
        click(weiFen, R.id.btnTopUp);
        WeiFenTopUpActivity topUp = next(weiFen, WeiFenTopUpActivity.class);
        ImageView qr = topUp.findViewById(R.id.ivQrCode);
        // The payment QR loads after the screen opens, so the test polls until it is shown before
        // filling the form.
        AppDriver.waitFor(() -> qr.getDrawable() != null);
        type(topUp, R.id.editMoney, "200");
        type(topUp, R.id.editAdmin, "pay@example.com");
        // rel1 starts the image pick that pickImage answers.
        click(topUp, R.id.rel1);
        pickImage(topUp);
        click(topUp, R.id.btnSubmit);
        assertEquals("提交成功，請等待審核", toast());
        // The form must finish with RESULT_OK; handing that result to weiFen makes the ledger show
        // the pending top-up as row 0.
        assertEquals(Activity.RESULT_OK, shadowOf(topUp).getResultCode());
        assertTrue(topUp.isFinishing());

        result(weiFen, topUp);
        assertEquals("充值（審核中）", row(weiFen, 0, R.id.tvContent));
        // The entry's amount shows as 200.0, not in the two-decimal format used for totals.
        assertEquals("200.0", row(weiFen, 0, R.id.tvMoney));
    }

    @Test
    public void sellPicksEarningsKeepsTradingHoursRefusesEmptyFieldsAndSells() throws Exception {
        MainActivity main = mine();
        AssetActivity promotion = asset(main, R.id.linoutTg);
        click(promotion, R.id.tvMenu);
        SellActivity sell = next(promotion, SellActivity.class);
        assertEquals("推廣收益（1200.00）", text(sell, R.id.tv1));
        click(sell, R.id.tv1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheelview);
        // Scrolling the wheel by a third of its height changes the selected option; tvOver
        // confirms it, as the next label shows.
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        click(dialog.findViewById(R.id.tvOver));
        assertEquals("團隊收益（800.00）", text(sell, R.id.tv1));
        // Reopening and confirming without scrolling must keep the choice already made.
        click(sell, R.id.tv1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOver));
        assertEquals("團隊收益（800.00）", text(sell, R.id.tv1));

        // At hour 9 the sell is refused as outside trading hours; at 14 that check passes and the
        // empty-field checks take over.
        hour(9);
        click(sell, R.id.btnComfig);
        assertEquals("當前非正常交易時間，請在當天上午11點之後交易!!", toast());
        hour(14);
        click(sell, R.id.btnComfig);
        assertEquals("請輸入要出售的資產", toast());
        type(sell, R.id.edit2, "500");
        click(sell, R.id.btnComfig);
        assertEquals("請輸入二級密碼", toast());
        type(sell, R.id.edit3, "654321");
        click(sell, R.id.btnComfig);
        assertEquals("出售成功，區塊 QK30016 已掛出待轉讓", toast());
        assertTrue(sell.isFinishing());
        // Selling 500 of team earnings lowers cumulative earnings from 2000.00 to 1500.00.
        assertEquals("1500.00", text(asset(main, R.id.linoutSy), R.id.tvTop2));
    }

    private static MainActivity mine() throws ClassNotFoundException {
        return mine("13800138000");
    }

    /**
     * Logs in with the shared password 123456 and switches to the mine tab, where the asset
     * entries live.
     */
    private static MainActivity mine(String phone) throws ClassNotFoundException {
        MainActivity main = login(phone, "123456");
        click(main, R.id.relMine);
        return main;
    }

    private static AssetActivity asset(MainActivity main, int entry) {
        click(main, entry);
        return next(main, AssetActivity.class);
    }

    /**
     * Counts adapter items, not laid-out views, so rows off screen are counted too.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Scrolls and settles so the row has a holder; assertNotNull reports a missing row by position
     * instead of a bare NullPointerException.
     */
    private static String row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Sets the clock DateTimeUtil reads (Calendar in the default zone) to the given hour. */
    private static void hour(int hour) {
        // Chooses an offset from the current UTC hour so local time shows the target hour: at 03
        // UTC, hour 14 gives floorMod(14-3+12, 24)-12 = 11, so UTC+11. The +12 and -12 keep the
        // offset within -12..+11; minutes are left unchanged.
        int utc = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(new SimpleTimeZone((Math.floorMod(hour - utc + 12, 24) - 12) * 3_600_000, "test"));
    }

    /** Answers ImageUtil.getPhoto's pick with a small PNG in the app's cache dir. */
    static void pickImage(Activity activity) throws IOException {
        // Settles first so the click's pick request has been started before it is read.
        settle();
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 ARGB bitmap written as PNG gives a real image file for the app to load.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last activity started for a result must be a GET_CONTENT pick; answering it with a
        // file URI hands the app the PNG.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }
}
