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
 * Shows an HTML page handed over as text: the toolbar title comes from the "title" extra
 * (客服中心 / 幫助中心) and the page from the "xml" extra. A missing "xml" shows an empty page.
 */
public class WebViewActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.webView)
    WebView webView;

    private String title = "";
    private String xml = "";

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            xml = bundle.getString("xml", "");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> finish());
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
