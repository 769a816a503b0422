/*
 * Defines permission codes as public static final String constants and performs no checks of its
 * own. Every value is a token wrapped in '|' on both sides. The constants are grouped by business
 * area: room status, store groups, maintenance orders, online check-out, home pages, agent, joint,
 * whole and focus housing, reservation clues, finance, reports and approvals. Each field is static
 * final and set from a literal, so it is a compile-time constant that javac copies into every
 * class that references it. Changing a value therefore takes effect only in callers that are
 * recompiled, and there is no shared mutable state or call order to respect.
 */
package com.velvorio.tools;

/**
 * The class declares no constructor, so Java supplies a public no-argument one; an instance
 * carries no state, and the codes are read statically as AuthConstant.NAME.
 */
public class AuthConstant {

	/**
	 * 房态设置
	 */
	public static final String FOCUS_FREEZE_ROOM = "|focus_freeze_room|";
	/**
	 * The '|' on both ends matters for substring checks. A String.contains search for
	 * '|focus_add_room|' cannot match inside a longer token that merely begins with
	 * focus_add_room, because that token has '_' or another letter where this code has its closing
	 * '|'. This value is also distinct from BUSINESS_FOCUS_ADD_HOUSING further down, which is
	 * '|focus_add_housing|'.
	 */
	public static final String FOCUS_ADD_ROOM = "|focus_add_room|";
	/**
	 * The value drops the SET_PERMISSION prefix that the name carries, so a text search for this
	 * code in any stored or transmitted data must use '|select_all_user|' rather than the
	 * constant's name.
	 */
	public static final String SET_PERMISSION_SELECT_ALL_USER = "|select_all_user|";
	/**
	 * This is the add counterpart of SET_PERMISSION_DEL_POSITTION_USER below. The two values share
	 * no prefix beyond the opening '|', so holding one code says nothing about the other.
	 */
	public static final String SET_PERMISSION_ADD_POSITION_USER = "|add_position_user|";
	/**
	 * 删除岗位下已分配的员工
	 */
	public static final String SET_PERMISSION_DEL_POSITTION_USER = "|del_posittion_user|";
	/**
	 * 添加门店分组
	 */
	public static final String ADD_STORE_GROUP = "|add_store_group|";
	/**
	 * 编辑门店分组
	 */
	public static final String EDIT_STORE_GROUP = "|edit_store_group|";
	/**
	 * 删除门店分组
	 */
	public static final String DEL_STORE_GROUP = "|del_store_group|";
	/**
	 * 查看门店信息
	 */
	public static final String SHOW_STORE_INFO = "|show_store_info|";
	/**
	 * 报修订单
	 */
	public static final String SALES_MAINTAIN_ORDER = "|maintain_order|";
	/**
	 * 报修订单显示
	 */
	public static final String SALES_MAINTAIN_ORDER_SHOW = "|maintain_order_show|";
	/**
	 * 验收合格账单
	 */
	public static final String SALES_MAINTAIN_PASSED_ORDER = "|maintain_passed_order|";
	/**
	 * 新增报修维护
	 */
	public static final String SALES_MAINTAIN_ADD = "|maintain_add|";
	/**
	 * 编辑新增维护记录
	 */
	public static final String SALES_MAINTAIN_VISIT_ADD = "|maintain_visit_add|";
	/**
	 * 删除维护记录
	 */
	public static final String SALES_MAINTAIN_DELETE = "|maintain_delete|";
	/**
	 * 编辑维护
	 */
	public static final String SALES_MAINTAIN_UPDATE = "|maintain_update|";

	/**
	 * 待处理的退房
	 */
	public static final String ONLINE_CHECK_OUT = "|online_check_out|";
	/**
	 * 待审核的退房
	 */
	public static final String ONLINE_CHECK_OUT_CHECK = "|online_check_out_check|";
	/**
	 * 已拒绝的退房
	 */
	public static final String ONLINE_CHECK_OUT_DELETE = "|online_check_out_delete|";

	/**
	 * The value shares no word with the name: the code itself is '|order_payment_deal|'. Anyone
	 * searching for where this permission is granted or stored has to search for the literal, not
	 * for SERVICE_DEAL.
	 */
	public static final String SERVICE_DEAL = "|order_payment_deal|";
	/**
	 * Like the other SALES_MAINTAIN constants, the value starts at 'maintain_' and omits the
	 * 'sales' part of the name.
	 */
	public static final String SALES_MAINTAIN_CONFIG_SET = "|maintain_config_set|";
	/**
	 * 选择线上退房订单
	 */
	public static final String SELECT_ONLINE_CHECK_OUT = "|select_online_check_out|";
	/**
	 * 公司首页
	 */
	public static final String HOME_ADMIN = "|boss_home_page|";
	/**
	 * 行政首页
	 */
	public static final String HOME_ADMINISTRATION = "|personnel_home_page|";
	/**
	 * 财务首页
	 */
	public static final String HOME_FINANCE = "|financ_hone_page|";
	/**
	 * 首页提现
	 */
	public static final String HOME_PAGE_WITHDRAW = "|home_page_withdraw|";
	/**
	 * 首页提现查询
	 */
	public static final String HOME_PAGE_WITHDRAW_QUERY = "|home_page_withdraw_query|";


	/**
	 * 销售首页
	 */
	public static final String HOME_SALESMAN = "|salesman_home_page|";
	/**
	 * 销售经理首页
	 */
	public static final String HOME_SALESMANAGER = "|sales_manager_home_page|";
	/**
	 * 添加首页重要通知
	 */
	public static final String HOME_PAGE_ADD_NOTICE = "|home_page_add_notice|";
	/**
	 * 删除首页重要通知
	 */
	public static final String HOME_PAGE_DELETE_NOTICE = "|home_page_delete_notice|";
	/**
	 * 修改首页重要通知
	 */
	public static final String HOME_PAGE_UPDATE_NOTICE = "|home_page_update_notice|";

	/**
	 * 共同获客房源添加
	 */
	public static final String JOINT_ADD_ROOM = "|joint_add_room|";
	/**
	 * 共同获客收支平衡表
	 */
	public static final String JOINT_LOOK_EXPEND_INCOME = "|joint_look_expend_income|";
	/**
	 * 查看共同获客房源收入统计
	 */
	public static final String JOINT_LOOK_JOE_PRICE = "|joint_look_joe_price|";
	/**
	 * 查看房源收入统计
	 */
	public static final String FOCUS_LOOK_JOE_PRICE = "|focus_look_joe_price|";
	/**
	 * 查看全部房源收入统计
	 */
	public static final String WHOLE_LOOK_JOE_PRICE = "|whole_look_joe_price|";
	/**
	 * 查看代理商房源收入统计
	 */
	public static final String AGENT_LOOK_JOE_PRICE = "|agent_look_joe_price|";
	/**
	 * 审核通过
	 */
	public static final String AUDIT_CASH_APPLY_CHECK = "|audit_cash_apply_check|";
	/**
	 * 编辑代理商业务申请
	 */
	public static final String AGENT_CASH_APPLY = "|agent_cash_apply|";

