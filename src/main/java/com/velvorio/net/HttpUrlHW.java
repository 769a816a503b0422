/*
 * Three static methods join Constant.SERVER_PATH with a /web/share path. tenantsDetails and
 * incomeList share names with HttpUrlW methods that build /web/whole paths, so the imported class
 * decides the address.
 */
package com.velvorio.net;

import com.velvorio.tools.Constant;

/**
 * 合租业务（businessType 3）的租客、账单、定金地址
 */
public class HttpUrlHW {
    public static String tenantsDetails() {
        return Constant.SERVER_PATH + "/web/share/tenants/details";
    }

    public static String incomeList() {
        return Constant.SERVER_PATH + "/web/share/income/list";
    }

    public static String update() {
        return Constant.SERVER_PATH + "/web/share/earnest/update";
    }
}
