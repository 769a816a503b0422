/*
 * Builds endpoint URLs for home-page statistics, joint and focus housing management, notices,
 * finance lookups and staff settings by concatenating Constant.SERVER_PATH with a fixed relative
 * path. Every method is static, takes no arguments, holds no state and returns a new String per
 * call, so no call order matters. Most paths start with /web, but getMyCompanyInfo and restore use
 * /users. Some routes are repeated: getHousing and getLandlordDetail both return
 * /web/joint/housing/get, and getRenewal matches HttpUrlAll.getRenewal. A route change must
 * therefore be applied to each copy.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * Declares no fields; like HttpUrlAll, it relies on the implicit public constructor and exposes
 * only static methods.
 */
public class HttpUrlC {
    /*
     * 获取首页数据
     * */
    public static String getAllHousing() {
        // Example: with SERVER_PATH equal to X, the result is X followed by
        // /web/home/getAllHousing; a SERVER_PATH ending in "/" would produce
        // X//web/home/getAllHousing.
        return Constant.SERVER_PATH + "/web/home/getAllHousing";
    }
    /*
    * 获取打开地图时显示的各类房源数量
    * */
    public static String getAllRoom() {
        return Constant.SERVER_PATH + "/web/home/getAllRoom";
    }

    /*获取业绩类型*/
    public static String getAchievementStatus() {
        // Returns /web/home/getType; the method name does not appear in the path.
        return Constant.SERVER_PATH + "/web/home/getType";
    }

    /*获取业绩*/
    public static String getPerformance() {
        // Returns /web/home/getPerformance, which differs from getPerformances and its
        // /web/home/common/getPerformance; a one-letter difference in the method name selects a
        // different route.
        return Constant.SERVER_PATH + "/web/home/getPerformance";
    }

    /*获取租客业绩*/
    public static String getTenantsPerformance() {
        return Constant.SERVER_PATH + "/web/home/getTenantsPerformance";
    }

    /*获取房源业绩*/
    public static String getHousingPerformance() {
        return Constant.SERVER_PATH + "/web/home/getHousingPerformance";
    }

    /*获取定金业绩*/
    public static String getEarnestPerformance() {
        return Constant.SERVER_PATH + "/web/home/getEarnestPerformance";
    }

    /*获取续约业绩*/
    public static String getRenewalPerformance() {
        return Constant.SERVER_PATH + "/web/home/getRenewalPerformance";
    }


    /*
     获取联合房源
     */
    public static String getHousing() {
        // Returns the same string as getLandlordDetail. Joint housing uses /web/joint and focus
        // housing (getJzHousing) uses /web/focus, and most operations here come in such
        // joint/focus pairs.
        return Constant.SERVER_PATH + "/web/joint/housing/get";
    }

    /*
     获取集中房源
     */
    public static String getJzHousing() {
        return Constant.SERVER_PATH + "/web/focus/housing/get";
    }

    /*
     获取联合房源房东
     */
    public static String getLandlord() {
        return Constant.SERVER_PATH + "/web/joint/housing/getLandLord";
    }

    /*新建联合房源，保存*/
    public static String addLandlord() {
        // The route is /web/joint/housing/add despite the name addLandlord; addJzLandlord is the
        // focus counterpart under /web/focus/housing.
        return Constant.SERVER_PATH + "/web/joint/housing/add";
    }

    /*新建集中房源，保存*/
    public static String addJzLandlord() {
        return Constant.SERVER_PATH + "/web/focus/housing/add";
    }

    /*编辑联合房源，保存*/
    public static String updateLandlord() {
        return Constant.SERVER_PATH + "/web/joint/housing/update";
    }

    /*联合房源支出新增*/
    public static String addLandlordBill() {
        return Constant.SERVER_PATH + "/web/joint/expend/add";
    }

    /*联合添加房间*/
    public static String addRoom() {
        return Constant.SERVER_PATH + "/web/joint/room/addRoom";
    }

    /*获取联合房源列表*/
    public static String getWholeHousingList() {
        return Constant.SERVER_PATH + "/web/joint/housing/getJointHousingList";
    }

    //    待完善房源信息
    public static String perfectLandlord() {
        return Constant.SERVER_PATH + "/web/joint/housing/perfect";
    }

    //    可选服务管家名单
    public static String getHousekeeperList() {
        // This housekeeper list is under /web/whole/housing, while getHousekeeperList2 uses
        // /web/steward; they are separate routes.
        return Constant.SERVER_PATH + "/web/whole/housing/getHousekeeperList";
    }

