/*
 * Runs one lease sign-up end to end for room 401: the tabs of AddTenantActivity are filled, 保存 is
 * pressed, and then both the server's store and the bill screen that follows are checked. The
 * asserts cover the tenant record, the room's let flags, four bills spanning one year and the
 * totals CreateTenantBillActivity lists.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.ImageIdentifyActivity;
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * 添加 > 添加租客 on a free room opens ImageIdentifyActivity (the ID photo is picked; the OCR
 * stand-in recognises nothing, so the person types), then AddTenantActivity's three tabs; 保存
 * keeps the lease, lets the room and shows the bills on CreateTenantBillActivity.
 */
public class TenantSignTest extends TenantSignSupport {

    @Test
    public void aLeaseTypedOnTheThreeTabsLetsTheRoomAndMakesItsBills() throws Exception {
        JsonObject room = pricedRoom("401");
        AddTenantActivity add = openForm(room);
        typeTenantAndLease(add, true);
        View other = fragment(add, TenantOtherInfoFragment.class).getView();
        type(other, R.id.et_msg, "押一付三");
        other.findViewById(R.id.tv_save).performClick();
        // Saving answers asynchronously, so the test waits for the next started activity to be
        // sure the reply has arrived before the toast and the store are read.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("添加租客成功", lastToast());
        CreateTenantBillActivity bills = follow(add);

        List<JsonObject> tenants = server.store().where("tenants", t -> Store.s(room, "id").equals(Store.s(t, "roomId")));
        assertEquals(1, tenants.size());
        JsonObject t = tenants.get(0);
        assertEquals("林小雨", Store.s(t, "tenantsName"));
        assertEquals("3000", Store.s(t, "leasePrice"));
        assertEquals("押一付三", Store.s(t, "remark"));
        // room is the object pricedRoom returned and is not fetched again, so these checks read
        // what that same object holds after the save.
        assertEquals(1, Store.i(room, "isLease", 0));
        assertEquals(1, Store.i(room, "status", 0));
        List<JsonObject> incomes = server.store().where("incomes", b -> Store.s(t, "id").equals(Store.s(b, "tenantsId")));
        // There are four bills: the first runs from today to three months later less a day, and
        // the last ends a year less a day from today, so the year is billed by quarter.
        assertEquals(4, incomes.size());
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), Store.s(incomes.get(0), "startValidDate"));
        assertEquals(today.plusMonths(3).minusDays(1).toString(), Store.s(incomes.get(0), "endValidDate"));
        // 9000 is three months at the 3000 lease price; finalMoney 12000 is that plus the 3000
        // deposit listed as 应收押金.
        assertEquals(9000.0, incomes.get(0).get("payMoney").getAsDouble(), 0.001);
        assertEquals(12000.0, incomes.get(0).get("finalMoney").getAsDouble(), 0.001);
        assertEquals(today.plusYears(1).minusDays(1).toString(), Store.s(incomes.get(3), "endValidDate"));

        List<String> shown = visibleTexts(bills);
        // shown.toString() is the failure message, so a miss prints every visible text of the bill
        // screen; 36000.00 is the four quarters of 9000.
        assertTrue(shown.toString(), shown.contains("缴费方式：季付") && shown.contains("房租：36000.00元")
                && shown.contains("应收押金：3000.00元"));
    }
}
