/*
 * Drives the agency service-order screens end to end against the stub server's store. seed() puts
 * one house and three orders into the store. Each test then logs in, walks from the home tile to
 * the order list and into a details screen, and checks both the rendered rows and what the store
 * holds afterwards. Orders carry orderStatus 1, shown as 待处理, or 2, shown as 已完成. confirm() and
 * status() tie a press of 完成 to the stored status, so a test can act on screen and read the result
 * straight back.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.JjServiceActivity;
import com.velvorio.module_all.activity.JjServiceDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.server.Store;

/**
 * Agency service orders (居间服务). Home > 居间服务 tile > JjServiceActivity (tabs
 * 全部/待处理/已完成) > JjServiceDetailsActivity (完成 handles a pending order).
 */
public class ServiceOrderTest extends FieldTestSupport {

    /**
     * Store id of the seeded house; order() writes it into every order's housingId, so seed() must
     * set it before inserting any order.
     */
    private String house;

    @Before
    public void seed() {
        // Clears orders left by earlier tests, so each list starts with exactly the three seeded
        // here.
        server.store().list("serviceOrders").clear();
        // The landlord house the agency step took in, and the orders its landlord bought.
        JsonObject h = new JsonObject();
        h.addProperty("companyId", "1");
        h.addProperty("houseCode", "JJ-0001");
        h.addProperty("layout", "2室1厅");
        h.addProperty("floor", 6);
        h.addProperty("landlordName", "王房东");
        h.addProperty("landlordPhone", "13900000009");
        house = Store.s(server.store().insert("housings", h), "id");
        order("SO-1001", "保洁服务", "王房东", "199", 1, "2024-05-01 10:00:00");
        order("SO-1002", "维修服务", "王房东", "88", 1, "2024-05-02 10:00:00");
        order("SO-1000", "搬家服务", "王房东", "300", 2, "2024-04-20 10:00:00");
    }

