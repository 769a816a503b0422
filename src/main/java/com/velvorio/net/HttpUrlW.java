/*
 * Gathers server addresses as no-argument static String methods, grouped under section comments
 * that name each group's path prefix. Groups run in prefix order and methods inside each group run
 * by name, so a new endpoint slots in alphabetically within its prefix. Nothing here adds query
 * parameters, ids or request bodies; callers get only the bare address. Many method names differ
 * from their last path segment, and some recur in HttpUrlHW with /web/share paths, so search by
 * path rather than by name.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 整租业务（businessType 2）及各业务共用的服务器地址：每个方法返回 Constant.SERVER_PATH 加上固定路径，
 * 每次调用都重新读取 SERVER_PATH。路径以 "/" 开头，SERVER_PATH 不能以 "/" 结尾。
 * 智能门锁、电表按厂商区分：方法名结尾 Yd、Gj、Fd 分别对应 /web/smart/yd、/web/smart/gj、/web/smart/fd。
 */
public class HttpUrlW {

    // /web/analysis
    public static String dayBeInDebtAppTotal() {
        // First of six /web/analysis addresses, which differ only in the final segment; in this
        // group each segment matches its method name exactly.
        return Constant.SERVER_PATH + "/web/analysis/dayBeInDebtAppTotal";
    }

    public static String getAppRenew() {
        return Constant.SERVER_PATH + "/web/analysis/getAppRenew";
    }

    public static String getDifference() {
        return Constant.SERVER_PATH + "/web/analysis/getDifference";
    }

    public static String getVacancyLoss() {
        return Constant.SERVER_PATH + "/web/analysis/getVacancyLoss";
    }

    /**
     * getVacancyLoss and getVacancyReat are separate endpoints that differ only in the last word
     * of the path, so a one-word slip picks the other one.
     */
    public static String getVacancyReat() {
        return Constant.SERVER_PATH + "/web/analysis/getVacancyReat";
    }

    public static String surplusCostAppTotal() {
        return Constant.SERVER_PATH + "/web/analysis/surplusCostAppTotal";
    }


    // /web/approval
    public static String approval() {
        // Name and segment differ here: approval maps to oneApproval, and the delete, restore and
        // scan methods below map to oneDelete, oneRestore and oneScan.
        return Constant.SERVER_PATH + "/web/approval/oneApproval";
    }

    public static String checkApprovals() {
        // checkApprovals is the only path in this group whose segment matches its method name
        // exactly.
        return Constant.SERVER_PATH + "/web/approval/checkApprovals";
    }

    public static String deleteApproval() {
        return Constant.SERVER_PATH + "/web/approval/oneDelete";
    }

    public static String restoreApproval() {
        return Constant.SERVER_PATH + "/web/approval/oneRestore";
    }

    public static String scanApproval() {
        return Constant.SERVER_PATH + "/web/approval/oneScan";
    }

    public static String vouchersApprovalrList() {
        return Constant.SERVER_PATH + "/web/approval/vouchersApprovalList";
    }


    // /web/bank
    public static String getBank() {
        // getBank, getTwoLeaveDic and getPropertyMsg each form a group of one under their own
        // prefix.
        return Constant.SERVER_PATH + "/web/bank/getBank";
    }


    // /web/basic
    public static String getTwoLeaveDic() {
        return Constant.SERVER_PATH + "/web/basic/getTwoLeaveDic";
    }


    // /web/clue
    public static String getPropertyMsg() {
        return Constant.SERVER_PATH + "/web/clue/getPropertyMsg";
    }


    // /web/clue/income
    public static String addClueIncome() {
        // /web/clue/income gets its own section after /web/clue because prefixes are ordered as
        // whole paths; addClueIncome is its only entry.
        return Constant.SERVER_PATH + "/web/clue/income/add";
    }


    // /web/company
    public static String getCompanyUse() {
        return Constant.SERVER_PATH + "/web/company/getCompanyUse";
    }


    // /web/contract
    public static String beforeAuditTenantsEleContract() {
        // This ends in beforeAuditTenants. Below, getContractDownLoadUrl, getSignQRContract,
        // getUserEmailContract and sendContractMail end in getDownLoadUrl, getSignQR, getUserEmail
        // and sendMail, segments that also appear under /web/delivery or
        // /web/whole/earnest/receipt.
        return Constant.SERVER_PATH + "/web/contract/beforeAuditTenants";
    }

