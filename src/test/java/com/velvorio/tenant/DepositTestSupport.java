/*
 * Shared seeding and UI helpers for the deposit tests. pricedRoom inserts a housing, then its room
 * linked by the housing's new id. deposit inserts an earnest for a room and marks the room as
 * holding one. loginAndOpenRoom goes through the real login screen before building the details
 * activity for a room id. Anything that changes the room must be seeded before that call, since
 * the details load the room when they open. The fragment and dialog helpers read the support
 * fragment managers, with dialog draining the main looper first.
 */
package com.velvorio.tenant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.velvorio.AppTestSupport;
import com.velvorio.R;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.robolectric.Robolectric;

import stubs.server.Store;

/**
 * Taking a deposit and the deposit records (定金记录) start on a room's details (HouseDetailsActivity)
 * after a login, with the room that registering a house and pricing it would have left in the stand-in.
 */
public abstract class DepositTestSupport extends AppTestSupport {
    static final String BOSS = "13800000001";
    static final String BOSS_PWD = "boss12345";

    /** A 整租 house of the boss's store, hosted for three years from 2024, with its one room priced at 3000. */
    static JsonObject pricedRoom(String door) {
        // Both records go into the server's store, which the app reads through its requests.
        Store store = server.store();
        JsonObject h = new JsonObject();
        h.addProperty("companyId", "1");
        h.addProperty("storeId", "11");
        h.addProperty("salesmanId", "101");
        h.addProperty("inputPersonId", "101");
        h.addProperty("businessType", 2);
        h.addProperty("leaseType", 1);
        h.addProperty("propertyName", "翠苑小区");
        h.addProperty("address", "翠苑小区");
        h.addProperty("areaName", "西湖区");
        h.addProperty("building", "3");
        h.addProperty("unitName", "2");
        h.addProperty("doorNumber", door);
        h.addProperty("bedroom", 2);
        h.addProperty("joePrice", "2500");
        h.addProperty("hostingStartTime", "2024-01-01");
        h.addProperty("hostingEndTime", "2030-01-01");
        h.addProperty("status", 2);
        h.addProperty("isFreeze", 0);
        h.addProperty("isApproval", 0);
        // The housing is inserted first because the room needs the housing's id, which exists only
        // after the insert.
        store.insert("housings", h);
        JsonObject r = new JsonObject();
        r.addProperty("companyId", "1");
        r.addProperty("housingId", Store.s(h, "id"));
        r.addProperty("roomNumber", "1");
        r.addProperty("leasePrice", "3000");
        r.addProperty("pricingMoney", "3000");
        // The floor price of 2800 sits under the 3000 price, so a rent of 3000 agreed with a
        // deposit is above the floor.
        r.addProperty("lowprice", "2800");
        // status 0 and isLease 0 leave the room free; DepositRecordsTest sets both to 1 to make it
        // let.
        r.addProperty("status", 0);
        r.addProperty("isLease", 0);
        r.addProperty("isFreeze", 0);
        // 0 means no deposit yet; deposit() moves it to 1.
        r.addProperty("emoneyStatus", 0);
        r.addProperty("vacantSince", "2024-01-01");
        return store.insert("rooms", r);
    }

    /** Logs in on LoginActivity, then opens the room as HouseListFragment does (extra roomId). */
    static HouseDetailsActivity loginAndOpenRoom(JsonObject room) {
        return loginAndOpenRoom(BOSS, BOSS_PWD, room);
    }

    static HouseDetailsActivity loginAndOpenRoom(String phone, String password, JsonObject room) {
        // setup() takes the login screen through create, start and resume, so its views can be
        // used at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // The login is asynchronous, and the started MainActivity shows that it succeeded.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        // The details are built directly with a roomId extra, with the main screen as the context.
        Intent intent = new Intent(main, HouseDetailsActivity.class).putExtra("roomId", Store.s(room, "id"));
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        android.widget.TextView title = details.findViewById(R.id.tv_title);
        // The title fills only once the room has loaded, so callers get a populated screen.
        waitUntil(() -> title.getText().length() > 0);
        return details;
    }

    static void idle() {
        // Runs the tasks already due on the main looper; tasks posted with a delay are not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(android.view.View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns the first fragment of the type among the activity's top-level fragments; child
     * fragments are not searched, and null means none is attached yet, which callers wait on.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Draining the looper first commits a dialog shown by the click just before; an unknown tag
     * gives null.
     */
    static DialogFragment dialog(FragmentManager fm, String tag) {
        idle();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /** What AddTenantDepositCollectActivity posts for a 1000 deposit on the room, as the stand-in keeps it. */
    public static JsonObject deposit(JsonObject room) {
        // The values mirror what the summary screen posts for a 1000 deposit on a 3000 rent.
        JsonObject e = new JsonObject();
        e.addProperty("companyId", "1");
        e.addProperty("housingId", Store.s(room, "housingId"));
        e.addProperty("roomId", Store.s(room, "id"));
        e.addProperty("businessType", 2);
        e.addProperty("customerName", "陈晓明");
        e.addProperty("customerIdCardNumber", "110101199003074514");
        e.addProperty("customerPhoneNumber", "13912345678");
        e.addProperty("identityType", 1);
        e.addProperty("payModel", 1);
        e.addProperty("contractStartTime", "2030-02-01");
        e.addProperty("contractEndTime", "2031-01-31");
        e.addProperty("limitYear", 1);
        e.addProperty("appointRentMoney", "3000");
        e.addProperty("appointEarnestMoney", "3000");
        e.addProperty("paymentType", 1);
        e.addProperty("earnestMoney", "1000");
        e.addProperty("earnestValidDuration", "2030-01-20");
        e.addProperty("payEarnestTime", "2030-01-15");
        e.addProperty("salesmanId", "101");
        e.addProperty("earnestStatus", 1);
        e.addProperty("earnestReceiptStatus", 0);
        e.addProperty("state", "0");
        JsonObject saved = server.store().insert("earnests", e);
        // earnestId can be filled only after the insert, once the id exists.
        saved.addProperty("earnestId", Store.s(saved, "id"));
        // Callers that need another emoneyStatus must set it after this call, as
        // DepositRecordsTest does.
        room.addProperty("emoneyStatus", 1);
        return saved;
    }
}