    //    获取联合编辑房源数据
    public static String getEditorHousing() {
        return Constant.SERVER_PATH + "/web/joint/housing/editorHousing";
    }

    //    查找单间
    public static String getSearchRoom() {
        // Uses the shared /web/housing prefix rather than a joint or focus one.
        return Constant.SERVER_PATH + "/web/housing/search/getRoom";
    }

    //    联合房东房源获取详情
    public static String getLandlordDetail() {
        return Constant.SERVER_PATH + "/web/joint/housing/get";
    }

    //    快捷续租详情
    public static String getRenewal() {
        // Identical to HttpUrlAll.getRenewal.
        return Constant.SERVER_PATH + "/web/housing/renewal/get";
    }

    //    财务审核提交前置查询
    public static String getFinanceBefore() {
        return Constant.SERVER_PATH + "/web/finance/financeBefore";
    }

    //    修改服务管家
    public static String updateHousekeeper() {
        return Constant.SERVER_PATH + "/web/joint/housing/updateHousekeeper";
    }

    //    联合房源编辑查看图片视频
    public static String selectPictureListByTypes() {
        return Constant.SERVER_PATH + "/web/joint/housing/pic/selectPictureListByTypes";
    }

    //    逾期账单查询
    public static String getOverdueBill() {
        return Constant.SERVER_PATH + "/web/home/getOverdueBill";
    }
    //获取账户管理界面URL
    public static String accountSelect() {
        // Account selection is under /web/finance/accounts, while the account detail lookups below
        // use /web/update.
        return Constant.SERVER_PATH + "/web/finance/accounts/accountSelect";
    }
    //物业查询缴费
    public static  String getPropertyMag(){
        // The method name ends in Mag but the path ends in getPropertyMsg; keep the path as
        // written, since it must match the server route.
        return Constant.SERVER_PATH + "/web/property/getPropertyMsg";
    }
    //查询账户详情
    public static  String getFinanceUpdateDetails(){
        return Constant.SERVER_PATH + "/web/update/getFinanceUpdateDetails";
    }
    //查询账户支出详情
    public static  String getExpendDetails(){
        return Constant.SERVER_PATH + "/web/update/getExpendDetails";
    }
    //查询账户收入详情
    public static  String getIncomeDetails(){
        return Constant.SERVER_PATH + "/web/update/getIncomeDetails";
    }
    //全部房间查看照片/视频-查询整租房间的照片列表
    public static  String getRoomPic(){
        // Photo lookups are split by housing type: whole rooms use /web/whole, the HZ variants use
        // /web/joint, and selectList uses the general /web/housing prefix.
        return Constant.SERVER_PATH + "/web/whole/room/getRoomPic";
    }
//全部房间查看照片/视频-查询联合房间的照片列表
    public static  String getRoomPicHZ(){
        return Constant.SERVER_PATH + "/web/joint/room/getRoomPic";
    }
//全部房源查看照片/视频-查询房源的照片列表
    public static  String selectList(){
        return Constant.SERVER_PATH + "/web/housing/pic/selectList";
    }
//全部房源查看照片/视频-查询联合房源的照片列表
    public static  String selectListHZ(){
        return Constant.SERVER_PATH + "/web/joint/housing/pic/selectList";
    }
//查看房间详情
    public static  String getRoomDetail(){
        return Constant.SERVER_PATH + "/web/home/getRoomDetail";
    }
//查询当前城市的APP
    public static  String getCurrentCityApp(){
        return Constant.SERVER_PATH + "/web/store/getCurrentCityApp";
    }
    //查询可查看的城市
    public static  String getViewableCity(){
        return Constant.SERVER_PATH + "/web/store/getViewableCity";
    }
    //APP下载
    public static  String getdownload(){
        return Constant.SERVER_PATH + "/web/app/version/download";
    }
    //核验经纪人信息
    public static  String staffCheck(){
        return Constant.SERVER_PATH + "/web/staff/staffCheck";
    }
    //设置管家信息
    public static  String stewardSet(){
        return Constant.SERVER_PATH + "/web/steward/stewardSet";
    }
//经纪人查询所在公司的一些信息，包括城市
    public static  String getMyCompanyInfo(){
        // One of two routes here outside /web, so a change to the /web prefix does not cover it;
        // restore is the other.
        return Constant.SERVER_PATH + "/users/getMyCompanyInfo";
    }
//综合查询-当前登录人的排名
    public static  String getMyRenk(){
        return Constant.SERVER_PATH + "/web/home/sale/myRenk";
    }
//收益账单金额合计
    public static  String endIncomeTotal(){
        // The /web/home/common report routes come in list and total pairs: endArrears with
        // endArrearsTotal, tenantsEnd with tenantsEndTotal, getExpend with getExpendTotal, and
        // endIncome with this endIncomeTotal.
        return Constant.SERVER_PATH + "/web/home/common/endIncomeTotal";
    }
//获得个性报表字段
    public static  String getColumnReport(){
        return Constant.SERVER_PATH + "/web/report/column/getColumnReport";
    }
//本月欠款查询
    public static  String getEndArrears(){
        return Constant.SERVER_PATH + "/web/home/common/endArrears";
    }
//本月欠款查询-金额合计
    public static  String getEndArrearsTotal(){
        return Constant.SERVER_PATH + "/web/home/common/endArrearsTotal";
    }
//当月应回款查询
    public static  String getEndIncome(){
        return Constant.SERVER_PATH + "/web/home/common/endIncome";
    }
//设置开关-报表-单字段
    public static  String setReportColumn(){
        return Constant.SERVER_PATH + "/web/report/column/setReportColumn";
    }
//当月到期租客-合计
    public static  String getTenantsEndTotal(){
        return Constant.SERVER_PATH + "/web/home/common/tenantsEndTotal";
    }
//当月到期租客数据
    public static  String getTenantsEnd(){
        return Constant.SERVER_PATH + "/web/home/common/tenantsEnd";
    }
//支出查询-合计
    public static  String getExpendTotal(){
        return Constant.SERVER_PATH + "/web/home/common/getExpendTotal";
    }
//支出查询
    public static  String getExpend(){
        return Constant.SERVER_PATH + "/web/home/common/getExpend";
    }
//5日之内的账单
    public static  String getFiveBill(){
        // The five-day reminders use /web/home/finance rather than /web/home/common.
        return Constant.SERVER_PATH + "/web/home/finance/fiveBill";
    }
//5日之内到期的房源
    public static  String getFiveEnd(){
        return Constant.SERVER_PATH + "/web/home/finance/fiveEnd";
    }
//查询空置房间提醒列表
    public static  String getEmptyrmindList(){
        return Constant.SERVER_PATH + "/web/room/common/emptyrmindList";
    }
//获取定金详情
    public static  String getDepositRecordReport(){
        // The path segment reads repoet; keep it exactly, since it must match the server route.
        return Constant.SERVER_PATH + "/web/achievement/repoet/getDepositRecordReport";
    }
//房间空置查询
    public static  String getRoomVacancyTable(){
        return Constant.SERVER_PATH + "/web/home/getRoomVacancyTable";
    }
//集中房源-获取前置数据
    public static  String getInstall(){
        // A different endpoint from HttpUrlAll.getInstall, which uses /web/house; the two classes
        // share only the method name.
        return Constant.SERVER_PATH + "/web/focus/housing/getInstall";
    }
//编辑集中房源
    public static  String getEditorHousingJz(){
        return Constant.SERVER_PATH + "/web/focus/housing/editorHousing";
    }
//集中房源-获取楼层前置数据
    public static  String getFloorInstall(){
        // Every route from here through deleteRoomType shares /web/focus/room/install. deleteRoom
        // here is not HttpUrlAll.deleteRoom, which returns /web/room/deleteRoom.
        return Constant.SERVER_PATH + "/web/focus/room/install/getFloorInstall";
    }
//集中房源-新增楼层
    public static  String getAddFloor(){
        return Constant.SERVER_PATH + "/web/focus/room/install/addFloor";
    }
//集中房源-新增户型
    public static  String getAddRoomType(){
        return Constant.SERVER_PATH + "/web/focus/room/install/addRoomType";
    }
//集中房源-新增房间
    public static  String getAddRoom(){
        return Constant.SERVER_PATH + "/web/focus/room/install/addRoom";
    }
//集中房源-删除临时房间
    public static  String deleteTempRoom(){
        return Constant.SERVER_PATH + "/web/focus/room/install/deleteTempRoom";
    }
//集中房源-删除房间
    public static  String deleteRoom(){
        return Constant.SERVER_PATH + "/web/focus/room/install/deleteRoom";
    }
//集中房源-删除户型
    public static  String deleteRoomType(){
        return Constant.SERVER_PATH + "/web/focus/room/install/deleteRoomType";
    }
//房号查重
    public static  String checkHouseCode(){
        return Constant.SERVER_PATH + "/web/focus/housing/checkHouseCode";
    }
//获取集中房源房东
    public static  String getJZLandlord(){
        return Constant.SERVER_PATH + "/web/focus/housing/getLandLord";
    }
//集中房源支出新增
    public static  String addJZFd(){
        return Constant.SERVER_PATH + "/web/focus/expend/add";
    }
//编辑集中房源_保存并更新
    public static  String xiugaiJzfd(){
        return Constant.SERVER_PATH + "/web/focus/housing/update";
    }
//集中房源-完善资料-保存
    public static  String perfectJzFd(){
        return Constant.SERVER_PATH + "/web/focus/housing/perfect";
    }
//    集中/联合-选择服务管家
    public static  String selectUserByHousingId(){
        // Despite the name, this returns /web/store/getStoreUserList and takes no housing id.
        return Constant.SERVER_PATH + "/web/store/getStoreUserList";
    }
//    获取投诉详情（APP）
                public static  String getAppMsg(){
        // The path has several segments but is still one fixed string with no placeholders to
        // fill.
        return Constant.SERVER_PATH + "/web/online/complain/get/detail/for/app";
    }
//查询业绩
    public static  String getPerformances(){
        return Constant.SERVER_PATH + "/web/home/common/getPerformance";
    }
//判断是否有新公告
    public static  String checkNewNotice(){
        // The notice routes share /web/system/notice; getNNewNotice returns getNewNoticeApp.
        return Constant.SERVER_PATH + "/web/system/notice/checkNewNotice";
    }
    //获取最新公告信息（APP首页调用）
    public static  String getNNewNotice(){
        return Constant.SERVER_PATH + "/web/system/notice/getNewNoticeApp";
    }
    //查询公告列表（查询表格）
    public static  String getNoticeTable(){
        return Constant.SERVER_PATH + "/web/system/notice/getNoticeTable";
    }
    //查询公告列表（查询某条公告详情）
    public static  String getNoticeMsg(){
        return Constant.SERVER_PATH + "/web/system/notice/getNoticeMsg";
    }
    //删除代转账
    public static  String deleteincomeToAgency(){
        // Under /web/income/common, like updateIncomeBefore in HttpUrlAll.
        return Constant.SERVER_PATH + "/web/income/common/deleteincomeToAgency";
    }
//    查询可点选服务管家名单
    public static  String getHousekeeperList2(){
        return Constant.SERVER_PATH + "/web/steward/getHousekeeperList";
    }
//    查询公司销售信息
    public static String getCompanySale(){
        return Constant.SERVER_PATH + "/web/basic/getCompanySale";
    }
//    微信功能
    public static String wechatFun(){
        return Constant.SERVER_PATH + "/web/base/wechatFun";
    }
//    获取集中房源合计
    public static String getTotalHousing(){
        return Constant.SERVER_PATH + "/web/focus/housing/getTotal";
    }
//    获取员工信息
    public static String getUserMsg(){
        return Constant.SERVER_PATH + "/web/staff/getUserMsg";
    }
  //向平台发起代扣请求
    public static String paySmart(){
        // The /web/smart/pay prefix is distinct from the /web/smartLock prefix used in HttpUrlAll.
        return Constant.SERVER_PATH + "/web/smart/pay/paySmart";
    }
    //图片回调
    public static String callBack(){
        // Shares /web/file/img with HttpUrlAll.addImage and delImage.
        return Constant.SERVER_PATH + "/web/file/img/callBack";
    }
    //获取token
    public static String getToken(){
        // Built the same way as every other method here; the returned string holds only the fixed
        // path.
        return Constant.SERVER_PATH + "/web/aliyun/getToken";
    }
    //提交申请超额时的账单表格
    public static String exceedIncomeTable(){
        return Constant.SERVER_PATH + "/web/income/common/exceedIncomeTable";
    }
    //判断是否需要信息提报（微信调用）
    public static String checkStewardDeclarat(){
        // The declaration check and fetch both use /web/steward, as do stewardSet and
        // getHousekeeperList2.
        return Constant.SERVER_PATH + "/web/steward/checkStewardDeclarat";
    }
    //信息提报微信调用
    public static String getStewardDeclarat(){
        return Constant.SERVER_PATH + "/web/steward/getStewardDeclarat";
    }
    //员工恢复
    public static String restore(){
        // The second route under /users instead of /web.
        return Constant.SERVER_PATH + "/users/restore";
    }
    //微信修改账单
    public static String wechatUpdateIncome(){
        return Constant.SERVER_PATH + "/web/income/common/wechatUpdateIncome";
    }
    //审批计数
    public static String getApprovalTotal(){
        // Counterpart under /web/approval of HttpUrlAll.getAgentApprovalList.
        return Constant.SERVER_PATH + "/web/approval/getApprovalTotal";
    }


}