    @Test
    public void aPendingOrderIsHandledAndTheListShowsItDone() {
        JjServiceActivity list = openOrders();
        RecyclerView rv = list.findViewById(R.id.rv_survey);
        waitUntil(() -> rowTexts(rv, R.id.tv_order_no).size() == 3);
        // Rows are expected newest createTime first (1002, 1001, 1000), although seed() inserted
        // 1001 before 1002, so the order on screen must come from the times and not from
        // insertion.
        assertEquals(Arrays.asList("SO-1002", "SO-1001", "SO-1000"), rowTexts(rv, R.id.tv_order_no));
        assertEquals(Arrays.asList("待处理", "待处理", "已完成"), rowTexts(rv, R.id.tv_status));
        // Prices are stored as plain strings such as "88", and each row shows them with 元
        // appended.
        assertEquals(Arrays.asList("88元", "199元", "300元"), rowTexts(rv, R.id.tv_price));

        row(rv, R.id.tv_order_no, "SO-1001").performClick();
        // open(list) takes the details screen that the row click started.
        JjServiceDetailsActivity detail = open(list);
        waitUntil(() -> text(detail, R.id.tv_landlord_name).equals("王房东"));
        assertEquals("保洁服务", text(detail, R.id.fj_service_tv));
        assertEquals("JJ-0001", text(detail, R.id.fangyuanBh));
        assertEquals("6层", text(detail, R.id.tv_floor));
        assertEquals("13900000009", text(detail, R.id.tv_phone_number));
        assertTrue(detail.findViewById(R.id.rt_complete).isShown());

        confirm(detail);
        // Pressing 确认 closes the details screen, and the store must then hold status 2 for that
        // order.
        waitUntil(detail::isFinishing);
        assertEquals(2, status("SO-1001"));

        // Back on the list, which reloads on the details screen's RESULT_OK.
        shadowOf(list).receiveResult(new Intent(list, JjServiceDetailsActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // After the reload the row order stays the same; only SO-1001's status changes from 待处理 to
        // 已完成.
        waitUntil(() -> rowTexts(rv, R.id.tv_status).equals(Arrays.asList("待处理", "已完成", "已完成")));
        assertEquals(Arrays.asList("SO-1002", "SO-1001", "SO-1000"), rowTexts(rv, R.id.tv_order_no));

        // 待处理 now holds only the other one.
        list.findViewById(R.id.two_rl).performClick();
        // The 待处理 tab filters to status 1, which leaves only SO-1002, and the tab's two marker
        // views swap visibility.
        waitUntil(() -> rowTexts(rv, R.id.tv_order_no).equals(Arrays.asList("SO-1002")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.two_view).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.one_view).getVisibility());
    }

    @Test
    public void aHandledOrderOffersNoCompleteAndAnOrderHandledMeanwhileShowsTheServersWord() {
        JjServiceActivity list = openOrders();
        RecyclerView rv = list.findViewById(R.id.rv_survey);
        waitUntil(() -> rowTexts(rv, R.id.tv_order_no).size() == 3);

        row(rv, R.id.tv_order_no, "SO-1000").performClick();
        JjServiceDetailsActivity done = open(list);
        waitUntil(() -> text(done, R.id.tv_landlord_name).equals("王房东"));
        // A status-2 order hides 完成 and removes the ll_service block entirely.
        assertFalse(done.findViewById(R.id.rt_complete).isShown());
        assertEquals(View.GONE, done.findViewById(R.id.ll_service).getVisibility());

        // Someone else handles SO-1002 while it is open here.
        row(rv, R.id.tv_order_no, "SO-1002").performClick();
        JjServiceDetailsActivity detail = open(list);
        waitUntil(() -> text(detail, R.id.tv_landlord_name).equals("王房东"));
        // Changes the stored status behind the open screen, so the screen still shows the order as
        // pending when 完成 is pressed.
        server.store().list("serviceOrders").stream()
                .filter(o -> "SO-1002".equals(Store.s(o, "bizOrderNo"))).forEach(o -> o.addProperty("orderStatus", 2));
        confirm(detail);
        // The server refuses and its message appears as a toast; the details screen stays open
        // instead of finishing.
        waitUntil(() -> "该订单已处理".equals(lastToast()));
        assertFalse(detail.isFinishing());
    }

    // ---- helpers ----

    private JjServiceActivity openOrders() {
        // Every test uses the boss account; follow(main) returns the screen the tile started, and
        // it is asserted to be the order list.
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "居间服务").performClick();
        Activity next = follow(main);
        assertTrue(next instanceof JjServiceActivity);
        return (JjServiceActivity) next;
    }

    /** 完成, then 确认 in the dialog it asks. */
    private static void confirm(JjServiceDetailsActivity detail) {
        detail.findViewById(R.id.rt_complete).performClick();
        settle();
        // The dialog is looked up by its tag, TenantDialogOne; settle() runs first so that the
        // fragment has been added and the lookup does not return null.
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        // Here the button with id tv_cancel is the one labelled 确认; asserting the label makes sure
        // the confirming button is the one clicked.
        View ok = ask.getDialog().findViewById(R.id.tv_cancel);
        assertEquals("确认", ((android.widget.TextView) ok).getText().toString());
        ok.performClick();
    }

    /** An order as the agency step that sells the service stores it. */
    private void order(String no, String product, String buyer, String price, int status, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("housingId", house);
        o.addProperty("bizOrderNo", no);
        o.addProperty("productName", product);
        o.addProperty("buyer", buyer);
        o.addProperty("price", price);
        // Status 1 is pending and 2 is done, matching the labels the list shows.
        o.addProperty("orderStatus", status);
        o.addProperty("createTime", time);
        server.store().insert("serviceOrders", o);
    }

    /**
     * Reads an order's stored orderStatus by bizOrderNo: 0 when the field is absent, -1 when no
     * order has that number.
     */
    private static int status(String no) {
        for (JsonObject o : server.store().list("serviceOrders")) {
            if (no.equals(Store.s(o, "bizOrderNo"))) {
                return Store.i(o, "orderStatus", 0);
            }
        }
        return -1;
    }
}
