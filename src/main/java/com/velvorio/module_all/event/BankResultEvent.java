package com.velvorio.module_all.event;

/**
 * Bank card recognised by ScanIdActivity: bank name and card number.
 */
public class BankResultEvent {
    private String name;
    private String number;

    /**
     * Both values are stored as recognised, with no check on format.
     */
    public BankResultEvent(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
