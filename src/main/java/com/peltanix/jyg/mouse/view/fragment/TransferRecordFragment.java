/*
 * Shows one of four transfer-record lists, picked by the "type" argument, in a pull-to-refresh
 * list that loads pages on demand. The first refresh waits until the fragment is both visible and
 * has its views set up, and whichever of those happens last starts it. Refresh, load-more, a
 * confirmed trade and a returned appeal all call getDataList(), which sends the request for the
 * current type and page. Each response fills or extends the adapter. Rows may start countdown
 * timers, kept per view holder in countDownTimerMap and cancelled on rebind and in onDestroy().
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.bean.ToBeTransferBean;
import com.peltanix.jyg.mouse.bean.TransferCancelBean;
import com.peltanix.jyg.mouse.bean.TransferedBean;
import com.peltanix.jyg.mouse.bean.TransferingBean;
import com.peltanix.jyg.mouse.utils.DateTimeUtil;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.activity.ShenSuActivity;
import com.peltanix.jyg.mouse.view.activity.TransferDetailsActivity;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 交易记录 — 待转让，转让中，已转让，转让取消
 */
public class TransferRecordFragment extends BasicFragment implements OnRefreshLoadMoreListener {

    /**
     * Current page, starting at 1. Refresh, a successful confirmation and a returned appeal reset
     * it to 1, and load-more raises it by one.
     */
    private int page;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw adapter, because it holds whichever of the four bean types the current list returns.
     */
    private BaseQuickAdapter adapter;
    /**
     * List selector: 0 awaiting transfer, 1 transferring, 2 transferred, 3 cancelled. It comes
     * from the arguments in onAttach().
     */
    private int type;
    /**
     * Entries are only added or overwritten while the fragment lives. A timer stays in the map
     * after it is cancelled until the holder gets a new one.
     */
    private Map<BaseViewHolder, CountDownTimer> countDownTimerMap; // 列表倒计时，按条目视图存放
    /**
     * Set once the first automatic refresh has been started, so showing the fragment again does
     * not reload it.
     */
    private boolean isLoadOver = false;
    private boolean isVisiable = false;
    /**
     * Set at the end of initView(); refreshLayout is only used from setUserVisibleHint() after
     * that.
     */
    private boolean isInitView = false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_transfer_record;
    }

    public static TransferRecordFragment newInstance() {
        return new TransferRecordFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // newInstance() sets no arguments, so a fragment made by it reads type 0 unless arguments
        // are supplied some other way before attach.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisiable = isVisibleToUser;
        // The visibility hint can arrive before the views are bound. In that case only isVisiable
        // is recorded, and initView() starts the refresh later.
        if (!isLoadOver && isInitView) {
            if (isVisiable) {
                // autoRefresh() runs the refresh animation and calls onRefresh(), which sets page
                // 1 and loads.
                refreshLayout.autoRefresh();
                isLoadOver = true;
            }
        }
    }

    @Override
    public void initView() {
        // Created before the adapter so the bind callback always finds a map.
        countDownTimerMap = new HashMap<>();
        initAdapter();
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // list end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Covers the case where the fragment became visible before its views existed. Otherwise
        // the refresh waits for setUserVisibleHint(true).
        if (isVisiable && !isLoadOver) {
            refreshLayout.autoRefresh();
            isLoadOver = true;
        }
        isInitView = true;
    }

    private void initAdapter() {
        // The bind lambda fills one row from its bean, and the click lambda opens details.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView,
                R.layout.item_transferrecord,
                new LinearLayoutManager(mContext),
                (helper, item) -> {
                    // Timers are stored by row view holder. A holder bound again, at this or
                    // another position, first stops the timer it ran, so a rebound row never has
                    // a stale countdown writing into its views.
                    CountDownTimer countDownTimer = countDownTimerMap.get(helper);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Each fragment fills the adapter from just one list method, so every row
                    // takes the same branch. Labels set in one branch are never overwritten by
                    // another.
                    if (item instanceof ToBeTransferBean.DataBean) {
                        ToBeTransferBean.DataBean bean = (ToBeTransferBean.DataBean) item;
                        helper.setText(R.id.tvBh, "區塊編號：" + bean.getQkbh());
                        helper.setText(R.id.tv1, bean.getQkmname());
                        helper.setText(R.id.tv2, bean.getJiazhi());
                        helper.setText(R.id.tv3f, "等級名稱：");
                        helper.setText(R.id.tv3, bean.getRankname());
                        TextView tv4 = helper.getView(R.id.tv4);
                        tv4.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
                        TextView tv5 = helper.getView(R.id.tv5);
                        tv5.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
                        helper.setText(R.id.tv4f, "領養時間：");
                        tv4.setText(bean.getLystarttime());
                        helper.setText(R.id.tv5f, "結束時間：");
                        tv5.setText(bean.getLysendtime());
                        helper.getView(R.id.layout6).setVisibility(View.GONE);
                        helper.getView(R.id.layout7).setVisibility(View.GONE);
                        // Status "0" shows 待領養 and "2" shows 領養中. Any other value, including null,
                        // shows 待分化.
                        helper.setText(R.id.btn1, "0".equals(bean.getStatetyps()) ? "待領養" : "2".equals(bean.getStatetyps()) ? "領養中" : "待分化");
                        helper.getView(R.id.ivFenhua).setVisibility("3".endsWith(bean.getStatetyps()) ? View.VISIBLE : View.GONE);
                    } else if (item instanceof TransferingBean.DataBean) {
                        TransferingBean.DataBean bean = (TransferingBean.DataBean) item;
                        helper.setText(R.id.tvBh, "區塊編號：" + bean.getQkbh());
                        helper.setText(R.id.tv1, bean.getQkmname());
                        helper.setText(R.id.tv2, bean.getJiazhi());
                        helper.setText(R.id.tv3, bean.getZnhy());
                        // Status "0" is awaiting payment: a countdown in layout5, with the confirm
                        // and appeal row hidden. Any other status shows the payment time and the
                        // two action buttons.
                        if ("0".equals(bean.getDdstats())) {
                            helper.setText(R.id.tv4f, "轉讓時間：");
                            helper.setText(R.id.tv4, bean.getZrtimes());
                            helper.setText(R.id.tv5f, "剩余付款時間：");
                            if (bean.getLasttime() > 0) {
                                // Remaining seconds are turned into milliseconds for a 1-second
                                // tick. For example, getLasttime() 90 gives a 90000 ms timer, and
                                // each tick passes the seconds left to DateTimeUtil.countDown().
                                CountDownTimer timer = TimerUtils.countDown(bean.getLasttime() * 1000L, 1000, new TimerUtils.CountDownTimerListener() {
                                    @Override
                                    public void onTick(long secondsUntilFinished) {
                                        helper.setText(R.id.tv5, DateTimeUtil.countDown(secondsUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                                // Registering the timer lets the next bind of this holder, and
                                // onDestroy(), cancel it.
                                countDownTimerMap.put(helper, timer);
                            } else {
                                // With no time left, no timer is created and a fixed zero text is
                                // shown instead.
                                helper.setText(R.id.tv5, "0小時0分0秒");
                            }
                            helper.getView(R.id.layout5).setVisibility(View.VISIBLE);
                            helper.getView(R.id.layout6).setVisibility(View.GONE);
                            helper.getView(R.id.layout7).setVisibility(View.GONE);
                            helper.setText(R.id.btn1, "待付款");
                        } else {
                            helper.setText(R.id.tv4f, "打款時間：");
                            helper.setText(R.id.tv4, bean.getDktime());
                            helper.setText(R.id.tv6f, "轉讓時間：");
                            helper.setText(R.id.tv6, bean.getZrtimes());
                            helper.getView(R.id.layout5).setVisibility(View.GONE);
                            helper.getView(R.id.layout6).setVisibility(View.VISIBLE);
                            helper.getView(R.id.layout7).setVisibility(View.VISIBLE);
                            helper.setText(R.id.btn1, "區塊寫入中");
                            // Confirming posts this row's id and then reloads the list from
                            // page 1.
                            helper.getView(R.id.btn2).setOnClickListener(v -> dzrQueren(bean.getId()));
                            // The appeal screen gets the row id and block number and is started
                            // for result code 101, which onActivityResult() waits for to reload.
                            helper.getView(R.id.btn3).setOnClickListener(v -> {
                                Intent intent = new Intent(mContext, ShenSuActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", bean.getId());
                                bundle.putString("bh", bean.getQkbh());
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 101);
                            });
                        }
                    } else if (item instanceof TransferedBean.DataBean) {
                        TransferedBean.DataBean bean = (TransferedBean.DataBean) item;
                        helper.setText(R.id.tvBh, "區塊編號：" + bean.getQkbh());
                        helper.setText(R.id.tv1, bean.getQkmname());
                        helper.setText(R.id.tv2, bean.getJiazhi());
                        helper.setText(R.id.tv3, bean.getZnhy());
                        helper.setText(R.id.tv4f, "轉讓時間：");
                        helper.setText(R.id.tv4, bean.getZrtimes());
                        helper.setText(R.id.tv5f, "打款時間：");
                        helper.setText(R.id.tv5, bean.getDktime());
                        helper.setText(R.id.tv6f, "收款時間：");
                        helper.setText(R.id.tv6, bean.getQrtime());
                        helper.getView(R.id.layout6).setVisibility(View.VISIBLE);
                        helper.getView(R.id.layout7).setVisibility(View.GONE);
                        helper.setText(R.id.btn1, "已完成");
                    } else if (item instanceof TransferCancelBean.DataBean) {
                        TransferCancelBean.DataBean bean = (TransferCancelBean.DataBean) item;
                        helper.setText(R.id.tvBh, "區塊編號：" + bean.getQkbh());
                        helper.setText(R.id.tv1, bean.getQkmname());
                        helper.setText(R.id.tv2, bean.getJiazhi());
                        helper.setText(R.id.tv3f, "領養時間：");
                        helper.setText(R.id.tv3, bean.getLytime());
                        helper.setText(R.id.tv4f, "打款時間：");
                        helper.setText(R.id.tv4, bean.getDktime());
                        helper.setText(R.id.tv5f, "確認剩余時間：");
                        TextView tv5 = helper.getView(R.id.tv5);
                        // When getLastqrtime() is 0 or less, the zero text is shown and no timer
                        // is stored.
                        if (bean.getLastqrtime() > 0) {
                            // The same per-holder timer as the pending-payment one, here driven
                            // by getLastqrtime() seconds.
                            CountDownTimer timer = TimerUtils.countDown(bean.getLastqrtime() * 1000L, 1000, new TimerUtils.CountDownTimerListener() {
                                @Override
                                public void onTick(long secondsUntilFinished) {
                                    tv5.setText(DateTimeUtil.countDown(secondsUntilFinished));
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                            countDownTimerMap.put(helper, timer);
                        } else {
                            tv5.setText("0小時0分0秒");
                        }
                        helper.setText(R.id.tv6f, "申訴原因：");
                        helper.setText(R.id.tv6, bean.getSfcontent());
                        helper.getView(R.id.layout6).setVisibility(View.VISIBLE);
                        helper.getView(R.id.layout7).setVisibility(View.GONE);
                        // Status "0" shows 申訴中 on a yellow background. Any other value shows 已釋放
                        // on a grey one.
                        helper.setText(R.id.btn1, "0".equals(bean.getListstate()) ? "申訴中" : "已釋放");
                        helper.getView(R.id.btn1).setBackgroundResource("0".equals(bean.getListstate()) ? R.drawable.shape_circle_solid_yellow_dp5 : R.drawable.shape_circle_solid_colorgraycc_dp5);
                    }
                },
                (adapter, view, position) -> {
                    // Only the transferring and transferred lists open a detail screen. Clicks in
                    // the other two lists do nothing.
                    if (1 == type || 2 == type) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        // this.adapter is the field, because the lambda's own parameter named
                        // adapter hides it.
                        Object item = this.adapter.getData().get(position);
                        if (item instanceof TransferingBean.DataBean) {
                            TransferingBean.DataBean bean = (TransferingBean.DataBean) item;
                            // If a row were of neither bean type, the detail screen would get only
                            // the type and no id.
                            bundle.putInt("id", bean.getId());
                        } else if (item instanceof TransferedBean.DataBean) {
                            TransferedBean.DataBean bean = (TransferedBean.DataBean) item;
                            bundle.putInt("id", bean.getId());
                        }
                        startActivity(TransferDetailsActivity.class, bundle);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request is sent, and lowered again if it fails.
        page++;
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so its success replaces the list rather than
        // appending.
        page = 1;
        getDataList();
    }

    private void getDataList() {
        // A type outside 0–3 sends no request.
        switch (type) {
            case 0:
                dzzList();
                break;
            case 1:
                zrzList();
                break;
            case 2:
                zrOverList();
                break;
            case 3:
                zrCancelList();
                break;
        }
    }

    /**
     * 待转让
     */
    private void dzzList() {
        // The four list methods share one pattern and differ only in endpoint and bean class. Page
        // 1 replaces the data, and later pages are appended.
        ApiUtils.dzrList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The whole response JSON is parsed, not the separate data string the callback
                // also receives.
                ToBeTransferBean bean = new Gson().fromJson(json, ToBeTransferBean.class);
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A null body becomes "", which never matches the "2" check below.
                String code = response.body() == null ? "" : response.body();
                // A body of exactly "2" on page 1 clears the list, so a refresh with no records
                // shows an empty list. A "2" on a later page leaves the rows that are already
                // loaded.
                if (!TextUtils.isEmpty(code) && "2".equals(code) && page == 1) {
                    adapter.setNewData(new ArrayList<>());
                }
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // Both finish calls run because one callback serves both refresh and load-more,
                // and finishing the one not running has no visible effect.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 转让中
     */
    private void zrzList() {
        // Same flow as dzzList(), parsing TransferingBean from the transferring endpoint.
        ApiUtils.zrzList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                TransferingBean bean = new Gson().fromJson(json, TransferingBean.class);
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = response.body() == null ? "" : response.body();
                if (!TextUtils.isEmpty(code) && "2".equals(code) && page == 1) {
                    adapter.setNewData(new ArrayList<>());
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

    /**
     * 转让完成
     */
    private void zrOverList() {
        // Same flow as dzzList(), parsing TransferedBean from the transferred endpoint.
        ApiUtils.zrOverList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                TransferedBean bean = new Gson().fromJson(json, TransferedBean.class);
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = response.body() == null ? "" : response.body();
                if (!TextUtils.isEmpty(code) && "2".equals(code) && page == 1) {
                    adapter.setNewData(new ArrayList<>());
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

    /**
     * 转让取消
     */
    private void zrCancelList() {
        // Same flow as dzzList(), parsing TransferCancelBean from the cancelled endpoint.
        ApiUtils.zrCancelList(page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                TransferCancelBean bean = new Gson().fromJson(json, TransferCancelBean.class);
                if (page == 1) {
                    adapter.setNewData(bean.getData());
                } else {
                    adapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String code = response.body() == null ? "" : response.body();
                if (!TextUtils.isEmpty(code) && "2".equals(code) && page == 1) {
                    adapter.setNewData(new ArrayList<>());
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

    /**
     * 确认区块交易
     *
     * @param id 转让中列表条目的id
     */
    private void dzrQueren(int id) {
        // Sends the confirmation for one transferring row. The loading indicator covers the
        // request from start to finish, whatever its result.
        ApiUtils.dzrQueren(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The list is refetched from page 1 so the confirmed row moves out of this state.
                page = 1;
                // Reloads through getDataList(), so the current type picks the endpoint. The
                // finishRefresh calls of that request are harmless while no refresh animation is
                // running.
                getDataList();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an appeal screen opened from this fragment with code 101 and returning RESULT_OK
        // reloads from page 1. Cancelled or other results leave the list as it is.
        if (Activity.RESULT_OK == resultCode && 101 == requestCode) {
            page = 1;
            getDataList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every countdown still running, so no tick writes into views after the fragment is
        // gone.
        for (CountDownTimer countDownTimer : countDownTimerMap.values()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // Dropping the map releases the view holders and timers it held.
        countDownTimerMap = null;
    }
}
