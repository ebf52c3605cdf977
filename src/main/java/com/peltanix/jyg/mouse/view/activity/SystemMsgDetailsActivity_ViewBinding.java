/*
 * Looks up SystemMsgDetailsActivity's six view fields by id and assigns them: three toolbar-area
 * views, a content title, a time label and a WebView. unbind sets them all back to null.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class SystemMsgDetailsActivity_ViewBinding implements Unbinder {
    private SystemMsgDetailsActivity target;

    @UiThread
    public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target) {
        // Binds against the decor view, so the activity's layout must already be inflated when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target, View source) {
        this.target = target;

        // Every lookup here is required: a missing id or a view of another class throws when
        // binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgDetailsActivity target = this.target;
        // Guards against unbinding twice. The target is cleared right after this check, so any
        // later call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.toolBar = null;
        target.tvContentTitle = null;
        target.tvTime = null;
        // After this the activity no longer holds the WebView through this field.
        target.webView = null;
    }
}
