/*
 * Carries one counted point, an Integer time key and a Double value. Both are boxed, so either can
 * be null when unset, and the accessors store and return them unchanged.
 */
package com.velvorio.module_qtg.approve.mode;

public class RenovationManagerCountDTO {
    /**
     * 时间
     */
    private Integer countDate;
    /**
     * 值
     */
    private Double countRenovation;

    public Integer getCountDate() {
        return countDate;
    }

    public void setCountDate(Integer countDate) {
        this.countDate = countDate;
    }

    public Double getCountRenovation() {
        return countRenovation;
    }

    public void setCountRenovation(Double countRenovation) {
        this.countRenovation = countRenovation;
    }
}
