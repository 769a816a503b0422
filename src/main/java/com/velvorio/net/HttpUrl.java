/*
 * Builds absolute endpoint URLs for the server API: each static method appends one fixed path to
 * Constant.SERVER_PATH and returns the new String, so callers fetch a URL per request instead of
 * holding constants. There are no fields or shared state, and no method depends on another, so
 * they can be called in any order. The concatenation runs on every call, so each result uses
 * whatever SERVER_PATH holds at that moment. Only selectSpHousingPicList takes an argument, and it
 * picks among four paths.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * Every path here begins with a slash, so SERVER_PATH has to be set without a trailing slash; a
 * base ending in "/" would put "//" into every URL, e.g. base + "/doLogin" becoming ".../" +
 * "/doLogin".
 */
public class HttpUrl {

    /**
     * Password login and the SMS variant below use root-level paths without the /web prefix that
     * most entries carry; the /sms, /users, /logout and /qr groups are likewise outside /web.
     */
    public static String getLogin() {
        return Constant.SERVER_PATH + "/doLogin";
    }

    public static String getSmsLogin() {
        return Constant.SERVER_PATH + "/smsLogin";
    }

    /**
     * sendSms and checkSms share the /sms/send stem and checkSms only adds /check, so the first
     * path is a prefix of the second yet they are distinct server actions.
     */
    public static String sendSms() {
        return Constant.SERVER_PATH + "/sms/send";
    }

    public static String checkSms() {
        return Constant.SERVER_PATH + "/sms/send/check";
    }

    /**
     * Three password endpoints exist under /users: this one, updateEmployeePwd and updatePwd; each
     * maps to its own path, so picking the wrong method sends the request to a different server
     * action.
     */
    public static String findBackPwd() {
        return Constant.SERVER_PATH + "/users/back/pwd";
    }

    public static String getStaffHousingStoreGroup() {
        return Constant.SERVER_PATH + "/org/housing/getStaffHousingStoreGroup";
    }

    /**
     * The four census getters share the /web/finance/census stem and differ only in the last
     * segment, so a change to that stem has to be repeated in each of them.
     */
    public static String getHousingOrRoomCensus() {
        return Constant.SERVER_PATH + "/web/finance/census/getHousingOrRoomCensus";
    }

    public static String getMonthCensus() {
        return Constant.SERVER_PATH + "/web/finance/census/getMonthCensus";
    }

    public static String getYearCensus() {
        return Constant.SERVER_PATH + "/web/finance/census/getYearCensus";
    }

    public static String getStockholder() {
        return Constant.SERVER_PATH + "/web/finance/census/getStockholder";
    }

    /**
     * getGroupList and getGroupListTwo return different endpoints, /web/storeGrouping/getList
     * versus /web/basic/getGroup, not two spellings of one URL.
     */
    public static String getGroupList() {
        return Constant.SERVER_PATH + "/web/storeGrouping/getList";
    }

    public static String getGroupListTwo() {
        return Constant.SERVER_PATH + "/web/basic/getGroup";
    }

    public static String getResourceCity() {
        return Constant.SERVER_PATH + "/org/housing/getHousingCityList";
    }

    public static String getResourceStore() {
        return Constant.SERVER_PATH + "/org/housing/getStaffHousingStore";
    }

    public static String updateEmployeePwd() {
        return Constant.SERVER_PATH + "/users/udUpdatePwd";
    }

    public static String getAuth() {
        return Constant.SERVER_PATH + "/web/userAuth/getAuth";
    }

    public static String oneKeyAdd() {
        return Constant.SERVER_PATH + "/web/userAuth/oneKeyAdd";
    }

    public static String addPermissions() {
        return Constant.SERVER_PATH + "/web/userAuth/addAuth";
    }

    public static String getCluesDealBefore() {
        return Constant.SERVER_PATH + "/web/clues/dealBefore";
    }

    /**
     * Many lookups share /web/basic: getUsers, getAllProperty, getMaxCode, getAllStore,
     * getVacancy, getAddValue and the dictionary getters, each with its own last segment.
     */
    public static String getUsers() {
        return Constant.SERVER_PATH + "/web/basic/getUser";
    }

    public static String getAllProperty() {
        return Constant.SERVER_PATH + "/web/basic/getAllProperty";
    }

    public static String getMaxCode() {
        return Constant.SERVER_PATH + "/web/basic/getMaxCode";
    }

