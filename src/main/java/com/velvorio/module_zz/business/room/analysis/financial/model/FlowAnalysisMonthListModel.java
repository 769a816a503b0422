/*
 * Adds to BaseModel a single DataBean holding a label list, an amount list and a total. Nothing
 * here checks that the two lists are the same length or that totalMoney matches their sum.
 */
package com.velvorio.module_zz.business.room.analysis.financial.model;

import com.velvorio.module_zz.model.BaseModel;
import java.util.List;

/**
 * Monthly finance analysis: titles, amounts and total.
 */
public class FlowAnalysisMonthListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> xaxis;
        /**
         * Boxed Double entries can be null, and unboxing a null entry throws NullPointerException.
         */
        private List<Double> yaxis;
        /**
         * A primitive, so a missing total reads as 0.0 rather than null, unlike the String total
         * in FlowAnalysisYearListModel.
         */
        private double totalMoney;

        public List<String> getXaxis() {
            return xaxis;
        }

        public void setXaxis(List<String> xaxis) {
            this.xaxis = xaxis;
        }

        public List<Double> getYaxis() {
            return yaxis;
        }

        public void setYaxis(List<Double> yaxis) {
            this.yaxis = yaxis;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
