/*
 * Maps a response made of a code, a message, a count and one nested DataBean of certificate
 * details. Every field is a plain holder with no checks. Apart from data and buildingSpace every
 * field is a String, so numeric-looking values such as count must be parsed by the caller.
 */
package com.velvorio.module_zz.model;

public class RecognizeReCertVO {

    private String code;
    private String message;
    /**
     * Null unless set; the getter returns it without a check, so a caller must test for null
     * before reading DataBean fields.
     */
    private DataBean data;
    /**
     * A String, not a number; for example, "3" needs Integer.parseInt, which throws
     * NumberFormatException on non-numeric text or null.
     */
    private String count;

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
     * Static nested class, so it can be built as new RecognizeReCertVO.DataBean() without an outer
     * object.
     */
    public static class DataBean {

        private String area;
        private String mutualOwnership;
        private String certificateNumber;
        private String ownerName;
        private String usage;
        /**
         * Declared as Object, so it holds whatever was stored, such as a String, a Number or null.
         * Callers must check its type with instanceof before casting, or a wrong cast throws
         * ClassCastException.
         */
        private Object buildingSpace;
        private String unitName;
        private String serviceLife;
        private String realestateAddress;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMutualOwnership() {
            return mutualOwnership;
        }

        public void setMutualOwnership(String mutualOwnership) {
            this.mutualOwnership = mutualOwnership;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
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

        public Object getBuildingSpace() {
            return buildingSpace;
        }

        public void setBuildingSpace(Object buildingSpace) {
            this.buildingSpace = buildingSpace;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(String serviceLife) {
            this.serviceLife = serviceLife;
        }

        public String getRealestateAddress() {
            return realestateAddress;
        }

        public void setRealestateAddress(String realestateAddress) {
            this.realestateAddress = realestateAddress;
        }
    }
}
