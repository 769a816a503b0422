/*
 * Runs one deposit on a let room from the record list through its details, then a top-up and a
 * cancel in the same test. Because the cancel follows the top-up, it acts on the raised total. The
 * room and its deposit are seeded through DepositTestSupport before the details open. Checks read
 * both the screens and the stored earnest and room records. Action buttons in the record panel are
 * found by their label.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.dj.QtgLandRoomDecQtJlActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgDjjlBjDetailActivity;
import com.velvorio.module_qtg.business.room.deposit.QtgLandRoomDecQtDjjlDecNewActivity;

import org.junit.Test;

import java.util.List;

import stubs.server.Store;

/**
 * 定金记录 (HD record button 34) lists the room's deposits; a row opens its details, where a
 * top-up (补交定金) raises the total and a cancel (取消定金) ends it. The details offer 取消定金 for a
 * 续定 (a deposit for the next tenant of a let room, emoneyStatus 2), so the room here is let.
 */
public class DepositRecordsTest extends DepositTestSupport {

    @Test
    public void theRecordShowsTheDepositATopUpRaisesItAndACancelEndsIt() {
        JsonObject room = pricedRoom("302");
        room.addProperty("status", 1);   // let
        room.addProperty("isLease", 1);
        // deposit() sets emoneyStatus to 1, so the value 2 on the next line must be set after this
        // call or it would be overwritten.
        JsonObject earnest = deposit(room);
        room.addProperty("emoneyStatus", 2);   // a 续定: the deposit of the let room's next tenant
        HouseDetailsActivity details = loginAndOpenRoom(room);
        // 查看记录 > 定金记录 (button 34)
        details.findViewById(R.id.ll_record_buttons).performClick();
        // The main looper is drained so the record panel's buttons are laid out before their rows
        // are searched.
        idle();
        RecyclerView buttons = details.findViewById(R.id.rv_action_buttons);
        button(buttons, "定金记录").performClick();
        QtgLandRoomDecQtJlActivity records = follow(details);
        assertEquals("定金记录", ((TextView) records.findViewById(R.id.activity_title)).getText().toString());
        RecyclerView list = records.findViewById(R.id.qt_djjl_rv);
        // Waits for both the adapter count and an attached child, because the row is clicked
        // through getChildAt(0).
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        List<String> row = visibleTexts(records);
        // The row shows the seeded deposit: amount 1000.00, and 1年 from limitYear 1.
        assertTrue(row.toString(), row.contains("定金金额：1000.00") && row.contains("陈晓明") && row.contains("1年"));

        list.getChildAt(0).performClick();
        QtgLandRoomDecQtDjjlDecNewActivity dec = follow(records);
        TextView money = dec.findViewById(R.id.dj_price_tv);
        // The details load asynchronously, so the amount is awaited rather than read at once.
        waitUntil(() -> "1000.00".equals(money.getText().toString()));

        // 补交定金 500: an empty amount is refused first
        dec.findViewById(R.id.tv_bjdj).performClick();
        QtgDjjlBjDetailActivity top = follow(dec);
        // The same validity date is checked on the details after the top-up, which shows that a
        // top-up leaves it unchanged.
        assertEquals("2030-01-23", ((TextView) top.findViewById(R.id.tv_yxq)).getText().toString());
        top.findViewById(R.id.tv_save).performClick();
        // Saving with no amount only toasts, and the screen stays open.
        assertEquals("请输入补交金额", lastToast());
        type(top.getWindow().getDecorView(), R.id.et_bjje, "500");
        top.findViewById(R.id.tv_save).performClick();
        waitUntil(top::isFinishing);
        assertEquals("补交成功", lastToast());
        // The total becomes 1000 + 500 = 1500.00 once the details reload after the top-up screen
        // closes.
        waitUntil(() -> "1500.00".equals(money.getText().toString()));
        assertEquals("2030-01-23", ((TextView) dec.findViewById(R.id.dj_price_yxq_tv)).getText().toString());
        // The details also list the 500.00 top-up itself, labelled 补交定金.
        waitUntil(() -> visibleTexts(dec).contains("500.00"));
        assertTrue(visibleTexts(dec).contains("补交定金"));

        // 取消定金: a reason must be chosen
        assertEquals(View.VISIBLE, dec.findViewById(R.id.tv_cancel).getVisibility());
        // With emoneyStatus 2 the details offer 取消定金 and hide tv_zwqy; DepositToLeaseTest uses
        // tv_zwqy with emoneyStatus 1.
        assertEquals(View.GONE, dec.findViewById(R.id.tv_zwqy).getVisibility());
        dec.findViewById(R.id.tv_cancel).performClick();
        // The cancel sheet is a DialogFragment of the details screen, and it is found by tag after
        // the looper drains.
        DialogFragment cancel = dialog(dec.getSupportFragmentManager(), "LandRoomDecQtDjjlDecCancelDialog");
        View sheet = cancel.getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.djjl_dec_save_rt).performClick();
        assertEquals("请选择取消原因", lastToast());
        // The reason tapped here is the one stored as cancelCause below.
        sheet.findViewById(R.id.djjl_dec_yxdk_four_ll).performClick();
        sheet.findViewById(R.id.djjl_dec_save_rt).performClick();
        waitUntil(dec::isFinishing);
        assertEquals("取消成功", lastToast());
        // A successful cancel changes the stored earnest's earnestStatus and cancelCause, and puts
        // the room's emoneyStatus back to 0.
        assertEquals(3, Store.i(earnest, "earnestStatus", 0));
        assertEquals("误操作。", Store.s(earnest, "cancelCause"));
        assertEquals(0, Store.i(room, "emoneyStatus", -1));
    }

    /**
     * Only attached children are scanned, so a button scrolled out of view is not found and the
     * helper throws; contentEquals compares against the CharSequence from getText without
     * converting it.
     */
    private static View button(RecyclerView grid, String name) {
        for (int k = 0; k < grid.getChildCount(); k++) {
            TextView b = grid.getChildAt(k).findViewById(R.id.tv_button);
            if (b != null && name.contentEquals(b.getText())) return b;
        }
        throw new AssertionError("no button " + name);
    }
}
