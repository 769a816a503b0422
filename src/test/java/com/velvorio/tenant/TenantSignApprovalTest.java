/*
 * Turns on an approval switch for the company, then signs a tenant entirely through the screens.
 * It checks that the lease is kept but held: the dialog shown on save, the lease's approval status
 * and the pending approval in the store, and the boss's approval inbox. It then dismisses the
 * dialog to reach the bill screen. Last, it posts a rejection and checks that the room and bills
 * are undone.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubs.server.Store;

/**
 * Signing a tenant with the company's 新出房 approval switched on (in the approval settings): the
 * lease is kept but waits for its approval, which TenantDialogOne(34) announces before the bills
 * are shown; a rejection gives the room back.
 */
public class TenantSignApprovalTest extends TenantSignSupport {

    @Test
    public void withTheNewLetApprovalOnTheLeaseWaitsForItsApproval() throws Exception {
        // The switch settings are posted as a JSON array; here it holds one entry.
        JsonArray switches = new JsonArray();
        JsonObject newLet = new JsonObject();
        newLet.addProperty("type", 1);
        newLet.addProperty("open", 1);
        newLet.addProperty("level", 1);
        switches.add(newLet);
        // Posted as the boss, so the setting applies before the form is opened.
        assertEquals("200", Store.s(post(BOSS, "/web/approval/config/saveAgentSet", switches), "code"));
        JsonObject room = pricedRoom("402");
        AddTenantActivity add = openForm(room);
        // false skips the missing-contact check; the form is filled in one pass.
        typeTenantAndLease(add, false);
        fragment(add, TenantOtherInfoFragment.class).getView().findViewById(R.id.tv_save).performClick();
        // With the switch on, saving shows TenantDialogOne instead of going straight to the bills.
        waitUntil(() -> add.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
        DialogFragment waiting = dialog(add.getSupportFragmentManager(), "TenantDialogOne");
        String shown = visibleTexts(add).toString();
        assertTrue(shown, shown.contains("提交人: 张伟") && shown.contains("你可前往“业务审批”中查看此数据。"));

        // The lease is found by room because the form's save hands back no id here; it is the
        // room's only lease.
        JsonObject t = server.store().where("tenants", o -> Store.s(room, "id").equals(Store.s(o, "roomId"))).get(0);
        assertEquals(0, Store.i(t, "approvalStatus", -1));
        List<JsonObject> approvals = server.store().where("approvals", a -> Store.s(t, "id").equals(Store.s(a, "businessId")));
        assertEquals(1, approvals.size());
        // The one approval points at the lease through businessId and is still at status 0.
        assertEquals(1, Store.i(approvals.get(0), "type", 0));
        assertEquals(0, Store.i(approvals.get(0), "status", -1));
        // The boss's 审批 inbox names the house it holds back.
        SpMainActivity centre = Robolectric.buildActivity(SpMainActivity.class).setup().get();
        // The inbox is read from QtgSpMainFragment inside SpMainActivity.
        RecyclerView inbox = fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        // Waits for exactly one inbox row, so the address check reads the held-back lease and
        // nothing else.
        waitUntil(() -> rowTexts(inbox, R.id.sp_address_tv).size() == 1);
        assertEquals("翠苑小区402【西湖店】", rowTexts(inbox, R.id.sp_address_tv).get(0));

        // Cancelling the dialog still continues to the bill screen; the lease stays kept while it
        // waits.
        waiting.getDialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(CreateTenantBillActivity.class.getName(), shadowOf(add).peekNextStartedActivity().getComponent().getClassName());

        // rejected in the approval centre (which posts this): the room is free again, the bills void
        JsonObject reject = new JsonObject();
        // The rejection targets the approval by its own id, not the lease's id.
        reject.addProperty("id", Store.s(approvals.get(0), "id"));
        reject.addProperty("status", 2);
        reject.addProperty("rejectRemark", "租金低于市场价");
        assertEquals("200", Store.s(post(BOSS, "/web/approval/oneApproval", reject), "code"));
        // After the rejection, the lease's approvalStatus becomes 2 and the room's isLease returns
        // to 0.
        assertEquals(2, Store.i(t, "approvalStatus", -1));
        assertEquals(0, Store.i(room, "isLease", -1));
        // Every bill of the rejected lease must be void; an empty list of non-void bills shows
        // this.
        assertTrue(server.store().where("incomes", b -> Store.s(t, "id").equals(Store.s(b, "tenantsId"))
                && !"void".equals(Store.s(b, "status"))).isEmpty());
    }
}