    public static String updatePwd() {
        return Constant.SERVER_PATH + "/users/update/pwd";
    }

    public static String loginOut() {
        return Constant.SERVER_PATH + "/logout";
    }

    public static String getAllStore() {
        return Constant.SERVER_PATH + "/web/basic/getAllStore";
    }

    /**
     * The position authority calls sit under /org/authority, while deleteByPositionId below lives
     * under /web/position, so position operations do not all share one stem.
     */
    public static String newPositionAuthority() {
        return Constant.SERVER_PATH + "/org/authority/newPositionAuthority";
    }

    public static String companyPositionAuthorityMenu() {
        return Constant.SERVER_PATH + "/org/authority/companyPositionAuthorityMenu";
    }

    public static String updatePositionAuthority() {
        return Constant.SERVER_PATH + "/org/authority/updatePositionAuthority";
    }

    public static String deleteByPositionId() {
        return Constant.SERVER_PATH + "/web/position/deleteByPositionId";
    }

    public static String addProperty() {
        return Constant.SERVER_PATH + "/web/property/add";
    }

    public static String getLandlord() {
        return Constant.SERVER_PATH + "/web/whole/housing/getLandLord";
    }

    public static String getVacancy() {
        return Constant.SERVER_PATH + "/web/basic/getVacancy";
    }

    public static String getChildOptions() {
        return Constant.SERVER_PATH + "/web/landlord/option/getOption";
    }

    /**
     * Clue endpoints spread over /web/clues and its subpaths follow, tenants, set and pic;
     * addCluesTableBefore and cluesTableBeforeData hit addbefore and beforeData, two separate
     * paths.
     */
    public static String getCluesTable() {
        return Constant.SERVER_PATH + "/web/clues/cluesTable";
    }

    public static String addCluesTable() {
        return Constant.SERVER_PATH + "/web/clues/add";
    }


    public static String updateCluesTable() {
        return Constant.SERVER_PATH + "/web/clues/update";
    }

    public static String addCluesTableBefore() {
        return Constant.SERVER_PATH + "/web/clues/addbefore";
    }

    public static String getCluesList() {
        return Constant.SERVER_PATH + "/web/clues/income/list";
    }

    public static String cluesDetail() {
        return Constant.SERVER_PATH + "/web/clues/details";
    }

    public static String followTable() {
        return Constant.SERVER_PATH + "/web/clues/follow/followTable";
    }

    public static String getTenantsList() {
        return Constant.SERVER_PATH + "/web/clues/tenants/tenantsTable";
    }

    public static String getTenantsDetails() {
        return Constant.SERVER_PATH + "/web/clues/tenants/details";
    }

    public static String getCluesPrivateSetting() {
        return Constant.SERVER_PATH + "/web/clues/set/info";
    }

    public static String addClueFollow() {
        return Constant.SERVER_PATH + "/web/clues/follow/add";
    }

    public static String updateClueRemind() {
        return Constant.SERVER_PATH + "/web/clues/follow/updateRemind";
    }

    public static String getSecurityConfigInfo() {
        return Constant.SERVER_PATH + "/web/config/security/info";
    }

    public static String getClueFollowDetail() {
        return Constant.SERVER_PATH + "/web/clues/follow/followDetails";
    }

    public static String changeClueSale() {
        return Constant.SERVER_PATH + "/web/clues/batchUpdateSalesman";
    }

    public static String saveCluesPrivateSetting() {
        return Constant.SERVER_PATH + "/web/clues/set/save";
    }

    public static String cluesTableBeforeData() {
        return Constant.SERVER_PATH + "/web/clues/beforeData";
    }

    public static String deleteCluesTable() {
        return Constant.SERVER_PATH + "/web/clues/delete";
    }

    public static String updateCluesHouseType() {
        return Constant.SERVER_PATH + "/web/clues/updateHouseType";
    }

    /**
     * getLandlordDetail and getJointLandlordDetail both end in /housing/get but sit under
     * /web/whole and /web/joint respectively, the same whole/joint split used by
     * selectSpHousingPicList.
     */
    public static String getLandlordDetail() {
        return Constant.SERVER_PATH + "/web/whole/housing/get";
    }

    public static String getJointLandlordDetail() {
        return Constant.SERVER_PATH + "/web/joint/housing/get";
    }

