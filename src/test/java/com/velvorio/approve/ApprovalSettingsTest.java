/*
 * Exercises the company's approval settings reached through 审批中心 > 设置 > 修改: the switch list with
 * its one or two level dialog, and the scan parameter tab with its per-kind screens. Pending
 * approvals are seeded into the stub server first, to check that switches with open approvals are
 * locked. Results are checked in two places: the server's approvalConfig and approvalScanSet
 * records, and the screen opened again reading them back. Logging in, fragment lookup and dialog
 * waiting come from ApproveScreens.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.QtgApproveActivity;
import com.velvorio.module_qtg.approve.QtgLandlordRenewalApprovalActivity;
import com.velvorio.module_qtg.approve.QtgNewHouseApprovalActivity;
import com.velvorio.module_qtg.approve.fragment.QtgOpenApproveFragment;
import com.velvorio.module_qtg.approve.fragment.QtgScanParameterApproveFragment;
import com.velvorio.view.QuOneCommonTabLayout;
import com.velvorio.view.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The company's approval switches, one or two levels, saved on the server. */
public class ApprovalSettingsTest extends ApproveScreens {

    @Test
    public void bossTurnsOnTwoLevelApprovalOfNewLetsWhileSwitchesWithOpenApprovalsStayLocked() {
        // 新收房 approval is on (one level), as saved earlier; a new house and a check-out still wait.
        approvalSwitch(2, true);
        // Two waiting approvals (status 0): one of type 2, whose switch is on, and one of type 5,
        // the check-out switch.
        seedApproval(2, 0, "102", "11", "2024-05-01 09:00:00");
        seedApproval(5, 0, "103", "12", "2024-05-02 09:00:00");

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        centre.findViewById(R.id.iv_set).performClick();
        // The settings button opens a plain Dialog, so it is taken as the latest one shown.
        Dialog bubble = ShadowDialog.getLatestDialog();
        bubble.findViewById(R.id.tv_update_position).performClick();   // 审批设置
        QtgApproveActivity settings = follow(centre);
        QtgOpenApproveFragment open = fragment(settings, QtgOpenApproveFragment.class);
        RecyclerView list = open.getView().findViewById(R.id.mRecycler);
        // Five rows with the level text filled means the saved switches have loaded; the first
        // row's tl stays empty while its switch is off.
        waitUntil(() -> rows(list).size() == 5 && text(rows(list).get(0), R.id.tr).equals("一级审核"));
        assertEquals("启用新出房审批", text(rows(list).get(0), R.id.item_open_approve_ckecktitle1));
        assertEquals("", text(rows(list).get(0), R.id.tl));

        // 启用新出房审批 on, at two levels.
        rows(list).get(0).findViewById(R.id.item_open_approve_ckeckBox1).performClick();
        // The level dialog lives in the list fragment's child manager, not the activity's, and is
        // read only once its Dialog shows.
        waitUntil(() -> open.getChildFragmentManager().findFragmentByTag("QtgOneOrTwoSpDialog") != null);
        DialogFragment level = (DialogFragment) open.getChildFragmentManager().findFragmentByTag("QtgOneOrTwoSpDialog");
        waitUntil(() -> level.getDialog() != null && level.getDialog().isShowing());
        View dialog = level.getDialog().getWindow().getDecorView();
        // llPhone picks two levels, after which the row reads 当前为二级审批.
        dialog.findViewById(R.id.llPhone).performClick();
        dialog.findViewById(R.id.rt_confirm).performClick();
        waitUntil(() -> text(rows(list).get(0), R.id.tl).equals("当前为二级审批"));

        // The check-out switch has an approval waiting: the screen refuses to turn it on,
        rows(list).get(2).findViewById(R.id.item_open_approve_ckeckBox1).performClick();
        waitUntil(() -> ShadowToast.showedToast("对应审批无法选中！"));
        // and 新收房, on with an approval waiting, can't be turned off.
        rows(list).get(0).findViewById(R.id.item_open_approve_ckeckBox2).performClick();
        waitUntil(() -> ShadowToast.showedToast("该项还有审批未处理，不能操作"));

        // Expected after saving: type 1 on at level 2, type 2 unchanged at 1/1, type 5 still off
        // since turning it on was refused, and type 10 untouched.
        open.getView().findViewById(R.id.saveBtn).performClick();
        waitUntil(() -> ShadowToast.showedToast("保存成功"));
        assertEquals("1/2", setting(1));
        assertEquals("1/1", setting(2));
        assertEquals("0/1", setting(5));
        assertEquals("0/1", setting(10));
    }

