/*
 * Returns the server addresses for the mediator, agent and related areas. Every static method
 * returns Constant.SERVER_PATH plus one fixed path, with no state, caching or required call order.
 * The paths span many prefixes, mainly /web/mediator, /web/agent, /web/tenants/mediator,
 * /web/approval, /web/renovation, /web/customer/clues and /web/mediator/settle. Because of this,
 * two similarly named methods can reach different server areas. Many names repeat those in
 * HttpUrlJW, which serves /web/focus, so callers choose the area by choosing the class. Every path
 * starts with a slash, so the base must not end with one.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 中介公司服务器访问地址
 */
public class HttpUrlJj {

	/**
	 * 获取订金合同模板
	 */
	public static String getValidDepositAgreement() {
		// This path sits under /web/earnest/receipt, outside the mediator prefix used by the
		// housing methods that follow. The returned text is the whole route sent to the server.
		return Constant.SERVER_PATH + "/web/earnest/receipt/beforeCreatTenantsPaperEarnest";
	}
	
	/**
	 * 编辑房源
	 */
	public static String editorHousing() {
		return Constant.SERVER_PATH + "/web/mediator/housing/editorHousing";
	}
		
	/**
	 * 房源的该房东 的地址定位带有分享资质
	 */
	public static String getInstall() {
		return Constant.SERVER_PATH + "/web/mediator/housing/getInstall";
	}
		
	/**
	 * 获取房源统计
	 */
	public static String getTotalHousing() {
		// The path segment is getTotal. getAppTotal further down targets
		// /web/mediator/room/getAppTotal instead, so the two are separate routes.
		return Constant.SERVER_PATH + "/web/mediator/housing/getTotal";
	}
		
	/**
	 * 获取中介房源列表
	 */
	public static String getAgentHousingList() {
		return Constant.SERVER_PATH + "/web/mediator/housing/getMediatorHousingList";
	}
	
	
	/**
	 * 添加租客前获取信息
	 */
	public static String addBefore() {
		// The six tenant methods from here to checkTenants share /web/mediator/tenants.
		// tenantsDetails, further down the class, uses the same prefix.
		return Constant.SERVER_PATH + "/web/mediator/tenants/addbefore";
	}
	
