/*
 * Describes a store with a name, an id, a cityId and several count figures held as strings. The
 * only constructor sets id, name and cityId, and there are no setters. On an instance built with
 * that constructor, every count getter therefore returns null.
 */
package com.velvorio.module_zz.model;

public class Store {
    private String name;
    private String wholeNumber;
    private String recycleWholeNumber;
    private String jointNumber;
    private String recycleJointNumber;
    private String focusNumber;
    private String recycleFocusNumber;
    private String userNumber;
    private String leaveUserNumber;
    private String id;
    private String cityId;

    /**
     * Takes id before name. Swapping these two String arguments still compiles but stores each
     * value under the wrong field.
     */
    public Store(String id, String name, String cityId) {
        this.id = id;
        this.name = name;
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public String getWholeNumber() {
        return wholeNumber;
    }

    public String getRecycleWholeNumber() {
        return recycleWholeNumber;
    }

    public String getJointNumber() {
        return jointNumber;
    }

    public String getRecycleJointNumber() {
        return recycleJointNumber;
    }

    public String getFocusNumber() {
        return focusNumber;
    }

    public String getRecycleFocusNumber() {
        return recycleFocusNumber;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getLeaveUserNumber() {
        return leaveUserNumber;
    }

    public String getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
    }
}
