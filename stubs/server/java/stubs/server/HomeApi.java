// Part of the server stand-in (stubs/server): the home page (HomeFragment, BossHomecfYjSortDialog).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/** The home page: menu tiles, search suggestions, this month's rankings, the to-do preview. */
final class HomeApi {

    /**
     * What the search bar suggests from: collection -> fields (company-scoped records),
     * the lists that the other APIs keep (rooms, landlord houses...) among them.
     */
    static final Map<String, String[]> SEARCH_FIELDS = new LinkedHashMap<>();

    static {
        SEARCH_FIELDS.put("properties", new String[]{"propertyName", "address"});
        SEARCH_FIELDS.put("housings", new String[]{"propertyName", "address", "landlordName"});
        SEARCH_FIELDS.put("rooms", new String[]{"propertyName", "address", "roomName"});
    }

    private HomeApi() {
    }

    /**
     * GET /web/base/findMenu: MenuModel.data = the company's menu groups, each with the "childs"
     * the user's position may use (position "menus": codes, or "*" for all).
     */
    static Reply findMenu(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject p = s.position(r.account);
        Set<String> allowed = new HashSet<>();
        if (p != null && p.has("menus")) {
            for (JsonElement e : p.getAsJsonArray("menus")) {
                allowed.add(e.getAsString());
            }
        }
        JsonArray out = new JsonArray();
        if (c != null && c.has("menus")) {
            for (JsonElement g : c.getAsJsonArray("menus")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray childs = new JsonArray();
                for (JsonElement ch : group.getAsJsonArray("childs")) {
                    JsonObject child = ch.getAsJsonObject();
                    if (allowed.contains("*") || allowed.contains(s(child, "menuCode"))) {
                        childs.add(menu(r, child, new JsonArray()));
                    }
                }
                if (childs.size() > 0) {
                    out.add(menu(r, group, childs));
                }
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject menu(Req r, JsonObject m, JsonArray childs) {
        JsonObject o = new JsonObject();
        o.addProperty("menuCode", s(m, "menuCode"));
        o.addProperty("menuName", s(m, "menuName"));
        o.addProperty("appIcon", r.absolute(s(m, "appIcon")));
        o.add("childs", childs);
        return o;
    }

    /** A 1x1 grey PNG for every menu icon path. */
    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");

    static Reply icon(Req r, Store s) {
        return Reply.raw(ICON, "image/png");
    }

    /**
     * POST /web/house/search/highlight, JSON {keyword, pageNum, pageSize}: data = up to pageSize
     * distinct texts holding the keyword, the keyword wrapped in &lt;em&gt;...&lt;/em&gt;.
     */
    static Reply searchHighLight(Req r, Store s) {
        String keyword = r.str("keyword", "").trim();
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 10) : 10;
        List<JsonElement> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            String companyId = s(r.account, "companyId");
            Set<String> seen = new LinkedHashSet<>();
            for (Map.Entry<String, String[]> e : SEARCH_FIELDS.entrySet()) {
                for (JsonObject o : s.list(e.getKey())) {
                    if (!companyId.equals(s(o, "companyId")) || Store.isTrue(o, "deleted")) {
                        continue;
                    }
                    for (String f : e.getValue()) {
                        String text = s(o, f);
                        if (text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                            seen.add(text);
                        }
                    }
                }
            }
            for (String t : seen) {
                hits.add(new JsonPrimitive(highlight(t, keyword)));
            }
        }
        return Reply.page(hits, pageNum, pageSize);
    }

    static String highlight(String text, String keyword) {
        StringBuilder b = new StringBuilder();
        String lt = text.toLowerCase(Locale.ROOT);
        String lk = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int at;
        while ((at = lt.indexOf(lk, from)) >= 0) {
            b.append(text, from, at).append("<em>").append(text, at, at + keyword.length()).append("</em>");
            from = at + keyword.length();
        }
        return b.append(text.substring(from)).toString();
    }

    /** GET /web/home/sale/monthRankByRent: rooms let (collection "tenants") this month, per salesman. */
    static Reply rankByRent(Req r, Store s) {
        return rank(r, s, "tenants");
    }

    /** GET /web/home/sale/monthRankByInto: landlord houses taken in (collection "housings") this month. */
    static Reply rankByInto(Req r, Store s) {
        return rank(r, s, "housings");
    }

    /**
     * AllRankModel.data: [{renk, salesmanId, salesmanName, storeId, storeName, count}], most first;
     * equal counts share a rank. queryType 1 = the company, 2 = the user's store, 3 = the user.
     * type 1 dates a deal by createTime (entered), 2 by startTime (contract start).
     */
    private static Reply rank(Req r, Store s, String collection) {
        String companyId = s(r.account, "companyId");
        int queryType = r.integer("queryType", 1);
        String dateField = r.integer("type", 1) == 2 ? "startTime" : "createTime";
        String month = YearMonth.now().toString();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : s.list(collection)) {
            if (!companyId.equals(s(o, "companyId")) || Store.isTrue(o, "deleted")) {
                continue;
            }
            String date = s(o, dateField).isEmpty() ? s(o, "createTime") : s(o, dateField);
            if (!date.startsWith(month)) {
                continue;
            }
            JsonObject salesman = s.account(s(o, "salesmanId"));
            if (salesman == null) {
                continue;
            }
            if (queryType == 2 && !s(salesman, "storeId").equals(s(r.account, "storeId"))) {
                continue;
            }
            if (queryType == 3 && salesman != r.account) {
                continue;
            }
            counts.merge(s(salesman, "id"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(counts.entrySet());
        rows.sort(Comparator.<Map.Entry<String, Integer>>comparingInt(Map.Entry::getValue).reversed()
                .thenComparing(e -> s(s.account(e.getKey()), "userName")));
        JsonArray out = new JsonArray();
        int rank = 0;
        int last = -1;
        for (int n = 0; n < rows.size(); n++) {
            Map.Entry<String, Integer> e = rows.get(n);
            if (e.getValue() != last) {
                rank = n + 1;
                last = e.getValue();
            }
            JsonObject a = s.account(e.getKey());
            JsonObject store = s.storeOf(a);
            JsonObject row = new JsonObject();
            row.addProperty("renk", rank);
            row.addProperty("salesmanId", s(a, "id"));
            row.addProperty("salesmanName", s(a, "userName"));
            row.addProperty("storeId", s(a, "storeId"));
            row.addProperty("storeName", s(store, "storeName"));
            row.addProperty("count", e.getValue());
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** GET /web/home/getType?type=: how deals are dated for performance (1 entered, 2 contract start). */
    static Reply achievementType(Req r, Store s) {
        return Reply.ok(new JsonPrimitive(i(s.company(r.account), "performanceTimeType", 1)));
    }

    /**
     * POST /web/agency/news/getNewsTableList: newsStatus, newsType, pageNum, pageSize (10).
     * AgencyNewsRecordVO list of the user's to-dos (collection "news"), newest first.
     */
    static Reply newsList(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String userId = s(r.account, "id");
        List<JsonObject> rows = s.where("news", o -> companyId.equals(s(o, "companyId"))
                && (s(o, "userId").isEmpty() || userId.equals(s(o, "userId")))
                && (!r.has("newsStatus") || r.str("newsStatus").equals(String.valueOf(i(o, "newsStatus", 0))))
                && (!r.has("newsType") || r.str("newsType").equals(s(o, "newsType"))));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = o.deepCopy();
            if (!v.has("newsId")) {
                v.addProperty("newsId", s(o, "id"));
            }
            if (!v.has("newsStatus")) {
                v.addProperty("newsStatus", 0);
            }
            out.add(v);
        }
        int size = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 10) : 10;
        return Reply.page(out, r.integer("pageNum", 1), size);
    }
}
