/*
 * Serializable holder for one group's identity (id, name and storeId) and its integer counters:
 * whole and joint counts, user and focus counts, a leave count, three recycle counts and a
 * contained value. It performs no calculation. Every counter is set and read on its own, and none
 * is derived from another.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing a field changes that value and prevents reading instances serialized before the change.
 */
public class Group implements Serializable {
    private String id;
    private String name;
    /**
     * The int counters start at 0, so a count that was never set cannot be told apart from a real
     * zero.
     */
    private int userNumber;//  上级才有的数量统计
    private int focusNumber;//  上级才有的数量统计（关注）
    private int wholeNumber; //  整租
    private int jointNumber; //  合租
    private String storeId;  // 门店id
    private int contained;
    private int leaveUserNumber; // 所有离职数量
    private int recycleJointNumber;  // 回收站中的数量
    private int recycleWholeNumber;  // 回收站中的数量
    private int recycleFocusNumber;  // 回收站中的数量
    /**
     * Leaves every String null and every counter at 0.
     */
    public Group(){

    }
    /**
     * Sets only name; id and storeId stay null.
     */
    public Group(String name){
        this.name=name;
    }

    public int getRecycleWholeNumber() {
        return recycleWholeNumber;
    }

    public void setRecycleWholeNumber(int recycleWholeNumber) {
        this.recycleWholeNumber = recycleWholeNumber;
    }

    public int getRecycleJointNumber() { return recycleJointNumber; }

    public void setRecycleJointNumber(int recycleJointNumber) { this.recycleJointNumber = recycleJointNumber; }

    public int getRecycleFocusNumber() { return recycleFocusNumber; }

    public void setRecycleFocusNumber(int recycleFocusNumber) { this.recycleFocusNumber = recycleFocusNumber; }

    public int getJointNumber() {
        return jointNumber;
    }

    public void setJointNumber(int jointNumber) {
        this.jointNumber = jointNumber;
    }

    public int getWholeNumber() {
        return wholeNumber;
    }

    public void setWholeNumber(int wholeNumber) {
        this.wholeNumber = wholeNumber;
    }

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getLeaveUserNumber() {
        return leaveUserNumber;
    }

    public void setLeaveUserNumber(int leaveUserNumber) {
        this.leaveUserNumber = leaveUserNumber;
    }

    public int getContained() {
        return contained;
    }

    public void setContained(int contained) {
        this.contained = contained;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
