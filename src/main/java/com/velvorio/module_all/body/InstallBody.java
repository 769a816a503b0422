/*
 * A request body holding two int codes, both fixed at construction, with no accessors.
 */
package com.velvorio.module_all.body;

//安装情况
public class InstallBody {
    private int type;
    private int businessType;

    public InstallBody(int type, int businessType) {
        this.type = type;
        this.businessType = businessType;
    }
}
