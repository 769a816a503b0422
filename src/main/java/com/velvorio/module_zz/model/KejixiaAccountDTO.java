/*
 * Request holder filled only through setters: a business type, a username, a password and a lock
 * brand. The class has no getters, so nothing here reads the values back. An unset int stays 0 and
 * an unset string stays null.
 */
package com.velvorio.module_zz.model;

public class KejixiaAccountDTO {
    private int businessType;
    private String username;
    private String password;
    private int lockBrand;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLockBrand(int lockBrand) {
        this.lockBrand = lockBrand;
    }
}
