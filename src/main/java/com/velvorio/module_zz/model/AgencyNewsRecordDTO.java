/*
 * Write-only holder for a news record: a business id, news content and three integer codes,
 * businessType, linkType and newsType. Unset codes stay 0, which the receiver cannot tell apart
 * from an explicit 0.
 */
package com.velvorio.module_zz.model;

public class AgencyNewsRecordDTO {
    private String businessId;
    private int businessType;
    private int linkType;
    private String newsContent;
    private int newsType;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
