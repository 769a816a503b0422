/*
 * Extends BaseModel with one data field holding a single AgentApplyVO, read and set directly.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

public class AgentApplyVOModel extends BaseModel {
    private AgentApplyVO data;

    public AgentApplyVO getData() {
        return data;
    }

    public void setData(AgentApplyVO data) {
        this.data = data;
    }
}
