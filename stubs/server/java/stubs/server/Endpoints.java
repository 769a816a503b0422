// Part of the server stand-in (stubs/server): the endpoint table.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The one table of endpoints: path (as appended to Constant.SERVER_PATH by HttpUrl*) -> handler.
 * {@code open} endpoints need no login; {@code auth} endpoints need the token of a login (header
 * "token"), and answer code "10105" without it, which the app's HttpUtils treats as "logged out".
 * A segment written {name} matches one path segment and lands in the parameters under that name;
 * a last segment {*name} matches the rest of the path. Any HTTP method reaches the handler.
 *
 * To add endpoints for another job: write the handlers in a class of your own (like HomeApi)
 * and add a block of lines below.
 */
public class Endpoints {

    public interface Handler {
        Reply handle(Req r, Store s) throws Exception;
    }

    private static final class Route {
        final String[] segs;
        final boolean login;
        final Handler handler;

        Route(String pattern, boolean login, Handler handler) {
            this.segs = pattern.substring(1).split("/");
            this.login = login;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Endpoints() {
        // ---- jobs 1-6: log in, SMS, passwords, my page (AccessApi) ----
        open("/doLogin", AccessApi::login);                               // HttpUrl.getLogin
        open("/smsLogin", AccessApi::smsLogin);                           // HttpUrl.getSmsLogin
        open("/sms/send/{phone}/{template}", AccessApi::sendSms);         // HttpUrl.sendSms + /phone/QFKJ1000x
        open("/users/back/pwd", AccessApi::findBackPwd);                  // HttpUrl.findBackPwd
        auth("/users/update/pwd", AccessApi::updatePwd);                  // HttpUrl.updatePwd
        open("/logout", AccessApi::logout);                               // HttpUrl.loginOut
        auth("/web/staff/getLoginUser", AccessApi::loginUser);            // HttpUrl.getLoginUser
        auth("/users/getMyCompanyInfo", AccessApi::myCompanyInfo);        // HttpUrlC.getMyCompanyInfo
        auth("/web/base/findAuth", AccessApi::findAuth);                  // HttpUrl.findAuth
        auth("/users/restore", AccessApi::restoreHead);                   // HttpUrlC.restore (default avatar)
        open("/agreement/{page}", AccessApi::agreement);                  // LoginWActivity pages

        // ---- job 8: home page (HomeApi) ----
        auth("/web/base/findMenu", HomeApi::findMenu);                    // HttpUrl.findMenu
        auth("/web/house/search/highlight", HomeApi::searchHighLight);    // HttpUrlAll.searchHighLight
        auth("/web/home/sale/monthRankByRent", HomeApi::rankByRent);      // HttpUrl.getRentRank
        auth("/web/home/sale/monthRankByInto", HomeApi::rankByInto);      // HttpUrl.getIntoRank
        auth("/web/home/getType", HomeApi::achievementType);              // HttpUrlC.getAchievementStatus
        // ---- job 56: my performance (PerformanceApi) ----
        auth("/web/home/getHousingPerformance", PerformanceApi::housings);   // HttpUrlC.getHousingPerformance
        auth("/web/home/getTenantsPerformance", PerformanceApi::tenants);    // HttpUrlC.getTenantsPerformance
        auth("/web/home/getEarnestPerformance", PerformanceApi::earnests);   // HttpUrlC.getEarnestPerformance
        auth("/web/home/getRenewalPerformance", PerformanceApi::renewals);   // HttpUrlC.getRenewalPerformance
        auth("/web/agency/news/getNewsTableList", HomeApi::newsList);     // HttpUrl.getNewsTableList
        open("/static/icon/{name}", HomeApi::icon);                       // menu tile icons

        // ---- job 9: to-do centre (DaibanApi; the list is HomeApi.newsList) ----
        auth("/web/agency/news/getNewsTypeTotal", DaibanApi::typeTotal);  // HttpUrl.getNewsTypeTotal
        auth("/web/agency/news/getNewsSelect", DaibanApi::newsSelect);    // HttpUrl.getNewsSelect
        auth("/web/agency/news/getNews", DaibanApi::detail);              // HttpUrl.getNewsDetail
        auth("/web/agency/news/delete", DaibanApi::delete);               // HttpUrl.deleteAgencyNews

        // ---- jobs 49/50: leads (ClueApi) ----
        auth("/web/clues/addbefore", ClueApi::addBefore);                 // HttpUrl.addCluesTableBefore
        auth("/web/clues/add", ClueApi::add);                             // HttpUrl.addCluesTable
        auth("/web/clues/cluesTable", ClueApi::table);                    // HttpUrl.getCluesTable

        // ---- jobs 45-48: approvals (ApproveApi) ----
        auth("/web/approval/config/getAgentSet", ApproveApi::getAgentSet);         // HttpUrlQtg.getOpenApproveInfo
        auth("/web/approval/config/saveAgentSet", ApproveApi::saveAgentSet);       // HttpUrlQtg.saveOpenApprove
        auth("/web/approval/getCompanyApprovalCount", ApproveApi::companyApprovalCount); // HttpUrl.getCompanyApprovalCount
        auth("/web/approval/getApprovalList", ApproveApi::approvalList);           // HttpUrlAll.getAgentApprovalList
        auth("/web/approval/oneApproval", ApproveApi::decide);                     // HttpUrlW.approval, HttpUrlQtg.approval
        auth("/web/approval/oneScan", ApproveApi::scan);                           // HttpUrlW.scanApproval
        auth("/web/approval/checkApprovals", ApproveApi::checkApprovals);          // HttpUrlW.checkApprovals
        auth("/web/approval/option/getCheckSet", ApproveApi::getCheckSet);         // HttpUrlQtg.getApproveInfo
        auth("/web/approval/option/saveTenants", ApproveApi.saveCheckSet(1));      // HttpUrlQtg.saveNewOutHouseApprovalInfo
        auth("/web/approval/option/saveHousing", ApproveApi.saveCheckSet(2));      // HttpUrlQtg.saveNewHouseApprovalInfo
        auth("/web/approval/option/saveTenantsRenewal", ApproveApi.saveCheckSet(3)); // HttpUrlQtg.saveTenantRenewalApprovalInfo
        auth("/web/approval/option/saveHousingRenewal", ApproveApi.saveCheckSet(4)); // HttpUrlQtg.saveLandlordRenewalApprovalInfo
        auth("/web/approval/option/saveTenantsCheckOut", ApproveApi.saveCheckSet(5)); // HttpUrlQtg.saveTenantCheckOutApprovalInfo
        auth("/web/org/store/findStore", ApproveApi::findStore);                   // HttpUrlW.findStore

        // ---- jobs 30, 32: take a deposit, deposit records (DepositApi) ----
        auth("/web/whole/earnest/addBefore", DepositApi::addBefore);      // HttpUrlW.addBeforeEarnest
        auth("/web/whole/earnest/add", DepositApi::add);                  // HttpUrlW.addEarnest
        auth("/web/whole/earnest/list", DepositApi::list);                // HttpUrlW.getEarnestList
        auth("/web/whole/earnest/details", DepositApi::details);          // HttpUrlW.getEarnestListDetails
        auth("/web/whole/earnest/hand", DepositApi::hand);                // HttpUrlW.handEarnest
        auth("/web/whole/earnest/cancel", DepositApi::cancel);            // HttpUrlW.cancelEarnest
        auth("/web/whole/tenants/getCustomer", DepositApi::getCustomer);  // HttpUrlW.getCustomer
        auth("/web/whole/tenants/checkIdCardInfo", DepositApi::checkIdCardInfo); // HttpUrlW.chenkIdCardInfo
        auth("/web/whole/tenants/option/getOption", DepositApi::getOption);      // HttpUrlW.getChildOptions
        auth("/web/whole/tenants/option/setDefault", DepositApi::setDefault);    // HttpUrlW.setDefauldChildOptions
        auth("/web/basic/getUser", DepositApi::users);                    // HttpUrl.getUsers
        auth("/web/whole/tenants/irregularInfo", DepositApi::irregularInfo);     // HttpUrlW.irregularInfo
        auth("/web/whole/tenants/haveAuth", DepositApi::haveAuth);        // HttpUrlW.haveAuth

        // ---- jobs 10, 11, 15, 22: rooms, landlord houses, room details, remarks (HouseApi) ----
        auth("/web/room/list", HouseApi::roomList);                       // HttpUrlAll.getRoomTableList
        auth("/web/house/list", HouseApi::houseList);                     // HttpUrlAll.getLandlordList
        auth("/web/room/detail", HouseApi::roomDetail);                   // HttpUrlAll.getRoomDetails
        auth("/web/house/viewDoorNum", HouseApi::viewDoorNumber);         // HttpUrlAll.lookInfo
        auth("/web/room/remark/add", HouseApi::addRemark);                // HttpUrlAll.addRemark
        auth("/web/room/remark/update", HouseApi::updateRemark);          // HttpUrlAll.updateRemark
        auth("/web/room/remark/getRemark", HouseApi::remarks);            // HttpUrlAll.getRemark
        auth("/web/room/remark/delete", HouseApi::deleteRemark);          // HttpUrlAll.deleteRemark
        auth("/web/org/store/findStore", HouseApi::findStore);            // HttpUrlW.findStore
        auth("/web/store/getCurrentCityApp", HouseApi::currentCities);    // HttpUrlC.getCurrentCityApp
        auth("/web/area/getArea", HouseApi::areas);                       // HttpUrl.getArea
        auth("/web/area/getTrade", HouseApi::trades);                     // HttpUrl.getTrade

        // ---- job 21: house follow-ups, one-level dictionaries (FollowApi) ----
        auth("/web/house/follow/add", FollowApi::add);                    // HttpUrlAll.followUpAdd
        auth("/web/house/follow/list", FollowApi::list);                  // HttpUrlAll.followUpList
        auth("/web/basic/getOneLeaveDic", FollowApi::oneLevelDictionary); // HttpUrl.getOneLeaveDic

        // ---- job 55: agency service orders (ServiceOrderApi) ----
        auth("/web/landlord/order/list", ServiceOrderApi::list);          // HttpUrlInter.getServiceOrderList
        auth("/web/landlord/order/detail", ServiceOrderApi::detail);      // HttpUrlInter.getServiceOrderDetails
        auth("/web/landlord/order/deal", ServiceOrderApi::deal);          // HttpUrlInter.getServiceOrderDeal

        // ---- job 44: finance flows (FinanceApi) ----
        auth("/web/finance/list", FinanceApi::list);                      // HttpUrlW.getListFinance
        auth("/web/finance/getFinanceMoney", FinanceApi::money);          // HttpUrlW.getFinanceMoney
        auth("/web/finance/getFinance", FinanceApi::get);                 // HttpUrlW.getFinance
        auth("/web/finance/examine", FinanceApi::examine);                // HttpUrlW.financeExamine
        auth("/web/finance/fullRedDel", FinanceApi::deletePreference);    // HttpUrlW.fullRedDel

        // ---- job 53: repair orders, take, progress (RepairApi) ----
        auth("/web/repair/list", RepairApi::list);                        // HttpUrlW.repairList
        auth("/web/repair/updateReceive", RepairApi::receive);            // HttpUrlW.updateReceive
        auth("/web/repair/detail", RepairApi::detail);                    // HttpUrlW.repairDetail
        auth("/web/repair/progress/add", RepairApi::progressAdd);         // HttpUrlW.progressAdd

        // ---- job 7: the company wallet (WalletApi) ----
        auth("/web/wallet/getBalance", WalletApi::getBalance);            // HttpUrlW.getBalance
        auth("/web/wallet/getIncomePayRecord", WalletApi::getIncomePayRecord); // HttpUrlW.getIncomePayRecord
        auth("/web/wallet/getRechargeRecord", WalletApi::getRechargeRecord); // HttpUrlW.getRechargeRecord
        auth("/web/wallet/getWithdrawalRecord", WalletApi::getWithdrawalRecord); // HttpUrlW.getWithdrawalRecord
        auth("/web/wallet/getPayAccount", WalletApi::getPayAccount);      // HttpUrlW.getPayAccount
        auth("/web/wallet/getBankPay", WalletApi::getBankPay);            // HttpUrlW.getBankPay
        auth("/web/wallet/unifiedPayment", WalletApi::unifiedPayment);    // HttpUrlW.unifiedPayment
        auth("/web/wallet/withdrawalToCard", WalletApi::withdrawalToCard); // HttpUrlW.withdrawalToCard
        open("/web/wallet/pay/{id}", WalletApi::pay);                     // the recharge order's codeUrl (pay QR)
        open("/sms/send/{phone}/{companyId}/{template}", AccessApi::sendSms); // WalletMyTxYzDialog.sendSms
        open("/sms/send/check/{phone}/{template}/{code}", WalletApi::checkSms); // WalletMyTxYzDialog.checkSms

        // ---- files: OssUtils uploads, avatar (FileApi) ----
        open("/oss/upload", FileApi::upload);                             // OssUtils.upLoadImage
        open("/oss/file/{*key}", FileApi::download);                      // the URLs upload answers
        auth("/web/aliyun/getToken", FileApi::uploadToken);               // HttpUrlC.getToken
        auth("/web/file/img/callBack", FileApi::imageCallBack);           // HttpUrlC.callBack
        auth(FileApi.COMPANY_USE_PATH, FileApi::companyUse);              // HttpUrlW.getCompanyUse
    }

    public void open(String pattern, Handler h) {
        routes.add(new Route(pattern, false, h));
    }

    public void auth(String pattern, Handler h) {
        routes.add(new Route(pattern, true, h));
    }

    Reply dispatch(Req r, Store s) throws Exception {
        String[] segs = r.path.length() <= 1 ? new String[]{""} : r.path.substring(1).split("/");
        for (Route route : routes) {
            if (!match(route, segs, r)) {
                continue;
            }
            r.account = s.accountByToken(r.token);
            if (route.login && r.account == null) {
                return Reply.fail("10105", "登录已失效，请重新登录");
            }
            return route.handler.handle(r, s);
        }
        StubServer.log("no endpoint for " + r.method + " " + r.path);
        return Reply.fail("404", "服务端没有这个接口: " + r.path);
    }

    private static boolean match(Route route, String[] segs, Req r) {
        String[] p = route.segs;
        boolean rest = p.length > 0 && p[p.length - 1].startsWith("{*");
        if (rest ? segs.length < p.length : segs.length != p.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].startsWith("{") && !p[i].equals(segs[i])) {
                return false;
            }
        }
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{*")) {
                String name = p[i].substring(2, p[i].length() - 1);
                r.params.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(0, String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
            } else if (p[i].startsWith("{")) {
                r.params.computeIfAbsent(p[i].substring(1, p[i].length() - 1), k -> new ArrayList<>()).add(0, segs[i]);
            }
        }
        return true;
    }
}
