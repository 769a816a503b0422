/*
 * Serializable holder for the remaining details of a landlord house: a list of furnishing entries
 * and a free-text remark, both null until their setters run.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.RoomSettingBean;
import java.io.Serializable;
import java.util.List;

/**
 * Other information of a landlord house: its furnishings and remark.
 */
public class AddOtherParams implements Serializable {
    private List<RoomSettingBean.ConfigListDTO> houseConfigs;
    private String remark;

    public List<RoomSettingBean.ConfigListDTO> getHouseConfigs() {
        return houseConfigs;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setHouseConfigs(List<RoomSettingBean.ConfigListDTO> houseConfigs) {
        this.houseConfigs = houseConfigs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
