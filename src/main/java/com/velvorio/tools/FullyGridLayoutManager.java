/*
 * GridLayoutManager subclass that only forwards its constructors; it adds no measuring of its own,
 * so all layout and sizing comes from GridLayoutManager.
 */
package com.velvorio.tools;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在滚动布局里的表格布局（图片九宫格等），按内容高度完整显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
