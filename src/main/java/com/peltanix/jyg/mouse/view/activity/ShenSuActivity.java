/*
 * Submits an appeal text through ApiUtils.dzrShensu for the record whose id arrives in the launch
 * extras. On success it returns RESULT_OK with its own launch intent to the caller and closes.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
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

/**
 * 申诉
 */
public class ShenSuActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvBh)
    TextView tvBh;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Record id from the "id" extra; it stays 0 when no extras are given, and that 0 is then sent
     * with the appeal.
     */
    private int id;
    private String bh;

    /**
     * When a key is absent, getInt yields 0 and bh falls back to an empty string.
     */
    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            bh = bundle.getString("bh", "");
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("申诉");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> {
            ShenSuActivity.this.finish();
        });
        btnSubmit.setOnClickListener(view -> {
            shensu();
        });
    }

    private void shensu() {
        String content = editContent.getText().toString();
        // Blank input is refused locally, so no request is sent.
        if (TextUtils.isEmpty(content)) {
            toastShort("请输入申诉内容！！");
            return;
        }
        ApiUtils.dzrShensu(id, content, new AbsPostJsonStringCb() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onSuccess(String json, String data) {
                // Handing back getIntent() returns the original extras, such as id and bh, so the
                // caller can tell which record was appealed.
                setResult(RESULT_OK, getIntent());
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
        return R.layout.activity_shen_su;
    }


}
