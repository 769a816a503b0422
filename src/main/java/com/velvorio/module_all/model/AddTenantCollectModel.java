/*
 * Carries the data for adding a tenant record: house and room, tenant identity and contacts, lease
 * start, end and length, payment and deposit settings, rent and fee schedules, and pictures. It is
 * a mutable bean with no logic. Every setter stores its argument and every getter returns it, so
 * any rule linking fields is kept by the code that fills it in. AddTenantCollectJjModel extends it
 * with more fee and lease fields.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.IncrInfosDTO;
import com.velvorio.module_zz.model.OtherCostsDTO;
import com.velvorio.module_zz.model.OtherInfosDTO;
import com.velvorio.module_zz.model.TenantsIrregularPayInfoDTO;
import com.velvorio.module_zz.model.TenantsPic;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the five DTO element types held in its lists, so each must be
 * Serializable for writing to succeed.
 */
public class AddTenantCollectModel implements Serializable {
    /**
     * Every numeric field in this class is a boxed Integer, so a field never set stays null and
     * can be told apart from an explicit 0.
     */
    private Integer addType;//1.新签预定  2录入意向
    private String housingId;//房屋id
    private String roomId;//房间号
    /**
     * tenantsId, tenantsName and phone are set separately, and nothing keeps the name and phone in
     * step with the record the id points to.
     */
    private String tenantsId;
    private String tenantsName;
    private String phone;
    private Integer idType;
    /**
     * Times are strings with no parsing here, so their format is whatever the caller supplies.
     */
    private String entryTime;
    private Integer tenantsContractNature;//租客合同属性     1、新租客  2、老租客
    private Integer dateSetType;//日期 录入方式 1.天数录入 2.日期录入
    private String leaseStarttime;//开始时间
    /**
     * Public field with accessors as well, so direct writes and setMailAddress reach the same
     * storage.
     */
    public String mailAddress;//快递地址
    private String earnestId;
    /**
     * The lease length can be held twice, as limitYear, limitMonth and limitDay and as
     * leaseStarttime and leaseEndtime. dateSetType names which input was used, but nothing here
     * derives one from the other or checks that they match.
     */
    private Integer limitYear;
    private Integer limitMonth;
    private Integer limitDay;
    private Integer advanceDay;//提前天数 签约使用
    private Integer businessSource;
    private Integer businessType;
    private String channel;//渠道
    /**
     * Held as text even though its comment lists numeric codes, so a code is stored as "1", not as
     * 1.
     */
    private String useType;//使用类型：0 管家 1 合租 2 群居
    private String salesmanId;//销售ID
    private String helperId;//助理ID
    private String tenantsWechat;//租客微信
    private String email;//邮箱
    private String otherPhone;//其他联系方式
    private String urgentName;//紧急联系人
    private String urgentPhone;//紧急联系手机号

    /**
     * A String flag; the class defines no accepted values for it.
     */
    private String isEarnestRent;//是否抵定金
    private String tenantNote;
    private Integer isChangeTag;//是否更改期限标记
    private String leaseEndtime;//结束时间
    private Integer paymentMethod;//支付方式
    /**
     * depositMoney and leasePrice are strings, so no rounding or arithmetic happens here;
     * "3500.00" is stored exactly as typed.
     */
    private String depositMoney;//成交押金，单位元
    private Integer tenantsNature;//租客属性
    /**
     * The schedule lists stay null until set. A getter returns the very list that was set, so
     * changes made through it change this object.
     */
    private List<TenantsIrregularPayInfoDTO> irregularPayinfos;//预定时预收租金日期
    private List<IncrInfosDTO> incrInfos; //租金列表

    private List<OtherInfosDTO> otherInfos; //租金周期 //预定时 费用周期
    /**
     * Uses the same element type as otherInfos but is a separate list, and nothing in this class
     * merges or compares the two.
     */
    private List<OtherInfosDTO> otherDeposit;//其他押金
    private List<OtherCostsDTO> otherCosts; //费用月账单 //预定时 预收月账单

    /**
     * Its accessors are getTenantsPics and setTenantsPics, so under JavaBeans naming the property
     * is tenantsPics while the field is tenantsPic. Mapping by accessors and mapping by fields
     * therefore use different keys.
     */
    private List<TenantsPic> tenantsPic;
    private String idCard;//租客身份证号
    private String leasePrice;//租客租金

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

    public List<OtherInfosDTO> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<OtherInfosDTO> otherInfos) {
        this.otherInfos = otherInfos;
    }

    public List<TenantsPic> getTenantsPics() {
        return tenantsPic;
    }

    public void setTenantsPics(List<TenantsPic> tenantsPic) {
        this.tenantsPic = tenantsPic;
    }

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

    public String getMailAddress() {
        return mailAddress;
    }

    /**
     * Writes the same public field, so its value may also have been set directly without passing
     * through here.
     */
    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getTenantsWechat() {
        return tenantsWechat;
    }

    public void setTenantsWechat(String tenantsWechat) {
        this.tenantsWechat = tenantsWechat;
    }
}
