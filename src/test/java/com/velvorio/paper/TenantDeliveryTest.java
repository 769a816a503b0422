/*
 * Drives the tenant hand-over note of a let room. The menu screen fills meter readings over the
 * company's template items, saving posts the note to the stub server's "deliveries" list, and the
 * check screen then collects the tenant's signature. The test reads the stored note directly; the
 * server changes that object in place when the signature is saved, and receiveResult plays the
 * signature pad returning its result.
 */
package com.velvorio.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.SignTenantActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverCheckActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * On a let room, HD's 交割单 tile opens the tenant's hand-over form with the company's
 * template items; 保存 keeps the note of the lease and opens it; the tenant signs, and 保存 keeps
 * the signature (not before signing).
 */
public class TenantDeliveryTest extends PaperTestSupport {

    @Test
    public void theTenantSignsTheHandOverNoteOfTheLease() {
        JsonObject room = freeRoom("905");
        JsonObject tenant = lease(room);
        HouseDetailsActivity details = openRoom(room);
        details.findViewById(R.id.room_list_yzjgd_ll).performClick();
        EcontractTenantDeliverMenuActivity menu = follow(details);
        RecyclerView appliances = menu.findViewById(R.id.rv_dq);
        // The appliance rows load asynchronously, so the test waits until the adapter is set and
        // holds 4 rows before typing into the form.
        waitUntil(() -> appliances.getAdapter() != null && appliances.getAdapter().getItemCount() == 4);

        type(menu.getWindow().getDecorView(), R.id.etSB, "56");
        Spinner waterUnit = menu.findViewById(R.id.sp_pay_type);
        // Selection 2 is later compared by its label on the check screen, so the note must keep
        // the unit the picker showed.
        waterUnit.setSelection(2);
        idle();
        menu.findViewById(R.id.rt_save).performClick();
        DialogFragment ask = dialog(menu.getSupportFragmentManager(), "TenantDialogOne");
        // In TenantDialogOne the confirm action sits on the view with id tv_cancel.
        ask.getDialog().findViewById(R.id.tv_cancel).performClick();   // 确认
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // note is the live stored object, so the signStatus and annexs checks further down see the
        // server's later updates.
        JsonObject note = server.store().list("deliveries").get(0);
        assertEquals(Store.s(tenant, "id"), Store.s(note, "tenantsId"));
        assertEquals(2, Store.i(note, "userType", 0));
        assertEquals("56", Store.s(note, "waterQuantity"));

        EcontractTenantDeliverCheckActivity check = follow(menu);
        TextView sign = check.findViewById(R.id.rt_1);
        TextView save = check.findViewById(R.id.rt_2);
        // The first button reads 租客签名 only once the note has loaded, so the screen is ready after
        // this wait.
        waitUntil(() -> "租客签名".equals(sign.getText().toString()));
        assertEquals(text(check, R.id.sp_pay_type), waterUnit.getSelectedItem());   // the note reads unit 2 as the picker named it
        save.performClick();
        // A save before signing is refused on the device, and no signature is stored.
        assertEquals("请先签名后，在点击保存", lastToast());

        sign.performClick();
        // Peeking keeps the intent queued for follow, while asked is kept to route the result
        // back.
        Intent asked = shadowOf(check).peekNextStartedActivity();
        SignTenantActivity pad = follow(check);
        Intent signed = sign(pad);
        shadowOf(check).receiveResult(asked, Activity.RESULT_OK, signed);
        idle();
        save.performClick();
        // The save button's text changing to 发送电子交割单 marks that the signing request has completed.
        waitUntil(() -> "发送电子交割单".equals(save.getText().toString()));
        assertEquals("签名成功", lastToast());
        assertEquals(1, Store.i(note, "signStatus", 0));
        // The signature path is stored among the note's annexs, so the array's JSON text is
        // searched for it.
        assertTrue(note.getAsJsonArray("annexs").toString().contains(signed.getStringExtra("path")));
    }
}
