/*
 * Displays a result screen with a fixed title, back navigation, and a message taken from the
 * "text" string extra of the launching intent.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;

public class RealNameSucessActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_real_name_sucess;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        // With no extras, or no "text" key, the message falls back to an empty string rather than
        // null, so tvText is simply left blank.
        String text = getIntent().getExtras()!=null?getIntent().getExtras().getString("text",""):"";
        tvText.setText(text);
    }


}
