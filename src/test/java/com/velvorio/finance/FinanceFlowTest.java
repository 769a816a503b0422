/*
 * Drives the room's 财务流水 screen end to end against the stub server. Each test seeds finance
 * records through flow(), walks from login to the list with openFlows(), and then checks the rows,
 * the tab filters, paging and the review dialogs on the details screen. The tests keep the seeded
 * objects and read back fields the app writes to them, such as the final-review result. The
 * finances list is emptied before every test, so counts and totals see only that test's records.
 * layOut() has to run before the list fragment is looked up, and dialog() settles pending work
 * before it finds a dialog by its tag.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_qtg.business.finance.QtgFinanceJlActivity;
import com.velvorio.module_qtg.business.finance.fragment.QtgFinanceJlFragment;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;
import com.velvorio.tools.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import stubs.server.Store;

/**
 * HD 32 财务流水 lists the room's flows with their totals (income minus expense); a flow
 * opens its details, where 终审 rejects it once a reason is given.
 */
public class FinanceFlowTest extends HouseTestSupport {

    @Before
    public void clearFinances() {
        // Emptied before each test so that row counts, totals and index-based reads of this list
        // start from the test's own records only.
        server.store().list("finances").clear();
    }

    /** A flow as collecting a bill records it, reviews not yet done. */
    private static JsonObject flow(JsonObject room, int nature, String classifyName, String causeName,
                                   String money, String accountDate) {
        // In the totals checked by the first test, nature 1 counts as income and nature 0 as
        // expense. No review fields are set, so they read as the defaults the tests pass to
        // Store.i.
        JsonObject f = new JsonObject();
        f.addProperty("companyId", "1");
        f.addProperty("housingId", Store.s(room, "housingId"));
        f.addProperty("roomId", Store.s(room, "id"));
        f.addProperty("businessType", 2);
        f.addProperty("nature", nature);
        f.addProperty("classifyName", classifyName);
        f.addProperty("causeName", causeName);
        f.addProperty("money", money);
        f.addProperty("accountDate", accountDate);
        f.addProperty("methodName", "微信");
        f.addProperty("account", "公司账户");
        f.addProperty("createrId", "102");
        // Tests keep the returned object and read fields from it after the app acts, such as
        // finalAudit after a rejection.
        return server.store().insert("finances", f);
    }

    /** Logs in and opens HD (the room) > 查看记录 > 财务流水. */
    private static QtgFinanceJlFragment openFlows() {
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        // The house list loads asynchronously, so the row is waited for before it is looked up and
        // clicked.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains("西溪花园1栋2单元301"));
        row(rv, R.id.tv_title, "西溪花园1栋2单元301").findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(list);
        // A non-empty title marks the details as loaded, so the record buttons are not pressed
        // before that.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        // 查看记录 > 财务流水 (button 32)
        details.findViewById(R.id.ll_record_buttons).performClick();
        // button() returns the matching label view inside the action grid, and the click goes to
        // that label.
        button(details.findViewById(R.id.rv_action_buttons), "财务流水").performClick();
        QtgFinanceJlActivity flows = follow(details);
        // Done before fragment() so that the pager's page, which is added at layout, can be found.
        layOut(flows.getWindow().getDecorView());
        return fragment(flows, QtgFinanceJlFragment.class);
    }

    /** Lays the screen out as on a 720x1280 display (the tab pager adds its page then). */
    private static void layOut(View root) {
        // EXACTLY specs force the whole tree to 720x1280, whatever each view asks for. settle()
        // then runs the work posted during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        settle();
    }

