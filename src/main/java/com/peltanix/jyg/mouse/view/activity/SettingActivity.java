/*
 * Shows the settings screen with the stored nickname and phone number, links to the
 * customer-service and help pages, and a logout button. setting() fetches a SettingBean through
 * ApiUtils.setting when the screen opens and caches it in bean. A link tap reuses that cache to
 * open WebViewActivity with the page content, or fetches again if the cache is still empty. Logout
 * clears the login flag, finishes every activity through ActivityManager and starts LoginActivity.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.api.ApiUtils;
import com.peltanix.jyg.mouse.app.ActivityManager;
import com.peltanix.jyg.mouse.base.BasicActivity;
import com.peltanix.jyg.mouse.bean.SettingBean;
import com.peltanix.jyg.mouse.finaly.KeySet;
import com.peltanix.jyg.mouse.finaly.UserInfo;
import com.peltanix.jyg.mouse.utils.cache.ACacheHelper;
import com.peltanix.jyg.mouse.utils.okgo.AbsPostJsonStringCb;

/**
 * 设置
 */
public class SettingActivity extends BasicActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvKfzx)
    TextView tvKfzx;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.btnExit)
    Button btnExit;

    /**
     * Cached settings response: null until the first request succeeds, and replaced on every later
     * fetch.
     */
    private SettingBean bean;

    @Override
    protected void initView() {
        tvTitle.setText("設置");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(view -> SettingActivity.this.finish());
        tvNickName.setText(UserInfo.getInstence().getNickName());
        tvTel.setText(UserInfo.getInstence().getTelNumber());
        // Prefetches the settings without navigating, so later link taps can open straight from
        // the cache.
        setting(false, "");
    }


    @OnClick({R.id.tvKfzx, R.id.tvHelp, R.id.btnExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvKfzx:
                setting(true, "客服中心");
                break;
            case R.id.tvHelp:
                setting(true, "幫助中心");
                break;
            case R.id.btnExit:
                // The stored flag is set to false before the login screen opens, so any later read
                // of APP_ISLOGIN finds the user logged out.
                ACacheHelper.putBoolean(KeySet.APP_ISLOGIN, false);
                ActivityManager.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class, true);
                break;
        }
    }

    /**
     * intent decides whether WebViewActivity opens once data is available, and title picks the
     * page. "客服中心" sends getKfzx and "幫助中心" sends getBzzx as the "xml" extra, while any other
     * title sends no "xml". A request goes out when intent is false or nothing is cached yet;
     * otherwise the cached bean is used directly.
     */
    private void setting(boolean intent, String title) {
        if (bean == null || !intent) {
            ApiUtils.setting("2", new AbsPostJsonStringCb() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showLoading();
                }

                @Override
                public void onSuccess(String json, String data) {
                    bean = new Gson().fromJson(json, SettingBean.class);
                    // The opening, non-navigating call only fills the cache; a link tap that found
                    // no cached data navigates here once loading ends.
                    if (intent) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        if ("客服中心".equals(title)) bundle.putString("xml", bean.getData().getKfzx());
                        else if ("幫助中心".equals(title)) bundle.putString("xml", bean.getData().getBzzx());
                        startActivity(WebViewActivity.class, bundle, false);
                    }
                }

                @Override
                public void onFinish() {
                    hideLoading();
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            if ("客服中心".equals(title)) bundle.putString("xml", bean.getData().getKfzx());
            else if ("幫助中心".equals(title)) bundle.putString("xml", bean.getData().getBzzx());
            startActivity(WebViewActivity.class, bundle, false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

}
