/*
 * Response model that adds a list of AgencyNewsRecordVO entries to BaseModel's code and message.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AgencyNewsRecordVOListModel extends BaseModel {
    private List<AgencyNewsRecordVO> data;

    public List<AgencyNewsRecordVO> getData() {
        return data;
    }
}
