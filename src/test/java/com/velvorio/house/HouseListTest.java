/*
 * Drives the two ways into the room lists from the home screen against the stub server.
 * seedHouses() stores two houses: one with a single room, and one with rooms A and B, where A is
 * seeded as let. The tests narrow the lists through the status popup, the keyword box, or the
 * map's search screens and compare the titles shown. Rows are read only after waitUntil() sees the
 * expected count, because each filter reloads the list.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_all.fragment.LandlordListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.Store;

/**
 * Home > 我要出房 > the room list, its status filter and keyword search > room details; and
 * Home > 房源管理 > the map's 搜索 (LandlordAndRoomSearchOneActivity) > a 楼盘 > the room and landlord lists.
 */
public class HouseListTest extends HouseTestSupport {

    /**
     * Room B's record, kept so the first test can check its id in the started intent.
     */
    private JsonObject binjiangB;

    private void seedHouses() {
        // This house is dated 2024-03-01, earlier than the 滨江 house's 2024-03-05, and the
        // newest-first order in the first test depends on that.
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        JsonObject binjiang = house("202", "3", "1", "502", 3, 2, "12", 3, "103", "2024-03-05 10:00:00");
        // Room A gets 1 and is the room shown as 已租. The rooms seeded with 0 show 未租.
        room(binjiang, "A", "1800", 1);
        binjiangB = room(binjiang, "B", "1500", 0);
    }

