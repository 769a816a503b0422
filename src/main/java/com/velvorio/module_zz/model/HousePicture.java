/*
 * Mutable picture entry with a url, an int type, an id, an imgId and a showRequired flag.
 */
package com.velvorio.module_zz.model;

public class HousePicture {
    private String url;
    /**
     * imgId and id are public, so code may set them directly without going through setImgId and
     * setId; imgId has no getter.
     */
    public String imgId;
    private int type;
    public String id;
    private boolean showRequired;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowRequired(boolean showRequired) {
        this.showRequired = showRequired;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
