// Part of the server stand-in (stubs/server): leads of houses to take in (线索, ClueMainActivity).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Jobs 49/50: the leads (collection "clues": one house an owner may let, with the owner's
 * contact) and what the add form needs. A lead record holds what ClueAddHouseFragment posts
 * (ClueHouseParams: propertyAdrr = property id, building, unitName, doorNumber, bedroom...,
 * housingTypeId, surname, phone, joePrice, salesmanId, storeId, groupId) plus companyId,
 * houseType (1 未租 when added) and createTime.
 *
 * The company's dictionaries (data.json "dictionaries") give the 装修类型 (dtcode house_type) and
 * 渠道来源 (source_of_channel) choices.
 */
final class ClueApi {

    private ClueApi() {
    }

    /** A dictionary of the company (collection "dictionaries": companyId, dtcode, items [{id, name}]) as LandlordSettings.Dic. */
    private static JsonObject dic(Store s, String companyId, String dtcode) {
        JsonArray items = new JsonArray();
        for (JsonObject d : s.where("dictionaries", o -> companyId.equals(s(o, "companyId")) && dtcode.equals(s(o, "dtcode")))) {
            if (d.has("items")) {
                items.addAll(d.getAsJsonArray("items"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", dtcode);
        out.add("dicList", items);
        return out;
    }

    /**
     * GET /web/clues/addbefore (and /web/clues/beforeData for an edit): ClueSettings = the
     * user's store as the default owner of the lead, the company's stores, its first three
     * properties as quick picks (proList), the dictionaries, and how door numbers are written
     * (numInstall 3 = free text, unless the company says otherwise).
     */
    static Reply addBefore(Req r, Store s) {
        JsonObject a = r.account;
        String companyId = s(a, "companyId");
        JsonObject company = s.company(a);
        JsonObject own = s.storeOf(a);
        JsonObject out = new JsonObject();
        out.addProperty("userId", s(a, "id"));
        out.addProperty("userName", s(a, "userName"));
        out.addProperty("storeId", s(a, "storeId"));
        out.addProperty("storeName", s(own, "storeName"));
        out.addProperty("groupId", s(a, "storeId"));
        out.addProperty("groupName", s(own, "storeName"));
        JsonArray stores = new JsonArray();
        if (company != null && company.has("stores")) {
            for (JsonElement e : company.getAsJsonArray("stores")) {
                JsonObject st = new JsonObject();
                st.addProperty("id", s(e.getAsJsonObject(), "id"));
                st.addProperty("name", s(e.getAsJsonObject(), "storeName"));
                stores.add(st);
            }
        }
        out.add("store", stores);
        JsonArray pros = new JsonArray();
        for (JsonObject p : s.where("properties", o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted"))) {
            if (pros.size() == 3) {
                break;
            }
            JsonObject pro = new JsonObject();
            pro.addProperty("proId", s(p, "id"));
            pro.addProperty("proName", s(p, "propertyName"));
            pro.addProperty("cityId", s(p, "cityId"));
            pro.addProperty("areaId", s(p, "areaId"));
            pro.addProperty("tradeAreaId", s(p, "tradeAreaId"));
            pros.add(pro);
        }
        out.add("proList", pros);
        JsonArray dics = new JsonArray();
        dics.add(dic(s, companyId, "house_type"));
        dics.add(dic(s, companyId, "source_of_channel"));
        out.add("dicList", dics);
        out.addProperty("numInstall", i(company, "numInstall", 3));
        return Reply.ok(out);
    }

    private static boolean sameHouse(JsonObject a, JsonObject b) {
        return s(a, "propertyAdrr").equals(s(b, "propertyAdrr"))
                && s(a, "building").trim().equals(s(b, "building").trim())
                && s(a, "unitName").trim().equals(s(b, "unitName").trim())
                && s(a, "doorNumber").trim().equalsIgnoreCase(s(b, "doorNumber").trim());
    }

    /** POST /web/clues/add, JSON ClueHouseParams: a new lead, unless that house is already a lead of the company. */
    static Reply add(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String companyId = s(r.account, "companyId");
        JsonObject property = s.find("properties", s(in, "propertyAdrr"));
        if (property == null || !companyId.equals(s(property, "companyId"))) {
            return Reply.fail("500", "楼盘不存在");
        }
        if (s(in, "doorNumber").trim().isEmpty() || s(in, "phone").trim().isEmpty()) {
            return Reply.fail("500", "门牌号和联系电话不能为空");
        }
        for (JsonObject o : s.where("clues", o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted"))) {
            if (sameHouse(o, in)) {
                return Reply.fail("500", "该房源已登记过线索，请勿重复登记");
            }
        }
        JsonObject clue = in.deepCopy();
        clue.remove("cluesId");
        clue.addProperty("companyId", companyId);
        clue.addProperty("houseType", 1);
        if (s(clue, "salesmanId").isEmpty()) {
            clue.addProperty("salesmanId", s(r.account, "id"));
        }
        clue.addProperty("createUserId", s(r.account, "id"));
        s.insert("clues", clue);
        return Reply.ok("登记成功", new com.google.gson.JsonPrimitive(s(clue, "id")));
    }

    /**
     * POST /web/clues/cluesTable, JSON ClueRoomParams: the company's leads, newest first,
     * as ClueRoomModel. queryMyHouse 1 keeps the user's own; propertyAdrr, phone and doorNumber
     * match parts of the text; houseType, bedroom and housingTypeId match exactly.
     */
    static Reply table(Req r, Store s) {
        JsonObject q = r.jsonObject();
        String companyId = s(r.account, "companyId");
        String me = s(r.account, "id");
        List<JsonObject> rows = s.where("clues", o -> {
            if (!companyId.equals(s(o, "companyId")) || Store.isTrue(o, "deleted")) {
                return false;
            }
            if (i(q, "queryMyHouse", 0) == 1 && !me.equals(s(o, "salesmanId"))) {
                return false;
            }
            JsonObject p = s.find("properties", s(o, "propertyAdrr"));
            if (!s(q, "propertyAdrr").isEmpty() && !s(p, "propertyName").contains(s(q, "propertyAdrr"))
                    && !s(q, "propertyAdrr").equals(s(o, "propertyAdrr"))) {
                return false;
            }
            if (!s(q, "phone").isEmpty() && !s(o, "phone").contains(s(q, "phone"))) {
                return false;
            }
            if (!s(q, "doorNumber").isEmpty() && !s(o, "doorNumber").contains(s(q, "doorNumber"))) {
                return false;
            }
            if (!s(q, "houseType").isEmpty() && !s(q, "houseType").equals(s(o, "houseType"))) {
                return false;
            }
            if (!s(q, "bedroom").isEmpty() && !s(q, "bedroom").equals(s(o, "bedroom"))) {
                return false;
            }
            return s(q, "housingTypeId").isEmpty() || s(q, "housingTypeId").equals(s(o, "housingTypeId"));
        });
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime"))
                .thenComparing(o -> Long.parseLong(s(o, "id"))).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(model(s, o));
        }
        int size = i(q, "pageSize", 0) > 0 ? i(q, "pageSize", 10) : 10;
        return Reply.page(out, i(q, "pageNum", 1), size);
    }

    private static JsonObject model(Store s, JsonObject o) {
        JsonObject m = new JsonObject();
        JsonObject p = s.find("properties", s(o, "propertyAdrr"));
        JsonObject salesman = s.account(s(o, "salesmanId"));
        m.addProperty("cluesId", s(o, "id"));
        m.addProperty("propertyAdrrName", s(p, "propertyName"));
        for (String f : new String[]{"building", "unitName", "doorNumber", "phone", "storeId", "salesmanId",
                "housingTypeId", "createTime", "surname"}) {
            m.addProperty(f, s(o, f));
        }
        for (String f : new String[]{"bedroom", "livingroom", "kitchen", "bathroom", "houseType", "cliesType"}) {
            m.addProperty(f, i(o, f, 0));
        }
        try {
            m.addProperty("joePrice", Double.parseDouble(s(o, "joePrice")));
        } catch (NumberFormatException e) {
            m.addProperty("joePrice", 0);
        }
        m.addProperty("salesmanIdStr", s(salesman, "userName"));
        JsonObject store = salesman == null ? null : s.storeOf(salesman);
        m.addProperty("storeName", s(store, "storeName"));
        m.addProperty("groupName", s(store, "storeName"));
        m.addProperty("houseAreaName", s(p, "area"));
        m.addProperty("picUrl", "");
        return m;
    }
}
