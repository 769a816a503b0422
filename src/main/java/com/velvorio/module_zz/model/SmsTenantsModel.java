/*
 * Carries one contact as the data payload, made of a name string and a phone string. getData
 * returns null when no payload was assigned.
 */
package com.velvorio.module_zz.model;

public class SmsTenantsModel extends BaseModel {
    private SmsTenantsModel.DataBean data;

    public SmsTenantsModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
