/*
 * Holds a nested tree of plain serializable data objects with no logic of its own: an outer
 * envelope carries string code, message and count values plus one DataDTO. DataDTO holds dozens of
 * lease, deposit, pricing, identity and salesman fields, several lists, one PricingInfoDTO and a
 * list of IrregularListDTO rows. Values move only through getter and setter pairs, each of which
 * reads or writes one field directly, with no validation, conversion, defaulting or copying.
 * Fields with the same name at different levels are separate storage and must each be set. Java
 * serialization of an instance works only when every non-null object it references is serializable
 * too.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope, built through the implicit no-argument constructor and filled by setters, so
 * every field starts null. No serialVersionUID is declared here or in any nested class. The JVM
 * therefore derives one from each class's structure, and adding or removing a field changes it, so
 * instances serialized before the change fail to read back with InvalidClassException.
 */
public class TenantAddBeforeModel implements Serializable {

    /**
     * Kept as text rather than a number, so callers compare it by string content: the strings "1"
     * and "01" are not equal.
     */
    private String code;
    private String message;
    /**
     * Single nested payload, null until setData is called, so reading anything through getData
     * needs a null check first.
     */
    private DataDTO data;
    /**
     * Stored independently of data; nothing here derives it from the size of any list in DataDTO,
     * so the two can disagree.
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
     * Static nested, so it can be created, passed and serialized without an outer instance.
     * Money-like values use mixed types: depositMoney and leasePrice are Double, while
     * contractSecurity, propertyCost, propertyFee, serviceCost and defaultDeposit are String, so
     * any arithmetic across them needs explicit parsing first.
     */
    public static class DataDTO implements Serializable {

        /**
         * Its own pricingType, and those in its sub-objects, are separate from the pricingType
         * field of DataDTO, and no code here keeps them equal.
         */
        private PricingInfoDTO pricingInfo;
        /**
         * Boxed Integer, so null means unset; unboxing it into an int while null throws
         * NullPointerException.
         */
        private Integer paymentMethod;
        /**
         * Start and end are raw strings with no parsing or ordering check, so an end earlier than
         * the start is stored as given.
         */
        private String leaseStarttime;
        private String leaseEndtime;
        private Integer pricingType;
        private String moreAuthentication;
        private String propertyCost;
        private String propertyFee;
        private String serviceCost;
        private String serviceType;
        /**
         * costList, infoList and otherDeposit share the element type TenantChildOption but are
         * three independent lists. Getters return the stored reference itself, so a caller that
         * adds to a returned list changes this object.
         */
        private List<TenantChildOption> costList;
        private List<DicVO> dicList;
        /**
         * Null until set, so iterating it needs a guard.
         */
        private List<String> requireds;
        private List<TenantChildOption> infoList;
        /**
         * Elements are the IrregularListDTO class declared at the end of DataDTO.
         */
        private List<IrregularListDTO> irregularList;
        private List<TenantChildOption> otherDeposit;
        /**
         * Kept as a String while depositMoney is a Double; the two are not reconciled anywhere in
         * this class.
         */
        private String defaultDeposit;
        private String advanceDay;
        /**
         * Serializing this DTO with elements in this list works only if TenantsPictureVO
         * implements Serializable.
         */
        private List<TenantsPictureVO> idCardPic;
        private String title;
        private String tenantsEndHt;
        private String tenantsEndLt;
        /**
         * List form kept beside the single tenantsEtc string; setting one leaves the other
         * untouched.
         */
        private List<String> tenantsEtcValue;
        private String email;
        private String otherPhone;
        private String tenantsImgUrl;
        private String tenantsName;
        private String tenantsEtc;
        /**
         * Primitive int, so it starts at 0 and cannot express absence; a never-set field and an
         * explicit 0 read the same.
         */
        private int tenantsNature;
        private String tenantNote;
        /**
         * Serializing a DataDTO throws NotSerializableException if either of these two references
         * is non-null and its class does not implement Serializable.
         */
        private TenantSubleaseModel tenantSubleaseModel;
        private TenantExchangeHousesModel tenantExchangeHousesModel;
        //直接签约需要保存的定价id
        private String lowPricingNoIn;
        //合租定金金额
        private Double depositMoney;
        //合租定金租客渠道id
        private String earnestId;
        //代理合同保证金金额
        private String contractSecurity;
        //代理押金天数
        private Integer dateSetType;

