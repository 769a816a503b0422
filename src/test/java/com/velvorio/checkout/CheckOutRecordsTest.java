/*
 * Exercises the check-out records reached from house details through 退换转续. These cases check how
 * the list row shows a check-out, what its details screen shows, and what 更多 does: 退房还原 restores
 * the lease, 修改退房 recomputes the refund and 完善退房 keeps the type fixed. Each case seeds one let
 * room and one check-out through letRoom and checkedOut, with a deposit of 2500 and a cleaning fee
 * of 100, which gives a refund of 2400. openOnlyCheckOut walks the path to the details screen and
 * works only while the list holds exactly one check-out. The recreate case checks that the list
 * loads again after the screen is rebuilt.
 */
package com.velvorio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.thzx.LandRoomDecThzThfDecActivity;
import com.velvorio.module_all.activity.zktf.UpdateCheckOutTenantActivity;
import com.velvorio.module_all.fragment.zktf.UpdateCheckOutTenantInfoFragment;
import com.velvorio.module_all.fragment.zktf.UpdateCheckOutTenantVideoAndImageFragment;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzJlFragment;
import com.velvorio.module_all.fragment.thzx.LandRoomDecThzThfInfoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/**
 * HD 查看记录 > 退换转续 > 退还房记录 lists the room's check-outs; one opens its details, and
 * 退房还原 undoes it: the tenant lives in the room again and the record leaves the list.
 */
public class CheckOutRecordsTest extends CheckoutTestSupport {

    @Test
    public void aCheckOutIsListedShownAndRestored() {
        JsonObject lease = letRoom();
        // Deposit 2500 less a cleaning fee of 100 leaves 2400 to refund, which is the amount the
        // list row shows.
        JsonObject c = checkedOut(lease, "2500", "100");
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        panelButton(details, R.id.ll_record_buttons, "退换转续");
        LandRoomDecZdxxJlActivity records = follow(details);
        layOut(records);
        LandRoomDecThzJlFragment tab = fragment(records, LandRoomDecThzJlFragment.class);
        RecyclerView rv = tab.getView().findViewById(R.id.thz_thf_rv);
        // The tab loads its rows after opening, so the test waits for the single titled row before
        // reading it.
        waitUntil(() -> rowTexts(rv, R.id.thf_title_tv).size() == 1);
        assertEquals("正常退房", rowTexts(rv, R.id.thf_title_tv).get(0));
        assertEquals("张三", rowTexts(rv, R.id.thf_name_tv).get(0));
        assertEquals("2500.00元", rowTexts(rv, R.id.thf_yt_price_tv).get(0));
        // The row's refund text carries more after the amount and its 未退 state, so only its start
        // is compared.
        assertTrue(rowTexts(rv, R.id.thf_st_price_tv).get(0).startsWith("2400.00    未退"));

        rows(rv).get(0).performClick();
        LandRoomDecThzThfDecActivity detail = follow(records);
        View info = fragment(detail, LandRoomDecThzThfInfoFragment.class).getView();
        waitUntil(() -> "正常退房".equals(text(info, R.id.zz_type_tv)));
        // The check-out is dated the day it was made, so the details show today's date.
        assertEquals(java.time.LocalDate.now().toString(), text(info, R.id.zz_tf_time_tv));

        detail.findViewById(R.id.ll_right_button).performClick();             // 更多 > 退房还原
        // 更多 shows its choices in a plain dialog, found as the latest one shown.
        Dialog more = ShadowDialog.getLatestDialog();
        menuItem(more.getWindow().getDecorView(), R.id.tv_reduction_position).performClick();
        dialog(detail, "TenantDialogOne").findViewById(R.id.tv_cancel).performClick();   // 确定
        waitUntil(detail::isFinishing);
        assertEquals("还原成功", lastToast());
        // Once the restore is done the list is either empty or holds rows without a title, and
        // either way no check-out remains.
        waitUntil(() -> rows(rv).isEmpty() || rowTexts(rv, R.id.thf_title_tv).isEmpty());

        // Restoring marks the record deleted instead of removing it from the store.
        assertTrue(Store.isTrue(c, "deleted"));
        assertEquals(1, Store.i(lease, "status", 0));                          // 在租 again
        JsonObject room = server.store().find("rooms", Store.s(lease, "roomId"));
        // The room is let again and points at the restored lease.
        assertEquals(1, Store.i(room, "isLease", 0));
        assertEquals(Store.s(lease, "id"), Store.s(room, "tenantsId"));
    }

