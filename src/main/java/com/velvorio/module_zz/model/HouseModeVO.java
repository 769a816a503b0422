/*
 * Serializable snapshot of the hosting terms for one house: business type, hosting times, contract
 * length, prices, deposits and fees, fitment details, vacancy and lock thresholds, and share
 * ratios. It only stores values. No field is derived from another, and no setter checks its
 * argument. Most amounts and ratios are Strings, most coded choices are Integer, and several
 * fields are plain Object, so each reader has to convert or type-check a value itself. Period
 * lengths are split into separate year, month and day fields that are never normalised against
 * each other.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes previously serialized instances unreadable. The Object fields
 * must also hold Serializable values, or Java serialization of the instance throws
 * NotSerializableException.
 */
public class HouseModeVO implements Serializable {
    private String id;                 // 主键id
    private String houseId;            // 房源id
    /**
     * Integer rather than int, so the field is null when no value was supplied. Unboxing it to
     * int, as in a switch or a comparison with a primitive, then throws NullPointerException. The
     * same holds for every Integer field below.
     */
    private Integer businessType;      // 托管类型; 0 试合租,1 合租,2 整租(数据字典)
    /**
     * Start and end are kept as raw Strings; the class neither parses them nor checks that the end
     * comes after the start.
     */
    private String hostingStartTime;   // 托管开始时间(预约时间1业主接单时间2)
    private String hostingEndTime;     // 托管结束时间(预约时间1业主接单时间2)
    /**
     * Contract length is split over three nullable parts that are stored as given, so 0 years, 14
     * months and 0 days stays as is rather than becoming 1 year and 2 months.
     */
    private Integer contractYear;      // 托管期年
    private Integer contractMonth;     // 托管期月
    private Integer contractDay;       // 托管期日
    /**
     * Both prices are text, and String comparison puts "1500" before "900", so parse them before
     * comparing.
     */
    private String joePrice;           // 战队毛毛价
    private String joeLowPrice;        // 战队最低价
    /**
     * Kept as a String; any arithmetic needs parsing first, and this class does no unit
     * conversion.
     */
    private String depositMoney;   // 押金 单位分
    /**
     * Declared as Object, so its runtime type is whatever value was set; check it with instanceof
     * before casting. The same applies to extendType, extendValue, isInclude, every fitment field
     * except fitmentStatus, dayManage, dayManageMode, quota, landlordPaymentMethod and
     * beforePostpone.
     */
    private Object defaultMoney;   // 逾期提前取回罚金
    /**
     * extendType and extendValue are stored independently, and nothing ties the value to its type,
     * so a reader must check both before using extendValue.
     */
    private Object extendType;         // 提前延长托管时间方式  0:月 1:天
    private Object extendValue;        // 提前延长托管时间值
    /**
     * The mini group (mode, month count and two amounts) is stored as separate fields, with no
     * consistency check between the mode and the amounts.
     */
    private Integer miniMode;      // 返还金额方式：0-一次性支付；1-每年支付 门店设置-合租模式
    private Integer miniMonth;        // 合租分摊月数
    private String miniMoney;       // 合同余额返还  门店设置-合租模式
    private String miniNdMoney;     // 合租年度退款金额  门店设置-合租模式
    /**
     * The ratio is kept as the given text and is neither parsed nor range-checked, so "0.1" and
     * "10" are both accepted unchanged.
     */
    private String serviceScale;       // 服务费占租金比例
    /**
     * serviceMode and manageMode are Integer codes; their setters accept any value, including ones
     * outside the noted codes, and null.
     */
    private Integer serviceMode;       // 返还金额方式：0-一次性支付；1-每月分摊
    private String manageScale;        // 提前进入托管时间比例
    private Integer manageMode;        // 托管模式:0-普通模式;1-保修托管模式
    private String preStoreManageScale;// 提前改签托管时间比例
    private String preStoreManage;     // 提前改签租户需支付托管费
    private Object isInclude;          // 是否包括在托管期内
    private Object fitmentVacancy;     // 装修空置时长
    private Object fitmentMoney;       // 装修总投入(元)
    private Object fitmentStages;      // 分阶段装修
    private Object fitmentScale;       // 装修期间托管费按比例
    private Object fitmentLastTime;    // 预计装修时长
    /**
     * The only fitment field typed as Integer; the other fitment fields are Object.
     */
    private Integer fitmentStatus;     // 装修状态
    private Object fitmentProgressName; // 装修进度说明
    /**
     * ensureDays, ensureMoney and ensureScale are independent, so a fixed amount and a ratio may
     * both be set at once, and this class does not choose between them.
     */
    private Integer ensureDays;        // 保证金缴纳时间
    private String ensureMoney;        // 保证金(固定金额)
    private String ensureScale;        // 保证金(托管占比)
    /**
     * vacancyType is not checked against vacancyValues or the year, month and day parts, so a type
     * of 0 may still carry non-null values.
     */
    private Integer vacancyType;       // 逾期免租类型 0-不可逾期，1-免租金额，2-免租时长
    private String vacancyTypeName;    // 逾期免租类型说明
    private Integer vacancyValues;     // 免租期
    private Integer vacancyYear;       // 年
    private Integer vacancyMonth;      // 月
    private Integer vacancyDay;        // 日
    /**
     * The sn and total parts follow the same layout as the contract and vacancy parts: three
     * nullable values with no carry between them and no check that total equals a sum of the
     * others.
     */
    private Integer snYear;            // 年
    private Integer snMonth;           // 月
    private Integer snDay;             // 日
    private Integer totalYear;         // 年
    private Integer totalMonth;        // 月
    private Integer totalDay;          // 日
    /**
     * The three lock amounts and the two counts are stored side by side, with no link enforced
     * between an amount and its count.
     */
    private String wmsLockMoney;       // 逾期位，最低租金超出多少锁定，单位元(餐费)
    private String nmsLockMoney;       // 逾期位，最低合同价超出多少锁定，单位元(餐费)
    private String lockMoney;          // 逾期位，超出多少锁定，单位元(餐费)
    private Integer nmsCnt;            // 最低合同价逾期位数
    private Integer wmsCnt;            // 最低租金逾期位数
    /**
     * Stored as text; no conversion of amount or period happens here.
     */
    private String insureMoney;        // 保险费 单位：分/周
    private String repairMoney;        // 报修金额（元）
    private Object dayManage;           // 预处理托管费/天系数（比例/金额）;
    private Object dayManageMode;      // 预处理托管费天系数方式 -1-减半;-2-取整月;-3-固定值
    private Object quota;              // 月能耗标准
    /**
     * The four share ratios are separate Strings with no check that they sum to any total; for
     * example "0.3", "0.3", "0.3" and "0.3" are all accepted together.
     */
    private String franchiseeScale;    // 加盟商比例（直接承租）
    private String agentScale;          // 获客经纪人占比
    private String plateScale;          // 平台占比
    private String ownerScale;          // 业主比例
    /**
     * An Integer code that setSettleType stores without checking it against the two values in its
     * note.
     */
    private Integer settleType;        // 业主信息确认结算周期时间,0-五号到五号,1-月末到月末
    /**
     * The payment method is an Object while its description is a String; the two are set
     * separately and can disagree.
     */
    private Object landlordPaymentMethod;      // 业主收款方式
    private String landlordPaymentMethodName;  // 业主收款方式说明
    /**
     * Stored as a String although it describes an amount of time; no unit or format is enforced.
     */
    private String befPostpTime;       // 租户提前见房最低时间(离约见时间)
    private Object beforePostpone;      // 提前延期费用 0-不收；1-收费
    /**
     * Another ratio kept as raw text, like serviceScale and the share ratios.
     */
    private String newMiniScale;       // 续合费用占比（租金）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    /**
     * Stores the argument as is, including null or codes not listed for businessType.
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getHostingStartTime() {
        return hostingStartTime;
    }

