/*
 * A request body carrying a single checkout id, set and read as text.
 */
package com.velvorio.module_all.body;

public class PayErrorBody {
    private String checkOutId;

    public String getCheckOutId() {
        return checkOutId;
    }

    public void setCheckOutId(String checkOutId) {
        this.checkOutId = checkOutId;
    }
}
