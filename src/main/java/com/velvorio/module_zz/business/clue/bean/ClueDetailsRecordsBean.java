/*
 * Holds a list of follow-up records for a clue. Each record is a flat DataDTO of strings, doubles
 * and ints, read and written through plain getters and setters. The outer class adds its one list
 * field to what BaseModel carries, and callers take the list and read each entry's fields. No
 * method here checks or converts a value, so each field returns exactly what was last set. Unset
 * fields keep Java defaults: null for strings and 0 for numbers.
 */
package com.velvorio.module_zz.business.clue.bean;

import com.velvorio.module_zz.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ClueDetailsRecordsBean extends BaseModel {

    /**
     * Starts as an empty ArrayList, so a fresh bean can be iterated without a null check. Calling
     * setData with null puts null back.
     */
    private List<DataDTO> data = new ArrayList<>();

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the given list reference, not a copy, so later changes the caller makes to that list
     * show through getData().
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record per list entry. It is static, so it can be created without an outer instance.
     */
    public static class DataDTO {
        private String bus;
        private String cluesId;
        private String daylighting;
        /**
         * Money figures are primitive doubles, so an absent value reads as 0.0 rather than null
         * and looks the same as a real zero.
         */
        private double decorateMoney;
        private double difference;
        private String fitSaleType;
        /**
         * The int codes in this class default to 0 when unset, and nothing here limits their range
         * or gives them meaning.
         */
        private int followAfterType;
        private String followId;
        private String followRemark;
        /**
         * Times are kept as raw strings with no parsing or format check.
         */
        private String followTime;
        private int followType;
        private String followUserId;
        private String followUserStr;
        private double furnitureMoney;
        private double highestPrice;
        private String houseTypeEvaluation;
        /**
         * Held as an int rather than a boolean, and this class gives no meaning to any particular
         * value.
         */
        private int isRemind;
        private int minVacancy;
        private String noise;
        private String remindRemark;
        private int remindState;
        private String remindTime;
        private int rentCrowd;
        private String subway;

        /**
         * Leaves every field at its default. The semicolon after the body is an empty member
         * declaration and has no effect.
         */
        public DataDTO(){};

        /**
         * Sets only cluesId and leaves the rest at their defaults. For example, new DataDTO("7")
         * returns "7" from getCluesId() and 0.0 from getDecorateMoney().
         */
        public DataDTO(String cluesId) {
            this.cluesId = cluesId;
        }

        public String getBus() {
            return bus;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public String getCluesId() {
            return cluesId;
        }

        public void setCluesId(String cluesId) {
            this.cluesId = cluesId;
        }

        public String getDaylighting() {
            return daylighting;
        }

        public void setDaylighting(String daylighting) {
            this.daylighting = daylighting;
        }

        public double getDecorateMoney() {
            return decorateMoney;
        }

        public void setDecorateMoney(double decorateMoney) {
            this.decorateMoney = decorateMoney;
        }

        public double getDifference() {
            return difference;
        }

        public void setDifference(double difference) {
            this.difference = difference;
        }

        public String getFitSaleType() {
            return fitSaleType;
        }

        public void setFitSaleType(String fitSaleType) {
            this.fitSaleType = fitSaleType;
        }

        public int getFollowAfterType() {
            return followAfterType;
        }

        public void setFollowAfterType(int followAfterType) {
            this.followAfterType = followAfterType;
        }

        public String getFollowId() {
            return followId;
        }

        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public String getFollowRemark() {
            return followRemark;
        }

        public void setFollowRemark(String followRemark) {
            this.followRemark = followRemark;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public int getFollowType() {
            return followType;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public String getFollowUserId() {
            return followUserId;
        }

        public void setFollowUserId(String followUserId) {
            this.followUserId = followUserId;
        }

        public String getFollowUserStr() {
            return followUserStr;
        }

        public void setFollowUserStr(String followUserStr) {
            this.followUserStr = followUserStr;
        }

        public double getFurnitureMoney() {
            return furnitureMoney;
        }

        public void setFurnitureMoney(double furnitureMoney) {
            this.furnitureMoney = furnitureMoney;
        }

        public double getHighestPrice() {
            return highestPrice;
        }

        public void setHighestPrice(double highestPrice) {
            this.highestPrice = highestPrice;
        }

        public String getHouseTypeEvaluation() {
            return houseTypeEvaluation;
        }

        public void setHouseTypeEvaluation(String houseTypeEvaluation) {
            this.houseTypeEvaluation = houseTypeEvaluation;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }

        public int getMinVacancy() {
            return minVacancy;
        }

        public void setMinVacancy(int minVacancy) {
            this.minVacancy = minVacancy;
        }

        public String getNoise() {
            return noise;
        }

        public void setNoise(String noise) {
            this.noise = noise;
        }

        public String getRemindRemark() {
            return remindRemark;
        }

        public void setRemindRemark(String remindRemark) {
            this.remindRemark = remindRemark;
        }

        public int getRemindState() {
            return remindState;
        }

        public void setRemindState(int remindState) {
            this.remindState = remindState;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public int getRentCrowd() {
            return rentCrowd;
        }

        public void setRentCrowd(int rentCrowd) {
            this.rentCrowd = rentCrowd;
        }

        public String getSubway() {
            return subway;
        }

        public void setSubway(String subway) {
            this.subway = subway;
        }
    }
}
