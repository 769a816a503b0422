/*
 * Single callback that receives a BaseRecyclerViewAdapterHelper view holder and one HouseListBean
 * list item, so an implementation can act on that row's views.
 */
package com.velvorio.module_all.listeners;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.module_all.bean.HouseListBean;

public interface LandRoomAdapterCeController {
    /**
     * 展开控制、图片状态设置
     */
    void setImageGone(BaseViewHolder helper, HouseListBean.DataBean.ListBean item);
}
