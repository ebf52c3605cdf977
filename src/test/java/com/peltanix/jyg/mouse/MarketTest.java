/*
 * Logs in and checks the market list in MainOneFragment against a local Backend. It covers the
 * state each listed pet's button shows, reserving and adopting from it, the ticking countdown, the
 * notice dialog leading to its detail screen, and the records a reservation and adoption leave
 * under 我的. Dialogs are BaseDialog fragments in the market's child FragmentManager and are looked
 * up again each time through dialogs(), since they come and go. Time moves on the main looper's
 * shadow clock. Native graphics lets assertResult compare real bitmap pixels, and h1000dp gives a
 * tall screen for the list.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.click;
import static com.peltanix.jyg.mouse.AppDriver.login;
import static com.peltanix.jyg.mouse.AppDriver.next;
import static com.peltanix.jyg.mouse.AppDriver.settle;
import static com.peltanix.jyg.mouse.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jyg.mouse.utils.dialogfragment.BaseDialog;
import com.peltanix.jyg.mouse.view.activity.AdoptedRecordActivity;
import com.peltanix.jyg.mouse.view.activity.MainActivity;
import com.peltanix.jyg.mouse.view.activity.SubscribeActivity;
import com.peltanix.jyg.mouse.view.activity.SystemMsgDetailsActivity;
import com.peltanix.jyg.mouse.view.fragment.AdoptedRecordFragment;
import com.peltanix.jyg.mouse.view.fragment.MainOneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** The market (MainOneFragment): pets in each state, reserve, adopt, countdown and the notice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class MarketTest {

    /**
     * Replaced before and stopped after each test, so market state does not carry between tests.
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
    public void petsShowEachStateReserveAdoptCountdownAndNotice() throws Exception {
        MainActivity main = login("13800138000", "123456");
        MainOneFragment market = (MainOneFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainOneFragment).findFirst().get();
        FragmentManager fm = market.getChildFragmentManager();
        RecyclerView list = market.getView().findViewById(R.id.recyclerView);
        // The platform notice is already showing after login, as the first dialog of the child
        // manager.
        BaseDialog notice = dialogs(fm).get(0);
        assertEquals("平台公告", text(notice.getView(), R.id.tvTitle));

        // Expected button text per row 0..5. startsWith is used because a countdown row also
        // carries the remaining time after 倒計時.
        String[] states = {"預約", "待領養", "倒計時", "領養", "繁殖中", "領養"};
        for (int i = 0; i < states.length; i++) {
            // The failure message gives the row index and the text actually shown.
            assertTrue(i + ": " + button(list, i).getText(), button(list, i).getText().toString().startsWith(states[i]));
        }
        click(button(list, 0));
        // Picks the first dialog that has a tvShow view, skipping the notice, which is still open.
        assertEquals("預約成功", dialogs(fm).stream().map(d -> d.getView().findViewById(R.id.tvShow))
                .filter(v -> v != null).map(v -> ((TextView) v).getText().toString()).findFirst().get());
        assertEquals("待領養", button(list, 0).getText().toString());
        // Once reserved, row 0 reads 待領養 and its button is disabled, so it cannot be reserved a
        // second time.
        assertFalse(button(list, 0).isEnabled());

        String countdown = button(list, 2).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds on the clock, the digits must have dropped by at least two. For
        // example, 0小時1分30秒 reads as 130 and 0小時1分27秒 as 127, a drop of 3.
        assertTrue(seconds(countdown) - seconds(button(list, 2).getText().toString()) >= 2);

        // Adopting row 3 must show the success icon, and row 5 the failure icon.
        click(button(list, 3));
        assertResult(main, fm, R.mipmap.icon_sucess);
        click(button(list, 5));
        assertResult(main, fm, R.mipmap.icon_fails);

        // The notice's confirm button opens the details screen for that notice.
        click(notice.getView().findViewById(R.id.btnComfig));
        SystemMsgDetailsActivity details = next(main, SystemMsgDetailsActivity.class);
        assertEquals("平台公告", AppDriver.text(details, R.id.tvContentTitle));

        click(main, R.id.relMine);
        click(main, R.id.tvSubscribe);
        RecyclerView reserved = next(main, SubscribeActivity.class).findViewById(R.id.recyclerView);
        // The pet reserved from row 0 must head the reservation list.
        assertEquals("招財鼠", text(row(reserved, 0), R.id.tvMoney));
        click(main, R.id.tvAdopted);
        // The adoption record list now holds three rows, the new one included.
        RecyclerView adopting = RecordsTest.tab(next(main, AdoptedRecordActivity.class), AdoptedRecordFragment.class, 0);
        assertEquals(3, adopting.getAdapter().getItemCount());
        assertEquals("金鼠抱福", RecordsTest.text(adopting, 0, R.id.tv1));
        // scrolled() makes row views rebind at other positions; row 2's tv5 must still show a date
        // and time afterwards.
        assertTrue(text(RecordsTest.scrolled(adopting, 0, 1, 2), R.id.tv5).matches("\\d{4}-\\d{2}-\\d{2} .*"));
        // Scrolls the market list 0, 2, 4, 0 so row views get reused. Rows 0 and 1 must then show
        // no countdown text picked up from another row.
        RecordsTest.scrolled(list, 0, 2, 4, 0);
        assertFalse(button(list, 0).getText().toString().startsWith("倒計時"));
        assertFalse(button(list, 1).getText().toString().startsWith("倒計時"));
    }

    /**
     * Finds the result dialog by its ivPhoto view and waits, since the image is set later. It then
     * compares the top-left pixel with the decoded icon, which tells the success icon from the
     * failure one. After three seconds the result dialog must have closed.
     */
    private static void assertResult(MainActivity main, FragmentManager fm, int icon) {
        ImageView photo = dialogs(fm).stream().map(d -> (ImageView) d.getView().findViewById(R.id.ivPhoto))
                .filter(v -> v != null).findFirst().get();
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(main.getResources(), icon);
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(dialogs(fm).stream().noneMatch(d -> d.getView().findViewById(R.id.ivPhoto) != null));
    }

    private static int seconds(String countdown) {
        // Drops every non-digit and reads the rest as one number, e.g. 0小時1分30秒 gives 130; it is
        // only used for differences.
        return Integer.parseInt(countdown.replaceAll("\\D", ""));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new list on each call, so it sees the dialogs open at that moment.
     */
    private static List<BaseDialog> dialogs(FragmentManager fm) {
        List<BaseDialog> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) if (f instanceof BaseDialog) out.add((BaseDialog) f);
        return out;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        // Scrolls and settles so the row is bound; an unbound row fails with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView button(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.btn);
    }
}
