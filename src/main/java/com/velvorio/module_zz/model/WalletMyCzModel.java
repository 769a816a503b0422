/*
 * Reply wrapper that adds a nested DataBean to BaseModel; its only field, codeUrl, is read-only.
 */
package com.velvorio.module_zz.model;

public class WalletMyCzModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String codeUrl;

        public String getCodeUrl() {
            return codeUrl;
        }
    }
}
