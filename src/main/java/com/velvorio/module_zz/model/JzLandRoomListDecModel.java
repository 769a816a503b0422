/*
 * Holds one response made of a status code, a message, a count and a single DataDTO record about a
 * rented room, its tenant, its lease terms, its media and its staff contacts. The members are
 * plain fields, each read and written through a getter and setter that store or return the value
 * as given, with no checks, conversions or derived values. A caller therefore sees whatever was
 * last set or filled in when the object was built. Both classes implement Serializable, so a
 * wrapper passes through Java serialization together with its nested record. Several facts appear
 * twice, as a code and as text or as a list and a count, and nothing here keeps those pairs in
 * step.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * code and count are held as String, not numbers, so a caller comparing them works on text: "200"
 * equals only the string "200", and the int 200 matches only after parsing.
 */
public class JzLandRoomListDecModel implements Serializable {

    private String code;
    private String message;
    /**
     * Null until set, so callers of getData() must check for null before reading any field of the
     * record.
     */
    private DataDTO data;

    /**
     * Kept as text; turning it into a number with Integer.parseInt fails with
     * NumberFormatException when it is null, empty or non-numeric.
     */
    private String count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance, and it
     * implements Serializable because serializing the wrapper also serializes its data field.
     * There is no serialVersionUID, so Java computes one from the class shape; adding or removing
     * a field changes that value, and bytes written before the change then fail to deserialize.
     */
    public static class DataDTO implements Serializable{
        /**
         * A freshly built record reports true until setShowDing changes it. Being a boxed Boolean,
         * it can also be set to null, and then a test such as if (getShowDing()) throws
         * NullPointerException on unboxing. The accessors drop the "is" prefix, so the bean
         * property is named showDing.
         */
        private Boolean isShowDing=true;


        /**
         * 获客渠道
         */

        private String channelName;

        /**
         * This field and the other Integer fields stay null until set, so assigning one to an int,
         * as in int n = getBedroom(), throws NullPointerException when the value is absent. Only
         * isSelf and isLimit are int; they read 0 instead.
         */
        private Integer abroadLockType;             //异地锁类型
        private Integer addType;                    //添加方式:1.添加权益; 2.体验添加
        private Integer advanceDay;                 //预支天数
        /**
         * Stored apart from advanceDay; setting either one leaves the other unchanged.
         */
        private String advanceDayStr;                 //预支天数
        private Integer afterAuditStatus;           //审核状态
        private Integer airConditioner;             //空调数量
        private Integer balcony;                    //阳台数量
        private Integer bathroom;                   //卫生间数量
        private Integer bedroom;                    //卧室数量
        private Integer beforeAuditStatus;          //审核前状态
        /**
         * Independent of the brights list; neither setter updates the other. Splitting this text
         * with String.split(",") turns "1,2," into two ids, ["1","2"], because split drops
         * trailing empty strings.
         */
        private String bright;                      //亮点标签id,多个直接用","隔开
        /**
         * The setters of this and the other list fields store the reference passed in, and the
         * getters return that same list, so changes made through either reference show up in the
         * record. A list that was never set stays null rather than empty.
         */
        private List<TenantsOtherDetailsVO> otherDeposit;   //其他押金信息列表
        private List<TenantsIncreasingVO> incrInfos;         //多类价格列表
        private List<TenantsOtherDetailsVO> otherCosts;      //其他费用信息列表
        private List<TenantsOtherDetailsVO> otherInfos;      //其他信息列表
        /**
         * roomPicCount is stored separately and is not computed from this list's size, so the two
         * can disagree; size() gives the number of links actually held.
         */
        private List<String> roomPics;                //主图链接
        /**
         * Likewise separate from roomVideoCount; nothing here derives one from the other.
         */
        private List<String> roomVideos;              //视频链接
        /**
         * tenantsPicCount is kept on its own and is not tied to this list's size.
         */
        private List<TenantsPictureVO> tenantsPicList;  //照片列表


        private List<String> brights;        //亮点标签列表

