/*
 * Holds one nested tree of mutable values. The root keeps a code, a message, a count and one
 * DataBean, and DataBean points to five independent child beans; the tenant bean also holds a list
 * of deposit-type beans, and the order-payment bean holds one product bean. Every member is a
 * plain field with a getter that returns the stored reference and a setter that overwrites it,
 * with no checks, conversions or defaults beyond Java's own. Callers reach a leaf by chaining
 * getters from the root, so each level must be set first or the chain meets null. Setters need no
 * call order, and no static state is shared between instances.
 */
package com.velvorio.module_all.model;

import java.util.List;

/**
 * Root of the tree. A new instance has all four fields null, so calling getData().getBaseInfo() on
 * an unfilled object throws NullPointerException at the first dereference.
 */
public class JjServiceDetailsVO {
    /**
     * The code is text, not a number, so a numeric check needs an explicit parse such as
     * Integer.parseInt(getCode()). That call throws NumberFormatException when the text is null or
     * not a plain integer.
     */
    private String code;
    private String message;
    /**
     * This is the only link from the root to the rest of the tree. Replacing it with setData swaps
     * the whole subtree at once, and any old DataBean a caller still holds keeps its own values.
     */
    private DataBean data;
    /**
     * The count is kept as a String, like the code, so arithmetic on it needs a parse first. For
     * example, "3" must become 3 before adding 1 gives 4 and not "31".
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
     * Returns the stored DataBean itself. Changes made through the returned object are seen by
     * every later caller of this getter.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which detaches the whole subtree. Later chained reads through getData() then
     * fail with NullPointerException.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Static nested class, so it can be created as new JjServiceDetailsVO.DataBean() with no root
     * instance. Its five child slots are independent, and setting one never fills or clears
     * another.
     */
    public static class DataBean {
        /**
         * Each child bean below starts as null. Code reading a section must test its slot before
         * using it, because no default child objects are created.
         */
        private BaseInfoBean baseInfo;
        private LandlordInfoBean landlordInfo;
        private TenantsInfoBean tenantsInfo;
        private ContractInfoBean contractInfo;
        /**
         * This is the only DataBean child that has a single nested bean of its own, so its product
         * data sits two getter calls below DataBean.
         */
        private LandlordOrderPaymentBean landlordOrderPayment;

        /**
         * Returns the stored payment bean or null. Reaching the product takes
         * getLandlordOrderPayment().getLandlordProductVO(), and both steps can be null.
         */
        public LandlordOrderPaymentBean getLandlordOrderPayment() {
            return landlordOrderPayment;
        }