    private HouseListFragment openRentable() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我要出房").performClick();
        HouseListActivity list = follow(main);
        return fragment(list, HouseListFragment.class);
    }

    private static RecyclerView list(HouseListFragment f) {
        return f.getView().findViewById(R.id.land_room_rv);
    }

    private static void chooseStatus(HouseListFragment rooms, String status) {
        rooms.getView().findViewById(R.id.land_room_zt_rl).performClick();
        // The status choices appear in a PopupWindow, taken as the latest one the application's
        // shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Clicks the popup row whose text is the status.
        row(popup.getContentView().findViewById(R.id.recycle_view), R.id.textview, status).performClick();
    }

    @Test
    public void rentableRoomsFilteredByStatusAndKeywordLeadToTheRoom() {
        seedHouses();
        HouseListFragment rooms = openRentable();
        RecyclerView rv = list(rooms);

        // 我要出房 opens on 可出租: the vacant rooms, newest house first; the let room A is not shown.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 2);
        assertEquals("可出租", text(rooms.getView(), R.id.land_room_zt_tv));
        // B's house (2024-03-05) comes before 西溪 (2024-03-01).
        assertEquals(Arrays.asList("滨江星城3栋1单元502【B】", "西溪花园1栋2单元301"), rowTexts(rv, R.id.tv_title));
        // Prices show with one decimal place.
        assertEquals(Arrays.asList("1500.0", "2500.0"), rowTexts(rv, R.id.tv_price));
        assertEquals(Arrays.asList("合租", "整租"), rowTexts(rv, R.id.tv_product_type));
        assertEquals(Arrays.asList("滨江店", "西湖店"), rowTexts(rv, R.id.tv_store_name));
        assertEquals(Arrays.asList("3室1厅1厨1卫", "2室1厅1厨1卫"), rowTexts(rv, R.id.tv_rooms));
        assertEquals(Arrays.asList("未租", "未租"), rowTexts(rv, R.id.tv_status));

        // 状态 > 已租: only the let room.
        chooseStatus(rooms, "已租");
        // Waits for exactly A's title, so the list must have dropped both vacant rooms.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).equals(Collections.singletonList("滨江星城3栋1单元502【A】")));
        assertEquals("已租", text(rooms.getView(), R.id.land_room_zt_tv));
        assertEquals(Collections.singletonList("已租"), rowTexts(rv, R.id.tv_status));

        // 状态 > 不限, then a keyword typed and 搜索: the rooms of that 楼盘.
        chooseStatus(rooms, "不限");
        // 不限 lifts the status filter, so all three rooms are listed.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);
        EditText search = rooms.getView().findViewById(R.id.et_search);
        search.setText("滨江");
        rooms.getView().findViewById(R.id.tv_search).performClick();
        // 滨江 matches both rooms of that house and not the 西溪 room.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("滨江星城3栋1单元502【B】", "滨江星城3栋1单元502【A】"), rowTexts(rv, R.id.tv_title));
        assertEquals(Arrays.asList("未租", "已租"), rowTexts(rv, R.id.tv_status));

        // A row opens that room's details.
        row(rv, R.id.tv_title, "滨江星城3栋1单元502【B】").findViewById(R.id.rl_detail).performClick();
        // The next started intent is inspected instead of followed, so the details screen is never
        // run.
        Intent next = shadowOf(rooms.getActivity()).getNextStartedActivity();
        assertEquals(HouseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries room B's id as roomId.
        assertEquals(Store.s(binjiangB, "id"), next.getStringExtra("roomId"));
    }

    @Test
    public void aPropertyPickedOnTheFilterScreenNarrowsTheRoomAndLandlordLists() {
        seedHouses();
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity lists = follow(main);
        HouseListFragment rooms = fragment(lists, HouseListFragment.class);
        RecyclerView rv = list(rooms);
        // The same activity also holds a LandlordListFragment with its own list, which shows two
        // rows for the two houses.
        RecyclerView houses = fragment(lists, LandlordListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3 && rowTexts(houses, R.id.tv_title).size() == 2);

        // 地图 > 搜索 > 楼盘名称 西溪 > 西溪花园 > 搜索.
        rooms.getView().findViewById(R.id.jz_qh_ll).performClick();
        AllMapActivity map = follow(lists);
        // Both lists are then expected to narrow to the 西溪 room.
        pickProperty(map, "西溪", "西溪花园");

        waitUntil(() -> rowTexts(rv, R.id.tv_title).equals(Collections.singletonList("西溪花园1栋2单元301")));
        waitUntil(() -> rowTexts(houses, R.id.tv_title).equals(Collections.singletonList("西溪花园1栋2单元301")));
        // The map's search field shows the picked name.
        assertEquals("西溪花园", text(map, R.id.tv_search));
    }

    @Test
    public void aDoorNumberSearchedOnTheFilterScreenNarrowsTheRoomList() {
        seedHouses();
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity lists = follow(main);
        HouseListFragment rooms = fragment(lists, HouseListFragment.class);
        RecyclerView rv = list(rooms);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);

        // 地图 > 搜索 > 门牌号 502 > 搜索: only the rooms behind that door.
        rooms.getView().findViewById(R.id.jz_qh_ll).performClick();
        AllMapActivity map = follow(lists);
        map.findViewById(R.id.tv_search).performClick();
        Activity search = follow(map);
        ((EditText) search.findViewById(R.id.search_mp_edit)).setText("502");
        search.findViewById(R.id.search_one_rl).performClick();
        // Its search button finishes the screen right away, before the list reloads.
        assertTrue(search.isFinishing());
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 2);
        // Door 502 belongs to the 滨江 house, so both of its rooms are listed.
        assertEquals(Arrays.asList("滨江星城3栋1单元502【B】", "滨江星城3栋1单元502【A】"), rowTexts(rv, R.id.tv_title));
    }

    @Test
    public void aKeywordThatMatchesNothingShowsTheEmptyList() {
        seedHouses();
        HouseListFragment rooms = openRentable();
        RecyclerView rv = list(rooms);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 2);

        EditText search = rooms.getView().findViewById(R.id.et_search);
        search.setText("不存在的楼盘");
        rooms.getView().findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rowTexts(rv, R.id.tv_title).isEmpty());
        // The empty state is checked by its visible text.
        assertTrue(visibleTexts(rooms.getActivity()).contains("暂无数据"));
    }
}
