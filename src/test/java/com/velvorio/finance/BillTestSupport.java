/*
 * Shared fixture for the bill and finance tests. It writes leases, bills and finance flows into
 * the stub store in the shape the signing and finance steps store them. It also walks the UI from
 * the home screen to a room's details and that room's record screens. A test seeds a room, calls
 * lease() to tie a tenant to it, calls bill() for each period, and only then opens the screens,
 * because they show what the store holds when they load. layOut() gives screens with pagers a real
 * size so their pages get added, and dialog() settles pending work before looking up a dialog
 * fragment by tag.
 */
package com.velvorio.finance;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.finance.fragment.QtgFinanceJlFragment;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;

import org.junit.Before;

import stubs.server.Store;

/**
 * A let room with its lease and bills as signing a tenant (TenantApi, W.addIncome)
 * stores them, and the way to the room's details.
 */
abstract class BillTestSupport extends HouseTestSupport {

    @Before
    public void clearBills() {
        for (String c : new String[]{"tenants", "incomes", "finances"}) {
            server.store().list(c).clear();
        }
    }

    /** A lease of the room as signing keeps it: tenant, term, monthly rent and deposit. */
    protected static JsonObject lease(JsonObject room, String name, String phone, String start, String end,
                                      String rent, String deposit) {
        // The lease takes the room's housingId and the room's own id as roomId, so bills built
        // from it point at the same room.
        JsonObject t = new JsonObject();
        t.addProperty("companyId", "1");
        t.addProperty("housingId", Store.s(room, "housingId"));
        t.addProperty("roomId", Store.s(room, "id"));
        t.addProperty("businessType", 2);
        t.addProperty("salesmanId", "102");
        t.addProperty("tenantsName", name);
        t.addProperty("phone", phone);
        t.addProperty("leasePrice", rent);
        t.addProperty("leaseStarttime", start);
        t.addProperty("leaseEndtime", end);
        t.addProperty("status", 1);
        // tenantsInfo and tenantsLeaseInfo repeat the name, phone, term and rent of the flat
        // fields, so both copies must change together.
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", name);
        info.addProperty("phone", phone);
        info.addProperty("idType", 1);
        info.addProperty("idTypeName", "身份证");
        info.addProperty("idCard", "330106199001011234");
        t.add("tenantsInfo", info);
        // Each coded field sits next to the name field the screens display, for example
        // paymentMethod 1 with 月付 and depositPayType 2 with 后期结算.
        JsonObject l = new JsonObject();
        l.addProperty("leaseStartTime", start);
        l.addProperty("leaseEndTime", end);
        l.addProperty("leasePrice", rent);
        l.addProperty("depositMoney", deposit);
        l.addProperty("paymentMethod", 1);
        l.addProperty("paymentMethodName", "月付");
        l.addProperty("dealType", 1);
        l.addProperty("limitYear", 0);
        l.addProperty("limitMonth", 3);
        l.addProperty("limitDay", 0);
        l.addProperty("dateSetType", 1);
        l.addProperty("advanceDay", 0);
        l.addProperty("serviceMode", 1);
        l.addProperty("serviceMoney", "0");
        l.addProperty("depositPayType", 2);
        l.addProperty("depositPayTypeName", "后期结算");
        l.addProperty("isOnlinePay", 0);
        l.addProperty("hasDeposit", 1);
        l.addProperty("isAlipayDepositFree", 0);
        t.add("tenantsLeaseInfo", l);
        JsonObject other = new JsonObject();
        other.add("otherCostList", new JsonArray());
        t.add("tenantsOtherInfo", other);
        JsonObject stored = server.store().insert("tenants", t);
        // Marks the room let and points its tenantsId at the stored lease. These writes go to the
        // room object passed in, so they reach the store only when the caller passes the stored
        // room itself.
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", Store.s(stored, "id"));
        return stored;
    }

    /** One bill of the lease as signing computes it (unpaid: payStatus 0, debt = the whole amount). */
    protected static JsonObject bill(JsonObject lease, int payCount, String start, String end, String rent,
                                     String deposit) {
        // The bill's total is rent plus deposit: rent 2500 with deposit 2500 gives 5000, and with
        // deposit 0 it gives 2500. Both strings must parse as numbers, or Double.parseDouble
        // throws NumberFormatException.
        double finalMoney = Double.parseDouble(rent) + Double.parseDouble(deposit);
        JsonObject b = new JsonObject();
        // These four fields are copied as JSON elements straight from the lease, so the bill
        // carries the lease's company, house, room and business type.
        for (String f : new String[]{"companyId", "housingId", "roomId", "businessType"}) {
            b.add(f, lease.get(f));
        }
        b.addProperty("tenantsId", Store.s(lease, "id"));
        b.addProperty("payCount", payCount);
        b.addProperty("startValidDate", start);
        b.addProperty("endValidDate", end);
        b.addProperty("collectionDate", start);
        b.addProperty("payMoney", Double.parseDouble(rent));
        b.addProperty("houseMoney", Double.parseDouble(deposit));
        // isDeposit is 1 only when the deposit is above zero, so a "0" deposit gives a plain rent
        // bill.
        b.addProperty("isDeposit", Double.parseDouble(deposit) > 0 ? 1 : 0);
        b.add("othervoList", new JsonArray());
        b.addProperty("otherCostMoney", 0);
        b.addProperty("otherCostDesc", "");
        b.addProperty("serviceMoney", "0.00");
        b.addProperty("finalMoney", finalMoney);
        b.addProperty("realMoney", 0);
        // Nothing is paid yet: realMoney is 0 and debtMoney is the full finalMoney, so a 5000 bill
        // owes 5000.
        b.addProperty("debtMoney", finalMoney);
        b.addProperty("lateFeeMoney", 0);
        b.addProperty("breakLateFeeMoney", 0);
        // payStatus 0 is unpaid; the collection tests expect 2 after a part payment and 3 once the
        // bill is paid in full.
        b.addProperty("payStatus", 0);
        b.addProperty("overdue", 1);
        b.addProperty("overdueDay", "0");
        b.addProperty("suppleDeposit", 0);
        b.addProperty("deductEarnest", 0);
        b.addProperty("smsType", 0);
        return server.store().insert("incomes", b);
    }

