/*
 * Seeds receivable bills at set distances from their collection day and checks the table the 超期收款
 * to-do opens: which bills appear, in what order, and with what debt and days late. A second test
 * taps the store filter twice quickly and checks that the table still holds its row.
 */
package com.velvorio.todo;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.ChaoqiActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;

import stubs.server.Store;

/**
 * The 超期收款 reminder's 查看详情 opens ChaoqiActivity, a table of the company's unpaid
 * bills past their collection day (what is still owed, how many days late), the latest first;
 * paid bills and bills not yet due are left out.
 */
public class OverdueBillsTodoTest extends TodoTestSupport {

    @Test
    public void theOverdueReminderListsUnpaidBillsPastTheirDay() {
        // Clearing incomes first leaves only the bills made here, so the row counts are exact.
        server.store().list("incomes").clear();
        JsonObject house = new JsonObject();
        house.addProperty("companyId", "1");
        house.addProperty("propertyName", "西溪花园");
        house.addProperty("building", "1");
        house.addProperty("unitName", "2");
        house.addProperty("doorNumber", "301");
        String housingId = Store.s(server.store().insert("housings", house), "id");
        bill(housingId, 10, 0, "2500");   // unpaid, 10 days late
        bill(housingId, 40, 2, "800");    // part-paid, 800 still owed, 40 days late
        bill(housingId, 70, 3, "0");      // paid
        // A negative daysLate puts collectionDate in the future: -5 gives today plus five days.
        bill(housingId, -5, 0, "2500");   // not yet due
        news(87, "超期收款", "有2笔账单已超期未收", "");

        DbActivity db = openTodoCentre();
        ChaoqiActivity overdue = open(handleOnlyTodo(db, "超期收款"));
        RecyclerView table = overdue.findViewById(R.id.cqlist);
        // Two rows are expected, for the 10-day and 40-day bills; the paid bill and the future one
        // are dropped.
        waitUntil(() -> rowsWith(table, R.id.cqboder3).size() == 2);
        assertEquals("逾期天数", text(overdue, R.id.cqtitle3));
        // The bill 40 days late comes before the one 10 days late.
        assertEquals(Arrays.asList("40", "10"), texts(table, R.id.cqboder3));
        // The amount column is debtMoney, not finalMoney: the part-paid bill shows 800 although
        // its finalMoney is 2500.
        assertEquals(Arrays.asList("800", "2500"), texts(table, R.id.cqboder2));
        // The address joins propertyName, building with 栋, unitName with 单元, and doorNumber.
        assertEquals("西溪花园1栋2单元301", texts(table, R.id.cqboder1).get(0));
    }

    @Test
    public void aSecondTapOnTheStoreFilterBeforeTheStoresComeKeepsTheTable() {
        server.store().list("incomes").clear();
        JsonObject house = new JsonObject();
        house.addProperty("companyId", "1");
        house.addProperty("propertyName", "西溪花园");
        // This house sets only companyId and propertyName; the test checks the amount column
        // alone.
        bill(Store.s(server.store().insert("housings", house), "id"), 10, 0, "2500");
        news(87, "超期收款", "有1笔账单已超期未收", "");

        ChaoqiActivity overdue = open(handleOnlyTodo(openTodoCentre(), "超期收款"));
        overdue.findViewById(R.id.cqlayDianmian).performClick();
        // The second tap comes before the store list has loaded.
        overdue.findViewById(R.id.cqlayDianmian).performClick();
        settle();
        RecyclerView table = overdue.findViewById(R.id.cqlist);
        waitUntil(() -> rowsWith(table, R.id.cqboder3).size() == 1);
        assertEquals(Arrays.asList("2500"), texts(table, R.id.cqboder2));
    }

    /** A receivable bill as signing a lease stores it (TenantApi), with what collecting left owed. */
    private static void bill(String housingId, int daysLate, int payStatus, String debtMoney) {
        // finalMoney is always 2500; debtMoney and payStatus say how much of it is still owed, and
        // collectionDate is today less daysLate.
        JsonObject b = new JsonObject();
        b.addProperty("companyId", "1");
        b.addProperty("housingId", housingId);
        b.addProperty("businessType", 1);
        b.addProperty("collectionDate", LocalDate.now().minusDays(daysLate).toString());
        b.addProperty("finalMoney", "2500");
        b.addProperty("debtMoney", debtMoney);
        b.addProperty("payStatus", payStatus);
        server.store().insert("incomes", b);
    }

    private static java.util.List<String> texts(RecyclerView list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (android.view.View row : rowsWith(list, id)) {
            // Each text is read from a row rowsWith returned, in that same order; the cast fails
            // on an id that is not a TextView.
            out.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }
}
