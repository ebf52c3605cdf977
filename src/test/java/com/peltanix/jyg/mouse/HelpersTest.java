/*
 * Uses the share entry screen as host Context and window for utility classes tried one at a time:
 * AliPayUtils, MacUtils, MyLinearLayoutManager, RadioAdapter and ExitUtil. openHost() opens a new
 * activity before every test, and the first test only checks that its layout was set. The layout
 * manager and adapter tests build a RecyclerView by hand, set it as the activity's content, and
 * let settle() run pending layout before checking. The ExitUtil test moves the main looper's clock
 * with idleFor and never waits in real time.
 */
package com.peltanix.jyg.mouse;

import static com.peltanix.jyg.mouse.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jyg.mouse.utils.AliPayUtils;
import com.peltanix.jyg.mouse.utils.ExitUtil;
import com.peltanix.jyg.mouse.utils.MacUtils;
import com.peltanix.jyg.mouse.utils.MyLinearLayoutManager;
import com.peltanix.jyg.mouse.view.activity.ShareEntryActivity;
import com.peltanix.jyg.mouse.view.adapter.RadioAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The share entry screen and the helper classes the code offers but no screen calls yet. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A new activity for every test, opened by openHost.
     */
    private ShareEntryActivity activity;

    @Before
    public void openHost() {
        activity = AppDriver.open(ShareEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareEntryActivity.class));
    }

    @Test
    public void shareEntryOpensItsScreen() {
        // Exactly one child under android.R.id.content shows the screen's layout was set.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void aliPayHandsBillingAnswerToHandlerWithWhat() {
        // Slot 0 gets the message's what and slot 1 its obj; an array lets the callback lambda
        // write them.
        Object[] got = new Object[2];
        // The callback returns true so the message is counted as handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            got[0] = msg.what;
            got[1] = msg.obj;
            return true;
        });
        AliPayUtils.aliPay(activity, "order", handler, 7);
        // The answer comes back later, so the test polls until obj arrives; what is written in the
        // same callback, so it is set by then too.
        AppDriver.waitFor(() -> got[1] != null);
        assertEquals(7, got[0]);
        // The payload must be a Map whose resultStatus entry is the text 6001.
        assertEquals("6001", ((Map<?, ?>) got[1]).get("resultStatus"));
    }

    @Test
    public void macAddressIsMacText() {
        String mac = MacUtils.getMacAddress(activity);
        // Six upper-case hex pairs joined by colons; the mac itself is the failure message, so a
        // mismatch shows the actual value.
        assertTrue(mac, mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
    }

    @Test
    public void pagerLayoutManagerReportsSettledPage() {
        RecyclerView pager = new RecyclerView(activity);
        // Records each selected page, turned negative when isBottom is true. For example, reaching
        // page 2, the last of three, adds -2.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(activity);
        List<Integer> pages = new ArrayList<>();
        manager.setOnViewPagerListener(new MyLinearLayoutManager.OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Folding isBottom into the sign lets one list check cover both arguments; only
                // pages 1 and 2 are expected, so page 0's missing sign does no harm.
                pages.add(isBottom ? -position : position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onLayoutComplete() {
            }
        });
        pager.setLayoutManager(manager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                // -1 is MATCH_PARENT, so every page fills the pager, as a full-screen pager needs.
                page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(pager);
        settle();
        drag(pager);
        // The first drag from page 0 must report page 1 only. The list also proves that the first
        // layout reported no page at all.
        assertEquals(Arrays.asList(1), pages);
        drag(pager);
        // The second drag lands on page 2, the last of three, so it arrives flagged as bottom.
        assertEquals(Arrays.asList(1, -2), pages);
    }

    @Test
    public void radioAdapterBindsRowsAndReportsCheckedRow() {
        List<String> reported = new ArrayList<>();
        // Held in an array so the adapter's convert reads whatever value the test sets later.
        String[] chosen = {"B"};
        RadioAdapter<String> adapter = new RadioAdapter<String>(activity, new ArrayList<>(Arrays.asList("A", "B", "C"))) {
            @Override
            public void convert(ViewHolder holder, int position, String item) {
                // Binds the label and checks only the row whose item equals chosen[0].
                holder.setText(R.id.radioBtn, item);
                ((RadioButton) holder.getView(R.id.radioBtn)).setChecked(chosen[0].equals(item));
            }
        };
        // Each report is stored as position plus value, e.g. 1B for the second row.
        adapter.setOnCheckedChangeListener((value, position) -> reported.add(position + value));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle();
        // The cast only works because each row's item view is itself the RadioButton.
        RadioButton second = (RadioButton) list.findViewHolderForAdapterPosition(1).itemView;
        // All three rows are laid out at once, so no row is recycled during this check.
        assertEquals(3, list.getChildCount());
        assertEquals("B", second.getText().toString());
        assertTrue(second.isChecked());
        assertFalse(((RadioButton) list.getChildAt(0)).isChecked());
        // Binding checked row B reports once as 1B, and the unchecked rows A and C report nothing.
        assertEquals(Arrays.asList("1B"), reported);
        chosen[0] = "C";
        // After chosen turns to C, a rebind must check row 2 and uncheck row 1, adding only 2C to
        // the reports.
        adapter.notifyDataSetChanged();
        settle();
        assertTrue(((RadioButton) list.findViewHolderForAdapterPosition(2).itemView).isChecked());
        assertFalse(((RadioButton) list.findViewHolderForAdapterPosition(1).itemView).isChecked());
        assertEquals(Arrays.asList("1B", "2C"), reported);
    }

    @Test
    public void exitUtilRunsListenerOnlyOnSecondCallInsideWindow() {
        int[] runs = new int[1];
        // With key 7 and a 500 ms window, the first call only arms and does not run the listener.
        ExitUtil.common(7, 500, () -> runs[0]++);
        assertEquals(0, runs[0]);
        // A second call inside the window runs the listener once.
        ExitUtil.common(7, 500, () -> runs[0]++);
        assertEquals(1, runs[0]);
        // After 600 ms the window has passed, so the next call arms again instead of running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ExitUtil.common(7, 500, () -> runs[0]++);
        assertEquals(1, runs[0]);

        // refresh with key 8 runs on a second call 1500 ms later, but a call another 2100 ms on
        // runs nothing.
        ExitUtil.refresh(8, () -> runs[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ExitUtil.refresh(8, () -> runs[0]++);
        assertEquals(2, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ExitUtil.refresh(8, () -> runs[0]++);
        assertEquals(2, runs[0]);
    }

    /** A user's short drag upwards, let go with a fling. */
    private static void drag(RecyclerView pager) {
        // Scrolls 100 px and then flings at 8000 px/s toward the next page; settle lets the fling
        // finish so the manager can settle on a page.
        pager.scrollBy(0, 100);
        pager.fling(0, 8000);
        settle();
    }
}
