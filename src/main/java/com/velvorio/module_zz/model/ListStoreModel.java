/*
 * Response wrapper that adds a list of ListStore entries, held in data, to BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ListStoreModel extends BaseModel {
    private List<ListStore> data;

    public List<ListStore> getData() {
        return data;
    }
}
