/*
 * Exercises a repair order after registration, under Robolectric against the stub server's store.
 * Covered steps: taking it, reporting progress, visiting, editing, handing over, deleting, texting
 * the repairman, searching, reviewing an online report and an agent's filter. Setup empties
 * "repairs" and seeds two orders through repair(), keeping their ids so tests can set fields in
 * the store and open an order in a later state. Most tests go Home > 报修工单 > list row >
 * RepairDetailActivity through openOrder, then act through buttons, the ⋯ bubble or dialogs found
 * by tag. They then check both the store and the reloaded screen.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.velvorio.module_zz.business.repair.RepairAddShActivity;
import com.velvorio.module_zz.business.repair.RepairDetailActivity;
import com.velvorio.module_zz.business.repair.RepairFragment;
import com.velvorio.module_zz.business.repair.RepairMyFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.server.Store;

/**
 * Home > 报修工单 > RepairActivity (维修 list, RepairFragment) > RepairDetailActivity:
 * take the order (维修 > 确定), add a progress note (添加进展 > RepairAddJzActivity), and the order
 * shows as taken and done, on the server and on the screen.
 */
public class RepairOrderTest extends FieldTestSupport {

    /**
     * Id of the 卫生间漏水 order on property 201.
     */
    private String leak;
    /**
     * Id of the 厨房水龙头坏了 order on property 202, the one the 滨江 search finds.
     */
    private String tap;

    @Before
    public void twoOrders() {
        server.store().list("repairs").clear();
        leak = repair("201", "3", "302", "卫生间漏水", "2024-06-01 09:00:00");
        // Registered later than leak, so the list shows tap first.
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
        // A fresh order reads 未交差 and offers the wx_rt button.
        assertEquals("未交差", text(detail, R.id.sfjc_tv));
        assertTrue(detail.findViewById(R.id.wx_rt).getVisibility() == View.VISIBLE);

        // 维修: take the order.
        detail.findViewById(R.id.wx_rt).performClick();
        settle();
        // The confirmation is found by its tag TenantDialogOne. Its tv_cancel view carries the 确定
        // text, which is checked before the click.
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        View ok = ask.getDialog().findViewById(R.id.tv_cancel);
        assertEquals("确定", ((TextView) ok).getText().toString());
        ok.performClick();
        waitUntil(() -> "领取成功".equals(lastToast()));
        // Taking sets receiveId to the logged-in user 101 on this order only; tap keeps an empty
        // receiveId.
        assertEquals("101", Store.s(order(leak), "receiveId"));
        assertEquals("", Store.s(order(tap), "receiveId"));
        // Once the order is taken, hf_rt reads 添加进展 and the taker 张伟 is shown.
        waitUntil(() -> "添加进展".equals(text(detail, R.id.hf_rt)));
        assertEquals("张伟", text(detail, R.id.rwlq_lqr_tv));

        // 添加进展: 已完成 with a note.
        detail.findViewById(R.id.hf_rt).performClick();
        RepairAddJzActivity progress = open(detail);
        progress.findViewById(R.id.jz_ywc_ll).performClick();
        ((EditText) progress.findViewById(R.id.jz_remark_et)).setText("已更换密封圈");
        progress.findViewById(R.id.save_rt).performClick();
        // settle runs the save's callbacks before the wait for the screen to finish.
        settle();
        waitUntil(progress::isFinishing);

        JsonObject stored = order(leak);
        // Reporting 已完成 sets deliverStatus to 1. It stores the note, with status 1, as the first
        // entry of the order's progress array.
        assertEquals(1, Store.i(stored, "deliverStatus", -1));
        JsonObject note = stored.getAsJsonArray("progress").get(0).getAsJsonObject();
        assertEquals("已更换密封圈", Store.s(note, "remarks"));
        assertEquals(1, Store.i(note, "status", -1));

        // The detail reloads: delivered, the note in the progress list, and 回访 next.
        waitUntil(() -> "已交差".equals(text(detail, R.id.sfjc_tv)));
        RecyclerView notes = detail.findViewById(R.id.wxjz_rv);
        assertEquals(Arrays.asList("已更换密封圈"), rowTexts(notes, R.id.tv_content));
        assertEquals(Arrays.asList("【已完成】"), rowTexts(notes, R.id.tv_state));
        // After delivery hf_rt reads 回访, the state aDoneOrderIsVisited starts from.
        assertEquals("回访", text(detail, R.id.hf_rt));
    }