    /** A 300.00 repair expense (维修费) of the room, paid by {@code methodName}, as FinanceApi keeps a flow. */
    protected static JsonObject repairExpense(JsonObject room, String methodName) {
        JsonObject f = new JsonObject();
        f.addProperty("companyId", "1");
        f.addProperty("housingId", Store.s(room, "housingId"));
        f.addProperty("roomId", Store.s(room, "id"));
        f.addProperty("businessType", 2);
        // nature 0 marks this flow as an expense, while the income flows that CollectBillTest
        // checks carry nature 1.
        f.addProperty("nature", 0);
        f.addProperty("classifyName", "维修费");
        f.addProperty("causeName", "维修");
        f.addProperty("money", "300.00");
        f.addProperty("accountDate", "2027-01-05");
        f.addProperty("methodName", methodName);
        f.addProperty("createrId", "101");
        return server.store().insert("finances", f);
    }

    /** Logs in as the boss and opens the details of the room of 西溪花园1栋2单元301. */
    protected static HouseDetailsActivity openRoom() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        // The house list lives in a HouseListFragment inside the list screen; rows are matched by
        // title, so the caller must have seeded the house whose title this searches for.
        RecyclerView rv = fragment(list, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains("西溪花园1栋2单元301"));
        // The click goes to rl_detail inside the row, the part that opens the details.
        row(rv, R.id.tv_title, "西溪花园1栋2单元301").findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(list);
        // An empty title means the details have not loaded yet.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        return details;
    }

    /** The room's 财务流水 > the details of its one flow, the repair expense. */
    protected static FinanceDetailsActivity openExpense() {
        HouseDetailsActivity details = openRoom();
        recordButton(details, "财务流水");
        QtgFinanceJlActivity jl = follow(details);
        // Laid out first so its pager adds its pages; until then there is no QtgFinanceJlFragment
        // to look up.
        layOut(jl.getWindow().getDecorView());
        RecyclerView rv = fragment(jl, QtgFinanceJlFragment.class).getView().findViewById(R.id.jl_rv);
        // Expects exactly one flow, the repair expense the caller seeded with repairExpense().
        waitUntil(() -> rows(rv).size() == 1);
        row(rv, R.id.title_tv, "维修费").findViewById(R.id.ll_item).performClick();
        FinanceDetailsActivity d = follow(jl);
        // The details are ready once the amount reads 300.00元, the seeded money with 元 appended.
        waitUntil(() -> "300.00元".equals(text(d, R.id.zcje_tv)));
        return d;
    }

    /** A button of the details' 查看记录 panel. */
    protected static void recordButton(HouseDetailsActivity details, String name) {
        // The record buttons appear in rv_action_buttons only after this panel is opened and
        // settled.
        details.findViewById(R.id.ll_record_buttons).performClick();
        settle();
        for (View b : rows(details.findViewById(R.id.rv_action_buttons))) {
            TextView t = b.findViewById(R.id.tv_button);
            // Rows without a tv_button are skipped, and the first row whose text equals the name
            // is clicked.
            if (t != null && name.contentEquals(t.getText())) {
                t.performClick();
                return;
            }
        }
        // Failing here names the missing button, instead of leaving a null to fail later at the
        // caller.
        throw new AssertionError("no button " + name);
    }

    /** Lays the screen out as on a 720x1280 display (pagers add their pages then). */
    protected static void layOut(View root) {
        // EXACTLY specs force the root to 720 by 1280 pixels, whatever its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // settle() then lets the work queued by the layout pass run.
        settle();
    }

    /**
     * Looks up a dialog fragment by tag, settling first so a dialog shown just now has been added.
     * The manager passed must be the one that showed it, such as a fragment's child manager.
     */
    protected static DialogFragment dialog(FragmentManager fm, String tag) {
        settle();
        DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
        // A missing dialog fails with its tag named, rather than with a NullPointerException at
        // the caller.
        if (d == null) throw new AssertionError("no dialog " + tag);
        return d;
    }
}
