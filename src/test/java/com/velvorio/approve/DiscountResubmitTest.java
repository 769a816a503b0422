/*
 * Walks the agent through editing a rejected voucher discount. It seeds the discount in the state
 * the decision test leaves it in, plus a rejected approval, and grants the agent's position the
 * approval menu. It goes from the sent tab to the approval screen and from its ⋯ menu to the edit
 * screen. An empty face value must be refused; 150 must be saved. The voucher and approval then
 * return to waiting, and the approval screen shows 150 instead of 200. Back in the centre, the
 * rejected list must be empty while the 未审批 list holds the discount.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDiscountApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.module_qtg.business.room.discount.QtgUpdateDjqDcActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The agent edits a rejected discount from 我的发起 (⋯ > 修改); it is saved and its approval waits again. */
public class DiscountResubmitTest extends CheckoutTestSupport {

    @Test
    public void aRejectedDiscountEditedFromMySentWaitsForApprovalAgain() {
        JsonObject lease = letRoom();
        // A discount the agent gave, whose 优惠 approval the boss rejected.
        JsonObject v = DiscountApprovalDecisionTest.discount(lease);
        // checkState 1, with checker fields, is what a rejection leaves on a voucher, as the
        // decision test shows.
        v.addProperty("checkState", 1);
        v.addProperty("checkId", "101");
        v.addProperty("checkName", "张伟");
        v.addProperty("approvalStatus", 2);
        JsonObject a = ApproveScreens.seedApprovalOf(9, 2, "vouchers", v, lease);
        a.addProperty("rejectRemark", "优惠超出权限");
        // The boss has let 置业顾问 use the 审批 tile.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = ApproveScreens.openApprovalCentre("13800000002", "agent12345");
        com.velvorio.view.QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((android.view.View) tabs.getTitleView(0).getParent()).performClick();     // 我的发起
        RecyclerView mine = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgSpTenantDiscountApprovelActivity screen = follow(centre);
        // Layout is redone on every poll because the screen's content keeps arriving after it
        // opens.
        waitUntil(() -> {
            layOut(screen);
            return visibleTexts(screen).contains("200.00元");
        });
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        QtgUpdateDjqDcActivity edit = follow(screen);
        EditText face = edit.findViewById(R.id.et_mz_price);
        // Waits until the form is filled from the stored voucher before clearing it.
        waitUntil(() -> face.getText().length() > 0);
        face.setText("");
        edit.findViewById(R.id.rt_tj).performClick();
        // Submitting an empty face value must stop at a toast without saving.
        assertEquals("请输入面值金额", lastToast());
        face.setText("150");
        edit.findViewById(R.id.rt_tj).performClick();
        waitUntil(edit::isFinishing);

        assertEquals("修改成功", lastToast());
        // faceValue is stored as a number, so it is compared as a double with a small tolerance.
        assertEquals(150.0, v.get("faceValue").getAsDouble(), 0.001);
        assertEquals(0, Store.i(v, "checkState", -1));           // 未审核 again
        assertEquals(0, Store.i(v, "approvalStatus", -1));
        // The approval must also be back at 0, or it would stay in the rejected list.
        assertEquals(0, Store.i(a, "status", -1));
        // The approval screen reloads with the new value.
        waitUntil(() -> {
            layOut(screen);
            return visibleTexts(screen).contains("150.00元");
        });
        // The old value must be gone, not just shown alongside the new one.
        assertFalse(visibleTexts(screen).contains("200.00元"));
        // Back in 我的发起 the 驳回 list no longer holds it; 未审批 does.
        screen.onBackPressed();
        android.view.View sent = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView();
        // The rejected list reloads on return; an empty list shows the 暂无数据 placeholder and no
        // name rows.
        waitUntil(() -> rowTexts(mine, R.id.sp_name_tv).isEmpty() && visibleTexts(centre).contains("暂无数据"));
        sent.findViewById(R.id.one_rl).performClick();                                // 未审批
        // The edited discount now waits in the 未审批 list.
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
    }
}
