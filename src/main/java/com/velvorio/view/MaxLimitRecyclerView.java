/*
 * RecyclerView whose measured size can be capped by an optional maximum height and width read from
 * its styleable attributes. inti reads the limits once during construction, and onMeasure lets the
 * normal measure run first and then clamps each side whose limit is non-negative.
 */
package com.velvorio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;

public class MaxLimitRecyclerView extends RecyclerView {
    /**
     * Without the attributes both limits stay -1, and onMeasure then leaves that side unclamped.
     */
    private int mMaxHeight = -1;
    private int mMaxWidth = -1;
    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(attrs);
    }

    private void inti(AttributeSet attrs) {
        // Without attributes the method returns early and both limits keep their initial -1.
        if (getContext() == null || attrs == null) return;
        TypedArray array = null;
        try {
            array = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            // index 0: max height, index 1: max width
            if (array.hasValue(0))
                mMaxHeight = array.getDimensionPixelOffset(0, -1);
            if (array.hasValue(1))
                mMaxWidth = array.getDimensionPixelOffset(1, -1);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled even if reading the values threw.
            if (array != null) array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // When only one limit is set the other is still -1 here; a negative max leaves that side
        // unclamped.
        boolean startLimit = mMaxHeight >= 0 || mMaxWidth >= 0;
        if (startLimit){
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Example: a measured height of 900 with a max of 600 becomes 600, while a measured
            // height of 400 stays 400.
            height = mMaxHeight >= 0 && measuredHeight > mMaxHeight ? mMaxHeight : measuredHeight;
            int measuredWidth = getMeasuredWidth();
            width = mMaxWidth >= 0 && measuredWidth > mMaxWidth ? mMaxWidth : measuredWidth;
            // Overrides the size that super.onMeasure stored, so the clamped values are the ones
            // the parent sees.
            setMeasuredDimension(width, height);
        }
    }
}
