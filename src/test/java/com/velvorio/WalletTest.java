/*
 * Drives the wallet screens under Robolectric against the stub server, asserting both on what the
 * screens show and toast and on what the server stored in walletRecharges and walletWithdrawals.
 * Each test must first go through loginToMyTab and then openWallet, which waits for the wallet's
 * start-up loading before returning. Balances are compared as two-decimal strings built by money,
 * so arithmetic on the starting balance can be matched to the screen text exactly. Screen
 * following, waiting, text reading and the server come from the inherited AppTestSupport.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.MyFragment;
import com.velvorio.module_zz.business.room.wallet.WalletMyCzActivity;
import com.velvorio.module_zz.business.room.wallet.WalletMyNewActivity;
import com.velvorio.module_zz.business.room.wallet.WalletMyPayActivity;
import com.velvorio.module_zz.business.room.wallet.WalletMyTxActivity;
import com.velvorio.tools.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.server.StubServer;

/**
 * 我的 > 钱包 (WalletMyNewActivity): a recharge (WalletMyCzActivity > WalletMyPayActivity,
 * paid by scanning its code), then a withdrawal to the bank card (WalletMyTxActivity >
 * WalletMyTxYzDialog with an SMS code) that lowers the balance and is listed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest extends AppTestSupport {
    /**
     * The phone is also checked on the SMS dialog and used to read the code the stub server sent.
     */
    private static final String BOSS = "13800000001";
    private static final String BOSS_PWD = "boss12345";

    @Test
    public void rechargeThenWithdrawToTheCard() throws Exception {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        WalletMyNewActivity wallet = openWallet(main);
        // Kept as text for exact string checks, and parsed below for arithmetic: with "1000.00",
        // start + 500 gives "1500.00".
        String before = text(wallet, R.id.ky_price_tv);
        double start = Double.parseDouble(before);

        // recharge 500: the order waits for payment, its code is shown
        wallet.findViewById(R.id.cz_rt).performClick();
        WalletMyCzActivity cz = follow(wallet);
        // yx_tv fills only after the screen's own load, so the balance line is read only once it
        // is final.
        waitUntil(() -> !text(cz, R.id.yx_tv).isEmpty());
        assertEquals("当前余额：" + before + "元", text(cz, R.id.dqye_tv));
        // An empty amount is refused with a toast and starts nothing.
        cz.findViewById(R.id.ljcz_rt).performClick();
        assertEquals("请输入充值金额", lastToast());
        ((EditText) cz.findViewById(R.id.cz_price_et)).setText("500");
        cz.findViewById(R.id.ljcz_rt).performClick();
        // Creating the order is asynchronous, so the test waits until the next screen is started;
        // the recharge screen closes itself.
        waitUntil(() -> shadowOf(cz).peekNextStartedActivity() != null);
        assertTrue(cz.isFinishing());
        Intent payIntent = shadowOf(cz).peekNextStartedActivity();
        // Read with peek, which leaves the intent for follow, and fetched later as the payer's
        // scan would.
        String payUrl = payIntent.getStringExtra("myPayUrl");
        WalletMyPayActivity pay = follow(cz);
        assertTrue(((ImageView) pay.findViewById(R.id.img_pay_code)).getDrawable() instanceof BitmapDrawable);
        JsonObject order = last("walletRecharges");
        // The server keeps the amount with two decimals; payStatus 0 means still unpaid.
        assertEquals("500.00", order.get("amount").getAsString());
        assertEquals(0, order.get("payStatus").getAsInt());

        // unpaid, the order adds nothing
        assertEquals(before, text(openWallet(main), R.id.ky_price_tv));

        // the payer scans the code and pays; the wallet opened again shows the money
        assertTrue(fetch(payUrl).contains("\"200\""));
        wallet = openWallet(main);
        assertEquals(money(start + 500), text(wallet, R.id.ky_price_tv));

        // withdraw: more than the balance and an empty amount are refused by the screen
        WalletMyNewActivity w = wallet;
        w.findViewById(R.id.tx_rt).performClick();
        WalletMyTxActivity tx = follow(w);
        waitUntil(() -> !text(tx, R.id.yx_tv).isEmpty());
        assertEquals("可提现金额：" + money(start + 500) + "元", text(tx, R.id.ktx_price_tv));
        EditText amount = tx.findViewById(R.id.tx_price_et);
        // With a start of 1000, this types 1600 against a balance of 1500; the field refuses it as
        // typed, toasting and clearing itself.
        amount.setText(String.valueOf((int) (start + 600)));
        assertEquals("提现金额不能超过可提现金额", lastToast());
        assertEquals("", amount.getText().toString());
        // Submitting the now empty amount hits the fee check, and no SMS dialog opens.
        tx.findViewById(R.id.tjsq_rt).performClick();
        assertEquals("提现金额必须大于手续费", lastToast());
        assertTrue(tx.getSupportFragmentManager().findFragmentByTag("WalletMyTxYzDialog") == null);
        // the fee of 1 comes off the amount: 全部提现 takes the whole balance, 1 itself is refused,
        // 200 reaches the card as 199
        tx.findViewById(R.id.qbtx_tv).performClick();
        // 全部提现 fills in the whole balance, and the amount reaching the card is it less the fee of
        // 1.
        assertEquals(money(start + 500), amount.getText().toString());
        assertEquals("实到账金额：" + money(start + 499) + "元", text(tx, R.id.sdz_price_tv));
        amount.setText("1");
        tx.findViewById(R.id.tjsq_rt).performClick();
        // Runs posted main-thread work so a dialog that would show has had the chance before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提现金额必须大于手续费", lastToast());
        assertTrue(tx.getSupportFragmentManager().findFragmentByTag("WalletMyTxYzDialog") == null);

        amount.setText("200");
        // 200 less the fee of 1 gives 199.00.
        assertEquals("实到账金额：199.00元", text(tx, R.id.sdz_price_tv));
        tx.findViewById(R.id.tjsq_rt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) tx.getSupportFragmentManager().findFragmentByTag("WalletMyTxYzDialog");
        assertNotNull(dialog);
        View dv = dialog.getView();
        assertEquals(BOSS, ((TextView) dv.findViewById(R.id.phone_tv)).getText().toString());
        // The countdown text appears once the SMS code was requested.
        waitUntil(() -> ((TextView) dv.findViewById(R.id.dxyz_tip_tv)).getText().toString().endsWith("s后可重新获取"));
        dv.findViewById(R.id.tj_rt).performClick();
        assertEquals("输入短信验证", lastToast());
        // Without the SMS code nothing is stored.
        assertTrue(server.store().list("walletWithdrawals").isEmpty());
        ((EditText) dv.findViewById(R.id.dxyz_et)).setText(StubServer.lastCode(BOSS));
        dv.findViewById(R.id.tj_rt).performClick();
        // The screen closes itself once the withdrawal is accepted.
        waitUntil(tx::isFinishing);

        JsonObject withdrawal = last("walletWithdrawals");
        assertEquals("200.00", withdrawal.get("amount").getAsString());
        assertEquals("199.00", withdrawal.get("factMoney").getAsString());
        // the open wallet hears of the withdrawal and shows the lower balance
        waitUntil(() -> money(start + 300).equals(text(w, R.id.ky_price_tv)));

        // withdrawal list: one row, in progress, with the fee
        w.findViewById(R.id.txls_rl).performClick();
        RecyclerView txRv = w.findViewById(R.id.tx_rv);
        // Both items and laid-out children are needed, since visibleTexts reads only rows on
        // screen.
        waitUntil(() -> txRv.getAdapter().getItemCount() > 0 && txRv.getChildCount() > 0);
        List<String> texts = visibleTexts(w);
        assertTrue(texts.toString(), texts.contains("提现"));
        assertTrue(texts.toString(), texts.contains("手续费：¥1.00"));
        // income/expense list: the withdrawal as an expense, with the balance after it
        w.findViewById(R.id.szmx_rl).performClick();
        // The expense shows the full 200, not the 199 that reached the card.
        waitUntil(() -> visibleTexts(w).contains("¥200.00"));
        assertTrue(visibleTexts(w).contains("可用余额：¥" + money(start + 300)));
    }

    /**
     * Seeds a withdrawal straight into the store with payStatus 2 and no fee field, then expects
     * its amount in the list and the fee shown as "--".
     */
    @Test
    public void aWithdrawalRowShowsItsAmount() {
        // a failed withdrawal (it leaves the balance as it is), as withdrawalToCard keeps one
        JsonObject failed = new JsonObject();
        // The boss's own companyId, so the row lands in the list that account sees.
        failed.addProperty("companyId", server.store().accountByPhone(BOSS).get("companyId").getAsString());
        failed.addProperty("amount", "123.45");
        failed.addProperty("payStatus", 2);
        server.store().insert("walletWithdrawals", failed);

        WalletMyNewActivity w = openWallet(loginToMyTab(BOSS, BOSS_PWD));
        w.findViewById(R.id.txls_rl).performClick();
        waitUntil(() -> visibleTexts(w).contains("手续费：--"));
        assertTrue(visibleTexts(w).toString(), visibleTexts(w).contains("123.45"));
    }

    private static String money(double d) {
        // Locale.ROOT keeps a dot as the decimal sign whatever the machine's locale: 1300.0
        // becomes "1300.00".
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    private static JsonObject last(String collection) {
        // The last inserted record of the collection; an empty one fails with its name in the
        // message.
        List<JsonObject> all = server.store().list(collection);
        assertTrue(collection + " is empty", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    private WalletMyNewActivity openWallet(MainActivity main) {
        MyFragment my = myFragment(main);
        // ll_qb on the 我的 page opens the wallet.
        my.getView().findViewById(R.id.ll_qb).performClick();
        WalletMyNewActivity wallet = follow(main);
        RecyclerView sz = wallet.findViewById(R.id.sz_rv);
        // the start-up chain: balance, then the income/expense list (which sets the empty view)
        waitUntil(() -> sz.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) sz.getAdapter()).getEmptyLayout() != null);
        return wallet;
    }

    /** Logs in on LoginActivity as a person does and opens the 我的 tab (as MyPageTest does). */
    private MainActivity loginToMyTab(String phone, String password) {
        // setup runs the activity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // test_ll is tapped before tv_login, in the same order ApproveScreens uses.
        login.findViewById(R.id.test_ll).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        ViewGroup tabs = main.findViewById(R.id.tablayout);
        // Tab 1 is 我的.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved phone matching the login shows the 我的 page has loaded the account's data.
        waitUntil(() -> phone.equals(PreferencesUtils.getString(main, "MyMsg-phone", "")));
        return main;
    }

    private static MyFragment myFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        // Fails rather than returning null, so a wrong tab shows up at once.
        throw new AssertionError("MainActivity holds no MyFragment");
    }

    private static String fetch(String url) throws Exception {
        // getInputStream throws on an error status, so a refused payment fails the test instead of
        // returning a body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
