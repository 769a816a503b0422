/*
 * Holds deposit information for display: a single string plus a list of ContentList rows, each
 * with a pay time, a time and a price.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantDepositInfoWModel {

    private String tvContentO;
    private List<ContentList> contentLists;

    public String getTvContentO() {
        return tvContentO;
    }

    public void setTvContentO(String tvContentO) {
        this.tvContentO = tvContentO;
    }

    public List<ContentList> getContentLists() {
        return contentLists;
    }

    public void setContentLists(List<ContentList> contentLists) {
        this.contentLists = contentLists;
    }

    /**
     * Static nested row type that keeps every value as a String, so times and prices arrive
     * already formatted and nothing here parses or validates them.
     */
    public static class ContentList {
       private String payTime;
       private String tvTime;
       private String tvPrice;

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getTvTime() {
            return tvTime;
        }

        public void setTvTime(String tvTime) {
            this.tvTime = tvTime;
        }

        public String getTvPrice() {
            return tvPrice;
        }

        public void setTvPrice(String tvPrice) {
            this.tvPrice = tvPrice;
        }
    }
}
