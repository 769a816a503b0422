/*
 * Response wrapper that adds a list of properties to BaseModel. Each Property carries a name, id,
 * area name, alias, a property string, city, area and trade-area ids and a detail address. Setters
 * exist only for id, areaId, tradeAreaId, realestateAlias and property, so name, areaName, cityId
 * and detailAddress can be read but not changed through this class.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PropertiesModel extends BaseModel {
    private List<PropertiesModel.Property> data;

    public List<PropertiesModel.Property> getData() {
        return data;
    }

    /**
     * Five fields are mutable, so editing a Property in place changes the same object that every
     * list holding it sees.
     */
    public static class Property {
        private String name;
        private String id;
        private String areaName;
        private String realestateAlias;
        private String property;
        private String cityId;
        private String areaId;
        private String tradeAreaId;
        private String detailAddress;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getRealestateAlias() {
            return realestateAlias;
        }

        public String getProperty() {
            return property;
        }

        public String getCityId() {
            return cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getTradeAreaId() {
            return tradeAreaId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setTradeAreaId(String tradeAreaId) {
            this.tradeAreaId = tradeAreaId;
        }

        public void setRealestateAlias(String realestateAlias) {
            this.realestateAlias = realestateAlias;
        }

        public void setProperty(String property) {
            this.property = property;
        }
    }
}
