/*
 * Shared steps for the landlord tests, built on HouseTestSupport. They log in and open the house
 * list, start the registration form for a product, and fill and save its four tabs. They also open
 * a house's 房东详情, tap its 操作 buttons, and follow or wait out the screens these start. The static
 * houses field links the steps: openHouseList must run before openLandlordDetails, either directly
 * or through openRegistration, registerAgencyHouse or wholeRentHouse. Views are also found by a
 * depth-first search on text or type, so popups and dialogs can be driven without knowing their
 * ids.
 */
package com.velvorio.landlord;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.ImageIdentifyActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;
import com.velvorio.module_all.fragment.LandlordInfoFragment;
import com.velvorio.module_all.fragment.LandlordListFragment;
import com.velvorio.module_all.fragment.OtherInfoFragment;
import com.velvorio.module_all.fragment.PropertyInfoFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Log in, open 我要收房, and drive the landlord-house form. */
public abstract class LandlordTestSupport extends HouseTestSupport {

    /** No approval switch or approval is left from another test. */
    @Before
    public void clearApprovals() {
        // Clears both collections before each test, so an approval switch turned on by one test
        // cannot change what a later renewal does.
        server.store().list("approvalConfig").clear();
        server.store().list("approvals").clear();
    }

    /** The house list the registration was started from. */
    protected static HouseListActivity houses;