        /**
         * Primitive int, so it is never null: an unset record reads 0, the same as an explicit
         * "no".
         */
        private int isSelf;                              //是否是认证用户,0-否,1-是
        /**
         * Nullable nested object; callers must check it before reading its conditions.
         */
        private VouchersLimitInfoVO limitInfoVO; //限制条件


        private String deliveryId;                  //钥匙快递
        private String deliveryType;//物流快递公司code
        private String building;                    //楼栋号
        private String cityStr;                       //城市名
        private List<TenantsCohabitVO> cohabits;        //合租人员信息列表
        private List<PropertyPeripheryVO> peripheryVO; //周边信息列表
        private String contractId;                  //已签合同ID
        private String createrName;                 //创建人名
        private String createrTel;                  //创建人电话
        private String createrStore;                //创建人门店
        /**
         * Being an Integer, an unset value is null, which is distinct from every listed mode,
         * including -1.
         */
        private Integer dateSetType;                //租期模式(0:甲日入账-乙日到期 1:甲日入账-甲日到期 2:乙日入住-乙日到期 -1：历史数据)
        private Integer days;                       //总天数
        /**
         * Nullable Double, so a missing deposit reads as null rather than 0.0, and unboxing it
         * into a double throws NullPointerException.
         */
        private Double depositMoney;                //押金
        private String doorNumber;                  //门牌号
        private EarnestRoomVO earnest;               //已签定金信息
        private Integer electricityType;            //电表类型(0: 物管 1:商铺 2:自有电表 3:民用电)
        private String email;                       //电子邮箱
        /**
         * Only -1 and 1 are listed states, so both null and 0 fall outside them and callers must
         * handle those cases themselves.
         */
        private Integer emoneyStatus;               //易停车状态 -1关闭 1开启
        /**
         * Held as text with no parsing here; any date arithmetic needs the caller to parse it
         * first.
         */
        private String entryTime;                   //入住或创建时间
        private String helperName;                  //助理名
        private String houseAreaName;               //小区名
        private String propertyAdrr;                //物业地址
        private String houseArea;                   //area_country ：县级名称
        /**
         * The listed codes are numeric but the field is a String, so the check is
         * "0".equals(houseType); comparing with an int will not compile.
         */
        private String houseType;              //出租类型 ：0:整租,1:合租
        private String housingId;                   //房源id
        private String idCard;                      //身份证号/营业执照号/统一社会信用证
        /**
         * Stored as given; this class does not check it against the listed codes.
         */
        private Integer idType;                     //0:身份证,1:营业执照 3.港澳通行证4.台胞证，5.统一社会信用证
        /**
         * Display text kept apart from idType; changing one does not change the other.
         */
        private String idTypeStr;                 //证件类型
        private Double insideSpace;                 //建面
        private Integer isCheckOut;                 //是否已退房
        /**
         * Null when unset, which differs from 0, so a null check must come before matching the
         * listed states.
         */
        private Integer isEnd;                      //到期状态,0:未到期,1:30天内到期,2:已到期,3:已到期并欠费
        private Integer isFreeze;                   //是否冻结,0:否,1:是
        private Integer isLease;                    //有效合同占位
        private Integer kitchen;                    //厨房数量
        /**
         * Plain text like leaseStarttime; nothing here checks that the end falls after the start.
         */
        private String leaseEndtime;                //到期日
        /**
         * No relation to lowprice or pricingMoney is enforced; each amount is stored and returned
         * on its own.
         */
        private Double leasePrice;                  //价格
        private String leaseStarttime;              //开始日
        /**
         * Primitive int, so an absent value reads as 0 and cannot be null.
         */
        private int isLimit;              //是否有渠道限制
        /**
         * limitDay, limitMonth and limitYear are independent nullable values; none is computed
         * from another.
         */
        private Integer limitDay;            //含单日
        private Integer limitMonth;          //含月日
        private Integer limitYear;           //含年日
        private Integer livingroom;                 //客厅数量

