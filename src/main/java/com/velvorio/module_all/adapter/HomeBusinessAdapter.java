/*
 * Renders business menu entries through BaseQuickAdapter. For each model, convert puts the menu
 * name into the label and loads the app icon into the image view through GlideUtils. The holder
 * finds both views once when it is built, so each bind only writes content into views it already
 * holds.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.model.HomeBusinessModel;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class HomeBusinessAdapter extends BaseQuickAdapter<HomeBusinessModel, HomeBusinessAdapter.HomeBusinessVH> {

    public HomeBusinessAdapter(int layoutResId, List<HomeBusinessModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(HomeBusinessVH helper, HomeBusinessModel item) {
        helper.tvName.setText(item.getMenuName());
        GlideUtils.loadCommonImageBusinessImage(getContext(),item.getAppIcon(),helper.imgIcon);
    }

    class HomeBusinessVH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

        private final ImageView imgIcon;
        private final TextView tvName;

        public HomeBusinessVH(View itemView) {
            super(itemView);
            imgIcon =  itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
