/*
 * Holds the data of one housing record as a mutable bean: location and layout, payee and bank
 * details, staff and partner references, contract and vacancy terms, fee rates and amounts, and
 * lists of pictures, fixed values and extra costs. Most fields are private behind getter and
 * setter pairs, but a group of fee, mode and pricing fields is public and is read and written
 * directly. Three converter methods turn the delivery list, the pay-out cost list and the
 * other-cost list into fresh LandlordSettings.ChildOption lists, returning an empty list when the
 * source list is null.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.AddHousingPictureVO;
import com.velvorio.module_zz.model.LandlordAddValuesVO;
import com.velvorio.module_zz.model.LandlordDevliverVO;
import com.velvorio.module_zz.model.LandlordPayOtherCostVO;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.module_zz.model.PaylandlordOtherCostVO;
import com.velvorio.module_zz.model.RequiredVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor and does not implement Serializable; every field
 * starts at its Java default, so int fields read 0, double fields 0.0, and every String, boxed and
 * List field null until a setter or direct assignment fills it.
 */
public class AgentDetailVO {
    
    /**
     * Holds 1L; getSerialVersionUID at the end of the class returns the literal 1L instead of
     * reading this field, so the two must be changed together.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String identifier of the record, null until set; the three option-list converters copy each
     * item's own id, not this one.
     */
    private String id;

    /**
     * 房屋属性
     */
    private String property;
    /**
     * 小区名称
     */
    private String apartmentName;
    /**
     * 楼层
     */
    private String floor;
    /**
     * 是否有电梯
     */
    private String isElevator;
    /**
     * 解释权
     */
    private String rule;
    /**
     * 空置类型(0无空置1HaveValues有空置金SFCZ)
     */
    private int vacancyType;
    /**
     * 空置期时长(年)
     */
    private int vacancyYear;
    /**
     * 空置期时长(月)
     */
    private int vacancyMonth;
    /**
     * 空置期时长(日)
     */
    private int vacancyDay;
    /**
     * 空置期押金倍数(NumberOfTimes)
     */
    private int vacancyValues;
    /**
     * 房源简介
     */
    private String houseNote;
    /**
     * 是否提前续约
     * */
    private int beforePostpone;
    /**
     * 提前续约期限
     * */
    private int befPostpTime;

    /**
     * 固定值
     */
    private List<RequiredVO> fixed;

    /**
     * 身份证图片
     */
    private List<AddHousingPictureVO> idcardImg;

    /**
     * 商圈ID
     */
    private String tradeAreaId;
    /**
     * 光亮类型(1朝阳2接近0采光不佳sy0JGBJ)
     */
    private String bright;

    /**
     * 套内空间朝向(orientation)
     */
    private String insideSpace;
    /**
     * 客厅数(LivingRoom)
     */
    private int livingroom;
    /**
     * 卫生间(bathroom)
     */
    private int bathroom;
    /**
     * 厨房(Kitchen)
     */
    private int kitchen;
    /**
     * 卧室(bedroom)
     */
    private int bedroom;
    /**
     * 房源类型Type
     */
    private String housingTypeId;
    
    /**
     * 渠道数据字典ID(ChannelDicId)
     */
    private String channelDicId;
    
    /**
     * 渠道数据字典IDName
     */
    private String channelDicName;
    
    /**
     * 城市ID(cityId)
     */
    private String cityId;
    
    /**
     * 门店ID(storeId)
     */
    private String storeId;
    
    /**
     * 部门ID(groupId)
     */
    private String groupId;
    
    /**
     * 部门Name(groupName)
     */
    private String groupName;
    
    /**
     * 房源编号(housingCode)
     */
    private String houseCode;
    
    /**
     * 前缀(Prefix)
     */
    private String prefix;
    
    /**
     * 新编号(CodeNum)
     */
    private String codeNum;
    
    /**
     * 收款人名字(housingName)
     */
    private String housingName;
    
