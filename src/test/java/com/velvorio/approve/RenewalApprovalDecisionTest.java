/*
 * Drives a tenant renewal that waits for approval. It is opened from the approval centre and
 * checked on its info page, which shows the old rent beside the new one; the case then rejects it
 * with a reason. The renewed helper seeds the store with what a renewal at a new rent leaves
 * behind: the new lease, its renewals record and a pending approval. It also links the old lease
 * to the new one, and the rejection case checks that this link is cleared afterwards. The second
 * case rebuilds the approval screen and checks that both rents load again.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantRenewalApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantXyInfoFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A 租客续约 waiting for approval shows old and new terms and is rejected with a reason. */
public class RenewalApprovalDecisionTest extends CheckoutTestSupport {

    @Test
    public void rejectedRenewalLeavesTheOldLeaseUnrenewed() {
        approvalSwitch(3, true);
        JsonObject old = letRoom();
        // The new rent is 2700 against the old 2500, so the info page must show 2700.00元 and
        // 2500.00元.
        JsonObject renewed = renewed(old, "2700");

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgSpTenantRenewalApprovelActivity screen = follow(centre);
        // The dialog shown on opening already names the renewal rent, before any page is laid out.
        assertTrue(dialogTexts(screen, "SpErrorSmDialog").contains("续约租金：2700"));
        ApproveScreens.shown(screen, "SpErrorSmDialog").dismiss();
        // The screen is laid out before its info page is looked up and read.
        layOut(screen);
        View info = ApproveScreens.fragment(screen, QtgSpTenantXyInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.tv_price_h).equals("2700.00元"));
        assertEquals("2500.00元", text(info, R.id.tv_price));

        // bh_rt opens the rejection dialog; a reason is typed before save_rt, because the dialog
        // asks for one.
        screen.findViewById(R.id.bh_rt).performClick();
        View dialog = ApproveScreens.shown(screen, "SpBhyyDialog").getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.bh_msg_et)).setText("涨租未与租客确认");
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("已驳回"));
        // Rejection sets the renewal's approvalStatus to 2, and the link from the old lease is
        // emptied.
        assertEquals("2", Store.s(renewed, "approvalStatus"));
        assertEquals("", Store.s(old, "renewedBy"));            // the old lease may be renewed again
    }

    @Test
    public void renewalStillShowsAfterTheScreenTurns() {
        approvalSwitch(3, true);
        renewed(letRoom(), "2700");

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgSpTenantRenewalApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantRenewalApprovelActivity.class);
        ApproveScreens.shown(controller.get(), "SpErrorSmDialog").dismiss();
        layOut(controller.get());

        // The phone turns: Android builds the screen and its pages again.
        controller.recreate();
        // The rebuilt activity has not been laid out yet, so it is laid out again before its info
        // page is read.
        layOut(controller.get());
        View info = ApproveScreens.fragment(controller.get(), QtgSpTenantXyInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.tv_price_h).equals("2700.00元"));
        assertEquals("2500.00元", text(info, R.id.tv_price));
    }

    /**
     * What TenantApi.renew keeps for a renewal at a new rent while 租客续约 approval is on:
     * the new lease from the day after the old one ends (renewalFrom; old.renewedBy), its
     * "renewals" record, and its approval (ApproveApi.ask, collection "tenants").
     */
    private static JsonObject renewed(JsonObject old, String rent) {
        // Works on the live store that the stub server answers from, so the records below are what
        // the screens load.
        Store store = server.store();
        JsonObject room = store.find("rooms", Store.s(old, "roomId"));
        // The new lease starts the day after the old one ends and runs one year less a day. For
        // example, an old end on the last day of a month gives a start on the first of the next
        // month and an end on the last day of that month a year later.
        java.time.LocalDate start = java.time.LocalDate.parse(Store.s(old, "leaseEndtime")).plusDays(1);
        JsonObject t = lease(room, "张三", rent, "2500", start.toString(), start.plusYears(1).minusDays(1).toString());
        // The room is pointed back at the old lease, so while the renewal waits the old lease
        // stays the room's tenant.
        room.addProperty("tenantsId", Store.s(old, "id"));
        t.addProperty("createrId", "102");
        t.addProperty("createrName", "李娜");
        t.addProperty("tenantPhone", "13900000011");
        t.addProperty("renewalFrom", Store.s(old, "id"));
        t.addProperty("approvalStatus", 0);
        // The two leases are linked both ways: the new one names the old one in renewalFrom, and
        // the old one names the new one in renewedBy.
        old.addProperty("renewedBy", Store.s(t, "id"));
        JsonObject n = new JsonObject();
        n.addProperty("companyId", "1");
        n.addProperty("salesmanId", "101");
        n.addProperty("housingId", Store.s(t, "housingId"));
        n.addProperty("roomId", Store.s(t, "roomId"));
        n.addProperty("tenantsId", Store.s(t, "id"));
        n.addProperty("beforeTenantsId", Store.s(old, "id"));
        // The renewals record keeps both rents, the old one from the old lease and the new one
        // passed in.
        n.addProperty("beforeLeasePrice", Store.s(old, "leasePrice"));
        n.addProperty("leasePrice", rent);
        store.insert("renewals", n);
        // The pending approval is tied to the new lease in the tenants collection; the test
        // returns that lease so its approvalStatus can be checked.
        ApproveScreens.seedApprovalOf(3, 0, "tenants", t, t);
        return t;
    }
}
