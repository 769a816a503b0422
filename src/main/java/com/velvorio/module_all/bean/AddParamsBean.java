/*
 * Envelope of a server reply: a code, a message, and a DataBean with the house, landlord, product
 * and other sections of a saved landlord house. Every class in it is Serializable, so the whole
 * tree can go into an Intent or Bundle. Many fields have no getter or setter, so they are filled
 * and read only through JSON mapping by field name. Renaming such a field therefore changes which
 * JSON key it takes.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response with a landlord house's saved parameters.
 */
public class AddParamsBean implements Serializable {
    /**
     * code and message are kept as raw strings, and the values that mark success are not checked
     * in this class.
     */
    private String code;
    private String message;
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

    public static class DataBean implements Serializable {
        /**
         * Only houseInfo has a getter in DataBean.
         */
        private HouseInfoBean houseInfo;
        // The callers hand the whole of data on to AddHouseActivity as JSON ("detailData", read as
        // AddParams), so data keeps every section of AddParams.
        private String id;
        /**
         * businessType and leaseType are ints here but Strings in HouseInfoBean, so the same JSON
         * keys must hold values that fit each type.
         */
        private int businessType;
        private int leaseType;
        /**
         * These sections use the model classes in module_all.model, not the nested beans below, so
         * their fields follow those classes.
         */
        private com.velvorio.module_all.model.AddLandlordInfoParams landlordInfo;
        private com.velvorio.module_all.model.AddDepositInfo productInfo;
        /**
         * houseOther and houseOtherDTO share the AddOtherParams type, one per JSON key.
         */
        private com.velvorio.module_all.model.AddOtherParams houseOther;
        private com.velvorio.module_all.model.AddOtherParams houseOtherDTO;

        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public static class HouseInfoBean implements Serializable {
            private String certificateNo;
            /**
             * This list is null when the reply has no picture list, because a missing key leaves
             * the field unset.
             */
            private List<PropertyImgListBean> propertyImgList;
            private String realEstateAddress;
            private String unitName;
            private String businessType;
            private String leaseType;
            // The rest of AddHouseParams, carried through to AddHouseActivity (see DataBean).
            private String bathroom, bedroom, building, buildingSpace, doorNumber, floor, floorType, groupId,
                    hasNaturalGas, heatingMode, houseCharacter, houseCode, kitchen, livingRoom, propertyAlias,
                    propertyCategory, stairType, storeId, totalFloors, towards, waterElecType, areaId, groupName,
                    houseTypeId, propertyId, tradeAreaId, cityId;

            public String getCertificateNo() {
                return certificateNo;
            }

            public List<PropertyImgListBean> getPropertyImgList() {
                return propertyImgList;
            }

            public String getRealEstateAddress() {
                return realEstateAddress;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getLeaseType() {
                return leaseType;
            }

            /**
             * One stored picture: its id and its address.
             */
            public static class PropertyImgListBean implements Serializable {
                private String id;
                private String pictureUrl;

                public String getId() {
                    return id;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }
        }

        /**
         * The landlord's identity, contact and bank details, with picture lists for the bank card
         * and the ID card. Every field is read-only and kept as a string, including the account
         * number and ID type.
         */
        public static class LandlordInfoBean implements Serializable {
            private List<BankImgListBean> bankImgList;
            private List<IdCardImgListBean> idCardImgList;
            private String landlordAccountNumber;
            private String landlordBankAbbr;
            private String landlordBankDeposit;
            private String landlordIdCard;
            private String landlordIdType;
            private String landlordMailAddress;
            private String landlordName;
            private String landlordPhone;
            private String landlordTransferBank;
            private String landlordTransferName;

            public List<BankImgListBean> getBankImgList() {
                return bankImgList;
            }

            public List<IdCardImgListBean> getIdCardImgList() {
                return idCardImgList;
            }

            public String getLandlordAccountNumber() {
                return landlordAccountNumber;
            }

            public String getLandlordBankAbbr() {
                return landlordBankAbbr;
            }

            public String getLandlordBankDeposit() {
                return landlordBankDeposit;
            }

            public String getLandlordIdCard() {
                return landlordIdCard;
            }

            public String getLandlordIdType() {
                return landlordIdType;
            }

            public String getLandlordMailAddress() {
                return landlordMailAddress;
            }

            public String getLandlordName() {
                return landlordName;
            }

            public String getLandlordPhone() {
                return landlordPhone;
            }

            public String getLandlordTransferBank() {
                return landlordTransferBank;
            }

            public String getLandlordTransferName() {
                return landlordTransferName;
            }

            /**
             * BankImgListBean and IdCardImgListBean have the same id and pictureUrl shape as
             * PropertyImgListBean but are separate types.
             */
            public static class BankImgListBean implements Serializable {
                private String id;
                private String pictureUrl;

                public String getId() {
                    return id;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }

            public static class IdCardImgListBean implements Serializable {
                private String id;
                private String pictureUrl;

                public String getId() {
                    return id;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }
        }
    }
}
