/*
 * Seeds a landlord house that is held back by a rejected approval, then opens it as the agent from
 * 我的发起. It edits the collection price through ⋯ > 修改 in AddHouseActivity and saves. It then checks
 * that the house and its approval changed in place on the stub server. It also checks that the
 * approval screen, still open behind the form, now shows the new price.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.landlord.LandlordTestSupport;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantNewHouseApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgLordTenantFdInfoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The agent edits her rejected new landlord house from 我的发起 (⋯ > 修改); it is saved and its approval waits again. */
public class LandlordHouseResubmitTest extends LandlordTestSupport {

    @Test
    public void aRejectedNewHouseEditedFromMySentWaitsForApprovalAgain() {
        // A 新居间 house 李娜 took in while 新收房 approval was on, held back by its approval, which was rejected.
        JsonObject h = house("201", "1", "2", "301", 10, 1, "11", 2, "102", "2024-05-01 09:00:00");
        h.addProperty("status", 1);
        h.addProperty("landlordPhone", "13912345678");
        // isApproval 1 with approvalStatus 2 is the held-back, rejected state that the
        // resubmission must bring back to 0.
        h.addProperty("isApproval", 1);
        h.addProperty("approvalStatus", 2);
        room(h, "", "3000", 0);
        JsonObject approval = ApproveScreens.seedApproval(2, 2, "102", "11", "2024-05-01 09:00:00");
        approval.addProperty("rejectRemark", "收房价偏低");
        approval.addProperty("collection", "housings");
        // businessId, sourceId and housingId all point at the one house.
        approval.addProperty("businessId", Store.s(h, "id"));
        approval.addProperty("sourceId", Store.s(h, "id"));
        approval.addProperty("housingId", Store.s(h, "id"));
        approval.addProperty("businessType", "10");
        approval.addProperty("propertyAdrrName", Store.s(h, "propertyName"));
        approval.addProperty("doorNumber", "301");
        // The boss has let 置业顾问 use the 审批 tile.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = ApproveScreens.openApprovalCentre(AGENT, "agent12345");
        // No tab is clicked first: the row is expected in this fragment's list as soon as the
        // centre opens.
        RecyclerView mine = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgLordTenantNewHouseApprovalActivity screen = follow(centre);
        View info = ApproveScreens.fragment(screen, QtgLordTenantFdInfoFragment.class).getView();
        // startsWith allows for any text after the figure in tv_joe_price. Waiting on it also
        // shows the fragment has finished loading the house.
        waitUntil(() -> text(info, R.id.tv_joe_price).startsWith("3000"));
        assertEquals("收房价偏低", text(info, R.id.bh_yy_content));
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        AddHouseActivity form = next(screen);
        // The product fragment's view is awaited before it is read, since it may not exist yet
        // when the form opens.
        waitUntil(() -> fragment(form, DepositInfoNewFragment.class).getView() != null);
        View product = fragment(form, DepositInfoNewFragment.class).getView();
        // The form opens filled with the house's current price of 3000.
        assertEquals("3000", text(product, R.id.et_jj_price));
        type(product, R.id.et_jj_price, "3300");
        save(form);
        closed(form);

        assertTrue(ShadowToast.showedToast("修改成功"));
        // The edit reaches the seeded object: joePrice is now 3300.
        assertEquals("3300", Store.s(h, "joePrice"));
        // Saving resets the approval to waiting (0) and clears its old reason. The house's own
        // approvalStatus follows it to 0.
        assertEquals(0, Store.i(approval, "status", -1));
        assertEquals("", Store.s(approval, "rejectRemark"));
        assertEquals(0, Store.i(h, "approvalStatus", -1));
        // The approval screen reloads the house it holds back.
        waitUntil(() -> text(info, R.id.tv_joe_price).startsWith("3300"));
    }
}
