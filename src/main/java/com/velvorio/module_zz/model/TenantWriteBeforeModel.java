/*
 * The outer class has no fields and does not extend BaseModel; the values live in the nested
 * DataDTO. That DTO holds a dicList of DicVO entries, lease start and end times with year, month
 * and day limits, payment method, price, deposits, brokerage amounts, an advance day count,
 * increase rows, hostingEndTime, tenantsEndHt, tenantsEndLt and tenantsEtc values, extra deposits
 * and pricing. DataDTO offers getters only.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantWriteBeforeModel {
    public static class DataDTO {
        private List<DicVO> dicList;
        private String leaseStarttime;
        /**
         * limitYear, limitMonth and limitDay are boxed Integers and any of them can be null.
         * Unboxing a null one throws NullPointerException, so code that builds a duration from
         * them must check each first.
         */
        private Integer limitYear;
        private Integer limitMonth;
        private Integer limitDay;
        private String leaseEndtime;
        /**
         * paymentMethodStr and paymentMethod are separate fields, and nothing here keeps the text
         * and the code in agreement.
         */
        private String paymentMethodStr;
        private Integer paymentMethod;
        private String leasePrice;
        private String depositMoney;
        private String defaultDeposit;
        private String housingBrokerage;
        private String tenantsBrokerage;
        private Integer advanceDay;
        /**
         * incrInfos reuses TenantIncreasingModel.DataDTO, so its rows can still be edited through
         * that class's setters even though this DTO has none.
         */
        private Integer addType;
        private List<TenantIncreasingModel.DataDTO> incrInfos;
        private String hostingEndTime;
        private String tenantsEndHt;
        private String tenantsEndLt;
        private String tenantsEtc;
        private List<String> tenantsEtcValue;
        private String lowPricingNoIn;
        /**
         * pricingType can be null. pricingInfo nests one unified price and a per-payment-method
         * list in the same shape as the pricing classes of TenantAddDepositBeforeModel, but the
         * types are distinct and cannot be assigned to each other.
         */
        private Integer pricingType;
        private PricingInfoDTO pricingInfo;
        private List<TenantChildOption> otherDeposit;
        /**
         * dateSetType is boxed and can be null, so it must be checked before unboxing.
         */
        private Integer dateSetType;

        public List<DicVO> getDicList() {
            return dicList;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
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

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDefaultDeposit() {
            return defaultDeposit;
        }

        public String getHousingBrokerage() {
            return housingBrokerage;
        }

        public String getTenantsBrokerage() {
            return tenantsBrokerage;
        }

        public Integer getAdvanceDay() {
            return advanceDay;
        }

        public Integer getAddType() {
            return addType;
        }

        public List<TenantIncreasingModel.DataDTO> getIncrInfos() {
            return incrInfos;
        }

        public String getHostingEndTime() {
            return hostingEndTime;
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

        public List<TenantChildOption> getOtherDeposit() {
            return otherDeposit;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public static class PricingInfoDTO {
            private UnifyVODTO unifyVO;
            private List<TenantWriteBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> methodVO;

            public UnifyVODTO getUnifyVO() {
                return unifyVO;
            }

            public List<TenantWriteBeforeModel.DataDTO.PricingInfoDTO.MethodVODTO> getMethodVO() {
                return methodVO;
            }

            /**
             * Holds a single unified price and deposit as strings, null when absent.
             */
            public static class UnifyVODTO {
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
             * Each entry pairs a primitive paymentMethod code, which reads 0 when absent, with the
             * price and deposit strings for that method.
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
