/*
 * Wraps a list of UserSelectVO as the data field on top of BaseModel; the list may be null.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class UserSelectVOListModel extends BaseModel {

    private List<UserSelectVO> data;

    public List<UserSelectVO> getData() {
        return data;
    }

    public void setData(List<UserSelectVO> data) {
        this.data = data;
    }
}