	/**
	 * 查看申请列表信息
	 */
	public static final String AGENT_LOOK_CASH_APPLY = "|look_agent_cash_apply|";
	/**
	 * 审核代理商申请列表
	 */
	public static final String AGENT_AUDIT_CASH_APPLY = "|audit_cash_apply|";
	/**
	 *代理商结算单删除
	 */
	public static final String AGENT_DELETE_CASH_APPLY = "|delete_cash_apply|";
	/**
	 * 代理商
	 */
	public static final String BUSINESS_AGENT = "|business_agent|";
	/**
	 * This begins the agent block, whose values start with 'agent_', while the block's own switch,
	 * BUSINESS_AGENT, is '|business_agent|'. The agent, joint, whole and focus blocks repeat
	 * largely the same list of operations under different prefixes, but the lists are not
	 * identical. Adding an operation to one area therefore means adding a matching constant, with
	 * that area's prefix, to each other area that should offer it.
	 */
	public static final String BUSINESS_AGENT_CONFIG_SET = "|agent_config_set|";
	/**
	 * This value and BUSINESS_JOINT_ROOM_ADD_TENANT, BUSINESS_WHOLE_ROOM_ADD_TENANT and
	 * BUSINESS_FOCUS_ROOM_ADD_TENANT differ only in their first word, so they are four separate
	 * codes, one per housing area.
	 */
	public static final String BUSINESS_AGENT_ROOM_ADD_TENANT = "|agent_room_add_tenant|";
	public static final String BUSINESS_AGENT_PERFECT_HOUSING_TENANT = "|agent_perfect_housing_tenant|";
	public static final String BUSINESS_AGENT_ROOM_TENANT_CHANGE_HOUSE = "|agent_room_tenant_change_house|";
	public static final String BUSINESS_AGENT_ROOM_TENANT_CHANGE_SUBLET = "|agent_room_tenant_change_sublet|";
	/**
	 * A single code covers looking at sublet, renew and check-out records together; separate codes
	 * exist for performing the sublet and renew actions.
	 */
	public static final String BUSINESS_AGENT_LOOK_SUBLET_RENEW_CHECK_OUT = "|agent_look_sublet_renew_check_out|";
	public static final String BUSINESS_AGENT_ROOM_TENANT_SUBLET_RENEW= "|agent_room_tenant_sublet_renew|";
	/**
	 * The four price-drop codes differ only in the number at the end of the token. That number is
	 * part of the string, so each is a separate code, and nothing in this class orders, compares
	 * or combines them.
	 */
	public static final String BUSINESS_AGENT_PRICE_DROP_300 = "|agent_price_drop_300|";
	public static final String BUSINESS_AGENT_PRICE_DROP_200 = "|agent_price_drop_200|";
	public static final String BUSINESS_AGENT_PRICE_DROP_100 = "|agent_price_drop_100|";
	public static final String BUSINESS_AGENT_PRICE_DROP_50 = "|agent_price_drop_50|";
	/**
	 * Each of the four housing blocks has a code with the same suffix, update_check_time, so
	 * changes to this permission usually need the same edit in all four.
	 */
	public static final String BUSINESS_AGENT_UPDATE_CHECK_TIME = "|agent_update_check_time|";
	public static final String BUSINESS_AGENT_EARNEST_CANCEL = "|agent_earnest_cancel|";
	public static final String BUSINESS_AGENT_DOWNLOAD_CONTRACT = "|agent_download_contract|";
	public static final String BUSINESS_AGENT_HOUISNG_UNTIE_LOCK = "|agent_housing_untie_lock|";
	/**
	 * Note that the name spells SETING while the value spells 'electric_setting'. Only the value
	 * is a code, so searches must use '|agent_electric_setting|'.
	 */
	public static final String BUSINESS_AGENT_ELECTRIC_SETING = "|agent_electric_setting|";
	public static final String BUSINESS_AGENT_HOUSING_CHECK_OUT = "|agent_housing_check_out|";
	/**
	 * The four housing blocks were compared and only the agent block has this code and
	 * DELETE_NO_SIGNED_CONTRACT on the next line; the joint, whole and focus blocks have no
	 * constants with these suffixes.
	 */
	public static final String BUSINESS_AGENT_UPDATE_FITMENT = "|agent_update_fitment|";
	public static final String BUSINESS_AGENT_DELETE_NO_SIGNED_CONTRACT = "|agent_delete_no_signed_contract|";
	public static final String BUSINESS_AGENT_DELETE_EARNEST = "|agent_delete_earnest|";
	public static final String BUSINESS_AGENT_DELETE_CONTRACT = "|agent_delete_contract|";
	/**
	 * Operations that come in update and delete pairs share one code here, as with the coupon,
	 * goods record, image and follow-memo constants that follow. Granting this code therefore
	 * covers both actions, and they cannot be told apart by this code alone.
	 */
	public static final String BUSINESS_AGENT_INCOME_EXPEND_UPDATE_DELETE = "|agent_income_expend_update_delete|";
	public static final String BUSINESS_AGENT_COUPON_UPDATE_DELETE = "|agent_coupon_update_delete|";
	public static final String BUSINESS_AGENT_GOODS_RECORD_UPDATE_DELETE = "|agent_goods_record_update_delete|";
	/**
	 * The contract-image and other-image codes on this line and the next are separate tokens, so
	 * rights over one kind of image do not carry over to the other.
	 */
	public static final String BUSINESS_AGENT_CONTRACT_IMAGE_DELETE_UPDATE = "|agent_contract_image_delete_update|";
	public static final String BUSINESS_AGENT_OTHER_IMAGE_DELETE_UPDATE = "|agent_other_image_delete_update|";
	public static final String BUSINESS_AGENT_DELETE_ARREARS = "|agent_delete_arrears|";
	public static final String BUSINESS_AGENT_FOLLOW_MEMO_UPDATE_DELETE = "|agent_follow_memo_update_delete|";
	/**
	 * The name has CHEKCOUT but the value is 'agent_checkout_change_renew_record_delete'. It is
	 * the value that must match anywhere the code is stored or compared.
	 */
	public static final String BUSINESS_AGENT_CHEKCOUT_CHANGE_RENEW_RECORD_DELETE = "|agent_checkout_change_renew_record_delete|";
	/**
	 * The value ends in 'update_restore'. The room check-out and sublease codes in the agent,
	 * joint and focus blocks use the same ending.
	 */
	public static final String BUSINESS_AGENT_ROOM_CHECKOUT_UPDATE_RESTORE = "|agent_room_checkout_update_restore|";
	public static final String BUSINESS_AGENT_ROOM_SULEASE_UPDATE_RESTORE = "|agent_room_sublease_update_restore|";
	public static final String BUSINESS_AGENT_ROOM_TENANT_CHECK_OUT_RECORD_PERFECT = "|agent_room_tenant_check_out_record_perfect|";
	/**
	 * The matching codes for adding room goods are joint_room_goods_add, whole_room_goods_add and
	 * focus_room_goods_add.
	 */
	public static final String BUSINESS_AGENT_ROOM_GOODS_ADD = "|agent_room_goods_add|";
	public static final String BUSINESS_AGENT_ROOM_DELIVERY_ORDER_SETTING = "|agent_room_delivery_order_setting|";
	/**
	 * This line and the next give the coupon its own insert code and check code, separate from the
	 * combined update/delete code, BUSINESS_AGENT_COUPON_UPDATE_DELETE, declared above.
	 */
	public static final String BUSINESS_AGENT_ROOM_INSERT_COUPON = "|agent_room_insert_coupon|";
	public static final String BUSINESS_AGENT_ROOM_CHEKC_COUPON = "|agent_room_chekc_coupon|";
	/**
	 * This line and the three that follow each carry electricity or electric in the token, and
	 * each is a separate code alongside BUSINESS_AGENT_ELECTRIC_SETING. Holding one of them
	 * implies none of the others unless other code says so.
	 */
	public static final String BUSINESS_AGENT_UNBUNDLING_ELECTRIC = "|agent_unbundling_electric|";
	public static final String BUSINESS_AGENT_RECHARGE_ELECTRICITY = "|agent_recharge_electricity|";
	public static final String BUSINESS_AGENT_TEMPORARY_ELECTRICITY = "|agent_temporary_electricity|";
	public static final String BUSINESS_AGENT_REMOTE_ELECTRICITY = "|agent_remote_electricity|";
	/**
	 * The name says UNFREE but the value is '|agent_unfreeze_room|'. That value is distinct from
	 * the freeze code on the next line; the pipes keep either code from matching as a substring of
	 * the other.
	 */
	public static final String BUSINESS_AGENT_UNFREE_ROOM = "|agent_unfreeze_room|";
	public static final String BUSINESS_AGENT_FREEZE_ROOM = "|agent_freeze_room|";
	/**
	 * The values for this line and the next are 'agent_look_housing_picture' and
	 * 'agent_tenants_look_picture', so the word order inside the token differs between the two
	 * picture codes.
	 */
	public static final String BUSINESS_AGENT_LOOK_HOUSING_PICURE = "|agent_look_housing_picture|";
	public static final String BUSINESS_AGENT_TENANTS_LOOK_PICTURE = "|agent_tenants_look_picture|";
	public static final String BUSINESS_AGENT_LOOK_CONTRACT = "|agent_look_contract|";
	public static final String BUSINESS_AGENT_LOOK_FINACNE_ARREARS_RECORD = "|agent_look_finance_arrears_record|";
	/**
	 * The income-expend plan code and the expend-income code on the next line are two separate
	 * tokens built from the same words in a different order. Their literals must not be swapped
	 * when adding matching codes to other areas.
	 */
	public static final String BUSINESS_AGENT_LOOK_INCOME_EXPEND_PLAN = "|agent_look_income_expend_plan|";
	public static final String BUSINESS_AGENT_LOOK_EXPEDN_INCOME = "|agent_look_expend_income|";
	public static final String BUSINESS_AGENT_INCOME_MERGE_SPLIT = "|agent_income_merge_split|";
	public static final String BUSINESS_AGENT_INCOME_EXPEND_REGENERATE = "|agent_income_expend_regenerate|";
	public static final String BUSINESS_AGENT_BREAK_FEE_MONEY = "|agent_break_fee_money|";
	public static final String BUSINESS_AGENT_REMOTE_OUTAGES = "|agent_remote_outages|";
	/**
	 * The agent block has three price codes: room price, room floor price and room housing floor
	 * price. The joint, whole and focus blocks were compared and contain only the room housing
	 * floor price code.
	 */
	public static final String BUSINESS_AGENT_ROOM_PRICE = "|agent_room_price|";
	public static final String BUSINESS_AGENT_ROOM_FLOOR_PRICE = "|agent_room_floor_price|";
	public static final String BUSINESS_AGENT_ROOM_HOUSING_FLOOR_PRICE = "|agent_room_housing_floor_price|";
	/**
	 * The plain password code and the rent-before and rent-after password codes on the next two
	 * lines are three separate codes. The whole block has only the rent-before and rent-after
	 * forms, with no plain password code.
	 */
	public static final String BUSINESS_AGENT_HOUSING_PASSWORD = "|agent_housing_password|";
	public static final String BUSINESS_AGENT_HOUSING_RENT_BEFORE_PASSWORD = "|agent_housing_rent_before_password|";
	public static final String BUSINESS_AGENT_HOUSING_RENT_AFTER_PASSWORD = "|agent_housing_rent_after_password|";
	public static final String BUSINESS_AGENT_HOUSING_FREE_PASS = "|agent_housing_free_pass|";
	/**
	 * Unlike the rest of the agent block, this value starts with 'delete_' rather than 'agent_'. A
	 * scan for codes beginning '|agent_' would therefore miss it; the joint, whole and focus
	 * video-delete codes follow the same 'delete_<area>_' pattern.
	 */
	public static final String BUSINESS_AGENT_DELETE_AGENT_HOUSING_VIDEO = "|delete_agent_housing_video|";
	public static final String BUSINESS_AGENT_HOUSING_SEND_IMPOWER_LOCK = "|agent_housing_send_impower_lock|";
	public static final String BUSINESS_AGENT_HOUSING_DELETE_PASS_EMPTY = "|agent_housing_delete_pass_empty|";
	/**
	 * The housing export code and the housing-room export code on the next line are distinct. The
	 * pipes keep '|agent_housing_export|' from matching inside '|agent_housing_room_export|'.
	 */
	public static final String BUSINESS_AGENT_HOUSING_EXPORT = "|agent_housing_export|";
	public static final String BUSINESS_AGENT_HOUSING_ROOM_EXPORT = "|agent_housing_room_export|";
	public static final String BUSINESS_AGENT_ROOM_TENANT_CONTRACT = "|agent_room_tenant_contract|";
	public static final String BUSINESS_AGENT_TENANTS_UPDATE = "|agent_housing_tenant_update|";
	/**
	 * The name is TENANTS_INFO but the value is 'agent_look_tenants_info', with 'look' in the
	 * middle. The joint block follows the same form, while the focus block uses the singular
	 * 'tenant'.
	 */
	public static final String BUSINESS_AGENT_TENANTS_INFO = "|agent_look_tenants_info|";
	public static final String BUSINESS_AGENT_LOOK_HOUSING_INFO = "|agent_look_housing_info|";
	public static final String BUSINESS_AGENT_SENDING_SMS = "|agent_sending_sms|";
	public static final String BUSINESS_AGENT_DATA_ANALYSIS = "|agent_data_analysis|";
	/**
	 * Only the agent block pairs an add-housing code with an add-room code (agent_add_room on the
	 * next line); the joint, whole and focus blocks define only add_housing.
	 */
	public static final String BUSINESS_AGENT_ADD_HOUSING = "|agent_add_housing|";
	public static final String BUSINESS_AGENT_ADD_ROOM = "|agent_add_room|";
	/**
	 * The application operate code and the look code on the next line form a pair; among the four
	 * housing blocks only the agent block defines them.
	 */
	public static final String BUSINESS_AGENT_APPLICATION_OP = "|agent_application_op|";
	public static final String BUSINESS_AGENT_APPLICATION_LOOK = "|agent_application_look|";
	/**
	 * These two values begin 'business_agent_', like the block switch BUSINESS_AGENT, rather than
	 * 'agent_' like the rest of the block. Because of the closing pipe, '|business_agent|' is
	 * still not a substring of either.
	 */
	public static final String BUSINESS_AGENT_HOUSING_CORE_VISIBLE = "|business_agent_housing_core_visible|";
	public static final String BUSINESS_AGENT_HOUSING_CORE_WORK = "|business_agent_housing_core_work|";

