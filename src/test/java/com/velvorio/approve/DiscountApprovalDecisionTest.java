/*
 * Covers the boss rejecting a single-use discount voucher held back by approval 9. discount stores
 * a voucher for the lease's tenant with checkState 0. The first test also stores an earlier used
 * voucher, so the scan dialog lists exactly that one other voucher with its face value and state.
 * It then rejects with a reason and checks the voucher's approvalStatus, checkState and checker
 * name. The second test checks the voucher page after the activity is recreated.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDiscountApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDjqDecFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/**
 * A discount an agent gave, waiting for its 优惠 approval, opens with the lease's other
 * vouchers in its 代金券异常扫描 list, and is rejected with a reason: the discount is 驳回.
 */
public class DiscountApprovalDecisionTest extends CheckoutTestSupport {

    @Test
    public void rejectedDiscountIsMarkedRejected() {
        JsonObject lease = letRoom();
        // The earlier voucher has no approval of its own, so the waiting list still holds one row,
        // while the scan shows this voucher and not the one under review.
        discount(lease).addProperty("couponState", 1);          // an earlier voucher, already used
        JsonObject v = discount(lease);
        ApproveScreens.seedApprovalOf(9, 0, "vouchers", v, lease);

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgSpTenantDiscountApprovelActivity screen = follow(centre);
        // Fragments are attached after the screen opens, so layout waits until at least one
        // exists.
        waitUntil(() -> screen.getSupportFragmentManager().getFragments().size() > 0);
        layOut(screen);
        View info = ApproveScreens.fragment(screen, QtgSpTenantDjqDecFragment.class).getView();
        waitUntil(() -> text(info, R.id.name_tv).equals("张三"));
        // The same faceValue of 200.0 appears as "200.00元" on the page but as "面值：200.0元" in the
        // scan, because each view formats the value differently.
        assertEquals("200.00元", text(info, R.id.mz_price_tv));
        View scan = ApproveScreens.shown(screen, "SpErrorSmDialog").getDialog().getWindow().getDecorView();
        RecyclerView scanned = scan.findViewById(R.id.info_rv);
        // The scan list fills separately from the page, so its single row is waited for.
        waitUntil(() -> rows(scanned).size() == 1);
        assertEquals("面值：200.0元", text(rows(scanned).get(0), R.id.sm_price_tv));
        assertEquals("已使用", text(rows(scanned).get(0), R.id.sm_state_tv));

        screen.findViewById(R.id.bh_rt).performClick();
        View dialog = ApproveScreens.shown(screen, "SpBhyyDialog").getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.bh_msg_et)).setText("优惠超出权限");
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("已驳回"));
        assertEquals("2", Store.s(v, "approvalStatus"));
        assertEquals(1, Store.i(v, "checkState", -1));          // 驳回
        // The rejection records the checking user's name on the voucher as well as the new state.
        assertEquals("张伟", Store.s(v, "checkName"));
    }

    @Test
    public void discountStillShowsAfterTheScreenTurns() {
        JsonObject lease = letRoom();
        ApproveScreens.seedApprovalOf(9, 0, "vouchers", discount(lease), lease);

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgSpTenantDiscountApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantDiscountApprovelActivity.class);
        // The scan is dismissed so the recreate starts from the plain page.
        ApproveScreens.shown(controller.get(), "SpErrorSmDialog").dismiss();
        layOut(controller.get());

        // The phone turns: Android builds the screen and its page again.
        controller.recreate();
        layOut(controller.get());
        // The fragment is fetched from the recreated activity; the face value must still read
        // "200.00元".
        View info = ApproveScreens.fragment(controller.get(), QtgSpTenantDjqDecFragment.class).getView();
        waitUntil(() -> text(info, R.id.name_tv).equals("张三"));
        assertEquals("200.00元", text(info, R.id.mz_price_tv));
    }

    /** What TenantApi.vouchersAdd keeps for a 单次优惠券 of 200 that 李娜, without review rights, gave. */
    static JsonObject discount(JsonObject lease) {
        JsonObject v = new JsonObject();
        // Copies the lease's location fields so the voucher belongs to the same room.
        for (String f : new String[]{"companyId", "housingId", "roomId", "businessType"}) {
            v.add(f, lease.get(f));
        }
        v.addProperty("tenantsId", Store.s(lease, "id"));
        v.addProperty("tenantsName", "张三");
        v.addProperty("vouchersType", 1);
        v.addProperty("couponState", 0);
        // checkState starts at 0; the reject test expects 1 afterwards.
        v.addProperty("checkState", 0);
        v.addProperty("createrId", "102");
        v.addProperty("createrName", "李娜");
        v.addProperty("deductionType", 1);
        v.addProperty("faceValue", 200.0);
        v.addProperty("vouchersName", "房租单次优惠");
        return server.store().insert("vouchers", v);
    }
}
