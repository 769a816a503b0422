/*
 * Holds an account string and its id, exposing only getters and no setters.
 */
package com.velvorio.module_zz.model;

public class AccountSelectVO {
    private String account;
    private String id;

    public String getAccount() {
        return account;
    }

    public String getId() {
        return id;
    }
}
