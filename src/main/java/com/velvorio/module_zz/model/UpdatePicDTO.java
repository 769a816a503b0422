/*
 * Request payload that adds a businessType and a list of UpdatePicSortModel entries on top of
 * BaseModel's fields.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class UpdatePicDTO extends BaseModel {
    private int businessType;            //业务大类
    /**
     * Stored as the caller's list reference and may be null.
     */
    private List<UpdatePicSortModel> updatePicSortDTOS;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public List<UpdatePicSortModel> getUpdatePicSortDTOS() {
        return updatePicSortDTOS;
    }

    public void setUpdatePicSortDTOS(List<UpdatePicSortModel> updatePicSortDTOS) {
        this.updatePicSortDTOS = updatePicSortDTOS;
    }


}
