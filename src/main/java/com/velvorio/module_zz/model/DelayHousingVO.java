/*
 * Holds delay details for a housing record: terms, amounts, vacancy and property-fee fields, plus
 * two lists of other-cost entries. It implements Serializable with a fixed serialVersionUID.
 * getPayOptionList and getCostOptionList apply the same mapping to payOtherCost and otherPayCost,
 * producing LandlordSettings.ChildOption lists. In that mapping a positive amount becomes text,
 * any other amount becomes an empty string, and costMethod is lowered by one into payType. Both
 * methods return a new empty list when their source list is null, so they never return null.
 */
package com.velvorio.module_zz.model;

import android.util.Log;

import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DelayHousingVO implements Serializable {
    /**
     * Fixed at 1, so instances serialized earlier still deserialize after compatible edits;
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String housingId; //房源id
    private String startTime; //延迟开始时间
    private String hostingCreateTime; //受托开始时间
    private String trusteEndTime; //受托结束时间
    /**
     * contractYear, contractMonth and contractDay are separate primitive ints that read as 0 when
     * unset; nothing combines or range-checks them.
     */
    private int contractYear; //合同年份
    private int contractMonth; //合同月份
    private int contractDay; //合同天数
    /**
     * Primitive doubles, so an unset amount reads as 0.0 rather than null.
     */
    private double joePrice; //合同金额
    private double depositMoney; //合同押金
    private int paymentMethod; //合同付款方式
    private String paymentMethodName; //合同付款方式名称
    private int beforePostpone; //延期前是否委托
    private int befPostpTime; //未委托时间
    /**
     * The allowed values are listed in the comment only; the setter accepts any int.
     */
    private int vacancyType; //空置期类型，0不收取，1三个月空置期，2全年
    private int vacancyYear; //空置期年份
    private int vacancyMonth; //空置期月份
    private int vacancyDay; //空置期天数
    private String propertyAdrr; //物业地址
    /**
     * isPropertyFee is an int flag set separately from propertyFee, so nothing keeps the two
     * consistent.
     */
    private int isPropertyFee; //是否有物业费
    private double propertyFee; //物业费
    private String salesmanId; //管家id

    private String houseNote; //备注

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public void setHostingCreateTime(String hostingCreateTime) {
        this.hostingCreateTime = hostingCreateTime;
    }

    public String getTrusteEndTime() {
        return trusteEndTime;
    }

    public void setTrusteEndTime(String trusteEndTime) {
        this.trusteEndTime = trusteEndTime;
    }

    public int getContractYear() {
        return contractYear;
    }

    public void setContractYear(int contractYear) {
        this.contractYear = contractYear;
    }

    public int getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(int contractMonth) {
        this.contractMonth = contractMonth;
    }

    public int getContractDay() {
        return contractDay;
    }

    public void setContractDay(int contractDay) {
        this.contractDay = contractDay;
    }

    public double getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public int getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(int beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public int getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(int befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public int getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }

    public int getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(int vacancyYear) {
        this.vacancyYear = vacancyYear;
    }

    public int getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(int vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public int getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(int vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public String getPropertyAdrr() {
        return propertyAdrr;
    }

    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }

    public int getIsPropertyFee() {
        return isPropertyFee;
    }

    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }

    public double getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getHouseNote() {
        return houseNote;
    }

    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }

    public List<PaylandlordOtherCostVO> getPayOtherCost() {
        return payOtherCost;
    }

    public void setPayOtherCost(List<PaylandlordOtherCostVO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }

    public List<LandlordPayOtherCostVO> getOtherPayCost() {
        return otherPayCost;
    }

    public void setOtherPayCost(List<LandlordPayOtherCostVO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }

    /**
     * The two lists hold different element types; getPayOptionList reads only payOtherCost and
     * getCostOptionList reads only otherPayCost. Serializing a non-null list also requires its
     * element type to be Serializable.
     */
    private List<PaylandlordOtherCostVO> payOtherCost;//房东其它费用list
    private List<LandlordPayOtherCostVO> otherPayCost;//房东其它费用list

    /**
     * Builds a new list on each call, so changes to the result never affect payOtherCost. Each
     * element gives one ChildOption whose id, dicId and dicName are copied across. A null element
     * throws NullPointerException at its first accessor call.
     */
    public List<LandlordSettings.ChildOption> getPayOptionList(){
        List<LandlordSettings.ChildOption> optionList=new ArrayList<>();
        if(payOtherCost==null){
            Logger.d("===========1111111");
            return optionList;
        }
        for(PaylandlordOtherCostVO vo:payOtherCost){
            Logger.d("===========2222");
            LandlordSettings.ChildOption option=new LandlordSettings.ChildOption();
            // A non-positive amount becomes an empty string rather than "0", so a zero cost shows
            // as blank. A positive amount is converted by string concatenation.
            option.setOptValue((vo.getCostMoney()>0 ? (vo.getCostMoney()+""):""));
            option.setId(vo.getId());
            option.setDicId(vo.getDicId());
            option.setDicName(vo.getDicName());
            // payType is costMethod minus one, e.g. costMethod 2 gives 2 - 1 = 1. There is no
            // bounds check, so costMethod 0 yields -1.
            option.setPayType(vo.getCostMethod()-1);
            optionList.add(option);
        }

        return optionList;
    }
    /**
     * The same mapping as getPayOptionList, applied to otherPayCost. It additionally logs each
     * resulting payType through android.util.Log at error level.
     */
    public List<LandlordSettings.ChildOption> getCostOptionList(){
        List<LandlordSettings.ChildOption> optionList=new ArrayList<>();
        if(otherPayCost==null){
            return optionList;
        }
        for(LandlordPayOtherCostVO vo:otherPayCost){
            LandlordSettings.ChildOption option=new LandlordSettings.ChildOption();
            option.setOptValue((vo.getCostMoney()>0 ? (vo.getCostMoney()+""):""));
            option.setId(vo.getId());
            option.setDicId(vo.getDicId());
            option.setDicName(vo.getDicName());
            option.setPayType(vo.getCostMethod()-1);
            Log.e("TAG","commit: otherPayCost==>"+option.getPayType());
            optionList.add(option);
        }

        return optionList;
    }

    /**
     * Returns the constant 1L declared above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
