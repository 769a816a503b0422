/*
 * Runs the sublease-settlement flow of a room's 退换转续 records in Robolectric against the stub
 * server's store. Each test takes a let room and turns its lease into a subleased one with an
 * unsettled record through subleased. It then opens the 转租记录 list through records and subleaseTab
 * and taps the row's settle label, which starts the settlement screens. The assertions read fields
 * such as isSettle, trueBackMoney, returnStatus, returnMoney, debtMoney and the nested settle
 * object straight off the JsonObject that insert returned. They therefore rely on the screens'
 * requests updating that same stored object.
 */
package com.velvorio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzJlFragment;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSettlementActivity;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSubleaseSettlementActivity;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSubleaseSettlementFragment;
import com.velvorio.module_qtg.business.room.thz.QtgTenantSubleaseSettlementVideoAndImageFragment;
import com.velvorio.view.QuCommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.Store;

/**
 * 退换转续 > 转租记录: an unsettled sublease is settled for the leaving tenant (QtgTenantSubleaseSettlement),
 * then its refund is paid in part (QtgTenantSettlementActivity, 已退部分), without a finance flow.
 */
public class SubleaseSettlementTest extends CheckoutTestSupport {

    /** What subleasing 张三's room to 李四 keeps: 张三's lease ends, 李四's runs, the record waits to be settled. */
    private static JsonObject subleased(JsonObject before) {
        // Looks up the room of the outgoing lease by its roomId, so the new lease is attached to
        // the same room.
        JsonObject room = server.store().find("rooms", Store.s(before, "roomId"));
        java.time.LocalDate today = java.time.LocalDate.now();
        // Sets the outgoing lease's status to 3, the value these tests use for a lease that has
        // ended.
        before.addProperty("status", 3);
        // The incoming lease runs one year: it starts today and ends the day before the same date
        // next year. For example, a lease starting on the 10th ends on the 9th of that month a
        // year later.
        JsonObject after = lease(room, "李四", "2600", "2600", today.toString(), today.plusYears(1).minusDays(1).toString());
        JsonObject z = new JsonObject();
        z.addProperty("companyId", "1");
        z.addProperty("housingId", Store.s(before, "housingId"));
        z.addProperty("roomId", Store.s(before, "roomId"));
        z.addProperty("businessType", 2);
        // The record links both leases: tenantsId holds the new lease's store id and
        // historyTenantsId holds the old one's.
        z.addProperty("tenantsId", Store.s(after, "id"));
        z.addProperty("historyTenantsId", Store.s(before, "id"));
        z.addProperty("historyTenantsName", "张三");
        z.addProperty("historyLeasePrice", "2500");
        z.addProperty("reletType", 2);                                   // 变条件转租
        z.addProperty("nature", 1);                                      // 客户自转
        z.addProperty("reletTime", today.toString());
        z.addProperty("proceduresMoney", "300");
        z.addProperty("createrId", "101");
        z.addProperty("createrName", "张伟");
        // With isSettle at 0 the row reads 尚未结算, and tapping that label opens the settlement form
        // rather than the refund screen.
        z.addProperty("isSettle", 0);
        // The stored object is returned so a test can keep reading the fields the screens write
        // into it.
        return server.store().insert("subleases", z);
    }

    /** 退换转续 of 西溪花园1栋2单元301. */
    private static LandRoomDecZdxxJlActivity records() {
        // Opens the room's details screen, taps 退换转续 in its record-button panel, follows the
        // started activity and lays it out so the tabs and lists exist.
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        panelButton(details, R.id.ll_record_buttons, "退换转续");
        LandRoomDecZdxxJlActivity records = follow(details);
        layOut(records);
        return records;
    }

