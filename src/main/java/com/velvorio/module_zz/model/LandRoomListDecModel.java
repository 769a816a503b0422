/*
 * Plain data holder: the outer object carries a code, a message, a count and one nested DataDTO,
 * and DataDTO carries a large set of room, person, lease, fee and media values. No method
 * computes, checks or converts anything; each accessor only reads or writes its own field, so
 * calls can come in any order and nothing keeps related fields in step. Both classes implement
 * Serializable, so Java serialization of an instance walks every non-null field value, including
 * the nested lists and objects, and each of those must be serializable too.
 */
package com.velvorio.module_zz.model;

import com.velvorio.module_all.model.JjLandlordDetail;
import com.velvorio.module_all.model.OtherFee;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null until a setter runs or a mapper fills it, so code that reads getCode,
 * getMessage, getData or getCount must handle null.
 */
public class LandRoomListDecModel implements Serializable {

    /**
     * The code is text, so compare it with equals rather than ==, since two String instances with
     * the same characters can fail an == test.
     */
    private String code;
    private String message;
    /**
     * The only link from the outer object to the payload; while it is unset, a chain such as
     * getData().getRoomId() throws NullPointerException.
     */
    private DataDTO data;
    /**
     * The count is text, not a number: arithmetic on it needs Integer.parseInt or similar, which
     * throws NumberFormatException for null, empty or non-numeric text.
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

    /**
     * Returns the stored reference itself, so changes made through the returned DataDTO are seen
     * by every other holder of this outer object.
     */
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
     * Being a static nested class, it needs no outer instance and can be built, passed and
     * serialized on its own; Java serialization of it fails with NotSerializableException if any
     * non-null field holds an object that is not Serializable.
     */
    public static class DataDTO implements Serializable {
        /**
         * The nine fields from contractId to housingStatus are public and have no get/set pair, so
         * code reads and writes them directly; a tool that discovers properties only through
         * accessor pairs finds none for them.
         */
        public String contractId;
        /**
         * hasDeposit and housingStatus are primitive ints, so an absent value reads as 0 and
         * cannot be told apart from an explicit 0.
         */
        public int hasDeposit;
        /**
         * The list may be null or empty; iterate it only after a null check, since a for-each over
         * null throws NullPointerException.
         */
        public List<OtherFee> otherFeeList;
        /**
         * agencyFee, serviceCost and rentingPrice are boxed Double and may be null; an assignment
         * such as double p = data.rentingPrice unboxes and throws NullPointerException when the
         * field is null.
         */
        public Double agencyFee;
        public String houseType;
        public String housingTypeId;
        public Double serviceCost;
        public Double rentingPrice;
        public int housingStatus;
        /**
         * A single image string kept beside the videoImg and decorateImg lists; nothing here fills
         * one from the others.
         */
        private String imgUrl;
        private List<TenantsPictureVO> videoImg; //户型视频
        private List<TenantsPictureVO> decorateImg; //装修照片
        private JjLandlordDetail housingDetailBase; //房源基础信息
        /**
         * As a primitive int it reads 0 when never set, the same as an explicit 0.
         */
        private int payStatus;//支付状态0-未处理,1-已处理
        private String receiptId;
        /**
         * Boxed, so null means no value; a switch on this Integer while it is null throws
         * NullPointerException.
         */
        private Integer leaseMode;//租房方式:1-包租赁,2-日租金期,3-超短期
        /**
         * Both brokerage fields are primitive doubles that start at 0.00d; they can never be null,
         * so a missing amount and a real zero look the same.
         */
        private double tenantsBrokerage = 0.00d;
        private double housingBrokerage = 0.00d;
        private String housingId;
        private String roomId;
        private String tenantsId;

        /**
         * Each id field in this group has a separate name or Str text field, and the two are set
         * independently: changing houseArea, propertyAdrr or tradeAreaId does not update its text
         * partner, so callers must set both.
         */
        private String houseArea;//主力户型ID
        private String houseAreaName;//主力户型|名称
        private String propertyAdrr;//物业地址Id
        private String propertyAdrrName;//物业地址|名称
        private String tradeAreaId;//商圈Id
        private String tradeAreaStr;//商圈|名称
        private String building;//楼栋Id
        /**
         * Both lock type fields are primitive ints that read 0 when never set, a value not among
         * the codes listed beside them.
         */
        private int abroadLockType;//	国外智能门锁类型(1-直客使用,2-其他)
        private int habroadLockType;//国内智能门锁类型(1-大众,2-技威)
        private String unitName;//楼栋单元号
        private String doorNumber;//户号

