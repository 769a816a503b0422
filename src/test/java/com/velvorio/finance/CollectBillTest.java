/*
 * Walks a room's receivable bills through collection and checks the results both in the UI and in
 * the stub store. openBills() seeds a let room with 2500 monthly rent and two unpaid bills, then
 * opens the 应收账单 list. collect() opens the collection screen for one row, and recordFlow() saves
 * it and reaches the finance form, which each test then saves itself. Stored state is checked
 * through the bill kept in second, the finances list and, in the deposit test, the earnest record.
 * The list screens are checked for their updated labels.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.tools.DateUtils;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxLsActivity;
import com.velvorio.module_all.fragment.zd.LandRoomDecZdxxJlDjFragment;
import com.velvorio.module_all.fragment.zd.LandRoomDecZdxxJlFragment;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.finance.fragment.QtgFinanceJlFragment;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubs.server.Store;

/**
 * A bill of 应收账单 is collected in full (收款生成流水, then 生成流水 on the finance screen):
 * the bill reads 已收完 and the room's 财务流水 list shows the new income flow; a bill collected in
 * part (已收部分, the rest owed by a day picked on the date picker) then has its rest collected; a
 * deposit bill (定金账单) is collected the same way.
 */
public class CollectBillTest extends BillTestSupport {

    /**
     * The second bill, rent 2500 with no deposit; the assertions read this object directly, so
     * they depend on the store returning the stored object rather than a copy.
     */
    private JsonObject second;
    /**
     * The room details screen, kept so a test can open another record button after returning from
     * the bills.
     */
    private HouseDetailsActivity details;

    private RecyclerView openBills() {
        // openRoom() finds the room by its title in the house list, so this seeded house must
        // produce the title it searches for.
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject lease = lease(room, "王芳", "13912345678", "2027-01-01", "2027-02-28", "2500", "2500");
        // The first bill totals 2500 + 2500 = 5000, since it carries the deposit; the second
        // totals 2500 + 0 = 2500.
        bill(lease, 1, "2027-01-01", "2027-01-31", "2500", "2500");
        second = bill(lease, 2, "2027-02-01", "2027-02-28", "2500", "0");
        details = openRoom();
        recordButton(details, "应收账单");
        LandRoomDecZdxxJlActivity bills = follow(details);
        // The bills screen uses a pager, so it is laid out before its fragment is looked up.
        layOut(bills.getWindow().getDecorView());
        RecyclerView rv = fragment(bills, LandRoomDecZdxxJlFragment.class).getView().findViewById(R.id.yszd_rv);
        // Both bills must be listed before a test picks one.
        waitUntil(() -> rows(rv).size() == 2);
        return rv;
    }

    /** 收款 on a bill's row opens 收款生成流水. */
    private static LandRoomDecZdxxLsActivity collect(RecyclerView rv, String name) {
        // sf_sq_price_ll is the row's collect area, and the row is found by the text of its
        // name_tv, such as 【2】.
        row(rv, R.id.name_tv, name).findViewById(R.id.sf_sq_price_ll).performClick();
        settle();
        // The collection screen was started by the activity that hosts the list, which is taken
        // from the RecyclerView's context.
        LandRoomDecZdxxLsActivity ls = follow((android.app.Activity) rv.getContext());
        // tv_bcss_price fills once the bill has loaded; it holds the amount to collect, 2500.00
        // for an untouched second bill and 1500.00 after 1000 has been paid.
        waitUntil(() -> !text(ls, R.id.tv_bcss_price).isEmpty());
        return ls;
    }

    /** 保存 > 生成流水: the finance form of the collection, its template loaded. */
    private static QtgTenantPipelineActivity recordFlow(LandRoomDecZdxxLsActivity ls) {
        ls.findViewById(R.id.rt_save).performClick();
        // Saving asks, in a TenantDialogOne dialog, whether to generate a finance flow.
        View ask = dialog(ls.getSupportFragmentManager(), "TenantDialogOne").getView();
        assertEquals("是否生成财务流水", text(ask, R.id.tv_content));
        ask.findViewById(R.id.tv_cancel).performClick(); // 生成流水
        QtgTenantPipelineActivity pipeline = follow(ls);
        // The form is ready when its cause reads 房租 and a payment method has been filled in.
        waitUntil(() -> "房租".equals(text(pipeline, R.id.tv_zcyy)) && !text(pipeline, R.id.tv_pay).isEmpty());
        return pipeline;
    }

