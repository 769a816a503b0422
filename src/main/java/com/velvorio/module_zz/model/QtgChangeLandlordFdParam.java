/*
 * Extends QtgLandlordCommitFdParam with an id and an isCreate int, both stored without checks;
 * isCreate reads 0 when unset.
 */
package com.velvorio.module_zz.model;

public class QtgChangeLandlordFdParam extends QtgLandlordCommitFdParam {
    private String id;
    private int isCreate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
