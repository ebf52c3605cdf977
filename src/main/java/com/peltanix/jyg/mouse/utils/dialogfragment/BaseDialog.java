package com.peltanix.jyg.mouse.utils.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog showing one layout. After inflation the listener gets a holder of the layout's views
 * and this dialog, to fill the views and wire their clicks.
 */
public class BaseDialog extends DialogFragment {

    private static final String TAG = "BaseDialog";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_DIM = "dim";
    private static final String KEY_MARGIN = "margin";
    private static final String KEY_CANCELABLE = "cancelable";

    private OnViewListener listener;

    /**
     * @param layoutId   the dialog's layout
     * @param cancelable true: back and a tap outside close it
     * @param dimAmount  how dark the screen behind gets, 0-1
     * @param margin     left and right margin in px (the dialog is as wide as the screen minus
     *                   both); below 0 the dialog wraps its content
     * @param listener   fills the views after inflation
     */
    public static BaseDialog newInstance(@LayoutRes int layoutId, boolean cancelable, float dimAmount,
                                         int margin, OnViewListener listener) {
        BaseDialog dialog = new BaseDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layoutId);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        args.putFloat(KEY_DIM, dimAmount);
        args.putInt(KEY_MARGIN, margin);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Shows the dialog; also allowed after the host saved its state.
     */
    public BaseDialog show(FragmentManager manager) {
        if (!manager.isDestroyed()) {
            manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(requireArguments().getBoolean(KEY_CANCELABLE, true));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener == null) {
            // Recreated by the system: the caller's listener is gone, so the dialog goes too.
            dismiss();
            return;
        }
        listener.onView(new ViewHolder(view), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isCancelable());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = requireArguments().getFloat(KEY_DIM);
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.CENTER;
        int margin = requireArguments().getInt(KEY_MARGIN);
        params.width = margin < 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                : getResources().getDisplayMetrics().widthPixels - 2 * margin;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Closes the dialog; does nothing when it is already closed, and is allowed after the host
     * saved its state.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called once the layout is inflated.
     */
    public interface OnViewListener {
        void onView(ViewHolder holder, BaseDialog dialog);
    }

    /**
     * The views of the dialog's layout, looked up by id.
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public void setText(@IdRes int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }
    }
}
