package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantNewRoomApprovelActivity;
import com.velvorio.module_qtg.approve.adapter.QtgSpMainAdapter;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantZkInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** Two-level approval of new lets: first review, then final review; a rejection needs a reason. */
public class TenantApprovalDecisionTest extends ApproveScreens {

    /** Each case sees only the approvals it seeds. */
    @Before
    public void clearApprovals() {
        server.store().list("approvals").clear();
    }

    @Test
    public void newLetPassesFirstThenFinalReviewAndAnotherIsRejectedAtTheFirst() {
        // Two rooms let while 新出房 approval was on at two levels: each tenant held back by its approval.
        JsonObject chen = tenant("陈晨", "2600");
        JsonObject zhou = tenant("周舟", "1800");
        JsonObject chenApproval = approval(chen, "103", "2024-05-02 09:00:00");
        JsonObject zhouApproval = approval(zhou, "102", "2024-05-01 09:00:00");

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        QtgSpMainFragment waiting = fragment(centre, QtgSpMainFragment.class);
        RecyclerView list = waiting.getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> names(list).equals(Arrays.asList("王芳", "李娜")));

        // 陈晨: the first review passes it on; it still waits, now for the final review.
        QtgSpTenantNewRoomApprovelActivity approval = open(centre, list, 0);
        approval.findViewById(R.id.sptg_rt).performClick();
        waitUntil(approval::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        assertEquals("1/0", Store.s(chenApproval, "firstStatus") + "/" + Store.s(chenApproval, "status"));
        assertEquals("0", Store.s(chen, "approvalStatus"));
        pull(waiting);
        waitUntil(() -> names(list).equals(Arrays.asList("王芳", "李娜"))
                && ((QtgSpMainAdapter) list.getAdapter()).getData().get(0).getFirstStatus() == 1);

        // The final review lets the tenant in and goes back to the house list.
        approval = open(centre, list, 0);
        approval.findViewById(R.id.sptg_rt).performClick();
        waitUntil(approval::isFinishing);
        assertEquals(HouseListActivity.class.getName(), shadowOf(approval).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", Store.s(chenApproval, "status"));
        assertEquals("1", Store.s(chen, "approvalStatus"));

        // 周舟: rejected at the first review, once its reason is given.
        pull(waiting);
        waitUntil(() -> names(list).equals(Arrays.asList("李娜")));
        approval = open(centre, list, 0);
        approval.findViewById(R.id.bh_rt).performClick();
        View dialog = shown(approval, "SpBhyyDialog").getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入驳回原因", lastToast());
        ((EditText) dialog.findViewById(R.id.bh_msg_et)).setText("押金未收齐");
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(approval::isFinishing);
        assertTrue(ShadowToast.showedToast("已驳回"));
        assertEquals("2/2", Store.s(zhouApproval, "firstStatus") + "/" + Store.s(zhouApproval, "status"));
        assertEquals("押金未收齐", Store.s(zhouApproval, "firstRejectRemark"));
        assertEquals("2", Store.s(zhou, "approvalStatus"));
        pull(waiting);
        waitUntil(() -> names(list).isEmpty());
    }

    @Test
    public void agentWithoutTenantInfoRightCannotDialTheMaskedPhone() {
        // 置业顾问 may use the 审批 tile but may not see tenants' details.
        JsonObject agent = server.store().position(server.store().account("102"));
        agent.getAsJsonArray("menus").add("agent_approval");
        agent.getAsJsonArray("auth").remove(new JsonPrimitive("agent_look_tenants_info"));
        JsonObject lin = tenant("林琳", "2200");
        lin.addProperty("phone", "13700000000");
        approval(lin, "102", "2024-05-03 09:00:00").addProperty("sourceId", Store.s(lin, "id"));

        // 李娜 opens her new let from 我的发起: the phone is masked, and its row dials nothing.
        SpMainActivity centre = openApprovalCentre("13800000002", "agent12345");
        RecyclerView mine = fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> names(mine).size() == 1);
        rows(mine).get(0).performClick();
        QtgSpTenantNewRoomApprovelActivity approval = follow(centre);
        View info = fragment(approval, QtgSpTenantZkInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.fj_phone_tv).equals("***"));
        info.findViewById(R.id.fj_phone_ll).performClick();
        assertNull(shadowOf(approval).getNextStartedActivity());
    }

    @Test
    public void tenantStillShowsAfterTheScreenTurns() {
        JsonObject lin = tenant("林琳", "2200");
        lin.addProperty("phone", "13700000000");
        approval(lin, "102", "2024-05-03 09:00:00").addProperty("sourceId", Store.s(lin, "id"));

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgSpTenantNewRoomApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantNewRoomApprovelActivity.class);
        shown(controller.get(), "SpErrorSmDialog").dismiss();
        fragment(controller.get(), QtgSpTenantZkInfoFragment.class);

        // The phone turns: Android builds the screen and its pages again.
        controller.recreate();
        View info = fragment(controller.get(), QtgSpTenantZkInfoFragment.class).getView();
        waitUntil(() -> text(info, R.id.fj_phone_tv).equals("13700000000"));
    }

    /** A tenant as the add-tenant step posts it while its approval is pending. */
    private static JsonObject tenant(String name, String rent) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("tenantName", name);
        o.addProperty("tenantPhone", "13700000000");
        o.addProperty("rent", rent);
        o.addProperty("startTime", "2024-05-01");
        o.addProperty("approvalStatus", 0);
        return server.store().insert("tenants", o);
    }

    /** The two-level 新出房 approval that step asked for. */
    private static JsonObject approval(JsonObject tenant, String createrId, String createTime) {
        JsonObject a = seedApproval(1, 0, createrId, "11", createTime);
        a.addProperty("level", 2);
        a.addProperty("firstStatus", 0);
        a.addProperty("businessId", Store.s(tenant, "id"));
        return a;
    }

    private static void pull(QtgSpMainFragment waiting) {
        SmartRefreshLayout pull = waiting.getView().findViewById(R.id.ptrl_list);
        waiting.onRefresh(pull);
    }

    /** Opens a row of the list; the scan that the screen runs on opening is read and closed. */
    private static QtgSpTenantNewRoomApprovelActivity open(SpMainActivity centre, RecyclerView list, int row) {
        rows(list).get(row).performClick();
        QtgSpTenantNewRoomApprovelActivity approval = follow(centre);
        shown(approval, "SpErrorSmDialog").dismiss();
        return approval;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(R.id.sp_name_tv) != null) {
                out.add(text(row, R.id.sp_name_tv));
            }
        }
        return out;
    }
}
