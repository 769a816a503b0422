/*
 * Holds a response whose payload is a list of HousingCluesMapDataVO entries, on top of what
 * BaseResultModel provides; it adds only a getter and setter.
 */
package com.velvorio.module_zz.business.room.start.model;

import com.velvorio.module_zz.business.clue.bean.HousingCluesMapDataVO;
import com.velvorio.net.callback.BaseResultModel;

import java.util.List;

public class MapListModel extends BaseResultModel {

    private List<HousingCluesMapDataVO> data;

    public List<HousingCluesMapDataVO> getData() {
        return data;
    }

    public void setData(List<HousingCluesMapDataVO> data) {
        this.data = data;
    }
}
