package com.peltanix.jyg.mouse.view.adapter;

import androidx.fragment.app.Fragment;

/**
 * One page of FgVpAdapter: its fragment and its tab title.
 */
public class FgTableBean<T extends Fragment> {

    private T fragment;
    private String title;

    public T getFragment() {
        return fragment;
    }

    public void setFragment(T fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
