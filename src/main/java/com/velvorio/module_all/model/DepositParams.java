/*
 * Carries the terms of one rental deal as a value holder with no logic: contract period, rent-free
 * options, payment and repair choices, dates, fees and deposits, plus a long run of shop and
 * managed-lease charges. Part of the state is private and reached through get/set pairs, while the
 * rest is public and read or written directly, so both styles are in use side by side. It
 * implements Serializable, so every non-null field value must also be serializable for the object
 * to be written out whole. Nothing is checked or derived here; each value is exactly what the last
 * setter or assignment stored.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_qtg.model.AddServiceBean;
import com.velvorio.module_qtg.model.QtgMiniDetail;
import com.velvorio.module_zz.model.ContractTime;
import com.velvorio.module_zz.model.IncreaseDetail;
import com.velvorio.module_zz.model.IncreseType;
import com.velvorio.module_zz.model.LanlordVacancyDTO;
import com.velvorio.module_zz.model.PayType;
import com.velvorio.module_zz.model.RepairType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Description:租客访问传递数据
 */

public class DepositParams implements Serializable {
    private int orderDays; //房源总订单天数
    private int ordertype;
    /**
     * A new instance holds 0, the first code in the list above, until setFreetenantType runs.
     */
    private int freetenantType;//租客首期预付免租期方式 0无 1无免租期 2长免 3短免

    public int vacancyValues;//空置天数 0 填写

    /**
     * Null until set; the same ContractTime type also holds freeLong, freeLongSn and startTime, so
     * callers must pick the field by meaning, not by type.
     */
    private ContractTime contractTime;//合同周期 天数

    private ContractTime freeLong;//长免 租客
    private ContractTime freeLongSn;//长免 商铺

    private int addAppoint;//预约转带看返费金额

    private PayType payType;//支付方式

    /**
     * getStartDate and getStopDate return these same Date instances, not copies, so changing a
     * returned Date also changes this object.
     */
    private Date startDate;  //起租日
    private Date stopDate;  //到期日
    /**
     * Primitive, so an unset fee reads as 0.0 and cannot be told apart from a fee of zero.
     */
    private double propertyFee;  //物业费
    private String extendValue;  //补充说明
    private int isPropertyFee;  //物业费是否独立交付 0否 1是
    private double depositMoney;   //押金
    private double joePrice;   // 机会金
    /**
     * Public with no accessor, unlike joePrice, so it is read and written directly.
     */
    public double joePriceLeast;
    private RepairType repairType;    // 维修责任
    /**
     * 商铺属性
     */
    public Double fitmentMoney; //	装修费
    /**
     * These amounts are kept as String despite the number notes, so callers must parse them and
     * expect null when unset.
     */
    public String newPrepaidMoney; //	首年预收管理费	number
    public String newManageMoney; //	次年管理费	number
    public String newMiniScale; //	次年收益分成比例(%)	string
    public String newManageScale; //	次年固定保底收益(元)	string
    // Q包租新增
    public Double repairMoney; //	维修基金（元）	number
    /**
     * Both lists are null until assigned, so check for null before iterating.
     */
    public List<AddServiceBean> addServiceList; //	增值服务	array
    public List<QtgMiniDetail> mini; // 非一口价的除管理费外费用
    public Double miniNdMoney; // 非一口价的除管理费外年度支出合计
    /**
     * Text, while the yearly total above is a Double, so the two cannot be compared without
     * converting one.
     */
    public String miniMoney; // 非一口价的除管理费外首年支出合计
    public int miniMonth; // 非一口价的除管理费外首年支出几个月
    public int miniMode; // 非一口价的除管理费外年度支出几个月 0=按实际1=按年

    /**
     * Public yet also wrapped by getQuota and setQuota; both paths reach the same field.
     */
    public String quota; // 商铺可选赠送时间
    public String manage; // 法人委托管理 管理费
    public String service; // 法人委托管理 增值服务费
    public String manageMonth; // 法人委托管理 管理费每月
    public String manageMode; // 管理模式 支出合计
    public String dayManage; //  转 管理费每日
    public String dayManageMode; //  转 管理费支出
    public String serviceMode; // 增值服务费支出
    /**
     * An int, so it reads 0 until assigned.
     */
    public int payMode; // 支出合计几个月
    public Double insureMoney; //保证金(元)
    public Double lockMoney; //锁定金(元)
    /**
     * Null when no option ID was set; compare with equals or check for null before unboxing.
     */
    public Integer nmsCnt; //法人季付选项ID
    public Integer wmsCnt; //法人委托选项ID
    public Double nqFee; //首年诚意金（元）
    public Double contentCanalFee; //摘牌服务费（元）
    public Double fitmentScale; //装修期免租期

    private List<LanlordVacancyDTO> vacancyDTOS;
    private List<IncreaseDetail> increaseDetails;
    private IncreseType increseType; //加收类型 枚举
    private ContractTime startTime;//特殊免租期起租天数
    //添加进来的时候免租期是否包含押金租金物管费
    private int isInclude = 0;//0不赠送押金租金物管费，1赠送押金租金物管费（默认）

    /*
    是不是不自动加生成账单
     */
    public Integer settleType;


    /**
     * The field initializer gives 0 on every new instance, so the flag stays off until
     * setIsInclude(1) is called.
     */
    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getAddAppoint() {
        return addAppoint;
    }

    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's data.
     */
    public List<IncreaseDetail> getIncreaseDetails() {
        return increaseDetails;
    }

    public void setIncreaseDetails(List<IncreaseDetail> increaseDetails) {
        this.increaseDetails = increaseDetails;
    }

    public List<LanlordVacancyDTO> getVacancyDTOS() {
        return vacancyDTOS;
    }

    public void setVacancyDTOS(List<LanlordVacancyDTO> vacancyDTOS) {
        this.vacancyDTOS = vacancyDTOS;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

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

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getStopDate() {
        return stopDate;
    }

    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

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

    public ContractTime getStartTime() {
        return startTime;
    }

    public void setStartTime(ContractTime startTime) {
        this.startTime = startTime;
    }
}
