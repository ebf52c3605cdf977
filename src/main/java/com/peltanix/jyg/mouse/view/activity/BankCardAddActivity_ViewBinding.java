/*
 * Binds each view field of BankCardAddActivity to the view with the matching id under a root view,
 * and sets the fields back to null on unbind. The one-argument constructor starts the lookup at
 * the activity window's decor view, so it must run after the layout is set. Each lookup is
 * required: a missing id or a view of another type fails at bind time instead of leaving a null
 * field. unbind can be called only once; target is cleared first, so a second call throws
 * IllegalStateException.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the failure message, naming the field that could not
    // be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.editRealName, "field 'editRealName'", EditText.class);
    target.editAdmin = Utils.findRequiredViewAsType(source, R.id.editAdmin, "field 'editAdmin'", EditText.class);
    target.tvSubmitQrCode = Utils.findRequiredViewAsType(source, R.id.tvSubmitQrCode, "field 'tvSubmitQrCode'", TextView.class);
    target.relAddQrCode = Utils.findRequiredViewAsType(source, R.id.relAddQrCode, "field 'relAddQrCode'", RelativeLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btnCode'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops this binding object from holding the views after unbind,
    // even if the object itself is kept.
    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.spinner = null;
    target.editRealName = null;
    target.editAdmin = null;
    target.tvSubmitQrCode = null;
    target.relAddQrCode = null;
    target.ivQrCode = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnSubmit = null;
  }
}
