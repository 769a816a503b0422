/*
 * Drives a tenant check-out from house details through the check-out form, its photos tab, the
 * settlement screen and the finance-flow screen. Each step is checked against the store behind the
 * stub server. openCheckOut opens the form for the room that letRoom lets, and every case starts
 * there. In the main case a deposit of 2500 less a cleaning fee of 100 becomes a refund of 2400.
 * That refund is kept on the check-out record and ends as a single expense flow. The other cases
 * cover the approval switch, a partial return with no amount, the rule that the type comes first,
 * unpaid bills, and a photo whose upload failed.
 */
package com.velvorio.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.zktf.CheckOutTenantActivity;
import com.velvorio.module_all.activity.zktf.TenantCheckOutSettlementActivity;
import com.velvorio.module_all.activity.zktf.TenantPipelineActivity;
import com.velvorio.module_all.fragment.zktf.CheckOutTenantInfoFragment;
import com.velvorio.module_all.fragment.zktf.CheckOutTenantVideoAndImageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/**
 * HD 租客退房 > CheckOutTenantActivity (type, deductions) > 保存并生成退款流水 >
 * TenantCheckOutSettlementActivity (已退完) > TenantPipelineActivity: the check-out is kept, the room
 * is free again and the refund is a finance flow.
 */
public class CheckOutTenantTest extends CheckoutTestSupport {

    /** HD > 租客退房 on the let room: the check-out screen with its info tab. */
    private CheckOutTenantActivity openCheckOut(JsonObject tenant) {
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        panelButton(details, R.id.ll_action_buttons, "租客退房");
        // The details screen starts the check-out form only after its data arrives, so the test
        // waits until an activity has been started.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(details).peekNextStartedActivity() != null);
        CheckOutTenantActivity checkOut = follow(details);
        // The form is opened for the lease that letRoom created, carried in the tenantsId extra.
        assertEquals(Store.s(tenant, "id"), checkOut.getIntent().getStringExtra("tenantsId"));
        return checkOut;
    }

    @Test
    public void aNormalCheckOutFreesTheRoomAndItsRefundBecomesAFinanceFlow() {
        JsonObject tenant = letRoom();
        CheckOutTenantActivity checkOut = openCheckOut(tenant);
        View info = fragment(checkOut, CheckOutTenantInfoFragment.class).getView();

        // The check-out type has to be picked before anything can be filled in, as the last case
        // but one shows.
        info.findViewById(R.id.check_out_zc_rt).performClick();                 // 正常退房
        assertEquals("张三", text(info, R.id.check_out_tkxm_tv));
        assertEquals("2500.00", text(info, R.id.check_out_fwyj_et));
        type(info, R.id.check_out_wsf_price_et, "100");                         // 卫生费
        // The other-fees total takes in the cleaning fee as it is typed.
        assertEquals("100.00", text(info, R.id.check_out_qtf_tv));
        assertEquals("2400.00", text(info, R.id.check_out_stje_tv));           // 实退 = 2500 - 100
        info.findViewById(R.id.check_out_next_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();               // 下一步: photos tab
        View media = fragment(checkOut, CheckOutTenantVideoAndImageFragment.class).getView();
        media.findViewById(R.id.check_out_save_rt).performClick();             // 保存并生成退款流水
        // A successful save starts the settlement screen, and the test waits for that before
        // reading the store.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(checkOut).peekNextStartedActivity() != null);
        assertEquals("退房成功", lastToast());

        List<JsonObject> kept = server.store().list("checkouts");
        assertEquals(1, kept.size());
        JsonObject c = kept.get(0);
        assertEquals("2400.00", Store.s(c, "trueBackMoney"));
        assertEquals(1, Store.i(c, "checkOutType", 0));
        JsonObject room = server.store().find("rooms", Store.s(tenant, "roomId"));
        // The room is free again: its status is 0 and it is not let, while the lease moves to
        // status 3.
        assertEquals(0, Store.i(room, "status", -1));                          // 可出租
        assertEquals(0, Store.i(room, "isLease", -1));
        assertEquals(3, Store.i(tenant, "status", 0));                          // 已退房

        TenantCheckOutSettlementActivity settle = follow(checkOut);
        // Nothing has been paid back yet, so the amount to return this time is the full 2400 and
        // the amount already returned is 0.
        waitUntil(() -> text(settle, R.id.tv_bcythje).equals("2400.00元"));
        assertEquals("0.00元", text(settle, R.id.tv_ythje));
        settle.findViewById(R.id.rt_save).performClick();                       // 已退完 > 保存
        dialog(settle, "TenantDialogOne").findViewById(R.id.tv_cancel).performClick();   // 生成流水
        TenantPipelineActivity flow = follow(settle);
        // The flow screen fills in cash and the 退还租客 cause itself, so the test waits for both
        // before saving.
        waitUntil(() -> text(flow, R.id.tv_pay).equals("现金") && text(flow, R.id.tv_zcyy).equals("退还租客"));
        assertEquals("2400.00", text(flow, R.id.et_zc_price));
        assertEquals("退房结算", text(flow, R.id.tv_zczl));
        flow.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> flow.isFinishing());
        assertEquals("保存成功", lastToast());

        // Saving the flow marks the check-out as fully returned and records the returned sum.
        assertEquals(3, Store.i(c, "returnStatus", 0));                         // 已退完
        assertEquals("2400.00", Store.s(c, "returnMoney"));
        List<JsonObject> flows = server.store().list("finances");
        assertEquals(1, flows.size());
        JsonObject f = flows.get(0);
        // The one flow is an expense of 2400. Its sourceId ties it back to the check-out.
        assertEquals(0, Store.i(f, "nature", -1));                              // 支出
        assertEquals("2400.00", Store.s(f, "money"));
        assertEquals("退还租客", Store.s(f, "causeName"));
        assertEquals("现金", Store.s(f, "methodName"));
        assertEquals(Store.s(c, "id"), Store.s(f, "sourceId"));
        // The account date is 10 characters long, a date without a time of day.
        assertTrue(Store.s(f, "accountDate").length() == 10);
    }