	/**
	 * The agent approval codes below have first and last variants, each split into an action code
	 * and a LOOK code. The parts H_R, H_OUT, T_R_E and T_OUT appear in the names and values as
	 * they are; a variant's name and value use the same part, with 'business' dropped from the
	 * value.
	 */
	public static final String AGENT_APPROVAL = "|agent_approval|";
	/**
	 * With its LOOK twin on the next line this forms a pair: each action code (without LOOK) has a
	 * separate viewing code. Holding one grants nothing under the other unless other code links
	 * them.
	 */
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_STORE_DELIVERY = "|agent_first_approval_store_delivery|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_LOOK_STORE_DELIVERY = "|agent_first_approval_look_store_delivery|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_STORE_H_R = "|agent_first_approval_store_h_r|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_LOOK_STORE_H_R = "|agent_first_approval_look_store_h_r|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_STORE_H_OUT = "|agent_first_approval_store_h_out|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_LOOK_STORE_H_OUT = "|agent_first_approval_look_store_h_out|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_STORE_T_R_E = "|agent_first_approval_store_t_r_e|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_LOOK_STORE_T_R_E = "|agent_first_approval_look_store_t_r_e|";
	/**
	 * In this T_OUT pair the LOOK code is declared before the action code, the reverse of the
	 * pairs above. Declaration order has no effect on constants.
	 */
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_LOOK_STORE_T_OUT = "|agent_first_approval_look_store_t_out|";
	public static final String AGENT_FIRST_BUSINESS_APPROVAL_STORE_T_OUT = "|agent_first_approval_store_t_out|";
	/**
	 * The last-stage codes repeat the first-stage list with 'last' in place of 'first' in both
	 * name and value, so the two stages never share a code.
	 */
	public static final String AGENT_LAST_BUSINESS_APPROVAL_STORE_DELIVERY = "|agent_last_approval_store_delivery|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_LOOK_STORE_DELIVERY = "|agent_last_approval_look_store_delivery|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_STORE_H_R = "|agent_last_approval_store_h_r|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_LOOK_STORE_H_R = "|agent_last_approval_look_store_h_r|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_STORE_H_OUT = "|agent_last_approval_store_h_out|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_LOOK_STORE_H_OUT = "|agent_last_approval_look_store_h_out|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_STORE_T_R_E = "|agent_last_approval_store_t_r_e|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_LOOK_STORE_T_R_E = "|agent_last_approval_look_store_t_r_e|";
	/**
	 * As in the first-stage group, the LOOK code for T_OUT is declared ahead of its action code,
	 * which has no effect.
	 */
	public static final String AGENT_LAST_BUSINESS_APPROVAL_LOOK_STORE_T_OUT = "|agent_last_approval_look_store_t_out|";
	public static final String AGENT_LAST_BUSINESS_APPROVAL_STORE_T_OUT = "|agent_last_approval_store_t_out|";

