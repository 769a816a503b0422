/*
 * Extends BaseModel with one data field holding a single AgentCashApplyVO rather than a list.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

public class AgentCashApplyVOOneModel extends BaseModel {

    private AgentCashApplyVO data;

    public AgentCashApplyVO getData() {
        return data;
    }

    public void setData(AgentCashApplyVO data) {
        this.data = data;
    }
}