    public static String creatTenantsElecContract() {
        // creatTenantsElecContract here and normalCreatTenantsElecContract below end in the same
        // segment but sit under /web/contract and /web/contract/normal, so they are different
        // endpoints.
        return Constant.SERVER_PATH + "/web/contract/creatTenantsElecContract";
    }

    public static String getContractDownLoadUrl() {
        return Constant.SERVER_PATH + "/web/contract/getDownLoadUrl";
    }

    public static String getEleList() {
        return Constant.SERVER_PATH + "/web/contract/getEleList";
    }

    public static String getLandlordQR() {
        // getLandlordQR, getSignQRContract and getTenantsQR are three distinct QR addresses in
        // this group; only getSignQRContract's name differs from its segment.
        return Constant.SERVER_PATH + "/web/contract/getLandlordQR";
    }

    public static String getSignQRContract() {
        return Constant.SERVER_PATH + "/web/contract/getSignQR";
    }

    public static String getTenantsQR() {
        return Constant.SERVER_PATH + "/web/contract/getTenantsQR";
    }

    public static String getUserEmailContract() {
        return Constant.SERVER_PATH + "/web/contract/getUserEmail";
    }

    public static String previewContract() {
        return Constant.SERVER_PATH + "/web/contract/previewContract";
    }

    public static String sendContractMail() {
        return Constant.SERVER_PATH + "/web/contract/sendMail";
    }

    public static String sendLandlordContractQr() {
        // The three send methods each match their segment exactly; sendTenantsContractSignLink and
        // sendTenantsLandlordContractSignLink differ only by the word Landlord.
        return Constant.SERVER_PATH + "/web/contract/sendLandlordContractQr";
    }

    public static String sendTenantsContractSignLink() {
        return Constant.SERVER_PATH + "/web/contract/sendTenantsContractSignLink";
    }

    public static String sendTenantsLandlordContractSignLink() {
        return Constant.SERVER_PATH + "/web/contract/sendTenantsLandlordContractSignLink";
    }


    // /web/contract/normal
    public static String normalCreatLandlordElecContract() {
        // In /web/contract/normal, each method name is its segment with Normal added, after pz in
        // the last one. For example, normalSignFdContract maps to signFdContract, and
        // pzNormalSignBfContract maps to pzSignBfContract.
        return Constant.SERVER_PATH + "/web/contract/normal/creatLandlordElecContract";
    }

