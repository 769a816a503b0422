package com.velvorio.module_zz.model;

/**
 * The fields are public and boxed, so any of them may be null when a key is absent, and callers
 * must check before unboxing.
 */
public class FinanceBankRecord {
    //    businessType    int    业务类型 0租金  1月金 3口金收入
//    name    string    户主名称
//    transferType    int  转账类型   -1转出,1转入
//    causeName    string    合同名称
//    bankName    string    银行名称
//    bankNo    string  银行卡号
//    bankNumber    string  银行卡号
//    phone    string  手机号
//    amount    string  转账金额
    public Integer transferType;
    public Integer businessType;
    public Integer accountType;
    public String name;
    /**
     * The amount is a string, so it keeps the server's formatting and must be parsed before any
     * sum.
     */
    public String amount;
    public String causeName;
    public String bankName;
    public String bankNo;
    public String bankNumber;
    public String remark;
    public String phone;

    public String propertyId;
    public String property;
    public String payId;
    public String financeId;
    public String housingId;
}
