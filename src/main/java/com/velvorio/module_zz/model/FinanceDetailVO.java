/*
 * Maps a cashier receipt detail response. The count, message and code strings wrap one DataDTO,
 * which nests an ArrearsVODTO, a FinancePageVO under vo, two lists of FinanceImgVO and a list of
 * month strings. The sample in the class comment shows the same nesting, so a mapper that binds by
 * property name needs these exact field spellings. Every member is a plain field with a getter and
 * setter, and nothing validates or converts. Unlike FinanceDetail and FinanceArrearsVO, most
 * numbers here are boxed Integer or Double, so absent keys read null, and unboxing them into int
 * or double throws NullPointerException.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 收银台收款详情
 */

public class FinanceDetailVO {
    /**
     * count :
     * data : {"account":"","accountId":"","arrearsVO":{"arrearIdentity":1,"arrearIdentityName":"租金欠费","arrearIdentityVal":1,"arrearMoney":200,"arrearNote":"","arrearSource":5,"arrearSourceName":"按月收款","arrearType":1,"arrearTypeMame":"工单欠费","arrearTypeVal":1,"businessType":"","companyId":"","financeId":"2345239","isArrearIdentity":1,"repayTime":"2018-08-08","sourceArrearId":"17080130211126576092","sourceArrearName":"押金欠费","sourceBusinessId":"4666857","sourceRhId":"17070611411145767228"},"beginDegree":0,"beginTime":"","causeType":"","createName":"","employeeId":"","employeeName":"","endDegree":0,"endTime":"","housingName":"","isAdmin":0,"isArrears":0,"isImage":0,"isMoney":0,"joePrice":0,"leasePrice":0,"loanStoreId":"","loanStoreName":"","payMonth":[],"paymentMethodName":"","tenantName":"","vo":{"billUpload":"","callTime":"","chargeAccounnt":"","chargeAmountMoney":"","chargeBankMoney":"","chargeBankName":"","chargeBankNumber":"","chargeCash":"","chargeCashSource":"","chargeCodeNumber":"","chargeCurrencyCash":"","chargeCurrencyCode":"","chargeCurrencyName":"","chargeElectricMonth":"","chargeElectricSource":"","chargeElectricUpload":"","chargeFacePersonname":"","chargeFacialMonth":"","chargeFacialUpload":"","chargeGasMonth":"","chargeGasSource":"","chargeGasUpload":"","chargePmgYear":"","chargeVisCode":"","companyId":"","counterSource":"","dishId":"","fullRedDelUploadImg":"","isActuallyReceive":0,"isArrears":0,"leasePayAllcash":"0.00","lngMonth":0,"paymentDate":"","paymentReceipts":"","receiveAmount":"","receiveSource":"","rhInfoCost":"","status":"","storeId":"","updateTime":"","verificationTime":"","verificationUser":"","verificationUserId":"","wxImg":"","wxName":""},"vos":[]}
     * message : 处理成功
     * code : 0
     */

    private String count;
    /**
     * The response body is null when the response has no data, so check it before reading
     * arrearsVO, vo or any list inside.
     */
    private DataDTO data;
    private String message;
    /**
     * code is a String even though the sample shows 0 without quotes. Test it as "0".equals(code),
     * which returns false instead of throwing when code is null.
     */
    private String code;

