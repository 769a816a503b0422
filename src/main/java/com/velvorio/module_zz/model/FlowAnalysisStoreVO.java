/*
 * Mutable store item with a check flag that starts false, plus a store name and an sid that can
 * both be read and written.
 */
package com.velvorio.module_zz.model;

public class FlowAnalysisStoreVO {
    private boolean check;
    private String storeName;
    private String cityId;
    private String sid;
    private String companyId;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * cityId and companyId have setters but no getters, so values written here cannot be read back
     * through this class.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
