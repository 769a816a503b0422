/*
 * Extends BaseModel with a list of picture-sort entries. The list is kept by reference as passed
 * and is null until it is set.
 */
package com.velvorio.module_all.body;

import com.velvorio.module_zz.model.BaseModel;
import com.velvorio.module_zz.model.UpdatePicSortModel;

import java.util.List;

public class UpdatePicDTO extends BaseModel {
    private List<UpdatePicSortModel> updatePicSortDTOS;

    public List<UpdatePicSortModel> getUpdatePicSortDTOS() {
        return updatePicSortDTOS;
    }

    public void setUpdatePicSortDTOS(List<UpdatePicSortModel> updatePicSortDTOS) {
        this.updatePicSortDTOS = updatePicSortDTOS;
    }
}
