/*
 * Spinner adapter that inflates item_spinner both for the closed spinner and for its drop-down
 * rows, reusing convertView when one is given. A subclass fills those views through selectView and
 * dropDownView. The simple_spinner_item layout passed to ArrayAdapter is not used by the two
 * overridden view methods.
 */
package com.peltanix.jyg.mouse.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.peltanix.jyg.mouse.R;

import java.util.List;

public abstract class SpinnerAdapter<T> extends ArrayAdapter {
    private List<T> list;
    private Context mContext;

    public SpinnerAdapter(Context context, @NonNull List<T> ls) {
        super(context, android.R.layout.simple_spinner_item, ls);
        mContext = context;
        list = ls;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        }
        // Reads the item from the list given to the constructor, so position must be within that
        // list.
        dropDownView(convertView, position, list.get(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        }
        selectView(convertView, position, list.get(position));
        return convertView;
    }

    /**
     * Fills the view shown in the closed spinner for the selected position.
     */
    public abstract void selectView(View convertView, int position, T item);

    /**
     * Fills one row of the open drop-down. Recycled views keep the previous item's content, so
     * every field should be set on each call.
     */
    public abstract void dropDownView(View convertView, int position, T item);

}