    public static String getLoginUser() {
        return Constant.SERVER_PATH + "/web/staff/getLoginUser";
    }

    public static String checkProperty() {
        return Constant.SERVER_PATH + "/web/property/checkProperty";
    }

    /**
     * validate, getHousing, getCheckOutDetails and addCheckOut share /web/housing/checkOut; the
     * bare name validate is tied to check-out only by this path.
     */
    public static String validate() {
        return Constant.SERVER_PATH + "/web/housing/checkOut/validate";
    }

    public static String getHousing() {
        return Constant.SERVER_PATH + "/web/housing/checkOut/getHousing";
    }

    public static String getCheckOutDetails() {
        return Constant.SERVER_PATH + "/web/housing/checkOut/getCheckOutDetails";
    }

    public static String addCheckOut() {
        return Constant.SERVER_PATH + "/web/housing/checkOut/addCheckOut";
    }

    /**
     * getfreeze, freezeSave, checkFreeze and cancelFreeze further down all sit under /web/freeze.
     */
    public static String getfreeze() {
        return Constant.SERVER_PATH + "/web/freeze/getfreeze";
    }

    public static String freezeSave() {
        return Constant.SERVER_PATH + "/web/freeze/save";
    }

    public static String checkFreeze() {
        return Constant.SERVER_PATH + "/web/freeze/check";
    }

    /**
     * Contract endpoints share /web/contract; delContract and delContractWithOutReaseon near the
     * end are separate paths, as are sendLandlordContractSignLink and sendContract.
     */
    public static String getContractList() {
        return Constant.SERVER_PATH + "/web/contract/getContractList";
    }

    public static String creatLandlordElecContract() {
        return Constant.SERVER_PATH + "/web/contract/creatLandlordElecContract";
    }

    public static String previewContract() {
        return Constant.SERVER_PATH + "/web/contract/previewContract";
    }

    public static String sendLandlordContractSignLink() {
        return Constant.SERVER_PATH + "/web/contract/sendLandlordContractSignLink";
    }

    public static String sendContract() {
        return Constant.SERVER_PATH + "/web/contract/sendContract";
    }

    public static String delContract() {
        return Constant.SERVER_PATH + "/web/contract/delContract";
    }

    public static String getGoods() {
        return Constant.SERVER_PATH + "/web/housing/goodsType/getGoodsForConfig";
    }

    public static String addGoodsDetailed() {
        return Constant.SERVER_PATH + "/web/housing/goods/addDetailed";
    }

    public static String getExpend() {
        return Constant.SERVER_PATH + "/web/whole/expend/get";
    }

    public static String checkRenewalNoPay() {
        return Constant.SERVER_PATH + "/web/whole/expend/checkRenewalNoPay";
    }

    public static String positionAndUser() {
        return Constant.SERVER_PATH + "/web/company/positionAndUser";
    }

    public static String getBank() {
        return Constant.SERVER_PATH + "/web/bank/getBank";
    }

    public static String getRenewalList() {
        return Constant.SERVER_PATH + "/web/housing/renewal/getList";
    }

    public static String getEleList() {
        return Constant.SERVER_PATH + "/web/contract/getEleList";
    }

    /**
     * Picks the picture-list endpoint by businessType: 1 gives the /web/focus/housing stem, 2 the
     * plain /web/housing stem and 3 the /web/joint/housing stem, each ending in
     * selectPictureListByTypes. For example, businessType 3 yields SERVER_PATH +
     * "/web/joint/housing/pic/selectPictureListByTypes".
     */
    public static String selectSpHousingPicList(int businessType) {
        switch (businessType) {
            case 1:
                return Constant.SERVER_PATH + "/web/focus/housing/pic/selectPictureListByTypes";
            case 2:
                return Constant.SERVER_PATH + "/web/housing/pic/selectPictureListByTypes";
            case 3:
                return Constant.SERVER_PATH + "/web/joint/housing/pic/selectPictureListByTypes";
            // Any other value, including 0, negatives or 4, is not rejected but lands here on
            // /web/housing/pic/selectList, a different action rather than a fourth prefix, so a
            // new business type needs its own case to reach a selectPictureListByTypes path.
            default:
                return Constant.SERVER_PATH + "/web/housing/pic/selectList";
        }
    }

