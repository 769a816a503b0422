/*
 * BaseModel subclass whose payload is a single read-only DataDTO. The DataDTO holds a tenant's
 * name, phone, identity and staff names, lease dates and price, limit parts, deposits, notes,
 * pictures and lists of other items. Counts and codes are boxed Integers, and amounts and dates
 * are strings. A caller must therefore handle null and parse text before comparing or calculating.
 * No field has a setter.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomTenantsDetailsModel extends BaseModel {
    private LandRoomTenantsDetailsModel.DataDTO data;

    public LandRoomTenantsDetailsModel.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Boxed, so this can be null. Unboxing it into an int without a null check throws
         * NullPointerException.
         */
        private Integer addType;
        /**
         * Any of the lists here, including otherDeposit, otherInfos, tenantsPic and otherCosts,
         * may be null. Check them before iterating.
         */
        private List<TenantsIncreasingVO> incrInfos;
        private String tenantsName;
        private String phone;
        private String idTypeStr;
        private String idCard;
        private String salesmanName;
        private String createrName;
        private String channelName;
        private String leaseStarttime;
        private String leaseEndtime;
        /**
         * The lease price and depositMoney are strings. Parse them before arithmetic, and expect
         * NumberFormatException on non-numeric text.
         */
        private String leasePrice;
        /**
         * Unlike the int limits in LandRoomDecQtModel, these three are Integers and may be null.
         * Unboxing a null one throws.
         */
        private Integer limitYear;
        private Integer limitMonth;
        private Integer limitDay;
        /**
         * otherDeposit, otherInfos and otherCosts are three separate lists of the same element
         * type. Nothing here merges or checks them against one another.
         */
        private List<ChildOption> otherDeposit;
        private String depositMoney;
        private String paymentMethodStr;
        private String tenantsContractNatureStr;
        /**
         * A boxed code that may be null. This class puts no constraint on its value.
         */
        private Integer dateSetType;
        /**
         * The advance day count is held as a string, not a number, so it must be parsed before use
         * as one.
         */
        private String advanceDay;
        private String tenantNote;
        private List<ChildOption> otherInfos;
        private List<TenantsPic> tenantsPic;
        private List<ChildOption> otherCosts;
        private String tenantsId;
        private String otherPhone;
        private String email;
        private String entryTime;
        private String useTypeName;
        private String helperName;

        public Integer getAddType() {
            return addType;
        }

        public List<TenantsIncreasingVO> getIncrInfos() {
            return incrInfos;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdTypeStr() {
            return idTypeStr;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getCreaterName() {
            return createrName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public Integer getLimitMonth() {
            return limitMonth;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public List<ChildOption> getOtherDeposit() {
            return otherDeposit;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public String getTenantsContractNatureStr() {
            return tenantsContractNatureStr;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public String getAdvanceDay() {
            return advanceDay;
        }

        public String getTenantNote() {
            return tenantNote;
        }

        public List<ChildOption> getOtherInfos() {
            return otherInfos;
        }

        public List<TenantsPic> getTenantsPic() {
            return tenantsPic;
        }

        public List<ChildOption> getOtherCosts() {
            return otherCosts;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public String getEmail() {
            return email;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public String getUseTypeName() {
            return useTypeName;
        }

        public String getHelperName() {
            return helperName;
        }
    }
}
