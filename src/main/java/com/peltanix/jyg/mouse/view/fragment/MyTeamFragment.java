/*
 * Shows the user's team members in a paged pull-to-refresh list, one row per member with username,
 * phone and the jb value. Pages come from ApiUtils.myTeamList and Gson parses them into TeamBean
 * rows. The first load waits until the fragment is both visible and has its views bound.
 * setUserVisibleHint and initView each check the other's flag, so whichever runs second calls
 * autoRefresh, and isLoadOver makes that happen once. Refresh resets page to 1 and replaces the
 * rows; load-more advances page and appends, and the counter is moved back if the request fails.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.bean.TeamBean;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;

public class MyTeamFragment extends BasicFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<TeamBean.DataBean, BaseViewHolder> adapter;
    /**
     * Set once the first automatic refresh has been started, so later visibility changes do not
     * reload the list.
     */
    private boolean isLoadOver = false;
    private boolean isVisiable = false;
    private boolean isInitView = false;
    private int page; //页数
    private int type;

    public static MyTeamFragment newInstance() {
        return new MyTeamFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument is shifted by one before it is sent as the list type: an argument of 0
            // requests type 1. newInstance attaches no arguments, so a fragment built by it keeps
            // type at 0.
            type = arguments.getInt("type") + 1;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        if (!isLoadOver) {
            // Handles the fragment becoming visible after initView has run; isInitView keeps this
            // from touching refreshLayout before the views are bound.
            if (isInitView && isVisibleToUser) {
                refreshLayout.autoRefresh();
                isLoadOver = true;
            }
        }
    }

    @Override
    public void initView() {
        initAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Auto-loading at the bottom is off, so the next page is fetched only by the load-more
        // gesture.
        refreshLayout.setEnableAutoLoadMore(false);
        // Handles the opposite order, where the visibility hint arrived before the views were set
        // up.
        if (isVisiable) {
            if (!isLoadOver) {
                refreshLayout.autoRefresh();
                isLoadOver = true;
            }
        }
        isInitView = true;
    }

    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_myteam, new LinearLayoutManager(mContext),
                (holder, item) -> {
                    holder.setText(R.id.tvMoney, item.getUsername());
                    holder.setText(R.id.tvID, "ID:" + item.getPhone());
                    holder.setText(R.id.tvNumb, String.valueOf(item.getJb()));
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and onError takes it back if the
        // request fails.
        page++;
        getMyteam();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMyteam();
    }

    private void getMyteam() {
        ApiUtils.myTeamList(page, type, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                TeamBean teamBean = new Gson().fromJson(json, TeamBean.class);
                // Page 1 replaces the adapter contents and any later page appends. After two
                // load-mores page is 3, and its rows follow those of pages 1 and 2.
                if (page == 1) {
                    adapter.setNewData(teamBean.getData());
                } else {
                    adapter.addData(teamBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = response.body() == null ? "" : response.body();
                // An error body of exactly "2" on the first page empties the list. Any other error
                // leaves the rows already shown.
                if (!TextUtils.isEmpty(code) && "2".equals(code)) {
                    if (page == 1) {
                        adapter.setNewData(new ArrayList<>());

                    }
                }
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // Both finish calls run whichever gesture started the request, so the refresh or
                // load-more indicator stops after success and failure alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_transfer_record;
    }

}
