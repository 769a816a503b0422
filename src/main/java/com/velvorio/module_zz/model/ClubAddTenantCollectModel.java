/*
 * Extends AddTenantCollectModel with housing and tenant brokerage amounts held as strings. Both
 * start as "0", so a getter returns "0" rather than null when the amount was never set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 租管家
 * 门店-租客账单-添加租客账单-中介费用 类
 */
public class ClubAddTenantCollectModel extends AddTenantCollectModel implements Serializable {

    private String housingBrokerage = "0";
    private String tenantsBrokerage = "0";

    public String getHousingBrokerage() {
        return housingBrokerage;
    }

    public void setHousingBrokerage(String housingBrokerage) {
        this.housingBrokerage = housingBrokerage;
    }

    public String getTenantsBrokerage() {
        return tenantsBrokerage;
    }

    public void setTenantsBrokerage(String tenantsBrokerage) {
        this.tenantsBrokerage = tenantsBrokerage;
    }
}
