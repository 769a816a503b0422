/*
 * Holds a pair of record snapshots, one taken before a change and one after it, together with a
 * count kept as text, all as a tree of plain mutable objects. The outer object owns a DataDTO,
 * which owns a BeforeDTO and an AfterDTO, and each of those owns its own VoDTO with the same set
 * of fields. Every getter returns the stored field and every setter stores its argument unchanged,
 * so nothing is validated, copied or derived here, and no order of calls is required. Any object
 * reference in the tree is null until its setter runs, and any int field reads 0 until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * Adds only the data and count fields to BaseModel and declares no constructor, so data starts out
 * null and callers must check getData() before walking down to the before or after side.
 */
public class FinanceUpdateDetailsModel extends BaseModel{

    /**
     * Root of the before/after tree; a null here means neither snapshot is present, so a chain
     * such as getData().getAfter().getVo().getMoney() has to test each step for null or it throws
     * a NullPointerException.
     */
    private DataDTO data;
    /**
     * Count is held as a String rather than a number, so it keeps whatever text was set, may be
     * null, and compares lexically: "10".compareTo("9") is negative, so numeric ordering needs a
     * parse first.
     */
    private String count;

    /**
     * Returns the same DataDTO instance that was stored, not a copy, so edits made through the
     * result change this model.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Replaces the whole before/after pair at once; passing null drops both snapshots for every
     * later reader.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    /**
     * Stores the text as given, null included, with no check that it holds digits.
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Pairs the two snapshots; before and after are independent fields, so either may be set
     * without the other, and one being null says nothing about the other.
     */
    public static class DataDTO {

        /**
         * After-side holder; its type is distinct from BeforeDTO even though the fields match, so
         * an AfterDTO cannot be assigned where a BeforeDTO is expected and moving values across
         * takes a field-by-field copy.
         */
        private AfterDTO after;
        /**
         * Before-side holder, typed as BeforeDTO with its own nested VoDTO class.
         */
        private BeforeDTO before;

        /**
         * Returns the stored reference; together with getAfter() it gives the two objects a caller
         * compares getter by getter.
         */
        public BeforeDTO getBefore() {
            return before;
        }

        /**
         * Only the before side is replaced; the after side is left as it was.
         */
        public void setBefore(BeforeDTO before) {
            this.before = before;
        }

        public AfterDTO getAfter() {
            return after;
        }

        /**
         * Only the after side is replaced; the before side is left as it was.
         */
        public void setAfter(AfterDTO after) {
            this.after = after;
        }

        /**
         * Carries the after-side values: a nested VoDTO plus fields held at this level, some of
         * which (isArrears, account) also exist inside VoDTO as separate fields that can hold
         * different values.
         */
        public static class AfterDTO {

