/*
 * Holds the detail response for a single tenant check-out request: a code, a message and a count,
 * with one DataDTO carrying the whole settlement. The entry groups the stay length and a set of
 * money amounts for fees, deposit, overdue charges, damages, cleaning and energy. It also holds
 * refund account fields, lists of extra options and photo or video attachments with their counts.
 * It is a plain bean with no computation. Unlike the list model, neither class here implements
 * Serializable.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @Description: 租客退房申请单详情
 */
public class LandRoomDecThzThfInfoModel {
    /**
     * Code and count are Strings, as in the list model; data below is a single object rather than
     * a list.
     */
    private String code;
    private String message;
    private DataDTO data;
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
     * Detail of one check-out. Fields are declared in several places between the accessors, for
     * example depositFreeLimit and the attachment lists. Declaration order does not affect the
     * getters and setters, so a new field can go anywhere, but it needs its own accessor pair.
     */
    public static class DataDTO {
        /**
         * toBeSubmittedMoney: 待提交的款项
         * notPayCount:已申请退款
         * leasePrice:原租金
         * leaseEndtime:租约结束时间
         */

        private String checkOutId;
        private String tenantsId;
        private String roomId;
        private String address;
        private String housingId;
        private String createrId;
        private String createrName;
        /**
         * Primitive int here, whereas the list model uses Integer. An unset type therefore reads
         * 0, which is not one of the values 1 to 3 listed in the list model.
         */
        private int checkOutType;
        private String checkOutTypeName;
        /**
         * The stay length exists both as the stayTime text and as separate stayYear, stayMonth and
         * stayDay ints; nothing in this class keeps them in step.
         */
        private String stayTime;
        private String leasePrice;
        private String checkOutTime;
        /**
         * These ints default to 0, so an unset stay reads as 0 years, 0 months and 0 days rather
         * than as missing.
         */
        private int stayYear;
        private int stayMonth;
        private int stayDay;
        /**
         * The amounts from here on are boxed Double and may be null. Adding them with
         * auto-unboxing throws NullPointerException on any null, so check for null before summing.
         * For example, cleanMoney 50.0 plus a null exceedMoney fails instead of giving 50.0.
         */
        private Double proceduresMoney;
        private Double backDepositMoney;
        /**
         * Nested energy object, null until set; read its fields only after a null check.
         */
        private EnergyVODTO energyVO;
        /**
         * Overdue days come as a String, while the matching exceedMoney is a Double.
         */
        private String exceedDay;
        private Double exceedMoney;
        private Double liquidatedDamages;
        private Double cleanMoney;
        private Double backMoney;
        private Double deductEnergyMoney;
        private Double deductions;
        private String leaseEndtime;
        /**
         * Primitive int, so an unset count reads 0.
         */
        private int notPayCount;

        private Double toBeSubmittedMoney;

        public Double getToBeSubmittedMoney() {
            return toBeSubmittedMoney;
        }

        public void setToBeSubmittedMoney(Double toBeSubmittedMoney) {
            this.toBeSubmittedMoney = toBeSubmittedMoney;
        }

        public Double getDepositFreeLimit() {
            return depositFreeLimit;
        }

        public void setDepositFreeLimit(Double depositFreeLimit) {
            this.depositFreeLimit = depositFreeLimit;
        }

        private Double depositFreeLimit;

        public Integer getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(Integer depositPayType) {
            this.depositPayType = depositPayType;
        }

        /**
         * depositPayType and houseDepositPayType are both boxed Integers whose values this class
         * does not interpret; either can be null.
         */
        private Integer depositPayType;

        /**
         * The deposit description is held as ready text, with nothing derived from the numeric
         * deposit fields.
         */
        private String depositInfosDesc;

        public String getDepositInfosDesc() {
            return depositInfosDesc;
        }

        public void setDepositInfosDesc(String depositInfosDesc) {
            this.depositInfosDesc = depositInfosDesc;
        }

