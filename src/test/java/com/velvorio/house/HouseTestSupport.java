/*
 * Shared base for the house tests. Before each test it empties the house collections of the server
 * store, builds house and room records directly in that store with fixed defaults, and drives the
 * screens the tests pass through. Screen steps chain through follow, which takes the activity the
 * previous screen started, and through waitUntil, since list and detail data arrive
 * asynchronously. house() reads the 楼盘's name, address and area from the store's properties, and
 * insert returns the stored object with its id, which room() and the tests read back.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.AppTestSupport;
import com.velvorio.R;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.fragment.LandlordListFragment;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HomeFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubs.server.Store;

/**
 * Log in, reach the house screens, read their rows; and the landlord houses and rooms that
 * registering a house (收房登记, HttpUrlAll.addFy) would have stored, for the room and landlord lists,
 * the room details, follow-ups and remarks.
 * The WeChat SDK (the details screen's share button) is loaded through Robolectric's instrumenting
 * class loader, which writes the stack map frames its jar lacks; otherwise the JVM refuses its classes.
 */
@Config(instrumentedPackages = {"com.tencent.mm.opensdk"})
public abstract class HouseTestSupport extends AppTestSupport {

    // Login phones for the tests; the tests shown log in only as BOSS.
    protected static final String BOSS = "13800000001";
    protected static final String AGENT = "13800000002";

    // Runs before every test so that counts and row lists start empty; properties and dictionaries
    // keep their seeded contents.
    @Before
    public void clearHouses() {
        Store store = server.store();
        // The lists are cleared in place, so the store's own list objects stay the same.
        for (String c : new String[]{"housings", "rooms", "roomRemarks", "doorViews", "houseFollows"}) {
            store.list(c).clear();
        }
    }

    // ---- what 收房登记 stores ----

    /**
     * A landlord house: 楼盘 (one of the stand-in's properties), 栋, 单元, door, product type,
     * lease type (1 整租, 2 合租), store, bedrooms, salesman, entered at createTime.
     */
    protected static JsonObject house(String propertyId, String building, String unit, String door, int businessType,
                                      int leaseType, String storeId, int bedroom, String salesmanId, String createTime) {
        Store store = server.store();
        // The property must already exist in the store; its name, address and area are copied onto
        // the house.
        JsonObject property = store.find("properties", propertyId);
        JsonObject h = new JsonObject();
        h.addProperty("companyId", "1");
        h.addProperty("storeId", storeId);
        h.addProperty("salesmanId", salesmanId);
        h.addProperty("inputPersonId", salesmanId);
        h.addProperty("businessType", businessType);
        h.addProperty("leaseType", leaseType);
        h.addProperty("propertyId", propertyId);
        h.addProperty("propertyName", Store.s(property, "propertyName"));
        h.addProperty("address", Store.s(property, "address"));
        h.addProperty("areaName", Store.s(property, "area"));
        h.addProperty("building", building);
        h.addProperty("unitName", unit);
        h.addProperty("doorNumber", door);
        h.addProperty("bedroom", bedroom);
        h.addProperty("livingRoom", 1);
        h.addProperty("kitchen", 1);
        h.addProperty("bathroom", 1);
        h.addProperty("buildingSpace", "89");
        h.addProperty("houseTypeName", "精装房");
        // houseCode joins property, building, unit and door: 201, 1, 2, 301 gives FY20112301.
        h.addProperty("houseCode", "FY" + propertyId + building + unit + door);
        h.addProperty("landlordName", "房东" + door);
        h.addProperty("joePrice", "3000");
        h.addProperty("vacancy", "30天");
        h.addProperty("hostingPeriod", "3年");
        h.addProperty("hostingStartTime", "2024-01-01");
        h.addProperty("hostingEndTime", "2027-01-01");
        h.addProperty("status", 2);
        h.addProperty("isFreeze", 0);
        h.addProperty("isApproval", 0);
        h.addProperty("createTime", createTime);
        // startTime is the first ten characters of createTime, its date part, so createTime must
        // have at least ten characters.
        h.addProperty("startTime", createTime.substring(0, 10));
        // insert returns the stored object, whose id room() and the tests read.
        return store.insert("housings", h);
    }

