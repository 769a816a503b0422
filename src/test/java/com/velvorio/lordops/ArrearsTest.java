/*
 * Walks a landlord's arrear through the landlord details screen against the stub server. An arrear
 * is added in QtgAddArrearDialog, listed on 欠款记录, repaid in part without a finance flow and then
 * in full with one on the pipeline screen. Other tests check the picked dates, a deleted arrear
 * and the list after the screen is recreated. Each test seeds a house, logs in as the boss and
 * opens its details by title; some insert arrear records straight into the store first. The
 * private helpers wait for a tagged DialogFragment to show, press 完成 on the latest picker dialog
 * and gather a picker's WheelViews.
 */
package com.velvorio.lordops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.qkjl.ExpendListActivity;
import com.velvorio.module_all.fragment.zd.ArrearRecordFragment;
import com.velvorio.module_qtg.business.room.bill_record.QtgTenantPipelineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/** A landlord's arrear, added from the landlord details, repaid in part without a flow, then in full with one. */
public class ArrearsTest extends LordOpsTestSupport {

    @Test
    public void aLandlordArrearIsAddedThenRepaidInPartAndInFull() {
        house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");

        // 新增 > 添加欠款: the repayment date is needed; then the amount and a note.
        lordButton(details, R.id.ll_add_buttons, "添加欠款");
        // The add dialog is a DialogFragment on the activity's manager, so its views are read from
        // the dialog window's decor view, not from the activity.
        DialogFragment add = shown(details.getSupportFragmentManager(), "QtgAddArrearDialog");
        View form = add.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.qkje_et)).setText("1500");
        form.findViewById(R.id.rt_save).performClick();
        // With only an amount entered, save is refused with a toast about the repayment date and
        // the dialog stays open.
        assertEquals("请选择还款时间", lastToast());
        form.findViewById(R.id.hksj_rl).performClick();
        // pickerDone accepts the picker's opening date; the assertion shows that date is tomorrow,
        // not today.
        pickerDone();
        assertEquals(LocalDate.now().plusDays(1).toString(), text(form, R.id.hksj_tv));
        ((EditText) form.findViewById(R.id.remark_et)).setText("垫付水电费");
        form.findViewById(R.id.rt_save).performClick();
        // The dialog counts as closed either once dismissal has dropped its Dialog or once it is
        // no longer showing.
        waitUntil(() -> add.getDialog() == null || !add.getDialog().isShowing());
        assertEquals("添加成功", lastToast());

        // 记录 > 欠款记录: the landlord's arrear, unpaid.
        lordButton(details, R.id.ll_record_buttons, "欠款记录");
        ExpendListActivity records = follow(details);
        ArrearRecordFragment page = fragment(records, ArrearRecordFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.arr_rv);
        // The list loads after the activity starts, so the test waits for the single 未还 row before
        // reading the other columns.
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).equals(Collections.singletonList("未还")));
        assertEquals(Collections.singletonList("1500"), rowTexts(list, R.id.tv_arrear_money));
        assertEquals(Collections.singletonList("垫付水电费"), rowTexts(list, R.id.tv_arrear_explain));

        // 部分还款 600, to be cleared by the month's end, without a finance flow.
        View status = rows(list).get(0).findViewById(R.id.tv_arrear_status);
        status.performClick();
        DialogFragment repay = shown(page.getChildFragmentManager(), "ChangeArrearStatusDialog");
        View d = repay.getDialog().getWindow().getDecorView();
        // The repayment dialog shows the amount still owed with two decimals: 1500 as 1500.00.
        assertEquals("1500.00", text(d, R.id.hk_price_tv));
        d.findViewById(R.id.pay_bf_rt).performClick();
        d.findViewById(R.id.rt_save).performClick();
        // Choosing 部分还款 without an amount is refused with this toast.
        assertEquals("请输入本次还款金额", lastToast());
        ((EditText) d.findViewById(R.id.bc_hk_price_et)).setText("600");
        // The left-over field updates as the amount is typed: 1500 − 600 = 900, shown without
        // decimals.
        assertEquals("900", text(d, R.id.syqk_price_et));
        d.findViewById(R.id.sy_time_two).performClick();
        d.findViewById(R.id.rt_save).performClick();
        // The flow question is a nested DialogFragment on the repayment dialog's child manager,
        // not on the page's.
        DialogFragment flow = shown(repay.getChildFragmentManager(), "TenantDialogOne");
        flow.getDialog().getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();   // 不用生成
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).get(0).startsWith("已还部分"));
        // The row text has to carry the remaining 900.0 and the operator 张伟; the full text doubles
        // as the failure message.
        assertTrue(rowTexts(list, R.id.tv_arrear_status).get(0), rowTexts(list, R.id.tv_arrear_status).get(0).contains("剩余欠款900.0元，张伟"));
        JsonObject arrear = server.store().list("arrears").get(0);
        // Only 600 is recorded as paid, while the row reports 900 left.
        assertEquals("600", Store.s(arrear, "realPayMoney"));

        // 全部还款 of the 900 left, with a finance flow registered on the pipeline screen.
        rows(list).get(0).findViewById(R.id.tv_arrear_status).performClick();
        DialogFragment rest = shown(page.getChildFragmentManager(), "ChangeArrearStatusDialog");
        // The second repayment opens on what is left: 900 as 900.00.
        assertEquals("900.00", text(rest.getDialog().getWindow().getDecorView(), R.id.hk_price_tv));
        // Saving without pressing pay_bf_rt repays the whole 900, as the final 已还全部 status shows.
        rest.getDialog().getWindow().getDecorView().findViewById(R.id.rt_save).performClick();
        DialogFragment flow2 = shown(rest.getChildFragmentManager(), "TenantDialogOne");
        flow2.getDialog().getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();   // 生成流水
        // peekNextStartedActivity waits for the pipeline intent without consuming it, so follow
        // can still take it.
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        QtgTenantPipelineActivity pipeline = follow(records);
        // The pay method 现金 appears once the pipeline screen has loaded, and only then are its
        // prefilled fields read.
        waitUntil(() -> "现金".contentEquals(((android.widget.TextView) pipeline.findViewById(R.id.tv_pay)).getText()));
        // The flow's amount and reason are prefilled from the arrear: the 900 repaid and 收回欠款.
        assertEquals("900.00", text(pipeline, R.id.et_zc_price));
        assertEquals("收回欠款", text(pipeline, R.id.tv_zcyy));
        pipeline.findViewById(R.id.tv_save).performClick();
        waitUntil(pipeline::isFinishing);
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).equals(Collections.singletonList("已还全部")));
        // A single finance record shows that only the second repayment made a flow, and its
        // sourceId ties it to the arrear.
        List<JsonObject> flows = server.store().list("finances");
        assertEquals(1, flows.size());
        // money is compared as a number, so 900, 900.0 and 900.00 all pass.
        assertEquals(900.0, Double.parseDouble(Store.s(flows.get(0), "money")), 0.001);
        assertEquals("1", Store.s(flows.get(0), "nature"));
        assertEquals(Store.s(arrear, "id"), Store.s(flows.get(0), "sourceId"));
    }

    @Test
    public void theArrearTimePickedIsTheOneRecorded() {
        house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");

        // 添加欠款: 欠款时间 picked (tomorrow, where the picker opens), the same day to repay, 800.
        lordButton(details, R.id.ll_add_buttons, "添加欠款");
        DialogFragment add = shown(details.getSupportFragmentManager(), "QtgAddArrearDialog");
        View form = add.getDialog().getWindow().getDecorView();
        // Computed before the picker opens; the picker starts on tomorrow, so accepting it
        // unchanged gives this date.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        form.findViewById(R.id.qksj_rl).performClick();
        pickerDone();
        assertEquals(tomorrow, text(form, R.id.qksj_tv));
        form.findViewById(R.id.hksj_rl).performClick();
        // The repayment date has to be set before save is accepted.
        pickerDone();
        ((EditText) form.findViewById(R.id.qkje_et)).setText("800");
        form.findViewById(R.id.rt_save).performClick();
        waitUntil(() -> add.getDialog() == null || !add.getDialog().isShowing());

        // 记录 > 欠款记录: the arrear carries the day picked.
        lordButton(details, R.id.ll_record_buttons, "欠款记录");
        ExpendListActivity records = follow(details);
        RecyclerView list = fragment(records, ArrearRecordFragment.class).getView().findViewById(R.id.arr_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).size() == 1);
        // The time column shows the 欠款时间 that was picked.
        assertEquals(Collections.singletonList(tomorrow), rowTexts(list, R.id.tv_arrear_time));
    }

    /** Turning the screen on 欠款记录 keeps the list to this house's arrears. */
    @Test
    public void theArrearListSurvivesTurningTheScreen() {
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        // Two arrears with the same identity and status that differ only in source: one for this
        // house at 800, one for an unrelated source at 300 that must not appear.
        for (String source : new String[]{Store.s(xixi, "id"), "another house"}) {
            JsonObject a = new JsonObject();
            a.addProperty("companyId", "1");
            a.addProperty("arrearIdentity", 2);
            a.addProperty("sourceArrearId", source);
            a.addProperty("sourceRhId", source);
            a.addProperty("arrearMoney", source.equals("another house") ? 300 : 800);
            a.addProperty("arrearStatus", 1);
            server.store().insert("arrears", a);
        }

        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_record_buttons, "欠款记录");
        // Built through a controller from the captured intent so that recreate can be run on it.
        ActivityController<ExpendListActivity> records = Robolectric.buildActivity(ExpendListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        // recreate tears the activity down and builds a new one; the page read next belongs to the
        // new instance.
        records.recreate();
        RecyclerView list = fragment(records.get(), ArrearRecordFragment.class).getView().findViewById(R.id.arr_rv);
        waitUntil(() -> !rows(list).isEmpty());
        // Only this house's 800 arrear remains after the rebuild.
        assertEquals(Collections.singletonList("800"), rowTexts(list, R.id.tv_arrear_money));
    }

    @Test
    public void anUnpaidArrearIsShownInDetailAndDeleted() {
        // These fields are set on the object insert returned, before any screen loads the arrear;
        // the same object is polled for deleted below.
        JsonObject a = landlordArrear();
        a.addProperty("arrearNote", "物业费");
        a.addProperty("arrearTime", "2024-05-01");
        a.addProperty("repayTime", "2024-06-01");
        a.addProperty("createrName", "张伟");

        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_record_buttons, "欠款记录");
        ExpendListActivity records = follow(details);
        RecyclerView list = fragment(records, ArrearRecordFragment.class).getView().findViewById(R.id.arr_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).size() == 1);

        // Tapping the row body, unlike the status text, opens the arrear's detail screen.
        rows(list).get(0).findViewById(R.id.item_view).performClick();
        com.velvorio.module_zz.business.landlord.lord_bill.ArrearDetailActivity detail = follow(records);
        // Waits for the detail to load before checking identity, amount and type.
        waitUntil(() -> "未还".equals(text(detail, R.id.tv_arrear_status)));
        assertEquals("房东", text(detail, R.id.tv_arrears_id));
        assertEquals("800", text(detail, R.id.tv_arrear_money));
        assertEquals("他人欠公司", text(detail, R.id.tv_arrear_type));

        // ... > 删除 > 确定: gone from the house's arrears.
        detail.findViewById(R.id.iv_right_botton).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_delete_arrear).performClick();
        DialogFragment sure = shown(detail.getSupportFragmentManager(), "ActionChooseDialog");
        sure.getDialog().getWindow().getDecorView().findViewById(R.id.rt_2).performClick();
        // The server record gains deleted first, then the row has to drop from the list on the
        // records screen.
        waitUntil(() -> Store.isTrue(a, "deleted"));
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).isEmpty());
    }

    @Test
    public void theRepaymentDayPickedIsTheOneRecorded() {
        JsonObject a = landlordArrear();

        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_record_buttons, "欠款记录");
        ExpendListActivity records = follow(details);
        ArrearRecordFragment page = fragment(records, ArrearRecordFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.arr_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).size() == 1);

        // 全部还款, its 还款日期 turned back to the month's first day, without a finance flow.
        rows(list).get(0).findViewById(R.id.tv_arrear_status).performClick();
        DialogFragment repay = shown(page.getChildFragmentManager(), "ChangeArrearStatusDialog");
        View d = repay.getDialog().getWindow().getDecorView();
        // rll_leave_time opens a wheel date picker dialog on top of the repayment dialog.
        d.findViewById(R.id.rll_leave_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<com.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
        // Wheels are gathered in view order; the third one found is set to its first item, which
        // the assertion shows is day 1 of the month.
        wheels(picker, wheels);
        wheels.get(2).setCurrentItem(0);
        picker.findViewById(R.id.tv_complete).performClick();
        // Derived from today, so the expectation follows the month the test runs in.
        String first = LocalDate.now().withDayOfMonth(1).toString();
        assertEquals(first, text(d, R.id.tv_leave_time));
        d.findViewById(R.id.rt_save).performClick();
        shown(repay.getChildFragmentManager(), "TenantDialogOne").getDialog().getWindow().getDecorView()
                .findViewById(R.id.tv_confirm).performClick();   // 不用生成
        waitUntil(() -> rowTexts(list, R.id.tv_arrear_status).equals(Collections.singletonList("已还全部")));
        // The picked day is stored as repayOperatorTime on the arrear.
        assertEquals(first, Store.s(a, "repayOperatorTime"));
    }

    /** What 添加欠款 stores for the landlord of 西溪花园1栋2单元301: 800 未还. */
    private JsonObject landlordArrear() {
        // The house is seeded first so the arrear can carry its id as both sourceArrearId and
        // sourceRhId; surplusArrearMoney equals arrearMoney, so nothing is repaid yet.
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        JsonObject a = new JsonObject();
        a.addProperty("companyId", "1");
        a.addProperty("arrearIdentity", 2);
        a.addProperty("ascriptionType", 2);
        a.addProperty("arrearType", 1);
        a.addProperty("sourceArrearId", Store.s(xixi, "id"));
        a.addProperty("sourceArrearName", "西溪花园1栋2单元301");
        a.addProperty("sourceRhId", Store.s(xixi, "id"));
        a.addProperty("arrearMoney", 800);
        a.addProperty("surplusArrearMoney", 800);
        a.addProperty("arrearStatus", 1);
        // Returns what insert returned, which callers go on adding fields to.
        return server.store().insert("arrears", a);
    }

    /**
     * Depth-first, parent before children; a WheelView that is also a ViewGroup still has its
     * children searched.
     */
    private static void wheels(View v, List<com.contrarywind.view.WheelView> out) {
        if (v instanceof com.contrarywind.view.WheelView) out.add((com.contrarywind.view.WheelView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static DialogFragment shown(FragmentManager fm, String tag) {
        // The tag is looked up on every poll, so a dialog added after the call is still found;
        // only a DialogFragment whose Dialog exists and is showing ends the wait.
        waitUntil(() -> {
            Fragment f = fm.findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        // After the wait, the lookup is repeated and its result cast to DialogFragment.
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /** 完成 on the date picker that is showing: it keeps the date it opened on. */
    private static void pickerDone() {
        // The latest dialog has to be the picker: if another dialog opened after it and lacks
        // tv_complete, findViewById returns null and the click throws.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.getWindow().getDecorView().findViewById(R.id.tv_complete).performClick();
    }
}
