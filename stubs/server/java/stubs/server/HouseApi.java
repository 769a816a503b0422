// Part of the server stand-in (stubs/server): houses and rooms.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Room list (HouseListFragment), landlord-house list (LandlordListFragment), room details
 * (HouseDetailsActivity, 查看门牌号) and room remarks (RemarkDialog, RemarkJlActivity,
 * RemarkDetailActivity), plus the filter lists those screens load (stores, cities, areas, trades).
 *
 * Records (what registering a house, HttpUrlAll.addFy, keeps):
 * <ul>
 * <li>"housings": a landlord house (收房): companyId, storeId, salesmanId (带看人), inputPersonId
 *     (录入人), stewardId (管家, optional), businessType (1 集中式, 2 整租, 3 合租, 9 安逸租,
 *     10 新居间, 12 传统居间, 75 安心租, others 其他), leaseType (1 整租, 2 合租), propertyId,
 *     propertyName, address, areaName, building, unitName, doorNumber, bedroom, livingRoom, kitchen,
 *     bathroom, buildingSpace, insideSpace, houseTypeName (装修: 毛坯房/简装房/精装房), houseCode,
 *     landlordName, landlordPhone, joePrice (收房价), vacancy (免租期), hostingPeriod,
 *     hostingStartTime, hostingEndTime, ensureDays, status (1 待签约, 2 已签约), isFreeze,
 *     isApproval, tagList, createTime; optional "deleted".</li>
 * <li>"rooms": a room of a house (one per 整租 house): companyId, housingId, roomNumber,
 *     leasePrice (出房价), pricingMoney, lowprice, status (0 可出租, 1 已租, 2 待转租, 3 待退房),
 *     isLease (0/1), isFreeze, emoneyStatus (1 已定, 2 小定), expectOutType, isApproval,
 *     vacantSince ("yyyy-MM-dd", else createTime), pictureList [{pictureType, pictureUrl}].</li>
 * <li>"roomRemarks": companyId, housingId, roomId, remark, createrId, createrName, createTime.</li>
 * <li>"doorViews": who has looked up the door number of a 居间 house: companyId, houseId, userId.</li>
 * </ul>
 */
final class HouseApi {

    private HouseApi() {
    }

    static final Map<Integer, String> BUSINESS_TYPES = new HashMap<>();

    static {
        BUSINESS_TYPES.put(1, "集中式");
        BUSINESS_TYPES.put(2, "整租");
        BUSINESS_TYPES.put(3, "合租");
        BUSINESS_TYPES.put(9, "安逸租");
        BUSINESS_TYPES.put(10, "新居间");
        BUSINESS_TYPES.put(12, "传统居间");
        BUSINESS_TYPES.put(75, "安心租");
    }

    // ---- lists ----

