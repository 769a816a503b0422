// Part of the server stand-in (stubs/server): registering, editing and renewing a landlord house.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * 收房登记 (HouseListActivity > AddHousePopup > ImageIdentifyActivity > AddHouseActivity and its
 * tabs), the landlord details (LandlordDetailsActivity), editing, converting (转新居间 / 转传统居间)
 * and renewing a landlord house, and allocating the rooms of a shared house (FenPeiRoomActivity).
 *
 * Reads: "properties" (楼盘: id, companyId, propertyName, city, area, address); "dictionaries"
 * (house_type, source_of_channel, room_type: items [{id, name}]); the company's "stores" and
 * optional "groups" ([{id, name, storeId}]); "houseFollows" (the details' follow-ups);
 * "approvalConfig" through ApproveApi.ask (type 2 新收房 on add, type 4 房东续约 on renewal, which
 * files an "approvals" record and sets approvalStatus 0 on the house); an edit (update) puts the
 * house's rejected 新收房 approval back to waiting through ApproveApi.resubmit.
 *
 * Writes "housings": the fields HouseApi's comment lists (companyId, storeId, groupId, salesmanId,
 * inputPersonId, businessType, leaseType, propertyId, propertyName, address, areaName, building,
 * unitName, doorNumber, bedroom, livingRoom, kitchen, bathroom, buildingSpace, houseTypeName,
 * houseCode, landlordName, landlordPhone, joePrice, vacancy, hostingPeriod, hostingStartTime,
 * hostingEndTime, ensureDays, status 1 待签约, isFreeze, isApproval, createTime), plus
 * salesmanName, salesmanPhone, propertyAlias, floor, totalFloors, certificateNo, clueId,
 * updateTime, approvalStatus, the sections as last posted (houseInfo, landlordInfo, productInfo,
 * houseOther) and renewals [{productInfo, createrId, createTime, approvalId}].
 * Writes "rooms": one room (roomNumber "") per 整租 house when it is registered, and the rooms a
 * 合租 house is split into (roomNumber, roomType, roomTypeName, airConditioner, balcony,
 * insideSpace, pricingMoney, leasePrice, status 0, isLease 0, ...; "deleted" when removed).
 * House codes: prefix FY and the company's next number, four digits (FY0001, FY0002...).
 */
final class LandlordApi {

    private LandlordApi() {
    }

