/*
 * Builds a repair expense already past 审核 and 复核, next to a paid 5000 wallet recharge, and drives
 * the details screen's 出纳 dialog. In the first test the payout goes through the preview form and
 * the SMS code dialog, and the test reads the new financePayments record and the flow's cashier
 * fields. In the second the flow is already cashiered, so the same clicks must only set cashier
 * back to 0 and start nothing. reviewedExpense empties both stored lists before inserting, so each
 * test sees only its own records.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.dialog.FinancePaymentEnterDialog;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;
import com.velvorio.module_zz.business.finance.FinancePaymentPreviewActivity;

import org.junit.Test;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * A reviewed expense is paid out of the company wallet (出纳 > 立即打款 > payee's card >
 * SMS code): the flow's cashier step is done and the wallet holds less.
 */
public class FinancePayOutTest extends BillTestSupport {

    @Test
    public void aReviewedExpenseIsPaidOutOfTheWallet() {
        JsonObject flow = reviewedExpense();
        FinanceDetailsActivity d = openExpense();

        // 出纳 > 立即打款
        d.findViewById(R.id.finance_yzc_ll).performClick();
        View zc = dialog(d.getSupportFragmentManager(), "FinanceDetailsZcDialog").getView();
        // The 立即打款 option sits in df_ll, which is awaited until visible before ljdf_ll is clicked.
        waitUntil(() -> zc.findViewById(R.id.df_ll).getVisibility() == View.VISIBLE);
        zc.findViewById(R.id.ljdf_ll).performClick();
        zc.findViewById(R.id.save_rt).performClick();
        // Saving with 立即打款 chosen opens the payment preview instead of closing the step directly.
        FinancePaymentPreviewActivity preview = follow(d);
        // The 300 expense shown with two decimals.
        waitUntil(() -> "300.00元".equals(text(preview, R.id.tvMoney)));
        assertEquals("维修", text(preview, R.id.tvCause));

        preview.findViewById(R.id.rt_confirm).performClick();
        // Confirming an empty form toasts the name field's hint, so the check compares against the
        // hint rather than a fixed string.
        assertEquals(((EditText) preview.findViewById(R.id.etName)).getHint().toString(), lastToast());

        ((EditText) preview.findViewById(R.id.etName)).setText("陈师傅");
        ((EditText) preview.findViewById(R.id.etPhone)).setText("13600002222");
        ((EditText) preview.findViewById(R.id.etBankCard)).setText("6222021234567890");
        // settle sits between the card number and the bank name so work posted by the card entry
        // runs first.
        settle();
        ((EditText) preview.findViewById(R.id.etBankName)).setText("中国工商银行");
        preview.findViewById(R.id.rt_confirm).performClick();
        settle();
        // The code dialog is found by type rather than by tag; if none was shown, enter stays null
        // and getView below throws.
        DialogFragment enter = null;
        for (Fragment fr : preview.getSupportFragmentManager().getFragments()) {
            if (fr instanceof FinancePaymentEnterDialog) enter = (DialogFragment) fr;
        }
        View code = enter.getView();
        // The code is later read back from the stub server by the number shown in tvPhone.
        waitUntil(() -> !text(code, R.id.tvPhone).isEmpty());
        code.findViewById(R.id.tvGetCode).performClick();
        settle();
        ((EditText) code.findViewById(R.id.etCode)).setText(StubServer.lastCode(text(code, R.id.tvPhone)));
        code.findViewById(R.id.rt_confirm).performClick();
        waitUntil(() -> !server.store().list("financePayments").isEmpty());

        // The list was emptied in reviewedExpense, so the first record is this payout.
        JsonObject paid = server.store().list("financePayments").get(0);
        assertEquals("陈师傅", Store.s(paid, "name"));
        assertEquals("6222021234567890", Store.s(paid, "bankNumber"));
        // amount is stored with two decimals: 300 becomes 300.00.
        assertEquals("300.00", Store.s(paid, "amount"));
        assertEquals(1, Store.i(flow, "cashier", 0));
        assertTrue(Store.s(flow, "cashierName").length() > 0);
    }

    @Test
    public void revertingACashieredExpenseDoesNotPayItOutAgain() {
        // a reviewed expense already through the cashier step
        JsonObject flow = reviewedExpense();
        // With cashier 1, save_rt reads 还原为未支出, as the assertion below shows.
        flow.addProperty("cashier", 1);
        FinanceDetailsActivity d = openExpense();

        // 出纳 > 立即打款 > 还原为未支出: the step is put back, no payment is started
        d.findViewById(R.id.finance_yzc_ll).performClick();
        View zc = dialog(d.getSupportFragmentManager(), "FinanceDetailsZcDialog").getView();
        assertEquals("还原为未支出", text(zc, R.id.save_rt));
        waitUntil(() -> zc.findViewById(R.id.df_ll).getVisibility() == View.VISIBLE);
        zc.findViewById(R.id.ljdf_ll).performClick();
        zc.findViewById(R.id.save_rt).performClick();
        // The default 1 means the wait ends only once the field is written as 0.
        waitUntil(() -> Store.i(flow, "cashier", 1) == 0);
        // No activity was started, so the payment preview never opened.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        assertTrue(server.store().list("financePayments").isEmpty());
    }

    /** A repair expense of 300, reviewed (审核, 复核 passed), beside a wallet of 5000. */
    private JsonObject reviewedExpense() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        // the wallet as a paid recharge left it
        JsonObject recharge = new JsonObject();
        recharge.addProperty("companyId", "1");
        recharge.addProperty("amount", "5000");
        recharge.addProperty("payStatus", 1);
        // Both lists are emptied first, so the wallet holds just this 5000 and the payment list
        // starts empty.
        server.store().list("walletRecharges").clear();
        server.store().list("financePayments").clear();
        server.store().insert("walletRecharges", recharge);
        JsonObject flow = repairExpense(room, "银行转账");
        // Set on the object repairExpense returned, so the details screen loads the expense as
        // reviewed.
        flow.addProperty("audit", 1);
        flow.addProperty("review", 1);
        return flow;
    }
}