    /**
     * 身份证类型(cardType)
     */
    private int cardType;
    
    /**
     * 身份证号(housingCard)
     */
    private String housingCard;
    
    /**
     * 收款人电话(housingPhone)
     */
    private String housingPhone;
    
    /**
     * 房东收款账户名(transferAccounts)
     */
    private String transferAccounts;
    
    /**
     * 收款账号(accountNumber)
     */
    private String accountNumber;
    
    /**
     * 收款银行(transferBank)
     */
    private String transferBank;
    
    /**
     * 业务员ID(salesmanId)
     */
    private String salesmanId;
    
    /**
     * 业务员名称(salesmanName)
     */
    private String salesmanName;
    
    /**
     * 属性地址(propertyAdrr)
     */
    private String propertyAdrr;
    
    /**
     * 小区名称(propertyAdrrName)
     */
    private String propertyAdrrName;
    
    /**
     * 物业名称(detailAddress)
     */
    private String detailAddress;

    /**
     * 产证地址(realestateAlias)
     */
    private String realestateAlias;
    
    /**
     * 房屋面积(houseAreaName)
     */
    private String houseAreaName;
    
    /**
     * 住宅面积/平方(House)
     */
    private String houseArea;
    
    /**
     * 同行ID(helperId)
     */
    private String helperId;
    
    /**
     * 同行名称(helperName)
     */
    private String helperName;
    
    /**
     * 协作人名称(partnerName)
     */
    private String partnerName;
    
    /**
     * 楼栋号(building)
     */
    private String building;
    /**
     * 建筑面积SFCZ
     * */
    private String buildingSpace;
    /**
     * 单元 (unitName)
     */
    private String unitName;
    /**
     * 门牌号(doorNumber)
     */
    private String doorNumber;
    /**
     * 押几(0付2五)
     */
    private int deposit;
    /**
     * 创建时间(createTime)
     */
    private String createTime;

    /**
     * 物管介绍费率
     * */
    public String manage;
    /**
     * 物管介绍费纠纷时点（1：付款，2：上户）
     * */
    public String manageMode;
    /**
     * 物管介绍费支付
     * */
    public String managePay;
    /**
     * 物管介绍费支付时点
     * */
    public String managePoint;
    /**
     * 服务费率
     * */
    public String service;
    /**
     * 服务费纠纷时点（1：付款，2：上户）
     * */
    public String serviceMode;
    /**
     * 服务费支付
     * */
    public String servicePay;
    /**
     * 服务费支付时点
     * */
    public String servicePoint;

    /**
     * 创建人id
     */

    private String createrId;
    
    /**
     * 创建人name
     */

    private String createrName;

    /**
     * 出租方式
     *
     */
    public int type;

    /**
     * Public primitive with no accessor in this class, read and assigned directly; it reads 0
     * until something assigns it.
     */
    public int payMode;
    
    /**
     * 委托起始时间
     *
     */
    private String hostingCreateTime;
    /**
     * 委托结束时间
     *
     */
    private String hostingEndTime;
    /**
     * 是否有拓展时间（0无1年2月3日）
     *
     */
    private int extendType;
    /**
     * 拓展值
     *
     */
    private String extendValue;
    
    /**
     * 价格
     *
     */
    private double joePrice;
    /**
     * Public field beside the private joePrice, which goes through getJoePrice and setJoePrice;
     * this one has no accessor and starts at 0.0, so an unset value cannot be told apart from a
     * real zero.
     */
    public double joePriceLeast;
    /**
     * 意向金,滞纳金(deposityMoney)
     *
     */
    private double depositMoney;
    /**
     * 有无物业费.1无,2有
     *
     */
    private int isPropertyFee;


    /**
     * 房产证图片
     *
     */
    private List<AddHousingPictureVO> propertyImg;


