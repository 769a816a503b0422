/*
 * Bundles one housing detail bean with lists of region, store and dictionary entries plus three
 * int values in a single serializable object. It does no work of its own: callers fill it through
 * setters and read the same references back, so a list or detail taken from a getter is the stored
 * object itself.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class WholeEditorVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<LandlordSettings.Pro> proList; //省市区
	private WholeDetailVO detail;
	private List<Store> store;
	/**
	 * These three ints start at 0 until set, and nothing here limits their range.
	 */
	private int places;
	private int numInstall;
	private int realName;
	private List<LandlordSettings.Dic> dicList;

	public int getRealName() {
		return realName;
	}

	public void setRealName(int realName) {
		this.realName = realName;
	}

	public List<LandlordSettings.Pro> getProList() {
		return proList;
	}

	public void setProList(List<LandlordSettings.Pro> proList) {
		this.proList = proList;
	}

	public int getPlaces() {
		return places;
	}

	public void setPlaces(int places) {
		this.places = places;
	}

	public int getNumInstall() {
		return numInstall;
	}

	public void setNumInstall(int numInstall) {
		this.numInstall = numInstall;
	}

	public List<Store> getStore() {
		return store;
	}

	public void setStore(List<Store> store) {
		this.store = store;
	}

	public WholeDetailVO getDetail() {
		return detail;
	}

	public void setDetail(WholeDetailVO detail) {
		this.detail = detail;
	}

	public List<LandlordSettings.Dic> getDicList() {
		return dicList;
	}

	public void setDicList(List<LandlordSettings.Dic> dicList) {
		this.dicList = dicList;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}



}
