/*
 * Pairs a customerCode and a totalCount with a list of CustomerQueryAccountFlowVO rows; the
 * accessors store and return each value as given.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CustomerQueryAccountTotal {
    private String customerCode;
    /**
     * A boxed Integer, so it is null when unset, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer totalCount;
    private List<CustomerQueryAccountFlowVO> row;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<CustomerQueryAccountFlowVO> getRow() {
        return row;
    }

    public void setRow(List<CustomerQueryAccountFlowVO> row) {
        this.row = row;
    }
}