    /**
     * 合约性质.1新,2续,3转租
     *
     */
    private int contractNature;
    /**
     * 月付日数
     *
     */
    private int contractDay;
    /**
     * 月付月数
     *
     */
    private int contractMonth;
    /**
     * 月付年数
     *
     */
    private int contractYear;
    /**
     * 支付方式
     *
     */
    private int paymentMethod;
    /**
     * 物业费
     *
     */
    private double propertyFee;
    /**
     * 图片地址
     *
     */
    private String picUrl;
    /**
     * Private, with getPartnerId and setPartnerId below; nothing in this class ties it to
     * partnerName, so the caller sets each one on its own.
     */
    private String partnerId;

    /**
     * Public string with no accessor, read and written directly; null until assigned, unlike the
     * primitive fields around it.
     */
    public String dayManageMode;
    /**
     * Same handling as dayManageMode: public, no getter or setter, and null until a caller assigns
     * it.
     */
    public String dayManage;


    /**
     * 租客成交价
     */
    public Double contentCanalFee;
    /**
     * 保险费（每月）
     */
    public Double insureMoney;
    /**
     * 美团渠道服务费月付
     */
    public Double nqFee;
    /**
     * 美团小额垫资费标准率
     */
    public String miniMoney;
    /**
     * 美团小额垫资费时点模式
     */
    public int miniMonth;//"1,2,3,4,5,6,7，表示每月的天数
    /**
     * As a primitive it reads 0 when never assigned, which matches none of the codes 1, 2 or 3
     * listed beside it.
     */
    public int miniMode;//1代表交押金   2代表交首月租 3代表交租金
    /**
     * Public list that no code in this class creates, so it is null until assigned and callers
     * must check before iterating.
     */
    public List<QtgMiniDetail> miniList;


    /**
     * 是否到达日期后推迟空置
     * */
    private int addAppoint;
    /**
     * 是否自定义空置期
     * */
    private String addValues;
    /**
     * 自定义空置期VO
     * */
    private List<LandlordAddValuesVO> addVO;



    /**
     * 其他付款金额（付款）
     * */
    private List<PaylandlordOtherCostVO> payOtherCost;

    /**
     * 其它费用（收款）
     * */
    private List<LandlordPayOtherCostVO> otherPayCost;
    /**
     * 交付清单（收款）
     * */
    private List<LandlordDevliverVO> devliver;



    /**
     * Boxed Integer rather than int, so null means no value was set; getIsMortgage returns that
     * null as is, and unboxing it into an int would throw NullPointerException.
     */
    private Integer isMortgage;
    /**
     * Boxed like isMortgage: null until set and passed through unchanged by getIsCertificate.
     */
    private Integer isCertificate;
    /**
     * Boxed Integer; getHeatingMode returns null when no mode was set, which is distinct from an
     * explicit 0.
     */
    private Integer heatingMode;
    /**
     * 银行账户
     * */
    private String bankDeposit;
    /**
     * Boxed Double, so an unset quota stays null instead of 0.0 and getQuota passes that null to
     * the caller.
     */
    private Double quota;
    /**
     * 装修申请扣款比例（%）
     * */
    private Double fitmentScale;
    /**
     * Boxed Double with a plain getter and setter and no derivation in this class; null until
     * setFitmentMoney is called.
     */
    private Double fitmentMoney;
    /**
     * 维修金
     * */
    private Double repairMoney;
    /**
     * 管理套锁（每月/元）
     * */
    private Double lockMoney;
    /**
     * Operator name and phone are plain private strings, each with its own getter and setter, null
     * until set.
     */
    private String operatorName;
    /**
     * Stored as text, so any formatting or leading zeros of the number are kept exactly as set.
     */
    private String operatorPhone;
    /**
     * 1标识是，2标识已解约
     * */
    private int isSync;