    public static String normalCreatTenantsElecContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/creatTenantsElecContract";
    }

    public static String normalLandlordElecContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/landlordElecContract";
    }

    public static String normalPreviewContract() {
        // Shares the segment previewContract with the /web/contract method of that name, but not
        // the prefix.
        return Constant.SERVER_PATH + "/web/contract/normal/previewContract";
    }

    public static String normalSignBfContract() {
        // signBfContract, signFdContract and signYfContract are sibling endpoints that differ only
        // in the two letters after sign; pzSignBfContract is a fourth.
        return Constant.SERVER_PATH + "/web/contract/normal/signBfContract";
    }

    public static String normalSignFdContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/signFdContract";
    }

    public static String normalSignPictures() {
        return Constant.SERVER_PATH + "/web/contract/normal/signPictures";
    }

    public static String normalSignYfContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/signYfContract";
    }

    public static String normalTenantsElecContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/tenantsElecContract";
    }

    public static String pzNormalSignBfContract() {
        return Constant.SERVER_PATH + "/web/contract/normal/pzSignBfContract";
    }


    // /web/delivery
    public static String getDeliveryById() {
        // Ends in getById. The next three add Delivery to getDownLoadUrl, getSignQR and
        // getUserEmail, segments also used under /web/contract, while previewDelivery and
        // updateDelivery end in plain preview and update.
        return Constant.SERVER_PATH + "/web/delivery/getById";
    }

    public static String getDownLoadUrlDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/getDownLoadUrl";
    }

    public static String getSignQRDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/getSignQR";
    }

    public static String getUserEmailDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/getUserEmail";
    }

    public static String previewDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/preview";
    }

    public static String updateDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/update";
    }


    // /web/file
    public static String mobileCallBack() {
        // mobileCallBack is the only /web/file address here.
        return Constant.SERVER_PATH + "/web/file/mobileCallBack";
    }


    // /web/finance
    public static String arrearsEditorFinance() {
        // arrearsEditorFinance and editorEarnestFinance end in editorArrears and editorEarnest,
        // while the three editorFinance methods end in editorCheckout, editorCommon and
        // editorSettle.
        return Constant.SERVER_PATH + "/web/finance/editorArrears";
    }

    public static String editorEarnestFinance() {
        return Constant.SERVER_PATH + "/web/finance/editorEarnest";
    }

    public static String editorFinanceCheckout() {
        return Constant.SERVER_PATH + "/web/finance/editorCheckout";
    }

    public static String editorFinanceCommon() {
        return Constant.SERVER_PATH + "/web/finance/editorCommon";
    }

    public static String editorFinanceSettle() {
        return Constant.SERVER_PATH + "/web/finance/editorSettle";
    }

    public static String financeAddImage() {
        return Constant.SERVER_PATH + "/web/finance/addImage";
    }

    public static String financeDelete() {
        return Constant.SERVER_PATH + "/web/finance/delete";
    }

    public static String financeExamine() {
        return Constant.SERVER_PATH + "/web/finance/examine";
    }

    public static String financePaymentInfo() {
        return Constant.SERVER_PATH + "/web/finance/paymentInfo";
    }

    public static String financeRepeat() {
        return Constant.SERVER_PATH + "/web/finance/repeat";
    }

    public static String fullRedDel() {
        // fullRedDel and financeDelete are separate endpoints in the same group, ending in
        // fullRedDel and delete.
        return Constant.SERVER_PATH + "/web/finance/fullRedDel";
    }

    public static String getFinance() {
        return Constant.SERVER_PATH + "/web/finance/getFinance";
    }

    public static String getFinanceMoney() {
        return Constant.SERVER_PATH + "/web/finance/getFinanceMoney";
    }

    public static String getListFinance() {
        // getListFinance ends in list, while getFinance and getFinanceMoney end in their own
        // names.
        return Constant.SERVER_PATH + "/web/finance/list";
    }

    public static String paymentStatus() {
        // paymentStatus is under /web/finance, whereas addFinancePayment and getBankRecord below
        // sit one level deeper, under /web/finance/payment.
        return Constant.SERVER_PATH + "/web/finance/paymentStatus";
    }


    // /web/finance/payment
    public static String addFinancePayment() {
        return Constant.SERVER_PATH + "/web/finance/payment/add";
    }

    public static String getBankRecord() {
        return Constant.SERVER_PATH + "/web/finance/payment/getBankRecord";
    }


    // /web/freeze
    public static String cancelfreeze() {
        // These method names keep the path's lower-case spelling, so cancelfreeze, getfreeze and
        // savefreeze read exactly like their segments.
        return Constant.SERVER_PATH + "/web/freeze/cancelfreeze";
    }

    public static String getfreeze() {
        return Constant.SERVER_PATH + "/web/freeze/getfreeze";
    }

    public static String savefreeze() {
        return Constant.SERVER_PATH + "/web/freeze/savefreeze";
    }


    // /web/housing/renewal
    public static String restoreRenewal() {
        // Ends in restore under /web/housing/renewal; getRenewalDetails further down ends in
        // details under /web/tenants/renewal, a different prefix.
        return Constant.SERVER_PATH + "/web/housing/renewal/restore";
    }


    // /web/income/common
    public static String updateIncomeBefore() {
        return Constant.SERVER_PATH + "/web/income/common/updateIncomeBefore";
    }

    public static String updateIncomePay() {
        // Ends in updateIncomePayStatus, while its sibling updateIncomeBefore matches its own
        // segment.
        return Constant.SERVER_PATH + "/web/income/common/updateIncomePayStatus";
    }


    // /web/org/store
    public static String findStore() {
        // findStore, getStore and getStoreCity are three distinct addresses under /web/org/store.
        return Constant.SERVER_PATH + "/web/org/store/findStore";
    }

    public static String getStore() {
        return Constant.SERVER_PATH + "/web/org/store/getStore";
    }

    public static String getStoreCity() {
        return Constant.SERVER_PATH + "/web/org/store/getStoreCity";
    }


    // /web/repair
    public static String addOrderRepair() {
        // Several repair names add Order or Repair to short segments: addOrderRepair is add,
        // deleteRepair is delete, editRepair is edit, repairBefore is before, repairDetail is
        // detail, repairHousingList is housingList, repairList is list and updateRepairSave is
        // updateSave.
        return Constant.SERVER_PATH + "/web/repair/add";
    }

    public static String deleteRepair() {
        return Constant.SERVER_PATH + "/web/repair/delete";
    }

    public static String editRepair() {
        return Constant.SERVER_PATH + "/web/repair/edit";
    }

    public static String getHouseDoor() {
        // getHouseDoor and getHouseRoom differ only in the last word and build separate addresses.
        return Constant.SERVER_PATH + "/web/repair/getHouseDoor";
    }

    public static String getHouseRoom() {
        return Constant.SERVER_PATH + "/web/repair/getHouseRoom";
    }

    public static String getQuickPropertyList() {
        return Constant.SERVER_PATH + "/web/repair/getQuickPropertyList";
    }

    public static String getQuickStaffList() {
        return Constant.SERVER_PATH + "/web/repair/getQuickStaffList";
    }

    public static String repairBefore() {
        return Constant.SERVER_PATH + "/web/repair/before";
    }

    public static String repairDetail() {
        return Constant.SERVER_PATH + "/web/repair/detail";
    }

    public static String repairHousingList() {
        return Constant.SERVER_PATH + "/web/repair/housingList";
    }

    public static String repairList() {
        return Constant.SERVER_PATH + "/web/repair/list";
    }

    public static String updateDeliver() {
        return Constant.SERVER_PATH + "/web/repair/updateDeliver";
    }

    public static String updateReceive() {
        return Constant.SERVER_PATH + "/web/repair/updateReceive";
    }

    public static String updateRepairSave() {
        return Constant.SERVER_PATH + "/web/repair/updateSave";
    }


    // /web/repair/progress
    public static String progressAdd() {
        // Progress and visit entries sit in their own sub-prefixes, /web/repair/progress and
        // /web/repair/visit, and each ends in add, the same segment addOrderRepair uses.
        return Constant.SERVER_PATH + "/web/repair/progress/add";
    }


    // /web/repair/visit
    public static String visitAdd() {
        return Constant.SERVER_PATH + "/web/repair/visit/add";
    }


    // /web/room/wait
    public static String getroomset() {
        // The /web/room/wait names keep the path's all-lower-case segments: getroomset, setwaitout
        // and setwaitsub.
        return Constant.SERVER_PATH + "/web/room/wait/getroomset";
    }

    public static String setwaitout() {
        return Constant.SERVER_PATH + "/web/room/wait/setwaitout";
    }

    public static String setwaitsub() {
        return Constant.SERVER_PATH + "/web/room/wait/setwaitsub";
    }


    // /web/smart/fd
    public static String electricRechargeSaveFd() {
        // The Fd set covers meter and electricity paths plus unbindLock. Each of its twelve
        // segments also appears with the Yd suffix; for example, electricRechargeSaveFd and
        // electricRechargeSaveYd end the same way but sit under fd and yd.
        return Constant.SERVER_PATH + "/web/smart/fd/electricRechargeSave";
    }

    public static String getElectricRechargeRecordFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/getElectricRechargeRecord";
    }

    public static String getElectricUnitPriceFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/getElectricUnitPrice";
    }

    public static String getHouseWateInfoFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/getHouseWateInfo";
    }

    public static String getMonthWattRecordFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/getMonthWattRecord";
    }

    public static String getRoomWattInfoFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/getRoomWattInfo";
    }

    public static String getThisMonthDayWattRecordFd() {
        // getMonthWattRecord and getThisMonthDayWattRecord are distinct segments, even though both
        // names mention Month.
        return Constant.SERVER_PATH + "/web/smart/fd/getThisMonthDayWattRecord";
    }

    public static String powerFailureFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/powerFailure";
    }

    public static String tempUseWattFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/tempUseWatt";
    }

    public static String unbindLockFd() {
        // unbindLock exists in the fd and yd groups but has no Gj counterpart among the methods
        // here.
        return Constant.SERVER_PATH + "/web/smart/fd/unbindLock";
    }

    public static String wattSetInfoFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/wattSetInfo";
    }

    public static String wattSetSaveFd() {
        return Constant.SERVER_PATH + "/web/smart/fd/wattSetSave";
    }


    // /web/smart/gj
    public static String checkBindLockGj() {
        // The Gj set holds lock and password paths only; each of its eleven segments except
        // tenantsInfo also exists with the Yd suffix.
        return Constant.SERVER_PATH + "/web/smart/gj/checkBindLock";
    }

    public static String delPwdGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/delPwd";
    }

    public static String housingTenantsListGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/housingTenantsList";
    }

    public static String lockFrozenOrThawGj() {
        // A single endpoint covers both freezing and thawing, so the address does not carry which
        // of the two is meant.
        return Constant.SERVER_PATH + "/web/smart/gj/lockFrozenOrThaw";
    }

    public static String opLogGj() {
        // opLogGj sorts before openLockWayListGj because upper-case L precedes lower-case e, which
        // matters when inserting new names in order.
        return Constant.SERVER_PATH + "/web/smart/gj/opLog";
    }

    public static String openLockWayListGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/openLockWayList";
    }

    public static String pwdLogListGj() {
        // pwdLogList and pwdLogView are sibling paths; delPwd, randomPwd and sendPwd are the other
        // password paths under the same vendor prefix.
        return Constant.SERVER_PATH + "/web/smart/gj/pwdLogList";
    }

    public static String pwdLogViewGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/pwdLogView";
    }

    public static String randomPwdGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/randomPwd";
    }

    public static String sendPwdGj() {
        return Constant.SERVER_PATH + "/web/smart/gj/sendPwd";
    }

    public static String tenantsInfoGj() {
        // tenantsInfoGj is the only Gj path with no Yd or Fd counterpart among the methods here.
        return Constant.SERVER_PATH + "/web/smart/gj/tenantsInfo";
    }


    // /web/smart/lock
    public static String clearPwd() {
        // clearPwd and getRoomsSevenWattDataRecord carry no vendor suffix; their prefixes,
        // /web/smart/lock and /web/smart/meter, name no vendor.
        return Constant.SERVER_PATH + "/web/smart/lock/clearPwd";
    }


    // /web/smart/meter
    public static String getRoomsSevenWattDataRecord() {
        return Constant.SERVER_PATH + "/web/smart/meter/getRoomsSevenWattDataRecord";
    }


    // /web/smart/yd
    public static String checkBindLockYd() {
        // The Yd group is the largest: it has the ten lock and password segments it shares with
        // Gj, plus the twelve meter segments it shares with Fd.
        return Constant.SERVER_PATH + "/web/smart/yd/checkBindLock";
    }

    public static String delPwdYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/delPwd";
    }

    public static String electricRechargeSaveYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/electricRechargeSave";
    }

    public static String getElectricRechargeRecordYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getElectricRechargeRecord";
    }

    public static String getElectricUnitPriceYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getElectricUnitPrice";
    }

    public static String getHouseWateInfoYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getHouseWateInfo";
    }

    public static String getMonthWattRecordYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getMonthWattRecord";
    }

    public static String getRoomWattInfoYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getRoomWattInfo";
    }

    public static String getThisMonthDayWattRecordYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/getThisMonthDayWattRecord";
    }

    public static String housingTenantsListYd() {
        // housingTenantsListYd and housingTenantsListGj end identically; only the yd or gj segment
        // tells them apart.
        return Constant.SERVER_PATH + "/web/smart/yd/housingTenantsList";
    }

    public static String lockFrozenOrThawYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/lockFrozenOrThaw";
    }

    public static String opLogYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/opLog";
    }

    public static String openLockWayListYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/openLockWayList";
    }

    public static String powerFailureYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/powerFailure";
    }

    public static String pwdLogListYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/pwdLogList";
    }

    public static String pwdLogViewYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/pwdLogView";
    }

    public static String randomPwdYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/randomPwd";
    }

    public static String sendPwdYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/sendPwd";
    }

    public static String tempUseWattYd() {
        // tempUseWatt, wattSetInfo and wattSetSave exist in both fd and yd; picking the wrong
        // suffix builds the other vendor's path.
        return Constant.SERVER_PATH + "/web/smart/yd/tempUseWatt";
    }

    public static String unbindLockYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/unbindLock";
    }

    public static String wattSetInfoYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/wattSetInfo";
    }

    public static String wattSetSaveYd() {
        return Constant.SERVER_PATH + "/web/smart/yd/wattSetSave";
    }


    // /web/sms
    public static String sendSigle() {
        // sendSigle is the only /web/sms address, and the method name keeps the segment's
        // spelling.
        return Constant.SERVER_PATH + "/web/sms/sendSigle";
    }


    // /web/system
    public static String systemSafeInfoSet() {
        // Ends in safeInfoSet; the system prefix appears only in the method name.
        return Constant.SERVER_PATH + "/web/system/safeInfoSet";
    }


    // /web/template
    public static String getDefaultTemplate() {
        // getDefaultTemplate and getSignMethod are the two /web/template addresses, and each
        // matches its segment.
        return Constant.SERVER_PATH + "/web/template/getDefaultTemplate";
    }

    public static String getSignMethod() {
        return Constant.SERVER_PATH + "/web/template/getSignMethod";
    }


    // /web/tenants/renewal
    public static String getRenewalDetails() {
        // Ends in details under /web/tenants/renewal; do not confuse it with tenantsDetails, which
        // ends in details under /web/whole/tenants.
        return Constant.SERVER_PATH + "/web/tenants/renewal/details";
    }


    // /web/wallet
    public static String getBalance() {
        // Every wallet method matches its segment exactly, from getBalance through
        // withdrawalToCard.
        return Constant.SERVER_PATH + "/web/wallet/getBalance";
    }

    public static String getBankPay() {
        return Constant.SERVER_PATH + "/web/wallet/getBankPay";
    }

    public static String getIncomePayRecord() {
        return Constant.SERVER_PATH + "/web/wallet/getIncomePayRecord";
    }

    public static String getPayAccount() {
        return Constant.SERVER_PATH + "/web/wallet/getPayAccount";
    }

    public static String getRechargeRecord() {
        return Constant.SERVER_PATH + "/web/wallet/getRechargeRecord";
    }

    public static String getWithdrawalRecord() {
        return Constant.SERVER_PATH + "/web/wallet/getWithdrawalRecord";
    }

    public static String unifiedPayment() {
        // unifiedPayment and withdrawalToCard follow the group's six get addresses.
        return Constant.SERVER_PATH + "/web/wallet/unifiedPayment";
    }

    public static String withdrawalToCard() {
        return Constant.SERVER_PATH + "/web/wallet/withdrawalToCard";
    }


    // /web/whole/arrears
    public static String arrearsReturnBefore() {
        // Ends in returnBefore under /web/whole/arrears; the same segment appears again under
        // /web/whole/tenants/sublease and /web/whole/tenants/checkout.
        return Constant.SERVER_PATH + "/web/whole/arrears/returnBefore";
    }

    public static String returnArrears() {
        return Constant.SERVER_PATH + "/web/whole/arrears/return";
    }


    // /web/whole/earnest
    public static String addBeforeEarnest() {
        // Several earnest names add Earnest to the segment: addBeforeEarnest is addBefore,
        // getEarnestList is list, getEarnestListDetails is details and handEarnest is hand.
        return Constant.SERVER_PATH + "/web/whole/earnest/addBefore";
    }

    public static String addEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/add";
    }

    public static String cancelEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/cancel";
    }

    public static String deleteEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/delete";
    }

    public static String earnestBill() {
        return Constant.SERVER_PATH + "/web/whole/earnest/bill";
    }

    public static String earnestPay() {
        // earnestPay and payEarnest are different endpoints, ending in pay and payEarnest, and
        // earnestPayBefore ends in payBefore; swapping the two similar names calls the other
        // address without any error.
        return Constant.SERVER_PATH + "/web/whole/earnest/pay";
    }

    public static String earnestPayBefore() {
        return Constant.SERVER_PATH + "/web/whole/earnest/payBefore";
    }

    public static String getEarnestList() {
        return Constant.SERVER_PATH + "/web/whole/earnest/list";
    }

    public static String getEarnestListDetails() {
        return Constant.SERVER_PATH + "/web/whole/earnest/details";
    }

    public static String handEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/hand";
    }

    public static String payEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/payEarnest";
    }

    public static String updateBeforeEarnest() {
        return Constant.SERVER_PATH + "/web/whole/earnest/updateBefore";
    }

    public static String updateEarnest() {
        // Builds /web/whole/earnest/update, while HttpUrlHW.update builds the same tail under
        // /web/share/earnest.
        return Constant.SERVER_PATH + "/web/whole/earnest/update";
    }


    // /web/whole/earnest/receipt
    public static String addReceipt() {
        // Receipt paths sit one level below /web/whole/earnest. getDownLoadUrl here is the
        // bare-named variant, while the contract and delivery ones carry Contract or Delivery in
        // their names.
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/add";
    }

    public static String getDownLoadUrl() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/getDownLoadUrl";
    }

    public static String getReceiptDetail() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/detail";
    }

    public static String getReceiptType() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/getReceiptType";
    }

    public static String getSealCheckInfo() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/getSealCheckInfo";
    }

    public static String getSignQREarnest() {
        // Ends in getSignQR; unlike getSignQRContract and getSignQRDelivery, its name carries
        // Earnest.
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/getSignQR";
    }

    public static String saveReceiptAutograph() {
        // saveReceiptAutograph ends in saveAutograph and getReceiptDetail ends in detail, while
        // sendMail, sendPreview and sendSign match their segments.
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/saveAutograph";
    }

    public static String selListTemplate() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/selListTemplate";
    }

    public static String sendMail() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/sendMail";
    }

    public static String sendPreview() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/sendPreview";
    }

    public static String sendSign() {
        return Constant.SERVER_PATH + "/web/whole/earnest/receipt/sendSign";
    }


    // /web/whole/housing/finance
    public static String getFinancePropertyList() {
        // Ends in getPropertyList under /web/whole/housing/finance, which is distinct from
        // getPropertyMsg under /web/clue.
        return Constant.SERVER_PATH + "/web/whole/housing/finance/getPropertyList";
    }


    // /web/whole/housing/pic
    public static String picPath() {
        // picPath is the only /web/whole/housing/pic address.
        return Constant.SERVER_PATH + "/web/whole/housing/pic/picPath";
    }


    // /web/whole/income
    public static String addIncome() {
        return Constant.SERVER_PATH + "/web/whole/income/add";
    }

    public static String deleteIncomeToAgency() {
        // deleteIncomeToAgency ends in deleteToAgency and smsIncomeContent ends in smsContent,
        // while getSmsTenants keeps its full name.
        return Constant.SERVER_PATH + "/web/whole/income/deleteToAgency";
    }

    public static String getSmsTenants() {
        return Constant.SERVER_PATH + "/web/whole/income/getSmsTenants";
    }

    public static String incomeList() {
        // Builds /web/whole/income/list, while HttpUrlHW.incomeList has the same name but builds
        // /web/share/income/list, so the import decides which one is called.
        return Constant.SERVER_PATH + "/web/whole/income/list";
    }

    public static String saveChange() {
        return Constant.SERVER_PATH + "/web/whole/income/saveChange";
    }

    public static String smsIncomeContent() {
        return Constant.SERVER_PATH + "/web/whole/income/smsContent";
    }

    public static String updateByIncome() {
        return Constant.SERVER_PATH + "/web/whole/income/updateByIncome";
    }


    // /web/whole/pricing
    public static String addPricing() {
        // addPricing, adjustPricing and getPricing end in add, adjust and get, while getRoomLow
        // and saveLowPrice match their segments.
        return Constant.SERVER_PATH + "/web/whole/pricing/add";
    }

    public static String adjustPricing() {
        return Constant.SERVER_PATH + "/web/whole/pricing/adjust";
    }

    public static String getPricing() {
        return Constant.SERVER_PATH + "/web/whole/pricing/get";
    }

    public static String getRoomLow() {
        return Constant.SERVER_PATH + "/web/whole/pricing/getRoomLow";
    }

    public static String saveLowPrice() {
        return Constant.SERVER_PATH + "/web/whole/pricing/saveLowPrice";
    }


    // /web/whole/tenants
    public static String changetenants() {
        // changetenants ends in change, chenkIdCardInfo in checkIdCardInfo and tenantsDetails in
        // details; the other tenants methods match their segments.
        return Constant.SERVER_PATH + "/web/whole/tenants/change";
    }

    public static String chenkIdCardInfo() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkIdCardInfo";
    }

    public static String getCustomer() {
        return Constant.SERVER_PATH + "/web/whole/tenants/getCustomer";
    }

    public static String getTenantsEmail() {
        return Constant.SERVER_PATH + "/web/whole/tenants/getTenantsEmail";
    }

    public static String haveAuth() {
        return Constant.SERVER_PATH + "/web/whole/tenants/haveAuth";
    }

    public static String increasingInfo() {
        return Constant.SERVER_PATH + "/web/whole/tenants/increasingInfo";
    }

    public static String irregularInfo() {
        return Constant.SERVER_PATH + "/web/whole/tenants/irregularInfo";
    }

    public static String tenantsDetails() {
        // Builds /web/whole/tenants/details, while HttpUrlHW.tenantsDetails builds the same tail
        // under /web/share, so check which class is imported.
        return Constant.SERVER_PATH + "/web/whole/tenants/details";
    }


    // /web/whole/tenants/checkout
    public static String checkoutAdd() {
        // checkoutAdd through checkoutUpdate drop the checkout word from their segments;
        // checkoutget and getdefault end in get and getDefault, with capitals only in the path.
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/add";
    }

    public static String checkoutDelete() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/delete";
    }

    public static String checkoutDetails() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/details";
    }

    public static String checkoutPerfect() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/perfect";
    }

    public static String checkoutRestore() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/restore";
    }

    public static String checkoutUpdate() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/update";
    }

    public static String checkoutget() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/get";
    }

    public static String getdefault() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/getDefault";
    }

    public static String returnBeforeCheckout() {
        // returnBeforeCheckout and returnSaveCheckout end in returnBefore and returnSave, the same
        // segments the sublease group's returnBefore and returnSave use under a different prefix.
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/returnBefore";
    }

    public static String returnSaveCheckout() {
        return Constant.SERVER_PATH + "/web/whole/tenants/checkout/returnSave";
    }


    // /web/whole/tenants/option
    public static String getChildOptions() {
        // getChildOptions ends in getOption and setDefauldChildOptions ends in setDefault, both
        // under /web/whole/tenants/option.
        return Constant.SERVER_PATH + "/web/whole/tenants/option/getOption";
    }

    public static String setDefauldChildOptions() {
        return Constant.SERVER_PATH + "/web/whole/tenants/option/setDefault";
    }


    // /web/whole/tenants/sublease
    public static String addSettle() {
        // addSettle and beforeSettle match their segments; getSubleaseList ends in list, and
        // subleaseDelete, subleaseDetails and subleaseRestore end in delete, details and restore.
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/addSettle";
    }

    public static String beforeSettle() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/beforeSettle";
    }

    public static String getSubleaseList() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/list";
    }

    public static String returnBefore() {
        // returnBefore and returnSave carry no group word in their names, so they are easy to
        // confuse with the checkout and arrears methods built from the same segments.
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/returnBefore";
    }

    public static String returnSave() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/returnSave";
    }

    public static String subleaseDelete() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/delete";
    }

    public static String subleaseDetails() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/details";
    }

    public static String subleaseRestore() {
        return Constant.SERVER_PATH + "/web/whole/tenants/sublease/restore";
    }


    // /web/whole/vouchers
    public static String updateBeforeVouchers() {
        // updateBeforeVouchers and updateVouchers end in updateBefore and update; the vouchers
        // methods below drop the vouchers word, so vouchersAddBefore, for example, ends in
        // addBefore.
        return Constant.SERVER_PATH + "/web/whole/vouchers/updateBefore";
    }

    public static String updateVouchers() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/update";
    }

    public static String vouchersAdd() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/add";
    }

    public static String vouchersAddBefore() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/addBefore";
    }

    public static String vouchersCheck() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/check";
    }

    public static String vouchersDelete() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/delete";
    }

    public static String vouchersDetails() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/details";
    }

    public static String vouchersList() {
        // Ends in list, the same segment used by the earnest, income, sublease, finance and repair
        // list addresses.
        return Constant.SERVER_PATH + "/web/whole/vouchers/list";
    }


    // /web/whole/vouchers/limit
    public static String addLimit() {
        // addLimit and addLimitBefore end in add and addBefore under /web/whole/vouchers/limit,
        // one level below the vouchers group's own add and addBefore.
        return Constant.SERVER_PATH + "/web/whole/vouchers/limit/add";
    }

    public static String addLimitBefore() {
        return Constant.SERVER_PATH + "/web/whole/vouchers/limit/addBefore";
    }
}
