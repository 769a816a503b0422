// Part of the server stand-in (stubs/server): tenant deposits (定金).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Taking a deposit on a room (AddTenantDepositActivity > AddTenantDepositCollectActivity) and the
 * room's deposit records (QtgLandRoomDecQtJlActivity > QtgLandRoomDecQtDjjlDecNewActivity >
 * QtgDjjlBjDetailActivity 补交 / LandRoomDecQtDjjlDecCancelDialog 取消).
 *
 * Records:
 * <ul>
 * <li>"earnests": what AddTenantDepositCollectActivity posts (AddTenantDepositCollectModel) plus
 *     companyId, earnestStatus (1 未签约, 2 已签约, 3 手动取消), earnestReceiptStatus (0 none),
 *     state ("1" receipt signed), createrId, and after a cancel cancelCause/cancelTime. The posted
 *     earnestMoney stays the first payment; the amount shown is it plus the top-ups.</li>
 * <li>"earnestHands": a top-up (补交): companyId, earnestId, earnestMoney, earnestValidDuration,
 *     createrId, createrName, createTime.</li>
 * <li>"tenantOptions": a company's other deposits (type 3) and other costs (type 1): dicId, dicName,
 *     dicCode, type, method, isRequired, notCancel (1 = preset on new deposits). Filled from
 *     {@link #DEFAULT_OPTIONS} the first time a company asks.</li>
 * </ul>
 * A room with a live deposit has emoneyStatus 1 (已定), or 2 (续定) when the room was let at the
 * time (the field HouseApi's room details read); a cancel sets it back to 0.
 * <p>Editing a deposit (UpdateTenantDepositActivity, from a 收取定金 approval): updateBefore reads an "earnests"
 * record as UpdateBeforeVO; update writes the posted terms into it and sets a rejected "approvals"
 * record of it (collection "earnests", businessId) back to waiting: status, firstStatus 0 and the
 * deposit's approvalStatus 0.
 */
final class DepositApi {

    private DepositApi() {
    }

    /** The option dictionary a new company starts with: type, name, code, method, required. */
    private static final String[][] DEFAULT_OPTIONS = {
            {"3", "门卡押金", "door_card_deposit", "", "0"},
            {"3", "水电押金", "utility_deposit", "", "0"},
            {"3", "家具押金", "furniture_deposit", "", "0"},
            {"1", "物业费", "property_fee", "1", "0"},
            {"1", "网络费", "network_fee", "1", "0"},
            {"1", "卫生费", "cleaning_fee", "3", "0"},
    };

    private static final String[] PAYMENT_NAMES = {"全额支付", "月付", "二月付", "季付", "四月付", "", "半年付"};

    // ---- take a deposit ----

    /**
     * GET /web/whole/earnest/addBefore?housingId&roomId&businessType: TenantAddDepositBeforeModel,
     * the house's hosting price and period, the company's deposit rules, the preset other deposits
     * and costs, and the user as salesman.
     */
    static Reply addBefore(Req r, Store s) {
        JsonObject room = room(r, s, r.str("roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        return Reply.ok(beforeVO(r, s, room));
    }

    /** What addBefore answers for a room (null: no room, no hosting price nor pricing). */
    private static JsonObject beforeVO(Req r, Store s, JsonObject room) {
        JsonObject h = room == null ? null : s.find("housings", s(room, "housingId"));
        JsonObject rules = rules(s, r.account);
        JsonObject d = new JsonObject();
        d.addProperty("joePrice", s(h, "joePrice").isEmpty() ? "0" : s(h, "joePrice"));
        d.addProperty("hostingCreateTime", s(h, "hostingStartTime"));
        d.addProperty("hostingEndTime", s(h, "hostingEndTime"));
        for (String f : new String[]{"contractSecurity", "defaultDeposit", "tenantsEndHt", "tenantsEndLt",
                "tenantsEtc", "lowPricingNoIn", "notThanSet", "notThanEetDay"}) {
            d.addProperty(f, s(rules, f));
        }
        d.addProperty("isPay", i(rules, "isPay", 0));
        d.addProperty("depositScale", i(rules, "depositScale", 0));
        d.add("tenantsEtcValue", rules.has("tenantsEtcValue") ? rules.get("tenantsEtcValue") : new JsonArray());
        if (room != null && !s(room, "pricingMoney").isEmpty()) {
            // 统一定价: the room's price is the floor for rent and deposit
            d.addProperty("pricingType", 1);
            JsonObject unify = new JsonObject();
            unify.addProperty("roomPricing", s(room, "pricingMoney"));
            unify.addProperty("depositMoney", s(room, "pricingMoney"));
            JsonObject pricing = new JsonObject();
            pricing.add("unifyVO", unify);
            pricing.add("methodVO", new JsonArray());
            d.add("pricingInfo", pricing);
        } else {
            d.addProperty("pricingType", 0);
        }
        d.add("otherDeposit", presetOptions(s, r.account, 3));
        d.add("costList", presetOptions(s, r.account, 1));
        d.addProperty("salesmanId", s(r.account, "id"));
        d.addProperty("salesmanName", s(r.account, "userName"));
        return d;
    }

    /** The company's deposit rules: data.json company "depositRules", over these defaults. */
    static JsonObject rules(Store s, JsonObject account) {
        JsonObject d = new JsonObject();
        d.addProperty("isPay", 0);
        d.addProperty("contractSecurity", "0");
        d.addProperty("defaultDeposit", "1");
        d.addProperty("tenantsEndHt", "0");
        d.addProperty("tenantsEndLt", "0");
        d.addProperty("tenantsEtc", "false");
        d.addProperty("lowPricingNoIn", "0");
        d.addProperty("depositScale", 0);
        d.addProperty("notThanSet", "0");
        d.addProperty("notThanEetDay", "0");
        JsonObject c = s.company(account);
        if (c != null && c.has("depositRules") && c.get("depositRules").isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : c.getAsJsonObject("depositRules").entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
        }
        return d;
    }

    /** GET /web/whole/tenants/option/getOption?businessType&type: the company's options of a type. */
    static Reply getOption(Req r, Store s) {
        int type = r.integer("type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject o : options(s, r.account)) {
            if (i(o, "type", -1) == type) {
                out.add(option(o));
            }
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/whole/tenants/option/setDefault, JSON TenantDefaultOptionParam {type, businessType,
     * dicId: "id,id,..."}: which options come preset on new deposits.
     */
    static Reply setDefault(Req r, Store s) {
        int type = r.integer("type", 0);
        List<String> ids = new ArrayList<>();
        JsonObject body = r.jsonObject();
        for (String key : new String[]{"dicId"}) {
            if (body.has(key) && body.get(key).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(key)) {
                    ids.add(e.getAsString());
                }
            } else if (body.has(key) && body.get(key).isJsonPrimitive()) {
                for (String id : body.get(key).getAsString().split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(id.trim());
                    }
                }
            }
        }
        for (JsonObject o : options(s, r.account)) {
            if (i(o, "type", -1) == type) {
                o.addProperty("notCancel", ids.contains(s(o, "dicId")) ? 1 : 0);
            }
        }
        return Reply.ok("设置成功");
    }

    static List<JsonObject> options(Store s, JsonObject account) {
        String companyId = s(account, "companyId");
        List<JsonObject> mine = s.where("tenantOptions", o -> companyId.equals(s(o, "companyId")));
        if (mine.isEmpty()) {
            for (String[] d : DEFAULT_OPTIONS) {
                JsonObject o = new JsonObject();
                o.addProperty("companyId", companyId);
                o.addProperty("type", Integer.parseInt(d[0]));
                o.addProperty("dicName", d[1]);
                o.addProperty("dicCode", d[2]);
                o.addProperty("method", d[3]);
                o.addProperty("isRequired", Integer.parseInt(d[4]));
                o.addProperty("notCancel", 0);
                JsonObject saved = s.insert("tenantOptions", o);
                saved.addProperty("dicId", s(saved, "id"));
                mine.add(saved);
            }
        }
        return mine;
    }

    static JsonArray presetOptions(Store s, JsonObject account, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject o : options(s, account)) {
            if (i(o, "type", -1) == type && i(o, "notCancel", 0) == 1) {
                out.add(option(o));
            }
        }
        return out;
    }

    static JsonObject option(JsonObject o) {
        JsonObject t = new JsonObject();
        for (String f : new String[]{"dicId", "dicName", "dicCode", "method"}) {
            t.addProperty(f, s(o, f));
        }
        t.addProperty("type", i(o, "type", 0));
        t.addProperty("isRequired", i(o, "isRequired", 0));
        t.addProperty("notCancel", i(o, "notCancel", 0));
        t.addProperty("isSelect", 0);
        return t;
    }

    /**
     * GET /web/whole/tenants/getCustomer?customerName: earlier customers of the company (deposits
     * and tenants) whose name holds the text, one per ID number.
     */
    static Reply getCustomer(Req r, Store s) {
        String name = r.str("customerName", "").trim();
        String companyId = s(r.account, "companyId");
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        if (!name.isEmpty()) {
            for (JsonObject e : s.list("earnests")) {
                if (companyId.equals(s(e, "companyId")) && s(e, "customerName").contains(name)
                        && seen.add(s(e, "customerIdCardNumber"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("tenantsName", s(e, "customerName"));
                    c.addProperty("idCard", s(e, "customerIdCardNumber"));
                    c.addProperty("idType", i(e, "identityType", 1));
                    c.addProperty("phone", s(e, "customerPhoneNumber"));
                    out.add(c);
                }
            }
            for (JsonObject t : s.list("tenants")) {
                if (companyId.equals(s(t, "companyId")) && s(t, "tenantsName").contains(name)
                        && !s(t, "idCard").isEmpty() && seen.add(s(t, "idCard"))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("tenantsName", s(t, "tenantsName"));
                    c.addProperty("idCard", s(t, "idCard"));
                    c.addProperty("idType", i(t, "idType", 1));
                    c.addProperty("phone", s(t, "phone"));
                    out.add(c);
                }
            }
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/whole/tenants/checkIdCardInfo (cardNo, name): the real-name check, here the
     * check digit of an 18-digit ID number and a name; uses one of the company's real-name quota.
     */
    static Reply checkIdCardInfo(Req r, Store s) {
        String card = r.str("cardNo", "").trim().toUpperCase();
        if (r.str("name", "").trim().isEmpty()) {
            return Reply.fail("500", "请输入姓名");
        }
        if (!validIdCard(card)) {
            return Reply.fail("500", "身份证号码与姓名不一致，实名认证未通过");
        }
        JsonObject c = s.company(r.account);
        if (c != null && c.has("quota")) {
            JsonObject q = c.getAsJsonObject("quota");
            int left = i(q, "realnameNum", 0);
            if (left <= 0) {
                return Reply.fail("500", "实名认证次数不足");
            }
            q.addProperty("realnameNum", left - 1);
        }
        return Reply.ok("认证通过");
    }

    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int k = 0; k < 17; k++) {
            sum += (id.charAt(k) - '0') * w[k];
        }
        return check.charAt(sum % 11) == id.charAt(17);
    }

    /**
     * POST /web/whole/earnest/add, JSON AddTenantDepositCollectModel: data = the new earnestId.
     * The room must not hold a live deposit; the deposit may not exceed the agreed rent.
     */
    static Reply add(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject room = room(r, s, s(body, "roomId"));
        if (room == null) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        if (!live(s, s(room, "id")).isEmpty()) {
            return Reply.fail("500", "该房源已添加定金");
        }
        if (s(body, "customerName").trim().isEmpty() || s(body, "customerPhoneNumber").trim().isEmpty()) {
            return Reply.fail("500", "请填写租客姓名和电话");
        }
        BigDecimal money = money(s(body, "earnestMoney"));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("500", "请输入定金金额");
        }
        BigDecimal rent = money(s(body, "appointRentMoney"));
        if (rent != null && money.compareTo(rent) > 0) {
            return Reply.fail("500", "定金金额不可大于出房金额");
        }
        if (date(s(body, "earnestValidDuration")) == null) {
            return Reply.fail("500", "请选择定金有效期");
        }
        JsonObject e = body.deepCopy();
        e.remove("id");
        e.remove("earnestId");
        e.addProperty("companyId", s(r.account, "companyId"));
        e.addProperty("housingId", s(room, "housingId"));
        e.addProperty("earnestMoney", plain(money));
        e.addProperty("earnestStatus", 1);
        e.addProperty("earnestReceiptStatus", 0);
        e.addProperty("state", "0");
        e.addProperty("createrId", s(r.account, "id"));
        if (s(e, "salesmanId").isEmpty()) {
            e.addProperty("salesmanId", s(r.account, "id"));
        }
        JsonObject saved = s.insert("earnests", e);
        saved.addProperty("earnestId", s(saved, "id"));
        ApproveApi.ask(s, r.account, 7, "earnests", saved);      // 收取定金 approval, when on
        // 已定 on a free room; 续定 (2) when the room is let and the deposit is for the next tenant
        room.addProperty("emoneyStatus", leased(room) ? 2 : 1);
        return Reply.ok("添加定金成功", new com.google.gson.JsonPrimitive(s(saved, "id")));
    }

    // ---- deposit records ----

    /** POST /web/whole/earnest/list, JSON {roomId, housingId, businessType, pageNum, pageSize}. */
    static Reply list(Req r, Store s) {
        String roomId = r.str("roomId", "");
        String companyId = s(r.account, "companyId");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = s.where("earnests", e -> companyId.equals(s(e, "companyId")) && roomId.equals(s(e, "roomId")));
        all.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).thenComparing(e -> Long.parseLong(s(e, "id"))).reversed());
        for (JsonObject e : all) {
            JsonObject h = s.find("housings", s(e, "housingId"));
            JsonObject row = new JsonObject();
            row.addProperty("earnestId", s(e, "id"));
            row.addProperty("earnestStatus", i(e, "earnestStatus", 1));
            row.addProperty("earnestMoney", total(s, e).doubleValue());
            row.addProperty("storeId", s(h, "storeId"));
            row.addProperty("payEarnestTime", s(e, "payEarnestTime"));
            row.addProperty("customerName", s(e, "customerName"));
            row.addProperty("earnestValidDuration", validUntil(s, e));
            row.addProperty("limitYear", i(e, "limitYear", 0));
            row.addProperty("limitMonth", i(e, "limitMonth", 0));
            row.addProperty("limitDay", i(e, "limitDay", 0));
            row.addProperty("isUsedName", i(e, "earnestStatus", 1) == 2 ? "已抵扣" : "未抵扣");
            row.addProperty("state", s(e, "state"));
            rows.add(row);
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20) > 0 ? r.integer("pageSize", 20) : 20);
    }

    /** GET /web/whole/earnest/details?earnestId (or roomId: the room's newest deposit): EarnestRoomVO. */
    static Reply details(Req r, Store s) {
        JsonObject e = earnest(r, s);
        if (e == null) {
            return Reply.fail("500", "定金记录不存在");
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"contractStartTime", "contractEndTime", "customerIdCardNumber", "customerName",
                "customerPhoneNumber", "housingId", "roomId", "payEarnestTime", "remark", "salesmanId", "state",
                "receiptId"}) {
            d.addProperty(f, s(e, f));
        }
        d.addProperty("earnestId", s(e, "id"));
        d.addProperty("earnestMoney", total(s, e).doubleValue());
        d.addProperty("earnestValidDuration", validUntil(s, e));
        d.addProperty("appointRentMoney", number(s(e, "appointRentMoney")));
        d.addProperty("appointEarnestMoney", number(s(e, "appointEarnestMoney")));
        int status = i(e, "earnestStatus", 1);
        d.addProperty("earnestStatus", status);
        d.addProperty("earnestStatusStr", status == 1 ? "未签约" : status == 2 ? "已签约" : status == 3 ? "手动取消" : "自动取消");
        d.addProperty("earnestReceiptStatus", i(e, "earnestReceiptStatus", 0));
        d.addProperty("payStatus", i(e, "payStatus", 0));
        int idType = i(e, "identityType", 1);
        d.addProperty("identityType", idType);
        d.addProperty("identityTypeName", idTypeName(idType));
        d.addProperty("limitYear", i(e, "limitYear", 0));
        d.addProperty("limitMonth", i(e, "limitMonth", 0));
        d.addProperty("limitDay", i(e, "limitDay", 0));
        d.addProperty("payModel", i(e, "payModel", 0));
        d.addProperty("payWay", s(e, "payWay"));
        int payment = i(e, "paymentType", 0);
        d.addProperty("paymentType", payment);
        d.addProperty("paymentTypeName", paymentName(payment));
        d.addProperty("tenantsNature", s(e, "tenantsNature"));
        d.addProperty("isUsedName", status == 2 ? "已抵扣" : "未抵扣");
        JsonObject salesman = s.account(s(e, "salesmanId"));
        d.addProperty("salesmanName", salesman == null ? "" : s(salesman, "userName"));
        JsonObject room = s.find("rooms", s(e, "roomId"));
        d.addProperty("eMoneyStatus", room == null ? 0 : i(room, "emoneyStatus", 0));
        d.add("otherDeposit", listOf(e, "otherDeposit", "dicName", "dicName", "infoValue", "infoValue"));
        d.add("otherCosts", listOf(e, "otherCosts", "costName", "costName", "costMoney", "costMoney", "costMethod", "costMethod"));
        JsonArray hands = new JsonArray();
        int n = 0;
        for (JsonObject hand : hands(s, e)) {
            JsonObject t = new JsonObject();
            t.addProperty("handId", s(hand, "id"));
            t.addProperty("handCount", ++n);
            t.addProperty("earnestMoney", number(s(hand, "earnestMoney")));
            t.addProperty("earnestValidDuration", s(hand, "earnestValidDuration"));
            t.addProperty("createrId", s(hand, "createrId"));
            t.addProperty("createrName", s(hand, "createrName"));
            t.addProperty("createrTime", s(hand, "createTime"));
            hands.add(t);
        }
        d.add("handList", hands);
        return Reply.ok(d);
    }

    /**
     * POST /web/whole/earnest/hand, JSON {earnestId, earnestMoney, earnestValidDuration}: a top-up
     * of a live deposit; the validity may only move later. At most three top-ups.
     */
    static Reply hand(Req r, Store s) {
        JsonObject e = earnest(r, s);
        if (e == null) {
            return Reply.fail("500", "定金记录不存在");
        }
        if (i(e, "earnestStatus", 1) != 1) {
            return Reply.fail("500", "只有未签约的定金才能补交");
        }
        BigDecimal money = money(r.str("earnestMoney", ""));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("500", "请输入补交金额");
        }
        if (hands(s, e).size() >= 3) {
            return Reply.fail("500", "补交次数已达上限");
        }
        LocalDate until = date(r.str("earnestValidDuration", ""));
        LocalDate before = date(validUntil(s, e));
        if (until == null || (before != null && until.isBefore(before))) {
            return Reply.fail("500", "有效期不能早于原定金有效期");
        }
        JsonObject hand = new JsonObject();
        hand.addProperty("companyId", s(e, "companyId"));
        hand.addProperty("earnestId", s(e, "id"));
        hand.addProperty("earnestMoney", plain(money));
        hand.addProperty("earnestValidDuration", until.toString());
        hand.addProperty("createrId", s(r.account, "id"));
        hand.addProperty("createrName", s(r.account, "userName"));
        s.insert("earnestHands", hand);
        return Reply.ok("补交成功");
    }

    /** GET /web/whole/earnest/cancel?earnestId&cause: a live deposit is cancelled; the room is free again. */
    static Reply cancel(Req r, Store s) {
        JsonObject e = earnest(r, s);
        if (e == null) {
            return Reply.fail("500", "定金记录不存在");
        }
        if (i(e, "earnestStatus", 1) != 1) {
            return Reply.fail("500", "只有尚未签约才能取消定金");
        }
        if (r.str("cause", "").trim().isEmpty()) {
            return Reply.fail("500", "请选择取消原因");
        }
        e.addProperty("earnestStatus", 3);
        e.addProperty("cancelCause", r.str("cause"));
        e.addProperty("cancelTime", Store.now());
        JsonObject room = s.find("rooms", s(e, "roomId"));
        if (room != null && live(s, s(room, "id")).isEmpty()) {
            room.addProperty("emoneyStatus", 0);
        }
        return Reply.ok("取消成功");
    }

    /**
     * GET /web/whole/tenants/irregularInfo?leaseStarttime&leaseEndtime: the default irregular pay
     * plan of a lease (TenantIrregularActivity): the first month, then the rest, both monthly.
     */
    static Reply irregularInfo(Req r, Store s) {
        LocalDate start = date(r.str("leaseStarttime", ""));
        LocalDate end = date(r.str("leaseEndtime", ""));
        if (start == null || end == null || !end.isAfter(start)) {
            return Reply.fail("500", "请先选择合同开始和结束时间");
        }
        LocalDate second = start.plusMonths(1);
        JsonArray out = new JsonArray();
        out.add(segment(start, second.isAfter(end) ? end : second.minusDays(1), 1));
        if (!second.isAfter(end)) {
            int months = 0;
            for (LocalDate d = second; !d.isAfter(end); d = d.plusMonths(1)) {
                months++;
            }
            out.add(segment(second, end, months));
        } else {
            out.add(segment(end, end, 0));
        }
        return Reply.ok(out);
    }

    private static JsonObject segment(LocalDate from, LocalDate to, int payNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("payMethod", 1);
        o.addProperty("payNumber", payNumber);
        o.addProperty("payDate", from.toString());
        o.addProperty("validStartDate", from.toString());
        o.addProperty("validEndDate", to.toString());
        return o;
    }

    /**
     * POST /web/whole/tenants/haveAuth, JSON {authCode, pageNum, pageSize}: TenantJurisdictionModel,
     * the staff of the company whose position holds the permission (realname, phone, storeName,
     * positionName).
     */
    static Reply haveAuth(Req r, Store s) {
        String code = r.str("authCode", "").replace("|", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : s.accounts.values()) {
            if (!s(a, "companyId").equals(s(r.account, "companyId"))) {
                continue;
            }
            JsonObject p = s.position(a);
            boolean has = false;
            if (p != null && p.has("auth") && p.get("auth").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("auth")) {
                    has |= e.getAsString().equals(code) || e.getAsString().equals("*");
                }
            }
            if (has) {
                JsonObject u = new JsonObject();
                u.addProperty("realname", s(a, "userName"));
                u.addProperty("phone", s(a, "phone"));
                JsonObject store = s.storeOf(a);
                u.addProperty("storeName", store == null ? "" : s(store, "storeName"));
                u.addProperty("positionName", s(p, "positionName"));
                rows.add(u);
            }
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20) > 0 ? r.integer("pageSize", 20) : 20);
    }

    /** GET /web/basic/getUser: WorkUserModel, the staff of the user's company (name, id, phone). */
    static Reply users(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject a : s.accounts.values()) {
            if (s(a, "companyId").equals(s(r.account, "companyId"))) {
                JsonObject u = new JsonObject();
                u.addProperty("id", s(a, "id"));
                u.addProperty("name", s(a, "userName"));
                u.addProperty("phone", s(a, "phone"));
                out.add(u);
            }
        }
        return Reply.ok(out);
    }

    // ---- helpers ----

    // ---- edit a deposit from its approval (UpdateTenantDepositActivity) ----

    /**
     * POST /web/whole/earnest/updateBefore (earnestId): UpdateBeforeVO, the stored deposit as the
     * three tabs show it, with earnestBeforeVO as addBefore answers it for the deposit's room.
     */
    static Reply updateBefore(Req r, Store s) {
        JsonObject e = earnest(r, s);
        if (e == null) {
            return Reply.fail("500", "定金记录不存在");
        }
        JsonObject d = new JsonObject();
        d.add("earnestBeforeVO", beforeVO(r, s, room(r, s, s(e, "roomId"))));
        for (String f : new String[]{"tenantsNature", "customerName", "customerIdCardNumber", "customerPhoneNumber",
                "housingId", "roomId", "contractStartTime", "contractEndTime", "earnestMoney", "earnestValidDuration",
                "salesmanId", "remark"}) {
            d.addProperty(f, s(e, f));
        }
        d.addProperty("earnestId", s(e, "id"));
        int idType = i(e, "identityType", 1);
        d.addProperty("identityType", idType);
        d.addProperty("identityTypeName", idTypeName(idType));
        for (String f : new String[]{"payModel", "payWay", "isPay", "limitYear", "limitMonth", "limitDay"}) {
            d.addProperty(f, i(e, f, 0));
        }
        int payment = i(e, "paymentType", 1);
        d.addProperty("paymentType", payment);
        d.addProperty("paymentTypeName", paymentName(payment));
        d.addProperty("appointRentMoney", number(s(e, "appointRentMoney")));
        d.addProperty("appointEarnestMoney", number(s(e, "appointEarnestMoney")));
        JsonObject salesman = s.account(s(e, "salesmanId"));
        d.addProperty("salesmanName", salesman == null ? "" : s(salesman, "userName"));
        d.add("otherDeposit", listOf(e, "otherDeposit", "dicId", "dicId", "dicName", "dicName", "cost", "infoValue"));
        d.add("otherCosts", listOf(e, "otherCosts", "dicId", "dicId", "dicName", "costName", "cost", "costMoney", "method", "costMethod"));
        return Reply.ok(d);
    }

    /**
     * POST /web/whole/earnest/update, JSON AddTenantDepositCollectModel with earnestId: the live
     * deposit takes the posted terms (checked as add checks them); when its 收取定金 approval was
     * rejected, that approval waits again (status/firstStatus 0, the deposit's approvalStatus 0).
     */
    static Reply update(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject e = s.find("earnests", s(body, "earnestId"));
        if (e == null || !s(e, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "定金记录不存在");
        }
        if (i(e, "earnestStatus", 1) != 1) {
            return Reply.fail("500", "该定金已签约或已取消，不可修改");
        }
        if (body.has("customerName") && (s(body, "customerName").trim().isEmpty() || s(body, "customerPhoneNumber").trim().isEmpty())) {
            return Reply.fail("500", "请填写租客姓名和电话");
        }
        BigDecimal money = money(s(body, "earnestMoney"));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("500", "请输入定金金额");
        }
        BigDecimal rent = money(s(body, "appointRentMoney"));
        if (rent != null && money.compareTo(rent) > 0) {
            return Reply.fail("500", "定金金额不可大于出房金额");
        }
        if (date(s(body, "earnestValidDuration")) == null) {
            return Reply.fail("500", "请选择定金有效期");
        }
        for (java.util.Map.Entry<String, JsonElement> f : body.entrySet()) {
            String k = f.getKey();
            if (!k.equals("id") && !k.equals("earnestId") && !k.equals("companyId") && !f.getValue().isJsonNull()
                    && !((k.equals("roomId") || k.equals("housingId")) && s(body, k).isEmpty())) {
                e.add(k, f.getValue().deepCopy());
            }
        }
        e.addProperty("earnestMoney", plain(money));
        ApproveApi.resubmit(s, 7, e);
        return Reply.ok("修改成功");
    }

    /** The records of the deposit's list {@code name} as a screen's model reads them: pairs of (its field, the stored field). */
    private static JsonArray listOf(JsonObject e, String name, String... fieldAndStored) {
        JsonArray out = new JsonArray();
        if (e.has(name) && e.get(name).isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray(name)) {
                JsonObject t = new JsonObject();
                for (int k = 0; k < fieldAndStored.length; k += 2) {
                    t.addProperty(fieldAndStored[k], s(x.getAsJsonObject(), fieldAndStored[k + 1]));
                }
                out.add(t);
            }
        }
        return out;
    }

    private static JsonObject room(Req r, Store s, String roomId) {
        JsonObject room = s.find("rooms", roomId);
        if (room == null || Store.isTrue(room, "deleted") || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return null;
        }
        return room;
    }

    private static JsonObject earnest(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        JsonObject e = s.find("earnests", r.str("earnestId"));
        if (e == null && r.has("roomId")) {
            List<JsonObject> mine = s.where("earnests", x -> r.str("roomId").equals(s(x, "roomId")));
            e = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        }
        return e != null && companyId.equals(s(e, "companyId")) ? e : null;
    }

    /** A room is let when its isLease says so, or (without it) when its status is not 0 可出租. */
    private static boolean leased(JsonObject room) {
        return room.has("isLease") ? i(room, "isLease", 0) > 0 : i(room, "status", 0) != 0;
    }

    private static List<JsonObject> live(Store s, String roomId) {
        return s.where("earnests", e -> roomId.equals(s(e, "roomId")) && i(e, "earnestStatus", 1) == 1);
    }

    private static List<JsonObject> hands(Store s, JsonObject e) {
        return s.where("earnestHands", h -> s(e, "id").equals(s(h, "earnestId")));
    }

    /** The first payment plus every top-up. */
    static BigDecimal total(Store s, JsonObject e) {
        BigDecimal sum = money(s(e, "earnestMoney"));
        sum = sum == null ? BigDecimal.ZERO : sum;
        for (JsonObject h : hands(s, e)) {
            BigDecimal m = money(s(h, "earnestMoney"));
            if (m != null) {
                sum = sum.add(m);
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** The validity of the latest top-up, else of the deposit. */
    private static String validUntil(Store s, JsonObject e) {
        List<JsonObject> h = hands(s, e);
        return h.isEmpty() ? s(e, "earnestValidDuration") : s(h.get(h.size() - 1), "earnestValidDuration");
    }

    private static BigDecimal money(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : new BigDecimal(v.trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static double number(String v) {
        BigDecimal m = money(v);
        return m == null ? 0 : m.doubleValue();
    }

    private static String plain(BigDecimal m) {
        return m.stripTrailingZeros().toPlainString();
    }

    private static LocalDate date(String v) {
        try {
            return v == null || v.length() < 10 ? null : LocalDate.parse(v.substring(0, 10));
        } catch (DateTimeParseException ex) {
            return null;
        }
    }

    static String idTypeName(int type) {
        switch (type) {
            case 1: return "身份证";
            case 2: return "港澳通行证";
            case 3: return "台胞证";
            case 4: return "护照";
            case 8: return "外国人永久居留证";
            case 9: return "营业执照";
            default: return "证件";
        }
    }

    private static String paymentName(int type) {
        if (type >= 0 && type < PAYMENT_NAMES.length && !PAYMENT_NAMES[type].isEmpty()) {
            return PAYMENT_NAMES[type];
        }
        switch (type) {
            case 12: return "年付";
            case 24: return "二年付";
            case 36: return "三年付";
            case 48: return "四年付";
            case -1: return "不规则付款";
            default: return "";
        }
    }
}
