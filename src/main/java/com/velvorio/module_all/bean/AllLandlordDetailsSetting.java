/*
 * Serializable holder of the settings for the landlord house edit form. It carries base settings
 * in its own BaseInstallBean, product settings typed by AllLandlordSetting.ProductInstallBean, the
 * house as AddParams, and the list of stores. productInstall has no getter or setter, so it is
 * reached only through JSON mapping. BaseInstallBean here is a separate class from
 * AllLandlordSetting.BaseInstallBean, with the same fields except houseType and houseTypeName, so
 * values move between the two only by matching JSON keys.
 */
package com.velvorio.module_all.bean;

import com.velvorio.module_all.model.AddParams;
import com.velvorio.module_zz.model.Store;
import java.io.Serializable;
import java.util.List;

/**
 * Set-up for editing a landlord house: the same settings as AllLandlordSetting plus the saved house in dataBean.
 */
public class AllLandlordDetailsSetting implements Serializable {
    private BaseInstallBean baseInstall;
    // Carried for the forms that copy these settings into an AllLandlordSetting through JSON
    // (DepositInfoNewFragment, OtherInfoFragment), which read its product set-up.
    private AllLandlordSetting.ProductInstallBean productInstall;
    /**
     * AddParams is also the type of AllLandlordSetting.dataBean, so the house moves between the
     * two settings without conversion.
     */
    private AddParams dataBean;
    /**
     * Stores are typed by module_zz.model.Store, and the list is null when the reply has none.
     */
    private List<Store> store;

    public BaseInstallBean getBaseInstall() {
        return baseInstall;
    }

    public void setBaseInstall(BaseInstallBean baseInstall) {
        this.baseInstall = baseInstall;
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

    /**
     * Base settings: option lists, house code rule and picture address.
     */
    public static class BaseInstallBean implements Serializable {
        /**
         * The option lists hold PickBean items and dicList holds Dic items; each list is null when
         * absent from the reply.
         */
        private List<PickBean> bankList;
        /**
         * codeNum, places, prefix and rule have setters, so the house code settings can be
         * overwritten after they are read. The other fields in this class are read-only.
         */
        private String codeNum;
        private List<Dic> dicList;
        private List<FixedBean> fixed;
        private List<PickBean> floorTypeList;
        private List<PickBean> heatingModeList;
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

        public void setRule(String rule) {
            this.rule = rule;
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
}
