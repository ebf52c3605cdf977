/*
 * Binds LoginActivity's seven view fields and sends clicks on the login, register and
 * find-password views to onViewClicked. Those three views are also kept in private fields so that
 * unbind can remove their listeners after nulling the activity's fields. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields keep the views that have click listeners so unbind can detach them; the
   * names are used as they stand.
   */
  private View view7f080064;

  private View view7f0801f4;

  private View view7f0801de;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's whole window, so its layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // target is final so the anonymous listeners below can call back into it.
    this.target = target;

    View view;
    target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", EditText.class);
    // The failure message names both the field and the method, since this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btnDl, "field 'btnDl' and method 'onViewClicked'");
    // castView checks the view found above against Button without a second lookup.
    target.btnDl = Utils.castView(view, R.id.btnDl, "field 'btnDl'", Button.class);
    view7f080064 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPwd, "field 'tvFindPwd' and method 'onViewClicked'");
    target.tvFindPwd = Utils.castView(view, R.id.tvFindPwd, "field 'tvFindPwd'", TextView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTel = null;
    target.editPwd = null;
    target.btnDl = null;
    target.tvRegister = null;
    target.tvFindPwd = null;
    target.tv1 = null;
    target.ivLogo = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // listeners.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
