/*
 * Response model that adds a list of AgentRoomRemarkVO entries, in data, to the fields of
 * BaseResultModel.
 */
package com.velvorio.module_qtg.business.room.remark.model;

import com.velvorio.net.callback.BaseResultModel;

import java.util.List;

public class AgentRoomRemarkVOModel extends BaseResultModel {

    private List<AgentRoomRemarkVO> data;

    public List<AgentRoomRemarkVO> getData() {
        return data;
    }

    public void setData(List<AgentRoomRemarkVO> data) {
        this.data = data;
    }
}
