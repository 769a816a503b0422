// Part of the server stand-in (stubs/server): tenants, their receivable bills and discounts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Signing a tenant (AddTenantActivity with TenantInfoFragment, TenantDepositeInfoFragment,
 * TenantOtherInfoFragment > CreateTenantBillActivity), editing and renewing it, and its discounts
 * (AddDjqActivity, LandRoomDecQtJlActivity > QtgLandRoomDecQtDjqDecActivity > QtgUpdateDjqDc*;
 * a rejected one also from its approval, QtgSpTenantDiscountApprovelActivity > 修改 > QtgUpdateDjqDc*).
 *
 * Records:
 * <ul>
 * <li>"tenants": one lease of a room. What AddTenantParam posts, kept as posted in the sub-objects
 *     tenantsInfo (AddTenantInfo), tenantsLeaseInfo (AddTenantLease), tenantsOtherInfo
 *     (AddTenantOther), plus flat fields for lookups: companyId, storeId, housingId, roomId,
 *     businessType, salesmanId, salesmanName, createrId, createTime, tenantsName, idType, idCard,
 *     phone, leasePrice, leaseStarttime, leaseEndtime, limitDate ("1年0月0天"), paymentMethod,
 *     depositMoney, status (1 在租; others are check-out's), isPay (1 once a bill is paid; also read
 *     from the bills: any 2/3 payStatus), isSign (1 once a contract is signed), renewedBy (the lease
 *     that renews it), renewalFrom (id of the lease it renews),
 *     the approval scan's fields (ApproveApi) tenantName, tenantPhone, rent, startTime, and
 *     approvalStatus (0 待审批, 1 通过, 2 驳回; absent when no approval was needed), earnestId (the
 *     deposit it was signed from, 转为签约: that "earnests" record gets earnestStatus 2 and tenantsId,
 *     the room emoneyStatus 0).
 *     A live lease lets its room: the room gets status 1, isLease 1, tenantsId.</li>
 * <li>"incomes": the receivable bills (应收账单) of a lease, one per pay period, computed when the
 *     lease is saved from its term, rent, pay cycle, deposits and other costs. Fields are those of
 *     IncomeTableVO.DataDTO.PageInfoDTO (the bills list, LandRoomDecZdxxJlFragment) plus keys:
 *     companyId, storeId, housingId, roomId, tenantsId, businessType, id (the list's incomeId),
 *     payCount (period number from 1), startValidDate, endValidDate, collectionDate (yyyy-MM-dd, see
 *     collection()),
 *     intervalYear, intervalMonth, intervalDay (length of the period), payMoney (rent of the
 *     period), houseMoney (deposits due with it: 房屋押金 + other deposits, first bill only),
 *     isDeposit (1 on the bill carrying the deposits), otherCostMoney, otherCostDesc ("物业费100元"),
 *     othervoList [{dicId, costName, costMoney}] (costs paid with the rent: method 1 per month,
 *     method 3 once on the first bill), serviceMoney (service fee, on the first bill), finalMoney
 *     (= payMoney + houseMoney + otherCostMoney + serviceMoney), realMoney 0, debtMoney
 *     (= finalMoney while unpaid), lateFeeMoney 0, breakLateFeeMoney 0, payStatus 0 (as made; the
 *     bills pages, BillApi, read 0 or 1 as 未收, 2 已收部分, 3 已收完, 4 坏账), overdue 1,
 *     overdueDay "0", suppleDeposit 0, deductEarnest 0, depositPayType, smsType 0, status (absent =
 *     live, "void" = replaced by an edit of the lease or dropped with a rejected one).</li>
 * <li>"vouchers": a discount (优惠活动) on a lease: companyId, housingId, roomId,
 *     tenantsId, tenantsName, businessType, vouchersType (1 单次优惠券, 2 多次抵扣券, 3 赠送租期),
 *     deductionType (1 金额, 2 折扣), faceValue (money taken off), vouchersId/vouchersName (the kind
 *     of a 多次抵扣券), manyDTOList [{vouchersNum, payCount, payMoney, effectTime, vouchersMoney}],
 *     effectTime (first period it applies to), faceYear/faceMonth/faceDay, startTime, endTime (free
 *     rent), limitRemark, remark, couponState (0 未使用, 1 已使用), checkState (0 未审核, 1 驳回,
 *     2 已审核, 3 管理员添加无需审核; an edit of one whose approval was rejected sets 0 again and
 *     drops the check fields), checkId, checkName, checkTime, createrId, createrName,
 *     renewalId (the lease, when it is a renewal), createTime, updateTime, optional deleted.
 *     Listed with vid = id.</li>
 * </ul>
 */
final class TenantApi {

    private TenantApi() {
    }

    static final String[][] PAY_WAYS = {{"1", "微信支付"}, {"2", "支付宝支付"}, {"3", "银行转账"}, {"4", "现金"}};
    static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "交通银行"};

    // ---- sign a tenant ----

    /**
     * POST /web/tenants/getInstall, JSON AddTenantBody {houseId, roomId, isEarnestRent, tenantsId}:
     * AddTenantSetting.data, what the three tabs need: the house's hosting period, the room's price
     * and floor price, the company's pay ways, banks, deposit options, other costs and bill rules.
     */
    static Reply addBefore(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject room = s.find("rooms", s(body, "roomId"));
        if (room == null || Store.isTrue(room, "deleted") || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        JsonObject h = s.find("housings", s(room, "housingId"));
        JsonObject d = new JsonObject();
        d.addProperty("needBankInfo", 0);
        Long start = millis(s(h, "hostingStartTime"));
        Long end = millis(s(h, "hostingEndTime"));
        if (start != null) {
            d.addProperty("houseStartTime", start);
        }
        if (end != null) {
            d.addProperty("houseEndTime", end);
        }
        JsonObject rules = DepositApi.rules(s, r.account);
        d.addProperty("advanceDay", i(rules, "advanceDay", 0));
        d.addProperty("dateSetType", i(rules, "dateSetType", 1));
        d.addProperty("depositFreeDateSetType", 1);
        d.addProperty("depositFreeAdvanceDay", 0);
        d.addProperty("leasePricingMoney", s(room, "pricingMoney").isEmpty() ? s(room, "leasePrice") : s(room, "pricingMoney"));
        d.addProperty("leasePriceLow", s(room, "lowprice").isEmpty() ? "0" : s(room, "lowprice"));
        d.addProperty("landlordBrokerageFee", s(h, "landlordBrokerageFee"));
        d.add("serviceConfigList", new JsonArray());
        d.add("payWayList", pickList(PAY_WAYS));
        JsonArray online = new JsonArray();
        online.add(pick(0, "线下交租"));
        online.add(pick(1, "线上交租"));
        d.add("isOnlinePayList", online);
        JsonArray depositTypes = new JsonArray();
        depositTypes.add(pick(1, "有押金"));
        depositTypes.add(pick(0, "无押金"));
        d.add("depositTypeList", depositTypes);
        JsonArray banks = new JsonArray();
        for (int n = 0; n < BANKS.length; n++) {
            banks.add(pick(n + 1, BANKS[n]));
        }
        d.add("bankList", banks);
        JsonArray allCosts = new JsonArray();
        for (JsonObject o : DepositApi.options(s, r.account)) {
            if (i(o, "type", -1) == 1) {
                allCosts.add(DepositApi.option(o));
            }
        }
        d.add("allOtherCostList", allCosts);
        d.add("defaultOtherCostList", DepositApi.presetOptions(s, r.account, 1));
        d.add("otherDepositList", DepositApi.presetOptions(s, r.account, 3));
        if (i(body, "isEarnestRent", 2) == 1) {
            JsonObject e = liveEarnest(s, s(room, "id"));
            if (e != null) {
                d.addProperty("earnestId", s(e, "id"));
                d.add("earnestInfo", earnestLease(e, room));
            }
        }
        String tenantsId = s(body, "tenantsId");
        if (!tenantsId.isEmpty()) {
            JsonObject t = s.find("tenants", tenantsId);
            if (t != null) {
                d.add("data", tenantView(s, t));
            }
        }
        return Reply.ok(d);
    }

    /** The room's deposit not yet signed or cancelled (DepositApi's "earnests", earnestStatus 1). */
    static JsonObject liveEarnest(Store s, String roomId) {
        for (JsonObject e : s.list("earnests")) {
            if (roomId.equals(s(e, "roomId")) && i(e, "earnestStatus", 1) == 1 && !Store.isTrue(e, "deleted")) {
                return e;
            }
        }
        return null;
    }

    /** A deposit as the lease it is turned into (转为签约): TenantsBean prefilled from what was agreed. */
    private static JsonObject earnestLease(JsonObject e, JsonObject room) {
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", s(e, "customerName"));
        info.addProperty("idCard", s(e, "customerIdCardNumber"));
        info.addProperty("idType", i(e, "identityType", 1));
        info.addProperty("phone", s(e, "customerPhoneNumber"));
        info.addProperty("salesmanId", s(e, "salesmanId"));
        JsonObject lease = new JsonObject();
        lease.addProperty("leaseStartTime", s(e, "contractStartTime"));
        lease.addProperty("leaseEndTime", s(e, "contractEndTime"));
        for (String f : new String[]{"limitYear", "limitMonth", "limitDay"}) {
            lease.addProperty(f, i(e, f, 0));
        }
        int cycle = i(e, "paymentType", 1);
        lease.addProperty("paymentMethod", cycle);
        lease.addProperty("paymentMethodName", paymentName(cycle));
        lease.addProperty("leasePrice", s(e, "appointRentMoney"));
        lease.addProperty("depositMoney", s(e, "appointEarnestMoney"));
        lease.addProperty("leasePricingMoney", s(room, "pricingMoney"));
        lease.addProperty("leasePriceLow", s(room, "lowprice").isEmpty() ? "0" : s(room, "lowprice"));
        JsonObject other = new JsonObject();
        other.addProperty("remark", s(e, "remark"));
        JsonObject v = new JsonObject();
        v.add("tenantsInfo", info);
        v.add("tenantsLeaseInfo", lease);
        v.add("tenantsOtherInfo", other);
        return v;
    }

    private static JsonArray pickList(String[][] items) {
        JsonArray out = new JsonArray();
        for (String[] p : items) {
            out.add(pick(Integer.parseInt(p[0]), p[1]));
        }
        return out;
    }

    private static JsonObject pick(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", desc);
        o.addProperty("desc", desc);
        return o;
    }

    /**
     * GET /web/intermediation/tenants/computeMoney?rentingPrice&limitYear&limitMonth&limitDay&hasDeposit:
     * ComputMoneyVOModel.data {agencyFee, agencyFeeMin}, the service fee of a 居间/信用免押 lease:
     * half a month's rent for each started year of the term; at least 80% of it may be charged.
     */
    static Reply computeMoney(Req r, Store s) {
        BigDecimal rent = money(r.str("rentingPrice", "0"));
        int months = r.integer("limitYear", 0) * 12 + r.integer("limitMonth", 0) + (r.integer("limitDay", 0) > 0 ? 1 : 0);
        int years = Math.max(1, (months + 11) / 12);
        BigDecimal fee = rent.multiply(new BigDecimal("0.5")).multiply(BigDecimal.valueOf(years)).setScale(2, RoundingMode.HALF_UP);
        JsonObject d = new JsonObject();
        d.addProperty("agencyFee", fee.doubleValue());
        d.addProperty("agencyFeeMin", fee.multiply(new BigDecimal("0.8")).setScale(2, RoundingMode.HALF_UP).doubleValue());
        return Reply.ok(d);
    }

    /**
     * POST /web/tenants/add, JSON AddTenantParam: the lease is kept, the room let and the bills
     * computed. With the company's 新出房 switch (approval type 1) on, the lease waits for its
     * approval: data.install "1" with the creater and time; else install "0". data.tenantsIncomeVO
     * is the bill schedule (AddTenantCollectResultModel.DataDTO) that CreateTenantBillActivity shows.
     */
    static Reply addTenants(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject room = s.find("rooms", s(body, "roomId"));
        if (room == null || Store.isTrue(room, "deleted") || !s(room, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房间不存在或已删除");
        }
        if (i(room, "isLease", 0) != 0 || liveTenant(s, s(room, "id")) != null) {
            return Reply.fail("500", "当前为已租,不能添加租客");
        }
        JsonObject earnest = liveEarnest(s, s(room, "id"));
        boolean fromEarnest = i(body, "isEarnestRent", 2) == 1;
        if (earnest != null && !fromEarnest) {
            return Reply.fail("500", "当前房间已交定金，请在定金记录中转为签约");
        }
        JsonObject h = s.find("housings", s(room, "housingId"));
        String problem = checkLease(body);
        if (problem != null) {
            return Reply.fail("500", problem);
        }
        JsonObject t = new JsonObject();
        t.addProperty("companyId", s(r.account, "companyId"));
        t.addProperty("storeId", s(h, "storeId"));
        t.addProperty("housingId", s(h, "id"));
        t.addProperty("roomId", s(room, "id"));
        t.addProperty("businessType", i(h, "businessType", 2));
        t.addProperty("createrId", s(r.account, "id"));
        t.addProperty("createrName", s(r.account, "userName"));
        t.addProperty("status", 1);
        t.addProperty("isPay", 0);
        t.addProperty("isSign", 0);
        t.addProperty("isEarnestRent", i(body, "isEarnestRent", 2));
        copyLease(s, t, body, r.account);
        if (fromEarnest && earnest != null) {
            t.addProperty("earnestId", s(earnest, "id"));
        }
        s.insert("tenants", t);
        if (fromEarnest && earnest != null) {
            earnest.addProperty("earnestStatus", 2);   // 已签约: the deposit became this lease
            earnest.addProperty("tenantsId", s(t, "id"));
            room.addProperty("emoneyStatus", 0);
        }
        JsonObject approval = ApproveApi.ask(s, r.account, 1, "tenants", t);
        let(room, t);
        List<JsonObject> bills = makeBills(s, t);
        JsonObject d = new JsonObject();
        d.addProperty("install", approval == null ? "0" : "1");
        d.addProperty("tenantsId", s(t, "id"));
        if (approval != null) {
            d.addProperty("createrName", s(r.account, "userName"));
            d.addProperty("createrTime", s(approval, "createTime"));
        }
        d.add("tenantsIncomeVO", schedule(t, bills));
        return Reply.ok(approval == null ? "添加租客成功" : "添加租客成功，等待审批", d);
    }

    /** What the server checks of a posted lease (the app checks the rest). */
    private static String checkLease(JsonObject body) {
        JsonObject info = obj(body, "tenantsInfo");
        JsonObject lease = obj(body, "tenantsLeaseInfo");
        if (s(info, "tenantsName").trim().isEmpty()) {
            return "请输入租客姓名";
        }
        LocalDate start = date(s(lease, "leaseStartTime"));
        LocalDate end = date(s(lease, "leaseEndTime"));
        if (start == null || end == null || end.isBefore(start)) {
            return "合同结束时间不能早于合同开始时间";
        }
        if (money(s(lease, "leasePrice")).signum() <= 0) {
            return "请输入出租价格";
        }
        return null;
    }

    /** Copies the posted sub-objects and the flat lookup fields into a lease record. */
    private static void copyLease(Store s, JsonObject t, JsonObject body, JsonObject account) {
        JsonObject info = obj(body, "tenantsInfo").deepCopy();
        JsonObject lease = obj(body, "tenantsLeaseInfo").deepCopy();
        JsonObject other = obj(body, "tenantsOtherInfo").deepCopy();
        if (s(other, "remark").isEmpty() && !s(other, "tenantNote").isEmpty()) {
            other.addProperty("remark", s(other, "tenantNote"));   // AddTenantOther posts it as tenantNote
        }
        if (s(info, "salesmanId").isEmpty()) {
            info.addProperty("salesmanId", s(account, "id"));
        }
        if (s(info, "salesmanName").isEmpty()) {
            JsonObject salesman = s.account(s(info, "salesmanId"));
            info.addProperty("salesmanName", s(salesman == null ? account : salesman, "userName"));
        }
        if (!lease.has("dateSetType")) {
            lease.addProperty("dateSetType", 0);
        }
        if (!lease.has("advanceDay")) {
            lease.addProperty("advanceDay", 0);
        }
        if (s(lease, "paymentMethodName").isEmpty()) {
            lease.addProperty("paymentMethodName", paymentName(i(lease, "paymentMethod", 1)));
        }
        t.add("tenantsInfo", info);
        t.add("tenantsLeaseInfo", lease);
        t.add("tenantsOtherInfo", other);
        t.addProperty("salesmanId", s(info, "salesmanId"));
        t.addProperty("salesmanName", s(info, "salesmanName"));
        t.addProperty("tenantsName", s(info, "tenantsName"));
        t.addProperty("tenantName", s(info, "tenantsName"));
        t.addProperty("idType", i(info, "idType", 1));
        t.addProperty("idCard", s(info, "idCard"));
        t.addProperty("phone", s(info, "phone"));
        t.addProperty("tenantPhone", s(info, "phone"));
        t.addProperty("leasePrice", s(lease, "leasePrice"));
        t.addProperty("rent", s(lease, "leasePrice"));
        t.addProperty("depositMoney", s(lease, "depositMoney"));
        t.addProperty("paymentMethod", i(lease, "paymentMethod", 1));
        t.addProperty("leaseStarttime", s(lease, "leaseStartTime"));
        t.addProperty("startTime", s(lease, "leaseStartTime"));
        t.addProperty("leaseEndtime", s(lease, "leaseEndTime"));
        Period p = term(lease);
        t.addProperty("limitDate", p.getYears() + "年" + p.getMonths() + "月" + p.getDays() + "天");
        t.addProperty("remark", s(other, "remark"));
    }

    /** The term the lease states (limitYear/Month/Day), else the span of its dates. */
    private static Period term(JsonObject lease) {
        if (lease.has("limitYear") || lease.has("limitMonth") || lease.has("limitDay")) {
            return Period.of(i(lease, "limitYear", 0), i(lease, "limitMonth", 0), i(lease, "limitDay", 0));
        }
        LocalDate start = date(s(lease, "leaseStartTime"));
        LocalDate end = date(s(lease, "leaseEndTime"));
        return start == null || end == null ? Period.ZERO : Period.between(start, end.plusDays(1));
    }

    private static void let(JsonObject room, JsonObject t) {
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", s(t, "id"));
    }

    /**
     * The lease a room is let under: of its live leases (status 1, not rejected), the one whose
     * term holds today, else the earliest (a renewal waits until the lease it renews ends).
     */
    static JsonObject liveTenant(Store s, String roomId) {
        LocalDate today = LocalDate.now();
        JsonObject first = null;
        for (JsonObject t : s.list("tenants")) {
            if (!roomId.equals(s(t, "roomId")) || i(t, "status", 1) != 1 || Store.isTrue(t, "deleted")
                    || i(t, "approvalStatus", 1) == 2) {
                continue;
            }
            LocalDate start = date(s(t, "leaseStarttime"));
            LocalDate end = date(s(t, "leaseEndtime"));
            if (start != null && end != null && !today.isBefore(start) && !today.isAfter(end)) {
                return t;
            }
            if (first == null || s(t, "leaseStarttime").compareTo(s(first, "leaseStarttime")) < 0) {
                first = t;
            }
        }
        return first;
    }

    static String paymentName(int method) {
        switch (method) {
            case 0: return "全额支付";
            case 1: return "月付";
            case 2: return "二月付";
            case 3: return "季付";
            case 4: return "四月付";
            case 6: return "半年付";
            case 12: return "年付";
            case 24: return "二年付";
            case 36: return "三年付";
            case -1: return "不规则付款";
            default: return method + "月付";
        }
    }

    // ---- bills ----

    /**
     * Splits the lease into pay periods of paymentMethod months (0 全额 or -1 不规则: one period)
     * from its start to its end, and keeps one bill per period (see "incomes" above). The rent of
     * a period is the monthly rent per whole month plus 1/30 of it per extra day.
     */
    static List<JsonObject> makeBills(Store s, JsonObject t) {
        JsonObject lease = obj(t, "tenantsLeaseInfo");
        LocalDate start = date(s(lease, "leaseStartTime"));
        LocalDate end = date(s(lease, "leaseEndTime"));
        int cycle = i(lease, "paymentMethod", 1);
        int advance = i(lease, "advanceDay", 0);
        BigDecimal price = money(s(lease, "leasePrice"));
        BigDecimal deposits = money(s(lease, "depositMoney"));
        for (JsonElement e : arr(lease, "otherDepositList")) {
            deposits = deposits.add(money(s(e.getAsJsonObject(), "cost")));
        }
        BigDecimal service = money(s(lease, "serviceMoney"));
        JsonArray costs = arr(obj(t, "tenantsOtherInfo"), "otherCostList");
        List<JsonObject> bills = new ArrayList<>();
        int n = 0;
        for (LocalDate ps = start; !ps.isAfter(end); n++) {
            LocalDate next = cycle <= 0 ? end.plusDays(1) : start.plusMonths((long) (n + 1) * cycle);
            LocalDate pe = next.minusDays(1).isAfter(end) ? end : next.minusDays(1);
            Period p = Period.between(ps, pe.plusDays(1));
            int months = p.getYears() * 12 + p.getMonths();
            BigDecimal rent = price.multiply(BigDecimal.valueOf(months))
                    .add(price.multiply(BigDecimal.valueOf(p.getDays())).divide(BigDecimal.valueOf(30), 2, RoundingMode.HALF_UP))
                    .setScale(2, RoundingMode.HALF_UP);
            JsonObject b = new JsonObject();
            for (String f : new String[]{"companyId", "storeId", "housingId", "roomId", "businessType"}) {
                b.add(f, t.get(f));
            }
            b.addProperty("tenantsId", s(t, "id"));
            b.addProperty("payCount", n + 1);
            b.addProperty("startValidDate", ps.toString());
            b.addProperty("endValidDate", pe.toString());
            b.addProperty("collectionDate", (n == 0 ? ps : collection(ps, i(lease, "dateSetType", 0), advance)).toString());
            b.addProperty("intervalYear", p.getYears());
            b.addProperty("intervalMonth", p.getMonths());
            b.addProperty("intervalDay", p.getDays());
            b.addProperty("payMoney", rent.doubleValue());
            boolean first = n == 0;
            BigDecimal house = first ? deposits : BigDecimal.ZERO;
            b.addProperty("isDeposit", first && deposits.signum() > 0 ? 1 : 0);
            b.addProperty("houseMoney", house.doubleValue());
            b.addProperty("depositMoney", plain(house));
            JsonArray others = new JsonArray();
            BigDecimal otherTotal = BigDecimal.ZERO;
            StringBuilder desc = new StringBuilder();
            for (JsonElement e : costs) {
                JsonObject c = e.getAsJsonObject();
                int method = i(c, "method", 0);
                BigDecimal cost = money(s(c, "cost"));
                BigDecimal due;
                if (method == 1) {
                    due = cost.multiply(BigDecimal.valueOf(Math.max(1, months + (p.getDays() > 0 ? 1 : 0))));
                } else if (method == 3 && first) {
                    due = cost;
                } else {
                    continue;
                }
                due = due.setScale(2, RoundingMode.HALF_UP);
                JsonObject o = new JsonObject();
                o.addProperty("dicId", s(c, "dicId"));
                o.addProperty("costName", s(c, "dicName"));
                o.addProperty("costMoney", plain(due));
                others.add(o);
                otherTotal = otherTotal.add(due);
                desc.append(desc.length() == 0 ? "" : "，").append(s(c, "dicName")).append(plain(due)).append("元");
            }
            b.add("othervoList", others);
            b.addProperty("otherCostMoney", otherTotal.doubleValue());
            b.addProperty("otherCost", plain(otherTotal));
            b.addProperty("otherCostDesc", desc.toString());
            BigDecimal serviceDue = first ? service : BigDecimal.ZERO;
            b.addProperty("serviceMoney", plain(serviceDue));
            BigDecimal fin = rent.add(house).add(otherTotal).add(serviceDue);
            b.addProperty("finalMoney", fin.doubleValue());
            b.addProperty("realMoney", 0);
            b.addProperty("debtMoney", fin.doubleValue());
            b.addProperty("lateFeeMoney", 0);
            b.addProperty("breakLateFeeMoney", 0);
            b.addProperty("payStatus", 0);
            b.addProperty("overdue", 1);
            b.addProperty("overdueDay", "0");
            b.addProperty("suppleDeposit", 0);
            b.addProperty("deductEarnest", 0);
            b.addProperty("smsType", 0);
            if (lease.has("depositPayType")) {
                b.add("depositPayType", lease.get("depositPayType"));
            }
            bills.add(s.insert("incomes", b));
            ps = pe.plusDays(1);
        }
        return bills;
    }

    /**
     * When a later bill is due (the first is due at signing): dateSetType 0 advanceDay days before
     * its period, 1 that many days after it starts, 2 on that day of the month before the period
     * starts, 3 (广深) when it starts.
     */
    static LocalDate collection(LocalDate periodStart, int dateSetType, int advanceDay) {
        switch (dateSetType) {
            case 0: return periodStart.minusDays(advanceDay);
            case 1: return periodStart.plusDays(advanceDay);
            case 2: {
                LocalDate month = periodStart.minusMonths(1);
                int day = Math.max(1, Math.min(advanceDay, month.lengthOfMonth()));
                return month.withDayOfMonth(day);
            }
            default: return periodStart;
        }
    }

    /** AddTenantCollectResultModel.DataDTO: the lease's schedule with totals. */
    static JsonObject schedule(JsonObject t, List<JsonObject> bills) {
        JsonObject lease = obj(t, "tenantsLeaseInfo");
        JsonObject d = new JsonObject();
        d.addProperty("tenantsId", s(t, "id"));
        d.addProperty("storeId", s(t, "storeId"));
        d.addProperty("housingId", s(t, "housingId"));
        d.addProperty("roomId", s(t, "roomId"));
        d.addProperty("businessType", i(t, "businessType", 2));
        d.addProperty("paymentMethod", i(lease, "paymentMethod", 1));
        d.addProperty("contractType", 2);
        d.addProperty("leaseStarttime", s(lease, "leaseStartTime"));
        d.addProperty("leaseEndtime", s(lease, "leaseEndTime"));
        Period p = term(lease);
        d.addProperty("limitYear", p.getYears());
        d.addProperty("limitMonth", p.getMonths());
        d.addProperty("limitDay", p.getDays());
        d.addProperty("leasePrice", money(s(lease, "leasePrice")).doubleValue());
        d.addProperty("depositMoney", money(s(lease, "depositMoney")).doubleValue());
        d.addProperty("dateSetType", i(lease, "dateSetType", 1));
        d.addProperty("advanceDay", i(lease, "advanceDay", 0));
        BigDecimal rent = BigDecimal.ZERO, other = BigDecimal.ZERO, deposit = BigDecimal.ZERO, service = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject b : bills) {
            JsonObject v = b.deepCopy();
            list.add(v);
            rent = rent.add(money(s(b, "payMoney")));
            other = other.add(money(s(b, "otherCostMoney")));
            deposit = deposit.add(money(s(b, "houseMoney")));
            service = service.add(money(s(b, "serviceMoney")));
        }
        d.add("incomevoList", list);
        d.add("costOption", new JsonArray());
        JsonObject total = new JsonObject();
        total.addProperty("rentTotalMoney", rent.doubleValue());
        total.addProperty("otherTotalMoney", other.doubleValue());
        total.addProperty("deposiTotaltMoney", deposit.doubleValue());
        total.addProperty("serviceTotalMoney", service.doubleValue());
        total.addProperty("finalTotalMoney", rent.add(other).add(deposit).add(service).doubleValue());
        d.add("incomeTotalVO", total);
        return d;
    }

    /** Whether any money of a bill was collected (BillApi: 2 已收部分, 3 已收完). */
    static boolean collected(JsonObject b) {
        int st = i(b, "payStatus", 0);
        return st == 2 || st == 3;
    }

    /** A lease counts as paid once any of its bills was collected (or the record says so). */
    static boolean isPay(Store s, JsonObject t) {
        if (i(t, "isPay", 0) == 1) {
            return true;
        }
        for (JsonObject b : bills(s, s(t, "id"))) {
            if (collected(b)) {
                return true;
            }
        }
        return false;
    }

    /** The live bills of a lease, by period. */
    static List<JsonObject> bills(Store s, String tenantsId) {
        List<JsonObject> out = s.where("incomes", b -> tenantsId.equals(s(b, "tenantsId")) && !"void".equals(s(b, "status"))
                && !Store.isTrue(b, "deleted"));
        out.sort((a, b) -> Integer.compare(i(a, "payCount", 0), i(b, "payCount", 0)));
        return out;
    }

    /**
     * POST /web/whole/income/add, JSON AddTenantIncomeModel {incomeDTOList}: the bills as edited on
     * CreateTenantBillActivity replace the unpaid computed ones of that lease.
     */
    static Reply addIncome(Req r, Store s) {
        JsonArray list = arr(r.jsonObject(), "incomeDTOList");
        if (list.size() == 0) {
            return Reply.fail("500", "账单不能为空");
        }
        String tenantsId = s(list.get(0).getAsJsonObject(), "tenantsId");
        JsonObject t = s.find("tenants", tenantsId);
        if (t == null || !s(t, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("400", "请先添加租客");
        }
        for (JsonObject b : bills(s, tenantsId)) {
            if (!collected(b)) {
                b.addProperty("status", "void");
            }
        }
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("id");
            b.addProperty("companyId", s(t, "companyId"));
            b.addProperty("businessType", i(t, "businessType", 2));
            BigDecimal other = BigDecimal.ZERO;
            JsonArray others = new JsonArray();
            for (JsonElement o : arr(b, "otherList")) {
                others.add(o);
                other = other.add(money(s(o.getAsJsonObject(), "costMoney")));
            }
            b.add("othervoList", others);
            b.addProperty("otherCostMoney", other.doubleValue());
            b.addProperty("debtMoney", money(s(b, "finalMoney")).doubleValue());
            b.addProperty("realMoney", 0);
            b.addProperty("payStatus", 0);
            b.addProperty("overdue", 1);
            b.addProperty("overdueDay", "0");
            s.insert("incomes", b);
        }
        return Reply.ok("添加应收账单成功");
    }

    // ---- edit or renew a lease ----

    /**
     * POST /web/tenants/detail, JSON {tenantsId}: AddTenantUpdateSetting.data, the lease as TenantsBean.
     * GET ?tenantsId= (the check-out approval's 租客信息, QtgSpTenantThfZkInfoFragment): the same lease
     * flat, as LandRoomTenantsDetailsModel.DataDTO.
     */
    static Reply detail(Req r, Store s) {
        String id = s(r.jsonObject(), "tenantsId");
        JsonObject t = mine(r, s, id.isEmpty() ? r.str("tenantsId", "") : id);
        return t == null ? Reply.fail("500", "租客不存在或已删除")
                : Reply.ok("GET".equals(r.method) ? flatView(tenantView(s, t)) : tenantView(s, t));
    }

    /** LandRoomTenantsDetailsModel.DataDTO of a lease's TenantsBean (tenantView). */
    private static JsonObject flatView(JsonObject v) {
        JsonObject info = obj(v, "tenantsInfo"), lease = obj(v, "tenantsLeaseInfo"), other = obj(v, "tenantsOtherInfo");
        JsonObject d = new JsonObject();
        d.addProperty("tenantsId", s(v, "tenantsId"));
        for (String f : new String[]{"tenantsName", "phone", "idCard", "salesmanName", "createrName"}) {
            d.addProperty(f, s(info, f));
        }
        d.addProperty("idTypeStr", s(info, "idTypeName").isEmpty() ? DepositApi.idTypeName(i(info, "idType", 1)) : s(info, "idTypeName"));
        d.addProperty("leaseStarttime", s(lease, "leaseStartTime"));
        d.addProperty("leaseEndtime", s(lease, "leaseEndTime"));
        Period p = term(lease);
        d.addProperty("limitYear", p.getYears());
        d.addProperty("limitMonth", p.getMonths());
        d.addProperty("limitDay", p.getDays());
        d.addProperty("leasePrice", s(lease, "leasePrice"));
        d.addProperty("depositMoney", s(lease, "depositMoney"));
        d.addProperty("paymentMethodStr", s(lease, "paymentMethodName"));
        d.addProperty("tenantsContractNatureStr", s(lease, "tenantsContractNatureName"));
        d.addProperty("dateSetType", i(lease, "dateSetType", 0));
        d.addProperty("advanceDay", s(lease, "advanceDay"));
        d.addProperty("tenantNote", s(other, "remark"));
        d.add("otherDeposit", arr(lease, "otherDepositList"));
        d.add("otherCosts", arr(other, "otherCostList"));
        return d;
    }

    /**
     * POST /web/tenants/update, JSON AddTenantParam with tenantsId: the lease takes the posted
     * data; its unpaid bills are computed again. Refused once a bill is paid or the contract signed.
     */
    static Reply update(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject t = mine(r, s, s(body, "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "租客不存在或已删除");
        }
        if (isPay(s, t)) {
            return Reply.fail("500", "已支付账单，不能修改租客");
        }
        if (i(t, "isSign", 0) == 1) {
            return Reply.fail("500", "已签约，不能修改租客");
        }
        String problem = checkLease(body);
        if (problem != null) {
            return Reply.fail("500", problem);
        }
        copyLease(s, t, body, r.account);
        t.addProperty("updateTime", Store.now());
        for (JsonObject b : bills(s, s(t, "id"))) {
            b.addProperty("status", "void");
        }
        List<JsonObject> bills = makeBills(s, t);
        JsonObject d = new JsonObject();
        d.addProperty("install", "0");
        d.add("tenantsIncomeVO", schedule(t, bills));
        return Reply.ok("修改租客成功", d);
    }

    /**
     * GET /web/tenants/renewal/check?tenantsId: code 200 when the lease may be renewed; "300" while
     * a bill due before today is unpaid (or half paid); "500" when it was renewed already.
     */
    static Reply checkRenewal(Req r, Store s) {
        JsonObject t = mine(r, s, r.str("tenantsId"));
        if (t == null) {
            return Reply.fail("500", "租客不存在或已删除");
        }
        if (!s(t, "renewedBy").isEmpty()) {
            return Reply.fail("500", "该租客已续约");
        }
        LocalDate today = LocalDate.now();
        for (JsonObject b : bills(s, s(t, "id"))) {
            LocalDate due = date(s(b, "collectionDate"));
            if (i(b, "payStatus", 0) != 3 && due != null && due.isBefore(today)) {
                return Reply.fail("300", "该租客有未支付的租金或欠款");
            }
        }
        return Reply.ok("可以续约");
    }

    /**
     * POST /web/tenants/renewal/addbefore, JSON {tenantsId}: the lease as TenantsBean, its term moved
     * on: it starts the day after the lease ends and runs as long again, at the same rent.
     */
    static Reply renewalDetail(Req r, Store s) {
        JsonObject t = mine(r, s, s(r.jsonObject(), "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "租客不存在或已删除");
        }
        JsonObject v = tenantView(s, t);
        JsonObject lease = v.getAsJsonObject("tenantsLeaseInfo");
        LocalDate end = date(s(lease, "leaseEndTime"));
        Period p = term(lease);
        LocalDate start = end.plusDays(1);
        lease.addProperty("leaseStartTime", start.toString());
        lease.addProperty("leaseEndTime", start.plus(p).minusDays(1).toString());
        return Reply.ok(v);
    }

    /**
     * POST /web/tenants/renewal/add, JSON AddTenantParam with tenantsId: a new lease of the same
     * tenant that starts after the old one ends (renewalFrom; the old one gets renewedBy), with
     * its bills, and a "renewals" record (PerformanceApi). With the 租客续约 switch (approval type 3)
     * on, the new lease waits for approval.
     */
    static Reply renew(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject old = mine(r, s, s(body, "tenantsId"));
        if (old == null) {
            return Reply.fail("500", "租客不存在或已删除");
        }
        if (!s(old, "renewedBy").isEmpty()) {
            return Reply.fail("500", "该租客已续约");
        }
        // the renewal screen leaves the tenant's details as they were: what it posts of them
        // (if anything) goes over the old lease's
        JsonObject merged = body.deepCopy();
        JsonObject info = obj(old, "tenantsInfo").deepCopy();
        for (java.util.Map.Entry<String, JsonElement> e : obj(body, "tenantsInfo").entrySet()) {
            if (!e.getValue().isJsonNull() && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty())) {
                info.add(e.getKey(), e.getValue());
            }
        }
        merged.add("tenantsInfo", info);
        String problem = checkLease(merged);
        if (problem != null) {
            return Reply.fail("500", problem);
        }
        LocalDate oldEnd = date(s(old, "leaseEndtime"));
        LocalDate start = date(s(obj(body, "tenantsLeaseInfo"), "leaseStartTime"));
        if (oldEnd != null && !start.isAfter(oldEnd)) {
            return Reply.fail("500", "续约开始时间须晚于原合同结束时间");
        }
        JsonObject t = new JsonObject();
        for (String f : new String[]{"companyId", "storeId", "housingId", "roomId", "businessType"}) {
            t.add(f, old.get(f));
        }
        t.addProperty("createrId", s(r.account, "id"));
        t.addProperty("createrName", s(r.account, "userName"));
        t.addProperty("status", 1);
        t.addProperty("isPay", 0);
        t.addProperty("isSign", 0);
        t.addProperty("renewalFrom", s(old, "id"));
        copyLease(s, t, merged, r.account);
        s.insert("tenants", t);
        old.addProperty("renewedBy", s(t, "id"));
        JsonObject approval = ApproveApi.ask(s, r.account, 3, "tenants", t);
        JsonObject renewal = new JsonObject();
        renewal.addProperty("companyId", s(t, "companyId"));
        renewal.addProperty("salesmanId", s(t, "salesmanId"));
        renewal.addProperty("housingId", s(t, "housingId"));
        renewal.addProperty("roomId", s(t, "roomId"));
        renewal.addProperty("tenantsId", s(t, "id"));
        renewal.addProperty("beforeTenantsId", s(old, "id"));
        renewal.addProperty("beforeLeasePrice", s(old, "leasePrice"));
        renewal.addProperty("leasePrice", s(t, "leasePrice"));
        renewal.addProperty("beforeLimitDate", s(old, "limitDate"));
        renewal.addProperty("limitDate", s(t, "limitDate"));
        s.insert("renewals", renewal);
        List<JsonObject> bills = makeBills(s, t);
        JsonObject d = new JsonObject();
        d.addProperty("install", approval == null ? "0" : "1");
        d.add("tenantsIncomeVO", schedule(t, bills));
        return Reply.ok(approval == null ? "续约成功" : "续约成功，等待审批", d);
    }

    private static JsonObject mine(Req r, Store s, String tenantsId) {
        JsonObject t = s.find("tenants", tenantsId);
        return t == null || Store.isTrue(t, "deleted") || !s(t, "companyId").equals(s(r.account, "companyId")) ? null : t;
    }

    // ---- discounts (优惠活动) ----

    /** The kinds of 多次抵扣券 a company offers (VouchersBeforeVO.dicList, DicVO {name, dicList}). */
    static final String[][] VOUCHER_KINDS = {{"1", "房租抵用券"}, {"2", "续租优惠券"}, {"3", "推荐奖励券"}};

    /**
     * POST /web/whole/vouchers/addBefore, JSON VouchersBeforeDTO {businessType, housingId, roomId,
     * tenantsId, vouchersType}: VouchersBeforeVO, the lease's rent, its unpaid bills (the periods a
     * 多次抵扣券 may apply to) and the voucher kinds.
     */
    static Reply vouchersAddBefore(Req r, Store s) {
        JsonObject t = mine(r, s, s(r.jsonObject(), "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "无租客不能进行此操作。");
        }
        JsonObject d = new JsonObject();
        d.addProperty("leasePrice", money(s(t, "leasePrice")).doubleValue());
        d.addProperty("housingId", s(t, "housingId"));
        d.addProperty("roomId", s(t, "roomId"));
        d.addProperty("tenantsId", s(t, "id"));
        d.addProperty("businessType", i(t, "businessType", 2));
        d.add("dicList", voucherKinds());
        d.add("incomeList", unpaidBills(s, t));
        return Reply.ok(d);
    }

    private static JsonArray voucherKinds() {
        JsonArray names = new JsonArray();
        for (String[] k : VOUCHER_KINDS) {
            JsonObject n = new JsonObject();
            n.addProperty("id", k[0]);
            n.addProperty("name", k[1]);
            names.add(n);
        }
        JsonObject kind = new JsonObject();
        kind.addProperty("name", "抵扣券");
        kind.add("dicList", names);
        JsonArray out = new JsonArray();
        out.add(kind);
        return out;
    }

    private static JsonArray unpaidBills(Store s, JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonObject b : bills(s, s(t, "id"))) {
            if (i(b, "payStatus", 0) != 3) {
                out.add(b.deepCopy());
            }
        }
        return out;
    }

    /**
     * POST /web/whole/vouchers/add, JSON VouchersDTO: a 单次优惠券 (vouchersType 1) or 多次抵扣券 (2)
     * on the lease, deductionType 1 金额 / 2 折扣, faceValue the money it takes off. It needs no
     * review (checkState 3) when its issuer may review discounts (agent_room_chekc_coupon), else
     * it waits for one (checkState 0).
     */
    static Reply vouchersAdd(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject t = mine(r, s, s(body, "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "无租客不能进行此操作。");
        }
        BigDecimal face = money(s(body, "faceValue"));
        if (face.signum() <= 0) {
            return Reply.fail("500", "请输入面值金额");
        }
        int type = i(body, "vouchersType", 1);
        JsonObject v = new JsonObject();
        voucherBase(v, r, s, t, type);
        v.addProperty("deductionType", i(body, "deductionType", 1));
        v.addProperty("faceValue", face.doubleValue());
        if (type == 2) {
            v.addProperty("vouchersId", s(body, "vouchersId"));
            for (String[] k : VOUCHER_KINDS) {
                if (k[0].equals(s(body, "vouchersId"))) {
                    v.addProperty("vouchersName", k[1]);
                }
            }
            v.add("manyDTOList", arr(body, "manyDTOList"));
            int first = 0;
            for (JsonElement e : arr(body, "manyDTOList")) {
                int period = i(e.getAsJsonObject(), "effectTime", 0);
                first = first == 0 || (period > 0 && period < first) ? period : first;
            }
            v.addProperty("effectTime", first);
        } else {
            v.addProperty("vouchersName", "房租单次优惠");
        }
        s.insert("vouchers", v);
        if (i(v, "checkState", 0) == 0) {
            ApproveApi.file(s, r.account, 9, 1, "vouchers", v);      // waits for its review (优惠券审批)
        }
        return Reply.ok("添加优惠活动成功");
    }

    private static void voucherBase(JsonObject v, Req r, Store s, JsonObject t, int type) {
        for (String f : new String[]{"companyId", "housingId", "roomId", "businessType"}) {
            v.add(f, t.get(f));
        }
        v.addProperty("tenantsId", s(t, "id"));
        v.addProperty("tenantsName", s(t, "tenantsName"));
        v.addProperty("vouchersType", type);
        v.addProperty("couponState", 0);
        boolean reviewer = ApproveApi.may(s, r.account, "agent_room_chekc_coupon");
        v.addProperty("checkState", reviewer ? 3 : 0);
        v.addProperty("createrId", s(r.account, "id"));
        v.addProperty("createrName", s(r.account, "userName"));
        if (!s(t, "renewalFrom").isEmpty()) {
            v.addProperty("renewalId", s(t, "id"));
        }
    }

    /**
     * POST /web/whole/vouchers/limit/addBefore, JSON VouchersBeforeDTO: VouchersLimitBeforeVO, the
     * lease's term that free rent (赠送租期) is added to.
     */
    static Reply addLimitBefore(Req r, Store s) {
        JsonObject t = mine(r, s, s(r.jsonObject(), "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "无租客不能进行此操作。");
        }
        JsonObject d = new JsonObject();
        d.addProperty("businessType", i(t, "businessType", 2));
        d.addProperty("housingId", s(t, "housingId"));
        d.addProperty("roomId", s(t, "roomId"));
        d.addProperty("tenantsId", s(t, "id"));
        d.addProperty("leaseStarttime", s(t, "leaseStarttime"));
        d.addProperty("leaseEndtime", s(t, "leaseEndtime"));
        d.addProperty("limitTime", s(t, "limitDate"));
        if (!s(t, "renewalFrom").isEmpty()) {
            d.addProperty("renewalId", s(t, "id"));
        }
        return Reply.ok(d);
    }

    /**
     * POST /web/whole/vouchers/limit/add, JSON VouchersLimitDTO: free rent of faceYear/Month/Day
     * after the lease (startTime..endTime), vouchersType 3.
     */
    static Reply addLimit(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject t = mine(r, s, s(body, "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "无租客不能进行此操作。");
        }
        if (i(body, "faceYear", 0) + i(body, "faceMonth", 0) + i(body, "faceDay", 0) <= 0) {
            return Reply.fail("500", "请选择赠送时长");
        }
        JsonObject v = new JsonObject();
        voucherBase(v, r, s, t, 3);
        for (String f : new String[]{"faceYear", "faceMonth", "faceDay"}) {
            v.addProperty(f, i(body, f, 0));
        }
        v.addProperty("startTime", s(body, "startTime"));
        v.addProperty("endTime", s(body, "endTime"));
        v.addProperty("limitRemark", s(body, "limitRemark"));
        v.addProperty("remark", s(body, "remark"));
        v.addProperty("vouchersName", "赠送租期");
        s.insert("vouchers", v);
        if (i(v, "checkState", 0) == 0) {
            ApproveApi.file(s, r.account, 9, 1, "vouchers", v);
        }
        return Reply.ok("添加赠送租期成功");
    }

    /** POST /web/whole/vouchers/list, JSON VouchersListDTO: VouchersTableVO rows of the lease, newest first. */
    static Reply vouchersList(Req r, Store s) {
        JsonObject body = r.jsonObject();
        String companyId = s(r.account, "companyId");
        String tenantsId = s(body, "tenantsId");
        String roomId = s(body, "roomId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.list("vouchers")) {
            if (companyId.equals(s(v, "companyId")) && !Store.isTrue(v, "deleted")
                    && (tenantsId.isEmpty() ? roomId.equals(s(v, "roomId")) : tenantsId.equals(s(v, "tenantsId")))) {
                rows.add(voucherRow(v));
            }
        }
        rows.sort(NEWEST_FIRST);
        return Reply.page(rows, i(body, "pageNum", 1), Math.max(1, i(body, "pageSize", 20)));
    }

    /** Voucher rows by createTime, then by id, newest first. */
    private static final java.util.Comparator<JsonObject> NEWEST_FIRST = (a, b) ->
            s(b, "createTime").compareTo(s(a, "createTime")) != 0
                    ? s(b, "createTime").compareTo(s(a, "createTime"))
                    : Long.compare(Long.parseLong(s(b, "vid")), Long.parseLong(s(a, "vid")));

    /**
     * POST /web/approval/vouchersApprovalList (form vouchersId = the 优惠券审批's sourceId, pageNum,
     * pageSize): the 代金券异常扫描 of the discount approval, the other vouchers issued on the same
     * lease, newest first. VouchersTableVoModel.data is a plain list of VouchersTableVO rows.
     */
    static Reply vouchersApprovalList(Req r, Store s) {
        JsonObject under = voucher(r, s);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.list("vouchers")) {
            if (under != null && v != under && s(under, "companyId").equals(s(v, "companyId"))
                    && !Store.isTrue(v, "deleted") && s(under, "tenantsId").equals(s(v, "tenantsId"))) {
                rows.add(voucherRow(v));
            }
        }
        rows.sort(NEWEST_FIRST);
        return Reply.page(rows, r.integer("pageNum", 1), Math.max(1, r.integer("pageSize", 20)));
    }

    private static JsonObject voucherRow(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.addProperty("vid", s(v, "id"));
        o.remove("id");
        o.remove("manyDTOList");
        return o;
    }

    /** The voucher of the request's vouchersId, of the user's company. */
    private static JsonObject voucher(Req r, Store s) {
        JsonObject v = s.find("vouchers", r.str("vouchersId", s(r.jsonObject(), "vouchersId")));
        return v == null || Store.isTrue(v, "deleted") || !s(v, "companyId").equals(s(r.account, "companyId")) ? null : v;
    }

    /**
     * POST /web/whole/vouchers/details (form vouchersId) and GET /web/whole/vouchers/updateBefore
     * ?vouchersId: VouchersDecVoModel.data / VouchersUpdateBeforeVO, the voucher with its lease.
     */
    static Reply vouchersDetails(Req r, Store s) {
        JsonObject v = voucher(r, s);
        if (v == null) {
            return Reply.fail("500", "优惠活动不存在或已删除");
        }
        JsonObject t = s.find("tenants", s(v, "tenantsId"));
        JsonObject d = voucherRow(v);
        d.add("manyDTOList", arr(v, "manyDTOList"));
        d.addProperty("leasePrice", money(s(t, "leasePrice")).doubleValue());
        d.addProperty("leaseStarttime", s(t, "leaseStarttime"));
        d.addProperty("leaseEndtime", s(t, "leaseEndtime"));
        d.addProperty("limitTime", s(t, "limitDate"));
        d.add("dicList", voucherKinds());
        d.add("incomeList", t == null ? new JsonArray() : unpaidBills(s, t));
        return Reply.ok(d);
    }

    /** GET /web/whole/vouchers/delete?vouchersId: a used voucher stays. */
    static Reply vouchersDelete(Req r, Store s) {
        JsonObject v = voucher(r, s);
        if (v == null) {
            return Reply.fail("500", "优惠活动不存在或已删除");
        }
        if (i(v, "couponState", 0) == 1) {
            return Reply.fail("500", "已使用的优惠券不能删除");
        }
        v.addProperty("deleted", true);
        for (JsonObject a : s.where("approvals", a -> "vouchers".equals(s(a, "collection")) && s(v, "id").equals(s(a, "businessId")))) {
            a.addProperty("deleted", true);      // its review no longer waits in the approval centre
        }
        return Reply.ok("删除成功");
    }

    /**
     * POST /web/whole/vouchers/update, JSON VouchersUpdateDTO {vid, faceValue, effectTime, faceYear,
     * faceMonth, faceDay, limitRemark, remark}: a voucher still waiting for its review changes; so
     * does one whose 优惠 approval (type 9) was rejected (edited from the approval screen):
     * it goes back to checkState 0 未审核 and its approval waits again (ApproveApi.resubmit). One
     * rejected by a direct review, with no rejected approval, stays as it is.
     */
    static Reply updateVouchers(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject v = s.find("vouchers", s(body, "vid").isEmpty() ? s(body, "vouchersId") : s(body, "vid"));
        if (v == null || Store.isTrue(v, "deleted") || !s(v, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "优惠活动不存在或已删除");
        }
        int state = i(v, "checkState", 0);
        boolean resubmitted = state == 1 && !ApproveApi.rejected(s, 9, v).isEmpty();
        if (state != 0 && !resubmitted) {
            return Reply.fail("500", state == 1 ? "已驳回不能修改" : "已审核不能修改");
        }
        if (i(v, "vouchersType", 1) == 3) {
            if (i(body, "faceYear", 0) + i(body, "faceMonth", 0) + i(body, "faceDay", 0) <= 0) {
                return Reply.fail("500", "请选择赠送时长");
            }
            for (String f : new String[]{"faceYear", "faceMonth", "faceDay"}) {
                v.addProperty(f, i(body, f, 0));
            }
        } else {
            BigDecimal face = money(s(body, "faceValue"));
            if (face.signum() <= 0) {
                return Reply.fail("500", "请输入面值金额");
            }
            v.addProperty("faceValue", face.doubleValue());
            if (body.has("effectTime") && i(body, "effectTime", 0) > 0) {
                v.addProperty("effectTime", i(body, "effectTime", 0));
            }
        }
        for (String f : new String[]{"limitRemark", "remark"}) {
            if (body.has(f)) {
                v.addProperty(f, s(body, f));
            }
        }
        v.addProperty("updateTime", Store.now());
        if (resubmitted) {
            ApproveApi.resubmit(s, 9, v);
            v.addProperty("checkState", 0);
            for (String f : new String[]{"checkId", "checkName", "checkTime"}) {
                v.remove(f);
            }
        }
        return Reply.ok("修改成功");
    }

    /**
     * Called by ApproveApi when the approval a lease waited for (新出房 type 1, 租客续约 type 3) is
     * decided. A rejected lease frees what it held: its unpaid bills are void, a new let gives the
     * room back (vacant from today), a renewal lets the old lease be renewed again.
     */
    static void approvalDecided(Store s, JsonObject t, int status) {
        if (status != 2) {
            return;
        }
        for (JsonObject b : bills(s, s(t, "id"))) {
            if (!collected(b)) {
                b.addProperty("status", "void");
            }
        }
        JsonObject old = s.find("tenants", s(t, "renewalFrom"));
        if (old != null && s(t, "id").equals(s(old, "renewedBy"))) {
            old.remove("renewedBy");
        }
        JsonObject room = s.find("rooms", s(t, "roomId"));
        if (room != null && s(t, "id").equals(s(room, "tenantsId")) && liveTenant(s, s(room, "id")) == null) {
            room.addProperty("status", 0);
            room.addProperty("isLease", 0);
            room.remove("tenantsId");
            room.addProperty("vacantSince", LocalDate.now().toString());
        }
    }

    // ---- the room's lease on HouseDetailsActivity ----

    /** DetailsBean.DataBean.TenantsBean of a lease (null fields left out). */
    static JsonObject tenantView(Store s, JsonObject t) {
        JsonObject v = new JsonObject();
        v.addProperty("tenantsId", s(t, "id"));
        JsonObject info = obj(t, "tenantsInfo").deepCopy();
        // a lease kept without the posted parts (seeded flat) shows its flat fields
        fill(info, t, "tenantsName", "tenantsName", "phone", "phone", "idCard", "idCard", "salesmanId", "salesmanId",
                "salesmanName", "salesmanName");
        if (!info.has("idType")) {
            info.addProperty("idType", i(t, "idType", 1));
        }
        info.addProperty("createTime", s(t, "createTime"));
        info.addProperty("createrName", s(t, "createrName"));
        v.add("tenantsInfo", info);
        JsonObject lease = obj(t, "tenantsLeaseInfo").deepCopy();
        fill(lease, t, "leaseStartTime", "leaseStarttime", "leaseEndTime", "leaseEndtime", "leasePrice", "leasePrice",
                "depositMoney", "depositMoney");
        for (String f : new String[]{"dateSetType", "advanceDay"}) {
            if (!lease.has(f)) {
                lease.addProperty(f, 0);   // HouseDetailsActivity reads them unboxed
            }
        }
        if (!lease.has("paymentMethod")) {
            lease.addProperty("paymentMethod", i(t, "paymentMethod", 1));
        }
        if (s(lease, "paymentMethodName").isEmpty()) {
            lease.addProperty("paymentMethodName", paymentName(i(lease, "paymentMethod", 1)));
        }
        v.add("tenantsLeaseInfo", lease);
        if (!v.getAsJsonObject("tenantsLeaseInfo").has("dealType")) { // HD reads it unboxed: 10 免押成交
            v.getAsJsonObject("tenantsLeaseInfo").addProperty("dealType", i(obj(t, "tenantsLeaseInfo"), "isAlipayDepositFree", 0) == 1 ? 10 : 1);
        }
        v.add("tenantsOtherInfo", obj(t, "tenantsOtherInfo").deepCopy());
        JsonObject auth = new JsonObject();
        auth.addProperty("canUpdateHouseTenants", true);
        v.add("authCode", auth);
        v.addProperty("isPay", s == null ? i(t, "isPay", 0) : isPay(s, t) ? 1 : 0);
        v.addProperty("isSign", i(t, "isSign", 0));
        v.addProperty("expectOutType", i(t, "expectOutType", 0)); // 1 待退 (RoomOpsApi.setWaitOut)
        return v;
    }

    /** Copies flat fields of {@code from} into {@code to} where {@code to} lacks them: pairs (to name, from name). */
    private static void fill(JsonObject to, JsonObject from, String... names) {
        for (int n = 0; n + 1 < names.length; n += 2) {
            if (s(to, names[n]).isEmpty() && !s(from, names[n + 1]).isEmpty()) {
                to.addProperty(names[n], s(from, names[n + 1]));
            }
        }
    }

    /** The "tenants" part of a room's details (HouseApi.roomDetail), or null when it is not let. */
    static JsonObject roomTenant(Store s, JsonObject room) {
        JsonObject t = liveTenant(s, s(room, "id"));
        return t == null ? null : tenantView(s, t);
    }

    // ---- helpers ----

    static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static BigDecimal money(String v) {
        try {
            return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String plain(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static LocalDate date(String v) {
        try {
            return v == null || v.length() < 10 ? null : LocalDate.parse(v.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Long millis(String v) {
        LocalDate d = date(v);
        return d == null ? null : d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
