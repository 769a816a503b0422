/*
 * Summary counts for housing: a total, an unleased count, a deposit count and an average listing
 * price. All four are stored as set, with no relation enforced between them.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class HousingTotalVO  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 房源总数
     */
    private int total;
    /**
     * 未租赁数
     */
    private int noLease;
    /**
     * 定金数
     */
    private int earnest;
    /**
     * 平均挂牌价
     */
    private double mean;

    /**
     * The class never checks that noLease and earnest fit within total.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNoLease() {
        return noLease;
    }

    public void setNoLease(int noLease) {
        this.noLease = noLease;
    }

    public int getEarnest() {
        return earnest;
    }

    public void setEarnest(int earnest) {
        this.earnest = earnest;
    }

    /**
     * A stored double, not computed from the counts above; it reads 0.0 when never set.
     */
    public double getMean() {
        return mean;
    }

    public void setMean(double mean) {
        this.mean = mean;
    }
}
