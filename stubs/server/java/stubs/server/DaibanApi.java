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
 * Job 9: the to-dos (collection "news", see {@link Store}) of the logged-in account. The list
 * itself is {@link HomeApi#newsList}; here the type counts, the type dictionary of the search
 * box, one to-do (which marks it read) and deleting to-dos.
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
}
