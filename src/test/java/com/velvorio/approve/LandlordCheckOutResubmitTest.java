/*
 * Covers the agent editing a rejected landlord check-out, with approval switch 6 turned on. The
 * setup stores a house with a deposit of 6000 and a check-out returning 6000 of deposit plus 1500
 * of rent, both at approvalStatus 2. It also seeds a rejected approval with a reason and
 * cross-links the check-out to the approval and the house to the check-out. The agent opens the
 * item from 我的发起, sees the 1500 and the reason, picks 修改, and changes the rent to 1800. The
 * asserts expect the same record to be updated and its totals recomputed, and the approval,
 * check-out and house all back at 0. The test then checks that the waiting filter shows the item
 * without a reason.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.lordops.LordOpsTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.activity.QtgLandlordCheckOutActivity;
import com.velvorio.module_qtg.approve.activity.QtgLordTenantCheckOutlApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The agent edits a rejected 房东退房 from 我的发起 (⋯ > 修改); it is redone and its approval waits again. */
public class LandlordCheckOutResubmitTest extends LordOpsTestSupport {

    @Test
    public void aRejectedLandlordCheckOutEditedFromMySentWaitsForApprovalAgain() {
        // Switch 6 is the same number as the approval type seeded below.
        approvalSwitch(6, true);
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        JsonObject product = new JsonObject();
        product.addProperty("depositMoney", "6000");
        // The deposit in productInfo matches the 6000 deposit that the check-out returns.
        xixi.add("productInfo", product);
        room(xixi, "", "2500", 0);
        // 李娜's 正常退房 of the house (deposit and 1500 of rent back) as addCheckOut keeps it, rejected by 张伟.
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "1");
        c.addProperty("housingId", Store.s(xixi, "id"));
        c.addProperty("businessType", 7);
        c.addProperty("outType", 1);
        c.addProperty("outTime", "2024-06-30");
        c.addProperty("backDepositMoney", 6000.0);
        c.addProperty("backRentsMoney", 1500.0);
        // retreatMoney is 6000 of deposit plus 1500 of rent, which makes 7500; with a deduction of
        // 0, the real amount is also 7500.
        c.addProperty("retreatMoney", 7500.0);
        c.addProperty("deductionMoney", 0.0);
        c.addProperty("realRetreatMoney", 7500.0);
        c.addProperty("createrId", "102");
        c.addProperty("storeId", "11");
        // Copies the house's address fields so the check-out shows the same house.
        for (String f : new String[]{"propertyName", "building", "unitName", "doorNumber", "landlordName"}) {
            c.addProperty(f, Store.s(xixi, f));
        }
        c.addProperty("approvalStatus", 2);
        server.store().insert("housingCheckOuts", c);
        JsonObject approval = ApproveScreens.seedApproval(6, 2, "102", "11", "2024-06-20 09:00:00");
        approval.addProperty("collection", "housingCheckOuts");
        approval.addProperty("businessId", Store.s(c, "id"));
        approval.addProperty("sourceId", Store.s(c, "id"));
        approval.addProperty("housingId", Store.s(xixi, "id"));
        approval.addProperty("businessType", 7);
        approval.addProperty("propertyAdrrName", Store.s(xixi, "propertyName"));
        approval.addProperty("doorNumber", "301");
        approval.addProperty("rejectId", "101");
        approval.addProperty("rejectName", "张伟");
        // The reject reason is what the screen must show in bh_yy_content before the edit.
        approval.addProperty("rejectRemark", "剩余房租算少了");
        c.addProperty("approvalId", Store.s(approval, "id"));
        // The house points to its check-out and is marked -1; after the resubmission it is
        // expected at 0.
        xixi.addProperty("checkOutId", Store.s(c, "id"));
        xixi.addProperty("outTime", "2024-06-30");
        xixi.addProperty("checkOutStatus", -1);
        // Gives the agent, account 102, the approval tile so that 我的发起 is reachable.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = ApproveScreens.openApprovalCentre("13800000002", "agent12345");
        com.velvorio.view.QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((View) tabs.getTitleView(0).getParent()).performClick();                  // 我的发起
        QtgSpMainTwoFragment mineTab = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class);
        RecyclerView mine = mineTab.getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgLordTenantCheckOutlApprovalActivity screen = follow(centre);
        // The rent of 1500 loads after the screen opens, so the test waits for it before reading
        // the reason.
        waitUntil(() -> text(screen, R.id.tv_syfz).equals("1500"));
        assertEquals("剩余房租算少了", text(screen, R.id.bh_yy_content));
        screen.findViewById(R.id.ll_right_button).performClick();                  // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        QtgLandlordCheckOutActivity edit = follow(screen);
        waitUntil(() -> text(edit, R.id.tv_tui_time).equals("2024-06-30"));       // the check-out's day
        ((EditText) edit.findViewById(R.id.et_syfz)).setText("1800");
        edit.findViewById(R.id.tv_confirm).performClick();
        waitUntil(edit::isFinishing);

        assertEquals("退房已重新提交审批", lastToast());
        // A single stored check-out shows that the edit updated the existing record instead of
        // adding a new one.
        assertEquals(1, server.store().list("housingCheckOuts").size());
        assertEquals("1800.0", Store.s(c, "backRentsMoney"));
        // The total is 6000 plus 1800 minus a deduction of 0, which gives 7800, stored as a double
        // and read back as "7800.0".
        assertEquals("7800.0", Store.s(c, "realRetreatMoney"));
        assertEquals(0, Store.i(approval, "status", -1));
        assertEquals(0, Store.i(c, "approvalStatus", -1));
        // The -2 default keeps a missing field from reading as any real state.
        assertEquals(0, Store.i(xixi, "checkOutStatus", -2));   // the house waits for the check-out again

        // Back in 我的发起 (it opened on its 驳回 filter): the check-out now waits, with the new figures.
        screen.findViewById(R.id.commen_back_btn).performClick();
        settle();                                                                   // the list's reload on the resubmission
        mineTab.getView().findViewById(R.id.one_rl).performClick();                // 待审批
        // A non-null reason block means this is a data row; hidden means the waiting item carries
        // no reject reason.
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_yy_ll) != null
                && rows(mine).get(0).findViewById(R.id.sp_yy_ll).getVisibility() == View.GONE);   // no 驳回原因 on the row
        rows(mine).get(0).performClick();
        QtgLordTenantCheckOutlApprovalActivity again = follow(centre);
        waitUntil(() -> text(again, R.id.tv_syfz).equals("1800"));
        // The state block is hidden while the item waits again.
        assertEquals(View.GONE, again.findViewById(R.id.sp_content_ll).getVisibility());
    }
}