    public void setHostingStartTime(String hostingStartTime) {
        this.hostingStartTime = hostingStartTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public void setHostingEndTime(String hostingEndTime) {
        this.hostingEndTime = hostingEndTime;
    }

    /**
     * Returns null, not 0, when unset, so add the year, month and day parts only after null
     * checks.
     */
    public Integer getContractYear() {
        return contractYear;
    }

    public void setContractYear(Integer contractYear) {
        this.contractYear = contractYear;
    }

    public Integer getContractMonth() {
        return contractMonth;
    }

    public void setContractMonth(Integer contractMonth) {
        this.contractMonth = contractMonth;
    }

    public Integer getContractDay() {
        return contractDay;
    }

    public void setContractDay(Integer contractDay) {
        this.contractDay = contractDay;
    }

    public String getJoePrice() {
        return joePrice;
    }

    public void setJoePrice(String joePrice) {
        this.joePrice = joePrice;
    }

    public String getJoeLowPrice() {
        return joeLowPrice;
    }

    public void setJoeLowPrice(String joeLowPrice) {
        this.joeLowPrice = joeLowPrice;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public Object getDefaultMoney() {
        return defaultMoney;
    }

    public void setDefaultMoney(Object defaultMoney) {
        this.defaultMoney = defaultMoney;
    }

    public Object getExtendType() {
        return extendType;
    }

    public void setExtendType(Object extendType) {
        this.extendType = extendType;
    }

    public Object getExtendValue() {
        return extendValue;
    }

    public void setExtendValue(Object extendValue) {
        this.extendValue = extendValue;
    }

    public Integer getMiniMode() {
        return miniMode;
    }

    public void setMiniMode(Integer miniMode) {
        this.miniMode = miniMode;
    }

    public Integer getMiniMonth() {
        return miniMonth;
    }

    public void setMiniMonth(Integer miniMonth) {
        this.miniMonth = miniMonth;
    }

    public String getMiniMoney() {
        return miniMoney;
    }

    public void setMiniMoney(String miniMoney) {
        this.miniMoney = miniMoney;
    }

    public String getMiniNdMoney() {
        return miniNdMoney;
    }

    public void setMiniNdMoney(String miniNdMoney) {
        this.miniNdMoney = miniNdMoney;
    }

    public String getServiceScale() {
        return serviceScale;
    }

    public void setServiceScale(String serviceScale) {
        this.serviceScale = serviceScale;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getManageScale() {
        return manageScale;
    }

    public void setManageScale(String manageScale) {
        this.manageScale = manageScale;
    }

    public Integer getManageMode() {
        return manageMode;
    }

    public void setManageMode(Integer manageMode) {
        this.manageMode = manageMode;
    }

    public String getPreStoreManageScale() {
        return preStoreManageScale;
    }

    public void setPreStoreManageScale(String preStoreManageScale) {
        this.preStoreManageScale = preStoreManageScale;
    }

    public String getPreStoreManage() {
        return preStoreManage;
    }

    public void setPreStoreManage(String preStoreManage) {
        this.preStoreManage = preStoreManage;
    }

    public Object getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(Object isInclude) {
        this.isInclude = isInclude;
    }

    public Object getFitmentVacancy() {
        return fitmentVacancy;
    }

    public void setFitmentVacancy(Object fitmentVacancy) {
        this.fitmentVacancy = fitmentVacancy;
    }

    public Object getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(Object fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public Object getFitmentStages() {
        return fitmentStages;
    }

    public void setFitmentStages(Object fitmentStages) {
        this.fitmentStages = fitmentStages;
    }

    public Object getFitmentScale() {
        return fitmentScale;
    }

    public void setFitmentScale(Object fitmentScale) {
        this.fitmentScale = fitmentScale;
    }

    public Object getFitmentLastTime() {
        return fitmentLastTime;
    }

    public void setFitmentLastTime(Object fitmentLastTime) {
        this.fitmentLastTime = fitmentLastTime;
    }

    public Integer getFitmentStatus() {
        return fitmentStatus;
    }

    public void setFitmentStatus(Integer fitmentStatus) {
        this.fitmentStatus = fitmentStatus;
    }

    public Object getFitmentProgressName() {
        return fitmentProgressName;
    }

    public void setFitmentProgressName(Object fitmentProgressName) {
        this.fitmentProgressName = fitmentProgressName;
    }

    public Integer getEnsureDays() {
        return ensureDays;
    }

    public void setEnsureDays(Integer ensureDays) {
        this.ensureDays = ensureDays;
    }

    public String getEnsureMoney() {
        return ensureMoney;
    }

    public void setEnsureMoney(String ensureMoney) {
        this.ensureMoney = ensureMoney;
    }

    public String getEnsureScale() {
        return ensureScale;
    }

    public void setEnsureScale(String ensureScale) {
        this.ensureScale = ensureScale;
    }

    public Integer getVacancyType() {
        return vacancyType;
    }

    public void setVacancyType(Integer vacancyType) {
        this.vacancyType = vacancyType;
    }

    public String getVacancyTypeName() {
        return vacancyTypeName;
    }

    public void setVacancyTypeName(String vacancyTypeName) {
        this.vacancyTypeName = vacancyTypeName;
    }

    public Integer getVacancyValues() {
        return vacancyValues;
    }

    public void setVacancyValues(Integer vacancyValues) {
        this.vacancyValues = vacancyValues;
    }

    public Integer getVacancyYear() {
        return vacancyYear;
    }

    public void setVacancyYear(Integer vacancyYear) {
        this.vacancyYear = vacancyYear;
    }

    public Integer getVacancyMonth() {
        return vacancyMonth;
    }

    public void setVacancyMonth(Integer vacancyMonth) {
        this.vacancyMonth = vacancyMonth;
    }

    public Integer getVacancyDay() {
        return vacancyDay;
    }

    public void setVacancyDay(Integer vacancyDay) {
        this.vacancyDay = vacancyDay;
    }

    public Integer getSnYear() {
        return snYear;
    }

    public void setSnYear(Integer snYear) {
        this.snYear = snYear;
    }

    public Integer getSnMonth() {
        return snMonth;
    }

    public void setSnMonth(Integer snMonth) {
        this.snMonth = snMonth;
    }

    public Integer getSnDay() {
        return snDay;
    }

    public void setSnDay(Integer snDay) {
        this.snDay = snDay;
    }

    public Integer getTotalYear() {
        return totalYear;
    }

    public void setTotalYear(Integer totalYear) {
        this.totalYear = totalYear;
    }

    public Integer getTotalMonth() {
        return totalMonth;
    }

    public void setTotalMonth(Integer totalMonth) {
        this.totalMonth = totalMonth;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public String getWmsLockMoney() {
        return wmsLockMoney;
    }

    public void setWmsLockMoney(String wmsLockMoney) {
        this.wmsLockMoney = wmsLockMoney;
    }

    public String getNmsLockMoney() {
        return nmsLockMoney;
    }

    public void setNmsLockMoney(String nmsLockMoney) {
        this.nmsLockMoney = nmsLockMoney;
    }

    public String getLockMoney() {
        return lockMoney;
    }

    public void setLockMoney(String lockMoney) {
        this.lockMoney = lockMoney;
    }

    public Integer getNmsCnt() {
        return nmsCnt;
    }

    public void setNmsCnt(Integer nmsCnt) {
        this.nmsCnt = nmsCnt;
    }

    public Integer getWmsCnt() {
        return wmsCnt;
    }

    public void setWmsCnt(Integer wmsCnt) {
        this.wmsCnt = wmsCnt;
    }

    public String getInsureMoney() {
        return insureMoney;
    }

    public void setInsureMoney(String insureMoney) {
        this.insureMoney = insureMoney;
    }

    public String getRepairMoney() {
        return repairMoney;
    }

    public void setRepairMoney(String repairMoney) {
        this.repairMoney = repairMoney;
    }

    public Object getDayManage() {
        return dayManage;
    }

    public void setDayManage(Object dayManage) {
        this.dayManage = dayManage;
    }

    public Object getDayManageMode() {
        return dayManageMode;
    }

    public void setDayManageMode(Object dayManageMode) {
        this.dayManageMode = dayManageMode;
    }

    public Object getQuota() {
        return quota;
    }

    public void setQuota(Object quota) {
        this.quota = quota;
    }

    public String getFranchiseeScale() {
        return franchiseeScale;
    }

    public void setFranchiseeScale(String franchiseeScale) {
        this.franchiseeScale = franchiseeScale;
    }

    public String getAgentScale() {
        return agentScale;
    }

    public void setAgentScale(String agentScale) {
        this.agentScale = agentScale;
    }

    public String getPlateScale() {
        return plateScale;
    }

    public void setPlateScale(String plateScale) {
        this.plateScale = plateScale;
    }

    public String getOwnerScale() {
        return ownerScale;
    }

    public void setOwnerScale(String ownerScale) {
        this.ownerScale = ownerScale;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public Object getLandlordPaymentMethod() {
        return landlordPaymentMethod;
    }

    public void setLandlordPaymentMethod(Object landlordPaymentMethod) {
        this.landlordPaymentMethod = landlordPaymentMethod;
    }

    public String getLandlordPaymentMethodName() {
        return landlordPaymentMethodName;
    }

    public void setLandlordPaymentMethodName(String landlordPaymentMethodName) {
        this.landlordPaymentMethodName = landlordPaymentMethodName;
    }

    public String getBefPostpTime() {
        return befPostpTime;
    }

    public void setBefPostpTime(String befPostpTime) {
        this.befPostpTime = befPostpTime;
    }

    public Object getBeforePostpone() {
        return beforePostpone;
    }

    public void setBeforePostpone(Object beforePostpone) {
        this.beforePostpone = beforePostpone;
    }

    public String getNewMiniScale() {
        return newMiniScale;
    }

    public void setNewMiniScale(String newMiniScale) {
        this.newMiniScale = newMiniScale;
    }
}
