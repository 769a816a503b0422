/*
 * Drives the landlord-houses tab end to end under Robolectric. Each test seeds three houses, logs
 * in as the boss, opens the tab from the home tile and waits for the three rows to load into the
 * RecyclerView. From there it checks the rows' columns and narrows the list in one of four ways:
 * the status popup, the search box, the separate map search screen or the store popup. One test
 * then follows a row to the landlord details screen.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_all.fragment.LandlordListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.Store;

/** Home > 我要收房 > the landlord houses (房东 tab), by let status > a house's landlord details. */
public class LandlordListTest extends HouseTestSupport {

    /**
     * Set by openLandlordHouses, so it means something only after that call; the first test
     * compares the details intent's houseId with this house's id.
     */
    private JsonObject fullyLet;

    /**
     * Seeds houses whose rooms give each let status, then logs in and opens the list. It returns
     * the landlord fragment inside HouseListActivity, whose rows load later, so callers still wait
     * for them.
     */
    private LandlordListFragment openLandlordHouses() {
        // The last room argument lines up with the status each row expects: xixi has one room at 0
        // (未租), part mixes 1 and 0 (未租完), fullyLet has both at 1 (已租完). The timestamps rise from
        // xixi to fullyLet, and the expected list order runs the other way.
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        JsonObject part = house("202", "3", "1", "502", 3, 2, "12", 3, "103", "2024-03-05 10:00:00");
        room(part, "A", "1800", 1);
        room(part, "B", "1500", 0);
        fullyLet = house("202", "5", "2", "801", 3, 2, "12", 2, "103", "2024-03-09 10:00:00");
        room(fullyLet, "A", "1700", 1);
        room(fullyLet, "B", "1600", 1);

        MainActivity main = login(BOSS, "boss12345");
        // The home tile starts HouseListActivity, which follow(main) then returns.
        tile(home(main), "我要收房").performClick();
        HouseListActivity list = follow(main);
        return fragment(list, LandlordListFragment.class);
    }

    @Test
    public void landlordHousesShowTheirLetStatusAndOpenTheLandlordDetails() {
        LandlordListFragment houses = openLandlordHouses();
        RecyclerView rv = houses.getView().findViewById(R.id.land_room_rv);
        // Rows arrive after the list request completes, so every read first waits for the expected
        // count.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);

        assertEquals(Arrays.asList("滨江星城5栋2单元801", "滨江星城3栋1单元502", "西溪花园1栋2单元301"), rowTexts(rv, R.id.tv_title));
        assertEquals(Arrays.asList("已租完", "未租完", "未租"), rowTexts(rv, R.id.tv_status));
        assertEquals(Arrays.asList("3000.0", "3000.0", "3000.0"), rowTexts(rv, R.id.tv_price));
        assertEquals(Arrays.asList("免租期:30天", "免租期:30天", "免租期:30天"), rowTexts(rv, R.id.tv_vacancy));
        assertEquals(Arrays.asList("2024-01-01至2027-01-01", "2024-01-01至2027-01-01", "2024-01-01至2027-01-01"),
                rowTexts(rv, R.id.tv_vail_time));

        // 状态 > 已租完: only the house whose rooms are all let.
        houses.getView().findViewById(R.id.land_room_zt_rl).performClick();
        // The status tab opens a PopupWindow rather than a dialog, so it is found as the
        // application's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.recycle_view), R.id.textview, "已租完").performClick();
        // Waiting for exactly the one title also proves the other two houses dropped out after
        // choosing 已租完.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).equals(Collections.singletonList("滨江星城5栋2单元801")));
        assertEquals("已租完", text(houses.getView(), R.id.land_room_zt_tv));

        // The row opens that house's landlord details.
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        // getNextStartedActivity consumes the recorded intent, so it can be read once per start.
        Intent next = shadowOf(houses.getActivity()).getNextStartedActivity();
        assertEquals(LandlordDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Store.s(fullyLet, "id"), next.getStringExtra("houseId"));
    }

    @Test
    public void aLandlordNobodyHasShowsTheEmptyList() {
        LandlordListFragment houses = openLandlordHouses();
        RecyclerView rv = houses.getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);

        ((EditText) houses.getView().findViewById(R.id.et_search)).setText("房东301");
        houses.getView().findViewById(R.id.tv_search).performClick();
        // A matching term first narrows the list to one house, so the empty state below is seen
        // replacing a non-empty list.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).equals(Collections.singletonList("西溪花园1栋2单元301")));

        ((EditText) houses.getView().findViewById(R.id.et_search)).setText("房东999");
        houses.getView().findViewById(R.id.tv_search).performClick();
        waitUntil(() -> rowTexts(rv, R.id.tv_title).isEmpty());
        // 暂无数据 is looked for among the activity's visible texts because it is not one of the
        // RecyclerView's rows.
        assertTrue(visibleTexts(houses.getActivity()).contains("暂无数据"));
    }

    @Test
    public void aDoorNumberSearchedOnTheFilterScreenNarrowsTheLandlordList() {
        LandlordListFragment houses = openLandlordHouses();
        RecyclerView rv = houses.getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);

        // 地图 > 搜索 > 门牌号 801 > 搜索: only the house with that door.
        fragment(houses.getActivity(), HouseListFragment.class).getView().findViewById(R.id.jz_qh_ll).performClick();
        AllMapActivity map = follow(houses.getActivity());
        map.findViewById(R.id.tv_search).performClick();
        Activity search = follow(map);
        ((EditText) search.findViewById(R.id.search_mp_edit)).setText("801");
        search.findViewById(R.id.search_one_rl).performClick();
        // Searching closes the search page; the narrowed rows are then read from the original
        // landlord list.
        assertTrue(search.isFinishing());
        waitUntil(() -> rowTexts(rv, R.id.tv_title).equals(Collections.singletonList("滨江星城5栋2单元801")));
    }

    @Test
    public void aStoreWithAOneCharacterNameFiltersTheList() {
        // The extra store is written straight into the boss's company record on the stub server
        // before the list opens, so the store popup built afterwards offers 东.
        JsonArray stores = server.store().company(server.store().accountByPhone(BOSS)).getAsJsonArray("stores");
        JsonObject east = new JsonObject();
        east.addProperty("id", "19");
        east.addProperty("storeName", "东");
        east.addProperty("city", "杭州市");
        stores.add(east);
        // try/finally takes the store out again even when an assertion fails, leaving the company
        // record as it was.
        try {
            LandlordListFragment houses = openLandlordHouses();
            RecyclerView rv = houses.getView().findViewById(R.id.land_room_rv);
            waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 3);

            // 店面 > 东: the tab shows the whole one-character name and no house is in that store.
            houses.getView().findViewById(R.id.land_room_dm_rl).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            row(popup.getContentView().findViewById(R.id.recycle_view), R.id.textview, "东").performClick();
            // A one-character name has to appear whole in the tab label.
            assertEquals("东", text(houses.getView(), R.id.land_room_dm_tv));
            waitUntil(() -> rowTexts(rv, R.id.tv_title).isEmpty());
        } finally {
            stores.remove(east);
        }
    }
}
