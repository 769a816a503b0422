/*
 * Holds a landlord's parameters: account, transfer and building texts, a list of handover items,
 * and lists of delivery, ID-card and property pictures. Every field is set on its own and none is
 * checked, so any subset may be filled. The lists are kept by reference, so a caller that changes
 * a list after its setter changes what the getter returns. Four nested classes use the same
 * get/set pattern. Three of them describe a picture (imgId, pictureType, pictureUrl), and one
 * describes a handover item (dicId, isProperty, optValue).
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WanshanJzLandlordParams {

    /**
     * accountNumber, transferAccounts and transferBank are plain Strings, so any formatting of
     * account numbers is kept exactly as the caller gave it.
     */
    private String accountNumber;
    private String apartmentName;
    private String bright;
    private String building;
    private String channelDicId;
    private String helperId;
    private String houseNote;
    private String id;
    private String partnerId;
    private String transferAccounts;
    private String transferBank;
    private String unitName;
    /**
     * The three picture lists share the element type AddHousingPictureDTO, so the same picture
     * object can sit in any of them; only the list that holds an entry separates delivery, ID-card
     * and property images here.
     */
    private List<AddHousingPictureDTO> deliveryImg;
    /**
     * devliver holds LandlordDevliverDTO entries. Like the picture lists it is null until set, not
     * an empty list, so readers must check for null before iterating.
     */
    private List<LandlordDevliverDTO> devliver;
    private List<AddHousingPictureDTO> idcardImg;
    private List<AddHousingPictureDTO> propertyImg;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getBright() {
        return bright;
    }

    public void setBright(String bright) {
        this.bright = bright;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getChannelDicId() {
        return channelDicId;
    }

    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }

    public List<AddHousingPictureDTO> getDeliveryImg() {
        return deliveryImg;
    }

    /**
     * Stores the caller's list itself, not a copy; later additions to that list show up through
     * getDeliveryImg.
     */
    public void setDeliveryImg(List<AddHousingPictureDTO> deliveryImg) {
        this.deliveryImg = deliveryImg;
    }

    public List<LandlordDevliverDTO> getDevliver() {
        return devliver;
    }

    public void setDevliver(List<LandlordDevliverDTO> devliver) {
        this.devliver = devliver;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AddHousingPictureDTO> getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(List<AddHousingPictureDTO> idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public List<AddHousingPictureDTO> getPropertyImg() {
        return propertyImg;
    }

    public void setPropertyImg(List<AddHousingPictureDTO> propertyImg) {
        this.propertyImg = propertyImg;
    }

    public String getTransferAccounts() {
        return transferAccounts;
    }

    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Picture shape whose three fields are free text; IdcardImgDTO and PropertyImgDTO below repeat
     * this exact layout.
     */
    public static class DeliveryImgDTO {
        /**
         * imgId : string
         * pictureType : string
         * pictureUrl : string
         */

        private String imgId;
        private String pictureType;
        private String pictureUrl;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getPictureType() {
            return pictureType;
        }

        public void setPictureType(String pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Handover item whose isProperty is a String, not a boolean, so its allowed values are
     * whatever the producer sends.
     */
    public static class DevliverDTO {
        /**
         * dicId : string
         * isProperty : string
         * optValue : string
         */

        private String dicId;
        private String isProperty;
        private String optValue;

        public String getDicId() {
            return dicId;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public String getIsProperty() {
            return isProperty;
        }

        public void setIsProperty(String isProperty) {
            this.isProperty = isProperty;
        }

        public String getOptValue() {
            return optValue;
        }

        public void setOptValue(String optValue) {
            this.optValue = optValue;
        }
    }

    /**
     * Same three text fields as DeliveryImgDTO, kept as a separate type.
     */
    public static class IdcardImgDTO {
        /**
         * imgId : string
         * pictureType : string
         * pictureUrl : string
         */

        private String imgId;
        private String pictureType;
        private String pictureUrl;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getPictureType() {
            return pictureType;
        }

        public void setPictureType(String pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }

    /**
     * Same layout again; the three picture types and DevliverDTO hold only Strings, and every
     * field starts as null.
     */
    public static class PropertyImgDTO {
        /**
         * imgId : string
         * pictureType : string
         * pictureUrl : string
         */

        private String imgId;
        private String pictureType;
        private String pictureUrl;

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getPictureType() {
            return pictureType;
        }

        public void setPictureType(String pictureType) {
            this.pictureType = pictureType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }
    }
}
