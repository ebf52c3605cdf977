/*
 * Builds a BaseQuickAdapter for a RecyclerView in one call. Each public overload forwards to the
 * varargs initRecyclerAdapterT, which sets the layout manager and the adapter, adds one item
 * decoration and attaches an optional click listener. Binding each row is left to an
 * AdapterInitListener, so a caller only supplies an item layout and a bind callback. Overloads
 * without a list start from a new empty ArrayList, and overloads with a list pass it to the
 * adapter constructor. When no decoration is given and the manager is not a GridLayoutManager, a
 * gray bottom offset is added to every row.
 */
package com.peltanix.jyg.mouse.view.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.jyg.mouse.R;
import com.peltanix.jyg.mouse.app.MyApplication;
import com.peltanix.jyg.mouse.utils.DensityUtil;
import com.peltanix.jyg.mouse.utils.recyclerviewhelper.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static helpers with no fields, so nothing is kept between calls; each call configures the
 * RecyclerView passed to it.
 */
public class AdapterInit {
    /**
     * 初始化RecyclerView
     *
     * @param getLayoutRes  item布局
     * @param manager       布局管理器 new LinearLayoutManager(this) new GridLayoutManager(this,3)
     * @param listener      监听器
     * @param clickListener item点击监听
     * @return 初始化好的Adapter
     */
    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, AdapterInitListener<T> listener,
                                                                               BaseQuickAdapter.OnItemClickListener clickListener) {
        // Resolves to the varargs core with an empty decoration array, so the default divider rule
        // applies; the core takes the list before the manager, the reverse of these public
        // overloads.
        return initRecyclerAdapterT(rvList, getLayoutRes, new ArrayList<>(),
                manager, listener, clickListener);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, AdapterInitListener<T> listener,
                                                                               BaseQuickAdapter.OnItemClickListener clickListener, RecyclerView.ItemDecoration decoration) {
        // The given decoration replaces the default divider, even when the manager is a
        // GridLayoutManager.
        return initRecyclerAdapterT(rvList, getLayoutRes, new ArrayList<>(),
                manager, listener, clickListener, decoration);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, AdapterInitListener<T> listener) {
        // Passes null as the click listener, so the core skips setOnItemClickListener.
        return initRecyclerAdapterT(rvList, getLayoutRes, new ArrayList<>(),
                manager, listener, null);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, List<T> list, AdapterInitListener<T> listener) {
        // The caller's list is handed to the adapter constructor as its data instead of a new
        // empty list.
        return initRecyclerAdapterT(rvList, getLayoutRes, list,
                manager, listener, null);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, List<T> list, AdapterInitListener<T> listener,
                                                                               BaseQuickAdapter.OnItemClickListener clickListener) {
        return initRecyclerAdapterT(rvList, getLayoutRes, list,
                manager, listener, clickListener);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, List<T> list, AdapterInitListener<T> listener,
                                                                               RecyclerView.ItemDecoration decoration) {
        // Passes null for the click listener together with an explicit decoration.
        return initRecyclerAdapterT(rvList, getLayoutRes, list,
                manager, listener, null, decoration);
    }

    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes,
                                                                               RecyclerView.LayoutManager manager, List<T> list, AdapterInitListener<T> listener,
                                                                               BaseQuickAdapter.OnItemClickListener clickListener, RecyclerView.ItemDecoration decoration) {
        return initRecyclerAdapterT(rvList, getLayoutRes, list,
                manager, listener, clickListener, decoration);
    }

    /**
     * 初始化RecyclerView
     *
     * @param getLayoutRes  item布局
     * @param manager       布局管理器 new LinearLayoutManager(this) new GridLayoutManager(this,3)
     * @param listener      监听器
     * @param clickListener item点击监听
     * @return 初始化好的Adapter
     */
    public static <T> BaseQuickAdapter<T, BaseViewHolder> initRecyclerAdapterT(RecyclerView rvList, @LayoutRes int getLayoutRes, List<T> ls,
                                                                               RecyclerView.LayoutManager manager, AdapterInitListener<T> listener,
                                                                               BaseQuickAdapter.OnItemClickListener clickListener,
                                                                               RecyclerView.ItemDecoration... decoration) {
        ((DefaultItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast just above requires the RecyclerView's item animator to be a
        // DefaultItemAnimator, which is RecyclerView's default. Turning off change animations
        // keeps a row from cross-fading when notifyItemChanged rebinds it. The anonymous adapter
        // inflates getLayoutRes for every row.
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(getLayoutRes, ls) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                // With a null listener every row stays as inflated and nothing is bound.
                if (listener != null) listener.convert(holder, item);
            }
        };
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        // Only decoration[0] is used, and any further decorations in the varargs are ignored.
        // addItemDecoration appends, so calling this twice on the same RecyclerView stacks two
        // decorations.
        if (decoration != null && decoration.length > 0) {
            rvList.addItemDecoration(decoration[0]);
        } else if (!(manager instanceof GridLayoutManager)) {
            rvList.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    // A new ColorDecoration is built for each position it is asked about, and the
                    // position is not read, so every row gets the same colorGrayF2 decoration
                    // whose bottom is DensityUtil.dip2px of 1.
                    ColorDecoration decoration = new ColorDecoration(R.color.colorGrayF2);
                    decoration.bottom = DensityUtil.dip2px(MyApplication.getAppContext(), 1);
                    return decoration;
                }
            });
        }
        // A null click listener leaves the adapter's item click handling as it is.
        if (clickListener != null) adapter.setOnItemClickListener(clickListener);
        return adapter;
    }

    /**
     * Bind callback called from the adapter's convert with each row's holder and item.
     */
    public interface AdapterInitListener<T> {
        void convert(BaseViewHolder helper, T item);
    }
}
