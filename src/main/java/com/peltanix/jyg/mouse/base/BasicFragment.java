/*
 * Base for fragments that implements IBaseView: it inflates the subclass layout once, binds views
 * with ButterKnife and calls initView, then hands back that same root view on later onCreateView
 * calls. The context captured in onAttach drives inflation and the startActivity helpers. A
 * loading dialog is added through the child fragment manager and dismissed in onDestroy.
 */
package com.peltanix.jyg.mouse.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.peltanix.jyg.mouse.utils.LogUtils;
import com.peltanix.jyg.mouse.utils.ToastUtils;
import com.peltanix.jyg.mouse.utils.dialog.DialogUtils;
import com.peltanix.jyg.mouse.utils.dialogfragment.BaseDialog;

public abstract class BasicFragment extends Fragment implements IBaseView {

    /**
     * Captured in onAttach; onCreateView and the startActivity helpers need it set first.
     */
    public Context mContext;
    public View mRootView;
    private boolean isVisibleToUser;
    private BaseDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so when onCreateView runs again on the same instance the layout
        // is not inflated again and initView does not repeat.
        if (mRootView == null) {
            // A layout id of 0 stops creation with a RuntimeException instead of inflating.
            if (getLayoutRes() == 0)
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = LayoutInflater.from(mContext).inflate(getLayoutRes(), container, false);
            ButterKnife.bind(this, mRootView);
            initView();
        }


        return mRootView;
    }

    public abstract int getLayoutRes();

    /**
     * 初始化布局
     */
    public abstract void initView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            LogUtils.e(getClass().getSimpleName());
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void refresh() {

    }

    @Override
    public void showLoading() {
        // Unlike the activity version there is no visibility check; a dialog is created whenever
        // none is held.
        if (dialog == null) {
            dialog = DialogUtils.showLoading(getChildFragmentManager());
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void toastShort(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void toastLong(String message) {
        ToastUtils.showLong(message);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog left showing when the fragment is destroyed.
        hideLoading();
    }
}
