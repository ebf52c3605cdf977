/*
 * Login screen that also starts registration and password recovery. initView sizes the logo and
 * fills the phone field from cache. Clicks go to onViewClicked. Register asks for camera
 * permission and opens a scanner under request 101. A good scan is passed to RegisterActivity
 * under request 102, and the phone and password it returns are filled in and logged in right away.
 * login validates input, posts the credentials and, on success, caches the session. It opens
 * MainActivity only when the account status is "0".
 */
package com.peltanix.jyg.mouse.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.LoginBean;
import com.peltanix.jyg.mouse.bus.LoginBus;
import com.peltanix.jyg.mouse.finaly.KeySet;
import com.peltanix.jyg.mouse.utils.PermissionPageUtils;
import com.peltanix.jyg.mouse.utils.TelUtils;
import com.peltanix.jyg.mouse.utils.cache.ACacheHelper;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BasicActivity {

    @BindView(R.id.editTel)
    EditText editTel;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.btnDl)
    Button btnDl;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return false;
    }

    @Override
    protected void initView() {
        // Deferred with post until tv1 has been laid out, so getWidth is no longer 0; the logo
        // becomes a square whose side is tv1's width, e.g. 300px wide gives a 300x300 logo.
        tv1.post(() -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            layoutParams.width = tv1.getWidth();
            layoutParams.height = tv1.getWidth();
            ivLogo.setLayoutParams(layoutParams);
        });
        // Fills in the phone number that the last successful login cached, or empty text if none
        // was stored.
        editTel.setText(ACacheHelper.getString(KeySet.APP_ADMIN, ""));
        editTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the phone field also clears the password; any other edit leaves the
                // password as typed.
                if (s.length() == 0){
                    editPwd.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btnDl, R.id.tvRegister, R.id.tvFindPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDl:
                login();
                break;
            case R.id.tvRegister:
                // Registration works only by scanning, so the camera permission is checked first.
                new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Request code 101 is matched in onActivityResult to forward the scan
                        // result.
                        startActivityForResult(ZXingActivity.class, 101);
                    } else {
                        // The rationale check is true when the user denied without choosing never
                        // to ask again, so a toast is enough; otherwise a request would not prompt
                        // again, so a dialog offers to open the app's permission settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            toastShort("扫一扫注册需要摄像机权限，否则将不能注册！！");
                        } else {
                            DialogUtils.showDialog(false, getSupportFragmentManager(),
                                    R.layout.dialog_permission, (holder, dialog) -> {
                                holder.setText(R.id.tvText, "需要开启相机权限，前往设置！！");
                                holder.getView(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
                                holder.getView(R.id.tvComfig).setOnClickListener(v -> {
                                    dialog.dismiss();
                                    new PermissionPageUtils(mContext)
                                            .jumpPermissionPage();
                                });
                            });
                        }
                    }
                });
                break;
            case R.id.tvFindPwd:
                // Opens ForgetActivity with a screen title under the key "title".
                Bundle bundle = new Bundle();
                bundle.putString("title", "找回密碼");
                startActivity(ForgetActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the scanner, are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101:
                    if (data != null && data.getExtras() != null) {
                        // Only result_type 1 counts as a scan; the scanned text is forwarded under
                        // "json" without parsing, and is also logged.
                        if (1 == data.getExtras().getInt("result_type")) {
                            String result = data.getExtras().getString("result_string", "");
                            Log.e("saoma", result);
                            Bundle bundle = new Bundle();
                            bundle.putString("json", result);
                            // Started for result under 102 so the new account's credentials come
                            // back here.
                            startActivityForResult(RegisterActivity.class, 102, bundle);
                        }
                    }
                    break;
                case 102:
                    if (data != null && data.getExtras() != null) {
                        // Missing keys fall back to empty text, and login then stops at its phone
                        // check with a toast.
                        String tel = data.getExtras().getString("tel", "");
                        String pwd = data.getExtras().getString("pwd", "");
                        editTel.setText(tel);
                        editPwd.setText(pwd);
                        login();
                    }
                    break;
            }
        }
    }

    private void login() {
        String tel = editTel.getText().toString();
        String pwd = editPwd.getText().toString();
        // Checks run phone first, then password, and each failure shows a toast and returns before
        // any request is sent.
        if (!TelUtils.isPhoneNumb(tel)) {
            toastShort("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toastShort("请输入密码！");
            return;
        }
        // tel is captured here so the callback caches the number that was actually submitted.
        ApiUtils.login(tel, pwd, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                // These four values are written before the account status is checked, so they are
                // stored even when the status is not "0".
                ACacheHelper.putString(KeySet.APP_ADMIN, tel);
                ACacheHelper.putString(KeySet.APP_TOKEN, bean.getData().getToken());
                ACacheHelper.putString(KeySet.APP_INFOUID, String.valueOf(bean.getData().getId()));
                ACacheHelper.putBoolean(KeySet.APP_ISLOGIN, true);

                // Any status other than "0", including null, takes the toast branch and stays on
                // this screen; on "0", MainActivity is opened and a LoginBus event is posted for
                // subscribers.
                if ("0".equals(bean.getData().getIsstop())) {
                    startActivity(MainActivity.class, true);
                    EventBus.getDefault().post(new LoginBus());
                } else {
                    toastShort("您的账号被封，请联系管理员解封！！");
                }
            }

            @Override
            public void onFinish() {
                // Hides the indicator that onStart showed.
                hideLoading();
            }
        });
    }


}
