/*
 * Read-only picture with an int type that reads 0 when unset, plus a URL; with no setters, both
 * are filled only reflectively.
 */
package com.velvorio.module_zz.model;

public class TenantsPictureVO {
    private int pictureType;
    private String pictureUrl;

    public int getPictureType() {
        return pictureType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
