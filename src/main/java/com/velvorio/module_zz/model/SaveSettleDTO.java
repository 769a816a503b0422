/*
 * Models a response envelope for saving a settlement: code, message and count Strings wrap a
 * DataDTO. That DataDTO holds an InfoDTODTO with the settlement's amounts, account details and
 * lists of extra items, along with lists of TenantsPic attachments and an EnergyDTODTO. Every
 * class here is a plain bean: getters return stored values, setters replace them, and nothing
 * validates, computes or links fields. Reading goes top down, getData then getInfoDTO, and each
 * step may return null if it was never set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class SaveSettleDTO implements Serializable {

    /**
     * code : 200
     * message : 成功
     * count : 1
     */

    private String code;
    /**
     * code, message and count are all Strings, even though the sample above shows code and count
     * as numbers; a caller checking the code must compare text, for example "200", not an int.
     */
    private String message;
    private String count;
    /**
     * data starts null, so a chained call such as getData().getInfoDTO() throws
     * NullPointerException when no data was set.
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
     * Implements Serializable because SaveSettleDTO holds it in a field; without it, serializing
     * an envelope with non-null data would fail with NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private InfoDTODTO infoDTO;
        /**
         * energyPic, checkOutPic and checkOutVideo all hold TenantsPic items, and the video list
         * reuses that type, so the type alone does not tell pictures from videos; only the list an
         * entry sits in does.
         */
        private List<TenantsPic> energyPic;
        private List<TenantsPic> checkOutPic;
        private List<TenantsPic> checkOutVideo;
        private EnergyDTODTO energyDTO;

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
         * Returns the stored list itself, not a copy, so adding to it changes this DTO; the same
         * holds for the other list getters here.
         */
        public List<TenantsPic> getEnergyPic() {
            return energyPic;
        }

        public void setEnergyPic(List<TenantsPic> energyPic) {
            this.energyPic = energyPic;
        }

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

        /**
         * Serializable, like its enclosing classes, so a DataDTO with a non-null infoDTO can be
         * written.
         */
        public static class InfoDTODTO implements Serializable {

            /**
             * subleaseId and settleId are passed through unchanged; nothing here ties them to any
             * other id in the envelope.
             */
            private String subleaseId;
            private String settleId;
            /**
             * All money and count values in this class, such as cleanMoney, exceedDay and
             * exceedMoney, are Strings. Summing "100" and "50.5" needs parsing to numbers first,
             * because String concatenation would give "10050.5".
             */
            private String cleanMoney;
            private String remark;
            private String exceedDay;
            private String exceedMoney;
            private String backDepositMoney;
            private String backMoney;
            private String accountName;
            private String accountNumber;
            private String transferBank;
            private String transferBankOther;
            private String trueBackMoney;
            /**
             * businessType is the only numeric field and an Integer wrapper, so it is null when
             * unset and must be null-checked before unboxing.
             */
            private Integer businessType;
            private String deductEnergyMoney;
            private String deductions;
            private String liquidatedDamages;
            private String proceduresMoney;
            /**
             * otherBack and otherDeduct share the TenantsCheckOptionVO item type; only the list an
             * item is placed in separates the two groups.
             */
            private List<TenantsCheckOptionVO> otherBack;
            private List<TenantsCheckOptionVO> otherDeduct;

            public String getSubleaseId() {
                return subleaseId;
            }

            public void setSubleaseId(String subleaseId) {
                this.subleaseId = subleaseId;
            }

            public String getSettleId() {
                return settleId;
            }

            public void setSettleId(String settleId) {
                this.settleId = settleId;
            }

            public String getCleanMoney() {
                return cleanMoney;
            }

            public void setCleanMoney(String cleanMoney) {
                this.cleanMoney = cleanMoney;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public String getBackDepositMoney() {
                return backDepositMoney;
            }

            public void setBackDepositMoney(String backDepositMoney) {
                this.backDepositMoney = backDepositMoney;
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

            /**
             * trueBackMoney is set independently of backMoney, backDepositMoney and the deduction
             * fields; nothing here derives one from the others, so any relation between them is up
             * to the caller.
             */
            public String getTrueBackMoney() {
                return trueBackMoney;
            }

            public void setTrueBackMoney(String trueBackMoney) {
                this.trueBackMoney = trueBackMoney;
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

            public List<TenantsCheckOptionVO> getOtherBack() {
                return otherBack;
            }

            public void setOtherBack(List<TenantsCheckOptionVO> otherBack) {
                this.otherBack = otherBack;
            }

            public List<TenantsCheckOptionVO> getOtherDeduct() {
                return otherDeduct;
            }

            /**
             * Stores the given list reference without copying, so later changes by the caller are
             * seen here.
             */
            public void setOtherDeduct(List<TenantsCheckOptionVO> otherDeduct) {
                this.otherDeduct = otherDeduct;
            }
        }


    }
}