    @Test
    public void aPartialReturnWithoutAnAmountOpensNoFinanceFlow() {
        JsonObject tenant = letRoom();
        CheckOutTenantActivity checkOut = openCheckOut(tenant);
        View info = fragment(checkOut, CheckOutTenantInfoFragment.class).getView();
        info.findViewById(R.id.check_out_zc_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        fragment(checkOut, CheckOutTenantVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_save_rt).performClick();
        waitUntil(() -> org.robolectric.Shadows.shadowOf(checkOut).peekNextStartedActivity() != null);
        TenantCheckOutSettlementActivity settle = follow(checkOut);
        // With no deductions typed, the amount to return is the whole deposit of 2500.
        waitUntil(() -> text(settle, R.id.tv_bcythje).equals("2500.00元"));

        // 已退部分 asks for the amount returned this time; leaving it empty must stop the flow from
        // being made.
        settle.findViewById(R.id.rt_ytbf).performClick();                       // 已退部分, no amount
        settle.findViewById(R.id.rt_save).performClick();
        dialog(settle, "TenantDialogOne").findViewById(R.id.tv_cancel).performClick();   // 生成流水
        // Pending work is run first so that the toast exists before it is read.
        settle();
        assertEquals("请输入本次退还金额", lastToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void withTheCheckOutApprovalOnTheRequestWaitsAndTheRoomIsPendingExit() {
        approvalSwitch(5, true);                       // 审批设置: 租客退房 on, one level
        JsonObject tenant = letRoom();
        CheckOutTenantActivity checkOut = openCheckOut(tenant);
        // With the switch on, the details screen opens the form with isApproval set to 1.
        assertEquals(1, checkOut.getIntent().getIntExtra("isApproval", 0));
        View info = fragment(checkOut, CheckOutTenantInfoFragment.class).getView();
        info.findViewById(R.id.check_out_zc_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        fragment(checkOut, CheckOutTenantVideoAndImageFragment.class).getView()
                .findViewById(R.id.check_out_save_rt).performClick();
        // Under approval, saving closes the form instead of going on to settlement.
        waitUntil(checkOut::isFinishing);
        assertEquals("已提交退房审批", lastToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(checkOut).getNextStartedActivity());   // no settlement yet

        JsonObject c = server.store().list("checkouts").get(0);
        // Exactly one approval of the switched-on type is created, tied to the stored check-out
        // and waiting with status 0.
        List<JsonObject> approvals = server.store().where("approvals", a -> Store.i(a, "type", 0) == 5);
        assertEquals(1, approvals.size());
        assertEquals(Store.s(c, "id"), Store.s(approvals.get(0), "businessId"));
        assertEquals(0, Store.i(approvals.get(0), "status", -1));
        // The room waits for its check-out with status 3, and the lease stays let until the
        // approval is decided.
        assertEquals(3, Store.i(server.store().find("rooms", Store.s(tenant, "roomId")), "status", -1));   // 待退房
        assertEquals(1, Store.i(tenant, "status", 0));                                                     // still 在租
    }

    @Test
    public void theTypeComesFirstAndUnpaidBillsRuleOutANormalCheckOut() {
        JsonObject tenant = letRoom();
        JsonObject bill = new JsonObject();                     // the lease's second rent bill, unpaid
        bill.addProperty("companyId", "1");
        bill.addProperty("tenantsId", Store.s(tenant, "id"));
        bill.addProperty("roomId", Store.s(tenant, "roomId"));
        // An unpaid second rent bill on the same lease is what blocks a normal check-out below.
        bill.addProperty("payCount", 2);
        bill.addProperty("finalMoney", "2500.00");
        bill.addProperty("payStatus", 0);
        server.store().insert("incomes", bill);
        CheckOutTenantActivity checkOut = openCheckOut(tenant);
        View info = fragment(checkOut, CheckOutTenantInfoFragment.class).getView();

        // Pressing 下一步 before a type is chosen only brings up the warning dialog.
        info.findViewById(R.id.check_out_next_rt).performClick();
        assertTrue(dialogTexts(checkOut, "TenantDialog").contains("请先选择退房性质，不选择不能填写任何数据！"));
        // The warning is closed so that the next dialog check reads only the new dialog.
        dismissDialogs(checkOut);
        info.findViewById(R.id.check_out_zc_rt).performClick();
        // The dialog counts the unpaid bills, here the one seeded above.
        assertTrue(dialogTexts(checkOut, "TenantDialog").contains("该房应收房租下面有1条未收款项！"));
        // The blocked type leaves the form unfilled, so even the tenant's name stays empty.
        assertEquals("", text(info, R.id.check_out_tkxm_tv));   // the form stays closed
    }

    /** A check-out photo whose upload failed (its file was gone by then) keeps 保存并生成退款流水 from saving. */
    @Test
    public void aPhotoThatFailedToUploadIsNotSavedAsItsDevicePath() {
        // Camera and storage permissions are granted so the photo picker can open in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CheckOutTenantActivity checkOut = openCheckOut(letRoom());
        View info = fragment(checkOut, CheckOutTenantInfoFragment.class).getView();
        info.findViewById(R.id.check_out_zc_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        info.findViewById(R.id.check_out_next_rt).performClick();
        View media = fragment(checkOut, CheckOutTenantVideoAndImageFragment.class).getView();
        layOut(checkOut);
        // The first cell of the check-out photo grid is its add tile.
        rows(media.findViewById(R.id.tf_zt_rv)).get(0).findViewById(R.id.fiv).performClick();   // 退房照片 +
        dialog(checkOut, "CheckOutVideoAndImageDialog").findViewById(R.id.picture_tv).performClick();   // 相册
        settle();
        LocalMedia photo = new LocalMedia();
        // The path names a file in the cache directory that is never written, so its upload fails.
        photo.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath());
        photo.setRealPath(photo.getPath());
        photo.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(photo);
        // The pick is handed to the picker's static result listener, which is how a real selection
        // reaches the screen.
        PictureSelectionConfig.listener.onResult(picked);
        waitUntil(() -> "上传图片失败".equals(lastToast()));

        media.findViewById(R.id.check_out_save_rt).performClick();
        settle();
        assertEquals("图片或视频尚未上传完成", lastToast());
        // Saving is refused while the photo stays unuploaded, and no check-out is stored.
        assertEquals(0, server.store().list("checkouts").size());
    }
}
