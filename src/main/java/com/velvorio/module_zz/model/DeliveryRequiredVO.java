/*
 * Holds requirement flags for room photos, video, ID card image, meter photos and meter cards,
 * plus a picUrl, all behind plain accessors. It is Serializable but declares no serialVersionUID,
 * so the JVM computes one from the class structure. Adding or removing a member therefore changes
 * that value and stops earlier serialized instances from being read.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class DeliveryRequiredVO implements Serializable {
    /**
     * Primitive ints, so every flag reads as 0 when unset; the setters accept any int without
     * checking a range.
     */
    private int roomPhone; //房间照片
    private int video; //视频
    private int idCardImg; //身份证照片
    private int waterPhone; //水电仪表照片
    /**
     * electricPhone and gasPhone are separate flags from waterPhone, so each meter photo
     * requirement is set on its own.
     */
    private int electricPhone;
    private int gasPhone;

    /**
     * The card flags are independent of the matching photo flags; setting waterPhone does not
     * change waterCard.
     */
    private int waterCard;
    private int electricCard;
    private int gasCard;
    private String picUrl;

    public int getWaterCard() {
        return waterCard;
    }

    public void setWaterCard(int waterCard) {
        this.waterCard = waterCard;
    }

    public int getElectricCard() {
        return electricCard;
    }

    public void setElectricCard(int electricCard) {
        this.electricCard = electricCard;
    }

    public int getGasCard() {
        return gasCard;
    }

    public void setGasCard(int gasCard) {
        this.gasCard = gasCard;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getRoomPhone() {
        return roomPhone;
    }

    public void setRoomPhone(int roomPhone) {
        this.roomPhone = roomPhone;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(int idCardImg) {
        this.idCardImg = idCardImg;
    }

    public int getWaterPhone() {
        return waterPhone;
    }

    public void setWaterPhone(int waterPhone) {
        this.waterPhone = waterPhone;
    }

    public int getElectricPhone() {
        return electricPhone;
    }

    public void setElectricPhone(int electricPhone) {
        this.electricPhone = electricPhone;
    }

    public int getGasPhone() {
        return gasPhone;
    }

    public void setGasPhone(int gasPhone) {
        this.gasPhone = gasPhone;
    }
}
