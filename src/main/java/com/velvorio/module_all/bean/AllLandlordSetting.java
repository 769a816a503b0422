/*
 * Serializable holder of everything the landlord house add form needs. BaseInstallBean carries
 * option lists and house code settings, and ProductInstallBean carries fee, guarantee, lock and
 * service settings. Alongside them sit the house as AddParams, the stores, and the default store,
 * group and user. Top-level fields all have getters and setters, while the nested beans are mostly
 * read-only. Only codeNum, places and prefix in BaseInstallBean, checked in AddServiceBean and
 * money in FeeBean can change after reading. Money, scale and count values are strings, so any
 * arithmetic needs parsing by the caller.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_all.model.AddParams;
import com.velvorio.module_zz.model.Store;
import java.io.Serializable;
import java.util.List;

/**
 * Set-up for adding a landlord house: the company's base and product settings, the stores, and the current user's defaults.
 */
public class AllLandlordSetting implements Serializable {
    /**
     * Filled from the reply's baseInstall key and null if the reply lacks it, so readers of its
     * lists need a null check first.
     */
    private BaseInstallBean baseInstall;
    private ProductInstallBean productInstall;
    /**
     * dataBean has the same AddParams type as AllLandlordDetailsSetting.dataBean.
     */
    private AddParams dataBean;
    private List<Store> store;
    /**
     * storeId, groupId, groupName, userId and userName are plain strings with setters, so the
     * defaults can be replaced on this same object before it is passed on.
     */
    private String storeId;
    private String groupId;
    private String groupName;
    private String userId;
    private String userName;

    public BaseInstallBean getBaseInstall() {
        return baseInstall;
    }

    public void setBaseInstall(BaseInstallBean baseInstall) {
        this.baseInstall = baseInstall;
    }

    public ProductInstallBean getProductInstall() {
        return productInstall;
    }

    public void setProductInstall(ProductInstallBean productInstall) {
        this.productInstall = productInstall;
    }

    public AddParams getDataBean() {
        return dataBean;
    }

    public void setDataBean(AddParams dataBean) {
        this.dataBean = dataBean;
    }

    public List<Store> getStore() {
        return store;
    }

