/*
 * The outer class only scopes DataDTO, one change entry of four text values with a getter and
 * setter each; nothing here sorts or validates entries.
 */
package com.velvorio.module_qtg.model;

/**
 * Change history of an income record.
 */
public class QtgIncomeUpdateHistory {
    /**
     * One change: time, operator, source system and content.
     */
    public static class DataDTO {
        /**
         * The time is plain text, so ordering entries by time needs the reader to parse it; string
         * order matches time order only for a fixed, zero-padded format.
         */
        private String createTime;
        private String createrName;
        private String source;
        private String content;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