    /** Logs in and opens 我要收房 (the house list). */
    protected static HouseListActivity openHouseList() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我要收房").performClick();
        // Kept in the static field that openLandlordDetails reads from later.
        houses = follow(main);
        return houses;
    }

    /** 我要收房 > + > the product picked in the popup > 证件上传 (no card: OCR has nothing) > 下一步. */
    protected static AddHouseActivity openRegistration(String product) {
        HouseListActivity list = openHouseList();
        // The + button opens a product chooser on the list screen; tv_product exists only once
        // that chooser has been inflated.
        list.findViewById(R.id.ll_right_button).performClick();
        waitUntil(() -> list.findViewById(R.id.tv_product) != null);
        // The product wheel is opened only when the preselected product differs from the one
        // wanted.
        if (!product.equals(text(list, R.id.tv_product))) {
            list.findViewById(R.id.rel_products).performClick();
            pickInPopup(list, product);
        }
        list.findViewById(R.id.tv_confirm).performClick();
        ImageIdentifyActivity cards = follow(list);
        // Goes past the document-upload screen without any card.
        cards.findViewById(R.id.tv_next).performClick();
        AddHouseActivity form = follow(cards);
        // et_pro is on the first tab, so it exists once the form's first fragment has been
        // inflated.
        waitUntil(() -> form.findViewById(R.id.et_pro) != null);
        return form;
    }

    /** The landlord tab's row of that house, once the list shows it, opened: 房东详情. */
    protected static LandlordDetailsActivity openLandlordDetails(String title) {
        // Reads the static houses field, so openHouseList must already have run in this test.
        LandlordListFragment landlords = fragment(houses, LandlordListFragment.class);
        RecyclerView rv = landlords.getView().findViewById(R.id.land_room_rv);
        // The landlord tab may not have reloaded yet after a registration, so the wait lasts until
        // the title appears.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains(title));
        row(rv, R.id.tv_title, title).findViewById(R.id.rl_detail).performClick();
        LandlordDetailsActivity details = follow(landlords.getActivity());
        // contentEquals compares the title with the CharSequence on screen; a match means the
        // details have loaded.
        waitUntil(() -> title.contentEquals(((TextView) details.findViewById(R.id.tv_title)).getText()));
        return details;
    }

    /** 房源信息: the 楼盘 picked from the suggestions of what is typed, building, unit, door, 2室1厅1厨1卫, 精装, 89㎡, heating and gas. */
    protected static void fillHouse(AddHouseActivity form, String property, String building, String unit, String door) {
        View house = fragment(form, PropertyInfoFragment.class).getView();
        type(house, R.id.et_pro, property);
        // Typing the property name brings up a suggestion popup; the first suggestion in its list
        // is picked.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rows(find(popup.getContentView(), RecyclerView.class)).get(0).performClick();
        type(house, R.id.et_zuozhuang, building);
        type(house, R.id.et_danyuan, unit);
        type(house, R.id.et_door_number, door);
        type(house, R.id.et_room, "2");
        type(house, R.id.et_saloon, "1");
        type(house, R.id.et_kitchen, "1");
        type(house, R.id.et_toilet, "1");
        house.findViewById(R.id.tv_house_type_1).performClick();
        type(house, R.id.et_all_area, "89");
        house.findViewById(R.id.ll_heating_method).performClick();
        // Heating and gas are both chosen in dialogs tagged PropertyPickDialog, each confirmed at
        // its first item.
        pickFirst(form, "PropertyPickDialog");
        house.findViewById(R.id.ll_natural_gas).performClick();
        pickFirst(form, "PropertyPickDialog");
        // Moves on to the landlord tab.
        house.findViewById(R.id.tv_next).performClick();
    }

    /** 收房登记 of a 新居间 house at 西溪花园 building-unit-door through the four tabs; back on the house list. */
    protected static void registerAgencyHouse(String building, String unit, String door, String landlordName, String price) {
        AddHouseActivity form = openRegistration("新居间");
        fillHouse(form, "西溪", building, unit, door);
        View landlord = fragment(form, LandlordInfoFragment.class).getView();
        type(landlord, R.id.et_name, landlordName);
        type(landlord, R.id.et_phone, "13912345678");
        landlord.findViewById(R.id.tv_next).performClick();
        View product = fragment(form, DepositInfoNewFragment.class).getView();
        type(product, R.id.et_jj_price, price);
        // Moves on to the last tab, where save() taps 保存.
        product.findViewById(R.id.tv_next).performClick();
        save(form);
        closed(form);
    }

    /** 房东详情 > 操作 > the button of that name. */
    protected static void action(LandlordDetailsActivity details, String name) {
        // Drains every intent already recorded for the screen, so that next() after the action
        // sees only the screen the action starts.
        while (shadowOf(details).getNextStartedActivity() != null) {
            // the permission requests the screen made on opening
        }
        // Opens the 操作 panel; its buttons fill rv_action_buttons and are found by their text.
        details.findViewById(R.id.ll_action_buttons).performClick();
        row(details.findViewById(R.id.rv_action_buttons), R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
    }

    /**
     * Waits until the screen has closed itself, and lets it go as Android would destroy it: it
     * stops listening to the app's events (Robolectric keeps finished activities alive).
     */
    protected static void closed(Activity screen) {
        try {
            waitUntil(screen::isFinishing);
        } catch (AssertionError e) {
            // Rethrows with the screen's name and the last toast, which usually says why the save
            // was refused.
            throw new AssertionError(screen.getClass().getSimpleName() + " stayed open; last message: " + lastToast());
        }
        // Unregisters a finished screen that is still registered, so it does not react to events
        // posted by later steps.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
        }
    }

    /**
     * 保存 on the form's last tab. The button ignores a tap that comes within 1.3 s of the one
     * before (MBUtils.isFastClick): this taps as long after the last save as a person would.
     */
    protected static void save(AddHouseActivity form) {
        forgetLastClick();
        fragment(form, OtherInfoFragment.class).getView().findViewById(R.id.tv_save).performClick();
    }

    /** The screen the activity starts once its request has answered. */
    protected static <T extends Activity> T next(Activity from) {
        // peekNextStartedActivity leaves the intent in place for follow, which then takes it and
        // returns the started screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Pulls 房东详情 down: it loads the house again. */
    protected static void pull(LandlordDetailsActivity details) {
        // Calls the refresh listener directly instead of playing a pull gesture, then lets the
        // reload finish.
        details.onRefresh(details.findViewById(R.id.smart_refresh));
        settle();
    }

    /** Turns the wheel of the picker popup shown on the activity to the item and confirms. */
    protected static void pickInPopup(Activity activity, String item) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first WheelView under the activity's content view as the picker to turn.
        com.contrarywind.view.WheelView wheel = find(content, com.contrarywind.view.WheelView.class);
        assertNotNull("no picker shown", wheel);
        int index = -1;
        // Compares each item's String.valueOf with the wanted item; if several match, the last one
        // is used.
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                index = i;
            }
        }
        if (index < 0) throw new AssertionError("no " + item + " in the picker");
        wheel.setCurrentItem(index);
        // The 确定 button is searched for only inside the wheel's parent, not the whole screen.
        ViewGroup popup = (ViewGroup) wheel.getParent();
        clickText(popup, "确定");
    }

    /** Confirms the wheel dialog of that tag at its first item. */
    protected static void pickFirst(FragmentActivity activity, String tag) {
        // Lets the dialog be added and shown before it is looked up by its tag.
        settle();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.rl_xx).performClick();
        settle();
    }

    /**
     * Sets the text directly, which fires the field's text watchers as typing would.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void clickText(ViewGroup root, String text) {
        TextView t = findText(root, text);
        if (t == null) throw new AssertionError("no " + text);
        t.performClick();
    }

    private static TextView findText(View v, String text) {
        // Depth-first: a view whose text matches exactly is returned before its children are
        // searched, and among siblings the first match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View v, Class<T> type) {
        // Depth-first over the tree, the root included; the first view of the type in child order
        // is returned, or null if there is none.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** 房东续约 on the landlord's details: the form opens with the next term proposed and is saved as it is. */
    protected static void renew(LandlordDetailsActivity details) {
        action(details, "房东续约");
        AddHouseActivity form = next(details);
        // The form is saved as soon as its last tab exists, so the proposed renewal terms are
        // saved unchanged.
        waitUntil(() -> fragment(form, OtherInfoFragment.class).getView() != null);
        save(form);
        closed(form);
    }

    /** A 整租 house at 西溪花园1栋2单元301 with the terms its registration posted (2024-01-01 for three years, 季付, two months' deposit); the house list open. */
    protected static JsonObject wholeRentHouse() {
        // A 整租 house with one unlet room. The terms are added to this same object, and the tests
        // read the renewed terms back from it.
        JsonObject h = house("201", "1", "2", "301", 2, 1, "11", 2, "101", "2024-03-01 10:00:00");
        room(h, "", "2500", 0);
        JsonObject terms = new JsonObject();
        terms.addProperty("hostingStartTime", "2024-01-01");
        terms.addProperty("hostingEndTime", "2027-01-01");
        terms.addProperty("contractYear", "3");
        terms.addProperty("contractMonth", "0");
        terms.addProperty("contractDay", "0");
        terms.addProperty("joePrice", "3000");
        terms.addProperty("paymentMethod", "3");
        terms.addProperty("depositMoney", "6000");
        h.add("productInfo", terms);
        // Opens the house list only after seeding, so the landlord tab loads this house on its
        // first request.
        openHouseList();
        return h;
    }
}
