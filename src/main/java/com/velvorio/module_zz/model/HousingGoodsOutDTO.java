/*
 * Describes one goods item being moved out of a housing unit. It holds the owning housing and
 * room, item-source and ownership codes, the ids and door and room numbers of the place it leaves,
 * a related move-in type code, and a list of photo URLs. Access is plain get and set with no
 * checks, so the coded ints accept any value and the list is shared by reference.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class HousingGoodsOutDTO  implements Serializable {
    /**
     * An explicit stream identifier. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3224972133806469201L;
    /**
     * 房源Id
     */
    private String housingId;
    /**
     * 房间Id
     */
    private String roomId;

    /**
     * 物品项来源 1 交割 2 新增 3 退货
     */
    private int goodsSource;
    /**
     * 周收款 月收款
     */
    private int businessType;

    /**
     * 物品名称
     */
    private String goodsName;
    /***
     * 所属权人
     */
    private int ownership;
    /**
     * 迁出小区Id
     */
    private String outHouseId;
    /**
     * 迁出房源Id
     */
    private String outRoomId;
    /**
     * 迁出片区Id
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
     * 迁入相关类型 1 续租 2 搬家 3 换房 4 解约退房
     */
    private int intoBusinessType;
    /**
     * 物品项照片
     */
    private List<String> picUrl;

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

    /**
     * The field comment lists codes 1, 2 and 3. The setter accepts any int, and a fresh instance
     * holds 0, which is outside that list.
     */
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

    /**
     * ownership is an int code that is neither checked nor documented by value here; it defaults
     * to 0.
     */
    public int getOwnership() {
        return ownership;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }

    /**
     * outHouseId, outRoomId, outAreaId and outAddresId are independent strings. None is
     * cross-checked with the others or with housingId and roomId.
     */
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

    /**
     * The field comment lists codes 1 to 4; an instance that never calls the setter reads 0.
     */
    public int getIntoBusinessType() {
        return intoBusinessType;
    }

    public void setIntoBusinessType(int intoBusinessType) {
        this.intoBusinessType = intoBusinessType;
    }

    /**
     * Returns the stored list itself, not a copy. Edits made through the result change this
     * object, and the result is null until setPicUrl is called.
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    /**
     * Keeps the caller's list reference. For default serialization to succeed, that list
     * implementation must itself be Serializable.
     */
    public void setPicUrl(List<String> picUrl) {
        this.picUrl = picUrl;
    }
}
