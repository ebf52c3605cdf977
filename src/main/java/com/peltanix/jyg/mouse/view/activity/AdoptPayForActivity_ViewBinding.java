/*
 * Connects each annotated view field of an AdoptPayForActivity to the view with the matching id,
 * and clears those fields again. Each constructor looks up every field under a root view; the
 * one-argument form uses the window's decor view. unbind() drops its reference to the activity and
 * then nulls the same fields.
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
import com.peltanix.jyg.mouse.widget.MyRecyclerView;

public class AdoptPayForActivity_ViewBinding implements Unbinder {
  private AdoptPayForActivity target;

  @UiThread
  public AdoptPayForActivity_ViewBinding(AdoptPayForActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptPayForActivity_ViewBinding(AdoptPayForActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvzrf = Utils.findRequiredViewAsType(source, R.id.tvzrf, "field 'tvzrf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.tvpz = Utils.findRequiredViewAsType(source, R.id.tvpz, "field 'tvpz'", TextView.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.tvejmm = Utils.findRequiredViewAsType(source, R.id.tvejmm, "field 'tvejmm'", TextView.class);
    target.editChildPwd = Utils.findRequiredViewAsType(source, R.id.editChildPwd, "field 'editChildPwd'", EditText.class);
    target.ivPingzheng = Utils.findRequiredViewAsType(source, R.id.ivPingzheng, "field 'ivPingzheng'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.tvUploadCode = Utils.findRequiredViewAsType(source, R.id.tvUploadCode, "field 'tvUploadCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptPayForActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call is caught by the guard above.
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to its views after
    // unbinding.
    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvzrf = null;
    target.recyclerView = null;
    target.tvpz = null;
    target.rel1 = null;
    target.tvejmm = null;
    target.editChildPwd = null;
    target.ivPingzheng = null;
    target.btnSubmit = null;
    target.tvUploadCode = null;
  }
}
