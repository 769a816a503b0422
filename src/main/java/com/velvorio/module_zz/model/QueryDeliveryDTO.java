/*
 * Holds the parameters of a lookup: an id, the caller's user type, a business type code, housing,
 * room and shop ids, and a receiver string. It only stores values, and no code in this class
 * checks the codes listed in the field comments.
 */
package com.velvorio.module_zz.model;

public class QueryDeliveryDTO {

    /*维修单ID*/
    private String deliveryId;
    /*用户类型 1 房东房管APP 3 代理APP 4维修APP*/
    private int userType ;
    /*businessType 1 交付单 2 退租单 3 电子化退租单 4维修单 5等返款接口 6 储物柜单号查询*/
    private int businessType;
    /*自定义【出租】房源ID*/
    private String housingId;
    /*自定义房间ID*/
    private String roomId;
    /*自定义【合租】楼栋单元层房号ID 三合一*/
    private String shopId;
    /*自定义接收人*/
    private String receive;


    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    /**
     * businessType and userType are primitive ints, so if never set they read 0, which is none of
     * the codes listed in the field comments.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