    /**
     * 美团小额垫资期限年
     * */
    private Integer snYear;
    /**
     * 美团小额垫资期限月
     * */
    private Integer snMonth;
    /**
     * 美团小额垫资期限日
     * */
    private Integer snDay;
    /**
     * 美团小额垫资额度秒配
     */
    private Double miniNdMoney;
    /**
     * 美团渠道服务费垫资次数
     */
    private Integer nmsCnt;
    /**
     * 美团渠道装修上户费次数
     */
    private Integer wmsCnt;

    /**
     * 美团小额垫资费月付 进步方式 1代表交押金 2代表交首月租 3代表交租金
     * */
    public Integer settleType;

    //管理费率
    private String newManageScale;
    /**
     * Boxed Double beside the string rate newManageScale; the rate is kept as text and the amount
     * as a number, and this class converts neither into the other.
     */
    private Double newManageMoney;
    //迷你家收益率
    private String newMiniScale;
    //垫资押金
    private Double newPrepaidMoney;

    /**
     * Accessor for a field that is also public, so reads through this method and direct reads of
     * servicePay see the same value.
     */
    public String getServicePay() {
        return servicePay;
    }

    /**
     * Writes the same public field that callers may also assign directly; no validation or
     * conversion is applied.
     */
    public void setServicePay(String servicePay) {
        this.servicePay = servicePay;
    }

    /**
     * Like getServicePay: a pass-through to a public field, returning null if it was never set.
     */
    public String getServicePoint() {
        return servicePoint;
    }

    public void setServicePoint(String servicePoint) {
        this.servicePoint = servicePoint;
    }

    /**
     * managePay and managePoint have accessors despite being public, unlike manage, manageMode,
     * service and serviceMode, which are reached only directly.
     */
    public String getManagePay() {
        return managePay;
    }

    public void setManagePay(String managePay) {
        this.managePay = managePay;
    }

    public String getManagePoint() {
        return managePoint;
    }

    public void setManagePoint(String managePoint) {
        this.managePoint = managePoint;
    }

