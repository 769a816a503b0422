/*
 * Response model that adds a nested data object to BaseModel's code and message. The data carries
 * a deliveryId and an install object holding a single key string, and every level is read-only.
 */
package com.velvorio.module_zz.model;

public class AddDeliveryVOModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InstallBean install;
        private String deliveryId;

        public InstallBean getInstall() {
            return install;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public static class InstallBean {
            private String key;

            public String getKey() {
                return key;
            }
        }
    }
}