    @Test
    public void theRoomsFlowsShowWithTheirTotalsAndAFinalReviewRejectsOneWithAReason() {
        // Two rooms in different houses. The other room's 1800 flow must stay out of this room's
        // list and out of its totals.
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject other = room(house("202", "3", "1", "502", 2, 1, "12", 3, "103", "2024-03-05 10:00:00"), "", "1800", 1);
        flow(other, 1, "租金", "房租", "1800", "2030-02-03");
        JsonObject rent = flow(room, 1, "租金", "房租", "2500", "2030-02-02");
        flow(room, 1, "押金", "押金", "2500", "2030-02-01");
        JsonObject repair = flow(room, 0, "维修费", "维修", "300", "2030-02-05");
        QtgFinanceJlFragment jl = openFlows();
        RecyclerView rv = jl.getView().findViewById(R.id.jl_rv);
        TextView sum = jl.getView().findViewById(R.id.tv_sum);
        // Waits on the row count and the summary together so that neither assertion reads a
        // half-filled screen.
        waitUntil(() -> rows(rv).size() == 3 && sum.isShown());
        // Income is 2500 + 2500 = 5000 and expense is 300, so the balance is 5000 − 300 = 4700.
        // The other room's 1800 is not counted.
        assertEquals("【收入：5000.00元   支出：300.00元   盈亏：4700.00元】", sum.getText().toString());
        // Rows come newest accountDate first: 02-05, then 02-02, then 02-01.
        assertEquals(Arrays.asList("维修费", "租金", "押金"), rowTexts(rv, R.id.title_tv));
        assertEquals(Arrays.asList("300.00元", "2500.00元", "2500.00元"), rowTexts(rv, R.id.price_tv));

        // 收入 only: the expense leaves the list and the totals
        jl.getView().findViewById(R.id.sr_tv).performClick();
        // Waiting on the 支出 figure as well as the count makes sure the summary was recomputed for
        // this tab and not left over from 全部.
        waitUntil(() -> rows(rv).size() == 2 && sum.getText().toString().contains("支出：0.00元"));
        // With the expense filtered out, the balance equals income: 5000 − 0 = 5000.
        assertEquals("【收入：5000.00元   支出：0.00元   盈亏：5000.00元】", sum.getText().toString());
        // Back to 全部 so that the expense row is there to open.
        jl.getView().findViewById(R.id.all_tv).performClick();
        waitUntil(() -> rows(rv).size() == 3);

        // the repair expense's details
        row(rv, R.id.title_tv, "维修费").findViewById(R.id.ll_item).performClick();
        // follow() is given the list's activity, which started the details screen.
        FinanceDetailsActivity details = follow(jl.getActivity());
        // The money field fills in when the record arrives, so it marks the details as loaded.
        waitUntil(() -> "300.00元".equals(text(details, R.id.zcje_tv)));
        assertEquals("支出", text(details, R.id.xz_tv));
        assertEquals("维修", text(details, R.id.zcyy_tv));
        // This is the name expected for the createrId "102" that flow() sets.
        assertEquals("李娜", text(details, R.id.create_tv));
        // The record has no finalAudit yet, so the review row reads 未终审 and is shown for clicking.
        assertEquals("未终审", text(details, R.id.finance_yzs_tv));
        assertTrue(details.findViewById(R.id.finance_yzs_ll).isShown());

        // 终审 > 驳回 without a reason: the dialog refuses
        details.findViewById(R.id.finance_yzs_ll).performClick();
        // Clicking the review row opens a chooser dialog, found by its fragment tag. Its tv_hy
        // entry reads 终审.
        View choices = dialog(details.getSupportFragmentManager(), "FinanceReviewedDialog").getView();
        assertEquals("终审", text(choices, R.id.tv_hy));
        choices.findViewById(R.id.tv_hy).performClick();
        View zs = dialog(details.getSupportFragmentManager(), "FinanceDetailsZsDialog").getView();
        // bh_rt selects rejection and must reveal bh_ll, where the reason is typed.
        zs.findViewById(R.id.bh_rt).performClick();
        assertEquals(View.VISIBLE, zs.findViewById(R.id.bh_ll).getVisibility());
        zs.findViewById(R.id.save_rt).performClick();
        // Saving with an empty reason is refused with a toast, and finalAudit keeps its default of
        // 0.
        assertEquals("请输入驳回原因", lastToast());
        assertEquals(0, Store.i(repair, "finalAudit", 0));

        // with a reason: stored on the flow, and the screen closes
        ((EditText) zs.findViewById(R.id.bh_msg_et)).setText("发票不全");
        zs.findViewById(R.id.save_rt).performClick();
        // The details activity finishing marks the save as done before the record is checked.
        waitUntil(details::isFinishing);
        // The default here is −1, so a missing field fails instead of passing as 0. The value 2 is
        // what a rejection stores.
        assertEquals(2, Store.i(repair, "finalAudit", -1));
        assertEquals("发票不全", Store.s(repair, "finalAuditIntroduction"));
        assertEquals("张伟", Store.s(repair, "finalAuditorName"));
        // The rent flow of the same room is untouched by rejecting the repair.
        assertEquals(0, Store.i(rent, "finalAudit", 0));

        // opened again, it shows the rejection
        row(rv, R.id.title_tv, "维修费").findViewById(R.id.ll_item).performClick();
        FinanceDetailsActivity again = follow(jl.getActivity());
        // Waits on the status text, because the reopened screen loads its record again.
        waitUntil(() -> "已驳回".equals(text(again, R.id.finance_yzs_tv)));
        // The shown text is the failure message, so a mismatch reports what was displayed.
        assertTrue(text(again, R.id.zs_tv), text(again, R.id.zs_tv).startsWith("驳回【张伟，"));
        assertEquals("发票不全", text(again, R.id.bh_reason_tv));
    }

