/*
 * Binds SettingActivity's ten view fields by id and routes clicks on the customer-service, help
 * and exit views to its onViewClicked method. It keeps its own references to those three clickable
 * views so unbind can detach their listeners after nulling the activity's fields.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held apart from the activity's fields because those are nulled in unbind before the listeners
   * are removed.
   */
  private View tvKfzxView;

  private View tvHelpView;

  private View btnExitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups start from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // findRequiredView followed by castView separates the lookup from the type check and keeps the
    // plain view for the listener. Either step throws if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.tvKfzx, "field 'tvKfzx' and method 'onViewClicked'");
    target.tvKfzx = Utils.castView(view, R.id.tvKfzx, "field 'tvKfzx'", TextView.class);
    tvKfzxView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, guarding
    // onViewClicked against a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.toolBar = null;
    target.tvNickName = null;
    target.tv1 = null;
    target.tvTel = null;
    target.tv2 = null;
    target.tvKfzx = null;
    target.tvHelp = null;
    target.btnExit = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    tvKfzxView.setOnClickListener(null);
    tvKfzxView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
