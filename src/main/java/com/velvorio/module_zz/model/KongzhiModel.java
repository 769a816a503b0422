/*
 * Response holder made of an int code, a message and a list of DataDTO rows. Each row carries
 * seven strings, all exposed read-only. Nothing here assigns data, so callers must check it for
 * null before iterating.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class KongzhiModel {
    private int code;
    private String message;
    private List<KongzhiModel.DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<KongzhiModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String storeName;
        private String propertyAdrrName;
        private String building;
        private String unitName;
        private String doorNumber;
        /**
         * The money and day values are strings, so any arithmetic must parse them first. Parsing
         * throws NumberFormatException on text that is not numeric.
         */
        private String money;
        private String days;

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

        public String getMoney() {
            return money;
        }

        public String getDays() {
            return days;
        }
    }
}
