/*
 * Holds the last part of an add-tenant form: a list of extra cost items and a free-text note. The
 * note is exposed as getRemark and setRemark over the tenantNote field.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.AddTenantSetting;

import java.io.Serializable;
import java.util.List;

public class AddTenantOther implements Serializable {
    private List<AddTenantSetting.DataBean.DefaultOtherCostListBean> otherCostList;
    private String tenantNote;

    public List<AddTenantSetting.DataBean.DefaultOtherCostListBean> getOtherCostList() {
        return otherCostList;
    }

    public void setOtherCostList(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> otherCostList) {
        this.otherCostList = otherCostList;
    }

    public String getRemark() {
        return tenantNote;
    }

    public void setRemark(String tenantNote) {
        this.tenantNote = tenantNote;
    }
}
