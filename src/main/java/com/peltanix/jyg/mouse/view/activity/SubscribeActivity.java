/*
 * Shows a paged list of reservation entries with pull-to-refresh and a manual pull-up to load
 * more. A refresh sets page to 1 and a load-more adds one to it, and both then call yuyueList.
 * yuyueList asks for that page and replaces the list when the page is 1, or appends to it for any
 * later page. On error it moves the page counter back by one, and onFinish closes both indicators.
 * initView has to build the adapter before autoRefresh, because the response callback writes into
 * it.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.YuYueListBean;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;

/**
 * @desc: 预约
 * */
public class SubscribeActivity extends BasicActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The 1-based page that was requested last. The two listener methods and the response callback
     * all read and change it, so the value must stay in step with what the adapter shows.
     */
    private int page;
    private BaseQuickAdapter<YuYueListBean.DataBean, BaseViewHolder> adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initView() {

        tvTitle.setText("預約");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());

        initAdapter();
        // With auto load-more off, the next page loads only when the user pulls up at the bottom
        // of the list, not as soon as it scrolls into view.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // This triggers onRefresh, which loads page 1, so the adapter created just above must
        // already exist.
        refreshLayout.autoRefresh();
    }



    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_subscribe,
                new LinearLayoutManager(mContext), (holder, item) -> {
                    holder.setText(R.id.tvMoney, item.getNickname());
                    holder.setText(R.id.tvTime, item.getYuyuetime());
                    holder.setText(R.id.tvContent, "花費微分：" + item.getHfwf());
                }, (adapter, view, position) -> {

                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        yuyueList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        yuyueList();
    }

    private void yuyueList() {
        ApiUtils.yuyueList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                YuYueListBean bean = new Gson().fromJson(json, YuYueListBean.class);
                // Page 1 comes from a refresh, so it replaces whatever is shown. Later pages are
                // added after the rows that are already there.
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A null body is treated as an empty string, so no code matches. Only a body of
                // exactly "2" on page 1 clears the list to empty; every other failure leaves the
                // current rows as they are.
                String code = response.body() == null ? "" : response.body();
                if (!TextUtils.isEmpty(code)) {
                    if ("2".equals(code)) {
                        if (page == 1){
                            adapter.setNewData(new ArrayList<>());
                        }
                    }
                }
                // For example, if loading page 3 fails the counter returns to 2, and the next
                // pull-up adds one and asks for page 3 again.
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // Both are called on every completion, whichever request was running, so neither
                // indicator stays stuck.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