    /** POST /web/room/list, GetListBody as JSON: HouseListBean, data = {list: [room rows]}. */
    static Reply roomList(Req r, Store s) {
        JsonObject body = r.jsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : live(s, "rooms", r)) {
            JsonObject h = s.find("housings", s(room, "housingId"));
            if (h == null || Store.isTrue(h, "deleted") || !houseMatches(r, body, h)) {
                continue;
            }
            if (r.has("status") && r.integer("status", -1) != i(room, "status", 0)) {
                continue;
            }
            if (r.has("isFreeze") && r.integer("isFreeze", -1) != i(room, "isFreeze", 0)) {
                continue;
            }
            if (r.has("eMoneyStatus") && !r.str("eMoneyStatus").equals(String.valueOf(i(room, "emoneyStatus", 0)))) {
                continue;
            }
            if (!inRange(room, "leasePrice", r, "priceLow", "priceHigh")) {
                continue;
            }
            String keyword = r.str("keyword", "").trim().toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !(houseText(r, s, h) + " " + s(room, "roomNumber")).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            rows.add(roomRow(r, s, room, h));
        }
        return listPage(rows, r);
    }

    /** POST /web/house/list, GetListBody as JSON: HouseListBean, data = {list: [house rows]}. */
    static Reply houseList(Req r, Store s) {
        JsonObject body = r.jsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : live(s, "housings", r)) {
            if (!houseMatches(r, body, h)) {
                continue;
            }
            if (r.has("status") && r.integer("status", -1) != i(h, "status", 2)) {
                continue;
            }
            if (r.has("isFreeze") && r.integer("isFreeze", -1) != i(h, "isFreeze", 0)) {
                continue;
            }
            int leaseStatus = leaseStatus(s, h);
            if (r.has("leaseStatus") && r.integer("leaseStatus", -1) != leaseStatus) {
                continue;
            }
            if (!inRange(h, "joePrice", r, "priceLow", "priceHigh")) {
                continue;
            }
            String keyword = r.str("keyword", "").trim().toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !houseText(r, s, h).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            JsonObject row = houseCommon(r, s, h);
            row.addProperty("id", s(h, "id"));
            row.addProperty("joePrice", s(h, "joePrice"));
            row.addProperty("vacancy", s(h, "vacancy"));
            row.addProperty("hostingPeriod", s(h, "hostingPeriod"));
            row.addProperty("hostingStartTime", s(h, "hostingStartTime"));
            row.addProperty("leaseStatus", leaseStatus);
            row.addProperty("leaseStatusName", leaseStatus == 0 ? "未租" : leaseStatus == 1 ? "未租完" : "已租完");
            row.addProperty("isFreeze", i(h, "isFreeze", 0));
            row.addProperty("status", i(h, "status", 2));
            rows.add(row);
        }
        return listPage(rows, r);
    }

    private static List<JsonObject> live(Store s, String collection, Req r) {
        String companyId = s(r.account, "companyId");
        List<JsonObject> out = s.where(collection, o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted"));
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime"))
                .thenComparing(o -> idNumber(s(o, "id"))).reversed());
        return out;
    }

    private static long idNumber(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The filters both lists apply to the house: type, store, layout, lease type, space, 装修, 楼盘, 门牌号. */
    private static boolean houseMatches(Req r, JsonObject body, JsonObject h) {
        if (body.has("businessTypeList") && body.get("businessTypeList").isJsonArray()) {
            Set<Integer> types = new TreeSet<>();
            for (JsonElement e : body.getAsJsonArray("businessTypeList")) {
                types.add(e.getAsInt());
            }
            if (!types.isEmpty() && !types.contains(i(h, "businessType", 0))) {
                return false;
            }
        }
        if (r.has("storeId") && !r.str("storeId").equals(s(h, "storeId"))) {
            return false;
        }
        if (r.has("bedroom")) {
            int want = r.integer("bedroom", 0);
            int have = i(h, "bedroom", 0);
            if (want >= 5 ? have < 5 : have != want) {
                return false;
            }
        }
        if (r.has("leaseType") && r.integer("leaseType", -1) != i(h, "leaseType", 0)) {
            return false;
        }
        if (!inRange(h, "buildingSpace", r, "spaceLow", "spaceHigh")) {
            return false;
        }
        if (r.has("houseTypeName") && !r.str("houseTypeName").equals(s(h, "houseTypeName"))) {
            return false;
        }
        if (r.has("doorNumber") && !r.str("doorNumber").equals(s(h, "doorNumber"))) {
            return false;
        }
        return !r.has("propertyId") || r.str("propertyId").equals(s(h, "propertyId"));
    }

    private static boolean inRange(JsonObject o, String field, Req r, String low, String high) {
        if (!r.has(low) && !r.has(high)) {
            return true;
        }
        double v;
        try {
            v = Double.parseDouble(s(o, field));
        } catch (NumberFormatException e) {
            return false;
        }
        return (!r.has(low) || v >= r.integer(low, 0)) && (!r.has(high) || v <= r.integer(high, 0));
    }

    private static Reply listPage(List<JsonObject> rows, Req r) {
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 10) : 10;
        JsonArray page = new JsonArray();
        for (int n = (pageNum - 1) * pageSize; n < rows.size() && n < pageNum * pageSize; n++) {
            page.add(rows.get(n));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("total", rows.size());
        return Reply.ok(data).with("total", new com.google.gson.JsonPrimitive(rows.size()));
    }

    /** What a keyword is looked for in: the house as shown, 楼盘, address, landlord, code. */
    private static String houseText(Req r, Store s, JsonObject h) {
        return houseName(r, s, h) + " " + s(h, "propertyName") + " " + s(h, "address") + " "
                + s(h, "landlordName") + " " + s(h, "houseCode");
    }

    /** The fields a room row and a house row share. */
    private static JsonObject houseCommon(Req r, Store s, JsonObject h) {
        JsonObject row = new JsonObject();
        row.addProperty("houseName", houseName(r, s, h));
        row.addProperty("businessType", i(h, "businessType", 0));
        row.addProperty("businessTypeName", businessTypeName(h));
        row.addProperty("leaseType", i(h, "leaseType", 1));
        row.addProperty("storeName", s.storeName(h));
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            row.addProperty(f, String.valueOf(i(h, f, 0)));
        }
        row.addProperty("isApproval", i(h, "isApproval", 0));
        if (!s(h, "hostingEndTime").isEmpty()) {
            row.addProperty("hostingEndTime", s(h, "hostingEndTime"));
        }
        if (h.has("tagList")) {
            row.add("tagList", h.get("tagList"));
        }
        return row;
    }

    private static JsonObject roomRow(Req r, Store s, JsonObject room, JsonObject h) {
        JsonObject row = houseCommon(r, s, h);
        row.addProperty("id", s(room, "id"));
        row.addProperty("roomNumber", s(room, "roomNumber"));
        row.addProperty("leasePrice", s(room, "leasePrice"));
        row.addProperty("status", i(room, "status", 0));
        row.addProperty("isLease", isLease(room));
        row.addProperty("isFreeze", i(room, "isFreeze", 0));
        row.addProperty("isApproval", Math.max(i(room, "isApproval", 0), i(h, "isApproval", 0)));
        row.addProperty("emoneyStatus", i(room, "emoneyStatus", 0));
        row.addProperty("expectOutType", i(room, "expectOutType", 0));
        row.addProperty("dealType", i(room, "dealType", 0));
        row.addProperty("cumteVacancyDay", String.valueOf(vacantDays(room)));
        if (h.has("ensureDays")) {
            row.addProperty("ensureDays", i(h, "ensureDays", 0));
        }
        JsonObject remark = latestRemark(s, s(room, "id"));
        if (remark != null) {
            row.addProperty("remark", s(remark, "remark"));
        }
        String picture = firstPicture(room);
        if (picture != null) {
            JsonObject main = new JsonObject();
            main.addProperty("pictureUrl", r.absolute(picture));
            row.add("mainPicture", main);
        }
        return row;
    }

    private static int isLease(JsonObject room) {
        if (room.has("isLease")) {
            return i(room, "isLease", 0);
        }
        return i(room, "status", 0) == 0 ? 0 : 1;
    }

    private static long vacantDays(JsonObject room) {
        if (isLease(room) != 0) {
            return 0;
        }
        String since = s(room, "vacantSince").isEmpty() ? s(room, "createTime") : s(room, "vacantSince");
        try {
            return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(since.substring(0, 10)), LocalDate.now()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String firstPicture(JsonObject room) {
        if (room.has("pictureList") && room.get("pictureList").isJsonArray()) {
            for (JsonElement e : room.getAsJsonArray("pictureList")) {
                if (i(e.getAsJsonObject(), "pictureType", 1) == 1) {
                    return s(e.getAsJsonObject(), "pictureUrl");
                }
            }
        }
        return null;
    }

    /** 0 no room let, 1 some let, 2 all let. */
    private static int leaseStatus(Store s, JsonObject h) {
        int all = 0;
        int let = 0;
        for (JsonObject room : s.where("rooms", o -> s(h, "id").equals(s(o, "housingId")) && !Store.isTrue(o, "deleted"))) {
            all++;
            if (isLease(room) != 0) {
                let++;
            }
        }
        return let == 0 ? 0 : let < all ? 1 : 2;
    }

    private static String businessTypeName(JsonObject h) {
        if (!s(h, "businessTypeName").isEmpty()) {
            return s(h, "businessTypeName");
        }
        String name = BUSINESS_TYPES.get(i(h, "businessType", 0));
        return name == null ? "其他" : name;
    }

    /**
     * 楼盘 + 栋 + 单元 + door number. The door number of a 居间 house (types 10, 12) is shown only to
     * its salesman, input person and steward, and to whoever has looked it up (查看门牌号).
     */
    static String houseName(Req r, Store s, JsonObject h) {
        StringBuilder b = new StringBuilder(s(h, "propertyName"));
        if (!s(h, "building").isEmpty()) {
            b.append(s(h, "building")).append("栋");
        }
        if (!s(h, "unitName").isEmpty()) {
            b.append(s(h, "unitName")).append("单元");
        }
        if (!s(h, "doorNumber").isEmpty()) {
            b.append(canSeeDoor(r, s, h) ? s(h, "doorNumber") : "***");
        }
        return b.toString();
    }

    static boolean canSeeDoor(Req r, Store s, JsonObject h) {
        int type = i(h, "businessType", 0);
        if (type != 10 && type != 12) {
            return true;
        }
        String me = s(r.account, "id");
        if (me.equals(s(h, "salesmanId")) || me.equals(s(h, "inputPersonId")) || me.equals(s(h, "stewardId"))) {
            return true;
        }
        return !s.where("doorViews", o -> s(h, "id").equals(s(o, "houseId")) && me.equals(s(o, "userId"))).isEmpty();
    }

    // ---- room details ----

    /** POST /web/room/detail, JSON {roomId}: DetailsBean. */
    static Reply roomDetail(Req r, Store s) {
        JsonObject room = s.find("rooms", r.str("roomId"));
        if (room == null || Store.isTrue(room, "deleted") || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject h = s.find("housings", s(room, "housingId"));
        if (h == null) {
            return Reply.fail("500", "房源不存在或已删除");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", s(room, "id"));
        d.addProperty("houseId", s(h, "id"));
        d.addProperty("roomNumber", s(room, "roomNumber"));
        d.addProperty("coreInfoPermission", canSeeDoor(r, s, h) ? 1 : 0);
        d.addProperty("cumteVacancyDay", String.valueOf(vacantDays(room)));
        d.addProperty("emoneyStatus", i(room, "emoneyStatus", 0));
        d.addProperty("isFreeze", i(room, "isFreeze", 0));
        d.addProperty("isLease", isLease(room));
        d.addProperty("status", i(room, "status", 0));
        d.addProperty("leasePrice", s(room, "leasePrice"));
        // a price not set yet is null, as the screen tests it (not "")
        d.add("pricingMoney", room.get("pricingMoney"));
        d.add("lowprice", room.get("lowprice"));
        d.add("serviceMoney", room.get("serviceMoney"));
        d.addProperty("propertyAddress", s(h, "address"));
        if (room.has("lockType")) {
            d.addProperty("lockType", i(room, "lockType", 0));
        }
        JsonArray pictures = new JsonArray();
        if (room.has("pictureList") && room.get("pictureList").isJsonArray()) {
            for (JsonElement e : room.getAsJsonArray("pictureList")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("pictureUrl", r.absolute(s(p, "pictureUrl")));
                pictures.add(p);
            }
        }
        d.add("pictureList", pictures);

        JsonObject info = new JsonObject();
        for (String f : new String[]{"areaName", "buildingSpace", "insideSpace", "houseCode", "houseTypeName",
                "houseCharacterName", "heatingModeName", "propertyCategoryName", "stairTypeName", "hasNaturalGas",
                "groupName", "areaId", "building", "unitName", "lat", "lng", "propertyId", "storeId", "companyId", "createTime"}) {
            if (!s(h, f).isEmpty()) {
                info.addProperty(f, s(h, f));
            }
        }
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            info.addProperty(f, String.valueOf(i(h, f, 0)));
        }
        double[] at = RoomOpsApi.position(s, h);   // RoomOpsApi: the property's position if the house has none
        if (at != null && !info.has("lat")) {
            info.addProperty("lat", String.valueOf(at[0]));
            info.addProperty("lng", String.valueOf(at[1]));
        }
        info.addProperty("houseName", houseName(r, s, h));
        info.addProperty("doorNumber", canSeeDoor(r, s, h) ? s(h, "doorNumber") : "");
        info.addProperty("propertyAlias", s(h, "propertyName"));
        info.addProperty("propertyAddress", s(h, "address"));
        info.addProperty("businessType", i(h, "businessType", 0));
        info.addProperty("businessTypeName", businessTypeName(h));
        info.addProperty("leaseType", i(h, "leaseType", 1));
        info.addProperty("storeName", s.storeName(h));

        JsonObject people = new JsonObject();
        person(s, people, "salesman", s(h, "salesmanId"));
        person(s, people, "inputPerson", s(h, "inputPersonId"));
        person(s, people, "steward", s(h, "stewardId"));
        if (!s(h, "stewardId").isEmpty()) {
            people.addProperty("stewardId", s(h, "stewardId"));
        }

        JsonObject product = new JsonObject();
        if (h.has("ensureDays")) {
            product.addProperty("ensureDays", s(h, "ensureDays"));
        }
        product.addProperty("landlordBrokerageFee", s(h, "landlordBrokerageFee"));
        product.addProperty("tenantsPaymentMethodName", s(h, "tenantsPaymentMethodName"));
        product.add("feeList", h.has("feeList") ? h.get("feeList") : new JsonArray());

        JsonObject house = new JsonObject();
        house.addProperty("id", s(h, "id"));
        house.addProperty("isSign", String.valueOf(i(h, "status", 2) == 2 ? 1 : 0));
        house.add("houseInfo", info);
        house.add("landlordInfo", people);
        house.add("productInfo", product);
        d.add("house", house);
        JsonObject tenant = TenantApi.roomTenant(s, room); // the room's lease (TenantApi)
        if (tenant != null) {
            d.add("tenants", tenant);
            PaperApi.addDeliveryDetail(s, d, 2, s(tenant, "tenantsId")); // the lease's delivery note (PaperApi)
        }
        return Reply.ok(d);
    }

    private static void person(Store s, JsonObject into, String prefix, String accountId) {
        JsonObject a = s.account(accountId);
        if (a != null) {
            into.addProperty(prefix + "Name", s(a, "userName"));
            into.addProperty(prefix + "Phone", s(a, "phone"));
        }
    }

    /** POST /web/house/viewDoorNum, JSON {houseId}: the user may see the door number from now on. */
    static Reply viewDoorNumber(Req r, Store s) {
        JsonObject h = s.find("housings", r.str("houseId"));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在或已删除");
        }
        if (!canSeeDoor(r, s, h)) {
            JsonObject v = new JsonObject();
            v.addProperty("companyId", s(h, "companyId"));
            v.addProperty("houseId", s(h, "id"));
            v.addProperty("userId", s(r.account, "id"));
            s.insert("doorViews", v);
        }
        return Reply.ok("查看成功");
    }

    // ---- remarks ----

    private static final int REMARK_MAX = 500;

    /** POST /web/room/remark/add: housngId (sic), roomId, remark. */
    static Reply addRemark(Req r, Store s) {
        JsonObject room = s.find("rooms", r.str("roomId"));
        if (room == null || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        String text = r.str("remark", "").trim();
        if (text.isEmpty()) {
            return Reply.fail("500", "备注内容不能为空");
        }
        if (text.length() > REMARK_MAX) {
            return Reply.fail("500", "备注不能超过" + REMARK_MAX + "字");
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", s(room, "companyId"));
        o.addProperty("housingId", r.str("housngId", s(room, "housingId")));
        o.addProperty("roomId", s(room, "id"));
        o.addProperty("remark", text);
        o.addProperty("createrId", s(r.account, "id"));
        o.addProperty("createrName", s(r.account, "userName"));
        s.insert("roomRemarks", o);
        return Reply.ok("添加成功");
    }

    /** POST /web/room/remark/update: remarkId, remark. */
    static Reply updateRemark(Req r, Store s) {
        JsonObject o = ownRemark(r, s);
        if (o == null) {
            return Reply.fail("500", "备注不存在或已删除");
        }
        String text = r.str("remark", "").trim();
        if (text.isEmpty()) {
            return Reply.fail("500", "备注内容不能为空");
        }
        if (text.length() > REMARK_MAX) {
            return Reply.fail("500", "备注不能超过" + REMARK_MAX + "字");
        }
        o.addProperty("remark", text);
        o.addProperty("updateTime", Store.now());
        return Reply.ok("修改成功");
    }

    /** GET /web/room/remark/delete?remarkId= */
    static Reply deleteRemark(Req r, Store s) {
        JsonObject o = ownRemark(r, s);
        if (o == null) {
            return Reply.fail("500", "备注不存在或已删除");
        }
        s.list("roomRemarks").remove(o);
        return Reply.ok("删除成功");
    }

    private static JsonObject ownRemark(Req r, Store s) {
        JsonObject o = s.find("roomRemarks", r.str("remarkId"));
        return o != null && s(o, "companyId").equals(s(r.account, "companyId")) ? o : null;
    }

    /** GET /web/room/remark/getRemark?roomId=&housingId=&pageNum=&pageSize=: the room's remarks, newest first. */
    static Reply remarks(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        List<JsonObject> rows = roomRemarks(s, r.str("roomId", ""));
        rows.removeIf(o -> !s(o, "companyId").equals(companyId));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "housingId", "roomId", "remark", "createrName", "createTime"}) {
                v.addProperty(f, s(o, f));
            }
            out.add(v);
        }
        int size = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 20) : 20;
        return Reply.page(out, r.integer("pageNum", 1), size);
    }

    private static List<JsonObject> roomRemarks(Store s, String roomId) {
        List<JsonObject> rows = s.where("roomRemarks", o -> roomId.equals(s(o, "roomId")));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime"))
                .thenComparing(o -> idNumber(s(o, "id"))).reversed());
        return rows;
    }

    private static JsonObject latestRemark(Store s, String roomId) {
        List<JsonObject> rows = roomRemarks(s, roomId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- filter lists: stores, cities, areas, trades ----

    /** GET /web/org/store/findStore: FindStoreModel, the company's stores. */
    static Reply findStore(Req r, Store s) {
        JsonArray out = new JsonArray();
        JsonObject c = s.company(r.account);
        if (c != null && c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("storeId", s(st, "id"));
                v.addProperty("storeName", s(st, "storeName"));
                v.addProperty("cityId", s(st, "city"));
                out.add(v);
            }
        }
        return Reply.ok(out);
    }

    /** GET /web/store/getCurrentCityApp: the cities of the company's stores, {cityId, cityName, first}. */
    static Reply currentCities(Req r, Store s) {
        Map<String, JsonObject> cities = new LinkedHashMap<>();
        JsonObject c = s.company(r.account);
        if (c != null && c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                String city = s(e.getAsJsonObject(), "city");
                if (!city.isEmpty() && !cities.containsKey(city)) {
                    JsonObject v = new JsonObject();
                    v.addProperty("cityId", city);
                    v.addProperty("cityName", city);
                    v.addProperty("first", s(e.getAsJsonObject(), "cityFirst"));
                    cities.put(city, v);
                }
            }
        }
        JsonArray out = new JsonArray();
        cities.values().forEach(out::add);
        if (out.size() == 0) {
            return Reply.of("200", "暂无可查看的城市", out);
        }
        return Reply.ok(out);
    }

    /** GET /web/area/getArea?cityId=: AreaVO {id, areaName}, the areas of the company's 楼盘 in that city. */
    static Reply areas(Req r, Store s) {
        String city = r.str("cityId", "");
        Set<String> names = new TreeSet<>();
        for (JsonObject p : s.where("properties", o -> s(o, "companyId").equals(s(r.account, "companyId")))) {
            if (city.equals(s(p, "city")) && !s(p, "area").isEmpty()) {
                names.add(s(p, "area"));
            }
        }
        JsonArray out = new JsonArray();
        for (String n : names) {
            JsonObject v = new JsonObject();
            v.addProperty("id", n);
            v.addProperty("areaName", n);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** GET /web/area/getTrade?city=&area=: TradeAreaVO {id, name}, the trade areas of the 楼盘 there. */
    static Reply trades(Req r, Store s) {
        Set<String> names = new TreeSet<>();
        for (JsonObject p : s.where("properties", o -> s(o, "companyId").equals(s(r.account, "companyId")))) {
            if (r.str("city", "").equals(s(p, "city")) && r.str("area", "").equals(s(p, "area")) && !s(p, "trade").isEmpty()) {
                names.add(s(p, "trade"));
            }
        }
        JsonArray out = new JsonArray();
        for (String n : names) {
            JsonObject v = new JsonObject();
            v.addProperty("id", n);
            v.addProperty("name", n);
            out.add(v);
        }
        return Reply.ok(out);
    }
}
