package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_zz.business.repair.RepairActivity;
import com.velvorio.module_zz.business.repair.RepairAddJzActivity;
import com.velvorio.module_zz.business.repair.RepairDetailActivity;
import com.velvorio.module_zz.business.repair.RepairFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.server.Store;

/**
 * Job 53: Home > 报修工单 > RepairActivity (维修 list, RepairFragment) > RepairDetailActivity:
 * take the order (维修 > 确定), add a progress note (添加进展 > RepairAddJzActivity), and the order
 * shows as taken and done, on the server and on the screen.
 */
public class RepairOrderTest extends FieldTestSupport {

    private String leak;
    private String tap;

    @Before
    public void twoOrders() {
        server.store().list("repairs").clear();
        leak = repair("201", "3", "302", "卫生间漏水", "2024-06-01 09:00:00");
        tap = repair("202", "2", "1102", "厨房水龙头坏了", "2024-06-02 10:30:00");
    }

    @Test
    public void takeAnOrderAndReportItDone() {
        RepairActivity repairs = openRepairs();
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
        assertEquals(Arrays.asList("厨房水龙头坏了", "卫生间漏水"), rowTexts(list, R.id.wx_tv));

        row(list, R.id.wx_tv, "卫生间漏水").performClick();
        RepairDetailActivity detail = open(repairs);
        waitUntil(() -> "卫生间漏水".equals(text(detail, R.id.wxxx_wxxq_tv)));
        assertEquals("未交差", text(detail, R.id.sfjc_tv));
        assertTrue(detail.findViewById(R.id.wx_rt).getVisibility() == View.VISIBLE);

        // 维修: take the order.
        detail.findViewById(R.id.wx_rt).performClick();
        settle();
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        View ok = ask.getDialog().findViewById(R.id.tv_cancel);
        assertEquals("确定", ((TextView) ok).getText().toString());
        ok.performClick();
        waitUntil(() -> "领取成功".equals(lastToast()));
        assertEquals("101", Store.s(order(leak), "receiveId"));
        assertEquals("", Store.s(order(tap), "receiveId"));
        waitUntil(() -> "添加进展".equals(text(detail, R.id.hf_rt)));
        assertEquals("张伟", text(detail, R.id.rwlq_lqr_tv));

        // 添加进展: 已完成 with a note.
        detail.findViewById(R.id.hf_rt).performClick();
        RepairAddJzActivity progress = open(detail);
        progress.findViewById(R.id.jz_ywc_ll).performClick();
        ((EditText) progress.findViewById(R.id.jz_remark_et)).setText("已更换密封圈");
        progress.findViewById(R.id.save_rt).performClick();
        settle();
        waitUntil(progress::isFinishing);

        JsonObject stored = order(leak);
        assertEquals(1, Store.i(stored, "deliverStatus", -1));
        JsonObject note = stored.getAsJsonArray("progress").get(0).getAsJsonObject();
        assertEquals("已更换密封圈", Store.s(note, "remarks"));
        assertEquals(1, Store.i(note, "status", -1));

        // The detail reloads: delivered, the note in the progress list, and 回访 next.
        waitUntil(() -> "已交差".equals(text(detail, R.id.sfjc_tv)));
        RecyclerView notes = detail.findViewById(R.id.wxjz_rv);
        assertEquals(Arrays.asList("已更换密封圈"), rowTexts(notes, R.id.tv_content));
        assertEquals(Arrays.asList("【已完成】"), rowTexts(notes, R.id.tv_state));
        assertEquals("回访", text(detail, R.id.hf_rt));
    }

    @Test
    public void aProgressNoteNeedsItsText() {
        RepairActivity repairs = openRepairs();
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
        // Taken earlier by this user (as updateReceive records it).
        order(tap).addProperty("receiveId", "101");

        row(list, R.id.wx_tv, "厨房水龙头坏了").performClick();
        RepairDetailActivity detail = open(repairs);
        waitUntil(() -> "添加进展".equals(text(detail, R.id.hf_rt)));
        detail.findViewById(R.id.hf_rt).performClick();
        RepairAddJzActivity progress = open(detail);

        progress.findViewById(R.id.save_rt).performClick();
        assertEquals("请选择维修状态", lastToast());
        progress.findViewById(R.id.jz_zt_ll).performClick();
        progress.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入进展说明", lastToast());
        settle();
        assertFalse(progress.isFinishing());
        assertFalse(order(tap).has("progress"));
        assertEquals(0, Store.i(order(tap), "deliverStatus", -1));
    }

    // ---- helpers ----

    private RepairActivity openRepairs() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "报修工单").performClick();
        Activity next = follow(main);
        assertTrue(next.getClass().getSimpleName(), next instanceof RepairActivity);
        return (RepairActivity) next;
    }

    private static RecyclerView repairList(RepairActivity repairs) {
        for (Fragment f : repairs.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.repair_rv);
            }
        }
        throw new AssertionError("RepairActivity shows no RepairFragment");
    }

    /** An order as RepairAddActivity's addOrderRepair posts it (and the server completes it). */
    private String repair(String propertyId, String building, String door, String remarks, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("propertyId", propertyId);
        o.addProperty("building", building);
        o.addProperty("doorNumber", door);
        o.addProperty("businessType", 2);
        o.addProperty("ascription", 2);
        o.addProperty("serviceWay", 1);
        o.addProperty("remarks", remarks);
        o.addProperty("repairmanId", "102");
        o.addProperty("storeId", "11");
        o.add("imgs", new JsonArray());
        o.addProperty("registrantId", "101");
        o.addProperty("registrantTime", time);
        o.addProperty("source", 1);
        o.addProperty("status", 0);
        o.addProperty("deliverStatus", 0);
        o.addProperty("visitStatus", 0);
        return Store.s(server.store().insert("repairs", o), "id");
    }

    private static JsonObject order(String id) {
        return server.store().find("repairs", id);
    }
}
