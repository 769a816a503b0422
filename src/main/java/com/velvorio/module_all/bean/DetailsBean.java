/*
 * Describes a reply for one rented unit as a tree of nested Serializable classes. DataBean at the
 * root holds prices, flags and pictures. HouseBean groups the house, landlord-side staff and
 * product (fee) parts, and TenantsBean groups tenant identity, lease, other costs and an auth
 * flag, while DeliveryDetailBean and PictureListBean hold small leaf records. Below the outer
 * code/message/data wrapper, only stewardName, stewardPhone and stewardId in LandlordInfoBean and
 * idTypeName in TenantsInfoBean have setters. Getters return the stored objects and lists
 * themselves, not copies, so a change made through one shows in this tree.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_all.model.AddTenantLease;
import com.velvorio.module_zz.model.AddHousingPictureDTO;
import java.io.Serializable;
import java.util.List;

/**
 * Response of a house's details: the house, landlord, product and tenant parts.
 */
public class DetailsBean implements Serializable {
    /**
     * None of these classes declares serialVersionUID, so Java derives one from each class's
     * shape; adding, removing or retyping a field changes it, and objects serialized before such a
     * change then fail to load.
     */
    private String code;
    private String message;
    /**
     * data is null until setData is called, so a chain like getData().getHouse() needs a null
     * check first.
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
     * Java serialization of a DetailsBean writes this whole tree, including the imported
     * AddTenantLease and AddHousingPictureDTO values. Every object reachable from these fields
     * must therefore be of a Serializable type, or writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * coreInfoPermission, isFreeze, isLease, lockType and status are Integer, so they are null
         * when absent, and unboxing one into an int then throws NullPointerException; emoneyStatus
         * is an int and reads 0 when absent.
         */
        private Integer coreInfoPermission;
        /**
         * cumteVacancyDay, leasePrice, lowprice, pricingMoney and serviceMoney are text, so sums
         * or comparisons on them need parsing first and must handle null or non-numeric values.
         */
        private String cumteVacancyDay;
        private DeliveryDetailBean deliveryDetail;
        private int emoneyStatus;
        private HouseBean house;
        /**
         * houseId here sits beside id at this level and house.getId() one level down; these are
         * three separate fields, and nothing in this class ties their values together.
         */
        private String houseId;
        private String id;
        private Integer isFreeze;
        private Integer isLease;
        private String leasePrice;
        private Integer lockType;
        private String lowprice;
        /**
         * pictureList starts null, and getPictureList returns the list itself, so callers must
         * check for null or empty before indexing.
         */
        private List<PictureListBean> pictureList;
        private String pricingMoney;
        /**
         * propertyAddress also appears in HouseInfoBean further down; the two copies are
         * independent fields and can hold different values.
         */
        private String propertyAddress;
        private String roomNumber;
        private String serviceMoney;
        private Integer status;
        private TenantsBean tenants;

        public Integer getCoreInfoPermission() {
            return coreInfoPermission;
        }

        public String getCumteVacancyDay() {
            return cumteVacancyDay;
        }

        public DeliveryDetailBean getDeliveryDetail() {
            return deliveryDetail;
        }

        public int getEmoneyStatus() {
            return emoneyStatus;
        }

