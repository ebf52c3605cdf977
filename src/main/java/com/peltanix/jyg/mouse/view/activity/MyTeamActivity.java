/*
 * Shows a screen with a toolbar and a tabbed pager of MyTeamFragment pages, one page per entry of
 * tabItems. initView sets the title and back navigation, then builds the pages. Each tab title is
 * paired with a fragment whose arguments carry that tab's index. The pairs go into FgVpAdapter,
 * and the TabLayout is tied to the pager that uses it.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.TeamBean;
import com.peltanix.jyg.mouse.view.adapter.FgTableBean;
import com.peltanix.jyg.mouse.view.adapter.FgVpAdapter;
import com.peltanix.jyg.mouse.view.fragment.MyTeamFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BasicActivity {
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

    private List<FgTableBean<MyTeamFragment>> fragmentList;
    private FgVpAdapter<MyTeamFragment> fgVpAdapter;
    /**
     * Array order fixes both the tab order and the "type" each fragment receives: 0 for the first
     * title, 1 for the second, 2 for the third. Adding a title here adds a tab and a page.
     */
    private String[] tabItems = {"壹級","二級","三級"};

    private BaseQuickAdapter<TeamBean.DataBean, BaseViewHolder> adapter;
    private int page;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的團隊");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        initFragemnt();
    }

    private void initFragemnt() {
        fragmentList = new ArrayList<>();
        for(int i =0;i<tabItems.length;i++){
            fragmentList.add(createFragment(tabItems[i],i));
        }
        fgVpAdapter = new FgVpAdapter<>(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(fgVpAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds one page holder. The fragment gets a Bundle whose "type" key holds the tab index (for
     * example 1 for the second title), and the holder pairs that fragment with its tab title.
     */
    private FgTableBean<MyTeamFragment> createFragment(String title,int type){
        FgTableBean<MyTeamFragment> fgTableBean = new FgTableBean<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        MyTeamFragment fragment = MyTeamFragment.newInstance();
        fragment.setArguments(bundle);
        fgTableBean.setFragment(fragment);
        fgTableBean.setTitle(title);
        return fgTableBean;
    }
}
