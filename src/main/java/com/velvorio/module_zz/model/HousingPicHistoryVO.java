/*
 * Pairs a picture URL with an int serial number in a serializable bean; both are plain fields with
 * getters and setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class HousingPicHistoryVO  implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pictureUrl;

    /**
     * Defaults to 0 and is not checked for uniqueness, so ordering pictures by it relies on
     * callers assigning distinct numbers.
     */
    private int serialNumber;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
