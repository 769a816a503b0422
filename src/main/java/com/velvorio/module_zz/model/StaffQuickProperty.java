/*
 * Holds two read-only strings for one property entry, propertyAdrrName and propertyAdrr, both null
 * until assigned.
 */
package com.velvorio.module_zz.model;

public class StaffQuickProperty {
    private String propertyAdrrName;
    private String propertyAdrr;

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }
}
