// Part of the server stand-in (stubs/server): the to-do centre (DbActivity > DaibanFragment).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * The to-dos (collection "news", see {@link Store}) of the logged-in account. The list
 * itself is {@link HomeApi#newsList}; here the type counts, the type dictionary of the search
 * box, one to-do (which marks it read) and deleting to-dos.
 *
 * Handling one (DaibanNewsDetailActivity 点此操作/查看详情): a finance change request (newsType 19
 * 财务改单) is a "news" record whose businessId is the flow ("finances") and which holds the flow
 * as it stood, "before", and as the edit left it, "after" (both finance records as FinanceApi
 * keeps them); {@link #raiseFinanceChange} stores it. ChangeOrderDetailActivity reads the pair
 * through {@link #financeUpdateDetails}. A delete request (newsType 18) has the flow as businessId;
 * DeleteOrderDetailActivity shows it by FinanceApi.get and deletes it by FinanceApi.delete.
 * An overdue-bills reminder (newsType 87 超期收款) opens ChaoqiActivity, whose table
 * {@link #overdueBills} lists the company's unpaid bills past their day (TenantApi's "incomes":
 * collectionDate, payStatus, debtMoney/finalMoney, status, deleted, businessType, storeId,
 * housingId; the house's propertyName, building, unitName, doorNumber from "housings").
 * A vacant-room reminder (newsType 72) opens DingjinMsgAcivity, whose table {@link #vacantRooms}
 * lists the company's rooms to let (HouseApi's "rooms": status 0, vacantSince else createTime,
 * deleted) with their house and store. A deposit reminder (newsType 70) opens it on the table
 * {@link #deposits} of the company's live deposits (DepositApi's "earnests").
 */
final class DaibanApi {

    private DaibanApi() {
    }

    /** The account's to-dos: its own and the company-wide ones. */
    private static List<JsonObject> mine(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String userId = s(r.account, "id");
        return s.where("news", o -> companyId.equals(s(o, "companyId"))
                && (s(o, "userId").isEmpty() || userId.equals(s(o, "userId"))));
    }

    private static String id(JsonObject o) {
        return o.has("newsId") ? s(o, "newsId") : s(o, "id");
    }

    /**
     * POST /web/agency/news/getNewsTypeTotal: per type of the read to-dos (newsStatus 1, the
     * 已读 tab's list by type), AgencyNewsTypeTotalVOModel {newsType, newsTypeName, newsTotal,
     * dayCount (created today)}, in the order the types first appear, newest first.
     */
    static Reply typeTotal(Req r, Store s) {
        String today = LocalDate.now().toString();
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        List<JsonObject> rows = mine(r, s);
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        for (JsonObject o : rows) {
            if (i(o, "newsStatus", 0) != 1) {
                continue;
            }
            JsonObject t = byType.computeIfAbsent(s(o, "newsType"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("newsType", k);
                n.addProperty("newsTypeName", s(o, "newsTypeName"));
                n.addProperty("newsTotal", 0);
                n.addProperty("dayCount", 0);
                return n;
            });
            t.addProperty("newsTotal", i(t, "newsTotal", 0) + 1);
            if (s(o, "createTime").startsWith(today)) {
                t.addProperty("dayCount", i(t, "dayCount", 0) + 1);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : byType.values()) {
            t.addProperty("newsTotal", String.valueOf(i(t, "newsTotal", 0)));
            t.addProperty("dayCount", String.valueOf(i(t, "dayCount", 0)));
            out.add(t);
        }
        return Reply.ok(out);
    }

    /** POST /web/agency/news/getNewsSelect: NewsType {code, name} of every type the account's to-dos have. */
    static Reply newsSelect(Req r, Store s) {
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonObject o : mine(r, s)) {
            types.putIfAbsent(s(o, "newsType"), s(o, "newsTypeName"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> e : types.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("code", e.getKey());
            t.addProperty("name", e.getValue());
            out.add(t);
        }
        return Reply.ok(out);
    }

    /** GET /web/agency/news/getNews?newsId=&status=: one to-do (AgencyNewsRecordVO); opening it marks it read. */
    static Reply detail(Req r, Store s) {
        String newsId = r.str("newsId", "");
        for (JsonObject o : mine(r, s)) {
            if (newsId.equals(id(o))) {
                o.addProperty("newsStatus", 1);
                JsonObject v = o.deepCopy();
                v.addProperty("newsId", id(o));
                return Reply.ok(v);
            }
        }
        return Reply.fail("500", "待办不存在或已删除");
    }

    /** POST /web/agency/news/delete, body a JSON array of news ids: removes those to-dos of the account. */
    static Reply delete(Req r, Store s) {
        List<String> ids = new ArrayList<>();
        if (r.json != null && r.json.isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        }
        ids.addAll(r.all("newsId"));
        if (ids.isEmpty()) {
            return Reply.fail("500", "请选择要删除的待办");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject o : mine(r, s)) {
            if (ids.contains(id(o))) {
                gone.add(o);
            }
        }
        if (gone.isEmpty()) {
            return Reply.fail("500", "待办不存在或已删除");
        }
        s.list("news").removeAll(gone);
        return Reply.ok("删除成功");
    }

    /**
     * Raises the boss's to-do for an edit of a finance flow (newsType 19 财务改单): the flow before
     * and after the edit are kept on the to-do. For the step that edits flows (U.editFinanceNew).
     */
    static JsonObject raiseFinanceChange(Store s, JsonObject account, JsonObject before, JsonObject after) {
        JsonObject n = new JsonObject();
        n.addProperty("companyId", s(account, "companyId"));
        n.addProperty("userId", "");
        n.addProperty("newsType", 19);
        n.addProperty("newsTypeName", "财务改单");
        n.addProperty("newsContent", s(account, "userName") + "修改了" + s(before, "accountDate") + "的"
                + s(before, "causeName") + "流水，金额" + s(before, "money") + "元改为" + s(after, "money") + "元");
        n.addProperty("newsStatus", 0);
        n.addProperty("businessId", s(before, "id"));
        n.addProperty("createTime", Store.now());
        n.add("before", before.deepCopy());
        n.add("after", after.deepCopy());
        return s.insert("news", n);
    }

    /**
     * GET /web/update/getFinanceUpdateDetails?agencyId= (the to-do's id): FinanceUpdateDetailsModel
     * {before, after}, each {housingName, vo} with vo the flow as the list shows it (money in whole
     * yuan, as the model's int field takes it).
     */
    static Reply financeUpdateDetails(Req r, Store s) {
        String newsId = r.str("agencyId", "");
        for (JsonObject o : mine(r, s)) {
            if (newsId.equals(id(o))) {
                if (!o.has("before") || !o.has("after")) {
                    return Reply.fail("500", "该待办没有改单记录");
                }
                JsonObject d = new JsonObject();
                d.add("before", side(s, o.getAsJsonObject("before")));
                d.add("after", side(s, o.getAsJsonObject("after")));
                return Reply.ok(d);
            }
        }
        return Reply.fail("500", "待办不存在或已删除");
    }

    private static JsonObject side(Store s, JsonObject flow) {
        JsonObject vo = flow.deepCopy();
        JsonObject h = s.find("housings", s(flow, "housingId"));
        vo.addProperty("propertyName", h == null ? "" : s(h, "propertyName") + s(h, "building") + "栋"
                + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        vo.addProperty("doorNumber", h == null ? s(flow, "doorNumber") : s(h, "doorNumber"));
        vo.addProperty("houseCode", h == null ? s(flow, "houseCode") : s(h, "houseCode"));
        String money = s(flow, "money");
        vo.addProperty("money", new java.math.BigDecimal(money.isEmpty() ? "0" : money)
                .setScale(0, java.math.RoundingMode.HALF_UP).intValue());
        JsonObject creater = s.account(s(flow, "createrId"));
        JsonObject side = new JsonObject();
        side.add("vo", vo);
        side.addProperty("housingName", creater == null ? "" : s(creater, "userName"));
        side.addProperty("createName", creater == null ? "" : s(creater, "userName"));
        return side;
    }

    /**
     * POST /web/income/common/exceedIncomeTable, UpChaoqiBean {pageSize, pageNum, overdue (at least
     * that many days late; 0 = any), businessType, storeId} as JSON: ChaoqiBeans rows {property,
     * money (still owed), overdueDay} of the company's live unpaid or part-paid bills past their
     * collection date, the latest first.
     */
    static Reply overdueBills(Req r, Store s) {
        JsonObject in = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        String companyId = s(r.account, "companyId");
        int least = Math.max(1, i(in, "overdue", 0));
        int businessType = i(in, "businessType", 0);
        String storeId = s(in, "storeId");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : s.where("incomes", o -> companyId.equals(s(o, "companyId")))) {
            int st = i(b, "payStatus", 0);
            String day = s(b, "collectionDate");
            if (b.has("deleted") && !"0".equals(s(b, "deleted")) && !"false".equals(s(b, "deleted"))
                    || "void".equals(s(b, "status")) || st > 2 || day.length() < 10
                    || businessType != 0 && businessType != i(b, "businessType", 0)
                    || !storeId.isEmpty() && !storeId.equals(s(b, "storeId"))) {
                continue;
            }
            long late = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(day.substring(0, 10)), today);
            if (late < least) {
                continue;
            }
            JsonObject h = s.find("housings", s(b, "housingId"));
            String owed = s(b, b.has("debtMoney") ? "debtMoney" : "finalMoney");
            JsonObject row = new JsonObject();
            row.addProperty("property", h == null ? "" : s(h, "propertyName") + s(h, "building") + "栋"
                    + s(h, "unitName") + "单元" + s(h, "doorNumber"));
            row.addProperty("money", new java.math.BigDecimal(owed.isEmpty() ? "0" : owed));
            row.addProperty("overdueDay", late);
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(i(b, "overdueDay", 0), i(a, "overdueDay", 0)));
        return Reply.page(rows, i(in, "pageNum", 1), i(in, "pageSize", 300));
    }

    /**
     * GET /web/room/common/emptyrmindList?pageNum=&pageSize=: DingjinModel rows {storeName,
     * propertyAdrrName, building, unitName, doorNumber, days (empty since)} of the company's rooms
     * to let (status 0), the longest empty first.
     */
    static Reply vacantRooms(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : s.where("rooms", o -> companyId.equals(s(o, "companyId"))
                && i(o, "status", 0) == 0 && !Store.isTrue(o, "deleted"))) {
            JsonObject h = s.find("housings", s(room, "housingId"));
            if (h == null || Store.isTrue(h, "deleted")) {
                continue;
            }
            String since = s(room, "vacantSince").isEmpty() ? s(room, "createTime") : s(room, "vacantSince");
            long days = since.length() < 10 ? 0
                    : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(since.substring(0, 10)), today);
            JsonObject row = new JsonObject();
            row.addProperty("storeName", s.storeName(h));
            Store.address(row, h);
            row.addProperty("days", days);
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(i(b, "days", 0), i(a, "days", 0)));
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 7));
    }

    /**
     * GET /web/achievement/repoet/getDepositRecordReport?payStatus=&type=&depositType=(&pageNum=&pageSize=):
     * KongzhiModel rows {storeName, propertyAdrrName, building, unitName, doorNumber, money (the
     * deposit with its top-ups)} of the company's deposits not yet signed nor cancelled
     * (earnestStatus 1), the newest first; without a page size, all of them.
     */
    static Reply deposits(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        List<JsonObject> live = s.where("earnests", e -> companyId.equals(s(e, "companyId")) && i(e, "earnestStatus", 1) == 1);
        live.sort((a, b) -> Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : live) {
            JsonObject h = s.find("housings", s(e, "housingId"));
            JsonObject row = new JsonObject();
            row.addProperty("storeName", s.storeName(h));
            Store.address(row, h);
            row.addProperty("money", DepositApi.total(s, e).toPlainString());
            rows.add(row);
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", Math.max(1, rows.size())));
    }
}
