package com.peltanix.jyg.mouse.utils.dialog;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.utils.dialogfragment.BaseDialog;

/**
 * Shows BaseDialogs. The parameter orders differ only to match the screens that call them:
 * boolean = cancelable, float = dim amount, int after the layout = horizontal margin in px.
 */
public class DialogUtils {

    private static final float DEFAULT_DIM = 0.5f;
    private static final int WRAP = -1;

    /**
     * The loading spinner; not cancelable, closed through the returned dialog.
     */
    public static BaseDialog showLoading(FragmentManager manager) {
        return BaseDialog.newInstance(R.layout.dialog_loading, false, DEFAULT_DIM, WRAP,
                (holder, dialog) -> {
                }).show(manager);
    }

    public static BaseDialog showDialog(FragmentManager manager, @LayoutRes int layoutId, boolean cancelable,
                                        BaseDialog.OnViewListener listener) {
        return showDialog(manager, layoutId, DEFAULT_DIM, cancelable, listener);
    }

    public static BaseDialog showDialog(boolean cancelable, FragmentManager manager, @LayoutRes int layoutId,
                                        BaseDialog.OnViewListener listener) {
        return showDialog(manager, layoutId, DEFAULT_DIM, cancelable, listener);
    }

    public static BaseDialog showDialog(FragmentManager manager, boolean cancelable, @LayoutRes int layoutId,
                                        BaseDialog.OnViewListener listener) {
        return showDialog(manager, layoutId, DEFAULT_DIM, cancelable, listener);
    }

    public static BaseDialog showDialog(FragmentManager manager, @LayoutRes int layoutId, float dimAmount,
                                        boolean cancelable, BaseDialog.OnViewListener listener) {
        return BaseDialog.newInstance(layoutId, cancelable, dimAmount, WRAP, listener).show(manager);
    }

    /**
     * A cancelable dialog as wide as the screen minus margin (px) on each side.
     */
    public static BaseDialog showDialog(FragmentManager manager, @LayoutRes int layoutId, int margin,
                                        BaseDialog.OnViewListener listener) {
        return BaseDialog.newInstance(layoutId, true, DEFAULT_DIM, margin, listener).show(manager);
    }
}
