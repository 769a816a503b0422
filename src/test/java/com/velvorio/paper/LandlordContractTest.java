/*
 * Covers both ways a landlord contract is made from the 电子合同 list on the landlord details: hand
 * signing in the app, and a text link on the e-sign platform. Each test builds a house and a room
 * in the server store, opens the landlord screen, taps the list's bottom button and follows the
 * screen it starts, then reads the stored contract record directly. Without paper settings the
 * list opens ETenantContractNewOneActivity, which takes a hand signature. After onThePlatform it
 * opens EContractActivity, whose button sends the SMS.
 */
package com.velvorio.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.EcontractListActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.fragment.LandlordDetailEContractFragment;
import com.velvorio.module_zz.business.landlord.lord_hetong.EContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.SignContractTenantActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

/**
 * LD > 记录 > 电子合同 lists the house's landlord contracts; 生成电子合同 makes one from the
 * company's template (signed by hand in the app), the landlord signs it on the pad, 保存 signs the
 * contract, and the list shows it signed.
 */
public class LandlordContractTest extends PaperTestSupport {

    @Test
    public void theLandlordSignsTheContractMadeForTheHouse() {
        // The building, unit and door arguments reappear as 5栋1单元602 in the text openLandlord
        // searches for, so both must change together.
        JsonObject h = house("1", "5", "1", "602", 2, 1, "11", 2, "101", "2024-01-01 10:00:00");
        room(h, "", "3000", 0);
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", Store.s(h, "propertyName") + "5栋1单元602");
        lordButton(details, R.id.ll_record_buttons, "电子合同");
        EcontractListActivity list = follow(details);
        settle();
        list.findViewById(R.id.rel_bottom).performClick();
        // The list starts the contract screen only after its own work completes, so the test polls
        // for the started intent before following it.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        ETenantContractNewOneActivity contract = follow(list);
        // Opening the contract screen creates the contract record; waiting for exactly one makes
        // the get(0) below pick it.
        waitUntil(() -> server.store().list("contracts").size() == 1);
        settle();
        JsonObject stored = server.store().list("contracts").get(0);
        assertEquals(Store.s(h, "id"), Store.s(stored, "housingId"));
        // The rendered html must carry 房东 plus the door number, the same name the list shows for
        // this contract later.
        assertTrue(Store.s(stored, "html").contains("房东602"));

        // 保存 needs the landlord's signature first
        TextView save = contract.findViewById(R.id.tv_save);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        assertEquals("请房东填写签名", lastToast());

        contract.findViewById(R.id.tv_write_zk).performClick();
        // The request is kept before following the pad, so the pad's result can be routed back to
        // the contract screen.
        Intent asked = shadowOf(contract).peekNextStartedActivity();
        SignContractTenantActivity pad = follow(contract);
        Intent signed = sign(pad);
        assertEquals("签名已保存", lastToast());
        shadowOf(contract).receiveResult(asked, Activity.RESULT_OK, signed);
        settle();
        // The path the pad returns is what the contract record keeps as the landlord's signature.
        assertEquals(signed.getStringExtra("path"), Store.s(stored, "lanlordSignUrl"));

        save.performClick();
        // A successful save turns the same button into 发送电子合同, which marks the sign request as
        // done; issign is then 1.
        waitUntil(() -> "发送电子合同".equals(save.getText().toString()));
        assertEquals(1, Store.i(stored, "issign", 0));

        // the list, opened again, shows the signed contract
        EcontractListActivity again = org.robolectric.Robolectric.buildActivity(EcontractListActivity.class, list.getIntent()).setup().get();
        RecyclerView shown = fragment(again, LandlordDetailEContractFragment.class).getView().findViewById(R.id.rv_list);
        // Rows bind asynchronously; waiting for the contract's name keeps the text and icon checks
        // from reading an empty list.
        waitUntil(() -> rowTexts(shown, R.id.dz_zz_name_tv).contains("房东602"));
        List<String> texts = visibleTexts(again);
        // The on-screen texts go into the failure message, so a failed check shows what was
        // displayed.
        assertTrue(texts.toString(), texts.contains("新签合同") && texts.contains("2024-01-01至2027-01-01"));
        android.widget.ImageView signedIcon = rows(shown).get(0).findViewById(R.id.dz_qm_rt);
        // Signed is shown only by the row's icon, so the icon is checked by the resource it was
        // created from.
        assertEquals(R.mipmap.dzht_yqm, shadowOf(signedIcon.getDrawable()).getCreatedFromResId());
    }
    /**
     * A company that seals its contracts on the e-sign platform (合同设置: the contract seal), its
     * auto-sign authorised, gets the contract sealed at once; 短信签约 texts the landlord the link to sign it.
     */
    @Test
    public void onTheESignPlatformTheLandlordIsTextedTheSignLink() {
        onThePlatform(1);
        JsonObject h = house("1", "5", "3", "603", 2, 1, "11", 2, "101", "2024-01-01 10:00:00");
        // The landlord's phone is set before the screen opens; both the toast and the stored sign
        // link repeat this number.
        h.addProperty("landlordPhone", "13700002222");
        room(h, "", "3000", 0);
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", Store.s(h, "propertyName") + "5栋3单元603");
        lordButton(details, R.id.ll_record_buttons, "电子合同");
        EcontractListActivity list = follow(details);
        settle();
        list.findViewById(R.id.rel_bottom).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        EContractActivity contract = follow(list);
        TextView send = contract.findViewById(R.id.tv_send);
        // Both conditions are awaited together: the button text shows the screen took the SMS
        // path, and a single stored contract lets get(0) pick it.
        waitUntil(() -> "短信签约".equals(send.getText().toString()) && server.store().list("contracts").size() == 1);
        JsonObject stored = server.store().list("contracts").get(0);
        // contracttype 1 here separates this contract from the hand-signed one, whose record is
        // never checked for it.
        assertEquals(1, Store.i(stored, "contracttype", 0));

        send.performClick();
        waitUntil(() -> "签约短信已发送至13700002222".equals(lastToast()));
        JsonObject link = stored.getAsJsonArray("signLinks").get(0).getAsJsonObject();
        assertEquals("13700002222", Store.s(link, "phone"));
        // One sign link is recorded per send; its url is the server base plus the contract id.
        assertEquals(server.url() + "/paper/sign/contract/" + Store.s(stored, "id"), Store.s(link, "url"));
    }
}
