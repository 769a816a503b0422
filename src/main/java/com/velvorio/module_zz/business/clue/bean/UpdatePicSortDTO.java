/*
 * Holds a business type string and a list of UpdatePicSortModel entries. The list has a setter but
 * no getter, so code here can fill the body but cannot read the list back.
 */
package com.velvorio.module_zz.business.clue.bean;

import com.velvorio.module_zz.model.UpdatePicSortModel;
import java.util.List;

/**
 * Request body re-ordering clue pictures.
 */
public class UpdatePicSortDTO {
    private String businessType;
    private List<UpdatePicSortModel> updatePicSortDTOS;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setUpdatePicSortDTOS(List<UpdatePicSortModel> updatePicSortDTOS) {
        this.updatePicSortDTOS = updatePicSortDTOS;
    }
}
