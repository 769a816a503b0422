/*
 * Row-event callbacks, each given the row position and its HouseListBean list item; toIvLock also
 * receives a String status.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_all.bean.HouseListBean;

public interface ListLandRoomActionListener {
    /**
     * 点击钥匙,预留
     */
    void toIvLock(int position, HouseListBean.DataBean.ListBean item,String status);
    /**
     * 点击图片视频的事件
     */
    void toImageVideo(int position, HouseListBean.DataBean.ListBean item);
    /**
     * 点击合同+房源编辑事件
     */
    void toDetail(int position, HouseListBean.DataBean.ListBean item);
}
