/*
 * Adds an id and an int isCreate flag to the fields inherited from LandlordCommitFdParam; isCreate
 * is 0 and id is null until set.
 */
package com.velvorio.module_zz.model;

/**
 * 房东变更
 */
public class ChangeLandlordFdParam extends LandlordCommitFdParam {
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