    /**
     * Primitive int, so an unset deposit reads 0; it cannot signal absence the way the boxed
     * fields do.
     */
    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through the result
     * alter this record; null if never set.
     */
    public List<RequiredVO> getFixed() {
        return fixed;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show through
     * getFixed.
     */
    public void setFixed(List<RequiredVO> fixed) {
        this.fixed = fixed;
    }

    /**
     * Returns the boxed year as stored; null here means no year value was set, and callers doing
     * arithmetic must check it first.
     */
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

    /**
     * Boxed Double returned as stored; null when unset rather than 0.0.
     */
    public Double getMiniNdMoney() {
        return miniNdMoney;
    }

    public void setMiniNdMoney(Double miniNdMoney) {
        this.miniNdMoney = miniNdMoney;
    }

    /**
     * Boxed count; null until set, so a caller adding counts must treat null separately from 0.
     */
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

    public Double getFitmentMoney() {
        return fitmentMoney;
    }

    public void setFitmentMoney(Double fitmentMoney) {
        this.fitmentMoney = fitmentMoney;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    /**
     * Primitive int that reads 0 when never set, outside the codes 1 and 2 in the field's comment.
     */
    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * Boxed Double returned as stored, null when no amount was set.
     */
    public Double getLockMoney() {
        return lockMoney;
    }

    public void setLockMoney(Double lockMoney) {
        this.lockMoney = lockMoney;
    }

    public Double getRepairMoney() {
        return repairMoney;
    }

    public void setRepairMoney(Double repairMoney) {
        this.repairMoney = repairMoney;
    }

    /**
     * The scale is a boxed Double, null when unset; this class does not apply it to any amount.
     */
    public Double getFitmentScale() {
        return fitmentScale;
    }

    public void setFitmentScale(Double fitmentScale) {
        this.fitmentScale = fitmentScale;
    }

    public Double getQuota() {
        return quota;
    }

    public void setQuota(Double quota) {
        this.quota = quota;
    }

    /**
     * Plain string pass-through; no check links it to accountNumber or transferBank.
     */
    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public Integer getHeatingMode() {
        return heatingMode;
    }

    public void setHeatingMode(Integer heatingMode) {
        this.heatingMode = heatingMode;
    }

    public Integer getIsCertificate() {
        return isCertificate;
    }

    public void setIsCertificate(Integer isCertificate) {
        this.isCertificate = isCertificate;
    }

    public Integer getIsMortgage() {
        return isMortgage;
    }

    public void setIsMortgage(Integer isMortgage) {
        this.isMortgage = isMortgage;
    }

    /**
     * These five strings are declared in the middle of the accessors rather than with the other
     * fields; each has a plain getter and setter directly below.
     */
    private String mailAddress;
    private String contactsName;
    private String contactsPhone;
    private String purpose;
    private String certificateNo;

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * isElevator is kept as a String, not a boolean or int, so callers compare text values when
     * reading it.
     */
    public String getIsElevator() {
        return isElevator;
    }

    public void setIsElevator(String isElevator) {
        this.isElevator = isElevator;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    /**
     * Builds a new ChildOption list from devliver, one option per item in the same order. Each
     * option gets the item's optValue, id, image, pictureUrl (as imgUrl), dicId, dicName, type and
     * agentDeliver; payType is left unset. A null devliver yields an empty list, never null, and
     * the returned list and its option objects are new, so adding to or removing from the list
     * leaves devliver untouched.
     */
    public List<LandlordSettings.ChildOption> getDevliverOptionList() {
        List<LandlordSettings.ChildOption> result = new ArrayList<>();
        // Return the empty list rather than null so callers can iterate without a null check.
        if(devliver == null) {
            return result;
        }
        for(LandlordDevliverVO temp : devliver) {
            LandlordSettings.ChildOption child = new LandlordSettings.ChildOption();
            child.setOptValue(temp.getOptValue());
            child.setId(temp.getId());
            child.setImage(temp.getImage());
            // The item's pictureUrl goes into imgUrl, while image is copied separately on the line
            // above.
            child.setImgUrl(temp.getPictureUrl());
            child.setDicId(temp.getDicId());
            child.setDicName(temp.getDicName());
            child.setType(temp.getType());
            child.setAgentDeliver(temp.getAgentDeliver());
            result.add(child);
        }
        return result;
    }

    /**
     * Maps payOtherCost into new ChildOption objects in list order, copying id, dicId and dicName,
     * turning the cost amount into text and lowering the cost method by one. Image, type and
     * agentDeliver are not set. An empty list comes back when payOtherCost is null.
     */
    public List<LandlordSettings.ChildOption> getPayOptionList() {
        List<LandlordSettings.ChildOption> result = new ArrayList<>();
        if(payOtherCost == null) {
            return result;
        }
        for(PaylandlordOtherCostVO temp : payOtherCost) {
            LandlordSettings.ChildOption child = new LandlordSettings.ChildOption();
            // Concatenation with an empty string turns the amount into its Java string form; if
            // getCostMoney returned a null object, the text would be the four letters null.
            child.setOptValue(temp.getCostMoney()+"");
            child.setId(temp.getId());
            child.setDicId(temp.getDicId());
            child.setDicName(temp.getDicName());
            // Subtracts one: a cost method of 1 gives payType 0 and 2 gives 1, so any change to
            // the method numbering must be matched here and in getCostOptionList.
            child.setPayType(temp.getCostMethod() - 1);
            result.add(child);
        }
        return result;
    }

    /**
     * Same mapping as getPayOptionList, but reading otherPayCost, whose items are
     * LandlordPayOtherCostVO; it also returns an empty list when that list is null.
     */
    public List<LandlordSettings.ChildOption> getCostOptionList() {
        List<LandlordSettings.ChildOption> result = new ArrayList<>();
        if(otherPayCost == null) {
            return result;
        }
        for(LandlordPayOtherCostVO temp : otherPayCost) {
            LandlordSettings.ChildOption child = new LandlordSettings.ChildOption();
            child.setOptValue(temp.getCostMoney()+"");
            child.setId(temp.getId());
            child.setDicId(temp.getDicId());
            child.setDicName(temp.getDicName());
            // Same minus-one shift as in getPayOptionList, so costMethod 2 again becomes payType
            // 1.
            child.setPayType(temp.getCostMethod() - 1);
            result.add(child);
        }
        return result;
    }

    /**
     * @return the propertyFee
     */
    public double getPropertyFee() {
        // Primitive double, so 0.0 is returned both for a zero fee and for a fee never set.
        return propertyFee;
    }
    
    /**
     * @param propertyFee the propertyFee to set
     */
    public void setPropertyFee(double propertyFee) {
        this.propertyFee = propertyFee;
    }
    
    /**
     * @return the isPropertyFee
     */
    public int getIsPropertyFee() {
        // Returns 0 when never set, which is neither of the codes 1 and 2 named in the field's
        // comment.
        return isPropertyFee;
    }
    
    /**
     * @param isPropertyFee the isPropertyFee to set
     */
    public void setIsPropertyFee(int isPropertyFee) {
        this.isPropertyFee = isPropertyFee;
    }
    
    /**
     * @return the extendType
     */
    public int getExtendType() {
        // An unset extendType reads 0, the first code in its comment; extendValue is a separate
        // string that this class never parses.
        return extendType;
    }
    
    /**
     * @param extendType the extendType to set
     */
    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }
    
    /**
     * @return the extendValue
     */
    public String getExtendValue() {
        return extendValue;
    }
    
    /**
     * @param extendValue the extendValue to set
     */
    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Returns the live picture list, or null if none was set; no empty default is substituted
     * here, unlike the option-list converters.
     */
    public List<AddHousingPictureVO> getIdcardImg() {
        return idcardImg;
    }
    
    public void setIdcardImg(List<AddHousingPictureVO> idcardImg) {
        this.idcardImg = idcardImg;
    }
    
    /**
     * createTime is held as a string and returned without parsing.
     */
    public String getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public String getPropertyAdrr() {
        return propertyAdrr;
    }
    
    public void setPropertyAdrr(String propertyAdrr) {
        this.propertyAdrr = propertyAdrr;
    }
    
    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }
    
    public void setPropertyAdrrName(String propertyAdrrName) {
        this.propertyAdrrName = propertyAdrrName;
    }
    
    public String getRealestateAlias() {
        return realestateAlias;
    }
    
    public void setRealestateAlias(String realestateAlias) {
        this.realestateAlias = realestateAlias;
    }
    
    public String getDetailAddress() {
        return detailAddress;
    }
    
    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
    
    public String getHouseAreaName() {
        return houseAreaName;
    }
    
    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
    }
    
