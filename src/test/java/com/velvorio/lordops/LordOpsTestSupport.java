/*
 * Empties the collections these tests write to before each test, so counts and get(0) lookups see
 * only that test's records.
 */
package com.velvorio.lordops;

import com.velvorio.house.HouseTestSupport;

import org.junit.Before;

import stubs.server.Store;

/** A clean slate for a landlord house's smart lock, 房东退房, service orders and arrears (their screens are reached through HouseTestSupport). */
public abstract class LordOpsTestSupport extends HouseTestSupport {

    @Before
    public void clearLordOps() {
        Store store = server.store();
        for (String c : new String[]{"housingCheckOuts", "approvals", "approvalConfig", "serviceOrders", "payLinks", "finances",
                "arrears", "locks", "lockAccounts", "lockPasswords", "lockLogs", "lockDevices", "tenants"}) {
            // Clears each list in place, so the store must hand back its live list.
            store.list(c).clear();
        }
    }
}
