/*
 * Describes one contract record: sign and send flags, tenant and user names, and the term split
 * into year, month and day strings. It also carries start, end and creation times, nature,
 * electronic-contract and contract type codes, house, room and store references, an id, an address
 * and a lease type. All nineteen fields are read-only and the class never assigns them, so they
 * take their values from outside, for instance by reflection.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class ContractPhoneFddVO implements Serializable {
    private int issign;
    private int issend;
    private String tenantsname;
    /**
     * The term parts are strings, unlike ContractTime's ints, so they need parsing before any
     * arithmetic.
     */
    private String contractYear;
    private String contractMonth;
    private String contractDay;
    private String starttime;
    private String endtime;
    private String createtime;
    private String username;
    private int contractNature;
    private int eleContractType;
    private String houseid;
    private String roomid;
    private String store;
    private String id;
    private String addr;
    private String leasetype;
    private int contracttype;

    public int getIssign() {
        return issign;
    }

    public int getIssend() {
        return issend;
    }

    public String getTenantsname() {
        return tenantsname;
    }

    public String getContractYear() {
        return contractYear;
    }

    public String getContractMonth() {
        return contractMonth;
    }

    public String getContractDay() {
        return contractDay;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUsername() {
        return username;
    }

    public int getContractNature() {
        return contractNature;
    }

    public int getEleContractType() {
        return eleContractType;
    }

    public String getHouseid() {
        return houseid;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getStore() {
        return store;
    }

    public String getId() {
        return id;
    }

    public String getAddr() {
        return addr;
    }

    public String getLeasetype() {
        return leasetype;
    }

    public int getContracttype() {
        return contracttype;
    }
}
