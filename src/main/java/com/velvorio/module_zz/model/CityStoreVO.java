/*
 * Read-only wrapper around a list of StoreVO entries that stays null until filled.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CityStoreVO {
    private List<StoreVO> list;

    public List<StoreVO> getList() {
        return list;
    }
}
