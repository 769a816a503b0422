/*
 * Read-only withdrawal record: payStatus is an int, while feeMoney, payTime, amount and
 * availableMoney are text, so any sum needs parsing first.
 */
package com.velvorio.module_zz.model;

public class WithdrawalRecordVO {
    private int payStatus;
    private String feeMoney;
    private String payTime;
    private String amount;
    private String availableMoney;

    public int getPayStatus() {
        return payStatus;
    }

    public String getFeeMoney() {
        return feeMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }
}
