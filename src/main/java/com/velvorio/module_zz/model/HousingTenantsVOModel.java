/*
 * Wraps a list of HousingTenantsVO in data alongside what BaseModel provides; the list is kept by
 * reference and is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HousingTenantsVOModel extends BaseModel {
    private List<HousingTenantsVO> data;

    public List<HousingTenantsVO> getData() {
        return data;
    }

    public void setData(List<HousingTenantsVO> data) {
        this.data = data;
    }
}
