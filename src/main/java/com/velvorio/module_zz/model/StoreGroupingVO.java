/*
 * Serializable holder for one group within a store: ids and names as strings plus a set of int
 * counts, both live and recycle-bin, with only getters and setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 門店的分组信息
 * 
 */
public class StoreGroupingVO  implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
	 * removing fields changes it and stops earlier serialized instances from deserializing.
	 */
	private String id;

	private String storeId; //所属门店id

	private String name; //组名

	/**
	 * All counts are primitive int that default to 0 when unset; nothing here checks that they are
	 * non-negative or ties the recycle counts to the live ones.
	 */
	private int focusNumber;//整组托管租户数量

	private int jointNumber;//整组联房租户数量

	private int wholeNumber;//单间租户数量

    /**
     * userNumber and leaveUserNumber are independent values; neither is derived from the other,
     * and leaveUserNumber is not checked against userNumber.
     */
    private int userNumber; //组内人数

    private int leaveUserNumber; //离职人数

    private int recycleFocusNumber; //回收站整组托管租户数量

    private int recycleJointNumber; //回收站整组联房租户数量

    private int recycleWholeNumber; //回收站单间租户数量

	/**
	 * storeName is set separately from storeId, and nothing here keeps the two matching.
	 */
	private String storeName;

	public int getFocusNumber() {
		return focusNumber;
	}

	public void setFocusNumber(int focusNumber) {
		this.focusNumber = focusNumber;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getJointNumber() {
		return jointNumber;
	}

	public void setJointNumber(int jointNumber) {
		this.jointNumber = jointNumber;
	}

	public int getLeaveUserNumber() {
		return leaveUserNumber;
	}

	public void setLeaveUserNumber(int leaveUserNumber) {
		this.leaveUserNumber = leaveUserNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRecycleFocusNumber() {
		return recycleFocusNumber;
	}

	public void setRecycleFocusNumber(int recycleFocusNumber) {
		this.recycleFocusNumber = recycleFocusNumber;
	}

	public int getRecycleJointNumber() {
		return recycleJointNumber;
	}

	public void setRecycleJointNumber(int recycleJointNumber) {
		this.recycleJointNumber = recycleJointNumber;
	}

	public int getRecycleWholeNumber() {
		return recycleWholeNumber;
	}

	public void setRecycleWholeNumber(int recycleWholeNumber) {
		this.recycleWholeNumber = recycleWholeNumber;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public int getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}

	public int getWholeNumber() {
		return wholeNumber;
	}

	public void setWholeNumber(int wholeNumber) {
		this.wholeNumber = wholeNumber;
	}
}
