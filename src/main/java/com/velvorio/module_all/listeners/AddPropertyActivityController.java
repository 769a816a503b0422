/*
 * Property screen contract: a trade list fetched by a string parameter, an existence check, a
 * boolean data check, the add step and location lookup.
 */
package com.velvorio.module_all.listeners;

public interface AddPropertyActivityController {
    void setShowTrade(boolean isShow);
    void getTradeList(String params);
    void checkPropertyExist();
    void addProperty();
    boolean checkData();
    void locate();
}