        /**
         * isEarnestRent is a String and checkEarnset a boxed Integer; the two are independent and
         * either may be null.
         */
        private String isEarnestRent;
        private Integer checkEarnset;
        /**
         * Three separate boxed limits that nothing here combines into one period. Each may be null
         * on its own, for example limitMonth 6 with limitDay and limitYear null.
         */
        private Integer limitDay;
        private Integer limitMonth;
        private Integer limitYear;

        /**
         * Binary floating point, so sums can drift: 0.1 + 0.2 evaluates to 0.30000000000000004,
         * which matters if amounts from this field are added up.
         */
        private Double leasePrice;
        private String phone;
        private String isHouseProperty;
        /**
         * These three times are unparsed strings with no format enforced here.
         */
        private String entryTime;
        private String hostingCreateTime;
        private String hostingEndTime;

        /**
         * idCard and idType are set independently, and nothing checks the number's form against
         * the type.
         */
        private String idCard;
        private Integer idType;

        /**
         * Id and name are stored apart, so calling one setter leaves the other value unchanged.
         */
        private String salesmanId;
        private String salesmanName;

        /**
         * Free text; no set of allowed values is enforced in this class.
         */
        private String addTenantType;

        /**
         * Because the field is a primitive int, an instance on which setIsApproval is never called
         * reads 0 and so follows the path the comment beside it gives for 0. Any other int, such
         * as 2, is also accepted.
         */
        private int isApproval;     // 0: 正常直接签约流程，1：申请审批模式

        /**
         * Each accessor below reads or writes exactly one field with no side effects, so they can
         * be called in any order.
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

        /**
         * May return null, since the field is a boxed Double left unset by default.
         */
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

        /**
         * Returns null until setLeasePrice runs; assigning that result to a double unboxes it and
         * throws NullPointerException.
         */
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

        /**
         * Null unless set, like the month and year limits that follow.
         */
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
         * Returns 0 when never set, because the field is a primitive.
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

        /**
         * Returns the list reference held, or null if none was set.
         */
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

        /**
         * Returns the stored object itself, so changes made through it are seen by every holder of
         * this DataDTO.
         */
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
         * Never null; returns 0 unless setIsApproval was called with another value.
         */
        public int getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(int isApproval) {
            this.isApproval = isApproval;
        }

        /**
         * Pricing record with one unifyVO object and two lists, history and methodVO, whose
         * element classes all carry the same field names.
         */
        public static class PricingInfoDTO implements Serializable {

            private String name;
            /**
             * Like time below, a plain string that is not parsed here.
             */
            private String pricingSet;
            private Integer pricingType;
            private String roomId;
            private String time;
            /**
             * A single object, unlike history and methodVO, which are lists and stay null until
             * set.
             */
            private UnifyVODTO unifyVO;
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
             * Holds depositMoney and roomPricing as String, so a value such as "1500.50" keeps its
             * decimal part; HistoryDTO uses Integer for both instead.
             */
            public static class UnifyVODTO implements Serializable{

                private String createTime;
                private String createrId;
                private String createrName;
                private String depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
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
             * Same field names as UnifyVODTO and MethodVODTO, but depositMoney and roomPricing are
             * Integer. Moving a string value across needs parsing: Integer.parseInt("1500") yields
             * 1500, while Integer.parseInt("1500.50") throws NumberFormatException.
             */
            public static class HistoryDTO implements Serializable{

                private String createTime;
                private String createrId;
                private String createrName;
                private Integer depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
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

                /**
                 * Returns null when unset; as an Integer it cannot hold a fractional amount.
                 */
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
             * Has every field name and type of UnifyVODTO but no shared superclass, so a field
             * added to one of the two classes does not appear in the other.
             */
            public static class MethodVODTO implements Serializable {

                private String createTime;
                private String createrId;
                private String createrName;
                private String depositMoney;
                private Integer paymentMethod;
                private String paymentMethodName;
                private Integer pricingType;
                private String roomId;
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

        /**
         * One row of the list held in DataDTO; nothing here orders the rows or checks that their
         * periods do not overlap.
         */
        public static class IrregularListDTO implements Serializable{

            private String id;
            /**
             * An unparsed string, with no date format enforced.
             */
            private String payDate;
            /**
             * payMethod and payNumber are boxed Integers, null until set. No range is checked, so
             * zero or negative counts are stored as given.
             */
            private Integer payMethod;
            private Integer payNumber;
            /**
             * The end and start dates are strings, and nothing checks that the start comes before
             * the end.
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
    }
}
