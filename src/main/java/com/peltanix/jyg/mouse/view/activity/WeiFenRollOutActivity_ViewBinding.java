/*
 * Finds eight views of WeiFenRollOutActivity by id in one root view and writes them into the
 * activity's fields, then unbind nulls the same eight fields. The one-argument constructor leads
 * to the two-argument one. The binding holds the activity until unbind is called, which may happen
 * at most once.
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

/**
 * Binds WeiFenRollOutActivity's toolbar, the maximum label, the three fields and the submit
 * button; unbind clears them again.
 */
public class WeiFenRollOutActivity_ViewBinding implements Unbinder {
  private WeiFenRollOutActivity target;

  @UiThread
  public WeiFenRollOutActivity_ViewBinding(WeiFenRollOutActivity target) {
    // Roots the lookups at the decor view, which holds these ids only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiFenRollOutActivity_ViewBinding(WeiFenRollOutActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type; fields assigned before the throw stay set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tvMax, "field 'tvMax'", TextView.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.editNumber, "field 'editNumber'", EditText.class);
    target.editChildPwd = Utils.findRequiredViewAsType(source, R.id.editChildPwd, "field 'editChildPwd'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiFenRollOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tvMax = null;
    target.editTel = null;
    target.editNumber = null;
    target.editChildPwd = null;
    target.btnSubmit = null;
  }
}
