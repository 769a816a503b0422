/*
 * Collects the inputs of a deposit form into one Serializable object: service and management
 * modes, fee amounts, cleaning settings, vacancy and add-on lists, contract dates and terms. Some
 * values are public fields that callers read and write directly, and others are private behind
 * plain getters and setters that copy nothing. Boxed Double and Integer fields start as null and
 * primitive ones as zero, so only the boxed fields can tell an unset amount from a zero one.
 * Serializing an instance needs every non-null referenced object, such as AddServiceBean,
 * QtgMiniDetail or ContractTime, to be Serializable as well.
 */
package com.velvorio.module_zz.model;

import com.velvorio.module_qtg.model.AddServiceBean;
import com.velvorio.module_qtg.model.QtgMiniDetail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves every field at its Java default until a
 * caller fills it in.
 */
public class DepositParams implements Serializable {
    public String service;
    public String serviceMode;
    public String dayManage;
    public String dayManageMode;
    public String manageMode;
    /**
     * Public with no accessor, so callers share this list instance directly; it is null until
     * assigned.
     */
    public List<AddServiceBean> addServiceList;
    /**
     * 接房费用
     */
    public Double insureMoney;
    /**
     * 门锁费用
     */
    public Double lockMoney;
    /**
     * 土建费
     */
    public Double contentCanalFee;
    /**
     * 维修费（家电设备维修费的合计）
     */
    public Double repairMoney;
    /**
     * 整租装修费用(entirefitment)
     */
    public Double fitmentMoney;
    /**
     * 整租管理费抽成比例(entirefitment)
     */
    public Double fitmentScale;
    /**
     * 整租家电维修费(entireequipment)
     */
    public Double nqFee;

    /**
     * 0不输尾数，1进一位
     */
    public Integer settleType;
    /**
     * 门锁名字 [名字; 名字1; ...]
     */
    public String quota;

    /**
     * The explicit 0 matches the int default, so a fresh instance reports 0 from getIsInclude.
     */
    private int isInclude = 0;

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }

    /**
     * Reads the same public quota field that callers can also touch directly, so both routes see
     * one value.
     */
    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }


    //打扫卫生
    public List<QtgMiniDetail> mini;

    /**
     * 打扫方式
     */
    public int miniMode;
    /**
     * 打扫费
     */
    public String miniMoney;
    /**
     * 管理费抽成比例
     */
    public String manageMonth;

    /**
     * 打扫周期
     */
    public int miniMonth;

    /**
     *  1客,2协助不输,3进一位
     */
    public String manage;

    /**
     * 协助比例
     */
    public String newMiniScale;
    /**
     * 管理比例
     */
    public String newManageScale;
    /**
     *协助费用
     */
    public String newManageMoney;
    /**
     * nmsCnt         协助打扫卫生次数
     */
    public Integer nmsCnt;
    /**
     * Boxed like nmsCnt, so it stays null until set rather than reading as zero.
     */
    public Integer wmsCnt;

    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller; null or non-numeric
     * text is not caught here.
     */
    public String newPrepaidMoney; //管理费用
    /**
     * Boxed Double, so unboxing it in arithmetic while it is still null throws
     * NullPointerException.
     */
    public Double miniNdMoney;//保洁费用

    private int addAppoint;






    /** 增项预约集合 */
    private List<IncreaseDetail> increaseDetails;

    public int getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }

    public List<IncreaseDetail> getIncreaseDetails() {
        return increaseDetails;
    }

    public void setIncreaseDetails(List<IncreaseDetail> increaseDetails) {
        this.increaseDetails = increaseDetails;
    }

    /**
     * 空置期
     */
    public int vacancyValues;

    /** 空置期起 */
    private List<LanlordVacancyDTO> vacancyDTOS;

    public List<LanlordVacancyDTO> getVacancyDTOS() {
        return vacancyDTOS;
    }

    public void setVacancyDTOS(List<LanlordVacancyDTO> vacancyDTOS) {
        this.vacancyDTOS = vacancyDTOS;
    }

    /**
     * 当前的月租金
     */
    private double joePrice;

    /**
     * Public and primitive, unlike the private joePrice; it reads 0.0 until assigned.
     */
    public double joePriceLeast;

    /**
     * 是否有物业费  0:关闭， 1：打开
     */
    private int isPropertyFee;

    /**
     * 外部返回的数据的字符串
     */
    private String extendValue;

    /**
     * 当前的物业费
     */
    private double propertyFee;

    /**
     * 定金
     */
    private double depositMoney;

    /**
     * 维修类型
     */
    private RepairType repairType;


    /**
     * 合同开始时间
     */
    private Date startDate;

    /**
     * 合同结束时间
     */
    private Date stopDate;

    /**
     * 合同年限
     */
    private ContractTime contractTime;

    /**
     * 付款类型
     */
    private PayType payType;

    /**
     * 增项类型
     */
    private IncreseType increseType;

    /**
     * 保洁 1: 整租  2：合租
     */
    public int payMode;

    /**
     * 1:到付 2 年付 3季度  4 半年 5 月付
     */
    private int ordertype;

    /**
     * 免租期类型 1 不免租，2全年不免租，3全年免租
     */
    private int freetenantType;


    /**
     * 真实免租期
     */
    private ContractTime freeLong;

    /**
     * 渠道免租期
     */
    private ContractTime freeLongSn;


    /**
     * 免租期天数
     */
    private int orderDays;

    /**
     * 首次租金
     */
    private ContractTime startTime;


    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    /**
     * Returns the raw int; nothing here limits it to the two states the field comment lists.
     */
    public int getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public String getExtendValue() {
        return extendValue;
    }

    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public RepairType getRepairType() {
        return repairType;
    }

    public void setRepairType(RepairType repairType) {
        this.repairType = repairType;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime on it changes this
     * object's start date too.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * here.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStopDate() {
        return stopDate;
    }

    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

    /**
     * ContractTime is also the type of freeLong, freeLongSn and startTime; each holds its own
     * object.
     */
    public ContractTime getContractTime() {
        return contractTime;
    }

    public void setContractTime(ContractTime contractTime) {
        this.contractTime = contractTime;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public IncreseType getIncreseType() {
        return increseType;
    }

    public void setIncreseType(IncreseType increseType) {
        this.increseType = increseType;
    }

    /**
     * No check keeps the code within the listed values, and a new instance returns 0, which is
     * outside that list.
     */
    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public int getFreetenantType() {
        return freetenantType;
    }

    public void setFreetenantType(int freetenantType) {
        this.freetenantType = freetenantType;
    }

    public ContractTime getFreeLong() {
        return freeLong;
    }

    public void setFreeLong(ContractTime freeLong) {
        this.freeLong = freeLong;
    }

    public ContractTime getFreeLongSn() {
        return freeLongSn;
    }

    public void setFreeLongSn(ContractTime freeLongSn) {
        this.freeLongSn = freeLongSn;
    }

    public int getOrderDays() {
        return orderDays;
    }

    public void setOrderDays(int orderDays) {
        this.orderDays = orderDays;
    }

    /**
     * Returns a ContractTime, not a Date like startDate; null until setStartTime runs.
     */
    public ContractTime getStartTime() {
        return startTime;
    }

    public void setStartTime(ContractTime startTime) {
        this.startTime = startTime;
    }



}
