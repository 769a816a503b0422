/*
 * Selection, a LandRoomListDecImageAndVideoModel callback, an upload taking an int, a path and a
 * String, and deletion by long detailId.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.LandRoomListDecImageAndVideoModel;

public interface LandlordListDecImageController {
    /**
     * 选择照片、视频
     */
    void selectListPic();
    /**
     * 上传手机照片到服务器
     */
    void mobileCallBack(LandRoomListDecImageAndVideoModel model);
    /**
     * 上传手机照片到服务器
     */
    void uploadIdImg(int num, String path, String text);
    /**
     * 删除图片
     */
    void delPic(long detailId);
}
