/*
 * Wraps a list of RenovationManagerPageVO rows as its data payload on top of BaseModel; the list
 * is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class RenovationManagerPageVOModel extends BaseModel {


    private List<RenovationManagerPageVO> data;

    public List<RenovationManagerPageVO> getData() {
        return data;
    }

    public void setData(List<RenovationManagerPageVO> data) {
        this.data = data;
    }
}