        /**
         * Holds one value while the brights list further down holds several; the two are separate
         * fields and nothing here links them.
         */
        private String bright;//当前户房源编号

        /**
         * This and the two audit fields below are boxed Integers, so each may be null; a test such
         * as beforeAuditStatus == 3 unboxes and throws NullPointerException when it is null.
         */
        private Integer tenantsNature;//优先看房客户属性:1-普通用户,2-A类,3-D类,4-T类
        private Integer beforeAuditStatus;//上家评分是否审核(1-无需审核,2-待审核,3-审核通过,4-审核未通过)
        private Integer afterAuditStatus;//下家评分是否审核(1-无需审核,2-待审核,3-审核通过,4-审核未通过)

        private String tenantsName;// 客源维护|租客姓名||
        /**
         * The numeric code and the idTypeStr text below are stored separately; no conversion
         * between them happens here.
         */
        private Integer idType;//	证件类型(1-身份证,2-护照,3-SSN,4-其他)
        private String idTypeStr;//添加证件类型标识||
        private String idCard;//添加证件号码||
        private String phone;//	联系电话||
        private String otherPhone;//其他电话||
        private String email;//	电子邮件||
        /**
         * Declared as Object, so its runtime type is whatever the setter or mapper supplied, a
         * number, a string or something else; cast only after an instanceof check or a
         * ClassCastException follows, and userTypeStr is kept apart from it.
         */
        private Object userType;//：1-租客,2-业主
        private String userTypeStr;//添加用户类别||

        // 租房条件
        private Double leasePrice;//	期望价格||
        /**
         * The lease dates are raw strings: nothing here parses them, checks their format or checks
         * that the start comes before the end.
         */
        private String leaseStarttime;//期望租房|开始日期||
        private String leaseEndtime;//期望租房|结束日期||
        /**
         * The term is split into three nullable parts, so a total needs each part null-checked
         * first; for 1 year, a null month and 15 days, adding limitMonth directly unboxes null and
         * throws, while treating null as 0 gives 1 year and 15 days.
         */
        private Integer limitYear;//租期|年||
        private Integer limitMonth;//租期|月||
        private Integer limitDay;//租期|日||
        /**
         * The code and paymentMethodName on the next line move independently; setting one leaves
         * the other as it was.
         */
        private Integer paymentMethod;//付款方式:1-按年,2-半年,3-季,4-月,5-周,6-面议||
        private String paymentMethodName;
        /**
         * Nullable amount, stored apart from the public hasDeposit int; nothing here keeps the two
         * consistent.
         */
        private Double depositMoney;//保证金||

        /**
         * Boxed Integer, so null is possible alongside the listed codes.
         */
        private Integer addType;// 添加房源类型(1-业主,2-合同,3-租客)||
        private Integer tenantsContractNature;//客户属性:1-普通用户,2-A类,3-D类,4-T类||
        private String tenantsContractNatureStr;
        private String entryTime;//录入日期||
        /**
         * Like userType, channel and helperId are declared Object, so their runtime types vary;
         * channelName and helperName are separate strings not derived from them.
         */
        private Object channel;//渠道||
        private String channelName;//渠道||
        /**
         * dateSetType, advanceDay and advanceDayStr are each set on their own; none is computed
         * from another.
         */
        private Integer dateSetType;// 限定日期选择(1-空房日期,2-合提前期)||
        private Integer advanceDay;// 提前期||
        private String advanceDayStr;
        private String salesmanId;// 指定业务人员||
        private String salesmanIdStr;// 指定业务人员||
        private Integer signType;// 签约形式:1-自签,2-第三方签||
        private Object helperId;// 承租人帮手||
        private String helperName;
        private String createrId;// 添加房源标识(创建人id)||
        private String createrName;// 添加房源标识(创建人)||

