/*
 * Holds a picture count, a quick-query value and a picture name, each set and read separately.
 */
package com.velvorio.module_zz.model;

public class QssjtjLayoutModel {
    //图片个数
    private int picCount;
    //快捷查询字段
    private String quickQuery;
    //图片名称 和 快捷查询值反着填
    private String picName;


    public int getPicCount() {
        return picCount;
    }

    /**
     * The count is an int with no bound check; zero or negative values are stored as they are.
     */
    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public String getQuickQuery() {
        return quickQuery;
    }

    public void setQuickQuery(String quickQuery) {
        this.quickQuery = quickQuery;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }
}
