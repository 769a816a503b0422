// Part of the server stand-in (stubs/server): my performance (我的业绩, AchievementMoreFragment type 2).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * The deals of the logged-in user (type 2) or of the company (type 1) in a period, one list
 * per tab (PersonalPerformanceForSF/CF/SD/XYFragment), computed from the records business steps keep:
 * <ul>
 * <li>收房: "housings" (HouseApi's fields), the user being its salesmanId;</li>
 * <li>出房: "tenants" (companyId, salesmanId, housingId, roomId, tenantsName, leasePrice,
 *     leaseStarttime/startTime, leaseEndtime, limitDate);</li>
 * <li>定金: "earnests" (DepositApi's fields), the user being its salesmanId;</li>
 * <li>续约: "renewals" (companyId, salesmanId, housingId, beforeLeasePrice, leasePrice,
 *     beforeLimitDate, limitDate, createTime).</li>
 * </ul>
 * Period: month=yyyy-MM when picked, else time 1 this month, 2 this week, 3 today, absent/other = all.
 * timeType 1 dates a deal by createTime (entered), 2 by its contract start (startTime, else
 * createTime). Newest first, 10 a page, count = all that match.
 */
final class PerformanceApi {

    private PerformanceApi() {
    }

    /** GET /web/home/getHousingPerformance: CorporatePerformanceForSFModel. */
    static Reply housings(Req r, Store s) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject h : deals(r, s, "housings")) {
            JsonObject b = new JsonObject();
            b.addProperty("housingId", s(h, "id"));
            b.addProperty("businessType", s(h, "businessType"));
            b.addProperty("property", title(h));
            b.addProperty("storeId", s(h, "storeId"));
            b.addProperty("storeName", s.storeName(h));
            b.addProperty("initCreateTime", s(h, "createTime"));
            b.addProperty("irregularLeasePrice", s(h, "joePrice"));
            b.addProperty("contract", s(h, "hostingPeriod"));
            b.addProperty("hostingCreateTime", s(h, "hostingStartTime"));
            b.addProperty("trusteEndTime", s(h, "hostingEndTime"));
            b.addProperty("tenantsName", s(h, "landlordName"));
            paperwork(b, h);
            out.add(b);
        }
        return page(r, out);
    }

    /** GET /web/home/getTenantsPerformance: CorporatePerformanceForCFModel. */
    static Reply tenants(Req r, Store s) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : deals(r, s, "tenants")) {
            JsonObject h = s.find("housings", s(t, "housingId"));
            JsonObject b = new JsonObject();
            b.addProperty("tenantsId", s(t, "id"));
            b.addProperty("housingId", s(t, "housingId"));
            b.addProperty("roomId", s(t, "roomId"));
            b.addProperty("businessType", s(h != null ? h : t, "businessType"));
            b.addProperty("property", title(h != null ? h : t));
            b.addProperty("storeId", s(h != null ? h : t, "storeId"));
            b.addProperty("storeName", s.storeName(h != null ? h : t));
            b.addProperty("tenantsName", s(t, "tenantsName"));
            b.addProperty("entryTime", s(t, "createTime"));
            b.addProperty("leasePrice", s(t, "leasePrice"));
            b.addProperty("limitDate", s(t, "limitDate"));
            b.addProperty("leaseStarttime", first(s(t, "leaseStarttime"), s(t, "startTime")));
            b.addProperty("leaseEndtime", s(t, "leaseEndtime"));
            b.addProperty("salesmanName", s(s.account(s(t, "salesmanId")), "userName"));
            paperwork(b, t);
            out.add(b);
        }
        return page(r, out);
    }

    /** GET /web/home/getEarnestPerformance: CorporatePerformanceForSDModel. */
    static Reply earnests(Req r, Store s) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject e : deals(r, s, "earnests")) {
            JsonObject h = s.find("housings", s(e, "housingId"));
            JsonObject b = new JsonObject();
            b.addProperty("earnestId", s(e, "id"));
            b.addProperty("housingId", s(e, "housingId"));
            b.addProperty("roomId", s(e, "roomId"));
            b.addProperty("businessType", i(h != null ? h : e, "businessType", 0));
            b.addProperty("property", title(h != null ? h : e));
            b.addProperty("storeId", s(h != null ? h : e, "storeId"));
            b.addProperty("storeName", s.storeName(h != null ? h : e));
            b.addProperty("tenantsName", s(e, "customerName"));
            b.addProperty("createTime", s(e, "createTime"));
            b.addProperty("earnestMoney", s(e, "earnestMoney"));
            b.addProperty("appointRentMoney", s(e, "appointRentMoney"));
            b.addProperty("earnestValidDuration", s(e, "earnestValidDuration"));
            b.addProperty("earnestReceiptStatus", i(e, "earnestReceiptStatus", 0));
            b.addProperty("state", s(e, "state"));
            b.addProperty("salesmanName", s(s.account(s(e, "salesmanId")), "userName"));
            out.add(b);
        }
        return page(r, out);
    }

    /** GET /web/home/getRenewalPerformance: CorporatePerformanceForXYModel. */
    static Reply renewals(Req r, Store s) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject x : deals(r, s, "renewals")) {
            JsonObject h = s.find("housings", s(x, "housingId"));
            JsonObject b = new JsonObject();
            b.addProperty("businessType", s(h != null ? h : x, "businessType"));
            b.addProperty("property", title(h != null ? h : x));
            b.addProperty("storeName", s.storeName(h != null ? h : x));
            b.addProperty("createTime", s(x, "createTime"));
            b.addProperty("beforeLeasePrice", s(x, "beforeLeasePrice"));
            b.addProperty("leasePrice", s(x, "leasePrice"));
            b.addProperty("beforeLimitDate", s(x, "beforeLimitDate"));
            b.addProperty("limitDate", s(x, "limitDate"));
            b.addProperty("salesmanName", s(s.account(s(x, "salesmanId")), "userName"));
            out.add(b);
        }
        return page(r, out);
    }

    /** The company's live records of a collection in the asked period, the user's own for type 2. */
    private static List<JsonObject> deals(Req r, Store s, String collection) {
        String companyId = s(r.account, "companyId");
        String userId = s(r.account, "id");
        boolean mine = r.integer("type", 2) != 1;
        boolean byStart = r.integer("timeType", 1) == 2;
        String storeId = r.str("storeId", "");
        LocalDate[] period = period(r);
        List<JsonObject> rows = s.where(collection, o -> companyId.equals(s(o, "companyId"))
                && !Store.isTrue(o, "deleted")
                && (!mine || userId.equals(s(o, "salesmanId")))
                && (storeId.isEmpty() || storeId.equals(s(o, "storeId")))
                && within(day(o, byStart), period));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return rows;
    }

    /**
     * The deal's paperwork as the rows' buttons read it: signType (0 no contract signed yet),
     * contractId, deliveryId and deliveryType (0 no delivery note, 1 made).
     */
    private static void paperwork(JsonObject b, JsonObject deal) {
        b.addProperty("signType", i(deal, "signType", 0));
        b.addProperty("contractId", s(deal, "contractId"));
        b.addProperty("deliveryId", s(deal, "deliveryId"));
        b.addProperty("deliveryType", s(deal, "deliveryId").isEmpty() ? "0" : "1");
    }

    private static String day(JsonObject o, boolean byStart) {
        String d = byStart ? first(s(o, "startTime"), s(o, "leaseStarttime")) : "";
        return first(d, s(o, "createTime"));
    }

    /** [from, to] inclusive, or null for no limit. */
    private static LocalDate[] period(Req r) {
        LocalDate today = LocalDate.now();
        String month = r.str("month", "");
        if (!month.isEmpty()) {
            YearMonth m = YearMonth.parse(month.substring(0, 7));
            return new LocalDate[]{m.atDay(1), m.atEndOfMonth()};
        }
        switch (r.integer("time", -1)) {
            case 1:
                return new LocalDate[]{today.withDayOfMonth(1), today.withDayOfMonth(today.lengthOfMonth())};
            case 2:
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return new LocalDate[]{monday, monday.plusDays(6)};
            case 3:
                return new LocalDate[]{today, today};
            default:
                return null;
        }
    }

    private static boolean within(String date, LocalDate[] period) {
        if (period == null) {
            return true;
        }
        if (date.length() < 10) {
            return false;
        }
        LocalDate d = LocalDate.parse(date.substring(0, 10));
        return !d.isBefore(period[0]) && !d.isAfter(period[1]);
    }

    private static String first(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /** 楼盘 building-unit-door, the parts a house has. */
    private static String title(JsonObject h) {
        StringBuilder b = new StringBuilder(s(h, "propertyName"));
        String rest = String.join("-", nonEmpty(s(h, "building"), s(h, "unitName"), s(h, "doorNumber")));
        if (!rest.isEmpty()) {
            b.append(' ').append(rest);
        }
        return b.toString();
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p);
            }
        }
        return out;
    }

    private static Reply page(Req r, List<JsonElement> rows) {
        return Reply.page(rows, Math.max(1, r.integer("pageNum", 1)), 10);
    }
}