            /**
             * Nested record for the after side; null until setVo runs, so reads through getVo()
             * need a null check.
             */
            private VoDTO vo;
            private String employeeName;
            private String housingName;
            /**
             * Flag-like ints such as isImage, isAdmin, isCashierImage, isMoney and isArrears are
             * plain int, so an unset flag reads 0 and cannot be told apart from an explicit 0;
             * nothing restricts them to 0 or 1.
             */
            private int isImage;
            private String causeType;
            private String account;
            private int isAdmin;
            private String paymentMethodName;
            private int isCashierImage;
            private int isMoney;
            /**
             * Held as an int, so the largest storable value is 2147483647 and no unit or scale is
             * applied here.
             */
            private int joePrice;
            private String path;
            private String accountId;
            private String createName;
            /**
             * Separate from vo.isArrears; setting one does not change the other.
             */
            private int isArrears;
            /**
             * Stays null until set, which differs from an empty list; the getter hands back this
             * same list, so adding to the result changes this object.
             */
            private List<String> cashierImgs;

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getHousingName() {
                return housingName;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            /**
             * Returns 0 when the field was never set.
             */
            public int getIsMoney() {
                return isMoney;
            }

            public void setIsMoney(int isMoney) {
                this.isMoney = isMoney;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            /**
             * Returns the stored int unchanged; no conversion or rounding happens here.
             */
            public int getJoePrice() {
                return joePrice;
            }

            public void setJoePrice(int joePrice) {
                this.joePrice = joePrice;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getIsImage() {
                return isImage;
            }

            public void setIsImage(int isImage) {
                this.isImage = isImage;
            }

            public String getCauseType() {
                return causeType;
            }

            public void setCauseType(String causeType) {
                this.causeType = causeType;
            }

            public int getIsCashierImage() {
                return isCashierImage;
            }

            public void setIsCashierImage(int isCashierImage) {
                this.isCashierImage = isCashierImage;
            }

            /**
             * Reads the AfterDTO-level flag only, not the one held in vo.
             */
            public int getIsArrears() {
                return isArrears;
            }

            public void setIsArrears(int isArrears) {
                this.isArrears = isArrears;
            }

            /**
             * Returns null until setVo has been called.
             */
            public VoDTO getVo() {
                return vo;
            }

            public void setVo(VoDTO vo) {
                this.vo = vo;
            }

            /**
             * Returns the stored list itself, or null when none was set.
             */
            public List<String> getCashierImgs() {
                return cashierImgs;
            }

            /**
             * Keeps the caller's list reference rather than copying it, so later changes the
             * caller makes to that list show up through getCashierImgs().
             */
            public void setCashierImgs(List<String> cashierImgs) {
                this.cashierImgs = cashierImgs;
            }

            /**
             * This account belongs to AfterDTO and is a separate field from vo.account; the two
             * are read and written independently.
             */
            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            /**
             * Flat record of the after-side entry: ids and names kept as String, codes, flags and
             * amounts kept as int, and every time value kept as a String with no parsing or format
             * check.
             */
            public static class VoDTO {

                private String areaName;
                private String areaId;
                /**
                 * Codes such as status, audit, finalAudit, review, cashier, method, nature and
                 * businessType are bare ints; any int value is accepted and an unset one reads 0.
                 */
                private int status;
                private String remark;
                private int audit;
                private int isOnLine;
                private String classifyName;
                private String doorNumber;
                private String propertyId;
                private int cashier;
                private int finalAudit;
                private int businessType;
                /**
                 * Amount held as an int, so it is a whole number no larger than 2147483647, and no
                 * scale is applied in this class.
                 */
                private int money;
                private String houseCode;
                private String housingId;
                private String serialNumber;
                private String id;
                /**
                 * Unlike the other ids, cityId is an int, so an unset city reads 0 rather than
                 * null.
                 */
                private int cityId;
                private String roomNumber;
                private String tenantsId;
                private String classify;
                /**
                 * isRegectUpdate and regectPlace are plain ints; left unset, both read 0.
                 */
                private int isRegectUpdate;
                private String reviewerId;
                private int isArrears;
                private String storeId;
                private int nature;
                private String propertyName;
                private String reviewerName;
                /**
                 * Stored like any other int; nothing in this class filters or hides an entry
                 * because of it.
                 */
                private int isDelete;
                /**
                 * Times such as reviewTime, cashierTime, auditTime, accountDate and createTime are
                 * Strings, so they keep whatever text was set and sort only lexically.
                 */
                private String reviewTime;
                /**
                 * cause and causeName are independent fields, so setting one leaves the other
                 * unchanged and the two can disagree.
                 */
                private String cause;
                private String cashierTime;
                private String reviewerIntroduction;
                private String causeName;
                private String cityName;
                private String accountDate;
                private String unitName;
                /**
                 * method and methodName are independent fields; updating the int code does not
                 * update the name.
                 */
                private int method;
                private String account;
                private String storeName;
                private String methodName;
                private String finalAuditorName;
                private String building;
                private String roomId;
                private int review;
                private String cashierId;
                private String auditorId;
                private String auditTime;
                private String auditIntroduction;
                private int regectPlace;
                private String cashierName;
                private String auditorName;
                private String createTime;

                public String getCashierTime() {
                    return cashierTime;
                }

                public void setCashierTime(String cashierTime) {
                    this.cashierTime = cashierTime;
                }

                public String getReviewerId() {
                    return reviewerId;
                }

                public void setReviewerId(String reviewerId) {
                    this.reviewerId = reviewerId;
                }

                /**
                 * Returns 0 when no city id was set.
                 */
                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getBuilding() {
                    return building;
                }

                public void setBuilding(String building) {
                    this.building = building;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getTenantsId() {
                    return tenantsId;
                }

                public void setTenantsId(String tenantsId) {
                    this.tenantsId = tenantsId;
                }

                public int getReview() {
                    return review;
                }

                public void setReview(int review) {
                    this.review = review;
                }

                public String getReviewerIntroduction() {
                    return reviewerIntroduction;
                }

                public void setReviewerIntroduction(String reviewerIntroduction) {
                    this.reviewerIntroduction = reviewerIntroduction;
                }

                /**
                 * Reads only the vo-level flag; AfterDTO.isArrears is a separate field.
                 */
                public int getIsArrears() {
                    return isArrears;
                }

                public void setIsArrears(int isArrears) {
                    this.isArrears = isArrears;
                }

                public String getCashierId() {
                    return cashierId;
                }

                public void setCashierId(String cashierId) {
                    this.cashierId = cashierId;
                }

                /**
                 * Returns null when unset; no id is generated here.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPropertyId() {
                    return propertyId;
                }

                public void setPropertyId(String propertyId) {
                    this.propertyId = propertyId;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                /**
                 * Returns the raw int code; no lookup to methodName is made.
                 */
                public int getMethod() {
                    return method;
                }

                public void setMethod(int method) {
                    this.method = method;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public String getFinalAuditorName() {
                    return finalAuditorName;
                }

                public void setFinalAuditorName(String finalAuditorName) {
                    this.finalAuditorName = finalAuditorName;
                }

                public String getAuditorId() {
                    return auditorId;
                }

                public void setAuditorId(String auditorId) {
                    this.auditorId = auditorId;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

                public String getAuditIntroduction() {
                    return auditIntroduction;
                }

                public void setAuditIntroduction(String auditIntroduction) {
                    this.auditIntroduction = auditIntroduction;
                }

                public String getHouseCode() {
                    return houseCode;
                }

                public void setHouseCode(String houseCode) {
                    this.houseCode = houseCode;
                }

                public String getHousingId() {
                    return housingId;
                }

                public void setHousingId(String housingId) {
                    this.housingId = housingId;
                }

                public String getReviewTime() {
                    return reviewTime;
                }

                public void setReviewTime(String reviewTime) {
                    this.reviewTime = reviewTime;
                }

                /**
                 * Returns the stored int; with no value set this is 0.
                 */
                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public String getRoomNumber() {
                    return roomNumber;
                }

                public void setRoomNumber(String roomNumber) {
                    this.roomNumber = roomNumber;
                }

                public String getCause() {
                    return cause;
                }

                public void setCause(String cause) {
                    this.cause = cause;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getReviewerName() {
                    return reviewerName;
                }

                public void setReviewerName(String reviewerName) {
                    this.reviewerName = reviewerName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getDoorNumber() {
                    return doorNumber;
                }

                public void setDoorNumber(String doorNumber) {
                    this.doorNumber = doorNumber;
                }

                public int getAudit() {
                    return audit;
                }

                public void setAudit(int audit) {
                    this.audit = audit;
                }

                public int getCashier() {
                    return cashier;
                }

                public void setCashier(int cashier) {
                    this.cashier = cashier;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getAuditorName() {
                    return auditorName;
                }

                public void setAuditorName(String auditorName) {
                    this.auditorName = auditorName;
                }

                public String getCashierName() {
                    return cashierName;
                }

                public void setCashierName(String cashierName) {
                    this.cashierName = cashierName;
                }

                public int getRegectPlace() {
                    return regectPlace;
                }

                public void setRegectPlace(int regectPlace) {
                    this.regectPlace = regectPlace;
                }

                public String getAccountDate() {
                    return accountDate;
                }

                public void setAccountDate(String accountDate) {
                    this.accountDate = accountDate;
                }

                public int getNature() {
                    return nature;
                }

                public void setNature(int nature) {
                    this.nature = nature;
                }

                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public String getCauseName() {
                    return causeName;
                }

                public void setCauseName(String causeName) {
                    this.causeName = causeName;
                }

                public String getMethodName() {
                    return methodName;
                }

                public void setMethodName(String methodName) {
                    this.methodName = methodName;
                }

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public int getFinalAudit() {
                    return finalAudit;
                }

                public void setFinalAudit(int finalAudit) {
                    this.finalAudit = finalAudit;
                }

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public int getIsOnLine() {
                    return isOnLine;
                }

                public void setIsOnLine(int isOnLine) {
                    this.isOnLine = isOnLine;
                }

                /**
                 * Returns the whole-number amount as stored, for example 800 if setMoney(800) was
                 * the last call.
                 */
                public int getMoney() {
                    return money;
                }

                public void setMoney(int money) {
                    this.money = money;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getPropertyName() {
                    return propertyName;
                }

                public void setPropertyName(String propertyName) {
                    this.propertyName = propertyName;
                }

                public int getIsRegectUpdate() {
                    return isRegectUpdate;
                }

                public void setIsRegectUpdate(int isRegectUpdate) {
                    this.isRegectUpdate = isRegectUpdate;
                }

                public int getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(int businessType) {
                    this.businessType = businessType;
                }

                /**
                 * Reads the vo-level account, not AfterDTO.account.
                 */
                public String getAccount() {
                    return account;
                }

                public void setAccount(String account) {
                    this.account = account;
                }
            }
        }

        /**
         * Mirrors AfterDTO field for field and getter for getter but is a separate class, so code
         * handling both sides is written once per type, and adding a field to one class does not
         * add it to the other.
         */
        public static class BeforeDTO {

            /**
             * Nested record for the before side, typed as BeforeDTO.VoDTO rather than
             * AfterDTO.VoDTO; null until setVo runs.
             */
            private VoDTO vo;
            private String employeeName;
            private String housingName;
            private int isImage;
            private String causeType;
            private String account;
            private int isAdmin;
            private String paymentMethodName;
            private int isCashierImage;
            private int isMoney;
            /**
             * Int amount for the before side, compared with the after side by calling
             * getJoePrice() on each.
             */
            private int joePrice;
            private String path;
            private String accountId;
            private String createName;
            /**
             * Before-side flag at this level, distinct from vo.isArrears.
             */
            private int isArrears;
            /**
             * Null until set and returned as the same list reference, exactly as on the after
             * side.
             */
            private List<String> cashierImgs;

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getHousingName() {
                return housingName;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            public int getIsMoney() {
                return isMoney;
            }

            public void setIsMoney(int isMoney) {
                this.isMoney = isMoney;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            public String getPaymentMethodName() {
                return paymentMethodName;
            }

            public void setPaymentMethodName(String paymentMethodName) {
                this.paymentMethodName = paymentMethodName;
            }

            public int getJoePrice() {
                return joePrice;
            }

            public void setJoePrice(int joePrice) {
                this.joePrice = joePrice;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getIsImage() {
                return isImage;
            }

            public void setIsImage(int isImage) {
                this.isImage = isImage;
            }

            public String getCauseType() {
                return causeType;
            }

            public void setCauseType(String causeType) {
                this.causeType = causeType;
            }

            public int getIsCashierImage() {
                return isCashierImage;
            }

            public void setIsCashierImage(int isCashierImage) {
                this.isCashierImage = isCashierImage;
            }

            public int getIsArrears() {
                return isArrears;
            }

            public void setIsArrears(int isArrears) {
                this.isArrears = isArrears;
            }

            /**
             * Returns null until setVo has been called, so a before-side read through it needs its
             * own null check.
             */
            public VoDTO getVo() {
                return vo;
            }

            public void setVo(VoDTO vo) {
                this.vo = vo;
            }

            /**
             * Returns the stored list itself, or null when none was set.
             */
            public List<String> getCashierImgs() {
                return cashierImgs;
            }

            /**
             * Stores the caller's list reference without copying it.
             */
            public void setCashierImgs(List<String> cashierImgs) {
                this.cashierImgs = cashierImgs;
            }

            /**
             * Reads the BeforeDTO-level account, not vo.account.
             */
            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            /**
             * Same field set as AfterDTO.VoDTO; comparing sides means calling the matching getter
             * on each, e.g. a before money of 500 and an after money of 800 differ by 300.
             */
            public static class VoDTO {

                private String areaName;
                private String areaId;
                private int status;
                private String remark;
                private int audit;
                private int isOnLine;
                private String classifyName;
                private String doorNumber;
                private String propertyId;
                private int cashier;
                private int finalAudit;
                private int businessType;
                /**
                 * Whole-number int amount, no larger than 2147483647.
                 */
                private int money;
                private String houseCode;
                private String housingId;
                private String serialNumber;
                private String id;
                /**
                 * Int id, so an unset before-side city reads 0.
                 */
                private int cityId;
                private String roomNumber;
                private String tenantsId;
                private String classify;
                private int isRegectUpdate;
                private String reviewerId;
                private int isArrears;
                private String storeId;
                private int nature;
                private String propertyName;
                private String reviewerName;
                private int isDelete;
                /**
                 * Time text kept as given; no parsing happens in this class.
                 */
                private String reviewTime;
                private String cause;
                private String cashierTime;
                private String reviewerIntroduction;
                private String causeName;
                private String cityName;
                private String accountDate;
                private String unitName;
                /**
                 * Raw int code, independent of methodName.
                 */
                private int method;
                private String account;
                private String storeName;
                private String methodName;
                private String finalAuditorName;
                private String building;
                private String roomId;
                private int review;
                private String cashierId;
                private String auditorId;
                private String auditTime;
                private String auditIntroduction;
                private int regectPlace;
                private String cashierName;
                private String auditorName;
                private String createTime;

                public String getCashierTime() {
                    return cashierTime;
                }

                public void setCashierTime(String cashierTime) {
                    this.cashierTime = cashierTime;
                }

                public String getReviewerId() {
                    return reviewerId;
                }

                public void setReviewerId(String reviewerId) {
                    this.reviewerId = reviewerId;
                }

                /**
                 * Returns 0 when no city id was set.
                 */
                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getBuilding() {
                    return building;
                }

                public void setBuilding(String building) {
                    this.building = building;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getTenantsId() {
                    return tenantsId;
                }

                public void setTenantsId(String tenantsId) {
                    this.tenantsId = tenantsId;
                }

                public int getReview() {
                    return review;
                }

                public void setReview(int review) {
                    this.review = review;
                }

                public String getReviewerIntroduction() {
                    return reviewerIntroduction;
                }

                public void setReviewerIntroduction(String reviewerIntroduction) {
                    this.reviewerIntroduction = reviewerIntroduction;
                }

                /**
                 * Reads only the vo-level flag on the before side.
                 */
                public int getIsArrears() {
                    return isArrears;
                }

                public void setIsArrears(int isArrears) {
                    this.isArrears = isArrears;
                }

                public String getCashierId() {
                    return cashierId;
                }

                public void setCashierId(String cashierId) {
                    this.cashierId = cashierId;
                }

                /**
                 * Returns null when unset.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPropertyId() {
                    return propertyId;
                }

                public void setPropertyId(String propertyId) {
                    this.propertyId = propertyId;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                public int getMethod() {
                    return method;
                }

                public void setMethod(int method) {
                    this.method = method;
                }

                public String getUnitName() {
                    return unitName;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public String getFinalAuditorName() {
                    return finalAuditorName;
                }

                public void setFinalAuditorName(String finalAuditorName) {
                    this.finalAuditorName = finalAuditorName;
                }

                public String getAuditorId() {
                    return auditorId;
                }

                public void setAuditorId(String auditorId) {
                    this.auditorId = auditorId;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

                public String getAuditIntroduction() {
                    return auditIntroduction;
                }

                public void setAuditIntroduction(String auditIntroduction) {
                    this.auditIntroduction = auditIntroduction;
                }

                public String getHouseCode() {
                    return houseCode;
                }

                public void setHouseCode(String houseCode) {
                    this.houseCode = houseCode;
                }

                public String getHousingId() {
                    return housingId;
                }

                public void setHousingId(String housingId) {
                    this.housingId = housingId;
                }

                public String getReviewTime() {
                    return reviewTime;
                }

                public void setReviewTime(String reviewTime) {
                    this.reviewTime = reviewTime;
                }

                /**
                 * Returns the stored int; 0 when never set.
                 */
                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public String getRoomNumber() {
                    return roomNumber;
                }

                public void setRoomNumber(String roomNumber) {
                    this.roomNumber = roomNumber;
                }

                public String getCause() {
                    return cause;
                }

                public void setCause(String cause) {
                    this.cause = cause;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getReviewerName() {
                    return reviewerName;
                }

                public void setReviewerName(String reviewerName) {
                    this.reviewerName = reviewerName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getDoorNumber() {
                    return doorNumber;
                }

                public void setDoorNumber(String doorNumber) {
                    this.doorNumber = doorNumber;
                }

                public int getAudit() {
                    return audit;
                }

                public void setAudit(int audit) {
                    this.audit = audit;
                }

                public int getCashier() {
                    return cashier;
                }

                public void setCashier(int cashier) {
                    this.cashier = cashier;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getAuditorName() {
                    return auditorName;
                }

                public void setAuditorName(String auditorName) {
                    this.auditorName = auditorName;
                }

                public String getCashierName() {
                    return cashierName;
                }

                public void setCashierName(String cashierName) {
                    this.cashierName = cashierName;
                }

                public int getRegectPlace() {
                    return regectPlace;
                }

                public void setRegectPlace(int regectPlace) {
                    this.regectPlace = regectPlace;
                }

                public String getAccountDate() {
                    return accountDate;
                }

                public void setAccountDate(String accountDate) {
                    this.accountDate = accountDate;
                }

                public int getNature() {
                    return nature;
                }

                public void setNature(int nature) {
                    this.nature = nature;
                }

                /**
                 * Returns the stored int; nothing here acts on it.
                 */
                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                public String getCauseName() {
                    return causeName;
                }

                public void setCauseName(String causeName) {
                    this.causeName = causeName;
                }

                public String getMethodName() {
                    return methodName;
                }

                public void setMethodName(String methodName) {
                    this.methodName = methodName;
                }

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public int getFinalAudit() {
                    return finalAudit;
                }

                public void setFinalAudit(int finalAudit) {
                    this.finalAudit = finalAudit;
                }

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public int getIsOnLine() {
                    return isOnLine;
                }

                public void setIsOnLine(int isOnLine) {
                    this.isOnLine = isOnLine;
                }

                /**
                 * Returns the before-side amount as stored; subtracting it from the after-side
                 * getMoney() gives the change, e.g. 800 - 500 = 300.
                 */
                public int getMoney() {
                    return money;
                }

                public void setMoney(int money) {
                    this.money = money;
                }

                /**
                 * Returns the time text exactly as set, or null.
                 */
                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getPropertyName() {
                    return propertyName;
                }

                public void setPropertyName(String propertyName) {
                    this.propertyName = propertyName;
                }

                /**
                 * Returns 0 when never set.
                 */
                public int getIsRegectUpdate() {
                    return isRegectUpdate;
                }

                public void setIsRegectUpdate(int isRegectUpdate) {
                    this.isRegectUpdate = isRegectUpdate;
                }

                public int getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(int businessType) {
                    this.businessType = businessType;
                }

                /**
                 * Reads the vo-level account on the before side, separate from BeforeDTO.account.
                 */
                public String getAccount() {
                    return account;
                }

                /**
                 * Stores the text as given; no check is made on its content.
                 */
                public void setAccount(String account) {
                    this.account = account;
                }
            }
        }
    }
}
