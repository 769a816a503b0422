/*
 * BaseModel subclass whose payload is one LandlordDetail object, exposed read-only.
 */
package com.velvorio.module_zz.model;

public class LandlordDetailModel extends BaseModel {
    private LandlordDetail data;

    public LandlordDetail getData() {
        return data;
    }
}