    public void setStore(List<Store> store) {
        this.store = store;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Base settings: option lists, house code rule and picture address.
     */
    public static class BaseInstallBean implements Serializable {
        /**
         * Has the same fields as AllLandlordDetailsSetting.BaseInstallBean plus houseType and
         * houseTypeName. It is a separate class, so the two are not assignable to each other.
         */
        private List<PickBean> bankList;
        private String codeNum;
        private List<Dic> dicList;
        private List<FixedBean> fixed;
        private List<PickBean> floorTypeList;
        private List<PickBean> heatingModeList;
        /**
         * houseType and houseTypeName are read-only strings taken as received.
         */
        private String houseType;
        private String houseTypeName;
        private List<PickBean> housingCharacterList;
        /**
         * numInstall and realName are ints, so a missing key leaves them at 0.
         */
        private int numInstall;
        private String picUrl;
        private String places;
        private String prefix;
        private List<PickBean> propertyCategoryList;
        private int realName;
        /**
         * rule has only a getter in this class, while its twin in AllLandlordDetailsSetting also
         * has a setter.
         */
        private String rule;
        private List<PickBean> stairTypeList;
        private List<PickBean> towardsList;
        private List<PickBean> waterElecTypeList;

        public List<PickBean> getBankList() {
            return bankList;
        }

        public String getCodeNum() {
            return codeNum;
        }

        public void setCodeNum(String codeNum) {
            this.codeNum = codeNum;
        }

        public List<Dic> getDicList() {
            return dicList;
        }

        public List<FixedBean> getFixed() {
            return fixed;
        }

        public List<PickBean> getFloorTypeList() {
            return floorTypeList;
        }

        public List<PickBean> getHeatingModeList() {
            return heatingModeList;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public List<PickBean> getHousingCharacterList() {
            return housingCharacterList;
        }

        public int getNumInstall() {
            return numInstall;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPlaces() {
            return places;
        }

        public void setPlaces(String places) {
            this.places = places;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public List<PickBean> getPropertyCategoryList() {
            return propertyCategoryList;
        }

        public int getRealName() {
            return realName;
        }

        public String getRule() {
            return rule;
        }

        public List<PickBean> getStairTypeList() {
            return stairTypeList;
        }

        public List<PickBean> getTowardsList() {
            return towardsList;
        }

        public List<PickBean> getWaterElecTypeList() {
            return waterElecTypeList;
        }

        /**
         * One fixed entry, read by its code only.
         */
        public static class FixedBean implements Serializable {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }

    /**
     * Product settings: fee scales, rent-free types, guarantees, fees, locks and added services.
     */
    public static class ProductInstallBean implements Serializable {
        /**
         * Added services, each of which can be ticked through setChecked.
         */
        private List<AddServiceBean> addService;
        private EnsureServiceBean ensureService;
        private List<FeeBean> fee;
        private LockBean lock;
        /**
         * lowpriceScale, manageScale and serviceScale are strings, so a caller doing arithmetic
         * must parse them and handle null or empty values.
         */
        private String lowpriceScale;
        private String manageScale;
        /**
         * The mini entries are MiniBean items, each with a code and a list of months.
         */
        private List<MiniBean> mini;
        private String serviceScale;
        private List<VacancyTypeBean> vacancyType;

        public List<AddServiceBean> getAddService() {
            return addService;
        }

        public EnsureServiceBean getEnsureService() {
            return ensureService;
        }

        public List<FeeBean> getFee() {
            return fee;
        }

        public LockBean getLock() {
            return lock;
        }

        public String getLowpriceScale() {
            return lowpriceScale;
        }

        public String getManageScale() {
            return manageScale;
        }

        public List<MiniBean> getMini() {
            return mini;
        }

        public String getServiceScale() {
            return serviceScale;
        }

        public List<VacancyTypeBean> getVacancyType() {
            return vacancyType;
        }

        /**
         * One added service, with checked and disabled as ints. Only checked can change after
         * creation, so code, name, price and disabled stay as built.
         */
        public static class AddServiceBean implements Serializable {
            private int checked;
            private String code;
            private int disabled;
            private String name;
            private String price;

            /**
             * The argument order is code, name, checked, disabled, price, which differs from the
             * field order. For example, new AddServiceBean(code, name, 1, 0, price) builds a
             * ticked service with disabled set to 0.
             */
            public AddServiceBean(String code, String name, int checked, int disabled, String price) {
                this.code = code;
                this.name = name;
                this.checked = checked;
                this.disabled = disabled;
                this.price = price;
            }

            public int getChecked() {
                return checked;
            }

            public void setChecked(int checked) {
                this.checked = checked;
            }

            public String getCode() {
                return code;
            }

            public int getDisabled() {
                return disabled;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * One fee line: money can be set after reading, while name, required and unit are
         * read-only. required is an int, so a missing key gives 0.
         */
        public static class FeeBean implements Serializable {
            private String money;
            private String name;
            private int required;
            private String unit;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getName() {
                return name;
            }

            public int getRequired() {
                return required;
            }

            public String getUnit() {
                return unit;
            }
        }

        /**
         * A vacancy type known only by its name.
         */
        public static class VacancyTypeBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Holds the guarantee money scope as one string, with no parsing.
         */
        public static class EnsureServiceBean implements Serializable {
            private String ensureMoneyScope;

            public String getEnsureMoneyScope() {
                return ensureMoneyScope;
            }
        }

        /**
         * Lock settings, all as strings: a lock amount plus two groups of count and unit price
         * under the nms and wms prefixes, with the nms group also carrying a total.
         */
        public static class LockBean implements Serializable {
            private String lockMoney;
            private String nmsCnt;
            private String nmsTotalMoney;
            private String nmsUnitPrice;
            private String wmsCnt;
            private String wmsUnitPrice;

            public String getLockMoney() {
                return lockMoney;
            }

            public String getNmsCnt() {
                return nmsCnt;
            }

            public String getNmsTotalMoney() {
                return nmsTotalMoney;
            }

            public String getNmsUnitPrice() {
                return nmsUnitPrice;
            }

            public String getWmsCnt() {
                return wmsCnt;
            }

            public String getWmsUnitPrice() {
                return wmsUnitPrice;
            }
        }

        /**
         * A code, an int isPreStore and month as a list of strings, all read-only.
         */
        public static class MiniBean implements Serializable {
            private String code;
            private int isPreStore;
            private List<String> month;

            public String getCode() {
                return code;
            }

            public int getIsPreStore() {
                return isPreStore;
            }

            public List<String> getMonth() {
                return month;
            }
        }
    }
}
