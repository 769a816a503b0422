/*
 * Builds endpoint URLs for the agent-side screens by appending a fixed relative path to
 * Constant.SERVER_PATH. Each method is static, takes no arguments and returns a new String on
 * every call. Nothing here holds state or needs a call order. Every relative path starts with a
 * slash, so a SERVER_PATH ending in "/" would give results containing "//". Paths fall under
 * /web/house, /web/room, /web/smartLock, /web/tenants, /web/income, /web/checkout and a few other
 * prefixes, grouped roughly by screen.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * Declares no fields and no constructor, so Java supplies a public no-argument one; every member
 * is static and there is no instance state.
 */
public class HttpUrlAll {

    /**
     * 经纪人
     */

    //房源产品
    public static String getProducts() {
        // Example: if SERVER_PATH is X, this returns X followed by /web/house/getProducts; the
        // result holds no query string or parameters.
        return Constant.SERVER_PATH + "/web/house/getProducts";
    }

    //房源前置数据
    public static String getInstall() {
        // This path is under /web/house; HttpUrlC.getInstall returns a different endpoint under
        // /web/focus/housing, so the two same-named methods are not interchangeable.
        return Constant.SERVER_PATH + "/web/house/getInstall";
    }

    //房源-->房间
    public static String getRoomTableList() {
        // The room list and room detail routes live under /web/room, while the landlord list and
        // house detail routes below sit under /web/house.
        return Constant.SERVER_PATH + "/web/room/list";
    }

    //房源-->房间-->房间详情
    public static String getRoomDetails() {
        return Constant.SERVER_PATH + "/web/room/detail";
    }

    //房源-->房东
    public static String getLandlordList() {
        return Constant.SERVER_PATH + "/web/house/list";
    }

    //房源-->房东-->房源详情
    public static String getHouseDetails() {
        return Constant.SERVER_PATH + "/web/house/detail";
    }

    //地图上的所有房间
    public static String getAgentMapAllRoom() {
        return Constant.SERVER_PATH + "/web/room/getMapAllRoom";
    }

    //编辑房源-->保存
    public static String addFy() {
        // Saving a new listing uses /web/house/add, while editing pairs editGetData
        // (editorHouseDetail) with updateFy (update); this class enforces no order between them.
        return Constant.SERVER_PATH + "/web/house/add";
    }

    //编辑房源前-->查询房源详情
    public static String editGetData() {
        return Constant.SERVER_PATH + "/web/house/editorHouseDetail";
    }

    //编辑房源-->修改并保存
    public static String updateFy() {
        return Constant.SERVER_PATH + "/web/house/update";
    }

    //房间-->编辑房间-->图片
    public static String getRoomImageAndVideo() {
        // Room and house picture lists differ only in the /web/room versus /web/house prefix, and
        // the same holds for roomSort and houseSort below; adding and deleting images share
        // /web/file/img whatever the owner.
        return Constant.SERVER_PATH + "/web/room/pic/selectList";
    }

    //房源-->编辑房源-->图片
    public static String getHouseImageAndVideo() {
        return Constant.SERVER_PATH + "/web/house/pic/selectList";
    }

    //新增、编辑、房间图片
    public static String addImage() {
        return Constant.SERVER_PATH + "/web/file/img/add";
    }

    //删除图片
    public static String delImage() {
        return Constant.SERVER_PATH + "/web/file/img/delete";
    }

    //房间图片排序
    public static String roomSort() {
        return Constant.SERVER_PATH + "/web/room/pic/picSort";
    }

    //房源图片排序
    public static String houseSort() {
        return Constant.SERVER_PATH + "/web/house/pic/picSort";
    }

    //检测锁类型
    public static String checkLockType() {
        // Every smart-lock endpoint from here through delPwd uses the /web/smartLock prefix; the
        // prefix is repeated in each string, so changing it means editing each method.
        return Constant.SERVER_PATH + "/web/smartLock/checkLockType";
    }

    //品牌列表
    public static String brandList() {
        return Constant.SERVER_PATH + "/web/smartLock/brandList";
    }

    //查询账号
    public static String selAccount() {
        return Constant.SERVER_PATH + "/web/smartLock/selAccount";
    }

    //新增账号
    public static String addAccount() {
        return Constant.SERVER_PATH + "/web/smartLock/addAccount";
    }

    //查询锁列表
    public static String selLockList() {
        return Constant.SERVER_PATH + "/web/smartLock/selLockList";
    }

    //绑定锁
    public static String bindLock() {
        return Constant.SERVER_PATH + "/web/smartLock/bindLock";
    }

    //检查房间是否绑定过智能锁
    public static String checkBindLock() {
        return Constant.SERVER_PATH + "/web/smartLock/checkBindLock";
    }