    @Test
    public void collectingABillInFullRecordsAnIncomeFlowThatTheFinanceListShows() {
        RecyclerView rv = openBills();
        // 【2】 is the second bill's row: the amount offered is its 2500, not the first bill's 5000.
        LandRoomDecZdxxLsActivity ls = collect(rv, "【2】");
        assertEquals("2500.00", text(ls, R.id.tv_bcss_price));
        QtgTenantPipelineActivity pipeline = recordFlow(ls);
        // The form comes pre-filled with 租金 as category, the full 2500.00 and 现金 as the method.
        assertEquals("租金", text(pipeline, R.id.tv_zczl));
        assertEquals("2500.00", text(pipeline, R.id.et_zc_price));
        assertEquals("现金", text(pipeline, R.id.tv_pay));
        ((TextView) pipeline.findViewById(R.id.et_msg)).setText("二月房租");
        // The text typed into et_msg is stored as the flow's remark.
        pipeline.findViewById(R.id.tv_save).performClick();
        waitUntil(pipeline::isFinishing);
        assertEquals("收款成功", lastToast());

        // payStatus 3 means paid in full; realMoney now holds the 2500 total, read back as the
        // double's text "2500.0".
        assertEquals(3, Store.i(second, "payStatus", -1));
        assertEquals("2500.0", Store.s(second, "realMoney"));
        List<JsonObject> flows = server.store().list("finances");
        assertEquals(1, flows.size());
        JsonObject flow = flows.get(0);
        assertEquals("2500.00", Store.s(flow, "money"));
        // nature 1 marks income, against the 0 of the expense that BillTestSupport seeds.
        assertEquals(1, Store.i(flow, "nature", -1));
        assertEquals("租金", Store.s(flow, "classifyName"));
        assertEquals("房租", Store.s(flow, "causeName"));
        assertEquals("现金", Store.s(flow, "methodName"));
        assertEquals("二月房租", Store.s(flow, "remark"));
        // sourceId ties the flow to the bill it collected.
        assertEquals(Store.s(second, "id"), Store.s(flow, "sourceId"));

        // the list shows the bill collected
        waitUntil(ls::isFinishing);
        // The collection screen closes once the flow is saved, and the bill's row then starts with
        // 已收完.
        waitUntil(() -> text(row(rv, R.id.name_tv, "【2】"), R.id.sf_sq_price_tv).startsWith("已收完"));

        // and the room's finance flows list the income
        recordButton(details, "财务流水");
        QtgFinanceJlActivity jl = follow(details);
        layOut(jl.getWindow().getDecorView());
        RecyclerView flowsRv = fragment(jl, QtgFinanceJlFragment.class).getView().findViewById(R.id.jl_rv);
        // The new income is the room's only flow, shown as 租金 with 2500.00元.
        waitUntil(() -> rows(flowsRv).size() == 1);
        assertEquals(Arrays.asList("租金"), rowTexts(flowsRv, R.id.title_tv));
        assertEquals(Arrays.asList("2500.00元"), rowTexts(flowsRv, R.id.price_tv));
    }

    @Test
    public void collectingADepositBillRecordsItsFlow() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        room.addProperty("emoneyStatus", 1);
        // a deposit as taking it (DepositApi) keeps it
        JsonObject e = new JsonObject();
        e.addProperty("companyId", "1");
        e.addProperty("housingId", Store.s(room, "housingId"));
        e.addProperty("roomId", Store.s(room, "id"));
        e.addProperty("businessType", 2);
        e.addProperty("customerName", "李雷");
        e.addProperty("customerPhoneNumber", "13700001111");
        e.addProperty("earnestMoney", "1000");
        e.addProperty("payEarnestTime", "2026-12-10");
        e.addProperty("earnestValidDuration", "2026-12-20");
        e.addProperty("contractStartTime", "2027-01-01");
        e.addProperty("contractEndTime", "2027-12-31");
        e.addProperty("limitYear", 1);
        e.addProperty("limitMonth", 0);
        e.addProperty("limitDay", 0);
        e.addProperty("salesmanId", "102");
        e.addProperty("earnestStatus", 1);
        e.addProperty("createrId", "102");
        // Kept so that its earnestPayStatus can be read after collection.
        JsonObject earnest = server.store().insert("earnests", e);

