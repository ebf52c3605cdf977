/*
 * Binds MainActivity's eight view fields, including the CustomViewPager and the two tab layouts,
 * from a layout, and nulls them on unbind. The one-argument constructor searches the activity's
 * decor view and defers to the two-argument form. No click listeners are set here, because the tab
 * clicks are wired in MainActivity itself. unbind may run only once.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Using the decor view means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present under source and the view to be an instance of the
    // given class, or binding fails with a message naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.relVideo = Utils.findRequiredViewAsType(source, R.id.relVideo, "field 'relVideo'", RelativeLayout.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    target.relMine = Utils.findRequiredViewAsType(source, R.id.relMine, "field 'relMine'", RelativeLayout.class);
    target.linoutBottom = Utils.findRequiredViewAsType(source, R.id.linoutBottom, "field 'linoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    target.viewPager = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.relVideo = null;
    target.ivMine = null;
    target.tvMine = null;
    target.relMine = null;
    target.linoutBottom = null;
  }
}
