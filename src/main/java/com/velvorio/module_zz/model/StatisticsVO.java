/*
 * Holds one statistic entry, made of an integer count num, a title and a point string, all
 * read-only.
 */
package com.velvorio.module_zz.model;

public class StatisticsVO {
    private int num;
    private String title;
    private String point;

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }
}
