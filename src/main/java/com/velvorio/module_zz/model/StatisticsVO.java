package com.velvorio.module_zz.model;

public class StatisticsVO {
    private String num;
    private String title;
    private String point;

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }
}
