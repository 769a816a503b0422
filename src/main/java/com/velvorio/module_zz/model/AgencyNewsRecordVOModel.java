/*
 * Wraps a single AgencyNewsRecordVO as its data payload, alongside whatever BaseModel contributes.
 */
package com.velvorio.module_zz.model;

//委托消息数
public class AgencyNewsRecordVOModel extends BaseModel {
    private AgencyNewsRecordVO data;

    public AgencyNewsRecordVO getData() {
        return data;
    }

    public void setData(AgencyNewsRecordVO data) {
        this.data = data;
    }
}
