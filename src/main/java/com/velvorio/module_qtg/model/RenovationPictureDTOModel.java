/*
 * Wraps a list of RenovationPictureDTO as the data of a BaseModel subclass, passing the list
 * reference through unchanged.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class RenovationPictureDTOModel extends BaseModel {
    private List<RenovationPictureDTO> data;

    public List<RenovationPictureDTO> getData() {
        return data;
    }

    public void setData(List<RenovationPictureDTO> data) {
        this.data = data;
    }
}
