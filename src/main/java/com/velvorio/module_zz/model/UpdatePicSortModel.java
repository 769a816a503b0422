/*
 * Write-only long id and int serialNumber; with no getters, the values are read only through
 * serialization or reflection.
 */
package com.velvorio.module_zz.model;

public class UpdatePicSortModel {
    private long id;
    private int serialNumber;

    public void setId(long id) {
        this.id = id;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
