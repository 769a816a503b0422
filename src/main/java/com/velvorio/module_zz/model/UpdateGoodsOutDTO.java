/*
 * Serializable record of one goods-out operation: identifiers for a record and its housing/room, a
 * list of picture paths, integer type codes, a goods name, and a second set of "out" location
 * identifiers plus door and room numbers. It has only plain getters and setters and no validation,
 * so callers decide which fields must be filled.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * The integer fields are primitives, so an unset value reads as 0 and cannot be told apart from an
 * explicit 0.
 */
public class UpdateGoodsOutDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible across field changes only as
     * long as this value is not changed.
     */
    private static final long serialVersionUID = -3224972133806469201L;

    private String recordId;      // 记录代码
    private String housingId;     // 楼栋代码
    private String roomId;        // 房间代码

    /**
     * Stored and returned by reference, may be null, and its paths are not checked here.
     */
    private List<String> picUrl;       // 图片的路径
    private int goodsSource;           // 货物来源
    private int businessType;          //业务数据
    private String goodsName;          //货物名称
    private int ownership;             //所属类别
    /**
     * outHouseId, outRoomId, outAreaId and outAddresId are a separate set of location ids from
     * housingId and roomId; nothing here ties the two sets together.
     */
    private String outHouseId;         //出库楼栋代码
    private String outRoomId;          //出库房间代码
    private String outAreaId;          //出库区域代码
    private String outAddresId;        //出库地址代码
    /**
     * Door and room numbers are free text rather than numbers.
     */
    private String doornum;            //门号
    private String roomnum;            //房间号
    /**
     * Primitive int like goodsSource and businessType, so it defaults to 0 when never set.
     */
    private int intoBusinessType;          //入库原因

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(int goodsSource) {
        this.goodsSource = goodsSource;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOwnership() {
        return ownership;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }

    public String getOutHouseId() {
        return outHouseId;
    }

    public void setOutHouseId(String outHouseId) {
        this.outHouseId = outHouseId;
    }

    public String getOutRoomId() {
        return outRoomId;
    }

    public void setOutRoomId(String outRoomId) {
        this.outRoomId = outRoomId;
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

    public int getIntoBusinessType() {
        return intoBusinessType;
    }

    public void setIntoBusinessType(int intoBusinessType) {
        this.intoBusinessType = intoBusinessType;
    }

    /**
     * Getter and setter pass the same list reference through with no copy.
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }
}
