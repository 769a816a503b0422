/*
 * Checks that a rejected check-out, edited by the agent who filed it, waits again. The test builds
 * the waiting check-out with askedCheckOut and rejects it in the store. It lets the agent's
 * position use the 审批 tile, then logs in as the agent and opens the item from 我的发起. The edit runs
 * through ⋯ > 修改 and the two edit fragments. Raising the cleaning fee lowers the true refund. The
 * store must then show the approval and check-out waiting again and the room back to 待退房. The
 * approval screen still open behind must reload the new sum.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantCheckOutApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantThfInfoFragment;
import com.velvorio.module_qtg.business.room.thz.QtgUpdateCheckOutTenantActivity;
import com.velvorio.module_qtg.business.room.thz.QtgUpdateCheckOutTenantInfoFragment;
import com.velvorio.module_qtg.business.room.thz.QtgUpdateCheckOutTenantVideoAndImageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The agent edits a rejected tenant check-out from 我的发起 (⋯ > 修改); it is saved and its approval waits again. */
public class CheckOutResubmitTest extends CheckoutTestSupport {

    @Test
    public void aRejectedCheckOutEditedFromMySentWaitsForApprovalAgain() {
        JsonObject tenant = letRoom();
        JsonObject c = CheckOutApprovalDecisionTest.askedCheckOut(tenant);
        // The boss rejected it (ApproveApi.decide, CheckoutApi.catchUp: the room is let on).
        JsonObject approval = server.store().find("approvals", Store.s(c, "approvalId"));
        // Status 2 is rejected. done 1 and room status 1 leave the state a decided rejection has
        // in the store.
        approval.addProperty("status", 2);
        approval.addProperty("rejectRemark", "卫生费少算了");
        c.addProperty("approvalStatus", 2);
        c.addProperty("done", 1);
        JsonObject room = server.store().find("rooms", Store.s(tenant, "roomId"));
        room.addProperty("status", 1);
        // The boss has let 置业顾问 use the 审批 tile; the agent filed the check-out.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = ApproveScreens.openApprovalCentre("13800000002", "agent12345");
        RecyclerView mine = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        // 我的发起 lists what this account sent, so the one rejected check-out appears there.
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgSpTenantCheckOutApprovelActivity screen = follow(centre);
        layOut(screen);
        View shown = ApproveScreens.fragment(screen, QtgSpTenantThfInfoFragment.class).getView();
        waitUntil(() -> text(shown, R.id.zz_sjth_price_tv).equals("2300.00元"));
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        QtgUpdateCheckOutTenantActivity edit = follow(screen);
        View info = fragment(edit, QtgUpdateCheckOutTenantInfoFragment.class).getView();
        // The edit form is prefilled from the stored check-out, so the test waits for the old
        // cleaning fee first.
        waitUntil(() -> "200.00".equals(text(info, R.id.check_out_wsf_price_et)));
        type(info, R.id.check_out_wsf_price_et, "300");                            // 卫生费 200 -> 300
        // 2500 back minus 300 cleaning gives 2200.00, recomputed as the fee is typed.
        assertEquals("2200.00", text(info, R.id.check_out_stje_tv));
        info.findViewById(R.id.check_out_next_rt).performClick();
        fragment(edit, QtgUpdateCheckOutTenantVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_sure_rt).performClick();              // 保存
        waitUntil(edit::isFinishing);

        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals("300", Store.s(c, "cleanMoney"));
        assertEquals("2200.00", Store.s(c, "trueBackMoney"));
        // Saving puts the approval and the check-out back to 0, waiting.
        assertEquals(0, Store.i(approval, "status", -1));
        assertEquals(0, Store.i(c, "approvalStatus", -1));
        assertEquals(3, Store.i(room, "status", -1));                              // 待退房 again
        // The approval screen reloads the check-out it holds back.
        layOut(screen);
        View again = ApproveScreens.fragment(screen, QtgSpTenantThfInfoFragment.class).getView();
        waitUntil(() -> text(again, R.id.zz_sjth_price_tv).equals("2200.00元"));
    }
}
