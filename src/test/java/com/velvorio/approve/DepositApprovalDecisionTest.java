/*
 * Covers the boss's decisions on a deposit held back by approval switch 7. Each test stores an
 * earnest record with approvalStatus 0 and seeds an approval that points at it through collection,
 * businessId and sourceId. The first test rejects the deposit with a reason, which sets it to 2.
 * It then reopens the deposit from the 驳回 filter, passes it there, and checks the 已审批 tab's state
 * line. The second test checks the deposit page after the activity is recreated. The open helper
 * taps the first row and, for a waiting approval only, dismisses the scan dialog shown on opening.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDepositApprovelActivity;
import com.velvorio.module_qtg.approve.adapter.QtgSpMainAdapter;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDjjlDecFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainOneFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A deposit taken while 收取定金 approval is on is rejected with a reason, then passed on a second look. */
public class DepositApprovalDecisionTest extends ApproveScreens {

    /**
     * Clearing the approvals before each test leaves only the one seeded here, so the one-row
     * waits below cannot match a stale approval.
     */
    @Before
    public void clearApprovals() {
        server.store().list("approvals").clear();
    }

    @Test
    public void rejectedDepositIsPassedOnASecondLook() {
        approvalSwitch(7, true);
        // The deposit as AddTenantDepositCollectActivity posts it, held back by its approval.
        JsonObject earnest = new JsonObject();
        earnest.addProperty("companyId", "1");
        earnest.addProperty("customerName", "赵磊");
        earnest.addProperty("customerPhoneNumber", "13611112222");
        earnest.addProperty("earnestMoney", "500");
        earnest.addProperty("appointRentMoney", "2600");
        earnest.addProperty("earnestValidDuration", "2024-06-01");
        earnest.addProperty("earnestStatus", 1);
        earnest.addProperty("salesmanId", "102");
        earnest.addProperty("approvalStatus", 0);
        server.store().insert("earnests", earnest);
        // Status 0 makes the approval waiting; the 7 is the same number passed to approvalSwitch
        // above.
        JsonObject approval = seedApproval(7, 0, "102", "11", "2024-05-03 09:00:00");
        // These three links let the screen load the earnest and let the decision write
        // approvalStatus back onto it.
        approval.addProperty("collection", "earnests");
        approval.addProperty("businessId", Store.s(earnest, "id"));
        approval.addProperty("sourceId", Store.s(earnest, "id"));

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        QtgSpMainFragment waiting = fragment(centre, QtgSpMainFragment.class);
        RecyclerView list = waiting.getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);

        // Passing true dismisses the scan dialog that a waiting approval shows when it opens.
        QtgSpTenantDepositApprovelActivity screen = open(centre, list, true);
        waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.dj_name_tv).equals("赵磊"));
        screen.findViewById(R.id.bh_rt).performClick();
        // The reason field lives in the dialog's own window, so it is found through that window's
        // decor view, not the activity's.
        View dialog = shown(screen, "SpBhyyDialog").getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.bh_msg_et)).setText("定金低于约定");
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("已驳回"));
        // A rejection sets the earnest's approvalStatus to "2"; the approval itself stays open to
        // a second decision below.
        assertEquals("2", Store.s(earnest, "approvalStatus"));

        // 驳回 tab of 待我审批, once the list has reloaded on the rejection's event: the rejected deposit, passed after all.
        settle();
        waiting.getView().findViewById(R.id.two_rl).performClick();
        settle();
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        // Passing false means no scan dialog is dismissed for this already-decided item.
        QtgSpTenantDepositApprovelActivity again = open(centre, list, false);
        // The reject button is hidden for an item that is already rejected, so only a pass can
        // follow.
        assertEquals(View.GONE, again.findViewById(R.id.bh_rt).getVisibility());
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.dj_name_tv).equals("赵磊"));
        String rejected = text(again.getWindow().getDecorView(), R.id.sp_state_content);
        // The approver's name and a runtime date-time are inside the brackets, so the regex
        // accepts any date of the form YYYY-MM-DD followed by digits and colons.
        assertTrue(rejected, rejected.matches("驳回【张伟，\\d{4}-\\d{2}-\\d{2} [\\d:]+】"));
        again.findViewById(R.id.sptg_rt).performClick();
        waitUntil(again::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        assertEquals("1", Store.s(approval, "status"));
        assertEquals("1", Store.s(earnest, "approvalStatus"));

        // 已审批: who passed it, and when.
        com.velvorio.view.QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        RecyclerView done = fragment(centre, QtgSpMainOneFragment.class).getView().findViewById(R.id.sp_main_rv);
        // the list reloads on the pass's event: wait for the passed row, not the rejected one it held
        waitUntil(() -> rows(done).size() == 1 && rows(done).get(0).findViewById(R.id.sp_name_tv) != null
                && ((QtgSpMainAdapter) done.getAdapter()).getData().get(0).getStatus() == 1);
        // The done list has just been checked to show the passed row first, so the first row
        // opened is that one.
        QtgSpTenantDepositApprovelActivity passed = open(centre, done, false);
        waitUntil(() -> text(passed.getWindow().getDecorView(), R.id.dj_name_tv).equals("赵磊"));
        String state = text(passed.getWindow().getDecorView(), R.id.sp_state_content);
        // The same pattern as the rejection line, but with 通过 at its start.
        assertTrue(state, state.matches("通过【张伟，\\d{4}-\\d{2}-\\d{2} [\\d:]+】"));
    }

    @Test
    public void depositStillShowsAfterTheScreenTurns() {
        approvalSwitch(7, true);
        JsonObject earnest = new JsonObject();
        earnest.addProperty("companyId", "1");
        earnest.addProperty("customerName", "钱多");
        earnest.addProperty("earnestMoney", "300");
        earnest.addProperty("earnestStatus", 1);
        earnest.addProperty("salesmanId", "102");
        earnest.addProperty("approvalStatus", 0);
        server.store().insert("earnests", earnest);
        JsonObject approval = seedApproval(7, 0, "102", "11", "2024-05-04 09:00:00");
        approval.addProperty("collection", "earnests");
        approval.addProperty("businessId", Store.s(earnest, "id"));
        approval.addProperty("sourceId", Store.s(earnest, "id"));

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        // openOnlyWaiting opens the single waiting row and returns a controller, so the test can
        // recreate the activity.
        ActivityController<QtgSpTenantDepositApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantDepositApprovelActivity.class);
        shown(controller.get(), "SpErrorSmDialog").dismiss();
        // Looking the fragment up before recreate checks that it was attached at all, so a failure
        // after recreate points at the rebuild.
        fragment(controller.get(), QtgSpTenantDjjlDecFragment.class);

        // The phone turns: Android builds the screen and its page again.
        controller.recreate();
        // The view is taken from the recreated activity; the old fragment's view no longer belongs
        // to the screen.
        View info = fragment(controller.get(), QtgSpTenantDjjlDecFragment.class).getView();
        waitUntil(() -> text(info, R.id.dj_name_tv).equals("钱多"));
    }

    /** Opens the first row; a waiting approval is scanned on opening, and the scan is read and closed. */
    private static QtgSpTenantDepositApprovelActivity open(SpMainActivity centre, RecyclerView list, boolean waiting) {
        rows(list).get(0).performClick();
        QtgSpTenantDepositApprovelActivity screen = follow(centre);
        if (waiting) {
            // Only a waiting approval is expected to show the scan on opening, so decided items
            // skip the lookup.
            shown(screen, "SpErrorSmDialog").dismiss();
        }
        return screen;
    }

}
