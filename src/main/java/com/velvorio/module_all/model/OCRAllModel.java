/*
 * Gathers the data beans from three recognition results, a list of picture objects and four plain
 * string fields into one object, with getters and setters and no other logic.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_all.bean.OCRBankBean;
import com.velvorio.module_all.bean.OCRCqBean;
import com.velvorio.module_all.bean.OCRIdBean;
import com.velvorio.module_zz.model.AddHousingPictureDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the three beans and every element of cqPicList. If
 * any of them is not serializable at run time, writing fails with NotSerializableException.
 */
public class OCRAllModel implements Serializable {
    private OCRIdBean.DataBean ocrIdData;
    private OCRBankBean.DataBean ocrBankData;
    private OCRCqBean.DataBean ocrCqData;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list are
     * seen here. The getter returns null until it is set.
     */
    private List<AddHousingPictureDTO> cqPicList;
    private String idCard1;
    private String idCard2;
    private String bankCard1;
    private String cqCard1;

    public String getCqCard1() {
        return cqCard1;
    }

    public void setCqCard1(String cqCard1) {
        this.cqCard1 = cqCard1;
    }

    public OCRBankBean.DataBean getOcrBankData() {
        return ocrBankData;
    }

    public void setOcrBankData(OCRBankBean.DataBean ocrBankData) {
        this.ocrBankData = ocrBankData;
    }

    public OCRIdBean.DataBean getOcrIdData() {
        return ocrIdData;
    }

    public void setOcrIdData(OCRIdBean.DataBean ocrIdData) {
        this.ocrIdData = ocrIdData;
    }

    public String getIdCard1() {
        return idCard1;
    }

    public void setIdCard1(String idCard1) {
        this.idCard1 = idCard1;
    }

    public String getIdCard2() {
        return idCard2;
    }

    public void setIdCard2(String idCard2) {
        this.idCard2 = idCard2;
    }

    public String getBankCard1() {
        return bankCard1;
    }

    public void setBankCard1(String bankCard1) {
        this.bankCard1 = bankCard1;
    }

    public OCRCqBean.DataBean getOcrCqData() {
        return ocrCqData;
    }

    public void setOcrCqData(OCRCqBean.DataBean ocrCqData) {
        this.ocrCqData = ocrCqData;
    }

    public List<AddHousingPictureDTO> getCqPicList() {
        return cqPicList;
    }

    public void setCqPicList(List<AddHousingPictureDTO> cqPicList) {
        this.cqPicList = cqPicList;
    }
}
