/*
 * Wraps code, message and count strings around a single DataDTO that holds the detail of one
 * voucher: its housing, room and tenant ids, type codes, face value and period, lease price and
 * dates, creator data, and a dictionary list and an income list. Unlike the other Model types
 * here, which extend BaseModel, this class declares those outer fields itself. The nested DataDTO
 * uses primitive int and double fields, so a value absent from the input reads as 0 or 0.0 and
 * cannot be told apart from an explicit zero.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class VouchersDecVoModel {


    /**
     * code : string
     * message : string
     * count : string
     * data : {"housingId":"string","roomId":"string","tenantsId":"string","businessType":0,"vouchersId":"string","deductionType":0,"vouchersType":0,"faceValue":0,"effectTime":0,"leasePrice":0,"faceYear":0,"faceMonth":0,"faceDay":0,"faceLimit":"string","limitTime":"string","leaseStarttime":"string","leaseEndtime":"string","renewalId":"string","dicList":[{"id":"string","dictName":"string","dictKey":"string","dictVal":"string","dictType":"string","remark":"string"}],"vid":"string","limitRemark":"string","remark":"string","createTime":"string","createrId":"string","createrName":"string"}
     */

    private String code;
    private String message;
    /**
     * count is kept as a String, as the sample above shows, so a caller needing a number must
     * parse it and handle a null or non-numeric value itself.
     */
    private String count;
    /**
     * data is null until setData is called, so a chain such as getData().getFaceValue() needs a
     * null check on getData() first.
     */
    private DataDTO data;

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
     * Declared static, so it can be created without an outer VouchersDecVoModel instance. Its
     * fields go beyond the sample comment below: startTime, endTime, tenantsName, vouchersName and
     * incomeList appear only in the code.
     */
    public static class DataDTO {
        /**
         * housingId : string
         * roomId : string
         * tenantsId : string
         * businessType : 0
         * vouchersId : string
         * deductionType : 0
         * vouchersType : 0
         * faceValue : 0
         * effectTime : 0
         * leasePrice : 0
         * faceYear : 0
         * faceMonth : 0
         * faceDay : 0
         * faceLimit : string
         * limitTime : string
         * leaseStarttime : string
         * leaseEndtime : string
         * renewalId : string
         * dicList : [{"id":"string","dictName":"string","dictKey":"string","dictVal":"string","dictType":"string","remark":"string"}]
         * vid : string
         * limitRemark : string
         * remark : string
         * createTime : string
         * createrId : string
         * createrName : string
         */

        private String housingId;
        private String roomId;
        private String tenantsId;
        /**
         * businessType, deductionType and vouchersType are primitive ints, so an absent code
         * becomes 0, the same value the sample shows for a real entry.
         */
        private int businessType;
        private String vouchersId;
        private int deductionType;
        private int vouchersType;
        /**
         * faceValue and leasePrice are primitive doubles; 0.0 is both the default and a legal
         * amount, so a missing price cannot be detected from the field alone.
         */
        private double faceValue;
        /**
         * effectTime is an int, unlike createTime and the lease dates, which are strings, so it
         * holds a whole number rather than a formatted time.
         */
        private int effectTime;
        private double leasePrice;
        /**
         * The face period is split into three separate ints rather than one duration; for example
         * 1 year, 6 months and 0 days stay as 1, 6 and 0, and nothing in this class combines or
         * normalises them.
         */
        private int faceYear;
        private int faceMonth;
        private int faceDay;
        /**
         * faceLimit and limitTime are strings, unlike the int face parts, so this class enforces
         * no format or range on them.
         */
        private String faceLimit;
        private String limitTime;
        /**
         * The lease dates are plain strings; this class does not check that leaseStarttime comes
         * before leaseEndtime.
         */
        private String leaseStarttime;
        private String leaseEndtime;
        private String renewalId;
        /**
         * vid is stored beside vouchersId; both are free strings, and this class keeps no rule
         * relating the two.
         */
        private String vid;
        private String limitRemark;
        private String remark;
        /**
         * startTime and endTime form a pair separate from leaseStarttime and leaseEndtime; each
         * pair is set on its own, and neither is ever copied from the other.
         */
        private String startTime;
        private String endTime;
        private String createTime;
        private String createrId;
        private String createrName;
        /**
         * tenantsName and vouchersName are text carried next to the ids; nothing here keeps them
         * in step with tenantsId or vouchersId.
         */
        private String tenantsName;
        private String vouchersName;
        /**
         * dicList and incomeList are null until set and are handed out by reference, so a caller
         * that adds items through a getter changes this object's list.
         */
        private List<DicVO> dicList;
        private List<TenantsIncomeVO> incomeList;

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

        public int getBusinessType() {
            return businessType;
        }

        /**
         * The parameter is a primitive int, so passing the boxed businessType from VouchersDTO
         * when it is null throws NullPointerException on unboxing.
         */
        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getVouchersId() {
            return vouchersId;
        }

        public void setVouchersId(String vouchersId) {
            this.vouchersId = vouchersId;
        }

        public int getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(int deductionType) {
            this.deductionType = deductionType;
        }

        public int getVouchersType() {
            return vouchersType;
        }

        public void setVouchersType(int vouchersType) {
            this.vouchersType = vouchersType;
        }

        public double getFaceValue() {
            return faceValue;
        }

        /**
         * The parameter is a primitive double, so passing a null Double, for example from
         * VouchersDTO.getFaceValue(), throws NullPointerException on unboxing.
         */
        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public int getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(int effectTime) {
            this.effectTime = effectTime;
        }

        public double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public int getFaceYear() {
            return faceYear;
        }

        public void setFaceYear(int faceYear) {
            this.faceYear = faceYear;
        }

        public int getFaceMonth() {
            return faceMonth;
        }

        public void setFaceMonth(int faceMonth) {
            this.faceMonth = faceMonth;
        }

        public int getFaceDay() {
            return faceDay;
        }

        public void setFaceDay(int faceDay) {
            this.faceDay = faceDay;
        }

        public String getFaceLimit() {
            return faceLimit;
        }

        public void setFaceLimit(String faceLimit) {
            this.faceLimit = faceLimit;
        }

        public String getLimitTime() {
            return limitTime;
        }

        public void setLimitTime(String limitTime) {
            this.limitTime = limitTime;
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

        public String getRenewalId() {
            return renewalId;
        }

        public void setRenewalId(String renewalId) {
            this.renewalId = renewalId;
        }

        public List<DicVO> getDicList() {
            return dicList;
        }

        public void setDicList(List<DicVO> dicList) {
            this.dicList = dicList;
        }

        public List<TenantsIncomeVO> getIncomeList() {
            return incomeList;
        }

        public void setIncomeList(List<TenantsIncomeVO> incomeList) {
            this.incomeList = incomeList;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getLimitRemark() {
            return limitRemark;
        }

        public void setLimitRemark(String limitRemark) {
            this.limitRemark = limitRemark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public String getVouchersName() {
            return vouchersName;
        }

        public void setVouchersName(String vouchersName) {
            this.vouchersName = vouchersName;
        }
    }
}
