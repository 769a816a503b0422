/*
 * Carries a housing record's contract, price, vacancy, fee, salesman and management values as a
 * Serializable bean. Most values sit in private fields behind plain getters and setters, while the
 * fitment and add-service lists are public fields. Its only derived output comes from two methods
 * that turn the stored other-cost lists into LandlordSettings.ChildOption rows: getPayOptionList
 * reads payOtherCost and getCostOptionList reads otherPayCost. Each call builds a new list of new
 * option objects, so changing the returned options does not touch this object's lists. The
 * matching cost list must be set first, or the method returns an empty list.
 */
package com.velvorio.module_qtg.model;

import android.util.Log;

import com.velvorio.module_zz.model.LandlordPayOtherCostVO;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.module_zz.model.PaylandlordOtherCostVO;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QtgDelayHousingVO implements Serializable {

    /**
     * Nothing here initializes these lists, so each is null until assigned. Only wholeFitment and
     * jointFitment also have a getter and setter.
     */
    public List<AddServiceBean> addServiceList;
    public List<AgentFitmentBean> wholeFitment;
    public List<AgentFitmentBean> jointFitment;
    /**
     * The mini and manage lists have no accessors at all and are read and written directly as
     * public fields.
     */
    public List<AgentFitmentBean> jointMiniList;
    public List<AgentFitmentBean> jointManageList;
    public List<AgentFitmentBean> wholeMiniList;
    public List<AgentFitmentBean> wholeManageList;

    /**
     * Public int with no accessor, so it reads 0 until assigned.
     */
    public int managePoint;
    private String cityId;
    /**
     * Fixed at 1 so streams written by Java serialization stay readable after compatible field
     * changes. Changing it makes existing serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int type;
    private int payMode; // 付款模式
    private String salesmanId;
    private String salesmanName;
    /**
     * Input to getPayOptionList. A null value gives an empty option list there, not an exception.
     */
    private List<PaylandlordOtherCostVO> payOtherCost;
    /**
     * Input to getCostOptionList, with the same null handling as payOtherCost.
     */
    private List<LandlordPayOtherCostVO> otherPayCost;

    private String housingId;
    private String startTime;
    private String hostingCreateTime;
    private String trusteEndTime;
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private double joePrice;
    private double depositMoney;
    private int paymentMethod;
    private String paymentMethodName;
    private int beforePostpone;
    private int befPostpTime;
    private int vacancyType;
    private int vacancyYear;
    private int vacancyMonth;
    private int vacancyDay;
    private String propertyAdrr;
    private int isPropertyFee;
    private double propertyFee;
    private String houseNote;
    private int vacancyValues;
    /**
     * 房源委托模式
     */
    private String manageMode;
    /**
     * manage and manageMode are Strings here, but QtgHousingRenewalDTO keeps fields of the same
     * names as int. Copying between the two classes therefore needs a parse or a format step.
     */
    private String manage;
    private int miniMode;    // 小房东预约代租模式
    /**
     * Stored as a double here but as a String in QtgHousingRenewalDTO, so moving the value across
     * needs a conversion.
     */
    private double miniMoney;// 小房东预约预存金额
    private int miniMonth; // 代租成功后续代租月度
    public String getCityId() {
        return cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    public List<AgentFitmentBean> getWholeFitment() {
        return wholeFitment;
    }

    public void setWholeFitment(List<AgentFitmentBean> wholeFitment) {
        this.wholeFitment = wholeFitment;
    }

    public List<AgentFitmentBean> getJointFitment() {
        return jointFitment;
    }

    public void setJointFitment(List<AgentFitmentBean> jointFitment) {
        this.jointFitment = jointFitment;
    }

    public String getManageMode() {
        return manageMode;
    }

    public void setManageMode(String manageMode) {
        this.manageMode = manageMode;
    }

    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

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
     * Maps each payOtherCost entry, in list order, to a fresh ChildOption carrying id, dicId,
     * dicName, a display amount and a zero-based pay type. A debug line is logged for the null
     * case and for each item.
     */
    public List<LandlordSettings.ChildOption> getPayOptionList() {
        // The list is created before the null check, so a missing source still yields an empty
        // list the caller can add to.
        List<LandlordSettings.ChildOption> list = new ArrayList<>();
        if (payOtherCost == null) {
            Logger.d("===========1111111");
            return list;
        }
        // A null element in payOtherCost throws NullPointerException at its first getter call;
        // only the list itself is null-checked.
        for (PaylandlordOtherCostVO item : payOtherCost) {
            Logger.d("===========2222");
            LandlordSettings.ChildOption bean = new LandlordSettings.ChildOption();
            // A cost above zero becomes its string form, and zero or a negative cost becomes an
            // empty string. Appending "" makes either branch of the mixed-type ternary a String,
            // so 0 gives "" rather than "0".
            bean.setOptValue((item.getCostMoney() > 0 ? item.getCostMoney() : "") + "");
            bean.setId(item.getId());
            bean.setDicId(item.getDicId());
            bean.setDicName(item.getDicName());
            // costMethod is shifted down by one: 1 becomes payType 0 and 2 becomes 1, while a
            // costMethod of 0 would give -1.
            bean.setPayType(item.getCostMethod() - 1);
            list.add(bean);
        }
        return list;
    }

    /**
     * Same mapping as getPayOptionList, but reads otherPayCost of LandlordPayOtherCostVO items. It
     * logs each resulting payType at error level under the tag "TAG".
     */
    public List<LandlordSettings.ChildOption> getCostOptionList() {
        List<LandlordSettings.ChildOption> list = new ArrayList<>();
        if (otherPayCost == null) {
            return list;
        }
        for (LandlordPayOtherCostVO item : otherPayCost) {
            LandlordSettings.ChildOption bean = new LandlordSettings.ChildOption();
            // As in getPayOptionList, only a positive amount survives as text and anything else
            // becomes an empty string.
            bean.setOptValue((item.getCostMoney() > 0 ? item.getCostMoney() : "") + "");
            bean.setId(item.getId());
            bean.setDicId(item.getDicId());
            bean.setDicName(item.getDicName());
            // Same one-based to zero-based shift, so costMethod 2 ends up as payType 1.
            bean.setPayType(item.getCostMethod() - 1);
            Log.e("TAG", "commit: otherPayCost==>" + bean.getPayType());
            list.add(bean);
        }
        return list;
    }

    public int getMiniMode() {
        return miniMode;
    }

    public void setMiniMode(int miniMode) {
        this.miniMode = miniMode;
    }

    public double getMiniMoney() {
        return miniMoney;
    }

    public void setMiniMoney(double miniMoney) {
        this.miniMoney = miniMoney;
    }

    public int getMiniMonth() {
        return miniMonth;
    }

    public void setMiniMonth(int miniMonth) {
        this.miniMonth = miniMonth;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(int vacancyValues) {
        this.vacancyValues = vacancyValues;
    }

    /**
     * Returns the static constant 1L; it does not depend on any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
