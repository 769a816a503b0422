/*
 * Shows notice images in a list: the adapter inflates one item_gonggao_img row per
 * SystemNoticeImgDTO entry and loads each entry's image path into that row's ImageView through
 * GlideUtils.
 */
package com.velvorio.module_zz.business.landlord.bean;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.tools.GlideUtils;

public class GonggaoImgAdapter extends BaseQuickAdapter<GonggaoDeailBean.DataDTO.SystemNoticeImgDTO, GonggaoImgAdapter.GonggaoImgViewHolder> {

    public GonggaoImgAdapter() {
        super(R.layout.item_gonggao_img);
    }

    @Override
    protected void convert(GonggaoImgAdapter.GonggaoImgViewHolder ggImgViewHolder, GonggaoDeailBean.DataDTO.SystemNoticeImgDTO ggImgBean) {
        //加载公告图片
        GlideUtils.loadCommonImage(getContext(), ggImgBean.getImgPath(), ggImgViewHolder.ggItemImg);
    }


    /**
     * Kept static with a View-only constructor so BaseQuickAdapter can create it for each row; it
     * finds ggItemImg once, so rebinding a recycled row skips that lookup.
     */
    public static class GonggaoImgViewHolder extends BaseViewHolder {
        private ImageView ggItemImg;

        public GonggaoImgViewHolder(View itemView) {
            super(itemView);
            ggItemImg = itemView.findViewById(R.id.ggItemImg);
        }
    }
}
