/*
 * Wraps one DataDTO as a BaseModel payload. It holds a title, store and salesman, hosting times,
 * deposit defaults and scale, tenantsEtc values, extra deposit and cost options, and pricing. Its
 * PricingInfoDTO nests one unified price and deposit (UnifyVOBean) beside a list of
 * per-payment-method prices (MethodVODTO), both kept as strings.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantAddDepositBeforeModel extends BaseModel {
    private TenantAddDepositBeforeModel.DataDTO data;

    public TenantAddDepositBeforeModel.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        /**
         * isApproval and isPay are primitive ints, so an absent value reads as 0, the same as a
         * real code of 0.
         */
        private int isApproval;
        private String storeId;
        /**
         * Amounts such as joePrice, contractSecurity and defaultDeposit are strings. Any
         * arithmetic on them needs the caller to parse them first, and parsing fails on
         * non-numeric text.
         */
        private String joePrice;
        private String hostingCreateTime;
        private String hostingEndTime;
        private int isPay;
        private String contractSecurity;
        private String defaultDeposit;
        private String salesmanName;
        private String tenantsEndHt;
        private String tenantsEndLt;
        private String tenantsEtc;
        /**
         * A null tenantsEtcValue makes a for-each loop over it throw NullPointerException, so
         * callers must check it first.
         */
        private List<String> tenantsEtcValue;
        private String lowPricingNoIn;
        /**
         * pricingType is a boxed Integer and can be null, and unboxing it without a check throws
         * NullPointerException.
         */
        private Integer pricingType;
        private PricingInfoDTO pricingInfo;
        /**
         * depositScale is a primitive int and reads 0 when absent.
         */
        private int depositScale;
        private String notThanSet;
        private String notThanEetDay;
        /**
         * otherDeposit and costList hold TenantChildOption entries, the same element type that
         * TenantChildOptionsModel takes. Either list can therefore be handed to that class's
         * constructor without conversion.
         */
        private List<TenantChildOption> otherDeposit;
        private String salesmanId;
        private List<TenantChildOption> costList;

        public String getTitle() {
            return title;
        }

        /**
         * Only title, isApproval and storeId have setters. These three can change on a filled
         * instance, while every other field keeps what it was given.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getJoePrice() {
            return joePrice;
        }

        public String getHostingCreateTime() {
            return hostingCreateTime;
        }

        public String getHostingEndTime() {
            return hostingEndTime;
        }

        public int getIsPay() {
            return isPay;
        }

        public String getContractSecurity() {
            return contractSecurity;
        }

        public String getDefaultDeposit() {
            return defaultDeposit;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getTenantsEndHt() {
            return tenantsEndHt;
        }

        public String getTenantsEndLt() {
            return tenantsEndLt;
        }

        public String getTenantsEtc() {
            return tenantsEtc;
        }

        public List<String> getTenantsEtcValue() {
            return tenantsEtcValue;
        }

        public String getLowPricingNoIn() {
            return lowPricingNoIn;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public PricingInfoDTO getPricingInfo() {
            return pricingInfo;
        }

        public int getDepositScale() {
            return depositScale;
        }

        public String getNotThanSet() {
            return notThanSet;
        }

        public String getNotThanEetDay() {
            return notThanEetDay;
        }

        public List<TenantChildOption> getOtherDeposit() {
            return otherDeposit;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public List<TenantChildOption> getCostList() {
            return costList;
        }

        /**
         * unifyVO holds one price and deposit pair, while methodVO holds one pair per payment
         * method code. Either can be null.
         */
        public static class PricingInfoDTO {
            private UnifyVOBean unifyVO;
            private List<TenantAddDepositBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVO;

            public UnifyVOBean getUnifyVO() {
                return unifyVO;
            }

            public List<TenantAddDepositBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> getMethodVO() {
                return methodVO;
            }

            public static class UnifyVOBean {
                private String roomPricing;
                private String depositMoney;

                public String getRoomPricing() {
                    return roomPricing;
                }

                public String getDepositMoney() {
                    return depositMoney;
                }
            }

            /**
             * paymentMethod is a primitive int that defaults to 0, while roomPricing and
             * depositMoney are strings. RoomPricingVO pairs the same kind of code with a double
             * deposit instead.
             */
            public static class MethodVODTO {
                private int paymentMethod;
                private String roomPricing;
                private String depositMoney;

                public int getPaymentMethod() {
                    return paymentMethod;
                }

                public String getRoomPricing() {
                    return roomPricing;
                }

                public String getDepositMoney() {
                    return depositMoney;
                }
            }
        }
    }
}
