/*
 * Video counterpart of the picture contracts: selection, deletion by long detailId, upload taking
 * an int, a path and a file name, and a LandRoomListDecImageAndVideoModel callback.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;

public interface LandRoomListDecVideoController {
    /**
     * 视频获取手机中图片信息和视频
     */
    void selectListPic();
    /**
     * 删除图片
     */
    void delPic(long detailId);
    /**
     * 视频点击选择
     */
    void picPath(int num);
    /**
     * 视频上传
     */
    void uploadIdImg(int num, String path, String fileName);
    /**
     * 上传手机照片到服务器
     */
    void mobileCallBack(LandRoomListDecImageAndVideoModel model);

}
