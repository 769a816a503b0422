/*
 * Public fields for a follow-up: method, time, remark, attachments, audio, and the room, tenant or
 * housing involved, plus who performed it. There are no methods or checks.
 */
package com.velvorio.module_qtg.model;

import java.util.List;

public class FollowUpParams {

    public Integer businessType;
    public String followMethod;
    public String followMethodId;
    public String followTime;
    public String remark;

    public String annexName;
    public String audioUrl;
    public List<String> url;
    public String roomId;
    public String tenantsId;
    public String housingId;
    //跟进执行人id
    public String followOperationId;
    //跟进执行人姓名
    public String followOperationName;
    //mode : 1:租客,2:房东
    public String roleType;

}
