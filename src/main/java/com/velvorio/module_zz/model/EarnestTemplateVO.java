/*
 * Wraps a reply whose data is a list of templates, each with a business type code, a template name
 * and an id.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class EarnestTemplateVO extends BaseModel {
    private List<EarnestTemplateVO.DataDTO> data;

    public List<EarnestTemplateVO.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Primitive int, so an absent code reads as 0.
         */
        private int businessType;
        private String templateName;
        private String id;

        public int getBusinessType() {
            return businessType;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getId() {
            return id;
        }
    }
}
