/*
 * One method, picSort, which receives the UpdatePicSortModel list that carries the new ordering.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.UpdatePicSortModel;

import java.util.List;

public interface LandRoomListDecImageUpdateController {
    /**
     * 图片排序
     */
    void picSort(List<UpdatePicSortModel> sortModelList);
}
