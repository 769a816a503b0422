/*
 * Picture record with a URL, an image id, an integer type, an id and a serialNumber. URL, image id
 * and type can be read and written, while id and serialNumber have getters only.
 */
package com.velvorio.module_zz.model;

public class AddHousingPictureVO {
    private String pictureUrl;
    private String imgId;
    /**
     * Primitive int, so a missing type reads as 0, unlike the nullable Integer in
     * AddHousingPictureDTO.
     */
    private int pictureType;
    private String id;
    private int serialNumber;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public String getId() {
        return id;
    }

    public int getSerialNumber() {
        return serialNumber;
    }
}
