/*
 * Plain serializable holder for a property-certificate OCR response: three top-level status
 * strings wrap one nested DataBean, and each field is reached only through its getter and setter
 * pair, with no validation or defaults, so any field never set stays null.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;

//房产证OCR
public class OCRCqBean implements Serializable {

    /**
     * The status code is kept as text, so callers compare strings rather than numbers.
     */
    private String code;
    private String message;
    /**
     * The count is a String, not a number, so any arithmetic on it needs parsing by the caller
     * first.
     */
    private String count;
    /**
     * The nested certificate fields; null when the response carried none, so check it before
     * reading any field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Static nested, so it can be built without an outer instance; it must stay Serializable,
     * because the outer class serializes its data field along with itself.
     */
    public static class DataBean implements Serializable {

        private String certificateNumber;//房产证号
        private String realestateAddress;//房屋坐落
        private String area;//建筑面积
        private String ownerName;//权利人
        private String mutualOwnership;//共有情况
        private String buildingSpace;//共有部分
        private String serviceLife;//使用期限
        private String usage;//用途
        /**
         * Every value here, areas included, is raw text exactly as received, with no unit handling
         * or number parsing in this class.
         */
        private String unitName;//土地使用权面积

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getRealestateAddress() {
            return realestateAddress;
        }

        public void setRealestateAddress(String realestateAddress) {
            this.realestateAddress = realestateAddress;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getMutualOwnership() {
            return mutualOwnership;
        }

        public void setMutualOwnership(String mutualOwnership) {
            this.mutualOwnership = mutualOwnership;
        }

        public String getBuildingSpace() {
            return buildingSpace;
        }

        public void setBuildingSpace(String buildingSpace) {
            this.buildingSpace = buildingSpace;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(String serviceLife) {
            this.serviceLife = serviceLife;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
