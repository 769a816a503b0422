/*
 * Drives the repair-order registration screen under Robolectric against the stub server's store,
 * then checks what the screen posted. Setup empties "repairs" and seeds a 整租 house with one
 * unnamed room, a 合租 house with rooms A and B, and one earlier order on the 整租 house. Every test
 * therefore starts with exactly one stored order and reads its own order at index 1. Each test
 * opens RepairAddActivity from the 报修工单 list or from a house's details, picks the door and room
 * from popup lists, fills the form and saves. The private helpers find the latest popup's list, a
 * details panel button and the repair list fragment.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_zz.business.repair.RepairActivity;
import com.velvorio.module_zz.business.repair.RepairAddActivity;
import com.velvorio.module_zz.business.repair.RepairDetailActivity;
import com.velvorio.module_zz.business.repair.RepairFragment;
import com.velvorio.module_zz.business.repair.RepairJlActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * Register a repair order. 报修工单 > + > RepairAddActivity: 楼盘 (quick pick) > door (drop-down
 * of the houses held there) > room (drop-down of a 合租 house's rooms), repairman, who pays, the fault;
 * and room details > 添加维修 (the address filled in) > 维修记录 (RepairJlActivity) > the order.
 */
public class RepairAddTest extends HouseTestSupport {

    /**
     * The 整租 house; tests compare its id with an order's housingId.
     */
    private JsonObject whole;
    /**
     * The 合租 house that holds rooms A and B.
     */
    private JsonObject shared;
    /**
     * Room B of the 合租 house; the tenant test attaches a tenant to this room's id.
     */
    private JsonObject roomB;

    /**
     * Runs before every test. Clearing "repairs" first keeps the earlier order at index 0, so each
     * test's new order is always at index 1.
     */
    @Before
    public void housesAndAnEarlierOrder() {
        server.store().list("repairs").clear();
        // The 整租 house's single room has an empty room number. Its id becomes the earlier order's
        // roomId, which puts that order in the room's 维修记录.
        whole = house("201", "3", "1", "302", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        JsonObject wholeRoom = room(whole, "", "2500", 0);
        // The 合租 house is seeded with an empty third argument where the 整租 one has "1"; its popup
        // label, 5幢501【合租】, has no 单元 part.
        shared = house("201", "5", "", "501", 3, 2, "11", 3, "102", "2024-03-02 10:00:00");
        room(shared, "A", "1500", 0);
        roomB = room(shared, "B", "1300", 0);
        // An order 张伟 registered earlier for 李娜 (as addOrderRepair stores it).
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("propertyId", "201");
        // Tied to the 整租 house and its room, so the second test finds this order alongside its
        // own.
        o.addProperty("housingId", Store.s(whole, "id"));
        o.addProperty("roomId", Store.s(wholeRoom, "id"));
        o.addProperty("businessType", 2);
        o.addProperty("ascription", 1);
        o.addProperty("serviceWay", 1);
        o.addProperty("remarks", "门锁坏了");
        o.addProperty("repairmanId", "102");
        o.addProperty("storeId", "11");
        o.add("imgs", new JsonArray());
        o.addProperty("registrantId", "101");
        o.addProperty("registrantTime", "2024-06-01 09:00:00");
        o.addProperty("source", 1);
        // status, deliverStatus and visitStatus all start at 0. RepairOrderTest sees these fields
        // move to 1 or 2 once an order is reviewed, reported done or visited.
        o.addProperty("status", 0);
        o.addProperty("deliverStatus", 0);
        o.addProperty("visitStatus", 0);
        // registrantTime is earlier than any order a test adds, so this order always lists second.
        server.store().insert("repairs", o);
    }

    /**
     * Registers an order for room B of the 合租 house from the 报修工单 list, including one refused
     * save, and then follows the order into the list and its details.
     */
    @Test
    public void anOrderRegisteredForARoomOfASharedHouseIsStoredAndListed() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "报修工单").performClick();
        RepairActivity repairs = follow(main);
        repairs.findViewById(R.id.iv_add).performClick();
        RepairAddActivity add = follow(repairs);
        // The wait ends only when the quick pick shows 西溪花园, meaning the screen has loaded its
        // data. By then the repairman field already shows 李娜.
        waitUntil(() -> "西溪花园".equals(text(add, R.id.wydz_one_rt)));
        assertEquals("李娜", text(add, R.id.wxr_one_rt));

