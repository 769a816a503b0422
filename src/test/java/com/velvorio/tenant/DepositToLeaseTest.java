/*
 * Turns a seeded deposit into a lease and checks what the signing form inherits from it. The
 * deposit is dated from today and has emoneyStatus 1, so its details offer tv_zwqy, which opens
 * AddTenantActivity. The tenant tab gets an ID photo through the gallery and the remaining contact
 * fields, while the lease tab is only checked and given one value. After saving, the bill screen
 * opens, and the store must show one tenant linked to the deposit, the changed deposit and room
 * flags, and the generated bills.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.dj.QtgLandRoomDecQtJlActivity;
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_qtg.business.room.deposit.QtgLandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * Signing a lease from a deposit (its 转为签约): AddTenantActivity opens with what the deposit
 * agreed (All.addBefore's earnestInfo); saving lets the room and marks the deposit signed.
 */
public class DepositToLeaseTest extends TenantSignSupport {

    @Test
    public void aDepositTurnedIntoALeaseOpensPrefilledAndEndsSigned() throws Exception {
        grantPictures();
        JsonObject room = pricedRoom("601");
        // Dates are taken from today rather than fixed, so the deposit is current and the start
        // shown on the lease tab can be compared against it.
        LocalDate start = LocalDate.now();
        // Built here rather than with deposit(), whose dates are fixed, and with limitMonth and
        // limitDay as well.
        JsonObject e = new JsonObject();   // what AddTenantDepositCollectActivity posts
        e.addProperty("companyId", "1");
        e.addProperty("housingId", Store.s(room, "housingId"));
        e.addProperty("roomId", Store.s(room, "id"));
        e.addProperty("businessType", 2);
        e.addProperty("customerName", "陈晓明");
        e.addProperty("customerIdCardNumber", "110101199003074514");
        e.addProperty("customerPhoneNumber", "13912345678");
        e.addProperty("identityType", 1);
        e.addProperty("contractStartTime", start.toString());
        // The lease lasts a year inclusive: a start on a given day ends the day before that day
        // next year.
        e.addProperty("contractEndTime", start.plusYears(1).minusDays(1).toString());
        e.addProperty("limitYear", 1);
        e.addProperty("limitMonth", 0);
        e.addProperty("limitDay", 0);
        e.addProperty("appointRentMoney", "3000");
        e.addProperty("appointEarnestMoney", "3000");
        e.addProperty("paymentType", 1);
        e.addProperty("payModel", 1);
        e.addProperty("earnestMoney", "1000");
        // The deposit stays valid for a week from today.
        e.addProperty("earnestValidDuration", start.plusDays(7).toString());
        e.addProperty("payEarnestTime", start.toString());
        e.addProperty("salesmanId", "101");
        e.addProperty("earnestStatus", 1);
        e.addProperty("state", "0");
        JsonObject earnest = server.store().insert("earnests", e);
        earnest.addProperty("earnestId", Store.s(earnest, "id"));
        // Must be set after the insert; with 1 the details offer tv_zwqy, whereas
        // DepositRecordsTest's 2 hides it.
        room.addProperty("emoneyStatus", 1);

        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_record_buttons, "定金记录");
        QtgLandRoomDecQtJlActivity records = follow(details);
        RecyclerView list = records.findViewById(R.id.qt_djjl_rv);
        // Waits for both the adapter count and an attached child, because the row is clicked
        // through getChildAt(0).
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        QtgLandRoomDecQtDjjlDecNewActivity dec = follow(records);
        TextView money = dec.findViewById(R.id.dj_price_tv);
        waitUntil(() -> "1000.00".equals(money.getText().toString()));
        dec.findViewById(R.id.tv_zwqy).performClick();
        // The form opens only after a server call, so the test waits for the started intent before
        // following it.
        waitUntil(() -> shadowOf(dec).peekNextStartedActivity() != null);
        AddTenantActivity add = follow(dec);
        // Waiting for the last tab's fragment makes sure all three tabs exist before the first is
        // read.
        waitUntil(() -> fragment(add, TenantOtherInfoFragment.class) != null);

        // 租客信息 comes from the deposit; the ID photo and the rest are added
        TenantInfoFragment infoTab = fragment(add, TenantInfoFragment.class);
        View info = infoTab.getView();
        assertEquals("陈晓明", ((TextView) info.findViewById(R.id.et_tenant_name)).getText().toString());
        info.findViewById(R.id.iv_id_card_1).performClick();
        // The photo source sheet is shown on the tenant tab's child fragment manager.
        DialogFragment sheet = dialog(infoTab.getChildFragmentManager(), "CheckOutVideoAndImageDialog");
        sheet.getDialog().findViewById(R.id.picture_tv).performClick();
        pickInGallery("id_front.png");
        // The delete icon appears once the photo is taken in, and the test continues only then.
        waitUntil(() -> info.findViewById(R.id.iv_id_card_delete_1).getVisibility() == View.VISIBLE);
        type(info, R.id.et_address, "杭州市西湖区文三路1号");
        type(info, R.id.et_wx, "chenxm");
        type(info, R.id.et_emergency_contact, "陈大明");
        type(info, R.id.et_emergency_phone, "13700001111");
        info.findViewById(R.id.tv_next).performClick();
        idle();

        // 租赁信息 comes from the deposit too
        View lease = fragment(add, TenantDepositeInfoFragment.class).getView();
        // The start date, payment mode and rent are carried from the deposit, not typed.
        assertEquals(start.toString(), ((TextView) lease.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("月付", ((TextView) lease.findViewById(R.id.tv_pay_type)).getText().toString());
        assertEquals("3000", ((TextView) lease.findViewById(R.id.et_rent_price)).getText().toString());
        type(lease, R.id.tv_fwf_content, "0");
        lease.findViewById(R.id.tv_next).performClick();
        idle();
        fragment(add, TenantOtherInfoFragment.class).getView().findViewById(R.id.tv_save).performClick();
        // Saving posts the tenant, then starts the bill screen, so the store is read only after
        // that screen appears.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        CreateTenantBillActivity bills = follow(add);
        assertTrue(visibleTexts(bills).contains("缴费方式：月付"));

        List<JsonObject> tenants = server.store().where("tenants", t -> Store.s(room, "id").equals(Store.s(t, "roomId")));
        assertEquals(1, tenants.size());
        assertEquals("陈晓明", Store.s(tenants.get(0), "tenantsName"));
        // The new tenant holds the deposit's id, which links the lease back to the deposit.
        assertEquals(Store.s(earnest, "id"), Store.s(tenants.get(0), "earnestId"));
        // The deposit's earnestStatus moves from 1 to 2, and the room ends with emoneyStatus 0 and
        // isLease 1.
        assertEquals(2, Store.i(earnest, "earnestStatus", 0));
        assertEquals(0, Store.i(room, "emoneyStatus", -1));
        assertEquals(1, Store.i(room, "isLease", 0));
        // A one-year lease paid monthly gives 12 income rows for the new tenant.
        assertEquals(12, server.store().where("incomes", b -> Store.s(tenants.get(0), "id").equals(Store.s(b, "tenantsId"))).size());
    }
}
