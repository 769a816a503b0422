/*
 * Serializable picture entry with a type, a URL and a serialNumber. Type and URL can be both read
 * and written; serialNumber can only be set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsPic implements Serializable {
    /**
     * Boxed: an unset type is null, and unboxing it to int then throws NullPointerException.
     */
    private Integer pictureType;
    private String pictureUrl;
    private int serialNumber;

    public Integer getPictureType() {
        return pictureType;
    }

    public void setPictureType(Integer pictureType) {
        this.pictureType = pictureType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
