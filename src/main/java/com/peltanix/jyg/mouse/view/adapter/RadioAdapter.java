/*
 * RecyclerView adapter whose rows all inflate item_radiobutton and are filled by a subclass's
 * convert. After convert runs for a row, a checked radioBtn makes the adapter store that button's
 * view id and report the row's item and position to the OnCheckedChangeListener. Item clicks and
 * long clicks report the bound position to optional listeners. The backing list is the one given
 * to the constructor. setNewData, setData, remove and clear edit it in place, and each is followed
 * by a notify call.
 */
package com.peltanix.jyg.mouse.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.jyg.mouse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioButton 适配器
 */
public abstract class RadioAdapter<T> extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {
    private ItemClickListener itemClickListener;
    private LongItemClickListener longItemClickListener;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Context mContext;
    private List<T> list;
    private boolean mProtectFromCheckedChange;
    /**
     * Holds -1 until a bound row is found checked. Every row uses the same layout, so it then
     * holds the radioBtn view id, not a position.
     */
    private int mCheckedId = -1;

    public RadioAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RadioAdapter(Context context, @NonNull List<T> ls) {
        list = ls;
        mContext = context;
    }

    /**
     * Runs first in every bind. The RadioButton's checked state should be set here, because
     * onBindViewHolder reads it right after this returns.
     */
    public abstract void convert(ViewHolder holder, int position, T item);

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_radiobutton, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, position, list.get(position));
        RadioButton radioBtn = holder.getView(R.id.radioBtn);
        // Only a checked button reports, and it does so on every bind of that row, so scrolling a
        // checked row back into view reports it again.
        if (radioBtn.isChecked()) {
            setCheckedId(radioBtn.getId(), list.get(position), position);
        }

        // position is captured at bind time. Each data method below calls notify, so rows are
        // rebound with fresh indexes after a change.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(this, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returns false when no long-click listener is set, so the event is not consumed.
            return longItemClickListener != null && longItemClickListener.onLongItemClick(this, v, position);
        });
    }

    private void setCheckedStateForView(ViewHolder holder, int viewId, boolean checked) {
        View checkedView = holder.getView(viewId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    private void setCheckedId(@IdRes int id, T item, int position) {
        mCheckedId = id;

        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        // Returns null for a position past the end instead of throwing. A negative position still
        // reaches list.get and throws.
        return list.size() >= position + 1 ? list.get(position) : null;
    }

    @NonNull
    public List<T> getData() {
        return list;
    }

    public void setNewData(@Nullable List<T> ls) {
        // A null list is ignored. Otherwise its contents are copied into the existing list, which
        // stays the adapter's data.
        if (ls != null) {
            list.clear();
            list.addAll(ls);
            notifyDataSetChanged();
        }
    }

    public void setData(int inx, @NonNull T t) {
        // inx must already be within the list; only that row is rebound.
        list.set(inx, t);
        notifyItemChanged(inx);
    }

    public void remove(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }


    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        mOnCheckedChangeListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener click) {
        itemClickListener = click;
    }

    public void setOnItemLongClickListener(LongItemClickListener longClick) {
        longItemClickListener = longClick;
    }

    public interface OnCheckedChangeListener<T> {
        void onCheckedChanged(T value, int position);
    }

    public interface ItemClickListener {
        void onItemClick(RadioAdapter adapter, View view, int inx);
    }

    public interface LongItemClickListener {
        boolean onLongItemClick(RadioAdapter adapter, View view, int inx);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views;

        public final View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            views = new SparseArray<>();
        }

        /**
         * Returns the holder so calls can be chained.
         */
        public ViewHolder setText(@IdRes int viewId, CharSequence value) {
            TextView view = getView(viewId);
            view.setText(value);
            return this;
        }

        public ViewHolder setText(@IdRes int viewId, @StringRes int strId) {
            TextView view = getView(viewId);
            view.setText(strId);
            return this;
        }

        /**
         * Caches each lookup by id, so findViewById runs once per id per holder. An id that is not
         * found caches null and is searched again on the next call. The cast is unchecked, so a
         * wrong target type fails at the caller's assignment.
         */
        public <V extends View> V getView(@IdRes int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.append(viewId, view);
            }
            return (V) view;
        }
    }
}
