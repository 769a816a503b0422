/*
 * Wraps a list of OpenApproveCheck as the BaseModel data payload. The list reference is stored and
 * returned as is, and it is null until set.
 */
package com.velvorio.module_zz.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class OpenApproveCheckModel extends BaseModel {

    private List<OpenApproveCheck> data;

    public List<OpenApproveCheck> getData() {
        return data;
    }

    public void setData(List<OpenApproveCheck> data) {
        this.data = data;
    }
}
