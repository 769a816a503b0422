/*
 * Contract for a photo and video screen: selectPictures takes an int type, and setLocalMediaList
 * receives LandRoomListDecImageAndVideoResultModel pic entries plus an int. delPicTenants takes an
 * int type, a long detailId and an int, uploadIdImg takes an int, a path and a String, and
 * mobileCallBack receives a LandRoomListDecImageAndVideoModel.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoResultModel;

import java.util.List;

public interface LandlordListDecHzImageActivityController {
    /**
     * 展示房源照片
     */
    void initAdapter();
    /**
     * 上传手机照片到服务器
     */
    void mobileCallBack(LandRoomListDecImageAndVideoModel model);
    /**
     * 选择照片、视频
     */
    void selectPictures(int type);
    /**
     * 选择图片并展示
     */
     void setLocalMediaList(List<LandRoomListDecImageAndVideoResultModel.DataDTO.PicListDTO> type,int num);
    /**
     * 删除图片
     */
     void delPicTenants(int type,long detailId, int num);
    /**
     * 上传手机照片到服务器
     */
    void uploadIdImg(int num, String path, String text);

}
