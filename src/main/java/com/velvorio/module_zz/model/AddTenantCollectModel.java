/*
 * Mutable, serializable bean that carries one tenant-and-lease submission: identity and contact
 * text, lease dates, a term split into year, month and day counts, prices, and five lists of
 * nested entries. Each getter returns its field and each setter assigns it, with no validation,
 * defaulting or copying, so whoever fills the object is responsible for keeping its values
 * consistent. Lists are stored by reference, so a caller that changes a list after passing it in,
 * or after reading it out, changes what this object holds.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and streams written before the change then fail
 * to deserialize.
 */
public class AddTenantCollectModel implements Serializable {
    /**
     * Unlike the other fields, this and rentingPrice are public primitive doubles with no
     * accessors. They default to 0.0 rather than null, are read and written directly, and cannot
     * signal that a value was never set.
     */
    public double joePriceLeast;
    /**
     * The boxed Integer fields stay null until set, which lets a consumer tell an omitted value
     * from an explicit 0. Unboxing one into an int while it is still null throws
     * NullPointerException.
     */
    private  Integer addType;
    private  Integer advanceDay;
    private  String isEarnestRent;
    private  Integer businessSource;
    private  Integer businessType;
    private  String channel;
    private  String useType;
    private Integer dateSetType;
    /**
     * Amounts such as depositMoney and leasePrice are kept as text and never parsed here. An empty
     * or non-numeric string is stored unchanged, and any numeric check has to happen in the code
     * that reads it.
     */
    private  String depositMoney;
    private  String earnestId;
    private  String email;
    private  String entryTime;
    private  String helperId;
    private  String housingId;
    private  String idCard;
    private  Integer idType;
    private  Integer isChangeTag;
    /**
     * Lease start and end times are plain strings with no format or ordering check, so an end
     * before the start is accepted as given.
     */
    private  String leaseEndtime;
    private  String leasePrice;
    public double rentingPrice;
    private  String leaseStarttime;
    /**
     * The term is held as three independent counts, and nothing here ties them to each other or to
     * the lease dates. For example, limitYear 1 with limitMonth 0 and limitDay 0 is stored even if
     * the start and end strings span six months.
     */
    private  Integer limitDay;
    private  Integer limitMonth;
    private  Integer limitYear;
    private  String otherPhone;
    private  Integer paymentMethod;
    private  String phone;
    private  String roomId;
    private  String salesmanId;
    private  String tenantNote;
    private  Integer tenantsContractNature;
    private  String tenantsId;
    private  String tenantsName;
    private  Integer tenantsNature;
    private  String urgentName;
    private  String urgentPhone;


    /**
     * Each list is null until its setter is called, so a reader must handle null as well as an
     * empty list.
     */
    private List<IncrInfosDTO> incrInfos;
    private List<TenantsIrregularPayInfoDTO> irregularPayinfos;
    private List<OtherCostsDTO> otherCosts;
    private List<OtherInfosDTO> otherDeposit;

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public Integer getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(Integer advanceDay) {
        this.advanceDay = advanceDay;
    }

    public String getIsEarnestRent() {
        return isEarnestRent;
    }

    public void setIsEarnestRent(String isEarnestRent) {
        this.isEarnestRent = isEarnestRent;
    }

    public Integer getBusinessSource() {
        return businessSource;
    }

    public void setBusinessSource(Integer businessSource) {
        this.businessSource = businessSource;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public Integer getDateSetType() {
        return dateSetType;
    }

    public void setDateSetType(Integer dateSetType) {
        this.dateSetType = dateSetType;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public Integer getIsChangeTag() {
        return isChangeTag;
    }

    public void setIsChangeTag(Integer isChangeTag) {
        this.isChangeTag = isChangeTag;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getLeaseStarttime() {
        return leaseStarttime;
    }

    public void setLeaseStarttime(String leaseStarttime) {
        this.leaseStarttime = leaseStarttime;
    }

    public Integer getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(Integer limitDay) {
        this.limitDay = limitDay;
    }

    public Integer getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(Integer limitMonth) {
        this.limitMonth = limitMonth;
    }

    public Integer getLimitYear() {
        return limitYear;
    }

    public void setLimitYear(Integer limitYear) {
        this.limitYear = limitYear;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public Integer getTenantsContractNature() {
        return tenantsContractNature;
    }

    public void setTenantsContractNature(Integer tenantsContractNature) {
        this.tenantsContractNature = tenantsContractNature;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public Integer getTenantsNature() {
        return tenantsNature;
    }

    public void setTenantsNature(Integer tenantsNature) {
        this.tenantsNature = tenantsNature;
    }

    public List<IncrInfosDTO> getIncrInfos() {
        return incrInfos;
    }

    public void setIncrInfos(List<IncrInfosDTO> incrInfos) {
        this.incrInfos = incrInfos;
    }

    public List<TenantsIrregularPayInfoDTO> getIrregularPayinfos() {
        return irregularPayinfos;
    }

    public void setIrregularPayinfos(List<TenantsIrregularPayInfoDTO> irregularPayinfos) {
        this.irregularPayinfos = irregularPayinfos;
    }

    public List<OtherCostsDTO> getOtherCosts() {
        return otherCosts;
    }

    public void setOtherCosts(List<OtherCostsDTO> otherCosts) {
        this.otherCosts = otherCosts;
    }

    public List<OtherInfosDTO> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<OtherInfosDTO> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    /**
     * Both otherDeposit and otherInfos hold OtherInfosDTO entries but are separate fields. Filling
     * one leaves the other untouched.
     */
    public List<OtherInfosDTO> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<OtherInfosDTO> otherInfos) {
        this.otherInfos = otherInfos;
    }

    /**
     * This field is declared after its accessors, which Java allows; declaration order has no
     * effect on access.
     */
    private List<OtherInfosDTO> otherInfos;

    /**
     * This accessor pair exposes the field tenantsPic under the property name tenantsPics. Code
     * that works through getters and setters sees one name, while code that reads fields directly
     * sees the other.
     */
    public List<TenantsPic> getTenantsPics() {
        return tenantsPic;
    }

    public void setTenantsPics(List<TenantsPic> tenantsPics) {
        this.tenantsPic = tenantsPics;
    }

    private List<TenantsPic> tenantsPic;

    public String getUrgentName() {
        return urgentName;
    }

    public void setUrgentName(String urgentName) {
        this.urgentName = urgentName;
    }

    public String getUrgentPhone() {
        return urgentPhone;
    }

    public void setUrgentPhone(String urgentPhone) {
        this.urgentPhone = urgentPhone;
    }

}
