/*
 * Read-only pair of int payment and wallet statuses, each 0 unless filled.
 */
package com.velvorio.module_zz.model;

public class PaymentStatusDTO {
    private int paymentStatus;
    private int walletStatus;

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public int getWalletStatus() {
        return walletStatus;
    }
}
