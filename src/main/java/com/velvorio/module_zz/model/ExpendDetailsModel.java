/*
 * Models an expense detail reply as a tree of nested static classes. The top-level data field is
 * typed as DataDTO.BeforeDTO, not DataDTO. That BeforeDTO carries its own payment fields, a before
 * field of its own type and an after field of type AfterDTO. AfterDTO and BeforeDTO hold the same
 * scalar fields (pay count, pay date, validity window, final and paid amounts), and each has its
 * own CostDTO and PayDTO lists. All fields are read-only strings or lists, filled from outside the
 * class.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ExpendDetailsModel extends BaseModel {
    /**
     * Declared as BeforeDTO, so a reply's data is read as a BeforeDTO, and its before and after
     * fields are reached from here.
     */
    private ExpendDetailsModel.DataDTO.BeforeDTO data;

    public ExpendDetailsModel.DataDTO.BeforeDTO getData() {
        return data;
    }

    /**
     * Holds no fields itself; it only groups AfterDTO and BeforeDTO.
     */
    public static class DataDTO {
        public static class AfterDTO {
            private String payCount;
            private String payDate;
            private String validStartTime;
            private String validEndTime;
            private String finalMoney;
            private String payMoney;
            /**
             * Amounts are strings, so totals need parsing; for example, cost entries "300" and
             * "50" sum to 350 only after conversion.
             */
            private List<ExpendDetailsModel.DataDTO.AfterDTO.CostDTO> cost;
            private List<ExpendDetailsModel.DataDTO.AfterDTO.PayDTO> pay;

            public String getPayCount() {
                return payCount;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getValidStartTime() {
                return validStartTime;
            }

            public String getValidEndTime() {
                return validEndTime;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public List<ExpendDetailsModel.DataDTO.AfterDTO.CostDTO> getCost() {
                return cost;
            }

            public List<ExpendDetailsModel.DataDTO.AfterDTO.PayDTO> getPay() {
                return pay;
            }

            /**
             * Same shape as PayDTO and as BeforeDTO.CostDTO, but a distinct type, so an instance
             * cannot be passed where one of the others is expected.
             */
            public static class CostDTO {
                private String dicName;
                private String costMoney;

                public String getDicName() {
                    return dicName;
                }

                public String getCostMoney() {
                    return costMoney;
                }
            }

            public static class PayDTO {
                private String dicName;
                private String costMoney;

                public String getDicName() {
                    return dicName;
                }

                public String getCostMoney() {
                    return costMoney;
                }
            }
        }

        public static class BeforeDTO {
            /**
             * Same type as its holder, so before can nest again, and a null before ends the chain.
             */
            private ExpendDetailsModel.DataDTO.BeforeDTO before;
            /**
             * AfterDTO has no before or after field of its own, so nesting stops there.
             */
            private ExpendDetailsModel.DataDTO.AfterDTO after;
            private String payCount;
            private String payDate;
            private String validStartTime;
            private String validEndTime;
            private String finalMoney;
            private String payMoney;
            private List<ExpendDetailsModel.DataDTO.BeforeDTO.CostDTO> cost;
            private List<ExpendDetailsModel.DataDTO.BeforeDTO.PayDTO> pay;

            public ExpendDetailsModel.DataDTO.BeforeDTO getBefore() {
                return before;
            }

            public ExpendDetailsModel.DataDTO.AfterDTO getAfter() {
                return after;
            }

            public String getPayCount() {
                return payCount;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getValidStartTime() {
                return validStartTime;
            }

            public String getValidEndTime() {
                return validEndTime;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public List<ExpendDetailsModel.DataDTO.BeforeDTO.CostDTO> getCost() {
                return cost;
            }

            public List<ExpendDetailsModel.DataDTO.BeforeDTO.PayDTO> getPay() {
                return pay;
            }

            /**
             * Distinct from AfterDTO.CostDTO despite identical fields, so shared display code must
             * take the name and amount as plain values rather than one common type.
             */
            public static class CostDTO {
                private String dicName;
                private String costMoney;

                public String getDicName() {
                    return dicName;
                }

                public String getCostMoney() {
                    return costMoney;
                }
            }

            public static class PayDTO {
                private String dicName;
                private String costMoney;

                public String getDicName() {
                    return dicName;
                }

                public String getCostMoney() {
                    return costMoney;
                }
            }
        }
    }
}