        private String tenantNote;//租客备注||
        private Integer isLease;//是否租房(1-我们租,2-第三方租)||
        /**
         * The three price fields are independent nullable Doubles and none stores a result derived
         * from the others, so any figure combining lowprice and pricingMoney must be computed by
         * the caller after null-checking both.
         */
        private Double pricingMoney;// 刀价(减免金额)||
        private Integer pricingType;// 刀价(1-本金,2-合同期)||
        private Double lowprice;// 刀价前价格（出售价格）||
        /**
         * The count is stored, not computed from tenantsPicList, so the two can disagree: a count
         * of 5 with a list of 3 entries is possible.
         */
        private Integer tenantsPicCount;// 筛客看图轮播当前客源图片总数量
        private List<TenantsPictureVO> tenantsPicList;// 筛客看图轮播当前客源图片列表
        /**
         * A list of increase entries that may be null or empty; it is separate from the leasePrice
         * value above.
         */
        private List<TenantsIncreasingVO> incrInfos;// 租房条件|加租
        private List<String> brights;// 加租房源编号
        /**
         * Stored as a String although its listed codes are numbers, so compare with
         * "1".equals(deliveryType) rather than against an int.
         */
        private String deliveryType;// 交房方式(1-不带钥匙看房,2-业务员陪同钥匙看房,3-秘书陪同钥匙看房,4-能源订单钥匙看房,5-店内专用钥匙看房,6-秘书陪同纸质钥匙看房,7-秘书陪同)||
        private String deliveryId;// 交房方式|陪同人
        private String storeId;
        /**
         * The initializer runs only when an instance is built through its constructor, so the
         * value stays true unless something sets it; a mapper that creates instances without
         * running the constructor leaves it null.
         */
        private Boolean isShowDing = true;
        /**
         * livingroom is a nullable Short while the three counts below are primitive ints that read
         * 0 when unset; a sum such as livingroom + bedroom unboxes livingroom and throws
         * NullPointerException when it is null.
         */
        private Short livingroom;//户型信息|客厅
        private int bathroom;//户型信息|卫生间
        private int kitchen;//户型信息|厨房
        private int bedroom;//户型信息|卧室
        private String stewardId;//管家ID
        private String stewardName;//管家
        private String stewardPhone;//管家电话
        /**
         * isLimit and limitInfoVO are set independently, so limitInfoVO may be null even when
         * isLimit is 1.
         */
        private int isLimit;//是否限购房源(0-否,1-是)
        private VouchersLimitInfoVO limitInfoVO;//限购信息
        /**
         * A primitive int that reads 0 when never set, a value outside the 1 to 4 codes listed
         * beside it.
         */
        private int isApproval;//占用限定 1未走流程 2审批中 3审批通过 4审批未通过
        private List<PropertyPeripheryVO> peripheryVO;//房源配套

        /**
         * A primitive int that reads 0 when never set, neither of the two listed codes.
         */
        private int type;// 1租 2售
        /**
         * service and serviceMode are separate from the public serviceCost field; neither is set
         * from the other.
         */
        private Double service; //服务费
        private Integer serviceMode;  //服务费方式（,1-本金 2-合同期,3-面议
        /**
         * May be null or empty; each element is stored as given, with no checks here.
         */
        private List<TenantsCohabitVO> cohabits;  //同住人

        private String roomNumber;//房间号
        private String roomTypeName;//房间类型
        private String urgentName;//紧急联系人
        private String urgentPhone;//电话
        private String sex;//性别
        private String createrTel;
        private String createrStore;

