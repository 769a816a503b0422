package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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

/** Job 46: the agent edits a rejected tenant check-out from 我的发起 (⋯ > 修改); it is saved and its approval waits again. */
public class CheckOutResubmitTest extends CheckoutTestSupport {

    @Test
    public void aRejectedCheckOutEditedFromMySentWaitsForApprovalAgain() {
        JsonObject tenant = letRoom();
        JsonObject c = rejectedCheckOut(tenant);
        JsonObject approval = server.store().list("approvals").get(0);
        JsonObject room = server.store().find("rooms", Store.s(tenant, "roomId"));
        // The boss has let 置业顾问 use the 审批 tile; the agent filed the check-out.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        SpMainActivity centre = ApproveScreens.openApprovalCentre("13800000002", "agent12345");
        RecyclerView mine = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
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
        waitUntil(() -> "200.00".equals(text(info, R.id.check_out_wsf_price_et)));
        type(info, R.id.check_out_wsf_price_et, "300");                            // 卫生费 200 -> 300
        assertEquals("2200.00", text(info, R.id.check_out_stje_tv));
        info.findViewById(R.id.check_out_next_rt).performClick();
        fragment(edit, QtgUpdateCheckOutTenantVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_sure_rt).performClick();              // 保存
        waitUntil(edit::isFinishing);

        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals("300", Store.s(c, "cleanMoney"));
        assertEquals("2200.00", Store.s(c, "trueBackMoney"));
        assertEquals(0, Store.i(approval, "status", -1));
        assertEquals(0, Store.i(c, "approvalStatus", -1));
        assertEquals(3, Store.i(room, "status", -1));                              // 待退房 again
        // The approval screen reloads the check-out it holds back.
        layOut(screen);
        View again = ApproveScreens.fragment(screen, QtgSpTenantThfInfoFragment.class).getView();
        waitUntil(() -> text(again, R.id.zz_sjth_price_tv).equals("2200.00元"));
    }

    /**
     * What CheckoutApi.add keeps for the agent's 正常退房 of the lease while 租客退房 approval is on
     * (job 39), after the boss rejected it (ApproveApi.decide, CheckoutApi.catchUp: the room is let on).
     */
    private static JsonObject rejectedCheckOut(JsonObject tenant) {
        Store store = server.store();
        JsonObject on = new JsonObject();
        on.addProperty("companyId", "1");
        on.addProperty("type", 5);
        on.addProperty("open", 1);
        on.addProperty("level", 1);
        store.insert("approvalConfig", on);
        JsonObject h = store.find("housings", Store.s(tenant, "housingId"));
        String today = java.time.LocalDate.now().toString();
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "1");
        c.addProperty("housingId", Store.s(h, "id"));
        c.addProperty("roomId", Store.s(tenant, "roomId"));
        c.addProperty("tenantsId", Store.s(tenant, "id"));
        c.addProperty("tenantsName", "张三");
        c.addProperty("businessType", Store.i(h, "businessType", 2));
        c.addProperty("checkOutType", 1);
        c.addProperty("checkOutTime", today);
        c.addProperty("stayTime", Store.s(tenant, "leaseStarttime"));
        c.addProperty("backDepositMoney", "2500");
        c.addProperty("cleanMoney", "200");
        c.addProperty("backMoney", "2500.00");
        c.addProperty("deductEnergyMoney", "0.00");
        c.addProperty("deductions", "200.00");
        c.addProperty("trueBackMoney", "2300.00");
        c.addProperty("toBeSubmittedMoney", "0.00");
        c.add("otherBack", new JsonArray());
        c.add("otherDeduct", new JsonArray());
        c.add("energy", new JsonObject());
        c.addProperty("createrId", "102");
        c.addProperty("createrName", "李娜");
        c.addProperty("returnStatus", 1);
        c.addProperty("returnMoney", "0.00");
        c.addProperty("debtMoney", "2300.00");
        c.addProperty("propertyName", Store.s(h, "propertyName"));
        c.addProperty("doorNumber", Store.s(h, "doorNumber"));
        c.addProperty("isApproval", 1);
        c.addProperty("approvalStatus", 2);
        c.addProperty("done", 1);
        store.insert("checkouts", c);
        JsonObject a = ApproveScreens.seedApproval(5, 2, "102", "11", today + " 09:00:00");
        a.addProperty("rejectRemark", "卫生费少算了");
        a.addProperty("collection", "checkouts");
        a.addProperty("businessId", Store.s(c, "id"));
        a.addProperty("sourceId", Store.s(c, "id"));
        a.addProperty("tenantsId", Store.s(tenant, "id"));
        a.addProperty("businessType", Store.s(c, "businessType"));
        a.addProperty("housingId", Store.s(h, "id"));
        a.addProperty("roomId", Store.s(c, "roomId"));
        a.addProperty("propertyAdrrName", Store.s(h, "propertyName"));
        a.addProperty("doorNumber", Store.s(h, "doorNumber"));
        a.addProperty("checkOutId", Store.s(c, "id"));
        c.addProperty("approvalId", Store.s(a, "id"));
        return c;
    }
}
