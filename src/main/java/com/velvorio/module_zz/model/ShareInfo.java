/*
 * Holds the data for one share entry, matching the sample JSON in the class comment plus a
 * sharePricingId that the sample lacks. Fields are public and also have getters and setters, so
 * changing a value either way has the same effect.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    /**
     * {"businessType":1,"housingId":"","lookPhone":"","lookUser":"","picUrl":"","pricing":"1800.00","roomId":"145175","shareType":0}
     */

    public String sharePricingId;
    /**
     * Boxed so that an absent value stays null rather than reading as 0; the sample shows
     * businessType 1 and shareType 0.
     */
    public Integer businessType;
    public Integer shareType;
    public String housingId;
    public String lookPhone;
    public String lookUser;
    // 分享链接
    public String picUrl;
    /**
     * The price is kept as text, as "1800.00" in the sample, so it keeps its two decimals but must
     * be parsed before arithmetic.
     */
    public String pricing;
    public String roomId;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getShareType() {
        return shareType;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getLookPhone() {
        return lookPhone;
    }

    public void setLookPhone(String lookPhone) {
        this.lookPhone = lookPhone;
    }

    public String getLookUser() {
        return lookUser;
    }

    public void setLookUser(String lookUser) {
        this.lookUser = lookUser;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPricing() {
        return pricing;
    }

    public void setPricing(String pricing) {
        this.pricing = pricing;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSharePricingId() {
        return sharePricingId;
    }

    public void setSharePricingId(String sharePricingId) {
        this.sharePricingId = sharePricingId;
    }
}
