/*
 * Read-only landlord list row. It holds an image, a property and its address parts, several times,
 * contract year, month and day counts, room counts, a price and status codes. Every field except
 * payMode is reached through a getter only, and no field has a setter.
 */
package com.velvorio.module_zz.model;

public class ListLandlord {
    private String imgUrl;
    /**
     * The image URL and its int type are separate fields, and this class does not check that one
     * matches the other.
     */
    private int imgType;
    private int type;
    private String property;
    /**
     * All three times are unparsed strings: hosting created, trustee end and hosting end. This
     * class does not compare or order them.
     */
    private String hostingCreateTime;
    private String trusteEndTime;
    /**
     * Contract year, month and day are ints, so an absent part reads as 0.
     */
    private int contractYear;
    private int contractMonth;
    private int contractDay;
    private String storeName;
    /**
     * The room counts are strings, not numbers, so any sum or comparison must parse them first.
     */
    private String bedroom;
    private String livingroom;
    private String kitchen;
    private String bathroom;
    private String vacancy;
    /**
     * This is a binary double, so decimal prices are inexact. For example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double irregularLeasePrice;
    private int businessType;
    /** Read directly by CxRoomSearchFdAdapter (item.payMode), hence public. */
    public int payMode;
    private String propertyAdrrName;
    private String building;
    private String unitName;
    private String doorNumber;
    private String hostingEndTime;
    /**
     * isNew, isEnd and status are plain int codes with no range check, and each is 0 when absent.
     */
    private int isNew;
    private int isEnd;
    private int status;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgType() {
        return imgType;
    }

    public int getType() {
        return type;
    }

    public String getProperty() {
        return property;
    }

    public String getHostingCreateTime() {
        return hostingCreateTime;
    }

    public String getTrusteEndTime() {
        return trusteEndTime;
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

    public String getStoreName() {
        return storeName;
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

    public String getVacancy() {
        return vacancy;
    }

    public double getIrregularLeasePrice() {
        return irregularLeasePrice;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getPropertyAdrrName() {
        return propertyAdrrName;
    }

    public String getBuilding() {
        return building;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public String getHostingEndTime() {
        return hostingEndTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getStatus() {
        return status;
    }
}
