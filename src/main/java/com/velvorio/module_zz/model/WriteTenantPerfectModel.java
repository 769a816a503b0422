/*
 * Carries the extra details written for a tenant of a housing or room: contact data, helper,
 * channel, original use, a note, a list of dictionary-based entries and a list of TenantsPic
 * items. It is a plain holder with only a default constructor, so every field is null until its
 * setter is called. The nested OtherInfosDTO describes one dictionary entry, with its id, name and
 * value. Its business type is an Integer code, while channel and useType on the outer class are
 * Strings. Both lists are stored by the reference the caller passes, with no copy and no null
 * check.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WriteTenantPerfectModel {


    /**
     * channel : 平台渠道（1 官方渠道 2 线上渠道 3线下渠道）
     * email : 邮箱
     * helperId : 助理id
     * housingId : 房屋id
     * otherInfos : [{"businessType":"业务类型（1 租客信息 2 租客其他证件）","dicId":"字典id","dicName":"字典名称","infoValue":"字典对应值"}]
     * otherPhone : 备用电话
     * roomId : 房间id
     * tenantNote : 租客备注
     * tenantsId : 租客id
     * useType : 原始用途（1 商用 2 办公 3 住宿）
     */

    private String channel;
    /**
     * All identifiers and contact fields are Strings, so an id such as housingId is never parsed
     * or checked here. Any format rules belong to the code that fills this object.
     */
    private String email;
    private String helperId;
    private String housingId;
    private String otherPhone;
    private String roomId;
    private String tenantNote;
    private String tenantsId;
    private String useType;

    /**
     * channel is a String even though its documented values are small numbers. A check for the
     * official channel must therefore compare text, as in "1".equals(channel); a numeric
     * comparison does not compile, and == on Strings compares references.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * useType follows the same rule as channel: it holds a digit as text and must be compared with
     * equals rather than parsed implicitly.
     */
    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHelperId() {
        return helperId;
    }

    public void setHelperId(String helperId) {
        this.helperId = helperId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantNote() {
        return tenantNote;
    }

    public void setTenantNote(String tenantNote) {
        this.tenantNote = tenantNote;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    /**
     * Returns the stored list itself, or null if setOtherInfos was never called. Callers that loop
     * over it should check for null first.
     */
    public List<OtherInfosDTO> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<OtherInfosDTO> otherInfos) {
        this.otherInfos = otherInfos;
    }

    public List<TenantsPic> getTenantsPic() {
        return tenantsPic;
    }

    public void setTenantsPic(List<TenantsPic> tenantsPic) {
        this.tenantsPic = tenantsPic;
    }

    /**
     * These two list fields are declared after their accessors. Java resolves field names
     * regardless of order, so the accessors above work on them.
     */
    private List<OtherInfosDTO> otherInfos;
    private List<TenantsPic> tenantsPic;

    public static class OtherInfosDTO {
        /**
         * businessType : 业务类型（1 租客信息 2 租客其他证件）
         * dicId : 字典id
         * dicName : 字典名称
         * infoValue : 字典对应值
         */

        private Integer businessType;
        private String dicId;
        private String dicName;
        private String infoValue;

        /**
         * businessType is a boxed Integer and is null when not set. Comparing it with an int, as
         * in getBusinessType() == 1, unboxes it and throws NullPointerException on null.
         * Integer.valueOf(1).equals(getBusinessType()) avoids that.
         */
        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public String getDicId() {
            return dicId;
        }

        public void setDicId(String dicId) {
            this.dicId = dicId;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getInfoValue() {
            return infoValue;
        }

        public void setInfoValue(String infoValue) {
            this.infoValue = infoValue;
        }
    }
}
