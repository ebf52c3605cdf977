/*
 * Registers a new account. init reads an invite code from a JSON extra and closes the screen if
 * none is found. Requesting a code validates the phone number, calls ApiUtils.getCode, and on
 * success locks the code button behind a countdown held in timer. Registering validates every
 * field in order, sends them with the invite code, and on success returns the phone number and
 * password to the caller as an OK result. onDestroy cancels any running countdown.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.utils.TelUtils;
import com.peltanix.jyg.mouse.utils.TimerUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BasicActivity {
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.editAdmin)
    EditText editAdmin;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.editPwdAgain)
    EditText editPwdAgain;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.editSecondPwd)
    EditText editSecondPwd;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.editSecondPwdAgain)
    EditText editSecondPwdAgain;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    /**
     * Invite code read from the launching intent and sent with every registration request. init
     * finishes the activity when it is null or empty.
     */
    private String yqm;
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // Missing extras or a missing "json" key give an empty string, which fails to parse. In
        // that case, as with any malformed JSON, yqm stays null. When the object has no "yqm" key,
        // optString yields an empty string. Either way the finally block shows a toast and
        // finishes the activity.
        String json = getIntent().getExtras() != null ? getIntent().getExtras().getString("json", "") : "";
        try {
            JSONObject obj = new JSONObject(json);
            yqm = obj.optString("yqm");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (yqm == null || TextUtils.isEmpty(yqm)) {
                toastShort("未獲取到邀請碼");
                finish();
                return;
            }
        }
    }

    @Override
    protected void initView() {
        toolBar.setTitle("註冊");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        tvCode.setOnClickListener(view -> getCode());
        btnRegister.setOnClickListener(view -> registerApp());
    }

    private void getCode() {
        String tel = editTel.getText().toString();
        if (!TelUtils.isPhoneNumb(tel)) {
            toastShort("請輸入正確的手機號碼!!");
            return;
        }
        ApiUtils.getCode(tel, "1", new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The code button stays unclickable until the countdown's onFinish restores it, so
                // it cannot fire another request meanwhile. A failed request never disables it.
                tvCode.setClickable(false);
                // The countdown runs for 60000 ms in 1000 ms steps, so it lasts 60 seconds and
                // ticks each second. Each tick shows the count TimerUtils passes in, in gray.
                timer = TimerUtils.countDown(60000, 1000, new TimerUtils.CountDownTimerListener() {
                    @Override
                    public void onTick(long secondsUntilFinished) {
                        tvCode.setText(String.valueOf(secondsUntilFinished));
                        tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray6C));
                    }

                    @Override
                    public void onFinish() {
                        tvCode.setClickable(true);
                        tvCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorYellow));
                        tvCode.setText("獲取驗證碼");
                    }
                });
            }
        });
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast. The order is: phone
     * format, non-empty code, non-empty user name, then the login password, then the second
     * password. Each password must be non-empty and equal to its repeat entry. The request is sent
     * only when all checks pass.
     */
    private void registerApp() {
        String tel = editTel.getText().toString();
        if (!TelUtils.isPhoneNumb(tel)) {
            toastShort("請輸入正確的手機號碼!!");
            return;
        }
        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            toastShort("請填寫驗證碼!!");
            return;
        }
        String admin = editAdmin.getText().toString();
        if (TextUtils.isEmpty(admin)) {
            toastShort("請填寫用戶名");
            return;
        }
        String pwd = editPwd.getText().toString();
        String pwd2 = editPwdAgain.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toastShort("請填寫密碼");
            return;
        }
        if (!TextUtils.equals(pwd, pwd2)) {
            toastShort("兩次密碼輸入不壹致");
            return;
        }
        String secondPwd = editSecondPwd.getText().toString();
        String secondPwd2 = editSecondPwdAgain.getText().toString();
        if (TextUtils.isEmpty(secondPwd)) {
            toastShort("請填寫密碼");
            return;
        }
        if (!TextUtils.equals(secondPwd, secondPwd2)) {
            toastShort("兩次密碼輸入不壹致");
            return;
        }
        ApiUtils.registerApp(tel, admin, code, pwd, secondPwd, yqm, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // The launching intent is reused as the result intent. tel and pwd from this
                // method are added to it, so the caller receives the just-registered phone number
                // and password along with RESULT_OK.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("tel",tel);
                bundle.putString("pwd",pwd);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks that would otherwise update
        // tvCode after the activity is gone. timer is still null if no code was ever sent, hence
        // the check.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}