    // The server's fixed option lists (code, name) that the registration form offers.
    private static final String[][] STAIR = {{"1", "有"}, {"2", "无"}};
    private static final String[][] TOWARDS = {{"1", "东"}, {"2", "南"}, {"3", "西"}, {"4", "北"}, {"5", "南北"}, {"6", "东西"}};
    private static final String[][] CHARACTER = {{"1", "商品房"}, {"2", "公租房"}, {"3", "安置房"}, {"4", "自建房"}};
    private static final String[][] HEATING = {{"1", "集中供暖"}, {"2", "自采暖"}, {"3", "无供暖"}};
    private static final String[][] FLOOR_TYPE = {{"1", "平层"}, {"2", "复式"}, {"3", "跃层"}};
    private static final String[][] CATEGORY = {{"1", "住宅"}, {"2", "公寓"}, {"3", "商住"}, {"4", "别墅"}};
    private static final String[][] WATER_ELEC = {{"1", "民水民电"}, {"2", "商水商电"}};
    private static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"CCB", "中国建设银行"}, {"ABC", "中国农业银行"},
            {"BOC", "中国银行"}, {"CMB", "招商银行"}};
    /** The products (businessType) a landlord house can be registered under, in the picker's order. */
    private static final int[] PRODUCTS = {2, 3, 10, 12};
    private static final String CODE_PREFIX = "FY";
    private static final int CODE_DIGITS = 4;

    // ---- the form's set-up ----

    /** POST /web/house/getProducts: ProductsListBean, data = [{code, name}]. */
    static Reply products(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (int type : PRODUCTS) {
            JsonObject p = new JsonObject();
            p.addProperty("code", String.valueOf(type));
            p.addProperty("name", HouseApi.BUSINESS_TYPES.get(type));
            out.add(p);
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/house/getInstall, JSON InstallBody {type (1 整租, 2 合租), businessType}:
     * AllLandlordSetting — the option lists, the house-code rule with the next free code of the
     * user's store, and the user (the default salesman) and store.
     */
    static Reply install(Req r, Store s) {
        JsonObject base = new JsonObject();
        base.addProperty("rule", "1");
        base.addProperty("prefix", CODE_PREFIX);
        base.addProperty("codeNum", nextCode(s, s(r.account, "companyId")));
        base.addProperty("places", String.valueOf(CODE_DIGITS));
        base.addProperty("numInstall", 0);
        base.addProperty("realName", 0);
        base.add("stairTypeList", picks(STAIR));
        base.add("towardsList", picks(TOWARDS));
        base.add("housingCharacterList", picks(CHARACTER));
        base.add("heatingModeList", picks(HEATING));
        base.add("floorTypeList", picks(FLOOR_TYPE));
        base.add("propertyCategoryList", picks(CATEGORY));
        base.add("waterElecTypeList", picks(WATER_ELEC));
        base.add("bankList", picks(BANKS));
        JsonArray dics = new JsonArray();
        for (String code : new String[]{"house_type", "source_of_channel"}) {
            JsonObject dic = new JsonObject();
            dic.addProperty("name", code);
            JsonArray items = new JsonArray();
            for (JsonObject d : s.where("dictionaries", o -> code.equals(s(o, "dtcode"))
                    && s(o, "companyId").equals(s(r.account, "companyId")))) {
                for (JsonElement e : d.getAsJsonArray("items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", s(e.getAsJsonObject(), "id"));
                    item.addProperty("code", s(e.getAsJsonObject(), "id"));
                    item.addProperty("name", s(e.getAsJsonObject(), "name"));
                    items.add(item);
                }
            }
            dic.add("dicList", items);
            dics.add(dic);
        }
        base.add("dicList", dics);
        base.add("fixed", new JsonArray());

        JsonObject product = new JsonObject();
        product.add("addService", new JsonArray());
        product.add("fee", new JsonArray());
        product.add("mini", new JsonArray());
        product.add("vacancyType", new JsonArray());

        JsonObject data = new JsonObject();
        data.add("baseInstall", base);
        data.add("productInstall", product);
        data.addProperty("storeId", s(r.account, "storeId"));
        data.addProperty("userId", s(r.account, "id"));
        data.addProperty("userName", s(r.account, "userName"));
        return Reply.ok(data);
    }

    /** GET /web/basic/getMaxCode?storeId&businessType: HouseResouceCodeModel {codeNum, prefix, places}. */
    static Reply maxCode(Req r, Store s) {
        JsonObject data = new JsonObject();
        data.addProperty("prefix", CODE_PREFIX);
        data.addProperty("codeNum", nextCode(s, s(r.account, "companyId")));
        data.addProperty("places", String.valueOf(CODE_DIGITS));
        return Reply.ok(data);
    }

    /** The company's next house code: prefix + (highest number in use + 1), CODE_DIGITS wide. */
    private static String nextCode(Store s, String companyId) {
        int max = 0;
        for (JsonObject h : s.where("housings", o -> companyId.equals(s(o, "companyId")))) {
            String code = s(h, "houseCode");
            if (code.startsWith(CODE_PREFIX)) {
                try {
                    max = Math.max(max, Integer.parseInt(code.substring(CODE_PREFIX.length())));
                } catch (NumberFormatException ignored) {
                    // a code typed by hand
                }
            }
        }
        return CODE_PREFIX + String.format("%0" + CODE_DIGITS + "d", max + 1);
    }

    /** GET /web/basic/getAllProperty: PropertiesModel, the company's 楼盘. */
    static Reply allProperties(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.where("properties", o -> s(o, "companyId").equals(s(r.account, "companyId")))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(p, "id"));
            v.addProperty("name", s(p, "propertyName"));
            v.addProperty("property", s(p, "propertyName"));
            v.addProperty("areaName", s(p, "area"));
            v.addProperty("areaId", s(p, "area"));
            v.addProperty("cityId", s(p, "city"));
            v.addProperty("detailAddress", s(p, "address"));
            v.addProperty("realestateAlias", s(p, "address"));
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** GET /web/basic/getGroup?storeId: GroupListModel, the store's groups (the company's "groups"). */
    static Reply groups(Req r, Store s) {
        JsonArray out = new JsonArray();
        JsonObject c = s.company(r.account);
        if (c != null && c.has("groups")) {
            for (JsonElement e : c.getAsJsonArray("groups")) {
                if (r.str("storeId", "").equals(s(e.getAsJsonObject(), "storeId"))) {
                    out.add(e);
                }
            }
        }
        return Reply.ok(out);
    }

    /** GET /web/whole/housing/getLandLord?name: SimpleLandlordModel, landlords of the company's houses by name. */
    static Reply landlords(Req r, Store s) {
        String name = r.str("name", "");
        Map<String, JsonObject> byCard = new TreeMap<>();
        for (JsonObject h : s.where("housings", o -> s(o, "companyId").equals(s(r.account, "companyId"))
                && !Store.isTrue(o, "deleted") && !name.isEmpty() && s(o, "landlordName").contains(name))) {
            JsonObject info = h.has("landlordInfo") ? h.getAsJsonObject("landlordInfo") : new JsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("housingName", s(h, "landlordName"));
            v.addProperty("cardType", i(info, "landlordIdType", 1));
            v.addProperty("housingCard", s(info, "landlordIdCard"));
            v.addProperty("housingPhone", s(h, "landlordPhone"));
            v.addProperty("accountNumber", s(info, "landlordAccountNumber"));
            v.addProperty("transferBank", s(info, "landlordTransferBank"));
            byCard.put(s(h, "landlordName") + s(h, "landlordPhone"), v);
        }
        JsonArray out = new JsonArray();
        byCard.values().forEach(out::add);
        return Reply.ok(out);
    }

    // ---- register ----

    /**
     * POST /web/house/add, JSON AddUpdateFdParam {businessType, leaseType, clueId, houseInfo,
     * landlordInfo, productInfo, houseOther}: AddResultBean, data {install "0"} when the house is
     * in, {install "1", createrName, createrTime} when it waits for the 新收房 approval. With a
     * clueId (a lead turned into a house) that lead of "clues" takes houseType 7 (成交).
     */
    static Reply add(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject house = obj(body, "houseInfo");
        String error = checkHouse(r, s, body, null);
        if (error != null) {
            return Reply.fail("500", error);
        }
        JsonObject h = new JsonObject();
        h.addProperty("companyId", s(r.account, "companyId"));
        h.addProperty("inputPersonId", s(r.account, "id"));
        h.addProperty("businessType", Integer.parseInt(s(body, "businessType")));
        h.addProperty("leaseType", parseInt(s(body, "leaseType"), 1));
        h.addProperty("status", 1);
        h.addProperty("isFreeze", 0);
        h.addProperty("isApproval", 0);
        h.addProperty("createTime", Store.now());
        h.addProperty("startTime", Store.now().substring(0, 10));
        apply(s, h, body);
        if (!s(body, "clueId").isEmpty()) {
            h.addProperty("clueId", s(body, "clueId"));
            // The lead it came from is dealt (houseType 7 成交, as ClueApi and the lead list read it).
            JsonObject clue = s.find("clues", s(body, "clueId"));
            if (clue != null && s(clue, "companyId").equals(s(r.account, "companyId"))) {
                clue.addProperty("houseType", 7);
            }
        }
        s.insert("housings", h);
        if (i(h, "leaseType", 1) == 1) {
            JsonObject room = newRoom(h, "");
            s.insert("rooms", room);
        }
        JsonObject approval = ApproveApi.ask(s, r.account, 2, "housings", h);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(h, "id"));
        if (approval == null) {
            data.addProperty("install", "0");
            return Reply.ok("添加成功", data);
        }
        h.addProperty("isApproval", 1);
        data.addProperty("install", "1");
        data.addProperty("createrName", s(r.account, "userName"));
        data.addProperty("createrTime", s(approval, "createTime"));
        return Reply.ok("已提交审批", data);
    }

    /** The rules a house must meet: known 楼盘, a door number, no second live house at that door. */
    private static String checkHouse(Req r, Store s, JsonObject body, String selfId) {
        JsonObject house = obj(body, "houseInfo");
        if (s(house, "doorNumber").isEmpty()) {
            return "请输入门牌号";
        }
        JsonObject property = s.find("properties", s(house, "propertyId"));
        if (property == null || !s(property, "companyId").equals(s(r.account, "companyId"))) {
            return "请选择楼盘";
        }
        List<JsonObject> same = s.where("housings", o -> s(o, "companyId").equals(s(r.account, "companyId"))
                && !Store.isTrue(o, "deleted") && !s(o, "id").equals(selfId)
                && s(o, "propertyId").equals(s(house, "propertyId")) && s(o, "building").equals(s(house, "building"))
                && s(o, "unitName").equals(s(house, "unitName")) && s(o, "doorNumber").equals(s(house, "doorNumber")));
        if (!same.isEmpty()) {
            return "该房源已存在";
        }
        return null;
    }

    /** Copies what the form posted onto the house record (and keeps the sections as sent). */
    private static void apply(Store s, JsonObject h, JsonObject body) {
        JsonObject house = obj(body, "houseInfo");
        JsonObject landlord = obj(body, "landlordInfo");
        JsonObject product = obj(body, "productInfo");
        JsonObject property = s.find("properties", s(house, "propertyId"));
        h.addProperty("storeId", s(house, "storeId"));
        h.addProperty("groupId", s(house, "groupId"));
        h.addProperty("propertyId", s(house, "propertyId"));
        h.addProperty("propertyName", s(property, "propertyName"));
        h.addProperty("propertyAlias", s(house, "propertyAlias"));
        h.addProperty("address", s(property, "address"));
        h.addProperty("areaName", s(property, "area"));
        for (String f : new String[]{"building", "unitName", "doorNumber", "buildingSpace", "houseCode", "floor",
                "totalFloors", "certificateNo"}) {
            h.addProperty(f, s(house, f));
        }
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            h.addProperty(f, parseInt(s(house, f), 0));
        }
        h.addProperty("houseTypeName", dictionaryName(s, "house_type", s(house, "houseTypeId")));
        h.addProperty("landlordName", s(landlord, "landlordName"));
        h.addProperty("landlordPhone", s(landlord, "landlordPhone"));
        String salesman = s(landlord, "salesmanId");
        h.addProperty("salesmanId", salesman.isEmpty() ? s(h, "inputPersonId") : salesman);
        h.addProperty("salesmanName", s(landlord, "salesmanName"));
        h.addProperty("salesmanPhone", s(landlord, "salesmanPhone"));
        applyProduct(h, product);
        h.add("houseInfo", house.deepCopy());
        h.add("landlordInfo", landlord.deepCopy());
        h.add("productInfo", product.deepCopy());
        h.add("houseOther", obj(body, "houseOther").deepCopy());
    }

    /**
     * The house takes the term of the renewal that waited for approval {@code approvalId} (called
     * by ApproveApi when that 房东续约 approval passes).
     */
    static void applyRenewal(JsonObject h, String approvalId) {
        if (!h.has("renewals")) {
            return;
        }
        for (JsonElement e : h.getAsJsonArray("renewals")) {
            JsonObject renewal = e.getAsJsonObject();
            if (approvalId.equals(s(renewal, "approvalId")) && renewal.has("productInfo")) {
                renewal.add("before", obj(h, "productInfo").deepCopy());
                h.add("productInfo", renewal.getAsJsonObject("productInfo").deepCopy());
                applyProduct(h, renewal.getAsJsonObject("productInfo"));
            }
        }
    }

    /** The lease terms a list row shows: 收房价, 免租期, 托管期, dates. */
    private static void applyProduct(JsonObject h, JsonObject product) {
        h.addProperty("joePrice", s(product, "joePrice"));
        h.addProperty("hostingStartTime", s(product, "hostingStartTime"));
        h.addProperty("hostingEndTime", s(product, "hostingEndTime"));
        h.addProperty("ensureDays", s(product, "ensureDays"));
        h.addProperty("vacancy", period(parseInt(s(product, "vacancyYear"), 0) * 12 + parseInt(s(product, "vacancyMonth"), 0),
                parseInt(s(product, "vacancyDay"), 0)));
        h.addProperty("hostingPeriod", period(termMonths(product), parseInt(s(product, "contractDay"), 0)));
    }

    static JsonObject newRoom(JsonObject h, String roomNumber) {
        JsonObject room = new JsonObject();
        room.addProperty("companyId", s(h, "companyId"));
        room.addProperty("housingId", s(h, "id"));
        room.addProperty("roomNumber", roomNumber);
        int type = i(h, "businessType", 0);
        room.addProperty("leasePrice", type == 10 || type == 12 ? s(h, "joePrice") : "");
        room.addProperty("pricingMoney", "");
        room.addProperty("status", 0);
        room.addProperty("isLease", 0);
        room.addProperty("isFreeze", 0);
        room.addProperty("emoneyStatus", 0);
        room.addProperty("vacantSince", Store.now().substring(0, 10));
        room.addProperty("createTime", Store.now());
        room.add("pictureList", new JsonArray());
        return room;
    }

    // ---- edit, convert, renew ----

    /**
     * The house as the form posts it (AddParams: id, businessType, leaseType, houseInfo,
     * landlordInfo, productInfo, houseOtherDTO): what was posted last, with the record's current
     * fields over it (a house entered before this stand-in kept sections gets them from its fields).
     */
    static JsonObject editorData(Store s, JsonObject h) {
        JsonObject house = obj(h, "houseInfo").deepCopy();
        for (String f : new String[]{"storeId", "groupId", "propertyId", "building", "unitName", "doorNumber",
                "buildingSpace", "houseCode", "floor", "totalFloors", "certificateNo"}) {
            house.addProperty(f, s(h, f));
        }
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            house.addProperty(f, String.valueOf(i(h, f, 0)));
        }
        if (!house.has("propertyAlias")) {
            house.addProperty("propertyAlias", s(h, "propertyName"));
        }
        if (!house.has("houseTypeId")) {
            house.addProperty("houseTypeId", dictionaryId(s, "house_type", s(h, "houseTypeName")));
        }
        if (!house.has("propertyCategory")) {
            house.addProperty("propertyCategory", "1");
        }
        house.addProperty("businessType", String.valueOf(i(h, "businessType", 0)));
        house.addProperty("leaseType", String.valueOf(i(h, "leaseType", 1)));
        JsonObject landlord = obj(h, "landlordInfo").deepCopy();
        landlord.addProperty("landlordName", s(h, "landlordName"));
        landlord.addProperty("landlordPhone", s(h, "landlordPhone"));
        if (!landlord.has("landlordIdType")) {
            landlord.addProperty("landlordIdType", "1");
        }
        if (!landlord.has("salesmanId")) {
            JsonObject salesman = s.account(s(h, "salesmanId"));
            landlord.addProperty("salesmanId", s(h, "salesmanId"));
            landlord.addProperty("salesmanName", s(salesman, "userName"));
            landlord.addProperty("salesmanPhone", s(salesman, "phone"));
        }
        JsonObject product = obj(h, "productInfo").deepCopy();
        product.addProperty("joePrice", s(h, "joePrice"));
        product.addProperty("hostingStartTime", s(h, "hostingStartTime"));
        product.addProperty("hostingEndTime", s(h, "hostingEndTime"));
        if (!product.has("contractMonth")) {
            LocalDate start = date(s(h, "hostingStartTime"));
            LocalDate end = date(s(h, "hostingEndTime"));
            if (start != null && end != null) {
                long months = java.time.temporal.ChronoUnit.MONTHS.between(start, end);
                product.addProperty("contractYear", String.valueOf(months / 12));
                product.addProperty("contractMonth", String.valueOf(months % 12));
                product.addProperty("contractDay", "0");
            }
        }
        // The form reads the pay cycle from all but the last two characters: those are the
        // deposit in months (deposit / rent, two digits).
        for (String f : new String[]{"paymentMethod", "tenantsPaymentMethod"}) {
            if (!s(product, f).isEmpty()) {
                product.addProperty(f, s(product, f) + String.format("%02d", depositMonths(h, product)));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", s(h, "id"));
        data.addProperty("businessType", i(h, "businessType", 0));
        data.addProperty("leaseType", i(h, "leaseType", 1));
        data.add("houseInfo", house);
        data.add("landlordInfo", landlord);
        data.add("productInfo", product);
        data.add("houseOtherDTO", obj(h, "houseOther").deepCopy());
        return data;
    }

    /** POST /web/house/editorHouseDetail, JSON {houseId}: AddParamsBean, data = editorData. */
    static Reply editorDetail(Req r, Store s) {
        JsonObject h = house(r, s, s(r.jsonObject(), "houseId"));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        return Reply.ok(editorData(s, h));
    }

    /**
     * POST /web/house/update, JSON AddUpdateFdParam with id: the edited house, also a change of
     * product (转新居间 / 转传统居间: the posted businessType). Refused once the landlord contract is
     * signed (status 2). A rejected 新收房 approval (type 2) waits again (ApproveApi.resubmit:
     * its status 0, the house's approvalStatus 0). CommonWorkResult.
     */
    static Reply update(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject h = house(r, s, s(body, "id"));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        if (i(h, "status", 1) == 2) {
            return Reply.fail("500", "已签约，不可进行修改");
        }
        String error = checkHouse(r, s, body, s(h, "id"));
        if (error != null) {
            return Reply.fail("500", error);
        }
        int type = parseInt(s(body, "businessType"), i(h, "businessType", 0));
        h.addProperty("businessType", type);
        apply(s, h, body);
        h.addProperty("updateTime", Store.now());
        for (JsonObject room : rooms(s, h)) {
            if ((type == 10 || type == 12) && i(h, "leaseType", 1) == 1) {
                room.addProperty("leasePrice", s(h, "joePrice"));
            }
        }
        // Edited from a rejected 新收房 approval (我的发起 > 修改): it waits for review again.
        ApproveApi.resubmit(s, 2, h);
        return Reply.ok("修改成功");
    }

    /**
     * GET /web/housing/renewal/getHousing?businessType&housingId: AddParamsBean — the house with
     * the next term proposed: it starts the day after the current one ends and runs as long.
     */
    static Reply renewalHousing(Req r, Store s) {
        JsonObject h = house(r, s, r.str("housingId", ""));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        JsonObject data = editorData(s, h);
        JsonObject product = data.getAsJsonObject("productInfo");
        LocalDate end = date(s(h, "hostingEndTime"));
        if (end != null) {
            int months = termMonths(product);
            int days = parseInt(s(product, "contractDay"), 0);
            LocalDate start = end.plusDays(1);
            product.addProperty("hostingStartTime", start.toString());
            product.addProperty("hostingEndTime", start.plusMonths(months).plusDays(days).minusDays(1).toString());
        }
        return Reply.ok(data);
    }

    /**
     * POST /web/housing/renewal/add, JSON AddUpdateFdParam with id: the new term (productInfo).
     * The new term must start after the current one. It is kept in the house's "renewals"; when
     * the company's 房东续约 switch (type 4) is on, it waits for that approval (approvalStatus 0),
     * else the house takes the new term at once. AddResultBean.
     */
    static Reply addRenewal(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject h = house(r, s, s(body, "id"));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        JsonObject product = obj(body, "productInfo");
        LocalDate start = date(s(product, "hostingStartTime"));
        LocalDate end = date(s(product, "hostingEndTime"));
        LocalDate current = date(s(h, "hostingEndTime"));
        if (start == null || end == null || !end.isAfter(start)) {
            return Reply.fail("500", "请选择续约期限");
        }
        if (current != null && !start.isAfter(current)) {
            return Reply.fail("500", "续约开始日期须晚于当前合同结束日期" + current);
        }
        JsonObject renewal = new JsonObject();
        renewal.add("productInfo", product.deepCopy());
        renewal.addProperty("createrId", s(r.account, "id"));
        renewal.addProperty("createTime", Store.now());
        JsonArray renewals = h.has("renewals") ? h.getAsJsonArray("renewals") : new JsonArray();
        renewals.add(renewal);
        h.add("renewals", renewals);
        JsonObject approval = ApproveApi.ask(s, r.account, 4, "housings", h);
        JsonObject data = new JsonObject();
        if (approval != null) {
            renewal.addProperty("approvalId", s(approval, "id"));
            data.addProperty("install", "1");
            return Reply.ok("已提交审批", data);
        }
        h.add("productInfo", product.deepCopy());
        applyProduct(h, product);
        renewal.addProperty("applied", true);
        data.addProperty("install", "0");
        return Reply.ok("续约成功", data);
    }

    // ---- allocate the rooms of a shared house (分配房间) ----

    /**
     * GET /web/room/editorRoom?housingId: FenPeiRoomBean, data.room = the house's rooms
     * [{roomId, roomNumber, roomType, airConditioner, balcony, insideSpace, pricingMoney, type (1 let)}].
     */
    static Reply editorRooms(Req r, Store s) {
        JsonObject h = house(r, s, r.str("housingId", ""));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms(s, h)) {
            JsonObject v = new JsonObject();
            v.addProperty("roomId", s(room, "id"));
            v.addProperty("roomNumber", s(room, "roomNumber"));
            if (!s(room, "roomType").isEmpty()) {
                v.addProperty("roomType", s(room, "roomType"));
            }
            v.addProperty("airConditioner", i(room, "airConditioner", 0));
            v.addProperty("balcony", i(room, "balcony", 0));
            v.addProperty("insideSpace", s(room, "insideSpace"));
            v.addProperty("pricingMoney", s(room, "pricingMoney"));
            v.addProperty("type", let(room) ? 1 : 0);
            out.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("room", out);
        return Reply.ok(data);
    }

    /**
     * POST /web/room/updateRoom, JSON UpLoadFenpeiBean {install, roomSaveDTOs: [{housingId, roomId,
     * roomNumber, roomType, airConditioner, balcony, insideSpace, pricingMoney}]}: rooms with a
     * roomId are changed, the others added to the house (status 0 可出租, leasePrice = the price).
     * A shared house only; room numbers must be filled and differ from each other.
     */
    static Reply saveRooms(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonArray rows = body.has("roomSaveDTOs") && body.get("roomSaveDTOs").isJsonArray()
                ? body.getAsJsonArray("roomSaveDTOs") : new JsonArray();
        if (rows.size() == 0) {
            return Reply.fail("500", "请添加房间");
        }
        JsonObject h = house(r, s, s(rows.get(0).getAsJsonObject(), "housingId"));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        if (i(h, "leaseType", 1) != 2) {
            return Reply.fail("500", "整租房源不能分配房间");
        }
        java.util.Set<String> numbers = new java.util.HashSet<>();
        for (JsonElement e : rows) {
            String number = s(e.getAsJsonObject(), "roomNumber").trim();
            if (number.isEmpty()) {
                return Reply.fail("500", "请输入房间号");
            }
            if (!numbers.add(number)) {
                return Reply.fail("500", "房间号" + number + "重复");
            }
        }
        for (JsonElement e : rows) {
            JsonObject in = e.getAsJsonObject();
            JsonObject room = s(in, "roomId").isEmpty() ? null : s.find("rooms", s(in, "roomId"));
            if (room != null && !s(room, "housingId").equals(s(h, "id"))) {
                room = null;
            }
            boolean added = room == null;
            if (added) {
                room = newRoom(h, "");
            }
            room.addProperty("roomNumber", s(in, "roomNumber").trim());
            room.addProperty("roomType", s(in, "roomType"));
            room.addProperty("roomTypeName", dictionaryName(s, "room_type", s(in, "roomType")));
            room.addProperty("airConditioner", i(in, "airConditioner", 0));
            room.addProperty("balcony", i(in, "balcony", 0));
            room.addProperty("insideSpace", s(in, "insideSpace"));
            room.addProperty("pricingMoney", s(in, "pricingMoney"));
            room.addProperty("leasePrice", s(in, "pricingMoney"));
            if (added) {
                s.insert("rooms", room);
            }
        }
        return Reply.ok("保存成功");
    }

    /** POST /web/share/room/deleteRoom, roomId: removes a room of a shared house that nobody rents. */
    static Reply deleteRoom(Req r, Store s) {
        JsonObject room = s.find("rooms", r.str("roomId", ""));
        if (room == null || Store.isTrue(room, "deleted") || house(r, s, s(room, "housingId")) == null) {
            return Reply.fail("500", "房间不存在");
        }
        if (let(room)) {
            return Reply.fail("500", "该房间已出租，不能删除");
        }
        room.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    private static boolean let(JsonObject room) {
        return i(room, "isLease", 0) != 0 || i(room, "status", 0) == 1;
    }

    // ---- landlord details ----

    /** POST /web/house/detail, JSON DetailsBody {houseId}: HouseDetailsBean. */
    static Reply detail(Req r, Store s) {
        JsonObject h = house(r, s, r.jsonObject().has("houseId") ? s(r.jsonObject(), "houseId") : r.str("houseId", ""));
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        JsonObject posted = obj(h, "houseInfo");
        JsonObject info = new JsonObject();
        info.addProperty("houseName", HouseApi.houseName(r, s, h));
        double[] at = RoomOpsApi.position(s, h);   // RoomOpsApi: where the house is, for 地址
        if (at != null && !info.has("lat")) {
            info.addProperty("lat", String.valueOf(at[0]));
            info.addProperty("lng", String.valueOf(at[1]));
        }
        info.addProperty("businessType", i(h, "businessType", 0));
        info.addProperty("businessTypeName", HouseApi.BUSINESS_TYPES.getOrDefault(i(h, "businessType", 0), "其他"));
        info.addProperty("leaseType", i(h, "leaseType", 1));
        info.addProperty("companyId", s(h, "companyId"));
        info.addProperty("storeId", s(h, "storeId"));
        info.addProperty("storeName", s.storeName(h));
        info.addProperty("propertyId", s(h, "propertyId"));
        info.addProperty("propertyAlias", s(h, "propertyName"));
        info.addProperty("propertyAddress", s(h, "address"));
        info.addProperty("areaName", s(h, "areaName"));
        info.addProperty("building", s(h, "building"));
        info.addProperty("unitName", s(h, "unitName"));
        info.addProperty("doorNumber", HouseApi.canSeeDoor(r, s, h) ? s(h, "doorNumber") : "***");
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            info.addProperty(f, String.valueOf(i(h, f, 0)));
        }
        info.addProperty("buildingSpace", s(h, "buildingSpace"));
        info.addProperty("houseTypeName", s(h, "houseTypeName"));
        info.addProperty("houseCode", s(h, "houseCode"));
        info.addProperty("createTime", s(h, "createTime"));
        info.addProperty("certificateNo", s(h, "certificateNo"));
        info.addProperty("isFreeze", i(h, "isFreeze", 0));
        info.addProperty("stairTypeName", name(STAIR, s(posted, "stairType")));
        info.addProperty("heatingModeName", name(HEATING, s(posted, "heatingMode")));
        info.addProperty("houseCharacterName", name(CHARACTER, s(posted, "houseCharacter")));
        info.addProperty("propertyCategoryName", name(CATEGORY, s(posted, "propertyCategory")));
        info.addProperty("hasNaturalGas", s(posted, "hasNaturalGas"));

        JsonObject landlordPosted = obj(h, "landlordInfo");
        JsonObject landlord = new JsonObject();
        for (String f : new String[]{"landlordName", "landlordPhone", "landlordIdCard", "landlordMailAddress",
                "landlordTransferBank", "landlordBankDeposit", "landlordAccountNumber", "landlordTransferName",
                "landlordEmergencyName", "landlordEmergencyPhone"}) {
            landlord.addProperty(f, s(landlordPosted, f).isEmpty() ? s(h, f) : s(landlordPosted, f));
        }
        landlord.addProperty("landlordIdTypeName", "1".equals(s(landlordPosted, "landlordIdType")) ? "身份证" : "");
        landlord.addProperty("salesmanName", s(h, "salesmanName").isEmpty() ? s(s.account(s(h, "salesmanId")), "userName") : s(h, "salesmanName"));
        landlord.addProperty("salesmanPhone", s(h, "salesmanPhone").isEmpty() ? s(s.account(s(h, "salesmanId")), "phone") : s(h, "salesmanPhone"));
        landlord.addProperty("inputPersonName", s(s.account(s(h, "inputPersonId")), "userName"));
        landlord.addProperty("inputPersonPhone", s(s.account(s(h, "inputPersonId")), "phone"));
        landlord.addProperty("operatorName", s(landlordPosted, "keyManagerName"));
        landlord.addProperty("operatorPhone", s(landlordPosted, "keyManagerPhone"));
        if (!s(h, "stewardId").isEmpty()) {
            landlord.addProperty("stewardId", s(h, "stewardId"));
            landlord.addProperty("stewardName", s(s.account(s(h, "stewardId")), "userName"));
            landlord.addProperty("stewardPhone", s(s.account(s(h, "stewardId")), "phone"));
        }
        landlord.add("idCardImgList", pictures(landlordPosted, "idCardImgList"));
        landlord.add("propertyImgList", pictures(posted, "propertyImgList"));

        JsonObject productPosted = obj(h, "productInfo");
        JsonObject product = new JsonObject();
        product.addProperty("joePrice", s(h, "joePrice"));
        product.addProperty("depositMoney", s(productPosted, "depositMoney"));
        product.addProperty("hostingStartTime", s(h, "hostingStartTime"));
        product.addProperty("hostingEndTime", s(h, "hostingEndTime"));
        int months = termMonths(productPosted);
        product.addProperty("contractYear", months / 12);
        product.addProperty("contractMonth", months % 12);
        product.addProperty("contractDay", parseInt(s(productPosted, "contractDay"), 0));
        product.addProperty("vacancyYear", parseInt(s(productPosted, "vacancyYear"), 0));
        product.addProperty("vacancyMonth", parseInt(s(productPosted, "vacancyMonth"), 0));
        product.addProperty("vacancyDay", parseInt(s(productPosted, "vacancyDay"), 0));
        if (!s(h, "ensureDays").isEmpty()) {
            product.addProperty("ensureDays", s(h, "ensureDays"));
        }
        if (productPosted.has("feeList") && productPosted.get("feeList").isJsonArray()) {
            product.add("feeList", productPosted.get("feeList"));
        }
        // The 新收房 approval's 房东信息 tab reads the added services.
        product.add("addService", productPosted.has("addService") && productPosted.get("addService").isJsonArray()
                ? productPosted.get("addService") : new JsonArray());

        JsonObject other = obj(h, "houseOther");
        JsonObject houseOther = new JsonObject();
        houseOther.addProperty("remark", s(other, "remark"));
        houseOther.add("houseConfigs", other.has("houseConfigs") && other.get("houseConfigs").isJsonArray()
                ? other.get("houseConfigs") : new JsonArray());

        JsonArray rooms = new JsonArray();
        int all = 0;
        int let = 0;
        for (JsonObject room : rooms(s, h)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(room, "id"));
            v.addProperty("roomNumber", s(room, "roomNumber"));
            rooms.add(v);
            all++;
            if (i(room, "isLease", 0) != 0 || i(room, "status", 0) == 1) {
                let++;
            }
        }
        int leaseStatus = let == 0 ? 0 : let < all ? 1 : 2;

        JsonObject data = new JsonObject();
        data.addProperty("id", s(h, "id"));
        data.addProperty("property", s(h, "propertyName"));
        data.addProperty("coreInfoPermission", HouseApi.canSeeDoor(r, s, h) ? 1 : 0);
        data.addProperty("isSign", i(h, "status", 1) == 2 ? 1 : 0);
        data.addProperty("leaseStatus", leaseStatus);
        data.addProperty("leaseStatusName", leaseStatus == 0 ? "未租" : leaseStatus == 1 ? "未租完" : "已租完");
        data.addProperty("hasRentBill", false);
        data.add("houseInfo", info);
        data.add("landlordInfo", landlord);
        data.add("productInfo", product);
        data.add("houseOtherDTO", houseOther);
        data.add("roomList", rooms);
        data.add("pictureList", h.has("pictureList") ? h.get("pictureList") : new JsonArray());
        JsonArray follows = new JsonArray();
        List<JsonObject> houseFollows = s.where("houseFollows", o -> s(h, "id").equals(s(o, "housingId")));
        houseFollows.sort(FollowApi.NEWEST_FIRST);
        for (JsonObject f : houseFollows) {
            follows.add(f);
        }
        data.add("followList", follows);
        PaperApi.addDeliveryDetail(s, data, 1, s(h, "id")); // the house's delivery note (PaperApi)
        return Reply.ok(data);
    }

    // ---- helpers ----

    static JsonObject house(Req r, Store s, String id) {
        JsonObject h = s.find("housings", id);
        if (h == null || Store.isTrue(h, "deleted") || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return null;
        }
        applyPassedRenewals(s, h);
        return h;
    }

    /** A renewal that waited for its 房东续约 approval takes effect once that approval has passed. */
    private static void applyPassedRenewals(Store s, JsonObject h) {
        if (!h.has("renewals")) {
            return;
        }
        for (JsonElement e : h.getAsJsonArray("renewals")) {
            JsonObject renewal = e.getAsJsonObject();
            JsonObject approval = s(renewal, "approvalId").isEmpty() ? null : s.find("approvals", s(renewal, "approvalId"));
            if (approval != null && i(approval, "status", 0) == 1 && !Store.isTrue(renewal, "applied")) {
                JsonObject product = obj(renewal, "productInfo");
                h.add("productInfo", product.deepCopy());
                applyProduct(h, product);
                renewal.addProperty("applied", true);
            }
        }
    }

    static List<JsonObject> rooms(Store s, JsonObject h) {
        List<JsonObject> out = new ArrayList<>(s.where("rooms", o -> s(h, "id").equals(s(o, "housingId")) && !Store.isTrue(o, "deleted")));
        out.sort((a, b) -> s(a, "roomNumber").compareTo(s(b, "roomNumber")));
        return out;
    }

    private static JsonArray pictures(JsonObject section, String name) {
        JsonArray out = new JsonArray();
        if (section.has(name) && section.get(name).isJsonArray()) {
            for (JsonElement e : section.getAsJsonArray(name)) {
                JsonObject p = new JsonObject();
                p.addProperty("pictureUrl", s(e.getAsJsonObject(), "pictureUrl"));
                out.add(p);
            }
        }
        return out;
    }

    private static String dictionaryName(Store s, String code, String id) {
        for (JsonObject d : s.where("dictionaries", o -> code.equals(s(o, "dtcode")))) {
            for (JsonElement e : d.getAsJsonArray("items")) {
                if (s(e.getAsJsonObject(), "id").equals(id)) {
                    return s(e.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static String dictionaryId(Store s, String code, String name) {
        for (JsonObject d : s.where("dictionaries", o -> code.equals(s(o, "dtcode")))) {
            for (JsonElement e : d.getAsJsonArray("items")) {
                if (name.startsWith(s(e.getAsJsonObject(), "name"))) {
                    return s(e.getAsJsonObject(), "id");
                }
            }
        }
        return "";
    }

    private static JsonArray picks(String[][] options) {
        JsonArray out = new JsonArray();
        for (String[] o : options) {
            JsonObject p = new JsonObject();
            p.addProperty("code", o[0]);
            p.addProperty("name", o[1]);
            out.add(p);
        }
        return out;
    }

    private static String name(String[][] options, String code) {
        for (String[] o : options) {
            if (o[0].equals(code)) {
                return o[1];
            }
        }
        return "";
    }

    static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    static int parseInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The term's whole months: contractYear years and contractMonth months as the form posts them. */
    static int termMonths(JsonObject product) {
        return parseInt(s(product, "contractYear"), 0) * 12 + parseInt(s(product, "contractMonth"), 0);
    }

    private static long depositMonths(JsonObject h, JsonObject product) {
        try {
            double rent = Double.parseDouble(s(h, "joePrice"));
            return rent > 0 ? Math.round(Double.parseDouble(s(product, "depositMoney")) / rent) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "1年6个月15天" from months and days; "" when both are 0. */
    static String period(int months, int days) {
        StringBuilder b = new StringBuilder();
        if (months >= 12) {
            b.append(months / 12).append("年");
        }
        if (months % 12 > 0) {
            b.append(months % 12).append("个月");
        }
        if (days > 0) {
            b.append(days).append("天");
        }
        return b.toString();
    }

    static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