    //查询开锁记录
    public static String pwdLogList() {
        return Constant.SERVER_PATH + "/web/smartLock/pwdLogList";
    }

    //查询操作记录
    public static String opLog() {
        return Constant.SERVER_PATH + "/web/smartLock/opLog";
    }

    //查询房源下的租客
    public static String housingTenantsList() {
        return Constant.SERVER_PATH + "/web/smartLock/housingTenantsList";
    }

    //查询租客详情
    public static String tenantsInfo() {
        return Constant.SERVER_PATH + "/web/smartLock/tenantsInfo";
    }

    //分享密码
    public static String sendPwd() {
        return Constant.SERVER_PATH + "/web/smartLock/sendPwd";
    }

    //生成临时密码
    public static String randomPwd() {
        return Constant.SERVER_PATH + "/web/smartLock/randomPwd";
    }

    //解绑智能锁
    public static String unbindLock() {
        return Constant.SERVER_PATH + "/web/smartLock/unbindLock";
    }

    //删除临时密码
    public static String delPwd() {
        return Constant.SERVER_PATH + "/web/smartLock/delPwd";
    }

    //编辑房间
    public static String getEditorRoom() {
        return Constant.SERVER_PATH + "/web/room/editorRoom";
    }

    //补充房源、编辑房源-->保存
    public static String addAndUpdateRoomFd() {
        // Returns /web/room/updateRoom for both the add and the update flow; this class has no
        // separate add path for rooms.
        return Constant.SERVER_PATH + "/web/room/updateRoom";
    }

    //批量删除房间
    public static String deleteRoom() {
        return Constant.SERVER_PATH + "/web/room/deleteRoom";
    }

    //租客新增前置数据
    public static String addBefore() {
        // Despite the method name, this returns /web/tenants/getInstall, the tenant-side
        // counterpart of getInstall's /web/house/getInstall.
        return Constant.SERVER_PATH + "/web/tenants/getInstall";
    }

    //租客新增前置数据获取租客信息
    public static String getTenantsDetail() {
        return Constant.SERVER_PATH + "/web/tenants/detail";
    }

    //新增租客
    public static String addTenants() {
        return Constant.SERVER_PATH + "/web/tenants/add";
    }

    //编辑租客
    public static String updateTenants() {
        return Constant.SERVER_PATH + "/web/tenants/update";
    }

    //收益账单
    public static String incomeList() {
        return Constant.SERVER_PATH + "/web/income/list";
    }

    //编辑账单前置数据
    public static String updateIncomeBefore() {
        // Lives under /web/income/common rather than /web/income, like updateIncomePayBefore and
        // updateIncomePay further down.
        return Constant.SERVER_PATH + "/web/income/common/updateIncomeBefore";
    }

    //编辑信息
    public static String incomeInfo() {
        return Constant.SERVER_PATH + "/web/income/info";
    }

    //删除账单
    public static String deleteIncome() {
        return Constant.SERVER_PATH + "/web/income/deleteIncome";
    }

    //合并账单
    public static String mergeIncome() {
        return Constant.SERVER_PATH + "/web/income/merge";
    }

    //拆分账单
    public static String splitIncome() {
        return Constant.SERVER_PATH + "/web/income/split";
    }

    //保存拆分账单
    public static String saveSplit() {
        return Constant.SERVER_PATH + "/web/income/saveSplit";
    }

    //编辑账单
    public static String updateIncome() {
        return Constant.SERVER_PATH + "/web/income/updateIncome";
    }

    //收其它账单详情
    public static String incomeOtherInfo() {
        // The other-bill endpoints use the separate /web/incomeOther prefix, not /web/income.
        return Constant.SERVER_PATH + "/web/incomeOther/info";
    }

    //其他账单编辑添加
    public static String incomeOtherSave() {
        return Constant.SERVER_PATH + "/web/incomeOther/saveOther";
    }

    //租客续约前置数据
    public static String getTenantsRenewalDetail() {
        // Renewal routes use two prefixes: tenant renewals are under /web/tenants/renewal, while
        // getRenewalHousing, addRenewal and getRenewal are under /web/housing/renewal.
        return Constant.SERVER_PATH + "/web/tenants/renewal/addbefore";
    }

    //租客续约
    public static String renewalTenants() {
        return Constant.SERVER_PATH + "/web/tenants/renewal/add";
    }

    //查询续约列表
    public static String getRenewalTable() {
        return Constant.SERVER_PATH + "/web/tenants/renewal/getRenewalTable";
    }

    //退房列表
    public static String getCheckOutList() {
        // Other /web/checkout routes appear further down in getFailReason, getAgainFree and
        // checkCheckOut.
        return Constant.SERVER_PATH + "/web/checkout/getCheckOutList";
    }

