/*
 * Holds a phone, door number and property address code with its label. The constructor sets
 * propertyAdrrStr and doorNumber to empty strings, while phone and propertyAdrr begin null.
 */
package com.velvorio.module_zz.model;

public class ClueHistory {

    /**
     * phone :
     * doorNumber :
     * propertyAdrrStr :
     * propertyAdrr :
     */

    public String phone;
    public String doorNumber;
    public String propertyAdrrStr;
    public String propertyAdrr;

    public ClueHistory() {
        this.propertyAdrrStr="";
        this.doorNumber="";
    }
}
