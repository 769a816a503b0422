/*
 * Response wrapper carrying a list of entries, each with a creation time, a remark, a creator name
 * and an Integer type.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PwdListCzVO extends BaseModel {
    private List<PwdListCzVO.DataDTO> data;

    public List<PwdListCzVO.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String createTime;
        private String remark;
        /**
         * type is an Integer, so it can be null. Comparing it with an int unboxes it and throws
         * NullPointerException when it is null.
         */
        private Integer type;
        private String createrName;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getType() {
            return type;
        }

        public String getCreaterName() {
            return createrName;
        }
    }
}
