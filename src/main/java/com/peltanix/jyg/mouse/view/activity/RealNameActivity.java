/*
 * Collects a real name and an ID card number, checks them locally, and submits them through
 * ApiUtils.realName. The submit button triggers realName. A loading indicator shows while the
 * request is in flight, and on success the screen shows a toast and closes.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

public class RealNameActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editRealName)
    EditText editRealName;
    @BindView(R.id.editIdentityCard)
    EditText editIdentityCard;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        tvTitle.setText("實名認證");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        btnSubmit.setOnClickListener(view -> realName());
    }

    /**
     * Validation stops at the first failure, shows a toast and sends nothing. An empty name is
     * rejected first, then an ID value that is empty or not exactly 18 characters long; a
     * 17-character entry, for instance, never reaches the server.
     */
    private void realName() {
        String trueName = editRealName.getText().toString();
        if(TextUtils.isEmpty(trueName)) {
            toastShort("请输入真实姓名！");
            return;
        }
        String identityCard = editIdentityCard.getText().toString();
        if(TextUtils.isEmpty(identityCard)||identityCard.length() != 18) {
            toastShort("请输入正确的身份证号！");
            return;
        }
        ApiUtils.realName(trueName, identityCard, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                toastShort("提交成功，请耐心等待审核");
                finish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            // OkGo calls onFinish once the request ends, whether it succeeded or failed, so the
            // indicator opened in onStart is closed on both paths.
            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
