/*
 * Wraps a list of SimpleLandlord entries as a BaseModel data payload.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SimpleLandlordModel extends BaseModel {
    private List<SimpleLandlord> data;

    public List<SimpleLandlord> getData() {
        return data;
    }
}
