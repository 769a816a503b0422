/*
 * Shared steps for the to-do tests. Every test starts with an empty news list, seeds to-dos and
 * finance flows into the server store, logs in as the boss through LoginActivity to reach
 * DbActivity, and walks from the read tab to one to-do's own screen. open() rebuilds whichever
 * activity the previous one started, so a test chains openTodoCentre, handleOnlyTodo and open in
 * that order.
 */
package com.velvorio.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.AppTestSupport;
import com.velvorio.R;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HomeFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanListFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.NewDaiBanDetailsActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Log in as the boss, open the to-do centre and one to-do (handling a to-do). */
abstract class TodoTestSupport extends AppTestSupport {

    @Before
    public void clearTodos() {
        // Emptying news before each test leaves only the to-dos the test adds, which
        // handleOnlyTodo's wait for exactly one row depends on.
        server.store().list("news").clear();
    }

    /** Home > 待办 更多 > DbActivity, as the boss (account 101). */
    static DbActivity openTodoCentre() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("boss12345");
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // The login reply is asynchronous, so the next screen is followed only once LoginActivity
        // has started it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        // Only a HomeFragment has the 待办 更多 button; with none attached, nothing is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                f.getView().findViewById(R.id.tv_db_more).performClick();
            }
        }
        return follow(main);
    }

    /**
     * With no unread to-do the centre shows 已读 by type: the type's row opens
     * NewDaiBanDetailsActivity, whose only to-do's button (点此操作/查看详情) is pressed; the
     * list screen is returned, having asked for the to-do's own screen.
     */
    static NewDaiBanDetailsActivity handleOnlyTodo(DbActivity db, String typeName) {
        DaibanFragment centre = (DaibanFragment) db.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Child fragment 1 of the centre is taken as the 已读 tab, where to-dos stored with
        // newsStatus 1 appear.
        DaibanListFragment tab = (DaibanListFragment) centre.getChildFragmentManager().getFragments().get(1);
        RecyclerView read = tab.getView().findViewById(R.id.base_recyclerview);
        // Exactly one type row is expected, so the store must hold to-dos of one type only.
        waitUntil(() -> rowsWith(read, R.id.tv_title).size() == 1);
        rowsWith(read, R.id.tv_title).get(0).performClick();
        NewDaiBanDetailsActivity type = open(db);
        RecyclerView items = type.findViewById(R.id.mRecyclerView);
        waitUntil(() -> rowsWith(items, R.id.tv_content).size() == 1);
        View row = rowsWith(items, R.id.tv_content).get(0);
        assertEquals(typeName, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The screen this button asks for is not built here; the caller passes the returned list
        // screen to open().
        row.findViewById(R.id.news_31_detail).performClick();
        return type;
    }

    static List<View> rowsWith(RecyclerView list, int textId) {
        List<View> out = new ArrayList<>();
        for (View row : rows(list)) {
            // A row counts only when it holds the view and that view is shown, so header rows and
            // hidden items are skipped.
            if (row.findViewById(textId) != null && row.findViewById(textId).isShown()) {
                out.add(row);
            }
        }
        return out;
    }

    /** Starts the activity that the given one asked for, its Intent copied through a Parcel as Android does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity takes the Intent off the queue, so a second open on the same
        // activity gets the next one or fails.
        android.content.Intent asked = shadowOf(from).getNextStartedActivity();
        if (asked == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the Intent into a Parcel and reading it back copies the extras as a real
        // activity start would, so anything that cannot be parcelled fails here.
        asked.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.content.Intent intent = android.content.Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            // The target class comes from the Intent's component; an Intent without one gives a
            // NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T next = Robolectric.buildActivity(type, intent).setup().get();
            // Idling the main looper runs the work the new activity posted during setup before the
            // test reads it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A to-do for the whole company (userId empty), as the business step that raises it stores it; already read. */
    static JsonObject news(int type, String typeName, String content, String businessId) {
        // Tests add fields to the returned object (before, after, a later createTime) and expect
        // the screens to see them.
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("userId", "");
        o.addProperty("newsType", type);
        o.addProperty("newsTypeName", typeName);
        o.addProperty("newsContent", content);
        o.addProperty("newsStatus", 1);
        o.addProperty("businessId", businessId);
        o.addProperty("createTime", "2024-05-02 09:00:00");
        return server.store().insert("news", o);
    }

    /** A flow as collecting a bill records it. */
    static JsonObject flow(String causeName, String money) {
        JsonObject f = new JsonObject();
        f.addProperty("companyId", "1");
        f.addProperty("businessType", 2);
        // nature 1 is what the delete screen shows as 收入; classifyName and methodName feed the pay
        // channel and pay type fields.
        f.addProperty("nature", 1);
        f.addProperty("classifyName", "租客");
        f.addProperty("causeName", causeName);
        f.addProperty("money", money);
        f.addProperty("accountDate", "2024-05-01");
        f.addProperty("methodName", "微信");
        f.addProperty("account", "公司账户");
        f.addProperty("createrId", "102");
        f.addProperty("createTime", "2024-05-01 10:00:00");
        return server.store().insert("finances", f);
    }
}
