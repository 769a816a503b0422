/*
 * Wraps a reply whose data is a list of DataDTO rows. Each row locates a room by store, property
 * address, building, unit and door number, and carries a day count.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DingjinModel extends BaseModel {
    private List<DingjinModel.DataDTO> data;

    public List<DingjinModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String storeName;
        private String propertyAdrrName;
        private String building;
        private String unitName;
        private String doorNumber;
        /**
         * Primitive int, so an absent count reads as 0 and cannot be told apart from zero days.
         */
        private int days;

        public String getStoreName() {
            return storeName;
        }

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public int getDays() {
            return days;
        }
    }
}
