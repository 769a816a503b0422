/*
 * Runs the lead screens in Robolectric against the stub server's clues collection. One test
 * registers a lead through the add screen and checks the shared list and the 我的 page. The others
 * insert leads through the lead helper, open the list with openLeads, and reopen a lead through
 * its row's 修改房源 action on the same add screen. Across the tests they cover validation toasts,
 * in-place updates, a dictionary without decoration types, screen rotation, search and the
 * decoration filter. Assertions read both the visible row texts and the stored JsonObjects, which
 * the screens' requests are expected to update.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_zz.business.clue.ClueAddHouseActivity;
import com.velvorio.module_zz.business.clue.ClueMainActivity;
import com.velvorio.module_zz.business.clue.ClueSearchActivity;
import com.velvorio.module_zz.business.clue.fragment.ClueMyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * The leads. Home > 预约看房 > ClueMainActivity (有效线索 list), + > 添加房源 >
 * ClueAddHouseActivity: a lead registered there shows in the list, and under 我的 (ClueMyFragment)
 * for the user who registered it. A lead row's 修改房源 opens the same screen on the lead, to complete it.
 */
public class LeadsTest extends FieldTestSupport {

    @Before
    public void clearLeads() {
        // Empties the clues collection before each test, so counts such as size() == 1 see only
        // the leads that test inserts.
        server.store().list("clues").clear();
    }

