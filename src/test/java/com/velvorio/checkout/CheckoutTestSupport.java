/*
 * Shared fixtures and screen helpers for the check-out tests. Before each test it clears the
 * lease-related collections. It writes store records in the shape the server's tenant and
 * check-out handling keeps (lease, letRoom, checkedOut) and walks the UI from login to a room's
 * details and its bottom panels. The dialog helpers search nested fragment managers for a dialog
 * showing under a tag and read its visible texts. layOut gives a screen a fixed size so that view
 * pagers create their pages. Records are built as JsonObjects and inserted into the store, and
 * some helpers then change the room object in place.
 */
package com.velvorio.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;

import org.junit.Before;

import stubs.server.Store;

/**
 * Check-outs, their records and sublease settlements start on a let room: a landlord house with one
 * room and the lease that signing a tenant (TenantApi.addTenants) keeps for it; then HD's bottom panels.
 */
public abstract class CheckoutTestSupport extends HouseTestSupport {

    @Before
    public void clearLeases() {
        Store store = server.store();
        for (String c : new String[]{"tenants", "incomes", "checkouts", "finances", "approvals", "approvalConfig"}) {
            store.list(c).clear();
        }
    }

    /**
     * The lease signing a tenant keeps (TenantApi: the posted tenantsInfo/tenantsLeaseInfo plus the
     * flat lookup fields), and the room it lets.
     */
    protected static JsonObject lease(JsonObject room, String name, String rent, String deposit, String start, String end) {
        // The housing supplies storeId, id and businessType, and a missing businessType falls back
        // to 2 below.
        JsonObject h = server.store().find("housings", Store.s(room, "housingId"));
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", name);
        info.addProperty("phone", "13900000011");
        info.addProperty("idType", 1);
        info.addProperty("idCard", "330106199001011234");
        info.addProperty("salesmanId", "101");
        JsonObject leaseInfo = new JsonObject();
        leaseInfo.addProperty("leaseStartTime", start);
        leaseInfo.addProperty("leaseEndTime", end);
        leaseInfo.addProperty("leasePrice", rent);
        leaseInfo.addProperty("depositMoney", deposit);
        leaseInfo.addProperty("paymentMethod", 1);
        leaseInfo.addProperty("paymentMethodName", "月付");
        leaseInfo.addProperty("limitYear", 2);
        leaseInfo.addProperty("limitMonth", 0);
        leaseInfo.addProperty("limitDay", 0);
        leaseInfo.addProperty("dateSetType", 0);
        leaseInfo.addProperty("advanceDay", 0);
        leaseInfo.add("otherDepositList", new JsonArray());
        // The lease holds both the nested info objects and flat copies of the same fields, some
        // under two spellings (tenantsName and tenantName, leasePrice and rent, leaseStarttime and
        // startTime), so code reading either form finds them.
        JsonObject t = new JsonObject();
        t.addProperty("companyId", "1");
        t.addProperty("storeId", Store.s(h, "storeId"));
        t.addProperty("housingId", Store.s(h, "id"));
        t.addProperty("roomId", Store.s(room, "id"));
        t.addProperty("businessType", Store.i(h, "businessType", 2));
        t.addProperty("createrId", "101");
        t.addProperty("status", 1);
        t.addProperty("isPay", 0);
        t.addProperty("isSign", 0);
        t.add("tenantsInfo", info);
        t.add("tenantsLeaseInfo", leaseInfo);
        t.add("tenantsOtherInfo", new JsonObject());
        t.addProperty("salesmanId", "101");
        t.addProperty("tenantsName", name);
        t.addProperty("tenantName", name);
        t.addProperty("phone", "13900000011");
        t.addProperty("leasePrice", rent);
        t.addProperty("rent", rent);
        t.addProperty("depositMoney", deposit);
        t.addProperty("paymentMethod", 1);
        t.addProperty("leaseStarttime", start);
        t.addProperty("startTime", start);
        t.addProperty("leaseEndtime", end);
        // insert gives t its id, which the room's tenantsId reads a few lines below.
        server.store().insert("tenants", t);
        // The room is marked let and pointed at the new lease by changing the room object that was
        // passed in.
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", Store.s(t, "id"));
        return t;
    }

