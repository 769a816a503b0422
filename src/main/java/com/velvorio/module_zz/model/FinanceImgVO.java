/*
 * Read-only pair of an id and an image URL, null unless set by reflection.
 */
package com.velvorio.module_zz.model;

public class FinanceImgVO {
    private String id;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
