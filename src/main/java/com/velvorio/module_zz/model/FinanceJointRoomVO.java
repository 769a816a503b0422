/*
 * Read-only pair of a room number and a room id, both strings that stay null unless set by
 * reflection.
 */
package com.velvorio.module_zz.model;

public class FinanceJointRoomVO {
    private String roomNumber;
    private String roomId;

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getRoomId() {
        return roomId;
    }
}
