// Part of the server stand-in (stubs/server): room operations.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Room operations reached from the room/landlord details screens: the room's fixed price and
 * floor price (LandRoomListDecDjDialog); freezes and the 待转/待退 flags;
 * the house's steward (SetGjDialog, SetManyGjDialog); the photos and videos of a room or
 * house (LandRoomListDecImageActivity, LandRoomListDecImageUpdateActivity); where a house
 * is (LandRoomListMapViewActivity) and the rooms on the map (AllMapActivity).
 *
 * Reads/writes (records of HouseApi's "housings" and "rooms"; see its header):
 * <ul>
 * <li>"rooms": pricingMoney (定价, set by pricing/add), lowprice, lowpriceCreateTime,
 *     lowpriceCreaterName (底价, set by pricing/saveLowPrice).</li>
 * <li>"roomPricings" (own): the history of fixed prices: companyId, roomId, businessType,
 *     pricingType (1 统一定价), roomPricing, createrId, createrName, createTime.</li>
 * <li>"freezes" (own): a freeze of a room (freezeType 2, LandRoomToBeWithDjActivity) or of a
 *     house (freezeType 1, LandlordDongjieActivity): companyId, freezeType, housingId, roomId,
 *     businessType, freezeCause, freezeFunctionOne (1: stops 签约 steps: rent, signing, trenewal,
 *     earnest, hrenewal), freezeFunctionTwo (1: stops the other steps, e.g. expend, checkout),
 *     createrId, createrName, createTime, status (1 active, 0 cancelled), cancelTime, cancellerName.
 *     It sets isFreeze (1/0) on the room or the house ("rooms"/"housings").</li>
 * <li>"rooms": status 2 (待转租) / 3 (待退房) / back to 1, expectOutType (1 待退).</li>
 * <li>"tenants" (the sign-tenant step's record, read by roomId and id): expectOutType, expectOutTime,
 *     waitOutIsLook, waitOutLookType, waitOutRemark, waitSubLookType, waitSubRemark.</li>
 * <li>"housings": stewardId (管家), set or cleared by steward/stewardSet.</li>
 * <li>"stewardDeclarations" (own): a steward's service declaration (服务宣言): companyId,
 *     stewardId, decType (1 personal), stewardDesc, pointType (0 this time, 1 always); written by
 *     stewardSet with the text the dialog sent. Company field read: stewardDecType (default "1").</li>
 * <li>"housings" lat/lng, else "properties" latitude/longitude (as AddPropertyActivity posts them):
 *     the house's position, read by {@link #position} for the room/landlord details (via
 *     HouseApi.roomDetail and LandlordApi.detail) and the map; a house with neither is left off the map.</li>
 * <li>"rooms"/"housings": pictureList [{id, pictureType (1 image, 2 video), pictureUrl (path on this
 *     server, /oss/file/...), createTime}], in display order; the first image is the main picture
 *     (file/img/add, file/img/delete, room|house/pic/picSort).</li>
 * </ul>
 */
final class RoomOpsApi {

    private RoomOpsApi() {
    }

    /** The room of the caller's company named by roomId, or null. */
    static JsonObject room(Req r, Store s, String roomId) {
        JsonObject room = s.find("rooms", roomId);
        if (room == null || Store.isTrue(room, "deleted") || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return null;
        }
        return room;
    }

    // ---- fixed price and floor price ----

    /** GET /web/whole/pricing/get?roomId=&pricingType=: TenantAddPriceModel, data.history newest first. */
    static Reply getPricing(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        List<JsonObject> history = new ArrayList<>(s.where("roomPricings", o -> s(o, "roomId").equals(s(room, "id"))));
        history.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")) != 0
                ? s(b, "createTime").compareTo(s(a, "createTime")) : Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id"))));
        JsonArray rows = new JsonArray();
        for (JsonObject o : history) {
            JsonObject row = new JsonObject();
            row.addProperty("roomPricing", s(o, "roomPricing"));
            row.addProperty("createTime", s(o, "createTime").length() >= 10 ? s(o, "createTime").substring(0, 10) : s(o, "createTime"));
            row.addProperty("createrName", s(o, "createrName"));
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("roomId", s(room, "id"));
        d.addProperty("pricingType", r.integer("pricingType", 1));
        d.add("history", rows);
        return Reply.ok(d);
    }

    /** POST /web/whole/pricing/add, JSON {roomId, businessType, pricingType, roomPricing}: a new fixed price. */
    static Reply addPricing(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        String price = r.str("roomPricing", "").trim();
        if (!isMoney(price)) {
            return Reply.fail("500", "请输入正确的定价");
        }
        if (!s(room, "lowprice").isEmpty() && Double.parseDouble(price) < Double.parseDouble(s(room, "lowprice"))) {
            return Reply.fail("500", "定价不能低于底价");
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", s(room, "companyId"));
        o.addProperty("roomId", s(room, "id"));
        o.addProperty("businessType", r.integer("businessType", 0));
        o.addProperty("pricingType", r.integer("pricingType", 1));
        o.addProperty("roomPricing", price);
        o.addProperty("createrId", s(r.account, "id"));
        o.addProperty("createrName", s(r.account, "userName"));
        s.insert("roomPricings", o);
        room.addProperty("pricingMoney", price);
        return Reply.ok("保存成功");
    }

    /** GET /web/whole/pricing/getRoomLow?roomId=: LowPriceVO, the room's floor price and who set it. */
    static Reply getRoomLow(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject d = new JsonObject();
        if (!s(room, "lowprice").isEmpty()) {
            d.addProperty("lowprice", s(room, "lowprice"));
        }
        if (!s(room, "lowpriceCreateTime").isEmpty()) {
            d.addProperty("lowpriceCreateTime", s(room, "lowpriceCreateTime"));
            d.addProperty("lowpriceCreaterName", s(room, "lowpriceCreaterName"));
        }
        return Reply.ok(d);
    }

    /** POST /web/whole/pricing/saveLowPrice, form {roomId, lowprice, businessType, saleType}. */
    static Reply saveLowPrice(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        if (!hasAuth(s, r.account, "agent_room_floor_price")) {
            return Reply.fail("500", "暂无权限");
        }
        String price = r.str("lowprice", "").trim();
        if (!isMoney(price)) {
            return Reply.fail("500", "请输入正确的底价");
        }
        room.addProperty("lowprice", price);
        room.addProperty("lowpriceCreateTime", Store.now().substring(0, 10));
        room.addProperty("lowpriceCreaterName", s(r.account, "userName"));
        return Reply.ok("保存成功");
    }

    // ---- freeze (冻结), pending sublet (待转), pending move-out (待退) ----

    /** What a freeze's first function (签约) stops; its second (解约) stops the rest. */
    static final java.util.Set<String> SIGNING = new java.util.HashSet<>(java.util.Arrays.asList(
            "rent", "signing", "trenewal", "earnest", "hrenewal"));

    static String saleName(String saleNum) {
        switch (saleNum) {
            case "rent": return "登记租客";
            case "signing": return "签约";
            case "trenewal": return "租客续约";
            case "earnest": return "登记定金";
            case "hrenewal": return "房东续约";
            case "expend": return "支出";
            case "checkout": return "退房";
            default: return saleNum;
        }
    }

    /** The active freeze of a room (freezeType 2) or a house (freezeType 1), or null. */
    static JsonObject activeFreeze(Store s, int freezeType, String housingId, String roomId) {
        for (JsonObject f : s.list("freezes")) {
            if (i(f, "status", 0) == 1 && i(f, "freezeType", 0) == freezeType
                    && (freezeType == 2 ? s(f, "roomId").equals(roomId) : s(f, "housingId").equals(housingId))) {
                return f;
            }
        }
        return null;
    }

    /** The room (freezeType 2) or house (1) a freeze request names, of the caller's company, or null. */
    static JsonObject freezeTarget(Req r, Store s, int freezeType) {
        if (freezeType == 2) {
            return room(r, s, r.str("roomId"));
        }
        JsonObject h = s.find("housings", r.str("housingId"));
        return h == null || Store.isTrue(h, "deleted") || !s(h, "companyId").equals(s(r.account, "companyId")) ? null : h;
    }

    /** POST /web/freeze/getfreeze, JSON {housingId, roomId, businessType, freezeType}: the active freeze, or a blank one. */
    static Reply getFreeze(Req r, Store s) {
        int type = r.integer("freezeType", 2);
        JsonObject target = freezeTarget(r, s, type);
        if (target == null) {
            return Reply.fail("500", type == 2 ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        String housingId = type == 2 ? s(target, "housingId") : s(target, "id");
        String roomId = type == 2 ? s(target, "id") : "";
        JsonObject f = activeFreeze(s, type, housingId, roomId);
        JsonObject d = new JsonObject();
        d.addProperty("housingId", housingId);
        if (type == 2) {
            d.addProperty("roomId", roomId);
        }
        d.addProperty("businessType", r.integer("businessType", 0));
        d.addProperty("freezeType", type);
        if (f == null) {
            d.addProperty("createTime", Store.now().substring(0, 10));
            d.addProperty("createrId", s(r.account, "id"));
            d.addProperty("createrName", s(r.account, "userName"));
            d.addProperty("freezeFunctionOne", 0);
            d.addProperty("freezeFunctionTwo", 0);
        } else {
            for (String k : new String[]{"freezeCause", "createrId", "createrName"}) {
                d.addProperty(k, s(f, k));
            }
            d.addProperty("freezeId", s(f, "id"));
            d.addProperty("createTime", s(f, "createTime").substring(0, 10));
            d.addProperty("freezeFunctionOne", i(f, "freezeFunctionOne", 0));
            d.addProperty("freezeFunctionTwo", i(f, "freezeFunctionTwo", 0));
        }
        return Reply.ok(d);
    }

    /**
     * POST /web/freeze/savefreeze (room screen) and /web/freeze/save (house screen), JSON
     * {housingId, roomId, businessType, freezeType, freezeCause, freezeFunctionOne/Two, freezeId}:
     * freezes the room or house, or changes its active freeze.
     */
    static Reply saveFreeze(Req r, Store s) {
        int type = r.integer("freezeType", 2);
        JsonObject target = freezeTarget(r, s, type);
        if (target == null) {
            return Reply.fail("500", type == 2 ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        if (!hasAuth(s, r.account, "agent_freeze_room")) {
            return Reply.fail("500", "暂无权限");
        }
        String cause = r.str("freezeCause", "").trim();
        if (cause.isEmpty()) {
            return Reply.fail("500", "请录入冻结原因");
        }
        int one = r.integer("freezeFunctionOne", 0);
        int two = r.integer("freezeFunctionTwo", 0);
        if (one != 1 && two != 1) {
            return Reply.fail("500", "请至少选择一个冻结选项");
        }
        String housingId = type == 2 ? s(target, "housingId") : s(target, "id");
        String roomId = type == 2 ? s(target, "id") : "";
        JsonObject f = activeFreeze(s, type, housingId, roomId);
        boolean isNew = f == null;
        if (isNew) {
            f = new JsonObject();
            f.addProperty("companyId", s(target, "companyId"));
            f.addProperty("freezeType", type);
            f.addProperty("housingId", housingId);
            f.addProperty("roomId", roomId);
            f.addProperty("businessType", r.integer("businessType", 0));
            f.addProperty("createrId", s(r.account, "id"));
            f.addProperty("createrName", s(r.account, "userName"));
            f.addProperty("status", 1);
        }
        f.addProperty("freezeCause", cause);
        f.addProperty("freezeFunctionOne", one == 1 ? 1 : 0);
        f.addProperty("freezeFunctionTwo", two == 1 ? 1 : 0);
        if (isNew) {
            s.insert("freezes", f);
        }
        target.addProperty("isFreeze", 1);
        return Reply.ok(isNew ? "冻结成功" : "保存成功");
    }

    /** POST /web/freeze/cancelfreeze (room) and /web/freeze/cancel (house): ends the active freeze. */
    static Reply cancelFreeze(Req r, Store s) {
        int type = r.integer("freezeType", 2);
        JsonObject target = freezeTarget(r, s, type);
        if (target == null) {
            return Reply.fail("500", type == 2 ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        if (!hasAuth(s, r.account, "agent_unfreeze_room")) {
            return Reply.fail("500", "暂无权限");
        }
        String housingId = type == 2 ? s(target, "housingId") : s(target, "id");
        JsonObject f = activeFreeze(s, type, housingId, type == 2 ? s(target, "id") : "");
        if (f == null) {
            return Reply.fail("500", "未冻结，无需取消");
        }
        f.addProperty("status", 0);
        f.addProperty("cancelTime", Store.now());
        f.addProperty("cancellerName", s(r.account, "userName"));
        target.addProperty("isFreeze", 0);
        return Reply.ok("取消冻结成功");
    }

    /**
     * POST /web/freeze/check, JSON {housingId, roomId, businessType, freezeType, saleNum}: CheckFreezeVO,
     * isFreeze 1 when an active freeze of the room (2) or house (1) stops that step.
     */
    static Reply checkFreeze(Req r, Store s) {
        int type = r.integer("freezeType", 2);
        String saleNum = r.str("saleNum", "");
        JsonObject f = activeFreeze(s, type, r.str("housingId", ""), r.str("roomId", ""));
        JsonObject d = new JsonObject();
        boolean stops = f != null && s(f, "companyId").equals(s(r.account, "companyId"))
                && (SIGNING.contains(saleNum) ? i(f, "freezeFunctionOne", 0) == 1 : i(f, "freezeFunctionTwo", 0) == 1);
        d.addProperty("isFreeze", stops ? 1 : 0);
        d.addProperty("saleNum", saleNum);
        d.addProperty("saleStr", saleName(saleNum));
        if (stops) {
            d.addProperty("freezeCause", s(f, "freezeCause"));
        }
        return Reply.ok(d);
    }

    /** The room's current tenant record (collection "tenants") of that id, or null. */
    static JsonObject tenantOf(Store s, JsonObject room, String tenantsId) {
        JsonObject t = s.find("tenants", tenantsId);
        return t != null && s(t, "roomId").equals(s(room, "id")) ? t : null;
    }

    /** POST /web/room/wait/getroomset, JSON {roomId, tenantsId, businessType, setType (1 待转, 2 待退)}. */
    static Reply getRoomSet(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject t = tenantOf(s, room, r.str("tenantsId"));
        if (t == null) {
            return Reply.fail("500", "请先登记租客");
        }
        JsonObject d = new JsonObject();
        d.addProperty("roomId", s(room, "id"));
        d.addProperty("tenantsId", s(t, "id"));
        d.addProperty("businessType", r.integer("businessType", 0));
        String prefix = r.integer("setType", 1) == 1 ? "waitSub" : "waitOut";
        if (t.has(prefix + "LookType")) {
            d.addProperty("lookType", i(t, prefix + "LookType", 0));
        }
        if (!s(t, prefix + "Remark").isEmpty()) {
            d.addProperty("remark", s(t, prefix + "Remark"));
        }
        if (prefix.equals("waitOut")) {
            if (!s(t, "expectOutTime").isEmpty()) {
                d.addProperty("expectOutTime", s(t, "expectOutTime"));
            }
            if (t.has("waitOutIsLook")) {
                d.addProperty("isLook", i(t, "waitOutIsLook", 0));
            }
        }
        return Reply.ok(d);
    }

    /**
     * POST /web/room/wait/setwaitsub, JSON {roomId, tenantsId, lookType, remark, updateType (1 save,
     * 2 cancel)}: the room becomes 待转租 (status 2) or goes back to 已租 (1).
     */
    static Reply setWaitSub(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject t = tenantOf(s, room, r.str("tenantsId"));
        if (t == null) {
            return Reply.fail("500", "请先登记租客");
        }
        if (r.integer("updateType", 1) == 2) {
            room.addProperty("status", 1);
            t.remove("waitSubLookType");
            t.remove("waitSubRemark");
            return Reply.ok("取消待转租成功");
        }
        if (i(room, "isFreeze", 0) == 1) {
            return Reply.fail("500", "请先取消冻结");
        }
        room.addProperty("status", 2);
        if (r.has("lookType")) {
            t.addProperty("waitSubLookType", r.integer("lookType", 0));
        }
        t.addProperty("waitSubRemark", r.str("remark", ""));
        return Reply.ok("设置待转租成功");
    }

    /**
     * POST /web/room/wait/setwaitout, JSON {roomId, tenantsId, expectOutTime, isLook, lookType, remark,
     * updateType}: the tenant is marked 待退 (tenant expectOutType 1, room status 3), or no longer.
     */
    static Reply setWaitOut(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject t = tenantOf(s, room, r.str("tenantsId"));
        if (t == null) {
            return Reply.fail("500", "请先登记租客");
        }
        if (r.integer("updateType", 1) == 2) {
            room.addProperty("status", 1);
            room.addProperty("expectOutType", 0);
            t.addProperty("expectOutType", 0);
            t.remove("expectOutTime");
            return Reply.ok("取消待退成功");
        }
        if (i(room, "isFreeze", 0) == 1) {
            return Reply.fail("500", "请先取消冻结");
        }
        if (r.str("expectOutTime", "").isEmpty()) {
            return Reply.fail("500", "请选择预计退房时间");
        }
        room.addProperty("status", 3);
        room.addProperty("expectOutType", 1);
        t.addProperty("expectOutType", 1);
        t.addProperty("expectOutTime", r.str("expectOutTime"));
        t.addProperty("waitOutIsLook", r.integer("isLook", 0));
        if (r.has("lookType")) {
            t.addProperty("waitOutLookType", r.integer("lookType", 0));
        }
        t.addProperty("waitOutRemark", r.str("remark", ""));
        return Reply.ok("设置待退成功");
    }

    // ---- steward (管家) ----

    /** The caller's company's house of that id, or null. */
    static JsonObject house(Req r, Store s, String id) {
        JsonObject h = s.find("housings", id);
        return h == null || Store.isTrue(h, "deleted") || !s(h, "companyId").equals(s(r.account, "companyId")) ? null : h;
    }

    /** POST /web/steward/checkStewardDeclarat: which declarations the company uses, "1" personal (default) or "2" team. */
    static Reply checkStewardDeclaration(Req r, Store s) {
        JsonObject c = s.company(r.account);
        return Reply.ok(new com.google.gson.JsonPrimitive(s(c, "stewardDecType").isEmpty() ? "1" : s(c, "stewardDecType")));
    }

    /** GET /web/steward/getStewardDeclarat?decType=&stewardId=: the steward's service declaration, if one was written. */
    static Reply getStewardDeclaration(Req r, Store s) {
        JsonObject d = new JsonObject();
        JsonObject dec = declaration(r, s, r.str("stewardId", ""));
        if (dec != null) {
            d.addProperty("decId", s(dec, "id"));
            d.addProperty("stewardDesc", s(dec, "stewardDesc"));
            d.addProperty("pointType", i(dec, "pointType", 0));
        }
        return Reply.ok(d);
    }

    static JsonObject declaration(Req r, Store s, String stewardId) {
        for (JsonObject o : s.list("stewardDeclarations")) {
            if (s(o, "stewardId").equals(stewardId) && s(o, "companyId").equals(s(r.account, "companyId"))) {
                return o;
            }
        }
        return null;
    }

    /** The company's houses of a property, other than the given one. */
    static List<JsonObject> propertyHouses(Req r, Store s, String propertyId, String exceptId) {
        return s.where("housings", h -> !Store.isTrue(h, "deleted") && s(h, "companyId").equals(s(r.account, "companyId"))
                && s(h, "propertyId").equals(propertyId) && !s(h, "id").equals(exceptId));
    }

    /** GET /web/steward/getStewardSize?businessId=&propertyId=: how many other houses of the property have a steward. */
    static Reply stewardSize(Req r, Store s) {
        JsonObject h = house(r, s, r.str("businessId"));
        if (h == null) {
            return Reply.fail("500", "房源不存在或已删除");
        }
        int n = 0;
        for (JsonObject o : propertyHouses(r, s, s(h, "propertyId"), s(h, "id"))) {
            if (!s(o, "stewardId").isEmpty()) {
                n++;
            }
        }
        return Reply.ok(new com.google.gson.JsonPrimitive(n));
    }

    /**
     * GET /web/steward/stewardSet?businessId=&type=&stewardId=&oldStewardId=&stewardDesc=&decId=&pointType=:
     * type 0 clears this house's steward, 1 sets it, 2 sets it on every house of the property, 4 only on
     * those of the property without one, 3 puts the new steward on every house of the old one.
     */
    static Reply stewardSet(Req r, Store s) {
        JsonObject h = house(r, s, r.str("businessId"));
        if (h == null) {
            return Reply.fail("500", "房源不存在或已删除");
        }
        int type = r.integer("type", -1);
        if (type == 0) {
            h.remove("stewardId");
            return Reply.ok("清除成功");
        }
        JsonObject steward = s.account(r.str("stewardId", ""));
        if (steward == null || !s(steward, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "请选择管家");
        }
        String desc = r.str("stewardDesc", "").trim();
        if (desc.isEmpty()) {
            return Reply.fail("500", "请填写服务宣言");
        }
        JsonObject dec = declaration(r, s, s(steward, "id"));
        if (dec == null) {
            dec = new JsonObject();
            dec.addProperty("companyId", s(steward, "companyId"));
            dec.addProperty("stewardId", s(steward, "id"));
            dec.addProperty("decType", 1);
            s.insert("stewardDeclarations", dec);
        }
        dec.addProperty("stewardDesc", desc);
        dec.addProperty("pointType", r.integer("pointType", 0));
        List<JsonObject> targets = new ArrayList<>();
        targets.add(h);
        if (type == 2 || type == 4) {
            for (JsonObject o : propertyHouses(r, s, s(h, "propertyId"), s(h, "id"))) {
                if (type == 2 || s(o, "stewardId").isEmpty()) {
                    targets.add(o);
                }
            }
        } else if (type == 3) {
            String old = r.str("oldStewardId", "");
            if (old.isEmpty()) {
                return Reply.fail("500", "请先设置管家");
            }
            targets.addAll(s.where("housings", o -> old.equals(s(o, "stewardId")) && s(o, "companyId").equals(s(r.account, "companyId"))));
        } else if (type != 1) {
            return Reply.fail("500", "参数错误");
        }
        for (JsonObject o : targets) {
            o.addProperty("stewardId", s(steward, "id"));
        }
        return Reply.ok("设置成功");
    }

    /** GET /web/store/getStoreUserList?storeId=: HZGunajiaBean, the users of a store of the caller's company. */
    static Reply storeUsers(Req r, Store s) {
        JsonArray out = new JsonArray();
        String storeId = r.str("storeId", "");
        for (JsonObject a : s.accounts.values()) {
            if (s(a, "companyId").equals(s(r.account, "companyId")) && (storeId.isEmpty() || storeId.equals(s(a, "storeId")))) {
                JsonObject u = new JsonObject();
                u.addProperty("userId", s(a, "id"));
                u.addProperty("userName", s(a, "userName"));
                u.addProperty("mobile", s(a, "phone"));
                JsonObject st = s.storeOf(a);
                u.addProperty("storeName", s(st, "storeName"));
                out.add(u);
            }
        }
        return Reply.ok(out);
    }

    // ---- photos and videos of a room or house ----

    /** The room (fileType 2 / "room") or house (fileType 1) a picture request names, of the caller's company. */
    static JsonObject pictureOwner(Req r, Store s, boolean room, String id) {
        return room ? room(r, s, id) : house(r, s, id);
    }

    static JsonArray pictures(JsonObject owner) {
        if (!owner.has("pictureList") || !owner.get("pictureList").isJsonArray()) {
            owner.add("pictureList", new JsonArray());
        }
        return owner.getAsJsonArray("pictureList");
    }

    /** GET /web/room/pic/selectList?roomId=&picType= and /web/house/pic/selectList?houseId=&picType=. */
    static Reply pictureList(Req r, Store s) {
        boolean room = r.path.contains("/room/");
        JsonObject owner = pictureOwner(r, s, room, r.str(room ? "roomId" : "houseId"));
        if (owner == null) {
            return Reply.fail("500", room ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        int picType = r.integer("picType", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : pictures(owner)) {
            if (i(e.getAsJsonObject(), "pictureType", 1) == picType) {
                list.add(e.getAsJsonObject());
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : list) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(p, "id"));
            row.addProperty("pictureUrl", r.absolute(s(p, "pictureUrl")));
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("picList", rows);
        d.addProperty("total", rows.size());
        return Reply.ok(d);
    }

    /** POST /web/file/img/add, JSON {fileType (2 room, 1 house), id, urls [{type (1 image, 2 video), url}]}. */
    static Reply addPictures(Req r, Store s) {
        JsonObject in = r.jsonObject();
        if (i(in, "fileType", 2) == 20) {
            return ClueApi.addPictures(r, s, in); // a lead's pictures
        }
        boolean room = i(in, "fileType", 2) == 2;
        JsonObject owner = pictureOwner(r, s, room, s(in, "id"));
        if (owner == null) {
            return Reply.fail("500", room ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        if (!in.has("urls") || !in.get("urls").isJsonArray() || in.getAsJsonArray("urls").size() == 0) {
            return Reply.fail("500", "请添加图片");
        }
        JsonArray list = pictures(owner);
        for (JsonElement e : in.getAsJsonArray("urls")) {
            JsonObject u = e.getAsJsonObject();
            String url = s(u, "url");
            if (url.startsWith(r.baseUrl)) {
                url = url.substring(r.baseUrl.length());
            }
            boolean known = false;
            for (JsonElement k : list) {
                known |= s(k.getAsJsonObject(), "pictureUrl").equals(url);
            }
            if (known || url.isEmpty()) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId());
            p.addProperty("pictureType", i(u, "type", 1));
            p.addProperty("pictureUrl", url);
            p.addProperty("createTime", Store.now());
            list.add(p);
        }
        return Reply.ok("上传成功");
    }

    /** POST /web/file/img/delete, JSON {id, roomId or housingId, fileType}. */
    static Reply deletePicture(Req r, Store s) {
        boolean room = r.integer("fileType", 2) == 2;
        JsonObject owner = pictureOwner(r, s, room, r.str(room ? "roomId" : "housingId"));
        if (owner == null) {
            return Reply.fail("500", room ? "房间不存在或已删除" : "房源不存在或已删除");
        }
        JsonArray list = pictures(owner);
        for (int n = 0; n < list.size(); n++) {
            if (s(list.get(n).getAsJsonObject(), "id").equals(r.str("id"))) {
                list.remove(n);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("500", "图片不存在或已删除");
    }

    /**
     * POST /web/room/pic/picSort and /web/house/pic/picSort, JSON {updatePicSortDTOS [{id, serialNumber}]}:
     * the pictures named come first in that order (the first is the main picture), the others keep theirs.
     */
    static Reply sortPictures(Req r, Store s) {
        JsonObject in = r.jsonObject();
        if (!in.has("updatePicSortDTOS") || !in.get("updatePicSortDTOS").isJsonArray()) {
            return Reply.fail("500", "请添加图片");
        }
        List<JsonObject> order = new ArrayList<>();
        for (JsonElement e : in.getAsJsonArray("updatePicSortDTOS")) {
            order.add(e.getAsJsonObject());
        }
        order.sort((a, b) -> Integer.compare(i(a, "serialNumber", 0), i(b, "serialNumber", 0)));
        String first = order.isEmpty() ? "" : s(order.get(0), "id");
        String key = r.path.contains("/room/") ? "rooms" : "housings";
        for (JsonObject owner : s.list(key)) {
            if (!s(owner, "companyId").equals(s(r.account, "companyId")) || !owner.has("pictureList")) {
                continue;
            }
            JsonArray list = owner.getAsJsonArray("pictureList");
            boolean mine = false;
            for (JsonElement e : list) {
                mine |= s(e.getAsJsonObject(), "id").equals(first);
            }
            if (!mine) {
                continue;
            }
            JsonArray sorted = new JsonArray();
            for (JsonObject o : order) {
                for (JsonElement e : list) {
                    if (s(e.getAsJsonObject(), "id").equals(s(o, "id"))) {
                        sorted.add(e);
                    }
                }
            }
            for (JsonElement e : list) {
                if (!sorted.contains(e)) {
                    sorted.add(e);
                }
            }
            owner.add("pictureList", sorted);
            return Reply.ok("保存成功");
        }
        return Reply.fail("500", "图片不存在或已删除");
    }

    // ---- where a house is ----

    /**
     * A house's position {lat, lng} (BD-09, as the map SDK gives it): the house's own "lat"/"lng"
     * when it has them, else its property's "latitude"/"longitude" (what AddPropertyActivity posts
     * for a new 楼盘), else null: the house is not on the map.
     */
    static double[] position(Store s, JsonObject h) {
        double[] own = coordinates(s(h, "lat"), s(h, "lng"));
        if (own != null) {
            return own;
        }
        JsonObject p = s.find("properties", s(h, "propertyId"));
        return p == null ? null : coordinates(s(p, "latitude"), s(p, "longitude"));
    }

    private static double[] coordinates(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat);
            double b = Double.parseDouble(lng);
            return a == 0 && b == 0 ? null : new double[]{a, b};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * POST /web/room/getMapAllRoom, GetListBody as JSON (the room list's filters): MapListModel, the
     * rooms that the room list would show, grouped by area (houseAreaName, at the mean position of
     * its properties) and by property (propertyId, propertyAdrrName, at the property's position),
     * each with its count of rooms (houseCount). Rooms of houses with no position are left out.
     */
    static Reply mapRooms(Req r, Store s) throws Exception {
        r.params.put("pageNum", new ArrayList<>(java.util.Collections.singletonList("1")));
        r.params.put("pageSize", new ArrayList<>(java.util.Collections.singletonList("1000000")));
        Reply list = HouseApi.roomList(r, s);
        java.util.Map<String, JsonObject> areas = new java.util.LinkedHashMap<>();
        java.util.Map<String, JsonObject> properties = new java.util.LinkedHashMap<>();
        for (JsonElement e : list.json.getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject room = s.find("rooms", s(e.getAsJsonObject(), "id"));
            JsonObject h = room == null ? null : s.find("housings", s(room, "housingId"));
            double[] at = h == null ? null : position(s, h);
            if (at == null) {
                continue;
            }
            String areaName = s(h, "areaName");
            JsonObject area = areas.get(areaName);
            if (area == null) {
                area = new JsonObject();
                area.addProperty("houseArea", areaName);
                area.addProperty("houseAreaName", areaName);
                area.addProperty("propertyAdrrName", areaName);   // an area's pin, once picked, is titled by the area
                area.addProperty("houseCount", "0");
                area.add("propertyList", new JsonArray());
                areas.put(areaName, area);
            }
            String key = s(h, "propertyId") + "@" + at[0] + "," + at[1];
            JsonObject p = properties.get(key);
            if (p == null) {
                p = new JsonObject();
                p.addProperty("propertyId", s(h, "propertyId"));
                p.addProperty("propertyAdrr", s(h, "address"));
                p.addProperty("propertyAdrrName", s(h, "propertyName"));
                p.addProperty("houseArea", areaName);
                p.addProperty("houseAreaName", areaName);
                p.addProperty("houseCount", "0");
                p.addProperty("latitude", at[0]);
                p.addProperty("longitude", at[1]);
                properties.put(key, p);
                area.getAsJsonArray("propertyList").add(p);
            }
            p.addProperty("houseCount", String.valueOf(Integer.parseInt(s(p, "houseCount")) + 1));
            area.addProperty("houseCount", String.valueOf(Integer.parseInt(s(area, "houseCount")) + 1));
        }
        JsonArray out = new JsonArray();
        for (JsonObject area : areas.values()) {
            double lat = 0;
            double lng = 0;
            JsonArray ps = area.getAsJsonArray("propertyList");
            for (JsonElement e : ps) {
                lat += e.getAsJsonObject().get("latitude").getAsDouble();
                lng += e.getAsJsonObject().get("longitude").getAsDouble();
            }
            area.addProperty("latitude", lat / ps.size());
            area.addProperty("longitude", lng / ps.size());
            out.add(area);
        }
        return Reply.ok(out);
    }

    /** Whether the account's position holds that permission code. */
    static boolean hasAuth(Store s, JsonObject account, String code) {
        JsonObject p = s.position(account);
        if (p != null && p.has("auth") && p.get("auth").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("auth")) {
                if (code.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isMoney(String text) {
        return text != null && text.matches("\\d+(\\.\\d{1,2})?");
    }
}