        // 楼盘: the quick pick; the doors held there drop down; the 合租 one; its rooms drop down.
        add.findViewById(R.id.wydz_one_rt).performClick();
        // settle lets the popup opened by the click appear before popupTexts reads it.
        settle();
        assertEquals(Arrays.asList("3幢1单元302【整租】", "5幢501【合租】"), popupTexts(add));
        popupRow(add, "5幢501【合租】").performClick();
        settle();
        // Picking a 合租 door fills the door field and opens a second popup of its rooms straight
        // away, which the next assertion reads.
        assertEquals("5幢501【合租】", text(add, R.id.mph_et));
        assertEquals(Arrays.asList("A", "B"), popupTexts(add));
        popupRow(add, "B").performClick();
        settle();
        assertEquals("B", text(add, R.id.fjh_et));
        // No tenant in room B: 无租客, the tenant's fields hidden.
        assertEquals(View.GONE, add.findViewById(R.id.tenant_ll).getVisibility());

        // Chooses the repairman, shown in zd_wxr_tv as 李娜.
        add.findViewById(R.id.wxr_one_rt).performClick();
        assertEquals("李娜", text(add, R.id.zd_wxr_tv));
        // Company pays; the stored ascription becomes 1 and the details later read 公司付.
        add.findViewById(R.id.gsf_rt).performClick();
        // The fault is missing: the screen says so and sends nothing.
        add.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入维修详情", lastToast());
        // Still 1, only the seeded order, so the refused save posted nothing.
        assertEquals(1, server.store().list("repairs").size());

