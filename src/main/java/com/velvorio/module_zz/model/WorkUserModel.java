/*
 * Reply wrapper that adds a list of User entries to BaseModel, read through getData.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WorkUserModel extends BaseModel {
    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
