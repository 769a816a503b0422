/*
 * Covers the status actions reached from detail screens: freezing and unfreezing a room, freezing
 * a landlord house, marking a let room to be vacated, and refusing 设为待转 on a room with no tenant.
 * Each test seeds the shared house and room through seedRoom, opens a details screen, and checks
 * both what the screens show and what the stub server changed in the store. The freeze tests clear
 * "freezes" first so that index 0 is the record they made. lease builds a tenant as a signing
 * would store it and links it to the room by hand.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.LandRoomToBeWithDjActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.LandlordDongjieActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.LandlordListFragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

/** Room details > 添加 > 设为冻结 / 取消冻结 (LandRoomToBeWithDjActivity); 设为待转 needs a tenant. */
public class RoomFreezeTest extends RoomOpsSupport {

    @Test
    public void aFrozenRoomRefusesNewTenantsUntilItIsUnfrozen() {
        // Emptied so that the record read at index 0 further down is the one this test made.
        server.store().list("freezes").clear();
        seedRoom();
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");

        panelButton(details, R.id.ll_add_buttons, "设为冻结");
        LandRoomToBeWithDjActivity freeze = follow(details);
        assertEquals("设为冻结", text(freeze, R.id.activity_title));
        assertEquals("张伟", text(freeze, R.id.to_be_person_tv));
        // No reason yet: the screen's own message.
        freeze.findViewById(R.id.to_be_save_rt).performClick();
        assertEquals("请录入冻结原因", lastToast());
        ((EditText) freeze.findViewById(R.id.to_be_bz_msg_et)).setText("卫生间漏水，维修中");
        freeze.findViewById(R.id.to_be_save_rt).performClick();
        // Each save stops at the first missing field: the reason is checked before the freeze
        // option.
        assertEquals("请选择冻结功能", lastToast());
        freeze.findViewById(R.id.to_be_yxdk_yes_ll).performClick();
        freeze.findViewById(R.id.to_be_save_rt).performClick();
        // The screen finishing marks a successful save, so the toast and the stored flag are read
        // only after it.
        waitUntil(freeze::isFinishing);
        assertEquals("冻结成功", lastToast());
        // room is the live stored object, so the server's isFreeze update shows here directly.
        assertEquals(1, Store.i(room, "isFreeze", 0));

        // Back on the details: the button now offers to unfreeze, and 添加租客 is refused with the reason.
        backToDetails();
        List<String> add = panelNames(details, R.id.ll_add_buttons);
        assertTrue(add.toString(), add.contains("取消冻结"));
        row(details.findViewById(R.id.rv_action_buttons), R.id.tv_button, "添加租客").findViewById(R.id.tv_button).performClick();
        // The refusal dialog carries the stored reason, which shows the details screen reloaded
        // the freeze.
        View refused = dialog(details, "TobeWithDjErrorDialog");
        assertEquals("当前房间已被冻结，禁止操作登记租客！", text(refused, R.id.tv_content));
        assertEquals("卫生间漏水，维修中", text(refused, R.id.tv_content_o));
        refused.findViewById(R.id.tv_cancel).performClick();
        settle();

        // 取消冻结: the saved reason is shown; cancelling frees the room.
        panelButton(details, R.id.ll_add_buttons, "取消冻结");
        LandRoomToBeWithDjActivity unfreeze = follow(details);
        assertEquals("卫生间漏水，维修中", ((EditText) unfreeze.findViewById(R.id.to_be_bz_msg_et)).getText().toString());
        unfreeze.findViewById(R.id.to_be_cancel_rt).performClick();
        // Finishing again marks that the cancel request has answered before the store is read.
        waitUntil(unfreeze::isFinishing);
        assertEquals(0, Store.i(room, "isFreeze", 0));
        JsonObject record = server.store().list("freezes").get(0);
        // Default 1 makes a missing field fail: the freeze record is kept with status 0, not
        // deleted.
        assertEquals(0, Store.i(record, "status", 1));
        backToDetails();
        assertTrue(panelNames(details, R.id.ll_add_buttons).contains("设为冻结"));
    }

    @Test
    public void aFrozenLandlordHouseRefusesTheLandlordRenewal() {
        // Emptied for the same reason as in the room test, though this test reads the house flag
        // only.
        server.store().list("freezes").clear();
        seedRoom();
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我要收房").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, LandlordListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 1);
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        LandlordDetailsActivity details = follow(list);
        waitUntil(() -> !text(details, R.id.tv_landlord_name).isEmpty());

        lordButton(details, R.id.ll_add_buttons, "设为冻结");
        LandlordDongjieActivity freeze = follow(details);
        assertEquals("设为冻结", text(freeze, R.id.activity_title));
        freeze.findViewById(R.id.iv_radio_1).performClick();
        // No reason: the server's message, and nothing is frozen.
        freeze.findViewById(R.id.tv_save).performClick();
        // Here the check is the server's, so the toast arrives asynchronously and is waited for
        // instead of read right after the click.
        waitUntil(() -> "请录入冻结原因".equals(lastToast()));
        // The refused save leaves the house unfrozen.
        assertEquals(0, Store.i(house, "isFreeze", 0));
        ((EditText) freeze.findViewById(R.id.et_reason)).setText("与房东有租金纠纷");
        freeze.findViewById(R.id.tv_save).performClick();
        waitUntil(freeze::isFinishing);
        assertEquals(1, Store.i(house, "isFreeze", 0));

        lordButton(details, R.id.ll_action_buttons, "房东续约");
        View refused = dialog(details, "DongjieExplainDialog");
        // The renewal is refused with a dialog carrying the stored reason, not with a new screen.
        assertEquals("该房源已被冻结，禁止操作房东续约", text(refused, R.id.tv_dongjie));
        assertEquals("与房东有租金纠纷", text(refused, R.id.tv_content));
    }

