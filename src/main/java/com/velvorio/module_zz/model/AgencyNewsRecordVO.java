/*
 * Serializable news record with a type name, creation time, content, ids and the int codes
 * newsType and newsStatus, all exposed through getters only.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class AgencyNewsRecordVO implements Serializable {
    private String newsTypeName;
    private String createTime;
    private int newsType;
    private String newsContent;
    private int newsStatus;
    private String newsId;
    private String businessId;
    /**
     * check is the only field with a setter, so it is the one value code can change after the
     * object is filled. It defaults to false.
     */
    private boolean check;

    public String getNewsTypeName() {
        return newsTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public int getNewsStatus() {
        return newsStatus;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
