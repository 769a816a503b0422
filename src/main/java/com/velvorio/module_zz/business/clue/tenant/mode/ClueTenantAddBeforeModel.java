/*
 * Holds a tree of plain data holders: an outer object with a code, a message, a count and one
 * DataDTO payload. DataDTO carries tenant, lease, pricing and payment fields, plus lists of
 * option, dictionary, irregular-payment and picture entries. PricingInfoDTO in turn nests one
 * UnifyVODTO and lists of HistoryDTO and MethodVODTO records. No method here computes or checks
 * anything: each getter returns the stored field and each setter overwrites it. All parsing,
 * validation and conversion therefore belongs to the code that fills and reads these objects.
 */
package com.velvorio.module_zz.business.clue.tenant.mode;

import com.velvorio.module_zz.model.DicVO;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TenantExchangeHousesModel;
import com.velvorio.module_zz.model.TenantSubleaseModel;
import com.velvorio.module_zz.model.TenantsPictureVO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes a default one from
 * the class structure. Adding, removing or retyping a field changes that value, and then bytes
 * written by the older shape fail to deserialize with InvalidClassException. The same holds for
 * every nested class below.
 */
public class ClueTenantAddBeforeModel implements Serializable {

    /**
     * Stored as a String rather than a number, so compare it with equals. Using == compares
     * references and can be false even when the text matches.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called. A chain such as getData().getPhone() throws
     * NullPointerException on an object whose payload was never set.
     */
    private DataDTO data;
    /**
     * A String even though the name suggests a quantity. Arithmetic needs a parse first:
     * Integer.parseInt("12") gives 12, while Integer.parseInt on null or "" throws
     * NumberFormatException.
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
     * Static nested class, so an instance holds no hidden reference to an enclosing
     * ClueTenantAddBeforeModel and can be built or serialized on its own. Java serialization of it
     * succeeds only if every non-null object it references, including the imported model types, is
     * serializable too.
     */
    public static class DataDTO implements Serializable {

        private String serviceCost;
        private String serviceType;
        private String tenantsEtc;
        /**
         * Kept next to the single string tenantsEtc, but nothing in this class ties the two
         * together. Setting one leaves the other unchanged.
         */
        private List<String> tenantsEtcValue;
        /**
         * tenantsEndLt and tenantsEndHt are independent strings. No code here compares them or
         * requires one to be set when the other is.
         */
        private String tenantsEndLt;
        private String tenantsEndHt;
        private String phone;
        /**
         * A primitive int, so it can never be null and reads as 0 until set. An unset value is
         * therefore indistinguishable from an explicit 0.
         */
        private int tenantsNature;//租客类型
        /**
         * Starts as "" rather than null, so the getter returns an empty string on a fresh object.
         * It returns null only if null is later passed to the setter.
         */
        private String tenantsBrokerage = "";
        private String housingBrokerage = "";
        /**
         * A primitive int like tenantsNature, defaulting to 0, so "never set" and "set to 0" look
         * the same to readers.
         */
        private int isApproval;//是否免审核
        private String earnestId;
        private String lowPricingNoIn;
        private String moreAuthentication;
        /**
         * A boxed Double that may be null. Unboxing null into a double throws
         * NullPointerException. Binary floating point also makes sums inexact: 0.1 + 0.2 yields
         * 0.30000000000000004, so avoid exact equality checks on money totals.
         */
        private Double leasePrice;//租客租价
        /**
         * A Double here, whereas the deposit fields in UnifyVODTO and MethodVODTO are Strings and
         * in HistoryDTO an Integer. Copying between them always needs an explicit conversion.
         */
        private Double depositMoney;