    /**
     * delPic takes no businessType and returns the /web/housing/pic path whichever stem the list
     * came from; clue pictures go through delCluePic instead.
     */
    public static String delPic() {
        return Constant.SERVER_PATH + "/web/housing/pic/delPic";
    }

    public static String delCluePic() {
        return Constant.SERVER_PATH + "/web/clues/pic/delPic";
    }

    public static String picClueSort() {
        return Constant.SERVER_PATH + "/web/clues/pic/picSort";
    }

    public static String getAddValue() {
        return Constant.SERVER_PATH + "/web/basic/getAddValue";
    }

    /**
     * getRenewalList, getRenewal, deleteRenewal and restoreRenewal share /web/housing/renewal.
     */
    public static String getRenewal() {
        return Constant.SERVER_PATH + "/web/housing/renewal/get";
    }

    public static String deleteRenewal() {
        return Constant.SERVER_PATH + "/web/housing/renewal/delete";
    }

    public static String restoreRenewal() {
        return Constant.SERVER_PATH + "/web/housing/renewal/restore";
    }

    public static String addNews() {
        return Constant.SERVER_PATH + "/web/agency/news/add";
    }

    public static String updateGoodsStatus() {
        return Constant.SERVER_PATH + "/web/housing/goods/updateStatus";
    }

    public static String getLandlordQR() {
        return Constant.SERVER_PATH + "/web/contract/getLandlordQR";
    }

    /**
     * The /web/whole/expend group is spread over getExpend, checkRenewalNoPay, this method,
     * updateExpendStatus, checkNewExpend and editorExpendFinance.
     */
    public static String getExpendEditorStatus() {
        return Constant.SERVER_PATH + "/web/whole/expend/editorStatus";
    }

    public static String updateExpendStatus() {
        return Constant.SERVER_PATH + "/web/whole/expend/updateStatus";
    }

    public static String checkNewExpend() {
        return Constant.SERVER_PATH + "/web/whole/expend/checkNew";
    }

    /**
     * The QR client path has no /web prefix, unlike getLandlordQR, which lives under
     * /web/contract.
     */
    public static String getQrCodeClient() {
        return Constant.SERVER_PATH + "/qr/code/client/get";
    }

    /**
     * News endpoints share /web/agency/news; deleteNewsBusiness and deleteAgencyNews hit
     * deleteBusiness and delete, two different actions.
     */
    public static String getNewsTableList() {
        return Constant.SERVER_PATH + "/web/agency/news/getNewsTableList";
    }

    public static String getNewsTypeTotal() {
        return Constant.SERVER_PATH + "/web/agency/news/getNewsTypeTotal";
    }

    public static String getNewsSelect() {
        return Constant.SERVER_PATH + "/web/agency/news/getNewsSelect";
    }

    public static String getNewsDetail() {
        return Constant.SERVER_PATH + "/web/agency/news/getNews";
    }

    public static String deleteNewsBusiness() {
        return Constant.SERVER_PATH + "/web/agency/news/deleteBusiness";
    }

    public static String deleteAgencyNews() {
        return Constant.SERVER_PATH + "/web/agency/news/delete";
    }

    public static String deleteCaiwuJilu() {
        return Constant.SERVER_PATH + "/web/finance/delete";
    }

    public static String getOneLeaveDic() {
        return Constant.SERVER_PATH + "/web/basic/getOneLeaveDic";
    }

    public static String getTwoLeaveDic() {
        return Constant.SERVER_PATH + "/web/basic/getTwoLeaveDic";
    }


    public static String getArea() {
        return Constant.SERVER_PATH + "/web/area/getArea";
    }

    public static String getTrade() {
        return Constant.SERVER_PATH + "/web/area/getTrade";
    }

    /**
     * Delivery endpoints sit under /web/delivery, with template calls under /template and
     * sendDeliverySign and sendMail under /send, while sendDelivery stays directly on the stem.
     */
    public static String checkeliveryRequiredData() {
        return Constant.SERVER_PATH + "/web/delivery/checkRequiredData";
    }

    public static String selDeliveryTemplate() {
        return Constant.SERVER_PATH + "/web/delivery/template/selTemplate";
    }

    public static String updateDeliveryTemplate() {
        return Constant.SERVER_PATH + "/web/delivery/template/update";
    }