    /** A room of a house: number (empty for 整租), rent, status (0 可出租, 1 已租, 2 待转, 3 待退). */
    protected static JsonObject room(JsonObject house, String roomNumber, String leasePrice, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("companyId", "1");
        // The room links to the house through the house's store id, so house() must run first.
        r.addProperty("housingId", Store.s(house, "id"));
        r.addProperty("roomNumber", roomNumber);
        r.addProperty("leasePrice", leasePrice);
        r.addProperty("pricingMoney", leasePrice);
        // The rent must parse as an integer, and lowprice is 200 below it: 2500 gives 2300. A
        // non-numeric rent throws NumberFormatException.
        r.addProperty("lowprice", String.valueOf(Integer.parseInt(leasePrice) - 200));
        r.addProperty("status", status);
        // isLease is 1 only for status 1; statuses 0, 2 and 3 all count as not let.
        r.addProperty("isLease", status == 1 ? 1 : 0);
        r.addProperty("isFreeze", 0);
        r.addProperty("emoneyStatus", 0);
        r.addProperty("vacantSince", "2024-01-01");
        // The room takes the house's createTime.
        r.addProperty("createTime", Store.s(house, "createTime"));
        r.add("pictureList", new JsonArray());
        return server.store().insert("rooms", r);
    }

    // ---- driving the screens ----

    /** Logs in on LoginActivity with phone and password, and follows it to the main screen. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Login answers asynchronously; peeking leaves the intent queued for follow to take.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = follow(login);
        // If login lands elsewhere, the failure message names the screen reached.
        assertTrue("login led to " + next.getClass().getSimpleName(), next instanceof MainActivity);
        return (MainActivity) next;
    }

    protected static HomeFragment home(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    /** The home page's tile of that name, once the menu has come. */
    protected static View tile(HomeFragment home, String name) {
        // The business menu arrives after login; looking for a tile before rows exist would find
        // nothing.
        waitUntil(() -> rows(home.getView().findViewById(R.id.rv_business)).size() > 0);
        return row(home.getView().findViewById(R.id.rv_business), R.id.tv_name, name);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first added fragment of that type; if none is found, the test fails with the
        // activity's name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + type.getSimpleName());
    }

    /** The map's 搜索 (LandlordAndRoomSearchOneActivity) > 楼盘名称 typed > the one 楼盘 found, named so > 搜索. */
    protected static void pickProperty(AllMapActivity map, String typed, String name) {
        map.findViewById(R.id.tv_search).performClick();
        Activity search = follow(map);
        ((EditText) search.findViewById(R.id.search_wy_edit)).setText(typed);
        // Waits before reading results, since the search started by typing does not answer at
        // once.
        idleFor(600);
        RecyclerView found = search.findViewById(R.id.linear_content_rv);
        // Exactly one match is required; a second 楼盘 containing the typed text would keep the wait
        // from ending.
        waitUntil(() -> found.getVisibility() == View.VISIBLE && rows(found).size() == 1);
        assertEquals(java.util.Collections.singletonList(name), rowTexts(found, R.id.search_sam_tv));
        rows(found).get(0).performClick();
        search.findViewById(R.id.search_one_rl).performClick();
        // 搜索 must close the search screen at once and return to the map.
        assertTrue(search.isFinishing());
    }

    /** Home > 我要收房 > the landlord-house row of that title > LandlordDetailsActivity, once its details came. */
    protected static LandlordDetailsActivity openLandlord(String phone, String password, String title) {
        return openLandlord(login(phone, password), title);
    }

    /** From the main screen: 我要收房 > the landlord-house row of that title > LandlordDetailsActivity. */
    protected static LandlordDetailsActivity openLandlord(MainActivity main, String title) {
        tile(home(main), "我要收房").performClick();
        HouseListActivity list = follow(main);
        // The landlord fragment of the list activity holds the house rows.
        RecyclerView rv = fragment(list, LandlordListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains(title));
        row(rv, R.id.tv_title, title).findViewById(R.id.rl_detail).performClick();
        LandlordDetailsActivity details = follow(list);
        // The landlord name is filled only after the details request answers.
        waitUntil(() -> !text(details, R.id.tv_landlord_name).isEmpty());
        return details;
    }

    /**
     * Opens a group of the landlord screen's panel (ll_action_buttons 操作, ll_add_buttons 新增,
     * ll_record_buttons 记录) and taps a button. The panel's grid is laid out on its own, as the
     * long page around it leaves it no height in a test layout pass.
     */
    protected static void lordButton(FragmentActivity details, int group, String name) {
        details.findViewById(group).performClick();
        RecyclerView panel = details.findViewById(R.id.rv_action_buttons);
        // getChildCount only counts children that were laid out, so the search below depends on
        // this measure and layout pass.
        panel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 720, panel.getMeasuredHeight());
        for (int i = 0; i < panel.getChildCount(); i++) {
            TextView button = panel.getChildAt(i).findViewById(R.id.tv_button);
            // contentEquals compares against the CharSequence text, which need not be a String.
            if (button != null && name.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        // Reached when no laid-out button carries that label.
        throw new AssertionError("no button " + name);
    }
}
