/*
 * Holds the data for a tenant entry form as a serializable bean: tenant identity and contacts,
 * lease dates and term, rent, deposit and earnest amounts, fee and pricing details, plus nested
 * lists of options, pictures and payment records. Most fields are reached through plain getters
 * and setters, while a few are public and are read or written directly. The one computed value is
 * getServiceVo, which picks one of two JSON strings by businessType and parses it into service
 * entries. TenantsBeforeVOModel carries a single instance of this class as its data.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.PricingVO;
import com.velvorio.module_zz.model.TenantSubleaseModel;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantServiceVo;
import com.velvorio.module_zz.model.TenantsIrregularPayVO;
import com.velvorio.module_zz.model.TenantsPictureVO;
import com.velvorio.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the nested models and lists, so
 * each referenced type must itself be Serializable for writeObject to succeed. No serialVersionUID
 * is declared, so the JVM computes one from the class shape, and adding or removing members
 * changes it.
 */
public class TenantsBeforeVO implements Serializable {

    /**
     * Fields typed Integer or Double stay null until set, so code that unboxes them into int or
     * double must check for null first. The int fields further down default to 0 instead.
     */
    private String addTenantType;
    private String advanceDay;
    private Integer checkEarnset;
    private String contractSecurity;
    private Integer dateSetType;
    private String defaultDeposit;
    private Double depositMoney;
    private String earnestId;
    private Double earnestMoney;
    /**
     * Dates and times here are raw strings with no parsing or checks, so nothing in this class
     * ensures, for example, that leaseStarttime comes before leaseEndtime.
     */
    private String entryTime;
    private String hostingCreateTime;
    private String hostingEndTime;
    private String idCard;
    private Integer idType;
    private String isEarnestRent;
    private String isHouseProperty;
    private String leaseEndtime;
    private Double leasePrice;
    private String leaseStarttime;
    /**
     * The term is kept as three separate nullable counts that are set independently of each other,
     * so any one of them may be null while the others hold values.
     */
    private Integer limitDay;
    private Integer limitMonth;
    private Integer limitYear;
    private String lowPricingNoIn;
    private String moreAuthentication;
    private Integer paymentMethod;
    private String phone;
    /**
     * The pricing object is stored as given, and its getter returns that same reference, so edits
     * made through the getter's result change this object's pricing data.
     */
    private PricingVO pricingInfo;
    private Integer pricingType;
    private String propertyCost;
    private String propertyFee;
    private String serviceCost;
    private String serviceType;
    private String tenantsEndHt;
    private String tenantsEndLt;
    private String tenantsEtc;
    private String email;//邮箱
    private String otherPhone;
    /**
     * The list is stored and returned by reference with no copy, so callers that change it change
     * this object's state.
     */
    private List<String> tenantsEtcValue;
    private String tenantsImgUrl;
    private String tenantsName;
    /**
     * This is a primitive, so it reads 0 when the value was never set, and that cannot be told
     * apart from an explicit 0.
     */
    private int tenantsNature;
    /**
     * Each package string holds JSON text that getServiceVo parses: this one is read when
     * businessType is 2, and wholeService when it is 1.
     */
    private String jointService;//联保服务费套餐
    private String wholeService;//全委服务费套餐

    /**
     * This field is left at 0 when never set, and for 0 getServiceVo returns null.
     */
    private int businessType;//1全委，2联合

    /**
     * This field is public and also has a getter and setter, and both routes see the same list
     * reference.
     */
    public List<PayMethod> isOnlinePayList;//线上支付方式

    public List<PayMethod> getIsOnlinePayList() {
        return isOnlinePayList;
    }

    public void setIsOnlinePayList(List<PayMethod> isOnlinePayList) {
        this.isOnlinePayList = isOnlinePayList;
    }

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }


    /**
     * salesmanId and salesmanName are declared below these accessors, which Java allows because
     * field declaration order does not limit their use in methods.
     */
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

    private String salesmanId;
    private String salesmanName;

    public String getAddTenantType() {
        return addTenantType;
    }

    public void setAddTenantType(String addTenantType) {
        this.addTenantType = addTenantType;
    }
    private String title;//合同标题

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


    /**
     * requireds, costList and dicList are stored as given and returned by reference, with no
     * copying or null replacement, so a missing list reads back as null.
     */
    private String tenantNote;
    private List<String> requireds;
    private List<TenantChildOption> costList;
    /**
     * These public Double fields have no accessors; callers assign and read them directly, and
     * they stay null until assigned.
     */
    public Double lowprice;
    public Double pricingMoney;//费用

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

    private List<DicVO> dicList;

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    private List<TenantChildOption> infoList;
    private List<TenantsIrregularPayVO> irregularList;//不规范缴费
    private List<TenantChildOption> otherDeposit;//其它押金，金额
    /**
     * Unlike the three private lists above, this list is public with no accessors, so it is only
     * reached as a field.
     */
    public List<OtherFee> otherFeeList;//其他费用

    /**
     * Each nested model's getter returns the stored reference, so changes made through it show up
     * in this object and in anything that later serializes it.
     */
    private JjTenantExchangeHousesModel tenantExchangeHousesModel;
    private TenantSubleaseModel tenantSubleaseModel;

    public TenantSubleaseModel getTenantSubleaseModel() {
        return tenantSubleaseModel;
    }

    public void setTenantSubleaseModel(TenantSubleaseModel tenantSubleaseModel) {
        this.tenantSubleaseModel = tenantSubleaseModel;
    }

    public JjTenantExchangeHousesModel getTenantExchangeHousesModel() {
        return tenantExchangeHousesModel;
    }

    public void setTenantExchangeHousesModel(JjTenantExchangeHousesModel tenantExchangeHousesModel) {
        this.tenantExchangeHousesModel = tenantExchangeHousesModel;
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

    /**
     * These two public fields have no accessors; type is a primitive and reads 0 until it is
     * assigned.
     */
    public int type;
    public List<PickBean> depositTypeList;


    /**
     * This list is stored by reference and may be null if it was never set.
     */
    private List<TenantsPictureVO> idCardPic;

    public List<TenantsPictureVO> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<TenantsPictureVO> idCardPic) {
        this.idCardPic = idCardPic;
    }

    /**
     * isApproval is a primitive, so it defaults to 0 when the value is absent.
     */
    private int isApproval;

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

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * The emergency contact name and phone are plain strings with no format or pairing checks, so
     * either one may be set without the other.
     */
    private String urgentName;
    private String urgentPhone;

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

    /**
     * The JSON source is chosen by businessType: 1 parses wholeService, 2 parses jointService, and
     * any other value, including the default 0, returns null without any parsing. Nothing is
     * cached, so the string is parsed again on each call, and edits to the returned list never
     * change the stored string. The anonymous TypeToken subclass keeps the full
     * List<TenantServiceVo> type at runtime, which type erasure would otherwise drop.
     */
    public List<TenantServiceVo> getServiceVo(){
       // For example, businessType 2 with jointService holding a JSON array of two service objects
       // parses into a two-element list, while businessType 3 goes straight to the final null.
       return getBusinessType() == 1 ?(List<TenantServiceVo>) GsonUtils.parseFromJson(getWholeService(), new TypeToken<List<TenantServiceVo>>(){}.getType()) :
               getBusinessType() == 2 ?(List<TenantServiceVo>) GsonUtils.parseFromJson(getJointService(), new TypeToken<List<TenantServiceVo>>(){}.getType()) : null;
    }

}