	/**
	 * The delete-all and select-all codes here belong to agent approvals. The general approval
	 * section at the end has its own, separate '|approval_delete_all|' and
	 * '|approval_select_all|'.
	 */
	public static final String AGENT_BUSINESS_APPROVAL_DELETE_ALL = "|agent_approval_delete_all|";
	public static final String AGENT_BUSINESS_APPROVAL_SELECT_ALL = "|agent_approval_select_all|";
	/**
	 * 联合获客
	 */
	public static final String BUSINESS_JOINT = "|business_joint|";
	/**
	 * This begins the joint block's operation codes, whose values start with 'joint_'. The block
	 * switch BUSINESS_JOINT is '|business_joint|'.
	 */
	public static final String BUSINESS_JOINT_CONFIG_SET = "|joint_config_set|";
	public static final String BUSINESS_JOINT_ROOM_ADD_TENANT = "|joint_room_add_tenant|";
	public static final String BUSINESS_JOINT_PERFECT_HOUSING_TENANT = "|joint_perfect_housing_tenant|";
	public static final String BUSINESS_JOINT_ROOM_TENANT_CHANGE_HOUSE = "|joint_room_tenant_change_house|";
	public static final String BUSINESS_JOINT_ROOM_TENANT_CHANGE_SUBLET = "|joint_room_tenant_change_sublet|";
	public static final String BUSINESS_JOINT_LOOK_SUBLET_RENEW_CHECK_OUT = "|joint_look_sublet_renew_check_out|";
	public static final String BUSINESS_JOINT_ROOM_TENANT_SUBLET_RENEW= "|joint_room_tenant_sublet_renew|";
	/**
	 * As with the agent block, the number is only part of the token, and the joint price-drop
	 * codes are separate from the agent ones with the same number.
	 */
	public static final String BUSINESS_JOINT_PRICE_DROP_300 = "|joint_price_drop_300|";
	public static final String BUSINESS_JOINT_PRICE_DROP_200 = "|joint_price_drop_200|";
	public static final String BUSINESS_JOINT_PRICE_DROP_100 = "|joint_price_drop_100|";
	public static final String BUSINESS_JOINT_PRICE_DROP_50 = "|joint_price_drop_50|";
	public static final String BUSINESS_JOINT_UPDATE_CHECK_TIME = "|joint_update_check_time|";
	public static final String BUSINESS_JOINT_EARNEST_CANCEL = "|joint_earnest_cancel|";
	public static final String BUSINESS_JOINT_DOWNLOAD_CONTRACT = "|joint_download_contract|";
	public static final String BUSINESS_JOINT_HOUISNG_UNTIE_LOCK = "|joint_housing_untie_lock|";
	/**
	 * The value spells 'joint_electric_setting', which follows the agent block's form.
	 */
	public static final String BUSINESS_JOINT_ELECTRIC_SETING = "|joint_electric_setting|";
	public static final String BUSINESS_JOINT_HOUSING_CHECK_OUT = "|joint_housing_check_out|";
	public static final String BUSINESS_JOINT_DELETE_EARNEST = "|joint_delete_earnest|";
	public static final String BUSINESS_JOINT_DELETE_CONTRACT = "|joint_delete_contract|";
	public static final String BUSINESS_JOINT_INCOME_EXPEND_UPDATE_DELETE = "|joint_income_expend_update_delete|";
	public static final String BUSINESS_JOINT_COUPON_UPDATE_DELETE = "|joint_coupon_update_delete|";
	public static final String BUSINESS_JOINT_GOODS_RECORD_UPDATE_DELETE = "|joint_goods_record_update_delete|";
	public static final String BUSINESS_JOINT_CONTRACT_IMAGE_DELETE_UPDATE = "|joint_contract_image_delete_update|";
	public static final String BUSINESS_JOINT_OTHER_IMAGE_DELETE_UPDATE = "|joint_other_image_delete_update|";
	public static final String BUSINESS_JOINT_DELETE_ARREARS = "|joint_delete_arrears|";
	public static final String BUSINESS_JOINT_FOLLOW_MEMO_UPDATE_DELETE = "|joint_follow_memo_update_delete|";
	public static final String BUSINESS_JOINT_CHEKCOUT_CHANGE_RENEW_RECORD_DELETE = "|joint_checkout_change_renew_record_delete|";
	/**
	 * This value ends in 'update_restore', as does the sublease code on the next line, matching
	 * the agent and focus counterparts.
	 */
	public static final String BUSINESS_JOINT_ROOM_CHECKOUT_UPDATE_RESTORE = "|joint_room_checkout_update_restore|";
	public static final String BUSINESS_JOINT_ROOM_SULEASE_UPDATE_RESTORE = "|joint_room_sublease_update_restore|";
	public static final String BUSINESS_JOINT_ROOM_TENANT_CHECK_OUT_RECORD_PERFECT = "|joint_room_tenant_check_out_record_perfect|";
	public static final String BUSINESS_JOINT_ROOM_GOODS_ADD = "|joint_room_goods_add|";
	public static final String BUSINESS_JOINT_ROOM_DELIVERY_ORDER_SETTING = "|joint_room_delivery_order_setting|";
	public static final String BUSINESS_JOINT_ROOM_INSERT_COUPON = "|joint_room_insert_coupon|";
	public static final String BUSINESS_JOINT_ROOM_CHEKC_COUPON = "|joint_room_chekc_coupon|";
	public static final String BUSINESS_JOINT_UNBUNDLING_ELECTRIC = "|joint_unbundling_electric|";
	public static final String BUSINESS_JOINT_RECHARGE_ELECTRICITY = "|joint_recharge_electricity|";
	public static final String BUSINESS_JOINT_TEMPORARY_ELECTRICITY = "|joint_temporary_electricity|";
	public static final String BUSINESS_JOINT_REMOTE_ELECTRICITY = "|joint_remote_electricity|";
	public static final String BUSINESS_JOINT_UNFREE_ROOM = "|joint_unfreeze_room|";
	public static final String BUSINESS_JOINT_FREEZE_ROOM = "|joint_freeze_room|";
	public static final String BUSINESS_JOINT_LOOK_HOUSING_PICURE = "|joint_look_housing_picture|";
	public static final String BUSINESS_JOINT_TENANTS_LOOK_PICTURE = "|joint_tenants_look_picture|";
	public static final String BUSINESS_JOINT_LOOK_CONTRACT = "|joint_look_contract|";
	public static final String BUSINESS_JOINT_LOOK_FINACNE_ARREARS_RECORD = "|joint_look_finance_arrears_record|";
	public static final String BUSINESS_JOINT_LOOK_INCOME_EXPEND_PLAN = "|joint_look_income_expend_plan|";
	/**
	 * This holds the same string, '|joint_look_expend_income|', as JOINT_LOOK_EXPEND_INCOME near
	 * the top of the class. Both names stand for one code, and editing only one literal would
	 * split them into two different codes.
	 */
	public static final String BUSINESS_JOINT_LOOK_EXPEDN_INCOME = "|joint_look_expend_income|";
	public static final String BUSINESS_JOINT_INCOME_MERGE_SPLIT = "|joint_income_merge_split|";
	public static final String BUSINESS_JOINT_INCOME_EXPEND_REGENERATE = "|joint_income_expend_regenerate|";
	public static final String BUSINESS_JOINT_BREAK_FEE_MONEY = "|joint_break_fee_money|";
	public static final String BUSINESS_JOINT_REMOTE_OUTAGES = "|joint_remote_outages|";
	/**
	 * This is the joint block's only price code; it has no counterparts to agent_room_price or
	 * agent_room_floor_price.
	 */
	public static final String BUSINESS_JOINT_ROOM_HOUSING_FLOOR_PRICE = "|joint_room_housing_floor_price|";
	public static final String BUSINESS_JOINT_HOUSING_PASSWORD = "|joint_housing_password|";
	public static final String BUSINESS_JOINT_HOUSING_RENT_BEFORE_PASSWORD = "|joint_housing_rent_before_password|";
	public static final String BUSINESS_JOINT_HOUSING_RENT_AFTER_PASSWORD = "|joint_housing_rent_after_password|";
	public static final String BUSINESS_JOINT_HOUSING_FREE_PASS = "|joint_housing_free_pass|";
	/**
	 * The value begins 'delete_joint_' instead of 'joint_', the same pattern as the agent
	 * video-delete code.
	 */
	public static final String BUSINESS_JOINT_DELETE_JOINT_HOUSING_VIDEO = "|delete_joint_housing_video|";
	public static final String BUSINESS_JOINT_HOUSING_SEND_IMPOWER_LOCK = "|joint_housing_send_impower_lock|";
	public static final String BUSINESS_JOINT_HOUSING_DELETE_PASS_EMPTY = "|joint_housing_delete_pass_empty|";
	public static final String BUSINESS_JOINT_HOUSING_EXPORT = "|joint_housing_export|";
	public static final String BUSINESS_JOINT_HOUSING_ROOM_EXPORT = "|joint_housing_room_export|";
	public static final String BUSINESS_JOINT_ROOM_TENANT_CONTRACT = "|joint_room_tenant_contract|";
	public static final String BUSINESS_JOINT_TENANTS_UPDATE = "|joint_housing_tenant_update|";
	/**
	 * The value is 'joint_look_tenants_info', with the plural 'tenants'.
	 */
	public static final String BUSINESS_JOINT_TENANTS_INFO = "|joint_look_tenants_info|";
	public static final String BUSINESS_JOINT_LOOK_HOUSING_INFO = "|joint_look_housing_info|";
	public static final String BUSINESS_JOINT_SENDING_SMS = "|joint_sending_sms|";
	public static final String BUSINESS_JOINT_DATA_ANALYSIS = "|joint_data_analysis|";
	public static final String BUSINESS_JOINT_ADD_HOUSING = "|joint_add_housing|";
	/**
	 * Only the joint and whole blocks define a look-goods code; the agent and focus blocks have
	 * none.
	 */
	public static final String BUSINESS_JOINT_LOOK_GOODS = "|joint_look_goods|";