        ((EditText) add.findViewById(R.id.wx_detail_et)).setText("卫生间漏水");
        add.findViewById(R.id.save_rt).performClick();
        // A successful save finishes the screen. Waiting for that before reading the store keeps
        // the checks from running ahead of the post.
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());

        List<JsonObject> stored = server.store().list("repairs");
        // Two orders: the seeded one and this one, appended at index 1.
        assertEquals(2, stored.size());
        JsonObject order = stored.get(1);
        assertEquals(Store.s(shared, "id"), Store.s(order, "housingId"));
        assertEquals(Store.s(roomB, "id"), Store.s(order, "roomId"));
        // roomNumber holds the room's name, B, while roomId holds its id.
        assertEquals("B", Store.s(order, "roomNumber"));
        assertEquals("201", Store.s(order, "propertyId"));
        assertEquals("102", Store.s(order, "repairmanId"));
        // The registrant is the logged-in BOSS, stored as 101; the repairman is 102.
        assertEquals("101", Store.s(order, "registrantId"));
        assertEquals(1, Store.i(order, "ascription", -1));   // 公司方
        assertEquals(1, Store.i(order, "serviceWay", -1));   // 无租客

        // The list reloads: the new order first.
        RecyclerView list = repairList(repairs);
        waitUntil(() -> rowTexts(list, R.id.wx_tv).size() == 2);
        assertEquals(Arrays.asList("卫生间漏水", "门锁坏了"), rowTexts(list, R.id.wx_tv));
        // Its details show who pays: the company.
        row(list, R.id.wx_tv, "卫生间漏水").performClick();
        // The details open from RepairActivity, which stays under the finished add screen.
        RepairDetailActivity detail = follow(repairs);
        waitUntil(() -> "卫生间漏水".equals(text(detail, R.id.wxxx_wxxq_tv)));
        assertEquals("公司付", text(detail, R.id.wxxx_zrgs_tv));
    }

    /**
     * Opens the add screen from the 整租 house's details, where door and address arrive filled in,
     * then finds the new order in that room's 维修记录.
     */
    @Test
    public void aRoomsRepairIsRegisteredFromItsDetailsAndShowsInItsRecord() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity houses = follow(main);
        // The rooms list lives in HouseListFragment's view, not in the activity's own layout.
        RecyclerView rooms = fragment(houses, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        // The house list writes the title with 栋 (西溪花园3栋1单元302), while the repair screens use 幢.
        waitUntil(() -> rowTexts(rooms, R.id.tv_title).contains("西溪花园3栋1单元302"));
        row(rooms, R.id.tv_title, "西溪花园3栋1单元302").findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(houses);
        // Waits for a non-empty title so the panel buttons belong to a loaded house.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());

        // 操作 > 添加维修: the address is filled in and fixed.
        panelButton(details, R.id.ll_action_buttons, "添加维修");
        RepairAddActivity add = follow(details);
        // settle and then the wait, because the door field is filled only after the screen loads.
        settle();
        waitUntil(() -> "3幢1单元302【整租】".equals(text(add, R.id.mph_et)));
        assertEquals("文二西路88号", text(add, R.id.wydz_et));
        assertFalse(add.findViewById(R.id.wydz_et).isEnabled());
        add.findViewById(R.id.wxr_one_rt).performClick();
        // Owner pays; the stored ascription becomes 2, against 1 for the company.
        add.findViewById(R.id.yzf_rt).performClick();
        ((EditText) add.findViewById(R.id.wx_detail_et)).setText("热水器不出热水");
        add.findViewById(R.id.save_rt).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // get(1), since setup left exactly one order at index 0.
        JsonObject order = server.store().list("repairs").get(1);
        assertEquals(Store.s(whole, "id"), Store.s(order, "housingId"));
        assertEquals(2, Store.i(order, "ascription", -1));   // 业主方

        // 记录 > 维修记录: the room's orders, newest first; one opens its details.
        panelButton(details, R.id.ll_record_buttons, "维修记录");
        // Opened from details, which stays under the finished add screen.
        RepairJlActivity record = follow(details);
        RecyclerView orders = record.findViewById(R.id.repair_jl_rv);
        // Two rows, because the seeded order was registered for this same room.
        waitUntil(() -> rowTexts(orders, R.id.content_tv).size() == 2);
        assertEquals(Arrays.asList("热水器不出热水", "门锁坏了"), rowTexts(orders, R.id.content_tv));
        // The newest order has not been taken yet, so its row shows 未领取.
        assertEquals("未领取", text(rows(orders).get(0), R.id.lq_rt));
        row(orders, R.id.content_tv, "热水器不出热水").performClick();
        RepairDetailActivity detail = follow(record);
        waitUntil(() -> "热水器不出热水".equals(text(detail, R.id.wxxx_wxxq_tv)));
    }

    /**
     * Picks room B, which has a tenant, and chooses the tenant as payer, then switches to the
     * empty room A. The tenant choice is dropped, so save demands a payer again and the stored
     * order carries no tenant.
     */
    @Test
    public void aTenantsRoomSwitchedForAnEmptyOneSendsNoTenant() {
        // 王强 rents room B of the 合租 house; room A is empty.
        server.store().list("tenants").clear();
        JsonObject tenant = new JsonObject();
        tenant.addProperty("companyId", "1");
        tenant.addProperty("roomId", Store.s(roomB, "id"));
        tenant.addProperty("status", 1);
        tenant.addProperty("tenantsName", "王强");
        tenant.addProperty("phone", "13911112222");
        tenant.addProperty("leaseStarttime", "2024-01-01");
        tenant.addProperty("leaseEndtime", "2099-12-31");
        server.store().insert("tenants", tenant);
        RepairAddActivity add = openAdd();
        add.findViewById(R.id.wydz_one_rt).performClick();
        settle();
        popupRow(add, "5幢501【合租】").performClick();
        settle();
        popupRow(add, "B").performClick();
        settle();
        // Room B's tenant fills the tenant name field; in the first test room B had no tenant and
        // these fields were hidden.
        assertEquals("王强", text(add, R.id.zk_name_et));
        add.findViewById(R.id.zkf_rt).performClick();   // 租客方

        // Room A instead: nobody rents it, so the tenant cannot pay and is not sent.
        ((EditText) add.findViewById(R.id.fjh_et)).setText("A");
        popupRow(add, "A").performClick();
        settle();
        add.findViewById(R.id.wxr_one_rt).performClick();
        ((EditText) add.findViewById(R.id.wx_detail_et)).setText("窗户关不上");
        add.findViewById(R.id.save_rt).performClick();
        // The switch to room A cleared the 租客方 choice, so this save stops with 请选择责任归属.
        assertEquals("请选择责任归属", lastToast());
        add.findViewById(R.id.gsf_rt).performClick();
        add.findViewById(R.id.save_rt).performClick();
        waitUntil(add::isFinishing);
        JsonObject order = server.store().list("repairs").get(1);
        assertEquals("A", Store.s(order, "roomNumber"));
        // Empty tenantId: 王强 of room B is not carried over to room A's order.
        assertEquals("", Store.s(order, "tenantId"));
        assertEquals(1, Store.i(order, "ascription", -1));
    }

    /**
     * Picks the 整租 door and then replaces it with the 合租 door without picking a room. The stored
     * order must name the 合租 house and no room, so nothing of the first door survives.
     */
    @Test
    public void aSharedHousesCommonAreaIsRegisteredWithoutTheRoomOfAnEarlierDoor() {
        RepairAddActivity add = openAdd();
        add.findViewById(R.id.wydz_one_rt).performClick();
        settle();
        popupRow(add, "3幢1单元302【整租】").performClick();
        settle();
        // The 合租 door instead, for its 公区: no room is picked.
        add.findViewById(R.id.wydz_one_rt).performClick();
        settle();
        popupRow(add, "5幢501【合租】").performClick();
        // No room row is clicked after this door, which leaves the order for the house as a whole.
        settle();
        add.findViewById(R.id.wxr_one_rt).performClick();
        add.findViewById(R.id.gsf_rt).performClick();
        ((EditText) add.findViewById(R.id.wx_detail_et)).setText("楼道灯不亮");
        add.findViewById(R.id.save_rt).performClick();
        waitUntil(add::isFinishing);
        JsonObject order = server.store().list("repairs").get(1);
        assertEquals(Store.s(shared, "id"), Store.s(order, "housingId"));
        // An empty roomId, so the 整租 door's room was not sent.
        assertEquals("", Store.s(order, "roomId"));
    }

    // ---- helpers ----

    private static RepairAddActivity openAdd() {
        // Same start as the first test: login, 报修工单, the add button, then a wait until the quick
        // pick shows 西溪花园 so the screen has loaded before any click.
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "报修工单").performClick();
        RepairActivity repairs = follow(main);
        repairs.findViewById(R.id.iv_add).performClick();
        RepairAddActivity add = follow(repairs);
        waitUntil(() -> "西溪花园".equals(text(add, R.id.wydz_one_rt)));
        return add;
    }

    private static void panelButton(HouseDetailsActivity details, int group, String name) {
        // The group click (ll_action_buttons or ll_record_buttons) fills rv_action_buttons with
        // that group's buttons. Only after it does the labelled row exist to be clicked.
        details.findViewById(group).performClick();
        RecyclerView buttons = details.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
    }

    private static RecyclerView popupList(Activity a) {
        // Robolectric keeps the latest popup window. Asserting that it is showing fails fast when
        // a click opened no popup, instead of reading an older popup's list.
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.rv_list);
    }

    private static List<String> popupTexts(Activity a) {
        // Labels of the popup's rows, in display order.
        return rowTexts(popupList(a), R.id.tv_name);
    }

    private static View popupRow(Activity a, String text) {
        return row(popupList(a), R.id.tv_name, text);
    }

    private static RecyclerView repairList(RepairActivity repairs) {
        // The repair list belongs to a fragment. The first RepairFragment that has a view supplies
        // it, and the test fails if none is shown.
        for (Fragment f : repairs.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.repair_rv);
            }
        }
        throw new AssertionError("RepairActivity shows no RepairFragment");
    }
}
