package com.velvorio.lordops;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.LandlordListFragment;

import org.junit.Before;

import stubs.server.Store;

/** Reaching a landlord house's details (HL > 房东 tab > LD) and its button panel, for jobs 23, 24, 27, 28. */
public abstract class LordOpsTestSupport extends HouseTestSupport {

    @Before
    public void clearLordOps() {
        Store store = server.store();
        for (String c : new String[]{"housingCheckOuts", "approvals", "approvalConfig", "serviceOrders", "payLinks", "finances",
                "arrears", "locks", "lockAccounts", "lockPasswords", "lockLogs", "lockDevices", "tenants"}) {
            store.list(c).clear();
        }
    }

    /** Home > 我要收房 > the landlord-house row of that title > LandlordDetailsActivity, once its details came. */
    protected static LandlordDetailsActivity openLandlord(String phone, String password, String title) {
        MainActivity main = login(phone, password);
        tile(home(main), "我要收房").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, LandlordListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains(title));
        row(rv, R.id.tv_title, title).findViewById(R.id.rl_detail).performClick();
        LandlordDetailsActivity details = follow(list);
        waitUntil(() -> !text(details, R.id.tv_landlord_name).isEmpty());
        return details;
    }

    /** Opens a group of the panel (ll_action_buttons 操作, ll_add_buttons 新增, ll_record_buttons 记录) and taps a button. */
    protected static void lordAction(LandlordDetailsActivity details, int group, String name) {
        details.findViewById(group).performClick();
        RecyclerView panel = details.findViewById(R.id.rv_action_buttons);
        // the screen's generated layout puts the panel below the fold: lay the grid out on its own
        panel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 720, panel.getMeasuredHeight());
        for (int i = 0; i < panel.getChildCount(); i++) {
            TextView button = panel.getChildAt(i).findViewById(R.id.tv_button);
            if (button != null && name.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** The company's approval switch of that type (ApproveApi "approvalConfig"), as the settings screen saves it. */
    protected static void approvalSwitch(int type, boolean open) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("type", type);
        o.addProperty("open", open ? 1 : 0);
        o.addProperty("level", 1);
        server.store().insert("approvalConfig", o);
    }
}