        public HouseBean getHouse() {
            return house;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getId() {
            return id;
        }

        public Integer getIsFreeze() {
            return isFreeze;
        }

        public Integer getIsLease() {
            return isLease;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public Integer getLockType() {
            return lockType;
        }

        public String getLowprice() {
            return lowprice;
        }

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public String getPricingMoney() {
            return pricingMoney;
        }

        public String getPropertyAddress() {
            return propertyAddress;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }

        public Integer getStatus() {
            return status;
        }

        public TenantsBean getTenants() {
            return tenants;
        }

        /**
         * houseInfo, landlordInfo and productInfo can each be null on its own, so a chain like
         * getHouse().getHouseInfo() must check every step.
         */
        public static class HouseBean implements Serializable {
            /**
             * These fully qualified type names refer to the same nested classes the simple names
             * would, because those classes are declared inside HouseBean.
             */
            private DetailsBean.DataBean.HouseBean.HouseInfoBean houseInfo;
            private String id;
            /**
             * isSign is text here but an int in TenantsBean, so the two values cannot be compared
             * directly.
             */
            private String isSign;
            private DetailsBean.DataBean.HouseBean.LandlordInfoBean landlordInfo;
            private DetailsBean.DataBean.HouseBean.ProductInfoBean productInfo;

            public DetailsBean.DataBean.HouseBean.HouseInfoBean getHouseInfo() {
                return houseInfo;
            }

            public String getId() {
                return id;
            }

            public String getIsSign() {
                return isSign;
            }

            public DetailsBean.DataBean.HouseBean.LandlordInfoBean getLandlordInfo() {
                return landlordInfo;
            }

            public DetailsBean.DataBean.HouseBean.ProductInfoBean getProductInfo() {
                return productInfo;
            }

            /**
             * Shares many field names with HouseDetailsBean.DataBean.HouseInfoBean, but it is a
             * distinct type, so neither can be assigned or cast to the other; for example, bedroom
             * is a String here and an int there.
             */
            public static class HouseInfoBean implements Serializable {
                private String areaName;
                /**
                 * bathroom, bedroom, kitchen and livingRoom are text here, so they must be parsed
                 * before any arithmetic.
                 */
                private String bathroom;
                private String bedroom;
                private String buildingSpace;
                private String createTime;
                private String groupName;
                private String hasNaturalGas;
                private String heatingModeName;
                private String houseCharacterName;
                private String houseCode;
                private String houseName;
                private String houseTypeName;
                private String insideSpace;
                private String kitchen;
                /**
                 * leaseType and businessType are int and read 0 when absent, while abroadLockType
                 * is Integer and reads null.
                 */
                private int leaseType;
                private String livingRoom;
                private String propertyAddress;
                private String propertyAlias;
                private String propertyCategoryName;
                private String stairTypeName;
                private String storeName;
                private Integer abroadLockType;
                private String areaId;
                private String building;
                private int businessType;
                private String businessTypeName;
                private String companyId;
                private String doorNumber;
                /**
                 * lat and lng are text, so any numeric use needs parsing first.
                 */
                private String lat;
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

                public String getBedroom() {
                    return bedroom;
                }

                public String getBuildingSpace() {
                    return buildingSpace;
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

                public String getInsideSpace() {
                    return insideSpace;
                }

                public String getKitchen() {
                    return kitchen;
                }

                public int getLeaseType() {
                    return leaseType;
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

                public String getAreaId() {
                    return areaId;
                }

                public String getBuilding() {
                    return building;
                }

                public int getBusinessType() {
                    return businessType;
                }

                public String getBusinessTypeName() {
                    return businessTypeName;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public String getDoorNumber() {
                    return doorNumber;
                }

                public String getLat() {
                    return lat;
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
             * Besides TenantsInfoBean, this is the only class below the wrapper with setters. The
             * steward fields can be replaced in place, while the input-person and salesman fields
             * stay as loaded.
             */
            public static class LandlordInfoBean implements Serializable {
                private String inputPersonName;
                private String inputPersonPhone;
                private String salesmanName;
                private String salesmanPhone;
                /**
                 * stewardId, stewardName and stewardPhone have separate setters, so replacing one
                 * steward means calling all three to keep them matching.
                 */
                private String stewardName;
                private String stewardPhone;
                private String stewardId;

                public String getInputPersonName() {
                    return inputPersonName;
                }

                public String getInputPersonPhone() {
                    return inputPersonPhone;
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

                public String getStewardId() {
                    return stewardId;
                }

                public void setStewardId(String stewardId) {
                    this.stewardId = stewardId;
                }
            }

            public static class ProductInfoBean implements Serializable {
                private String ensureDays;
                /**
                 * getFeeList returns the list itself. Each FeeListBean holds code, money and unit
                 * as text, and nothing here stops two entries from sharing a code.
                 */
                private List<FeeListBean> feeList;
                /**
                 * landlordBrokerageFee and ensureDays are text, so they need parsing before any
                 * arithmetic.
                 */
                private String landlordBrokerageFee;
                private String tenantsPaymentMethodName;

                public String getEnsureDays() {
                    return ensureDays;
                }

                public List<FeeListBean> getFeeList() {
                    return feeList;
                }

                public String getLandlordBrokerageFee() {
                    return landlordBrokerageFee;
                }

                public String getTenantsPaymentMethodName() {
                    return tenantsPaymentMethodName;
                }

                /**
                 * Has the same three fields as HouseDetailsBean's FeeListBean but is a different
                 * type, so a list of one cannot be passed where the other is expected.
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
            }
        }

        /**
         * tenantsId and the info, lease, other-info and authCode parts are separate fields, and
         * each may be null.
         */
        public static class TenantsBean implements Serializable {
            private String tenantsId;
            private TenantsInfoBean tenantsInfo;
            /**
             * The lease part reuses AddTenantLease from the model package rather than a nested
             * type, so edits to that class change what this tree holds.
             */
            private AddTenantLease tenantsLeaseInfo;
            private TenantsOtherInfoBean tenantsOtherInfo;
            private AuthCodeBean authCode;
            /**
             * expectOutType is Integer and may be null, while isPay and isSign are int and read 0
             * when unset.
             */
            private Integer expectOutType;
            private int isPay;
            private int isSign;

            public String getTenantsId() {
                return tenantsId;
            }

            public TenantsInfoBean getTenantsInfo() {
                return tenantsInfo;
            }

            public AddTenantLease getTenantsLeaseInfo() {
                return tenantsLeaseInfo;
            }

            public TenantsOtherInfoBean getTenantsOtherInfo() {
                return tenantsOtherInfo;
            }

            public AuthCodeBean getAuthCode() {
                return authCode;
            }

            public Integer getExpectOutType() {
                return expectOutType;
            }

            public int getIsPay() {
                return isPay;
            }

            public int getIsSign() {
                return isSign;
            }

            /**
             * Only idTypeName has a setter here, so code can relabel the id type while the int
             * idType stays as loaded; after such a call the two can disagree.
             */
            public static class TenantsInfoBean implements Serializable {
                private String createTime;
                private String createrName;
                private String createrPhone;
                private String createrStoreName;
                private String idCard;
                /**
                 * A list of the imported AddHousingPictureDTO values; it starts null and is
                 * returned as the same list object.
                 */
                private List<AddHousingPictureDTO> idCardList;
                /**
                 * idType is a primitive int, so an absent value reads 0; sex below it is Integer
                 * and reads null.
                 */
                private int idType;
                private String idTypeName;
                private String mailAddress;
                private String payWay;
                /**
                 * phone, urgentPhone and createrPhone are free text, and no format is enforced
                 * here.
                 */
                private String phone;
                private String salesmanId;
                private String salesmanName;
                private Integer sex;
                /**
                 * The account, card and bank fields are separate strings with no checks here, so
                 * empty or malformed values pass through unchanged.
                 */
                private String tenantsAccountNumber;
                private String tenantsBankDeposit;
                private String tenantsCreditCardBank;
                private String tenantsCreditCardNumber;
                private String tenantsName;
                private String tenantsTransferBank;
                private String tenantsWechat;
                private String tenantsWithholdCardBank;
                private String tenantsWithholdCardNumber;
                private String urgentName;
                private String urgentPhone;

                public String getCreateTime() {
                    return createTime;
                }

                public String getCreaterName() {
                    return createrName;
                }

                public String getCreaterPhone() {
                    return createrPhone;
                }

                public String getCreaterStoreName() {
                    return createrStoreName;
                }

                public String getIdCard() {
                    return idCard;
                }

                public List<AddHousingPictureDTO> getIdCardList() {
                    return idCardList;
                }

                public int getIdType() {
                    return idType;
                }

                public String getIdTypeName() {
                    return idTypeName;
                }

                public void setIdTypeName(String idTypeName) {
                    this.idTypeName = idTypeName;
                }

                public String getMailAddress() {
                    return mailAddress;
                }

                public String getPayWay() {
                    return payWay;
                }

                public String getPhone() {
                    return phone;
                }

                public String getSalesmanId() {
                    return salesmanId;
                }

                public String getSalesmanName() {
                    return salesmanName;
                }

                public Integer getSex() {
                    return sex;
                }

                public String getTenantsAccountNumber() {
                    return tenantsAccountNumber;
                }

                public String getTenantsBankDeposit() {
                    return tenantsBankDeposit;
                }

                public String getTenantsCreditCardBank() {
                    return tenantsCreditCardBank;
                }

                public String getTenantsCreditCardNumber() {
                    return tenantsCreditCardNumber;
                }

                public String getTenantsName() {
                    return tenantsName;
                }

                public String getTenantsTransferBank() {
                    return tenantsTransferBank;
                }

                public String getTenantsWechat() {
                    return tenantsWechat;
                }

                public String getTenantsWithholdCardBank() {
                    return tenantsWithholdCardBank;
                }

                public String getTenantsWithholdCardNumber() {
                    return tenantsWithholdCardNumber;
                }

                public String getUrgentName() {
                    return urgentName;
                }

                public String getUrgentPhone() {
                    return urgentPhone;
                }
            }

            public static class TenantsOtherInfoBean implements Serializable {
                /**
                 * The element type comes from AddTenantSetting.DataBean, a class in this same
                 * package, so edits there change what this list holds.
                 */
                private List<AddTenantSetting.DataBean.DefaultOtherCostListBean> otherCostList;
                private String remark;

                public List<AddTenantSetting.DataBean.DefaultOtherCostListBean> getOtherCostList() {
                    return otherCostList;
                }

                public String getRemark() {
                    return remark;
                }
            }

            public static class AuthCodeBean implements Serializable {
                /**
                 * A primitive boolean, so the flag reads false when it was never set.
                 */
                private boolean canUpdateHouseTenants;

                public boolean isCanUpdateHouseTenants() {
                    return canUpdateHouseTenants;
                }
            }
        }

        /**
         * Both fields are text, and state is not checked against any fixed set of values here.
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

        public static class PictureListBean implements Serializable {
            /**
             * pictureType is an int code with no named constants here, and an unset value reads 0.
             */
            private int pictureType;
            private String pictureUrl;

            public int getPictureType() {
                return pictureType;
            }

            /**
             * pictureUrl is plain text; nothing here checks that it is a well-formed address.
             */
            public String getPictureUrl() {
                return pictureUrl;
            }
        }
    }
}
