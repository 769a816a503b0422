/*
 * Builds the full request address for each server operation the app calls, by joining the shared
 * base in Constant.SERVER_PATH with a fixed path literal. Every method here is static, takes no
 * arguments and holds no state, so the only shared input is that base, which is read again on each
 * call. Nothing here adds query strings, path parameters or encoding, so any identifiers or form
 * data for a request must be sent separately. Paths are grouped by their leading segments, such as
 * /web/intermediation, /web/tenants/intermediation, /web/approval and /web/agent, and similar
 * method names often point into different groups.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 网络請求接口地址
 */
public class HttpUrlInter {

    /**
     * addFollow
     */
    public static String followUpAdd() {
        // The join adds no separator, so the result is the base followed directly by the literal,
        // which starts with a slash; a base that ended in a slash would give a doubled slash at
        // this join.
        return Constant.SERVER_PATH + "/web/house/follow/add";
    }

    /**
     * followList
     */
    public static String followUpList() {
        // This and followUpAdd are the only paths under /web/house/follow, while most other
        // housing paths sit under /web/intermediation/housing or /web/agent/housing, so a prefix
        // change there does not reach these two.
        return Constant.SERVER_PATH + "/web/house/follow/list";
    }

    /**
     * 发送房客 或房东合同签署链接
     */
    public static String sendTenantsLandlordContractSignLink() {
        // The segment spells InterMediation with a capital M inside one camel-case word, unlike
        // the separate intermediation segment used by most paths here; the literal is returned
        // unchanged, so altering its case alters the address.
        return Constant.SERVER_PATH + "/web/contract/sendInterMediationContractSignLink";
    }

    /**
     * 获取合同签订界面显示项  押金部分   即 判定是否能直接打开签订 还是 生成押金条后在签订
     */
    public static String getValidDepositAgreement() {
        // Sits under /web/earnest/receipt rather than /web/contract, so edits to the contract-path
        // group do not reach it even though it serves the contract signing screen.
        return Constant.SERVER_PATH + "/web/earnest/receipt/beforeCreatTenantsPaperEarnest";
    }

    /**
     * 跟据编号查询房源返回key值
     */
    public static String editorHousing() {
        // The /web/intermediation/housing prefix is repeated as a literal in each housing method
        // rather than held in one constant, so renaming it means editing every such method.
        return Constant.SERVER_PATH + "/web/intermediation/housing/editorHousing";
    }

    /**
     * 根据房源id 查询房源信息
     */
    public static String getInstall() {
        // Returns only the address; the housing id must travel as request data, since no method in
        // this class takes a parameter.
        return Constant.SERVER_PATH + "/web/intermediation/housing/getInstall";
    }

    /**
     * 判断编号是否存在
     */
    public static String checkHouseCode() {
        // As with getInstall, the code being checked is not part of this address and has to be
        // sent with the request.
        return Constant.SERVER_PATH + "/web/intermediation/housing/checkHouseCode";
    }

    /**
     * 获取房源统计
     */
    public static String getTotalHousing() {
        // Housing statistics use getTotal under the housing prefix, while room statistics use
        // getAppTotal under the room prefix; they are separate endpoints.
        return Constant.SERVER_PATH + "/web/intermediation/housing/getTotal";
    }