        public Integer getHouseDepositPayType() {
            return houseDepositPayType;
        }

        public void setHouseDepositPayType(Integer houseDepositPayType) {
            this.houseDepositPayType = houseDepositPayType;
        }

        private Integer houseDepositPayType;

        /**
         * Boxed Double here, while the list model holds trueBackMoney as a primitive double.
         * Passing a null from this getter to that model's setter throws NullPointerException on
         * unboxing.
         */
        private Double trueBackMoney;
        /**
         * The refund account holder, account number and bank are plain strings with no format
         * checks; transferBankOther sits beside transferBank as a second text field.
         */
        private String accountName;
        private String accountNumber;
        private String transferBank;
        private String transferBankOther;
        private String checkOutRemark;
        /**
         * The endpoint and the image URL are stored separately, exactly as received; this class
         * does not join them into one address.
         */
        private String ossEndpoint;
        private String checkOutImgUrl;

        public String getCheckOutId() {
            return checkOutId;
        }

        public void setCheckOutId(String checkOutId) {
            this.checkOutId = checkOutId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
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
         * Returns 0 when the type was never set.
         */
        public int getCheckOutType() {
            return checkOutType;
        }

        public void setCheckOutType(int checkOutType) {
            this.checkOutType = checkOutType;
        }

        public String getCheckOutTypeName() {
            return checkOutTypeName;
        }

        public void setCheckOutTypeName(String checkOutTypeName) {
            this.checkOutTypeName = checkOutTypeName;
        }

        public String getStayTime() {
            return stayTime;
        }

        public void setStayTime(String stayTime) {
            this.stayTime = stayTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public int getStayYear() {
            return stayYear;
        }

        public void setStayYear(int stayYear) {
            this.stayYear = stayYear;
        }

        public int getStayMonth() {
            return stayMonth;
        }

        public void setStayMonth(int stayMonth) {
            this.stayMonth = stayMonth;
        }

        public int getStayDay() {
            return stayDay;
        }

        public void setStayDay(int stayDay) {
            this.stayDay = stayDay;
        }

        public Double getProceduresMoney() {
            return proceduresMoney;
        }

        public void setProceduresMoney(Double proceduresMoney) {
            this.proceduresMoney = proceduresMoney;
        }

        public Double getBackDepositMoney() {
            return backDepositMoney;
        }

        public void setBackDepositMoney(Double backDepositMoney) {
            this.backDepositMoney = backDepositMoney;
        }

        public EnergyVODTO getEnergyVO() {
            return energyVO;
        }

        public void setEnergyVO(EnergyVODTO energyVO) {
            this.energyVO = energyVO;
        }

        public String getExceedDay() {
            return exceedDay;
        }

        public void setExceedDay(String exceedDay) {
            this.exceedDay = exceedDay;
        }

        public Double getExceedMoney() {
            return exceedMoney;
        }

        public void setExceedMoney(Double exceedMoney) {
            this.exceedMoney = exceedMoney;
        }

        public Double getLiquidatedDamages() {
            return liquidatedDamages;
        }

        public void setLiquidatedDamages(Double liquidatedDamages) {
            this.liquidatedDamages = liquidatedDamages;
        }

        public Double getCleanMoney() {
            return cleanMoney;
        }

        public void setCleanMoney(Double cleanMoney) {
            this.cleanMoney = cleanMoney;
        }

        public Double getBackMoney() {
            return backMoney;
        }

        public void setBackMoney(Double backMoney) {
            this.backMoney = backMoney;
        }

        public Double getDeductEnergyMoney() {
            return deductEnergyMoney;
        }

        public void setDeductEnergyMoney(Double deductEnergyMoney) {
            this.deductEnergyMoney = deductEnergyMoney;
        }

        public Double getDeductions() {
            return deductions;
        }

        public void setDeductions(Double deductions) {
            this.deductions = deductions;
        }

        /**
         * May return null, unlike getTrueBackMoney in the list model.
         */
        public Double getTrueBackMoney() {
            return trueBackMoney;
        }

        public void setTrueBackMoney(Double trueBackMoney) {
            this.trueBackMoney = trueBackMoney;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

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

        public String getTransferBankOther() {
            return transferBankOther;
        }

        public void setTransferBankOther(String transferBankOther) {
            this.transferBankOther = transferBankOther;
        }

        public String getCheckOutRemark() {
            return checkOutRemark;
        }

        public void setCheckOutRemark(String checkOutRemark) {
            this.checkOutRemark = checkOutRemark;
        }

        public String getCheckOutImgUrl() {
            return checkOutImgUrl;
        }

        public void setCheckOutImgUrl(String checkOutImgUrl) {
            this.checkOutImgUrl = checkOutImgUrl;
        }

        public List<TenantsCheckOptionVO> getOtherBack() {
            return otherBack;
        }

        public void setOtherBack(List<TenantsCheckOptionVO> otherBack) {
            this.otherBack = otherBack;
        }

        public List<TenantsCheckOptionVO> getOtherDeduct() {
            return otherDeduct;
        }

        public void setOtherDeduct(List<TenantsCheckOptionVO> otherDeduct) {
            this.otherDeduct = otherDeduct;
        }

        public List<TenantsCheckOutPicVO> getEnergyPic() {
            return energyPic;
        }

        public void setEnergyPic(List<TenantsCheckOutPicVO> energyPic) {
            this.energyPic = energyPic;
        }

        public List<TenantsCheckOutPicVO> getCheckOutPic() {
            return checkOutPic;
        }

        public void setCheckOutPic(List<TenantsCheckOutPicVO> checkOutPic) {
            this.checkOutPic = checkOutPic;
        }

        public List<TenantsCheckOutPicVO> getCheckOutVideo() {
            return checkOutVideo;
        }

        public void setCheckOutVideo(List<TenantsCheckOutPicVO> checkOutVideo) {
            this.checkOutVideo = checkOutVideo;
        }

        /**
         * The option lists hold TenantsCheckOptionVO and the attachment lists hold
         * TenantsCheckOutPicVO. All are null until set, so iterate only after a null check.
         */
        private List<TenantsCheckOptionVO> otherBack;
        private List<TenantsCheckOptionVO> otherDeduct;
        private List<TenantsCheckOutPicVO> energyPic;
        private List<TenantsCheckOutPicVO> checkOutPic;
        private List<TenantsCheckOutPicVO> checkOutVideo;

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

        public int getNotPayCount() {
            return notPayCount;
        }

        public void setNotPayCount(int notPayCount) {
            this.notPayCount = notPayCount;
        }

        public String getOssEndpoint() {
            return ossEndpoint;
        }

        public void setOssEndpoint(String ossEndpoint) {
            this.ossEndpoint = ossEndpoint;
        }

        public int getCheckOutPicCount() {
            return checkOutPicCount;
        }

        public void setCheckOutPicCount(int checkOutPicCount) {
            this.checkOutPicCount = checkOutPicCount;
        }

        public int getCheckOutVideoCount() {
            return checkOutVideoCount;
        }

        public void setCheckOutVideoCount(int checkOutVideoCount) {
            this.checkOutVideoCount = checkOutVideoCount;
        }

        public int getEnergyPicCount() {
            return energyPicCount;
        }

        public void setEnergyPicCount(int energyPicCount) {
            this.energyPicCount = energyPicCount;
        }

        /**
         * These counts are separate primitive ints, not derived from the list sizes.
         * checkOutPicCount can therefore differ from checkOutPic.size(), or stay 0 while the list
         * holds items.
         */
        private int checkOutPicCount;
        private int checkOutVideoCount;
        private int energyPicCount;

    }
}
