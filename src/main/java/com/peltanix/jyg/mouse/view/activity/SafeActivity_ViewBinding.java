/*
 * Fills SafeActivity's five view fields from views found by id and clears them again on unbind.
 * Binding throws if any id is missing from the layout or the view has the wrong type.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // The window's decor view is the search root, so this must run after the activity has set its
    // content view, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvEditPwd = Utils.findRequiredViewAsType(source, R.id.tvEditPwd, "field 'tvEditPwd'", TextView.class);
    target.tvEditChildPwd = Utils.findRequiredViewAsType(source, R.id.tvEditChildPwd, "field 'tvEditChildPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeActivity target = this.target;
    // A second unbind is rejected with an exception, because the first call cleared target to mark
    // the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvEditPwd = null;
    target.tvEditChildPwd = null;
  }
}
