package com.velvorio.module_all.event;

/**
 * ID card recognised by ScanIdActivity for the landlord part of a page: name, ID number and address.
 */
public class IdResultLandlordEvent {
    /**
     * A separate class from IdResultEvent, so receivers can tell the landlord result by its type
     * alone.
     */
    private String name;
    private String number;
    private String address;

    public IdResultLandlordEvent(String name, String number, String address) {
        this.name = name;
        this.number = number;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }
}