    //获取续约详情
    public static String getRenewalDetails() {
        return Constant.SERVER_PATH + "/web/tenants/renewal/details";
    }

    //删除续约
    public static String deleteRenewal() {
        return Constant.SERVER_PATH + "/web/tenants/renewal/delete";
    }

    //审批列表
    public static String getAgentApprovalList() {
        // HttpUrlC.getApprovalTotal shares this /web/approval prefix.
        return Constant.SERVER_PATH + "/web/approval/getApprovalList";
    }

    //代付、日常支出、维修编辑（打开编辑框后查询详情数据）
    public static String updateIncomePayBefore() {
        return Constant.SERVER_PATH + "/web/income/common/updateIncomePayBefore";
    }

    //代付、日常支出、维修编辑（点击保存后保存编辑字段）
    public static String updateIncomePay() {
        // The path ends in updateIncomePayStatus, not updateIncomePay, so search by the full path
        // string when matching this method to a server route.
        return Constant.SERVER_PATH + "/web/income/common/updateIncomePayStatus";
    }

    //搜索高亮
    public static String searchHighLight() {
        return Constant.SERVER_PATH + "/web/house/search/highlight";
    }

    //查询续租房源
    public static String getRenewalHousing() {
        return Constant.SERVER_PATH + "/web/housing/renewal/getHousing";
    }
    //快捷续租

    public static String addRenewal() {
        return Constant.SERVER_PATH + "/web/housing/renewal/add";
    }

    //房间添加备注
    public static String addRemark() {
        return Constant.SERVER_PATH + "/web/room/remark/add";
    }

    //房间修改备注
    public static String updateRemark() {
        return Constant.SERVER_PATH + "/web/room/remark/update";
    }

    //获取房间备注
    public static String getRemark() {
        return Constant.SERVER_PATH + "/web/room/remark/getRemark";
    }

    //删除房间备注
    public static String deleteRemark() {
        return Constant.SERVER_PATH + "/web/room/remark/delete";
    }

    //房源新增跟进
    public static String followUpAdd() {
        return Constant.SERVER_PATH + "/web/house/follow/add";
    }

    //房源跟进列表
    public static String followUpList() {
        return Constant.SERVER_PATH + "/web/house/follow/list";
    }

    //快捷续租详情
    public static String getRenewal() {
        // Returns the same string as HttpUrlC.getRenewal; changing one does not change the other.
        return Constant.SERVER_PATH + "/web/housing/renewal/get";
    }

    //收益账单退租违约金
    public static String breaklateIncome() {
        return Constant.SERVER_PATH + "/web/income/breaklate";
    }


    /**
     * Identity-card recognition route under /web/common/ocr; recognizeBankCard below shares the
     * prefix.
     */
    public static String recognizeIdCard() {
        return Constant.SERVER_PATH + "/web/common/ocr/recognizeIdCard";
    }

    public static String recognizeBankCard() {
        return Constant.SERVER_PATH + "/web/common/ocr/recognizeBankCard";
    }

    //查询扣款失败原因
    public static String getFailReason() {
        // The path segment getDecuctFailDetail differs from the method name, as does
        // decuctDepositFree in getAgainFree; keep these strings exactly as written, since they
        // must match the server routes.
        return Constant.SERVER_PATH + "/web/checkout/getDecuctFailDetail";
    }

    //再次免押
    public static String getAgainFree() {
        return Constant.SERVER_PATH + "/web/checkout/decuctDepositFree";
    }

    //续约检查
    public static String checkRenewal() {
        return Constant.SERVER_PATH + "/web/tenants/renewal/check";
    }

    //退房前检查是否有未支付欠款
    public static String checkCheckOut() {
        return Constant.SERVER_PATH + "/web/checkout/checkNotPayArrears";
    }

    //查看门牌号
    public static String lookInfo() {
        // Returns /web/house/viewDoorNum; the method name does not appear in the path.
        return Constant.SERVER_PATH + "/web/house/viewDoorNum";
    }

    //获取房源的服务工单列表
    public static String getServiceOrderList() {
        // Service orders sit under /web/landlord/order; these are the only landlord-prefixed paths
        // in this class.
        return Constant.SERVER_PATH + "/web/landlord/order/listByHouseId";
    }

    //更新服务工单状态
    public static String serviceOrderUpdateStatus() {
        return Constant.SERVER_PATH + "/web/landlord/order/updateStatus";
    }

    //二维码收款
    public static String qrCodePay() {
        // Returns /web/qrlink/receive, the only /web/qrlink path here.
        return Constant.SERVER_PATH + "/web/qrlink/receive";
    }
}
