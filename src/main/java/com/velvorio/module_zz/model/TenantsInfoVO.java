/*
 * Reply wrapper that adds one nested DataDTO to BaseModel, carrying the tenant's name, mobile,
 * start and end times, userType, tenantsId and roomId.
 */
package com.velvorio.module_zz.model;

public class TenantsInfoVO extends BaseModel {
    private TenantsInfoVO.DataDTO data;

    /**
     * Returns null when no data was filled in, so check it before reading the nested fields.
     */
    public TenantsInfoVO.DataDTO getData() {
        return data;
    }

    /**
     * Static nested, so it is created without an outer instance. It is read-only, and startTime
     * and endTime are strings, so any date comparison needs parsing first.
     */
    public static class DataDTO {
        private String tenantsName;
        private String mobile;
        private String startTime;
        private String endTime;
        private int userType;
        private String tenantsId;
        private String roomId;

        public String getTenantsName() {
            return tenantsName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getUserType() {
            return userType;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public String getRoomId() {
            return roomId;
        }
    }
}
