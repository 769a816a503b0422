/*
 * Holds two int signing settings, signMethod and signMode. The fields are public as well as having
 * accessors, and each reads 0 when never set.
 */
package com.velvorio.module_zz.business.room.contract.model;

public class SignMethodSetBean {

    public int signMethod;
    public int signMode;

    public int getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(int signMethod) {
        this.signMethod = signMethod;
    }

    public int getSignMode() {
        return signMode;
    }

    public void setSignMode(int signMode) {
        this.signMode = signMode;
    }
}
