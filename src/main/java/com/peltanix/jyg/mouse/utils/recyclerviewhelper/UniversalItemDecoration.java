/*
 * Subclasses give a Decoration per adapter position; getItemOffsets copies it into the item's
 * offset rect, and onDraw fills the four offset strips around each visible child whose Decoration
 * is a ColorDecoration. Both paths call the abstract getItemOffsets(int), so it must return the
 * same offsets for a position during layout and draw, or the painted strips and the reserved space
 * will differ.
 */
package com.peltanix.jyg.mouse.utils.recyclerviewhelper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item offsets chosen per adapter position; a ColorDecoration also paints its offset area, which
 * draws dividers.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint for all strips; its colour is set again for each child, so ColorDecorations can
     * differ in colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @return the offsets of the item at position, or null for none
     */
    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get zero offsets without the
        // subclass being asked.
        Decoration decoration = position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
        if (decoration == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so items off screen cost nothing here.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Decoration decoration = getItemOffsets(position);
            if (!(decoration instanceof ColorDecoration)) {
                continue;
            }
            // colorRes is a resource id, resolved to a colour on every draw of each child.
            paint.setColor(ContextCompat.getColor(parent.getContext(), ((ColorDecoration) decoration).colorRes));
            // The item's outer edges (margins and running animations included).
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child left 100, leftMargin 8, translationX 4.4 gives left 100 - 8 + 4 = 96.
            int left = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
            int right = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            // Top and bottom strips span the corners, left and right strips fill between them.
            drawRect(c, left - decoration.left, top - decoration.top, right + decoration.right, top);
            // With left 96, right 500, bottom 300 and offsets left 10, right 10, bottom 5, the
            // bottom strip spans 86 to 510 across and 300 to 305 down.
            drawRect(c, left - decoration.left, bottom, right + decoration.right, bottom + decoration.bottom);
            drawRect(c, left - decoration.left, top, left, bottom);
            drawRect(c, right, top, right + decoration.right, bottom);
        }
    }

    private void drawRect(Canvas c, int left, int top, int right, int bottom) {
        // A zero offset gives an empty rect, so a side with no offset paints nothing.
        if (right > left && bottom > top) {
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Offsets in px around one item.
     */
    public static class Decoration {
        /**
         * Pixel values copied straight into outRect; all four default to 0.
         */
        public int left, top, right, bottom;
    }

    /**
     * Offsets whose area is painted in a colour.
     */
    public static class ColorDecoration extends Decoration {
        @ColorRes
        private final int colorRes;

        public ColorDecoration(@ColorRes int colorRes) {
            this.colorRes = colorRes;
        }
    }
}
