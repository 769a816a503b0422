/*
 * Read-only picture URL and id; with no setters, both stay null unless filled reflectively.
 */
package com.velvorio.module_zz.model;

public class TenantsCheckOutPicVO {
    private String pictureUrl;
    private String pictureId;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureId() {
        return pictureId;
    }
}
