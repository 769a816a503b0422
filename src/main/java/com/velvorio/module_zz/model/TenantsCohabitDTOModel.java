/*
 * Wraps a list of cohabitant entries by reference, so the object serializes only if the assigned
 * list does.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class TenantsCohabitDTOModel implements Serializable {
    private List<TenantsCohabitDTO> mList;

    public List<TenantsCohabitDTO> getmList() {
        return mList;
    }

    public void setmList(List<TenantsCohabitDTO> mList) {
        this.mList = mList;
    }
}
