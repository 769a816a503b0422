/*
 * Renders rank rows through BaseQuickAdapter. Each row gets a count, a store name and a
 * salesperson name, plus a medal image chosen by rank. The holder looks up its four views once
 * with findView, so convert only writes content and picks or clears the medal.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.AllRankModel;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class HomeRankAdapter extends BaseQuickAdapter<AllRankModel.DataDTO, HomeRankAdapter.HomeRankVH> {
    public HomeRankAdapter(int layoutResId, List<AllRankModel.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HomeRankVH helper, AllRankModel.DataDTO item) {
        // Appending "" turns the count into text. If the count is numeric, passing it straight to
        // setText would be read as a string resource id instead.
        helper.tvCount.setText(item.getCount()+"");
        helper.tvStoreName.setText(item.getStoreName());
        helper.tvSalesmanName.setText(item.getSalesmanName());
        // Ranks outside 1 to 3 clear the icon, so a recycled view drops an earlier medal.
        if (item.getRenk()==1){
            // Each of ranks 1, 2 and 3 maps to its own mipmap; for example, rank 2 loads
            // icon_rank_2.
            GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_rank_1,helper.imgRenk);
        }else if (item.getRenk()==2){
            GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_rank_2,helper.imgRenk);
        }else if (item.getRenk()==3){
            GlideUtils.loadCommonImage(getContext(), R.mipmap.icon_rank_3,helper.imgRenk);
        }else {
            Glide.with(getContext()).clear(helper.imgRenk);
        }
    }

    class HomeRankVH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

        private final ImageView imgRenk;
        private final TextView tvStoreName;
        private final TextView tvSalesmanName;
        private final TextView tvCount;

        public HomeRankVH(View itemView) {
            super(itemView);
            imgRenk = findView(R.id.img_renk);
            tvStoreName = findView(R.id.tv_store_name);
            tvSalesmanName = findView(R.id.tv_salesman_name);
            tvCount = findView(R.id.tv_count);
        }
    }

}
