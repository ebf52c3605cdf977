/*
 * Builds the top-up form: the QR image loads once from initView, and tapping rel1 opens the image
 * picker. proofFile carries the picked file from the picker callback to submit. submit checks the
 * amount, the account and the proof in that order, stopping at the first bad one with a toast, and
 * then posts the amount as a parsed int together with the account and the file.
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.SucessBean;
import com.peltanix.jyg.mouse.utils.ImageUtil;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

import java.io.File;

/**
 * 微分充值: shows the QR code to pay to (chongzhi/czewm), then sends a top-up order with the
 * amount paid, the account paid from and a picture of the payment proof (chongzhi/sendcz).
 * Started by AssetActivity with request 101; a successful order returns RESULT_OK so the ledger
 * there reloads.
 */
public class WeiFenTopUpActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.editAdmin)
    EditText editAdmin;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.ivPingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.tvUploadCode)
    TextView tvUploadCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * The picked payment proof; null until an image has been picked.
     */
    private File proofFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_wei_fen_top_up;
    }

    @Override
    protected void initView() {
        tvTitle.setText("微分充值");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Each new pick replaces both proofFile and the preview, so only the latest picked image
        // is sent.
        rel1.setOnClickListener(view -> ImageUtil.getPhoto(WeiFenTopUpActivity.this, file -> {
            // The prompt is hidden once a proof is shown in its place.
            tvUploadCode.setVisibility(View.GONE);
            proofFile = file;
            // The preview is loaded from the local file path, not from a server URL.
            GlideUtils.setBackgroud(ivPingzheng, file.getPath());
        }));
        btnSubmit.setOnClickListener(view -> submit());
        getQrCode();
    }

    /**
     * The answer's data is the QR image's URL.
     */
    private void getQrCode() {
        ApiUtils.weifenTopUpAppQrCode(new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // An empty or null answer leaves ivQrCode as the layout drew it.
                if (!TextUtils.isEmpty(data)) {
                    GlideUtils.setBackgroud(ivQrCode, data);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void submit() {
        String money = editMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toastShort("請輸入充值金額！");
            return;
        }
        // A failed parse becomes 0 so the check below rejects it with one message: "abc", "12.5"
        // and "99999999999" (beyond int range) all give 0, "-5" parses but is still rejected, and
        // "100" passes.
        int czje;
        try {
            czje = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            czje = 0;
        }
        if (czje <= 0) {
            toastShort("請輸入正確的充值金額！");
            return;
        }
        String admin = editAdmin.getText().toString().trim();
        if (TextUtils.isEmpty(admin)) {
            toastShort("請輸入付款賬號！");
            return;
        }
        if (proofFile == null) {
            toastShort("請上傳支付憑證！");
            return;
        }
        // The parsed int czje is sent rather than the typed text, so "0100" goes out as 100.
        ApiUtils.createOrder(czje, admin, proofFile, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                SucessBean bean = new Gson().fromJson(json, SucessBean.class);
                String msg = bean != null ? bean.getMsg() : null;
                toastShort(TextUtils.isEmpty(msg) ? "提交成功" : msg);
                // The result must be set before finish so that it reaches the caller's
                // onActivityResult.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFinish() {
                // Pairs with showLoading in onStart.
                hideLoading();
            }
        });
    }
}
