/*
 * Shows the payment details for one claim, identified by the id in the launching intent, and lets
 * the user submit a payment with a password and an optional proof image. init() reads the id.
 * initView() then sets up the toolbar, the payee list adapter and the click handlers, and only
 * after that calls getPayDetails(), so the adapter exists when the response arrives.
 * getPayDetails() fills four text views and the payee list from the parsed response. pay() sends
 * the id, the typed password and the picked image file, and on success returns RESULT_OK and
 * closes the screen.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.peltanix.jyg.mouse.bean.AdoptPayBean;
import com.peltanix.jyg.mouse.bean.SucessBean;
import com.peltanix.jyg.mouse.utils.ImageUtil;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;
import com.peltanix.jyg.mouse.view.adapter.AdapterInit;
import com.peltanix.jyg.mouse.widget.MyRecyclerView;

import java.io.File;

public class AdoptPayForActivity extends BasicActivity {

    /**
     * Set once in init() and sent as-is to both requests; it is 0 when the intent carries no
     * extras.
     */
    private int id;//认领id

    /**
     * Image picked through rel1; it is null until the user picks one, and pay() passes whatever it
     * holds to the request.
     */
    private File qrCodeFile;

    /**
     * Payee account rows; created in initAdapter() and filled by the details response.
     */
    private BaseQuickAdapter<AdoptPayBean.DataBean.ZrfskBean, BaseViewHolder> adapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMenu)
    TextView tvMenu;

    @BindView(R.id.toolBar)
    Toolbar toolBar;


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvzrf)
    TextView tvzrf;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.tvpz)
    TextView tvpz;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.tvejmm)
    TextView tvejmm;
    @BindView(R.id.editChildPwd)
    EditText editChildPwd;
    @BindView(R.id.ivPingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvUploadCode)
    TextView tvUploadCode;

    @Override
    protected void init() {
        // Falls back to 0 when there are no extras, and getInt also returns 0 when the bundle
        // lacks the key.
        id = getIntent().getExtras() != null ? getIntent().getExtras().getInt("id") : 0;
    }

    @Override
    protected void initView() {
        tvTitle.setText("區塊付款");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> {
            AdoptPayForActivity.this.finish();
        });

        // Must run before getPayDetails() at the end of this method, because the success callback
        // calls setNewData on adapter.
        initAdapter();

        btnSubmit.setOnClickListener(v -> {
            pay();
        });
        rel1.setOnClickListener(v -> {
            // The picker callback hides the upload hint, keeps the file for pay() and shows it on
            // ivPingzheng; picking again replaces the earlier file.
            ImageUtil.getPhoto(AdoptPayForActivity.this, file -> {
                AdoptPayForActivity.this.tvUploadCode.setVisibility(View.GONE);
                AdoptPayForActivity.this.qrCodeFile = file;
                GlideUtils.setBackgroud(ivPingzheng, file.getPath());
            });
        });

        getPayDetails();
    }

    private void initAdapter() {
        adapter = AdapterInit.initRecyclerAdapterT(recyclerView,
                R.layout.item_adoptedpay,
                new LinearLayoutManager(mContext),
                (holder, zrfskBean) -> {
                    holder.setText(R.id.tvNickName, zrfskBean.getRenames());//姓名
                    holder.setText(R.id.tvBankCord, zrfskBean.getZhanghao());//账号
                    // A types value of "0" shows the first payment label; any other value,
                    // including null, shows the second.
                    holder.setText(R.id.tvPayType, "0".equals(zrfskBean.getTypes()) ? "支付寶" : "微信");//支付方式
                    ImageView ivQrCode = holder.getView(R.id.ivQrCode);
                    GlideUtils.setBackgroud(ivQrCode, zrfskBean.getSkewm());
                    // Tapping the code opens dialog_bigimage with the same image at full size, and
                    // tapping that image dismisses the dialog.
                    ivQrCode.setOnClickListener(v -> {
                        DialogUtils.showDialog(AdoptPayForActivity.this.getSupportFragmentManager(), R.layout.dialog_bigimage, true, (viewHolder, baseDialog) -> {
                            ImageView ivPhoto = viewHolder.getView(R.id.ivPhoto);
                            GlideUtils.setBackgroud(ivPhoto, zrfskBean.getSkewm());
                            ivPhoto.setOnClickListener(v1 -> {
                                baseDialog.dismiss();
                            });
                        });
                    });
                }, (adapter, view, position) -> {
                }, new UniversalItemDecoration() {
                    @Override
                    public Decoration getItemOffsets(int position) {
                        return null;
                    }
                });
    }

    private void getPayDetails() {
        ApiUtils.lingyangPayDetails(id, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading indicator is hidden again in onFinish, which the request library
                // calls after either success or error.
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // Parses the whole response body rather than the data argument; hfwf and qkje go
                // through String.valueOf, while zrf and zrphone are set directly.
                AdoptPayBean adoptPayBean = new Gson().fromJson(json, AdoptPayBean.class);
                tv1.setText(String.valueOf(adoptPayBean.getData().getHfwf()));
                tv2.setText(adoptPayBean.getData().getZrf());
                tv3.setText(adoptPayBean.getData().getZrphone());
                tv4.setText(String.valueOf(adoptPayBean.getData().getQkje()));
                adapter.setNewData(adoptPayBean.getData().getZrfsk());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void pay() {
        String childPwd = editChildPwd.getText().toString();
        // An empty password stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(childPwd)) {
            toastShort("請輸入支付密碼！！");
            return;
        }
        ApiUtils.lingyangPay(id, childPwd, qrCodeFile, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                SucessBean sucessBean = new Gson().fromJson(json, SucessBean.class);
                toastShort(sucessBean.getMsg());
                // Hands the launching intent back with RESULT_OK before the screen closes.
                AdoptPayForActivity.this.setResult(RESULT_OK,getIntent());
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_adopt_pay_for;
    }


}
