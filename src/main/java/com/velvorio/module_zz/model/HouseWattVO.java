/*
 * Carries a day figure, a total figure, an integer statue code and a list of per-room RoomWattVO
 * entries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HouseWattVO {
    /**
     * The doubles default to 0.0 and statue to 0, so unset values read as zero. rooms is null
     * until set, and getRooms returns the stored list itself.
     */
    private double dayNumber;
    private double totalNumber;
    private int statue;
    private List<RoomWattVO> rooms;

    public double getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(double dayNumber) {
        this.dayNumber = dayNumber;
    }

    public double getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(double totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public List<RoomWattVO> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomWattVO> rooms) {
        this.rooms = rooms;
    }
}
