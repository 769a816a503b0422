/*
 * Wraps a list of strings as the data payload of a BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class StringListModel extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
