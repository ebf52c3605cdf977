/*
 * Looks up the four @BindView views of a RealNameSucessActivity by id and stores them in its
 * fields. unbind nulls those fields and detaches from the activity.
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

public class RealNameSucessActivity_ViewBinding implements Unbinder {
  private RealNameSucessActivity target;

  @UiThread
  public RealNameSucessActivity_ViewBinding(RealNameSucessActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameSucessActivity_ViewBinding(RealNameSucessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameSucessActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, and any further call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvText = null;
  }
}
