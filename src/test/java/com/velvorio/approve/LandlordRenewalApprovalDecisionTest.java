/*
 * Drives a landlord renewal through the approval flow: it is filed from the landlord details
 * screen, opened from the approval centre's waiting list and read on its info page. The first case
 * checks the house's stored end date before and after the pass. Filed, the house keeps the old
 * end; passed, it takes the renewed one. The second case rebuilds the approval screen and checks
 * that its info page loads again. Both cases turn the same approval switch on before anything is
 * filed, so the renewal waits instead of applying at once.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.landlord.LandlordTestSupport;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.fragment.LandlordListFragment;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantRenewalApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantXyInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A 房东续约 filed while its approval is on shows the current term and, passed, gives the house the new one. */
public class LandlordRenewalApprovalDecisionTest extends LandlordTestSupport {

    @Test
    public void passedRenewalGivesTheHouseTheNewTerm() {
        approvalSwitch(4, true);
        // A 整租 house let to the company from 2024-01-01 for three years, renewed while the switch is on.
        JsonObject h = wholeRentHouse();
        LandlordDetailsActivity details = openLandlordDetails("西溪花园1栋2单元301");
        renew(details);
        // Filing alone must not move the term: the stored end stays the old one while the approval
        // waits, and is checked again once it passes.
        assertEquals("2027-01-01", Store.s(h, "hostingEndTime"));

        // Back on the home page, the 审批 tile (HomeFragment starts SpMainActivity with no extras).
        SpMainActivity centre = org.robolectric.Robolectric.buildActivity(SpMainActivity.class).setup().get();
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        // A row without sp_name_tv is not an approval item, so the click waits until the single
        // row carries its name.
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgLordTenantRenewalApprovalActivity screen = next(centre);
        // The approval screen shows an SpErrorSmDialog as it opens; it is closed before the info
        // page is read.
        ApproveScreens.shown(screen, "SpErrorSmDialog").dismiss();
        View info = ApproveScreens.fragment(screen, QtgLordTenantXyInfoFragment.class).getView();
        // The info page fills in after its data arrives, so the test waits for the start date
        // before reading the other fields.
        waitUntil(() -> ApproveScreens.text(info, R.id.tv_xuyue_start).equals("2024-01-01"));
        assertEquals("3000元", ApproveScreens.text(info, R.id.tv_xuyue_price));
        assertEquals("2030-01-01", ApproveScreens.text(info, R.id.tv_end_time));     // 续约后

        screen.findViewById(R.id.sptg_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        // A pass sets the house's approvalStatus to 1, and its stored end now matches the renewed
        // term shown on the info page.
        assertEquals("1", Store.s(h, "approvalStatus"));
        assertEquals("2030-01-01", Store.s(h, "hostingEndTime"));
    }

    @Test
    public void renewalStillShowsAfterTheScreenTurns() {
        approvalSwitch(4, true);
        wholeRentHouse().addProperty("doorNumber", "302");   // beside the other case's house
        LandlordListFragment landlords = ApproveScreens.fragment(houses, LandlordListFragment.class);
        // The pull-down refresh makes the list pick up the house just added, so its details can be
        // opened by door number.
        landlords.onRefresh(landlords.getView().findViewById(R.id.ptrl_list));   // the list pulled down
        renew(openLandlordDetails("西溪花园1栋2单元302"));

        SpMainActivity centre = org.robolectric.Robolectric.buildActivity(SpMainActivity.class).setup().get();
        ActivityController<QtgLordTenantRenewalApprovalActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgLordTenantRenewalApprovalActivity.class);
        ApproveScreens.shown(controller.get(), "SpErrorSmDialog").dismiss();
        ApproveScreens.fragment(controller.get(), QtgLordTenantXyInfoFragment.class);

        // The phone turns: Android builds the screen and its page again.
        controller.recreate();
        // recreate builds a new activity, so the page is looked up again through controller.get();
        // views from before the turn no longer show.
        View info = ApproveScreens.fragment(controller.get(), QtgLordTenantXyInfoFragment.class).getView();
        waitUntil(() -> ApproveScreens.text(info, R.id.tv_xuyue_start).equals("2024-01-01"));
        assertEquals("2030-01-01", ApproveScreens.text(info, R.id.tv_end_time));
    }
}
