/*
 * Holds one room row for a room table: ids, layout counts, prices and deposit, lease dates and
 * lengths, tenant contact and identity data, status flags and a list of extra buttons. Every
 * member is a private field with a matching getter and setter and no logic, so nothing is derived,
 * validated or kept in step here. Code-and-name pairs such as paymentMethod and paymentMethodName
 * are set separately, so the caller must fill both. Primitive fields start at 0 or 0.0; strings
 * and the button list start at null.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field changes that id, which makes older serialized forms
 * unreadable.
 */
public class FocusRoomAppTableVO implements Serializable {
    //房源id
    private String housingId;
    //房间id
    private String roomId;
    //租客id
    private String tenantsId;
    //房号
    private String roomNumber;
    //室内居室
    private double insideSpace;
    //客厅
    private int livingroom;
    //卫生间
    private int bathroom;
    //厨房
    private int kitchen;
    //卧室
    private int bedroom;
    //房间的价格
    private double joePrice;
    //房间的不规则价格
    private double irregularLeasePrice;
    //房间的最终价格
    private double leasePrice;
    //房间的押金
    private double depositMoney;
    //房间的开始时间
    private String leaseStarttime;
    //房间的结束时间
    private String leaseEndtime;
    //付款方式（付款周期）
    private int paymentMethod;
    //付款方式（付款周期）内容
    private String paymentMethodName;
    //有效年
    private int limitYear;
    //有效月
    private int limitMonth;
    //有效日期
    private int limitDay;
    //合同年
    private int totalYear;
    //合同月
    private int totalMonth;
    //合同日
    private int totalDay;
    //租客姓名
    private String tenantsName;
    //手机号码
    private String phone;
    //邮箱
    private String email;
    //证件类型
    private int idType;
    //证件类型内容
    private String idTypeStr;
    //证件号码
    private String idCard;
    //渠道来源
    private String channel;
    //渠道来源名称
    private String channelName;
    //用户性质
    private String userType;
    //用户性质名称
    private String userTypeStr;
    //租客备注
    private String tenantNote;
    //租客合同性质
    private int tenantsContractNature;
    //租客合同性质内容
    private String tenantsContractNatureStr;
    //房号锁类型
    private int abroadLockType;
    //电表类型
    private int electricityType;
    //房屋类型
    private String houseType;
    //房间负责人id
    private String salesmanId;
    //房间负责人名称
    private String salesmanIdStr;
    //意向金额
    private double pricingMoney;
    //定价类型1.最低  2.租价
    private int pricingType;
    //电子合约签约状态
    private int eMoneyStatus;
    //最低价格
    private double lowprice;
    //最近维护时间
    private String lastTime;
    //房间空置天数
    private int days;

    /**
     * An unset value reads 0, which is neither of the documented values 1 and 2, so callers can
     * tell a missing status from "not leased".
     */
    private int isLease ;   //房源当前状态（是否已租 ） 1.是    2.否

    /**
     * A primitive flag with no documented codes here; an unset value reads 0.
     */
    private int isEnd;//缺少表 房源是否签约到期
    /**
     * Like the other status flags, this is an int with no range check, so any value the setter
     * gets is kept.
     */
    private int isFreeze; //是否冻结房源
    private int isCheckOut; //是否退房
    /**
     * Here 0 is a documented value, so an unset field cannot be told apart from an explicit "not".
     */
    private int isSublease;  //是否可分组0:不是  1是

    private int isNew ; //新旧房间

    /**
     * The image address and its format are two independent strings; setting one never updates the
     * other.
     */
    private String picUrl ;    //详情图地址
    private String picUrlType ; //详情图格式

    /**
     * As with isLease, 1 and 2 are the documented values, so 0 means the flag was never set.
     */
    private int isSelf ; //是否自如房源  1.是    2.否

    //房间扩展按钮列表
    private List<ListLandRoomButton> roomButtonList;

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

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public double getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(double insideSpace) {
        this.insideSpace = insideSpace;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }

