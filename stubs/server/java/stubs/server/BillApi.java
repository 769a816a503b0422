// Part of the server stand-in (stubs/server): a tenant's receivable bills (应收账单).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * A let room's bills (HD 31 应收账单 > LandRoomDecZdxxJlActivity/LandRoomDecZdxxJlFragment >
 * LandRoomDecZdxxFzxqActivity: merge, delete, split (TenantSpliteOrderActivity), SMS reminder
 * (LandRoomToBeWithDxActivity; the send itself is RepairApi.sendSingle), pay code (PayCodeActivity,
 * through LordOpsApi's /web/qrlink endpoints, type 1)), the room's deposit bills
 * (LandRoomDecZdxxJlDjFragment, from DepositApi's "earnests"), and collecting a bill or a deposit
 * (LandRoomDecZdxxLsActivity / ZdxxDjTipDialog > QtgTenantPipelineActivity), which records a finance
 * flow (FinanceApi's "finances").
 *
 * Records, "incomes": one bill as signing a tenant (HttpUrlW.addIncome) stores it, its field names
 * those of the bill list's model (IncomeTableVO.PageInfoDTO): companyId, housingId, roomId, tenantsId,
 * businessType, payCount (第几次), isDeposit (0 房租, 1 押金), suppleDeposit, depositPayType,
 * collectionDate (缴费日 "yyyy-MM-dd"), startValidDate, endValidDate, payMoney (应收房租),
 * otherCostMoney, otherCostDesc, serviceMoney, deductEarnest, finalMoney (本期应付), lateFeeMoney,
 * breakLateFeeMoney, realMoney, debtMoney, payStatus (1 未收, 2 已收部分, 3 已收完, 4 坏账),
 * realPayDate, payerId, payerName, refundDate, remark, smsCount/smsTime (reminders), splitFrom (the bill
 * a part was split from), createTime; "deleted" once deleted (merged, split), status "void"
 * once replaced by an edit of the lease (TenantApi). Signing stores payStatus 0 for 未收 (TenantApi's
 * reading of the model's comment); the screens read 1 未收, 2 已收部分, 3 已收完, 4 坏账, so a stored 0
 * is answered as 1, and setting a bill back to 未收 stores 0 again.
 * overdue (1 when past its collection date, the list then shows 逾期N天; else 0) and overdueDay are
 * computed from collectionDate for unpaid and part-paid bills.
 * Collecting writes realMoney/debtMoney/payStatus/realPayDate/payerName and, with a finance part,
 * inserts a "finances" record (FinanceApi's fields, plus sourceType 2, sourceId = the bill, method,
 * pic), through CheckoutApi.recordFlow; the kinds and causes are CheckoutApi's finance dictionary
 * (33 租金, 34 押金, 36 定金), the methods its "payment_method" dictionary. A collected deposit
 * ("earnests") gets earnestPayStatus 2, realPayDate, payerName.
 */
final class BillApi {

    private BillApi() {
    }

    // ---- the bills ----

    /** The tenant's live bills, by collection date then pay count. */
    private static List<JsonObject> bills(Store s, String companyId, String tenantsId) {
        List<JsonObject> out = s.where("incomes", b -> companyId.equals(s(b, "companyId"))
                && tenantsId.equals(s(b, "tenantsId")) && live(b));
        out.sort(Comparator.comparing((JsonObject b) -> s(b, "collectionDate")).thenComparing(b -> i(b, "payCount", 0)));
        return out;
    }

    /** POST /web/income/list, JSON {tenantsId, pageNum, pageSize}: IncomeTableVO. */
    static Reply list(Req r, Store s) {
        List<JsonObject> all = bills(s, s(r.account, "companyId"), r.str("tenantsId", ""));
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = r.integer("pageSize", 20);
        JsonArray rows = new JsonArray();
        for (int k = (pageNum - 1) * pageSize; k < all.size() && k < pageNum * pageSize; k++) {
            rows.add(row(all.get(k)));
        }
        JsonObject d = new JsonObject();
        d.addProperty("isLate", "0");
        d.addProperty("renewalIncomeCount", 0);
        d.add("pageInfo", rows);
        return Reply.ok(d).with("count", new com.google.gson.JsonPrimitive(String.valueOf(all.size())));
    }

    /** A bill as the list row shows it. */
    private static JsonObject row(JsonObject b) {
        JsonObject v = b.deepCopy();
        v.addProperty("incomeId", s(b, "id"));
        for (String f : new String[]{"payMoney", "otherCostMoney", "serviceMoney", "finalMoney", "lateFeeMoney",
                "breakLateFeeMoney", "realMoney", "debtMoney", "deductEarnest"}) {
            v.addProperty(f, money(b, f));
        }
        v.addProperty("payStatus", status(b));
        int late = lateDays(b);
        v.addProperty("overdue", late > 0 ? 1 : 0);
        v.addProperty("overdueDay", String.valueOf(late));
        if (!v.has("depositPayType")) {
            v.addProperty("depositPayType", 0);
        }
        return v;
    }

    /** Days an unpaid or part-paid bill is past its collection date (0 when not late). */
    private static int lateDays(JsonObject b) {
        int st = status(b);
        if ((st != 1 && st != 2) || s(b, "collectionDate").length() < 10) {
            return 0;
        }
        long d = ChronoUnit.DAYS.between(LocalDate.parse(s(b, "collectionDate").substring(0, 10)), LocalDate.now());
        return (int) Math.max(0, d);
    }

    /** POST /web/income/info, JSON {incomeId}: IncomeDetailsVO. */
    static Reply info(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        JsonObject v = row(b);
        v.addProperty("payStatusStr", statusName(status(b)));
        v.addProperty("payCount", s(b, "payCount"));
        v.add("othervoList", b.has("othervoList") ? b.get("othervoList") : new JsonArray());
        return Reply.ok(v);
    }

    static String statusName(int payStatus) {
        switch (payStatus) {
            case 2: return "已收部分";
            case 3: return "已收完";
            case 4: return "坏账";
            default: return "未收";
        }
    }

    /** POST /web/income/deleteIncome, JSON {incomeId}: an unpaid bill is deleted. */
    static Reply delete(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        if (status(b) == 2 || status(b) == 3) {
            return Reply.fail("500", "已收款的账单不能删除");
        }
        b.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    /**
     * POST /web/income/merge, JSON {incomeId}: the tenant's last bill goes into the one before it
     * (合并只能是最后一条合并到倒数第二条): amounts added, the period extended to the last one's end;
     * both must be unpaid, and the last bill goes.
     */
    static Reply merge(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        List<JsonObject> all = bills(s, s(b, "companyId"), s(b, "tenantsId"));
        if (all.indexOf(b) != all.size() - 1 || all.size() < 2) {
            return Reply.fail("500", "合并只能是最后一条合并到倒数第二条");
        }
        JsonObject prev = all.get(all.size() - 2);
        if (status(b) != 1 || status(prev) != 1) {
            return Reply.fail("500", "只能合并未收账单");
        }
        for (String f : new String[]{"payMoney", "otherCostMoney", "serviceMoney", "finalMoney", "debtMoney",
                "lateFeeMoney", "breakLateFeeMoney"}) {
            prev.addProperty(f, dec(prev, f).add(dec(b, f)).setScale(2, RoundingMode.HALF_UP).doubleValue());
        }
        prev.addProperty("endValidDate", s(b, "endValidDate"));
        b.addProperty("deleted", true);
        return Reply.ok("合并成功");
    }

    /**
     * POST /web/whole/earnest/bill, JSON {roomId, pageNum, pageSize}: the room's deposits (DepositApi's
     * "earnests", not cancelled) as deposit bills (EarnestBillVO), newest first; payStatus 1 未收,
     * 2 已收完 once collected (the earnest's earnestPayStatus, set by W.earnestPay).
     */
    static Reply earnestBill(Req r, Store s) {
        String roomId = r.str("roomId", "");
        List<JsonObject> all = s.where("earnests", e -> roomId.equals(s(e, "roomId"))
                && s(e, "companyId").equals(s(r.account, "companyId")) && i(e, "earnestStatus", 1) != 3);
        all.sort(Comparator.comparing((JsonObject e) -> s(e, "createTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : all) {
            JsonObject v = new JsonObject();
            v.addProperty("earnestId", s(e, "id"));
            v.addProperty("roomId", roomId);
            v.addProperty("tenantsName", s(e, "customerName"));
            v.addProperty("payEarnestTime", s(e, "payEarnestTime"));
            for (String f : new String[]{"limitYear", "limitMonth", "limitDay"}) {
                v.addProperty(f, i(e, f, 0));
            }
            v.addProperty("contractStartTime", s(e, "contractStartTime"));
            v.addProperty("contractEndTime", s(e, "contractEndTime"));
            BigDecimal money = dec(e, "earnestMoney");
            for (JsonObject hand : s.where("earnestHands", x -> s(e, "id").equals(s(x, "earnestId")))) {
                money = money.add(dec(hand, "earnestMoney"));
            }
            v.addProperty("earnestMoney", money.setScale(2, RoundingMode.HALF_UP).doubleValue());
            v.addProperty("earnestValidDuration", s(e, "earnestValidDuration"));
            int status = i(e, "earnestStatus", 1);
            v.addProperty("earnestStatus", status);
            v.addProperty("earnestStatusName", status == 2 ? "已签约" : "未签约");
            v.addProperty("isUsed", status == 2 ? 1 : 0);
            v.addProperty("isUsedName", status == 2 ? "已使用" : "未使用");
            int pay = i(e, "earnestPayStatus", 1);
            v.addProperty("payStatus", pay);
            v.addProperty("payStatusName", pay == 2 ? "已收完" : "未收");
            v.addProperty("realPayDate", s(e, "realPayDate"));
            v.addProperty("payerName", s(e, "payerName"));
            rows.add(v);
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /**
     * POST /web/income/split, JSON {incomeId, splitMode (1 房租按天数, 2 房租均分), splitType (2 or 3
     * parts)}: the proposed parts of an unpaid rent bill (SplitIncomeVO): the period cut into equal
     * runs of days (the last takes the rest), rent and other costs shared out, the service fee and
     * deposits on the first part. The parts' spans and the bill's are its days as the app counts
     * them (TenantSpliteOrderActivity: a month 30 days, a year 360), so the parts add up to the bill.
     */
    static Reply split(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        if (status(b) != 1) {
            return Reply.fail("500", "已收完或已收部分不能拆分");
        }
        int parts = Math.max(2, Math.min(3, r.integer("splitType", 2)));
        boolean even = r.integer("splitMode", 1) == 2;
        LocalDate start = LocalDate.parse(s(b, "startValidDate").substring(0, 10));
        LocalDate end = LocalDate.parse(s(b, "endValidDate").substring(0, 10));
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        if (days < parts) {
            return Reply.fail("500", "账单天数不足，不能拆分");
        }
        BigDecimal rent = dec(b, "payMoney");
        BigDecimal other = dec(b, "otherCostMoney");
        BigDecimal rentLeft = rent, otherLeft = other;
        JsonArray list = new JsonArray();
        LocalDate ps = start;
        for (int k = 0; k < parts; k++) {
            boolean last = k == parts - 1;
            long len = last ? ChronoUnit.DAYS.between(ps, end) + 1 : days / parts;
            LocalDate pe = ps.plusDays(len - 1);
            BigDecimal share = even ? BigDecimal.ONE.divide(BigDecimal.valueOf(parts), 10, RoundingMode.HALF_UP)
                    : BigDecimal.valueOf(len).divide(BigDecimal.valueOf(days), 10, RoundingMode.HALF_UP);
            BigDecimal pr = last ? rentLeft : rent.multiply(share).setScale(2, RoundingMode.HALF_UP);
            BigDecimal po = last ? otherLeft : other.multiply(share).setScale(2, RoundingMode.HALF_UP);
            rentLeft = rentLeft.subtract(pr);
            otherLeft = otherLeft.subtract(po);
            BigDecimal service = k == 0 ? dec(b, "serviceMoney") : BigDecimal.ZERO;
            BigDecimal house = k == 0 ? dec(b, "houseMoney") : BigDecimal.ZERO;
            JsonObject v = new JsonObject();
            v.addProperty("payCount", i(b, "payCount", 1) + k);
            v.addProperty("collectionDate", ps.toString());
            v.addProperty("startValidDate", ps.toString());
            v.addProperty("endValidDate", pe.toString());
            span(v, "interval", len);
            v.addProperty("payMoney", pr.doubleValue());
            v.addProperty("otherCost", po.doubleValue());
            v.addProperty("service", service.doubleValue());
            v.addProperty("houseMoney", house.doubleValue());
            v.addProperty("finalMoney", pr.add(po).add(service).add(house).setScale(2, RoundingMode.HALF_UP).doubleValue());
            v.add("othervoList", new JsonArray());
            list.add(v);
            ps = pe.plusDays(1);
        }
        JsonObject d = new JsonObject();
        d.add("incomeList", list);
        span(d, "sum", days);
        d.addProperty("sumCost", other.doubleValue());
        d.addProperty("sumMoney", rent.doubleValue());
        return Reply.ok(d);
    }

    /** A run of days as {prefix}Year / Month / Day, of 360, 30 and 1 days (prefix "interval" or "sum"). */
    private static void span(JsonObject v, String prefix, long days) {
        v.addProperty(prefix + "Year", days / 360);
        v.addProperty(prefix + "Month", days % 360 / 30);
        v.addProperty(prefix + "Day", days % 30);
    }

    /**
     * POST /web/income/saveSplit, SaveSplitIncomeDTO {incomeId, incomeDTOList}: the bill is replaced by
     * its parts (unpaid bills of the same lease), whose rent must add up to the bill's and whose
     * periods must run on from its start to its end; later bills are numbered on.
     */
    static Reply saveSplit(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        if (status(b) != 1) {
            return Reply.fail("500", "已收完或已收部分不能拆分");
        }
        JsonObject in = r.jsonObject();
        JsonArray parts = in.has("incomeDTOList") && in.get("incomeDTOList").isJsonArray() ? in.getAsJsonArray("incomeDTOList") : new JsonArray();
        if (parts.size() < 2) {
            return Reply.fail("500", "请选择拆分笔数");
        }
        BigDecimal rent = BigDecimal.ZERO;
        LocalDate next = LocalDate.parse(s(b, "startValidDate").substring(0, 10));
        for (JsonElement e : parts) {
            JsonObject p = e.getAsJsonObject();
            rent = rent.add(dec(p, "payMoney"));
            if (s(p, "startValidDate").length() < 10 || !next.equals(LocalDate.parse(s(p, "startValidDate").substring(0, 10)))) {
                return Reply.fail("500", "拆分后的有效期须首尾相接");
            }
            next = LocalDate.parse(s(p, "endValidDate").substring(0, 10)).plusDays(1);
        }
        if (!next.minusDays(1).toString().equals(s(b, "endValidDate").substring(0, 10))) {
            return Reply.fail("500", "拆分后的有效期须与原账单一致");
        }
        if (rent.subtract(dec(b, "payMoney")).abs().compareTo(new BigDecimal("0.01")) > 0) {
            return Reply.fail("500", "拆分后的房租合计须等于原账单房租");
        }
        int shift = parts.size() - 1;
        for (JsonObject later : bills(s, s(b, "companyId"), s(b, "tenantsId"))) {
            if (i(later, "payCount", 0) > i(b, "payCount", 0)) {
                later.addProperty("payCount", i(later, "payCount", 0) + shift);
            }
        }
        int k = 0;
        for (JsonElement e : parts) {
            JsonObject p = e.getAsJsonObject();
            JsonObject n = b.deepCopy();
            n.remove("id");
            n.remove("createTime");
            n.addProperty("payCount", i(b, "payCount", 1) + k++);
            for (String f : new String[]{"startValidDate", "endValidDate", "collectionDate", "intervalYear", "intervalMonth", "intervalDay"}) {
                n.add(f, p.get(f));
            }
            BigDecimal otherCost = BigDecimal.ZERO;
            JsonArray others = new JsonArray();
            if (p.has("otherList") && p.get("otherList").isJsonArray()) {
                for (JsonElement o : p.getAsJsonArray("otherList")) {
                    others.add(o);
                    otherCost = otherCost.add(dec(o.getAsJsonObject(), "costMoney"));
                }
            }
            n.add("othervoList", others);
            n.addProperty("payMoney", dec(p, "payMoney").doubleValue());
            n.addProperty("otherCostMoney", otherCost.doubleValue());
            n.addProperty("serviceMoney", dec(p, "service").setScale(2, RoundingMode.HALF_UP).toPlainString());
            n.addProperty("houseMoney", dec(p, "houseMoney").doubleValue());
            n.addProperty("isDeposit", dec(p, "houseMoney").signum() > 0 ? 1 : 0);
            BigDecimal fin = dec(p, "payMoney").add(otherCost).add(dec(p, "service")).add(dec(p, "houseMoney"));
            n.addProperty("finalMoney", fin.setScale(2, RoundingMode.HALF_UP).doubleValue());
            n.addProperty("debtMoney", fin.setScale(2, RoundingMode.HALF_UP).doubleValue());
            n.addProperty("realMoney", 0);
            n.addProperty("payStatus", 0);
            n.addProperty("splitFrom", s(b, "id"));
            s.insert("incomes", n);
        }
        b.addProperty("deleted", true);
        return Reply.ok("拆分成功");
    }

    /** POST /web/whole/income/getSmsTenants, tenantsId: SmsTenantsModel, who the reminder goes to. */
    static Reply smsTenant(Req r, Store s) {
        JsonObject t = s.find("tenants", r.str("tenantsId", ""));
        if (t == null || !s(t, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "租客不存在");
        }
        JsonObject info = t.has("tenantsInfo") && t.get("tenantsInfo").isJsonObject() ? t.getAsJsonObject("tenantsInfo") : t;
        JsonObject d = new JsonObject();
        d.addProperty("name", s(info, "tenantsName").isEmpty() ? s(t, "tenantsName") : s(info, "tenantsName"));
        d.addProperty("phone", s(info, "phone").isEmpty() ? s(t, "phone") : s(info, "phone"));
        return Reply.ok(d);
    }

    /** GET /web/whole/income/smsContent, incomeId: the reminder text of a bill (CommonDataResult). */
    static Reply smsContent(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        JsonObject t = s.find("tenants", s(b, "tenantsId"));
        JsonObject company = s.company(r.account);
        BigDecimal due = dec(b, "finalMoney").add(dec(b, "lateFeeMoney")).subtract(dec(b, "breakLateFeeMoney"))
                .subtract(dec(b, "realMoney")).max(BigDecimal.ZERO);
        String text = "【" + (company == null ? "" : s(company, "companyName")) + "】" + (t == null ? "" : s(t, "tenantsName"))
                + "您好，您租住的" + address(s, b) + "第" + i(b, "payCount", 1) + "期账单（" + s(b, "startValidDate") + "至"
                + s(b, "endValidDate") + "）应付" + due.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元，请于"
                + s(b, "collectionDate") + "前缴纳。";
        return Reply.ok(new com.google.gson.JsonPrimitive(text));
    }

    /** GET /web/whole/income/updateByIncome, incomeId: the bill was reminded by SMS (smsCount, smsTime). */
    static Reply reminded(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        b.addProperty("smsCount", i(b, "smsCount", 0) + 1);
        b.addProperty("smsTime", Store.now());
        return Reply.ok("修改成功");
    }

    /**
     * A bill's pay code (HttpUrlAll.qrCodePay, receiveType 1, LordOpsApi.qrCodePay): the bill of
     * QrCodeBody.incomeUpdateStatusDTO and the amount asked (its realMoney, else what is still due);
     * null when the bill is not payable.
     */
    static String[] payCode(Req r, Store s, JsonObject body) {
        JsonObject dto = body.has("incomeUpdateStatusDTO") && body.get("incomeUpdateStatusDTO").isJsonObject()
                ? body.getAsJsonObject("incomeUpdateStatusDTO") : new JsonObject();
        JsonObject b = s.find("incomes", s(dto, "incomeId"));
        if (b == null || !live(b) || !s(b, "companyId").equals(s(r.account, "companyId")) || status(b) == 3 || status(b) == 4) {
            return null;
        }
        BigDecimal due = dec(b, "finalMoney").subtract(dec(b, "realMoney"));
        BigDecimal asked = dec(dto, "realMoney").signum() > 0 ? dec(dto, "realMoney").min(due) : due;
        return new String[]{s(b, "id"), asked.setScale(2, RoundingMode.HALF_UP).toPlainString()};
    }

    /**
     * The tenant paid a bill's pay code (LordOpsApi.payLink): the bill is collected by that amount
     * (已收完 when nothing is left, else 已收部分), the tenant as payer, and the flow is recorded
     * (租金/房租 or 押金, 扫码支付).
     */
    static Reply paidByCode(Store s, JsonObject link, JsonObject agent) {
        JsonObject b = s.find("incomes", s(link, "businessId"));
        if (b == null || !live(b) || status(b) == 3 || status(b) == 4) {
            return Reply.fail("500", "该账单已收款");
        }
        BigDecimal money = dec(link, "money");
        BigDecimal paid = dec(b, "realMoney").add(money);
        BigDecimal left = dec(b, "finalMoney").subtract(paid).max(BigDecimal.ZERO);
        JsonObject t = s.find("tenants", s(b, "tenantsId"));
        b.addProperty("realMoney", paid.setScale(2, RoundingMode.HALF_UP).doubleValue());
        b.addProperty("debtMoney", left.setScale(2, RoundingMode.HALF_UP).doubleValue());
        b.addProperty("payStatus", left.signum() == 0 ? 3 : 2);
        b.addProperty("depositPayType", 0);
        b.addProperty("realPayDate", Store.now().substring(0, 10));
        b.addProperty("payerName", t == null ? "" : s(t, "tenantsName"));
        int kind = i(b, "isDeposit", 0) == 1 ? 3 : 2;
        JsonObject f = LordOpsApi.flow(s, agent, s(b, "companyId"), s(b, "housingId"), s(b, "roomId"), 1,
                CheckoutApi.FINANCE_CLASSIFY[kind][1], CheckoutApi.FINANCE_CAUSES[kind][0][1],
                money.setScale(2, RoundingMode.HALF_UP).toPlainString(), "扫码支付", "第" + i(b, "payCount", 1) + "期账单扫码支付");
        f.addProperty("classify", CheckoutApi.FINANCE_CLASSIFY[kind][0]);
        f.addProperty("cause", CheckoutApi.FINANCE_CAUSES[kind][0][0]);
        f.addProperty("sourceType", 2);
        f.addProperty("sourceId", s(b, "id"));
        f.addProperty("tenantsId", s(b, "tenantsId"));
        return null;
    }

    // ---- collect a bill ----

    /**
     * POST /web/income/common/updateIncomePayBefore (JSON) and updateIncomeBefore (form), {incomeId}:
     * IncomeUpdateStatusVO, what the collect screen starts from; finalMoney is what is still owed
     * (a part-paid bill's debtMoney: the screen offers finalMoney, its service fee zeroed, as 应收).
     */
    static Reply payBefore(Req r, Store s) {
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        JsonObject d = new JsonObject();
        d.addProperty("incomeId", s(b, "id"));
        d.addProperty("startValidDate", s(b, "startValidDate"));
        d.addProperty("endValidDate", s(b, "endValidDate"));
        d.addProperty("isDeposit", i(b, "isDeposit", 0));
        d.addProperty("isfinanceCount", s.where("finances", f -> s(b, "id").equals(s(f, "sourceId"))
                && i(f, "sourceType", 0) == 2 && i(f, "isDelete", 0) == 0).size());
        d.addProperty("finalMoney", money(b, status(b) == 2 ? "debtMoney" : "finalMoney"));
        d.addProperty("serviceMoney", money(b, "serviceMoney"));
        d.addProperty("roomId", s(b, "roomId"));
        d.addProperty("housingId", s(b, "housingId"));
        d.addProperty("addRess", address(s, b));
        d.addProperty("payerName", s(b, "payerName"));
        d.addProperty("realMoney", money(b, "realMoney"));
        d.addProperty("realPayDate", s(b, "realPayDate"));
        d.addProperty("payStatus", status(b));
        d.add("earnestList", new JsonArray());
        d.add("arrearsList", new JsonArray());
        d.add("vouchersList", new JsonArray());
        return Reply.ok(d);
    }

    /**
     * POST /web/finance/editorCommon, CommonEditorFinanceDTO {sourceId, sourceType 2, money, payStatus,
     * housingId, roomId, serviceMoney}: the finance flow the collection will record (CommonEditorVO),
     * income of the 租金 kind (押金 for a deposit bill).
     */
    static Reply editorCommon(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject b = s.find("incomes", s(in, "sourceId"));
        if (b == null || !live(b) || !s(b, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        int kind = i(b, "isDeposit", 0) == 1 ? 3 : 2; // CheckoutApi's 34 押金 or 33 租金
        CheckoutApi.paymentMethods(s, s(r.account, "companyId"));
        JsonObject h = s.find("housings", s(b, "housingId"));
        JsonObject room = s.find("rooms", s(b, "roomId"));
        JsonObject d = new JsonObject();
        d.addProperty("nature", 1);
        d.addProperty("dtcode", CheckoutApi.FINANCE_DTCODE);
        d.addProperty("classify", CheckoutApi.FINANCE_CLASSIFY[kind][0]);
        d.addProperty("classifyName", CheckoutApi.FINANCE_CLASSIFY[kind][1]);
        d.addProperty("cause", CheckoutApi.FINANCE_CAUSES[kind][0][0]);
        d.addProperty("causeName", CheckoutApi.FINANCE_CAUSES[kind][0][1]);
        d.addProperty("money", s(in, "money").isEmpty() ? money(b, "finalMoney") : Double.parseDouble(s(in, "money")));
        d.addProperty("serviceMoney", money(b, "serviceMoney"));
        d.addProperty("sourceId", s(b, "id"));
        d.addProperty("tenantId", s(b, "tenantsId"));
        d.addProperty("housingId", s(b, "housingId"));
        d.addProperty("roomId", s(b, "roomId"));
        d.addProperty("roomNumber", room == null ? "" : s(room, "roomNumber"));
        d.addProperty("isArrears", "0");
        d.addProperty("isAccount", 0);
        if (h != null) {
            for (String f : new String[]{"propertyId", "propertyName", "building", "unitName", "doorNumber", "houseCode",
                    "storeId", "areaId", "areaName", "groupId", "cityId"}) {
                d.addProperty(f, s(h, f));
            }
            JsonObject store = storeOf(s, h);
            d.addProperty("storeName", store == null ? "" : s(store, "storeName"));
        }
        return Reply.ok(d);
    }

    /**
     * POST /web/income/common/updateIncomePayStatus, IncomeUpdateStatusDTO: sets the bill's state
     * (3 收完: realMoney; 2 收部分: realMoney, debtMoney, refundDate; 1 back to 未收, refused while a
     * flow stands for it) and, with a finance part, records the flow; what is collected in all
     * stays within the bill's finalMoney.
     */
    static Reply updatePay(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject b = bill(r, s);
        if (b == null) {
            return Reply.fail("500", "账单不存在或已删除");
        }
        if (status(b) == 4) {
            return Reply.fail("500", "坏账，不允许操作");
        }
        int status = i(in, "payStatus", -1);
        JsonObject finance = in.has("finance") && in.get("finance").isJsonObject() ? in.getAsJsonObject("finance") : null;
        String today = Store.now().substring(0, 10);
        if (status == 1) {
            if (!s.where("finances", f -> s(b, "id").equals(s(f, "sourceId")) && i(f, "sourceType", 0) == 2
                    && i(f, "isDelete", 0) == 0).isEmpty()) {
                return Reply.fail("500", "该账单已生成流水，不能恢复为未收");
            }
            b.addProperty("payStatus", 0);
            b.addProperty("realMoney", 0);
            b.addProperty("debtMoney", money(b, "finalMoney"));
            b.addProperty("realPayDate", "");
            b.addProperty("payerName", "");
            return Reply.ok("已恢复为未收");
        }
        if (status != 2 && status != 3) {
            return Reply.fail("500", "收款状态错误");
        }
        BigDecimal real = finance != null && finance.has("money") ? dec(finance, "money") : dec(in, "realMoney");
        if (real.signum() <= 0) {
            return Reply.fail("500", "收款金额必须大于0");
        }
        String payDate = finance != null && !s(finance, "accountDate").isEmpty() ? s(finance, "accountDate") : today;
        BigDecimal paid = dec(b, "realMoney").add(real);
        if (paid.compareTo(dec(b, "finalMoney")) > 0) {
            return Reply.fail("500", "收款金额不能大于账单应收金额");
        }
        b.addProperty("realMoney", paid.setScale(2, RoundingMode.HALF_UP).doubleValue());
        b.addProperty("payStatus", status);
        b.addProperty("debtMoney", status == 2 ? dec(in, "debtMoney").doubleValue() : 0);
        if (status == 2) {
            b.addProperty("refundDate", s(in, "refundDate"));
        }
        b.addProperty("realPayDate", payDate);
        b.addProperty("payerName", s(r.account, "userName"));
        if (finance != null && i(in, "isFinance", 1) == 1) {
            record(r, s, b, finance, real);
        }
        return Reply.ok("收款成功");
    }

    /** The finance flow of a collection (CheckoutApi.recordFlow), with the bill's tenant and the amount collected. */
    private static JsonObject record(Req r, Store s, JsonObject b, JsonObject fin, BigDecimal money) {
        JsonObject f = CheckoutApi.recordFlow(r, s, fin, i(fin, "sourceType", 2), s(b, "id"));
        f.addProperty("nature", i(fin, "nature", 1));
        f.addProperty("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        f.addProperty("tenantsId", s(b, "tenantsId"));
        f.addProperty("serviceMoney", s(fin, "serviceMoney"));
        return f;
    }

    /** A bill's flow is reversed or removed (FinanceApi.delete): its amount comes off the bill. */
    static void takeBack(Store s, JsonObject flow) {
        if (i(flow, "sourceType", 0) != 2) {
            return;
        }
        JsonObject b = s.find("incomes", s(flow, "sourceId"));
        if (b == null || !live(b)) {
            return;
        }
        BigDecimal real = dec(b, "realMoney").subtract(dec(flow, "money")).max(BigDecimal.ZERO);
        b.addProperty("realMoney", real.setScale(2, RoundingMode.HALF_UP).doubleValue());
        b.addProperty("debtMoney", dec(b, "finalMoney").subtract(real).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).doubleValue());
        b.addProperty("payStatus", real.signum() == 0 ? 0 : 2);
        if (real.signum() == 0) {
            b.addProperty("realPayDate", "");
            b.addProperty("payerName", "");
        }
    }

    // ---- collect a deposit bill ----

    private static JsonObject earnest(Req r, Store s, String id) {
        JsonObject e = s.find("earnests", id);
        return e != null && s(e, "companyId").equals(s(r.account, "companyId")) && i(e, "earnestStatus", 1) != 3 ? e : null;
    }

    /** POST /web/whole/earnest/payBefore, earnestId: EarnestPayVO, what ZdxxDjTipDialog shows. */
    static Reply earnestPayBefore(Req r, Store s) {
        JsonObject e = earnest(r, s, r.str("earnestId", ""));
        if (e == null) {
            return Reply.fail("500", "定金不存在或已取消");
        }
        JsonObject d = new JsonObject();
        d.addProperty("earnestId", s(e, "id"));
        d.addProperty("housingId", s(e, "housingId"));
        d.addProperty("roomId", s(e, "roomId"));
        d.addProperty("payEarnestTime", s(e, "payEarnestTime"));
        BigDecimal money = dec(e, "earnestMoney");
        for (JsonObject hand : s.where("earnestHands", x -> s(e, "id").equals(s(x, "earnestId")))) {
            money = money.add(dec(hand, "earnestMoney"));
        }
        d.addProperty("earnestMoney", money.setScale(2, RoundingMode.HALF_UP).doubleValue());
        d.addProperty("earnestValidDuration", s(e, "earnestValidDuration"));
        d.addProperty("realPayDate", s(e, "realPayDate").isEmpty() ? Store.now().substring(0, 10) : s(e, "realPayDate"));
        return Reply.ok(d);
    }

    /** POST /web/finance/editorEarnest, CommonEditorFinanceDTO {sourceId = the earnest, money}: the 定金 income flow template. */
    static Reply editorEarnest(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject e = earnest(r, s, s(in, "sourceId"));
        if (e == null) {
            return Reply.fail("500", "定金不存在或已取消");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", s(e, "id"));
        record.addProperty("housingId", s(e, "housingId"));
        record.addProperty("roomId", s(e, "roomId"));
        JsonObject d = CheckoutApi.template(r, s, record, 5, s(in, "money"), s(e, "customerName") + "定金"); // 36 定金
        d.addProperty("nature", 1);
        return Reply.ok(d);
    }

    /** POST /web/whole/earnest/pay, EarnestPayDTO {earnestId, finance, isFinance}: the deposit collected, its flow recorded. */
    static Reply earnestPay(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject e = earnest(r, s, s(in, "earnestId"));
        if (e == null) {
            return Reply.fail("500", "定金不存在或已取消");
        }
        if (i(e, "earnestPayStatus", 1) == 2) {
            return Reply.fail("500", "该定金已收款");
        }
        JsonObject fin = in.has("finance") && in.get("finance").isJsonObject() ? in.getAsJsonObject("finance") : null;
        e.addProperty("earnestPayStatus", 2);
        e.addProperty("realPayDate", fin != null && !s(fin, "accountDate").isEmpty() ? s(fin, "accountDate") : Store.now().substring(0, 10));
        e.addProperty("payerName", s(r.account, "userName"));
        if (fin != null && i(in, "isFinance", 1) == 1) {
            JsonObject f = CheckoutApi.recordFlow(r, s, fin, 1, s(e, "id"));
            f.addProperty("nature", i(fin, "nature", 1));
        }
        return Reply.ok("收款成功");
    }

    // ---- helpers ----

    /** The state as the screens read it: a stored 0 (signing's 未收) is 1; 2, 3, 4 as stored. */
    static int status(JsonObject b) {
        int st = i(b, "payStatus", 0);
        return st <= 0 ? 1 : st;
    }

    private static boolean live(JsonObject b) {
        return !Store.isTrue(b, "deleted") && !"void".equals(s(b, "status"));
    }

    private static JsonObject bill(Req r, Store s) {
        JsonObject b = s.find("incomes", r.str("incomeId", ""));
        return b != null && live(b) && s(b, "companyId").equals(s(r.account, "companyId")) ? b : null;
    }

    private static BigDecimal dec(JsonObject o, String f) {
        String v = s(o, f);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static double money(JsonObject o, String f) {
        return dec(o, f).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String address(Store s, JsonObject b) {
        JsonObject h = s.find("housings", s(b, "housingId"));
        JsonObject room = s.find("rooms", s(b, "roomId"));
        if (h == null) {
            return "";
        }
        return s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元" + s(h, "doorNumber")
                + (room == null || s(room, "roomNumber").isEmpty() ? "" : "-" + s(room, "roomNumber"));
    }

    private static JsonObject storeOf(Store s, JsonObject h) {
        JsonObject c = s.companies.get(s(h, "companyId"));
        if (c != null && c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                if (s(e.getAsJsonObject(), "id").equals(s(h, "storeId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