    @Test
    public void aLeadRegisteredOnTheAddScreenShowsInTheList() {
        // A lead 李娜 (102) registered earlier for 滨江星城.
        JsonObject earlier = new JsonObject();
        // This earlier lead belongs to salesman 102 and property 202. Its list title is the
        // property name plus building, 幢 and door, which gives the second title asserted below.
        earlier.addProperty("companyId", "1");
        earlier.addProperty("propertyAdrr", "202");
        earlier.addProperty("building", "2");
        earlier.addProperty("doorNumber", "1102");
        earlier.addProperty("bedroom", 2);
        earlier.addProperty("livingroom", 1);
        earlier.addProperty("kitchen", 1);
        earlier.addProperty("bathroom", 1);
        earlier.addProperty("surname", "陈");
        earlier.addProperty("phone", "13711112222");
        earlier.addProperty("joePrice", "4200");
        earlier.addProperty("salesmanId", "102");
        earlier.addProperty("houseType", 1);
        earlier.addProperty("createTime", "2024-05-01 10:00:00");
        server.store().insert("clues", earlier);

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "预约看房").performClick();
        ClueMainActivity clues = open(main);
        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_title).size() == 1);
        // Only the earlier lead exists at this point, so the list shows one row.
        assertEquals(Arrays.asList("滨江星城2幢1102"), rowTexts(list, R.id.tv_title));

        // + > 添加房源
        clues.findViewById(R.id.iv_add).performClick();
        // The + icon opens a small dialog; the most recent dialog is taken as that bubble.
        Dialog bubble = ShadowDialog.getLatestDialog();
        assertNotNull(bubble);
        bubble.findViewById(R.id.tv_add_house).performClick();
        ClueAddHouseActivity add = open(clues);
        assertEquals("登记房源", text(add, R.id.activity_title));
        // The property options load asynchronously, and the first one must be present before it is
        // tapped.
        waitUntil(() -> "西溪花园".equals(text(add, R.id.tv_pro_1)));

        // Taps the first property option and the first decoration type; the stored record later
        // shows ids 201 and 3021 for these choices.
        add.findViewById(R.id.tv_pro_1).performClick();
        add.findViewById(R.id.tv_house_type_1).performClick();
        type(add, R.id.etSurName, "王");
        type(add, R.id.et_joe_price, "3500");
        type(add, R.id.etPhone, "13912345678");
        // The door number is missing: the screen says so and sends nothing.
        add.findViewById(R.id.rt_confirm).performClick();
        // The first submit lacks a door number, so the screen shows its validation toast.
        assertEquals("\u8bf7\u8f93\u5165\u95e8\u724c\u53f7", lastToast());
        // The failed submit must not have reached the store, which still holds only the earlier
        // lead.
        assertEquals(1, server.store().list("clues").size());

        type(add, R.id.et_zuozhuang, "3");
        type(add, R.id.et_door_number, "301");
        type(add, R.id.et_room, "2");
        type(add, R.id.et_saloon, "1");
        add.findViewById(R.id.rt_confirm).performClick();
        // settle runs the pending work of the save before the test waits for the screen to close.
        settle();
        waitUntil(add::isFinishing);
        assertEquals("\u767b\u8bb0\u6210\u529f", lastToast());

        List<JsonObject> stored = server.store().list("clues");
        // The store keeps insertion order, so the new lead is at index 1, while the list shows it
        // first.
        assertEquals(2, stored.size());
        JsonObject lead = stored.get(1);
        assertEquals("201", Store.s(lead, "propertyAdrr"));
        assertEquals("301", Store.s(lead, "doorNumber"));
        assertEquals("3021", Store.s(lead, "housingTypeId"));   // 精装
        assertEquals("13912345678", Store.s(lead, "phone"));
        // The lead is recorded under the logged-in user's id, 101, even though no salesman was
        // chosen on the screen.
        assertEquals("101", Store.s(lead, "salesmanId"));

        // The list reloads: the new lead first.
        waitUntil(() -> rowTexts(list, R.id.tv_title).size() == 2);
        assertEquals(Arrays.asList("西溪花园3幢301", "滨江星城2幢1102"), rowTexts(list, R.id.tv_title));
        android.view.View row = row(list, R.id.tv_title, "西溪花园3幢301");
        // Rooms and halls were typed as 2 and 1, while the kitchen and bathroom counts come from
        // the form's defaults.
        assertEquals("精装", ((android.widget.TextView) row.findViewById(R.id.tv_vacancy)).getText().toString());
        assertEquals("2室1厅1厨1卫", ((android.widget.TextView) row.findViewById(R.id.tv_rooms)).getText().toString());

        // 我的: only the leads of the user (张伟, 101).
        androidx.viewpager.widget.ViewPager pages = clues.findViewById(R.id.vp_list);
        // Page 1 of the pager is the 我的 list; settle lets the pager create its fragment.
        pages.setCurrentItem(1);
        settle();
        // The loop keeps the last ClueMyFragment the manager holds, and the null check fails the
        // test if there is none.
        ClueMyFragment mine = null;
        for (androidx.fragment.app.Fragment f : clues.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClueMyFragment) {
                mine = (ClueMyFragment) f;
            }
        }
        assertNotNull(mine);
        RecyclerView myList = mine.getView().findViewById(R.id.clue_main_rv);
        waitUntil(() -> rowTexts(myList, R.id.tv_title).size() == 1);
        // Only the new lead, created by user 101, appears here; the earlier one belongs to 102.
        assertEquals(Arrays.asList("西溪花园3幢301"), rowTexts(myList, R.id.tv_title));
    }

    @Test
    public void aLeadIsCompletedFromItsRow() {
        // The helper's lead starts without a decoration type, which the first submit below depends
        // on.
        JsonObject lead = lead("3", "301");
        ClueMainActivity clues = openLeads(1);
        rowAction(clues, "西溪花园3幢301", "修改房源");
        ClueAddHouseActivity edit = open(clues);
        assertEquals("修改房源", text(edit, R.id.activity_title));
        waitUntil(() -> "301".equals(text(edit, R.id.et_door_number)));
        assertEquals("王", text(edit, R.id.etSurName));
        assertEquals("3500", text(edit, R.id.et_joe_price));
        assertEquals("13912345678", text(edit, R.id.etPhone));

        // The lead has no 装修类型 yet.
        type(edit, R.id.et_joe_price, "3800");
        edit.findViewById(R.id.rt_confirm).performClick();
        // Without a decoration type the submit stops with this toast, and the price change is not
        // saved.
        assertEquals("请选择装修类型", lastToast());
        edit.findViewById(R.id.tv_house_type_1).performClick();
        edit.findViewById(R.id.rt_confirm).performClick();
        settle();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // Completing a lead updates the existing record rather than adding a second one.
        assertEquals(1, server.store().list("clues").size());
        assertEquals("3800", Store.s(lead, "joePrice"));
        assertEquals("3021", Store.s(lead, "housingTypeId"));   // 精装
        assertEquals("301", Store.s(lead, "doorNumber"));

        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        // The list row refreshes after the update and shows the decoration type chosen on the
        // form.
        waitUntil(() -> "精装".equals(text(row(list, R.id.tv_title, "西溪花园3幢301"), R.id.tv_vacancy)));
    }

    @Test
    public void aLeadOpenedToCompleteKeepsItsBathroomCount() {
        // 3室 with 1卫: the 3-bedroom defaults (2卫) must not replace the saved count.
        JsonObject lead = lead("3", "301");
        // A lead with 3 bedrooms and 2 living rooms would get the form's 3-bedroom defaults, 2
        // bathrooms, if the saved count were not loaded over them.
        lead.addProperty("bedroom", 3);
        lead.addProperty("livingroom", 2);
        ClueMainActivity clues = openLeads(1);
        rowAction(clues, "西溪花园3幢301", "修改房源");
        ClueAddHouseActivity edit = open(clues);
        waitUntil(() -> "301".equals(text(edit, R.id.et_door_number)));
        assertEquals("3", text(edit, R.id.et_room));
        // The bathroom field must keep the saved 1 rather than the default for three bedrooms.
        assertEquals("1", text(edit, R.id.et_toilet));
    }

    @Test
    public void aLeadOpensToCompleteWhenTheCompanyHasNoDecorationTypes() {
        lead("3", "301");
        // Dictionary 302 holds the company's decoration types.
        JsonObject types = server.store().find("dictionaries", "302");   // 装修类型
        // Its items are removed, and the removed element is kept so it can be put back.
        com.google.gson.JsonElement items = types.remove("items");
        try {
            ClueMainActivity clues = openLeads(1);
            rowAction(clues, "西溪花园3幢301", "修改房源");
            ClueAddHouseActivity edit = open(clues);
            // Even without decoration types, the form still loads the lead's fields.
            waitUntil(() -> "301".equals(text(edit, R.id.et_door_number)));
            assertEquals("王", text(edit, R.id.etSurName));
        } finally {
            // Restores the dictionary's items, so later tests see it as before even if an
            // assertion failed.
            types.add("items", items);
        }
    }

    @Test
    public void aLeadIsCompletedAfterTheScreenTurns() {
        JsonObject lead = lead("3", "301");
        ClueMainActivity clues = openLeads(1);
        rowAction(clues, "西溪花园3幢301", "修改房源");
        // The edit screen is built from the started intent so the test holds a controller that can
        // recreate it.
        ActivityController<ClueAddHouseActivity> screen = Robolectric.buildActivity(ClueAddHouseActivity.class, shadowOf(clues).getNextStartedActivity()).setup();
        // Waiting for the loaded form before recreating means the rebuild happens on a screen that
        // has already shown the lead.
        waitUntil(() -> "301".equals(text(screen.get(), R.id.et_door_number)));
        screen.recreate();
        ClueAddHouseActivity edit = screen.get();
        // The rebuilt instance loads the lead again; settle runs that work before the wait.
        settle();
        waitUntil(() -> "301".equals(text(edit, R.id.et_door_number)));

        type(edit, R.id.et_joe_price, "3800");
        edit.findViewById(R.id.tv_house_type_1).performClick();
        edit.findViewById(R.id.rt_confirm).performClick();
        settle();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // Saving from the rebuilt screen still updates the one existing record.
        assertEquals(1, server.store().list("clues").size());
        assertEquals("3800", Store.s(lead, "joePrice"));
    }

    @Test
    public void aLeadIsFoundByTheTypedPropertyAndDoor() {
        lead("3", "301");
        // Both leads have door 301 and differ only in property, so the door alone cannot tell them
        // apart.
        JsonObject other = lead("2", "301");
        other.addProperty("propertyAdrr", "202");   // 滨江星城
        ClueMainActivity clues = openLeads(2);
        clues.findViewById(R.id.iv_search).performClick();
        ClueSearchActivity search = open(clues);
        // The property is typed in full; its suggestion shows but is not tapped.
        type(search, R.id.search_wy_edit, "滨江星城");
        // Lets idle time pass so the suggestion for the typed property can appear, though the test
        // never taps it.
        idleFor(600);
        settle();
        type(search, R.id.search_mp_edit, "301");
        // This button starts the search, and its results replace the rows of the list screen.
        search.findViewById(R.id.search_one_rl).performClick();
        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_title).size() == 1);
        // Only the lead in the typed property matches both fields.
        assertEquals(Arrays.asList("滨江星城2幢301"), rowTexts(list, R.id.tv_title));
    }

    @Test
    public void myLeadsAreFilteredByDecorationType() {
        // Two leads of the same user with different decoration ids, so the filter must drop
        // exactly one.
        lead("3", "301").addProperty("housingTypeId", "3021");   // 精装
        lead("3", "302").addProperty("housingTypeId", "3022");   // 简装
        ClueMainActivity clues = openLeads(2);
        ((androidx.viewpager.widget.ViewPager) clues.findViewById(R.id.vp_list)).setCurrentItem(1);
        settle();
        ClueMyFragment mine = null;
        for (androidx.fragment.app.Fragment f : clues.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClueMyFragment) {
                mine = (ClueMyFragment) f;
            }
        }
        assertNotNull(mine);
        RecyclerView myList = mine.getView().findViewById(R.id.clue_main_rv);
        waitUntil(() -> rowTexts(myList, R.id.tv_title).size() == 2);

        // 筛选 > 精装 > 确定.
        mine.getView().findViewById(R.id.type_rl).performClick();
        // The filter opens a popup window, taken as the latest one shown by the application.
        android.view.View popup = shadowOf(clues.getApplication()).getLatestPopupWindow().getContentView();
        row(popup.findViewById(R.id.rv_contract), R.id.rt_item_name, "精装").findViewById(R.id.rt_item_name).performClick();
        popup.findViewById(R.id.confirm).performClick();
        waitUntil(() -> rowTexts(myList, R.id.tv_title).size() == 1);
        // After 精装 is chosen and confirmed, only the lead stored with id 3021 stays.
        assertEquals(Arrays.asList("西溪花园3幢301"), rowTexts(myList, R.id.tv_title));
    }

    /**
     * For an Activity argument, this overload finds the EditText by id in the activity and
     * replaces its text.
     */
    private static void type(android.app.Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.setText(text);
    }
}
