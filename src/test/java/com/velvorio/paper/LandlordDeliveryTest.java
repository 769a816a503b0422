/*
 * Walks a landlord's hand-over note through three screens: the menu form where readings and a note
 * are typed and saved, the check screen that shows the saved note and takes the signature, and the
 * dialogs that mail the PDF. Saving on the menu goes through a confirm dialog, creates the
 * delivery record in the server store and starts the check screen. The test keeps reading that
 * same record to see the signature and mail entries added later. The pad's result is handed to the
 * check screen by hand, since Robolectric does not route results between activities.
 */
package com.velvorio.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.SignLandlordActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * LD > 电子交割单 opens the hand-over form preset with the company's template items; the
 * meter readings are typed (a reading needs its unit), 保存 keeps the note and opens it for
 * signing; the landlord signs, 保存 keeps the signature, and the note is mailed as a PDF.
 */
public class LandlordDeliveryTest extends PaperTestSupport {

    @Test
    public void theLandlordSignsTheHandOverNoteOfTheHouse() {
        // The building, unit and door arguments must match 6栋2单元801 in the landlord search text.
        JsonObject h = house("1", "6", "2", "801", 2, 1, "11", 2, "101", "2024-01-01 10:00:00");
        room(h, "", "3000", 0);
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", Store.s(h, "propertyName") + "6栋2单元801");
        details.findViewById(R.id.ll_dzjgd).performClick();
        EcontractDeliverMenuActivity menu = follow(details);
        RecyclerView appliances = menu.findViewById(R.id.rv_dq);
        // Four appliance rows show the company template has loaded, so the form is ready before
        // anything is typed.
        waitUntil(() -> appliances.getAdapter() != null && appliances.getAdapter().getItemCount() == 4);

        // a water reading without its unit is refused
        type(menu.getWindow().getDecorView(), R.id.etSB, "123");
        menu.findViewById(R.id.rt_save).performClick();
        assertEquals("请选择水表底数单位", lastToast());
        ((Spinner) menu.findViewById(R.id.sp_pay_type)).setSelection(2);
        idle();
        type(menu.getWindow().getDecorView(), R.id.et_note, "钥匙两把");
        menu.findViewById(R.id.rt_save).performClick();
        DialogFragment ask = dialog(menu.getSupportFragmentManager(), "TenantDialogOne");
        ask.getDialog().findViewById(R.id.tv_cancel).performClick();   // 确认
        // The check screen starts only after the save succeeds, so a started intent marks the save
        // as done.
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("保存成功", lastToast());
        JsonObject note = server.store().list("deliveries").get(0);
        assertEquals(Store.s(h, "id"), Store.s(note, "housingId"));
        assertEquals("123", Store.s(note, "waterQuantity"));
        assertEquals(2, Store.i(note, "waterUnit", 0));
        // The saved note holds twelve template items, more than the four appliance rows shown on
        // the menu.
        assertEquals(12, note.getAsJsonArray("items").size());

        EcontractDeliverCheckActivity check = follow(menu);
        TextView sign = check.findViewById(R.id.rt_1);
        TextView save = check.findViewById(R.id.rt_2);
        // The check screen fills its buttons after loading; 房东签名 shows the note is loaded and not
        // yet signed.
        waitUntil(() -> "房东签名".equals(sign.getText().toString()));
        assertEquals("钥匙两把", ((TextView) check.findViewById(R.id.tv_note)).getText().toString());
        save.performClick();
        assertEquals("请房东签名", lastToast());

        sign.performClick();
        Intent asked = shadowOf(check).peekNextStartedActivity();
        SignLandlordActivity pad = follow(check);
        Intent signed = sign(pad);
        shadowOf(check).receiveResult(asked, Activity.RESULT_OK, signed);
        idle();
        // After a signature arrives the button reads 重签, but nothing is stored until save is
        // pressed.
        assertEquals("重签", sign.getText().toString());
        save.performClick();
        waitUntil(() -> "发送电子交割单".equals(save.getText().toString()));
        assertEquals("签名成功", lastToast());
        assertEquals(1, Store.i(note, "signStatus", 0));
        // The whole record's JSON text is searched, so the check holds wherever the record keeps
        // the path.
        assertTrue(note.toString().contains(signed.getStringExtra("path")));

        // 发送电子交割单 > 邮件
        save.performClick();
        DialogFragment send = dialog(check.getSupportFragmentManager(), "SendDeliverDialog");
        send.getDialog().findViewById(R.id.tv_mail).performClick();
        DialogFragment mail = dialog(check.getSupportFragmentManager(), "MailInputDialog");
        View form = mail.getDialog().getWindow().getDecorView();
        type(form, R.id.mail_et, "fangdong@example.com");
        form.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> "已发送至fangdong@example.com".equals(lastToast()));
        // The mail is recorded as the first entry of mails; its url is the PDF downloaded from the
        // server.
        String pdf = Store.s(note.getAsJsonArray("mails").get(0).getAsJsonObject(), "url");
        assertTrue(new String(download(pdf), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
    }
}
