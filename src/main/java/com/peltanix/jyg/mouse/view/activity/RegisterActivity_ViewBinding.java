/*
 * Connects every @BindView field of a RegisterActivity to its view in the layout and releases them
 * on unbind. Binding happens in the constructor, so it must be created after the activity's
 * content view exists. unbind drops the reference to the activity first and then clears each
 * field.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches the activity's decor view, the root of its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // Holding target lets unbind reach the activity. A null target later marks the binding as
    // already released.
    this.target = target;

    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    // The dividers view1 to view6 are declared as plain View, so they use findRequiredView with no
    // type check. For them, only a missing id can throw.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.editAdmin = Utils.findRequiredViewAsType(source, R.id.editAdmin, "field 'editAdmin'", EditText.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.editPwdAgain, "field 'editPwdAgain'", EditText.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.editSecondPwd = Utils.findRequiredViewAsType(source, R.id.editSecondPwd, "field 'editSecondPwd'", EditText.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.editSecondPwdAgain = Utils.findRequiredViewAsType(source, R.id.editSecondPwdAgain, "field 'editSecondPwdAgain'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // Any id missing from the layout, or a typed view of the wrong class, throws during
    // construction. The error message names the field, e.g. "field 'btnRegister'".
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.toolBar = null;
    target.editTel = null;
    target.view1 = null;
    target.editCode = null;
    target.tvCode = null;
    target.view2 = null;
    target.editAdmin = null;
    target.view3 = null;
    target.editPwd = null;
    target.view4 = null;
    target.editPwdAgain = null;
    target.view5 = null;
    target.editSecondPwd = null;
    target.view6 = null;
    target.editSecondPwdAgain = null;
    target.linearLayout = null;
    target.btnRegister = null;
  }
}