    /**
     * Tries to save a progress note with no state and then with no text. Each save is refused with
     * its own toast, and nothing reaches the store.
     */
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
        // jz_zt_ll chooses a state, so the next refusal concerns only the missing text.
        progress.findViewById(R.id.jz_zt_ll).performClick();
        progress.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入进展说明", lastToast());
        settle();
        // The screen stays open, the order gets no progress array, and deliverStatus stays 0.
        assertFalse(progress.isFinishing());
        assertFalse(order(tap).has("progress"));
        assertEquals(0, Store.i(order(tap), "deliverStatus", -1));
    }

    /**
     * Starts from an order already taken and reported done, opens the 回访 dialog, and is refused
     * without a result. It then picks a result and a service rating from wheels and saves.
     */
    @Test
    public void aDoneOrderIsVisited() {
        // Taken and reported done by 张伟 (as updateReceive and progress/add record it).
        order(leak).addProperty("receiveId", "101");
        order(leak).addProperty("deliverStatus", 1);
        RepairDetailActivity detail = openOrder("卫生间漏水");
        waitUntil(() -> "回访".equals(text(detail, R.id.hf_rt)));

        detail.findViewById(R.id.hf_rt).performClick();
        settle();
        // Found by the tag RepairHfDialog; its fields are read through the dialog window's decor
        // view.
        DialogFragment visit = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RepairHfDialog");
        View form = visit.getDialog().getWindow().getDecorView();
        // The visitor defaults to the logged-in 张伟.
        assertEquals("张伟", ((TextView) form.findViewById(R.id.hfr_tv)).getText().toString());
        // No result chosen yet: the dialog says so.
        form.findViewById(R.id.save_rt).performClick();
        assertEquals("请选择回访结果", lastToast());

        pick(visit, form.findViewById(R.id.hf_jg_ll), 0);      // 已修好
        pick(visit, form.findViewById(R.id.fwtd_ll), 1);       // 好
        assertEquals("已修好", ((TextView) form.findViewById(R.id.hf_jg_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.bz_et)).setText("租客满意");
        form.findViewById(R.id.save_rt).performClick();
        // ShadowToast.showedToast matches any toast shown during the test, not only the last one.
        waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("回访成功"));

        JsonObject stored = order(leak);
        // A visit sets visitStatus to 2 and keeps the rating name 好 in the order's visit object.
        assertEquals(2, Store.i(stored, "visitStatus", -1));
        assertEquals("好", Store.s(stored.getAsJsonObject("visit"), "serviceStateName"));
        // The details reload and show the chosen result and rating.
        waitUntil(() -> "已修好".equals(text(detail, R.id.sjhf_hfjg_tv)));
        assertEquals("好", text(detail, R.id.sjhf_fwtd_tv));
    }

    /**
     * Edits an untaken order's fault through 修改维修. It then hands the order to 王芳 through 转交工单,
     * which requires a new repairman and closes the details.
     */
    @Test
    public void anUntakenOrderIsEditedThenHandedOver() {
        RepairDetailActivity detail = openOrder("卫生间漏水");

        // ⋯ > 修改维修: the fault is rewritten.
        bubble(detail, R.id.xgwx_ll);
        RepairAddShActivity edit = follow(detail);
        waitUntil(() -> "卫生间漏水".equals(text(edit, R.id.bxsj_tv)));
        // Waiting for both fields ensures the edit screen has loaded before the fault text is
        // overwritten.
        waitUntil(() -> "李娜".equals(text(edit, R.id.wx_create_tv)));
        ((EditText) edit.findViewById(R.id.bxsj_tv)).setText("卫生间漏水，楼下天花板渗水");
        edit.findViewById(R.id.save_rt).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("卫生间漏水，楼下天花板渗水", Store.s(order(leak), "remarks"));
        waitUntil(() -> "卫生间漏水，楼下天花板渗水".equals(text(detail, R.id.wxxx_wxxq_tv)));

        // ⋯ > 转交工单: to 王芳, picked on the staff list.
        bubble(detail, R.id.yjgd_ll);
        DialogFragment handOver = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RepairYjgdDialog");
        View form = handOver.getDialog().getWindow().getDecorView();
        // Confirming before a repairman is chosen is refused first.
        form.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择新的维修人", lastToast());
        form.findViewById(R.id.wxr_ll).performClick();
        // wxr_ll opens a staff picker activity from the details. Its positions list has two
        // groups, and the second holds 王芳.
        Activity staff = follow(detail);
        RecyclerView positions = staff.findViewById(R.id.rv_positions);
        waitUntil(() -> rows(positions).size() == 2);
        View agents = rows(positions).get(1);
        rows(agents.findViewById(R.id.rv_users)).stream()
                .filter(v -> "王芳".contentEquals(((TextView) v.findViewById(R.id.tv_user_name)).getText()))
                .findFirst().orElseThrow(AssertionError::new).performClick();
        settle();
        assertEquals("王芳", ((TextView) form.findViewById(R.id.wxr_tv)).getText().toString());
        form.findViewById(R.id.tv_sure).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("转交成功", lastToast());
        // The hand-over stores 王芳 as repairman 103 and sets deliverStatus to 2.
        assertEquals("103", Store.s(order(leak), "repairmanId"));
        assertEquals(2, Store.i(order(leak), "deliverStatus", -1));
    }

    /**
     * Deletes tap from its details after the TenantDialogOne confirmation, then checks the store
     * and the list that stayed open below.
     */
    @Test
    public void anOrderIsDeletedAndLeavesTheList() {
        RepairActivity repairs = openRepairs();
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
        row(list, R.id.wx_tv, "厨房水龙头坏了").performClick();
        RepairDetailActivity detail = open(repairs);
        waitUntil(() -> "厨房水龙头坏了".equals(text(detail, R.id.wxxx_wxxq_tv)));

        bubble(detail, R.id.delete_ll);
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        ask.getDialog().findViewById(R.id.tv_cancel).performClick();   // 确定
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", lastToast());
        // The order is still found in the store and carries the deleted flag.
        assertTrue(Store.isTrue(order(tap), "deleted"));
        // The list kept from before the details reloads to one row, leak.
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 1);
        assertEquals(Arrays.asList("卫生间漏水"), rowTexts(list, R.id.wx_tv));
    }

    /**
     * Sends the order to the repairman again by SMS from the ⋯ bubble and checks the record stored
     * in smsRecords.
     */
    @Test
    public void theRepairmanIsTextedTheOrderAgain() {
        // Emptied so the message sent here is at index 0.
        server.store().list("smsRecords").clear();
        RepairDetailActivity detail = openOrder("卫生间漏水");
        bubble(detail, R.id.cfwxgdx_ll);
        DialogFragment sms = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RepairDxDialog");
        View form = sms.getDialog().getWindow().getDecorView();
        // The phone is filled in after a load, so the test waits for it before reading the name.
        waitUntil(() -> "13800000002".equals(((TextView) form.findViewById(R.id.phone_tv)).getText().toString()));
        assertEquals("李娜", ((TextView) form.findViewById(R.id.zkxm_tv)).getText().toString());
        form.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("发送成功"));
        JsonObject sent = server.store().list("smsRecords").get(0);
        assertEquals("13800000002", Store.s(sent, "mobile"));
        assertTrue(Store.s(sent, "smsContent").contains("维修详情：卫生间漏水"));
    }

    /**
     * Searches properties for 滨江 and applies the single hit, which narrows the list to tap.
     */
    @Test
    public void aSearchByPropertyNarrowsTheList() {
        RepairActivity repairs = openRepairs();
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);

        repairs.findViewById(R.id.iv_search).performClick();
        Activity search = follow(repairs);
        ((EditText) search.findViewById(R.id.search_wy_edit)).setText("滨江");
        // Lets time pass for the typed text before the results list is checked.
        idleFor(600);
        RecyclerView found = search.findViewById(R.id.linear_content_rv);
        waitUntil(() -> found.getVisibility() == View.VISIBLE && rows(found).size() == 1);
        rows(found).get(0).performClick();
        // Clicking the hit selects it; search_one_rl then applies it to the list in
        // RepairActivity.
        search.findViewById(R.id.search_one_rl).performClick();
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 1);
        assertEquals(Arrays.asList("厨房水龙头坏了"), rowTexts(list, R.id.wx_tv));
    }

    /**
     * Marks leak as reported online so the details offer sh_rt, then reviews it. 驳回 without a
     * reason is refused; the other choice saves.
     */
    @Test
    public void anOnlineReportIsReviewedBeforeItCanBeTaken() {
        // Reported online by a tenant (source 3), not yet reviewed.
        order(leak).addProperty("source", 3);
        RepairDetailActivity detail = openOrder("卫生间漏水");
        // Waits for sh_rt to show for the online order.
        waitUntil(() -> detail.findViewById(R.id.sh_rt).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.sh_rt).performClick();
        RepairAddShActivity review = follow(detail);
        waitUntil(() -> "李娜".equals(text(review, R.id.wx_create_tv)));
        // 驳回 needs a reason.
        review.findViewById(R.id.wzk_ll).performClick();
        review.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入驳回原因", lastToast());
        review.findViewById(R.id.yzk_ll).performClick();
        review.findViewById(R.id.save_rt).performClick();
        waitUntil(review::isFinishing);
        assertEquals("审核成功", lastToast());
        // Review sets status to 1 and records the reviewer, 101, in statusUserId.
        assertEquals(1, Store.i(order(leak), "status", -1));
        assertEquals("101", Store.s(order(leak), "statusUserId"));
    }

    /**
     * Logs in as the agent and uses the filter popup: 新居间 empties the list, and 重置 brings both
     * orders back.
     */
    @Test
    public void anAgentFiltersHerOwnOrdersAndResetsTheFilter() {
        // 李娜 may not see every order: 报修工单 shows only 我的, the orders she repairs (both).
        MainActivity main = login("13800000002", "agent12345");
        tile(home(main), "报修工单").performClick();
        RepairActivity repairs = follow(main);
        // The first fragment here is a RepairMyFragment, not the RepairFragment that repairList
        // looks for, so its list is taken directly.
        RecyclerView list = ((RepairMyFragment) repairs.getSupportFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.repair_rv);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);

        // 筛选 > 产品类型 新居间 > 确定: neither order is one.
        repairs.findViewById(R.id.cx_rl).performClick();
        // This popup content view is kept and reused after the second cx_rl click, so the same
        // view must be shown again.
        View filter = shadowOf(repairs.getApplication()).getLatestPopupWindow().getContentView();
        row(filter.findViewById(R.id.recycle_view), R.id.textview_bg, "新居间").performClick();
        filter.findViewById(R.id.confirm).performClick();
        waitUntil(() -> rowTexts(list, R.id.wx_tv).isEmpty());

        // 筛选 > 重置 > 确定: both again.
        repairs.findViewById(R.id.cx_rl).performClick();
        filter.findViewById(R.id.reset).performClick();
        filter.findViewById(R.id.confirm).performClick();
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
    }

    // ---- helpers ----

    private RepairDetailActivity openOrder(String remarks) {
        // Opens the list as BOSS and waits for both seeded orders. Then opens the order whose
        // fault text is remarks and waits for its details to load.
        RepairActivity repairs = openRepairs();
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
        row(list, R.id.wx_tv, remarks).performClick();
        RepairDetailActivity detail = open(repairs);
        waitUntil(() -> remarks.equals(text(detail, R.id.wxxx_wxxq_tv)));
        return detail;
    }

    /** The ⋯ bubble of the order's details, and one of its entries. */
    private static void bubble(RepairDetailActivity detail, int entry) {
        // The bubble is the latest dialog shown, so its entry is looked up right after the click;
        // settle lets the entry's action run.
        detail.findViewById(R.id.ll_right_button).performClick();
        android.app.Dialog bubble = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        bubble.findViewById(entry).performClick();
        settle();
    }

    /** Opens a choice of the visit dialog (a wheel) and takes its index-th entry. */
    private static void pick(DialogFragment visit, View field, int index) {
        field.performClick();
        settle();
        // The wheel lives in the visit dialog's child fragment manager, not the activity's.
        DialogFragment wheel = (DialogFragment) visit.getChildFragmentManager().findFragmentByTag("RepairHfOneDialog");
        View v = wheel.getDialog().getWindow().getDecorView();
        ((com.velvorio.view.WheelView<?>) v.findViewById(R.id.wheel)).setSeletion(index);
        // Clicking rl_xx applies the selected entry to the field, as the 已修好 check shows.
        v.findViewById(R.id.rl_xx).performClick();
        settle();
    }

    private RepairActivity openRepairs() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "报修工单").performClick();
        Activity next = follow(main);
        // Checks the class before casting, with its simple name as the message, so a different
        // screen fails readably instead of with a ClassCastException.
        assertTrue(next.getClass().getSimpleName(), next instanceof RepairActivity);
        return (RepairActivity) next;
    }

    private static RecyclerView repairList(RepairActivity repairs) {
        // The first RepairFragment that has a view supplies the list; the test fails if none is
        // shown.
        for (Fragment f : repairs.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.repair_rv);
            }
        }
        throw new AssertionError("RepairActivity shows no RepairFragment");
    }

    /** An order as RepairAddActivity's addOrderRepair posts it (and the server completes it). */
    private String repair(String propertyId, String building, String door, String remarks, String time) {
        // Every seeded order shares repairman 102, registrant 101, source 1 and zero status
        // fields. Only property, building, door, fault text and time differ.
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("propertyId", propertyId);
        o.addProperty("building", building);
        o.addProperty("doorNumber", door);
        o.addProperty("businessType", 2);
        // ascription 2, the owner pays, as with 业主方 in RepairAddTest.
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
        // Returns the id from the inserted object, which order() uses to look the order up again.
        return Store.s(server.store().insert("repairs", o), "id");
    }

    private static JsonObject order(String id) {
        // Looks an order up in the store by the id repair() returned.
        return server.store().find("repairs", id);
    }
}
