/*
 * Lists the video entries of a notice, which use the same SystemNoticeImgDTO type as the image
 * list. Each item_gonggao_vidio row shows the entry's image path in ggItemVidio. A tap on that
 * view passes the entry to the ItemClick registered through SetItemClicks.
 */
package com.velvorio.module_zz.business.landlord.bean;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.tools.GlideUtils;

public class GonggaoVidioAdapter extends BaseQuickAdapter<GonggaoDeailBean.DataDTO.SystemNoticeImgDTO, GonggaoVidioAdapter.GonggaoImgViewHolder> {
    /**
     * Null until SetItemClicks is called, so register a listener before any row can be tapped.
     */
    public GonggaoVidioAdapter.ItemClick click;

    public GonggaoVidioAdapter() {
        super(R.layout.item_gonggao_vidio);
    }

    public interface  ItemClick{
        void clicks(GonggaoDeailBean.DataDTO.SystemNoticeImgDTO ggImgBean);
    }
 public  void SetItemClicks(GonggaoVidioAdapter.ItemClick click){
        this.click=click;
 }
    @Override
    protected void convert(GonggaoVidioAdapter.GonggaoImgViewHolder ggImgViewHolder, GonggaoDeailBean.DataDTO.SystemNoticeImgDTO ggImgBean) {
        //加载公告图片
        GlideUtils.loadCommonImage(getContext(), ggImgBean.getImgPath(), ggImgViewHolder.ggItemVidio);
        // Set again on every bind, so a recycled row reports the entry it now shows rather than
        // the one it showed before.
        ggImgViewHolder.ggItemVidio.setOnClickListener(v -> {
            click.clicks(ggImgBean);
        });

    }


    public static class GonggaoImgViewHolder extends BaseViewHolder {
        private ImageView ggItemVidio;

        public GonggaoImgViewHolder(View itemView) {
            super(itemView);
            ggItemVidio = itemView.findViewById(R.id.ggItemVidio);
        }
    }
}
