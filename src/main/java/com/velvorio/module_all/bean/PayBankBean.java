/*
 * A serializable pair of public text fields naming a bank and its abbreviation.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;

public class PayBankBean implements Serializable {
    public String bankName;
    public String bankAbbreviation;
}
