package com.velvorio.lordops;

import com.velvorio.house.HouseTestSupport;

import org.junit.Before;

import stubs.server.Store;

/** A clean slate for the landlord-house jobs 23, 24, 27, 28 (their screens are reached through HouseTestSupport). */
public abstract class LordOpsTestSupport extends HouseTestSupport {

    /**
     * server is static, so its store outlives a test. Every collection these jobs write is emptied
     * before each one.
     */
    @Before
    public void clearLordOps() {
        Store store = server.store();
        for (String c : new String[]{"housingCheckOuts", "approvals", "approvalConfig", "serviceOrders", "payLinks", "finances",
                "arrears", "locks", "lockAccounts", "lockPasswords", "lockLogs", "lockDevices", "tenants"}) {
            store.list(c).clear();
        }
    }
}
