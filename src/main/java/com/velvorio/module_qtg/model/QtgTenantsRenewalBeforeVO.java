/*
 * Holds housing, lease, pricing, payment, salesperson and clause values as a Serializable bean,
 * mostly private fields read and written through getter and setter pairs. Four fields
 * (rentingPrice, lowprice, joePriceLeast, payMode) are public and have no accessors, so callers
 * read and assign them directly. The one method with logic, getServiceVo, uses the type field to
 * choose between the wholeService and jointService JSON strings and parses the chosen one into
 * TenantServiceVo objects. Set type and the matching string before calling it, since nothing here
 * links the two.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.PricingVO;
import com.velvorio.module_zz.model.TenantServiceVo;
import com.velvorio.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go where a Serializable is required; whether the held
 * PricingVO and ChildOption objects serialize depends on their own classes.
 */
public class QtgTenantsRenewalBeforeVO implements Serializable {

    /**
     * 房源id
     */
    private String housingId;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * 城市ID
     */
    private String cityId;
    /**
     * 门店id
     */
    private String storeId;

    /**
     * 组id
     */
    private String groupId;

    /**
     * 公司id
     */
    private String companyId;

    /**
     * 托管创建时间
     */
    private String hostingCreateTime;

    /**
     * 托管结束时间
     */
    private String hostingEndTime;

    /**
     * Boxed Integer, so it stays null when never set rather than defaulting to 0; the same holds
     * for every Integer and Double field in this class.
     */
    private Integer businessType;

    /**
     * 管理服务费(水电)
     */
    private Double service;

    /**
     * The two start values are independent strings; no code here derives leaseStarttimeAddOne from
     * leaseStarttime, so each has to be set on its own.
     */
    private String leaseStarttime;
    private String leaseStarttimeAddOne;

    /**
     * Dates are kept as raw strings, with no parsing or format check in this class.
     */
    private String leaseEndtime;

    /**
     * Public with no getter or setter, unlike the private price fields around it, so it is read
     * and assigned directly.
     */
    public Double rentingPrice;

    private Double leasePrice;

    public Double lowprice;


    /**
     * Public like rentingPrice and lowprice, with no accessor.
     */
    public Double joePriceLeast;

    private Double depositMoney;

    /**
     * The term is held as three separate nullable parts; this class neither combines nor
     * normalises them, so a month value of 13 stays 13.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;

    /**
     * 付款方式
     */
    private Integer paymentMethod;
    /**
     * Kept alongside the numeric paymentMethod; nothing here keeps the two in step.
     */
    private String paymentMethodStr;

    /**
     * 日期设置方式
     */
    private Integer dateSetType;

    /**
     * 提前天数
     */
    private Integer advanceDay;

    /**
     * Id and name are stored separately; setting one does not update the other.
     */
    private String salesmanId;

    private String salesmanName;

    private Integer tenantsContractNature;

    /**
     * Service cost and type are kept as strings, so any numeric use needs parsing by the caller.
     */
    private String serviceCost;

    private String serviceType;

    /**
     * 价格审批类型
     */
    private String lowPricingNoIn;
    /**
     * pricingType and pricingInfo are set independently; no check ties a type value to the
     * presence of a PricingVO.
     */
    private Integer pricingType;
    private PricingVO pricingInfo;

    /**
     * 水电费
     */
    private String wholeService;
    /**
     * 水电费
     */
    private String jointService;

    /**
     * 服务费方式
     */
    private Integer serviceMode;

    /**
     * 补充条款lt
     */
    private String tenantsEndLt;

    /**
     * 补充条款ht
     */
    private String tenantsEndHt;

    /**
     * 补充条款etc
     */
    private String tenantsEtc;

    /**
     * 具体补充条款
     */
    private List<String> tenantsEtcValue;

    /**
     * Primitive int, so it reads 0 until assigned; public with no accessor.
     */
    public int payMode;

    /**
     * The list reference is stored and returned as given, so changes made through the getter's
     * result show up in this object.
     */
    private List<ChildOption> costList;

