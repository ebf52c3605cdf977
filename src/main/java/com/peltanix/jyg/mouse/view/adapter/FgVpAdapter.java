/*
 * Pager adapter that serves fragments and tab titles from a list of FgTableBean entries, one page
 * per entry, in list order.
 */
package com.peltanix.jyg.mouse.view.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FgVpAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<FgTableBean<T>> mList;

    public FgVpAdapter(FragmentManager fm, List<FgTableBean<T>> mList) {
        super(fm);
        this.mList = mList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // The list is held by reference, so the pager sees an added or removed entry only after
        // notifyDataSetChanged.
        return mList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }
}
