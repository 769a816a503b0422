/*
 * Holds a three-level tree of plain values and has no logic beyond reading and writing fields. The
 * outer object carries the code, message and count strings plus one DataDTO. DataDTO carries
 * person, room and agent fields plus one SettleDTO, and SettleDTO carries lists, amounts, an
 * energyVO object and an InfoVODTO. No class declares a constructor, so each field starts as null
 * and stays null until its setter runs. Setters store the reference they are given and getters
 * return that same reference, so lists and nested objects are shared with the code that set or
 * reads them, and no call order is enforced.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * The code and count fields are kept as String, not as numbers, and nothing in this class checks
 * or converts them. Comparing code with a number therefore needs equals against a string or an
 * explicit parse by the reader.
 */
public class LandRoomDecThzZzDecModel {

    private String code;
    private String message;
    /**
     * The data field is null until setData runs, so a chain such as
     * getData().getSettle().getInfoVO() throws NullPointerException on a fresh instance. Check
     * each level for null before going down to the next.
     */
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

    /**
     * Returns the stored DataDTO itself, not a copy, so changes made through the returned object
     * show up in this model as well.
     */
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
     * DataDTO is a static nested class, so it can be created with new
     * LandRoomDecThzZzDecModel.DataDTO() without an outer instance. It keeps no reference back to
     * the outer object.
     */
    public static class DataDTO {

        /**
         * The subleaseId field here and the subleaseId field in InfoVODTO are separate fields, and
         * setting one leaves the other unchanged. The same holds for proceduresMoney and remark,
         * which also appear in both classes, so keep each pair in step if both are read.
         */
        private String subleaseId;
        private String housingId;          // 房屋ID
        private SettleDTO settle;
        private String companyId;
        private String tenantsId;
        private String roomId;
        /**
         * The reletTime field is stored as raw text, and no date format is checked or parsed
         * anywhere in this class.
         */
        private String reletTime;
        /**
         * The Integer fields reletType, idType, nature and businessType are boxed, so they can
         * hold null. Unboxing an unset one, as in int t = getReletType(), throws
         * NullPointerException.
         */
        private Integer reletType;
        private String tenantsName;
        private String phone;
        private String idCard;              // 证件号
        private Integer idType;
        private Integer nature;
        /**
         * The proceduresMoney field is a binary double, so sums can drift; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Round the value before showing or comparing it.
         */
        private Double proceduresMoney;      // 手续费
        private String remark;              // 备注
        private String agentId;
        private String agentName;
        private Integer businessType;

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

        public String getReletTime() {
            return reletTime;
        }

        public void setReletTime(String reletTime) {
            this.reletTime = reletTime;
        }

        public Integer getReletType() {
            return reletType;
        }

