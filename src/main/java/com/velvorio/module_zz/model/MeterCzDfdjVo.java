/*
 * Pairs a money amount, kept as text, with a show flag. setShow can toggle the flag after
 * construction, while the amount stays as constructed.
 */
package com.velvorio.module_zz.model;

public class MeterCzDfdjVo {
    private String money;
    private boolean show;

    public MeterCzDfdjVo(String money, boolean show) {
        this.money = money;
        this.show = show;
    }

    public String getMoney() {
        return money;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
