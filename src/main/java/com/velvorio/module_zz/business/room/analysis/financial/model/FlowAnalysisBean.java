/*
 * The constructor sets all four fields and only getters follow, so a bar's numbers cannot change
 * after it is created.
 */
package com.velvorio.module_zz.business.room.analysis.financial.model;

/**
 * One bar of a finance chart: title, range and amount.
 */
public class FlowAnalysisBean {
    private String title;
    private double min;
    private double max;
    private double price;

    public FlowAnalysisBean(String title, double min, double max, double price) {
        this.title = title;
        this.min = min;
        this.max = max;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getPrice() {
        return price;
    }
}