    /** A let 整租 room of 西溪花园1栋2单元301 with 张三's two-year lease from a year ago (rent 2500, deposit 2500). */
    protected static JsonObject letRoom() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 1);
        // If today is day D, the lease runs from D minus one year to D plus one year minus one
        // day, so it is current and covers the two years that limitYear states, counted
        // inclusively.
        java.time.LocalDate today = java.time.LocalDate.now();
        return lease(room, "张三", "2500", "2500", today.minusYears(1).toString(), today.plusYears(1).minusDays(1).toString());
    }

    /**
     * What checking the lease's tenant out (CheckoutApi.add) keeps: a 正常退房 today with its
     * refund still unpaid; the lease ends and the room is free again.
     */
    protected static JsonObject checkedOut(JsonObject lease, String back, String deductions) {
        Store store = server.store();
        JsonObject room = store.find("rooms", Store.s(lease, "roomId"));
        JsonObject h = store.find("housings", Store.s(lease, "housingId"));
        // The refund is worked out in BigDecimal: back "2500" with deductions "100" gives 2400,
        // written as "2400.00" by setScale(2). setScale(2) with no rounding mode throws
        // ArithmeticException if digits beyond two decimals would be lost, and backMoney and
        // deductions append ".00" to the raw strings, so both arguments are meant to be whole
        // numbers.
        java.math.BigDecimal trueBack = new java.math.BigDecimal(back).subtract(new java.math.BigDecimal(deductions));
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "1");
        c.addProperty("housingId", Store.s(h, "id"));
        c.addProperty("roomId", Store.s(room, "id"));
        c.addProperty("tenantsId", Store.s(lease, "id"));
        c.addProperty("tenantsName", Store.s(lease, "tenantsName"));
        c.addProperty("businessType", Store.i(h, "businessType", 2));
        c.addProperty("checkOutType", 1);
        c.addProperty("checkOutTime", java.time.LocalDate.now().toString());
        c.addProperty("stayTime", Store.s(lease, "leaseStarttime"));
        c.addProperty("backDepositMoney", Store.s(lease, "depositMoney"));
        c.addProperty("backMoney", back + ".00");
        c.addProperty("deductEnergyMoney", "0.00");
        c.addProperty("deductions", deductions + ".00");
        // The whole deduction is recorded as the cleaning fee.
        c.addProperty("cleanMoney", deductions);
        c.addProperty("trueBackMoney", trueBack.setScale(2).toPlainString());
        c.addProperty("toBeSubmittedMoney", "0.00");
        c.add("otherBack", new JsonArray());
        c.add("otherDeduct", new JsonArray());
        c.add("energy", new JsonObject());
        c.addProperty("createrId", "101");
        c.addProperty("createrName", "王总");
        // returnStatus 1 with returnMoney 0.00 means nothing has been refunded yet, so debtMoney
        // equals the full actual refund.
        c.addProperty("returnStatus", 1);
        c.addProperty("returnMoney", "0.00");
        c.addProperty("debtMoney", trueBack.setScale(2).toPlainString());
        c.addProperty("isApproval", 0);
        c.addProperty("done", 1);
        store.insert("checkouts", c);
        // The lease and room are set to their state after check-out: the lease points at the
        // record, and the room is free and loses its tenantsId.
        lease.addProperty("status", 3);
        lease.addProperty("checkOutId", Store.s(c, "id"));
        room.addProperty("status", 0);
        room.addProperty("isLease", 0);
        room.remove("tenantsId");
        return c;
    }

    /** Lays the screen out as on a 720x1280 display (view pagers add their pages then). */
    protected static void layOut(android.app.Activity a) {
        // EXACTLY specs force the decor view to 720x1280 whatever its content asks for. settle
        // then runs the work that layout posted, such as pagers adding their pages.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        settle();
    }

    /** Logs in as the boss and opens the room's details from Home > 房源管理. */
    protected static HouseDetailsActivity openRoom(String title) {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        // The house list loads its rows after opening, so the wait holds until the row with that
        // title is bound before its detail area is clicked.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains(title));
        row(rv, R.id.tv_title, title).findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(list);
        // The details title fills only when the room's data arrives, and waiting for it keeps
        // callers off a screen that has not loaded.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        return details;
    }

    /** A button of HD's bottom panel: group ll_add_buttons (添加), ll_action_buttons (操作) or ll_record_buttons (记录). */
    protected static void panelButton(HouseDetailsActivity details, int group, String name) {
        // Clicking a group decides which buttons the shared rv_action_buttons list shows, and the
        // button is then found by its label.
        details.findViewById(group).performClick();
        RecyclerView buttons = details.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
    }

    /** The decor view of the dialog fragment shown under that tag (searching child managers too). */
    protected static View dialog(FragmentActivity activity, String tag) {
        // find returns only a dialog that is already showing, so this first wait covers
        // visibility. The second wait holds on that same fragment, and the decor view lets callers
        // find views by id inside the dialog.
        waitUntil(() -> find(activity.getSupportFragmentManager(), tag) != null);
        DialogFragment f = find(activity.getSupportFragmentManager(), tag);
        waitUntil(() -> f.getDialog() != null && f.getDialog().isShowing());
        return f.getDialog().getWindow().getDecorView();
    }

    private static DialogFragment find(androidx.fragment.app.FragmentManager fm, String tag) {
        // The search checks this manager's tagged fragment first, then goes depth-first into the
        // child managers of added fragments and returns the first showing match. A fragment under
        // the tag whose dialog is not showing is passed over.
        androidx.fragment.app.Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
            return (DialogFragment) f;
        }
        for (androidx.fragment.app.Fragment child : fm.getFragments()) {
            if (child.isAdded()) {
                DialogFragment d = find(child.getChildFragmentManager(), tag);
                if (d != null) return d;
            }
        }
        return null;
    }

    /**
     * The item of a bubble menu: the view with that id that answers clicks (the shared bubble frame
     * layout repeats the menus' ids on views of its own).
     */
    protected static View menuItem(View root, int id) {
        // The walk is pre-order and depth-first. A view with the id but no click listener is
        // skipped while its children are still searched, so the first clickable view with that id
        // wins, and null comes back if there is none.
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) {
                View v = menuItem(((android.view.ViewGroup) root).getChildAt(k), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Closes the dialogs the screen's fragments show. */
    protected static void dismissDialogs(FragmentActivity activity) {
        // Only dialogs in the child managers of the activity's top-level fragments are dismissed,
        // and a dialog fragment added directly to the activity's manager is left open. settle then
        // lets the dismissals finish.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) ((DialogFragment) child).dismissAllowingStateLoss();
            }
        }
        settle();
    }

    /** The texts of the dialog shown under that tag. */
    protected static java.util.List<String> dialogTexts(FragmentActivity activity, String tag) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(dialog(activity, tag), texts);
        return texts;
    }

    private static void collect(View v, java.util.List<String> texts) {
        // A hidden or gone view is skipped along with all its children, and empty texts are
        // dropped. Edit fields are TextViews too, so typed input is collected, in depth-first
        // order with the parent before its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) collect(((android.view.ViewGroup) v).getChildAt(k), texts);
        }
    }

    /**
     * setText fires the field's text watchers as typing would, and the tests rely on this to see
     * derived totals update.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