    @Test
    public void scanReferenceValuesOfNewHousesAreSavedAndShownAgain() {
        QtgApproveActivity settings = openScanParameters();
        QtgScanParameterApproveFragment kinds = fragment(settings, QtgScanParameterApproveFragment.class);
        RecyclerView list = kinds.getView().findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 5);
        // The first of the five kinds is 新收房审批, which opens the new-house screen.
        assertEquals("新收房审批", text(rows(list).get(0), R.id.item_scan_parameter_approve_title));

        rows(list).get(0).performClick();
        QtgNewHouseApprovalActivity newHouses = follow(settings);
        ((EditText) newHouses.findViewById(R.id.yj_et)).setText("6000");
        ((EditText) newHouses.findViewById(R.id.htqx_et)).setText("12");
        // Saving closes the screen; the stored record is found by type 2.
        newHouses.findViewById(R.id.sure_btn).performClick();
        waitUntil(newHouses::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));
        JsonObject saved = server.store().where("approvalScanSet", o -> Store.i(o, "type", 0) == 2).get(0);
        // isNotHousingPic is stored as 1 though the test never sets it.
        assertEquals("6000/12/1", Store.s(saved, "depositGt") + "/" + Store.s(saved, "limitDateLt")
                + "/" + Store.s(saved, "isNotHousingPic"));

        // Opened again, the screen shows what the company saved.
        rows(list).get(0).performClick();
        QtgNewHouseApprovalActivity again = follow(settings);
        // The field fills only after the reopened screen loads the saved values, hence the wait.
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.yj_et).equals("6000"));
        assertEquals("12", text(again.getWindow().getDecorView(), R.id.htqx_et));
    }

    @Test
    public void paymentModeOfLandlordRenewalsIsSavedAndShownAgain() {
        QtgApproveActivity settings = openScanParameters();
        RecyclerView list = fragment(settings, QtgScanParameterApproveFragment.class).getView().findViewById(R.id.mRecycler);
        waitUntil(() -> rows(list).size() == 5);
        // The third kind is 房东续约审批.
        assertEquals("房东续约审批", text(rows(list).get(2), R.id.item_scan_parameter_approve_title));

        // 缴费方式: 年付 on the wheel, then 确定.
        rows(list).get(2).performClick();
        QtgLandlordRenewalApprovalActivity renewals = follow(settings);
        renewals.findViewById(R.id.jf_btn).performClick();
        // shown waits until jfeDialog exists and its Dialog is on screen.
        View wheel = shown(renewals, "jfeDialog").getDialog().getWindow().getDecorView();
        ((WheelView<?>) wheel.findViewById(R.id.wheel)).setSeletion(5);
        // rl_xx confirms the wheel; position 5 yields 年付, written back into jf_btn.
        wheel.findViewById(R.id.rl_xx).performClick();
        assertEquals("年付", text(renewals.getWindow().getDecorView(), R.id.jf_btn));
        renewals.findViewById(R.id.sure_btn).performClick();
        waitUntil(renewals::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));

        // Opened again, the screen shows the payment mode the company saved.
        rows(list).get(2).performClick();
        QtgLandlordRenewalApprovalActivity again = follow(settings);
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.jf_btn).equals("年付"));
    }

    /** "open/level" of one of the company's switches, as the server keeps it. */
    private static String setting(int type) {
        // Only company 1 is searched and the first record of the type is returned: open 1 with
        // level 2 gives "1/2". A missing type fails the test.
        for (JsonObject o : server.store().where("approvalConfig", o -> "1".equals(Store.s(o, "companyId")))) {
            if (Store.i(o, "type", 0) == type) {
                return Store.s(o, "open") + "/" + Store.s(o, "level");
            }
        }
        throw new AssertionError("no switch " + type);
    }

    /** 审批中心 > 设置 > 修改 > the 审批扫描参数设置 tab. */
    private static QtgApproveActivity openScanParameters() {
        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        centre.findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();
        QtgApproveActivity settings = follow(centre);
        QuOneCommonTabLayout tabs = settings.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();   // 审批扫描参数设置
        return settings;
    }
}
