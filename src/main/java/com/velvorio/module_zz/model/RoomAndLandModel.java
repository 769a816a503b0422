package com.velvorio.module_zz.model;

/**
 * A search filter chip: its label and the drawable resource shown with it.
 */
public class RoomAndLandModel {
    private String name;
    private int img;

    /**
     * Both values are fixed here and neither has a setter, so the object never changes after
     * construction.
     */
    public RoomAndLandModel(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
