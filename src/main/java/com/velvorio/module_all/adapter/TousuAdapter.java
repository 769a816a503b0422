/*
 * Shows complaint evidence images, one per row, by loading each row's string path into the row's
 * ImageView through GlideEngine.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.tools.GlideEngine;

/**
 *  投诉佐证图片
 */
public class TousuAdapter extends BaseQuickAdapter<String,TousuAdapter.TousuHodler> {

  public TousuAdapter(){
      super(R.layout.item_tousu);
  }


    @Override
    protected void convert(TousuHodler tousuHodler, String appMsg) {
        GlideEngine.createGlideEngine().loadImage(getContext(), appMsg, tousuHodler.im);
    }

    public class TousuHodler extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        ImageView im;
        /**
         * The ImageView is found once when the holder is created and reused on every bind.
         */
        public TousuHodler(View view) {
            super(view);
            im= view.findViewById(R.id.tsItemImg);
        }
    }
}
