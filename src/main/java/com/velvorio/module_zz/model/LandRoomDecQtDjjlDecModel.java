/*
 * BaseModel subclass whose payload is one EarnestRoomVO object, exposed read-only.
 */
package com.velvorio.module_zz.model;

public class LandRoomDecQtDjjlDecModel extends BaseModel {
    private EarnestRoomVO data;

    public EarnestRoomVO getData() {
        return data;
    }
}
