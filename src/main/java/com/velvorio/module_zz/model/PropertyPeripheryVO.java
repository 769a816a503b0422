/*
 * A nearby place: its address, name and distance. The distance is kept as a string, not a number.
 */
package com.velvorio.module_zz.model;

public class PropertyPeripheryVO {
    private String address;
    private String name;
    private String distance;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }
}
