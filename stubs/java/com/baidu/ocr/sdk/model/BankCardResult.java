// Stand-in for Baidu OCR SDK (ocr-sdk): the fields read from a bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankName;
    private String bankCardNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
