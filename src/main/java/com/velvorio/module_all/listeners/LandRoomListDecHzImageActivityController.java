/*
 * Contract for a picture screen. picPath takes an int, and delPicTenants takes a long detailId and
 * an int. setLocalMediaList receives a list of LandRoomListDecImageHtResultModel pic entries plus
 * a String, and uploadIdImg takes an int, a file path and a String. mobileCallBack receives a
 * LandRoomListDecImageAndVideoModel.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;
import com.velvorio.module_zz.model.LandRoomListDecImageHtResultModel;

import java.util.List;

public interface LandRoomListDecHzImageActivityController {
    /**
     * 设置中位数
     */
    void initAdapter();
    /**
     * 选择图片
     */
    void picPath(int num);
    /**
     * 删除图片
     */
    void delPicTenants(long detailId, int num);
    /**
     * 选择图片并展示
     */
    void setLocalMediaList(List<LandRoomListDecImageHtResultModel.DataDTO.ResultDTo.PicListDTO> resultDTos, String text);
    /**
     * 上传手机照片到服务器
     */
    void mobileCallBack(LandRoomListDecImageAndVideoModel infoModel);
    /**
     * 上传手机照片到服务器
     */
    void uploadIdImg(int num, String path, String text);
    void selectPictureListByTypes();
}