        details = openRoom();
        recordButton(details, "应收账单");
        LandRoomDecZdxxJlActivity bills = follow(details);
        layOut(bills.getWindow().getDecorView());
        // Deposits are listed by their own LandRoomDecZdxxJlDjFragment on the bills screen, apart
        // from the rent-bill list.
        LandRoomDecZdxxJlDjFragment dj = fragment(bills, LandRoomDecZdxxJlDjFragment.class);
        RecyclerView rv = dj.getView().findViewById(R.id.dj_rv);
        waitUntil(() -> rows(rv).size() == 1);
        assertEquals(Arrays.asList("李雷"), rowTexts(rv, R.id.dj_name_tv));
        // Before collection the row reads 未收.
        assertEquals(Arrays.asList("未收"), rowTexts(rv, R.id.dj_sq_price_tv));
        rows(rv).get(0).findViewById(R.id.dj_sq_price_ll).performClick();
        // The tip dialog is shown through the deposit fragment's child manager, so it is looked up
        // there; it offers the 1000 deposit as 1000.00元.
        View tip = dialog(dj.getChildFragmentManager(), "ZdxxDjTipDialog").getView();
        assertEquals("1000.00元", text(tip, R.id.sk_price_tv));
        tip.findViewById(R.id.save_rt).performClick();
        QtgTenantPipelineActivity pipeline = follow(bills);
        // For a deposit the form's cause is 收取定金 and its category is 定金.
        waitUntil(() -> "收取定金".equals(text(pipeline, R.id.tv_zcyy)) && !text(pipeline, R.id.tv_pay).isEmpty());
        assertEquals("定金", text(pipeline, R.id.tv_zczl));
        assertEquals("1000.00", text(pipeline, R.id.et_zc_price));
        pipeline.findViewById(R.id.tv_save).performClick();
        waitUntil(pipeline::isFinishing);
        assertEquals("收款成功", lastToast());
        // After saving, the earnest's earnestPayStatus is 2, and its flow carries category 定金, the
        // full 1000.00 and sourceType 1.
        assertEquals(2, Store.i(earnest, "earnestPayStatus", 0));
        JsonObject flow = server.store().list("finances").get(0);
        assertEquals("定金", Store.s(flow, "classifyName"));
        assertEquals("1000.00", Store.s(flow, "money"));
        assertEquals(1, Store.i(flow, "sourceType", 0));
    }

    @Test
    public void aPartPaymentNeedsTheAmountCollectedThenTheRestIsCollected() {
        RecyclerView rv = openBills();
        LandRoomDecZdxxLsActivity ls = collect(rv, "【2】");
        // rt_ysbf switches the screen to part payment, which needs an amount typed into et_bcsk.
        ls.findViewById(R.id.rt_ysbf).performClick(); // 已收部分
        ls.findViewById(R.id.rt_save).performClick();
        // Saving with no amount only shows a toast: no flow is written and the bill stays at
        // payStatus 0.
        assertEquals("本次收款不能为空", lastToast());
        assertTrue(server.store().list("finances").isEmpty());
        assertEquals(0, Store.i(second, "payStatus", -1));

        // 1000 now; the rest by the day picked on the date picker (完成)
        ((TextView) ls.findViewById(R.id.et_bcsk)).setText("1000");
        // The rest owed is the bill's 2500 minus the 1000 typed, giving 1500.00.
        assertEquals("1500.00", text(ls, R.id.et_syqk));
        // ll_syhk_ll opens the date picker, and tv_complete accepts its preset day, today, as the
        // day the rest is owed by.
        ls.findViewById(R.id.ll_syhk_ll).performClick();
        ls.findViewById(R.id.tv_complete).performClick();
        String today = DateUtils.formatDate(new Date());
        assertEquals(today, text(ls, R.id.tv_syhk_time));
        // The finance form offers only the 1000.00 collected now.
        QtgTenantPipelineActivity pipeline = recordFlow(ls);
        assertEquals("1000.00", text(pipeline, R.id.et_zc_price));
        pipeline.findViewById(R.id.tv_save).performClick();
        waitUntil(pipeline::isFinishing);
        // payStatus 2 marks a part payment: debtMoney falls from 2500 to 1500, and refundDate
        // holds the picked day.
        assertEquals(2, Store.i(second, "payStatus", -1));
        assertEquals("1500.0", Store.s(second, "debtMoney"));
        assertEquals(today, Store.s(second, "refundDate"));

        // collecting the rest offers what is still owed, and the bill's total stays 2500
        waitUntil(ls::isFinishing);
        // The row label now starts with 已收部分 instead of 已收完.
        waitUntil(() -> text(row(rv, R.id.name_tv, "【2】"), R.id.sf_sq_price_tv).startsWith("已收部分"));
        LandRoomDecZdxxLsActivity rest = collect(rv, "【2】");
        // Collecting again offers only the 1500.00 still owed, and the finance form is pre-filled
        // with the same amount.
        assertEquals("1500.00", text(rest, R.id.tv_bcss_price));
        QtgTenantPipelineActivity restFlow = recordFlow(rest);
        assertEquals("1500.00", text(restFlow, R.id.et_zc_price));
        restFlow.findViewById(R.id.tv_save).performClick();
        waitUntil(restFlow::isFinishing);
        assertEquals(3, Store.i(second, "payStatus", -1));
        // Now fully paid: payStatus 3 and realMoney 1000 + 1500 = 2500.
        assertEquals("2500.0", Store.s(second, "realMoney"));
        // Two flows exist, in the order they were saved, one per collection.
        assertEquals(Arrays.asList("1000.00", "1500.00"),
                server.store().list("finances").stream().map(f -> Store.s(f, "money")).collect(java.util.stream.Collectors.toList()));
    }
}
