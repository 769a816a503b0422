/*
 * Serializable subtype of ConfirmBillExpendDTO that adds nothing; it is the element type of
 * LandlordBillData.bill.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class LandlordBill extends ConfirmBillExpendDTO implements Serializable {
}
