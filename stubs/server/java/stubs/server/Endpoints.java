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
 * To add endpoints: write the handlers in a class of your own (like HomeApi)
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
        // ---- log in, SMS, passwords, my page (AccessApi) ----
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

        // ---- home page (HomeApi) ----
        auth("/web/base/findMenu", HomeApi::findMenu);                    // HttpUrl.findMenu
        auth("/web/house/search/highlight", HomeApi::searchHighLight);    // HttpUrlAll.searchHighLight
        auth("/web/home/sale/monthRankByRent", HomeApi::rankByRent);      // HttpUrl.getRentRank
        auth("/web/home/sale/monthRankByInto", HomeApi::rankByInto);      // HttpUrl.getIntoRank
        auth("/web/home/getType", HomeApi::achievementType);              // HttpUrlC.getAchievementStatus
        // ---- my performance (PerformanceApi) ----
        auth("/web/home/getHousingPerformance", PerformanceApi::housings);   // HttpUrlC.getHousingPerformance
        auth("/web/home/getTenantsPerformance", PerformanceApi::tenants);    // HttpUrlC.getTenantsPerformance
        auth("/web/home/getEarnestPerformance", PerformanceApi::earnests);   // HttpUrlC.getEarnestPerformance
        auth("/web/home/getRenewalPerformance", PerformanceApi::renewals);   // HttpUrlC.getRenewalPerformance
        auth("/web/agency/news/getNewsTableList", HomeApi::newsList);     // HttpUrl.getNewsTableList
        open("/static/icon/{name}", HomeApi::icon);                       // menu tile icons

        // ---- to-do centre (DaibanApi; the list is HomeApi.newsList) ----
        auth("/web/agency/news/getNewsTypeTotal", DaibanApi::typeTotal);  // HttpUrl.getNewsTypeTotal
        auth("/web/agency/news/getNewsSelect", DaibanApi::newsSelect);    // HttpUrl.getNewsSelect
        auth("/web/agency/news/getNews", DaibanApi::detail);              // HttpUrl.getNewsDetail
        auth("/web/agency/news/delete", DaibanApi::delete);               // HttpUrl.deleteAgencyNews
        auth("/web/update/getFinanceUpdateDetails", DaibanApi::financeUpdateDetails); // HttpUrlC.getFinanceUpdateDetails
        auth("/web/income/common/exceedIncomeTable", DaibanApi::overdueBills); // HttpUrlC.exceedIncomeTable
        auth("/web/room/common/emptyrmindList", DaibanApi::vacantRooms);     // HttpUrlC.getEmptyrmindList
        auth("/web/achievement/repoet/getDepositRecordReport", DaibanApi::deposits); // HttpUrlC.getDepositRecordReport

        // ---- leads (ClueApi) ----
        auth("/web/clues/addbefore", ClueApi::addBefore);                 // HttpUrl.addCluesTableBefore
        auth("/web/clues/add", ClueApi::add);                             // HttpUrl.addCluesTable
        auth("/web/clues/beforeData", ClueApi::addBefore);                // HttpUrl.cluesTableBeforeData (修改房源)
        auth("/web/clues/update", ClueApi::update);                       // HttpUrl.updateCluesTable
        auth("/web/clues/cluesTable", ClueApi::table);                    // HttpUrl.getCluesTable
        // ---- work a lead (ClueApi) ----
        auth("/web/clues/details", ClueApi::details);                     // HttpUrl.cluesDetail
        auth("/web/property/getPropertyMsg", ClueApi::propertyMsg);       // HttpUrlC.getPropertyMag
        auth("/web/clues/follow/add", ClueApi::addFollow);                // HttpUrl.addClueFollow
        auth("/web/clues/follow/followTable", ClueApi::followTable);      // HttpUrl.followTable
        auth("/web/clues/follow/followDetails", ClueApi::followDetails);  // HttpUrl.getClueFollowDetail
        auth("/web/clues/follow/updateRemind", ClueApi::updateRemind);    // HttpUrl.updateClueRemind
        auth("/web/clues/batchUpdateSalesman", ClueApi::changeSalesman);  // HttpUrl.changeClueSale
        auth("/web/clues/updateHouseType", ClueApi::updateHouseType);     // HttpUrl.updateCluesHouseType
        auth("/web/clues/delete", ClueApi::delete);                       // HttpUrl.deleteCluesTable
        auth("/web/clues/dealBefore", ClueApi::dealBefore);               // HttpUrl.getCluesDealBefore (AddHouseActivity, mode 5)
        auth("/web/clues/pic/delPic", ClueApi::deletePicture);            // HttpUrl.delCluePic
        auth("/web/clues/pic/picSort", ClueApi::sortPictures);            // HttpUrl.picClueSort

        // ---- approvals (ApproveApi) ----
        auth("/web/approval/config/getAgentSet", ApproveApi::getAgentSet);         // HttpUrlQtg.getOpenApproveInfo
        auth("/web/approval/config/saveAgentSet", ApproveApi::saveAgentSet);       // HttpUrlQtg.saveOpenApprove
        auth("/web/approval/getCompanyApprovalCount", ApproveApi::companyApprovalCount); // HttpUrl.getCompanyApprovalCount
        auth("/web/approval/getApprovalList", ApproveApi::approvalList);           // HttpUrlAll.getAgentApprovalList
        auth("/web/approval/oneApproval", ApproveApi::decide);                     // HttpUrlW.approval, HttpUrlQtg.approval
        auth("/web/approval/oneDelete", ApproveApi::delete);                       // HttpUrlW.deleteApproval
        auth("/web/approval/oneRestore", ApproveApi::restore);                     // HttpUrlW/HttpUrlQtg.restoreApproval
        auth("/web/approval/oneScan", ApproveApi::scan);                           // HttpUrlW.scanApproval
        auth("/web/approval/checkApprovals", ApproveApi::checkApprovals);          // HttpUrlW.checkApprovals
        auth("/web/approval/vouchersApprovalList", TenantApi::vouchersApprovalList); // HttpUrlW.vouchersApprovalrList (代金券异常扫描)
        auth("/web/approval/option/getCheckSet", ApproveApi::getCheckSet);         // HttpUrlQtg.getApproveInfo
        auth("/web/approval/option/saveTenants", ApproveApi.saveCheckSet(1));      // HttpUrlQtg.saveNewOutHouseApprovalInfo
        auth("/web/approval/option/saveHousing", ApproveApi.saveCheckSet(2));      // HttpUrlQtg.saveNewHouseApprovalInfo
        auth("/web/approval/option/saveTenantsRenewal", ApproveApi.saveCheckSet(3)); // HttpUrlQtg.saveTenantRenewalApprovalInfo
        auth("/web/approval/option/saveHousingRenewal", ApproveApi.saveCheckSet(4)); // HttpUrlQtg.saveLandlordRenewalApprovalInfo
        auth("/web/approval/option/saveTenantsCheckOut", ApproveApi.saveCheckSet(5)); // HttpUrlQtg.saveTenantCheckOutApprovalInfo
        auth("/web/org/store/findStore", ApproveApi::findStore);                   // HttpUrlW.findStore
        auth("/web/housing/checkOut/getCheckOutDetails", ApproveApi::landlordCheckOutDetails); // HttpUrl.getCheckOutDetails
        auth("/web/housing/renewal/get", ApproveApi::landlordRenewal);            // HttpUrlAll.getRenewal (房东续约 approval)
        auth("/web/delivery/getById", PaperApi::deliveryDetail);                  // HttpUrlW.getDeliveryById (交割单 approval)

        // ---- take a deposit, deposit records (DepositApi) ----
        auth("/web/whole/earnest/addBefore", DepositApi::addBefore);      // HttpUrlW.addBeforeEarnest
        auth("/web/whole/earnest/add", DepositApi::add);                  // HttpUrlW.addEarnest
        auth("/web/whole/earnest/list", DepositApi::list);                // HttpUrlW.getEarnestList
        auth("/web/whole/earnest/details", DepositApi::details);          // HttpUrlW.getEarnestListDetails
        auth("/web/whole/earnest/hand", DepositApi::hand);                // HttpUrlW.handEarnest
        auth("/web/whole/earnest/cancel", DepositApi::cancel);            // HttpUrlW.cancelEarnest
        auth("/web/whole/earnest/updateBefore", DepositApi::updateBefore); // HttpUrlW.updateBeforeEarnest
        auth("/web/whole/earnest/update", DepositApi::update);            // HttpUrlW.updateEarnest
        auth("/web/whole/tenants/getCustomer", DepositApi::getCustomer);  // HttpUrlW.getCustomer
        auth("/web/whole/tenants/checkIdCardInfo", DepositApi::checkIdCardInfo); // HttpUrlW.chenkIdCardInfo
        auth("/web/whole/tenants/option/getOption", DepositApi::getOption);      // HttpUrlW.getChildOptions
        auth("/web/whole/tenants/option/setDefault", DepositApi::setDefault);    // HttpUrlW.setDefauldChildOptions
        auth("/web/basic/getUser", DepositApi::users);                    // HttpUrl.getUsers
        auth("/web/whole/tenants/irregularInfo", DepositApi::irregularInfo);     // HttpUrlW.irregularInfo
        auth("/web/whole/tenants/haveAuth", DepositApi::haveAuth);        // HttpUrlW.haveAuth

        // ---- rooms, landlord houses, room details, remarks (HouseApi) ----
        auth("/web/tenants/getInstall", TenantApi::addBefore);            // HttpUrlAll.addBefore
        auth("/web/intermediation/tenants/computeMoney", TenantApi::computeMoney); // HttpUrlInter.computeMoney
        auth("/web/tenants/add", TenantApi::addTenants);                  // HttpUrlAll.addTenants
        auth("/web/whole/income/add", TenantApi::addIncome);              // HttpUrlW.addIncome
        auth("/web/tenants/detail", TenantApi::detail);                   // HttpUrlAll.getTenantsDetail
        auth("/web/tenants/update", TenantApi::update);                   // HttpUrlAll.updateTenants
        auth("/web/tenants/renewal/check", TenantApi::checkRenewal);      // HttpUrlAll.checkRenewal
        auth("/web/tenants/renewal/addbefore", TenantApi::renewalDetail); // HttpUrlAll.getTenantsRenewalDetail
        auth("/web/tenants/renewal/add", TenantApi::renew);               // HttpUrlAll.renewalTenants
        auth("/web/whole/vouchers/addBefore", TenantApi::vouchersAddBefore); // HttpUrlW.vouchersAddBefore
        auth("/web/whole/vouchers/add", TenantApi::vouchersAdd);          // HttpUrlW.vouchersAdd
        auth("/web/whole/vouchers/limit/addBefore", TenantApi::addLimitBefore); // HttpUrlW.addLimitBefore
        auth("/web/whole/vouchers/limit/add", TenantApi::addLimit);       // HttpUrlW.addLimit
        auth("/web/whole/vouchers/list", TenantApi::vouchersList);        // HttpUrlW.vouchersList
        auth("/web/whole/vouchers/details", TenantApi::vouchersDetails);  // HttpUrlW.vouchersDetails
        auth("/web/whole/vouchers/updateBefore", TenantApi::vouchersDetails); // HttpUrlW.updateBeforeVouchers
        auth("/web/whole/vouchers/delete", TenantApi::vouchersDelete);    // HttpUrlW.vouchersDelete
        auth("/web/whole/vouchers/update", TenantApi::updateVouchers);    // HttpUrlW.updateVouchers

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

        // ---- register, edit, renew a landlord house; landlord details; allocate rooms (LandlordApi) ----
        auth("/web/house/getProducts", LandlordApi::products);            // HttpUrlAll.getProducts
        auth("/web/house/getInstall", LandlordApi::install);              // HttpUrlAll.getInstall
        auth("/web/basic/getMaxCode", LandlordApi::maxCode);              // HttpUrl.getMaxCode
        auth("/web/basic/getAllProperty", LandlordApi::allProperties);    // HttpUrl.getAllProperty
        auth("/web/basic/getGroup", LandlordApi::groups);                 // HttpUrl.getGroupListTwo
        auth("/web/whole/housing/getLandLord", LandlordApi::landlords);   // HttpUrl.getLandlord
        auth("/web/landlord/option/getOption", DepositApi::getOption);    // HttpUrl.getChildOptions
        auth("/web/house/add", LandlordApi::add);                         // HttpUrlAll.addFy
        auth("/web/house/detail", LandlordApi::detail);                   // HttpUrlAll.getHouseDetails
        auth("/web/house/editorHouseDetail", LandlordApi::editorDetail);  // HttpUrlAll.editGetData
        auth("/web/house/update", LandlordApi::update);                   // HttpUrlAll.updateFy
        auth("/web/housing/renewal/getHousing", LandlordApi::renewalHousing); // HttpUrlAll.getRenewalHousing
        auth("/web/housing/renewal/add", LandlordApi::addRenewal);        // HttpUrlAll.addRenewal
        auth("/web/room/editorRoom", LandlordApi::editorRooms);           // HttpUrlAll.getEditorRoom
        auth("/web/room/updateRoom", LandlordApi::saveRooms);             // HttpUrlAll.addAndUpdateRoomFd
        auth("/web/share/room/deleteRoom", LandlordApi::deleteRoom);      // HttpUrlHC.deleteRoom

        // ---- house follow-ups, one-level dictionaries (FollowApi) ----
        auth("/web/house/follow/add", FollowApi::add);                    // HttpUrlAll.followUpAdd
        auth("/web/house/follow/list", FollowApi::list);                  // HttpUrlAll.followUpList
        auth("/web/basic/getOneLeaveDic", FollowApi::oneLevelDictionary); // HttpUrl.getOneLeaveDic

        // ---- room prices, freeze/wait flags, steward, photos, map (RoomOpsApi) ----
        auth("/web/whole/pricing/get", RoomOpsApi::getPricing);            // HttpUrlW.getPricing
        auth("/web/whole/pricing/add", RoomOpsApi::addPricing);            // HttpUrlW.addPricing
        auth("/web/whole/pricing/getRoomLow", RoomOpsApi::getRoomLow);     // HttpUrlW.getRoomLow
        auth("/web/whole/pricing/saveLowPrice", RoomOpsApi::saveLowPrice); // HttpUrlW.saveLowPrice
        auth("/web/freeze/getfreeze", RoomOpsApi::getFreeze);              // HttpUrlW/HttpUrl.getfreeze
        auth("/web/freeze/savefreeze", RoomOpsApi::saveFreeze);            // HttpUrlW.savefreeze
        auth("/web/freeze/save", RoomOpsApi::saveFreeze);                  // HttpUrl.freezeSave
        auth("/web/freeze/cancelfreeze", RoomOpsApi::cancelFreeze);        // HttpUrlW.cancelfreeze
        auth("/web/freeze/cancel", RoomOpsApi::cancelFreeze);              // HttpUrl.cancelFreeze
        auth("/web/freeze/check", RoomOpsApi::checkFreeze);                // HttpUrl.checkFreeze
        auth("/web/room/wait/getroomset", RoomOpsApi::getRoomSet);         // HttpUrlW.getroomset
        auth("/web/room/wait/setwaitsub", RoomOpsApi::setWaitSub);         // HttpUrlW.setwaitsub
        auth("/web/room/wait/setwaitout", RoomOpsApi::setWaitOut);         // HttpUrlW.setwaitout
        auth("/web/steward/checkStewardDeclarat", RoomOpsApi::checkStewardDeclaration); // HttpUrlC.checkStewardDeclarat
        auth("/web/steward/getStewardDeclarat", RoomOpsApi::getStewardDeclaration);     // HttpUrlC.getStewardDeclarat
        auth("/web/steward/getStewardSize", RoomOpsApi::stewardSize);      // HttpUrl.getSetwardSize
        auth("/web/steward/stewardSet", RoomOpsApi::stewardSet);           // HttpUrlC.stewardSet
        auth("/web/store/getStoreUserList", RoomOpsApi::storeUsers);       // HttpUrlC.selectUserByHousingId
        auth("/web/room/pic/selectList", RoomOpsApi::pictureList);         // HttpUrlAll.getRoomImageAndVideo
        auth("/web/house/pic/selectList", RoomOpsApi::pictureList);        // HttpUrlAll.getHouseImageAndVideo
        auth("/web/file/img/add", RoomOpsApi::addPictures);                // HttpUrlAll.addImage
        auth("/web/file/img/delete", RoomOpsApi::deletePicture);           // HttpUrlAll.delImage
        auth("/web/room/pic/picSort", RoomOpsApi::sortPictures);           // HttpUrlAll.roomSort
        auth("/web/house/pic/picSort", RoomOpsApi::sortPictures);          // HttpUrlAll.houseSort
        auth("/web/room/getMapAllRoom", RoomOpsApi::mapRooms);             // HttpUrlAll.getAgentMapAllRoom

        // ---- agency service orders (ServiceOrderApi) ----
        auth("/web/landlord/order/list", ServiceOrderApi::list);          // HttpUrlInter.getServiceOrderList
        auth("/web/landlord/order/detail", ServiceOrderApi::detail);      // HttpUrlInter.getServiceOrderDetails
        auth("/web/landlord/order/deal", ServiceOrderApi::deal);          // HttpUrlInter.getServiceOrderDeal

        // ---- landlord check-out, landlord service orders, arrears (LordOpsApi) ----
        auth("/web/housing/checkOut/validate", LordOpsApi::checkOutValidate);     // HttpUrl.validate
        auth("/web/housing/checkOut/getHousing", LordOpsApi::checkOutHousing);    // HttpUrl.getHousing
        auth("/web/housing/checkOut/addCheckOut", LordOpsApi::addCheckOut);       // HttpUrl.addCheckOut
        auth("/web/landlord/order/listByHouseId", LordOpsApi::serviceOrders);     // HttpUrlAll.getServiceOrderList
        auth("/web/landlord/order/updateStatus", LordOpsApi::serviceOrderPaid);   // HttpUrlAll.serviceOrderUpdateStatus
        auth("/web/qrlink/receive", LordOpsApi::qrCodePay);                       // HttpUrlAll.qrCodePay (types 1, 3, 4)
        open("/web/qrlink/pay/{id}", LordOpsApi::payLink);                        // the pay QR code's URL (the payer pays)
        auth("/web/arrears/addArrears", LordOpsApi::addArrears);                 // HttpUrlQtg.addArrears
        auth("/web/arrears/getArrearsList", LordOpsApi::arrearsList);            // HttpUrl.getArrearsList
        auth("/web/whole/arrears/returnBefore", LordOpsApi::arrearsReturnBefore); // HttpUrlW.arrearsReturnBefore
        auth("/web/finance/editorArrears", LordOpsApi::arrearsEditorFinance);     // HttpUrlW.arrearsEditorFinance
        auth("/web/whole/arrears/return", LordOpsApi::returnArrears);            // HttpUrlW.returnArrears
        auth("/web/arrears/getArrearsDetail", LordOpsApi::arrearsDetail);        // HttpUrl.getArrearsDetail
        auth("/web/arrears/updateArrears", LordOpsApi::updateArrears);           // HttpUrl.updateArrears
        auth("/web/arrears/delete", LordOpsApi::deleteArrears);                  // HttpUrl.deleteArrears

        // ---- smart locks (LockApi) ----
        auth("/web/smartLock/brandList", LockApi::brandList);                    // HttpUrlAll.brandList
        auth("/web/smartLock/checkLockType", LockApi::checkLockType);            // HttpUrlAll.checkLockType
        auth("/web/smartLock/selAccount", LockApi::selAccount);                  // HttpUrlAll.selAccount
        auth("/web/smartLock/addAccount", LockApi::addAccount);                  // HttpUrlAll.addAccount
        auth("/web/smartLock/selLockList", LockApi::selLockList);                // HttpUrlAll.selLockList
        auth("/web/smartLock/bindLock", LockApi::bindLock);                      // HttpUrlAll.bindLock
        auth("/web/smartLock/checkBindLock", LockApi::checkBindLock);            // HttpUrlAll.checkBindLock
        auth("/web/smartLock/housingTenantsList", LockApi::housingTenantsList);  // HttpUrlAll.housingTenantsList
        auth("/web/smartLock/tenantsInfo", LockApi::tenantsInfo);                // HttpUrlAll.tenantsInfo
        auth("/web/smartLock/sendPwd", LockApi::sendPwd);                        // HttpUrlAll.sendPwd
        auth("/web/smartLock/randomPwd", LockApi::randomPwd);                    // HttpUrlAll.randomPwd
        auth("/web/smart/lock/clearPwd", LockApi::clearPwd);                     // HttpUrlW.clearPwd
        auth("/web/smartLock/pwdLogList", LockApi::pwdLogList);                  // HttpUrlAll.pwdLogList
        auth("/web/smartLock/opLog", LockApi::opLog);                            // HttpUrlAll.opLog
        auth("/web/smartLock/unbindLock", LockApi::unbindLock);                  // HttpUrlAll.unbindLock
        auth("/web/smartLock/delPwd", LockApi::delPwd);                          // HttpUrlAll.delPwd

        // ---- finance flows (FinanceApi) ----
        auth("/web/finance/list", FinanceApi::list);                      // HttpUrlW.getListFinance
        auth("/web/finance/getFinanceMoney", FinanceApi::money);          // HttpUrlW.getFinanceMoney
        auth("/web/finance/getFinance", FinanceApi::get);                 // HttpUrlW.getFinance
        auth("/web/finance/examine", FinanceApi::examine);                // HttpUrlW.financeExamine
        auth("/web/finance/fullRedDel", FinanceApi::deletePreference);    // HttpUrlW.fullRedDel
        auth("/web/system/safeInfoSet", FinanceApi::safeInfoSet);         // HttpUrlW.systemSafeInfoSet
        auth("/web/finance/delete", FinanceApi::delete);                  // HttpUrlW.financeDelete
        auth("/web/finance/addImage", FinanceApi::addImage);              // HttpUrlW.financeAddImage
        auth("/web/finance/paymentStatus", FinanceApi::paymentStatus);    // HttpUrlW.paymentStatus
        auth("/web/finance/paymentInfo", FinanceApi::paymentInfo);        // HttpUrlW.financePaymentInfo
        auth("/web/finance/payment/getBankRecord", FinanceApi::bankRecord); // HttpUrlW.getBankRecord
        auth("/web/finance/payment/add", FinanceApi::addPayment);         // HttpUrlW.addFinancePayment
        // ---- receivable bills, collecting one (BillApi) ----
        auth("/web/income/list", BillApi::list);                          // HttpUrlAll.incomeList
        auth("/web/income/info", BillApi::info);                          // HttpUrlAll.incomeInfo
        auth("/web/income/deleteIncome", BillApi::delete);                // HttpUrlAll.deleteIncome
        auth("/web/income/merge", BillApi::merge);                        // HttpUrlAll.mergeIncome
        auth("/web/whole/earnest/bill", BillApi::earnestBill);            // HttpUrlW.earnestBill
        auth("/web/income/split", BillApi::split);                        // HttpUrlAll.splitIncome
        auth("/web/income/saveSplit", BillApi::saveSplit);                // HttpUrlAll.saveSplit
        auth("/web/whole/income/getSmsTenants", BillApi::smsTenant);      // HttpUrlW.getSmsTenants
        auth("/web/whole/income/smsContent", BillApi::smsContent);        // HttpUrlW.smsIncomeContent
        auth("/web/whole/income/updateByIncome", BillApi::reminded);      // HttpUrlW.updateByIncome
        auth("/web/income/common/updateIncomePayBefore", BillApi::payBefore); // HttpUrlAll.updateIncomePayBefore
        auth("/web/income/common/updateIncomeBefore", BillApi::payBefore);    // HttpUrlW/All.updateIncomeBefore
        auth("/web/income/common/updateIncomePayStatus", BillApi::updatePay); // HttpUrlW/All.updateIncomePay
        auth("/web/finance/editorCommon", BillApi::editorCommon);         // HttpUrlW.editorFinanceCommon
        auth("/web/whole/earnest/payBefore", BillApi::earnestPayBefore);  // HttpUrlW.earnestPayBefore
        auth("/web/finance/editorEarnest", BillApi::editorEarnest);       // HttpUrlW.editorEarnestFinance
        auth("/web/whole/earnest/pay", BillApi::earnestPay);              // HttpUrlW.earnestPay

        // ---- tenant check-out, 退换转续 records, settlements (CheckoutApi) ----
        auth("/web/whole/tenants/checkout/get", CheckoutApi::options);            // HttpUrlW.checkoutget
        auth("/web/whole/tenants/checkout/getDefault", CheckoutApi::defaults);    // HttpUrlW.getdefault
        auth("/web/bank/getBank", CheckoutApi::bank);                             // HttpUrlW.getBank
        auth("/web/whole/tenants/checkout/add", CheckoutApi::add);                // HttpUrlW.checkoutAdd
        auth("/web/whole/tenants/checkout/returnBefore", CheckoutApi::returnBefore); // HttpUrlW.returnBeforeCheckout
        auth("/web/whole/tenants/checkout/returnSave", CheckoutApi::returnSave);  // HttpUrlW.returnSaveCheckout
        auth("/web/finance/editorCheckout", CheckoutApi::editorCheckout);         // HttpUrlW.editorFinanceCheckout
        auth("/web/basic/getTwoLeaveDic", CheckoutApi::twoLevelDictionary);       // HttpUrlW.getTwoLeaveDic
        auth("/web/finance/accounts/accountSelect", CheckoutApi::accounts);       // HttpUrlC.accountSelect
        auth("/web/config/security/info", CheckoutApi::securityConfig);           // HttpUrl.getSecurityConfigInfo
        auth("/web/checkout/getCheckOutList", CheckoutApi::checkOutList);         // HttpUrlAll.getCheckOutList
        auth("/web/whole/tenants/checkout/details", CheckoutApi::details);        // HttpUrlW.checkoutDetails
        auth("/web/whole/tenants/checkout/delete", CheckoutApi::delete);          // HttpUrlW.checkoutDelete
        auth("/web/whole/tenants/checkout/restore", CheckoutApi::restore);        // HttpUrlW.checkoutRestore
        auth("/web/whole/tenants/checkout/update", CheckoutApi::update);          // HttpUrlW.checkoutUpdate
        auth("/web/whole/tenants/checkout/perfect", CheckoutApi::update);         // HttpUrlW.checkoutPerfect
        auth("/web/whole/tenants/sublease/list", CheckoutApi::subleaseList);      // HttpUrlW.getSubleaseList
        auth("/web/whole/tenants/sublease/details", CheckoutApi::subleaseDetails); // HttpUrlW.subleaseDetails
        auth("/web/whole/tenants/sublease/delete", CheckoutApi::subleaseDelete);  // HttpUrlW.subleaseDelete
        auth("/web/whole/tenants/sublease/restore", CheckoutApi::subleaseRestore); // HttpUrlW.subleaseRestore
        auth("/web/whole/tenants/sublease/beforeSettle", CheckoutApi::beforeSettle); // HttpUrlW.beforeSettle
        auth("/web/whole/tenants/sublease/addSettle", CheckoutApi::addSettle);    // HttpUrlW.addSettle
        auth("/web/whole/tenants/sublease/returnBefore", CheckoutApi::subleaseReturnBefore); // HttpUrlW.returnBefore
        auth("/web/whole/tenants/sublease/returnSave", CheckoutApi::subleaseReturnSave); // HttpUrlW.returnSave
        auth("/web/finance/editorSettle", CheckoutApi::editorSettle);             // HttpUrlW.editorFinanceSettle
        auth("/web/tenants/renewal/getRenewalTable", CheckoutApi::renewalTable);  // HttpUrlAll.getRenewalTable
        auth("/web/tenants/renewal/details", CheckoutApi::renewalDetails);        // HttpUrlAll.getRenewalDetails
        auth("/web/tenants/renewal/delete", CheckoutApi::renewalDelete);          // HttpUrlAll.deleteRenewal
        auth("/web/housing/renewal/restore", CheckoutApi::renewalRestore);        // HttpUrlW.restoreRenewal

        // ---- repair orders, take, progress (RepairApi) ----
        auth("/web/repair/list", RepairApi::list);                        // HttpUrlW.repairList
        auth("/web/repair/updateReceive", RepairApi::receive);            // HttpUrlW.updateReceive
        auth("/web/repair/detail", RepairApi::detail);                    // HttpUrlW.repairDetail
        auth("/web/repair/progress/add", RepairApi::progressAdd);         // HttpUrlW.progressAdd
        // ---- register a repair order, a house's orders (RepairApi) ----
        auth("/web/repair/before", RepairApi::before);                    // HttpUrlW.repairBefore
        auth("/web/repair/getQuickStaffList", RepairApi::quickStaff);     // HttpUrlW.getQuickStaffList
        auth("/web/repair/getQuickPropertyList", RepairApi::quickProperties); // HttpUrlW.getQuickPropertyList
        auth("/web/whole/housing/finance/getPropertyList", RepairApi::properties); // HttpUrlW.getFinancePropertyList
        auth("/web/repair/getHouseDoor", RepairApi::houseDoors);          // HttpUrlW.getHouseDoor
        auth("/web/repair/getHouseRoom", RepairApi::houseRooms);          // HttpUrlW.getHouseRoom
        auth("/web/repair/add", RepairApi::add);                          // HttpUrlW.addOrderRepair
        auth("/web/repair/housingList", RepairApi::housingList);          // HttpUrlW.repairHousingList
        auth("/web/repair/edit", RepairApi::edit);                        // HttpUrlW.editRepair
        auth("/web/repair/updateSave", RepairApi::updateSave);            // HttpUrlW.updateRepairSave
        auth("/web/repair/delete", RepairApi::delete);                    // HttpUrlW.deleteRepair
        auth("/web/repair/updateDeliver", RepairApi::updateDeliver);      // HttpUrlW.updateDeliver
        auth("/web/repair/visit/add", RepairApi::visitAdd);               // HttpUrlW.visitAdd
        auth("/web/sms/sendSigle", RepairApi::sendSingle);                // HttpUrlW.sendSigle (RepairDxDialog)
        auth("/web/company/positionAndUser", RepairApi::positionAndUser); // HttpUrl.positionAndUser (UserSearchActivity)

        // ---- the company wallet (WalletApi) ----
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

        // ---- receipts, e-contracts, delivery notes (PaperApi) ----
        auth("/web/template/getDefaultTemplate", PaperApi::defaultTemplate);          // HttpUrlW.getDefaultTemplate
        auth("/web/template/getSignMethod", PaperApi::signMethod);                    // HttpUrlW.getSignMethod
        auth("/web/whole/earnest/receipt/getSealCheckInfo", PaperApi::sealCheck);     // HttpUrlW.getSealCheckInfo
        auth("/web/whole/earnest/receipt/selListTemplate", PaperApi::receiptTemplates); // HttpUrlW.selListTemplate
        auth("/web/whole/earnest/receipt/add", PaperApi::addReceipt);                 // HttpUrlW.addReceipt
        auth("/web/whole/earnest/receipt/detail", PaperApi::receiptDetail);           // HttpUrlW.getReceiptDetail
        auth("/web/whole/earnest/receipt/getReceiptType", PaperApi::receiptType);     // HttpUrlW.getReceiptType
        auth("/web/whole/earnest/receipt/saveAutograph", PaperApi::saveReceiptAutograph); // HttpUrlW.saveReceiptAutograph
        auth("/web/whole/earnest/receipt/getSignQR", PaperApi::receiptSignQr);        // HttpUrlW.getSignQREarnest
        auth("/web/whole/earnest/receipt/sendSign", PaperApi::sendReceiptSign);       // HttpUrlW.sendSign
        auth("/web/whole/earnest/payEarnest", PaperApi::payEarnest);                  // HttpUrlW.payEarnest
        auth("/web/whole/earnest/receipt/sendPreview", PaperApi::receiptPreview);     // HttpUrlW.sendPreview
        auth("/web/whole/earnest/receipt/getDownLoadUrl", PaperApi::receiptDownload); // HttpUrlW.getDownLoadUrl
        auth("/web/whole/earnest/receipt/sendMail", PaperApi::receiptMail);           // HttpUrlW.sendMail
        auth("/web/whole/tenants/getTenantsEmail", PaperApi::receiptEmail);           // HttpUrlW.getTenantsEmail
        auth("/web/contract/getContractList", PaperApi::contractTemplates);           // HttpUrl.getContractList
        auth("/web/contract/beforeAuditLandlordEleContract", PaperApi::beforeLandlordContract); // HttpUrl.beforeAuditLandlordEleContract
        auth("/web/contract/beforeAuditTenants", PaperApi::beforeTenantContract);     // HttpUrlW.beforeAuditTenantsEleContract
        auth("/web/contract/normal/creatLandlordElecContract", PaperApi::createLandlordContract); // HttpUrlW.normalCreatLandlordElecContract
        auth("/web/contract/normal/creatTenantsElecContract", PaperApi::createTenantContract);   // HttpUrlW.normalCreatTenantsElecContract
        auth("/web/contract/normal/previewContract", PaperApi::previewContract);      // HttpUrlW.normalPreviewContract
        auth("/web/contract/normal/signPictures", PaperApi::signPictures);            // HttpUrlW.normalSignPictures
        auth("/web/contract/normal/signFdContract", PaperApi::signLandlordContract);  // HttpUrlW.normalSignFdContract
        auth("/web/contract/normal/signYfContract", PaperApi::signTenantContract);    // HttpUrlW.normalSignYfContract
        auth("/web/contract/normal/signBfContract", PaperApi::signThirdContract);     // HttpUrlW.normalSignBfContract
        auth("/web/contract/getSignQR", PaperApi::contractSignQr);                    // HttpUrlW.getSignQRContract
        auth("/web/contract/getDownLoadUrl", PaperApi::contractDownload);             // HttpUrlW.getContractDownLoadUrl
        auth("/web/contract/sendMail", PaperApi::contractMail);                       // HttpUrlW.sendContractMail
        auth("/web/contract/getUserEmail", PaperApi::contractEmail);                  // HttpUrlW.getUserEmailContract
        auth("/web/contract/delContract", PaperApi::deleteContract);                  // HttpUrl.delContract
        auth("/web/contract/getEleList", PaperApi::eleList);                          // HttpUrl.getEleList, HttpUrlW.getEleList
        auth("/web/contract/creatLandlordElecContract", PaperApi::createLandlordPlatformContract); // HttpUrl.creatLandlordElecContract
        auth("/web/contract/creatTenantsElecContract", PaperApi::createTenantPlatformContract);   // HttpUrlW.creatTenantsElecContract
        auth("/web/contract/previewContract", PaperApi::previewPlatformContract);     // HttpUrl/HttpUrlW.previewContract
        auth("/web/contract/sendLandlordContractSignLink", PaperApi::sendContractSignLink); // HttpUrl.sendLandlordContractSignLink
        auth("/web/contract/sendTenantsContractSignLink", PaperApi::sendContractSignLink);  // HttpUrlW.sendTenantsContractSignLink
        auth("/web/contract/sendTenantsLandlordContractSignLink", PaperApi::sendContractSignLink); // HttpUrlW.sendTenantsLandlordContractSignLink
        auth("/web/contract/getLandlordQR", PaperApi::contractQr);                    // HttpUrl/HttpUrlW.getLandlordQR
        auth("/web/contract/getTenantsQR", PaperApi::contractQr);                     // HttpUrlW.getTenantsQR
        auth("/web/contract/sendContract", PaperApi::sendContractDownload);           // HttpUrl.sendContract
        auth("/web/delivery/template/selTemplate", PaperApi::deliveryTemplates);      // HttpUrl.selDeliveryTemplate
        auth("/web/delivery/template/update", PaperApi::updateDeliveryTemplate);      // HttpUrl.updateDeliveryTemplate
        auth("/web/delivery/checkRequiredData", PaperApi::deliveryRequired);          // HttpUrl.checkeliveryRequiredData
        auth("/web/delivery/add", PaperApi::addDelivery);                             // HttpUrl.addDelivery
        auth("/web/delivery/update", PaperApi::updateDelivery);                       // HttpUrlW.updateDelivery
        auth("/web/delivery/getDeliveryDetail", PaperApi::deliveryDetail);            // HttpUrl.getDeliveryDetail
        auth("/web/delivery/saveAutograph", PaperApi::saveDeliveryAutograph);         // HttpUrl.saveDeliveryAutograph
        auth("/web/delivery/send/sendSign", PaperApi::sendDeliverySign);              // HttpUrl.sendDeliverySign
        auth("/web/delivery/getSignQR", PaperApi::deliverySignQr);                    // HttpUrlW.getSignQRDelivery
        auth("/web/delivery/sendDelivery", PaperApi::sendDelivery);                   // HttpUrl.sendDelivery
        auth("/web/delivery/send/sendMail", PaperApi::deliveryMail);                  // HttpUrl.sendMail
        auth("/web/delivery/getUserEmail", PaperApi::deliveryEmail);                  // HttpUrlW.getUserEmailDelivery
        auth("/web/delivery/getDownLoadUrl", PaperApi::deliveryDownload);             // HttpUrlW.getDownLoadUrlDelivery
        auth("/web/delivery/preview", PaperApi::previewDelivery);                     // HttpUrlW.previewDelivery
        auth("/web/delivery/deleteDelivery", PaperApi::deleteDelivery);               // HttpUrl.deleteDelivery
        open("/paper/pay/{id}", PaperApi::payPage);                                   // the pay QR code's page
        open("/paper/sign/{kind}/{id}", PaperApi::signPage);                          // a sent sign link's page
        open("/paper/autosign/{companyId}", PaperApi::autoSignPage);                  // the 70001 sign state's beforeAutoSign
        // ---- files: OssUtils uploads, avatar, OCR of an upload (FileApi) ----
        open("/oss/upload", FileApi::upload);                             // OssUtils.upLoadImage
        open("/oss/file/{*key}", FileApi::download);                      // the URLs upload answers
        auth("/web/aliyun/getToken", FileApi::uploadToken);               // HttpUrlC.getToken
        auth("/web/file/img/callBack", FileApi::imageCallBack);           // HttpUrlC.callBack
        auth(FileApi.COMPANY_USE_PATH, FileApi::companyUse);              // HttpUrlW.getCompanyUse
        auth("/web/common/ocr/{kind}", FileApi::ocr);                     // HttpUrlAll.recognizeIdCard/BankCard, HttpUrlInter.recognizeReCert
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
