package com.velvorio.room;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;

/** Seeds one 整租 house with its room and opens that room's details (Home > 房源管理 > the room). */
public abstract class RoomOpsSupport extends HouseTestSupport {

    /**
     * Set by seedRoom or by a test; assertions read the server's changes through them.
     */
    protected JsonObject house;
    protected JsonObject room;

    /** The details screen leaves at the end of a test, so it hears no later test's events. */
    @org.junit.After
    public void closeDetails() {
        // Null when the test opened no room through openRoom.
        if (detailsController != null) {
            try {
                // Robolectric wants the lifecycle in order: pause, then stop, then destroy.
                detailsController.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
            // Reset so the next test starts without a controller.
            detailsController = null;
        }
    }

    protected void seedRoom() {
        house = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room = room(house, "", "2500", 0);
    }

    /** The details screen's controller, to bring it back to the front (onResume reloads it). */
    protected org.robolectric.android.controller.ActivityController<HouseDetailsActivity> detailsController;

    protected HouseDetailsActivity openRoom(String phone, String password) {
        MainActivity main = login(phone, password);
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        // Exactly one row: only the seeded house may be listed.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 1);
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        // Started through a controller rather than follow, so backToDetails can pause and resume
        // it and closeDetails can destroy it.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        detailsController = org.robolectric.Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup();
        HouseDetailsActivity details = detailsController.get();
        // The title fills once the room has loaded.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        settle();
        return details;
    }

    /** Home > 我要收房 > the only landlord house > its details, once they came. */
    protected static com.velvorio.module_all.activity.LandlordDetailsActivity openLandlord(String phone, String password) {
        MainActivity main = login(phone, password);
        tile(home(main), "我要收房").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, com.velvorio.module_all.fragment.LandlordListFragment.class).getView()
                .findViewById(R.id.land_room_rv);
        // Any row will do; the first is opened.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() > 0);
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        com.velvorio.module_all.activity.LandlordDetailsActivity details = follow(list);
        waitUntil(() -> !text(details, R.id.tv_landlord_name).isEmpty());
        return details;
    }

    /** Back on the details screen after another screen closed: it reloads the room. */
    protected void backToDetails() {
        // Pausing and then resuming runs onResume, which reloads the room.
        detailsController.pause().resume();
        settle();
    }

    /** The names of the buttons of a group of the details screen's bottom panel. */
    protected static java.util.List<String> panelNames(HouseDetailsActivity details, int group) {
        // Opening a group fills the shared rv_action_buttons with that group's buttons until
        // another group is opened.
        details.findViewById(group).performClick();
        return rowTexts(details.findViewById(R.id.rv_action_buttons), R.id.tv_button);
    }

    /** The decor view of the dialog fragment shown under that tag, once it shows. */
    protected static View dialog(FragmentActivity activity, String tag) {
        // The fragment is added first and its dialog created later, so both are awaited.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> f.getDialog() != null && f.getDialog().isShowing());
        settle();
        return f.getDialog().getWindow().getDecorView();
    }

    protected static boolean gone(FragmentActivity activity, String tag) {
        // True only once the fragment is removed; a dialog still being dismissed counts as
        // present.
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }

    /** A coded button of the bottom panel: 添加 (ll_add_buttons), 操作 (ll_action_buttons) or 记录. */
    protected static void panelButton(HouseDetailsActivity details, int group, String name) {
        // The group is opened first, since all groups share one button list.
        details.findViewById(group).performClick();
        RecyclerView buttons = details.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
    }
}
