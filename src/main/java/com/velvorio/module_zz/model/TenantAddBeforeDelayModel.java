/*
 * Holds one response-style record in memory: a code, a message and a count as plain strings, plus
 * two separate payloads, a DataDTODelay under data and a DataDTOResult under resultData. Every
 * method in the outer class and its nested classes only reads or writes one field, so there is no
 * validation, conversion or derived state; what a caller sets is exactly what later getters
 * return. The payloads nest further into cost lists and pricing records, and every class declared
 * here implements Serializable. Several field names repeat across the nested types with different
 * Java types, so values cannot move between them without explicit conversion.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance has every field null, so getData() and getResultData() return null until the
 * matching setter runs, and callers must check before reading nested values. With no
 * serialVersionUID declared, Java computes one from the class shape, so adding, removing or
 * retyping a field changes that identity and previously serialized forms may then fail to
 * deserialize.
 */
public class TenantAddBeforeDelayModel implements Serializable {

    private String code;
    private String message;
    /**
     * data and resultData are independent fields: setting one leaves the other untouched, and
     * both, either or neither may be present at once.
     */
    private DataDTODelay data;
    /**
     * count is text, not a number, so arithmetic on it needs parsing such as Integer.parseInt,
     * which throws NumberFormatException for null or for text like "12a".
     */
    private String count;
    private DataDTOResult resultData;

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

    public DataDTODelay getData() {
        return data;
    }

