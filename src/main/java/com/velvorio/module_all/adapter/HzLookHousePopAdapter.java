/*
 * Binds room entries from a house-details response into a list, each row showing a title built
 * from the room number and an icon that reflects the item's selected flag. The base adapter builds
 * each row from the given layout and calls convert for each item, and the VH holder looks up the
 * title and icon views once per row.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.bean.HouseDetailsBean;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class HzLookHousePopAdapter extends BaseQuickAdapter<HouseDetailsBean.DataBean.RoomListBean, HzLookHousePopAdapter.VH>{
    private List<HouseDetailsBean.DataBean.RoomListBean> roomList;

    public HzLookHousePopAdapter(int layoutResId, List<HouseDetailsBean.DataBean.RoomListBean> data) {
        super(layoutResId, data);
        roomList = data;
    }

    @Override
    protected void convert(VH vh, HouseDetailsBean.DataBean.RoomListBean item) {
        vh.tvTitle.setText("房间"+item.getRoomNumber());
        // The icon is loaded on both branches, so a recycled row never keeps the previous item's
        // selection state.
        if(item.isSelect()){
            GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_select,vh.imgSelect);
        }else {
            GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_unselect,vh.imgSelect);
        }
    }

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder{

        private final TextView tvTitle;
        private final ImageView imgSelect;

        public VH(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_title);
            imgSelect = itemView.findViewById(R.id.icon_select);
        }
    }

}
