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
 * The leads (collection "clues": one house an owner may let, with the owner's
 * contact) and what the add form needs. A lead record holds what ClueAddHouseFragment posts
 * (ClueHouseParams: propertyAdrr = property id, building, unitName, doorNumber, bedroom...,
 * housingTypeId, surname, phone, joePrice, salesmanId, storeId, groupId) plus companyId,
 * houseType (1 未租 when added) and createTime.
 *
 * The company's dictionaries (data.json "dictionaries") give the 装修类型 (dtcode house_type) and
 * 渠道来源 (source_of_channel) choices.
 *
 * For ClueDetailsActivity, a lead also has houseType (its state: 1 未租 2 已租 3 已售 4 暂停
 * 5 未接 6 断联, 7/8 成交), cliesType (0 私盘, 1 公盘), optional pictures [{imgId, pictureType 1 室内
 * 2 视频 3 小区, pictureUrl}] and "deleted". Its follow-ups are the collection "clueFollows":
 * companyId, cluesId, followType (1 实勘, 2 电话), followAfterType (the state the lead takes),
 * followRemark, followUserId, followTime, the on-site survey as posted (bus, daylighting...), and a
 * reminder (isRemind, remindState, remindTime, remindRemark); "deleted" once withdrawn.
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
     * POST /web/clues/update, JSON ClueHouseParams with cluesId (修改房源): the lead takes the posted
     * fields, unless that house is already another lead of the company. Its state (houseType) and
     * its 公盘/私盘 (cliesType, changed through /web/clues/updateHouseType) stay as they are.
     */
    static Reply update(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject o = lead(r, s, s(in, "cluesId"));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        JsonObject property = s.find("properties", s(in, "propertyAdrr"));
        if (property == null || !s(o, "companyId").equals(s(property, "companyId"))) {
            return Reply.fail("500", "楼盘不存在");
        }
        if (s(in, "doorNumber").trim().isEmpty() || s(in, "phone").trim().isEmpty()) {
            return Reply.fail("500", "门牌号和联系电话不能为空");
        }
        for (JsonObject other : s.where("clues", c -> c != o && s(o, "companyId").equals(s(c, "companyId")) && !Store.isTrue(c, "deleted"))) {
            if (sameHouse(other, in)) {
                return Reply.fail("500", "该房源已登记过线索，请勿重复登记");
            }
        }
        for (String f : in.keySet()) {
            if (!f.equals("cluesId") && !f.equals("cliesType") && !in.get(f).isJsonNull()) {
                o.add(f, in.get(f).deepCopy());
            }
        }
        return Reply.ok("修改成功");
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

    // ---- work a lead (ClueDetailsActivity) ----

    private static JsonObject lead(Req r, Store s, String id) {
        JsonObject o = s.find("clues", id);
        return o != null && !Store.isTrue(o, "deleted") && s(r.account, "companyId").equals(s(o, "companyId")) ? o : null;
    }

    private static String dicName(Store s, String companyId, String dtcode, String id) {
        for (JsonObject d : s.where("dictionaries", o -> companyId.equals(s(o, "companyId")) && dtcode.equals(s(o, "dtcode")))) {
            if (d.has("items")) {
                for (JsonElement e : d.getAsJsonArray("items")) {
                    if (s(e.getAsJsonObject(), "id").equals(id)) {
                        return s(e.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    /** The lead's pictures of one type (1 室内, 2 视频, 3 小区) as AddHousingPictureVO, in their order. */
    private static JsonArray pictures(JsonObject o, int type) {
        JsonArray out = new JsonArray();
        if (o.has("pictures")) {
            for (JsonElement e : o.getAsJsonArray("pictures")) {
                if (i(e.getAsJsonObject(), "pictureType", 1) == type) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** POST /web/clues/details (cluesId): ClueDetail, the lead with its owner, salesman, place and media. */
    static Reply details(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        String companyId = s(r.account, "companyId");
        JsonObject p = s.find("properties", s(o, "propertyAdrr"));
        JsonObject salesman = s.account(s(o, "salesmanId"));
        JsonObject store = salesman == null ? null : s.storeOf(salesman);
        JsonObject d = new JsonObject();
        d.addProperty("cluesId", s(o, "id"));
        for (String f : new String[]{"createTime", "propertyAdrr", "building", "unitName", "doorNumber", "housingTypeId",
                "channelDicId", "surname", "phone", "salesmanId", "buildingSpace", "insideSpace", "paymentMethod"}) {
            d.addProperty(f, s(o, f));
        }
        for (String f : new String[]{"bedroom", "livingroom", "kitchen", "bathroom", "cliesType"}) {
            d.addProperty(f, i(o, f, 0));
        }
        d.addProperty("houseType", i(o, "houseType", 1));
        d.addProperty("joePrice", s(o, "joePrice").isEmpty() ? "0" : s(o, "joePrice"));
        d.addProperty("propertyAdrrName", s(p, "propertyName"));
        d.addProperty("cityName", s(p, "city"));
        d.addProperty("houseAreaName", s(p, "area"));
        d.addProperty("housingTypeStr", dicName(s, companyId, "house_type", s(o, "housingTypeId")));
        d.addProperty("channelDicStr", dicName(s, companyId, "source_of_channel", s(o, "channelDicId")));
        d.addProperty("salesmanStr", s(salesman, "userName"));
        d.addProperty("salesmanPhone", s(salesman, "phone"));
        d.addProperty("storeId", s(o, "storeId").isEmpty() ? s(salesman, "storeId") : s(o, "storeId"));
        d.addProperty("storeName", s(store, "storeName"));
        d.addProperty("groupName", ""); // the stand-in's stores have no groups
        JsonArray room = pictures(o, 1);
        JsonArray video = pictures(o, 2);
        JsonArray community = pictures(o, 3);
        d.add("roomPic", room);
        d.add("vodeoPic", video);
        d.add("communityPic", community);
        d.addProperty("roomPicCount", room.size());
        d.addProperty("videoCount", video.size());
        d.addProperty("communityPicCount", community.size());
        d.add("peripheryVO", new JsonArray());
        return Reply.ok(d);
    }

    /** GET /web/property/getPropertyMsg?id: PropertySearchVO (name, address) of a property. */
    static Reply propertyMsg(Req r, Store s) {
        JsonObject p = s.find("properties", r.str("id", ""));
        if (p == null || !s(r.account, "companyId").equals(s(p, "companyId"))) {
            return Reply.fail("500", "楼盘不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("propertyName", s(p, "propertyName"));
        v.addProperty("detailAddress", s(p, "city") + s(p, "area") + s(p, "address"));
        v.addProperty("latitude", s(p, "lat"));
        v.addProperty("longitude", s(p, "lng"));
        return Reply.ok(v);
    }

    /**
     * POST /web/clues/follow/add (JSON: cluesId, followType 1 实勘 2 电话, followAfterType = the
     * house's state after the call, 1 未租 2 已租 3 已售 4 暂停 5 未接 6 断联, followRemark,
     * followUserId): kept in "clueFollows"; the lead takes that state (houseType).
     */
    static Reply addFollow(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject o = lead(r, s, s(in, "cluesId"));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        if (s(in, "followRemark").trim().isEmpty()) {
            return Reply.fail("500", "请输入跟进说明");
        }
        int after = i(in, "followAfterType", 0);
        if (after < 1 || after > 6) {
            return Reply.fail("500", "请选择房源状态");
        }
        if (i(o, "houseType", 1) >= 7) {
            return Reply.fail("500", "当前房屋成交，不能添加跟进！");
        }
        // The survey of an on-site visit (ClueAddProgressShiKanActivity: bus, daylighting, noise,
        // decorateMoney, highestPrice, minVacancy...) is kept as posted.
        JsonObject f = in.deepCopy();
        f.remove("id");
        f.addProperty("companyId", s(r.account, "companyId"));
        f.addProperty("cluesId", s(o, "id"));
        f.addProperty("followType", i(in, "followType", 2));
        f.addProperty("followAfterType", after);
        f.addProperty("followRemark", s(in, "followRemark"));
        f.addProperty("followUserId", s(r.account, "id"));
        f.addProperty("followTime", Store.now());
        f.addProperty("isRemind", 0);
        s.insert("clueFollows", f);
        o.addProperty("houseType", after);
        return Reply.ok("添加成功");
    }

    private static JsonObject follow(Store s, JsonObject f) {
        JsonObject v = new JsonObject();
        v.addProperty("followId", s(f, "id"));
        v.addProperty("cluesId", s(f, "cluesId"));
        v.addProperty("followType", i(f, "followType", 2));
        v.addProperty("followAfterType", i(f, "followAfterType", 1));
        v.addProperty("followRemark", s(f, "followRemark"));
        v.addProperty("followTime", s(f, "followTime"));
        v.addProperty("followUserId", s(f, "followUserId"));
        JsonObject u = s.account(s(f, "followUserId"));
        v.addProperty("followUserStr", s(u, "userName"));
        v.addProperty("isRemind", i(f, "isRemind", 0));
        v.addProperty("remindState", i(f, "remindState", 0));
        v.addProperty("remindTime", s(f, "remindTime"));
        v.addProperty("remindRemark", s(f, "remindRemark"));
        return v;
    }

    /** POST /web/clues/follow/followTable (cluesId, pageNum, pageSize): the lead's follow-ups, newest first. */
    static Reply followTable(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        List<JsonObject> rows = s.where("clueFollows", f -> s(o, "id").equals(s(f, "cluesId")) && !Store.isTrue(f, "deleted"));
        java.util.Collections.reverse(rows);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : rows) {
            out.add(follow(s, f));
        }
        return Reply.page(out, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    private static JsonObject followOf(Req r, Store s, String id) {
        JsonObject f = s.find("clueFollows", id);
        return f != null && !Store.isTrue(f, "deleted") && s(r.account, "companyId").equals(s(f, "companyId")) ? f : null;
    }

    /** POST /web/clues/follow/followDetails (followId): ClueFollowDetail. */
    static Reply followDetails(Req r, Store s) {
        JsonObject f = followOf(r, s, r.str("followId", ""));
        return f == null ? Reply.fail("500", "跟进记录不存在") : Reply.ok(follow(s, f));
    }

    /**
     * POST /web/clues/follow/updateRemind (followId, type 1 = set remindTime/remindRemark, 2 =
     * withdraw: the reminder and its follow-up go).
     */
    static Reply updateRemind(Req r, Store s) {
        JsonObject f = followOf(r, s, r.str("followId", ""));
        if (f == null) {
            return Reply.fail("500", "跟进记录不存在");
        }
        if ("2".equals(r.str("type", "1"))) {
            f.addProperty("deleted", true);
            return Reply.ok("撤销成功");
        }
        if (r.str("remindTime", "").isEmpty()) {
            return Reply.fail("500", "请选择日期");
        }
        if (r.str("remindRemark", "").isEmpty()) {
            return Reply.fail("500", "请填写提醒内容");
        }
        f.addProperty("isRemind", 1);
        f.addProperty("remindState", 0);
        f.addProperty("remindTime", r.str("remindTime"));
        f.addProperty("remindRemark", r.str("remindRemark"));
        return Reply.ok("修改成功");
    }

    /**
     * GET /web/clues/batchUpdateSalesman (oldSalesmanId, salesmanId): every lead of the company
     * that the old salesman holds goes to the new one.
     */
    static Reply changeSalesman(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String from = r.str("oldSalesmanId", "");
        String to = r.str("salesmanId", "");
        JsonObject u = s.account(to);
        if (u == null || !companyId.equals(s(u, "companyId"))) {
            return Reply.fail("500", "请选择业务员");
        }
        int n = 0;
        for (JsonObject o : s.where("clues", o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted")
                && from.equals(s(o, "salesmanId")))) {
            o.addProperty("salesmanId", to);
            o.addProperty("storeId", s(u, "storeId"));
            n++;
        }
        return Reply.ok("修改成功", new com.google.gson.JsonPrimitive(n));
    }

    /**
     * GET /web/clues/updateHouseType (cluesId, type 1 公盘转私盘 with salesmanId, 2 私盘转公盘):
     * cliesType 0 私盘 / 1 公盘.
     */
    static Reply updateHouseType(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        if ("1".equals(r.str("type", ""))) {
            JsonObject u = s.account(r.str("salesmanId", ""));
            if (u == null || !s(r.account, "companyId").equals(s(u, "companyId"))) {
                return Reply.fail("500", "请选择私盘业务员");
            }
            o.addProperty("cliesType", 0);
            o.addProperty("salesmanId", s(u, "id"));
            o.addProperty("storeId", s(u, "storeId"));
        } else {
            o.addProperty("cliesType", 1);
        }
        return Reply.ok("转换成功");
    }

    /** GET /web/clues/delete (cluesId): the lead is deleted (kept, marked "deleted"). */
    static Reply delete(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        o.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/clues/dealBefore (businessType, cluesId): AddClueLandlordBean, the lead as the form
     * that registers it as a landlord house (AddHouseActivity, mode 5) starts from.
     */
    static Reply dealBefore(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        if (i(o, "houseType", 1) >= 7) {
            return Reply.fail("500", "已成交，不能再操作！");
        }
        JsonObject p = s.find("properties", s(o, "propertyAdrr"));
        JsonObject salesman = s.account(s(o, "salesmanId"));
        JsonObject store = salesman == null ? null : s.storeOf(salesman);
        JsonObject v = new JsonObject();
        for (String f : new String[]{"propertyAdrr", "building", "unitName", "doorNumber", "buildingSpace", "housingTypeId",
                "surname", "phone", "housingCard", "salesmanId"}) {
            v.addProperty(f, s(o, f));
        }
        for (String f : new String[]{"bedroom", "livingroom", "kitchen", "bathroom", "paymentMethod"}) {
            v.addProperty(f, i(o, f, 0));
        }
        v.addProperty("joePrice", s(o, "joePrice"));
        v.addProperty("propertyAdrrName", s(p, "propertyName"));
        String storeId = s(o, "storeId").isEmpty() ? s(salesman, "storeId") : s(o, "storeId");
        v.addProperty("storeId", storeId);
        v.addProperty("groupId", storeId);
        v.addProperty("groupName", s(store, "storeName"));
        v.addProperty("salesmanStr", s(salesman, "userName"));
        v.addProperty("salesmanPhone", s(salesman, "phone"));
        JsonObject out = new JsonObject();
        out.add("cluesDetailsVO", v);
        return Reply.ok(out);
    }

    // ---- a lead's pictures and videos (ClueListDecImage/Video/XqImageActivity) ----

    private static JsonArray pictureList(JsonObject o) {
        if (!o.has("pictures") || !o.get("pictures").isJsonArray()) {
            o.add("pictures", new JsonArray());
        }
        return o.getAsJsonArray("pictures");
    }

    /**
     * POST /web/file/img/add with fileType 20 (reached through RoomOpsApi.addPictures): JSON
     * {id = cluesId, urls [{type 1 室内 / 2 视频 / 3 小区, url}]}; each new file joins the lead's
     * pictures of that type, last in order.
     */
    static Reply addPictures(Req r, Store s, JsonObject in) {
        JsonObject o = lead(r, s, s(in, "id"));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        if (!in.has("urls") || !in.get("urls").isJsonArray() || in.getAsJsonArray("urls").size() == 0) {
            return Reply.fail("500", "请添加图片");
        }
        JsonArray list = pictureList(o);
        for (JsonElement e : in.getAsJsonArray("urls")) {
            JsonObject u = e.getAsJsonObject();
            String url = s(u, "url");
            if (url.isEmpty()) {
                continue;
            }
            int type = i(u, "type", 1);
            JsonObject p = new JsonObject();
            String id = s.newId();
            p.addProperty("id", id);
            p.addProperty("imgId", id);
            p.addProperty("pictureType", type);
            p.addProperty("pictureUrl", url);
            p.addProperty("serialNumber", pictures(o, type).size() + 1);
            list.add(p);
        }
        return Reply.ok("上传成功");
    }

    /** POST /web/clues/pic/delPic (id, picType, cluesId): one picture or video of the lead goes. */
    static Reply deletePicture(Req r, Store s) {
        JsonObject o = lead(r, s, r.str("cluesId", ""));
        if (o == null) {
            return Reply.fail("500", "线索不存在或已删除");
        }
        JsonArray list = pictureList(o);
        for (int k = 0; k < list.size(); k++) {
            if (s(list.get(k).getAsJsonObject(), "id").equals(r.str("id", ""))) {
                list.remove(k);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("500", "图片不存在");
    }

    /**
     * POST /web/clues/pic/picSort (UpdatePicSortDTO JSON: updatePicSortDTOS [{id, serialNumber}]):
     * the pictures take the order given (the first one is the cover).
     */
    static Reply sortPictures(Req r, Store s) {
        JsonObject in = r.jsonObject();
        if (!in.has("updatePicSortDTOS") || !in.get("updatePicSortDTOS").isJsonArray()) {
            return Reply.fail("500", "请选择图片");
        }
        java.util.Map<String, Integer> order = new java.util.HashMap<>();
        for (JsonElement e : in.getAsJsonArray("updatePicSortDTOS")) {
            order.put(s(e.getAsJsonObject(), "id"), i(e.getAsJsonObject(), "serialNumber", 0));
        }
        for (JsonObject o : s.where("clues", c -> s(r.account, "companyId").equals(s(c, "companyId")) && c.has("pictures"))) {
            JsonArray list = pictureList(o);
            boolean mine = false;
            for (JsonElement e : list) {
                mine |= order.containsKey(s(e.getAsJsonObject(), "id"));
            }
            if (!mine) {
                continue;
            }
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                if (order.containsKey(s(p, "id"))) {
                    p.addProperty("serialNumber", order.get(s(p, "id")));
                }
                sorted.add(p);
            }
            sorted.sort(Comparator.comparing((JsonObject p) -> i(p, "pictureType", 1)).thenComparing(p -> i(p, "serialNumber", 0)));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            o.add("pictures", out);
            return Reply.ok("排序成功");
        }
        return Reply.fail("500", "图片不存在");
    }
}