        private String tenantNote;//租客标签
        /**
         * Null until set. An empty list and a null list are distinct states that readers must
         * handle separately.
         */
        private List<String> requireds;
        /**
         * A free-form String. Nothing here parses it or checks its format, so a malformed date
         * passes through unchanged.
         */
        private String entryTime;
        /**
         * Boxed Integer and therefore nullable, unlike the primitive int fields above. Unboxing it
         * with a null value throws NullPointerException.
         */
        private Integer paymentMethod;
        /**
         * Stored as a String, so a day count needs parsing before use. "7" parses to 7, while ""
         * or null makes Integer.parseInt throw NumberFormatException.
         */
        private String advanceDay;//退租提前天数
        private String isEarnestRent;
        private String contractSecurity;
        private String hostingCreateTime;
        private String hostingEndTime;
        /**
         * leaseStarttime and leaseEndtime are separate strings with no ordering enforced.
         * Comparing them as text matches chronological order only when both use the same
         * zero-padded, year-first layout.
         */
        private String leaseStarttime;
        private String leaseEndtime;
        private String email;
        private String otherPhone;
        /**
         * Plain text with no length or checksum validation in this class.
         */
        private String idCard;
        private String isHouseProperty;
        private String propertyCost;
        private String propertyFee;
        private String tenantsImgUrl;
        private String tenantsName;
        /**
         * limitYear, limitDay and limitMonth are three independent nullable Integers. Any subset
         * may be null, so code combining them must check each one before unboxing.
         */
        private Integer limitYear;
        private Integer limitDay;
        private Integer limitMonth;
        private Integer idType;
        /**
         * Separate from the pricingType fields inside PricingInfoDTO and its nested records.
         * Setting one never updates the others.
         */
        private Integer pricingType;
        private String salesmanId;
        private String salesmanName;
        private String addTenantType;
        private Integer dateSetType;
        private String title;
        private String defaultDeposit;
        /**
         * Single nested object, null until set. It is the only path in this class to the
         * UnifyVODTO, HistoryDTO and MethodVODTO records.
         */
        private PricingInfoDTO pricingInfo;
        /**
         * costList, infoList and otherDeposit all hold TenantChildOption elements. The list a
         * value sits in, not its type, is what separates the three.
         */
        private List<TenantChildOption> costList;
        private List<TenantChildOption> infoList;
        private List<IrregularListDTO> irregularList;
        private List<TenantChildOption> otherDeposit;
        private List<DicVO> dicList;
        /**
         * tenantSubleaseModel and tenantExchangeHousesModel may both be set, both be null, or
         * either one alone. Nothing here makes them exclusive.
         */
        private TenantSubleaseModel tenantSubleaseModel;
        private TenantExchangeHousesModel tenantExchangeHousesModel;
        /**
         * A list of picture records rather than a single URL, unlike tenantsImgUrl, which is a
         * plain String.
         */
        private List<TenantsPictureVO> idCardPic;

        public String getHousingBrokerage() {
            return housingBrokerage;
        }

        /**
         * Passing null replaces the "" default with null, after which getHousingBrokerage returns
         * null.
         */
        public void setHousingBrokerage(String housingBrokerage) {
            this.housingBrokerage = housingBrokerage;
        }

        public String getTenantsBrokerage() {
            return tenantsBrokerage;
        }