    /** A lease of the room as signing a tenant (TenantApi) keeps it. */
    private JsonObject lease(String name) {
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", name);
        info.addProperty("phone", "13900000011");
        info.addProperty("idType", 1);
        JsonObject leaseInfo = new JsonObject();
        leaseInfo.addProperty("leaseStartTime", "2024-04-01");
        leaseInfo.addProperty("leaseEndTime", "2026-03-31");
        leaseInfo.addProperty("leasePrice", "2500");
        leaseInfo.addProperty("depositMoney", "2500");
        leaseInfo.addProperty("paymentMethod", 1);
        leaseInfo.addProperty("paymentMethodName", "月付");
        leaseInfo.addProperty("limitYear", 2);
        leaseInfo.addProperty("limitMonth", 0);
        leaseInfo.addProperty("limitDay", 0);
        leaseInfo.addProperty("dateSetType", 0);
        leaseInfo.addProperty("advanceDay", 0);
        leaseInfo.add("otherDepositList", new com.google.gson.JsonArray());
        JsonObject t = new JsonObject();
        t.addProperty("companyId", "1");
        t.addProperty("storeId", "11");
        t.addProperty("housingId", Store.s(house, "id"));
        t.addProperty("roomId", Store.s(room, "id"));
        t.addProperty("businessType", 2);
        t.addProperty("createrId", "101");
        t.addProperty("status", 1);
        t.addProperty("isPay", 0);
        t.addProperty("isSign", 0);
        t.add("tenantsInfo", info);
        t.add("tenantsLeaseInfo", leaseInfo);
        t.add("tenantsOtherInfo", new JsonObject());
        t.addProperty("tenantsName", name);
        t.addProperty("leasePrice", "2500");
        server.store().insert("tenants", t);
        // status 1 and isLease 1 are what mark the room as let for the details screen.
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", Store.s(t, "id"));
        return t;
    }

    @Test
    public void aLetRoomIsMarkedToBeVacatedWithoutViewings() {
        seedRoom();
        JsonObject tenant = lease("张三");
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");

        // 设为待退 opens a dialog on the details screen, not a new screen.
        panelButton(details, R.id.ll_add_buttons, "设为待退");
        View dialog = dialog(details, "LandRoomToBeWithdrawnDialog");
        assertEquals("设为待退", text(dialog, R.id.to_be_title_tv));
        // The move-out date starts as today.
        assertEquals(java.time.LocalDate.now().toString(), text(dialog, R.id.to_be_tf_tv));
        // Viewings allowed but no viewing time chosen: the dialog's own message.
        dialog.findViewById(R.id.to_be_save_rt).performClick();
        // Viewings start as allowed, so saving without a viewing time is refused.
        assertEquals("请选择允许带看时间", lastToast());
        dialog.findViewById(R.id.to_be_yxdk_no_ll).performClick();
        // Choosing no viewings hides the time row and lifts that requirement.
        assertEquals(View.GONE, dialog.findViewById(R.id.to_be_yxdk_time_rl).getVisibility());
        ((EditText) dialog.findViewById(R.id.to_be_bz_msg_et)).setText("租客工作调动，月底搬走");
        dialog.findViewById(R.id.to_be_save_rt).performClick();
        waitUntil(() -> gone(details, "LandRoomToBeWithdrawnDialog"));
        // Marking sets the room's status to 3 and writes the move-out fields onto the tenant, not
        // the room.
        assertEquals(3, Store.i(room, "status", 0));
        assertEquals(1, Store.i(tenant, "expectOutType", 0));
        assertEquals(java.time.LocalDate.now().toString(), Store.s(tenant, "expectOutTime"));
        assertEquals("租客工作调动，月底搬走", Store.s(tenant, "waitOutRemark"));

        // The details reload: the button now cancels it, and the dialog shows what was saved.
        waitUntil(() -> panelNames(details, R.id.ll_add_buttons).contains("取消待退"));
        row(details.findViewById(R.id.rv_action_buttons), R.id.tv_button, "取消待退").findViewById(R.id.tv_button).performClick();
        View cancel = dialog(details, "LandRoomToBeWithdrawnDialog");
        assertEquals("租客工作调动，月底搬走", ((EditText) cancel.findViewById(R.id.to_be_bz_msg_et)).getText().toString());
        assertEquals("取消待退", text(cancel, R.id.to_be_cancel_rt));
    }

    @Test
    public void aRoomWithoutTenantCannotBeSetPendingSublet() {
        seedRoom();
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        panelButton(details, R.id.ll_add_buttons, "设为待转");
        // The tenant check happens on the device: only a toast is shown, the dialog never opens,
        // and nothing is sent.
        assertEquals("请先登记租客", lastToast());
        assertTrue(gone(details, "LandRoomToBeWithdrawnDialog"));
        // Default -1 makes a missing status fail the check instead of passing as 0.
        assertEquals(0, Store.i(room, "status", -1));
    }
}