	/**
	 * 全部获客
	 */
	public static final String BUSINESS_WHOLE = "|business_whole|";
	/**
	 * This begins the whole block's operation codes, whose values start with 'whole_'. The block
	 * switch BUSINESS_WHOLE is '|business_whole|', and the closing pipe stops it from matching
	 * inside '|business_whole_statistic|' or '|business_whole_list_custom|'.
	 */
	public static final String BUSINESS_WHOLE_CONFIG_SET = "|whole_config_set|";
	public static final String BUSINESS_WHOLE_ROOM_ADD_TENANT = "|whole_room_add_tenant|";
	public static final String BUSINESS_WHOLE_PERFECT_HOUSING_TENANT = "|whole_perfect_housing_tenant|";
	public static final String BUSINESS_WHOLE_ROOM_TENANT_CHANGE_HOUSE = "|whole_room_tenant_change_house|";
	public static final String BUSINESS_WHOLE_ROOM_TENATN_CHANGE_SUBLET = "|whole_room_tenant_change_sublet|";
	public static final String BUSINESS_WHOLE_LOOK_SUBLET_RENEW_CHECK_OUT = "|whole_look_sublet_renew_check_out|";
	public static final String BUSINESS_WHOLE_ROOM_TENANT_SUBLET_RENEW= "|whole_room_tenant_sublet_renew|";
	/**
	 * These are the whole block's four price-drop codes; the number is part of the token.
	 */
	public static final String BUSINESS_WHOLE_PRICE_DROP_300 = "|whole_price_drop_300|";
	public static final String BUSINESS_WHOLE_PRICE_DROP_200 = "|whole_price_drop_200|";
	public static final String BUSINESS_WHOLE_PRICE_DROP_100 = "|whole_price_drop_100|";
	public static final String BUSINESS_WHOLE_PRICE_DROP_50 = "|whole_price_drop_50|";
	public static final String BUSINESS_WHOLE_UPDATE_CHECK_TIME = "|whole_update_check_time|";
	public static final String BUSINESS_WHOLE_EARNEST_CANCEL = "|whole_earnest_cancel|";
	public static final String BUSINESS_WHOLE_DOWNLOAD_CONTRACT = "|whole_download_contract|";
	public static final String BUSINESS_WHOLE_HOUSING_UNTIE_LOCK = "|whole_housing_untie_lock|";
	public static final String BUSINESS_WHOLE_ELECTRIC_SETING = "|whole_electric_setting|";
	public static final String BUSINESS_WHOLE_HOUSING_CHECK_OUT = "|whole_housing_check_out|";
	/**
	 * The value is '|whole_delete_arrears|'. It sits in this block with the other record-deletion
	 * codes that follow.
	 */
	public static final String BUSINESS_WHOLE_DELTE_ARREARS = "|whole_delete_arrears|";
	public static final String BUSINESS_WHOLE_CHECKOUT_CHANGE_RENEW_RECORD_DELETE = "|whole_checkout_change_renew_record_delete|";
	public static final String BUSINESS_WHOLE_DELETE_EARNEST = "|whole_delete_earnest|";
	public static final String BUSINESS_WHOLE_DELETE_CONTRACT = "|whole_delete_contract|";
	public static final String BUSINESS_WHOLE_INCOME_EXPEND_UPDATE_DELETE = "|whole_income_expend_update_delete|";
	public static final String BUSINESS_WHOLE_FOLLOW_MEMO_UPDATE_DELETE = "|whole_follow_memo_update_delete|";
	public static final String BUSINESS_WHOLE_COUPON_UPDATE_DELETE = "|whole_coupon_update_delete|";
	public static final String BUSINESS_WHOLE_GOODS_RECORD_UPDATE_DELETE = "|whole_goods_record_update_delete|";
	public static final String BUSINESS_WHOLE_CONTRACT_IMAGE_DELETE_UPDATE = "|whole_contract_image_delete_update|";
	public static final String BUSINESS_WHOLE_OTHER_IMAGE_DELETE_UPDATE = "|whole_other_image_delete_update|";
	/**
	 * The names on this line and the next end in UPDATE_DELETE, but the values end in
	 * 'update_restore', like the agent, joint and focus versions. Anything matching these codes
	 * must use the values.
	 */
	public static final String BUSINESS_WHOLE_ROOM_CHECKOUT_UPDATE_DELETE = "|whole_room_checkout_update_restore|";
	public static final String BUSINESS_WHOLE_ROOM_SUBLEASE_UPDATE_DELETE = "|whole_room_sublease_update_restore|";
	public static final String BUSINESS_WHOLE_ROOM_TENANT_CHECK_OUT_RECORD_PERFECT = "|whole_room_tenant_check_out_record_perfect|";
	public static final String BUSINESS_WHOLE_ROOM_GOODS_ADD = "|whole_room_goods_add|";
	public static final String BUSINESS_WHOLE_ROOM_DELIVERY_ORDER_SETTING = "|whole_room_delivery_order_setting|";
	/**
	 * The insert-coupon value carries 'room' ('whole_room_insert_coupon') even though the name
	 * leaves it out. The check code on the next line is named without the BUSINESS_ prefix, but
	 * its value still starts 'whole_room_'.
	 */
	public static final String BUSINESS_WHOLE_INSERT_COUPON = "|whole_room_insert_coupon|";
	public static final String WHOLE_ROOM_CHEKC_COUPON = "|whole_room_chekc_coupon|";
	public static final String BUSINESS_WHOLE_UNBUNDLING_ELECTRIC = "|whole_unbundling_electric|";
	public static final String BUSINESS_WHOLE_RECHARGE_ELECTRICITY = "|whole_recharge_electricity|";
	public static final String BUSINESS_WHOLE_TEMPORARY_ELECTRICITY = "|whole_temporary_electricity|";
	public static final String BUSINESS_WHOLE_REMOTE_ELECTRICITY = "|whole_remote_electricity|";
	public static final String BUSINESS_WHOLE_UNFREEZE_ROOM = "|whole_unfreeze_room|";
	public static final String BUSINESS_WHOLE_FREEZE_ROOM = "|whole_freeze_room|";
	public static final String BUSINESS_WHOLE_LOOK_HOUSING_PICTURE = "|whole_look_housing_picture|";
	/**
	 * The name reads LOOK_TENANTS_PICTURE, while the value keeps the other blocks' word order:
	 * 'whole_tenants_look_picture'.
	 */
	public static final String BUSINESS_WHOLE_LOOK_TENANTS_PICTURE = "|whole_tenants_look_picture|";
	public static final String BUSINESS_WHOLE_LOOK_CONTRACT = "|whole_look_contract|";
	public static final String BUSINESS_WHOLE_LOOK_FINANCE_ARREARS_RECORD = "|whole_look_finance_arrears_record|";
	public static final String BUSINESS_WHOLE_LOOK_INCOME_EXPEND_PLAN = "|BUSINESS_WHOLE_LOOK_INCOME_EXPEND_PLAN|";
	public static final String BUSINESS_WHOLE_INCOME_MERGE_SPLIT = "|whole_income_merge_split|";
	public static final String BUSINESS_WHOLE_INCOME_EXPEND_REGENERATE = "|whole_income_expend_regenerate|";
	public static final String BUSINESS_WHOLE_BREAK_FEE_MONEY = "|whole_break_fee_money|";
	public static final String BUSINESS_WHOLE_REMOTE_OUTAGES = "|whole_remote_outages|";
	public static final String BUSINESS_WHOLE_HOUSING_RENT_BEFORE_PASSWORD = "|whole_housing_rent_before_password|";
	/**
	 * The name omits HOUSING, but the value is 'whole_housing_rent_after_password', parallel to
	 * the rent-before code above.
	 */
	public static final String BUSINESS_WHOLE_RENT_AFTER_PASSWORD = "|whole_housing_rent_after_password|";
	public static final String BUSINESS_WHOLE_HOUSING_FREE_PASS = "|whole_housing_free_pass|";
	/**
	 * As in the other blocks, the video-delete value begins 'delete_whole_' rather than 'whole_'.
	 */
	public static final String BUSINESS_WHOLE_DELETE_HOUSING_VIDEO = "|delete_whole_housing_video|";
	public static final String BUSINESS_WHOLE_HOUSING_SEND_IMPOWER_LOCK = "|whole_housing_send_impower_lock|";
	/**
	 * The name drops HOUSING, but the value is 'whole_housing_delete_pass_empty', the same shape
	 * as the agent, joint and focus versions.
	 */
	public static final String BUSINESS_WHOLE_DELETE_PASS_EMPTY = "|whole_housing_delete_pass_empty|";
	public static final String BUSINESS_WHOLE_HOUSING_EXPORT = "|whole_housing_export|";
	public static final String BUSINESS_WHOLE_HOUSING_ROOM_EXPORT = "|whole_housing_room_export|";
	public static final String BUSINESS_WHOLE_ROOM_TENANT_CONTRACT = "|whole_room_tenant_contract|";
	public static final String BUSINESS_WHOLE_HOUSING_TENANT_UPDATE = "|whole_housing_tenant_update|";
	public static final String BUSINESS_WHOLE_LOOK_TENANTS_INFO = "|whole_look_tenants_info|";
	public static final String BUSINESS_WHOLE_LOOK_HOUSING_INFO = "|whole_look_housing_info|";
	/**
	 * This is the only price code in the whole block.
	 */
	public static final String BUSINESS_WHOLE_ROOM_HOUSING_FLOOR_PRICE = "|whole_room_housing_floor_price|";
	public static final String BUSINESS_WHOLE_SENDING_SMS = "|whole_sending_sms|";
	public static final String BUSINESS_WHOLE_DATA_ANALYSIS = "|whole_data_analysis|";
	public static final String BUSINESS_WHOLE_ADD_HOUSING = "|whole_add_housing|";
	public static final String BUSINESS_WHOLE_LOOK_GOODS = "|whole_look_goods|";
	/**
	 * This value, '|whole_look_expend_income|', is distinct from WHOLE_LOOK_JOE_PRICE near the
	 * top, which is '|whole_look_joe_price|'.
	 */
	public static final String BUSINESS_WHOLE_LOOK_EXPEND_INCOME = "|whole_look_expend_income|";

