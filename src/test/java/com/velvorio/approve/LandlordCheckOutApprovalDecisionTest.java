/*
 * Covers the landlord check-out approval from both ends. fileCheckOut turns the approval on, seeds
 * a house with a deposit and a room, and opens the landlord details as the boss. There it files a
 * check-out with a remaining rent, which leaves the house's checkOutStatus at 0 while the approval
 * waits. One test deletes the approval from the sent tab and expects the house back at -1. The
 * other opens the waiting list, checks the scan dialog's refund line against the stored check-out
 * and the shown figures, passes it, and expects checkOutStatus 1. Both tests open the approval
 * centre with no extras.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.lordops.LordOpsTestSupport;
import com.velvorio.module_all.activity.LandlordCheckOutActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantCheckOutlApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/** A 房东退房 filed while its approval is on is shown with its figures and passed: the house is checked out. */
public class LandlordCheckOutApprovalDecisionTest extends LordOpsTestSupport {

    @Test
    public void theSenderDeletesTheApprovalFromMySentAndTheHouseStaysAsItWas() {
        // Files the check-out first, so an approval exists in the sent list.
        JsonObject xixi = fileCheckOut();
        SpMainActivity centre = org.robolectric.Robolectric.buildActivity(SpMainActivity.class).setup().get();
        com.velvorio.view.QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((android.view.View) tabs.getTitleView(2).getParent()).performClick();     // 我的发起
        RecyclerView mine = ApproveScreens.fragment(centre, com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment.class)
                .getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgLordTenantCheckOutlApprovalActivity screen = follow(centre);
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        // Deletes the approval through the ⋯ menu's delete entry.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_del_position).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // The approval stays in the store, flagged as deleted, instead of being removed.
        assertTrue(Store.isTrue(server.store().list("approvals").get(0), "deleted"));
        // The -2 default tells a missing field apart from -1, the value the delete must restore.
        assertEquals(-1, Store.i(xixi, "checkOutStatus", -2));   // no check-out waits on the house
    }

    /** 房东退房 of 西溪花园1栋2单元301 while its approval is on: it waits. */
    private static JsonObject fileCheckOut() {
        // The check-out only waits for approval while this switch is on; otherwise the house state
        // below would differ.
        approvalSwitch(6, true);
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        JsonObject product = new JsonObject();
        product.addProperty("depositMoney", "6000");
        // The house's deposit sits in productInfo, where the check-out screen reads it.
        xixi.add("productInfo", product);
        room(xixi, "", "2500", 0);
        // 房东退房: the remaining rent comes back too; it waits for approval.
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_action_buttons, "房东退房");
        // The check-out screen starts after the button click, so it is waited for before follow
        // picks it up.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        LandlordCheckOutActivity checkOut = follow(details);
        // The house name filling in shows the form has loaded before the remaining rent is typed.
        waitUntil(() -> !text(checkOut, R.id.tv_house_name).isEmpty());
        ((EditText) checkOut.findViewById(R.id.et_syfz)).setText("1500");
        checkOut.findViewById(R.id.tv_confirm).performClick();
        waitUntil(checkOut::isFinishing);
        assertTrue(ShadowToast.showedToast("退房已提交审批"));
        // 0 here is the pending state: filed but not yet approved.
        assertEquals(0, Store.i(xixi, "checkOutStatus", -2));
        return xixi;
    }

    @Test
    public void passedLandlordCheckOutChecksTheHouseOut() {
        JsonObject xixi = fileCheckOut();
        // The only check-out in the store, created by fileCheckOut.
        JsonObject c = server.store().list("housingCheckOuts").get(0);

        // Back on the home page, the 审批 tile (HomeFragment starts SpMainActivity with no extras).
        SpMainActivity centre = org.robolectric.Robolectric.buildActivity(SpMainActivity.class).setup().get();
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgLordTenantCheckOutlApprovalActivity screen = follow(centre);
        List<String> scan = dialogTexts(screen);
        // The expected refund comes from the stored check-out rather than a fixed figure, so the
        // test follows whatever amount the filing stored.
        assertTrue(scan.toString(), scan.contains("实退金额：" + Store.s(c, "realRetreatMoney")));
        ApproveScreens.shown(screen, "SpErrorSmDialog").dismiss();
        waitUntil(() -> text(screen, R.id.tv_tui_xingzhi).equals("正常退房"));
        // The approval screen shows the remaining rent exactly as typed when filing.
        assertEquals("1500", text(screen, R.id.tv_syfz));         // 剩余房租, as posted

        screen.findViewById(R.id.sptg_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        // Passing must update the check-out record and the house's checkOutStatus.
        assertEquals("1", Store.s(c, "approvalStatus"));
        assertEquals(1, Store.i(xixi, "checkOutStatus", -2));   // 已退房
    }

    private static List<String> dialogTexts(QtgLordTenantCheckOutlApprovalActivity screen) {
        List<String> texts = new java.util.ArrayList<>();
        // Gathers every text in the scan dialog, since its lines are not read from a list row
        // here.
        collect(ApproveScreens.shown(screen, "SpErrorSmDialog").getDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first: a view that is a TextView, including its subclasses, adds its text, and any
     * ViewGroup recurses into its children in order.
     */
    private static void collect(android.view.View v, List<String> texts) {
        if (v instanceof android.widget.TextView) texts.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) collect(((android.view.ViewGroup) v).getChildAt(k), texts);
        }
    }
}
