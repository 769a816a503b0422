/*
 * Declares a nested DataDTO that holds one integer sealUseType, which defaults to 0.
 */
package com.velvorio.module_zz.model;

public class SealUseTypeVO extends BaseModel {
    public static class DataDTO {
        private int sealUseType;

        public int getSealUseType() {
            return sealUseType;
        }
    }
}
