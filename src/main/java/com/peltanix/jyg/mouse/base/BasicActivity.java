/*
 * Serves as the base for screens: onCreate runs a fixed sequence of status bar styling, a
 * pre-layout hook, layout inflation, view binding, registration with ActivityManager and then the
 * init and initView hooks. Subclasses supply the layout id and initView, and may override the
 * boolean and colour hooks that steer status bar styling. A loading dialog is shown only between
 * onResume and onStop, and onDestroy dismisses it and removes the screen from ActivityManager.
 */
package com.peltanix.jyg.mouse.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.app.ActivityManager;
import com.peltanix.jyg.mouse.utils.ToastUtils;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.dialogfragment.BaseDialog;
import com.peltanix.jyg.mouse.utils.status.StatusUtils;

/**
 * Activity基类
 */
public abstract class BasicActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate after setContentView, so it is still null during setStatusBar and
     * beforeSetContentView; the startActivity helpers build their intents from it.
     */
    protected Context mContext;
    /**
     * Non-null only while a loading dialog is up; hideLoading resets it so the next showLoading
     * can create a fresh one.
     */
    protected BaseDialog progressDialog;
    /**
     * True from onResume until onStop; showLoading checks it before adding a dialog fragment.
     */
    private boolean isTop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs before setContentView; returning false from getTitleSetting
        // skips it entirely.
        setStatusBar(getTitleSetting());
        beforeSetContentView();
        setContentView(getLayout());
        mContext = this;
        Log.e("activity", getLocalClassName());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ActivityManager.getAppManager().addActivity(this);
        // init is an empty hook by default and always runs before the abstract initView.
        init();
        initView();
    }

    private void setStatusBar(boolean setting) {
        if (!setting) {
            return;
        }
        boolean useThemestatusBarColor = isUseThemestatusBarColor();
        boolean withoutUseStatusBarColor = isWithoutUseStatusBarColor();
        StatusUtils.setStatusBar(this, useThemestatusBarColor, withoutUseStatusBarColor, getStatusBarColor());

    }

    protected boolean getTitleSetting() {
        return true;
    }

    /**
     * 是否使用默认主题颜色作为状态栏颜色
     */
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    /**
     * 是否从状态栏下面开始布局
     */
    protected boolean isWithoutUseStatusBarColor() {
        return true;
    }

    /**
     * 状态颜色
     */
    protected int getStatusBarColor() {
        return R.color.colorApp;
    }

    /**
     * 界面跳转相关
     *
     * @param cls           跳转到的界面
     * @param isFinishCurAc TRUE 跳转后结束本界面
     */
    protected void startActivity(Class<?> cls, boolean isFinishCurAc) {
        // The target is started before finish, so with isFinishCurAc true this screen closes while
        // the new one stays.
        startActivity(new Intent(mContext, cls));
        if (isFinishCurAc) {
            finish();
        }
    }

    /**
     * 界面跳转相关
     *
     * @param cls           跳转到的界面
     * @param bundle        跳转到的携带的参数
     * @param isFinishCurAc TRUE 跳转后结束本界面
     */
    protected void startActivity(Class<?> cls, Bundle bundle, boolean isFinishCurAc) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);

        if (isFinishCurAc) {
            finish();
        }
    }

    /**
     * 带返回结果的界面跳转相关
     *
     * @param cls         跳转到的界面
     * @param requestCode 返回CODE
     */
    protected void startActivityForResult(Class<?> cls, int requestCode, Bundle... bundle) {
        Intent intent = new Intent(mContext, cls);
        // Only the first bundle is used; any after it are ignored, and with none passed the intent
        // carries no extras.
        if (bundle != null && bundle.length > 0) {
            intent.putExtras(bundle[0]);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Loading 开关
     */
    protected void showLoading() {
        if (progressDialog == null) {
            // If a dialog already exists or the screen is outside onResume to onStop, nothing is
            // shown and progressDialog keeps its value, so a later call can still show one.
            if (isTop) {
                progressDialog = DialogUtils.showLoading(getSupportFragmentManager());
            }
        }
    }

    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when already null, so repeated calls do no harm.
        progressDialog = null;
    }


    /**
     * View相关
     */
    protected void init() {
    }

    protected void beforeSetContentView() {
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayout();

    /**
     * 逻辑处理
     */
    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        isTop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isTop = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from ActivityManager after super.onDestroy, then dismisses any
        // loading dialog still showing.
        ActivityManager.getAppManager().finishActivity(this);
        hideLoading();
    }

    protected void toastShort(String msg) {
        ToastUtils.show(msg);
    }
}
