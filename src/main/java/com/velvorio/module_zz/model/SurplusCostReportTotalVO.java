/*
 * Holds four double totals, one each for the whole, joint and focus categories plus an overall
 * surplusprofitsTotal; it has only getters and setters and is not Serializable.
 */
package com.velvorio.module_zz.model;

public class SurplusCostReportTotalVO  {

	private double wholeSurplusprofitsTotal;
	
	private double jointSurplusprofitsTotal;
	
	private double  focusSurplusprofitsTotal;
	
	/**
	 * The overall total is stored, not computed; nothing here sums the three category totals into
	 * it, so whoever fills this object must keep them consistent, and every total reads 0.0 until
	 * set.
	 */
	private double surplusprofitsTotal;

	public double getWholeSurplusprofitsTotal() {
		return wholeSurplusprofitsTotal;
	}

	public void setWholeSurplusprofitsTotal(double wholeSurplusprofitsTotal) {
		this.wholeSurplusprofitsTotal = wholeSurplusprofitsTotal;
	}

	public double getJointSurplusprofitsTotal() {
		return jointSurplusprofitsTotal;
	}

	public void setJointSurplusprofitsTotal(double jointSurplusprofitsTotal) {
		this.jointSurplusprofitsTotal = jointSurplusprofitsTotal;
	}

	public double getFocusSurplusprofitsTotal() {
		return focusSurplusprofitsTotal;
	}

	public void setFocusSurplusprofitsTotal(double focusSurplusprofitsTotal) {
		this.focusSurplusprofitsTotal = focusSurplusprofitsTotal;
	}

	public double getSurplusprofitsTotal() {
		return surplusprofitsTotal;
	}

	public void setSurplusprofitsTotal(double surplusprofitsTotal) {
		this.surplusprofitsTotal = surplusprofitsTotal;
	}
	
	

	
	
}
