/*
 * Seeds a let room and a tenant check-out waiting for its 租客退房 approval, then opens it from the
 * approval centre and checks what its scan dialog and info pages show. askedCheckOut writes into
 * the stub store what a check-out with approval on would leave: the check-out, its approval linked
 * both ways, and the room marked waiting. The first test passes the approval and reads the same
 * store objects for the new statuses; the second rebuilds the screen through an ActivityController
 * and checks the page loads again.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantCheckOutApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantThfInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantThfZkInfoFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A tenant check-out waiting for its 租客退房 approval is scanned and passed; the room is free again. */
public class CheckOutApprovalDecisionTest extends CheckoutTestSupport {

    @Test
    public void passedCheckOutFreesTheRoom() {
        JsonObject tenant = letRoom();
        JsonObject c = askedCheckOut(tenant);
        // Kept so its status can be read after the approval is passed.
        JsonObject room = server.store().find("rooms", Store.s(tenant, "roomId"));

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        // One row whose name view exists means the single seeded approval has loaded.
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgSpTenantCheckOutApprovelActivity screen = follow(centre);
        // The scan reads the check-out itself.
        assertTrue(dialogTexts(screen, "SpErrorSmDialog").contains("实退金额：2300.00"));
        // The dialog is dismissed and the screen laid out so the pager adds its pages before
        // fragment lookups.
        ApproveScreens.shown(screen, "SpErrorSmDialog").dismiss();
        layOut(screen);
        android.view.View info = ApproveScreens.fragment(screen, QtgSpTenantThfInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.zz_sjth_price_tv).equals("2300.00元"));
        // Its 租客信息 tab reads the lease.
        android.view.View lease = ApproveScreens.fragment(screen, QtgSpTenantThfZkInfoFragment.class).getView();
        // This tab reads the lease, not the check-out, so its duration comes from letRoom's dates.
        waitUntil(() -> text(lease, R.id.fj_ht_time_long_tv).equals("2年0月0天"));

        screen.findViewById(R.id.sptg_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        // c, tenant and room were taken from the store earlier, so these checks rely on the server
        // changing those same objects in place.
        assertEquals("1", Store.s(c, "approvalStatus"));
        assertEquals(3, Store.i(tenant, "status", 0));          // 已退房
        assertEquals(0, Store.i(room, "status", -1));           // 可出租
    }

    @Test
    public void checkOutStillShowsAfterTheScreenTurns() {
        // The controller lets the test call recreate as a turned phone would.
        askedCheckOut(letRoom());

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgSpTenantCheckOutApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantCheckOutApprovelActivity.class);
        ApproveScreens.shown(controller.get(), "SpErrorSmDialog").dismiss();
        layOut(controller.get());

        // The phone turns: Android builds the screen and its pages again.
        controller.recreate();
        // Laid out again, because recreate builds new pages that exist only after layout.
        layOut(controller.get());
        android.view.View info = ApproveScreens.fragment(controller.get(), QtgSpTenantThfInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.zz_sjth_price_tv).equals("2300.00元"));
    }

    /**
     * What CheckoutApi.add keeps for a 正常退房 of the lease while 租客退房 approval is on:
     * the check-out with the fields the approval shows and scans, its approval (ApproveApi.ask),
     * and the room waiting as 待退房.
     */
    static JsonObject askedCheckOut(JsonObject tenant) {
        Store store = server.store();
        // Turns on the type 5 switch, so the check-out counts as under approval.
        approvalSwitch(5, true);
        JsonObject h = store.find("housings", Store.s(tenant, "housingId"));
        JsonObject room = store.find("rooms", Store.s(tenant, "roomId"));
        // ISO date of today, used as both check-out and start time.
        String today = java.time.LocalDate.now().toString();
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "1");
        c.addProperty("housingId", Store.s(h, "id"));
        c.addProperty("roomId", Store.s(room, "id"));
        c.addProperty("tenantsId", Store.s(tenant, "id"));
        c.addProperty("tenantsName", "张三");
        // Falls back to 2 when the housing has no businessType.
        c.addProperty("businessType", Store.i(h, "businessType", 2));
        c.addProperty("checkOutType", 1);
        c.addProperty("checkOutTime", today);
        c.addProperty("stayTime", Store.s(tenant, "leaseStarttime"));
        // Figures that agree: back 2500 less deductions of 200 (the cleaning money) gives
        // trueBackMoney 2300.00, owed in full as debtMoney.
        c.addProperty("backDepositMoney", "2500");
        c.addProperty("cleanMoney", "200");
        c.addProperty("backMoney", "2500.00");
        c.addProperty("deductEnergyMoney", "0.00");
        c.addProperty("deductions", "200.00");
        c.addProperty("trueBackMoney", "2300.00");
        c.addProperty("toBeSubmittedMoney", "0.00");
        c.add("otherBack", new JsonArray());
        c.add("otherDeduct", new JsonArray());
        c.add("energy", new JsonObject());
        c.addProperty("createrId", "102");
        c.addProperty("createrName", "李娜");
        c.addProperty("returnStatus", 1);
        c.addProperty("returnMoney", "0.00");
        c.addProperty("debtMoney", "2300.00");
        c.addProperty("propertyName", Store.s(h, "propertyName"));
        c.addProperty("doorNumber", Store.s(h, "doorNumber"));
        c.addProperty("tenantName", "张三");
        c.addProperty("tenantPhone", "13900000011");
        c.addProperty("rent", "2500");
        c.addProperty("startTime", today);
        c.addProperty("isApproval", 1);
        c.addProperty("approvalStatus", 0);
        store.insert("checkouts", c);
        // Files an approval of type 5, status 0 against this check-out and lease.
        JsonObject a = ApproveScreens.seedApprovalOf(5, 0, "checkouts", c, tenant);
        a.addProperty("propertyAdrrName", Store.s(h, "propertyName"));
        a.addProperty("doorNumber", Store.s(h, "doorNumber"));
        a.addProperty("checkOutId", Store.s(c, "id"));
        // The check-out points back to its approval, so each side can find the other.
        c.addProperty("approvalId", Store.s(a, "id"));
        // 3 marks the room 待退房 until the approval is decided.
        room.addProperty("status", 3);
        return c;
    }
}
