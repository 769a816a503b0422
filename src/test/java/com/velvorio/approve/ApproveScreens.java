package com.velvorio.approve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.AppTestSupport;
import com.velvorio.R;
import com.velvorio.tools.PreferencesUtils;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.fragment.HomeFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** Ways into the approval centre and of reading its lists, shared by the approval tests. */
abstract class ApproveScreens extends AppTestSupport {

    static final String BOSS = "13800000001";

    /** Logs in and taps the 审批 tile of the home page. */
    static SpMainActivity openApprovalCentre(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        // The approval centre builds its tabs from the permissions the home page loads.
        waitUntil(() -> !PreferencesUtils.getString(main, "authList", "").isEmpty());
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView tiles = home.getView().findViewById(R.id.rv_business);
        waitUntil(() -> rows(tiles).size() > 0);
        for (View row : rows(tiles)) {
            if ("审批".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
                return follow(main);
            }
        }
        throw new AssertionError("no 审批 tile");
    }

    /** Taps the only approval waiting in the centre and starts its screen as a controller, so a test can turn it. */
    static <T extends Activity> ActivityController<T> openOnlyWaiting(SpMainActivity centre, Class<T> type) {
        RecyclerView list = fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        waitUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(centre).getNextStartedActivity()).setup();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A ViewPager adds its pages when it is laid out, as on a screen.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + type.getSimpleName());
    }

    /** The dialog fragment of that tag, once it shows. */
    static DialogFragment shown(FragmentActivity activity, String tag) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> f.getDialog() != null && f.getDialog().isShowing());
        return f;
    }

    /**
     * An approval as a business step of the company would have asked for it (a new house, a
     * renewal...): type as the approval switches number them, status 0 waiting, 1 passed, 2 rejected.
     */
    static JsonObject seedApproval(int type, int status, String createrId, String storeId, String createTime) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("type", type);
        o.addProperty("level", 1);
        o.addProperty("status", status);
        o.addProperty("createrId", createrId);
        o.addProperty("storeId", storeId);
        o.addProperty("createTime", createTime);
        return server.store().insert("approvals", o);
    }

    /** The approval (type, status) of a lease's record in {@code collection}, as ApproveApi.file files the agent 李娜's. */
    static JsonObject seedApprovalOf(int type, int status, String collection, JsonObject record, JsonObject lease) {
        JsonObject a = seedApproval(type, status, "102", "11", "2024-05-03 09:00:00");
        a.addProperty("collection", collection);
        a.addProperty("businessId", Store.s(record, "id"));
        a.addProperty("sourceId", Store.s(record, "id"));
        a.addProperty("tenantsId", Store.s(lease, "id"));
        for (String f : new String[]{"housingId", "roomId", "businessType"}) {
            a.addProperty(f, Store.s(lease, f));
        }
        return a;
    }
}
