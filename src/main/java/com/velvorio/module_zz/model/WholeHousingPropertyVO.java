package com.velvorio.module_zz.model;

import java.util.List;

/**
 * Reply wrapper that adds a list of DataDTO entries to BaseModel, each holding propertyAdrrName,
 * houseAreaName and propertyAdrr text.
 */
public class WholeHousingPropertyVO extends BaseModel {
    private List<WholeHousingPropertyVO.DataDTO> data;

    /**
     * Returns the stored list itself, which is null if it was never filled.
     */
    public List<WholeHousingPropertyVO.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String propertyAdrrName;
        private String houseAreaName;
        private String propertyAdrr;

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public String getHouseAreaName() {
            return houseAreaName;
        }

        public String getPropertyAdrr() {
            return propertyAdrr;
        }
    }
}
