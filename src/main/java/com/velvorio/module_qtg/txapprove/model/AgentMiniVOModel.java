/*
 * Extends BaseModel with one data field holding a list of AgentMiniVO; setData keeps the caller's
 * list.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class AgentMiniVOModel extends BaseModel {

    private List<AgentMiniVO> data;

    public List<AgentMiniVO> getData() {
        return data;
    }

    public void setData(List<AgentMiniVO> data) {
        this.data = data;
    }
}
