/*
 * Shows one of three lists of adoption records, chosen by the "type" argument, and pages them from
 * the server into a pull-to-refresh list. Only the adapter for that type is built when the view is
 * created. The first load starts once, when the view is ready and the fragment is visible,
 * whichever of the two comes last. A refresh sets page to 1 and a load-more raises it; each
 * request handler then replaces or appends rows by page and steps page back if it fails. Rows in
 * the in-progress list run countdown timers kept in a map keyed by view holder, which binding and
 * onDestroy share.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.peltanix.jyg.mouse.bean.AdoptIngBean;
import com.peltanix.jyg.mouse.bean.AdoptedBean;
import com.peltanix.jyg.mouse.bean.adoptOverBean;
import com.peltanix.jyg.mouse.utils.DateTimeUtil;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.activity.AdoptPayForActivity;
import com.peltanix.jyg.mouse.view.activity.AdoptedDetailsActivity;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 领养记录
 */
public class AdoptedRecordFragment extends BasicFragment implements OnRefreshLoadMoreListener {

    /**
     * Refresh and load-more both report to this fragment, and every request's onFinish closes both
     * indicators on this layout.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;//0是领养中，1是已领养，2是领养结束
    /**
     * This is the 1-based page sent to the server. It stays 0 until the first refresh sets it to
     * 1, so load-more must not run before a refresh.
     */
    private int page;
    private boolean isLoadOver = false;//是否已数据加载过,
    private boolean isVisiable = false;//可见
    private boolean isInitView = false;//view是否初始化完成，如果控件没有初始化完成，就初始化数据就会报错
    /**
     * There is one entry per row view holder, not per item, so recycled rows reuse their entry. It
     * is filled only by the type 0 binding.
     */
    private Map<BaseViewHolder, CountDownTimer> countDownTimerMap;
    /**
     * Only the adapter that matches type is created. The other two stay null and are read only by
     * the request methods for their own type.
     */
    private BaseQuickAdapter<AdoptIngBean.DataBean, BaseViewHolder> adapter0;
    private BaseQuickAdapter<AdoptedBean.DataBean, BaseViewHolder> adapter1;
    private BaseQuickAdapter<adoptOverBean.DataBean, BaseViewHolder> adapter2;

    /**
     * No arguments are attached here, so onAttach finds no "type" and falls back to 0.
     */
    public static AdoptedRecordFragment newInstance() {
        return new AdoptedRecordFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Bundle.getInt returns 0 for a missing key too, so a bundle without "type" also gives the
        // in-progress list.
        type = null != getArguments() ? getArguments().getInt("type") : 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisiable) {
        // This can run before onCreateView, so visibility is only recorded until initView has set
        // isInitView.
        super.setUserVisibleHint(isVisiable);
        this.isVisiable = isVisiable;
        //这里如果防止懒加载没有数据，因为懒加载没有数据的原因是onCreateView方法没有执行完成就要执行网络请求，所以添加了isInitView进行判断
        if (!isLoadOver && isInitView && isVisiable) {
            refreshLayout.autoRefresh();
            isLoadOver = true;
        }
    }

    @Override
    public void initView() {
        countDownTimerMap = new HashMap<>();
        initAdapter();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // This covers a fragment that became visible before its view existed. setUserVisibleHint
        // skipped the load then, because isInitView was still false.
        if (isVisiable && !isLoadOver) {
            refreshLayout.autoRefresh();
            isLoadOver = true;
        }
        // isInitView is set after the check above, so a later visibility change can start the load
        // but a load is never started twice.
        isInitView = true;//首次view初始化成功
    }