    public String getHouseArea() {
        return houseArea;
    }
    
    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }
    
    public String getBuilding() {
        return building;
    }
    
    public void setBuilding(String building) {
        this.building = building;
    }
    
    public String getUnitName() {
        return unitName;
    }
    
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    
    public String getDoorNumber() {
        return doorNumber;
    }
    
    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }
    
    public String getBuildingSpace() {
        return buildingSpace;
    }
    
    public void setBuildingSpace(String buildingSpace) {
        this.buildingSpace = buildingSpace;
    }
    
    public String getInsideSpace() {
        return insideSpace;
    }
    
    public void setInsideSpace(String insideSpace) {
        this.insideSpace = insideSpace;
    }
    
    /**
     * Room counts are primitive ints, so each reads 0 until set.
     */
    public int getLivingroom() {
        return livingroom;
    }
    
    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }
    
    public int getBathroom() {
        return bathroom;
    }
    
    public void setBathroom(int bathroom) {
        this.bathroom = bathroom;
    }
    
    public int getKitchen() {
        return kitchen;
    }
    
    public void setKitchen(int kitchen) {
        this.kitchen = kitchen;
    }
    
    public int getBedroom() {
        return bedroom;
    }
    
    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }
    
    public String getHousingTypeId() {
        return housingTypeId;
    }
    
    public void setHousingTypeId(String housingTypeId) {
        this.housingTypeId = housingTypeId;
    }
    
    /**
     * Channel id and name are independent strings; setting one leaves the other unchanged.
     */
    public String getChannelDicId() {
        return channelDicId;
    }
    
    public void setChannelDicId(String channelDicId) {
        this.channelDicId = channelDicId;
    }
    
    public String getChannelDicName() {
        return channelDicName;
    }
    
    public void setChannelDicName(String channelDicName) {
        this.channelDicName = channelDicName;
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
    
    public String getGroupName() {
        return groupName;
    }
    
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public String getHouseCode() {
        return houseCode;
    }
    
    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }
    
    public String getPrefix() {
        return prefix;
    }
    
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    
    public String getCodeNum() {
        return codeNum;
    }
    
    public void setCodeNum(String codeNum) {
        this.codeNum = codeNum;
    }
    
    public String getHousingName() {
        return housingName;
    }
    
    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }
    
    /**
     * cardType is a primitive int, so an unset card type reads 0.
     */
    public int getCardType() {
        return cardType;
    }
    
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
    
    public String getHousingCard() {
        return housingCard;
    }
    
    public void setHousingCard(String housingCard) {
        this.housingCard = housingCard;
    }
    
    public String getHousingPhone() {
        return housingPhone;
    }
    
    public void setHousingPhone(String housingPhone) {
        this.housingPhone = housingPhone;
    }
    
    public String getTransferAccounts() {
        return transferAccounts;
    }
    
    public void setTransferAccounts(String transferAccounts) {
        this.transferAccounts = transferAccounts;
    }
    
    /**
     * The account number is kept as text, so leading zeros and spacing survive exactly as set.
     */
    public String getAccountNumber() {
        return accountNumber;
    }
    
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
    
    public String getTransferBank() {
        return transferBank;
    }
    
    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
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
    
    public String getHelperName() {
        return helperName;
    }
    
    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }
    
    public String getPartnerName() {
        return partnerName;
    }
    
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
    
    public String getHelperId() {
        return helperId;
    }
    
    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }
    
    public String getCreaterId() {
        return createrId;
    }
    
    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }
    
    /**
     * Returns the stored property picture list as is, null if never set.
     */
    public List<AddHousingPictureVO> getPropertyImg() {
        return propertyImg;
    }
    
    public void setPropertyImg(List<AddHousingPictureVO> propertyImg) {
        this.propertyImg = propertyImg;
    }
    
    public String getPartnerId() {
        return partnerId;
    }
    
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
    
    /**
     * Both hosting times are kept as strings; this class neither parses nor compares them.
     */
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
    
    /**
     * Contract year, month and day are separate primitive ints, each 0 until set; nothing here
     * combines them into one length.
     */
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
    
    /**
     * Returns the private joePrice; the public joePriceLeast beside it has no getter and is read
     * directly.
     */
    public double getJoePrice() {
        return joePrice;
    }
    
    public void setJoePrice(double joePrice) {
        this.joePrice = joePrice;
    }
    
    /**
     * depositMoney is a primitive double that reads 0.0 when never set.
     */
    public double getDepositMoney() {
        return depositMoney;
    }
    
    public void setDepositMoney(double depositMoney) {
        this.depositMoney = depositMoney;
    }
    
    /**
     * Returns 0 when never set, which is none of the codes 1, 2 or 3 in the field's comment.
     */
    public int getContractNature() {
        return contractNature;
    }
    
    public void setContractNature(int contractNature) {
        this.contractNature = contractNature;
    }
    
    public int getPaymentMethod() {
        return paymentMethod;
    }
    
    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    
    public String getPicUrl() {
        return picUrl;
    }
    
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    
    /**
     * addAppoint is a primitive int and reads 0 until set.
     */
    public int getAddAppoint() {
        return addAppoint;
    }
    
    public void setAddAppoint(int addAppoint) {
        this.addAppoint = addAppoint;
    }
    
    public String getAddValues() {
        return addValues;
    }
    
    public void setAddValues(String addValues) {
        this.addValues = addValues;
    }
    
    /**
     * Returns the stored list, null until setAddVO is called.
     */
    public List<LandlordAddValuesVO> getAddVO() {
        return addVO;
    }
    
    public void setAddVO(List<LandlordAddValuesVO> addVO) {
        this.addVO = addVO;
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
    
    /**
     * Returns 0 when never set, which matches the no-vacancy code 0 in the field's comment.
     */
    public int getVacancyType() {
        return vacancyType;
    }
    
    public void setVacancyType(int vacancyType) {
        this.vacancyType = vacancyType;
    }
    
    /**
     * The vacancy length is split into year, month and day ints, each 0 until set and never
     * combined in this class.
     */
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
    
    public int getVacancyValues() {
        return vacancyValues;
    }
    
    public void setVacancyValues(int vacancyValues) {
        this.vacancyValues = vacancyValues;
    }
    
    public String getHouseNote() {
        return houseNote;
    }
    
    public void setHouseNote(String houseNote) {
        this.houseNote = houseNote;
    }
    
    public String getTradeAreaId() {
        return tradeAreaId;
    }
    
    public void setTradeAreaId(String tradeAreaId) {
        this.tradeAreaId = tradeAreaId;
    }
    
    public String getBright() {
        return bright;
    }
    
    public void setBright(String bright) {
        this.bright = bright;
    }
    
    /**
     * Raw list behind getPayOptionList; changes made to it through this reference show up in the
     * next converter call, since the converter reads the field each time.
     */
    public List<PaylandlordOtherCostVO> getPayOtherCost() {
        return payOtherCost;
    }
    
    public void setPayOtherCost(List<PaylandlordOtherCostVO> payOtherCost) {
        this.payOtherCost = payOtherCost;
    }
    
    /**
     * Raw list read by getCostOptionList on each call; null here makes that method return an empty
     * list.
     */
    public List<LandlordPayOtherCostVO> getOtherPayCost() {
        return otherPayCost;
    }
    
    public void setOtherPayCost(List<LandlordPayOtherCostVO> otherPayCost) {
        this.otherPayCost = otherPayCost;
    }
    
    /**
     * Raw list read by getDevliverOptionList on each call; setting it to null makes that method
     * return an empty list.
     */
    public List<LandlordDevliverVO> getDevliver() {
        return devliver;
    }
    
    public void setDevliver(List<LandlordDevliverVO> devliver) {
        this.devliver = devliver;
    }
    
    public String getCreaterName() {
        return createrName;
    }
    
    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    /**
     * Boxed Double passed through unchanged, null when no amount was set.
     */
    public Double getNewManageMoney() {
        return newManageMoney;
    }

    public void setNewManageMoney(Double newManageMoney) {
        this.newManageMoney = newManageMoney;
    }

    public String getNewManageScale() {
        return newManageScale;
    }

    public void setNewManageScale(String newManageScale) {
        this.newManageScale = newManageScale;
    }

    public String getNewMiniScale() {
        return newMiniScale;
    }

    public void setNewMiniScale(String newMiniScale) {
        this.newMiniScale = newMiniScale;
    }

    /**
     * Returns null rather than 0.0 when no prepaid amount was set.
     */
    public Double getNewPrepaidMoney() {
        return newPrepaidMoney;
    }

    public void setNewPrepaidMoney(Double newPrepaidMoney) {
        this.newPrepaidMoney = newPrepaidMoney;
    }

    /**
     * Static method that ignores the private serialVersionUID field and always yields 1L; a change
     * to that field would not be seen here.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

}
