/*
 * Holds one rent-increase entry: an amount, a count, a time, a value and a validity window, each
 * exposed through a plain getter and setter. Dates and the time are kept as Strings with no
 * parsing, and every field is boxed or a reference, so unset values are null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class IncrInfosDTO  implements Serializable {

    /**
     * Both addMoney and addValue are Doubles; nothing here derives one from the other or chooses
     * which applies.
     */
    private Double addMoney;
    private Integer addNumber;
    /**
     * No date format is enforced; the text is stored as given.
     */
    private String addTime;
    private Double addValue;
    /**
     * No check that the end date follows the start date.
     */
    private String validEndDate;
    private String validStartDate;

    public Double getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(Double addMoney) {
        this.addMoney = addMoney;
    }

    public Integer getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(Integer addNumber) {
        this.addNumber = addNumber;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Double getAddValue() {
        return addValue;
    }

    public void setAddValue(Double addValue) {
        this.addValue = addValue;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }
}