    private void initAdapter() {
        //0是领养中，1是已领养，2是领养结束
        if (0 == type) {
            // Every category uses the same item layout. Each binder sets the labels, button text
            // and btn2 visibility for its own rows.
            adapter0 = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_adoptedrecord, new LinearLayoutManager(mContext), (helper, item) -> {
                helper.setText(R.id.tv0, "區域編號：" + item.getQkbh());
                helper.setText(R.id.tv1, item.getQkmname());
                helper.setText(R.id.tv2, String.valueOf(item.getJiazhi()));
                helper.setText(R.id.tv3, item.getZnhy());
                helper.setText(R.id.tv4, item.getLytime());//领养开始时间
                boolean isStateOne = "1".equals(item.getState());//如果是打款中，1==打款中，需要一些特殊显示
                Button btn1 = helper.getView(R.id.btn1);
                Button btn2 = helper.getView(R.id.btn2);
                // Rows in state 1 show a status label and hide the pay button. Any other state
                // shows the pay button.
                btn1.setText(isStateOne ? "區塊寫入中" : "待付款");
                btn2.setVisibility(isStateOne ? View.GONE : View.VISIBLE);
                btn2.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, AdoptPayForActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    intent.putExtras(bundle);
                    // 1001 is the request code that onActivityResult checks before it refreshes
                    // the list.
                    startActivityForResult(intent, 1001);//付款成功后刷新页面
                });
                // A row view bound again, at this or another position, first stops the timer it
                // ran earlier, so only one countdown writes into its tv5.
                CountDownTimer cdt = countDownTimerMap.get(helper);
                if (null != cdt) {
                    cdt.cancel();
                }
                if (isStateOne) {
                    helper.setText(R.id.tv5, item.getDktime());
                    helper.setText(R.id.tv51, "打款时间：");
                } else {
                    helper.setText(R.id.tv51, "確認剩余時間：");
                    // With no time left, the holder gets a fixed zero text and no new timer, and
                    // the old timer was already cancelled above.
                    if (0 >= item.getLasttime()) {
                        helper.setText(R.id.tv5, "0時0分0秒");
                        return;
                    }
                    // Lasttime is multiplied by 1000 to give the total in milliseconds, ticking
                    // once per second. For example, a lasttime of 90 gives 90000 ms, which is 90
                    // ticks.
                    CountDownTimer timer = TimerUtils.countDown(item.getLasttime() * 1000, 1000, new TimerUtils.CountDownTimerListener() {
                        @Override
                        public void onTick(long secondsUntilFinished) {
                            String sf = DateTimeUtil.countDown(secondsUntilFinished);
                            helper.setText(R.id.tv5, sf);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    // The new timer is stored under the row's view holder, so the next bind of
                    // that holder can cancel it and onDestroy can stop it.
                    countDownTimerMap.put(helper, timer);
                }
            }, (adapter, view, position) -> {
                // The item is looked up by position in adapter0's data. Its raw state string goes
                // along as "qukuaitype" so the details screen can tell rows in state 1 apart.
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter0.getData().get(position).getId());
                bundle.putInt("type", 0);
                bundle.putString("qukuaitype",adapter0.getData().get(position).getState());
                startActivity(AdoptedDetailsActivity.class, bundle);
            });
        } else if (1 == type) {
            // Finished adoptions show income and adoption time with a fixed status. There is no
            // timer and no pay button.
            adapter1 = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_adoptedrecord, new LinearLayoutManager(mContext), (helper, item) -> {
                helper.setText(R.id.tv0, "區域編號：" + item.getQkbh());
                helper.setText(R.id.tv1, item.getQkmname());
                helper.setText(R.id.tv2, String.valueOf(item.getJiazhi()));
                helper.setText(R.id.tv3, item.getZnhy());
                helper.setText(R.id.tv41, "獲得收益：");
                helper.setText(R.id.tv4, String.valueOf(item.getHdsy()));
                helper.setText(R.id.tv51, "領養時間：");
                helper.setText(R.id.tv5, item.getLytime());
                helper.setText(R.id.btn1, "已完成（收益中）");
                helper.getView(R.id.btn2).setVisibility(View.GONE);
            }, (adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter1.getData().get(position).getId());
                bundle.putInt("type", 1);
                startActivity(AdoptedDetailsActivity.class, bundle);
            });
        } else {
            // Ended adoptions show the payment time in gray and reveal layout6 for the sfcontent
            // text. A liststate of "0" is labelled as under appeal, and any other value as
            // released.
            adapter2 = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_adoptedrecord, new LinearLayoutManager(mContext), (helper, item) -> {
                helper.setText(R.id.tv0, "區域編號：" + item.getQkbh());
                helper.setText(R.id.tv1, item.getQkmname());
                helper.setText(R.id.tv2, String.valueOf(item.getJiazhi()));
                helper.setText(R.id.tv3, item.getZnhy());
                helper.setText(R.id.tv41, "領養時間：");
                helper.setText(R.id.tv4, item.getLytime());
                helper.setText(R.id.tv51, "打款時間：");
                TextView tv5 = helper.getView(R.id.tv5);
                tv5.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray66));
                tv5.setText(item.getDktime());
                helper.getView(R.id.layout6).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv6, item.getSfcontent());
                helper.setText(R.id.btn1, "0".equals(item.getListstate()) ? "申訴中" : "已釋放");
                helper.getView(R.id.btn2).setVisibility(View.GONE);
            }, (adapter, view, position) -> {

            });
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_adopted_record;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, so the success and error handlers see the page that
        // was asked for; a failed request lowers it again.
        page++;
        // Each type has its own request. A type outside 0 to 2 sends none.
        switch (type) {
            case 0:
                lingyangzhong();
                break;
            case 1:
                yilingyang();
                break;
            case 2:
                lingyangOver();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the success handler replace the list instead of appending to
        // it.
        page = 1;
        // The same type-to-request mapping as onLoadMore is used. Only the value of page differs
        // between the two paths.
        switch (type) {
            case 0:
                lingyangzhong();
                break;
            case 1:
                yilingyang();
                break;
            case 2:
                lingyangOver();
                break;
        }
    }

    private void lingyangzhong() {
        // The request carries the current page. The callback reads page again when it runs, so it
        // depends on page not changing while the request is in flight.
        ApiUtils.lingyangList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The whole response json is parsed into the bean, and its data list becomes the
                // rows.
                AdoptIngBean adoptIngBean = new Gson().fromJson(json, AdoptIngBean.class);
                // Page 1 replaces everything, which also clears rows from an earlier session. Any
                // higher page appends to the rows already shown.
                if (1 == page) {
                    adapter0.setNewData(adoptIngBean.getData());
                } else {
                    adapter0.addData(adoptIngBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the body is read as a result code. A null body counts as empty, so it
                // clears nothing and only the page rollback runs.
                String code = null == response.body() ? "" : response.body();
                if (!TextUtils.isEmpty(code)) {
                    if ("2".equals(code) && 1 == page) {//返回2表示没有数据，清空列表，只针对第一页
                        adapter0.setNewData(new ArrayList<>());
                    }
                }
                // For example, a load-more from page 2 asks for 3. If it fails, page goes back to
                // 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // Both are finished, whether the call succeeded or failed, so whichever indicator
                // started the request stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void yilingyang() {
        // The already-adopted list follows the same page, replace-or-append and rollback rules as
        // lingyangzhong, using adapter1.
        ApiUtils.lingyangedList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                AdoptedBean adoptedBean = new Gson().fromJson(json, AdoptedBean.class);
                if (1 == page) {
                    adapter1.setNewData(adoptedBean.getData());
                } else {
                    adapter1.addData(adoptedBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = null == response.body() ? "" : response.body();
                if (!TextUtils.isEmpty(code)) {
                    if ("2".equals(code) && 1 == page) {//返回2表示没有数据，清空列表，只针对第一页
                        adapter1.setNewData(new ArrayList<>());
                    }
                }
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void lingyangOver() {
        // The ended list follows the same page, replace-or-append and rollback rules, using
        // adapter2.
        ApiUtils.lingyangOver(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                adoptOverBean overBean = new Gson().fromJson(json, adoptOverBean.class);
                if (1 == page) {
                    adapter2.setNewData(overBean.getData());
                } else {
                    adapter2.addData(overBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = null == response.body() ? "" : response.body();
                if (!TextUtils.isEmpty(code)) {
                    if ("2".equals(code) && 1 == page) {//返回2表示没有数据，清空列表，只针对第一页
                        adapter2.setNewData(new ArrayList<>());
                    }
                }
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen started with 1001 triggers a refresh.
        // The refresh goes through onRefresh, which resets page to 1.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {//刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every stored timer is cancelled, including those of rows that are now off screen. Each
        // map value is checked for null before it is cancelled.
        for (CountDownTimer timer : countDownTimerMap.values()) {
            if (null != timer) {
                timer.cancel();
            }
        }
        // Timers are cancelled before the map is dropped, so none keeps ticking into a destroyed
        // view.
        countDownTimerMap = null;
    }
}
