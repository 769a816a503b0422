/*
 * Bundles two independent lists for the room view: floor entries in floolList and a flat roomList.
 * Nothing here links a room to its floor entry, and both lists start null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class FocusRoomAppVO implements Serializable {
    private List<FocusRoomFloorVO> floolList;
    private List<FocusRoomTableVO> roomList;

    public List<FocusRoomFloorVO> getFloolList() {
        return floolList;
    }

    public void setFloolList(List<FocusRoomFloorVO> floolList) {
        this.floolList = floolList;
    }

    public List<FocusRoomTableVO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<FocusRoomTableVO> roomList) {
        this.roomList = roomList;
    }
}