    /**
     * count is text and is blank in the sample, so check for null and empty text before parsing it
     * for arithmetic.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored DataDTO itself, so changes made through it are seen by every holder of
     * this response.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Body of the response: flat receipt fields plus nested arrears, page data and image lists.
     * Numbers use wrapper types, so a missing key leaves null rather than 0. isCashierImage is the
     * only primitive and reads 0 when absent.
     */
    public static class DataDTO {
        /**
         * account :
         * accountId :
         * arrearsVO : {"arrearIdentity":1,"arrearIdentityName":"租金欠费","arrearIdentityVal":1,"arrearMoney":200,"arrearNote":"","arrearSource":5,"arrearSourceName":"按月收款","arrearType":1,"arrearTypeMame":"工单欠费","arrearTypeVal":1,"businessType":"","companyId":"","financeId":"2345239","isArrearIdentity":1,"repayTime":"2018-08-08","sourceArrearId":"17080130211126576092","sourceArrearName":"押金欠费","sourceBusinessId":"4666857","sourceRhId":"17070611411145767228"}
         * beginDegree : 0
         * beginTime :
         * causeType :
         * createName :
         * employeeId :
         * employeeName :
         * endDegree : 0
         * endTime :
         * housingName :
         * isAdmin : 0
         * isArrears : 0
         * isImage : 0
         * isMoney : 0
         * joePrice : 0
         * leasePrice : 0
         * loanStoreId :
         * loanStoreName :
         * payMonth : []
         * paymentMethodName :
         * tenantName :
         * vo : {"billUpload":"","callTime":"","chargeAccounnt":"","chargeAmountMoney":"","chargeBankMoney":"","chargeBankName":"","chargeBankNumber":"","chargeCash":"","chargeCashSource":"","chargeCodeNumber":"","chargeCurrencyCash":"","chargeCurrencyCode":"","chargeCurrencyName":"","chargeElectricMonth":"","chargeElectricSource":"","chargeElectricUpload":"","chargeFacePersonname":"","chargeFacialMonth":"","chargeFacialUpload":"","chargeGasMonth":"","chargeGasSource":"","chargeGasUpload":"","chargePmgYear":"","chargeVisCode":"","companyId":"","counterSource":"","dishId":"","fullRedDelUploadImg":"","isActuallyReceive":0,"isArrears":0,"leasePayAllcash":"0.00","lngMonth":0,"paymentDate":"","paymentReceipts":"","receiveAmount":"","receiveSource":"","rhInfoCost":"","status":"","storeId":"","updateTime":"","verificationTime":"","verificationUser":"","verificationUserId":"","wxImg":"","wxName":""}
         * vos : []
         */

        private String account;
        /**
         * account and accountId are separate strings set independently, and the sample leaves both
         * blank.
         */
        private String accountId;
        /**
         * The nested arrears section is null when the response omits it, so check it before
         * calling its getters.
         */
        private ArrearsVODTO arrearsVO;
        /**
         * Readings are whole Integer values that may be null. Check both before subtracting, since
         * endDegree - beginDegree unboxes and throws NullPointerException on a null.
         */
        private Integer beginDegree;
        /**
         * beginTime and endTime stay raw text; nothing parses them or checks their order.
         */
        private String beginTime;
        /**
         * causeType is text, so compare it as a string such as "2", not as an int.
         */
        private String causeType;
        private String createName;
        private String employeeId;
        /**
         * employeeId and employeeName are set independently, and the sample leaves both blank.
         */
        private String employeeName;
        private Integer endDegree;
        private String endTime;
        private String housingName;
        /**
         * These Integer flags may be null. isAdmin == 1 unboxes and throws on null, while
         * Integer.valueOf(1).equals(isAdmin) just returns false.
         */
        private Integer isAdmin;
        private Integer isArrears;
        private Integer isImage;
        private Integer isMoney;
        /**
         * Amounts are Double: null when absent, and binary, so 0.1 + 0.2 gives
         * 0.30000000000000004. Round to two places before display.
         */
        private Double joePrice;
        private Double leasePrice;
        /**
         * Loan store id and name come as a pair of plain strings, and nothing links them.
         */
        private String loanStoreId;
        private String loanStoreName;
        private String paymentMethodName;
        private String tenantName;
        /**
         * path does not appear in the class comment's sample; it is stored and returned as given.
         */
        private String path;
        /**
         * The nested FinancePageVO holds money values that the sample shows quoted as text, for
         * example leasePayAllcash "0.00".
         */
        private FinancePageVO vo;
        /**
         * Image lists here hold FinanceImgVO objects, while FinanceDetail keeps plain strings, so
         * copying between the two needs a conversion for each entry.
         */
        private List<FinanceImgVO> imgs;
        /**
         * Month values arrive as a list, matching the array in the sample. An absent key leaves
         * null, so check before iterating.
         */
        private List<String> payMonth;
        /**
         * This is a primitive int, so unlike the boxed flags above it reads 0 when the response
         * omits it and cannot be null.
         */
        private int isCashierImage;
        private List<FinanceImgVO> cashierImgs;

        /**
         * Getters in this class return the stored list or object itself, and setters keep the
         * reference passed in, so later edits on either side are shared.
         */
        public List<FinanceImgVO> getCashierImgs() {
            return cashierImgs;
        }

        public void setCashierImgs(List<FinanceImgVO> cashierImgs) {
            this.cashierImgs = cashierImgs;
        }

