package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.base.BasicActivity;

/**
 * 消息详情: shows one message's title and time, and renders its content ("xml", HTML) in a
 * WebView. Starters put the three extras with putSerializable, but the values are Strings, so
 * getString reads them.
 */
public class SystemMsgDetailsActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Empty when the extra is missing or null.
     */
    private String title = "";
    private String time = "";
    private String xml = "";

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            time = bundle.getString("time", "");
            xml = bundle.getString("xml", "");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_system_msg_details;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息詳情");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
        tvContentTitle.setText(title);
        tvTime.setText(time);
        // Links stay inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadDataWithBaseURL(null, xml, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Detached first, so the WebView is not destroyed while still in the window.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
