package com.velvorio.module_all.adapter;

import android.content.Context;

import com.velvorio.R;

/**
 * The Qtg screens' picture grid: GridImageDeleteAdapter with the Qtg add icon. Deleting is left to
 * the caller through DeleteOnClickListener.
 */
public class GridImageDeleteQtgAdapter extends GridImageDeleteAdapter {

    public GridImageDeleteQtgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int layout) {
        super(context, mOnAddPicClickListener, layout);
        // Set in the constructor, so every add cell uses the Qtg icon unless setAddIcon is called
        // again.
        setAddIcon(R.mipmap.add_img_qtg);
    }
}
