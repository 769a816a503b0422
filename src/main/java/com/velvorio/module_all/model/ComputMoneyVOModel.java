/*
 * Response wrapper adding a fee payload to BaseModel: data is null when absent, and its agency fee
 * and minimum are doubles defaulting to 0.0.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.BaseModel;

/**
 * Response of the fee computation for a tenant deposit.
 */
public class ComputMoneyVOModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No setters are declared, so the two values are read-only to callers.
     */
    public static class DataBean {
        private double agencyFee;
        private double agencyFeeMin;

        public double getAgencyFee() {
            return agencyFee;
        }

        public double getAgencyFeeMin() {
            return agencyFeeMin;
        }
    }
}
