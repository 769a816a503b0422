/*
 * One row of a goods-item listing. It holds the item id, who created it and when, type, name and
 * source codes, the ids and door and room numbers of the place it leaves, the property address,
 * notes, a photo string, several money amounts, payment details and status, ownership and
 * operation codes, and a free-text check-out destination. Only getters and setters are present,
 * and none of the amounts or codes is derived from another field.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class HousingGoodsPageVO  implements Serializable {
    /**
     * Controls compatibility of serialized instances; altering it breaks reading data written
     * earlier.
     */
    private static final long serialVersionUID = -3224972133806469201L;
    /**
     * 物品项Id
     */
    private String id;

    /**
     * 创建人
     */
    private String createrName;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 物品类型
     */
    private int goodsType;
    /**
     * 物品名称
     */
    private String goodsName;
    /**
     * 物品项来源
     */
    private int goodsSource;
    /**
     * 迁出区域Id
     */
    private String outAreaId;
    /**
     * 迁出地址ID
     */
    private String outAddresId;
    /**
     * 迁出门
     */
    private String doornum;
    /**
     *  迁出室
     */
    private String roomnum;
    /**
     * 物业地址
     */
    private String propertyAddr;
    /**
     * 备注
     */
    private String record;

    /**
     * 物品照片
     */
    private String goodsBefore;

    /**
     * 物品金额
     */
    private double money;

    /**
     * 付款人名称
     */
    private String payUserName;

    /**
     *  付款时间
     */
    private String payTime;

    /**
     * 付款状态 1 未付款 2已付款 3 不需付款
     */
    private int payStatus;

    /**
     * 所属权
     */
    private int ownership;

    /**
     * 操作类型
     */
    private int operationType;

    /***
     *  欠缴款
     */
    private double arrearsMoney;

    /**
     * 物品价格
     */
    private double goodsPrice;
    /**
     * 支付金额
     */
    private double amount;

    /**
     * 退房物品去向
     */
    private String checkOutGoodsDirection;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * createrName and createTime are plain strings taken as given; no time format is applied.
     */
    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * goodsType is an int code with no allowed values shown; it defaults to 0.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }

    public String getOutAreaId() {
        return outAreaId;
    }

    public void setOutAreaId(String outAreaId) {
        this.outAreaId = outAreaId;
    }

    public String getOutAddresId() {
        return outAddresId;
    }

    public void setOutAddresId(String outAddresId) {
        this.outAddresId = outAddresId;
    }

    public String getDoornum() {
        return doornum;
    }

    public void setDoornum(String doornum) {
        this.doornum = doornum;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getPropertyAddr() {
        return propertyAddr;
    }

    public void setPropertyAddr(String propertyAddr) {
        this.propertyAddr = propertyAddr;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    /**
     * The photo value is a single String here, unlike the List<String> of picUrl in
     * HousingGoodsOutDTO. Anything turning that list into this value must choose how to combine or
     * select entries.
     */
    public String getGoodsBefore() {
        return goodsBefore;
    }

    public void setGoodsBefore(String goodsBefore) {
        this.goodsBefore = goodsBefore;
    }

    /**
     * money, goodsPrice, amount and arrearsMoney are separate doubles. Setting goodsPrice to 300
     * and amount to 100 leaves arrearsMoney at 0.0 unless its setter is called with 200.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    /**
     * payTime is an unparsed string; null until set.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * The field comment lists codes 1, 2 and 3. A fresh instance holds 0, and the setter accepts
     * any int.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getOwnership() {
        return ownership;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }

    /**
     * operationType is an int code with no allowed values defined here; it defaults to 0.
     */
    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public double getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(double arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Free text rather than a code, so any string, including null, is accepted.
     */
    public String getCheckOutGoodsDirection() {
        return checkOutGoodsDirection;
    }

    public void setCheckOutGoodsDirection(String checkOutGoodsDirection) {
        this.checkOutGoodsDirection = checkOutGoodsDirection;
    }
}
