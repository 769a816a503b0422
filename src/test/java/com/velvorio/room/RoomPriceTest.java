/*
 * Exercises the price dialog that a room's details open for both the floor price and the fixed
 * price. Saving updates the room record and the matching label on the details. A fixed price below
 * the floor price, an empty floor price and a lone dot are each refused with a toast and leave the
 * record as it was. The last case removes the floor price before the details open, to see what the
 * price description dialog shows without one.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;

import org.junit.Test;

import stubs.server.Store;

/** Room details > 房间价格 (定价) and 底价 > LandRoomListDecDjDialog. */
public class RoomPriceTest extends RoomOpsSupport {

    /**
     * Both price entries open the same dialog class, so this one tag finds whichever is open.
     */
    private static final String TAG = "LandRoomListDecDjDialog";

    @Test
    public void floorAndFixedPricesAreSavedAndShown() {
        seedRoom();
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");

        // 底价: the dialog shows the current floor price; a new one is saved and shown.
        details.findViewById(R.id.room_dj_and_gj_ll).performClick();
        View low = dialog(details, TAG);
        // The seeded floor price is shown with two decimals, while the store keeps it as "2300".
        assertEquals("2300.00", text(low, R.id.et_price));
        ((EditText) low.findViewById(R.id.et_price)).setText("2400");
        low.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> gone(details, TAG));
        // The store keeps the price as typed, "2400", while the details label formats it as
        // "2400.0".
        assertEquals("2400", Store.s(room, "lowprice"));
        // The label changes only after the save reaches the server, hence the wait.
        waitUntil(() -> text(details, R.id.tv_low_price).equals("2400.0"));

        // 房间价格: a fixed price under the floor price is refused by the dialog itself.
        details.findViewById(R.id.room_dj_ll).performClick();
        View fixed = dialog(details, TAG);
        assertEquals("编辑定价", text(fixed, R.id.title_tv));
        ((EditText) fixed.findViewById(R.id.et_price)).setText("2350");
        fixed.findViewById(R.id.save_rt).performClick();
        // 2350 is refused against the 2400 saved just above, not the seeded 2300, so the dialog
        // checks the current floor price.
        assertEquals("定价不能低于底价", lastToast());
        ((EditText) fixed.findViewById(R.id.et_price)).setText("2600");
        fixed.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> gone(details, TAG));
        assertEquals("2600", Store.s(room, "pricingMoney"));
        waitUntil(() -> text(details, R.id.tv_pricing_money).equals("2600.0"));

        // Opened again, it shows the latest price with who set it.
        details.findViewById(R.id.room_dj_ll).performClick();
        View again = dialog(details, TAG);
        // On reopening, the dialog shows the value as stored ("2600") rather than with two
        // decimals.
        assertEquals("2600", text(again, R.id.et_price));
        assertEquals("张伟", text(again, R.id.tv_create));
    }

    @Test
    public void anEmptyFloorPriceIsRefused() {
        seedRoom();
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.room_dj_and_gj_ll).performClick();
        View low = dialog(details, TAG);
        ((EditText) low.findViewById(R.id.et_price)).setText("");
        low.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入底价", lastToast());
        // Settling gives any save that was posted time to reach the store before it is checked.
        settle();
        assertEquals("2300", Store.s(room, "lowprice"));
    }

    @Test
    public void aFixedPriceOfALoneDotIsRefused() {
        seedRoom();
        // Captured before the room opens, so the check below compares against whatever seedRoom
        // stored.
        String before = Store.s(room, "pricingMoney");
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.room_dj_ll).performClick();
        View fixed = dialog(details, TAG);
        ((EditText) fixed.findViewById(R.id.et_price)).setText(".");
        fixed.findViewById(R.id.save_rt).performClick();
        assertEquals("请输入定价", lastToast());
        settle();
        assertEquals(before, Store.s(room, "pricingMoney"));
    }

    @Test
    public void aRoomWithNoFloorPriceYetShowsItsPriceDescription() {
        seedRoom();
        room.remove("lowprice");
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.ll_lease_price).performClick();
        // With no lowprice field, the description dialog shows the floor price as zero.
        assertEquals("¥ 0.0", text(dialog(details, "JjPriceDescDialog"), R.id.tv_renting_low));
    }
}
