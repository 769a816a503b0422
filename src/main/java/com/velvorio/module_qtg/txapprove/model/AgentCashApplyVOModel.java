/*
 * Extends BaseModel with one data field holding a list of AgentCashApplyVO.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class AgentCashApplyVOModel extends BaseModel {

    private List<AgentCashApplyVO> data;

    public List<AgentCashApplyVO> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData(List<AgentCashApplyVO> data) {
        this.data = data;
    }
}