        public int getIsCashierImage() {
            return isCashierImage;
        }

        public void setIsCashierImage(int isCashierImage) {
            this.isCashierImage = isCashierImage;
        }

        public List<String> getPayMonth() {
            return payMonth;
        }

        public void setPayMonth(List<String> payMonth) {
            this.payMonth = payMonth;
        }

        /**
         * Returns null, not an empty list, when imgs was never set, so loops must check for it.
         */
        public List<FinanceImgVO> getImgs() {
            return imgs;
        }

        public void setImgs(List<FinanceImgVO> imgs) {
            this.imgs = imgs;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public ArrearsVODTO getArrearsVO() {
            return arrearsVO;
        }

        public void setArrearsVO(ArrearsVODTO arrearsVO) {
            this.arrearsVO = arrearsVO;
        }

        /**
         * May return null, and assigning the result to an int unboxes it and throws
         * NullPointerException.
         */
        public Integer getBeginDegree() {
            return beginDegree;
        }

        public void setBeginDegree(Integer beginDegree) {
            this.beginDegree = beginDegree;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getCauseType() {
            return causeType;
        }

        public void setCauseType(String causeType) {
            this.causeType = causeType;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public Integer getEndDegree() {
            return endDegree;
        }

        public void setEndDegree(Integer endDegree) {
            this.endDegree = endDegree;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getHousingName() {
            return housingName;
        }

        public void setHousingName(String housingName) {
            this.housingName = housingName;
        }

        public Integer getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(Integer isAdmin) {
            this.isAdmin = isAdmin;
        }

        public Integer getIsArrears() {
            return isArrears;
        }

        public void setIsArrears(Integer isArrears) {
            this.isArrears = isArrears;
        }

        public Integer getIsImage() {
            return isImage;
        }

        public void setIsImage(Integer isImage) {
            this.isImage = isImage;
        }

        public Integer getIsMoney() {
            return isMoney;
        }

        public void setIsMoney(Integer isMoney) {
            this.isMoney = isMoney;
        }

        public Double getJoePrice() {
            return joePrice;
        }

        public void setJoePrice(Double joePrice) {
            this.joePrice = joePrice;
        }

        /**
         * May return null, so a total such as leasePrice + joePrice must null-check both values
         * first.
         */
        public Double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(Double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLoanStoreId() {
            return loanStoreId;
        }

        public void setLoanStoreId(String loanStoreId) {
            this.loanStoreId = loanStoreId;
        }

        public String getLoanStoreName() {
            return loanStoreName;
        }

        public void setLoanStoreName(String loanStoreName) {
            this.loanStoreName = loanStoreName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        /**
         * Returns the nested FinancePageVO itself, or null when the response has no vo.
         */
        public FinancePageVO getVo() {
            return vo;
        }

        public void setVo(FinancePageVO vo) {
            this.vo = vo;
        }

        /**
         * Arrears section of the detail response, with the same keys as FinanceArrearsVO but boxed
         * types, so unset numbers read null instead of 0. Copying into FinanceArrearsVO must
         * null-check each Integer and Double before unboxing into its primitive fields.
         */
        public static class ArrearsVODTO {
            /**
             * arrearIdentity : 1
             * arrearIdentityName : 租金欠费
             * arrearIdentityVal : 1
             * arrearMoney : 200
             * arrearNote :
             * arrearSource : 5
             * arrearSourceName : 按月收款
             * arrearType : 1
             * arrearTypeMame : 工单欠费
             * arrearTypeVal : 1
             * businessType :
             * companyId :
             * financeId : 2345239
             * isArrearIdentity : 1
             * repayTime : 2018-08-08
             * sourceArrearId : 17080130211126576092
             * sourceArrearName : 押金欠费
             * sourceBusinessId : 4666857
             * sourceRhId : 17070611411145767228
             */

            private Integer arrearIdentity;
            private String arrearIdentityName;
            private Integer arrearIdentityVal;
            /**
             * The sample amount 200 binds as 200.0, and the field is null when the key is missing.
             */
            private Double arrearMoney;
            private String arrearNote;
            /**
             * Each code here travels with a display name, as the sample pairs arrearSource 5 with
             * its name. The setters never keep code and name in step.
             */
            private Integer arrearSource;
            private String arrearSourceName;
            private Integer arrearType;
            private String arrearTypeMame;
            private Integer arrearTypeVal;
            /**
             * businessType and isArrearIdentity are boxed, so a missing key reads null where
             * FinanceArrearsVO would hold 0.
             */
            private Integer businessType;
            private String companyId;
            private String financeId;
            private Integer isArrearIdentity;
            /**
             * repayTime stays text, and nothing here parses it.
             */
            private String repayTime;
            /**
             * The source ids stay strings. The sample sourceArrearId has twenty digits, beyond the
             * range of long (max 9223372036854775807), so parsing it as a number would overflow.
             */
            private String sourceArrearId;
            private String sourceArrearName;
            private String sourceBusinessId;
            private String sourceRhId;

            /**
             * The accessors below only read or assign; none convert between boxed values and
             * primitives.
             */
            public Integer getArrearIdentity() {
                return arrearIdentity;
            }

            public void setArrearIdentity(Integer arrearIdentity) {
                this.arrearIdentity = arrearIdentity;
            }

            public String getArrearIdentityName() {
                return arrearIdentityName;
            }

            public void setArrearIdentityName(String arrearIdentityName) {
                this.arrearIdentityName = arrearIdentityName;
            }

            public Integer getArrearIdentityVal() {
                return arrearIdentityVal;
            }

            public void setArrearIdentityVal(Integer arrearIdentityVal) {
                this.arrearIdentityVal = arrearIdentityVal;
            }

            /**
             * Returns a Double, so check for null before comparing it with an amount such as
             * 200.0. Using == on two Double objects compares references, not values.
             */
            public Double getArrearMoney() {
                return arrearMoney;
            }

            public void setArrearMoney(Double arrearMoney) {
                this.arrearMoney = arrearMoney;
            }

            public String getArrearNote() {
                return arrearNote;
            }

            public void setArrearNote(String arrearNote) {
                this.arrearNote = arrearNote;
            }

            public Integer getArrearSource() {
                return arrearSource;
            }

            public void setArrearSource(Integer arrearSource) {
                this.arrearSource = arrearSource;
            }

            public String getArrearSourceName() {
                return arrearSourceName;
            }

            public void setArrearSourceName(String arrearSourceName) {
                this.arrearSourceName = arrearSourceName;
            }

            public Integer getArrearType() {
                return arrearType;
            }

            public void setArrearType(Integer arrearType) {
                this.arrearType = arrearType;
            }

            /**
             * The accessor names keep the field spelling arrearTypeMame, so bean-style binding by
             * property name expects exactly that key.
             */
            public String getArrearTypeMame() {
                return arrearTypeMame;
            }

            public void setArrearTypeMame(String arrearTypeMame) {
                this.arrearTypeMame = arrearTypeMame;
            }

            public Integer getArrearTypeVal() {
                return arrearTypeVal;
            }

            public void setArrearTypeVal(Integer arrearTypeVal) {
                this.arrearTypeVal = arrearTypeVal;
            }

            public Integer getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Integer businessType) {
                this.businessType = businessType;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            /**
             * financeId is text both here and in FinanceArrearsVO, so it copies across without
             * conversion.
             */
            public String getFinanceId() {
                return financeId;
            }

            public void setFinanceId(String financeId) {
                this.financeId = financeId;
            }

            public Integer getIsArrearIdentity() {
                return isArrearIdentity;
            }

            public void setIsArrearIdentity(Integer isArrearIdentity) {
                this.isArrearIdentity = isArrearIdentity;
            }

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public String getSourceArrearId() {
                return sourceArrearId;
            }

            public void setSourceArrearId(String sourceArrearId) {
                this.sourceArrearId = sourceArrearId;
            }

            public String getSourceArrearName() {
                return sourceArrearName;
            }

            public void setSourceArrearName(String sourceArrearName) {
                this.sourceArrearName = sourceArrearName;
            }

            public String getSourceBusinessId() {
                return sourceBusinessId;
            }

            public void setSourceBusinessId(String sourceBusinessId) {
                this.sourceBusinessId = sourceBusinessId;
            }

            /**
             * sourceRhId is kept as text; its sample value, like sourceArrearId, has twenty
             * digits.
             */
            public String getSourceRhId() {
                return sourceRhId;
            }

            public void setSourceRhId(String sourceRhId) {
                this.sourceRhId = sourceRhId;
            }
        }

    }
}