        private Integer lowShow;                    //是否有marketCount字段,0:没有1:有
        private Double lowprice;                    //最低价格
        private String otherPhone;                  //紧急联系电话
        private String paymentMethodName;           //缴费日文字
        private String phone;                       //手机号
        /**
         * Stored whatever pricingType holds, so an amount can be present while pricingType is 0 or
         * null.
         */
        private Double pricingMoney;                //调价金额
        private Integer pricingType;                //是否调价(0:否, 1:是)
        private String propertyAdrrName;            //城市
        private String roomId;                      //当前房间ID
        private String roomNumber;                  //房间号码
        private Integer roomPicCount;               //底图数量
        private String roomType;                   //房型
        private String roomTypeName;                 //户型
        private Integer roomVideoCount;              //视频数量
        private String salesmanIdStr;               //销售主管
        /**
         * With no initializer this field is null until set; a -1 appears only if one is supplied.
         */
        private Integer signType;                   //default -1,电子签约1 纸质签约2
        private String stewardId;                   //管家id
        private String stewardName;                 //管家
        private String stewardPhone;                //管家电话
        private String storeId;                     //门店id
        private String storeName;                   //门店名
        private String tenantNote;                  //备注
        private Integer tenantsContractNature;       //租客租约性质(0:自租 1:再租)
        /**
         * Text stored apart from tenantsContractNature and not derived from it.
         */
        private String tenantsContractNatureStr;     //租客租约性质
        private String tenantsId;                   //租客id
        private String tenantsName;                 //租客名称
        private Integer tenantsNature;               //租客性质(0:个人租客 1:企业租客)
        private Integer tenantsPicCount;             //照片数量
        private String tradeAreaStr;                //商圈
        private String unitName;          //单元名
        /**
         * A String with no initializer, so it is null when unset; the listed values must be
         * compared as strings, e.g. "1".equals(userType).
         */
        private String userType;                    //default -1,国内1 国外2
        /**
         * Set independently of userType; nothing here maps the code to this text.
         */
        private String userTypeStr;                 //default -1,国内1 国外2



        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public Integer getAbroadLockType() {
            return abroadLockType;
        }

        public void setAbroadLockType(Integer abroadLockType) {
            this.abroadLockType = abroadLockType;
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

        public String getAdvanceDayStr() {
            return advanceDayStr;
        }

        public void setAdvanceDayStr(String advanceDayStr) {
            this.advanceDayStr = advanceDayStr;
        }

        public Integer getAfterAuditStatus() {
            return afterAuditStatus;
        }

        public void setAfterAuditStatus(Integer afterAuditStatus) {
            this.afterAuditStatus = afterAuditStatus;
        }

        public Integer getAirConditioner() {
            return airConditioner;
        }

        public void setAirConditioner(Integer airConditioner) {
            this.airConditioner = airConditioner;
        }

        public Integer getBalcony() {
            return balcony;
        }

        public void setBalcony(Integer balcony) {
            this.balcony = balcony;
        }

        public Integer getBathroom() {
            return bathroom;
        }

        public void setBathroom(Integer bathroom) {
            this.bathroom = bathroom;
        }

        public Integer getBedroom() {
            return bedroom;
        }

        public void setBedroom(Integer bedroom) {
            this.bedroom = bedroom;
        }



        public Integer getBeforeAuditStatus() { return beforeAuditStatus; }

        public void setBeforeAuditStatus(Integer beforeAuditStatus) { this.beforeAuditStatus = beforeAuditStatus; }

        public String getBright() {
            return bright;
        }

        public void setBright(String bright) {
            this.bright = bright;
        }

        public List<TenantsOtherDetailsVO> getOtherDeposit() { return otherDeposit; }

        public void setOtherDeposit(List<TenantsOtherDetailsVO> otherDeposit) { this.otherDeposit = otherDeposit; }

        public List<TenantsIncreasingVO> getIncrInfos() { return incrInfos; }

        public void setIncrInfos(List<TenantsIncreasingVO> incrInfos) { this.incrInfos = incrInfos; }

        public List<TenantsOtherDetailsVO> getOtherCosts() { return otherCosts; }

        public void setOtherCosts(List<TenantsOtherDetailsVO> otherCosts) { this.otherCosts = otherCosts; }



        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) { this.cityStr = cityStr; }

