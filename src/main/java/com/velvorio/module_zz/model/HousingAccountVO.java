/*
 * Ties an account id and a house uuid to a list of HousingDeviceVO devices.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class HousingAccountVO {
    private String houseUuid;
    private String accountId;
    /**
     * getDeviceList returns this same list reference, so a caller's changes to it show up in this
     * object. The list is null until set.
     */
    private List<HousingDeviceVO> deviceList;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHouseUuid() {
        return houseUuid;
    }

    public void setHouseUuid(String houseUuid) {
        this.houseUuid = houseUuid;
    }

    public List<HousingDeviceVO> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<HousingDeviceVO> deviceList) {
        this.deviceList = deviceList;
    }
}