    /** Turning the screen on 退换转续 keeps the 退还房记录 list. */
    @Test
    public void theCheckOutListSurvivesTurningTheScreen() {
        checkedOut(letRoom(), "2500", "100");
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        panelButton(details, R.id.ll_record_buttons, "退换转续");
        // The activity is built from the intent that the details screen started, so the test holds
        // a controller that can recreate it.
        org.robolectric.android.controller.ActivityController<LandRoomDecZdxxJlActivity> records = org.robolectric.Robolectric
                .buildActivity(LandRoomDecZdxxJlActivity.class, org.robolectric.Shadows.shadowOf(details).getNextStartedActivity()).setup();
        layOut(records.get());
        records.recreate();
        // The rebuilt activity is laid out again before the tab is looked up, because a fresh
        // instance has no layout yet.
        layOut(records.get());
        RecyclerView rv = fragment(records.get(), LandRoomDecThzJlFragment.class).getView().findViewById(R.id.thz_thf_rv);
        waitUntil(() -> rowTexts(rv, R.id.thf_title_tv).size() == 1);
        assertEquals("正常退房", rowTexts(rv, R.id.thf_title_tv).get(0));
    }

    /** HD 退换转续 > 退还房记录 > the only check-out's details. */
    private LandRoomDecThzThfDecActivity openOnlyCheckOut() {
        // The path is the same as in the first case and stops at the details of the one check-out;
        // a second check-out would keep the wait below from ever ending.
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        panelButton(details, R.id.ll_record_buttons, "退换转续");
        LandRoomDecZdxxJlActivity records = follow(details);
        layOut(records);
        RecyclerView rv = fragment(records, LandRoomDecThzJlFragment.class).getView().findViewById(R.id.thz_thf_rv);
        waitUntil(() -> rowTexts(rv, R.id.thf_title_tv).size() == 1);
        rows(rv).get(0).performClick();
        return follow(records);
    }

    @Test
    public void anUnpaidCheckOutIsEditedAndItsRefundRecomputed() {
        JsonObject c = checkedOut(letRoom(), "2500", "100");
        LandRoomDecThzThfDecActivity detail = openOnlyCheckOut();
        detail.findViewById(R.id.ll_right_button).performClick();             // 更多 > 修改退房
        menuItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_update_position).performClick();
        UpdateCheckOutTenantActivity edit = follow(detail);
        // The edit screen is shared, and its type extra tells it which action from 更多 opened it.
        assertEquals("修改退房", edit.getIntent().getStringExtra("type"));
        View info = fragment(edit, UpdateCheckOutTenantInfoFragment.class).getView();
        waitUntil(() -> "2500.00".equals(text(info, R.id.check_out_fwyj_et)));
        // Raising the cleaning fee from 100 to 300 lowers the refund from 2500 - 100 = 2400 to
        // 2500 - 300 = 2200, recomputed as the fee is typed.
        type(info, R.id.check_out_wsf_price_et, "300");                        // 卫生费 100 -> 300
        assertEquals("2200.00", text(info, R.id.check_out_stje_tv));
        info.findViewById(R.id.check_out_next_rt).performClick();
        fragment(edit, UpdateCheckOutTenantVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_sure_rt).performClick();          // 保存
        waitUntil(edit::isFinishing);
        assertEquals("保存成功", lastToast());
        // Saving writes both the new refund and the new cleaning fee back to the same check-out
        // record.
        assertEquals("2200.00", Store.s(c, "trueBackMoney"));
        assertEquals("300", Store.s(c, "cleanMoney"));
    }

    @Test
    public void completingACheckOutLeavesItsTypeLocked() {
        checkedOut(letRoom(), "2500", "100");
        LandRoomDecThzThfDecActivity detail = openOnlyCheckOut();
        detail.findViewById(R.id.ll_right_button).performClick();             // 更多 > 完善退房
        menuItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_perfect_position).performClick();
        UpdateCheckOutTenantActivity edit = follow(detail);
        View info = fragment(edit, UpdateCheckOutTenantInfoFragment.class).getView();
        waitUntil(() -> "2500.00".equals(text(info, R.id.check_out_fwyj_et)));
        // In 完善退房 all four check-out type buttons on the form are disabled, so the type chosen at
        // check-out cannot change.
        for (int id : new int[]{R.id.check_out_zc_rt, R.id.check_out_wy_rt, R.id.check_out_bd_rt, R.id.check_out_mqc_rt}) {
            assertFalse(info.findViewById(id).isEnabled());
        }
    }
}
