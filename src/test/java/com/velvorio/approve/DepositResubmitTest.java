/*
 * Covers the agent's side of a rejected deposit. editRejected stores an earnest with
 * approvalStatus 2 and a rejected approval, grants the agent the approval tile, and logs in as the
 * agent. It then opens the item from 我的发起, picks 修改, and moves past the first page of
 * UpdateTenantDepositActivity. The first test checks that an empty amount is refused, then saves
 * 800 and expects the approval and the earnest back at 0, and the approval screen left open below
 * to reload. The second test sets up an irregular payment plan and checks its two entries. The
 * fields start, earnest, approval and screen are shared between editRejected and the tests.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.activity.TenantIrregularActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDepositApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantDepositActivity;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantDepositInfoFragment;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantDepositeFragment;
import com.velvorio.module_zz.business.room.deposit.UpdateTenantOtherFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubs.server.Store;

/** The agent edits a rejected deposit from 我的发起 (⋯ > 修改); it is saved and its approval waits again. */
public class DepositResubmitTest extends ApproveScreens {

    /**
     * The lease starts ten days after today, so contract and plan dates are computed at runtime;
     * the plan assert derives its expected dates from the same value.
     */
    private final LocalDate start = LocalDate.now().plusDays(10);
    /**
     * JUnit creates a new instance for each test, so each test fills and inserts its own earnest.
     */
    private final JsonObject earnest = new JsonObject();
    private JsonObject approval;
    /**
     * The approval screen stays open beneath the edit screen; the first test checks that it
     * reloads after the save.
     */
    private QtgSpTenantDepositApprovelActivity screen;

    @Test
    public void aRejectedDepositEditedFromMySentWaitsForApprovalAgain() {
        UpdateTenantDepositActivity edit = editRejected(1);
        android.view.View deposit = fragment(edit, UpdateTenantDepositeFragment.class).getView();
        ((EditText) deposit.findViewById(R.id.et_dj_price)).setText("");
        deposit.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入定金金额", lastToast());
        ((EditText) deposit.findViewById(R.id.et_dj_price)).setText("800");
        deposit.findViewById(R.id.tv_next).performClick();
        // Gives the page switch time to finish before the next page's save button is looked up.
        idleFor(100);
        fragment(edit, UpdateTenantOtherFragment.class).getView().findViewById(R.id.tv_save).performClick();
        waitUntil(edit::isFinishing);

        assertEquals("修改成功", lastToast());
        assertEquals("800", Store.s(earnest, "earnestMoney"));
        // The -1 default makes a missing field fail the assert instead of matching 0.
        assertEquals(0, Store.i(approval, "status", -1));
        assertEquals(0, Store.i(earnest, "approvalStatus", -1));
        // The approval screen reloads the deposit it holds back.
        waitUntil(() -> visibleTexts(screen).stream().anyMatch(t -> t.startsWith("800")));
    }

    @Test
    public void anIrregularPlanSetUpAgainIsSavedWithTheDeposit() {
        // Uses paymentType -1 instead of the 1 in the first test; this test then confirms an
        // irregular plan by hand.
        UpdateTenantDepositActivity edit = editRejected(-1);
        android.view.View deposit = fragment(edit, UpdateTenantDepositeFragment.class).getView();
        deposit.findViewById(R.id.irregular_ll).performClick();
        TenantIrregularActivity plan = follow(edit);
        // The irregular screen fills its first date on its own, so the test waits for that before
        // confirming.
        waitUntil(() -> !text(plan, R.id.irregular_o_time).isEmpty());
        plan.findViewById(R.id.irregular_sure).performClick();
        // After confirming the plan, going back returns to the deposit page, where the next step
        // is tapped.
        plan.onBackPressed();
        deposit.findViewById(R.id.tv_next).performClick();
        idleFor(100);
        fragment(edit, UpdateTenantOtherFragment.class).getView().findViewById(R.id.tv_save).performClick();
        waitUntil(edit::isFinishing);

        assertEquals("修改成功", lastToast());
        // The first month, then the rest of the lease, as the irregular screen offered them.
        JsonArray payments = earnest.getAsJsonArray("irregularPayinfos");
        // The two entries are expected at start and one month after start; for example, a start
        // ten days from today yields a second entry one calendar month later.
        assertEquals(2, payments.size());
        assertEquals(start.toString(), Store.s(payments.get(0).getAsJsonObject(), "validStartDate"));
        assertEquals(start.plusMonths(1).toString(), Store.s(payments.get(1).getAsJsonObject(), "validStartDate"));
    }

    /**
     * A deposit paid by paymentType, as AddTenantDepositCollectActivity posts it, held back by its
     * approval, which was rejected; the agent opens it from 我的发起 (⋯ > 修改) and goes on to 定金信息.
     */
    private UpdateTenantDepositActivity editRejected(int paymentType) {
        approvalSwitch(7, true);
        earnest.addProperty("companyId", "1");
        earnest.addProperty("customerName", "赵磊");
        earnest.addProperty("customerPhoneNumber", "13611112222");
        earnest.addProperty("customerIdCardNumber", "110101199003074514");
        earnest.addProperty("identityType", 1);
        earnest.addProperty("contractStartTime", start.toString());
        earnest.addProperty("limitYear", 1);
        // The end date is start plus one year minus one day, which matches limitYear 1; for
        // example, a lease starting on the 11th ends on the 10th a year later.
        earnest.addProperty("contractEndTime", start.plusYears(1).minusDays(1).toString());
        earnest.addProperty("paymentType", paymentType);
        earnest.addProperty("earnestMoney", "500");
        earnest.addProperty("appointRentMoney", "2600");
        earnest.addProperty("appointEarnestMoney", "2600");
        // The earnest stays valid for five days, which ends before the lease starts ten days out.
        earnest.addProperty("earnestValidDuration", LocalDate.now().plusDays(5).toString());
        earnest.addProperty("earnestStatus", 1);
        earnest.addProperty("salesmanId", "102");
        earnest.addProperty("createrId", "102");
        // approvalStatus 2 matches the approval seeded below with status 2, the rejected state.
        earnest.addProperty("approvalStatus", 2);
        server.store().insert("earnests", earnest);
        approval = seedApproval(7, 2, "102", "11", "2024-05-03 09:00:00");
        approval.addProperty("rejectRemark", "定金低于约定");
        approval.addProperty("collection", "earnests");
        approval.addProperty("businessId", Store.s(earnest, "id"));
        approval.addProperty("sourceId", Store.s(earnest, "id"));

        // The boss has let 置业顾问 use the 审批 tile; the agent took the deposit.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = openApprovalCentre("13800000002", "agent12345");
        com.velvorio.view.QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((android.view.View) tabs.getTitleView(0).getParent()).performClick();     // 我的发起 (no approving rights: first tab)
        assertEquals("我的发起", tabs.getTitleView(0).getText().toString());
        RecyclerView mine = fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        // The approval screen is kept in the field so the first test can check it after the edit
        // screen closes.
        screen = follow(centre);
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.dj_name_tv).equals("赵磊"));
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        UpdateTenantDepositActivity edit = follow(screen);
        // The edit screen is used only once all three of its pages are attached.
        waitUntil(() -> edit.getSupportFragmentManager().getFragments().size() == 3);
        // Moves past the first page so both tests start on the deposit page.
        fragment(edit, UpdateTenantDepositInfoFragment.class).getView().findViewById(R.id.tv_next).performClick();
        idleFor(100);
        return edit;
    }
}