    public static String addDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/add";
    }

    public static String getDeliveryDetail() {
        return Constant.SERVER_PATH + "/web/delivery/getDeliveryDetail";
    }

    public static String sendDeliverySign() {
        return Constant.SERVER_PATH + "/web/delivery/send/sendSign";
    }

    public static String saveDeliveryAutograph() {
        return Constant.SERVER_PATH + "/web/delivery/saveAutograph";
    }

    public static String sendDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/sendDelivery";
    }

    public static String sendMail() {
        return Constant.SERVER_PATH + "/web/delivery/send/sendMail";
    }

    public static String deleteDelivery() {
        return Constant.SERVER_PATH + "/web/delivery/deleteDelivery";
    }

    /**
     * findAuth and findMenu use /web/base, a different stem from the /web/basic lookups above.
     */
    public static String findAuth() {
        return Constant.SERVER_PATH + "/web/base/findAuth";
    }

    public static String cancelFreeze() {
        return Constant.SERVER_PATH + "/web/freeze/cancel";
    }

    /**
     * Finance endpoints are split: most use /web/finance, getFinanceList adds an /api segment, and
     * the property and door lists go through /web/whole/housing/finance.
     */
    public static String checkFinance() {
        return Constant.SERVER_PATH + "/web/finance/checkFinance";
    }

    public static String getFinancePropertyList() {
        return Constant.SERVER_PATH + "/web/whole/housing/finance/getPropertyList";
    }

    public static String getFinanceDoorList() {
        return Constant.SERVER_PATH + "/web/whole/housing/finance/getDoorList";
    }

    public static String getFinanceRepeatList() {
        return Constant.SERVER_PATH + "/web/finance/getRepeatList";
    }

    public static String selectUserAll() {
        return Constant.SERVER_PATH + "/web/staff/selectUserAll";
    }

    public static String getFinanceUplaodPath() {
        return Constant.SERVER_PATH + "/web/finance/getUplaodPath";
    }

    public static String getFinance() {
        return Constant.SERVER_PATH + "/web/finance/getFinance";
    }

    public static String addFinanceImage() {
        return Constant.SERVER_PATH + "/web/finance/image/add";
    }

    public static String getFinanceList() {
        return Constant.SERVER_PATH + "/web/finance/api/getList";
    }

    public static String editFinanceNew() {
        return Constant.SERVER_PATH + "/web/finance/editNew";
    }

    public static String editorExpendFinance() {
        return Constant.SERVER_PATH + "/web/whole/expend/editorFinance";
    }

    /**
     * getArrearsList, getArrearsDetail, deleteArrears and updateArrears share /web/arrears.
     */
    public static String getArrearsList() {
        return Constant.SERVER_PATH + "/web/arrears/getArrearsList";
    }

    public static String getArrearsDetail() {
        return Constant.SERVER_PATH + "/web/arrears/getArrearsDetail";
    }

    public static String deleteArrears() {
        return Constant.SERVER_PATH + "/web/arrears/delete";
    }

    public static String updateArrears() {
        return Constant.SERVER_PATH + "/web/arrears/updateArrears";
    }

    public static String beforeAuditLandlordEleContract() {
        return Constant.SERVER_PATH + "/web/contract/beforeAuditLandlordEleContract";
    }

    public static String getSetwardSize() {
        return Constant.SERVER_PATH + "/web/steward/getStewardSize";
    }

    /**
     * getRentRank and getIntoRank share /web/home/sale and differ only in the monthRankBy suffix.
     */
    public static String getRentRank() {
        return Constant.SERVER_PATH + "/web/home/sale/monthRankByRent";
    }

    public static String getIntoRank() {
        return Constant.SERVER_PATH + "/web/home/sale/monthRankByInto";
    }

    public static String getCompanyApprovalCount() {
        return Constant.SERVER_PATH + "/web/approval/getCompanyApprovalCount";
    }

    public static String findMenu() {
        return Constant.SERVER_PATH + "/web/base/findMenu";
    }

    public static String cluesMapData() {
        return Constant.SERVER_PATH + "/web/clues/cluesMapData";
    }

    /**
     * This uses /web/follow/up, separate from the clue follow-up paths under /web/clues/follow.
     */
    public static String followUpAddResult() {
        return Constant.SERVER_PATH + "/web/follow/up/followResult";
    }

    public static String delContractWithOutReaseon() {
        return Constant.SERVER_PATH + "/web/contract/delContractWithOutReaseon";
    }

}
