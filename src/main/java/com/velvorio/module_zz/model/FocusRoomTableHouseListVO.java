/*
 * Groups the rooms of one housing entry for a tab table: building, unit, housing id and name, two
 * room counts, an expand flag and two room lists. The lists start as empty ArrayLists, so the
 * getters return a usable list until a setter replaces it, possibly with null. Nothing here
 * computes the counts from the lists.
 */
package com.velvorio.module_zz.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 页签表格
 */
public class FocusRoomTableHouseListVO {
    private String building; //楼栋号
    private String unitName; //单元名称
    /**
     * 搜索传参 公寓id
     * 搜索传参 搜索展现房间数量
     * 搜索传参 总房间数量
     */
    private String housingId;
    /**
     * queryRoomCount and roomCount are set independently. For example, a search showing 3 of 10
     * rooms stores 3 and 10, and nothing checks that the first is not larger than the second.
     */
    private int queryRoomCount;
    private int roomCount;

    private String propertyAdrrName; //公寓名称
    private Boolean isShowClick = true; //判断公寓是否展开
    /**
     * Both lists are returned by reference, so items added through a getter change this object
     * directly.
     */
    private List<FocusRoomAppListVO> roomAppListVOS = new ArrayList<>();

    private List<FocusRoomTableVO> tableVOS = new ArrayList<>();

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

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

    public int getQueryRoomCount() {
        return queryRoomCount;
    }

    public void setQueryRoomCount(int queryRoomCount) {
        this.queryRoomCount = queryRoomCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Boolean getShowClick() {
        return isShowClick;
    }

    public void setShowClick(Boolean showClick) {
        isShowClick = showClick;
    }

    public List<FocusRoomAppListVO> getRoomAppListVOS() {
        return roomAppListVOS;
    }

    public void setRoomAppListVOS(List<FocusRoomAppListVO> roomAppListVOS) {
        this.roomAppListVOS = roomAppListVOS;
    }

    public List<FocusRoomTableVO> getTableVOS() {
        return tableVOS;
    }

    public void setTableVOS(List<FocusRoomTableVO> tableVOS) {
        this.tableVOS = tableVOS;
    }
}
