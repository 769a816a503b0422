/*
 * Seeds landlord houses and rooms in the shared store, logs in as BOSS, and walks from 房源管理 into
 * HouseDetailsActivity to check what it shows and where it links. openList stores the room-list
 * fragment in the rooms field and openRoom reads it, so openList, or a reassignment of rooms, must
 * come before openRoom. The tests cover the shown fields of a whole-let room and a 新居间 room whose
 * door stays masked until looked up. They also cover the same-building and landlord links, the
 * delivery note refused without a tenant, and an unknown room id closing the screen.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import stubs.server.Store;

/** Home > 房源管理 > a room of the list > its details; a 居间 house's door number looked up. */
public class HouseDetailsTest extends HouseTestSupport {

    /**
     * Set by openList and replaced when a test moves to another list; openRoom searches whichever
     * list it holds.
     */
    private HouseListFragment rooms;

    /** Logs in and opens Home > 房源管理 (the room list, every status). */
    private void openList() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        rooms = fragment(list, HouseListFragment.class);
    }

    private HouseDetailsActivity openRoom(String title) {
        RecyclerView rv = rooms.getView().findViewById(R.id.land_room_rv);
        // The list fills asynchronously, so the title is awaited before row picks the row whose
        // title matches exactly.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains(title));
        row(rv, R.id.tv_title, title).findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(rooms.getActivity());
        // A non-empty title marks that the details request has answered.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        return details;
    }

    @Test
    public void aRoomShowsItsHousePricesAndStaffAndAJuJianDoorNumberIsLookedUp() {
        // Arguments follow house(propertyId, building, unit, door, businessType, leaseType,
        // storeId, bedroom, salesmanId, createTime).
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        // A later createTime than the first house, with two rooms, A vacant and B let.
        JsonObject agency = house("202", "3", "1", "502", 10, 2, "12", 3, "103", "2024-03-05 10:00:00");
        room(agency, "A", "1800", 0);
        room(agency, "B", "1500", 1);

        openList();
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        assertEquals("未租", text(details, R.id.tv_state));
        assertEquals("整租", text(details, R.id.tv_product_type));
        assertEquals("2500.0", text(details, R.id.tv_lease_price));
        // room() stores the low price as the rent minus 200: 2500 becomes 2300, shown with one
        // decimal.
        assertEquals("2300.0", text(details, R.id.tv_low_price));
        assertEquals("2室1厅1厨1卫", text(details, R.id.tv_hx));
        assertEquals("西湖店", text(details, R.id.tv_store_name));
        // house() always stores buildingSpace 89, shown here with the ㎡ suffix.
        assertEquals("89㎡", text(details, R.id.tv_building_space));
        assertEquals("文二西路88号", text(details, R.id.tv_property_alias_address));
        assertEquals("李娜", text(details, R.id.tv_salesman_name));
        assertEquals("13800000002", text(details, R.id.tv_salesman_phone));
        // house() stores no steward, and the screen shows 未设置 in its place.
        assertEquals("未设置", text(details, R.id.tv_steward_name));
        // For this house the look-up button is hidden and the bottom action bar is shown.
        assertEquals(View.GONE, details.findViewById(R.id.tv_see_house_code).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());
        details.finish();

        // A 新居间 house entered by someone else: the door number is hidden until looked up.
        details = openRoom("滨江星城3栋1单元***【A】");
        // An effectively final copy for the lambda below, since details is reassigned.
        HouseDetailsActivity agencyRoom = details;
        assertEquals("新居间", text(details, R.id.tv_product_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_see_house_code).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_bottom).getVisibility());

        details.findViewById(R.id.tv_see_house_code).performClick();
        // After the look-up the title carries the real door number in place of the mask.
        waitUntil(() -> text(agencyRoom, R.id.tv_title).equals("滨江星城3栋1单元502【A】"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_see_house_code).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());
        // Exactly one doorViews entry must exist for this house and user 101, the id the look-up
        // records for the logged-in user.
        assertEquals(1, server.store().where("doorViews",
                o -> Store.s(o, "houseId").equals(Store.s(agency, "id")) && Store.s(o, "userId").equals("101")).size());
    }

    @Test
    public void sameBuildingAndLandlordLinksOpenTheirScreens() {
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        // A second house in the same 楼盘 201 with a later createTime, which lists first below.
        JsonObject xixi2 = house("201", "2", "1", "101", 2, 1, "11", 1, "102", "2024-03-02 10:00:00");
        room(xixi2, "", "2100", 0);
        JsonObject binjiang = house("202", "3", "1", "502", 3, 2, "12", 3, "103", "2024-03-05 10:00:00");
        room(binjiang, "A", "1800", 0);
        openList();
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");

        // 同楼盘房源: the list of the rooms of 西溪花园 only.
        details.findViewById(R.id.ll_look_other).performClick();
        HouseListActivity same = follow(details);
        // The same-building list is opened with the property id as an extra.
        assertEquals("201", same.getIntent().getStringExtra("propertyId"));
        RecyclerView rv = fragment(same, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 2);
        assertEquals(java.util.Arrays.asList("西溪花园2栋1单元101", "西溪花园1栋2单元301"), rowTexts(rv, R.id.tv_title));

        // 查看房东信息 (from that list's room): the landlord details of this house.
        rooms = fragment(same, HouseListFragment.class);
        HouseDetailsActivity again = openRoom("西溪花园1栋2单元301");
        again.findViewById(R.id.ll_look_landlord).performClick();
        // The started intent is only read, not launched, so only its target class and houseId
        // extra are checked.
        Intent landlord = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(com.velvorio.module_all.activity.LandlordDetailsActivity.class.getName(),
                landlord.getComponent().getClassName());
        assertEquals(Store.s(xixi, "id"), landlord.getStringExtra("houseId"));
    }

    @Test
    public void aDeliveryNoteNeedsATenantFirst() {
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        openList();
        HouseDetailsActivity details = openRoom("西溪花园1栋2单元301");
        // The room was seeded vacant with no tenant, so the delivery note is refused with a toast.
        details.findViewById(R.id.room_list_yzjgd_ll).performClick();
        assertEquals("请先录入租客", lastToast());
    }

    @Test
    public void aRoomThatIsGoneClosesTheScreenWithTheServersMessage() {
        login(BOSS, "boss12345");
        // clearHouses left no rooms in the store, so this id finds nothing and the screen must
        // close with the server's message.
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class,
                new Intent().putExtra("roomId", "999999")).setup().get();
        waitUntil(details::isFinishing);
        assertEquals("房间不存在或已删除", lastToast());
        // Confirms that no house data was drawn before the screen closed.
        assertFalse(visibleTexts(details).contains("西溪花园"));
        assertTrue(details.isFinishing());
    }
}
