/*
 * Shows the user's saved payout accounts in a pull-to-refresh list and lets each one be switched
 * on or off. initView wires the toolbar, builds the list adapter and then calls autoRefresh, which
 * reaches onRefresh and so getBankCardList; that request fills the adapter and closes the refresh
 * header. Toggling an item calls checkedBankCard, and its success reloads the whole list. Coming
 * back from the add screen with RESULT_OK under request code 1001 also reloads the list. The
 * adapter field is shared by all these paths and has to exist before the first load result
 * arrives.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.BankCardListBean;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

public class BankCardActivity extends BasicActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set once in initAdapter; getBankCardList replaces its whole data set on each load.
     */
    private BaseQuickAdapter<BankCardListBean.DataBean,BaseViewHolder> adapter;
    @Override
    protected void initView() {
        tvTitle.setText("我的銀行卡");
        tvMenu.setText("添加");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        tvMenu.setOnClickListener(view -> startActivityForResult(BankCardAddActivity.class,1001));
        initAdapter();
        // Auto load-more is off and onLoadMore only closes the footer, so the list is one page
        // fetched by refresh.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Must come after initAdapter and the listener setup, because the auto refresh reaches
        // onRefresh, whose result is written into adapter.
        refreshLayout.autoRefresh();
    }

    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView,R.layout.item_bankcard,new LinearLayoutManager(mContext),(viewHolder, dataBean) -> {
            // A types value of "0" selects the first icon and label, and any other value selects
            // the second. A states value of "0" shows the button in grey with the first text, and
            // anything else shows it in yellow with the second.
            GlideUtils.setBackgroud(viewHolder.getView(R.id.ivPayType),"0".equals(dataBean.getTypes()) ? R.mipmap.icon_zfb_pay : R.mipmap.icon_wx_pay);
            viewHolder.setText(R.id.tvNickName,dataBean.getRenames());
            viewHolder.setText(R.id.tvBankCord,dataBean.getZhanghao());
            viewHolder.setText(R.id.tvPayType,"0".equals(dataBean.getTypes()) ? "支付寶" : "微信");
            Button btnOff = viewHolder.getView(R.id.btnOff);
            btnOff.setText("0".equals(dataBean.getStates()) ? "打開" : "關閉");
            btnOff.setBackgroundResource("0".equals(dataBean.getStates()) ? R.drawable.shape_circle_solid_colorgraycc_dp5 : R.drawable.shape_circle_solid_yellow_dp5);
            btnOff.setOnClickListener(view -> {
                // The adapter position is read at click time, so it matches the list as it is
                // shown then, not as it was at bind time.
                checkedBankCard(dataBean.getId(),viewHolder.getAdapterPosition());
            });
        });
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Closes the load-more footer at once, as there are no further pages to fetch.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBankCardList();
    }

    private void getBankCardList(){
        ApiUtils.bankCardList(new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // The whole response body is parsed into the bean, not the separate data argument.
                BankCardListBean cardListBean = new Gson().fromJson(json,BankCardListBean.class);
                adapter.setNewData(cardListBean.getData());
            }

            @Override
            public void onFinish() {
                // Closes both the header and the footer once the request ends, whichever way it
                // went.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
    private  void checkedBankCard(int id,int position){
        ApiUtils.checkedBankCard(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows a loading indicator while the toggle request runs; onFinish hides it
                // again.
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // Rather than patching the one item, the whole list is fetched again so the button
                // shows the server's state.
                getBankCardList();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when tvMenu opens the add screen. A cancelled add
        // returns another result code and leaves the list as it is.
        if (Activity.RESULT_OK == resultCode && requestCode == 1001) {
            getBankCardList();
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card;
    }
}
