/*
 * Summarises one lead with location, room counts, price, type, follow-up and reminder data,
 * picture and developer name in public fields. peripheryVO starts as an empty ArrayList, so it is
 * non-null unless reassigned. isOpenExt is a primitive boolean that starts false.
 */
package com.velvorio.module_zz.model;

import java.util.ArrayList;
import java.util.List;

public class ClueRoomModel {
    public String cluesId;
    public String groupName;
    public String storeId;
    public String salesmanId;
    public String phone;
    public String propertyAdrrName;
    public String building; //楼号
    public String unitName; //单元
    public String doorNumber; //房号
    public Integer houseType;
    /**
     * A Double here, so it reads null when absent, unlike the String price in ClueDetail.
     */
    public Double joePrice;
    public Integer bedroom;
    public Integer livingroom;
    public Integer bathroom;
    public Integer kitchen;
    public Integer cliesType;
    public Integer followType;
    public String houseAreaName;
    public String followUserId;
    public String followUserStr;  //跟进人
    public String storeName;
    public String tradeAreaStr; //区域
    public String followTime;
    public String followId;
    public String salesmanIdStr; //开发人
    public String createTime;
    public String remindTime; //提醒时间
    public String remindRemark;
    public String picUrl; //图片
    public String picUrlType;
    public String housingTypeId;
    public boolean isOpenExt;   //是否展开其他信息
    public List<PropertyPeripheryVO> peripheryVO = new ArrayList<>();

}
