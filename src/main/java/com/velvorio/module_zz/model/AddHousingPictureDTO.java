/*
 * Serializable holder for one picture: its URL, an integer category, a nullable Integer type, an
 * image id and an id. Implementing Serializable lets instances pass through Java object
 * serialization.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class AddHousingPictureDTO implements Serializable {
    private String pictureUrl;
    /**
     * pictureCategory has a setter but no getter, so nothing in the class reads it back.
     */
    private int pictureCategory;
    /**
     * Integer rather than int, so an unset picture type stays null instead of 0. Callers that
     * unbox getPictureType() into an int must check for null first.
     */
    private Integer pictureType;
    private String imgId;
    private String id;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureCategory(int pictureCategory) {
        this.pictureCategory = pictureCategory;
    }

    public Integer getPictureType() {
        return pictureType;
    }

    public void setPictureType(Integer pictureType) {
        this.pictureType = pictureType;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
