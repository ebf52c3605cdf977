/*
 * Shows the security-centre screen. Its two entries both open ForgetActivity and differ only in
 * the "title" string put in the extras, so ForgetActivity must read that title to tell a password
 * change from a second-level password change.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;

/**
 * 安全中心
 */
public class SafeActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvEditPwd)
    TextView tvEditPwd;
    @BindView(R.id.tvEditChildPwd)
    TextView tvEditChildPwd;


    @Override
    protected void initView() {
        tvTitle.setText("安全中心");
        // The toolbar is installed as the action bar before its navigation listener is attached,
        // and tapping navigation just closes this screen.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> SafeActivity.this.finish());

        tvEditPwd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "修改密碼");
            startActivity(ForgetActivity.class, bundle, false);
        });

        tvEditChildPwd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "修改二級密碼");
            startActivity(ForgetActivity.class, bundle, false);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_safe;
    }


}
