/*
 * Describes one housing block in the floor view: its id and name, a list of floor labels, a total
 * room count and two display flags that start true. All values are stored as given, and roomCount
 * is not derived from floorList.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 二级页面 楼层类
 */
public class FocusRoomFloorVO implements Serializable {
    private String housingId;  //公寓ID
    private String propertyAdrrName; //公寓名称
    /**
     * The list is kept by reference and starts null, so a caller must set it before reading floors
     * by index; for example, get(0) gives the first floor.
     */
    private List<String> floorList; //房间数组 下标第一个对应一楼
    private Boolean isShowAdrr = true; //判断是否展示小区名称
    private int roomCount;  //总房间数
    private Boolean isShowClick = true; //判断小区是否展开

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }

    public List<String> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<String> floorList) {
        this.floorList = floorList;
    }

    public Boolean getShowAdrr() {
        return isShowAdrr;
    }

    public void setShowAdrr(Boolean showAdrr) {
        isShowAdrr = showAdrr;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public Boolean getShowClick() {
        return isShowClick;
    }

    public void setShowClick(Boolean showClick) {
        isShowClick = showClick;
    }
}
