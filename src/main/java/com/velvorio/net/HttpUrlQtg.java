/*
 * Builds the server URLs for tenant details, the approval workflow and arrears entry by appending
 * a fixed path to Constant.SERVER_PATH; each static method takes no arguments and returns a
 * freshly concatenated string on every call.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

public class HttpUrlQtg {


    /**
     * 查询租客详情
     */
    public static String tenantsDetails(){
        return Constant.SERVER_PATH+"/web/tenants/details";
    }
    //审批流
    //一键审核
    public static String approval(){
        return Constant.SERVER_PATH+"/web/approval/oneApproval";
    }
    //一键还原
    public static String restoreApproval(){
        return Constant.SERVER_PATH+"/web/approval/oneRestore";
    }
    //获取是否开启审批流及其其他项目
    public static String getOpenApproveInfo(){
        // Pairs with saveOpenApprove: both sit under /web/approval/config/, so a server move of
        // that path means changing both methods.
        return Constant.SERVER_PATH+"/web/approval/config/getAgentSet";
    }
    //保存审批流设置
    public static String saveOpenApprove(){
        return Constant.SERVER_PATH+"/web/approval/config/saveAgentSet";
    }
    //审批流设置，根据租客id获取租客信息以及操作权限
    public static String getApproveInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/getCheckSet";
    }
    //审批流【房东】提交新房
    public static String saveNewHouseApprovalInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/saveHousing";
    }
    //审批流【房东】提交新租户
    public static String saveNewOutHouseApprovalInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/saveTenants";
    }

    //审批流【房东】提交房东续约
    public static String saveLandlordRenewalApprovalInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/saveHousingRenewal";
    }
    //审批流【房东】提交租户续约
    public static String saveTenantRenewalApprovalInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/saveTenantsRenewal";
    }
    //审批流提交租户退租
    public static String saveTenantCheckOutApprovalInfo(){
        return Constant.SERVER_PATH+"/web/approval/option/saveTenantsCheckOut";
    }
    //补录欠款
    public static String addArrears(){
        // Sits outside the /web/approval/ tree used by the methods above, so changes to that
        // prefix do not affect it.
        return Constant.SERVER_PATH+"/web/arrears/addArrears";
    }


}
