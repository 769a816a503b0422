package com.velvorio.module_zz.model;

public class AddHousingPictureDTO {
    private String pictureUrl;
    private int pictureCategory;
    private int pictureType;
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

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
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
