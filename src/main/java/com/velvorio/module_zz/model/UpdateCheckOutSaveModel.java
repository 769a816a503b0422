/*
 * Holds a save/update result for a check-out: a string code, message and count plus a data
 * payload. DataDTO groups an energyDTO, an infoDTO and three TenantsPic lists. InfoDTODTO carries
 * the check-out's identifiers, money amounts, stay length, utility values, bank details and two
 * TenantsCheckOptionVO lists. No method computes or validates anything. Callers fill and read the
 * tree through plain getters and setters, and every list or nested object is stored and returned
 * by reference.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming fields makes earlier serialized instances unreadable. Java serialization
 * also throws NotSerializableException if any non-null nested object is of a type that is not
 * Serializable.
 */
public class UpdateCheckOutSaveModel implements Serializable {

    /**
     * The status code is a String, not a number, so callers comparing it must compare strings; an
     * unset code is null.
     */
    private String code;
    private String message;
    /**
     * Count is also kept as text; any numeric use has to parse it and handle null or non-numeric
     * values.
     */
    private String count;
    /**
     * Null until set; callers reading getData().getInfoDTO() need a null check at each level.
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Only a grouping container: it holds references to the energy object, the info object and
     * three media lists, with no logic linking them.
     */
    public static class DataDTO implements Serializable {

        private EnergyDTODTO energyDTO;
        private InfoDTODTO infoDTO;
        /**
         * Picture, video and energy-picture lists all use the same element type, TenantsPic; only
         * the field they sit in tells them apart.
         */
        private List<TenantsPic> checkOutPic;
        private List<TenantsPic>checkOutVideo;
        private List<TenantsPic> energyPic;

        public EnergyDTODTO getEnergyDTO() {
            return energyDTO;
        }

        public void setEnergyDTO(EnergyDTODTO energyDTO) {
            this.energyDTO = energyDTO;
        }

        public InfoDTODTO getInfoDTO() {
            return infoDTO;
        }

