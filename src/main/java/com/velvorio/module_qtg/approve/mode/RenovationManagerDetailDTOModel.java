/*
 * Wraps a single RenovationManagerDetailDTO as its data payload, alongside whatever it inherits
 * from BaseModel.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class RenovationManagerDetailDTOModel extends BaseModel {


    private RenovationManagerDetailDTO data;

    public RenovationManagerDetailDTO getData() {
        return data;
    }

    public void setData(RenovationManagerDetailDTO data) {
        this.data = data;
    }
}
