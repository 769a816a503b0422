/*
 * Records one follow-up of a lead in public fields with no methods. It covers the follower, follow
 * type and remark, and the reminder time, remark and state. A run of Object-typed assessment
 * fields follows, whose runtime type depends on what filled them. The Integer fields read null
 * when absent.
 */
package com.velvorio.module_zz.model;

public class ClueFollowDetail {

    public Object followId;
    public String cluesId;
    public String followTime;
    public String followUserId;
    public Object followUserStr;
    public Integer followType;
    public String followRemark;
    public Integer followAfterType;
    public Integer isRemind;
    public String remindTime;
    public String remindRemark;
    public Integer remindState;
    public Object company_id;
    public Object bus;
    public Object minVacancy;
    public Object highestPrice;
    public Object rentCrowd;
    public Object decorateMoney;
    public Object furnitureMoney;
    public Object houseTypeEvaluation;
    public Object noise;
    public Object subway;
    public Object daylighting;
    public Object difference;
    public Object fitSaleType;
}
