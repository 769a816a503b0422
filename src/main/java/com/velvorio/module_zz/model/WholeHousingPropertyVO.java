package com.velvorio.module_zz.model;

import java.util.List;

public class WholeHousingPropertyVO {
    private String code;
    private String message;
    private List<WholeHousingPropertyVO.DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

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
