/*
 * Shows one asset's balance and its paged record list, with the asset chosen by the "title" string
 * in the launching intent. init reads that title, and initView maps it to a numeric type sent to
 * the server, sets which header parts and menu actions show, and starts a refresh. Refresh and
 * load more both call recordList with the shared page field. The success callback parses the reply
 * into the bean matching the title, replaces the list on page 1 or appends on later pages, and
 * shows the count. One adapter renders rows of all five bean types.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.CATBean;
import com.peltanix.jyg.mouse.bean.LeiJiShouyiBean;
import com.peltanix.jyg.mouse.bean.RecordBean;
import com.peltanix.jyg.mouse.bean.TuiGuangShouYiBean;
import com.peltanix.jyg.mouse.bean.WIABean;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.lang.reflect.Type;

public class AssetActivity extends BasicActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTop1)
    TextView tvTop1;
    @BindView(R.id.tvTop2)
    TextView tvTop2;
    @BindView(R.id.layout1)
    ConstraintLayout layout1;
    @BindView(R.id.btnTopUp)
    Button btnTopUp;
    @BindView(R.id.layout2)
    ConstraintLayout layout2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Server code for the asset, 1 to 5 by title; stays 0 if the title matches no case.
     */
    private int type;
    /**
     * Page last requested; set to 1 by each refresh, raised by load more and lowered again on
     * failure.
     */
    private int page;
    /**
     * Chooses both the type and the bean class used to parse replies, so the strings here and in
     * recordList must match.
     */
    private String title;
    private BaseQuickAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_asset;
    }


    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        // With no extras title stays null and the switch in initView throws NullPointerException;
        // with extras but no "title" key it is the empty string.
        if (null != extras){
            title = extras.getString("title","");
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        setSupportActionBar(toolBar);
        // The navigation button closes the screen without setting a result.
        toolBar.setNavigationOnClickListener(view -> finish());
        initAdapter();
        // An unknown title leaves type at 0 and matches no case in onSuccess, so the list is never
        // filled.
        switch (title){
            case "WIA幣":
                // WIA幣 and CAT幣 hide tvTop1 and layout2 and set no menu action.
                tvTop1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                type = 1;
                break;
            case "CAT幣":
                tvTop1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                type = 2;
                break;
            case "微分":
                type = 3;
                tvMenu.setText("轉出");
                tvTop2.setVisibility(View.VISIBLE);
                tvMenu.setOnClickListener(view -> startActivity(WeiFenRollOutActivity.class, false));
                // Only this case leaves layout2 visible and sets a top-up handler; request code
                // 101 is what onActivityResult checks.
                btnTopUp.setOnClickListener(view -> startActivityForResult(WeiFenTopUpActivity.class,101));
                break;
            case "累計收益":
                // The earnings cases show tvTop2 and hide layout2; only 推廣收益 gets a menu action,
                // leading to SellActivity.
                type = 4;
                tvTop2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                break;
            case "推廣收益":
                type = 5;
                tvTop2.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                tvMenu.setText("出售");
                tvMenu.setOnClickListener(view -> startActivity(SellActivity.class, false));
                break;
        }
        // Pages load only when the user pulls up, not when the list end scrolls into view;
        // autoRefresh then triggers onRefresh for the first page.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // One row layout serves every asset; the binder checks each item's runtime class, since
        // the list holds a different bean's ListBean per title.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_asset, new LinearLayoutManager(mContext)
                , (helper, item) -> {
                    // All five branches fill the same three views from the same getters; an item
                    // of any other class leaves the row untouched.
                    if (item instanceof WIABean.DataBean.ListBean){
                        WIABean.DataBean.ListBean listBean = (WIABean.DataBean.ListBean) item;
                        helper.setText(R.id.tvMoney,String.valueOf(listBean.getSliang()));
                        helper.setText(R.id.tvTime,listBean.getCztime());
                        helper.setText(R.id.tvContent,listBean.getTyeps());
                    }else if (item instanceof CATBean.DataBean.ListBean){
                        CATBean.DataBean.ListBean listBean = (CATBean.DataBean.ListBean) item;
                        helper.setText(R.id.tvMoney,String.valueOf(listBean.getSliang()));
                        helper.setText(R.id.tvTime,listBean.getCztime());
                        helper.setText(R.id.tvContent,listBean.getTyeps());
                    }else if (item instanceof RecordBean.DataBean.ListBean){
                        RecordBean.DataBean.ListBean listBean = (RecordBean.DataBean.ListBean) item;
                        helper.setText(R.id.tvMoney,String.valueOf(listBean.getSliang()));
                        helper.setText(R.id.tvTime,listBean.getCztime());
                        helper.setText(R.id.tvContent,listBean.getTyeps());
                    }else if (item instanceof LeiJiShouyiBean.DataBean.ListBean){
                        LeiJiShouyiBean.DataBean.ListBean listBean = (LeiJiShouyiBean.DataBean.ListBean) item;
                        helper.setText(R.id.tvMoney,String.valueOf(listBean.getSliang()));
                        helper.setText(R.id.tvTime,listBean.getCztime());
                        helper.setText(R.id.tvContent,listBean.getTyeps());
                    }else if (item instanceof TuiGuangShouYiBean.DataBean.ListBean){
                        TuiGuangShouYiBean.DataBean.ListBean listBean = (TuiGuangShouYiBean.DataBean.ListBean) item;
                        helper.setText(R.id.tvMoney,String.valueOf(listBean.getSliang()));
                        helper.setText(R.id.tvTime,listBean.getCztime());
                        helper.setText(R.id.tvContent,listBean.getTyeps());
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the top-up screen, started with 101, reloads from page 1.
        if (RESULT_OK == resultCode){
            switch (requestCode){
                case 101:
                    refreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list rather than append to it.
        page = 1;
        recordList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request: after a refresh page is 1, so the first pull-up
        // asks for page 2. A failed request lowers it again.
        page++;
        recordList();
    }

    private void recordList() {
        // type is sent as text; page is read again inside the callbacks, so they see its value
        // when the reply arrives.
        ApiUtils.recordList(String.valueOf(type), page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // Branches on title, not type, to pick the bean class; the full json is parsed
                // rather than data, since each bean reaches its list and count through getData().
                switch (title){
                    case "WIA幣":
                        WIABean bean = fromToJson(json.trim(), WIABean.class);
                        // Page 1 replaces the rows, for example after a refresh; page 2 and later
                        // append to them.
                        if (page == 1){
                            adapter.setNewData(bean.getData().getList());
                        }else {
                            adapter.addData(bean.getData().getList());
                        }
                        tvTop2.setText(bean.getData().getCount());
                        break;
                    case "CAT幣":
                        CATBean catBean = fromToJson(json.trim(), CATBean.class);
                        if (page == 1){
                            adapter.setNewData(catBean.getData().getList());
                        }else {
                            adapter.addData(catBean.getData().getList());
                        }
                        tvTop2.setText(catBean.getData().getCount());
                        break;
                    case "微分":
                        RecordBean weiFenBean = fromToJson(json.trim(), RecordBean.class);
                        if (page == 1){
                            adapter.setNewData(weiFenBean.getData().getList());
                        }else {
                            adapter.addData(weiFenBean.getData().getList());
                        }
                        tvTop2.setText(String.valueOf(weiFenBean.getData().getCount()));
                        break;
                    case "累計收益":
                        LeiJiShouyiBean leiJiShouyiBean = fromToJson(json.trim(), LeiJiShouyiBean.class);
                        if (page == 1){
                            adapter.setNewData(leiJiShouyiBean.getData().getList());
                        }else {
                            adapter.addData(leiJiShouyiBean.getData().getList());
                        }
                        tvTop2.setText(String.valueOf(leiJiShouyiBean.getData().getCount()));
                        break;
                    case "推廣收益":
                        TuiGuangShouYiBean tuiGuangShouYiBean = fromToJson(json.trim(), TuiGuangShouYiBean.class);
                        if (page == 1){
                            adapter.setNewData(tuiGuangShouYiBean.getData().getList());
                        }else {
                            adapter.addData(tuiGuangShouYiBean.getData().getList());
                        }
                        tvTop2.setText(String.valueOf(tuiGuangShouYiBean.getData().getCount()));
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) page--;//加载更多失败，下次仍请求这一页
            }

            @Override
            public void onFinish() {
                // The same callback ends both a refresh and a load more, so both indicators are
                // stopped whether the request succeeded or failed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //json转成Object的方法
    public <T> T fromToJson(String json, Type type) {
        // Gson selects the class from type while T is inferred from the assignment, so a mismatch
        // fails with ClassCastException at the caller; a new Gson is built on each call.
        return new Gson().fromJson(json, type);
    }
}
