/*
 * Wraps a single DataDTO record as the data of a BaseModel reply. DataDTO holds twenty-nine
 * read-only fields: the same twenty names and types as CommonEditor, plus housing, room, source
 * and tenant ids, a room number, an arrears marker, a nature code, an area name and a service
 * amount. Neither class assigns these fields, so they are filled from outside, for instance by
 * reflection. An absent value stays null for strings and 0 for ints.
 */
package com.velvorio.module_zz.model;

public class CommonEditorVO extends BaseModel {
    /**
     * Null until something outside the class assigns it, so callers should check it before reading
     * any field.
     */
    private CommonEditorVO.DataDTO data;

    public CommonEditorVO.DataDTO getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created without an enclosing CommonEditorVO instance.
     */
    public static class DataDTO {
        private String areaId;
        private String building;
        private String cityId;
        private String classify;
        private String doorNumber;
        private String groupId;
        private String houseCode;
        private String housingId;
        /**
         * The arrears marker is a string rather than an int or boolean, so any test on it must be
         * a string comparison.
         */
        private String isArrears;
        private int nature;
        private String propertyId;
        private String roomId;
        private String roomNumber;
        private String sourceId;
        private String storeId;
        private String tenantId;
        private String unitName;
        private String dtcode;
        private String cause;
        /**
         * Both money and serviceMoney are text, so summing needs parsing; for example "100" and
         * "5" give 105 only after conversion, while plain concatenation would give "1005".
         */
        private String money;
        private String classifyName;
        private int isAccount;
        private String storeName;
        private String propertyName;
        private String causeName;
        private String remark;
        private String areaName;
        private String picUrl;
        private String serviceMoney;

        public String getAreaId() {
            return areaId;
        }

        public String getBuilding() {
            return building;
        }

        public String getCityId() {
            return cityId;
        }

        public String getClassify() {
            return classify;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getHousingId() {
            return housingId;
        }

        public String getIsArrears() {
            return isArrears;
        }

        public int getNature() {
            return nature;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getDtcode() {
            return dtcode;
        }

        public String getCause() {
            return cause;
        }

        public String getMoney() {
            return money;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public int getIsAccount() {
            return isAccount;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getCauseName() {
            return causeName;
        }

        public String getRemark() {
            return remark;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }
    }
}
