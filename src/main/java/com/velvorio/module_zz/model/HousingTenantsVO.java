/*
 * Read-only record of a room id, a room number, an id, a name and two int flags, isTenants and
 * isbinding.
 */
package com.velvorio.module_zz.model;

public class HousingTenantsVO {
    /**
     * Both flags are ints and read 0 when never filled, so absence and 0 cannot be told apart.
     */
    private int isTenants;
    private int isbinding;
    private String roomId;
    private String id;
    private String roomNumber;
    private String name;

    public int getIsTenants() {
        return isTenants;
    }

    public int getIsbinding() {
        return isbinding;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getId() {
        return id;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getName() {
        return name;
    }
}
