/*
 * Carries one ReturnArrearsVO in data beside what BaseModel holds. In the example, realPayMoney
 * 222 is larger than arrearMoney 200 while surplusArrearMoney is 0, and the class accepts that
 * combination because it checks none of these values.
 */
package com.velvorio.module_zz.model;

/**
 * Class Description: 返回欠款model
 */

public class ReturnArrearsModel extends BaseModel {

    /**
     * data : {"address":"丝路","arrearMoney":200,"arrearNote":"111111","arrearStatus":1,"arrearTime":"2018-10-29","arrearsId":"1000873859","businessType":2,"housingId":"1000873753","isMakeFinance":1,"name":"北京丝路","realPayMoney":222,"repayOperatorId":"","repayOperatorName":"","repayOperatorTime":"","repayTime":"","roomId":"","sourceArrearId":"","sourceBusinessId":"","sourceRhId":"","surplusArrearMoney":0}
     */

    private ReturnArrearsVO data;

    public ReturnArrearsVO getData() {
        return data;
    }

    public void setData(ReturnArrearsVO data) {
        this.data = data;
    }
}
