/*
 * Wraps a signing state result: an int code, a contractParty flag and a SignReturnDataVO payload.
 * contractParty is public and also has accessors, while code and data are private.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class SignStateReturnVO implements Serializable {

    private int code;//返回的code

    public int contractParty;//是否是合同的重签方 0非重签方 1是重签方
    /**
     * Null until set; SignReturnDataVO is Serializable too, so it serializes along with this
     * object.
     */
    private SignReturnDataVO data;//返回的数据


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SignReturnDataVO getData() {
        return data;
    }

    public void setData(SignReturnDataVO data) {
        this.data = data;
    }

    public int getContractParty() {
        return contractParty;
    }

    public void setContractParty(int contractParty) {
        this.contractParty = contractParty;
    }
}