	/**
	 * 来自列表仪表盘跳转搜索权限
	 */
	public static final String BUSINESS_WHOLE_STATISTIC = "|business_whole_statistic|";
	/**
	 * 来自列表跳转搜索权限
	 */
	public static final String BUSINESS_WHOLE_LIST_CUSTOM = "|business_whole_list_custom|";
	/**
	 * 仅查看
	 **/
	public static final String BUSINESS_WHOLE_ONLY_SEE = "|whole_only_see|";
	/**
	 * 重点获客
	 */
	public static final String BUSINESS_FOCUS = "|business_focus|";
	/**
	 * This begins the focus block's operation codes, whose values start with 'focus_'. The block
	 * switch BUSINESS_FOCUS is '|business_focus|'.
	 */
	public static final String BUSINESS_FOCUS_CONFIG_SET = "|focus_config_set|";
	public static final String BUSINESS_FOCUS_ROOM_ADD_TENANT = "|focus_room_add_tenant|";
	public static final String BUSINESS_FOCUS_PERFECT_HOUSING_TENANT = "|focus_perfect_housing_tenant|";
	public static final String BUSINESS_FOCUS_ROOM_TENANT_CHANGE_HOUSE = "|focus_room_tenant_change_house|";
	public static final String BUSINESS_FOCUS_ROOM_TENANT_CHANGE_SUBLET = "|focus_room_tenant_change_sublet|";
	public static final String BUSINESS_FOCUS_LOOK_SUBLET_RENEW_CHECK_OUT = "|focus_look_sublet_renew_check_out|";
	public static final String BUSINESS_FOCUS_ROOM_TENANT_SUBLET_RENEW= "|focus_room_tenant_sublet_renew|";
	/**
	 * These are the focus block's four price-drop codes, separate from the same-numbered codes in
	 * the other three blocks.
	 */
	public static final String BUSINESS_FOCUS_PRICE_DROP_300 = "|focus_price_drop_300|";
	public static final String BUSINESS_FOCUS_PRICE_DROP_200 = "|focus_price_drop_200|";
	public static final String BUSINESS_FOCUS_PRICE_DROP_100 = "|focus_price_drop_100|";
	public static final String BUSINESS_FOCUS_PRICE_DROP_50 = "|focus_price_drop_50|";
	public static final String BUSINESS_FOCUS_UPDATE_CHECK_TIME = "|focus_update_check_time|";
	public static final String BUSINESS_FOCUS_EARNEST_CANCEL = "|focus_earnest_cancel|";
	public static final String BUSINESS_FOCUS_DOWNLOAD_CONTRACT = "|focus_download_contract|";
	public static final String BUSINESS_FOCUS_HOUISNG_UNTIE_LOCK = "|focus_housing_untie_lock|";
	public static final String BUSINESS_FOCUS_ELECTRIC_SETING = "|focus_electric_setting|";
	public static final String BUSINESS_FOCUS_HOUSING_CHECK_OUT = "|focus_housing_check_out|";
	/**
	 * The focus block declares the arrears and checkout-record deletion codes here, in the same
	 * order as the whole block.
	 */
	public static final String BUSINESS_FOCUS_DELETE_ARREARS = "|focus_delete_arrears|";
	public static final String BUSINESS_FOCUS_CHEKCOUT_CHANGE_RENEW_RECORD_DELETE = "|focus_checkout_change_renew_record_delete|";
	public static final String BUSINESS_FOCUS_DELETE_EARNEST = "|focus_delete_earnest|";
	public static final String BUSINESS_FOCUS_DELETE_CONTRACT = "|focus_delete_contract|";
	public static final String BUSINESS_FOCUS_INCOME_EXPEND_UPDATE_DELETE = "|focus_income_expend_update_delete|";
	public static final String BUSINESS_FOCUS_FOLLOW_MEMO_UPDATE_DELETE = "|focus_follow_memo_update_delete|";
	public static final String BUSINESS_FOCUS_COUPON_UPDATE_DELETE = "|focus_coupon_update_delete|";
	public static final String BUSINESS_FOCUS_GOODS_RECORD_UPDATE_DELETE = "|focus_goods_record_update_delete|";
	public static final String BUSINESS_FOCUS_CONTRACT_IMAGE_DELETE_UPDATE = "|focus_contract_image_delete_update|";
	public static final String BUSINESS_FOCUS_OTHER_IMAGE_DELETE_UPDATE = "|focus_other_image_delete_update|";
	/**
	 * The value ends in 'update_restore', as does the sublease code on the next line.
	 */
	public static final String BUSINESS_FOCUS_ROOM_CHECKOUT_UPDATE_RESTORE = "|focus_room_checkout_update_restore|";
	public static final String BUSINESS_FOCUS_ROOM_SULEASE_UPDATE_RESTORE = "|focus_room_sublease_update_restore|";
	public static final String BUSINESS_FOCUS_ROOM_TENANT_CHECK_OUT_RECORD_PERFECT = "|focus_room_tenant_check_out_record_perfect|";
	public static final String BUSINESS_FOCUS_ROOM_GOODS_ADD = "|focus_room_goods_add|";
	public static final String BUSINESS_FOCUS_ROOM_DELIVERY_ORDER_SETTING = "|focus_room_delivery_order_setting|";
	public static final String BUSINESS_FOCUS_ROOM_INSERT_COUPON = "|focus_room_insert_coupon|";
	public static final String BUSINESS_FOCUS_ROOM_CHEKC_COUPON = "|focus_room_chekc_coupon|";
	public static final String BUSINESS_FOCUS_UNBUNDLING_ELECTRIC = "|focus_unbundling_electric|";
	public static final String BUSINESS_FOCUS_RECHARGE_ELECTRICITY = "|focus_recharge_electricity|";
	public static final String BUSINESS_FOCUS_TEMPORARY_ELECTRICITY = "|focus_temporary_electricity|";
	public static final String BUSINESS_FOCUS_REMOTE_ELECTRICITY = "|focus_remote_electricity|";
	public static final String BUSINESS_FOCUS_UNFREE_ROOM = "|focus_unfreeze_room|";
	/**
	 * This holds the same string, '|focus_freeze_room|', as FOCUS_FREEZE_ROOM at the top of the
	 * class. Both constants name one code, so a change to one literal must be made to the other as
	 * well.
	 */
	public static final String BUSINESS_FOCUS_FREEZE_ROOM = "|focus_freeze_room|";
	public static final String BUSINESS_FOCUS_LOOK_HOUSING_PICURE = "|focus_look_housing_picture|";
	public static final String BUSINESS_FOCUS_TENANTS_LOOK_PICTURE = "|focus_tenants_look_picture|";
	public static final String BUSINESS_FOCUS_LOOK_CONTRACT = "|focus_look_contract|";
	public static final String BUSINESS_FOCUS_LOOK_FINACNE_ARREARS_RECORD = "|focus_look_finance_arrears_record|";
	public static final String BUSINESS_FOCUS_LOOK_INCOME_EXPEND_PLAN = "|focus_look_income_expend_plan|";
	public static final String BUSINESS_FOCUS_LOOK_EXPEDN_INCOME = "|focus_look_expend_income|";
	public static final String BUSINESS_FOCUS_INCOME_MERGE_SPLIT = "|focus_income_merge_split|";
	public static final String BUSINESS_FOCUS_INCOME_EXPEND_REGENERATE = "|focus_income_expend_regenerate|";
	public static final String BUSINESS_FOCUS_BREAK_FEE_MONEY = "|focus_break_fee_money|";
	/**
	 * This is the focus block's only price code, parallel to the joint and whole blocks.
	 */
	public static final String BUSINESS_FOCUS_ROOM_HOUSING_FLOOR_PRICE = "|focus_room_housing_floor_price|";
	public static final String BUSINESS_FOCUS_HOUSING_RENT_BEFORE_PASSWORD = "|focus_housing_rent_before_password|";
	public static final String BUSINESS_FOCUS_HOUSING_RENT_AFTER_PASSWORD = "|focus_housing_rent_after_password|";
	public static final String BUSINESS_FOCUS_HOUSING_FREE_PASS = "|focus_housing_free_pass|";
	/**
	 * The name says JOINT, but the value is '|delete_focus_housing_video|', so this is a focus
	 * code. Go by the value.
	 */
	public static final String BUSINESS_FOCUS_DELETE_JOINT_HOUSING_VIDEO = "|delete_focus_housing_video|";
	public static final String BUSINESS_FOCUS_HOUSING_SEND_IMPOWER_LOCK = "|focus_housing_send_impower_lock|";
	public static final String BUSINESS_FOCUS_HOUSING_DELETE_PASS_EMPTY = "|focus_housing_delete_pass_empty|";
	public static final String BUSINESS_FOCUS_HOUSING_EXPORT = "|focus_housing_export|";
	public static final String BUSINESS_FOCUS_HOUSING_ROOM_EXPORT = "|focus_housing_room_export|";
	public static final String BUSINESS_FOCUS_ROOM_TENANT_CONTRACT = "|focus_room_tenant_contract|";
	public static final String BUSINESS_FOCUS_TENANTS_UPDATE = "|focus_housing_tenant_update|";
	/**
	 * The value uses the singular 'focus_look_tenant_info'. A search for 'tenants_info' finds the
	 * agent and joint versions but not this one.
	 */
	public static final String BUSINESS_FOCUS_TENANTS_INFO = "|focus_look_tenant_info|";
	public static final String BUSINESS_FOCUS_LOOK_HOUSING_INFO = "|focus_look_housing_info|";
	public static final String BUSINESS_FOCUS_REMOTE_OUTAGES = "|focus_remote_outages|";
	public static final String BUSINESS_FOCUS_SENDING_SMS = "|focus_sending_sms|";
	public static final String BUSINESS_FOCUS_DATA_ANALYSIS = "|focus_data_analysis|";
	/**
	 * This differs from FOCUS_ADD_ROOM at the top ('|focus_add_room|'); the focus block has
	 * add-housing and add-room codes in two different places in the class.
	 */
	public static final String BUSINESS_FOCUS_ADD_HOUSING = "|focus_add_housing|";

