/*
 * Takes a deposit on a free room through the three-tab form. openDepositTab fills the tenant tab
 * and leaves the form on its deposit tab, so it must run before either test touches that tab. The
 * first test fills the deposit tab with preset taps and two typed amounts, checks that a missing
 * deposit amount is refused, and saves through the summary screen. It then checks the stored
 * earnest, the room's emoneyStatus and the receipt intent. The second test sets a default
 * other-deposit option through a chooser sheet, then resets the server flag it changed.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantDepositActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.dj.AddTenantDepositCollectActivity;
import com.velvorio.module_all.fragment.dj.AddTenantDepositInfoFragment;
import com.velvorio.module_all.fragment.dj.AddTenantDepositeFragment;
import com.velvorio.module_all.fragment.dj.AddTenantOtherFragment;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptOneActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

/**
 * On a free, priced room the 定金 tile opens AddTenantDepositActivity; the tenant, the
 * planned lease and the deposit are typed on its three tabs, checked on
 * AddTenantDepositCollectActivity and saved; TenantDialogOne(9) then offers the e-receipt.
 */
public class DepositTakeTest extends DepositTestSupport {

    @Test
    public void aDepositTypedOnTheThreeTabsIsStoredAndOffersTheReceipt() {
        JsonObject room = pricedRoom("301");
        AddTenantDepositActivity add = openDepositTab(room);

        // 定金信息: starts tomorrow for a year, monthly, 3000 rent and deposit; first the deposit is forgotten
        View deposit = fragment(add, AddTenantDepositeFragment.class).getView();
        // Start, length and payment are chosen by tapping presets; only the rent and the deposit
        // are typed.
        deposit.findViewById(R.id.day_1).performClick();
        deposit.findViewById(R.id.years_1).performClick();
        deposit.findViewById(R.id.pay_type_0).performClick();
        type(deposit, R.id.et_price, "3000");
        type(deposit, R.id.et_yajin, "3000");
        deposit.findViewById(R.id.dj_day_2).performClick();
        deposit.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入定金金额", lastToast());
        // A refused 下一步 starts no screen.
        assertNull(shadowOf(add).peekNextStartedActivity());

        deposit.findViewById(R.id.dj_price_4).performClick();   // 1000
        deposit.findViewById(R.id.tv_next).performClick();
        // Draining the looper lets the form switch to its other-info tab before that tab's view is
        // read.
        idle();

        // 其他信息 > 保存 opens the summary
        View other = fragment(add, AddTenantOtherFragment.class).getView();
        type(other, R.id.et_msg, "周末看房后交定");
        other.findViewById(R.id.tv_save).performClick();
        AddTenantDepositCollectActivity collect = follow(add);
        List<String> shown = visibleTexts(collect);
        // The summary formats the amounts differently: the deposit as "1000元" and the rent as
        // "3000.00元".
        assertTrue(shown.toString(), shown.contains("陈晓明") && shown.contains("1000元") && shown.contains("3000.00元"));

        collect.findViewById(R.id.tv_save).performClick();
        // The offer dialog appears only after the save returns, so the test waits on its fragment
        // tag.
        waitUntil(() -> collect.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
        assertEquals("添加定金成功", lastToast());

        // Exactly one earnest for this room shows that the save was posted once.
        List<JsonObject> stored = server.store().where("earnests", e -> Store.s(room, "id").equals(Store.s(e, "roomId")));
        assertEquals(1, stored.size());
        JsonObject earnest = stored.get(0);
        assertEquals("陈晓明", Store.s(earnest, "customerName"));
        // Amounts are stored as plain strings without decimals, unlike the summary.
        assertEquals("1000", Store.s(earnest, "earnestMoney"));
        assertEquals("3000", Store.s(earnest, "appointRentMoney"));
        assertEquals("周末看房后交定", Store.s(earnest, "remark"));
        // emoneyStatus moves from pricedRoom's 0 to 1, the same value DepositTestSupport.deposit
        // sets for a seeded deposit.
        assertEquals(1, Store.i(room, "emoneyStatus", 0));

        // 立即发送 opens the e-receipt of the new deposit
        DialogFragment offer = dialog(collect.getSupportFragmentManager(), "TenantDialogOne");
        offer.getDialog().findViewById(R.id.tv_cancel).performClick();
        // getNextStartedActivity consumes the intent, so it can be read only once.
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QtgTenantDepositeReceiptOneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Store.s(earnest, "id"), next.getStringExtra("earnestId"));
        // The summary screen finishes itself once it hands over to the receipt.
        assertTrue(collect.isFinishing());
    }

    @Test
    public void anOtherDepositSetAsDefaultIsSaved() {
        AddTenantDepositActivity add = openDepositTab(pricedRoom("302"));

        // 设置默认 其他押金: 门卡押金
        AddTenantDepositeFragment deposit = fragment(add, AddTenantDepositeFragment.class);
        deposit.getView().findViewById(R.id.tenant_deposit_default_ll).performClick();
        // The chooser is shown on the deposit tab's child fragment manager, not the activity's.
        View chooser = dialog(deposit.getChildFragmentManager(), "ChildOptionDialog").getDialog().getWindow().getDecorView();
        RecyclerView options = chooser.findViewById(R.id.rv_child_option);
        // Options load asynchronously, so the test waits until at least one chip is attached.
        waitUntil(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView chip = options.getChildAt(i).findViewById(R.id.tv_name);
            // The loop keeps going after a match, so every chip with this label is clicked.
            if (chip.getText().toString().equals("门卡押金")) chip.performClick();
        }
        // Scanning only the direct children of the list's parent reaches the panel's own 确定 and
        // skips the matching ids inside the chip rows.
        ViewGroup panel = (ViewGroup) options.getParent();      // its own 确定, not a chip's hidden one
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i).getId() == R.id.tv_confirm) panel.getChildAt(i).performClick();
        }
        settle();

        JsonObject card = server.store().where("tenantOptions", o -> "门卡押金".equals(Store.s(o, "dicName"))).get(0);
        // Confirming the choice sets notCancel to 1 on the chosen option in the server's
        // tenantOptions.
        assertEquals(1, Store.i(card, "notCancel", 0));
        card.addProperty("notCancel", 0);      // the other case takes a deposit with no preset option
    }

    /** The room's 定金 tile, then 租客信息 typed and 下一步: the form is on its 定金信息 tab. */
    private static AddTenantDepositActivity openDepositTab(JsonObject room) {
        // Each call logs in again and opens the room afresh.
        HouseDetailsActivity details = loginAndOpenRoom(room);
        details.findViewById(R.id.room_list_sqdj_ll).performClick();
        AddTenantDepositActivity add = follow(details);
        // Waits for the last tab's fragment, so all three tabs exist before the first one is read.
        waitUntil(() -> fragment(add, AddTenantOtherFragment.class) != null);
        View info = fragment(add, AddTenantDepositInfoFragment.class).getView();
        type(info, R.id.et_tenant_name, "陈晓明");
        type(info, R.id.et_card, "110101199003074514");
        type(info, R.id.et_phone, "13912345678");
        info.findViewById(R.id.tv_next).performClick();
        // Draining the looper lets 下一步 switch the form to its deposit tab before the activity is
        // returned.
        idle();
        return add;
    }
}
