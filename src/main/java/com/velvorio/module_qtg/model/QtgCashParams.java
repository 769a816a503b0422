/*
 * Carries cash request values as public fields with no accessors. money is text while realMoney is
 * a Double.
 */
package com.velvorio.module_qtg.model;

import java.io.Serializable;
import java.util.List;

public class QtgCashParams implements Serializable {
    public List<String> debtId;
    public String deduct;
    public String housingId;
    public String miniId;
    public String money;
    public Double realMoney;
    public String year;
}