    /**
     * 获取房源列表
     */
    public static String getAgentHousingList() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/getIntermediationHousingList";
    }

    /**
     * 房客从房源直接选
     */
    public static String addBefore() {
        // This tenant prefix is /web/intermediation/tenants, while the renewal and late-bill
        // tenant methods below use /web/tenants/intermediation; the segment order differs and the
        // two groups are not interchangeable.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/addbefore";
    }

    /**
     * 房客从房源直接选  计算信息
     */
    public static String computeMoney() {
        // Shares the tenant prefix and the direct-selection flow with addBefore, but is a distinct
        // endpoint with its own path.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/computeMoney";
    }

    /**
     * 修改房客前获取数据
     */
    public static String updatebefore() {
        // The segment is lowercase updatebefore, whereas incomeUpdateBefore uses updateBefore
        // under /web/agent; each literal keeps its own case, and the case is part of the address.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/updatebefore";
    }

    /**
     * 修改房客
     */
    public static String update() {
        // Despite the generic name, this targets the tenant resource; updateFd ends in the same
        // word but under the housing prefix.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/update";
    }

    /**
     * 完善房客
     */
    public static String perfect() {
        // Tenant counterpart of perfectFd, which ends in the same word under the housing prefix.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/perfect";
    }

    /**
     * 新增房客
     */
    public static String add() {
        // Generic name, tenant path; the housing add is addFy, which also ends in add.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/add";
    }

    /**
     * 检查房客
     */
    public static String checkTenants() {
        // Checks against the tenant prefix, kept apart from checkHouseCode, which checks against
        // the housing prefix.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/checkTenants";
    }

    /**
     * 获取房东二维码
     */
    public static String getThirdLandlordQR() {
        // Built from the fixed segments get/third/landlord/QR under /web/contract, with QR in
        // capitals as written.
        return Constant.SERVER_PATH + "/web/contract/get/third/landlord/QR";
    }

    /**
     * 新增房源
     */
    public static String addFy() {
        // Housing counterpart of add(); both end in /add and differ only in the resource segment.
        return Constant.SERVER_PATH + "/web/intermediation/housing/add";
    }

    /**
     * 修改房东
     */
    public static String updateFd() {
        // Targets housing/update, not the room update (updateRoomFd) or the tenant update
        // (update).
        return Constant.SERVER_PATH + "/web/intermediation/housing/update";
    }

    /**
     * 完善房东信息
     */
    public static String perfectFd() {
        // Housing counterpart of perfect().
        return Constant.SERVER_PATH + "/web/intermediation/housing/perfect";
    }

    /**
     * 电子合同列表
     */
    public static String getEleList() {
        // The shortest contract path; it and the other /web/contract methods share no helper, so
        // each repeats the prefix.
        return Constant.SERVER_PATH + "/web/contract/list";
    }

    /**
     * 房间列表
     */
    public static String getRoomTableList() {
        // Room listing; getRoomTableListFromHousing below is a separate endpoint under the same
        // prefix, not a variant chosen by a flag.
        return Constant.SERVER_PATH + "/web/intermediation/room/getRoomTableList";
    }

    /**
     * 从房源获取房间列表
     */
    public static String getRoomTableListFromHousing() {
        return Constant.SERVER_PATH + "/web/intermediation/room/getRoomTableListFromHousing";
    }

    /**
     * 获取房间统计
     */
    public static String getAppTotal() {
        return Constant.SERVER_PATH + "/web/intermediation/room/getAppTotal";
    }

    /**
     * 查询房间信息
     */
    public static String getRoomDetails() {
        return Constant.SERVER_PATH + "/web/intermediation/room/getRoomDetails";
    }

    /**
     * 中介端-房客-续约—添加选择合同页面
     */
    public static String addBeforeRenewal() {
        // Opens the tenant renewal group under /web/tenants/intermediation/renewal; the landlord
        // renewal methods use /web/intermediation/renewal or /web/agent/renewal instead.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/addbefore";
    }

    /**
     * 中介端-房客-新增续约
     */
    public static String addRenewal() {
        // Compare addLandlordRenewal, whose path also ends in add but under
        // /web/intermediation/renewal; the method chosen decides which renewal side is reached.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/add";
    }

    /**
     * 中介端-房客-续约一恢复草稿
     */
    public static String restoreRenewal() {
        // Tenant draft restore; the landlord draft restore is restoreLandlordRenewal under
        // /web/agent/renewal.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/restore";
    }

    /**
     * 中介端-房客-续约一查看续约信息
     */
    public static String getRenewalDetails() {
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/details";
    }

    /**
     * 中介端-房客-续约一删除续约草稿
     */
    public static String deleteRenewal() {
        // Tenant draft delete; the landlord draft delete is deleteLandlordRenewal under
        // /web/agent/renewal.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/delete";
    }

    /**
     * 中介端-房客-续约一列表
     */
    public static String getRenewalTable() {
        // Tenant renewal table; getRenewalList is the separate list under
        // /web/intermediation/renewal.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/renewal/getRenewalTable";
    }

    /**
     * 中介端-房客-补录迟到账单—添加选择合同页面
     */
    public static String addBeforeDelay() {
        // The tenant late-bill group mirrors the renewal group above, with delay in place of
        // renewal in the same prefix shape.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/delay/addbefore";
    }

    /**
     * 中介端-房客-补录迟到账单-新增账单
     */
    public static String addDelay() {
        // Three methods add late bills: this one under /web/tenants/intermediation/delay, delayAdd
        // under /web/intermediation/delay and breaklateIncome under the income prefix; each names
        // a different endpoint.
        return Constant.SERVER_PATH + "/web/tenants/intermediation/delay/add";
    }

    /**
     * 查询房东信息
     */
    public static String getLandlordDetail() {
        // Landlord details are fetched from the housing prefix, ending in get, not from a landlord
        // segment.
        return Constant.SERVER_PATH + "/web/intermediation/housing/get";
    }

    /**
     * 新增收款单
     */
    public static String addIncome() {
        // Income slips of the intermediation side live under /web/intermediation/income; the split
        // and edit operations below drop the intermediation segment.
        return Constant.SERVER_PATH + "/web/intermediation/income/add";
    }

    /**
     * 补录迟到账单
     */
    public static String breaklateIncome() {
        return Constant.SERVER_PATH + "/web/intermediation/income/breaklate";
    }

    /**
     * 删除收款单
     */
    public static String deleteIncome() {
        // The segment is deleteincome, one lowercase word, inside the income prefix.
        return Constant.SERVER_PATH + "/web/intermediation/income/deleteincome";
    }

    /**
     * 收款单详情
     */
    public static String incomeInfo() {
        return Constant.SERVER_PATH + "/web/intermediation/income/info";
    }

    /**
     * 收款单列表
     */
    public static String incomeList() {
        return Constant.SERVER_PATH + "/web/intermediation/income/list";
    }

    /**
     * 合并收款单
     */
    public static String mergeIncome() {
        return Constant.SERVER_PATH + "/web/intermediation/income/merge";
    }

    /**
     * apk - 新建拆分收款单
     */
    public static String saveSplit() {
        // Uses /web/income without the intermediation segment, as do splitIncome and updateIncome.
        return Constant.SERVER_PATH + "/web/income/savesplit";
    }

    /**
     * 添加拆分账单信息
     */
    public static String splitIncome() {
        return Constant.SERVER_PATH + "/web/income/split";
    }

    /**
     * 编辑收款单之前的数据
     */
    public static String incomeUpdateBefore() {
        // The data fetched before an edit comes from /web/agent/income, while the edit itself goes
        // to updateIncome under /web/income, so the two steps use different prefixes.
        return Constant.SERVER_PATH + "/web/agent/income/updateBefore";
    }

    /**
     * apk - 编辑收款单
     */
    public static String updateIncome() {
        return Constant.SERVER_PATH + "/web/income/updateincome";
    }

    /**
     * apk - 查看其他收款单
     */
    public static String incomeOtherInfo() {
        // Reads and saves of other income share /web/agent/incomeOther.
        return Constant.SERVER_PATH + "/web/agent/incomeOther/info";
    }

    /**
     * apk - 新建其他收款单
     */
    public static String incomeOtherSave() {
        return Constant.SERVER_PATH + "/web/agent/incomeOther/saveOther";
    }

    /**
     * 选择房源
     */
    public static String delayGetHousing() {
        // Has the same housing-choice purpose as getRenewalHousing but differs in the delay versus
        // renewal segment.
        return Constant.SERVER_PATH + "/web/intermediation/delay/getHousing";
    }

    /**
     * 新建补录账单
     */
    public static String delayAdd() {
        return Constant.SERVER_PATH + "/web/intermediation/delay/add";
    }

    /**
     * 选择房源
     */
    public static String getRenewalHousing() {
        return Constant.SERVER_PATH + "/web/intermediation/renewal/getHousing";
    }

    /**
     * 新建续约
     */
    public static String addLandlordRenewal() {
        // Landlord renewal creation under /web/intermediation/renewal; compare addRenewal on the
        // tenant side.
        return Constant.SERVER_PATH + "/web/intermediation/renewal/add";
    }

    /**
     * 查询续约
     */
    public static String getRenewal() {
        return Constant.SERVER_PATH + "/web/intermediation/renewal/get";
    }

    /**
     * 新增房间
     */
    public static String addRoomFd() {
        // Room edits use addRoom, updateRoom, deleteRoom and editorRoom under
        // /web/intermediation/room, each as its own literal.
        return Constant.SERVER_PATH + "/web/intermediation/room/addRoom";
    }

    /**
     * 更新房间
     */
    public static String updateRoomFd() {
        return Constant.SERVER_PATH + "/web/intermediation/room/updateRoom";
    }

    /**
     * 删除房间
     */
    public static String deleteRoom() {
        return Constant.SERVER_PATH + "/web/intermediation/room/deleteRoom";
    }

    /**
     * 编辑房间
     */
    public static String getEditorRoom() {
        // Despite the get prefix in the method name, the path ends in editorRoom.
        return Constant.SERVER_PATH + "/web/intermediation/room/editorRoom";
    }

    /**
     * 新首页-租客
     */
    public static String getTenantsTotal() {
        // Home-page statistics share /web/intermediation/statistics with getMissing.
        return Constant.SERVER_PATH + "/web/intermediation/statistics/getTenantsTotal";
    }

    /**
     * 新首页-未填
     */
    public static String getMissing() {
        return Constant.SERVER_PATH + "/web/intermediation/statistics/getMissing";
    }

    /**
     * 查询房源图集
     */
    public static String selectList() {
        // Housing pictures use /web/intermediation/housing/pic, shared with delPicFd, picPath and
        // picSort.
        return Constant.SERVER_PATH + "/web/intermediation/housing/pic/selectList";
    }

    /**
     * 查询我变更的房源
     */
    public static String getChangeHouse() {
        // The only path under /web/check/change.
        return Constant.SERVER_PATH + "/web/check/change/getChangeHouseByAgent";
    }

    /**
     * 房客详情
     */
    public static String tenantsDetails() {
        return Constant.SERVER_PATH + "/web/intermediation/tenants/details";
    }

    /**
     * 查询房间图集
     */
    public static String getRoomPic() {
        // Room pictures come from /web/agent/room, not from the housing picture prefix used by
        // selectList.
        return Constant.SERVER_PATH + "/web/agent/room/getRoomPic";
    }

    /**
     * 删除照片
     */
    public static String delPicFd() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/pic/delPic";
    }

    /**
     * 上传图片路径
     */
    public static String picPath() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/pic/picPath";
    }

    /**
     * 图片排序
     */
    public static String picSort() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/pic/picSort";
    }

    /**
     * 检查房源能否修改
     */
    public static String checkCanUpd() {
        // The segment checkCanUpd is abbreviated exactly as written.
        return Constant.SERVER_PATH + "/web/intermediation/housing/checkCanUpd";
    }

    /**
     * 代理审核列表
     */
    public static String getApply() {
        // Agent application review uses /web/intermediation/apply, shared with updateApply,
        // deleteApply and reviewApply.
        return Constant.SERVER_PATH + "/web/intermediation/apply/getApply";
    }

    /**
     * 修改代理审核
     */
    public static String updateApply() {
        // Compare settlementApprove, which ends in update under /web/intermediation/approve; apply
        // and approve are different segments.
        return Constant.SERVER_PATH + "/web/intermediation/apply/update";
    }

    /**
     * 一次性费用收支列表
     */
    public static String getEarnings() {
        // getEarnings, getYear and deleteEarnings share /web/intermediation/earning.
        return Constant.SERVER_PATH + "/web/intermediation/earning/getEarnings";
    }

    /**
     * 可提现记录中是否有提现中的申请
     */
    public static String checkCachApply() {
        // Method names spell Cach and the path below spells ediorApply; renaming a method leaves
        // its address unchanged, while editing a literal changes it.
        return Constant.SERVER_PATH + "/web/intermediation/cash/checkApply";
    }

    /**
     * 修改提现中的申请
     */
    public static String ediorCachApply() {
        return Constant.SERVER_PATH + "/web/intermediation/cash/ediorApply";
    }

    /**
     * 提交提现申请
     */
    public static String addCachApply() {
        return Constant.SERVER_PATH + "/web/intermediation/cash/add";
    }

    /**
     * 中介端可提现记录
     */
    public static String getCachRecord() {
        return Constant.SERVER_PATH + "/web/intermediation/cash/getCachRecord";
    }

    /**
     * 个人资料详情
     */
    public static String getMyRecord() {
        // Personal profile data comes from /web/agent/update.
        return Constant.SERVER_PATH + "/web/agent/update/getRecord";
    }

    /**
     * 修改年份
     */
    public static String editorYear() {
        // Uses /web/agent/mini like editorStatus, updateMiniBefore and updateExpendStatus, while
        // updateMini uses /web/intermediation/mini and getMini uses /web/mini, so the three mini
        // prefixes are distinct.
        return Constant.SERVER_PATH + "/web/agent/mini/editorYear";
    }

    /**
     * 获取房源年份
     */
    public static String getHousingYear() {
        // This and getVacancyList use /web/agent/housing, not the intermediation housing prefix.
        return Constant.SERVER_PATH + "/web/agent/housing/getYear";
    }

    /**
     * 空置列表
     */
    public static String getVacancyList() {
        return Constant.SERVER_PATH + "/web/agent/housing/getVacancyList";
    }

    /**
     * 是否担保
     */
    public static String isEnsure() {
        // The only path under /web/intermediation/ensure.
        return Constant.SERVER_PATH + "/web/intermediation/ensure/isEnsure";
    }

    /**
     * 跟据编号查询合同信息
     */
    public static String housingCheck() {
        // Despite the method name, the path targets the housing prefix with the segment check.
        return Constant.SERVER_PATH + "/web/intermediation/housing/check";
    }

    /**
     * 开始签约前先判断改房间状态
     */
    public static String verifyBeforeContract() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/verifyBeforeContract";
    }

    /**
     * 检查合同信息
     */
    public static String checkContractParam() {
        // The method name speaks of contract parameters, but the path segment is checkAllField
        // under the housing prefix.
        return Constant.SERVER_PATH + "/web/intermediation/housing/checkAllField";
    }

    /**
     * 中介端是否创建调查提单
     */
    public static String verifyDoneSurvey() {
        // Shares /web/intermediation/actual/survey with the survey create, update, list, examine
        // and detail methods further down.
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/verifyDoneSurvey";
    }

    /**
     * 佣金统计
     */
    public static String getYear() {
        // Named getYear but under the earning prefix; getHousingYear is the separate year path
        // under /web/agent/housing.
        return Constant.SERVER_PATH + "/web/intermediation/earning/getYear";
    }

    /**
     * 个人收益佣金比
     */
    public static String getMini() {
        // The only path directly under /web/mini.
        return Constant.SERVER_PATH + "/web/mini/getMini";
    }

    /**
     * 设置个人小程序佣金
     */
    public static String updateMini() {
        return Constant.SERVER_PATH + "/web/intermediation/mini/update";
    }

    /**
     * 删除一次性费用收支
     */
    public static String deleteEarnings() {
        return Constant.SERVER_PATH + "/web/intermediation/earning/delete";
    }

    /**
     * 删除收益费用审核
     */
    public static String deleteApply() {
        // Delete under the apply prefix; deleteSettleApprove is the delete under the approve
        // prefix.
        return Constant.SERVER_PATH + "/web/intermediation/apply/delete";
    }

    /**
     * 中介申请配置
     */
    public static String agentApply() {
        // Agent configuration reads and saves share /web/config/agent.
        return Constant.SERVER_PATH + "/web/config/agent/apply";
    }

    /**
     * 更改小程序是否支持分佣
     */
    public static String saveInstall() {
        return Constant.SERVER_PATH + "/web/config/agent/saveInstall";
    }

    /**
     * 一键通过
     */
    public static String approval() {
        // One-step approval and restore share /web/approval with the agent approval list; the
        // saves below add a further option segment.
        return Constant.SERVER_PATH + "/web/approval/oneApproval";
    }

    /**
     * 一键恢复草稿
     */
    public static String restoreApproval() {
        return Constant.SERVER_PATH + "/web/approval/oneRestore";
    }

    /**
     * 自助侧-审批中心-中介审批单列表
     */
    public static String getAgentApprovalList() {
        return Constant.SERVER_PATH + "/web/approval/getAgentApprovalList";
    }

    /**
     * 撤销审核
     */
    public static String editorStatus() {
        // Sits under /web/agent/mini, the same prefix as the other mini status methods.
        return Constant.SERVER_PATH + "/web/agent/mini/editorStatus";
    }

    /**
     * 更改修改的状态
     */
    public static String updateMiniBefore() {
        return Constant.SERVER_PATH + "/web/agent/mini/updateMiniBefore";
    }

    /**
     * 修改状态
     */
    public static String updateExpendStatus() {
        return Constant.SERVER_PATH + "/web/agent/mini/updateStatus";
    }

    /**
     * 自助侧-审批中心-保存新增房源审批单信息
     */
    public static String saveNewHouseApprovalInfo() {
        // The five saves under /web/approval/option each end in a different resource word:
        // saveHousing, saveTenants, saveHousingRenewal, saveTenantsRenewal and
        // saveTenantsCheckOut.
        return Constant.SERVER_PATH + "/web/approval/option/saveHousing";
    }

    /**
     * 自助侧-审批中心-保存新增迁入
     */
    public static String saveNewOutHouseApprovalInfo() {
        return Constant.SERVER_PATH + "/web/approval/option/saveTenants";
    }

    /**
     * 自助侧-审批中心-保存房东续约审批单
     */
    public static String saveLandlordRenewalApprovalInfo() {
        return Constant.SERVER_PATH + "/web/approval/option/saveHousingRenewal";
    }

    /**
     * 自助侧-审批中心-保存房客续约
     */
    public static String saveTenantRenewalApprovalInfo() {
        return Constant.SERVER_PATH + "/web/approval/option/saveTenantsRenewal";
    }

    /**
     * 中介自助侧-审批中心-保存退租审批单
     */
    public static String saveTenantCheckOutApprovalInfo() {
        return Constant.SERVER_PATH + "/web/approval/option/saveTenantsCheckOut";
    }

    /**
     * 房东 根据手机号查房源
     */
    public static String getHouse() {
        // getHouse, getHouseCommon and getRoomNumber share /web/tenants/common, each ending in a
        // segment that starts with getAgent.
        return Constant.SERVER_PATH + "/web/tenants/common/getAgentHouse";
    }

    /**
     * 中介自助侧-通用选择-获取匹配我代理房源编号
     */
    public static String getHouseCommon() {
        return Constant.SERVER_PATH + "/web/tenants/common/getAgentHouseCommon";
    }

    /**
     * 房客 房客搜索 房源编号 并且 我代理
     */
    public static String getRoomNumber() {
        return Constant.SERVER_PATH + "/web/tenants/common/getAgentRoomNumber";
    }

    /**
     * 中介端-续约-续约列表
     */
    public static String getRenewalList() {
        // The renewal list sits under /web/intermediation/renewal, while its draft delete and
        // restore below use /web/agent/renewal.
        return Constant.SERVER_PATH + "/web/intermediation/renewal/getList";
    }

    /**
     * 中介端-房东续约-删除房东续约草稿
     */
    public static String deleteLandlordRenewal() {
        return Constant.SERVER_PATH + "/web/agent/renewal/delete";
    }

    /**
     * 中介端-房东续约-恢复房东续约草稿
     */
    public static String restoreLandlordRenewal() {
        return Constant.SERVER_PATH + "/web/agent/renewal/restore";
    }

    /**
     * 首页-报修、维修数
     */
    public static String countRenovation() {
        // Repair paths all use /web/renovation directly, without an intermediation segment.
        return Constant.SERVER_PATH + "/web/renovation/countRenovation";
    }

    /**
     * 报修、维修列表
     */
    public static String progressList() {
        return Constant.SERVER_PATH + "/web/renovation/progressList";
    }

    /**
     * 报修、维修详情
     */
    public static String progressDetail() {
        return Constant.SERVER_PATH + "/web/renovation/progressDetail";
    }

    /**
     * 报修、维修删除历史进度
     */
    public static String progressDelete() {
        // The progress steps (add, update, delete, end check, end, complete) are separate
        // endpoints; nothing in this class enforces an order among them.
        return Constant.SERVER_PATH + "/web/renovation/progressDelete";
    }

    /**
     * 报修、维修添加进度
     */
    public static String progressAdd() {
        return Constant.SERVER_PATH + "/web/renovation/progressAdd";
    }

    /**
     * 报修、维修修改进度
     */
    public static String progressUpdate() {
        return Constant.SERVER_PATH + "/web/renovation/progressUpdate";
    }

    /**
     * 结束维修进度前校验
     */
    public static String endProgressValid() {
        return Constant.SERVER_PATH + "/web/renovation/endProgressValid";
    }

    /**
     * 结束维修进度
     */
    public static String endProgress() {
        return Constant.SERVER_PATH + "/web/renovation/endProgress";
    }

    /**
     * 完成报修记录
     */
    public static String completeProgress() {
        return Constant.SERVER_PATH + "/web/renovation/completeProgress";
    }

    /**
     * 维修或报修-财务记录
     */
    public static String historyMoney() {
        return Constant.SERVER_PATH + "/web/renovation/historyMoney";
    }

    /**
     * 维修或报修-查看账单
     */
    public static String historyBath() {
        // The segment is historyBath, exactly as written.
        return Constant.SERVER_PATH + "/web/renovation/historyBath";
    }

    /**
     * 维修或报修-历史记录
     */
    public static String historyRenovation() {
        return Constant.SERVER_PATH + "/web/renovation/historyRenovation";
    }


    /**
     * 报修维修-查看图集
     */
    public static String pictureList() {
        // Repair pictures use /web/renovation with picture-prefixed segments, separate from the
        // housing picture paths.
        return Constant.SERVER_PATH + "/web/renovation/pictureList";
    }

    /**
     * 报修维修-上传图集
     */
    public static String pictureAdd() {
        return Constant.SERVER_PATH + "/web/renovation/pictureAdd";
    }

    /**
     * 报修维修-删除图集
     */
    public static String pictureDelete() {
        return Constant.SERVER_PATH + "/web/renovation/pictureDelete";
    }

    /**
     * 查看线索详情
     */
    public static String cluesDetail() {
        // Clue paths share /web/customer/clues; follow-up paths add a follow segment.
        return Constant.SERVER_PATH + "/web/customer/clues/details";
    }

    /**
     * 新建、更新客户
     */
    public static String cluesUpdate() {
        return Constant.SERVER_PATH + "/web/customer/clues/update";
    }

    /**
     * 获取客户跟进信息
     */
    public static String cluesFollowList() {
        // Uses /web/customer/clues/follow, the same prefix as clueAddFollow, and is unrelated to
        // followUpList under /web/house/follow.
        return Constant.SERVER_PATH + "/web/customer/clues/follow/followTable";
    }

    /*公海板块*/
    /**
     * 设为私海-信息
     */
    public static String clueGetPrivate() {
        // Private-pool info and save share /web/customer/clues/set.
        return Constant.SERVER_PATH + "/web/customer/clues/set/info";
    }

    /**
     * 设为私海-保存
     */
    public static String clueSetPrivate() {
        return Constant.SERVER_PATH + "/web/customer/clues/set/save";
    }

    /**
     * 添加客户 跟进信息
     */
    public static String clueAddFollow() {
        return Constant.SERVER_PATH + "/web/customer/clues/follow/add";
    }

    /**
     * 线索列表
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
     * 添加线索前获取数据
     */
    public static String addBeforeClues() {
        return Constant.SERVER_PATH + "/web/customer/clues/addbefore";
    }

    /**
     * 线索列表携带的信息
     */
    public static String cluesTableBeforeData() {
        return Constant.SERVER_PATH + "/web/customer/clues/beforeData";
    }


    /**
     * 更新线索房型
     */
    public static String updateCluesRoom() {
        // The method speaks of the room, while the path segment is updateHouseType.
        return Constant.SERVER_PATH + "/web/customer/clues/updateHouseType";
    }

    /**
     * 添加未收账单
     */
    public static String addArrears() {
        // Sits among clue methods but uses /web/arrears, unrelated to the clue prefix.
        return Constant.SERVER_PATH + "/web/arrears/addArrears";
    }

    /**
     * 批量更新线索销售
     */
    public static String updateSale() {
        // Batch update goes to its own segment, batchUpdateSale, not to the single clue update
        // path.
        return Constant.SERVER_PATH + "/web/customer/clues/batchUpdateSale";
    }

    /**
     * 删除客户
     */
    public static String deleteClues() {
        return Constant.SERVER_PATH + "/web/customer/clues/delete";
    }

    /**
     * 新建房源备注
     */
    public static String addRemark() {
        // Room remarks share /web/intermediation/room/remark across add, update, getRemark and
        // delete.
        return Constant.SERVER_PATH + "/web/intermediation/room/remark/add";
    }

    /**
     * 修改房源备注
     */
    public static String updateRemark() {
        return Constant.SERVER_PATH + "/web/intermediation/room/remark/update";
    }

    /**
     * 查询房源备注
     */
    public static String getRemark() {
        return Constant.SERVER_PATH + "/web/intermediation/room/remark/getRemark";
    }

    /**
     * 删除房源备注
     */
    public static String deleteRemark() {
        return Constant.SERVER_PATH + "/web/intermediation/room/remark/delete";
    }

    /**
     * 收益费用审核
     */
    public static String reviewApply() {
        return Constant.SERVER_PATH + "/web/intermediation/apply/review";
    }

    /**
     * 创建实勘调查
     */
    public static String addActualSurvey() {
        // Survey creation; the same prefix also serves verifyDoneSurvey above.
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/add";
    }

    /**
     * 修改实勘调查
     */
    public static String updateActualSurvey() {
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/update";
    }

    /**
     * 实勘调查列表
     */
    public static String actualSurveyList() {
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/actualSurveyList";
    }

    /**
     * 审核实勘调查
     */
    public static String examineSurvey() {
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/examineSurvey";
    }

    /**
     * 查询实勘调查详情
     */
    public static String actualSurveyDetail() {
        return Constant.SERVER_PATH + "/web/intermediation/actual/survey/actualSurveyDetail";
    }

    /**
     * 获取审核权限
     */
    public static String getApproveAuth() {
        // Permission lookups share /web/intermediation/power.
        return Constant.SERVER_PATH + "/web/intermediation/power/approve";
    }

    /**
     * 获取脱敏权限
     */
    public static String getDesensitizationAuth() {
        return Constant.SERVER_PATH + "/web/intermediation/power/desensitization";
    }

    /**
     * 自助侧-增值服务-添加增值服务
     */
    public static String valueServiceAdd() {
        // Value-added service methods share /web/intermediation/service; valueServiceDetails ends
        // in get.
        return Constant.SERVER_PATH + "/web/intermediation/service/add";
    }

    /**
     * 自助侧-增值服务-增值服务列表
     */
    public static String valueServiceList() {
        return Constant.SERVER_PATH + "/web/intermediation/service/list";
    }

    /**
     * 中介自助侧-佣金提现-提现申请列表
     */
    public static String withdrawalList() {
        // The only path under /web/withdrawal.
        return Constant.SERVER_PATH + "/web/withdrawal/getList";
    }

    /**
     * 自助侧-增值服务-添加增值服务前获取数据
     */
    public static String valueServiceAddBefore() {
        return Constant.SERVER_PATH + "/web/intermediation/service/addBefore";
    }

    /**
     * 自助侧-增值服务-增值服务详情
     */
    public static String valueServiceDetails() {
        return Constant.SERVER_PATH + "/web/intermediation/service/get";
    }

    /**
     * 自助侧-佣金结算-结算-账单列表
     */
    public static String getSettleCompanyList() {
        // Settlement bills split into /web/intermediation/settle/company for the company list,
        // overview and detail, and /web/intermediation/settle for confirm, submit, operation, list
        // and detail.
        return Constant.SERVER_PATH + "/web/intermediation/settle/company/getList";
    }

    /**
     * 自助侧-佣金结算-结算-账单列表-账单概览
     */
    public static String getSettleCompanyOverview() {
        return Constant.SERVER_PATH + "/web/intermediation/settle/company/getOverview";
    }

    /**
     * 自助侧-佣金结算-结算-账单列表-详情
     */
    public static String getSettleBillDetail() {
        return Constant.SERVER_PATH + "/web/intermediation/settle/company/getSettleDetail";
    }

    /**
     * 自助侧-佣金结算-市场专员-确认结算-确认
     */
    public static String confirmSettlement() {
        return Constant.SERVER_PATH + "/web/intermediation/settle/confirmSettlement";
    }

    /**
     * 自助侧-佣金结算-市场专员-确认结算-退回
     */
    public static String submitSettle() {
        // The literal, not the name submitSettle, decides which endpoint this return step reaches.
        return Constant.SERVER_PATH + "/web/intermediation/settle/submitSettle";
    }

    /**
     * 自助侧-佣金结算-会计-核算操作
     */
    public static String getSettleOperation() {
        return Constant.SERVER_PATH + "/web/intermediation/settle/operation";
    }

    /**
     * 自助侧-佣金结算-会计-确认核算-账单列表
     */
    public static String getSettleList() {
        return Constant.SERVER_PATH + "/web/intermediation/settle/getList";
    }

    /**
     * 自助侧-佣金结算-会计-确认核算-账单明细
     */
    public static String getSettleDetail() {
        // getSettleDetail and getSettleBillDetail differ by the company segment and by the last
        // word.
        return Constant.SERVER_PATH + "/web/intermediation/settle/getDetail";
    }

    /**
     * 自助侧-业绩-业绩看板-业绩列表
     */
    public static String getPerformanceList() {
        // Company performance lives under /web/intermediation/performance/company and personal
        // performance under /web/intermediation/performance/my.
        return Constant.SERVER_PATH + "/web/intermediation/performance/company/getList";
    }

    /**
     * 自助侧-业绩-公司业绩看板-业绩列表-概览
     */
    public static String getPerformanceOverview() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/company/getOverview";
    }

    /**
     * 自助侧-业绩-公司业绩看板-详情
     */
    public static String getStaffPerformanceDetail() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/company/getStaffPerformanceDetail";
    }

    /**
     * 自助侧-业绩-公司业绩看板-人员业绩看板
     */
    public static String getStaffPerformanceList() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/company/getStaffPerformanceList";
    }

    /**
     * 自助侧-业绩-公司业绩看板-店铺概览
     */
    public static String getStoreOverview() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/company/getStoreOverview";
    }

    /**
     * 自助侧-业绩-我的业绩看板
     */
    public static String getMyPerformanceList() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/my/getList";
    }

    /**
     * 我的业绩看板-概览
     */
    public static String getMyPerformanceOverview() {
        return Constant.SERVER_PATH + "/web/intermediation/performance/my/getOverview";
    }

    /**
     * 自助侧-收益费用审批单-删除收益费用审批单
     */
    public static String deleteSettleApprove() {
        // The approve group under /web/intermediation/approve is distinct from the apply group;
        // settlementReview and reviewApply both end in review but use different prefixes.
        return Constant.SERVER_PATH + "/web/intermediation/approve/delete";
    }

    /**
     * 自助侧-审批中心-获取收益提现审批单列表
     */
    public static String getSettleApproveCashOutList() {
        return Constant.SERVER_PATH + "/web/intermediation/approve/getCashOutList";
    }

    /**
     * 自助侧-审批中心-获取收益费用审批单列表
     */
    public static String getSettleApproveList() {
        return Constant.SERVER_PATH + "/web/intermediation/approve/getSettleList";
    }

    /**
     * 自助侧-审批中心-收益费用审批单初审
     */
    public static String settlementReview() {
        return Constant.SERVER_PATH + "/web/intermediation/approve/review";
    }

    /**
     * 中介自助侧-审批中心-保存收益提现审核
     */
    public static String settlementApprove() {
        return Constant.SERVER_PATH + "/web/intermediation/approve/update";
    }

    /**
     * 获取代理房间地图
     */
    public static String getAgentMapAllRoom() {
        // Map room data comes from the room prefix, not from the housing prefix.
        return Constant.SERVER_PATH + "/web/intermediation/room/getMapAllRoom";
    }

    /**
     * 获取撤租默认信息
     */
    public static String checkOutDefault() {
        // The check-out default and the check-out itself share the tenant prefix; the segment
        // checkout is lowercase.
        return Constant.SERVER_PATH + "/web/intermediation/tenants/getCheckOutDefault";
    }

    /**
     * 撤租
     */
    public static String checkOut() {
        return Constant.SERVER_PATH + "/web/intermediation/tenants/checkout";
    }

    /**
     * 删除房源
     */
    public static String houseDelete() {
        // Housing delete shares the prefix with addFy and updateFd.
        return Constant.SERVER_PATH + "/web/intermediation/housing/delete";
    }

    /**
     * 信息识别
     */
    public static String recognizeReCert() {
        // The only path under /web/common/ocr.
        return Constant.SERVER_PATH + "/web/common/ocr/recognizeReCert";
    }

    /**
     * 中介侧-获取筛选项
     */
    public static String getSearchSift() {
        return Constant.SERVER_PATH + "/web/intermediation/housing/getSearchSift";
    }

    /**
     * 中介侧-房东服务单-同公司服务单列表
     */
    public static String getServiceOrderList() {
        // Landlord service orders use /web/landlord/order, shared by list, detail and deal.
        return Constant.SERVER_PATH + "/web/landlord/order/list";
    }

    /**
     * 中介侧-房东服务单-服务单详情
     */
    public static String getServiceOrderDetails() {
        return Constant.SERVER_PATH + "/web/landlord/order/detail";
    }

    /**
     * 中介侧-房东服务单-接单
     */
    public static String getServiceOrderDeal() {
        // Named with a get prefix, but the path ends in deal.
        return Constant.SERVER_PATH + "/web/landlord/order/deal";
    }

}
