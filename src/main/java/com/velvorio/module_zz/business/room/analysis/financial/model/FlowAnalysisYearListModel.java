/*
 * Adds to BaseModel a list of FlowAnalysisMonthVO entries, one set of axis data per entry. The
 * nested class has getters only and no constructor arguments, so nothing in this file writes its
 * fields.
 */
package com.velvorio.module_zz.business.room.analysis.financial.model;

import com.velvorio.module_zz.model.BaseModel;
import java.util.List;

/**
 * Yearly finance analysis: one entry per month.
 */
public class FlowAnalysisYearListModel extends BaseModel {
    private List<FlowAnalysisMonthVO> data;

    public List<FlowAnalysisMonthVO> getData() {
        return data;
    }

    public void setData(List<FlowAnalysisMonthVO> data) {
        this.data = data;
    }

    public static class FlowAnalysisMonthVO {
        private int dataType;
        private int monthType;
        private String natureName;
        /**
         * A String here, not a double as in FlowAnalysisMonthListModel, so any arithmetic needs a
         * parse first.
         */
        private String totalMoney;
        private List<String> xaxis;
        /**
         * Boxed Double entries can be null, and unboxing a null entry throws NullPointerException.
         */
        private List<Double> yaxis;
        private String ytitle;

        public int getDataType() {
            return dataType;
        }

        public int getMonthType() {
            return monthType;
        }

        public String getNatureName() {
            return natureName;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<String> getXaxis() {
            return xaxis;
        }

        public List<Double> getYaxis() {
            return yaxis;
        }

        public String getYtitle() {
            return ytitle;
        }
    }
}
