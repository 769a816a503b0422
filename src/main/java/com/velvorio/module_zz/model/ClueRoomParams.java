/*
 * Collects filter and paging values for a lead query. pageSize starts at 20 and pageNum is null
 * until set. Price and creation-time ranges are each given as start and end strings.
 */
package com.velvorio.module_zz.model;

public class ClueRoomParams {
    public String storeId;
    public Integer groupId;
    public Integer salesmanId;
    public Integer queryMyHouse;
    public String building; //楼号
    public String unitName; //单元
    public String doorNumber; //房号
    public String phone; //号码
    public String propertyAdrr;
    public String houseType; //房屋类型
    public String createTimeStart; //提交时间开始
    public String createTimeEnd; //提交时间结束
    public String joePriceStart;
    public String joePriceEnd;
    public String cliesType; //线索类型
    public String bedroom;
    public Integer pageNum;
    public Integer pageSize = 20;
    public String housingTypeId;
}