    /**
     * Selects the second tab and returns the sublease list that is currently shown. The isShown
     * check skips instances of the same fragment class whose list is not on screen, and the method
     * fails with an AssertionError if none is shown.
     */
    private static RecyclerView subleaseTab(LandRoomDecZdxxJlActivity records) {
        ViewGroup tabs = records.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();         // 转租记录
        // A layout pass is needed after the tab click so the chosen page's views are attached and
        // isShown can report them.
        layOut(records);
        for (androidx.fragment.app.Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof LandRoomDecThzJlFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.thz_zz_rv);
                if (rv.isShown()) return rv;
            }
        }
        throw new AssertionError("no 转租记录 tab");
    }

    @Test
    public void aSubleaseIsSettledThenItsRefundPaidInPart() {
        // Settles the single sublease row, then pays 1000 of its refund, and checks that no
        // finance record is created.
        JsonObject z = subleased(letRoom());
        LandRoomDecZdxxJlActivity records = records();
        RecyclerView rv = subleaseTab(records);
        // The list loads asynchronously, so the test waits for exactly one row before reading its
        // labels.
        waitUntil(() -> rowTexts(rv, R.id.zz_zzjs_tv).size() == 1);
        assertEquals("变条件转租", rowTexts(rv, R.id.zz_title_tv).get(0));
        assertEquals("尚未结算", rowTexts(rv, R.id.zz_zzjs_tv).get(0));

        // Tapping the row's settlement label starts the settlement activity from the records
        // screen.
        rows(rv).get(0).findViewById(R.id.zz_zzjs_tv).performClick();
        QtgTenantSubleaseSettlementActivity settle = follow(records);
        View info = fragment(settle, QtgTenantSubleaseSettlementFragment.class).getView();
        // The form has loaded once the outgoing tenant's name appears, and only then are the fee
        // fields typed into.
        waitUntil(() -> "张三".equals(text(info, R.id.check_out_tkxm_tv)));
        type(info, R.id.check_out_wsf_price_et, "100");                        // 卫生费
        type(info, R.id.check_out_hfsxf_et, "300");                            // 转租手续费
        info.findViewById(R.id.check_out_next_rt).performClick();               // 下一步: photos tab
        fragment(settle, QtgTenantSubleaseSettlementVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_sure_rt).performClick();
        // A successful settlement closes the activity, so isFinishing marks the end of the save.
        waitUntil(settle::isFinishing);
        assertEquals("结算成功", lastToast());
        assertEquals(1, Store.i(z, "isSettle", 0));
        // The refund the screen computed is read back from the store and used as the expected
        // amount on the payment screen.
        String refund = Store.s(z, "trueBackMoney");

        // After settling, the same label changes to a text containing 未退, and tapping it now opens
        // the refund-payment screen.
        waitUntil(() -> rowTexts(rv, R.id.zz_zzjs_tv).get(0).contains("未退"));
        rows(rv).get(0).findViewById(R.id.zz_zzjs_tv).performClick();
        QtgTenantSettlementActivity pay = follow(records);
        // The payment screen shows the refund followed by 元; waiting for it guarantees the amount
        // has loaded before paying.
        waitUntil(() -> text(pay, R.id.tv_bcythje).equals(refund + "元"));
        pay.findViewById(R.id.rt_ytbf).performClick();                          // 已退部分
        type(pay.getWindow().getDecorView(), R.id.et_th_price, "1000");
        pay.findViewById(R.id.rt_save).performClick();
        // The confirm button of this dialog is the choice that creates no finance flow, which the
        // empty finances list confirms later.
        dialog(pay, "TenantDialogOne").findViewById(R.id.tv_confirm).performClick();   // 不用生成 (no flow)
        // A returnStatus of 2 is what a partial payment leaves on the record.
        waitUntil(() -> Store.i(z, "returnStatus", 0) == 2);
        assertEquals("1000.00", Store.s(z, "returnMoney"));
        // The debt is the refund minus the 1000 paid, at two decimals. For example, a refund of
        // 2200 leaves "1200.00". setScale(2) without a rounding mode throws if the refund has more
        // than two decimals.
        assertEquals(new java.math.BigDecimal(refund).subtract(new java.math.BigDecimal("1000")).setScale(2).toPlainString(),
                Store.s(z, "debtMoney"));
        List<JsonObject> flows = server.store().list("finances");
        assertEquals(0, flows.size());
    }

    /** A sublease settled from another phone since the list loaded: 下一步 on its empty form stays put. */
    @Test
    public void nextOnASubleaseSettledMeanwhileStaysOnTheForm() {
        JsonObject z = subleased(letRoom());
        LandRoomDecZdxxJlActivity records = records();
        RecyclerView rv = subleaseTab(records);
        waitUntil(() -> rowTexts(rv, R.id.zz_zzjs_tv).size() == 1);
        // Marks the record settled after the list has loaded, so the row still offers settlement
        // while the server already reports the record as settled.
        z.addProperty("isSettle", 1);

        rows(rv).get(0).findViewById(R.id.zz_zzjs_tv).performClick();
        QtgTenantSubleaseSettlementActivity settle = follow(records);
        // The form reports that the record is already settled and fills nothing in.
        waitUntil(() -> "该转租已结算".equals(lastToast()));
        fragment(settle, QtgTenantSubleaseSettlementFragment.class).getView()
                .findViewById(R.id.check_out_next_rt).performClick();
        // Pressing 下一步 on that empty form neither finishes the activity nor saves anything.
        assertFalse(settle.isFinishing());
    }

    /** The screen turns on the settlement form: the form the system rebuilt loads the sublease again and 下一步 goes on to 转租照片. */
    @Test
    public void theSettlementFormSurvivesTurningTheScreen() {
        subleased(letRoom());
        LandRoomDecZdxxJlActivity records = records();
        RecyclerView rv = subleaseTab(records);
        waitUntil(() -> rowTexts(rv, R.id.zz_zzjs_tv).size() == 1);
        rows(rv).get(0).findViewById(R.id.zz_zzjs_tv).performClick();
        // The settlement activity is built from the intent the records screen started, so the test
        // holds a controller that can recreate it.
        ActivityController<QtgTenantSubleaseSettlementActivity> screen = Robolectric.buildActivity(QtgTenantSubleaseSettlementActivity.class,
                shadowOf(records).getNextStartedActivity()).setup();
        // recreate destroys the activity and builds a new instance, as the system does when the
        // screen turns.
        screen.recreate();
        // The controller now returns the rebuilt instance, so every view lookup must go through
        // it.
        QtgTenantSubleaseSettlementActivity settle = screen.get();
        View info = fragment(settle, QtgTenantSubleaseSettlementFragment.class).getView();
        waitUntil(() -> "张三".equals(text(info, R.id.check_out_tkxm_tv)));
        info.findViewById(R.id.check_out_next_rt).performClick();
        // Tab index 1 is the 转租照片 page, which 下一步 reaches only if the rebuilt form reloaded the
        // record.
        assertEquals(1, ((QuCommonTabLayout) settle.findViewById(R.id.tab_layout)).getCurrentTab());
    }

    /** A refund item added, priced and deleted again on the form: 应退 and 实退 drop back, and 保存 keeps them so. */
    @Test
    public void aDeletedRefundItemLeavesTheTotals() {
        JsonObject z = subleased(letRoom());
        LandRoomDecZdxxJlActivity records = records();
        RecyclerView rv = subleaseTab(records);
        waitUntil(() -> rowTexts(rv, R.id.zz_zzjs_tv).size() == 1);
        rows(rv).get(0).findViewById(R.id.zz_zzjs_tv).performClick();
        QtgTenantSubleaseSettlementActivity settle = follow(records);
        View info = fragment(settle, QtgTenantSubleaseSettlementFragment.class).getView();
        waitUntil(() -> "张三".equals(text(info, R.id.check_out_tkxm_tv)));
        // The totals before any item is added serve as the baseline that deleting the item must
        // restore.
        String refund = text(info, R.id.check_out_ytje_tv);
        String net = text(info, R.id.check_out_stje_tv);

        // The add icon opens a dialog listing the remaining fee items.
        info.findViewById(R.id.check_out_fwyj_iv).performClick();              // 添加剩余费用: 预付物业费
        RecyclerView options = dialog(settle, "ChildOptionDialog").findViewById(R.id.rv_child_option);
        row(options, R.id.tv_name, "预付物业费").findViewById(R.id.tv_name).performClick();
        // The dialog's confirm button is a sibling of the option list, so it is found by id among
        // the list parent's children.
        ViewGroup panel = (ViewGroup) options.getParent();
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i).getId() == R.id.tv_confirm) panel.getChildAt(i).performClick();
        }
        RecyclerView items = info.findViewById(R.id.check_out_yth_rv);
        waitUntil(() -> rowTexts(items, R.id.tv_name).contains("预付物业费"));
        // Typing 500 into the new item's amount changes 应退, which the next assertion checks.
        type(row(items, R.id.tv_name, "预付物业费"), R.id.et_number, "500");
        assertFalse(refund.equals(text(info, R.id.check_out_ytje_tv)));
        row(items, R.id.tv_name, "预付物业费").findViewById(R.id.iv_delete).performClick();
        // After the item is deleted, both 应退 and 实退 must show their baseline values again.
        assertEquals(refund, text(info, R.id.check_out_ytje_tv));
        assertEquals(net, text(info, R.id.check_out_stje_tv));

        info.findViewById(R.id.check_out_save_rt).performClick();
        waitUntil(() -> Store.i(z, "isSettle", 0) == 1);
        // The saved settle object must carry the baseline 应退 at two decimals, for example "1800"
        // stored as "1800.00".
        assertEquals(new java.math.BigDecimal(refund).setScale(2).toPlainString(), Store.s(z.getAsJsonObject("settle"), "backMoney"));
    }
}
