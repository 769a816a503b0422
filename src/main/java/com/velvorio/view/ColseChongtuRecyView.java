package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists placed inside a scrolling page: it does not scroll by itself (the page
 * does) and measures all its rows, so the page shows the whole list.
 */
public class ColseChongtuRecyView extends RecyclerView {

    public ColseChongtuRecyView(Context context) {
        super(context);
        // The enclosing scrolling page takes every fling, so the list never scrolls by itself.
        setNestedScrollingEnabled(false);
    }

    public ColseChongtuRecyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public ColseChongtuRecyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a huge size lets every row be measured at full height. The value is shifted
        // by 2 because a MeasureSpec keeps its mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
