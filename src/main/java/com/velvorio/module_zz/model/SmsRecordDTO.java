/*
 * Holds one text-message record: the recipient's mobile number, the recipient's name and the
 * message text, each a String stored and returned unchanged by plain accessors.
 */
package com.velvorio.module_zz.model;

public class SmsRecordDTO {
    private String mobile;
    private String reciverName;
    private String smsContent;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReciverName() {
        return reciverName;
    }

    public void setReciverName(String reciverName) {
        this.reciverName = reciverName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }
}
