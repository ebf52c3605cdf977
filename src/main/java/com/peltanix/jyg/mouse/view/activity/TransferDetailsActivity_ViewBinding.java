/*
 * Looks up TransferDetailsActivity's six view fields by id and assigns them: toolbar views, the
 * list, a label and the photo ImageView. unbind sets them back to null. The activity's click
 * listeners and request callbacks use these fields.
 */
package com.peltanix.jyg.mouse.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltanix.jyg.mouse.R;

public class TransferDetailsActivity_ViewBinding implements Unbinder {
    private TransferDetailsActivity target;

    @UiThread
    public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be in place when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the expected class, which
        // stops a layout mismatch at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferDetailsActivity target = this.target;
        // A second unbind fails here, because the target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.tv1 = null;
        // After unbind, any request callback that still reaches the activity would find these
        // fields null.
        target.ivPhoto = null;
    }
}
