/*
 * Wraps a list of follow-up records on top of BaseModel; data starts as an empty list, so getData
 * returns a non-null list unless setData was given null.
 */
package com.velvorio.module_qtg.roomclues.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ClueRoomFollowUpModel extends BaseModel {
    private List<ClueRoomFollowUpBean> data = new ArrayList<>();

    public List<ClueRoomFollowUpBean> getData() {
        return data;
    }

    public void setData(List<ClueRoomFollowUpBean> data) {
        this.data = data;
    }
}
