/*
 * Serves a list's elements to a WheelView by position: a null list counts as empty, and any
 * position outside the list gives null instead of throwing.
 */
package com.peltanix.jyg.mouse.view.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: WheelView 的列表适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        // Swapping null for an empty list lets getItemsCount return 0 rather than fail.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // 越界返回null
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
