/*
 * Carries the response for a saved move-out record: a string code, a message, a count as text and
 * a data block. The data block groups an info part (tenant, room, dates, bank details and money
 * breakdown), an energy part, and three lists of TenantsPic for energy photos, move-out photos and
 * move-out video. All three classes here implement Serializable. The whole tree can be serialized
 * at once only if the EnergyDTODTO, TenantsPic and TenantsCheckOptionVO objects it holds are
 * serializable too. Money values travel as strings, so any arithmetic needs parsing first.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class CheckOutSaveModel implements Serializable {

    /**
     * A String, so comparing it with a status value needs equals rather than ==, which compares
     * references.
     */
    private String code;
    private String message;
    /**
     * Text, so a numeric use needs Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text such as "".
     */
    private String count;
    /**
     * Null when the response has no data block, so readers check it before calling its getters.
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
     * Groups the parts of a saved move-out. Each of the three lists may be null or empty on its
     * own, so each is checked before iterating.
     */
    public static class DataDTO implements Serializable {

        private InfoDTODTO infoDTO;
        /**
         * Set independently of energyPic, so energy readings can be present without photos and the
         * reverse.
         */
        private EnergyDTODTO energyDTO;
        private List<TenantsPic> energyPic;
        private List<TenantsPic> checkOutPic;
        /**
         * Uses TenantsPic as well, so video entries share the record type of the photo lists.
         */
        private List<TenantsPic> checkOutVideo;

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
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * block.
         */
        public List<TenantsPic> getCheckOutPic() {
            return checkOutPic;
        }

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
         * Flat record of the move-out details: counts and meter readings come as Integer and may
         * be null, while money values come as strings.
         */
        public static class InfoDTODTO implements Serializable {

            /**
             * Bank details for paying the tenant back; stored as given, with no format check on
             * the card number.
             */
            private String accountName;// 开户行支行
            private String accountNumber;// 银行卡号

            /**
             * Integer, so null when absent; unboxing it into an int then throws
             * NullPointerException.
             */
            private Integer businessType;
            private String checkOutTime;
            private String checkOutReason;
            /**
             * stayDay, stayMonth and stayYear are separate Integer fields, and stayTime is a
             * separate text field. No code here derives one from another, so a writer sets each
             * one.
             */
            private Integer stayDay;
            private Integer stayMonth;
            private Integer stayYear;
            private String stayTime;
            private String checkOutRemark;
            /**
             * deductions and liquidatedDamages are text, so they must be parsed before they can be
             * summed with the other amounts.
             */
            private String deductions;
            private String liquidatedDamages;
            private String transferBank;
            /**
             * A separate text field beside transferBank; this class does not tie one to the other.
             */
            private String transferBankOther;
            private String tenantsId;
            private String housingId;
            private String roomId;
            /**
             * This amount and the ones below are text. new BigDecimal("12.30") reads such a value
             * exactly, while Double.parseDouble rounds it in binary. Both throw
             * NumberFormatException on null-free non-numeric input, and BigDecimal throws
             * NullPointerException on null.
             */
            private String toBeSubmittedMoney;//应提交收据金额
            private String trueBackMoney;// 租金退款
            private String backDepositMoney;//押金退款
            private String backMoney;// 应返还租客款
            /**
             * exceedDay is a count kept as text, beside exceedMoney; nothing here computes the
             * money from the days.
             */
            private String exceedDay;
            private String exceedMoney;
            /**
             * cleanMoney and proceduresMoney are separate text amounts, parsed one at a time like
             * the refund fields above.
             */
            private String cleanMoney;
            private String proceduresMoney;
            private String deductEnergyMoney;// 水电钱
            /**
             * A list of TenantsCheckOptionVO entries; it may be null or empty, and the getter
             * returns the stored reference, so caller edits change this record.
             */
            private List<TenantsCheckOptionVO> otherDeduct;// 其他扣款
            /**
             * Built like otherDeduct and held separately from it, so the same entry type appears
             * in both lists, one as a deduction and one as a return.
             */
            private List<TenantsCheckOptionVO> otherBack;// 其他返还
            /**
             * Integer, so null when absent; unboxing it into an int throws NullPointerException.
             */
            private Integer electricity;//上次电显、表底数字
            private Integer water;//上次水显、表底数字
            /**
             * Integer like electricity and water, so it is null when the response omits it.
             */
            private Integer gas;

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

            public String getCheckOutTime() {
                return checkOutTime;
            }

            public void setCheckOutTime(String checkOutTime) {
                this.checkOutTime = checkOutTime;
            }

            public String getCheckOutReason() {
                return checkOutReason;
            }

            public void setCheckOutReason(String checkOutReason) {
                this.checkOutReason = checkOutReason;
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

            public Integer getStayYear() {
                return stayYear;
            }

            public void setStayYear(Integer stayYear) {
                this.stayYear = stayYear;
            }

            public String getStayTime() {
                return stayTime;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }

            public String getCheckOutRemark() {
                return checkOutRemark;
            }

            public void setCheckOutRemark(String checkOutRemark) {
                this.checkOutRemark = checkOutRemark;
            }

            public String getDeductions() {
                return deductions;
            }

            public void setDeductions(String deductions) {
                this.deductions = deductions;
            }

            public String getLiquidatedDamages() {
                return liquidatedDamages;
            }

            public void setLiquidatedDamages(String liquidatedDamages) {
                this.liquidatedDamages = liquidatedDamages;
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

            public String getCleanMoney() {
                return cleanMoney;
            }

            public void setCleanMoney(String cleanMoney) {
                this.cleanMoney = cleanMoney;
            }

            public String getProceduresMoney() {
                return proceduresMoney;
            }

            public void setProceduresMoney(String proceduresMoney) {
                this.proceduresMoney = proceduresMoney;
            }

            public String getDeductEnergyMoney() {
                return deductEnergyMoney;
            }

            public void setDeductEnergyMoney(String deductEnergyMoney) {
                this.deductEnergyMoney = deductEnergyMoney;
            }

            /**
             * Returns the stored list, not a copy; a caller that modifies it changes this record.
             */
            public List<TenantsCheckOptionVO> getOtherDeduct() {
                return otherDeduct;
            }

            public void setOtherDeduct(List<TenantsCheckOptionVO> otherDeduct) {
                this.otherDeduct = otherDeduct;
            }

            public List<TenantsCheckOptionVO> getOtherBack() {
                return otherBack;
            }

            public void setOtherBack(List<TenantsCheckOptionVO> otherBack) {
                this.otherBack = otherBack;
            }

            public Integer getElectricity() {
                return electricity;
            }

            public void setElectricity(Integer electricity) {
                this.electricity = electricity;
            }

            public Integer getWater() {
                return water;
            }

            public void setWater(Integer water) {
                this.water = water;
            }

            public Integer getGas() {
                return gas;
            }

            public void setGas(Integer gas) {
                this.gas = gas;
            }

            /**
             * An int, so it is 0 until setCheckOutType is called.
             */
            private int checkOutType;

            public void setCheckOutType(int checkOutType) {
                this.checkOutType = checkOutType;
            }
        }
    }
}
