/*
 * Mutable age entry with an ageName label, an age int and an agePercent double. All three have
 * getters and setters, and the percent has no range check.
 */
package com.velvorio.module_zz.model;

public class ZknlLayoutModel {
    private String ageName;
    private int age;
    private double agePercent;

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getAgePercent() {
        return agePercent;
    }

    public void setAgePercent(double agePercent) {
        this.agePercent = agePercent;
    }
}