        /**
         * The counts are stored apart from the roomPics and roomVideos lists and from
         * tenantsPicCount, so a count need not match the size of any list.
         */
        private Integer roomPicCount;
        private Integer roomVideoCount;
        private Integer tenantsPics;
        private List<String> roomPics;
        private List<String> roomVideos;
        /**
         * Declared Object like userType, so callers need an instanceof check before casting.
         */
        private Object electricStatus;
        private Integer lockStatus;
        private Integer electricityType;
        private EarnestRoomVO earnest;
        /**
         * These status fields are boxed Integers that may be null; a test such as isEnd == 1
         * unboxes and throws NullPointerException when isEnd is null.
         */
        private Integer isEnd;
        private Integer isFreeze;
        private Integer isCheckOut;
        private Integer emoneyStatus;
        private Integer lowShow;
        /**
         * The three lists share one element type but are separate fields; nothing here merges,
         * copies or cross-checks them.
         */
        private List<TenantsOtherDetailsVO> otherDeposit;
        private List<TenantsOtherDetailsVO> otherCosts;
        private List<TenantsOtherDetailsVO> otherInfos;
        private String cityStr;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int days;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<TenantsPictureVO> getVideoImg() {
            return videoImg;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through this object; the other list setters behave the same way.
         */
        public void setVideoImg(List<TenantsPictureVO> videoImg) {
            this.videoImg = videoImg;
        }

        public List<TenantsPictureVO> getDecorateImg() {
            return decorateImg;
        }

        public void setDecorateImg(List<TenantsPictureVO> decorateImg) {
            this.decorateImg = decorateImg;
        }

        public JjLandlordDetail getHousingDetailBase() {
            return housingDetailBase;
        }

        public void setHousingDetailBase(JjLandlordDetail housingDetailBase) {
            this.housingDetailBase = housingDetailBase;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
        }

        public Integer getLeaseMode() {
            return leaseMode;
        }

        public void setLeaseMode(Integer leaseMode) {
            this.leaseMode = leaseMode;
        }

        /**
         * Returns a primitive double, so callers never need a null check here, unlike the Double
         * getters.
         */
        public double getTenantsBrokerage() {
            return tenantsBrokerage;
        }

        public void setTenantsBrokerage(double tenantsBrokerage) {
            this.tenantsBrokerage = tenantsBrokerage;
        }

        public double getHousingBrokerage() {
            return housingBrokerage;
        }

        public void setHousingBrokerage(double housingBrokerage) {
            this.housingBrokerage = housingBrokerage;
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

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getHouseArea() {
            return houseArea;
        }

        public void setHouseArea(String houseArea) {
            this.houseArea = houseArea;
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

        public String getPropertyAdrrName() {
            return propertyAdrrName;
        }

        public void setPropertyAdrrName(String propertyAdrrName) {
            this.propertyAdrrName = propertyAdrrName;
        }

        public String getTradeAreaId() {
            return tradeAreaId;
        }

        public void setTradeAreaId(String tradeAreaId) {
            this.tradeAreaId = tradeAreaId;
        }

        public String getTradeAreaStr() {
            return tradeAreaStr;
        }

        public void setTradeAreaStr(String tradeAreaStr) {
            this.tradeAreaStr = tradeAreaStr;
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

        public String getBright() {
            return bright;
        }

        public void setBright(String bright) {
            this.bright = bright;
        }

        public Integer getTenantsNature() {
            return tenantsNature;
        }

        public void setTenantsNature(Integer tenantsNature) {
            this.tenantsNature = tenantsNature;
        }

        public Integer getBeforeAuditStatus() {
            return beforeAuditStatus;
        }

        public void setBeforeAuditStatus(Integer beforeAuditStatus) {
            this.beforeAuditStatus = beforeAuditStatus;
        }

        public Integer getAfterAuditStatus() {
            return afterAuditStatus;
        }

        public void setAfterAuditStatus(Integer afterAuditStatus) {
            this.afterAuditStatus = afterAuditStatus;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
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

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public void setOtherPhone(String otherPhone) {
            this.otherPhone = otherPhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns the raw Object; the caller decides how to interpret it.
         */
        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public String getUserTypeStr() {
            return userTypeStr;
        }

        public void setUserTypeStr(String userTypeStr) {
            this.userTypeStr = userTypeStr;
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

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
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

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public Double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Integer getAddType() {
            return addType;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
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

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public String getAdvanceDayStr() {
            return advanceDayStr;
        }

        public void setAdvanceDayStr(String advanceDayStr) {
            this.advanceDayStr = advanceDayStr;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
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

        public Object getHelperId() {
            return helperId;
        }

        public void setHelperId(Object helperId) {
            this.helperId = helperId;
        }

        public String getHelperName() {
            return helperName;
        }

        public void setHelperName(String helperName) {
            this.helperName = helperName;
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

        public String getTenantNote() {
            return tenantNote;
        }

        public void setTenantNote(String tenantNote) {
            this.tenantNote = tenantNote;
        }

        public Integer getIsLease() {
            return isLease;
        }

        public void setIsLease(Integer isLease) {
            this.isLease = isLease;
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

        public Double getLowprice() {
            return lowprice;
        }

        public void setLowprice(Double lowprice) {
            this.lowprice = lowprice;
        }

        public List<TenantsIncreasingVO> getIncrInfos() {
            return incrInfos;
        }

        public void setIncrInfos(List<TenantsIncreasingVO> incrInfos) {
            this.incrInfos = incrInfos;
        }

        public Integer getRoomPicCount() {
            return roomPicCount;
        }

        public void setRoomPicCount(Integer roomPicCount) {
            this.roomPicCount = roomPicCount;
        }

        public Integer getRoomVideoCount() {
            return roomVideoCount;
        }

        public void setRoomVideoCount(Integer roomVideoCount) {
            this.roomVideoCount = roomVideoCount;
        }

        public Integer getTenantsPics() {
            return tenantsPics;
        }

        public void setTenantsPics(Integer tenantsPics) {
            this.tenantsPics = tenantsPics;
        }

        public List<String> getRoomPics() {
            return roomPics;
        }

        public void setRoomPics(List<String> roomPics) {
            this.roomPics = roomPics;
        }

        public List<String> getRoomVideos() {
            return roomVideos;
        }

        public void setRoomVideos(List<String> roomVideos) {
            this.roomVideos = roomVideos;
        }

        public Object getElectricStatus() {
            return electricStatus;
        }

        public void setElectricStatus(Object electricStatus) {
            this.electricStatus = electricStatus;
        }

        public Integer getLockStatus() {
            return lockStatus;
        }

        public void setLockStatus(Integer lockStatus) {
            this.lockStatus = lockStatus;
        }

        /**
         * Returns 0 when no value was ever set, because the field is a primitive int.
         */
        public int getHabroadLockType() {
            return habroadLockType;
        }

        public void setHabroadLockType(int habroadLockType) {
            this.habroadLockType = habroadLockType;
        }

        public int getAbroadLockType() {
            return abroadLockType;
        }

        public void setAbroadLockType(int abroadLockType) {
            this.abroadLockType = abroadLockType;
        }

        public Integer getElectricityType() {
            return electricityType;
        }

        public void setElectricityType(Integer electricityType) {
            this.electricityType = electricityType;
        }

        public EarnestRoomVO getEarnest() {
            return earnest;
        }

        public void setEarnest(EarnestRoomVO earnest) {
            this.earnest = earnest;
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

        public Integer getIsCheckOut() {
            return isCheckOut;
        }

        public void setIsCheckOut(Integer isCheckOut) {
            this.isCheckOut = isCheckOut;
        }

        public Integer getEmoneyStatus() {
            return emoneyStatus;
        }

        public void setEmoneyStatus(Integer emoneyStatus) {
            this.emoneyStatus = emoneyStatus;
        }

        public Integer getLowShow() {
            return lowShow;
        }

        public void setLowShow(Integer lowShow) {
            this.lowShow = lowShow;
        }

        public List<TenantsOtherDetailsVO> getOtherDeposit() {
            return otherDeposit;
        }

        public void setOtherDeposit(List<TenantsOtherDetailsVO> otherDeposit) {
            this.otherDeposit = otherDeposit;
        }

        public List<TenantsOtherDetailsVO> getOtherCosts() {
            return otherCosts;
        }

        public void setOtherCosts(List<TenantsOtherDetailsVO> otherCosts) {
            this.otherCosts = otherCosts;
        }

        public List<TenantsOtherDetailsVO> getOtherInfos() {
            return otherInfos;
        }

        public void setOtherInfos(List<TenantsOtherDetailsVO> otherInfos) {
            this.otherInfos = otherInfos;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public Integer getTenantsPicCount() {
            return tenantsPicCount;
        }

        public void setTenantsPicCount(Integer tenantsPicCount) {
            this.tenantsPicCount = tenantsPicCount;
        }

        public List<TenantsPictureVO> getTenantsPicList() {
            return tenantsPicList;
        }

        public void setTenantsPicList(List<TenantsPictureVO> tenantsPicList) {
            this.tenantsPicList = tenantsPicList;
        }

        public List<String> getBrights() {
            return brights;
        }

        public void setBrights(List<String> brights) {
            this.brights = brights;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Accessor names give the property as showDing while the field is isShowDing, so code that
         * maps by field name and code that maps by get/set pairs use different keys for the same
         * value.
         */
        public Boolean getShowDing() {
            return isShowDing;
        }

        /**
         * Accepts null, after which getShowDing returns null and unboxing it into a boolean throws
         * NullPointerException.
         */
        public void setShowDing(Boolean showDing) {
            isShowDing = showDing;
        }

        /**
         * Returns a Short that may be null, unlike the int getters for bathroom, kitchen and
         * bedroom.
         */
        public Short getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(Short livingroom) {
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

        public int getIsLimit() {
            return isLimit;
        }

        public void setIsLimit(int isLimit) {
            this.isLimit = isLimit;
        }

        public VouchersLimitInfoVO getLimitInfoVO() {
            return limitInfoVO;
        }

        public void setLimitInfoVO(VouchersLimitInfoVO limitInfoVO) {
            this.limitInfoVO = limitInfoVO;
        }

        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }

        public List<PropertyPeripheryVO> getPeripheryVO() {
            return peripheryVO;
        }

        public void setPeripheryVO(List<PropertyPeripheryVO> peripheryVO) {
            this.peripheryVO = peripheryVO;
        }

        /**
         * Returns 0 when never set, which is neither listed code.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Double getService() {
            return service;
        }

        public void setService(Double service) {
            this.service = service;
        }

        public Integer getServiceMode() {
            return serviceMode;
        }

        public void setServiceMode(Integer serviceMode) {
            this.serviceMode = serviceMode;
        }

        public List<TenantsCohabitVO> getCohabits() {
            return cohabits;
        }

        public void setCohabits(List<TenantsCohabitVO> cohabits) {
            this.cohabits = cohabits;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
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
