/*
 * Covers the boss's decisions on new landlord houses held back by approval type 2. house stores
 * housing records with approvalStatus 0, and an approvalScanSet record gives the deposit reference
 * that the scan compares against. The first test expects the later approval first in the list. It
 * checks the scan lines, shows that a rejection without a reason is refused, and then rejects with
 * a reason. A refresh drops the rejected house; the other is then passed, and a final refresh
 * leaves the list empty. The second test checks the landlord page after the activity is recreated.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvorio.R;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantNewHouseApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantFdInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** The boss rejects one new landlord house, with a reason, and passes another. */
public class LandlordApprovalDecisionTest extends ApproveScreens {

    @Before
    public void clearApprovals() {
        // Only the approvals seeded in each test may appear, because the expected name lists are
        // exact.
        server.store().list("approvals").clear();
    }

    @Test
    public void bossRejectsOneNewHouseWithAReasonAndPassesTheOther() {
        // Two houses taken in while 新收房 approval was on: each held back by its approval.
        JsonObject lake = house("西湖花园 1-101", "3000", "13900000001");
        // The empty phone produces the scan's unfilled-phone line.
        JsonObject river = house("滨江星城 3-201", "4200", "");
        // A deposit of 8000 against the reference of 6000 produces the line stating the deposit is
        // above the reference.
        river.addProperty("deposit", "8000");
        // The company's scan reference for new houses, as its settings screen saved it.
        JsonObject reference = new JsonObject();
        reference.addProperty("companyId", "1");
        // Type 2 is the same number as the new-house approvals seeded below.
        reference.addProperty("type", 2);
        reference.addProperty("depositGt", "6000");
        server.store().insert("approvalScanSet", reference);
        seedApproval(2, 0, "102", "11", "2024-05-01 09:00:00").addProperty("businessId", Store.s(lake, "id"));
        // This approval comes from a different creator and store and has the later time, so it is
        // expected first in the list and is the first row opened.
        JsonObject riverApproval = seedApproval(2, 0, "103", "12", "2024-05-02 09:00:00");
        riverApproval.addProperty("businessId", Store.s(river, "id"));

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        QtgSpMainFragment waiting = fragment(centre, QtgSpMainFragment.class);
        RecyclerView list = waiting.getView().findViewById(R.id.sp_main_rv);
        // The exact order checks that the later approval comes first.
        waitUntil(() -> names(list).equals(Arrays.asList("王芳", "李娜")));

        // The newest, 滨江星城: the scan shows what the house record lacks.
        QtgLordTenantNewHouseApprovalActivity approval = open(centre, list);
        DialogFragment scan = shown(approval, "SpErrorSmDialog");
        // The scan list's rows are read as plain text lines.
        List<String> lines = texts(scan.getDialog().getWindow().getDecorView().findViewById(R.id.info_rv));
        assertTrue(lines.toString(), lines.contains("房东电话：未填写") && lines.contains("收房租金：4200")
                && lines.contains("押金8000元，高于参考值6000元"));
        // cancel_ll closes the scan so the buttons underneath can be tapped.
        scan.getDialog().getWindow().getDecorView().findViewById(R.id.cancel_ll).performClick();

        // 驳回 without a reason is refused by the dialog; with one it goes to the server.
        approval.findViewById(R.id.bh_rt).performClick();
        DialogFragment reason = shown(approval, "SpBhyyDialog");
        View dialog = reason.getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.save_rt).performClick();
        // The dialog stays open after the refused save, so the same dialog takes the reason next.
        assertEquals("请输入驳回原因", lastToast());
        ((EditText) dialog.findViewById(R.id.bh_msg_et)).setText("缺房东电话");
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(approval::isFinishing);
        assertTrue(ShadowToast.showedToast("已驳回"));
        assertEquals("2", Store.s(riverApproval, "status"));
        assertEquals("缺房东电话", Store.s(riverApproval, "rejectRemark"));
        assertEquals("2", Store.s(river, "approvalStatus"));

        // Pulled down, the list drops it; the other one is passed.
        pull(waiting);
        waitUntil(() -> names(list).equals(Arrays.asList("李娜")));
        approval = open(centre, list);
        // The remaining house's scan opens too, and must be dismissed before passing.
        shown(approval, "SpErrorSmDialog").dismiss();
        approval.findViewById(R.id.sptg_rt).performClick();
        waitUntil(approval::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        assertEquals("1", Store.s(lake, "approvalStatus"));
        pull(waiting);
        // An empty result is expected even though the empty list shows a row, because names skips
        // rows without a name view.
        waitUntil(() -> names(list).isEmpty());
    }

    @Test
    public void newHouseStillShowsAfterTheScreenTurns() {
        JsonObject lake = house("西湖花园 1-101", "3000", "13900000001");
        JsonObject approval = seedApproval(2, 0, "102", "11", "2024-05-01 09:00:00");
        approval.addProperty("businessId", Store.s(lake, "id"));
        approval.addProperty("sourceId", Store.s(lake, "id"));

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgLordTenantNewHouseApprovalActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgLordTenantNewHouseApprovalActivity.class);
        shown(controller.get(), "SpErrorSmDialog").dismiss();
        // Checks that the fragment is attached before recreate.
        fragment(controller.get(), QtgLordTenantFdInfoFragment.class);

        // The phone turns: Android builds the screen and its pages again.
        controller.recreate();
        View info = fragment(controller.get(), QtgLordTenantFdInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.tv_phone_number).equals("13900000001"));
    }

    /** A landlord house as the add-house step posts it while its approval is pending. */
    private static JsonObject house(String address, String rent, String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("propertyName", address);
        // Takes the first two characters of the address, so each house gets its own landlord name;
        // an address shorter than two characters would throw here.
        o.addProperty("landlordName", "房东" + address.substring(0, 2));
        o.addProperty("landlordPhone", phone);
        o.addProperty("rent", rent);
        o.addProperty("startTime", "2024-05-01");
        o.addProperty("approvalStatus", 0);
        return server.store().insert("housings", o);
    }

    /** What the pull-to-refresh gesture calls. */
    private static void pull(QtgSpMainFragment waiting) {
        SmartRefreshLayout pull = waiting.getView().findViewById(R.id.ptrl_list);
        // Calls the fragment's refresh handler directly with the layout, instead of performing the
        // drag.
        waiting.onRefresh(pull);
    }

    private static QtgLordTenantNewHouseApprovalActivity open(SpMainActivity centre, RecyclerView list) {
        // The scan dialog is left for the caller, which either reads it or dismisses it.
        rows(list).get(0).performClick();
        return follow(centre);
    }

    /** Who asked, row by row (the empty list shows one row without it). */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Skips the placeholder row that the empty list shows without a name view.
            if (row.findViewById(R.id.sp_name_tv) != null) {
                out.add(text(row, R.id.sp_name_tv));
            }
        }
        return out;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Every row is read, with no placeholder check, since the scan list is only read while
            // it has content.
            out.add(text(row, R.id.sm_content_tv));
        }
        return out;
    }
}
