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

/** Job 19: room details > 添加 > 设为冻结 / 取消冻结 (LandRoomToBeWithDjActivity); 设为待转 needs a tenant. */
public class RoomFreezeTest extends RoomOpsSupport {

    @Test
    public void aFrozenRoomRefusesNewTenantsUntilItIsUnfrozen() {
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
        assertEquals("请选择冻结功能", lastToast());
        freeze.findViewById(R.id.to_be_yxdk_yes_ll).performClick();
        freeze.findViewById(R.id.to_be_save_rt).performClick();
        waitUntil(freeze::isFinishing);
        assertEquals("冻结成功", lastToast());
        assertEquals(1, Store.i(room, "isFreeze", 0));

        // Back on the details: the button now offers to unfreeze, and 添加租客 is refused with the reason.
        backToDetails();
        List<String> add = panelNames(details, R.id.ll_add_buttons);
        assertTrue(add.toString(), add.contains("取消冻结"));
        row(details.findViewById(R.id.rv_action_buttons), R.id.tv_button, "添加租客").findViewById(R.id.tv_button).performClick();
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
        waitUntil(unfreeze::isFinishing);
        assertEquals(0, Store.i(room, "isFreeze", 0));
        JsonObject record = server.store().list("freezes").get(0);
        assertEquals(0, Store.i(record, "status", 1));
        backToDetails();
        assertTrue(panelNames(details, R.id.ll_add_buttons).contains("设为冻结"));
    }

    @Test
    public void aFrozenLandlordHouseRefusesTheLandlordRenewal() {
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
        waitUntil(() -> "请录入冻结原因".equals(lastToast()));
        assertEquals(0, Store.i(house, "isFreeze", 0));
        ((EditText) freeze.findViewById(R.id.et_reason)).setText("与房东有租金纠纷");
        freeze.findViewById(R.id.tv_save).performClick();
        waitUntil(freeze::isFinishing);
        assertEquals(1, Store.i(house, "isFreeze", 0));

        lordButton(details, R.id.ll_action_buttons, "房东续约");
        View refused = dialog(details, "DongjieExplainDialog");
        assertEquals("该房源已被冻结，禁止操作房东续约", text(refused, R.id.tv_dongjie));
        assertEquals("与房东有租金纠纷", text(refused, R.id.tv_content));
    }

    @Test
    public void aRoomWithoutTenantCannotBeSetPendingSublet() {
        seedRoom();
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        panelButton(details, R.id.ll_add_buttons, "设为待转");
        assertEquals("请先登记租客", lastToast());
        assertTrue(gone(details, "LandRoomToBeWithdrawnDialog"));
        assertEquals(0, Store.i(room, "status", -1));
    }
}