        public void setReletType(Integer reletType) {
            this.reletType = reletType;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public Integer getIdType() {
            return idType;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getNature() {
            return nature;
        }

        public void setNature(Integer nature) {
            this.nature = nature;
        }

        public Double getProceduresMoney() {
            return proceduresMoney;
        }

        public void setProceduresMoney(Double proceduresMoney) {
            this.proceduresMoney = proceduresMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public SettleDTO getSettle() {
            return settle;
        }

        /**
         * Stores the caller's SettleDTO reference, so later changes made through the caller's
         * object are also seen by getSettle.
         */
        public void setSettle(SettleDTO settle) {
            this.settle = settle;
        }

        public String getSubleaseId() {
            return subleaseId;
        }

        public void setSubleaseId(String subleaseId) {
            this.subleaseId = subleaseId;
        }


        /**
         * SettleDTO is also static and can be built on its own. Its tenantsName field is separate
         * from DataDTO.tenantsName. Its backDepositMoney, otherBack and otherDeduct fields are
         * separate from the fields of the same names in InfoVODTO, and nothing copies values
         * between them.
         */
        public static class SettleDTO {
            /**
             * The otherDeduct and otherBack fields share the element type TenantsCheckOptionVO,
             * and either one may be null rather than empty. A for-each loop over an unset list
             * throws NullPointerException.
             */
            private List<TenantsCheckOptionVO> otherDeduct;
            private List<TenantsCheckOptionVO> otherBack;
            /**
             * The leaseEndtime field is plain text, like reletTime, and no parsing or ordering
             * check happens here.
             */
            private String leaseEndtime;
            private Double leasePrice;
            private String tenantsName;
            /**
             * The checkOutPic, checkOutVideo and energyPic fields all use TenantsCheckOutPicVO as
             * the element type. One list can therefore be passed to another list's setter without
             * a compile error, and the field name is the only thing that tells pictures and videos
             * apart.
             */
            private List<TenantsCheckOutPicVO> checkOutPic;
            private List<TenantsCheckOutPicVO> checkOutVideo;
            private List<TenantsCheckOutPicVO> energyPic;
            /**
             * The ossEndpoint and checkOutImgUrl fields are stored as separate strings, and this
             * class never joins them. A reader that needs a full address must combine them itself.
             */
            private String ossEndpoint;
            private String checkOutImgUrl;
            /**
             * The leasePrice and backDepositMoney fields are boxed Double values that may be null.
             * Unboxing them into a double throws NullPointerException, so test for null before
             * doing arithmetic.
             */
            private Double backDepositMoney;


            /**
             * The energyVO and infoVO fields are set independently of each other and of the lists
             * above. Either one can be null while the others hold data.
             */
            private EnergyVODTO energyVO;

            private InfoVODTO infoVO;

            public InfoVODTO getInfoVO() {
                return infoVO;
            }

            public void setInfoVO(InfoVODTO infoVO) {
                this.infoVO = infoVO;
            }

            public EnergyVODTO getEnergyVO() {
                return energyVO;
            }

            public void setEnergyVO(EnergyVODTO energyVO) {
                this.energyVO = energyVO;
            }

            public String getCheckOutImgUrl() {
                return checkOutImgUrl;
            }

            public void setCheckOutImgUrl(String checkOutImgUrl) {
                this.checkOutImgUrl = checkOutImgUrl;
            }

            public String getOssEndpoint() {
                return ossEndpoint;
            }

            public void setOssEndpoint(String ossEndpoint) {
                this.ossEndpoint = ossEndpoint;
            }


            public String getTenantsName() {
                return tenantsName;
            }

            public void setTenantsName(String tenantsName) {
                this.tenantsName = tenantsName;
            }

            public Double getLeasePrice() {
                return leasePrice;
            }

            public void setLeasePrice(Double leasePrice) {
                this.leasePrice = leasePrice;
            }

            public String getLeaseEndtime() {
                return leaseEndtime;
            }

            public void setLeaseEndtime(String leaseEndtime) {
                this.leaseEndtime = leaseEndtime;
            }

            public Double getBackDepositMoney() {
                return backDepositMoney;
            }

            public void setBackDepositMoney(Double backDepositMoney) {
                this.backDepositMoney = backDepositMoney;
            }

            public List<TenantsCheckOptionVO> getOtherBack() {
                return otherBack;
            }

            /**
             * Keeps the caller's list itself, not a copy. Adding to the original list after this
             * call also changes what getOtherBack returns, and passing null makes getOtherBack
             * return null.
             */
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
             * 退租结算信息
             */
            public static class InfoVODTO {

                /**
                 * The identity fields settleId, subleaseId, createrId and createrName are plain
                 * strings, and no relationship between them is checked in this class.
                 */
                private String settleId;
                private String subleaseId;
                /**
                 * The createTime field is stored as text, and nothing here parses or formats it.
                 */
                private String createTime;
                private String createrId;
                private String createrName;
                /**
                 * The backDepositMoney field here is independent of SettleDTO.backDepositMoney, so
                 * the two can hold different values unless whoever fills them sets both.
                 */
                private Double backDepositMoney;

                /**
                 * Each amount from waterMoney through trueBackMoney is an independent Double. No
                 * method here derives trueBackMoney from backMoney, deductions, proceduresMoney or
                 * the other amounts, so the stored figures are kept exactly as they were set,
                 * whether or not they add up.
                 */
                private Double waterMoney;
                private Double electricityMoney;
                private Double gasMoney;
                private Double managementMoney;
                private Double liquidatedDamages;
                private Double cleanMoney;
                /**
                 * The exceedDay field is a String while exceedMoney is a Double, so the day count
                 * must be parsed before any arithmetic. An empty or non-numeric value makes
                 * Integer.parseInt throw NumberFormatException.
                 */
                private String exceedDay;
                private Double exceedMoney;
                /**
                 * The backMoney and trueBackMoney fields are separate, and setting one never
                 * updates the other.
                 */
                private Double backMoney;
                private Double deductEnergyMoney;
                private Double deductions;
                private Double proceduresMoney;
                private Double trueBackMoney;
                private String remark;
                /**
                 * The fields accountName, accountNumber, transferBank and transferBankOther are
                 * plain strings with no format check. An account number kept as text keeps any
                 * leading zeros that a numeric type would drop.
                 */
                private String accountName;
                private String accountNumber;
                private String transferBank;
                private String transferBankOther;
                /**
                 * These two lists have the same element type and names as the SettleDTO lists, but
                 * they are separate fields. Filling one pair leaves the other pair null.
                 */
                private List<TenantsCheckOptionVO> otherBack;//		其他退款
                private List<TenantsCheckOptionVO> otherDeduct;//		其他扣款

                public String getSettleId() {
                    return settleId;
                }

                public void setSettleId(String settleId) {
                    this.settleId = settleId;
                }

                public String getSubleaseId() {
                    return subleaseId;
                }

                public void setSubleaseId(String subleaseId) {
                    this.subleaseId = subleaseId;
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

                public Double getBackDepositMoney() {
                    return backDepositMoney;
                }

                public void setBackDepositMoney(Double backDepositMoney) {
                    this.backDepositMoney = backDepositMoney;
                }

                public Double getWaterMoney() {
                    return waterMoney;
                }

                public void setWaterMoney(Double waterMoney) {
                    this.waterMoney = waterMoney;
                }

                public Double getElectricityMoney() {
                    return electricityMoney;
                }

                public void setElectricityMoney(Double electricityMoney) {
                    this.electricityMoney = electricityMoney;
                }

                public Double getGasMoney() {
                    return gasMoney;
                }

                public void setGasMoney(Double gasMoney) {
                    this.gasMoney = gasMoney;
                }

                public Double getManagementMoney() {
                    return managementMoney;
                }

                public void setManagementMoney(Double managementMoney) {
                    this.managementMoney = managementMoney;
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

                public Double getProceduresMoney() {
                    return proceduresMoney;
                }

                public void setProceduresMoney(Double proceduresMoney) {
                    this.proceduresMoney = proceduresMoney;
                }

                public Double getTrueBackMoney() {
                    return trueBackMoney;
                }

                public void setTrueBackMoney(Double trueBackMoney) {
                    this.trueBackMoney = trueBackMoney;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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

                public List<TenantsCheckOptionVO> getOtherBack() {
                    return otherBack;
                }

                /**
                 * Stores the given list reference, null included, so getOtherBack may return null
                 * or a list that the caller still modifies.
                 */
                public void setOtherBack(List<TenantsCheckOptionVO> otherBack) {
                    this.otherBack = otherBack;
                }

                public List<TenantsCheckOptionVO> getOtherDeduct() {
                    return otherDeduct;
                }

                /**
                 * Like setOtherBack, this keeps the caller's list without copying it. Passing null
                 * makes getOtherDeduct return null rather than an empty list.
                 */
                public void setOtherDeduct(List<TenantsCheckOptionVO> otherDeduct) {
                    this.otherDeduct = otherDeduct;
                }


            }
        }
    }
}
