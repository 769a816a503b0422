/*
 * Response holder with its own code and message fields and a data field of the nested
 * HouseResouceCode type, which carries codeNum, prefix and places as Strings.
 */
package com.velvorio.module_zz.model;

/**
 * Unlike the VOModel wrappers in this package, it declares code and message itself instead of
 * extending BaseModel.
 */
public class HouseResouceCodeModel {
    private String code;
    private String message;
    private HouseResouceCode data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HouseResouceCode getData() {
        return data;
    }

    public void setData(HouseResouceCode data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing HouseResouceCodeModel; outside
     * this class it is created as outer.new HouseResouceCode().
     */
    public class HouseResouceCode{
        private String codeNum;
        private String prefix;
        private String places;

        public String getCodeNum() {
            return codeNum;
        }

        public void setCodeNum(String codeNum) {
            this.codeNum = codeNum;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPlaces() {
            return places;
        }

        public void setPlaces(String places) {
            this.places = places;
        }
    }
}