    /**
     * Any other value, including the default 0 when setType is never called, makes getServiceVo
     * return null.
     */
    private int type; // 1: wholeService, 2: jointService

    /**
     * Primitive int, so it is 0 unless set; its getter and setter carry no other logic.
     */
    private int isInclude;

    private String tenantsId;

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public void setHostingCreateTime(String hostingCreateTime) {
        this.hostingCreateTime = hostingCreateTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public String getLeaseStarttimeAddOne() {
        return leaseStarttimeAddOne;
    }

    public void setLeaseStarttimeAddOne(String leaseStarttimeAddOne) {
        this.leaseStarttimeAddOne = leaseStarttimeAddOne;
    }

    public Double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(Double leasePrice) {
        this.leasePrice = leasePrice;
    }

    public Double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
    }

    public Integer getDateSetType() {
        return dateSetType;
    }

    public void setDateSetType(Integer dateSetType) {
        this.dateSetType = dateSetType;
    }

    public Integer getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(Integer advanceDay) {
        this.advanceDay = advanceDay;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public Integer getTenantsContractNature() {
        return tenantsContractNature;
    }

    public void setTenantsContractNature(Integer tenantsContractNature) {
        this.tenantsContractNature = tenantsContractNature;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getLowPricingNoIn() {
        return lowPricingNoIn;
    }

    public void setLowPricingNoIn(String lowPricingNoIn) {
        this.lowPricingNoIn = lowPricingNoIn;
    }

    public Integer getPricingType() {
        return pricingType;
    }

    public void setPricingType(Integer pricingType) {
        this.pricingType = pricingType;
    }

    public PricingVO getPricingInfo() {
        return pricingInfo;
    }

    public void setPricingInfo(PricingVO pricingInfo) {
        this.pricingInfo = pricingInfo;
    }

    public String getTenantsEndLt() {
        return tenantsEndLt;
    }

    public void setTenantsEndLt(String tenantsEndLt) {
        this.tenantsEndLt = tenantsEndLt;
    }

    public String getTenantsEndHt() {
        return tenantsEndHt;
    }

    public void setTenantsEndHt(String tenantsEndHt) {
        this.tenantsEndHt = tenantsEndHt;
    }

    public String getTenantsEtc() {
        return tenantsEtc;
    }

    public void setTenantsEtc(String tenantsEtc) {
        this.tenantsEtc = tenantsEtc;
    }

    public List<String> getTenantsEtcValue() {
        return tenantsEtcValue;
    }

    public void setTenantsEtcValue(List<String> tenantsEtcValue) {
        this.tenantsEtcValue = tenantsEtcValue;
    }

    public List<ChildOption> getCostList() {
        return costList;
    }

    public void setCostList(List<ChildOption> costList) {
        this.costList = costList;
    }

    public String getWholeService() {
        return wholeService;
    }

    public void setWholeService(String wholeService) {
        this.wholeService = wholeService;
    }


    public String getJointService() {
        return jointService;
    }

    public void setJointService(String jointService) {
        this.jointService = jointService;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parses the service list from JSON on demand: type 1 parses wholeService, type 2 parses
     * jointService, and any other type returns null without parsing. For example, after setType(2)
     * and setJointService with a JSON array of two objects, the result is a two-element list of
     * TenantServiceVo and wholeService is ignored. Nothing writes the returned list back, so edits
     * to it leave the stored string unchanged.
     */
    public List<TenantServiceVo> getServiceVo() {

        List<TenantServiceVo> list;
        if (getType() == 1) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, letting
            // Gson build TenantServiceVo elements instead of generic maps.
            list = GsonUtils.parseFromJson(getWholeService(), new TypeToken<List<TenantServiceVo>>() {
            }.getType());
        } else if (getType() == 2) {
            list = GsonUtils.parseFromJson(getJointService(), new TypeToken<List<TenantServiceVo>>() {
            }.getType());
        } else {
            // Early null return, so callers have to handle null here as well as whatever the
            // parser yields for a missing or malformed string.
            return null;
        }

        return list;
    }

}