	/**
	 * 更新之前租客信息
	 */
	public static String updatebefore() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/updatebefore";
	}
	
	/**
	 * 更新租客信息“ResultBean<Integer>”
	 */
	public static String update() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/update";
	}
	
	/**
	 * 编辑完善租客信息“ResultBean<Integer>”
	 */
	public static String perfect() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/perfect";
	}
	
	/**
	 * 添加租客信息
	 */
	public static String add() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/add";
	}
	
	/**
	 * 更新前检查租客信息
	 */
	public static String checkTenants() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/checkTenants";
	}
	
	/**
	 * 补充房源信息:addFY
	 */
	public static String addFy() {
		// addFy, updateFd and perfectFd map to add, update and perfect under
		// /web/mediator/housing. They mirror the tenant route names above but use a different
		// prefix.
		return Constant.SERVER_PATH + "/web/mediator/housing/add";
	}
	
	/**
	 * 该房东更新房源局部信息
	 */
	public static String updateFd() {
		return Constant.SERVER_PATH + "/web/mediator/housing/update";
	}
	
	/**
	 * 该房东编辑完善房源
	 */
	public static String perfectFd() {
		return Constant.SERVER_PATH + "/web/mediator/housing/perfect";
	}
	
	/**
	 * 查看已上、待、空置房源“ResultBean<List<RoomTableTo>>”
	 */
	public static String getRoomTableList() {
		// Room queries use /web/mediator/room. For a base B this returns B +
		// "/web/mediator/room/getRoomTableList", while HttpUrlJW.getRoomTableList gives the
		// /web/focus/room form.
		return Constant.SERVER_PATH + "/web/mediator/room/getRoomTableList";
	}
	
	/**
	 * 根据房东房源列表获取中介房源房间信息
	 */
	public static String getRoomTableListFromHousing() {
		return Constant.SERVER_PATH + "/web/mediator/room/getRoomTableListFromHousing";
	}
		
	/**
	 * 经纪在中介单位的业绩
	 */
	public static String getAppTotal() {
		return Constant.SERVER_PATH + "/web/mediator/room/getAppTotal";
	}
	
	/**
	 * 获取当前中介对应房源信息
	 */
	public static String getRoomDetails() {
		return Constant.SERVER_PATH + "/web/mediator/room/getRoomDetails";
	}
		
	/**
	 * 续租添加前获取信息
	 */
	public static String addBeforeRenewal() {
		// Tenant renewal routes put tenants before mediator, as /web/tenants/mediator/renewal.
		// getRenewalHousing, addLandlordRenewal, getRenewal and getRenewalList use
		// /web/mediator/renewal. As a result, addRenewal and addLandlordRenewal reach different
		// endpoints.
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/addbefore";
	}

	/**
	 * 续租添加
	 */
	public static String addRenewal() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/add";
	}

	/**
	 * 续租恢复
	 */
	public static String restoreRenewal() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/restore";
	}
	
	/**
	 * 获取续租信息详情
	 */
	public static String getRenewalDetails() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/details";
	}

	/**
	 * 删除续租信息
	 */
	public static String deleteRenewal() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/delete";
	}
	
	/**
	 * 续租表
	 */
	public static String getRenewalTable() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/renewal/getRenewalTable";
	}
	/**
	 * 延迟收款添加前获取信息
	 */
	public static String addBeforeDelay() {
		// addBeforeDelay and addDelay use /web/tenants/mediator/delay. delayGetHousing and
		// delayAdd below use /web/mediator/delay. So addDelay and delayAdd are two distinct routes
		// despite their near-identical names.
		return Constant.SERVER_PATH + "/web/tenants/mediator/delay/addbefore";
	}
	/**
	 * 延迟收款
	 */
	public static String addDelay() {
		return Constant.SERVER_PATH + "/web/tenants/mediator/delay/add";
	}
	
	/**
	 * 获取房源页面的该房东 的详细信息产权人（根据房源的信息）房源表中获取的（带有分享资质）
	 */
	public static String getLandlordDetail() {
		return Constant.SERVER_PATH + "/web/mediator/housing/get";
	}

	/**
	 * 添加收入
	 */
	public static String addIncome() {
		// The income routes from here through mergeIncome use /web/mediator/income. The split,
		// update and other-income routes that follow use other prefixes, so the income area is not
		// under one prefix.
		return Constant.SERVER_PATH + "/web/mediator/income/add";
	}

	/**
	 * 收入转坏账和删除
	 */
	public static String breaklateIncome() {
		return Constant.SERVER_PATH + "/web/mediator/income/breaklate";
	}

	/**
	 * 收入删除
	 */
	public static String deleteIncome() {
		return Constant.SERVER_PATH + "/web/mediator/income/deleteincome";
	}

	/**
	 * 收入信息详情
	 */
	public static String incomeInfo() {
		return Constant.SERVER_PATH + "/web/mediator/income/info";
	}

	/**
	 * 根据收入的Id获取收入列表
	 */
	public static String incomeList() {
		return Constant.SERVER_PATH + "/web/mediator/income/list";
	}

	/**
	 * 根据收入的id合并收入
	 */
	public static String mergeIncome() {
		return Constant.SERVER_PATH + "/web/mediator/income/merge";
	}

	/**
	 * 根据收入的id拆分收入
	 */
	public static String saveSplit() {
		// saveSplit, splitIncome and updateIncome have no mediator or agent segment. For a base B,
		// saveSplit returns B + "/web/income/savesplit".
		return Constant.SERVER_PATH + "/web/income/savesplit";
	}

	/**
	 * 根据收入的id进行收入信息的拆分
	 */
	public static String splitIncome() {
		return Constant.SERVER_PATH + "/web/income/split";
	}
	
	/**
	 * 收入更新前详情统一获取方法
	 */
	public static String incomeUpdateBefore() {
		// incomeUpdateBefore, incomeOtherInfo and incomeOtherSave use the /web/agent prefix rather
		// than /web/mediator.
		return Constant.SERVER_PATH + "/web/agent/income/updateBefore";
	}
	
	/**
	 * 根据收入的id进行收入更新
	 */
	public static String updateIncome() {
		return Constant.SERVER_PATH + "/web/income/updateincome";
	}

	/**
	 * 根据租赁其他收入的id进行获取租赁其他收入的详细信息
	 */
	public static String incomeOtherInfo() {
		return Constant.SERVER_PATH + "/web/agent/incomeOther/info";
	}

	/**
	 * 租赁其他收入保存
	 */
	public static String incomeOtherSave() {
		return Constant.SERVER_PATH + "/web/agent/incomeOther/saveOther";
	}
	
	/**
	 * 查找房源
	 */
	public static String delayGetHousing() {
		// delayGetHousing and getRenewalHousing both end in getHousing but differ in the middle
		// segment, delay versus renewal.
		return Constant.SERVER_PATH + "/web/mediator/delay/getHousing";
	}
	
	/**
	 * 延迟收款
	 */
	public static String delayAdd() {
		return Constant.SERVER_PATH + "/web/mediator/delay/add";
	}
	
	/**
	 * 查找房源
	 */
	public static String getRenewalHousing() {
		return Constant.SERVER_PATH + "/web/mediator/renewal/getHousing";
	}
	
	/**
	 *  续签业主合同添加
	 */
	public static String addLandlordRenewal() {
		return Constant.SERVER_PATH + "/web/mediator/renewal/add";
	}
	
	/**
	 * 获取续签信息
	 */
	public static String getRenewal() {
		return Constant.SERVER_PATH + "/web/mediator/renewal/get";
	}
	
	/**
	 *经纪添加新房源-->填写房间
	 */
	public static String addRoomFd() {
		// addRoomFd, updateRoomFd, deleteRoom, getEditorRoom and getRoomPic share /web/agent/room.
		// The room query routes use /web/mediator/room instead.
		return Constant.SERVER_PATH + "/web/agent/room/addRoom";
	}
	
	/**
	 *房源详情-租赁状态-可出租房间-修改房间功能
	 */
	public static String updateRoomFd() {
		return Constant.SERVER_PATH + "/web/agent/room/updateRoom";
	}
	
	/**
	 * 经纪移除房源功能
	 */
	public static String deleteRoom() {
		return Constant.SERVER_PATH + "/web/agent/room/deleteRoom";
	}
	
	/**
	 *房源详情-租赁状态-可出租房间-修改房间功能
	 */
	public static String getEditorRoom() {
		// getEditorRoom shares its Javadoc text with updateRoomFd. The two are told apart only by
		// the route, editorRoom versus updateRoom.
		return Constant.SERVER_PATH + "/web/agent/room/editorRoom";
	}
	
	/**
	 * 显示房东租客的数量
	 */
	public static String getTenantsTotal() {
		// This returns the /web/agent/statistics route, while getMissing just below returns
		// /web/mediator/statistics. The same two names in HttpUrlJW both sit under
		// /web/focus/statistics.
		return Constant.SERVER_PATH + "/web/agent/statistics/getTenantsTotal";	
	}
	
	/**
	 * 根据房源表的id获取操作详情
	 */
	public static String getMissing() {
		return Constant.SERVER_PATH + "/web/mediator/statistics/getMissing";
	}

	/**
	 * 查找已更新的房源的虚拟图片列表
	 */
	public static String selectList() {
		// selectList, delPicFd, picPath and picSort share /web/mediator/housing/pic. Room pictures
		// come from getRoomPic under /web/agent/room.
		return Constant.SERVER_PATH + "/web/mediator/housing/pic/selectList";
	}
	
	/**
	 * 获取未完成过户的
	 */
	public static String getChangeHouse() {
		// This is the one route in the class under /web/check/change.
		return Constant.SERVER_PATH + "/web/check/change/getChangeHouseByAgent";
	}
	
	/**
	 * 获取租客的信息详细信息（点击租客之后展示的信息）
	 */
	public static String tenantsDetails() {
		return Constant.SERVER_PATH + "/web/mediator/tenants/details";
	}
	
	/**
	 *房源详情-租赁状态-可出租房间-查看虚拟图片
	 * 根据房间的id查询所有的房间图片路径,返回图片的路径
	 */
	public static String getRoomPic() {
		return Constant.SERVER_PATH + "/web/agent/room/getRoomPic";
	}
	
	/**
	 * 删除已更新的房源的虚拟图片
	 */
	public static String delPicFd() {
		return Constant.SERVER_PATH + "/web/mediator/housing/pic/delPic";
	}
	
	/**
	 * 编辑时添加图片表路径 ，（点击编辑房源中更多的新增图片选择后将该图片路径添加到图片表）
	 */
	public static String picPath() {
		return Constant.SERVER_PATH + "/web/mediator/housing/pic/picPath";
	}
	
	/**
	 * 编辑时改变图片表的图片顺序
	 */
	public static String picSort() {
		return Constant.SERVER_PATH + "/web/mediator/housing/pic/picSort";
	}
	
	/**
	 * 检查服务器是否在近期内插入了相同的数据
	 */
	public static String checkCanUpd() {
		return Constant.SERVER_PATH + "/web/mediator/housing/checkCanUpd";
	}
	
	/**
	 * 获取House中介通用的申请返款
	 */
	public static String getApply() {
		// getApply, updateApply, reviewApply and deleteApply share /web/mediator/apply.
		return Constant.SERVER_PATH + "/web/mediator/apply/getApply";
	}
	
	/**
	 * 申请返款修改
	 */
	public static String updateApply() {
		return Constant.SERVER_PATH + "/web/mediator/apply/update";
	}
	
	/**
	 * House中介通用的收益相关
	 */
	public static String getEarnings() {
		return Constant.SERVER_PATH + "/web/mediator/earning/getEarnings";
	}
	
	/**
	 * 检查中介的提现信息
	 */
	public static String checkCachApply() {
		// checkCachApply, ediorCachApply, addCachApply and getCachRecord return routes under
		// /web/mediator/cash. Their last segments are checkApply, ediorApply, add and
		// getCachRecord.
		return Constant.SERVER_PATH + "/web/mediator/cash/checkApply";
	}
	
	/**
	 * 中介的提现信息 编辑
	 */
	public static String ediorCachApply() {
		return Constant.SERVER_PATH + "/web/mediator/cash/ediorApply";
	}
	
	/**
	 * 中介的添加提现信息
	 */
	public static String addCachApply() {
		return Constant.SERVER_PATH + "/web/mediator/cash/add";
	}
	
	/**
	 * 获取up公司和app分配公司的更新信息
	 */
	public static String getMyRecord(){
		// This is the only method here under the /web/agent/update prefix.
		return Constant.SERVER_PATH + "/web/agent/update/getRecord";
		
	}
	
	/**
	 * 获取House中介通用的我提交的提现记录
	 */
	public static String getCachRecord() {
		return Constant.SERVER_PATH + "/web/mediator/cash/getCachRecord";
	}
	
	public static String editorYear(){
		// This method has no Javadoc. It returns the editorYear route under /web/agent/mini, in
		// the same area as editorStatus, updateMiniBefore and updateExpendStatus.
		return Constant.SERVER_PATH + "/web/agent/mini/editorYear";
	}

	public static String getHousingYear(){
		// getHousingYear and getVacancyList use /web/agent/housing, not the /web/mediator/housing
		// prefix of the other housing methods. getYear further down is a separate route under
		// /web/mediator/earning.
		return Constant.SERVER_PATH + "/web/agent/housing/getYear";
	}

	public static String getVacancyList(){
		return Constant.SERVER_PATH + "/web/agent/housing/getVacancyList";
	}
	
	/**
	 * 是否已交保证金
	 */
	public static String isEnsure() {
		return Constant.SERVER_PATH + "/web/mediator/ensure/isEnsure";
	}
	
	/**
	 * 房源签约检查
	 */
	public static String housingCheck() {
		// housingCheck and verifyBeforeContract are separate routes under /web/mediator/housing,
		// ending in check and verifyBeforeContract.
		return Constant.SERVER_PATH + "/web/mediator/housing/check";
	}
	
	/**
	 * 房源合同上传前检查
	 */
	public static String verifyBeforeContract(){
		return Constant.SERVER_PATH+"/web/mediator/housing/verifyBeforeContract";
	}

	/**
	 * 检查实勘是否已经存在且已经审核通过
	 */
	public static String verifyDoneSurvey(){
		return Constant.SERVER_PATH+"/web/mediator/actual/survey/verifyDoneSurvey";
	}
	
	/**
	 * 获取House中介收益年份
	 */
	public static String getYear() {
		return Constant.SERVER_PATH + "/web/mediator/earning/getYear";
	}

	/**
	 * 获取小金库
	 */
	public static String getMini() {
		// getMini and editorExpendFinance use /web/mini with no mediator or agent segment.
		// updateMini uses /web/mediator/mini, and the status and year routes use /web/agent/mini.
		// The mini area therefore spans three prefixes.
		return Constant.SERVER_PATH + "/web/mini/getMini";
	}
	
	/**
	 * 更新小金库
	 */
	public static String updateMini() {
		return Constant.SERVER_PATH + "/web/mediator/mini/update";
	}
	
	/**
	 * 删除收款收益
	 */
	public static String deleteEarnings() {
		return Constant.SERVER_PATH + "/web/mediator/earning/delete";
	}

	/**
	 * 删除返款申请
	 */
	public static String deleteApply() {
		return Constant.SERVER_PATH + "/web/mediator/apply/delete";
	}
	
	/**
	 * 经纪入职与离职
	 * */
	public static String agentApply(){
		// agentApply and saveInstall sit under /web/config/agent.
		return Constant.SERVER_PATH + "/web/config/agent/apply";
	}
	
	/**
	 * 保存安装参数中入职、离职信息
	 * */
	public static String saveInstall(){
		return Constant.SERVER_PATH + "/web/config/agent/saveInstall";
	}
	
	/**
	 * 审核
	 */
	public static String approval() {
		// approval, restoreApproval and getAgentApprovalList share /web/approval. The
		// configuration routes further down add a config or option segment.
		return Constant.SERVER_PATH + "/web/approval/oneApproval";
	}
	
	/**
	 * 撤回
	 */
	public static String restoreApproval() {
		return Constant.SERVER_PATH + "/web/approval/oneRestore";
	}
	
	/**
	 * 获取经纪审批列表
	 * */
	public static String getAgentApprovalList(){
		return Constant.SERVER_PATH + "/web/approval/getAgentApprovalList";
	}
	
	/**
	 * 编辑支出财务
	 */
	public static String editorExpendFinance() {
		return Constant.SERVER_PATH + "/web/mini/editorFinance";
	}
	
	/**
	 * 编辑状态
	 */
	public static String editorStatus() {
		return Constant.SERVER_PATH + "/web/agent/mini/editorStatus";
	}
	
	/**
	 * 更新小金库前获取信息
	 */
	public static String updateMiniBefore() {
		return Constant.SERVER_PATH + "/web/agent/mini/updateMiniBefore";
	}
	
	/**
	 * 更新支出状态
	 */
	public static String updateExpendStatus() {
		return Constant.SERVER_PATH + "/web/agent/mini/updateStatus";
	}
	
	/**
	 * 公司多级审批权限开启接口
	 */
	public static String getOpenApproveInfo() {
		return Constant.SERVER_PATH + "/web/approval/config/getAgentSet";
	}
	
	/**
	 * 多级审批权限信息获取接口
	 */
	public static String getApproveInfo() {
		return Constant.SERVER_PATH + "/web/approval/option/getCheckSet";
	}
	
	/**
	 * 多级审批配置保存接口
	 */
	public static String saveNewHouseApprovalInfo() {
		// The five save methods share one Javadoc text and differ only in the last segment of
		// /web/approval/option. Those segments are saveHousing, saveTenants, saveHousingRenewal,
		// saveTenantsRenewal and saveTenantsCheckOut, so callers choose among them by method
		// alone.
		return Constant.SERVER_PATH + "/web/approval/option/saveHousing";
	}
	
	/**
	 * 多级审批配置保存接口
	 */
	public static String saveNewOutHouseApprovalInfo() {
		return Constant.SERVER_PATH + "/web/approval/option/saveTenants";
	}
	
	/**
	 * 多级审批配置保存接口
	 */
	public static String saveLandlordRenewalApprovalInfo() {
		return Constant.SERVER_PATH + "/web/approval/option/saveHousingRenewal";
	}
	
	/**
	 * 多级审批配置保存接口
	 */
	public static String saveTenantRenewalApprovalInfo() {
		return Constant.SERVER_PATH + "/web/approval/option/saveTenantsRenewal";
	}
	
	/**
	 * 多级审批配置保存接口
	 */
	public static String saveTenantCheckOutApprovalInfo() {
		return Constant.SERVER_PATH + "/web/approval/option/saveTenantsCheckOut";
	}
	
	/**
	 * 租客信息中的获取房源的接口
	 */
	public static String getHouse() {
		// getHouse and getHouseCommon share the same Javadoc text but return different routes,
		// getAgentHouse and getAgentHouseCommon, under /web/tenants/common.
		return Constant.SERVER_PATH + "/web/tenants/common/getAgentHouse";
	}
	
	/**
	 * 租客信息中的获取房源的接口
	 */
	public static String getHouseCommon() {
		return Constant.SERVER_PATH + "/web/tenants/common/getAgentHouseCommon";
	}
	
	/**
	 * 租客信息中的获取房源下房间的接口
	 */
	public static String getRoomNumber() {
		return Constant.SERVER_PATH + "/web/tenants/common/getAgentRoomNumber";
	}
	
	/**
	 * 业主续签列表
	 */
	public static String getRenewalList() {
		return Constant.SERVER_PATH + "/web/mediator/renewal/getList";
	}
	
	/**
	* 删除业主续租信息
	 */
	public static String deleteLandlordRenewal() {
		// deleteLandlordRenewal and restoreLandlordRenewal use /web/agent/renewal. Adding,
		// fetching and listing landlord renewals go through /web/mediator/renewal instead.
		return Constant.SERVER_PATH + "/web/agent/renewal/delete";
	}
	
	/**
	* 恢复业主续租信息
	 */
	public static String restoreLandlordRenewal() {
		return Constant.SERVER_PATH + "/web/agent/renewal/restore";
	}
	
	/**
	 *装修统计
	 */
	public static String countRenovation() {
		// The renovation routes from here on share /web/renovation, including pictureList,
		// pictureAdd and pictureDelete.
		return Constant.SERVER_PATH + "/web/renovation/countRenovation";
	}
	
	/**
	 * 工程进行表
	 */
	public static String progressList() {
		return Constant.SERVER_PATH + "/web/renovation/progressList";
	}
	
	/**
	 * 工程进行详细页面
	 */
	public static String progressDetail() {
		return Constant.SERVER_PATH + "/web/renovation/progressDetail";
	}
	
	/**
	 * 工程进行详细页面删除
	 */
	public static String progressDelete() {
		return Constant.SERVER_PATH + "/web/renovation/progressDelete";
	}
	
	/**
	 * 工程新增
	 */
	public static String progressAdd() {
		return Constant.SERVER_PATH + "/web/renovation/progressAdd";
	}
	
	/**
	 * 工程更新
	 */
	public static String progressUpdate() {
		return Constant.SERVER_PATH + "/web/renovation/progressUpdate";
	}
	
	/**
	 * 结束工程提交检查
	 */
	public static String endProgressValid() {
		return Constant.SERVER_PATH + "/web/renovation/endProgressValid";
	}
	
	/**
	 * 结束工程
	 */
	public static String endProgress() {
		return Constant.SERVER_PATH + "/web/renovation/endProgress";
	}
	
	/**
	 * 完工修改追加提交
	 */
	public static String completeProgress() {
		return Constant.SERVER_PATH + "/web/renovation/completeProgress";
	}
	
	/**
	 * 历史明细
	 */
	public static String historyMoney() {
		return Constant.SERVER_PATH + "/web/renovation/historyMoney";
	}
	
	/**
	 * 历史账户
	 */
	public static String historyBath() {
		return Constant.SERVER_PATH + "/web/renovation/historyBath";
	}
	
	/**
	 * 历史工程表
	 */
	public static String historyRenovation() {
		return Constant.SERVER_PATH + "/web/renovation/historyRenovation";
	}
	
	/**
	 * 工程图片表
	 */
	public static String pictureList() {
		return Constant.SERVER_PATH + "/web/renovation/pictureList";
	}
	
	/**
	 * 工程图片新增
	 */
	public static String pictureAdd() {
		return Constant.SERVER_PATH + "/web/renovation/pictureAdd";
	}
	
	/**
	 * 线索详情
	 */
	public static String cluesDetail() {
		// Clue routes share /web/customer/clues. The follow-up routes add /follow, and the
		// private-setting routes add /set.
		return Constant.SERVER_PATH + "/web/customer/clues/details";
	}
	
	/**
	 * 更新线索
	 */
	public static String cluesUpdate() {
		return Constant.SERVER_PATH + "/web/customer/clues/update";
	}
	
	/**
	 * 线索跟进
	 */
	public static String cluesFollowList() {
		return Constant.SERVER_PATH + "/web/customer/clues/follow/followTable";
	}
	
	/**
	 * 跟进线索提交
	 */
	public static String clueAddFollow() {
		return Constant.SERVER_PATH + "/web/customer/clues/follow/add";
	}
	
	/**
	 * 获取线索私有化
	 */
	public static String clueGetPrivate() {
		return Constant.SERVER_PATH + "/web/customer/clues/set/info";
	}
	
	/**
	 * 设置线索私有化
	 */
	public static String clueSetPrivate() {
		return Constant.SERVER_PATH + "/web/customer/clues/set/save";
	}
	
	/**
	 * 工程图片删除
	 */
	public static String pictureDelete() {
		return Constant.SERVER_PATH + "/web/renovation/pictureDelete";
	}
	
	/**
	 * 线索表
	 */
	public static String cluesTable() {
		return Constant.SERVER_PATH + "/web/customer/clues/cluesTable";
	}
	
	/**
	 * 添加线索
	 */
	public static String addClues() {
		return Constant.SERVER_PATH + "/web/customer/clues/add";
	}
	
	/**
	 * 添加组织架构前获取的联系人
	 */
	public static String addBeforeClues() {
		return Constant.SERVER_PATH + "/web/customer/clues/addbefore";
	}
	
	/**
	 * 获取组织架构线索表信息
	 */
	public static String cluesTableBeforeData() {
		return Constant.SERVER_PATH + "/web/customer/clues/beforeData";
	}
	
	/**
	 * 更新房源户型
	 */
	public static String updateCluesRoom() {
		return Constant.SERVER_PATH + "/web/customer/clues/updateHouseType";
	}
	
	/**
	 * 添加欠条
	 */
	public static String addArrears() {
		// addArrears is the only route under /web/arrears, though it sits among the clue methods.
		return Constant.SERVER_PATH + "/web/arrears/addArrears";
	}
	
	/**
	 * 修改线索状态
	 */
	public static String updateSale() {
		// The path segment is batchUpdateSale, while the method is named updateSale.
		return Constant.SERVER_PATH + "/web/customer/clues/batchUpdateSale";
	}
	
	/**
	 * 删除线索
	 */
	public static String deleteClues() {
		return Constant.SERVER_PATH + "/web/customer/clues/delete";
	}
	
	/**
	 * 添加房间备注
	 */
	public static String addRemark() {
		// addRemark, updateRemark, getRemark and deleteRemark share /web/mediator/room/remark.
		return Constant.SERVER_PATH + "/web/mediator/room/remark/add";
	}
	
	/**
	 * 更新房间备注
	 */
	public static String updateRemark() {
		return Constant.SERVER_PATH + "/web/mediator/room/remark/update";
	}

	/**
	 * 获取种房间下所有备注
	 */
	public static String getRemark() {
		return Constant.SERVER_PATH + "/web/mediator/room/remark/getRemark";
	}
	
	/**
	 * 删除房间备注
	 */
	public static String deleteRemark() {
		return Constant.SERVER_PATH + "/web/mediator/room/remark/delete";
	}
	
	/**
	 * 审核和撤回返款申请
	 */
	public static String reviewApply() {
		return Constant.SERVER_PATH + "/web/mediator/apply/review";
	}
	
	/**
	 * 添加实勘
	 */
	public static String addActualSurvey() {
		// Actual survey routes share /web/mediator/actual/survey, as does verifyDoneSurvey higher
		// up in the class.
		return Constant.SERVER_PATH + "/web/mediator/actual/survey/add";
	}
	
	/**
	 * 更新实勘
	 */
	public static String updateActualSurvey() {
		return Constant.SERVER_PATH + "/web/mediator/actual/survey/update";
	}
	
	/**
	 * 实勘列表
	 */
	public static String actualSurveyList() {
		return Constant.SERVER_PATH + "/web/mediator/actual/survey/actualSurveyList";
	}
	
	/**
	 * 检查实勘
	 */
	public static String examineSurvey() {
		return Constant.SERVER_PATH + "/web/mediator/actual/survey/examineSurvey";
	}
	
	/**
	 * 实勘详情
	 */
	public static String actualSurveyDetail() {
		return Constant.SERVER_PATH + "/web/mediator/actual/survey/actualSurveyDetail";
	}
	
	/**
	 * 获取审批权利
	 */
	public static String getApproveAuth() {
		// getApproveAuth and getDesensitizationAuth share /web/mediator/power.
		return Constant.SERVER_PATH + "/web/mediator/power/approve";
	}
	
	/**
	 * 获取脱敏权利
	 */
	public static String getDesensitizationAuth() {
		return Constant.SERVER_PATH + "/web/mediator/power/desensitization";
	}
	
	
	/**
	 * 添加增值服务
	 */
	public static String valueServiceAdd() {
		// Added service routes use /web/added/service for add, list and addBefore.
		// valueServiceDetails returns /web/mediator/service/get instead.
		return Constant.SERVER_PATH + "/web/added/service/add";
	}
	
	/**
	 * 增值服务列表
	 */
	public static String valueServiceList() {
		return Constant.SERVER_PATH + "/web/added/service/list";
	}
	
	/**
	 * 提现列表
	 */
	public static String withdrawalList() {
		// withdrawalList is the only route under /web/withdrawal, separate from the
		// /web/mediator/cash routes.
		return Constant.SERVER_PATH + "/web/withdrawal/getList";
	}
	
	/**
	 * 添加增值服务获取
	 */
	public static String valueServiceAddBefore() {
		return Constant.SERVER_PATH + "/web/added/service/addBefore";
	}
	
	/**
	 * 增值服务详情
	 */
	public static String valueServiceDetails() {
		return Constant.SERVER_PATH + "/web/mediator/service/get";
	}
	
	/**
	 * 获取now的列表
	 */
	public static String getSettleCompanyList() {
		// Settlement routes share /web/mediator/settle, and the company-level ones add /company.
		// For a base B this returns B + "/web/mediator/settle/company/getList".
		return Constant.SERVER_PATH + "/web/mediator/settle/company/getList";
	}
	
	/**
	 *  获取now的概览
	 */
	public static String getSettleCompanyOverview() {
		return Constant.SERVER_PATH + "/web/mediator/settle/company/getOverview";
	}
	
	/**
	 * 获取账单详情
	 */
	public static String getSettleBillDetail() {
		return Constant.SERVER_PATH + "/web/mediator/settle/company/getSettleDetail";
	}
	
	/**
	 *  确定账单
	 */
	public static String confirmSettlement() {
		return Constant.SERVER_PATH + "/web/mediator/settle/confirmSettlement";
	}
	
	/**
	 *  提交结算申请
	 */
	public static String submitSettle() {
		return Constant.SERVER_PATH + "/web/mediator/settle/submitSettle";
	}
	
	/**
	 *  获取小账户信息
	 */
	public static String getSettleOperation() {
		return Constant.SERVER_PATH + "/web/mediator/settle/operation";
	}
	
	/**
	 *  获取结算历史
	 */
	public static String getSettleList() {
		return Constant.SERVER_PATH + "/web/mediator/settle/getList";
	}
	
	/**
	 *  获取结算历史详情
	 */
	public static String getSettleDetail() {
		// getSettleDetail and getSettleBillDetail are different routes: getDetail here versus
		// company/getSettleDetail above.
		return Constant.SERVER_PATH + "/web/mediator/settle/getDetail";
	}
	
	/**
	 * 获取业绩列表 now的列表
	 */
	public static String getPerformanceList() {
		// Performance routes use /web/mediator/performance/company for the company, staff and
		// store views. getMyPerformanceList and getMyPerformanceOverview use
		// /web/mediator/performance/my.
		return Constant.SERVER_PATH + "/web/mediator/performance/company/getList";
	}
	
	/**
	 *  获取now的概览
	 */
	public static String getPerformanceOverview() {
		return Constant.SERVER_PATH + "/web/mediator/performance/company/getOverview";
	}
	
	/**
	 *  获取员工业绩列表
	 */
	public static String getStaffPerformanceList() {
		return Constant.SERVER_PATH + "/web/mediator/performance/company/getStaffPerformanceList";
	}
	
	/**
	 *  获取员工业绩详情
	 */
	public static String getStaffPerformanceDetail() {
		return Constant.SERVER_PATH + "/web/mediator/performance/company/getStaffPerformanceDetail";
	}
	
	/**
	 *  获取门店业绩概览
	 */
	public static String getStoreOverview() {
		return Constant.SERVER_PATH + "/web/mediator/performance/company/getStoreOverview";
	}
	
	/**
	 *  获取自己业绩列表
	 */
	public static String getMyPerformanceList() {
		return Constant.SERVER_PATH + "/web/mediator/performance/my/getList";
	}
	
	/**
	 *  获取自己业绩概览
	 */
	public static String getMyPerformanceOverview() {
		return Constant.SERVER_PATH + "/web/mediator/performance/my/getOverview";
	}
	
	/**
	 *  删除百货审批后结算详情
	 */
	public static String deleteSettleApprove() {
		// The approve routes share /web/mediator/approve. settlementReview and settlementApprove
		// share Javadoc text but end in review and update respectively.
		return Constant.SERVER_PATH + "/web/mediator/approve/delete";
	}
	
	/**
	 *  获取百货公司审批后提现列表
	 */
	public static String getSettleApproveCashOutList() {
		return Constant.SERVER_PATH + "/web/mediator/approve/getCashOutList";
	}
	
	/**
	 *  获取百货公司审批后结算列表
	 */
	public static String getSettleApproveList() {
		return Constant.SERVER_PATH + "/web/mediator/approve/getSettleList";
	}
	
	/**
	 *  百货公司审批后结算审核
	 */
	public static String settlementReview() {
		return Constant.SERVER_PATH + "/web/mediator/approve/review";
	}
	
	/**
	 *  百货公司审批后结算审核
	 */
	public static String settlementApprove() {
		return Constant.SERVER_PATH + "/web/mediator/approve/update";
	}
	
	/**
	 *  百货公司获取所有房源的房间
	 */
	public static String getAgentMapAllRoom() {
		// This returns a route under /web/mediator/room, alongside the other mediator room queries
		// such as getRoomTableList and getRoomDetails.
		return Constant.SERVER_PATH + "/web/mediator/room/getMapAllRoom";
	}
}
