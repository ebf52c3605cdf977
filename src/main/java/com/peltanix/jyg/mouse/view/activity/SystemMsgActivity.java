/*
 * Builds a tabbed message screen with one SystemMsgFragment for each title in tabItems. Each
 * fragment gets its tab's index as the integer "type" argument, and all of them are held by an
 * FgVpAdapter on the ViewPager. The TabLayout is then linked to the pager so that the tabs and
 * pages stay in sync.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.view.adapter.FgTableBean;
import com.peltanix.jyg.mouse.view.adapter.FgVpAdapter;
import com.peltanix.jyg.mouse.view.fragment.SystemMsgFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FgVpAdapter<SystemMsgFragment> fgVpAdapter;
    private List<FgTableBean<SystemMsgFragment>> fragmentList;
    /**
     * The position of each title sets the type value its fragment receives: 0, 1 and 2 in this
     * order. Reordering or inserting titles therefore changes which type each tab asks for.
     */
    private String[] tabItems = {"全部", "系統消息", "活動通知"};


    @Override
    protected int getLayout() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void initView() {

        tvTitle.setText("系統消息");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());

        initFragemnt();
    }

    private void initFragemnt() {
        fragmentList = new ArrayList<>();

        for (int i = 0; i < tabItems.length; i++) {
            // The loop index doubles as the type, so the first title gets type 0.
            fragmentList.add(createFragment(tabItems[i], i));
        }

        // 设置adapter
        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(), fragmentList);
        // The adapter must be set before the tabs are linked, because setupWithViewPager builds
        // the tabs from the pager's current adapter.
        viewPager.setAdapter(fgVpAdapter);
        // tablayout与viewpager关联
        tabLayout.setupWithViewPager(viewPager);
    }

    private FgTableBean<SystemMsgFragment> createFragment(String title, int type) {

        FgTableBean<SystemMsgFragment> bean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        // The tab index is passed as the "type" integer that the fragment is created with.
        bundle.putInt("type", type);
        bean.setFragment(SystemMsgFragment.newInstance(bundle));
        bean.setTitle(title);

        return bean;
    }
}