        public List<TenantsCohabitVO> getCohabits() {
            return cohabits;
        }

        public void setCohabits(List<TenantsCohabitVO> cohabits) {
            this.cohabits = cohabits;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) { this.contractId = contractId; }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public Integer getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(Integer dateSetType) {
            this.dateSetType = dateSetType;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public Double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
        }

        public EarnestRoomVO getEarnest() {
            return earnest;
        }

        public void setEarnest(EarnestRoomVO earnest) {
            this.earnest = earnest;
        }

        public Integer getElectricityType() {
            return electricityType;
        }

        public void setElectricityType(Integer electricityType) {
            this.electricityType = electricityType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Integer getEmoneyStatus() {
            return emoneyStatus;
        }

        public void setEmoneyStatus(Integer emoneyStatus) {
            this.emoneyStatus = emoneyStatus;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getHelperName() {
            return helperName;
        }

        public void setHelperName(String helperName) {
            this.helperName = helperName;
        }

        public String getHouseAreaName() {
            return houseAreaName;
        }

        public void setHouseAreaName(String houseAreaName) {
            this.houseAreaName = houseAreaName;
        }

        public String getPropertyAdrr() {
            return propertyAdrr;
        }

        public void setPropertyAdrr(String propertyAdrr) {
            this.propertyAdrr = propertyAdrr;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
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

        public String getIdTypeStr() {
            return idTypeStr;
        }

        public void setIdTypeStr(String idTypeStr) {
            this.idTypeStr = idTypeStr;
        }

        public Double getInsideSpace() {
            return insideSpace;
        }

        public void setInsideSpace(Double insideSpace) {
            this.insideSpace = insideSpace;
        }

        public Integer getIsCheckOut() {
            return isCheckOut;
        }

        public void setIsCheckOut(Integer isCheckOut) {
            this.isCheckOut = isCheckOut;
        }

        public Integer getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(Integer isEnd) {
            this.isEnd = isEnd;
        }

        public Integer getIsFreeze() {
            return isFreeze;
        }

        public void setIsFreeze(Integer isFreeze) {
            this.isFreeze = isFreeze;
        }

        public Integer getIsLease() {
            return isLease;
        }

        public void setIsLease(Integer isLease) {
            this.isLease = isLease;
        }

        /**
         * Returns the primitive, so callers get 0 rather than null when the value was never set.
         */
        public int getIsLimit() { return isLimit; }

        public void setIsLimit(int isLimit) { this.isLimit = isLimit; }

        public Integer getKitchen() {
            return kitchen;
        }

        public void setKitchen(Integer kitchen) {
            this.kitchen = kitchen;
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

        public VouchersLimitInfoVO getLimitInfoVO() { return limitInfoVO; }

        public void setLimitInfoVO(VouchersLimitInfoVO limitInfoVO) { this.limitInfoVO = limitInfoVO; }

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

        public Integer getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(Integer livingroom) {
            this.livingroom = livingroom;
        }

        public Integer getLowShow() {
            return lowShow;
        }

        public void setLowShow(Integer lowShow) {
            this.lowShow = lowShow;
        }

        public Double getLowprice() {
            return lowprice;
        }

        public void setLowprice(Double lowprice) {
            this.lowprice = lowprice;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public void setOtherPhone(String otherPhone) {
            this.otherPhone = otherPhone;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Double getPricingMoney() {
            return pricingMoney;
        }

        public void setPricingMoney(Double pricingMoney) {
            this.pricingMoney = pricingMoney;
        }

        public Integer getPricingType() {
            return pricingType;
        }

        public void setPricingType(Integer pricingType) {
            this.pricingType = pricingType;
        }

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public void setPropertyAdrrName(String propertyAdrrName) {
            this.propertyAdrrName = propertyAdrrName;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public Integer getRoomPicCount() {
            return roomPicCount;
        }

        public void setRoomPicCount(Integer roomPicCount) {
            this.roomPicCount = roomPicCount;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public Integer getRoomVideoCount() {
            return roomVideoCount;
        }

        public void setRoomVideoCount(Integer roomVideoCount) {
            this.roomVideoCount = roomVideoCount;
        }

        public String getSalesmanIdStr() {
            return salesmanIdStr;
        }

        public void setSalesmanIdStr(String salesmanIdStr) {
            this.salesmanIdStr = salesmanIdStr;
        }

        public Integer getSignType() {
            return signType;
        }

        public void setSignType(Integer signType) {
            this.signType = signType;
        }

        public String getStewardId() {
            return stewardId;
        }

        public void setStewardId(String stewardId) {
            this.stewardId = stewardId;
        }

        public String getStewardName() {
            return stewardName;
        }

        public void setStewardName(String stewardName) {
            this.stewardName = stewardName;
        }

        public String getStewardPhone() {
            return stewardPhone;
        }

        public void setStewardPhone(String stewardPhone) {
            this.stewardPhone = stewardPhone;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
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

        public void setTenantsContractNature(Integer tenantsContractNature) { this.tenantsContractNature = tenantsContractNature; }

        public String getTenantsContractNatureStr() { return tenantsContractNatureStr; }

        public void setTenantsContractNatureStr(String tenantsContractNatureStr) { this.tenantsContractNatureStr = tenantsContractNatureStr; }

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

        public Integer getTenantsPicCount() {
            return tenantsPicCount;
        }

        public void setTenantsPicCount(Integer tenantsPicCount) {
            this.tenantsPicCount = tenantsPicCount;
        }

        public String getTradeAreaStr() {
            return tradeAreaStr;
        }

        public void setTradeAreaStr(String tradeAreaStr) {
            this.tradeAreaStr = tradeAreaStr;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserTypeStr() {
            return userTypeStr;
        }

        public void setUserTypeStr(String userTypeStr) {
            this.userTypeStr = userTypeStr;
        }

        public List<String> getBrights() {
            return brights;
        }

        public void setBrights(List<String> brights) {
            this.brights = brights;
        }

        public List<TenantsOtherDetailsVO> getOtherInfos() { return otherInfos; }

        public void setOtherInfos(List<TenantsOtherDetailsVO> otherInfos) { this.otherInfos = otherInfos; }

        public List<String> getRoomPics() { return roomPics; }

        public void setRoomPics(List<String> roomPics) { this.roomPics = roomPics; }

        public List<String> getRoomVideos() { return roomVideos; }

        public void setRoomVideos(List<String> roomVideos) { this.roomVideos = roomVideos; }

        public List<TenantsPictureVO> getTenantsPicList() { return tenantsPicList; }

        public void setTenantsPicList(List<TenantsPictureVO> tenantsPicList) { this.tenantsPicList = tenantsPicList; }

        public String getHouseType() { return houseType; }

        public void setHouseType(String houseType) { this.houseType = houseType; }

        /**
         * Returns int, with 0 when unset, so no null check is needed before comparing.
         */
        public int getIsSelf() { return isSelf; }

        public void setIsSelf(int isSelf) { this.isSelf = isSelf; }



        /**
         * Returns the boxed value, which is true by default and null only if null was passed to
         * the setter.
         */
        public Boolean getShowDing() {
            return isShowDing;
        }

        /**
         * The parameter name differs from the field, so the plain assignment needs no "this."
         * qualifier.
         */
        public void setShowDing(Boolean showDing) {
            isShowDing = showDing;
        }

        public List<PropertyPeripheryVO> getPeripheryVO() {
            return peripheryVO;
        }

        public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
            this.peripheryVO = peripheryVO;
        }

        public String getCreaterTel() {
            return createrTel;
        }

        public void setCreaterTel(String createrTel) {
            this.createrTel = createrTel;
        }

        public String getCreaterStore() {
            return createrStore;
        }

        public void setCreaterStore(String createrStore) {
            this.createrStore = createrStore;
        }
    }
}
