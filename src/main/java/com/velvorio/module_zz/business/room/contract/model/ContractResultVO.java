/*
 * Plain data holder for a contract result, carried as the data of ContractResultVOModel. It groups
 * the contract id and title, signing flags for the landlord and tenant sides, several image and
 * page URLs, and an HTML body. Every field is read and written through a matching getter and
 * setter with no checks or conversion, so the values are exactly what was last set.
 */
package com.velvorio.module_zz.business.room.contract.model;

public class ContractResultVO {

    /**
     * All numeric fields are boxed Integer, so any of them can be null when unset. Unboxing into
     * an int throws on null. Comparing two Integers with == checks identity, which fails outside
     * the small cached range, so compare them with equals instead.
     */
    private Integer contractParty;

    private String id;

    private Integer issign;

    private Integer landlordSignStatus;

    private Integer tenantsSignStatus;

    /**
     * The URL fields are plain strings stored exactly as set, with no parsing. A caller loading
     * one into an image or web view has to handle null or empty values itself.
     */
    private String url;

    private String tenantsSignUrl;

    private String lanlordSignUrl;

    private String sealUrl;

    private String createUserId;

    private String title;

    /**
     * html holds page markup as a single string, returned unchanged by getHtml.
     */
    private String html;

    private String idCardUrl;

    public Integer getContractParty() {
        return contractParty;
    }

    public void setContractParty(Integer contractParty) {
        this.contractParty = contractParty;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIssign() {
        return issign;
    }

    public void setIssign(Integer issign) {
        this.issign = issign;
    }

    public Integer getLandlordSignStatus() {
        return landlordSignStatus;
    }

    public void setLandlordSignStatus(Integer landlordSignStatus) {
        this.landlordSignStatus = landlordSignStatus;
    }

    public String getSealUrl() {
        return sealUrl;
    }

    public void setSealUrl(String sealUrl) {
        this.sealUrl = sealUrl;
    }

    public Integer getTenantsSignStatus() {
        return tenantsSignStatus;
    }

    public void setTenantsSignStatus(Integer tenantsSignStatus) {
        this.tenantsSignStatus = tenantsSignStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTenantsSignUrl() {
        return tenantsSignUrl;
    }

    public void setTenantsSignUrl(String tenantsSignUrl) {
        this.tenantsSignUrl = tenantsSignUrl;
    }

    public String getLanlordSignUrl() {
        return lanlordSignUrl;
    }

    public void setLanlordSignUrl(String lanlordSignUrl) {
        this.lanlordSignUrl = lanlordSignUrl;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }
}
