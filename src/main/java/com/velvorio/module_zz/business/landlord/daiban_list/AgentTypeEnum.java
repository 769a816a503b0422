/*
 * Lists the kinds of to-do and reminder items, each constant declared with a byte type number, a
 * snake_case code string and a Chinese label. The labels span notices, rental reviews and
 * approvals, finance record changes, tenant and landlord events, and quota reminders. The type
 * declares no methods, so callers reach constants only by name, valueOf or values().
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

/**
 * Declaration order fixes ordinal() and the order of values(), and neither follows the byte.
 * AGERNT_TYPE_NOTICE has ordinal 0 but type number 1. Inserting or moving a constant shifts the
 * ordinal of every constant after it.
 */
public enum  AgentTypeEnum {
    AGERNT_TYPE_NOTICE((byte) 1,"agernt_type_notice","系统公告"),
    AGERNT_TYPE_SYSTEM_NOTICE((byte) 2,"agernt_type_system_notice","制度公告"),
    AGERNT_TYPE_PLAN((byte) 3,"agernt_type_plan","计划提醒"),
    AGERNT_TYPE_DEDUCT((byte) 4,"agernt_type_deduct","违纪公告"),
    AGERNT_TYPE_FEEDBACK((byte) 5,"agernt_type_feedback","在线反馈"),
    AGERNT_TYPE_CHECKOUT((byte) 6,"agernt_type_checkout","租客退房审核"),
    AGERNT_TYPE_BEFORE_RENTING((byte) 7,"agernt_type_before_renting","房东租前审核"),
    TENANTS_TYPE_BEFORE_RENTING((byte) 8,"tenants_type_before_renting","租客租前审核"),
    AGERNT_TYPE_REPAIR((byte) 9,"agernt_type_repair","维修任务"),
    AGERNT_TYPE_COUPON((byte) 10,"agernt_type_coupon","代金券审核"),
    AGERNT_TYPE_COUPON_LIMIT((byte)10,"agernt_type_coupon_limit","代金券赠送租期过长"),
    AGERNT_WECHAT_MAINTAIN((byte) 11,"agernt_wechat_maintain","微信报修提醒"),
    AGERNT_WECHAT_COMPLAIN((byte) 12,"agernt_wechat_complain","微信投诉提醒"),
    AGERNT_TYPE_TETANT_CHECKOUT((byte) 13,"agernt_type_tetant_checkout","租客正常退房"),
    AGERNT_CHECKOUT_BREAK_A_PROMISE((byte) 14,"agernt_checkout_break_a_promise","租客违约退房"),
    AGERNT_CHECKOUT_UNSIGNED((byte) 15,"agernt_checkout_unsigned","租客提房未签成"),
    AGERNT_WECHAT_CHECKOUT((byte) 16,"agernt_wechat_checkout","微信退房提醒"),
    AGERNT_WECHAT_SUBLEASE((byte) 17,"agernt_wechat_sublease","微信转租提醒"),
    AGERNT_DELETE_FINANCE((byte) 18,"agernt_delete_finance","删除财务流水申请"),
    AGERNT_UPDATE_FINANCE((byte) 19,"agernt_update_finance","员工修改财务流水提醒"),
    AGERNT_FINANCE_SAFETY_ALARM((byte) 20,"agernt_finance_safety_alarm","财务高级安全报警"),
    AGERNT_USER_EXPIRE((byte) 21,"agernt_user_expire","员工合同到期"),
    AGERNT_AUTH_CODE((byte) 22,"agernt_auth_code","权限开通申请"),
    AGERNT_DELETE_INCOME((byte) 23,"agernt_delete_income","删除应收账单提醒"),
    AGERNT_DELETE_EXPEND((byte) 24,"agernt_delete_expend","删除应支账单提醒"),
    AGERNT_TYPE_CLEANUP((byte) 25,"agernt_type_cleanup","保洁审核"),
    AGERNT_TYPE_FOLLOW_REMIND((byte) 26,"agernt_type_follow_remind","储备房源跟进提醒"),
    AGERNT_PROCESS_AGENT((byte) 27,"agernt_process_agent","流程待办"),
    AGERNT_RESERVE_APPROVE((byte) 28,"agernt_reserve_approve","储备房源审批提醒"),
    /**
     * valueOf matches the constant name, not the code string, and the code is not always the
     * lowercased name. This constant is AGENT_ but its code starts agernt_, so don't build one
     * from the other.
     */
    AGENT_RESERVE_RESOURCE((byte) 29,"agernt_reserve_resource","储备客源跟进提醒"),
    AGERNT_UPDATE_INCOME((byte) 30,"agernt_update_income","修改单条应收账单提醒"),
    AGERNT_UPDATE_EXPEND((byte) 31,"agernt_update_expend","修改单条应支账单提醒"),
    AGERNT_UPDATE_ALL_INCOME((byte) 32,"agernt_update_all_income","修改多条应收账单提醒"),
    AGERNT_UPDATE_ALL_EXPEND((byte) 33,"agernt_update_all_expend","修改多条应支账单提醒"),
    /**
     * The two deduction-complaint entries take 34 and 35 and use neither the AGERNT_ nor the
     * AGENCY_ prefix.
     */
    DEDUCT_COMPLAIN((byte)34,"deduct_complain","违纪罚款申诉"),
    DEDUCT_COMPLAIN_REPLY((byte)35,"deduct_complain_reply","违纪罚款申诉回复"),
    AGERNT_FINANCE_FINAL_AUDIT_REJECTE((byte)36,"agernt_finance_final_audit_rejecte","财务终审驳回"),
    AGERNT_TYPE_STAFF_FEEDBACK((byte)37,"agernt_type_staff_feedback","反馈结果"),
    AGERNT_SYSTEM_UPDATE_NOTICE((byte)38,"agernt_system_update_notice","更新公告"),
    BAD_DEBT((byte)39,"bad_debt","坏账提醒"),
    XIANYU_CONTRACT_CREATE((byte)40,"xianyu_contract_create","闲鱼签约申请"),
    XIANYU_TRANSACTION_CLOSED((byte)41,"xianyu_transaction_closed","闲鱼交易关闭"),
    XIANYU_CONFIRM_PAYMENT((byte)42,"xianyu_confirm_payment","闲鱼租客确认支付"),
    /**
     * The code adds an _agent suffix that the constant name lacks, and TENANT_CLUE_CREATE below
     * follows the same pattern.
     */
    TENANT_CLUE((byte)43,"tenant_clue_agent","租客线索跟进提醒"),
    TENANT_CLUE_CREATE((byte)44,"tenant_clue_agent_create","租客线索提醒"),
    AGERNT_TYPE_AFTER_RENTING((byte) 45,"agernt_type_after_renting","房东租后审核"),
    TENANTS_TYPE_AFTER_RENTING((byte) 46,"tenants_type_after_renting","租客租后审核"),
    AGERNT_WECHAT_REMIND((byte) 47,"agernt_wechat_remind","微信房东提醒交租"),
    AGERNT_WECHAT_RENEW((byte) 48,"agernt_wechat_renew","微信房东续约申请"),
    AGERNT_WECHAT_RESCISSION((byte) 49,"agernt_wechat_rescission","微信房东解约申请"),
    CHECKOUT_APPLY_AGENT((byte) 50,"checkout_apply_agent","租客退房申请"),
    COMPLAINTS_RETURN_REMINDERS((byte) 51,"complaints_return_reminders","投诉回复"),
    SYSTEM_RECEIVABLE_REMIND((byte) 52,"system_receivable_remind","应收提醒"),
    SYSTEM_CONTRACT_NUM_REMIND((byte) 53,"system_contract_num_remind","合同数量提醒"),
    APPLICATION_EXPIRE_REMIND_AGENT((byte) 54,"application_expire_remind_agent","应用市场即将到期提醒"),
    RESPONSIBILITY_AGENT((byte) 55," responsibility_agent","职责提醒"),
    EGRESS_ERROR_AGENT((byte) 56,"egress_error_agent","出门管理异常信息提醒"),
    EARNEST_REFUND_APPLY_AGENT((byte) 57,"Earnest_refund_apply_agent","定金退款申请"),
    EARNEST_REFUND_APPROVE_AGENT((byte) 58,"Earnest_refund_approve_agent","定金退款审批"),
    TASK_MANAGE((byte) 59," task_manage","任务管理"),
    CIRCLE_MANAGE((byte) 60,"circle_manage","圈子管理"),
    SYSTEM_MESSAGE_NUM_REMIND((byte) 61,"system_message_num_remind","短信数量提醒"),
    SYSTEM_VIDEO_NUM_REMIND((byte) 62,"system_video_num_remind","视频数量提醒"),
    /**
     * From 63 on, most constants use the AGENCY_ prefix in both name and code, with a few
     * exceptions such as 68 to 70 and 86.
     */
    AGENCY_TENANT_MODIFY((byte)63,"agency_tenant_modify","租客信息修改"),
    AGENCY_HOUSING_MODIFY((byte)64,"agency_housing_modify","房东信息修改"),
    AGENCY_INCOME_RENT_AGAIN((byte)65,"agency_income_rent_again","应收账单重新生成"),
    AGENCY_EXPEND_RENT_AGAIN((byte)66,"agency_expend_rent_again","应支账单重新生成"),
    AGENCY_APPROVAL__REMIND((byte)67,"agency_approval__remind","申请审批提醒"),
    AGERNT_FINANCE_AUDIT_REJECTE((byte)68,"agernt_finance_audit_rejecte","财务审核驳回提醒"),
    REPORT_FOR_REPAIR_ONLINE((byte)69,"report_for_repair_online","线上报修来单提醒"),
    EARNEST_OUT_DAY_NOTPAY((byte)70,"earnest_out_day_notpay","定金未做账提醒"),
    AGENCY_ONLINE_COMPLAIN((byte)71,"agency_online_complain","在线投诉"),
    AGENCY_EMPTY_RMIND((byte)72,"agency_empty_rmind","空置房超期提醒"),
    AGENCY_TENANTS_APPROVAL((byte)74,"agency_tenants_approval","新出房审批"),
    AGENCY_LANDLORD_APPROVAL((byte)73,"agency_landlord_approval","房东租前审批"),
    AGENCY_LANDLORD_CHECKOUT((byte)75,"agency_tenants_checkout","房东退房审批"),
    AGENCY_TENANTS_RENEWAL_CHECK((byte)76,"agency_tenants_renewal_check","租客续约审批"),
    AGENCY_HOUSING_RENEWAL_CHECK((byte)77,"agency_housing_renewal_check","房东续约审批"),
    AGENCY_TENANTS_OUT_CHECK((byte)78,"agency_tenants_out_check","租客退房审批"),
    AGENCY_EARNEST_IN_CHECK((byte)79,"agency_earnest_in_check","收取定金审批"),
    AGENCY_EARNEST_OUT_CHECK((byte)80,"agency_earnest_out_check","定金退款审批"),
    AGENCY_VOUCHERS_CHECK((byte)81,"agency_vouchers_check","代金券审批"),
    AGENCY_DELIVERY_CHECK((byte)82,"agency_delivery_check","交割单审批"),
    AGENCY_ONLINE_RENEW((byte)83,"agency_online_renew","在线续约"),
    AGENCY_ONLINE_CHECK_OUT((byte)84,"agency_online_check_out","在线退房"),
    AGENCY_CLUES_REMIND((byte)85,"agency_clues_remind","收房线索 跟进提醒"),
    NO_SIGN_CONTRACT_DELIVERY((byte)86,"no_sign_contract_delivery","电子合同交割单未签署提醒"),
    AGENCY_EXCEED_INCOME((byte)87,"agency_exceed_income","账单超期未收提醒"),
    AGENCY_EXCEED_NOT_PRICE((byte)88,"agency_exceed_income","空置超期未定价提醒"),
    AGENCY_AUTO_SEND_INCOME_EXCEED((byte)89,"agency_auto_send_income_exceed","自动催租短信不足"),
    /**
     * The semicolon ends the constant list, so new constants go above it. Any type number above
     * 127 would wrap under the (byte) cast; for example, (byte) 128 is -128.
     */
    AGENCY_CLUES_APPROVAL((byte) 90,"agency_tenants_approval","直租房源审批");

    private Byte status;
    private String code;
    private String desc;

    AgentTypeEnum(byte status, String code, String desc) {

    }

    AgentTypeEnum() {

    }
}
