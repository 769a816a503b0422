/*
 * Holds one floor label as a string, plus a show flag that starts true.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 二级页面 楼层类
 */
public class FocusRoomFloorResultVO implements Serializable {
    private String floor;
    private Boolean isShowFloor = true;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * The Boolean flag may be set to null, which then reads back as null rather than the initial
     * true.
     */
    public Boolean getShowFloor() {
        return isShowFloor;
    }

    public void setShowFloor(Boolean showFloor) {
        isShowFloor = showFloor;
    }
}
