/*
 * Shows a read-only detail page for one block. The type extra decides which of two endpoints it
 * loads from, and the page fills a label/value list, a list of accounts and a payment proof image.
 * init() reads id, type and qukuaitype. initView() removes the payment-time label when qukuaitype
 * is not "1", builds both adapters and then starts the request. The label adapter takes its values
 * from the shared list field, which each success callback rebuilds in label order before calling
 * notifyDataSetChanged. The img field holds the proof image path once it has loaded and controls
 * the full-size preview.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.AdoptedDetailsBean;
import com.peltanix.jyg.mouse.bean.AdoptiingDetailsBean;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;
import com.peltanix.jyg.mouse.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdoptedDetailsActivity extends BasicActivity {

    /**
     * Label rows: the items are the label strings, and each row's value is read from list at the
     * same position.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter1;
    /**
     * Left as a raw type because it receives one of two different ShzhsBean classes, depending on
     * which endpoint answered; the item binder checks each item's class.
     */
    private BaseQuickAdapter adapter2;

    /**
     * A type of 0 selects getDetails0 and the data1 labels; any other value selects getDetails1
     * and data2.
     */
    private int id, type;
    /**
     * Only "1" keeps the payment time row; any other value, including null, removes it from data1
     * and from the type 0 value list.
     */
    private String qukuaitype;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMenu)
    TextView tvMenu;

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tvFkpz)
    TextView tvFkpz;
    @BindView(R.id.ivPic)
    ImageView ivPic;

    @BindView(R.id.recyclerView1)
    MyRecyclerView recyclerView1;

    @BindView(R.id.layout7)
    LinearLayout layout7;


    @BindView(R.id.recyclerView2)
    MyRecyclerView recyclerView2;

    /**
     * Labels for type 0; initView may replace this array with an 11-entry copy that lacks index 5.
     */
    private String[] data1 = {
            "區塊編號：", "金鼠抱福：", "區塊金額：",
            "智能合約：", "轉讓時間：", "付款時間：",
            "轉讓方：", "轉讓方聯系電話：", "領養方：",
            "領養方聯系電話：", "區塊狀態：", "收益狀態："
    };
    /**
     * Labels for the other types, differing from data1 only at index 2; this array is never
     * trimmed, so it always has 12 rows, matching the 12 values built in getDetails1.
     */
    private String[] data2 = {
            "區塊編號：", "金鼠抱福：", "價值：",
            "智能合約：", "轉讓時間：", "付款時間：",
            "轉讓方：", "轉讓方聯系電話：", "領養方：",
            "領養方聯系電話：", "區塊狀態：", "收益狀態："
    };

    /**
     * Values shown beside the labels, matched by index; null until a response arrives, so until
     * then every row shows an empty value.
     */
    private List<String> list;

    /**
     * Proof image path from the response; it stays null until loaded, and the preview click checks
     * for that.
     */
    private String img;


    @Override
    protected void init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id");
            // A missing type reads as 0 and takes the getDetails0 path.
            type = extras.getInt("type");
            qukuaitype = extras.getString("qukuaitype");
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("區塊詳情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> AdoptedDetailsActivity.this.finish());

        tvFkpz.setText("付款凭证");

        //去掉付款时间一行
        if (!"1".equals(qukuaitype)) {
            // With 12 labels the copy has 11: indices 0 to 4 keep their place, index 5 (payment
            // time) is skipped, and indices 6 to 11 move down to 5 to 10.
            String[] target = new String[data1.length - 1];
            for (int i = 0; i < data1.length; i++) {
                if (i < 5) {
                    target[i] = data1[i];
                } else if (i > 5) {
                    target[i - 1] = data1[i];
                }
            }
            // Has to happen before initAdapter(), which wraps data1 as the list the rows display.
            data1 = target;
        }


        ivPic.setOnClickListener(v -> {
            // A tap before the response arrives only shows a toast.
            if (img == null) {
                toastShort("等待图片加载！！");
                return;
            }
            DialogUtils.showDialog(AdoptedDetailsActivity.this.getSupportFragmentManager(), R.layout.dialog_bigimage, true, (viewHolder, baseDialog) -> {
                ImageView ivPhoto = viewHolder.getView(R.id.ivPhoto);
                GlideUtils.setBackgroud(ivPhoto, img);
                ivPhoto.setOnClickListener(v1 -> {
                    baseDialog.dismiss();
                });
            });
        });

        // The adapters are built before the request starts, so the callbacks can call setNewData
        // and notifyDataSetChanged on them.
        initAdapter();
        if (type == 0) {
            getDetails0();
        } else {
            getDetails1();
        }
    }

    private void initAdapter() {
        // Arrays.asList wraps whichever array is current at this point, so the trimming above must
        // already be done.
        adapter1 = AdapterInit.initRecyclerAdapterT(recyclerView1, R.layout.item_adopted_details, new LinearLayoutManager(mContext), Arrays.asList(type == 0 ? data1 : data2), (holder, s) -> {
            holder.setText(R.id.tv1f, s);
            // An empty string covers both the time before loading and a value list shorter than
            // the labels.
            holder.setText(R.id.tv1, list == null || list.size() <= holder.getAdapterPosition() ? "" : list.get(holder.getAdapterPosition()));
        }, (adapter, view, position) -> {
        }, new UniversalItemDecoration() {
            @Override
            public UniversalItemDecoration.Decoration getItemOffsets(int position) {
                return null;
            }
        });

        adapter2 = AdapterInit.initRecyclerAdapterT(recyclerView2,
                R.layout.item_adoptedpay,
                new LinearLayoutManager(mContext),
                (holder, object) -> {
                    // Items from getDetails0 show name, account, payment label and a tappable code
                    // image; items from getDetails1 show the same text but hide the image; an item
                    // of any other class leaves the row as inflated.
                    if (object instanceof AdoptiingDetailsBean.DataBean.ShzhsBean) {
                        AdoptiingDetailsBean.DataBean.ShzhsBean zrfskBean = (AdoptiingDetailsBean.DataBean.ShzhsBean) object;
                        holder.setText(R.id.tvNickName, zrfskBean.getRenames());//姓名
                        holder.setText(R.id.tvBankCord, zrfskBean.getZhanghao());//账号
                        holder.setText(R.id.tvPayType, "0".equals(zrfskBean.getTypes()) ? "支付寶" : "微信");//支付方式
                        ImageView ivQrCode = holder.getView(R.id.ivQrCode);
                        GlideUtils.setBackgroud(ivQrCode, zrfskBean.getSkewm());
                        ivQrCode.setOnClickListener(v -> {
                            DialogUtils.showDialog(AdoptedDetailsActivity.this.getSupportFragmentManager(), R.layout.dialog_bigimage, true, (viewHolder, baseDialog) -> {
                                ImageView ivPhoto = viewHolder.getView(R.id.ivPhoto);
                                GlideUtils.setBackgroud(ivPhoto, zrfskBean.getSkewm());
                                ivPhoto.setOnClickListener(v1 -> {
                                    baseDialog.dismiss();
                                });
                            });
                        });
                    } else if (object instanceof AdoptedDetailsBean.DataBean.ShzhsBean) {
                        AdoptedDetailsBean.DataBean.ShzhsBean shzhsBean = (AdoptedDetailsBean.DataBean.ShzhsBean) object;
                        holder.setText(R.id.tvNickName, shzhsBean.getRenames());//姓名
                        holder.setText(R.id.tvBankCord, shzhsBean.getZhanghao());//账号
                        holder.setText(R.id.tvPayType, "0".equals(shzhsBean.getTypes()) ? "支付寶" : "微信");//支付方式
                        ImageView ivQrCode = holder.getView(R.id.ivQrCode);
                        ivQrCode.setVisibility(View.GONE);
                    }
                }, (adapter, view, position) -> {
                }, new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        return null;
                    }
                });
    }

    private void getDetails1() {
        ApiUtils.lingyangedDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // A fresh list for each response; adapter1 picks it up only at the
                // notifyDataSetChanged call at the end.
                list = new ArrayList<>();
                AdoptedDetailsBean adoptedDetailsBean = new Gson().fromJson(json, AdoptedDetailsBean.class);
                // These 12 values follow the data2 label order, including payment time at index 5,
                // because data2 is never trimmed.
                list.add(adoptedDetailsBean.getData().getQkbh());//编号
                list.add(adoptedDetailsBean.getData().getQkmname());//金鼠抱福
                list.add(adoptedDetailsBean.getData().getJiazhi() + "");//价值
                list.add(adoptedDetailsBean.getData().getZnhy());//智能合约
                list.add(adoptedDetailsBean.getData().getLytime());//转让时间
                list.add(adoptedDetailsBean.getData().getDktime());//付款时间
                list.add(adoptedDetailsBean.getData().getZrf());//转让方
                list.add(adoptedDetailsBean.getData().getZrfphone());//转让方电话
                list.add(adoptedDetailsBean.getData().getLyf());//领养方
                list.add(adoptedDetailsBean.getData().getLyphone());//领养方电话
                list.add(adoptedDetailsBean.getData().getQkstate());
                // On this path the income status shows the same fixed text for every response.
                list.add("收益中");
                adapter2.setNewData(adoptedDetailsBean.getData().getShzhs());
                // The account section is hidden when state is "0" and shown for any other value,
                // including null.
                layout7.setVisibility("0".equals(adoptedDetailsBean.getData().getState()) ? View.GONE : View.VISIBLE);
                GlideUtils.setBackgroud(ivPic, adoptedDetailsBean.getData().getFkpic());
                img = adoptedDetailsBean.getData().getFkpic();
                // Runs last, so the label rows rebind once the list is complete.
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void getDetails0() {
        ApiUtils.lingyangDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                list = new ArrayList<>();
                AdoptiingDetailsBean adoptiingDetailsBean = new Gson().fromJson(json, AdoptiingDetailsBean.class);
                list.add(adoptiingDetailsBean.getData().getQkbh());//编号
                list.add(adoptiingDetailsBean.getData().getQkmname());//金鼠抱福
                list.add(adoptiingDetailsBean.getData().getJiazhi() + "");//区块金额
                list.add(adoptiingDetailsBean.getData().getZnhy());//智能合约
                list.add(adoptiingDetailsBean.getData().getLytime());//转让时间
                // Adding payment time only for qukuaitype "1" keeps this list aligned with data1,
                // which initView otherwise trimmed at index 5; for qukuaitype "2", for example,
                // both end up with 11 entries.
                if ("1".equals(qukuaitype)) {
                    list.add(adoptiingDetailsBean.getData().getDktime());//付款时间
                }
                list.add(adoptiingDetailsBean.getData().getZrf());//转让方
                list.add(adoptiingDetailsBean.getData().getZrphone());//转让方电话
                list.add(adoptiingDetailsBean.getData().getLyf());//领养方
                list.add(adoptiingDetailsBean.getData().getLyphone());//领养方电话
                list.add(adoptiingDetailsBean.getData().getQkstate());
                // A state of "0" shows the waiting text; any other value shows the earning text.
                list.add("0".equals(adoptiingDetailsBean.getData().getState()) ? "等待收益" : "收益中");
                adapter2.setNewData(adoptiingDetailsBean.getData().getShzhs());
                layout7.setVisibility("0".equals(adoptiingDetailsBean.getData().getState()) ? View.GONE : View.VISIBLE);
                GlideUtils.setBackgroud(ivPic, adoptiingDetailsBean.getData().getFkpic());
                img = adoptiingDetailsBean.getData().getFkpic();
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_adopted_details;
    }

}
