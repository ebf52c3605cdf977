/*
 * Drives the logged-in app through three entries of the 我的 tab's grid: bank cards, my team and
 * system messages. Each test gets a fresh local Backend. Each test logs in through mine(), taps a
 * grid position with grid(), and picks up the started screen with next(). Rows are read through
 * holder() and row(), which scroll a RecyclerView until the wanted position is bound. The bank
 * card test also walks the add form's checks and hands its result back to the list; the team and
 * message tests switch tabs with tab() and compare each tab's row count and first row.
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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.jyg.mouse.view.activity.BankCardActivity;
import com.peltanix.jyg.mouse.view.activity.BankCardAddActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;
import com.peltanix.jyg.mouse.view.activity.MyTeamActivity;
import com.peltanix.jyg.mouse.view.activity.SystemMsgActivity;
import com.peltanix.jyg.mouse.view.activity.SystemMsgDetailsActivity;
import com.peltanix.jyg.mouse.view.fragment.MainTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/** The 我的 tab's grid: bank cards, my team and system messages. */
@RunWith(RobolectricTestRunner.class)
public class CardsTeamMessagesTest {

    private Backend backend;

    @Before
    public void startBackend() {
        // Started on port 443 before every test; stopBackend releases it so the next test's start
        // can bind again.
        backend = Backend.start(443);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void bankCardsListSwitchAndAddWithCodeAndQrImage() throws Exception {
        MainActivity main = mine();
        // Grid position 2 leads to the card list, which must hold two rows before anything is
        // added.
        BankCardActivity cards = next(grid(main, 2), BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("wx_chendawen", row(list, 1, R.id.tvBankCord));
        // Row 1's switch reads 打開 before the tap and 關閉 after it, so one tap on the button inside
        // the row flips its state.
        assertEquals("打開", row(list, 1, R.id.btnOff));
        click(holder(list, 1).findViewById(R.id.btnOff));
        assertEquals("關閉", row(list, 1, R.id.btnOff));

        // tvMenu is the entry to the add form, which starts as the next activity from the list
        // screen.
        click(cards, R.id.tvMenu);
        BankCardAddActivity add = next(cards, BankCardAddActivity.class);
        type(add, R.id.editRealName, "陳大文");
        type(add, R.id.editAdmin, "chen@example.com");
        click(add, R.id.btnCode);
        // The code is read back from the backend for the logged-in phone after btnCode asked for
        // it, so the test never fixes a code value.
        type(add, R.id.editCode, backend.lastCode("13800138000"));
        click(add, R.id.btnSubmit);
        // The first submit carries no QR image, so it must be rejected with this toast and leave
        // the form open.
        assertEquals("請上傳二維碼", toast());
        click(add, R.id.relAddQrCode);
        AssetTest.pickImage(add);
        click(add, R.id.btnSubmit);
        // With the image picked, the same submit finishes the form with RESULT_OK; result() then
        // delivers that result to the list, which must grow from 2 to 3 rows with the new account
        // in row 2.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());

        result(cards, add);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("chen@example.com", row(list, 2, R.id.tvBankCord));
    }

    @Test
    public void myTeamTabsListEachLevel() throws Exception {
        MyTeamActivity team = next(grid(mine(), 3), MyTeamActivity.class);
        String[] firstMembers = {"黃小玲", "曹陽", "程佳"};
        // Expected row counts per tab, paired by index with firstMembers.
        int[] counts = {10, 3, 2};
        for (int level = 0; level < 3; level++) {
            RecyclerView list = tab(team, level);
            assertEquals(counts[level], list.getAdapter().getItemCount());
            // tvMoney is the view these team rows use for the member's name.
            assertEquals(firstMembers[level], row(list, 0, R.id.tvMoney));
        }
    }

    @Test
    public void systemMessageTabsListAndRowOpensDetails() throws Exception {
        // Grid position 5 leads to the system message screen.
        SystemMsgActivity messages = next(grid(mine(), 5), SystemMsgActivity.class);
        String[] firstRows = {"每日領養時間調整，請留意首頁倒計時。", "每日領養時間調整，請留意首頁倒計時。", "活動期間領養即送 CAT 幣。"};
        // Index 0..2 matches tab order. The first two tabs begin with the same message, and the
        // third tab has its own first row.
        int[] counts = {4, 2, 2};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = tab(messages, tab);
            assertEquals(counts[tab], list.getAdapter().getItemCount());
            assertEquals(firstRows[tab], row(list, 0, R.id.tvContent));
        }
        // Row 1 of the third tab must open the details screen for that message, whose title is
        // checked below.
        click(holder(tab(messages, 2), 1));
        SystemMsgDetailsActivity details = next(messages, SystemMsgDetailsActivity.class);
        assertEquals("邀請好友送微分", text(details, R.id.tvContentTitle));
    }

    /**
     * Logs in with the fixed account and taps relMine so the 我的 fragment exists; grid() depends on
     * this having run first.
     */
    private static MainActivity mine() throws ClassNotFoundException {
        MainActivity main = login("13800138000", "123456");
        click(main, R.id.relMine);
        return main;
    }

    /** Taps the 我的 tab's grid item at position; returns the activity that starts from. */
    private static Activity grid(MainActivity main, int position) {
        // Looks up the 我的 fragment among the activity's fragments; get() throws if relMine was
        // never tapped.
        MainTwoFragment mine = (MainTwoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainTwoFragment).findFirst().get();
        click(holder(mine.requireView().findViewById(R.id.recyclerView), position));
        // Returns main because the grid tap starts the next screen from it, and next() must look
        // there.
        return main;
    }

    /** Selects a tab as a user taps it and returns its page's list. */
    private static RecyclerView tab(Activity activity, int index) {
        // Taps the tab's own view, as a user would, instead of calling select().
        click(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).view);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Takes the list from the fragment the pager's adapter gives for this index; requireView
        // fails the test if that fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView().findViewById(R.id.recyclerView);
    }

    private static View holder(RecyclerView list, int position) {
        // Scrolling first and settling lets layout bind the row, so rows beyond the first
        // screenful can be reached too.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message instead of a NullPointerException when the row
        // never got bound.
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String row(RecyclerView list, int position, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((TextView) holder(list, position).findViewById(id)).getText().toString();
    }
}
