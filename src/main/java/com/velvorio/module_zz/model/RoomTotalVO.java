/*
 * Holds room totals as text: total, unleased count, leased count and a rate. All four are strings,
 * so values such as the example's 97.727 rate and 44 total need parsing before any arithmetic and
 * keep whatever formatting they arrived with. The fixed serialVersionUID of 1 keeps the serialized
 * class identity the same when fields are added or removed.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * Class Name: RoomTotalVO
 * <p>
 * Class Description: 房源数
 */

public class RoomTotalVO implements Serializable {

    /**
     * total : 44
     * noLease : 1
     * lease : 43
     * rate : 97.727
     */
    private static final long serialVersionUID = 1L;
    private String total;
    private String noLease;
    private String lease;
    private String rate;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNoLease() {
        return noLease;
    }

    public void setNoLease(String noLease) {
        this.noLease = noLease;
    }

    public String getLease() {
        return lease;
    }

    public void setLease(String lease) {
        this.lease = lease;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