	/**
	 * 预约线索管理
	 */
	public static final String BUSINESS_RESERVE = "|business_reserve|";
	/**
	 * The reservation codes start with 'clues_' rather than sharing a prefix with the section
	 * switch '|business_reserve|'. A prefix search on 'reserve' therefore finds only the switch.
	 */
	public static final String BUSINESS_RESERVE_CLUES_SELECT_PAGE = "|clues_select_page|";
	/**
	 * The page-select code and the all-data select code are two separate tokens, so holding the
	 * page code does not include the all-data one.
	 */
	public static final String BUSINESS_RESERVE_CLUES_SELECT_ALL_DATA = "|clues_select_all_data|";
	public static final String BUSINESS_RESERVE_CLUES_CLUES_UPDATE_HOUSING = "|clues_update_housing|";
	public static final String BUSINESS_RESERVE_CLUES_BATCH_UPDATE_SALEMAN = "|clues_batch_update_saleman|";
	public static final String BUSINESS_RESERVE_CLUES_DELETE_VOIDE = "|clues_delete_voide|";
	/**
	 * The value's token is 'clues_delete_housing', which differs from the video-delete code on the
	 * line above only in its last word.
	 */
	public static final String BUSINESS_RESERVE_CLUES_DELETE_HOUSING = "|clues_delete_housing|";
	public static final String BUSINESS_RESERVE_CLUES_PIC_UPDATE_DELETE = "|clues_pic_update_delete|";
	public static final String BUSINESS_RESERVE_CLUES_TYPE_CONVERSION = "|clues_type_conversion|";
	public static final String BUSINESS_RESERVE_CLUES_CONFING_SET = "|clues_confing_set|";
	/**
	 * The value, '|clues_export|', is separate from the housing export codes in the four blocks
	 * above.
	 */
	public static final String BUSINESS_RESERVE_CLUES_EXPORT = "|clues_export|";

