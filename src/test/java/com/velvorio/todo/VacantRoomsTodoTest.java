/*
 * Seeds houses, rooms and deposits and checks the table DingjinMsgAcivity builds for two
 * reminders. For type 72 it lists the rooms still to let, with store, address and days empty. For
 * type 70 it lists the deposits not cancelled, with their amount. Both use the same table ids, and
 * only the third title changes.
 */
package com.velvorio.todo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.DingjinMsgAcivity;
import com.velvorio.tenant.DepositTestSupport;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * The reminder of newsType 72 opens DingjinMsgAcivity, a table of the company's rooms to
 * let with their store, house and days empty (fewest first); let rooms are left out. The deposit
 * reminder (newsType 70) opens it on the company's live deposits.
 */
public class VacantRoomsTodoTest extends TodoTestSupport {

    @Test
    public void theVacancyReminderListsRoomsToLetWithTheirDaysEmpty() {
        // Clearing rooms first means the three rooms made here are the only candidates.
        server.store().list("rooms").clear();
        String xixi = house("西溪花园", "301");
        room(xixi, 0, 30);
        room(house("滨江花园", "502"), 0, 12);
        // status 1 also sets isLease 1, so this room is let and must not be listed.
        room(house("城西花园", "101"), 1, 50);   // let
        news(72, "空置提醒", "有2间房空置待租", xixi);

        DbActivity db = openTodoCentre();
        DingjinMsgAcivity reminder = open(handleOnlyTodo(db, "空置提醒"));
        RecyclerView table = reminder.findViewById(R.id.xqlist);
        waitUntil(() -> texts(table, R.id.boder3).size() == 2);
        assertEquals(Arrays.asList("店面", "楼盘名称", "空置天数"),
                Arrays.asList(text(reminder, R.id.title1), text(reminder, R.id.title2), text(reminder, R.id.title3)));
        // Fewest days come first: the 12-day room comes before the 30-day one.
        assertEquals(Arrays.asList("12", "30"), texts(table, R.id.boder3));
        // Here the address uses 幢 and ends in 号, unlike the overdue table's 栋 form.
        assertEquals(Arrays.asList("滨江花园1幢2单元502号", "西溪花园1幢2单元301号"), texts(table, R.id.boder2));
        // The store column holds a name, not the storeId 11 that house() gives every house.
        assertEquals("西湖店", texts(table, R.id.boder1).get(0));
    }

    @Test
    public void theDepositReminderListsTheLiveDepositsWithTheirAmount() {
        server.store().list("earnests").clear();
        String xixi = house("西溪花园", "301");
        DepositTestSupport.deposit(room(xixi, 0, 30));
        // Setting earnestStatus 3 on the returned deposit marks it cancelled, so only the first
        // deposit is listed.
        DepositTestSupport.deposit(room(house("滨江花园", "502"), 0, 12)).addProperty("earnestStatus", 3);   // cancelled
        news(70, "定金提醒", "有1笔定金待签约", xixi);

        DingjinMsgAcivity reminder = open(handleOnlyTodo(openTodoCentre(), "定金提醒"));
        RecyclerView table = reminder.findViewById(R.id.xqlist);
        waitUntil(() -> texts(table, R.id.boder3).size() == 1);
        // For this reminder the third column is the deposit amount instead of days empty.
        assertEquals("定金金额", text(reminder, R.id.title3));
        assertEquals(Arrays.asList("西湖店", "西溪花园1幢2单元301号", "1000.00"),
                Arrays.asList(texts(table, R.id.boder1).get(0), texts(table, R.id.boder2).get(0), texts(table, R.id.boder3).get(0)));
    }

    /** A landlord house as registering it stores it (HouseApi's "housings"). */
    private static String house(String property, String door) {
        JsonObject h = new JsonObject();
        h.addProperty("companyId", "1");
        h.addProperty("storeId", "11");
        h.addProperty("propertyName", property);
        h.addProperty("building", "1");
        h.addProperty("unitName", "2");
        h.addProperty("doorNumber", door);
        return Store.s(server.store().insert("housings", h), "id");
    }

    /** Its room, empty (status 0) or let (1) since that many days. */
    private static JsonObject room(String housingId, int status, int days) {
        JsonObject r = new JsonObject();
        r.addProperty("companyId", "1");
        r.addProperty("housingId", housingId);
        r.addProperty("roomNumber", "A");
        r.addProperty("status", status);
        // isLease always equals status here, so a room is either free on both flags or let on
        // both.
        r.addProperty("isLease", status);
        // vacantSince is today less days, so room(x, 0, 12) shows 12 days empty.
        r.addProperty("vacantSince", LocalDate.now().minusDays(days).toString());
        return server.store().insert("rooms", r);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rowsWith(list, id)) {
            // Works as in OverdueBillsTodoTest: texts come in rowsWith order, and the cast fails
            // on an id that is not a TextView.
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }
}
