/*
 * Drives one deposit receipt end to end through the UI: a free room gets a deposit, its records
 * list opens the deposit's details, and 发送定金收条 makes a receipt whose stored record the test reads
 * directly. The earnest and receipt JSON objects are read again after each step, so each assertion
 * sees what the server side has written by then. The signature pad's result is passed back to the
 * receipt screen by hand. After that, 下一步 leads to the pay-code screen, whose mail dialog sends
 * the PDF, and reopening the details shows the signed state and loads that PDF.
 */
package com.velvorio.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.tenant.DepositTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.SignTenantActivity;
import com.velvorio.module_all.activity.TenantLandCodeActivity;
import com.velvorio.module_all.activity.dj.QtgLandRoomDecQtJlActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgLandRoomDecQtDjjlDecNewActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgTenantDepositeReceiptOneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.Store;

/**
 * A deposit's details (定金记录 > row) offer 发送定金收条; the receipt is made from the
 * company's one receipt template for 整租, the tenant signs it on SignTenantActivity (the
 * signature is uploaded and saved on the receipt), 下一步 shows the tenant's pay QR code, from
 * which the receipt is mailed; the details then open the signed receipt as a PDF.
 */
public class DepositReceiptTest extends PaperTestSupport {

    @Test
    public void theTenantSignsTheReceiptMadeFromTheDepositAndGetsThePayCode() {
        // The test relies on the room then holding exactly one deposit, which becomes the single
        // row of the records list.
        JsonObject room = freeRoom("401");
        JsonObject earnest = DepositTestSupport.deposit(room);
        HouseDetailsActivity details = openRoom(room);
        recordButton(details, "定金记录");
        QtgLandRoomDecQtJlActivity records = follow(details);
        RecyclerView list = records.findViewById(R.id.qt_djjl_rv);
        // The list fills asynchronously, so the test polls until the one deposit row is bound
        // before clicking it.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        QtgLandRoomDecQtDjjlDecNewActivity dec = follow(records);
        // The details load after opening; waiting for the price formatted with two decimals makes
        // the status read next come from the loaded deposit, not from the layout's default text.
        waitUntil(() -> "1000.00".equals(((TextView) dec.findViewById(R.id.dj_price_tv)).getText().toString()));
        assertEquals("未签署", ((TextView) dec.findViewById(R.id.dj_st_tv)).getText().toString());

        // The wait that follows ends once the earnest record carries a receiptId, which is the
        // sign that the receipt was stored.
        dec.findViewById(R.id.tv_send).performClick();
        QtgTenantDepositeReceiptOneActivity receipt = follow(dec);
        waitUntil(() -> !Store.s(earnest, "receiptId").isEmpty());
        settle();
        // The receipt is found by that id; its content must hold the tenant's name and the amount,
        // which shows the template was filled from the deposit.
        JsonObject stored = server.store().find("earnestReceipts", Store.s(earnest, "receiptId"));
        assertEquals("整租定金收条", Store.s(stored, "receiptName"));
        assertTrue(Store.s(stored, "content").contains("陈晓明") && Store.s(stored, "content").contains("1000元"));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.ddsc_ll).getVisibility());

        // 写签: the tenant signs on the pad
        receipt.findViewById(R.id.tv_write).performClick();
        // The start request is kept before following it, so receiveResult can match the pad's
        // result to this same request.
        ShadowActivity shadow = shadowOf(receipt);
        Intent asked = shadow.peekNextStartedActivity();
        SignTenantActivity sign = follow(receipt);
        // A blank pad is refused and stays open; only after a stroke does confirm upload the
        // signature and finish the pad.
        sign.findViewById(R.id.rt_confirm).performClick();
        assertEquals("保存失败", lastToast());   // nothing drawn yet
        draw(sign.findViewById(R.id.signature));
        sign.findViewById(R.id.rt_confirm).performClick();
        waitUntil(sign::isFinishing);
        assertEquals("签名成功", lastToast());
        Intent result = shadowOf(sign).getResultIntent();
        // Robolectric does not pass results between activities by itself, so the pad's result is
        // handed back and the looper idled to run the receipt's result handling.
        shadow.receiveResult(asked, Activity.RESULT_OK, result);
        idle();
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.yf_qz_iv).getVisibility());
        assertEquals(1, Store.i(stored, "signStatus", 0));
        // The path returned by the pad must be the one saved on the receipt as its autograph, and
        // the earnest's state changes in the same step.
        assertEquals(result.getStringExtra("path"), Store.s(stored, "autograph"));
        assertEquals("1", Store.s(earnest, "state"));

        // 下一步:缴纳定金 shows the pay code; the tenant's paying marks the deposit paid
        TextView next = receipt.findViewById(R.id.tv_next);
        assertEquals("下一步:缴纳定金", next.getText().toString());
        next.performClick();
        TenantLandCodeActivity code = follow(receipt);
        // The pay URL is the server's base URL plus the receipt id, so the expected value is
        // rebuilt rather than fixed.
        assertEquals(server.url() + "/paper/pay/" + Store.s(stored, "id"), Store.s(stored, "payUrl"));

        // 发送 > 电子邮件: an address is needed
        code.findViewById(R.id.tv_send).performClick();
        // Each dialog is found by its fragment tag; the helper idles first so the dialog is
        // attached.
        DialogFragment send = dialog(code.getSupportFragmentManager(), "TenantLandCodeDialog");
        send.getDialog().findViewById(R.id.tv_send_dzyj).performClick();
        DialogFragment mail = dialog(code.getSupportFragmentManager(), "TenantLandCodeEmailDialog");
        settle();
        View form = mail.getDialog().getWindow().getDecorView();
        // An empty address is refused before any request; once one is typed, the send is recorded
        // as the first entry of the receipt's mails, whose url is the PDF.
        form.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入电子邮箱", lastToast());
        type(form, R.id.mail_et, "chenxm@example.com");
        form.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> "已发送至chenxm@example.com".equals(lastToast()));
        String pdf = Store.s(stored.getAsJsonArray("mails").get(0).getAsJsonObject(), "url");

        // the deposit's details now show the signed receipt, opened as the PDF the stand-in wrote
        list.getChildAt(0).performClick();
        QtgLandRoomDecQtDjjlDecNewActivity again = follow(records);
        waitUntil(() -> "已签署".equals(((TextView) again.findViewById(R.id.dj_st_tv)).getText().toString()));
        again.findViewById(R.id.dj_st_ck_rt).performClick();
        QtgTenantDepositeReceiptActivity view = follow(again);
        // The contract view is the Tencent WebView wrapper; its getView gives the Android WebView,
        // whose shadow records the last loaded URL.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) view.findViewById(R.id.wv_contract)).getView();
        waitUntil(() -> pdf.equals(shadowOf(page).getLastLoadedUrl()));
        // ISO-8859-1 maps every byte to one char, so the PDF header check works on raw bytes
        // without decoding errors.
        assertTrue(new String(download(pdf), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
    }
}
