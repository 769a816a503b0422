/*
 * Holds a nested data object whose one string value is readable through getters only; getData()
 * returns null until something fills it.
 */
package com.velvorio.module_zz.model;

public class FinanceFullRedDelSetDTO extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fullRedDelSetValue;

        public String getFullRedDelSetValue() {
            return fullRedDelSetValue;
        }
    }
}