	/**
	 * 财务
	 */
	public static final String FINANCE_DATA_ANALYSIS = "|finance_data_analysis|";
	/**
	 * The finance values start with 'finance_'. Match by the literal here, since the name and the
	 * value spell the income audit part differently.
	 */
	public static final String FINANCE_INCOME_DIUDIT = "|finance_income_aiudit|";
	public static final String FINANCE_EXPENDITURE_AUDIT = "|finance_expenditure_audit|";
	/**
	 * The income and expend complex-check codes each have their own token, separate from the
	 * income and expenditure audit codes above them.
	 */
	public static final String FINANCE_INCOME_COMPLEX_CHECK = "|finance_income_complex_check|";
	public static final String FINANCE_EXPEND_COMPLEX_CHECK = "|finance_expend_complex_check|";
	public static final String FINANCE_CA_SHIER = "|finance_cashier|";
	public static final String FINANCE_END_CHECK = "|finance_end_check|";
	public static final String FINANCE_ACCOUNT_QUERY = "|finance_account_query|";
	/**
	 * These ten codes differ only in the number at the end; for each one the number in the name
	 * equals the number in the value. The number is just part of the token, so nothing here
	 * orders, compares or combines them.
	 */
	public static final String FINANCE_CHECK_BELOW_RENT_1000 = "|finance_check_below_rent_1000|";
	public static final String FINANCE_CHECK_BELOW_RENT_3000 = "|finance_check_below_rent_3000|";
	public static final String FINANCE_CHECK_BELOW_RENT_5000 = "|finance_check_below_rent_5000|";
	public static final String FINANCE_CHECK_BELOW_RENT_8000 = "|finance_check_below_rent_8000|";
	public static final String FINANCE_CHECK_BELOW_RENT_10000 = "|finance_check_below_rent_10000|";
	public static final String FINANCE_CHECK_BELOW_RENT_20000 = "|finance_check_below_rent_20000|";
	public static final String FINANCE_CHECK_BELOW_RENT_30000 = "|finance_check_below_rent_30000|";
	public static final String FINANCE_CHECK_BELOW_RENT_50000 = "|finance_check_below_rent_50000|";
	public static final String FINANCE_CHECK_BELOW_RENT_80000 = "|finance_check_below_rent_80000|";
	public static final String FINANCE_CHECK_BELOW_RENT_100000 = "|finance_check_below_rent_100000|";
	/**
	 * The delete and update codes on this line and the next are separate finance codes, not shared
	 * ones like the update/delete pairs in the housing blocks.
	 */
	public static final String FINANCE_DELETE = "|finance_delete|";
	public static final String FINANCE_UPDATE = "|finance_update|";
	public static final String FINANCE_BUTTON_BOOKKEEPING = "|finance_button_bookkeeping|";

	/**
	 * 报表
	 */
	public static final String REPORT_AGNET_MINI_PERFORMANCE = "|agent_mini_performance|";
	/**
	 * '|agent_performance|' and '|agent_mini_performance|' are different tokens. With the pipes,
	 * neither is a substring of the other.
	 */
	public static final String REPORT_AGENT_PERFORMANCE = "|agent_performance|";
	public static final String REPORT_PERFORMANCE_REPORT = "|performance_report|";
	public static final String REPORT_AGENT_REPORT = "|agent_report|";
    /**
     * The app report values start with 'app_', so the name prefix HOME_ on the next line does not
     * appear in its value.
     */
    public static final String APP_BOSS_REPORT = "|app_boss_report|";
    public static final String HOME_APP_COMPANY_REPORT = "|app_company_report|";

    /**
     * 审批流程-申请开关
     */
    public static final String APPROVAL = "|approval|";
    /**
     * '|approval_select_all|' is distinct from the agent section's '|agent_approval_select_all|'.
     * The opening pipe keeps this code from matching inside the agent one.
     */
    public static final String APPROVAL_SELECT_ALL = "|approval_select_all|";
	/**
	 * This general approval list has the same action and LOOK pairs as the agent first and last
	 * stages, without any stage word in the values.
	 */
	public static final String BUSINESS_APPROVAL_STORE_DELIVERY = "|approval_store_delivery|";
	public static final String BUSINESS_APPROVAL_LOOK_STORE_DELIVERY = "|approval_look_store_delivery|";
	public static final String BUSINESS_APPROVAL_STORE_H_R = "|approval_store_h_r|";
	public static final String BUSINESS_APPROVAL_LOOK_STORE_H_R = "|approval_look_store_h_r|";
	public static final String BUSINESS_APPROVAL_STORE_H_OUT = "|approval_store_h_out|";
	public static final String BUSINESS_APPROVAL_LOOK_STORE_H_OUT = "|approval_look_store_h_out|";
	public static final String BUSINESS_APPROVAL_STORE_T_R_E = "|approval_store_t_r_e|";
	public static final String BUSINESS_APPROVAL_LOOK_STORE_T_R_E = "|approval_look_store_t_r_e|";
	public static final String BUSINESS_APPROVAL_LOOK_STORE_T_OUT = "|approval_look_store_t_out|";
	public static final String BUSINESS_APPROVAL_STORE_T_OUT = "|approval_store_t_out|";
	/**
	 * Only this general approval list has a VOUCHERS pair; the agent first and last stages were
	 * compared and have no vouchers code.
	 */
	public static final String BUSINESS_APPROVAL_LOOK_STORE_VOUCHERS = "|approval_look_store_vouchers|";
	public static final String BUSINESS_APPROVAL_STORE_VOUCHERS = "|approval_store_vouchers|";

	/**
	 * The delete-all code for general approvals is separate from the agent section's
	 * '|agent_approval_delete_all|'.
	 */
	public static final String BUSINESS_APPROVAL_DELETE_ALL = "|approval_delete_all|";
	/**
	 * The value begins with 'preferences_' rather than 'approval_', so a prefix search over the
	 * approval codes will not find it.
	 */
	public static final String BUSINESS_APPROVAL_CONFIG_SET = "|preferences_approval_set|";
}
