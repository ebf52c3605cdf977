/*
 * Form that adds a payout account. The user picks one of two types in a spinner, enters a name, an
 * account and an SMS code, and picks a QR code image. getCode starts a 60-second countdown on the
 * button and asks for a code for the stored phone number. addBankCard checks each field, then
 * uploads them all with the image. On success it returns RESULT_OK with its launching intent and
 * closes, which lets the list screen reload. The timer field is shared by getCode and onDestroy,
 * which cancels it.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.ImageUtil;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.glide.GlideUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;
import com.peltanix.jyg.mouse.view.adapter.SpinnerAdapter;

import java.io.File;
import java.util.Arrays;

public class BankCardAddActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.editRealName)
    EditText editRealName;
    @BindView(R.id.editAdmin)
    EditText editAdmin;
    @BindView(R.id.tvSubmitQrCode)
    TextView tvSubmitQrCode;
    @BindView(R.id.relAddQrCode)
    RelativeLayout relAddQrCode;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * These are the values sent to the server. Index 0 is the fallback type used when no selection
     * has been recorded.
     */
    private String[] payTypes = {"0", "1"};
    /**
     * Set only by the image picker callback; addBankCard refuses to submit while it is null.
     */
    private File qrCodeFile;
    /**
     * May still be null at submit time if no selection event has reached the listener; addBankCard
     * then falls back to payTypes[0].
     */
    private String payType;
    private CountDownTimer timer;
    @Override
    protected void initView() {
        tvTitle.setText("我的銀行卡");
        toolBar.setNavigationOnClickListener(view -> finish());
        initSpinner();
        relAddQrCode.setOnClickListener(view ->
                ImageUtil.getPhoto(this, file -> {
                    // Hides the upload hint and shows the chosen file in ivQrCode.
                    tvSubmitQrCode.setVisibility(View.GONE);
                    qrCodeFile = file;
                    GlideUtils.setBackgroud(ivQrCode,qrCodeFile.getPath());
                })
        );
        btnCode.setOnClickListener(view -> getCode());
        btnSubmit.setOnClickListener(view->addBankCard());
    }
    private void initSpinner(){
        SpinnerAdapter adapter = new SpinnerAdapter<String>(mContext, Arrays.asList(payTypes)) {
            @Override
            public void dropDownView(View view, int position, String s) {
                TextView tvType = view.findViewById(R.id.text1);
                // Both the dropdown row and the closed spinner show a name instead of the raw
                // value: "0" maps to the first name, and "1" to the second.
                tvType.setText("0".equals(payTypes[position]) ? "支付寶" : "微信");
                tvType.setTextSize(14);
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack33));
            }

            @Override
            public void selectView(View view, int position, String s) {
                TextView tvType = view.findViewById(R.id.text1);
                tvType.setText("0".equals(payTypes[position]) ? "支付寶" : "微信");
                tvType.setTextSize(14);
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack33));
            }
        };
        spinner.setAdapter(adapter);
        spinner.setSelection(0,false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                payType = payTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    private void getCode() {
        // The button stays disabled until the countdown's onFinish enables it again, so no new
        // code can be asked for during the 60 seconds.
        btnCode.setEnabled(false);
        // Cancelling an earlier timer stops two countdowns from writing to the button at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // 1000 * 60 ms in steps of 1000 ms gives a countdown of about 60 ticks, one per second.
        timer = TimerUtils.countDown(1000 * 60, 1000, new TimerUtils.CountDownTimerListener() {
            @Override
            public void onTick(long secondsUntilFinished) {
                btnCode.setText("重新發送（" + secondsUntilFinished + "）");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("獲取驗證碼");
            }
        });
        // No callback is passed, so the countdown runs whatever the request's result. The number
        // comes from the logged-in user's stored data, not from the form.
        ApiUtils.getCode(UserInfo.getInstence().getTelNumber(), "1",null);
    }

    private void addBankCard(){
        // The checks run in form order and stop at the first empty field, so each attempt shows
        // one toast; the image is checked last.
        String userName = editRealName.getText().toString();
        if(TextUtils.isEmpty(userName)){
            toastShort("請輸入賬戶名稱！！");
            return;
        }
        String account = editAdmin.getText().toString();
        if(TextUtils.isEmpty(account)){
            toastShort("請輸入賬號");
            return;
        }
        String code = editCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            toastShort("請輸入手機驗證碼");
            return;
        }
        if(qrCodeFile == null){
            toastShort("請上傳二維碼");
            return;
        }
        ApiUtils.addBankCard(payType == null ? payTypes[0] : payType,userName,account,code,qrCodeFile, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // Returns the launching intent with RESULT_OK, which
                // BankCardActivity.onActivityResult uses to reload the list.
                setResult(Activity.RESULT_OK,BankCardAddActivity.this.getIntent());
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a null response gets this generic toast; any other error is left to the
                // superclass handler.
                if(response == null){
                    toastShort("未知错误");
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from writing to btnCode after the activity is gone.
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_add;
    }
}
