/*
 * Helpers that log in, reach the home page and open screens for the field-work tests. login and
 * home bring the test to the main screen and its HomeFragment, and tile finds a menu entry once
 * the menu has loaded. open starts the next activity from the intent the previous one requested
 * and gives it a first layout. openLeads and rowAction build on these for the lead list, and lead
 * writes a lead record straight into the store.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.AppTestSupport;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HomeFragment;
import com.velvorio.module_zz.business.clue.ClueMainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Log in, reach the home page, and read the rows of lists, for the field-work screens (to-dos, leads, repairs). */
public abstract class FieldTestSupport extends AppTestSupport {

    protected static final String BOSS = "13800000001";

    /** Logs in on LoginActivity with phone and password, and follows it to the main screen. */
    protected static MainActivity login(String phone, String password) {
        // A fresh LoginActivity is built through Robolectric and taken through setup before the
        // credentials are typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // The wait holds until a next activity is requested, and any screen other than
        // MainActivity fails with its class name in the message.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = follow(login);
        assertTrue("login led to " + next.getClass().getSimpleName(), next instanceof MainActivity);
        return (MainActivity) next;
    }

    protected static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the activity's top-level fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("MainActivity shows no HomeFragment");
    }

    /** The home page's tile of that name, once the menu has come. */
    protected static View tile(HomeFragment home, String name) {
        // The menu rows arrive after the screen opens, so at least one row must be present before
        // searching. contentEquals compares the name with whatever CharSequence the TextView
        // holds.
        waitUntil(() -> rows(home.getView().findViewById(R.id.rv_business)).size() > 0);
        for (View row : rows(home.getView().findViewById(R.id.rv_business))) {
            TextView t = row.findViewById(R.id.tv_name);
            if (name.contentEquals(t.getText())) {
                return row;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Starts the activity that the given one asked for, with its Intent copied through a Parcel
     * as Android does between screens (so Serializable extras are copies, not the caller's objects).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity removes the intent from Robolectric's record, unlike peek, so
        // each request is opened at most once.
        android.content.Intent asked = shadowOf(from).getNextStartedActivity();
        if (asked == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        // The parcel round trip copies the extras, so Serializable ones arrive as new objects. The
        // parcel is recycled once the copy exists.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        asked.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.content.Intent intent = android.content.Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            // The class is loaded from the component name, so the intent has to name one
            // explicitly. setup takes the activity through create, start and resume.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
            // its first frame, as on a phone, before any answer comes: pagers add their pages
            android.view.View root = next.getWindow().getDecorView();
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // Idling the main looper runs the work that the first layout posted.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as the boss and opens Home > 预约看房, once its list shows that many leads. */
    protected static ClueMainActivity openLeads(int leads) {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "预约看房").performClick();
        ClueMainActivity clues = open(main);
        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        // The wait is for exactly that many rows, so a list still loading or holding extra leads
        // keeps waiting.
        waitUntil(() -> rowTexts(list, R.id.tv_title).size() == leads);
        return clues;
    }

    /** Opens the action grid of the lead row of that title (its 更多 toggle) and taps one of its buttons. */
    protected static void rowAction(ClueMainActivity clues, String title, String button) {
        RecyclerView list = clues.findViewById(R.id.clue_main_rv);
        View toggle = row(list, R.id.tv_title, title).findViewById(R.id.iv_actions);
        assertTrue("the 更多 toggle shows", toggle.isShown());
        toggle.performClick();
        settle();
        // The row is looked up again after the toggle and settle rather than reusing the earlier
        // view, so the grid is read as the list now shows it.
        RecyclerView grid = row(list, R.id.tv_title, title).findViewById(R.id.rv_action_buttons);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Every button has to be laid out as a row, so a button missing from the visible grid
        // fails here rather than in the lookup below.
        assertEquals("every button shows", grid.getAdapter().getItemCount(), rows(grid).size());
        row(grid, R.id.tv_button, button).performClick();
        settle();
    }

    /** A lead of a 2-room flat at 西溪花园 as ClueAddHouseFragment posts it (and /web/clues/add completes it). */
    protected static JsonObject lead(String building, String doorNumber) {
        JsonObject lead = new JsonObject();
        lead.addProperty("companyId", "1");
        lead.addProperty("propertyAdrr", "201");
        lead.addProperty("building", building);
        lead.addProperty("doorNumber", doorNumber);
        lead.addProperty("bedroom", 2);
        lead.addProperty("livingroom", 1);
        lead.addProperty("kitchen", 1);
        lead.addProperty("bathroom", 1);
        lead.addProperty("surname", "王");
        lead.addProperty("phone", "13912345678");
        lead.addProperty("joePrice", "3500");
        lead.addProperty("salesmanId", "101");
        lead.addProperty("storeId", "11");
        lead.addProperty("houseType", 1);
        lead.addProperty("createTime", "2024-05-01 10:00:00");
        // insert returns the stored lead, and callers get that object back.
        return server.store().insert("clues", lead);
    }
}
