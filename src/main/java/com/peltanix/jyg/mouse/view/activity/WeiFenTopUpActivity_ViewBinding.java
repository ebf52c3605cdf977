/*
 * Looks up ten views of WeiFenTopUpActivity by id in a root view, casts each to its widget type
 * and assigns it to the activity's field of the same name; unbind later sets all ten to null. The
 * binding keeps a reference to the activity until unbind clears it.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

/**
 * Binds WeiFenTopUpActivity's toolbar, QR image, fields, proof picker and submit button; unbind
 * clears them again.
 */
public class WeiFenTopUpActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private WeiFenTopUpActivity target;

  @UiThread
  public WeiFenTopUpActivity_ViewBinding(WeiFenTopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiFenTopUpActivity_ViewBinding(WeiFenTopUpActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure. If R.id.rel1 were missing, tvTitle
    // through editAdmin would already be set, while rel1 and the three fields after it would keep
    // their old values. The constructor would then throw before any Unbinder exists to clear them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
    target.editAdmin = Utils.findRequiredViewAsType(source, R.id.editAdmin, "field 'editAdmin'", EditText.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.ivPingzheng = Utils.findRequiredViewAsType(source, R.id.ivPingzheng, "field 'ivPingzheng'", ImageView.class);
    target.tvUploadCode = Utils.findRequiredViewAsType(source, R.id.tvUploadCode, "field 'tvUploadCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiFenTopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.ivQrCode = null;
    target.editMoney = null;
    target.editAdmin = null;
    target.rel1 = null;
    target.ivPingzheng = null;
    target.tvUploadCode = null;
    target.btnSubmit = null;
  }
}
