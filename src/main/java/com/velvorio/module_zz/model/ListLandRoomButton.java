/*
 * Read-only holder of one name; nothing in this class assigns it.
 */
package com.velvorio.module_zz.model;

public class ListLandRoomButton {
    private String name;

    public String getName() {
        return name;
    }
}
