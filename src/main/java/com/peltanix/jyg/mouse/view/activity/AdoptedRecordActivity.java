/*
 * Builds a screen of three swipeable tabs of adoption records. initView sets the title and a
 * toolbar whose navigation button closes the screen. It then creates one AdoptedRecordFragment per
 * entry of tabItems, wraps each with its title in an FgTableBean, and hands the list to an
 * FgVpAdapter on the ViewPager, to which the TabLayout is then linked.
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
import com.peltanix.jyg.mouse.view.fragment.AdoptedRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class AdoptedRecordActivity extends BasicActivity{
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
     * Tab标题
     */
    private String[] tabItems = {"領養中","已領養","取消/申訴"};

    /**
     * Tab页面集合
     */
    private List<FgTableBean<AdoptedRecordFragment>> fragmentList;

    /**
     * FragmentPager适配器
     */
    private FgVpAdapter<AdoptedRecordFragment> fgVpAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_adopted_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("領養記錄");
        setSupportActionBar(toolBar);
        //導航返回監聽
        toolBar.setNavigationOnClickListener(view -> finish());
        initFragemnt();
    }

    private void initFragemnt() {
        //填充Fragment集合
        fragmentList = new ArrayList<>();
        for (int i = 0; i < tabItems.length;i++){
            // The loop index becomes the fragment's type, so the tab order fixes the codes: 0 for
            // the first tab, 1 for the second, 2 for the third.
            fragmentList.add(createFragment(tabItems[i],i));
        }
        //初始化Fragment適配器
        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(), fragmentList);
        //給ViewPager設置適配器
        viewPager.setAdapter(fgVpAdapter);
        // Linking after setAdapter lets the TabLayout build its tabs from the adapter's pages and
        // follow swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    private FgTableBean<AdoptedRecordFragment> createFragment(String title, int type) {
        FgTableBean<AdoptedRecordFragment> bean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        // The fragment gets its tab index under the key "type", which must match the key the
        // fragment reads.
        bundle.putInt("type",type);
        AdoptedRecordFragment fragment = AdoptedRecordFragment.newInstance();
        fragment.setArguments(bundle);
        bean.setFragment(fragment);
        bean.setTitle(title);
        return bean;
    }
}
