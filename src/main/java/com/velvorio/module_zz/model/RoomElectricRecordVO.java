/*
 * Describes one electricity record for a room: a time, a room number, a sharing number and a
 * numeric total. Every field is read-only here, and total reads 0.0 when unset.
 */
package com.velvorio.module_zz.model;

public class RoomElectricRecordVO {
    private String time;
    private String roomNumber;
    private String sharingNumber;
    private double total;

    public String getTime() {
        return time;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getSharingNumber() {
        return sharingNumber;
    }

    public double getTotal() {
        return total;
    }
}
