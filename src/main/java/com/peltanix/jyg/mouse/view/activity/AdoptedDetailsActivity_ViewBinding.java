/*
 * Connects eight views of an AdoptedDetailsActivity layout to that activity's fields and later
 * clears them. The one-argument constructor takes the activity window's decor view as the root and
 * hands off to the two-argument one. That constructor looks up each id under the root with
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, so one
 * wrong id fails the whole binding. unbind nulls every field and the stored target, so it may run
 * only once per binding.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.widget.MyRecyclerView;

public class AdoptedDetailsActivity_ViewBinding implements Unbinder {
  private AdoptedDetailsActivity target;

  @UiThread
  public AdoptedDetailsActivity_ViewBinding(AdoptedDetailsActivity target) {
    // The layout must already be in the window, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptedDetailsActivity_ViewBinding(AdoptedDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", MyRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyRecyclerView.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvFkpz = Utils.findRequiredViewAsType(source, R.id.tvFkpz, "field 'tvFkpz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptedDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.layout7 = null;
    target.ivPic = null;
    target.tvFkpz = null;
  }
}
