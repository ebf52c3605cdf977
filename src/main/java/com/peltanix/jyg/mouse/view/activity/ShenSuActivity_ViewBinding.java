/*
 * Binds ShenSuActivity's six view fields by id and fails at bind time if any id is missing or
 * holds another view type. It clears them on unbind so the activity no longer holds its views.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class ShenSuActivity_ViewBinding implements Unbinder {
  private ShenSuActivity target;

  @UiThread
  public ShenSuActivity_ViewBinding(ShenSuActivity target) {
    // Views are looked up under the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenSuActivity_ViewBinding(ShenSuActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tvBh, "field 'tvBh'", TextView.class);
    // editContent must be an EditText in the layout, since the activity reads its text on submit.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenSuActivity target = this.target;
    // A second call throws because the first one cleared target, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvBh = null;
    target.editContent = null;
    target.btnSubmit = null;
  }
}