    @Test
    public void aTabShowsItsOwnFirstPageAfterMoreRowsWereLoaded() {
        // 22 rent flows dated 2030-01-01 to 2030-01-22, plus one expense, make 23 records, more
        // than the first page holds.
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        for (int i = 1; i <= 22; i++) {
            flow(room, 1, "租金", "房租", "100", String.format("2030-01-%02d", i));
        }
        flow(room, 0, "维修费", "维修", "300", "2030-02-05");
        QtgFinanceJlFragment jl = openFlows();
        RecyclerView rv = jl.getView().findViewById(R.id.jl_rv);
        // The first page holds 20 of the 23 rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);

        // pulled up: the layout asks its listener for the second page of the 全部 list
        jl.onLoadMore((SmartRefreshLayout) jl.getView().findViewById(R.id.ptrl_list));
        // 20 rows plus the remaining 3 make 23.
        waitUntil(() -> rv.getAdapter().getItemCount() == 23);

        // 支出 shows the one expense from its first page, not the rows of 全部
        jl.getView().findViewById(R.id.zc_tv).performClick();
        // Waits for exactly one row titled 维修费, so a list still holding the 23 rows of 全部, or a
        // mix of pages, fails.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rowTexts(rv, R.id.title_tv).contains("维修费"));
        assertEquals(Arrays.asList("维修费"), rowTexts(rv, R.id.title_tv));
    }

    @Test
    public void aClerkHoldingTheLowAndAHigherReviewTierReviewsAnExpenseBetweenThem() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject repair = flow(room, 0, "维修费", "维修", "2000", "2030-02-05");
        // Both fields are set on the stored record before openFlows(), so the details screen loads
        // them.
        repair.addProperty("classifyCode", "exp_repair");
        repair.addProperty("audit", 1);
        QtgFinanceJlFragment jl = openFlows();
        RecyclerView rv = jl.getView().findViewById(R.id.jl_rv);
        waitUntil(() -> rows(rv).size() == 1);
        row(rv, R.id.title_tv, "维修费").findViewById(R.id.ll_item).performClick();
        FinanceDetailsActivity details = follow(jl.getActivity());
        waitUntil(() -> "2000.00元".equals(text(details, R.id.zcje_tv)));

        // a clerk whose position grants the 1000 and the 3000 review tiers: 2000 is within the 3000 one
        PreferencesUtils.putString(details, "userType", "1");
        PreferencesUtils.putString(details, "authList", "|finance_check_below_rent_1000||finance_check_below_rent_3000|");
        details.findViewById(R.id.finance_yfh_ll).performClick();
        View choices = dialog(details.getSupportFragmentManager(), "FinanceReviewedDialog").getView();
        // Because 2000 falls within the 3000 tier, the chooser offers 复核通过.
        assertEquals("复核通过", text(choices, R.id.tv_tg));
    }

    private static DialogFragment dialog(FragmentManager fm, String tag) {
        // settle() runs first so that the dialog's pending fragment transaction has completed
        // before the tag lookup.
        settle();
        DialogFragment d = (DialogFragment) fm.findFragmentByTag(tag);
        // A missing dialog fails with its tag named, instead of causing a later
        // NullPointerException.
        if (d == null) throw new AssertionError("no dialog " + tag);
        return d;
    }

    /**
     * Scans the grid's laid-out rows and returns the label TextView itself. contentEquals compares
     * against the CharSequence without converting it.
     */
    private static View button(RecyclerView grid, String name) {
        for (View b : rows(grid)) {
            TextView t = b.findViewById(R.id.tv_button);
            if (t != null && name.contentEquals(t.getText())) return t;
        }
        // No row's label matched, so the failure names the button.
        throw new AssertionError("no button " + name);
    }
}
