/*
 * Wraps a housing income result. BaseModel is extended by one field, data, which holds a DataDTO
 * with per-category amounts (cash, landlord, manage, mini, service, total and others) plus voList,
 * one VoListDTO per income row. Both nested classes are static, so they can be created without an
 * enclosing QtgIncomeHistory instance. The classes only store values: no total is computed from
 * the rows here, so any agreement between total and the per-row amounts depends on the data that
 * fills them.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

/**
 * 房源收益
 */
public class QtgIncomeHistory extends BaseModel {

    /**
     * Null until set, so a call chain such as getData().getTotal() needs a null check first.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Summary amounts for the record. The primitive doubles read 0.0 and payMode reads 0 when
     * never assigned, so a missing value cannot be told apart from a real zero.
     */
    public static class DataDTO {
        private double cash;
        private double landlord;
        private double manage;
        private double mini;
        private int payMode;
        private double service;
        private double total;
        private double newManage;
        /**
         * These three amounts are public with no accessors and are read and written directly.
         */
        public double mediatorManage;
        public double leftMediatorManage;
        public double leftFitment;

        /**
         * Null when never set, which is distinct from an empty list; iterate only after checking.
         */
        private List<VoListDTO> voList;

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getLandlord() {
            return landlord;
        }

        public void setLandlord(double landlord) {
            this.landlord = landlord;
        }

        public double getManage() {
            return manage;
        }

        public void setManage(double manage) {
            this.manage = manage;
        }

        public double getMini() {
            return mini;
        }

        public void setMini(double mini) {
            this.mini = mini;
        }

        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public double getService() {
            return service;
        }

        public void setService(double service) {
            this.service = service;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getNewManage() {
            return newManage;
        }

        public void setNewManage(double newManage) {
            this.newManage = newManage;
        }

        public List<VoListDTO> getVoList() {
            return voList;
        }

        public void setVoList(List<VoListDTO> voList) {
            this.voList = voList;
        }

        /**
         * One income row: its room and tenant ids, start and end times, and the money split into
         * manage, day-manage, new-manage, service, fitment, lock, real and receivable amounts.
         */
        public static class VoListDTO {

            private String checkOutId;
            private double dayManageMoney;
            private String endTime;
            private String financeId;
            private int fitmentCount;
            private double fitmentMoney;
            private String housingId;
            private String id;
            private String incomeId;
            /**
             * manageMoney, dayManageMoney and newManageMoney are separate fields, each read
             * through its own getter; none is derived from another here.
             */
            private double manageMoney;
            private double newManageMoney;
            private double money;
            private int project;
            private double realMoney;
            private String roomId;
            private String roomNumber;
            private double serviceMoney;
            private String startTime;
            private String tenantsId;
            /**
             * Public with no accessor, unlike the other row amounts.
             */
            public double receivable;
            /**
             * Boxed Integer, so it can be null, unlike isVacancy, which reads 0 when never set.
             * Comparing getLeaseMode() with an int unboxes it and throws NullPointerException on
             * null.
             */
            private Integer leaseMode;
            private int isVacancy;
            private double lockMoney;

            public double getLockMoney() {
                return lockMoney;
            }

            public void setLockMoney(double lockMoney) {
                this.lockMoney = lockMoney;
            }

            public int getIsVacancy() {
                return isVacancy;
            }

            public void setIsVacancy(int isVacancy) {
                this.isVacancy = isVacancy;
            }

            /**
             * Returns the boxed value as is, null included.
             */
            public Integer getLeaseMode() {
                return leaseMode;
            }

            public void setLeaseMode(Integer leaseMode) {
                this.leaseMode = leaseMode;
            }

            public String getCheckOutId() {
                return checkOutId;
            }

            public void setCheckOutId(String checkOutId) {
                this.checkOutId = checkOutId;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFinanceId() {
                return financeId;
            }

            public void setFinanceId(String financeId) {
                this.financeId = financeId;
            }

            public int getFitmentCount() {
                return fitmentCount;
            }

            public void setFitmentCount(int fitmentCount) {
                this.fitmentCount = fitmentCount;
            }

            public double getFitmentMoney() {
                return fitmentMoney;
            }

            public void setFitmentMoney(double fitmentMoney) {
                this.fitmentMoney = fitmentMoney;
            }

            public String getHousingId() {
                return housingId;
            }

            public void setHousingId(String housingId) {
                this.housingId = housingId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            public double getManageMoney() {
                return manageMoney;
            }

            public void setManageMoney(double manageMoney) {
                this.manageMoney = manageMoney;
            }

            public double getDayManageMoney() {
                return dayManageMoney;
            }

            public void setDayManageMoney(double dayManageMoney) {
                this.dayManageMoney = dayManageMoney;
            }

            public double getNewManageMoney() {
                return newManageMoney;
            }

            public void setNewManageMoney(double newManageMoney) {
                this.newManageMoney = newManageMoney;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getProject() {
                return project;
            }

            public void setProject(int project) {
                this.project = project;
            }

            public double getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(double realMoney) {
                this.realMoney = realMoney;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public double getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(double serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getTenantsId() {
                return tenantsId;
            }

            public void setTenantsId(String tenantsId) {
                this.tenantsId = tenantsId;
            }
        }
    }
}
