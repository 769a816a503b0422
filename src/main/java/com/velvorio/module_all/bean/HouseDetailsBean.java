/*
 * Describes a reply for one managed house as a tree of nested Serializable classes. DataBean at
 * the root holds sign, lease and brokerage flags, lists of follow-up history, pictures and rooms,
 * and links to house, landlord, product, contract, delivery, other-detail and auth parts. Below
 * the wrapper the classes are read-only except LandlordInfoBean, whose steward name, phone and id
 * can be replaced, and RoomListBean, whose select flag can be set. Getters return the stored
 * objects and lists themselves, so a change made through one shows in the tree.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_qtg.model.ProgressHistoryDTO;
import java.io.Serializable;
import java.util.List;

/**
 * Response of a landlord house's details.
 */
public class HouseDetailsBean implements Serializable {
    /**
     * None of these classes declares serialVersionUID, so Java derives one from each class's
     * shape; changing a field changes it, and objects serialized before the change then fail to
     * load.
     */
    private String code;
    private String message;
    /**
     * data is null until setData runs, so chained reads must check it first.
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

    /**
     * Several nested names here, such as HouseInfoBean, LandlordInfoBean, ProductInfoBean,
     * FeeListBean, AuthCodeBean, DeliveryDetailBean and PictureListBean, match classes in
     * DetailsBean. They are separate types with different fields, so values cannot move between
     * the two trees except by copying field by field.
     */
    public static class DataBean implements Serializable {
        private AuthCodeBean authCode;
        /**
         * coreInfoPermission and switchBrokerageType are Integer and may be null; isSign and
         * leaseStatus are int and read 0 when absent, and hasRentBill reads false.
         */
        private Integer coreInfoPermission;
        private DeliveryDetailBean deliveryDetail;
        /**
         * Holds ProgressHistoryDTO values from another module. Java serialization of this bean
         * writes them too, so that type must be Serializable for writing to succeed.
         */
        private List<ProgressHistoryDTO> followList;
        private HouseDetailsBean.DataBean.HouseInfoBean houseInfo;
        private HouseOtherDTOBean houseOtherDTO;
        private String id;
        /**
         * isSign is an int at this level, while DetailsBean keeps a field of the same name as a
         * String in its HouseBean.
         */
        private int isSign;
        private LandlordContractBean landlordContract;
        private HouseDetailsBean.DataBean.LandlordInfoBean landlordInfo;
        /**
         * leaseStatus and leaseStatusName are stored separately, so nothing here keeps the name in
         * step with the int.
         */
        private int leaseStatus;
        private String leaseStatusName;
        private List<PictureListBean> pictureList;
        private HouseDetailsBean.DataBean.ProductInfoBean productInfo;
        private String property;
        /**
         * roomList starts null, and getRoomList returns the list itself, so setSelect calls on its
         * entries change this bean's state.
         */
        private List<RoomListBean> roomList;
        private Integer switchBrokerageType;
        /**
         * hasRentBill is read through isHasRentBill, which follows the JavaBeans is-prefix form
         * for boolean getters.
         */
        private boolean hasRentBill;

        public AuthCodeBean getAuthCode() {
            return authCode;
        }

        public Integer getCoreInfoPermission() {
            return coreInfoPermission;
        }

        public DeliveryDetailBean getDeliveryDetail() {
            return deliveryDetail;
        }

        public List<ProgressHistoryDTO> getFollowList() {
            return followList;
        }

        public HouseDetailsBean.DataBean.HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public HouseOtherDTOBean getHouseOtherDTO() {
            return houseOtherDTO;
        }

        public String getId() {
            return id;
        }

        public int getIsSign() {
            return isSign;
        }

        public LandlordContractBean getLandlordContract() {
            return landlordContract;
        }

        public HouseDetailsBean.DataBean.LandlordInfoBean getLandlordInfo() {
            return landlordInfo;
        }

        public int getLeaseStatus() {
            return leaseStatus;
        }