    public void setData(DataDTODelay data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataDTOResult getResultData() {
        return resultData;
    }

    public void setResultData(DataDTOResult resultData) {
        this.resultData = resultData;
    }

    /**
     * A flat record of lease terms, with ints for day and month limits and type codes, and strings
     * for ids, times and price. The int fields default to 0, so an unset limitDay reads as 0 and
     * cannot be told apart from an explicit 0; static nesting means an instance needs no outer
     * object and carries no reference to one.
     */
    public static class DataDTOResult implements Serializable {


        /**
         * advanceDay is an int here but a String in DataDTODelay, so copying from that payload
         * needs parsing, for example "3" becomes 3 through Integer.parseInt; a null source cannot
         * be stored in this primitive without picking a default.
         */
        private int advanceDay;
        private int businessType;
        private int dateSetType;
        private String housingId;
        private String leaseEndtime;
        /**
         * leasePrice is a String here but a Double in DataDTODelay; converting a Double of 1500.0
         * with String.valueOf gives "1500.0", not "1500", so the text stored depends on how the
         * caller formats it.
         */
        private String leasePrice;
        private String leaseStarttime;
        private int limitDay;
        private int limitMonth;
        private int paymentMethod;
        private String roomId;
        private String tenantsId;
        /**
         * Starts as null rather than an empty list, so any loop over getOtherCosts() must guard
         * against null first.
         */
        private List<OtherCostsDTO> otherCosts;



        public int getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(int advanceDay) {
            this.advanceDay = advanceDay;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(int dateSetType) {
            this.dateSetType = dateSetType;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public int getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(int limitMonth) {
            this.limitMonth = limitMonth;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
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

        /**
         * Returns the stored list itself, so adding or removing entries through the returned list
         * changes this record's contents.
         */
        public List<OtherCostsDTO> getOtherCosts() {
            return otherCosts;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that same list show
         * up in this record as well.
         */
        public void setOtherCosts(List<OtherCostsDTO> otherCosts) {
            this.otherCosts = otherCosts;
        }

        /**
         * One extra cost entry within DataDTOResult; as a static nested class it can be created
         * and serialized on its own, without any enclosing DataDTOResult.
         */
        public static class OtherCostsDTO implements Serializable {

            private int businessType;
            private String costName;
            private String costMethod;
            /**
             * costMoney is text, so totals need parsing; new BigDecimal("120.50") keeps the exact
             * decimal value, whereas summing parsed doubles can introduce binary rounding.
             */
            private String costMoney;
            private String dicId;

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getCostMethod() {
                return costMethod;
            }

            public void setCostMethod(String costMethod) {
                this.costMethod = costMethod;
            }

            public String getCostMoney() {
                return costMoney;
            }

            public void setCostMoney(String costMoney) {
                this.costMoney = costMoney;
            }

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }
        }
    }


    /**
     * A wider payload than DataDTOResult. It repeats housingId, roomId, tenantsId, the lease start
     * and end times, limitDay, limitMonth, paymentMethod, businessType and dateSetType, and adds
     * limitYear, address and display strings, pricing details and two lists. Nothing links the two
     * classes, so filling one from the other means copying and converting each field by hand.
     */
    public static class DataDTODelay implements Serializable {

        /**
         * advanceDay is a String here, unlike the int in DataDTOResult; see the conversion note on
         * that field.
         */
        private String advanceDay;
        private String building;
        private int businessType;
        private int dateSetType;
        private String doorNumber;
        private String hostingCreateTime;
        private String hostingEndTime;
        private String housingId;
        private String leaseEndtime;
        /**
         * leasePrice and leasePriceShow are boxed Double values, so they may be null; with nothing
         * set, double p = getLeasePrice(); throws NullPointerException during unboxing.
         */
        private Double leasePrice;
        private Double leasePriceShow;
        private String leaseStarttime;
        /**
         * Stored independently of leaseStarttime; no method here derives one from the other, so
         * setting leaseStarttime does not update this field.
         */
        private String leaseStarttimeAddOne;
        private int limitDay;
        private int limitMonth;
        /**
         * limitYear, limitMonth and limitDay are separate primitives defaulting to 0; no method
         * combines them into a single duration.
         */
        private int limitYear;
        private String lowPricingNoIn;
        private int paymentMethod;
        private String paymentMethodName;
        /**
         * Null until set, so a chain such as getPricingInfo().getUnifyVO() throws
         * NullPointerException whenever either level is absent.
         */
        private PricingInfoDTO pricingInfo;
        private int pricingType;
        private String propertyAdrr;
        private String propertyAdrrName;
        private String roomId;
        private String serviceCost;
        private String serviceType;
        private String tenantsEndHt;
        private String tenantsEndLt;
        private String tenantsEtc;
        private String tenantsId;
        private String unitName;
        /**
         * Holds ChildOption elements; the list starts null and, like other list fields here, is
         * stored and returned by reference, not copied.
         */
        private List<ChildOption> costList;
        /**
         * A list of strings kept beside the single tenantsEtc string; the two are separate fields
         * and nothing in this class keeps them in step.
         */
        private List<String> tenantsEtcValue;

        public String getAdvanceDay() {
            return advanceDay;
        }

        public void setAdvanceDay(String advanceDay) {
            this.advanceDay = advanceDay;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getDateSetType() {
            return dateSetType;
        }

        public void setDateSetType(int dateSetType) {
            this.dateSetType = dateSetType;
        }

        public String getDoorNumber() {
            return doorNumber;
        }

        public void setDoorNumber(String doorNumber) {
            this.doorNumber = doorNumber;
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

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        /**
         * Returns a boxed Double; comparing two such values with == compares object references, so
         * use equals or compare doubleValue() results instead.
         */
        public Double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(Double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public Double getLeasePriceShow() {
            return leasePriceShow;
        }

        public void setLeasePriceShow(Double leasePriceShow) {
            this.leasePriceShow = leasePriceShow;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public String getLeaseStarttimeAddOne() {
            return leaseStarttimeAddOne;
        }

        public void setLeaseStarttimeAddOne(String leaseStarttimeAddOne) {
            this.leaseStarttimeAddOne = leaseStarttimeAddOne;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public int getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(int limitMonth) {
            this.limitMonth = limitMonth;
        }

        public int getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(int limitYear) {
            this.limitYear = limitYear;
        }

        public String getLowPricingNoIn() {
            return lowPricingNoIn;
        }

        public void setLowPricingNoIn(String lowPricingNoIn) {
            this.lowPricingNoIn = lowPricingNoIn;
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

        public PricingInfoDTO getPricingInfo() {
            return pricingInfo;
        }

        public void setPricingInfo(PricingInfoDTO pricingInfo) {
            this.pricingInfo = pricingInfo;
        }

        public int getPricingType() {
            return pricingType;
        }

        public void setPricingType(int pricingType) {
            this.pricingType = pricingType;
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

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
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

        /**
         * Returns the stored list itself; edits made through it change this record.
         */
        public List<String> getTenantsEtcValue() {
            return tenantsEtcValue;
        }

        public void setTenantsEtcValue(List<String> tenantsEtcValue) {
            this.tenantsEtcValue = tenantsEtcValue;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * Returns the same list instance that setCostList stored, not a copy.
         */
        public List<ChildOption> getCostList() {
            return costList;
        }

        public void setCostList(List<ChildOption> costList) {
            this.costList = costList;
        }

        /**
         * Groups pricing details: a name, pricingSet text, a pricingType, a roomId, a time string,
         * one unifyVO and two lists of RoomPricingVO, plus an untyped property. All references
         * start null and the int fields start at 0.
         */
        public static class PricingInfoDTO implements Serializable {

            private String name;
            private String pricingSet;
            /**
             * Kept separately from DataDTODelay.pricingType; setting one does not change the
             * other, so the two can disagree.
             */
            private int pricingType;
            /**
             * roomId is an int here while DataDTODelay.roomId is a String, so matching "42"
             * against 42 needs Integer.parseInt or String.valueOf on one side.
             */
            private int roomId;
            private String time;
            private RoomPricingVO unifyVO;
            /**
             * history and methodVO are independent lists of the same element type; each starts
             * null and is returned by reference.
             */
            private List<RoomPricingVO> history;
            private List<RoomPricingVO> methodVO;
            /**
             * Typed as Object, so any value fits; callers must use instanceof before casting. For
             * Java serialization the runtime value must itself be Serializable, or writing the
             * object throws NotSerializableException.
             */
            private Object property;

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

            public int getPricingType() {
                return pricingType;
            }

            public void setPricingType(int pricingType) {
                this.pricingType = pricingType;
            }
            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public RoomPricingVO getUnifyVO() {
                return unifyVO;
            }

            public void setUnifyVO(RoomPricingVO unifyVO) {
                this.unifyVO = unifyVO;
            }

            public List<RoomPricingVO> getHistory() {
                return history;
            }

            public void setHistory(List<RoomPricingVO> history) {
                this.history = history;
            }

            public List<RoomPricingVO> getMethodVO() {
                return methodVO;
            }

            public void setMethodVO(List<RoomPricingVO> methodVO) {
                this.methodVO = methodVO;
            }

            /**
             * Returns the stored object as an Object; casting it to the wrong type throws
             * ClassCastException at run time.
             */
            public Object getProperty() {
                return property;
            }

            public void setProperty(Object property) {
                this.property = property;
            }

            /**
             * Nine fields with the same names and types as HistoryDTO. It is a separate type from
             * the RoomPricingVO used by PricingInfoDTO's fields, so an instance cannot go into
             * unifyVO, history or methodVO without conversion.
             */
            public static class MethodVODTO implements Serializable {

                private String createTime;
                private int createrId;
                private String createrName;
                /**
                 * depositMoney and roomPricing are ints here, so they hold only whole numbers; an
                 * amount like 99.5 cannot be stored without rounding or truncating.
                 */
                private int depositMoney;
                private int paymentMethod;
                private String paymentMethodName;
                private int pricingType;
                private int roomId;
                private int roomPricing;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getCreaterId() {
                    return createrId;
                }

                public void setCreaterId(int createrId) {
                    this.createrId = createrId;
                }

                public String getCreaterName() {
                    return createrName;
                }

                public void setCreaterName(String createrName) {
                    this.createrName = createrName;
                }

                public int getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(int depositMoney) {
                    this.depositMoney = depositMoney;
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

                public int getPricingType() {
                    return pricingType;
                }

                public void setPricingType(int pricingType) {
                    this.pricingType = pricingType;
                }

                public int getRoomId() {
                    return roomId;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public int getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(int roomPricing) {
                    this.roomPricing = roomPricing;
                }
            }

            /**
             * Same shape as MethodVODTO, yet a distinct type whose only shared supertype beyond
             * Object is Serializable, so code that handles both must either be written twice or
             * copy values field by field.
             */
            public static class HistoryDTO implements Serializable {

                private String createTime;
                private int createrId;
                private String createrName;
                private int depositMoney;
                private int paymentMethod;
                private String paymentMethodName;
                private int pricingType;
                private int roomId;
                private int roomPricing;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getCreaterId() {
                    return createrId;
                }

                public void setCreaterId(int createrId) {
                    this.createrId = createrId;
                }

                public String getCreaterName() {
                    return createrName;
                }

                public void setCreaterName(String createrName) {
                    this.createrName = createrName;
                }

                public int getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(int depositMoney) {
                    this.depositMoney = depositMoney;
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

                public int getPricingType() {
                    return pricingType;
                }

                public void setPricingType(int pricingType) {
                    this.pricingType = pricingType;
                }

                public int getRoomId() {
                    return roomId;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public int getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(int roomPricing) {
                    this.roomPricing = roomPricing;
                }
            }

            /**
             * Uses the same field names as MethodVODTO and HistoryDTO but different types. roomId
             * and createrId are strings, roomPricing is a Double, and paymentMethod,
             * paymentMethodName, depositMoney and createrName are Object, so values from the other
             * two classes need conversion to fit here.
             */
            public static class UnifyVODTO implements Serializable {

                private String roomId;
                private int pricingType;
                /**
                 * Declared as Object, so getPaymentMethod() returns whatever was set, for example
                 * an Integer in one record and a String in another; check with instanceof before
                 * casting.
                 */
                private Object paymentMethod;
                private Object paymentMethodName;
                /**
                 * roomPricing is a Double here, so 99.5 fits, unlike the int roomPricing in the
                 * other two classes; a null value still throws NullPointerException if unboxed to
                 * double.
                 */
                private Double roomPricing;
                private Object depositMoney;
                private String createTime;
                /**
                 * createrId is a String here but an int in MethodVODTO and HistoryDTO, so
                 * comparing creators across them needs Integer.parseInt or String.valueOf.
                 */
                private String createrId;
                private Object createrName;

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public int getPricingType() {
                    return pricingType;
                }

                public void setPricingType(int pricingType) {
                    this.pricingType = pricingType;
                }

                public Object getPaymentMethod() {
                    return paymentMethod;
                }

                public void setPaymentMethod(Object paymentMethod) {
                    this.paymentMethod = paymentMethod;
                }

                public Object getPaymentMethodName() {
                    return paymentMethodName;
                }

                public void setPaymentMethodName(Object paymentMethodName) {
                    this.paymentMethodName = paymentMethodName;
                }

                public Double getRoomPricing() {
                    return roomPricing;
                }

                public void setRoomPricing(Double roomPricing) {
                    this.roomPricing = roomPricing;
                }

                /**
                 * depositMoney is untyped here, while it is an int in the other two classes;
                 * reading it as a number requires a type check and a cast, or parsing if it holds
                 * text.
                 */
                public Object getDepositMoney() {
                    return depositMoney;
                }

                public void setDepositMoney(Object depositMoney) {
                    this.depositMoney = depositMoney;
                }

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

                public Object getCreaterName() {
                    return createrName;
                }

                public void setCreaterName(Object createrName) {
                    this.createrName = createrName;
                }
            }
        }
    }
}
