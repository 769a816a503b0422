/*
 * Holds one remark with its house and room ids, author name and creation time, all as text, with a
 * getter and setter for each.
 */
package com.velvorio.module_qtg.business.room.remark.model;

import java.io.Serializable;

/**
 * A remark on a house or room.
 */
public class AgentRoomRemarkVO implements Serializable {
    /**
     * With no serialVersionUID declared, the serialization id is computed from the class's shape,
     * so adding, removing or renaming a field makes copies serialized before the change
     * unreadable.
     */
    private String id;
    private String housingId;
    private String roomId;
    private String remark;
    private String createrName;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
