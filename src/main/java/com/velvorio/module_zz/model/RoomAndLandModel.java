package com.velvorio.module_zz.model;

public class RoomAndLandModel {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
