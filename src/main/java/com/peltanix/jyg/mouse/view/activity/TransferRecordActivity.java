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
import com.peltanix.jyg.mouse.view.fragment.TransferRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the transfer records in four tabs, one TransferRecordFragment per entry in tabItems.
 * The fragments start the appeal screen themselves (Fragment.startActivityForResult, request
 * 101) and get that result in their own onActivityResult, so this activity does not override it.
 */
public class TransferRecordActivity extends BasicActivity {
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
    /**
     * Tab标题; the index of each title is its fragment's "type" (0 待轉讓, 1 轉讓中, 2 已轉讓,
     * 3 轉讓取消), the values TransferRecordFragment.getDataList switches on.
     */
    private String[] tabItems = {"待轉讓", "轉讓中", "已轉讓", "轉讓取消"};

    /**
     * Tab页面集合
     */
    private List<FgTableBean<TransferRecordFragment>> fragmentList;

    /**
     * FragmentPager适配器
     */
    private FgVpAdapter<TransferRecordFragment> fgVpAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("轉讓記錄");
        setSupportActionBar(toolBar);
        //導航返回監聽
        toolBar.setNavigationOnClickListener(view -> finish());
        initFragment();
    }

    private void initFragment() {
        //填充Fragment集合
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabItems.length; i++) {
            fragmentList.add(createFragment(tabItems[i], i));
        }
        //初始化Fragment適配器
        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(), fragmentList);
        //給ViewPager設置適配器
        viewPager.setAdapter(fgVpAdapter);
        // Runs after setAdapter so the tabs are built from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds one tab entry whose fragment carries type as its "type" argument (newInstance sets
     * no arguments; the fragment reads "type" in onAttach).
     */
    private FgTableBean<TransferRecordFragment> createFragment(String title, int type) {
        FgTableBean<TransferRecordFragment> bean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TransferRecordFragment fragment = TransferRecordFragment.newInstance();
        fragment.setArguments(bundle);
        bean.setFragment(fragment);
        bean.setTitle(title);
        return bean;
    }
}
