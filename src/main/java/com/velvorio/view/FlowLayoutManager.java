/*
 * Places every adapter item on each layout pass and keeps no off-screen recycling.
 * onLayoutChildren measures each child, flows it into rows and records the content height.
 * scrollVerticallyBy and the layout pass share that height and a scroll offset. Scrolling only
 * shifts the attached children, and each new layout places them again at the stored offset, so the
 * position survives data changes.
 */
package com.velvorio.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's items out like words in a paragraph: left to right, each at its own width,
 * wrapping to a new row when the next item does not fit. The list grows with its rows (history
 * tags and the like are short), and scrolls vertically when its height is fixed.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Full content height in pixels, top and bottom padding included. Set at the end of each
     * layout and used as the lower scroll bound.
     */
    private int totalHeight;
    /**
     * Pixels scrolled down from the top, kept between 0 and totalHeight minus the view height.
     */
    private int verticalScrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is scrapped so the whole list is rebuilt from position 0. Without this, the
        // views from the last pass would stay attached beside the new ones.
        detachAndScrapAttachedViews(recycler);
        // An empty adapter resets both height and offset, so a later refill starts at the top.
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalScrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the item overflows and the row already holds something. An item
            // wider than the whole row still goes alone on a fresh row instead of wrapping
            // forever. Example with left 0 and right 300: at x 250 an item of width 100 wraps; at
            // x 0 an item of width 400 stays.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions are content coordinates minus the current offset, so items land where the
            // user had scrolled.
            layoutDecoratedWithMargins(child, x, y - verticalScrollOffset, x + w, y + h - verticalScrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // y is the top of the last row, so that row's height and the bottom padding complete the
        // content height.
        totalHeight = y + rowHeight + getPaddingBottom();
        // The content may have shrunk, so the offset is clamped to the new maximum. Example:
        // offset 500, totalHeight 800, view height 600 gives a maximum of 200, and the children
        // move down by 300.
        int clampedOffset = Math.min(verticalScrollOffset, Math.max(0, totalHeight - getHeight()));
        offsetChildrenVertical(verticalScrollOffset - clampedOffset);
        verticalScrollOffset = clampedOffset;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Content shorter than the view gives a maximum of 0, so no scrolling happens.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        // Travel is cut at both ends. Example: offset 50 and dy -80 give travel -50, which stops
        // exactly at the top.
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxOffset) {
            travel = maxOffset - verticalScrollOffset;
        }
        verticalScrollOffset += travel;
        offsetChildrenVertical(-travel);
        // Returning less than dy tells RecyclerView an edge was reached, so it can end a fling or
        // show the edge glow.
        return travel;
    }
}
