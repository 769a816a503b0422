/*
 * Tests the life of a discount after it is kept: listing, details, editing and deleting. The
 * helper posts a coupon as the agent, so the voucher starts in the state an edit is allowed from.
 * The test then walks the screens the way a user would: record list row, details, overflow menu,
 * update screen, then back to the same details for the delete. Every server-side effect is checked
 * on the single voucher object returned by the helper, read again after each screen finishes.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandRoomDecQtJlActivity;
import com.velvorio.module_qtg.business.room.discount.QtgLandRoomDecQtDjqDecActivity;
import com.velvorio.module_qtg.business.room.discount.QtgUpdateDjqDcActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubs.server.Store;

/**
 * 记录 > 优惠活动 lists the lease's discounts (W.vouchersList); a row opens its details
 * (W.vouchersDetails), whose menu edits a discount still waiting for review
 * (QtgUpdateDjqDcActivity: W.updateBeforeVouchers, W.updateVouchers) or deletes it (W.vouchersDelete).
 */
public class DiscountRecordsTest extends TenantSignSupport {

    /** A 300 单次优惠券 as the agent (who may not review discounts) adds it on AddDjqActivity. */
    private static JsonObject coupon(JsonObject lease) throws Exception {
        // Builds the body the same way the add screen does: the room and house come from the
        // lease, and tenantsId links the voucher to it.
        JsonObject v = new JsonObject();
        v.addProperty("businessType", 2);
        v.addProperty("deductionType", 1);
        v.addProperty("faceValue", 300);
        v.addProperty("housingId", Store.s(lease, "housingId"));
        v.addProperty("roomId", Store.s(lease, "roomId"));
        v.addProperty("tenantsId", Store.s(lease, "id"));
        v.addProperty("vouchersType", 1);
        // The agent's phone number is passed so the post runs under that account's token; any code
        // other than "200" fails here, before the screens are opened.
        assertEquals("200", Store.s(post("13800000002", "/web/whole/vouchers/add", v), "code"));
        // Returns the store's record for the lease's only voucher, so later field checks see what
        // the update and delete posts change.
        return server.store().where("vouchers", o -> Store.s(lease, "id").equals(Store.s(o, "tenantsId"))).get(0);
    }

    @Test
    public void aWaitingCouponIsEditedOnItsDetailsAndThenDeleted() throws Exception {
        // A room number not used by the other discount tests, so lookups by room and lease stay
        // unambiguous.
        JsonObject room = pricedRoom("502");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        JsonObject voucher = coupon(lease);
        // The screens are worked under the default login, while the voucher was added by the
        // agent.
        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_record_buttons, "优惠活动");
        LandRoomDecQtJlActivity records = follow(details);
        RecyclerView list = records.findViewById(R.id.qt_djq_rv);
        // Waits until the adapter holds the single voucher and the list has laid out its row, so
        // rows(list) is not empty.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue(visibleTexts(records).toString(), visibleTexts(records).contains("房租单次优惠") && visibleTexts(records).contains("未审核"));

        rows(list).get(0).performClick();
        QtgLandRoomDecQtDjqDecActivity dec = follow(records);
        TextView face = dec.findViewById(R.id.mz_price_tv);
        // Either formatting of 300 is accepted, since only the amount matters here.
        waitUntil(() -> "300.00元".equals(face.getText().toString()) || "300元".equals(face.getText().toString()));
        assertEquals("林小雨", ((TextView) dec.findViewById(R.id.name_tv)).getText().toString());

        // 修改: the face value is cleared first, then 400 is typed
        dec.findViewById(R.id.ll_right_button).performClick();
        // The right button opens a plain Dialog, not a DialogFragment, so it is found through
        // ShadowDialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_change).performClick();
        QtgUpdateDjqDcActivity update = follow(dec);
        TextView value = update.findViewById(R.id.et_mz_price);
        // Clearing the field first checks that an empty face value is refused before anything is
        // posted.
        value.setText("");
        update.findViewById(R.id.rt_tj).performClick();
        assertEquals("请输入面值金额", lastToast());
        value.setText("400");
        update.findViewById(R.id.rt_tj).performClick();
        // Finishing signals the update was accepted; the toast and the stored face value of 400
        // then confirm what was saved.
        waitUntil(update::isFinishing);
        assertEquals("修改成功", lastToast());
        // voucher is the store's record from coupon(), so it already reflects the update without a
        // new lookup.
        assertEquals(400.0, voucher.get("faceValue").getAsDouble(), 0.001);

        // 删除, confirmed
        dec.findViewById(R.id.ll_right_button).performClick();
        // The same menu's delete entry does not delete at once; it opens a confirmation
        // DialogFragment tagged QtDjqTipDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        DialogFragment confirm = dialog(dec.getSupportFragmentManager(), "QtDjqTipDialog");
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        // The details screen closes once the delete succeeds, after which the voucher carries a
        // deleted flag rather than being gone from the store.
        waitUntil(dec::isFinishing);
        assertEquals("删除成功", lastToast());
        assertTrue(Store.isTrue(voucher, "deleted"));
    }
}
