/*
 * Checks the allocation screen of a shared house, reached from 房东详情 via ll_fp_model1. The list
 * proposes one row per room, refuses to save while a price is missing, and saves rooms that the
 * server keeps with number, type and price. No rooms are seeded, so every row comes from the
 * screen's own proposal. savedRooms reads the saved rooms back from the stub store by housingId.
 * The second test changes one row's type and adds a row, to check that a picked type survives the
 * list being rebound.
 */
package com.velvorio.landlord;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.FenPeiRoomActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** 房东详情 of a shared house > 分配 > 分配房间: its rooms with types and prices. */
public class AllocateRoomsTest extends LandlordTestSupport {

    @Test
    public void aSharedHouseIsSplitIntoItsBedroomsAndThePartitionedLivingRoom() {
        // No room() call follows, so the server holds no rooms for this house until the screen
        // saves them.
        JsonObject h = house("202", "3", "1", "502", 3, 2, "12", 2, "103", "2024-03-05 10:00:00");
        openHouseList();
        LandlordDetailsActivity details = openLandlordDetails("滨江星城3栋1单元502");
        FenPeiRoomActivity allot = openAllot(details);
        RecyclerView list = allot.findViewById(R.id.rv_fenpei);
        waitUntil(() -> rows(list).size() == 3);
        // Two bedrooms and the living room: 主卧, 小卧 and 明隔, numbered 01 to 03.
        assertEquals(Arrays.asList("01", "02", "03"), rowTexts(list, R.id.itemLay1Num));
        assertEquals(Arrays.asList("主卧", "小卧", "明隔"), rowTexts(list, R.id.itemLay2Xz));

        allot.findViewById(R.id.tv_save).performClick();
        // Saving with every price empty names the first missing room, 01, and the screen stays
        // open.
        assertEquals("请输入房间01的定价", lastToast());

        List<View> rooms = rows(list);
        String[] prices = {"1800", "1500", "1200"};
        for (int i = 0; i < 3; i++) {
            ((EditText) rooms.get(i).findViewById(R.id.itemLay8Dj)).setText(prices[i]);
        }
        allot.findViewById(R.id.tv_save).performClick();
        // closed waits for the screen to finish after the save answers and unregisters it from
        // EventBus.
        closed(allot);

        assertEquals(Arrays.asList("01 主卧 1800", "02 小卧 1500", "03 明隔 1200"), savedRooms(h));
        pull(details);
        // After a refresh, the details screen shows the newly saved rooms as 未租.
        assertEquals("未租", text(details, R.id.tv_zz));
    }

    @Test
    public void aRoomTypePickedOnARowIsKeptWhenARoomIsAdded() {
        JsonObject h = house("202", "3", "1", "503", 3, 2, "12", 2, "103", "2024-03-05 10:00:00");
        openHouseList();
        FenPeiRoomActivity allot = openAllot(openLandlordDetails("滨江星城3栋1单元503"));
        RecyclerView list = allot.findViewById(R.id.rv_fenpei);
        waitUntil(() -> rows(list).size() == 3);
        // Room 02 is a 次卧 rather than the 小卧 of its place; adding room 04 rebinds every row.
        rows(list).get(1).findViewById(R.id.itemLay3cw).performClick();
        // The add button on the last row appends room 04, which the screen proposes as 主卧.
        rows(list).get(2).findViewById(R.id.itemLay1AddImg).performClick();
        waitUntil(() -> rows(list).size() == 4);
        // Row 02 still shows 次卧 after the rebind, so the picked type is held in the row data and
        // not only in the view.
        assertEquals(Arrays.asList("主卧", "次卧", "明隔", "主卧"), rowTexts(list, R.id.itemLay2Xz));

        List<View> rooms = rows(list);
        String[] prices = {"1800", "1500", "1200", "1000"};
        for (int i = 0; i < 4; i++) {
            ((EditText) rooms.get(i).findViewById(R.id.itemLay8Dj)).setText(prices[i]);
        }
        allot.findViewById(R.id.tv_save).performClick();
        closed(allot);

        assertEquals(Arrays.asList("01 主卧 1800", "02 次卧 1500", "03 明隔 1200", "04 主卧 1000"), savedRooms(h));
    }

    /** 分配 > 分配房间. */
    private FenPeiRoomActivity openAllot(LandlordDetailsActivity details) {
        // The allocation screen may start only once the details screen has heard back from the
        // server, so next waits for it to be started.
        details.findViewById(R.id.ll_fp_model1).performClick();
        return next(details);
    }

    /** The house's rooms as the server keeps them: number, type and price. */
    private List<String> savedRooms(JsonObject h) {
        List<String> saved = new ArrayList<>();
        // Compares housingId with the house's id as strings; rooms of other houses in the store
        // are left out.
        for (JsonObject room : server.store().where("rooms", r -> Store.s(h, "id").equals(Store.s(r, "housingId")))) {
            // Each room reads as "number type price", for example "01 主卧 1800".
            saved.add(Store.s(room, "roomNumber") + " " + Store.s(room, "roomTypeName") + " " + Store.s(room, "leasePrice"));
        }
        return saved;
    }
}
