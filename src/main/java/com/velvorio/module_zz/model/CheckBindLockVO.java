/*
 * Read-only pair of ints, inDoor and outDoor, both of which are 0 when unset.
 */
package com.velvorio.module_zz.model;

public class CheckBindLockVO {
    private int inDoor;
    private int outDoor;

    public int getInDoor() {
        return inDoor;
    }

    public int getOutDoor() {
        return outDoor;
    }
}