    public int getBathroom() {
        return bathroom;
    }

    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }

    public int getKitchen() {
        return kitchen;
    }

    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    /**
     * Returned as stored. leasePrice is not computed from this value or from irregularLeasePrice;
     * each price is set on its own.
     */
    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public double getIrregularLeasePrice() {
        return irregularLeasePrice;
    }

    public void setIrregularLeasePrice(double irregularLeasePrice) {
        this.irregularLeasePrice = irregularLeasePrice;
    }

    public double getLeasePrice() {
        return leasePrice;
    }

    /**
     * Stores the final price as a double with no rounding, so money sums built from it can carry
     * binary floating-point error; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public void setLeasePrice(double leasePrice) {
        this.leasePrice = leasePrice;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    /**
     * No check ties the deposit to any price or rejects negatives; the value is kept as passed.
     */
    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    /**
     * Dates are kept as raw strings. Nothing here parses them or checks that the start comes
     * before leaseEndtime.
     */
    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Changing the code leaves paymentMethodName untouched, so set both together to keep the
     * displayed text matching.
     */
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public int getLimitYear() {
        return limitYear;
    }

    /**
     * Year, month and day are three separate counts with no normalising, so 0 years and 14 months
     * stays as 0 and 14 rather than becoming 1 and 2.
     */
    public void setLimitYear(int limitYear) {
        this.limitYear = limitYear;
    }

    public int getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

    public int getTotalYear() {
        return totalYear;
    }

    /**
     * As with the limit counts, totalYear, totalMonth and totalDay are stored independently;
     * nothing here sums them or compares them with the limit counts.
     */
    public void setTotalYear(int totalYear) {
        this.totalYear = totalYear;
    }

    public int getTotalMonth() {
        return totalMonth;
    }

    public void setTotalMonth(int totalMonth) {
        this.totalMonth = totalMonth;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIdType() {
        return idType;
    }

    /**
     * idTypeStr is not refreshed from the new code; the caller supplies both.
     */
    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdTypeStr() {
        return idTypeStr;
    }

    public void setIdTypeStr(String idTypeStr) {
        this.idTypeStr = idTypeStr;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Code and name are both strings here and are set separately; the same holds for userType and
     * userTypeStr.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public int getTenantsContractNature() {
        return tenantsContractNature;
    }

    public void setTenantsContractNature(int tenantsContractNature) {
        this.tenantsContractNature = tenantsContractNature;
    }

    public String getTenantsContractNatureStr() {
        return tenantsContractNatureStr;
    }

    public void setTenantsContractNatureStr(String tenantsContractNatureStr) {
        this.tenantsContractNatureStr = tenantsContractNatureStr;
    }

    public int getAbroadLockType() {
        return abroadLockType;
    }

    public void setAbroadLockType(int abroadLockType) {
        this.abroadLockType = abroadLockType;
    }

    public int getElectricityType() {
        return electricityType;
    }

    public void setElectricityType(int electricityType) {
        this.electricityType = electricityType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    /**
     * salesmanIdStr is not looked up from this id; it must be set on its own.
     */
    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanIdStr() {
        return salesmanIdStr;
    }

    public void setSalesmanIdStr(String salesmanIdStr) {
        this.salesmanIdStr = salesmanIdStr;
    }

    /**
     * Reads the same eMoneyStatus field as geteMoneyStatus. The two accessor pairs differ only in
     * capitalisation, so name-based bean mappers may see the field under more than one property
     * name.
     */
    public int getEmoneyStatus() {
        return eMoneyStatus;
    }

    /**
     * Writes the field shared with seteMoneyStatus, so whichever setter runs last decides the
     * value.
     */
    public void setEMoneyStatus(int eMoneyStatus) {
        this.eMoneyStatus = eMoneyStatus;
    }

    public double getPricingMoney() {
        return pricingMoney;
    }

    public void setPricingMoney(double pricingMoney) {
        this.pricingMoney = pricingMoney;
    }

    public int getPricingType() {
        return pricingType;
    }

    /**
     * The documented codes are 1 and 2, but any other int, including the default 0, is kept
     * without a check.
     */
    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public double getLowprice() {
        return lowprice;
    }

    public void setLowprice(double lowprice) {
        this.lowprice = lowprice;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Returned as stored. This class does not compute the vacancy count from lastTime or the lease
     * dates.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getIsLease() {
        return isLease;
    }

    public void setIsLease(int isLease) {
        this.isLease = isLease;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public int getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(int isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public int getIsSublease() {
        return isSublease;
    }

    public void setIsSublease(int isSublease) {
        this.isSublease = isSublease;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrlType() {
        return picUrlType;
    }

    public void setPicUrlType(String picUrlType) {
        this.picUrlType = picUrlType;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * A second getter over the shared eMoneyStatus field; it returns exactly what getEmoneyStatus
     * returns.
     */
    public int geteMoneyStatus() {
        return eMoneyStatus;
    }

    public void seteMoneyStatus(int eMoneyStatus) {
        this.eMoneyStatus = eMoneyStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object. It is null until setRoomButtonList is called.
     */
    public List<ListLandRoomButton> getRoomButtonList() {
        return roomButtonList;
    }

    /**
     * Keeps the reference passed in. For Java serialization to succeed, the list's elements must
     * themselves be serializable.
     */
    public void setRoomButtonList(List<ListLandRoomButton> roomButtonList) {
        this.roomButtonList = roomButtonList;
    }
}
