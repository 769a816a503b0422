/*
 * Holds one record of tenant, lease, pricing, contact and attachment data as plain properties.
 * Most sit behind getter and setter pairs, and a few are public fields read and written directly.
 * Nothing is checked or converted when a value is set: times stay strings, numbers stay boxed or
 * primitive, and nested data are lists of other value types. The only computed member,
 * getServiceVo, reads businessType and then parses either wholeService or jointService as JSON
 * into a list of TenantServiceVo. So those two strings hold JSON text, and businessType must be
 * set before the list is asked for.
 */
package com.velvorio.module_zz.model;

import com.velvorio.module_all.model.PickBean;
import com.velvorio.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also writes every referenced list
 * element, PricingVO and PickBean; if any of those types is not serializable, writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the stream id is computed from the
 * class shape, and adding or removing fields stops earlier serialized copies from reading back.
 */
public class TenantsVO implements Serializable {


    /**
     * 租赁模式
     */
    private Integer leaseMode;

    /**
     * Boxed Double, so it is null until set, and unboxing it in arithmetic throws
     * NullPointerException; the same holds for depositMoney, leasePrice, serviceCost and the
     * public Double fields further down.
     */
    private Double earnestMoney;

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    /**
     * Primitive int, unlike most numeric fields here, so it reads 0 when never set and cannot
     * express absence; the code gives no meaning to 0 or any other value.
     */
    private  int isInclude;

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
    }




    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Integer fields in this block are null when missing, so a caller comparing one to an int
     * must check for null first, or auto-unboxing throws NullPointerException.
     */
    private Integer addType;
    private Integer advanceDay;
    private String channel;
    private String channelName;

    private String contractSecurity;
    private Integer dateSetType;
    private String defaultDeposit;
    private Double depositMoney;
    private String email;
    /**
     * entryTime and the start, end and create time fields are kept as raw strings; no format is
     * parsed or checked here, so any date comparison must parse them first.
     */
    private String entryTime;
    private String helperId;
    private String helperName;
    private String hostingCreateTime;
    private String hostingEndTime;
    private String housingId;
    private String idCard;
    /**
     * idCardPicCount is stored on its own and is not derived from the size of idCardPic; setting
     * one does not update the other.
     */
    private Integer idCardPicCount;
    private Integer idType;
    private String leaseEndtime;
    //租金
    private Double leasePrice;
    private String leaseStarttime;
    /**
     * limitDay, limitMonth and limitYear are three independent values; nothing here combines them
     * or keeps them consistent with leaseStarttime and leaseEndtime.
     */
    private Integer limitDay;
    private Integer limitMonth;
    private Integer limitYear;
    private String lowPricingNoIn;
    private String otherPhone;
    /**
     * paymentMethod and paymentMethodStr are set independently, so changing the number does not
     * refresh the text; tenantsContractNature and its Str field pair up the same way.
     */
    private Integer paymentMethod;
    private String paymentMethodStr;
    private String phone;
    /**
     * A single nested PricingVO, null until set; its contents are not copied into leasePrice or
     * the public price fields below.
     */
    private PricingVO pricingInfo;
    private Integer pricingType;
    private String roomId;
    private String salesmanId;
    private String salesmanName;
    private String createrId;
    private String createrName;
    private Double serviceCost;
    private String serviceType;
    private String tenantNote;
    private Integer tenantsContractNature;
    private String tenantsContractNatureStr;
    private String tenantsEndHt;
    private String tenantsEndLt;
    private String tenantsEtc;
    /**
     * tenantsEtc is one string and tenantsEtcValue a list of strings; the two are stored side by
     * side with no conversion between them.
     */
    private List<String> tenantsEtcValue;
    private String tenantsId;
    private String tenantsName;
    private Integer tenantsNature;
    private String useType;
    private String useTypeName;
    /**
     * Each list field below is null until set, and its getter and setter pass the same list
     * reference through, so a caller editing a returned list changes this object's contents too.
     */
    private List<DicVO> dicList;
    private List<TenantsPictureVO> idCardPic;
    private List<TenantsIncreasingVO> incrInfos;
    private List<TenantsIrregularPayVO> irregularPayinfos;
    /**
     * otherCosts, otherDeposit and otherInfos share the element type TenantChildOption and differ
     * only by which field holds them.
     */
    private List<TenantChildOption> otherCosts;
    private List<TenantChildOption> otherDeposit;
    private List<TenantChildOption> otherInfos;
    private List<TenantsPictureVO> otherPic;
    /**
     * A plain list of strings; nothing in this class checks other fields against it.
     */
    private List<String> requireds;
    private List<TenantsCohabitVO> cohabits;


    /**
     * Both brokerage strings start as empty strings rather than null, so a fresh object yields an
     * empty string here; passing null to the setter still stores null.
     */
    private String housingBrokerage = "";
    private String tenantsBrokerage = "";
    /**
     * JSON text for a list of TenantServiceVo, parsed by getServiceVo when businessType is 1;
     * jointService fills the same role when businessType is 2.
     */
    private String wholeService;
    private String jointService;
    /**
     * 订单类型，1 时解析 wholeService，2 时解析 jointService
     */
    private int businessType;
    //紧急联系人信息和性别
    private String urgentName;
    private String urgentPhone;
    private String sex;

    /**
     * The fields from here down are public and have no accessors, so they are read and written
     * directly; the Double and list ones start null and the int ones start 0.
     */
    public Double lowprice;
    public Double joePriceLeast;
    public Double rentingPrice;
    public Double agencyFee;
    public Double pricingMoney;
    public Double tenantEnsureMoney;
    /**
     * A list of PickBean from the shared module_all package, null until assigned.
     */
    public List<PickBean> depositTypeList;
    public int hasDeposit;
    public int housingType;
    public int payMode;
    public String mailAddress;

    /**
     * Derives the list on each call and keeps the result in no field, so every call runs the parse
     * again and edits to the result are never written back to the JSON strings. For example,
     * businessType 1 routes to wholeService and 2 to jointService, while 0, the default on a fresh
     * object, returns null without reading either string.
     */
    public List<TenantServiceVo> getServiceVo() {
        if (getBusinessType() == 1){
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so the
            // parse target is List<TenantServiceVo> rather than a raw list.
            return GsonUtils.parseFromJson(getWholeService(), new TypeToken<List<TenantServiceVo>>() {
            }.getType());
        }else if(getBusinessType() == 2){
            return GsonUtils.parseFromJson(getJointService(), new TypeToken<List<TenantServiceVo>>() {
            }.getType());
        }
        // Reached for any businessType other than 1 or 2, so callers must handle null here, as
        // well as whatever the parser gives back for a null or malformed string.
        return null;
    }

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

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getHelperName() {
        return helperName;
    }

    public void setHelperName(String helperName) {
        this.helperName = helperName;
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

    public Integer getIdCardPicCount() {
        return idCardPicCount;
    }

    public void setIdCardPicCount(Integer idCardPicCount) {
        this.idCardPicCount = idCardPicCount;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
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

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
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

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public Double getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(Double serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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

    public String getTenantsContractNatureStr() {
        return tenantsContractNatureStr;
    }

    public void setTenantsContractNatureStr(String tenantsContractNatureStr) {
        this.tenantsContractNatureStr = tenantsContractNatureStr;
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

    public List<String> getTenantsEtcValue() {
        return tenantsEtcValue;
    }

    public void setTenantsEtcValue(List<String> tenantsEtcValue) {
        this.tenantsEtcValue = tenantsEtcValue;
    }

    private String tenantsImgUrl;

    public String getTenantsImgUrl() {
        return tenantsImgUrl;
    }

    public void setTenantsImgUrl(String tenantsImgUrl) {
        this.tenantsImgUrl = tenantsImgUrl;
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

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    public List<DicVO> getDicList() {
        return dicList;
    }

    public void setDicList(List<DicVO> dicList) {
        this.dicList = dicList;
    }

    public List<TenantsPictureVO> getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(List<TenantsPictureVO> idCardPic) {
        this.idCardPic = idCardPic;
    }

    public List<TenantsIncreasingVO> getIncrInfos() {
        return incrInfos;
    }

    public void setIncrInfos(List<TenantsIncreasingVO> incrInfos) {
        this.incrInfos = incrInfos;
    }

    public List<TenantsIrregularPayVO> getIrregularPayinfos() {
        return irregularPayinfos;
    }

    public void setIrregularPayinfos(List<TenantsIrregularPayVO> irregularPayinfos) {
        this.irregularPayinfos = irregularPayinfos;
    }

    public List<TenantChildOption> getOtherCosts() {
        return otherCosts;
    }

    public void setOtherCosts(List<TenantChildOption> otherCosts) {
        this.otherCosts = otherCosts;
    }

    public List<TenantChildOption> getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(List<TenantChildOption> otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public List<TenantChildOption> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<TenantChildOption> otherInfos) {
        this.otherInfos = otherInfos;
    }

    public List<TenantsPictureVO> getOtherPic() {
        return otherPic;
    }

    public void setOtherPic(List<TenantsPictureVO> otherPic) {
        this.otherPic = otherPic;
    }

    public List<String> getRequireds() {
        return requireds;
    }

    public void setRequireds(List<String> requireds) {
        this.requireds = requireds;
    }

    public List<TenantsCohabitVO> getCohabits() {
        return cohabits;
    }

    public void setCohabits(List<TenantsCohabitVO> cohabits) {
        this.cohabits = cohabits;
    }

    public String getHousingBrokerage() {
        return housingBrokerage;
    }

    public void setHousingBrokerage(String housingBrokerage) {
        this.housingBrokerage = housingBrokerage;
    }

    public String getTenantsBrokerage() {
        return tenantsBrokerage;
    }

    public void setTenantsBrokerage(String tenantsBrokerage) {
        this.tenantsBrokerage = tenantsBrokerage;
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

    /**
     * Primitive, so it returns 0 when never set, a value getServiceVo treats as neither of its two
     * cases.
     */
    public int getBusinessType() {
        return businessType;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * leaseMode is boxed, so this returns null when it was never set.
     */
    public Integer getLeaseMode() {
        return leaseMode;
    }

    public void setLeaseMode(Integer leaseMode) {
        this.leaseMode = leaseMode;
    }
}
