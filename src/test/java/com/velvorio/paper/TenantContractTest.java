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
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandRoomDecQtJlActivity;
import com.velvorio.module_qtg.business.room.contract.QtgETenantContractActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractNewOneActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractWActivity;
import com.velvorio.module_zz.business.room.contract.SignContractTenantActivity;

import org.junit.Test;

import stubs.server.Store;

/**
 * On a let room, HD's 电子合同 tile lists the lease's contracts; 生成 makes one from the
 * company's tenant template; the tenant's photo holding the ID card comes first, then the
 * tenant signs, and 保存 signs the contract; the lease counts as signed.
 */
public class TenantContractTest extends PaperTestSupport {

    @Test
    public void theTenantSignsTheContractOfTheLease() {
        JsonObject room = freeRoom("703");
        JsonObject tenant = lease(room);
        LandRoomDecQtJlActivity records = generate(room);
        assertEquals("电子合同", ((TextView) records.findViewById(R.id.activity_title)).getText().toString());
        ETenantContractNewOneActivity contract = follow(records);
        waitUntil(() -> server.store().list("contracts").size() == 1);
        settle();
        JsonObject stored = server.store().list("contracts").get(0);
        assertEquals(Store.s(tenant, "id"), Store.s(stored, "tenantsId"));
        assertTrue(Store.s(stored, "html").contains("陈晓明") && Store.s(stored, "html").contains("2026-03-01 至 2027-02-28"));

        // first the tenant's photo holding the ID card
        assertEquals(View.VISIBLE, contract.findViewById(R.id.zkpz_ll).getVisibility());
        contract.findViewById(R.id.tv_next_pz).performClick();
        takePhoto();
        waitUntil(() -> !Store.s(stored, "idCardUrl").isEmpty());
        settle();
        assertEquals(View.VISIBLE, contract.findViewById(R.id.ddsc_ll).getVisibility());

        // 保存 needs the tenant's signature
        TextView save = contract.findViewById(R.id.tv_save);
        save.performClick();
        assertEquals("请租客填写签名", lastToast());
        contract.findViewById(R.id.tv_write_zk).performClick();
        Intent asked = shadowOf(contract).peekNextStartedActivity();
        SignContractTenantActivity pad = follow(contract);
        Intent signed = sign(pad);
        shadowOf(contract).receiveResult(asked, Activity.RESULT_OK, signed);
        settle();
        assertEquals(signed.getStringExtra("path"), Store.s(stored, "tenantsSignUrl"));
        save.performClick();
        waitUntil(() -> "发送电子合同".equals(save.getText().toString()));
        assertEquals("签署成功", lastToast());
        assertEquals(1, Store.i(stored, "issign", 0));
        assertEquals(1, Store.i(tenant, "isSign", 0));

        // the records list, pulled down, shows it signed
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) records.findViewById(R.id.qt_dzht_sr)).autoRefresh();
        idleFor(1000);
        RecyclerView list = records.findViewById(R.id.qt_dzht_rv);
        waitUntil(() -> rowTexts(list, R.id.dz_zz_name_tv).contains("陈晓明"));
        android.widget.ImageView signedIcon = rows(list).get(0).findViewById(R.id.dz_qm_rt);
        assertEquals(R.mipmap.dzht_yqm, shadowOf(signedIcon.getDrawable()).getCreatedFromResId());
    }

    /**
     * On the e-sign platform, a company that has not authorised its auto-sign gets code 70001: the
     * send button asks for the authorisation and 授权 opens the platform's page for it.
     */
    @Test
    public void withoutAutoSignTheSendButtonOpensTheAuthorisationPage() {
        onThePlatform(0);
        JsonObject room = freeRoom("705");
        lease(room);
        LandRoomDecQtJlActivity records = generate(room);
        QtgETenantContractActivity contract = follow(records);
        waitUntil(() -> server.store().list("contracts").size() == 1);
        settle();

        contract.findViewById(R.id.tv_send).performClick();
        androidx.fragment.app.DialogFragment ask = dialog(contract.getSupportFragmentManager(), "TenantDialogTwo");
        TextView authorise = ask.getDialog().findViewById(R.id.tv_cancel);
        assertEquals("授权", authorise.getText().toString());
        authorise.performClick();
        ETenantContractWActivity page = follow(contract);
        assertEquals(server.url() + "/paper/autosign/1", page.getIntent().getStringExtra("beforeAutoSign"));
        assertEquals("自动签授权", ((TextView) page.findViewById(R.id.activity_title)).getText().toString());
    }

    /** The authorisation question keeps its texts when the screen turns while it is open. */
    @Test
    public void theAuthorisationQuestionSurvivesTurningTheScreen() {
        onThePlatform(0);
        JsonObject room = freeRoom("706");
        lease(room);
        LandRoomDecQtJlActivity records = generate(room);
        org.robolectric.android.controller.ActivityController<QtgETenantContractActivity> contract =
                org.robolectric.Robolectric.buildActivity(QtgETenantContractActivity.class, shadowOf(records).getNextStartedActivity()).setup();
        waitUntil(() -> server.store().list("contracts").size() == 1);
        settle();

        contract.get().findViewById(R.id.tv_send).performClick();
        dialog(contract.get().getSupportFragmentManager(), "TenantDialogTwo");
        contract.recreate();
        settle();
        androidx.fragment.app.DialogFragment ask = dialog(contract.get().getSupportFragmentManager(), "TenantDialogTwo");
        assertEquals("授权", ((TextView) ask.getDialog().findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("当前登录用户未授权自动签，是否去授权？", ((TextView) ask.getDialog().findViewById(R.id.tv_content)).getText().toString());
        ask.getDialog().findViewById(R.id.tv_cancel).performClick();     // its caller is gone: the tap only closes it
        settle();
        assertTrue(ask.getDialog() == null || !ask.getDialog().isShowing());
    }

    /** The room's 记录 > 电子合同 > 生成: the records screen, once it has started the contract screen. */
    private LandRoomDecQtJlActivity generate(JsonObject room) {
        HouseDetailsActivity details = openRoom(room);
        details.findViewById(R.id.room_list_dzqy_ll).performClick();
        LandRoomDecQtJlActivity records = follow(details);
        records.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        return records;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A lease whose contract is not signed yet gets no second one: 生成 offers the pending contract instead. */
    @Test
    public void aPendingContractIsOfferedInsteadOfANewOne() {
        JsonObject room = freeRoom("704");
        lease(room);
        LandRoomDecQtJlActivity records = generate(room);
        follow(records);
        waitUntil(() -> server.store().list("contracts").size() == 1);
        String pending = Store.s(server.store().list("contracts").get(0), "id");

        pause(1400);   // the button ignores a second tap within 1.3 s
        records.findViewById(R.id.tv_next).performClick();
        waitUntil(() -> records.getSupportFragmentManager().findFragmentByTag("ETenantContractDialog") != null);
        androidx.fragment.app.DialogFragment offer = dialog(records.getSupportFragmentManager(), "ETenantContractDialog");
        offer.getDialog().findViewById(R.id.tv_confirm).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(ETenantContractNewOneActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pending, open.getStringExtra("contractId"));
        assertEquals(1, server.store().list("contracts").size());
    }
}
