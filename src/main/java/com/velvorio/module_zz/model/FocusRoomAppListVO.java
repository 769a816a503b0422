/*
 * Pairs one floor number with the rooms on it. The floor is an Integer, so it may be null, and the
 * room list is kept by reference as given.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class FocusRoomAppListVO implements Serializable {
    private Integer floor;
    private List<FocusRoomTableVO> roomList;

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public List<FocusRoomTableVO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<FocusRoomTableVO> roomList) {
        this.roomList = roomList;
    }
}