        public void setLandlordOrderPayment(LandlordOrderPaymentBean landlordOrderPayment) {
            this.landlordOrderPayment = landlordOrderPayment;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public LandlordInfoBean getLandlordInfo() {
            return landlordInfo;
        }

        public void setLandlordInfo(LandlordInfoBean landlordInfo) {
            this.landlordInfo = landlordInfo;
        }

        public TenantsInfoBean getTenantsInfo() {
            return tenantsInfo;
        }

        public void setTenantsInfo(TenantsInfoBean tenantsInfo) {
            this.tenantsInfo = tenantsInfo;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public void setContractInfo(ContractInfoBean contractInfo) {
            this.contractInfo = contractInfo;
        }

        /**
         * Most fields here are typed Object, so readers must test with instanceof before casting.
         * A wrong cast throws ClassCastException, and no field is converted on the way in.
         */
        public static class BaseInfoBean {
            /**
             * The type here is Object, while the tenant and payment beans keep housingId as
             * String. Comparing them with equals is false whenever the stored types differ, for
             * example Integer 7 against "7".
             */
            private Object housingId;
            /**
             * The type is Object, while TenantsInfoBean stores roomId as String. The same
             * cross-bean equals rule applies, so a text form must be produced before comparing.
             */
            private Object roomId;
            private Object address;
            private Object building;
            private Object unitName;
            private Object doorNumber;
            private Object businessType;
            /**
             * The flag is an Object, not a boolean. A cast like (Boolean) getIsFreeze() throws
             * ClassCastException if another type was stored, and unboxing null throws
             * NullPointerException.
             */
            private Object isFreeze;
            private Object freezeFunctionOne;
            private Object freezeFunctionTwo;
            /**
             * Another flag typed Object. It has the same casting and null rules as isFreeze, and
             * no method here reads it to change any other field.
             */
            private Object isLease;
            private String storeName;
            private String layout;
            private Object housingTypeId;
            /**
             * housingTypeName is kept next to housingTypeId, but the two are never tied together.
             * Setting the id leaves the name untouched, so callers keep them consistent.
             */
            private String housingTypeName;
            private String stairType;
            /**
             * These are boxed Double values, so either can be null. An expression like double s =
             * getBuildingSpace() + getInsideSpace() throws NullPointerException if either was
             * never set.
             */
            private Double buildingSpace;
            private Double insideSpace;
            private Object salesmanId;
            private String salesmanName;
            /**
             * The floor is a primitive int, so an unset floor reads 0. A real floor 0 cannot be
             * told apart from a missing value through this field.
             */
            private int floor;
            /**
             * The creation time here is a String, while LandlordOrderPaymentBean stores createTime
             * as a long. Nothing converts between the two forms.
             */
            private String createTime;
            private Object createrId;
            private String createrName;
            private String createrTel;
            private String houseCode;
            private String housingCharacterStr;
            /**
             * The type is Object here, but LandlordInfoBean declares housingName as String. Code
             * copying one into the other needs a cast or String.valueOf.
             */
            private Object housingName;
            private Object emoneyStatus;

            public Object getHousingId() {
                return housingId;
            }

            public void setHousingId(Object housingId) {
                this.housingId = housingId;
            }

            public Object getRoomId() {
                return roomId;
            }

            public void setRoomId(Object roomId) {
                this.roomId = roomId;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getBuilding() {
                return building;
            }

            public void setBuilding(Object building) {
                this.building = building;
            }

            public Object getUnitName() {
                return unitName;
            }

            public void setUnitName(Object unitName) {
                this.unitName = unitName;
            }

            public Object getDoorNumber() {
                return doorNumber;
            }

            public void setDoorNumber(Object doorNumber) {
                this.doorNumber = doorNumber;
            }

            public Object getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Object businessType) {
                this.businessType = businessType;
            }

            public Object getIsFreeze() {
                return isFreeze;
            }

            public void setIsFreeze(Object isFreeze) {
                this.isFreeze = isFreeze;
            }

            public Object getFreezeFunctionOne() {
                return freezeFunctionOne;
            }

            public void setFreezeFunctionOne(Object freezeFunctionOne) {
                this.freezeFunctionOne = freezeFunctionOne;
            }

            public Object getFreezeFunctionTwo() {
                return freezeFunctionTwo;
            }

            public void setFreezeFunctionTwo(Object freezeFunctionTwo) {
                this.freezeFunctionTwo = freezeFunctionTwo;
            }

            public Object getIsLease() {
                return isLease;
            }

            public void setIsLease(Object isLease) {
                this.isLease = isLease;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getLayout() {
                return layout;
            }

            public void setLayout(String layout) {
                this.layout = layout;
            }

            public Object getHousingTypeId() {
                return housingTypeId;
            }

            public void setHousingTypeId(Object housingTypeId) {
                this.housingTypeId = housingTypeId;
            }

            public String getHousingTypeName() {
                return housingTypeName;
            }

            public void setHousingTypeName(String housingTypeName) {
                this.housingTypeName = housingTypeName;
            }

            public String getStairType() {
                return stairType;
            }

            public void setStairType(String stairType) {
                this.stairType = stairType;
            }

            /**
             * May return null, unlike the primitive getters in this class. Test it before unboxing
             * into a double.
             */
            public Double getBuildingSpace() {
                return buildingSpace;
            }

            public void setBuildingSpace(Double buildingSpace) {
                this.buildingSpace = buildingSpace;
            }

            public Double getInsideSpace() {
                return insideSpace;
            }

            public void setInsideSpace(Double insideSpace) {
                this.insideSpace = insideSpace;
            }

            public Object getSalesmanId() {
                return salesmanId;
            }

            public void setSalesmanId(Object salesmanId) {
                this.salesmanId = salesmanId;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            /**
             * Returns 0 until setFloor is called, because Java initialises int fields to zero.
             */
            public int getFloor() {
                return floor;
            }

            /**
             * Any int is stored as given, including negative numbers. No range is enforced.
             */
            public void setFloor(int floor) {
                this.floor = floor;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getCreaterId() {
                return createrId;
            }

            public void setCreaterId(Object createrId) {
                this.createrId = createrId;
            }

            public String getCreaterName() {
                return createrName;
            }

            public void setCreaterName(String createrName) {
                this.createrName = createrName;
            }

            public String getHouseCode() {
                return houseCode;
            }

            public void setHouseCode(String houseCode) {
                this.houseCode = houseCode;
            }

            public String getCreaterTel() {
                return createrTel;
            }

            public void setCreaterTel(String createrTel) {
                this.createrTel = createrTel;
            }

            public String getHousingCharacterStr() {
                return housingCharacterStr;
            }

            public void setHousingCharacterStr(String housingCharacterStr) {
                this.housingCharacterStr = housingCharacterStr;
            }

            public Object getHousingName() {
                return housingName;
            }

            public void setHousingName(Object housingName) {
                this.housingName = housingName;
            }

            /**
             * Returns whatever Object was stored, or null. Callers must check its runtime type
             * before treating it as a number, text or flag.
             */
            public Object getEmoneyStatus() {
                return emoneyStatus;
            }

            public void setEmoneyStatus(Object emoneyStatus) {
                this.emoneyStatus = emoneyStatus;
            }
        }

        /**
         * Mostly String fields, plus one int and two wildcard lists. Here only cardType falls back
         * to a zero default instead of null.
         */
        public static class LandlordInfoBean {
            private String housingName;
            private String cardTypeName;
            private int cardType;
            private String housingCard;
            private String mailAddress;
            private String housingPhone;
            /**
             * transferAccounts and transferBank are Object, while accountNumber is String. Reading
             * all three as text needs String.valueOf for the Object ones, and that call gives
             * "null" for a null value.
             */
            private Object transferAccounts;
            private String accountNumber;
            private Object transferBank;
            private String certificateNo;
            /**
             * The List<?> wildcard means elements read back only as Object. Through this reference
             * nothing except null can be added.
             */
            private List<?> cardPic;
            private List<?> proPic;

            /**
             * Returns the stored name, which is unrelated to getCardType's number unless the
             * caller kept them in step.
             */
            public String getCardTypeName() {
                return cardTypeName;
            }

            public void setCardTypeName(String cardTypeName) {
                this.cardTypeName = cardTypeName;
            }

            public String getHousingName() {
                return housingName;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            /**
             * Returns 0 before any setCardType call, so 0 also stands for not set.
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

            public Object getTransferAccounts() {
                return transferAccounts;
            }

            public void setTransferAccounts(Object transferAccounts) {
                this.transferAccounts = transferAccounts;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public Object getTransferBank() {
                return transferBank;
            }

            public void setTransferBank(Object transferBank) {
                this.transferBank = transferBank;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public String getMailAddress() {
                return mailAddress;
            }

            public void setMailAddress(String mailAddress) {
                this.mailAddress = mailAddress;
            }

            /**
             * Returns the same list object that was passed to setCardPic, or null. Iterating a
             * null result throws NullPointerException.
             */
            public List<?> getCardPic() {
                return cardPic;
            }

            /**
             * Keeps the caller's list itself. Later changes made to that list by the caller appear
             * through getCardPic.
             */
            public void setCardPic(List<?> cardPic) {
                this.cardPic = cardPic;
            }

            /**
             * Same rules as getCardPic. The two lists are separate, and nothing checks their sizes
             * against each other.
             */
            public List<?> getProPic() {
                return proPic;
            }

            public void setProPic(List<?> proPic) {
                this.proPic = proPic;
            }
        }

        /**
         * The largest section. It mixes int amounts and period parts with many Object fields, and
         * it holds one typed list of DepositTypeListBean.
         */
        public static class TenantsInfoBean {
            /**
             * The tenant ids are Strings here, while BaseInfoBean uses Object for housingId and
             * roomId. Matching a tenant to a base record needs a common form first.
             */
            private String tenantsId;
            private String housingId;
            private String roomId;
            private Object tenantsNature;
            private String tenantsName;
            private int idType;
            private String idCard;
            private String idTypeStr;
            private String salesmanId;
            /**
             * salesmanName is Object here but String in BaseInfoBean, while salesmanId is String
             * here and Object there. Copying across beans needs a cast in each direction.
             */
            private Object salesmanName;
            private Object helperId;
            private Object helperName;
            private String createrId;
            private String createrName;
            private String phone;
            private Object otherPhone;
            private Object channel;
            private Object channelName;
            /**
             * The rent is an int here, while ContractInfoBean keeps leasePrice as String.
             * Converting 1500 gives "1500" with String.valueOf, and the reverse direction needs
             * Integer.parseInt.
             */
            private int leasePrice;
            /**
             * depositMoney is an int here and a String in ContractInfoBean. Like every int field
             * it reads 0 when unset.
             */
            private int depositMoney;
            private Object tenantsContractNature;
            private Object tenantsContractNatureStr;
            private Object dateSetType;
            private Object advanceDay;
            private Object advanceDayStr;
            /**
             * The start and end times are plain Strings with no parsing. Ordering them with
             * compareTo goes character by character, which matches time order only when the text
             * format makes it so.
             */
            private String leaseStarttime;
            private String leaseEndtime;
            /**
             * Years, months and days are three independent ints with no normalising. A month value
             * of 14 stays 14 and is not carried into limitYear.
             */
            private int limitYear;
            private int limitMonth;
            private int limitDay;
            private int paymentMethod;
            private Object paymentMethodStr;
            private Object addType;
            private Object useType;
            private Object useTypeName;
            private String tenantNote;
            private String entryTime;
            private Object email;
            private Object otherDeposit;
            private Object incrInfos;
            private Object otherCosts;
            private Object otherInfos;
            private Object cohabits;
            private Object tenantsPic;
            /**
             * The picture count is a separate Object and is not computed from tenantsPic. Both can
             * be set to disagreeing values without any error.
             */
            private Object tenantsPicCount;
            private Object service;
            private Object serviceMode;
            private Object urgentName;
            private Object urgentPhone;
            private Object sex;
            private Object leaseMode;
            /**
             * agencyFee is an int here and a String in ContractInfoBean. Sums that mix the two
             * need a parse.
             */
            private int agencyFee;
            /**
             * Unlike the wildcard lists in LandlordInfoBean, this list has a known element type.
             * Its items can be read with getCode and getDesc without casting.
             */
            private List<DepositTypeListBean> depositTypeList;
            /**
             * The flag is an int, not a boolean, and nothing ties it to depositTypeList or
             * depositMoney. For example, 0 with a non-empty list is stored as given.
             */
            private int hasDeposit;
            /**
             * A further int amount that defaults to 0. It is independent of depositMoney, and no
             * total combining them is computed here.
             */
            private int tenantEnsureMoney;
            /**
             * LandlordInfoBean has its own mailAddress field, and the two are separate. Setting
             * one never affects the other.
             */
            private String mailAddress;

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

            public Object getTenantsNature() {
                return tenantsNature;
            }

            public void setTenantsNature(Object tenantsNature) {
                this.tenantsNature = tenantsNature;
            }

            public String getTenantsName() {
                return tenantsName;
            }

            public void setTenantsName(String tenantsName) {
                this.tenantsName = tenantsName;
            }

            public int getIdType() {
                return idType;
            }

            public void setIdType(int idType) {
                this.idType = idType;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getIdTypeStr() {
                return idTypeStr;
            }

            public void setIdTypeStr(String idTypeStr) {
                this.idTypeStr = idTypeStr;
            }

            public String getSalesmanId() {
                return salesmanId;
            }

            public void setSalesmanId(String salesmanId) {
                this.salesmanId = salesmanId;
            }

            public Object getSalesmanName() {
                return salesmanName;
            }

            public void setSalesmanName(Object salesmanName) {
                this.salesmanName = salesmanName;
            }

            public Object getHelperId() {
                return helperId;
            }

            public void setHelperId(Object helperId) {
                this.helperId = helperId;
            }

            public Object getHelperName() {
                return helperName;
            }

            public void setHelperName(Object helperName) {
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getOtherPhone() {
                return otherPhone;
            }

            public void setOtherPhone(Object otherPhone) {
                this.otherPhone = otherPhone;
            }

            public Object getChannel() {
                return channel;
            }

            public void setChannel(Object channel) {
                this.channel = channel;
            }

            public Object getChannelName() {
                return channelName;
            }

            public void setChannelName(Object channelName) {
                this.channelName = channelName;
            }

            /**
             * Returns 0 before setLeasePrice is called, so an absent price and a price of zero
             * look the same.
             */
            public int getLeasePrice() {
                return leasePrice;
            }

            public void setLeasePrice(int leasePrice) {
                this.leasePrice = leasePrice;
            }

            public int getDepositMoney() {
                return depositMoney;
            }

            public void setDepositMoney(int depositMoney) {
                this.depositMoney = depositMoney;
            }

            public Object getTenantsContractNature() {
                return tenantsContractNature;
            }

            public void setTenantsContractNature(Object tenantsContractNature) {
                this.tenantsContractNature = tenantsContractNature;
            }

            public Object getTenantsContractNatureStr() {
                return tenantsContractNatureStr;
            }

            public void setTenantsContractNatureStr(Object tenantsContractNatureStr) {
                this.tenantsContractNatureStr = tenantsContractNatureStr;
            }

            public Object getDateSetType() {
                return dateSetType;
            }

            public void setDateSetType(Object dateSetType) {
                this.dateSetType = dateSetType;
            }

            public Object getAdvanceDay() {
                return advanceDay;
            }

            public void setAdvanceDay(Object advanceDay) {
                this.advanceDay = advanceDay;
            }

            public Object getAdvanceDayStr() {
                return advanceDayStr;
            }

            public void setAdvanceDayStr(Object advanceDayStr) {
                this.advanceDayStr = advanceDayStr;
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

            /**
             * Returns only the year part. A full period such as 1 year 6 months 0 days needs all
             * three getters read together.
             */
            public int getLimitYear() {
                return limitYear;
            }

            public void setLimitYear(int limitYear) {
                this.limitYear = limitYear;
            }

            public int getLimitMonth() {
                return limitMonth;
            }

            public void setLimitMonth(int limitMonth) {
                this.limitMonth = limitMonth;
            }

            public int getLimitDay() {
                return limitDay;
            }

            public void setLimitDay(int limitDay) {
                this.limitDay = limitDay;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public Object getPaymentMethodStr() {
                return paymentMethodStr;
            }

            public void setPaymentMethodStr(Object paymentMethodStr) {
                this.paymentMethodStr = paymentMethodStr;
            }

            public Object getAddType() {
                return addType;
            }

            public void setAddType(Object addType) {
                this.addType = addType;
            }

            public Object getUseType() {
                return useType;
            }

            public void setUseType(Object useType) {
                this.useType = useType;
            }

            public Object getUseTypeName() {
                return useTypeName;
            }

            public void setUseTypeName(Object useTypeName) {
                this.useTypeName = useTypeName;
            }

            public String getTenantNote() {
                return tenantNote;
            }

            public void setTenantNote(String tenantNote) {
                this.tenantNote = tenantNote;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getOtherDeposit() {
                return otherDeposit;
            }

            public void setOtherDeposit(Object otherDeposit) {
                this.otherDeposit = otherDeposit;
            }

            public Object getIncrInfos() {
                return incrInfos;
            }

            public void setIncrInfos(Object incrInfos) {
                this.incrInfos = incrInfos;
            }

            public Object getOtherCosts() {
                return otherCosts;
            }

            public void setOtherCosts(Object otherCosts) {
                this.otherCosts = otherCosts;
            }

            public Object getOtherInfos() {
                return otherInfos;
            }

            public void setOtherInfos(Object otherInfos) {
                this.otherInfos = otherInfos;
            }

            public Object getCohabits() {
                return cohabits;
            }

            public void setCohabits(Object cohabits) {
                this.cohabits = cohabits;
            }

            public Object getTenantsPic() {
                return tenantsPic;
            }

            public void setTenantsPic(Object tenantsPic) {
                this.tenantsPic = tenantsPic;
            }

            public Object getTenantsPicCount() {
                return tenantsPicCount;
            }

            public void setTenantsPicCount(Object tenantsPicCount) {
                this.tenantsPicCount = tenantsPicCount;
            }

            public Object getService() {
                return service;
            }

            public void setService(Object service) {
                this.service = service;
            }

            public Object getServiceMode() {
                return serviceMode;
            }

            public void setServiceMode(Object serviceMode) {
                this.serviceMode = serviceMode;
            }

            public Object getUrgentName() {
                return urgentName;
            }

            public void setUrgentName(Object urgentName) {
                this.urgentName = urgentName;
            }

            public Object getUrgentPhone() {
                return urgentPhone;
            }

            public void setUrgentPhone(Object urgentPhone) {
                this.urgentPhone = urgentPhone;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getLeaseMode() {
                return leaseMode;
            }

            public void setLeaseMode(Object leaseMode) {
                this.leaseMode = leaseMode;
            }

            public int getAgencyFee() {
                return agencyFee;
            }

            public void setAgencyFee(int agencyFee) {
                this.agencyFee = agencyFee;
            }

            /**
             * Returns the stored list reference or null. Items added through it are visible to
             * later callers.
             */
            public List<DepositTypeListBean> getDepositTypeList() {
                return depositTypeList;
            }

            /**
             * Stores the given list object itself. It accepts null and empty lists without
             * complaint.
             */
            public void setDepositTypeList(List<DepositTypeListBean> depositTypeList) {
                this.depositTypeList = depositTypeList;
            }

            /**
             * Returns 0 until set. Callers treating this as true or false must choose which int
             * values count as true.
             */
            public int getHasDeposit() {
                return hasDeposit;
            }

            public void setHasDeposit(int hasDeposit) {
                this.hasDeposit = hasDeposit;
            }

            public int getTenantEnsureMoney() {
                return tenantEnsureMoney;
            }

            public void setTenantEnsureMoney(int tenantEnsureMoney) {
                this.tenantEnsureMoney = tenantEnsureMoney;
            }

            public String getMailAddress() {
                return mailAddress;
            }

            public void setMailAddress(String mailAddress) {
                this.mailAddress = mailAddress;
            }

            /**
             * A code and text pair used as an element of depositTypeList. The int code defaults to
             * 0 and desc defaults to null.
             */
            public static class DepositTypeListBean {
                private int code;
                private String desc;

                /**
                 * Returns 0 for an element whose code was never set. Lookups by code would then
                 * match a code of 0.
                 */
                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }

        /**
         * The amount fields here are Strings, unlike the int amounts in TenantsInfoBean and
         * LandlordOrderPaymentBean, and most other fields are Object.
         */
        public static class ContractInfoBean {
            private Object id;
            private Object companyId;
            private Object accountType;
            private Object username;
            private Object companyName;
            private Object storeCompanyName;
            private Object uniCode;
            /**
             * The card type is Object here, while LandlordInfoBean declares an int cardType.
             * Moving a value between them needs a cast or parse, and unboxing null into the int
             * throws NullPointerException.
             */
            private Object cardType;
            private Object cardNo;
            private Object mobile;
            private Object legalBankNum;
            private Object corporateBankNum;
            private Object corporateBankName;
            private Object corporateBankSub;
            private Object createId;
            private String createrId;
            private String createrName;
            private String createrTel;
            private Object contractType;
            private String leaseStarttime;
            private String leaseEndtime;
            /**
             * The period is its own String and is not computed from leaseStarttime or
             * leaseEndtime. All three can be set to values that disagree.
             */
            private String leasePeriod;
            /**
             * Only this money-related field in ContractInfoBean is an int. It reads 0 when unset,
             * while paymentMethodName stays null.
             */
            private int paymentMethod;
            private String paymentMethodName;
            /**
             * Kept as text, so Integer.parseInt or new BigDecimal is needed before any arithmetic.
             * Either call throws NumberFormatException on non-numeric text.
             */
            private String leasePrice;
            private String depositMoney;
            private String agencyFee;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getAccountType() {
                return accountType;
            }

            public void setAccountType(Object accountType) {
                this.accountType = accountType;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public Object getStoreCompanyName() {
                return storeCompanyName;
            }

            public void setStoreCompanyName(Object storeCompanyName) {
                this.storeCompanyName = storeCompanyName;
            }

            public Object getUniCode() {
                return uniCode;
            }

            public void setUniCode(Object uniCode) {
                this.uniCode = uniCode;
            }

            public Object getCardType() {
                return cardType;
            }

            public void setCardType(Object cardType) {
                this.cardType = cardType;
            }

            public Object getCardNo() {
                return cardNo;
            }

            public void setCardNo(Object cardNo) {
                this.cardNo = cardNo;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getLegalBankNum() {
                return legalBankNum;
            }

            public void setLegalBankNum(Object legalBankNum) {
                this.legalBankNum = legalBankNum;
            }

            public Object getCorporateBankNum() {
                return corporateBankNum;
            }

            public void setCorporateBankNum(Object corporateBankNum) {
                this.corporateBankNum = corporateBankNum;
            }

            public Object getCorporateBankName() {
                return corporateBankName;
            }

            public void setCorporateBankName(Object corporateBankName) {
                this.corporateBankName = corporateBankName;
            }

            public Object getCorporateBankSub() {
                return corporateBankSub;
            }

            public void setCorporateBankSub(Object corporateBankSub) {
                this.corporateBankSub = corporateBankSub;
            }

            public Object getCreateId() {
                return createId;
            }

            public void setCreateId(Object createId) {
                this.createId = createId;
            }

            public Object getContractType() {
                return contractType;
            }

            public void setContractType(Object contractType) {
                this.contractType = contractType;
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

            public String getLeasePeriod() {
                return leasePeriod;
            }

            public void setLeasePeriod(String leasePeriod) {
                this.leasePeriod = leasePeriod;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            /**
             * Returns the stored text or null. Unlike the int getter of the same name in
             * TenantsInfoBean, it never returns a zero default.
             */
            public String getLeasePrice() {
                return leasePrice;
            }

            public void setLeasePrice(String leasePrice) {
                this.leasePrice = leasePrice;
            }

            public String getDepositMoney() {
                return depositMoney;
            }

            public void setDepositMoney(String depositMoney) {
                this.depositMoney = depositMoney;
            }

            public String getAgencyFee() {
                return agencyFee;
            }

            public void setAgencyFee(String agencyFee) {
                this.agencyFee = agencyFee;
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

            public String getCreaterTel() {
                return createrTel;
            }

            public void setCreaterTel(String createrTel) {
                this.createrTel = createrTel;
            }
        }

        /**
         * Amounts are ints and both timestamps are longs, so unset values read 0. The Object
         * fields read null until set.
         */
        public static class LandlordOrderPaymentBean {
            private String id;
            private String bizType;
            private String bizOrderNo;
            private String bizTypeOrderNo;
            /**
             * transBillId is Object while id and the order numbers are Strings. Nothing here
             * checks or generates any of them.
             */
            private Object transBillId;
            private int businessType;
            private String info;
            /**
             * These deduction and extra-charge ints are stored as given. No total is computed from
             * them in this class.
             */
            private int deductEarnestMoney;
            private int deductVoucherMoney;
            private int actualLateDebtMoney;
            private int otherMoney;
            /**
             * totalMoney, totalDeduction and amount are independent. For example, 100, 30 and 50
             * are stored exactly as given, and nothing checks that amount equals 100 minus 30.
             */
            private int totalMoney;
            private int totalDeduction;
            private int amount;
            /**
             * Both statuses are ints that default to 0. They are changed only through their
             * setters and are never set by one another.
             */
            private int payStatus;
            private int orderStatus;
            private Object onlineStatus;
            private String companyId;
            private String storeId;
            private String housingId;
            private Object successTime;
            private Object payClientSource;
            private Object payWay;
            /**
             * isDelete is an int flag, and setting it removes nothing from the bean. It also reads
             * 0 when never set.
             */
            private int isDelete;
            private String createrId;
            private Object updaterId;
            /**
             * Both times are longs, so large values fit without the overflow an int would hit past
             * 2147483647. An unset time reads 0.
             */
            private long createTime;
            private long updateTime;
            /**
             * This is the nested product and starts as null. It is the deepest bean reachable from
             * the root.
             */
            private LandlordProductVOBean landlordProductVO;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBizType() {
                return bizType;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public String getBizOrderNo() {
                return bizOrderNo;
            }

            public void setBizOrderNo(String bizOrderNo) {
                this.bizOrderNo = bizOrderNo;
            }

            public String getBizTypeOrderNo() {
                return bizTypeOrderNo;
            }

            public void setBizTypeOrderNo(String bizTypeOrderNo) {
                this.bizTypeOrderNo = bizTypeOrderNo;
            }

            public Object getTransBillId() {
                return transBillId;
            }

            public void setTransBillId(Object transBillId) {
                this.transBillId = transBillId;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public int getDeductEarnestMoney() {
                return deductEarnestMoney;
            }

            public void setDeductEarnestMoney(int deductEarnestMoney) {
                this.deductEarnestMoney = deductEarnestMoney;
            }

            public int getDeductVoucherMoney() {
                return deductVoucherMoney;
            }

            public void setDeductVoucherMoney(int deductVoucherMoney) {
                this.deductVoucherMoney = deductVoucherMoney;
            }

            public int getActualLateDebtMoney() {
                return actualLateDebtMoney;
            }

            public void setActualLateDebtMoney(int actualLateDebtMoney) {
                this.actualLateDebtMoney = actualLateDebtMoney;
            }

            public int getOtherMoney() {
                return otherMoney;
            }

            public void setOtherMoney(int otherMoney) {
                this.otherMoney = otherMoney;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(int totalMoney) {
                this.totalMoney = totalMoney;
            }

            public int getTotalDeduction() {
                return totalDeduction;
            }

            public void setTotalDeduction(int totalDeduction) {
                this.totalDeduction = totalDeduction;
            }

            public int getAmount() {
                return amount;
            }

            /**
             * Any int is accepted, including negative ones such as -5. No check against totalMoney
             * or totalDeduction is made.
             */
            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public Object getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(Object onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getHousingId() {
                return housingId;
            }

            public void setHousingId(String housingId) {
                this.housingId = housingId;
            }

            public Object getSuccessTime() {
                return successTime;
            }

            public void setSuccessTime(Object successTime) {
                this.successTime = successTime;
            }

            public Object getPayClientSource() {
                return payClientSource;
            }

            public void setPayClientSource(Object payClientSource) {
                this.payClientSource = payClientSource;
            }

            public Object getPayWay() {
                return payWay;
            }

            public void setPayWay(Object payWay) {
                this.payWay = payWay;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreaterId() {
                return createrId;
            }

            public void setCreaterId(String createrId) {
                this.createrId = createrId;
            }

            public Object getUpdaterId() {
                return updaterId;
            }

            public void setUpdaterId(Object updaterId) {
                this.updaterId = updaterId;
            }

            /**
             * Returns 0 until setCreateTime is called. Callers can take 0 to mean not set only if
             * a real value is never 0.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the stored product bean or null. It is the same object later changes will
             * touch.
             */
            public LandlordProductVOBean getLandlordProductVO() {
                return landlordProductVO;
            }

            public void setLandlordProductVO(LandlordProductVOBean landlordProductVO) {
                this.landlordProductVO = landlordProductVO;
            }

            /**
             * Product data with one int price and text fields for unit and unitName. Both unit
             * fields are kept separately and are never derived from each other.
             */
            public static class LandlordProductVOBean {
                private String productId;
                private String productName;
                /**
                 * The price is a primitive int that reads 0 when unset. It is independent of the
                 * payment bean's amount fields.
                 */
                private int price;
                private String unit;
                private String unitName;
                private String description;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                /**
                 * Returns 0 before setPrice is called, so a free product and a missing price look
                 * the same.
                 */
                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                /**
                 * Returns the stored description or null. No length or format is enforced by
                 * setDescription.
                 */
                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }
    }
}
