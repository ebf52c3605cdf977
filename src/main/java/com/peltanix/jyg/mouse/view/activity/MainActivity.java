/*
 * Main screen with two pages in a CustomViewPager and a bottom bar of two tabs. initBottom sets up
 * the adapter and selects page 0. Each tab first calls refresh on its page's item from the
 * adapter, then uses setBottom to change the page and restyle both tabs. Back presses go through
 * ExitUtil, whose callback finishes the activity and ends the process.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.utils.ExitUtil;
import com.peltanix.jyg.mouse.view.adapter.FragmentAdapter;
import com.peltanix.jyg.mouse.widget.CustomViewPager;

public class MainActivity extends BasicActivity {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.relVideo)
    RelativeLayout relVideo;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.relMine)
    RelativeLayout relMine;
    @BindView(R.id.linoutBottom)
    LinearLayout linoutBottom;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initBottom();
    }

    private void initBottom() {
        viewPager.setScanScroll(false);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // Keeps up to two pages on each side alive, so with two pages neither is destroyed when
        // switching.
        viewPager.setOffscreenPageLimit(2);
        // Selects page 0 at start so the tab styling matches the page shown.
        setBottom(0);

        relVideo.setOnClickListener(v -> {
            // Refresh runs on every tap, even when that tab is already selected, and before the
            // page changes.
            fragmentAdapter.getItem(0).refresh();
            setBottom(0);
        });

        relMine.setOnClickListener(v -> {
            fragmentAdapter.getItem(1).refresh();
            setBottom(1);
        });
    }

    private void setBottom(int position) {
        viewPager.setCurrentItem(position);
        // Both tabs are reset to the unselected look first, so only the switch below highlights
        // one; a position other than 0 or 1 leaves both unselected while the pager still moves.
        tvVideo.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray99));
        tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray99));
        ivVideo.setBackgroundResource(R.mipmap.icon_miaomijishi_unselect);
        ivMine.setBackgroundResource(R.mipmap.icon_mymiaowo_unselect);
        switch (position) {
            case 0:
                tvVideo.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
                ivVideo.setBackgroundResource(R.mipmap.icon_miaomijishi);
                break;
            case 1:
                tvMine.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
                ivMine.setBackgroundResource(R.mipmap.icon_mymiaowo);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // ExitUtil decides whether this callback runs; when it does, normal back handling is
        // followed by System.exit(0), which ends the whole process.
        ExitUtil.exit(() -> {
            super.onBackPressed();
            System.exit(0);
        });
    }
}