        /**
         * Same as setHousingBrokerage: a null argument overwrites the "" default.
         */
        public void setTenantsBrokerage(String tenantsBrokerage) {
            this.tenantsBrokerage = tenantsBrokerage;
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

        public PricingInfoDTO getPricingInfo() {
            return pricingInfo;
        }

        public void setPricingInfo(PricingInfoDTO pricingInfo) {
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

        /**
         * Returns a primitive, so callers never need a null check, but 0 may also mean the value
         * was never set.
         */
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

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the result
         * changes this object's costList.
         */
        public List<TenantChildOption> getCostList() {
            return costList;
        }

        /**
         * Keeps the caller's list reference as is. Later changes the caller makes to that list
         * show up through getCostList.
         */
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

        /**
         * Returns the live list. Edits to the returned IrregularListDTO elements change this
         * object's data.
         */
        public List<IrregularListDTO> getIrregularList() {
            return irregularList;
        }

        public void setIrregularList(List<IrregularListDTO> irregularList) {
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

        public TenantExchangeHousesModel getTenantExchangeHousesModel() {
            return tenantExchangeHousesModel;
        }

        public void setTenantExchangeHousesModel(TenantExchangeHousesModel tenantExchangeHousesModel) {
            this.tenantExchangeHousesModel = tenantExchangeHousesModel;
        }

        public List<TenantsPictureVO> getIdCardPic() {
            return idCardPic;
        }

        public void setIdCardPic(List<TenantsPictureVO> idCardPic) {
            this.idCardPic = idCardPic;
        }

        /**
         * Returns 0 on a fresh object, because the backing field is a primitive int.
         */
        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }

        /**
         * One row of an irregular payment schedule: an id, a pay date, a pay method, a pay number
         * and a validity window. Every field is nullable and none is checked against another.
         */
        public static class IrregularListDTO implements Serializable {

            private String id;
            /**
             * A String, so any ordering of rows by pay date must parse it or rely on a sortable
             * layout.
             */
            private String payDate;
            private Integer payMethod;
            /**
             * A nullable Integer. Unboxing it for counting or arithmetic throws
             * NullPointerException when it was never set.
             */
            private Integer payNumber;
            /**
             * Nothing in this class checks that validEndDate comes after validStartDate.
             */
            private String validEndDate;
            private String validStartDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public Integer getPayMethod() {
                return payMethod;
            }

            public void setPayMethod(Integer payMethod) {
                this.payMethod = payMethod;
            }

            public Integer getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(Integer payNumber) {
                this.payNumber = payNumber;
            }

            public String getValidEndDate() {
                return validEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                this.validEndDate = validEndDate;
            }

            public String getValidStartDate() {
                return validStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                this.validStartDate = validStartDate;
            }
        }

        /**
         * Groups one current pricing record, unifyVO, with two lists of records, history and
         * methodVO. Its own pricingType and roomId are independent of the same-named fields in
         * those records.
         */
        public static class PricingInfoDTO implements Serializable {

            private String name;
            /**
             * A String, so any meaning it carries must be interpreted by the callers.
             */
            private String pricingSet;
            /**
             * A nullable Integer that may differ from the pricingType held in unifyVO or in any
             * list element, since no code here keeps them aligned.
             */
            private Integer pricingType;
            private String roomId;
            private String time;
            /**
             * A single object that may be null while history or methodVO are populated, or the
             * reverse.
             */
            private UnifyVODTO unifyVO;
            /**
             * Null until set. Code iterating it must guard against null as well as an empty list.
             */
            private List<HistoryDTO> history;
            private List<MethodVODTO> methodVO;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPricingSet() {
                return pricingSet;
            }

            public void setPricingSet(String pricingSet) {
                this.pricingSet = pricingSet;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public UnifyVODTO getUnifyVO() {
                return unifyVO;
            }

            public void setUnifyVO(UnifyVODTO unifyVO) {
                this.unifyVO = unifyVO;
            }

            public List<HistoryDTO> getHistory() {
                return history;
            }

            public void setHistory(List<HistoryDTO> history) {
                this.history = history;
            }

            public List<MethodVODTO> getMethodVO() {
                return methodVO;
            }

            public void setMethodVO(List<MethodVODTO> methodVO) {
                this.methodVO = methodVO;
            }

            /**
             * Has the same field names and types as MethodVODTO, but the two are separate classes,
             * so an instance of one cannot be assigned to the other. Copying requires
             * field-by-field setters.
             */
            public static class UnifyVODTO implements Serializable {

                private String createTime;
                private String createrId;
                private String createrName;
                /**
                 * A String here, while HistoryDTO stores the same-named field as an Integer. A
                 * value like "1500" must be parsed before it can move into a history record.
                 */
                private String depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
                /**
                 * A String. A value such as "2300.50" can be parsed with Double.parseDouble or new
                 * BigDecimal, but not with Integer.parseInt, which throws NumberFormatException on
                 * the decimal point.
                 */
                private String roomPricing;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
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

                public String getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(String depositMoney) {
                    this.depositMoney = depositMoney;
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

                public String getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(String roomPricing) {
                    this.roomPricing = roomPricing;
                }
            }

            /**
             * Shares its field names with UnifyVODTO and MethodVODTO, but depositMoney and
             * roomPricing are Integers here. Only whole numbers fit, and each may be null.
             */
            public static class HistoryDTO implements Serializable {
                private String createTime;
                private String createrId;
                private String createrName;
                /**
                 * An Integer, so a fractional amount cannot be stored. Converting 1500.5 with
                 * intValue on a Double keeps 1500 and drops the fraction.
                 */
                private Integer depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
                /**
                 * A nullable Integer. Unboxing null into an int throws NullPointerException, so
                 * check for null before arithmetic.
                 */
                private Integer roomPricing;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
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

                public Integer getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(Integer depositMoney) {
                    this.depositMoney = depositMoney;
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

                public Integer getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(Integer roomPricing) {
                    this.roomPricing = roomPricing;
                }
            }

            /**
             * Same shape as UnifyVODTO, with String depositMoney and roomPricing, but a distinct
             * class. Code handling both must either repeat its logic or copy fields across.
             */
            public static class MethodVODTO implements Serializable {

                private String createTime;
                private String createrId;
                private String createrName;
                /**
                 * A String, matching UnifyVODTO and not HistoryDTO, so moving values between
                 * methodVO and history entries always needs a parse or a toString.
                 */
                private String depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
                /**
                 * A String, so an empty value and a null value are different states that readers
                 * must treat separately.
                 */
                private String roomPricing;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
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

                public String getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(String depositMoney) {
                    this.depositMoney = depositMoney;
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

                public String getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(String roomPricing) {
                    this.roomPricing = roomPricing;
                }
            }
        }
    }
}
