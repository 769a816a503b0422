/*
 * Carries a scan result whose data payload holds only a globallyUniqueLoginCodeId string. getData
 * returns null when no payload was assigned.
 */
package com.velvorio.module_zz.model;

public class ScanModel extends BaseModel {
    private ScanModel.DataBean data;

    public ScanModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String globallyUniqueLoginCodeId;

        public String getGloballyUniqueLoginCodeId() {
            return globallyUniqueLoginCodeId;
        }
    }
}
