// Part of the server stand-in (stubs/server): house follow-ups and one-level dictionaries.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.s;

/**
 * Follow-ups of a landlord house (QtgAddProgressActivity, QtgProgressHistoryActivity) and the
 * company's one-level dictionaries (HttpUrl.getOneLeaveDic), e.g. follow_up_mode, the ways of
 * following up.
 *
 * Records: "houseFollows": companyId, housingId, roomId, tenantsId, businessType, roleType,
 * followMethodId, followMethod, followTime, followOperationId, followOperationName, remark,
 * annexName, audioUrl, url (list), createTime. "dictionaries" (data.json): companyId, dtcode,
 * dtname, items [{id, name}].
 */
final class FollowApi {

    private FollowApi() {
    }

    /** GET /web/basic/getOneLeaveDic?dtcode=: IdNameVOListModel, the items of that dictionary. */
    static Reply oneLevelDictionary(Req r, Store s) {
        String code = r.str("dtcode", "");
        for (JsonObject d : s.where("dictionaries", o -> code.equals(s(o, "dtcode"))
                && s(o, "companyId").equals(s(r.account, "companyId")))) {
            return Reply.ok(d.has("items") ? d.getAsJsonArray("items") : new JsonArray());
        }
        return Reply.ok(new JsonArray());
    }

    /** POST /web/house/follow/add, FollowUpParams as JSON. */
    static Reply add(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject h = s.find("housings", s(in, "housingId"));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在或已删除");
        }
        if (s(in, "followMethod").isEmpty()) {
            return Reply.fail("500", "请先选择跟进方式");
        }
        if (s(in, "followTime").isEmpty()) {
            return Reply.fail("500", "请先选择跟进时间");
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", s(h, "companyId"));
        for (String f : new String[]{"housingId", "roomId", "tenantsId", "businessType", "roleType", "followMethodId",
                "followMethod", "followTime", "remark", "annexName", "audioUrl"}) {
            if (in.has(f) && !in.get(f).isJsonNull()) {
                o.add(f, in.get(f));
            }
        }
        // The follow-up is the logged-in user's, whatever name the screen showed.
        o.addProperty("followOperationId", s(r.account, "id"));
        o.addProperty("followOperationName", s(r.account, "userName"));
        o.add("url", in.has("url") && in.get("url").isJsonArray() ? in.get("url") : new JsonArray());
        s.insert("houseFollows", o);
        return Reply.ok("添加成功");
    }

    /** Follow-ups by their day, then as written, the newest first. */
    static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject o) -> s(o, "followTime"))
            .thenComparing(o -> s(o, "createTime")).thenComparing(o -> Long.parseLong(s(o, "id"))).reversed();

    /** GET /web/house/follow/list?housingId=&businessType=&roleType=&pageNum=&pageSize=: ProgressHistoryModel. */
    static Reply list(Req r, Store s) {
        String housingId = r.str("housingId", "");
        List<JsonObject> rows = s.where("houseFollows", o -> housingId.equals(s(o, "housingId"))
                && s(o, "companyId").equals(s(r.account, "companyId")));
        rows.sort(NEWEST_FIRST);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "housingId", "roomId", "tenantsId", "followMethod", "followOperationName",
                    "followTime", "remark", "result", "resultOperationName", "resultOperationTime"}) {
                if (!s(o, f).isEmpty()) {
                    v.addProperty(f, s(o, f));
                }
            }
            v.addProperty("businessType", Store.i(o, "businessType", 0));
            v.addProperty("roleType", Store.i(o, "roleType", 2));
            out.add(v);
        }
        int size = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 20) : 20;
        return Reply.page(out, r.integer("pageNum", 1), size);
    }
}
