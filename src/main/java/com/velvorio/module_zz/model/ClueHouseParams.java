package com.velvorio.module_zz.model;

public class ClueHouseParams {
    public String cluesId; //线索id
    public String groupId; //门店片区
    public String storeId; //归属门店id
    public String salesmanId; //添加人id
    /**
     * Boxed, so leaving it null sends no type rather than 0.
     */
    public Integer cliesType; //移动公司线索类型 1 A类 2 B类 3 C类 4 D类
    public String cityId; //城市id
    public String propertyAdrr; //楼盘id
    public String channelDicId; // 渠道来源id
    public String houseArea;
    public String housingTypeId; //房屋类型
    public Integer bedroom; //卧室
    public Integer livingroom; //客厅
    public Integer bathroom; //卫生间
    public Integer kitchen; // 厨房
    public String building; //楼号
    public String unitName; //单元号
    public String doorNumber; //房号
    public String housingCard; //房源信息卡id
    public String surname; //姓名
    public String phone; //电话
    public String tradeAreaId; //商圈id
    public String buildingSpace; //楼栋公摊
    public String insideSpace; //室内公摊
    public String joePrice; //预算价格
    public String paymentMethod; //付款方式
    /**
     * 1 means added by a lead customer and 2 by a salesperson; null leaves the type unset.
     */
    public Integer cardType; //选择房源类型 1 线索客户添加 2 业务员添加
    /**
     * Kept as a string, matching the surnameType field in ClueDetail.
     */
    public String surnameType;
}
