/*
 * Two-page pager adapter whose fragments are each created once, when the adapter is constructed,
 * and then returned by position: 0 gives the MainOneFragment instance and 1 gives the
 * MainTwoFragment instance.
 */
package com.peltanix.jyg.mouse.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.peltanix.jyg.mouse.base.BasicFragment;
import com.peltanix.jyg.mouse.view.fragment.MainOneFragment;
import com.peltanix.jyg.mouse.view.fragment.MainTwoFragment;

public class FragmentAdapter extends FragmentPagerAdapter {
    private MainOneFragment marketFragment = MainOneFragment.newInstance();
    private MainTwoFragment myselfFragment = MainTwoFragment.newInstance();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BasicFragment getItem(int i) {
        BasicFragment basicFragment = null;
        // Any index other than 0 or 1 falls through and returns null; getCount limits the pager to
        // those two.
        switch (i) {
            case 0:
                basicFragment = marketFragment;
                break;
            case 1:
                basicFragment = myselfFragment;
                break;
        }
        return basicFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
