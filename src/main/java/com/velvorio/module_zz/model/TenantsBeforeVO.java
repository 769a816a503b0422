/*
 * Serializable snapshot of what a tenant-entry form needs before a tenant is added: lease dates
 * and price, deposit and earnest amounts, tenant identity and contact data, option lists, pricing,
 * and sublease or house-exchange models. Almost every member is a plain getter and setter. The one
 * derived value is getServiceVo, which picks wholeService or jointService by businessType and
 * parses that JSON into TenantServiceVo objects. So businessType must be set before getServiceVo
 * is called, and the chosen JSON field must hold a list. Three fields are public and bypass
 * accessors.
 */
package com.velvorio.module_zz.model;

import com.velvorio.module_qtg.model.QtgTenantExchangeHousesModel;
import com.velvorio.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Carried by TenantsBeforeVOModel as its data payload.
 */
public class TenantsBeforeVO implements Serializable {

    /**
     * addTenantType is a String, while related type fields such as dateSetType, pricingType and
     * paymentMethod are nullable Integers.
     */
    private String addTenantType;
    private String advanceDay;
    /**
     * checkEarnset is an Integer flag but isEarnestRent below is a String, so one is compared as a
     * number and the other as text.
     */
    private Integer checkEarnset;
    private String isEarnestRent;
    private String contractSecurity;
    /**
     * costList, infoList and otherDeposit all hold TenantChildOption items, so one routine can
     * handle any of the three lists.
     */
    private List<TenantChildOption> costList;
    private Integer dateSetType;
    private String defaultDeposit;
    /**
     * Money amounts use boxed Double, so an unset amount is null rather than 0.0, and unboxing it
     * for arithmetic without a null check throws.
     */
    private Double depositMoney;
    private List<DicVO> dicList;
    private String earnestId;
    private Double earnestMoney;
    private String email;
    /**
     * Dates and times here, such as entryTime, leaseStarttime and leaseEndtime, are Strings, so
     * their format is whatever the sender used and nothing in this class validates it.
     */
    private String entryTime;
    private String hostingCreateTime;
    private String hostingEndTime;
    private String idCard;
    private Integer idType;
    /**
     * isInclude, isApproval, businessType and tenantsNature are primitive ints, so they read 0
     * when never set and cannot signal absence.
     */
    private int isInclude;
    /**
     * payMode is public with no getter or setter, so other code reads and writes it directly; the
     * same holds for lowprice and joePriceLeast.
     */
    public int payMode;
    private List<TenantChildOption> infoList;
    private  List<TenantsIrregularPayVO> irregularList;
    private int isApproval;
    private String isHouseProperty;
    /**
     * A list of TenantsPictureVO, so more than one picture can be attached.
     */
    private List<TenantsPictureVO> idCardPic;
    private String leaseEndtime;
    private Double leasePrice;
    private String leaseStarttime;
    /**
     * limitDay, limitMonth and limitYear are separate nullable Integers; nothing here combines
     * them or checks that they agree with the lease start and end strings.
     */
    private Integer limitDay;
    private Integer limitMonth;
    private Integer limitYear;
    private String lowPricingNoIn;
    private String moreAuthentication;
    private List<TenantChildOption> otherDeposit;
    private Integer paymentMethod;
    private String phone;
    private String otherPhone;
    /**
     * jointService holds JSON text, not objects, and getServiceVo parses it only when businessType
     * is 2.
     */
    private String jointService;
    private Integer pricingType;
    private String propertyCost;
    private String propertyFee;
    /**
     * salesmanId and salesmanName are stored separately, and setting one does not update the
     * other.
     */
    private String salesmanId;
    private String salesmanName;
    private String  serviceCost;
    private String serviceType;
    private String tenantsEndHt;
    private String tenantsEndLt;
    private String tenantsEtc;
    private String tenantNote;
    private String tenantsImgUrl;
    private String tenantsName;
    public Double lowprice;
    private int tenantsNature;
    /**
     * tenantsEtc keeps a single String while tenantsEtcValue keeps a list of Strings; nothing here
     * derives one from the other, so each is set on its own.
     */
    private List<String> tenantsEtcValue;
    private  PricingVO pricingInfo;
    /**
     * A plain list of Strings; nothing in this class checks other fields against it.
     */
    private List<String> requireds;
    private String title;
    private TenantSubleaseModel tenantSubleaseModel;
    public Double joePriceLeast;
    /**
     * Defaults to 0, for which getServiceVo returns null without touching either JSON field.
     */
    private int businessType;
    /**
     * wholeService is JSON text for a list of TenantServiceVo, read by getServiceVo when
     * businessType is 1.
     */
    private String wholeService;
    private String urgentName;
    private String urgentPhone;
    /**
     * The exchange model is QtgTenantExchangeHousesModel from module_qtg, not this package's
     * TenantExchangeHousesModel, so the two are not interchangeable.
     */
    private QtgTenantExchangeHousesModel tenantExchangeHousesModel;
    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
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

    public String getAddTenantType() {
        return addTenantType;
    }

