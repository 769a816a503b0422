/*
 * Pricing data in two parts: unifyVO, holding one room pricing string and a deposit amount, and
 * methodVO, a list of RoomPricingVO entries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PricingVO {
    private UnifyVOBean unifyVO;
    private List<RoomPricingVO> methodVO;

    public UnifyVOBean getUnifyVO() {
        return unifyVO;
    }

    public List<RoomPricingVO> getMethodVO() {
        return methodVO;
    }

    public static class UnifyVOBean {
        private String roomPricing;
        /**
         * depositMoney is a double, so it is 0.0 when unset and is subject to binary
         * floating-point rounding.
         */
        private double depositMoney;

        public String getRoomPricing() {
            return roomPricing;
        }

        public double getDepositMoney() {
            return depositMoney;
        }
    }
}
