/*
 * Serializable record of one goods item moving out. It holds the creator and creation time,
 * ownership, name and source, the housing, room, area and address ids it goes to, door and room
 * numbers, a business type, picture URLs, property text, a link, a count and a record id. Every
 * field is a plain getter and setter pair with no checks. The int fields default to 0, and the
 * strings and picture list default to null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class EditorGoodsOutVO implements Serializable {
    /**
     * Fixed stream version; changing this number makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -3224972133806469201L;
    //创建者
    private String createrName;
    //创建日期
    private String createTime;
    //物品所属
    private int ownership;
    //物品名称
    private String goodsName;
    //获取方式
    private int goodsSource;
    //流转后小区
    private String outHouseId;
    //流转后房产
    private String outRoomId;
    //流转后区域
    private String outAreaId;
    //流转后地址
    private String outAddresId;
    /**
     * Door number kept as a string beside roomnum; neither is parsed or checked here.
     */
    private String doornum;
    //房间号
    private String roomnum;
    //业务类型
    private int intoBusinessType;
    //图片
    private List<String> picUrl;
    //物品属性
    private String propery;
    //链接
    private String url;
    //数量
    private int num;
    /**
     * Record id, which is null until setRecordId is called; nothing here generates it.
     */
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    /**
     * ownership, goodsSource and intoBusinessType are ints, so an unset code reads as 0 and cannot
     * be told apart from a real 0.
     */
    public int getOwnership() {
        return ownership;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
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
     * Returns the stored URL list itself, so changes made through it alter this object.
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }

    public String getPropery() {
        return propery;
    }

    public void setPropery(String propery) {
        this.propery = propery;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An unset count reads as 0, and no lower bound is enforced, so negative values are stored as
     * given.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
