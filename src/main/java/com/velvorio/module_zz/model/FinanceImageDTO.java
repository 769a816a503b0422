/*
 * Carries a finance id, an int image type and a list of image strings, set through setters and not
 * readable through any getter.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FinanceImageDTO {
    private String financeId;
    private int imgType;
    private List<String> imgs;

    public void setFinanceId(String financeId) {
        this.financeId = financeId;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