    public void setAddTenantType(String addTenantType) {
        this.addTenantType = addTenantType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvanceDay() {
        return advanceDay;
    }

    public void setAdvanceDay(String advanceDay) {
        this.advanceDay = advanceDay;
    }

    public Integer getCheckEarnset() {
        return checkEarnset;
    }

    public void setCheckEarnset(Integer checkEarnset) {
        this.checkEarnset = checkEarnset;
    }

    public String getIsEarnestRent() {
        return isEarnestRent;
    }

    public void setIsEarnestRent(String isEarnestRent) {
        this.isEarnestRent = isEarnestRent;
    }

    public String getContractSecurity() {
        return contractSecurity;
    }

    public void setContractSecurity(String contractSecurity) {
        this.contractSecurity = contractSecurity;
    }

    public Integer getDateSetType() {
        return dateSetType;
    }

    public void setDateSetType(Integer dateSetType) {
        this.dateSetType = dateSetType;
    }

    public String getDefaultDeposit() {
        return defaultDeposit;
    }

    public void setDefaultDeposit(String defaultDeposit) {
        this.defaultDeposit = defaultDeposit;
    }

    public Double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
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

    public String getIsHouseProperty() {
        return isHouseProperty;
    }

    public void setIsHouseProperty(String isHouseProperty) {
        this.isHouseProperty = isHouseProperty;
    }

    public String getLeaseEndtime() {
        return leaseEndtime;
    }

    public void setLeaseEndtime(String leaseEndtime) {
        this.leaseEndtime = leaseEndtime;
    }

    public Double getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(Double leasePrice) {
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

    public String getLowPricingNoIn() {
        return lowPricingNoIn;
    }

    public void setLowPricingNoIn(String lowPricingNoIn) {
        this.lowPricingNoIn = lowPricingNoIn;
    }

    public String getMoreAuthentication() {
        return moreAuthentication;
    }

    public void setMoreAuthentication(String moreAuthentication) {
        this.moreAuthentication = moreAuthentication;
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

    public PricingVO getPricingInfo() {
        return pricingInfo;
    }

    public void setPricingInfo(PricingVO pricingInfo) {
        this.pricingInfo = pricingInfo;
    }

    public Integer getPricingType() {
        return pricingType;
    }

    public void setPricingType(Integer pricingType) {
        this.pricingType = pricingType;
    }

    public String getPropertyCost() {
        return propertyCost;
    }

    public void setPropertyCost(String propertyCost) {
        this.propertyCost = propertyCost;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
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

    public String getTenantsEndHt() {
        return tenantsEndHt;
    }

    public void setTenantsEndHt(String tenantsEndHt) {
        this.tenantsEndHt = tenantsEndHt;
    }

    public String getTenantsEndLt() {
        return tenantsEndLt;
    }

    public void setTenantsEndLt(String tenantsEndLt) {
        this.tenantsEndLt = tenantsEndLt;
    }

    public String getTenantsEtc() {
        return tenantsEtc;
    }

    public void setTenantsEtc(String tenantsEtc) {
        this.tenantsEtc = tenantsEtc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public List<String> getTenantsEtcValue() {
        return tenantsEtcValue;
    }

    public void setTenantsEtcValue(List<String> tenantsEtcValue) {
        this.tenantsEtcValue = tenantsEtcValue;
    }

    public String getTenantsImgUrl() {
        return tenantsImgUrl;
    }

    public void setTenantsImgUrl(String tenantsImgUrl) {
        this.tenantsImgUrl = tenantsImgUrl;
    }

    public String getTenantsName() {
        return tenantsName;
    }

    public void setTenantsName(String tenantsName) {
        this.tenantsName = tenantsName;
    }

    public int getTenantsNature() {
        return tenantsNature;
    }

    public void setTenantsNature(int tenantsNature) {
        this.tenantsNature = tenantsNature;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public List<String> getRequireds() {
        return requireds;
    }

    public void setRequireds(List<String> requireds) {
        this.requireds = requireds;
    }

    public List<TenantChildOption> getCostList() {
        return costList;
    }

    public void setCostList(List<TenantChildOption> costList) {
        this.costList = costList;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<TenantChildOption> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<TenantChildOption> infoList) {
        this.infoList = infoList;
    }

    public List<TenantsIrregularPayVO> getIrregularList() {
        return irregularList;
    }

    public void setIrregularList(List<TenantsIrregularPayVO> irregularList) {
        this.irregularList = irregularList;
    }

    public List<TenantChildOption> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<TenantChildOption> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public TenantSubleaseModel getTenantSubleaseModel() {
        return tenantSubleaseModel;
    }

    public void setTenantSubleaseModel(TenantSubleaseModel tenantSubleaseModel) {
        this.tenantSubleaseModel = tenantSubleaseModel;
    }

    public QtgTenantExchangeHousesModel getTenantExchangeHousesModel() {
        return tenantExchangeHousesModel;
    }

    public void setTenantExchangeHousesModel(QtgTenantExchangeHousesModel tenantExchangeHousesModel) {
        this.tenantExchangeHousesModel = tenantExchangeHousesModel;
    }

    public List<TenantsPictureVO> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<TenantsPictureVO> idCardPic) {
        this.idCardPic = idCardPic;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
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

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Changing businessType changes what the next getServiceVo call returns, because that method
     * reads it on every call.
     */
    public void setBusinessType(int businessType) {
        this.businessType = businessType;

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

    // Business type 1 reads the whole-rent service JSON, 2 the joint-rent one
    public List<TenantServiceVo> getServiceVo() {
        // Each call parses again with no caching, so edits to a returned list are not written back
        // to wholeService or jointService, and repeated calls repeat the parse. The anonymous
        // TypeToken subclass captures the full generic type List<TenantServiceVo>, so the parser
        // is given the element type and not just List; the cast itself is unchecked. For example,
        // businessType 1 parses wholeService and ignores jointService even if it is set, while
        // businessType 3 returns null without reading either string, so callers must check for
        // null.
        return getBusinessType() == 1?(List<TenantServiceVo>) GsonUtils.parseFromJson(getWholeService(), new TypeToken<List<TenantServiceVo>>() {
        }.getType()):(getBusinessType() == 2?(List<TenantServiceVo>)GsonUtils.parseFromJson(getJointService(), new TypeToken<List<TenantServiceVo>>() {
        }.getType()):null);
    }


}
