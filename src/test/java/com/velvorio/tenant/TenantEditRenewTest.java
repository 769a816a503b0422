/*
 * Checks the two changes an existing lease can go through: an edit and a renewal. The first test
 * signs a lease by post, edits it through AddTenantActivity's three fragments, and checks both the
 * bill screen and the store. It then reopens the room and renews through the same form, and checks
 * that a second lease is chained to the first. The second test shows a renewal refused when the
 * lease has unpaid bills, with nothing started.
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
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * 操作 > 修改租客 reopens AddTenantActivity on the lease (All.getTenantsDetail) and saves it
 * (All.updateTenants, bills computed again); 操作 > 租客续约 checks the lease (All.checkRenewal), loads it
 * moved on by a term (All.getTenantsRenewalDetail) and saves a new lease (All.renewalTenants).
 */
public class TenantEditRenewTest extends TenantSignSupport {

    @Test
    public void anEditChangesTheLeaseAndARenewalAddsTheNextOne() throws Exception {
        // A room number not used by the other lease tests in this package, so lookups by room see
        // only this test's leases.
        JsonObject room = pricedRoom("402");
        LocalDate start = LocalDate.now();
        // One year from today with a bill every 3 months at 3000, which gives the edit below its 4
        // bills.
        JsonObject lease = signLease(room, "林小雨", start, 1, 3, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);

        // 修改租客: a new phone number and a higher rent
        panelButton(details, R.id.ll_action_buttons, "修改租客");
        AddTenantActivity edit = follow(details);
        // The third fragment existing means the form's pages are all created, so the first page's
        // view can be read.
        waitUntil(() -> fragment(edit, TenantOtherInfoFragment.class) != null);
        View info = fragment(edit, TenantInfoFragment.class).getView();
        assertEquals("林小雨", text(info, R.id.et_tenant_name));
        type(info, R.id.et_phone, "13811112222");
        info.findViewById(R.id.tv_next).performClick();
        idle();
        // tv_next has moved the form to the lease page; idle lets that switch finish before its
        // view is read.
        View terms = fragment(edit, TenantDepositeInfoFragment.class).getView();
        assertEquals(start.toString(), text(terms, R.id.tv_start_time));
        type(terms, R.id.et_rent_price, "3200");
        terms.findViewById(R.id.tv_next).performClick();
        idle();
        fragment(edit, TenantOtherInfoFragment.class).getView().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("修改租客成功", lastToast());
        CreateTenantBillActivity editBills = follow(edit);
        // 38400 is the new rent of 3200 × 12 months over the one-year lease.
        assertTrue(visibleTexts(editBills).contains("房租：38400.00元"));
        assertEquals("13811112222", Store.s(lease, "phone"));
        assertEquals("3200", Store.s(lease, "leasePrice"));
        // Bills with status "void" are left out, because saving the edit computes the bills again.
        List<JsonObject> live = server.store().where("incomes", b -> Store.s(lease, "id").equals(Store.s(b, "tenantsId")) && !"void".equals(Store.s(b, "status")));
        // 4 bills = 12 months / a 3-month cycle, and each is 3200 × 3 = 9600.
        assertEquals(4, live.size());
        assertEquals(9600.0, live.get(0).get("payMoney").getAsDouble(), 0.001);

        // 租客续约: the next year, at 3300
        HouseDetailsActivity again = openRoom(details, room);
        panelButton(again, R.id.ll_action_buttons, "租客续约");
        // A renewal may go straight to the form, or first show TenantInfoXyDialog; either outcome
        // ends the wait.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null
                || again.getSupportFragmentManager().findFragmentByTag("TenantInfoXyDialog") != null);
        DialogFragment early = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("TenantInfoXyDialog");
        if (early != null) {
            // When that dialog appears, confirming it is what starts the renewal form.
            early.getDialog().findViewById(R.id.tv_confirm).performClick();
        }
        AddTenantActivity renew = follow(again);
        waitUntil(() -> fragment(renew, TenantOtherInfoFragment.class) != null);
        fragment(renew, TenantInfoFragment.class).getView().findViewById(R.id.tv_next).performClick();
        idle();
        View next = fragment(renew, TenantDepositeInfoFragment.class).getView();
        LocalDate from = start.plusYears(1);
        // The renewal starts the day after the old lease ends, a year after start, and ends one
        // day short of another full year.
        assertEquals(from.toString(), text(next, R.id.tv_start_time));
        assertEquals(from.plusYears(1).minusDays(1).toString(), text(next, R.id.tv_time_stop));
        type(next, R.id.et_rent_price, "3300");
        next.findViewById(R.id.tv_next).performClick();
        idle();
        forgetLastClick();   // as long after the edit's 保存 as a person takes (it ignores taps within 1.3 s)
        fragment(renew, TenantOtherInfoFragment.class).getView().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> shadowOf(renew).peekNextStartedActivity() != null);
        assertEquals("续约成功", lastToast());

        // Both leases are tied to the room; get(1) relies on the store listing them in the order
        // they were added.
        List<JsonObject> leases = server.store().where("tenants", t -> Store.s(room, "id").equals(Store.s(t, "roomId")));
        assertEquals(2, leases.size());
        JsonObject renewal = leases.get(1);
        // renewalFrom links the new lease to the one it continues, and the tenant's name is
        // carried over.
        assertEquals(Store.s(lease, "id"), Store.s(renewal, "renewalFrom"));
        assertEquals("林小雨", Store.s(renewal, "tenantsName"));
        assertEquals("3300", Store.s(renewal, "leasePrice"));
        assertEquals(from.toString(), Store.s(renewal, "leaseStarttime"));
        // Again 4 bills, since the renewal keeps the 3-month cycle over one more year.
        assertEquals(4, server.store().where("incomes", b -> Store.s(renewal, "id").equals(Store.s(b, "tenantsId"))).size());
    }

    @Test
    public void aLeaseWithAnOverdueBillCannotBeRenewed() throws Exception {
        JsonObject room = pricedRoom("403");
        // Starting two months back with monthly bills means bills already fall due before today;
        // none of them has been paid.
        signLease(room, "周晴", LocalDate.now().minusMonths(2), 1, 1, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_action_buttons, "租客续约");
        waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
        DialogFragment refusal = dialog(details.getSupportFragmentManager(), "TenantDialogOne");
        assertTrue(visibleTexts(details).contains("该租客有未支付的租金或欠款，需结清后再办理退租"));
        // The refusal must start no screen; the dialog stays added until it is dismissed.
        assertEquals(null, shadowOf(details).peekNextStartedActivity());
        assertTrue(refusal.isAdded());
    }
}
