/*
 * Shows the details of one record as label and value rows, plus a photo. init reads "type" and
 * "id" from the intent extras. initView sets up the photo tap and the adapter, then loads the
 * details: type 1 goes through zrzDetails, type 2 through zrwcDetails, and any other type loads
 * nothing. The adapter's items are the labels, while list holds the values at matching positions;
 * each row pairs the two by adapter position. The number of values added in each path therefore
 * has to match the number of labels shown.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.ZrwcDetailBean;
import com.peltanix.jyg.mouse.bean.ZrzDetailsBean;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc:區塊詳情
 * */
public class TransferDetailsActivity extends BasicActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    /**
     * data10 has 7 labels and data11 and data2 have 8 each. Each success path adds exactly as many
     * values, in the same order, as the label array it shows.
     */
    private String[] data10 = {"區塊編號：", "區塊貓：", "價值：", "領養人：", "領養人手機號：", "領養時間：", "狀態："};
    private String[] data11 = {"區塊編號：", "區塊貓：", "價值：", "領養人：", "領養人手機號：", "領養時間：", "付款時間：", "狀態："};
    private String[] data2 = {"區塊編號：", "區塊貓：", "價值：", "領養人：", "領養人手機號：", "領養時間：", "付款時間：", "確認收款時間："};
    /**
     * Holds the values in the same positions as the adapter's labels. It is only ever appended to,
     * so each request is expected to run once.
     */
    private List<String> list;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * If there are no extras, both stay 0 and initView starts no request.
     */
    private int type, id;
    private String img;

    @Override
    protected int getLayout() {
        return R.layout.activity_transfer_details;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            id = bundle.getInt("id");
        }
    }

    @Override
    protected void initView() {

        tvTitle.setText("區塊詳情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> finish());
        ivPhoto.setOnClickListener(v -> {
            // img is still null until a details request succeeds, so a tap before then only shows
            // a toast.
            if (img == null) {
                toastShort("等待图片加载！！");
            } else {
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_bigimage, true,
                        (holder, dialog) -> {

                            ImageView ivPhoto = holder.getView(R.id.ivPhoto);
                            GlideUtils.setBackgroud(ivPhoto, img);
                            ivPhoto.setOnClickListener(v1 -> dialog.dismiss());
                        });
            }
        });

        initAdapter();

        if (1 == type) {
            zrzDetails();
        } else if (2 == type) {
            zrwcDetails();
        }

    }

    private void initAdapter() {
        list = new ArrayList<>();
        // A type-1 screen starts with no rows, because its labels depend on the status in the
        // response. Any other type starts with the data2 labels right away.
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView, R.layout.item_adopted_details,
                new LinearLayoutManager(mContext), 1 == type ? new ArrayList<>() : Arrays.asList(data2),
                (holder, item) -> {
                    holder.setText(R.id.tv1f, item);
                    // If there is no value at this position yet, the row shows "". For example,
                    // the eight data2 labels show empty values until zrwcDetails fills list.
                    holder.setText(R.id.tv1, list != null && list.size() > holder.getAdapterPosition() ? list.get(holder.getAdapterPosition()) : "");
                }, (adapter, view, position) -> {

                }, new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        return null;
                    }
                });
    }

    private void zrwcDetails() {

        ApiUtils.zrwcDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                ZrwcDetailBean bean = new Gson().fromJson(json, ZrwcDetailBean.class);

                // These eight values follow the data2 label order.
                list.add(bean.getData().getWybh());
                list.add(bean.getData().getNickname());
                list.add(bean.getData().getCwdqjz());
                list.add(bean.getData().getLyr());
                list.add(bean.getData().getLyrphone());
                list.add(bean.getData().getQianggoutime());
                list.add(bean.getData().getDktime());
                list.add(bean.getData().getQrtime());
                GlideUtils.setBackgroud(ivPhoto, bean.getData().getZzpzpic());
                img = bean.getData().getZzpzpic();

                // The adapter already holds the data2 labels, so it only needs to rebind to pick
                // up the new values.
                adapter.notifyDataSetChanged();
                tv1.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void zrzDetails() {

        ApiUtils.zrzDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                ZrzDetailsBean bean = new Gson().fromJson(json, ZrzDetailsBean.class);
                // The first six values match the first six labels of both data10 and data11.
                list.add(bean.getData().getWybh());
                list.add(bean.getData().getNickname());
                list.add(String.valueOf(bean.getData().getCwdqjz()));
                list.add(bean.getData().getLyr());
                list.add(bean.getData().getLyrphone());
                list.add(bean.getData().getQianggoutime());

                // A status of "0" gives 7 values with the data10 labels (7 labels). Any other
                // status adds the payment time and a status text, giving 8 values with the data11
                // labels (8 labels).
                if ("0".equals(bean.getData().getDdstats())) {
                    list.add("待打款");
                    // Setting the labels after list is filled makes the rebind read the finished
                    // values.
                    adapter.setNewData(Arrays.asList(data10));
                } else {
                    list.add(bean.getData().getDktime());
                    list.add("區塊寫入中");
                    GlideUtils.setBackgroud(ivPhoto, bean.getData().getZzpzpic());
                    adapter.setNewData(Arrays.asList(data11));
                    tv1.setVisibility(View.VISIBLE);
                    ivPhoto.setVisibility(View.VISIBLE);
                }

                // img is set in both branches, even when the photo stays hidden.
                img = bean.getData().getZzpzpic();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
