package com.velvorio.module_zz.business.landlord.bean;

/**
 * Response of a notice's details.
 */
public class GonggaoDeailBean {
    /**
     * DataDTO declares no fields of its own here; it only nests SystemNoticeImgDTO.
     */
    public static class DataDTO {
        /**
         * A picture or video of the notice.
         */
        public static class SystemNoticeImgDTO {
            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }
        }
    }
}
