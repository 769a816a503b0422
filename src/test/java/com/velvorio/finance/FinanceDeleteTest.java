/*
 * Seeds a bill already collected in full together with the flow that collection records, then
 * opens that flow's details from the room's flow list twice. The first pass uses the 更多 bubble's
 * 充红删除: the flow is flagged deleted, the bill's collected amounts roll back and the amount shows
 * struck through. The second pass uses 彻底删除 on the same flow and expects the store to hold no
 * flows. A second test turns on the company's delete safety setting and expects a different
 * confirmation dialog. The open and more helpers serve both passes and must run in that order:
 * open loads the details, and more pops the bubble on that screen.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.finance.fragment.QtgFinanceJlFragment;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/**
 * A collected bill's flow is reversed (充红删除: kept, struck through, the bill unpaid again),
 * then deleted for good (彻底删除: gone from the list).
 */
public class FinanceDeleteTest extends BillTestSupport {

    @Test
    public void aFlowIsReversedThenDeletedAndItsBillIsUnpaidAgain() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject lease = lease(room, "王芳", "13912345678", "2027-01-01", "2027-01-31", "2500", "0");
        JsonObject bill = bill(lease, 1, "2027-01-01", "2027-01-31", "2500", "0");
        // what collecting it in full left: the bill paid and its flow
        bill.addProperty("payStatus", 3);
        // realMoney 2500 and debtMoney 0 are the values the reversal must swap: the assertions
        // after 充红删除 expect 0.0 and 2500.0.
        bill.addProperty("realMoney", 2500.0);
        bill.addProperty("debtMoney", 0);
        bill.addProperty("realPayDate", "2027-01-01");
        JsonObject f = new JsonObject();
        f.addProperty("companyId", "1");
        f.addProperty("housingId", Store.s(room, "housingId"));
        f.addProperty("roomId", Store.s(room, "id"));
        f.addProperty("businessType", 2);
        f.addProperty("sourceType", 2);
        // The flow points at the bill through sourceId, and the checks after the reversal expect
        // that bill to change, so the id must match the bill's.
        f.addProperty("sourceId", Store.s(bill, "id"));
        f.addProperty("nature", 1);
        f.addProperty("classify", "33");
        f.addProperty("classifyName", "租金");
        f.addProperty("cause", "3301");
        f.addProperty("causeName", "房租");
        // money is a two-decimal string, matching the 2500.00元 text that open waits for on the
        // details screen.
        f.addProperty("money", "2500.00");
        f.addProperty("accountDate", "2027-01-01");
        f.addProperty("method", "1");
        f.addProperty("methodName", "现金");
        f.addProperty("createrId", "101");
        // The later assertions read isDelete from this returned object.
        JsonObject flow = server.store().insert("finances", f);

        HouseDetailsActivity details = openRoom();
        recordButton(details, "财务流水");
        QtgFinanceJlActivity jl = follow(details);
        layOut(jl.getWindow().getDecorView());
        RecyclerView rv = fragment(jl, QtgFinanceJlFragment.class).getView().findViewById(R.id.jl_rv);
        // Only the one seeded flow belongs to this room, so the list settles at a single row.
        waitUntil(() -> rows(rv).size() == 1);

        // 充红删除
        FinanceDetailsActivity one = open(rv);
        more(one, R.id.tv_ch_position);
        View sure = dialog(one.getSupportFragmentManager(), "TenantDialogOne").getView();
        assertEquals("是否确定充红删除该条财务？", text(sure, R.id.tv_content));
        // tv_cancel is the button that confirms here: the checks that follow expect the flow
        // reversed and the screen closed.
        sure.findViewById(R.id.tv_cancel).performClick();
        waitUntil(one::isFinishing);
        assertEquals("充红删除成功", lastToast());
        // A reversed flow stays in the store with isDelete 1. The defaults 0 and -1 make a missing
        // field fail these checks.
        assertEquals(1, Store.i(flow, "isDelete", 0));
        assertEquals(0, Store.i(bill, "payStatus", -1));
        assertEquals("0.0", Store.s(bill, "realMoney"));
        assertEquals("2500.0", Store.s(bill, "debtMoney"));
        TextView money = one.findViewById(R.id.zcje_tv);
        // The flag is tested by bit mask because other paint flags may also be set on the view.
        assertTrue((money.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // 彻底删除 of the reversed flow
        FinanceDetailsActivity again = open(rv);
        more(again, R.id.tv_ch_del_position);
        View last = dialog(again.getSupportFragmentManager(), "TenantDialogOne").getView();
        assertEquals("是否确定删除该条财务？", text(last, R.id.tv_content));
        last.findViewById(R.id.tv_cancel).performClick();
        waitUntil(again::isFinishing);
        // The finances list held only this flow, so an empty list shows it was removed outright
        // rather than flagged.
        assertTrue(server.store().list("finances").isEmpty());
    }

    @Test
    public void withTheSafetyControlOnADeleteGoesToTheAdminsConfirmation() {
        // The setting is added to the boss account's company object and removed in finally, so it
        // is undone whether or not the assertions pass.
        JsonObject company = server.store().company(server.store().accountByPhone(BOSS));
        JsonObject safe = new JsonObject();
        // With delFinanceValue "1", the same 充红删除 item is expected to raise
        // FinanceTipDeleteDialog.
        safe.addProperty("delFinanceValue", "1");
        company.add("safeInfoSet", safe);
        try {
            repairExpense(room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0), "现金");
            FinanceDetailsActivity d = openExpense();
            more(d, R.id.tv_ch_position);
            dialog(d.getSupportFragmentManager(), "FinanceTipDeleteDialog");
            // The plain confirmation must not appear alongside it; only the safety dialog is
            // shown.
            assertNull(d.getSupportFragmentManager().findFragmentByTag("TenantDialogOne"));
        } finally {
            company.remove("safeInfoSet");
        }
    }

    /**
     * Clicks the 租金 row and follows the details activity started from the list's host activity.
     * The wait on 2500.00元 ensures the details have loaded before any menu is used.
     */
    private static FinanceDetailsActivity open(RecyclerView rv) {
        row(rv, R.id.title_tv, "租金").findViewById(R.id.ll_item).performClick();
        // The cast assumes the list was inflated with the activity as its context.
        FinanceDetailsActivity d = follow((android.app.Activity) rv.getContext());
        waitUntil(() -> "2500.00元".equals(text(d, R.id.zcje_tv)));
        settle();
        return d;
    }

    /**
     * Opens 更多 from the title bar and clicks the visible copy of the item through
     * ReceivableBillsTest.shown, since the bubble also holds hidden views with the same ids.
     */
    private static void more(FinanceDetailsActivity d, int item) {
        d.findViewById(R.id.ll_right_button).performClick();
        // The bubble is a plain Dialog rather than a fragment, so it is taken as the latest dialog
        // shown.
        Dialog bubble = ShadowDialog.getLatestDialog();
        ReceivableBillsTest.shown(bubble.getWindow().getDecorView(), item).performClick();
        settle();
    }
}
