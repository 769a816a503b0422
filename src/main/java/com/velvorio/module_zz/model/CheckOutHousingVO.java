/*
 * Read-only housing record with a house code, bedroom, livingroom, kitchen and bathroom strings,
 * housingName, housingPhone and housingCard, creation time, joePrice, deposit, hosting start and
 * end times, contract length and out time. Every field has a getter and none has a setter.
 */
package com.velvorio.module_zz.model;

public class CheckOutHousingVO {
    private String houseCode;
    private String bedroom;
    private String livingroom;
    private String kitchen;
    private String bathroom;
    private String housingName;
    private String housingPhone;
    private String housingCard;
    private String createTime;
    private String joePrice;
    /**
     * depositMoney is the only double. Other values such as joePrice are strings and need parsing
     * before any arithmetic.
     */
    private double depositMoney;
    private String hostingCreateTime;
    private String hostingEndTime;
    /**
     * Contract length is split into years, months and days; for example, 1, 6 and 0 stay three
     * separate ints, and the class never combines them into one duration.
     */
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private String outTime;

    public String getHouseCode() {
        return houseCode;
    }

    public String getBedroom() {
        return bedroom;
    }

    public String getLivingroom() {
        return livingroom;
    }

    public String getKitchen() {
        return kitchen;
    }

    public String getBathroom() {
        return bathroom;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getHousingPhone() {
        return housingPhone;
    }

    public String getHousingCard() {
        return housingCard;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJoePrice() {
        return joePrice;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public int getContractYear() {
        return contractYear;
    }

    public int getContractMonth() {
        return contractMonth;
    }

    public int getContractDay() {
        return contractDay;
    }

    public String getOutTime() {
        return outTime;
    }
}