        public void setInfoDTO(InfoDTODTO infoDTO) {
            this.infoDTO = infoDTO;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this object's data.
         */
        public List<TenantsPic> getCheckOutPic() {
            return checkOutPic;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here.
         */
        public void setCheckOutPic(List<TenantsPic> checkOutPic) {
            this.checkOutPic = checkOutPic;
        }

        public List<TenantsPic> getCheckOutVideo() {
            return checkOutVideo;
        }

        public void setCheckOutVideo(List<TenantsPic> checkOutVideo) {
            this.checkOutVideo = checkOutVideo;
        }

        public List<TenantsPic> getEnergyPic() {
            return energyPic;
        }

        public void setEnergyPic(List<TenantsPic> energyPic) {
            this.energyPic = energyPic;
        }

        /**
         * Flat record of one check-out's details. Money amounts are Strings, while counts and type
         * codes are boxed Integers that may be null.
         */
        public static class InfoDTODTO implements Serializable {

            private String accountName;
            private String accountNumber;
            /**
             * Every money field (backDepositMoney, backMoney, cleanMoney, deductEnergyMoney,
             * deductions, exceedMoney, liquidatedDamages, proceduresMoney, trueBackMoney,
             * toBeSubmittedMoney) is a String, so sums must parse each value. Nothing here checks
             * that trueBackMoney matches the other amounts.
             */
            private String backDepositMoney;
            private String backMoney;
            /**
             * Boxed Integer: null means the value was never set, and unboxing a null into an int
             * throws NullPointerException.
             */
            private Integer businessType;
            private String checkOutId;
            private String checkOutReason;
            private String checkOutRemark;
            private String checkOutTime;
            /**
             * Like businessType, checkOutType is a nullable Integer code whose meaning is not
             * defined in this class.
             */
            private Integer checkOutType;
            private String cleanMoney;
            private String deductEnergyMoney;
            private String deductions;
            /**
             * Electricity, gas and water are nullable Integers, unlike the money fields, which are
             * text.
             */
            private Integer electricity;
            /**
             * Kept as text even though stayDay and the other day counts are Integers, so it must
             * be parsed before any arithmetic.
             */
            private String exceedDay;
            private String exceedMoney;
            private Integer gas;
            private String housingId;
            private String liquidatedDamages;
            /**
             * Both option lists are stored by reference and may be null rather than empty when
             * absent.
             */
            private List<TenantsCheckOptionVO> otherBack;
            private List<TenantsCheckOptionVO> otherDeduct;
            private String proceduresMoney;
            private String roomId;
            /**
             * stayYear, stayMonth, stayDay and stayTime are set independently; no code here keeps
             * the numeric parts consistent with the stayTime text.
             */
            private Integer stayDay;
            private Integer stayMonth;
            private String stayTime;
            private Integer stayYear;
            private String tenantsId;
            private String transferBank;
            /**
             * Stored next to transferBank with no rule here about which of the two is filled.
             */
            private String transferBankOther;
            private String trueBackMoney;
            private Integer water;
            private String toBeSubmittedMoney;

            /**
             * The getter/setter pair for toBeSubmittedMoney comes first but behaves like every
             * other String accessor in this class.
             */
            public String getToBeSubmittedMoney() {
                return toBeSubmittedMoney;
            }

            public void setToBeSubmittedMoney(String toBeSubmittedMoney) {
                this.toBeSubmittedMoney = toBeSubmittedMoney;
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

            public String getBackDepositMoney() {
                return backDepositMoney;
            }

            public void setBackDepositMoney(String backDepositMoney) {
                this.backDepositMoney = backDepositMoney;
            }

            public String getBackMoney() {
                return backMoney;
            }

            public void setBackMoney(String backMoney) {
                this.backMoney = backMoney;
            }

            public Integer getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Integer businessType) {
                this.businessType = businessType;
            }

            public String getCheckOutReason() {
                return checkOutReason;
            }

            public void setCheckOutReason(String checkOutReason) {
                this.checkOutReason = checkOutReason;
            }

            public String getCheckOutId() {
                return checkOutId;
            }

            public void setCheckOutId(String checkOutId) {
                this.checkOutId = checkOutId;
            }

            public String getCheckOutRemark() {
                return checkOutRemark;
            }

            public void setCheckOutRemark(String checkOutRemark) {
                this.checkOutRemark = checkOutRemark;
            }

            public String getCheckOutTime() {
                return checkOutTime;
            }

            public void setCheckOutTime(String checkOutTime) {
                this.checkOutTime = checkOutTime;
            }

            public Integer getCheckOutType() {
                return checkOutType;
            }

            public void setCheckOutType(Integer checkOutType) {
                this.checkOutType = checkOutType;
            }

            public String getCleanMoney() {
                return cleanMoney;
            }

            public void setCleanMoney(String cleanMoney) {
                this.cleanMoney = cleanMoney;
            }

            public String getDeductEnergyMoney() {
                return deductEnergyMoney;
            }

            public void setDeductEnergyMoney(String deductEnergyMoney) {
                this.deductEnergyMoney = deductEnergyMoney;
            }

            public String getDeductions() {
                return deductions;
            }

            public void setDeductions(String deductions) {
                this.deductions = deductions;
            }

            public Integer getElectricity() {
                return electricity;
            }

            public void setElectricity(Integer electricity) {
                this.electricity = electricity;
            }

            public String getExceedDay() {
                return exceedDay;
            }

            public void setExceedDay(String exceedDay) {
                this.exceedDay = exceedDay;
            }

            public String getExceedMoney() {
                return exceedMoney;
            }

            public void setExceedMoney(String exceedMoney) {
                this.exceedMoney = exceedMoney;
            }

            public Integer getGas() {
                return gas;
            }

            public void setGas(Integer gas) {
                this.gas = gas;
            }

            public String getHousingId() {
                return housingId;
            }

            public void setHousingId(String housingId) {
                this.housingId = housingId;
            }

            public String getLiquidatedDamages() {
                return liquidatedDamages;
            }

            public void setLiquidatedDamages(String liquidatedDamages) {
                this.liquidatedDamages = liquidatedDamages;
            }

            public String getProceduresMoney() {
                return proceduresMoney;
            }

            public void setProceduresMoney(String proceduresMoney) {
                this.proceduresMoney = proceduresMoney;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public Integer getStayDay() {
                return stayDay;
            }

            public void setStayDay(Integer stayDay) {
                this.stayDay = stayDay;
            }

            public Integer getStayMonth() {
                return stayMonth;
            }

            public void setStayMonth(Integer stayMonth) {
                this.stayMonth = stayMonth;
            }

            public String getStayTime() {
                return stayTime;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }

            public Integer getStayYear() {
                return stayYear;
            }

            public void setStayYear(Integer stayYear) {
                this.stayYear = stayYear;
            }

            public String getTenantsId() {
                return tenantsId;
            }

            public void setTenantsId(String tenantsId) {
                this.tenantsId = tenantsId;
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

            public String getTrueBackMoney() {
                return trueBackMoney;
            }

            public void setTrueBackMoney(String trueBackMoney) {
                this.trueBackMoney = trueBackMoney;
            }

            public Integer getWater() {
                return water;
            }

            public void setWater(Integer water) {
                this.water = water;
            }

            /**
             * Returns the live list; editing it edits this record.
             */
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
        }

    }

}
