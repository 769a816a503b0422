package com.velvorio.module_all.event;

/**
 * Bank card recognised by ScanIdActivity for the landlord part of a page: bank name and card number.
 */
public class BankResultLandlordEvent {
    /**
     * A separate class from BankResultEvent, so receivers can tell the landlord result by its type
     * alone.
     */
    private String name;
    private String number;

    public BankResultLandlordEvent(String name, String number) {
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
