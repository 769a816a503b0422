/*
 * Wraps a single RoomTotalVO, which stays null until setRoomTotalVO is called.
 */
package com.velvorio.module_zz.model;

public class HouseSurveyActivityModel {
    private RoomTotalVO roomTotalVO;

    public RoomTotalVO getRoomTotalVO() {
        return roomTotalVO;
    }

    public void setRoomTotalVO(RoomTotalVO roomTotalVO) {
        this.roomTotalVO = roomTotalVO;
    }
}
