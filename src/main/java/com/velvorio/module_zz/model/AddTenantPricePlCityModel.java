/*
 * Groups three lists: housing resource cities, housing resource stores and id/name DataDTO
 * entries. It also defines ResultData, a separate write-only shape. Unlike the response models
 * here, it does not extend BaseModel and so carries no code or message.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddTenantPricePlCityModel {
    private List<HousingResourceCity> housingResourceCities;
    private List<HousingResourceStore> housingResourceStores;
    /**
     * Only a getter exists, so nothing in this class assigns data.
     */
    private List<AddTenantPricePlCityModel.DataDTO> data;

    public List<HousingResourceCity> getHousingResourceCities() {
        return housingResourceCities;
    }

    public void setHousingResourceCities(List<HousingResourceCity> housingResourceCities) {
        this.housingResourceCities = housingResourceCities;
    }

    public List<HousingResourceStore> getHousingResourceStores() {
        return housingResourceStores;
    }

    public void setHousingResourceStores(List<HousingResourceStore> housingResourceStores) {
        this.housingResourceStores = housingResourceStores;
    }

    public List<AddTenantPricePlCityModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Write-only payload. businessType, rise and type are ints that default to 0 if unset,
     * roomPricing is free text, and storeId is a list of ids that is stored by reference rather
     * than copied.
     */
    public static class ResultData {
        private int businessType;
        private int rise;
        private int type;
        private String roomPricing;
        private List<String> storeId;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setRise(int rise) {
            this.rise = rise;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setRoomPricing(String roomPricing) {
            this.roomPricing = roomPricing;
        }

        public void setStoreId(List<String> storeId) {
            this.storeId = storeId;
        }
    }
}
