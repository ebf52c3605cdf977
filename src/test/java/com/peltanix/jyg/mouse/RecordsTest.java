/*
 * Logs in and opens the record screens under 我的 against a local Backend. These are adoption
 * records with their details and payment with a proof image, transfer records with confirm, appeal
 * and details, reservation lists, and lists loading more pages. open() logs in and taps an entry.
 * tab() selects a tab and finds its page by the fragment's type argument. row() and text() scroll
 * until a position is bound, and details() reads a details screen into a label-to-value map.
 * tab(), text() and scrolled() are package-visible for MarketTest. The paging test restarts
 * Backend with an edited seed file named by the backend.seed property, which stopBackend clears.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.click;
import static com.peltanix.jyg.mouse.AppDriver.login;
import static com.peltanix.jyg.mouse.AppDriver.next;
import static com.peltanix.jyg.mouse.AppDriver.result;
import static com.peltanix.jyg.mouse.AppDriver.settle;
import static com.peltanix.jyg.mouse.AppDriver.toast;
import static com.peltanix.jyg.mouse.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peltanix.jyg.mouse.view.activity.AdoptPayForActivity;
import com.peltanix.jyg.mouse.view.activity.AdoptedDetailsActivity;
import com.peltanix.jyg.mouse.view.activity.AdoptedRecordActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;
import com.peltanix.jyg.mouse.view.activity.ShenSuActivity;
import com.peltanix.jyg.mouse.view.activity.SubscribeActivity;
import com.peltanix.jyg.mouse.view.activity.TransferDetailsActivity;
import com.peltanix.jyg.mouse.view.activity.TransferRecordActivity;
import com.peltanix.jyg.mouse.view.fragment.AdoptedRecordFragment;
import com.peltanix.jyg.mouse.view.fragment.TransferRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Backend;

/** The records reached from 我的: adoptions (with payment), transfers (confirm, appeal) and reservations. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(443);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing the property keeps one test's edited seed out of the next Backend.start.
        System.clearProperty("backend.seed");
    }

    @Test
    public void adoptionTabsDetailsAndPayWithProof() throws Exception {
        AdoptedRecordActivity records = open("13800138000", R.id.tvAdopted, AdoptedRecordActivity.class);
        RecyclerView adopting = tab(records, AdoptedRecordFragment.class, 0);
        // The adopting tab holds two rows: row 0 waits for payment, and row 1, already being
        // written, hides its btn2.
        assertEquals(2, adopting.getAdapter().getItemCount());
        assertEquals("待付款", text(adopting, 0, R.id.btn1));
        assertEquals("區塊寫入中", text(adopting, 1, R.id.btn1));
        assertEquals(View.GONE, row(adopting, 1).findViewById(R.id.btn2).getVisibility());

        click(row(adopting, 0));
        // Peeks at the started intent before next() takes it, so the same intent can reopen the
        // screen later.
        Intent opened = shadowOf(records).peekNextStartedActivity();
        Map<String, String> details = details(next(records, AdoptedDetailsActivity.class), R.id.recyclerView1);
        assertEquals("林志明", details.get("轉讓方："));
        assertEquals("13800138000", details.get("領養方聯系電話："));
        assertEquals("待付款", details.get("區塊狀態："));
        // Without the qukuaitype extra, the reopened details must hold the same labels and values,
        // in the same order.
        opened.removeExtra("qukuaitype");
        assertEquals(details, details(AppDriver.open(AdoptedDetailsActivity.class, opened), R.id.recyclerView1));

        click(row(adopting, 0).findViewById(R.id.btn2));
        AdoptPayForActivity pay = next(records, AdoptPayForActivity.class);
        // Submitting empty asks for the password, and a wrong one gives 二級密碼錯誤; 654321 is then
        // typed for the real submit.
        click(pay, R.id.btnSubmit);
        assertEquals("請輸入支付密碼！！", toast());
        type(pay, R.id.editChildPwd, "111111");
        click(pay, R.id.btnSubmit);
        assertEquals("二級密碼錯誤", toast());
        type(pay, R.id.editChildPwd, "654321");
        // rel1 starts a picker for a result; the test answers it with RESULT_OK and a PNG file
        // URI, as a chosen image would.
        click(pay, R.id.rel1);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(pay))));
        settle();
        // tvUploadCode is hidden once a proof image is attached.
        assertEquals(View.GONE, pay.findViewById(R.id.tvUploadCode).getVisibility());
        click(pay, R.id.btnSubmit);
        assertTrue(pay.isFinishing());
        // After the result returns, row 0 must switch to 區塊寫入中, and two seconds later its tv5
        // shows a date and time.
        result(records, pay);
        assertEquals("區塊寫入中", text(adopting, 0, R.id.btn1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(adopting, 0, R.id.tv5).matches("\\d{4}-\\d{2}-\\d{2} .*"));

        // The finished tab shows the same counterparty, with the record state 已完成.
        RecyclerView adopted = tab(records, AdoptedRecordFragment.class, 1);
        assertEquals("已完成（收益中）", text(adopted, 0, R.id.btn1));
        click(row(adopted, 0));
        details = details(next(records, AdoptedDetailsActivity.class), R.id.recyclerView1);
        assertEquals("QK10002", details.get("區塊編號："));
        assertEquals("林志明", details.get("轉讓方："));
        assertEquals("已完成", details.get("區塊狀態："));

        RecyclerView over = tab(records, AdoptedRecordFragment.class, 2);
        // The third tab holds a row under appeal, with the appeal text in tv6, and a released row.
        assertEquals("申訴中", text(over, 0, R.id.btn1));
        assertEquals("未收到款項", text(over, 0, R.id.tv6));
        assertEquals("已釋放", text(over, 1, R.id.btn1));
    }

    @Test
    public void transferTabsConfirmAppealAndDetails() throws Exception {
        TransferRecordActivity records = open("13800138000", R.id.tvTransfer, TransferRecordActivity.class);
        RecyclerView toBe = tab(records, TransferRecordFragment.class, 0);
        // The first transfer tab holds four rows, each in its own state.
        assertEquals(4, toBe.getAdapter().getItemCount());
        assertEquals("待領養", text(toBe, 0, R.id.btn1));
        assertEquals("領養中", text(toBe, 1, R.id.btn1));
        assertEquals("待分化", text(toBe, 2, R.id.btn1));

        RecyclerView transferring = tab(records, TransferRecordFragment.class, 1);
        assertEquals(3, transferring.getAdapter().getItemCount());
        assertEquals("待付款", text(transferring, 2, R.id.btn1));
        // Row 2's details must show its block number and 待打款; row 0's details show 區塊寫入中.
        click(row(transferring, 2));
        Map<String, String> details = details(next(records, TransferDetailsActivity.class), R.id.recyclerView);
        assertEquals("QK10004", details.get("區塊編號："));
        assertEquals("待打款", details.get("狀態："));
        click(row(transferring, 0));
        details = details(next(records, TransferDetailsActivity.class), R.id.recyclerView);
        assertEquals("區塊寫入中", details.get("狀態："));

        assertEquals("區塊編號：QK10006", text(transferring, 0, R.id.tvBh));
        // btn2 on row 0 confirms QK10006, which leaves this list (3 to 2) and moves up QK10005.
        click(row(transferring, 0).findViewById(R.id.btn2));
        assertEquals(2, transferring.getAdapter().getItemCount());
        assertEquals("區塊編號：QK10005", text(transferring, 0, R.id.tvBh));
        // btn3 opens the appeal form; an empty submit gets the toast, and a filled one finishes
        // and drops the list to one row.
        click(row(transferring, 0).findViewById(R.id.btn3));
        ShenSuActivity appeal = next(records, ShenSuActivity.class);
        click(appeal, R.id.btnSubmit);
        assertEquals("请输入申诉内容！！", toast());
        type(appeal, R.id.editContent, "款項未到賬");
        click(appeal, R.id.btnSubmit);
        assertTrue(appeal.isFinishing());
        result(records, appeal);
        assertEquals(1, transferring.getAdapter().getItemCount());

        RecyclerView done = tab(records, TransferRecordFragment.class, 2);
        // The confirmed QK10006 appears under done with a non-empty confirm time in its details.
        assertEquals("區塊編號：QK10006", text(done, 0, R.id.tvBh));
        assertEquals("已完成", text(done, 0, R.id.btn1));
        click(row(done, 0));
        details = details(next(records, TransferDetailsActivity.class), R.id.recyclerView);
        assertEquals("QK10006", details.get("區塊編號："));
        assertFalse(details.get("確認收款時間：").isEmpty());

        RecyclerView cancelled = tab(records, TransferRecordFragment.class, 3);
        // The appealed QK10005 moves to the cancelled tab, showing 申訴中 and the typed content.
        assertEquals("區塊編號：QK10005", text(cancelled, 0, R.id.tvBh));
        assertEquals("申訴中", text(cancelled, 0, R.id.btn1));
        assertEquals("款項未到賬", text(cancelled, 0, R.id.tv6));
        assertEquals("已釋放", text(cancelled, 2, R.id.btn1));
        // After rows rebind through positions 0, 1 and 2, row 2's timer field must read all zeros.
        assertEquals("0小時0分0秒", ((TextView) scrolled(cancelled, 0, 1, 2).findViewById(R.id.tv5)).getText().toString());
    }

    @Test
    public void recordListsAppendPagesRetryAFailedPageAndReloadFromPageOneAfterConfirm() throws Exception {
        backend.stop();
        Path seed = Files.createTempFile("seed", ".json");
        // Rewrites the seed so each page holds one row. It also changes one record from state 1 to
        // state 2 with a confirmed field, keeping its created value.
        Files.writeString(seed, Files.readString(Path.of("stubs/server/seed.json")).replace("\"pageSize\": 10", "\"pageSize\": 1")
                .replace("\"state\": \"1\", \"created\": -7200", "\"state\": \"2\", \"confirmed\": -60, \"created\": -7200"));
        // Set before the restart, so the new Backend reads the edited seed.
        System.setProperty("backend.seed", seed.toString());
        backend = Backend.start(443);
        AdoptedRecordActivity records = open("13800138000", R.id.tvAdopted, AdoptedRecordActivity.class);
        RecyclerView over = tab(records, AdoptedRecordFragment.class, 2);
        assertEquals(1, over.getAdapter().getItemCount());
        // With one row per page, loading more must grow the list from 1 row to 2.
        loadMore(over);
        assertEquals(2, over.getAdapter().getItemCount());

        RecyclerView adopted = tab(records, AdoptedRecordFragment.class, 1);
        assertEquals(1, adopted.getAdapter().getItemCount());
        backend.stop();
        // This load runs with the backend down, so the page fails to load.
        loadMore(adopted);
        backend = Backend.start(443);
        // A new Backend requires logging in again before the retry.
        login("13800138000", "123456");
        loadMore(adopted);
        // The retry must fetch the page that failed, leaving two rows and no gap.
        assertEquals(2, adopted.getAdapter().getItemCount());

        RecyclerView transferring = tab(open("13800138000", R.id.tvTransfer, TransferRecordActivity.class), TransferRecordFragment.class, 1);
        loadMore(transferring);
        // Two single-row pages are loaded before the confirm.
        assertEquals(2, transferring.getAdapter().getItemCount());
        click(row(transferring, 0).findViewById(R.id.btn2));
        // After confirming row 0, the list reloads from page one and holds only QK10005.
        assertEquals(1, transferring.getAdapter().getItemCount());
        assertEquals("區塊編號：QK10005", text(transferring, 0, R.id.tvBh));
    }

    @Test
    public void reservationsListAndEmptyAccount() throws Exception {
        SubscribeActivity list = open("13800138000", R.id.tvSubscribe, SubscribeActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // tvMoney holds the pet name in reservation rows, and tvContent the cost line.
        assertEquals("福祿鼠", text(rows, 0, R.id.tvMoney));
        assertEquals("花費微分：3.00", text(rows, 0, R.id.tvContent));

        SubscribeActivity empty = open("13800138003", R.id.tvSubscribe, SubscribeActivity.class);
        // An account with no reservations gives an empty adapter instead of a failure.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Logs in and taps an entry of the 我的 tab. */
    private static <T extends Activity> T open(String phone, int entry, Class<T> cls) throws Exception {
        // Always logs in with the same password; only the phone changes, for the empty-account
        // case.
        MainActivity main = login(phone, "123456");
        click(main, R.id.relMine);
        click(main, entry);
        return next(main, cls);
    }

    /** A pull-up on the list. */
    private static void loadMore(RecyclerView list) {
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // Lets the load-more request and its reply finish; the cast fails if the list is not a
        // direct child of a SmartRefreshLayout.
        settle();
    }

    /**
     * Leaves room for one row and keeps no scrolled-off row aside, so that scrolling through {@code positions} binds
     * row views again at other positions, as a long list does; returns the last position's row two seconds later.
     */
    static View scrolled(RecyclerView list, int... positions) {
        // With no view cache, a scrolled-off row goes back to the pool and is bound again for
        // another position.
        list.setItemViewCacheSize(0);
        // Needs at least one row already laid out, because it reads row 0's height to shrink the
        // list to one row.
        list.getLayoutParams().height = list.getChildAt(0).getHeight();
        list.requestLayout();
        for (int position : positions) {
            list.scrollToPosition(position);
            settle();
        }
        // Two seconds on the clock let any per-row timers update the rebound views before the
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The last position scrolled to is the one still bound, so its holder exists.
        return list.findViewHolderForAdapterPosition(positions[positions.length - 1]).itemView;
    }

    /**
     * Selects the tab through TabLayout.select() rather than a tap, then looks for the page among
     * all fragments. Both the class and a type argument equal to index must match; get() fails if
     * that page was never created.
     */
    static RecyclerView tab(FragmentActivity activity, Class<? extends Fragment> cls, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        Fragment page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> cls.isInstance(f) && f.requireArguments().getInt("type") == index).findFirst().get();
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Settling after the scroll binds the row; if it is not bound,
        // findViewHolderForAdapterPosition gives null and the test fails.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The label and value rows of a details screen. */
    private static Map<String, String> details(Activity activity, int listId) {
        // Reads tv1f as the label and tv1 as the value. The LinkedHashMap keeps screen order, so
        // equals also checks order; a repeated label keeps only its last value.
        RecyclerView list = activity.findViewById(listId);
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.put(text(list, i, R.id.tv1f), text(list, i, R.id.tv1));
        }
        return rows;
    }

    private static File png(Activity activity) throws Exception {
        // Written to the activity's cache dir so the picker's file URI points at a readable file.
        File file = new File(activity.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 blank bitmap as PNG; PNG is lossless, so the quality value has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
