/*
 * Wraps a reply whose single DataBean holds content text, a picture url, a list of AnnexVO entries
 * and an id.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class EarnestReceiptVO extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String picUrl;
        /**
         * Null unless assigned from outside, so check it before iterating.
         */
        private List<AnnexVO> annexVO;
        private String id;

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<AnnexVO> getAnnexVO() {
            return annexVO;
        }

        public String getId() {
            return id;
        }
    }
}
