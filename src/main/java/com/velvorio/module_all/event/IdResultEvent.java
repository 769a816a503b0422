/*
 * Immutable result of an ID-card scan holding name, number and address exactly as the constructor
 * received them; there are no setters and no checks, so any of the three may be null or empty.
 */
package com.velvorio.module_all.event;

/**
 * ID card recognised by ScanIdActivity: name, ID number and address.
 */
public class IdResultEvent {
    private String name;
    private String number;
    private String address;

    public IdResultEvent(String name, String number, String address) {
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
