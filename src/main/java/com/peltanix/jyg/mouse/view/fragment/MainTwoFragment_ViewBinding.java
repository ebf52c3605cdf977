/*
 * Connects a MainTwoFragment to its inflated layout. The constructor looks up each of the
 * fragment's 21 view fields in source by id, casts each view to the field's type and stores it in
 * target. It also gives ten clickable views a DebouncingOnClickListener that forwards taps to
 * target.onViewClicked, and keeps those views in its own fields so unbind can later remove their
 * listeners. The constructor must run before the fragment uses its view fields, and unbind may run
 * only once; it nulls every view field in target and detaches all the listeners.
 */
package com.peltanix.jyg.mouse.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peltanix.jyg.mouse.R;

public class MainTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, and that null is what marks the bindings
   * as cleared.
   */
  private MainTwoFragment target;

  /**
   * These references to the clickable views exist so unbind can clear their listeners. The
   * fragment's own fields would not do, because unbind nulls those first.
   */
  private View ivSettingClickView;
  private View tvAdoptedClickView;
  private View tvTransferClickView;
  private View tvSubscribeClickView;
  private View linoutAbiClickView;
  private View linoutBbiClickView;
  private View linoutWfClickView;
  private View linoutZzcClickView;
  private View linoutTgClickView;
  private View linoutSyClickView;

  @UiThread
  public MainTwoFragment_ViewBinding(final MainTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the field and method named in the
    // message, if the layout has no view with this id; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // re-enabled on the main thread, so a quick double tap is delivered once. doClick receives the
    // tapped view, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step with findRequiredViewAsType.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tvZs, "field 'tvZs'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvAbi = Utils.findRequiredViewAsType(source, R.id.tvAbi, "field 'tvAbi'", TextView.class);
    target.tvBbi = Utils.findRequiredViewAsType(source, R.id.tvBbi, "field 'tvBbi'", TextView.class);
    target.tvWf = Utils.findRequiredViewAsType(source, R.id.tvWf, "field 'tvWf'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tvSy, "field 'tvSy'", TextView.class);
    target.tvZzc = Utils.findRequiredViewAsType(source, R.id.tvZzc, "field 'tvZzc'", TextView.class);
    target.tvTg = Utils.findRequiredViewAsType(source, R.id.tvTg, "field 'tvTg'", TextView.class);
    // The same sequence of find, cast, store the click view and attach the listener repeats for
    // each remaining clickable view.
    view = Utils.findRequiredView(source, R.id.tvAdopted, "field 'tvAdopted' and method 'onViewClicked'");
    target.tvAdopted = Utils.castView(view, R.id.tvAdopted, "field 'tvAdopted'", TextView.class);
    tvAdoptedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    tvTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and refreshLayout are only stored here; the fragment sets up their listeners
    // itself in initView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linoutAbi, "field 'linoutAbi' and method 'onViewClicked'");
    target.linoutAbi = Utils.castView(view, R.id.linoutAbi, "field 'linoutAbi'", LinearLayout.class);
    linoutAbiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linoutBbi, "field 'linoutBbi' and method 'onViewClicked'");
    target.linoutBbi = Utils.castView(view, R.id.linoutBbi, "field 'linoutBbi'", LinearLayout.class);
    linoutBbiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linoutWf, "field 'linoutWf' and method 'onViewClicked'");
    target.linoutWf = Utils.castView(view, R.id.linoutWf, "field 'linoutWf'", LinearLayout.class);
    linoutWfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linoutZzc, "field 'linoutZzc' and method 'onViewClicked'");
    target.linoutZzc = Utils.castView(view, R.id.linoutZzc, "field 'linoutZzc'", LinearLayout.class);
    linoutZzcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linoutTg, "field 'linoutTg' and method 'onViewClicked'");
    target.linoutTg = Utils.castView(view, R.id.linoutTg, "field 'linoutTg'", LinearLayout.class);
    linoutTgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linoutSy, "field 'linoutSy' and method 'onViewClicked'");
    target.linoutSy = Utils.castView(view, R.id.linoutSy, "field 'linoutSy'", LinearLayout.class);
    linoutSyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field cleared before any other step, so a second unbind
    // call hits the guard and throws instead of running twice.
    MainTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment holds no view references after its view is
    // destroyed. Fragment code that can run later, such as getInfo's onFinish, then sees null.
    target.ivSetting = null;
    target.tvNickName = null;
    target.tvZs = null;
    target.tvID = null;
    target.tvAbi = null;
    target.tvBbi = null;
    target.tvWf = null;
    target.tvSy = null;
    target.tvZzc = null;
    target.tvTg = null;
    target.tvAdopted = null;
    target.tvTransfer = null;
    target.tvSubscribe = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.linoutAbi = null;
    target.linoutBbi = null;
    target.linoutWf = null;
    target.linoutZzc = null;
    target.linoutTg = null;
    target.linoutSy = null;

    // Listeners are removed as well, because each anonymous listener captures target and would
    // otherwise keep the fragment reachable from the views.
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvAdoptedClickView.setOnClickListener(null);
    tvAdoptedClickView = null;
    tvTransferClickView.setOnClickListener(null);
    tvTransferClickView = null;
    tvSubscribeClickView.setOnClickListener(null);
    tvSubscribeClickView = null;
    linoutAbiClickView.setOnClickListener(null);
    linoutAbiClickView = null;
    linoutBbiClickView.setOnClickListener(null);
    linoutBbiClickView = null;
    linoutWfClickView.setOnClickListener(null);
    linoutWfClickView = null;
    linoutZzcClickView.setOnClickListener(null);
    linoutZzcClickView = null;
    linoutTgClickView.setOnClickListener(null);
    linoutTgClickView = null;
    linoutSyClickView.setOnClickListener(null);
    linoutSyClickView = null;
  }
}
