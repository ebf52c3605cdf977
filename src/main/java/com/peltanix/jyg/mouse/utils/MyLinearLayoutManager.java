/*
 * Makes a RecyclerView page one item at a time by attaching a PagerSnapHelper when the layout
 * manager is attached to a window. It then reports the snapped position each time scrolling comes
 * to rest. On SCROLL_STATE_IDLE it asks the helper for the view it snapped to, maps that view to
 * an adapter position and calls onPageSelected, flagging whether it is the last item. Of the
 * listener's three methods, only onPageSelected is called here.
 */
package com.peltanix.jyg.mouse.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 作用：RecyclerView设置为VIewPager翻页效果
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    RecyclerView mRecyclerView;
    /**
     * Optional; when it is null, the idle case skips the callback.
     */
    OnViewPagerListener onViewPagerListener;
    /**
     * Replacing the helper through setmPagerSnapHelper only takes effect before
     * onAttachedToWindow, since that is where the helper is attached.
     */
    PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();

    public PagerSnapHelper getmPagerSnapHelper() {
        return mPagerSnapHelper;
    }

    public void setmPagerSnapHelper(PagerSnapHelper mPagerSnapHelper) {
        this.mPagerSnapHelper = mPagerSnapHelper;
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching here gives the helper the RecyclerView it works on; the same view is also kept
        // in mRecyclerView.
        mPagerSnapHelper.attachToRecyclerView(view);
        mRecyclerView = view;
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            //RecyclerView滑动完毕
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the child nearest the snap point, and getPosition maps it
                // to its adapter index.
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                int positionIdle = getPosition(viewIdle);
                if (onViewPagerListener != null) {
                    // isBottom is true only for the final index; for example, with 5 items it is
                    // true only at position 4.
                    onViewPagerListener.onPageSelected(positionIdle, positionIdle == getItemCount() - 1);
                }
                break;
            //RecyclerView滑动开始
            case RecyclerView.SCROLL_STATE_DRAGGING:
                View viewDragging  = mPagerSnapHelper.findSnapView(this);
                int positionDragging = getPosition(viewDragging);
                break;
            //RecyclerView滑动中
            case RecyclerView.SCROLL_STATE_SETTLING:
                View viewSettling = mPagerSnapHelper.findSnapView(this);
                int positionSettling = getPosition(viewSettling);
                break;
        }
    }

    public interface OnViewPagerListener {
        void onPageSelected(int position, boolean isBottom);

        void onPageRelease(boolean isNext, int position);

        void onLayoutComplete();
    }
}
