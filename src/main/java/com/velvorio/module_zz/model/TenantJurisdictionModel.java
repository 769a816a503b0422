/*
 * Wraps a list of staff contacts, each with a realname, phone, store name and position name, all
 * as read-only strings. getData returns null when no list was assigned.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantJurisdictionModel extends BaseModel {
    private List<TenantJurisdictionModel.DataDTO> data;

    public List<TenantJurisdictionModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String realname;
        private String phone;
        private String storeName;
        private String positionName;

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}