        public String getLeaseStatusName() {
            return leaseStatusName;
        }

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public HouseDetailsBean.DataBean.ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public String getProperty() {
            return property;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        public Integer getSwitchBrokerageType() {
            return switchBrokerageType;
        }

        public boolean isHasRentBill() {
            return hasRentBill;
        }

        /**
         * Unlike its DetailsBean namesake, this class stores bedroom as an int while bathroom,
         * kitchen and livingRoom remain text. Of the four, only bedroom can be used in arithmetic
         * without parsing, and an absent bedroom reads 0.
         */
        public static class HouseInfoBean implements Serializable {
            private String areaName;
            private String bathroom;
            // A count: LandlordDetailsActivity asks FenPeiRoomActivity for bedroom + 1 rooms.
            private int bedroom;
            /**
             * buildingSpace is text, so any numeric use needs parsing first.
             */
            private String buildingSpace;
            private String businessTypeName;
            private String createTime;
            private String groupName;
            private String hasNaturalGas;
            private String heatingModeName;
            private String houseCharacterName;
            private String houseCode;
            private String houseName;
            private String houseTypeName;
            private String kitchen;
            private String livingRoom;
            private String propertyAddress;
            private String propertyAlias;
            private String propertyCategoryName;
            private String stairTypeName;
            private String storeName;
            /**
             * abroadLockType and heatingMode are Integer and may be null; businessType, isFreeze
             * and leaseType are int and read 0 when absent.
             */
            private Integer abroadLockType;
            private String building;
            private int businessType;
            /**
             * certificateNo and houseTypeId exist in this HouseInfoBean but not in DetailsBean's;
             * areaId and insideSpace exist there but not here.
             */
            private String certificateNo;
            private String companyId;
            private String doorNumber;
            private Integer heatingMode;
            private String houseTypeId;
            /**
             * isFreeze is an int here but an Integer in DetailsBean.DataBean, so only that one can
             * be null.
             */
            private int isFreeze;
            /**
             * lat and lng are text, so numeric use needs parsing.
             */
            private String lat;
            private int leaseType;
            private String lng;
            private String propertyId;
            private String storeId;
            private String unitName;

            public String getAreaName() {
                return areaName;
            }

            public String getBathroom() {
                return bathroom;
            }

            public int getBedroom() {
                return bedroom;
            }

            public String getBuildingSpace() {
                return buildingSpace;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getHasNaturalGas() {
                return hasNaturalGas;
            }

            public String getHeatingModeName() {
                return heatingModeName;
            }

            public String getHouseCharacterName() {
                return houseCharacterName;
            }

            public String getHouseCode() {
                return houseCode;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getHouseTypeName() {
                return houseTypeName;
            }

            public String getKitchen() {
                return kitchen;
            }

            public String getLivingRoom() {
                return livingRoom;
            }

            public String getPropertyAddress() {
                return propertyAddress;
            }

            public String getPropertyAlias() {
                return propertyAlias;
            }

            public String getPropertyCategoryName() {
                return propertyCategoryName;
            }

            public String getStairTypeName() {
                return stairTypeName;
            }

            public String getStoreName() {
                return storeName;
            }

            public Integer getAbroadLockType() {
                return abroadLockType;
            }

            public String getBuilding() {
                return building;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getDoorNumber() {
                return doorNumber;
            }

            public Integer getHeatingMode() {
                return heatingMode;
            }

            public String getHouseTypeId() {
                return houseTypeId;
            }

            public int getIsFreeze() {
                return isFreeze;
            }

            public String getLat() {
                return lat;
            }

            public int getLeaseType() {
                return leaseType;
            }

            public String getLng() {
                return lng;
            }

            public String getPropertyId() {
                return propertyId;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getUnitName() {
                return unitName;
            }
        }

        /**
         * Holds the landlord's identity, bank and contact details plus the input-person, salesman,
         * operator and steward contacts. Only the three steward fields have setters, so they can
         * be replaced in place while the rest stays as loaded.
         */
        public static class LandlordInfoBean implements Serializable {
            private String inputPersonName;
            private String inputPersonPhone;
            /**
             * landlordAccountNumber, landlordBankDeposit and the transfer fields are plain strings
             * with no checks here, so empty or malformed values pass through unchanged.
             */
            private String landlordAccountNumber;
            private String landlordBankDeposit;
            private String landlordEmergencyName;
            private String landlordEmergencyPhone;
            private String landlordIdCard;
            private String landlordIdTypeName;
            private String landlordMailAddress;
            private String landlordName;
            private String landlordPhone;
            private String landlordTransferBank;
            private String landlordTransferName;
            private String salesmanName;
            private String salesmanPhone;
            /**
             * stewardName, stewardPhone and stewardId are set one by one, so replacing a steward
             * means calling all three to keep them matching.
             */
            private String stewardName;
            private String stewardPhone;
            /**
             * idCardImgList and propertyImgList each start null and are returned as the same list
             * objects.
             */
            private List<IdCardImgListBean> idCardImgList;
            private String operatorName;
            private String operatorPhone;
            private List<PropertyImgListBean> propertyImgList;
            private String stewardId;

            public String getInputPersonName() {
                return inputPersonName;
            }

            public String getInputPersonPhone() {
                return inputPersonPhone;
            }

            public String getLandlordAccountNumber() {
                return landlordAccountNumber;
            }

            public String getLandlordBankDeposit() {
                return landlordBankDeposit;
            }

            public String getLandlordEmergencyName() {
                return landlordEmergencyName;
            }

            public String getLandlordEmergencyPhone() {
                return landlordEmergencyPhone;
            }

            public String getLandlordIdCard() {
                return landlordIdCard;
            }

            public String getLandlordIdTypeName() {
                return landlordIdTypeName;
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

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getSalesmanPhone() {
                return salesmanPhone;
            }

            public String getStewardName() {
                return stewardName;
            }

            public void setStewardName(String stewardName) {
                this.stewardName = stewardName;
            }

            public String getStewardPhone() {
                return stewardPhone;
            }

            public void setStewardPhone(String stewardPhone) {
                this.stewardPhone = stewardPhone;
            }

            public List<IdCardImgListBean> getIdCardImgList() {
                return idCardImgList;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getOperatorPhone() {
                return operatorPhone;
            }

            public List<PropertyImgListBean> getPropertyImgList() {
                return propertyImgList;
            }

            public String getStewardId() {
                return stewardId;
            }

            public void setStewardId(String stewardId) {
                this.stewardId = stewardId;
            }

            /**
             * IdCardImgListBean and PropertyImgListBean share a single pictureUrl field but are
             * distinct types, so their lists cannot be swapped.
             */
            public static class IdCardImgListBean implements Serializable {
                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }

            public static class PropertyImgListBean implements Serializable {
                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }
            }
        }

        /**
         * Holds contract length, vacancy period, fees, services and management terms.
         * contractYear, contractMonth and contractDay are separate int parts, as are vacancyYear,
         * vacancyMonth and vacancyDay. Nothing here combines or normalizes them: for example, 0
         * years, 14 months and 0 days stays exactly as stored.
         */
        public static class ProductInfoBean implements Serializable {
            private int contractDay;
            private int contractMonth;
            private int contractYear;
            /**
             * depositMoney, joePrice, lockMoney, miniMoney and the two scale fields are text, so
             * sums or comparisons need parsing and must handle null or non-numeric values.
             */
            private String depositMoney;
            private String ensureDays;
            private List<FeeListBean> feeList;
            /**
             * hostingStartTime and hostingEndTime are text with no format check here, and their
             * order is not checked either.
             */
            private String hostingEndTime;
            private String hostingStartTime;
            private String joePrice;
            private int vacancyDay;
            private int vacancyMonth;
            private int vacancyYear;
            private List<AddServiceBean> addService;
            private String landlordBrokerageFee;
            private String lockMoney;
            /**
             * manageMode and serviceMode are int and read 0 when unset, while miniMode is Integer
             * and reads null.
             */
            private int manageMode;
            private String manageScale;
            private Integer miniMode;
            private String miniMoney;
            private int serviceMode;
            private String serviceScale;
            private String tenantsPaymentMethodName;
            /**
             * vacancyType is text while vacancyValues is an int; they are separate fields, and
             * nothing here relates one to the other.
             */
            private String vacancyType;
            private int vacancyValues;

            public int getContractDay() {
                return contractDay;
            }

            public int getContractMonth() {
                return contractMonth;
            }

            public int getContractYear() {
                return contractYear;
            }

            public String getDepositMoney() {
                return depositMoney;
            }

            public String getEnsureDays() {
                return ensureDays;
            }

            public List<FeeListBean> getFeeList() {
                return feeList;
            }

            public String getHostingEndTime() {
                return hostingEndTime;
            }

            public String getHostingStartTime() {
                return hostingStartTime;
            }

            public String getJoePrice() {
                return joePrice;
            }

            public int getVacancyDay() {
                return vacancyDay;
            }

            public int getVacancyMonth() {
                return vacancyMonth;
            }

            public int getVacancyYear() {
                return vacancyYear;
            }

            public List<AddServiceBean> getAddService() {
                return addService;
            }

            public String getLandlordBrokerageFee() {
                return landlordBrokerageFee;
            }

            public String getLockMoney() {
                return lockMoney;
            }

            public int getManageMode() {
                return manageMode;
            }

            public String getManageScale() {
                return manageScale;
            }

            public Integer getMiniMode() {
                return miniMode;
            }

            public String getMiniMoney() {
                return miniMoney;
            }

            public int getServiceMode() {
                return serviceMode;
            }

            public String getServiceScale() {
                return serviceScale;
            }

            public String getTenantsPaymentMethodName() {
                return tenantsPaymentMethodName;
            }

            public String getVacancyType() {
                return vacancyType;
            }

            public int getVacancyValues() {
                return vacancyValues;
            }

            /**
             * Has the same three text fields as DetailsBean's FeeListBean but is a separate type,
             * and nothing here prevents duplicate codes.
             */
            public static class FeeListBean implements Serializable {
                private String code;
                private String money;
                private String unit;

                public String getCode() {
                    return code;
                }

                public String getMoney() {
                    return money;
                }

                public String getUnit() {
                    return unit;
                }
            }

            /**
             * checked is an int, not a boolean, so an unset entry reads 0; price is text.
             */
            public static class AddServiceBean implements Serializable {
                private int checked;
                private String name;
                private String price;

                public int getChecked() {
                    return checked;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /**
         * Outside LandlordInfoBean, select is the one writable field below the wrapper; as a
         * primitive boolean it starts false for each entry.
         */
        public static class RoomListBean implements Serializable {
            private String id;
            private String roomNumber;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * A primitive boolean read through isCanUpdateHouseTenants. It reads false when absent,
         * and authCode itself may be null.
         */
        public static class AuthCodeBean implements Serializable {
            private boolean canUpdateHouseTenants;

            public boolean isCanUpdateHouseTenants() {
                return canUpdateHouseTenants;
            }
        }

        /**
         * deliveryId and state are text, and state is not checked against a fixed set of values
         * here.
         */
        public static class DeliveryDetailBean implements Serializable {
            private String deliveryId;
            private String state;

            public String getDeliveryId() {
                return deliveryId;
            }

            public String getState() {
                return state;
            }
        }

        /**
         * houseConfigs holds HouseConfigsBean entries that carry only a goodsName, and remark is
         * free text; the list starts null.
         */
        public static class HouseOtherDTOBean implements Serializable {
            private List<HouseConfigsBean> houseConfigs;
            private String remark;

            public List<HouseConfigsBean> getHouseConfigs() {
                return houseConfigs;
            }

            public String getRemark() {
                return remark;
            }

            public static class HouseConfigsBean implements Serializable {
                private String goodsName;

                public String getGoodsName() {
                    return goodsName;
                }
            }
        }

        /**
         * Wraps just a contractId string, and landlordContract may be null when absent.
         */
        public static class LandlordContractBean implements Serializable {
            private String contractId;

            public String getContractId() {
                return contractId;
            }
        }

        /**
         * pictureCategory and pictureType are int codes with no named constants here, so unset
         * values read 0.
         */
        public static class PictureListBean implements Serializable {
            private String id;
            private int pictureCategory;
            private int pictureType;
            private String pictureUrl;

            public String getId() {
                return id;
            }

            public int getPictureCategory() {
                return pictureCategory;
            }

            public int getPictureType() {
                return pictureType;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
