// Part of the server stand-in (stubs/server): tenant check-outs, subleases, renewals and their settlements.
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
 * Tenant check-out (租客退房, CheckOutTenantActivity > TenantCheckOutSettlementActivity >
 * TenantPipelineActivity@zktf) and the records of 退换转续 (LandRoomDecZdxxJlActivity).
 *
 * Reads:
 * <ul>
 * <li>"tenants" (TenantApi's leases): companyId, housingId, roomId, tenantsName, leasePrice,
 *     depositMoney, leaseStarttime, leaseEndtime, status (1 在租, 3 已退房),
 *     tenantsLeaseInfo.otherDepositList [{costName, costMoney, dicId}].</li>
 * <li>"incomes" (TenantApi's bills): tenantsId, payStatus (3 已收完, see BillApi), status "void": the unpaid ones
 *     block a 正常退房.</li>
 * <li>"housings", "rooms" (HouseApi), "approvalConfig" (ApproveApi), "dictionaries" (FollowApi).</li>
 * </ul>
 * Writes:
 * <ul>
 * <li>"checkouts": one check-out: companyId, housingId, roomId, tenantsId, tenantsName,
 *     businessType, checkOutType (see typeName), checkOutTime, stayTime,
 *     backDepositMoney, backMoney (应退), deductEnergyMoney (应扣水电), deductions (应扣其他),
 *     trueBackMoney (实退 = 应退 - 应扣水电 - 应扣其他, not below 0), toBeSubmittedMoney (应补),
 *     liquidatedDamages, exceedDay, exceedMoney, cleanMoney, accountName, accountNumber,
 *     transferBank, transferBankOther, checkOutRemark, otherBack, otherDeduct, energy (the
 *     energyDTO), energyPic, checkOutPic, checkOutVideo, createrId, createrName, isApproval (1 when
 *     the 租客退房 approval was asked), approvalId, returnStatus (1 未退, 2 已退部分, 3 已退完),
 *     returnMoney (returned so far), debtMoney, returnTime, returnPeople, deleted (作废 or 还原;
 *     restored 1 when the check-out was undone).</li>
 * <li>"tenants": status 3 已退房, checkOutId, checkOutTime once the check-out is done (no approval
 *     asked, not 预退租).</li>
 * <li>"rooms": status 0 可出租, isLease 0, no tenantsId, vacantSince = the check-out date once done; status 3
 *     待退房 while the approval waits. A restored check-out lets the room to the tenant again.</li>
 * <li>"approvals": type 5, filed through ApproveApi.ask with collection "checkouts" (the check-out
 *     gets approvalStatus 0, then 1/2 when decided; an approved one is carried out when next read),
 *     checkOutId; a rejected one edited (修改退房) waits again through ApproveApi.resubmit.</li>
 * <li>"finances" (FinanceApi's fields): the refund flow: nature 0 支出, classify/classifyName,
 *     cause/causeName, money, accountDate, method/methodName, account/accountId, remark, pic,
 *     sourceType 10 (check-out) or 11 (sublease settlement), sourceId, tenantId, storeId, createrId.</li>
 * <li>"subleases" (转租, kept by the sublease step, which no screen of this app posts): companyId,
 *     housingId, roomId, businessType, tenantsId (the lease taking over), historyTenantsId,
 *     historyTenantsName, historyLeasePrice (the leaving lease), reletType (1 原条件, 2 变条件),
 *     nature (1 客户自转, 2 公司转租), reletTime, proceduresMoney, remark, agentId/agentName,
 *     createrId/createrName, isSettle (0/1); once settled (addSettle): settle {the leaving tenant's
 *     settlement, as a check-out's money fields, plus createrId/createrName/createTime},
 *     proceduresMoneySettle, trueBackMoney, returnStatus, returnMoney, debtMoney, returnTime,
 *     returnPeople; deleted, restored.</li>
 * <li>"renewals" (TenantApi.renew): read for 续约/延期记录 (the leases tenantsId and beforeTenantsId);
 *     deleted (record removed) or restored (the renewed lease is deleted, its bills void, and the
 *     earlier lease runs on).</li>
 * <li>"dictionaries": the "payment_method" dictionary of the company, created from
 *     PAYMENT_METHODS when it has none. "financeAccounts" (companyId, storeId, account) are read
 *     for 收支账户 (none: no account needed).</li>
 * </ul>
 */
final class CheckoutApi {

    private CheckoutApi() {
    }

    /** Check-out fee items of the company set-up, per costType (1 应退, 2 应扣): {dicId, costName}. */
    static final String[][] REFUND_ITEMS = {{"101", "剩余房租"}, {"102", "预付物业费"}, {"103", "其他押金"}};
    static final String[][] DEDUCT_ITEMS = {{"201", "房屋损坏赔偿"}, {"202", "钥匙遗失"}, {"203", "家具损坏"}};

    /** The two-level finance dictionary of the check-out flows: classify -> causes. */
    static final String FINANCE_DTCODE = "finance_classify";
    static final String[][] FINANCE_CLASSIFY = {{"31", "退房结算"}, {"32", "转租结算"},
            {"33", "租金"}, {"34", "押金"}, // 33, 34: collecting a bill (BillApi)
            {"35", "欠款"}, // 35: repaying arrears (LordOpsApi)
            {"36", "定金"}}; // 36: collecting a deposit bill (BillApi)
    static final String[][][] FINANCE_CAUSES = {
            {{"3101", "退还租客"}, {"3102", "退还押金"}, {"3103", "退还租金"}},
            {{"3201", "退还租客"}, {"3202", "转租服务费"}},
            {{"3301", "房租"}, {"3302", "服务费"}, {"3303", "其他费用"}},
            {{"3401", "房屋押金"}, {"3402", "其他押金"}},
            {{"3501", "收回欠款"}, {"3502", "偿还欠款"}},
            {{"3601", "收取定金"}}};

    static final String[][] PAYMENT_METHODS = {{"1", "现金"}, {"2", "银行转账"}, {"3", "微信"}, {"4", "支付宝"}};

    /** Bank identification numbers (card prefixes) the bank lookup knows. */
    static final String[][] BANK_BINS = {{"622848", "中国农业银行"}, {"622202", "中国工商银行"}, {"621700", "中国建设银行"},
            {"622588", "招商银行"}, {"621661", "中国银行"}, {"622260", "交通银行"}};

    // ---- helpers ----

    static BigDecimal money(String v) {
        try {
            return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    /** A field of the tenant, top level first, else in its tenantsInfo / tenantsLeaseInfo parts. */
    static String tenantField(JsonObject t, String... names) {
        for (String n : names) {
            for (JsonObject o : new JsonObject[]{t, obj(t, "tenantsInfo"), obj(t, "tenantsLeaseInfo")}) {
                if (!s(o, n).isEmpty()) {
                    return s(o, n);
                }
            }
        }
        return "";
    }

    static String tenantName(JsonObject t) {
        return tenantField(t, "tenantsName", "tenantName");
    }

    /** The tenant of the caller's company named by id (the check-out screens send tenantsId). */
    static JsonObject tenant(Req r, Store s, String id) {
        JsonObject t = s.find("tenants", id);
        return t == null || Store.isTrue(t, "deleted") || !s(t, "companyId").equals(s(r.account, "companyId")) ? null : t;
    }

    static JsonObject mine(Req r, Store s, String collection, String id) {
        JsonObject o = s.find(collection, id);
        return o == null || !s(o, "companyId").equals(s(r.account, "companyId")) ? null : o;
    }

    static String today() {
        return Store.now().substring(0, 10);
    }

    static String houseTitle(JsonObject h, JsonObject room) {
        String t = s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元" + s(h, "doorNumber");
        return room == null || s(room, "roomNumber").isEmpty() ? t : t + "【" + s(room, "roomNumber") + "】";
    }

    /** "x年y月z天" from start to end (both "yyyy-MM-dd..."), "" when either is missing. */
    static String stay(String start, String end) {
        try {
            LocalDate a = LocalDate.parse(start.substring(0, 10));
            LocalDate b = LocalDate.parse(end.substring(0, 10));
            if (b.isBefore(a)) {
                return "0天";
            }
            java.time.Period p = java.time.Period.between(a, b);
            return (p.getYears() > 0 ? p.getYears() + "年" : "") + (p.getMonths() > 0 ? p.getMonths() + "月" : "") + p.getDays() + "天";
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- check a tenant out ----

    /** GET /web/whole/tenants/checkout/get?businessType=&costType=: CheckOutOptionsModel, the items of that kind. */
    static Reply options(Req r, Store s) {
        int costType = r.integer("costType", 1);
        JsonArray out = new JsonArray();
        for (String[] item : costType == 1 ? REFUND_ITEMS : DEDUCT_ITEMS) {
            JsonObject o = new JsonObject();
            o.addProperty("dicId", item[0]);
            o.addProperty("costName", item[1]);
            o.addProperty("costType", costType);
            o.addProperty("businessType", r.integer("businessType", 0));
            o.addProperty("notCancel", 0);
            o.addProperty("isDeposit", item[1].contains("押金") ? 1 : 0);
            o.addProperty("costMoney", "");
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The tenant's unpaid bills. */
    static int unpaidBills(Store s, JsonObject t) {
        String id = s(t, "id");
        return s.where("incomes", b -> id.equals(s(b, "tenantsId")) && !Store.isTrue(b, "deleted")
                && !"void".equals(s(b, "status"))
                && i(b, "payStatus", 0) != 3).size(); // 3: collected in full (BillApi)
    }

    /**
     * GET /web/whole/tenants/checkout/getDefault?businessType=&housingId=&roomId=&tenantsId=:
     * CheckOutTenantInfoModel.DataDTO, the tenant's lease as the check-out form starts from.
     */
    static Reply defaults(Req r, Store s) {
        JsonObject t = tenant(r, s, r.str("tenantsId"));
        if (t == null || i(t, "status", 1) == 3) {
            return Reply.fail("500", "租客不存在或已退房");
        }
        JsonObject h = s.find("housings", s(t, "housingId"));
        JsonObject room = s.find("rooms", s(t, "roomId"));
        JsonObject d = new JsonObject();
        Store.address(d, h);
        d.addProperty("roomNumber", s(room, "roomNumber"));
        d.addProperty("tenantsName", tenantName(t));
        d.addProperty("leasePrice", tenantField(t, "leasePrice"));
        String start = tenantField(t, "leaseStarttime", "leaseStartTime", "startTime");
        d.addProperty("stayTime", start.length() >= 10 ? start.substring(0, 10) : start);
        d.addProperty("leaseEndtime", tenantField(t, "leaseEndtime", "leaseEndTime"));
        d.addProperty("notPayCount", unpaidBills(s, t));
        d.addProperty("notPayArrears", 0);
        d.addProperty("backDepositMoney", money(tenantField(t, "depositMoney")).doubleValue());
        d.addProperty("checkOutImgUrl", "");
        d.addProperty("checkOutPicCount", 0);
        d.addProperty("checkOutVideoCount", 0);
        d.addProperty("energyPicCount", 0);
        d.addProperty("depositPayType", 0);
        d.addProperty("houseDepositPayType", 0);
        d.addProperty("depositFreeLimit", 0);
        d.addProperty("liquidatedDamages", money(tenantField(t, "leasePrice")).doubleValue());
        JsonArray back = new JsonArray();
        JsonObject lease = obj(t, "tenantsLeaseInfo");
        JsonElement others = t.has("otherDepositList") ? t.get("otherDepositList") : lease.get("otherDepositList");
        if (others != null && others.isJsonArray()) {
            for (JsonElement e : others.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("costName", s(o, "costName"));
                v.addProperty("costMoney", s(o, "costMoney"));
                v.addProperty("dicId", s(o, "dicId"));
                v.addProperty("costType", 1);
                v.addProperty("isDeposit", 1);
                v.addProperty("businessType", i(h, "businessType", 0));
                back.add(v);
            }
        }
        d.add("checkOutOtherDTOs", back);
        d.add("otherDeposit", back.deepCopy());
        StringBuilder desc = new StringBuilder();
        if (money(tenantField(t, "depositMoney")).signum() > 0) {
            desc.append("房屋押金").append(plain(money(tenantField(t, "depositMoney")))).append("元");
        }
        d.addProperty("depositInfosDesc", desc.toString());
        return Reply.ok(d);
    }

    /** GET /web/bank/getBank?card=: CommonDataResult.data = the bank of the card number, "" when unknown. */
    static Reply bank(Req r, Store s) {
        String card = r.str("card", "").replace(" ", "");
        for (String[] b : BANK_BINS) {
            if (card.startsWith(b[0])) {
                return Reply.ok("查询成功", new com.google.gson.JsonPrimitive(b[1]));
            }
        }
        return Reply.ok("查询成功", new com.google.gson.JsonPrimitive(""));
    }

    /**
     * POST /web/whole/tenants/checkout/add, CheckOutSaveModel.DataDTO as JSON: keeps the check-out
     * (CommonDataResult.data = its id). Without the 租客退房 approval the room is free again (预退租
     * marks it 待退房); with it an approval is filed and the room waits as 待退房.
     */
    static Reply add(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject info = obj(body, "infoDTO");
        JsonObject t = tenant(r, s, s(info, "tenantsId"));
        if (t == null) {
            return Reply.fail("500", "租客不存在或已删除");
        }
        if (i(t, "status", 1) != 1) {
            return Reply.fail("500", "该租客已退房");
        }
        int type = i(info, "checkOutType", -1);
        if (type != 1 && type != 2 && type != 3 && type != 6) {
            return Reply.fail("500", "请选择退房类型");
        }
        if (s(info, "checkOutTime").isEmpty()) {
            return Reply.fail("500", "请选择退房时间");
        }
        String companyId = s(r.account, "companyId");
        for (JsonObject c : s.where("checkouts", c -> s(c, "tenantsId").equals(s(t, "id")) && !Store.isTrue(c, "deleted"))) {
            if (i(c, "isApproval", 0) == 1 && i(c, "approvalStatus", 0) == 0) {
                return Reply.fail("500", "该租客有退房审批尚未处理");
            }
        }
        JsonObject h = s.find("housings", s(t, "housingId"));
        JsonObject room = s.find("rooms", s(t, "roomId"));
        JsonObject c = new JsonObject();
        c.addProperty("companyId", companyId);
        c.addProperty("housingId", s(t, "housingId"));
        c.addProperty("roomId", s(t, "roomId"));
        c.addProperty("tenantsId", s(t, "id"));
        c.addProperty("tenantsName", tenantName(t));
        c.addProperty("businessType", i(h, "businessType", i(info, "businessType", 0)));
        c.addProperty("checkOutType", type);
        for (String f : new String[]{"checkOutTime", "checkOutReason", "stayTime", "checkOutRemark", "accountName",
                "accountNumber", "transferBank", "transferBankOther", "liquidatedDamages", "exceedDay", "exceedMoney",
                "cleanMoney", "proceduresMoney", "backDepositMoney", "toBeSubmittedMoney"}) {
            c.addProperty(f, s(info, f));
        }
        BigDecimal back = money(s(info, "backMoney"));
        BigDecimal energy = money(s(info, "deductEnergyMoney"));
        BigDecimal deductions = money(s(info, "deductions"));
        BigDecimal trueBack = back.subtract(energy).subtract(deductions);
        c.addProperty("backMoney", plain(back));
        c.addProperty("deductEnergyMoney", plain(energy));
        c.addProperty("deductions", plain(deductions));
        c.addProperty("trueBackMoney", plain(trueBack.max(BigDecimal.ZERO)));
        c.addProperty("toBeSubmittedMoney", plain(trueBack.signum() < 0 ? trueBack.negate() : BigDecimal.ZERO));
        for (String f : new String[]{"otherBack", "otherDeduct"}) {
            c.add(f, info.has(f) && info.get(f).isJsonArray() ? info.get(f) : new JsonArray());
        }
        c.add("energy", obj(body, "energyDTO"));
        for (String f : new String[]{"energyPic", "checkOutPic", "checkOutVideo"}) {
            c.add(f, body.has(f) && body.get(f).isJsonArray() ? body.get(f) : new JsonArray());
        }
        c.addProperty("createrId", s(r.account, "id"));
        c.addProperty("createrName", s(r.account, "userName"));
        c.addProperty("returnStatus", 1);
        c.addProperty("returnMoney", "0.00");
        c.addProperty("debtMoney", plain(trueBack.max(BigDecimal.ZERO)));
        c.addProperty("propertyName", s(h, "propertyName"));
        c.addProperty("building", s(h, "building"));
        c.addProperty("unitName", s(h, "unitName"));
        c.addProperty("doorNumber", s(h, "doorNumber"));
        c.addProperty("roomNumber", s(room, "roomNumber"));
        c.addProperty("tenantName", tenantName(t));
        c.addProperty("tenantPhone", tenantField(t, "phone"));
        c.addProperty("rent", tenantField(t, "leasePrice"));
        c.addProperty("startTime", s(c, "checkOutTime"));
        s.insert("checkouts", c);
        JsonObject a = ApproveApi.ask(s, r.account, 5, "checkouts", c);
        c.addProperty("isApproval", a == null ? 0 : 1);
        if (a != null) {
            a.addProperty("checkOutId", s(c, "id"));
            c.addProperty("approvalId", s(a, "id"));
            if (room != null) {
                room.addProperty("status", 3);
            }
            return Reply.ok("已提交退房审批", new com.google.gson.JsonPrimitive(s(c, "id")));
        }
        finish(s, c);
        return Reply.ok("退房成功", new com.google.gson.JsonPrimitive(s(c, "id")));
    }

    /** Carries out a check-out whose approval has passed since (ApproveApi only marks it). */
    static void catchUp(Store s, JsonObject c) {
        if (i(c, "isApproval", 0) == 1 && i(c, "approvalStatus", 0) == 1 && i(c, "done", 0) == 0) {
            finish(s, c);
        }
        if (i(c, "isApproval", 0) == 1 && i(c, "approvalStatus", 0) == 2 && i(c, "done", 0) == 0) {
            JsonObject room = s.find("rooms", s(c, "roomId"));
            if (room != null && i(room, "status", 0) == 3) {
                room.addProperty("status", 1);
            }
            c.addProperty("done", 1);
        }
    }

    /** Carries a check-out out: the tenant has left and the room can be let again. */
    static void finish(Store s, JsonObject c) {
        c.addProperty("done", 1);
        JsonObject t = s.find("tenants", s(c, "tenantsId"));
        JsonObject room = s.find("rooms", s(c, "roomId"));
        if (t != null) {
            t.addProperty("status", 3);
            t.addProperty("checkOutId", s(c, "id"));
            t.addProperty("checkOutTime", s(c, "checkOutTime"));
        }
        if (room != null) {
            room.addProperty("status", 0);
            room.addProperty("isLease", 0);
            room.addProperty("expectOutType", 0);
            room.remove("tenantsId");
            room.addProperty("vacantSince", s(c, "checkOutTime").length() >= 10 ? s(c, "checkOutTime").substring(0, 10) : today());
        }
    }

    /** The finance flows recorded for a source (sourceType, sourceId), not reversed. */
    static List<JsonObject> flowsOf(Store s, int sourceType, String sourceId) {
        return s.where("finances", f -> i(f, "sourceType", 0) == sourceType && sourceId.equals(s(f, "sourceId"))
                && i(f, "isDelete", 0) != 1);
    }

    static JsonElement number(BigDecimal v) {
        BigDecimal x = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return x.scale() <= 0 ? new com.google.gson.JsonPrimitive(x.intValueExact()) : new com.google.gson.JsonPrimitive(x);
    }

    /**
     * POST /web/whole/tenants/checkout/returnBefore, checkOutId: SettleReturnBeforeVO.DataDTO, what
     * the refund of the check-out stands at.
     */
    static Reply returnBefore(Req r, Store s) {
        JsonObject c = mine(r, s, "checkouts", r.str("checkOutId"));
        if (c == null || Store.isTrue(c, "deleted")) {
            return Reply.fail("500", "退房记录不存在或已作废");
        }
        catchUp(s, c);
        if (i(c, "isApproval", 0) == 1 && i(c, "approvalStatus", 0) != 1) {
            return Reply.fail("500", "退房审批通过后才能结算");
        }
        return refundBefore(r, s, c, 10);
    }

    /**
     * POST /web/whole/tenants/checkout/returnSave, SaveCheckOutReturnDTO as JSON: returnStatus 1 未退,
     * 2 已退部分 (trueBackMoney this time, debtMoney left), 3 已退完; with isFinance 1 and a finance
     * the refund is recorded as a finance flow (sourceType 10).
     */
    static Reply returnSave(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject c = mine(r, s, "checkouts", s(body, "checkOutId"));
        if (c == null || Store.isTrue(c, "deleted")) {
            return Reply.fail("500", "退房记录不存在或已作废");
        }
        Reply bad = settle(r, s, c, body, 10);
        return bad != null ? bad : Reply.ok("保存成功");
    }

    /** Applies a refund step to a record holding trueBackMoney/returnMoney; null when done, else the refusal. */
    static Reply settle(Req r, Store s, JsonObject c, JsonObject body, int sourceType) {
        int status = i(body, "returnStatus", 0);
        if (status < 1 || status > 3) {
            return Reply.fail("500", "请选择退还状态");
        }
        BigDecimal total = money(s(c, "trueBackMoney"));
        BigDecimal done = money(s(c, "returnMoney"));
        BigDecimal now = money(s(body, "trueBackMoney"));
        if (status == 2 && now.signum() <= 0) {
            return Reply.fail("500", "请输入本次退还金额");
        }
        if (status == 3) {
            now = total.subtract(done).max(BigDecimal.ZERO);
        }
        if (status == 1) {
            now = BigDecimal.ZERO;
        }
        if (done.add(now).compareTo(total) > 0) {
            return Reply.fail("500", "本次退还金额，不能大于本次应退还金额");
        }
        JsonObject finance = obj(body, "finance");
        boolean withFlow = i(body, "isFinance", 0) == 1 && finance.size() > 0;
        if (withFlow && s(finance, "method").isEmpty()) {
            return Reply.fail("500", "请选择支出方式");
        }
        c.addProperty("returnStatus", status);
        c.addProperty("returnMoney", plain(done.add(now)));
        c.addProperty("debtMoney", plain(total.subtract(done).subtract(now).max(BigDecimal.ZERO)));
        c.addProperty("returnTime", s(body, "returnTime").isEmpty() ? today() : s(body, "returnTime"));
        c.addProperty("returnPeople", s(body, "createrName").isEmpty() ? s(r.account, "userName") : s(body, "createrName"));
        c.addProperty("isFinance", withFlow ? 1 : 0);
        if (withFlow) {
            recordFlow(r, s, finance, sourceType, s(c, "id"));
        }
        return null;
    }

    /** Keeps a finance flow the way FinanceApi lists it. */
    static JsonObject recordFlow(Req r, Store s, JsonObject finance, int sourceType, String sourceId) {
        JsonObject f = new JsonObject();
        f.addProperty("companyId", s(r.account, "companyId"));
        for (String k : new String[]{"housingId", "roomId", "businessType", "classify", "cause", "accountDate", "method",
                "account", "accountId", "remark", "storeId", "tenantId", "areaId", "building", "unitName", "doorNumber",
                "roomNumber", "propertyId", "houseCode"}) {
            if (!s(finance, k).isEmpty()) {
                f.addProperty(k, s(finance, k));
            }
        }
        f.addProperty("nature", i(finance, "nature", 0));
        f.addProperty("money", plain(money(s(finance, "money"))));
        f.addProperty("classifyName", name(FINANCE_CLASSIFY, s(finance, "classify")));
        f.addProperty("causeName", causeName(s(finance, "cause")));
        f.addProperty("methodName", methodName(s, s(r.account, "companyId"), s(finance, "method")));
        f.add("pic", finance.has("pic") && finance.get("pic").isJsonArray() ? finance.get("pic") : new JsonArray());
        f.addProperty("sourceType", sourceType);
        f.addProperty("sourceId", sourceId);
        f.addProperty("createrId", s(r.account, "id"));
        return s.insert("finances", f);
    }

    static String name(String[][] table, String id) {
        for (String[] e : table) {
            if (e[0].equals(id)) {
                return e[1];
            }
        }
        return "";
    }

    static String causeName(String id) {
        for (String[][] causes : FINANCE_CAUSES) {
            String n = name(causes, id);
            if (!n.isEmpty()) {
                return n;
            }
        }
        return "";
    }

    /** The company's payment methods (the "payment_method" dictionary), created from the set-up when missing. */
    static JsonArray paymentMethods(Store s, String companyId) {
        List<JsonObject> d = s.where("dictionaries", o -> "payment_method".equals(s(o, "dtcode")) && companyId.equals(s(o, "companyId")));
        if (!d.isEmpty()) {
            return d.get(0).has("items") ? d.get(0).getAsJsonArray("items") : new JsonArray();
        }
        JsonObject o = new JsonObject();
        o.addProperty("companyId", companyId);
        o.addProperty("dtcode", "payment_method");
        o.addProperty("dtname", "收付款方式");
        JsonArray items = new JsonArray();
        for (String[] m : PAYMENT_METHODS) {
            JsonObject v = new JsonObject();
            v.addProperty("id", m[0]);
            v.addProperty("name", m[1]);
            items.add(v);
        }
        o.add("items", items);
        s.insert("dictionaries", o);
        return items;
    }

    static String methodName(Store s, String companyId, String id) {
        for (JsonElement e : paymentMethods(s, companyId)) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The finance template of a refund (CommonEditorVO.DataDTO) for the room of a record. */
    static JsonObject template(Req r, Store s, JsonObject record, int classify, String money, String remark) {
        JsonObject h = s.find("housings", s(record, "housingId"));
        JsonObject room = s.find("rooms", s(record, "roomId"));
        paymentMethods(s, s(r.account, "companyId"));
        JsonObject d = new JsonObject();
        d.addProperty("housingId", s(record, "housingId"));
        d.addProperty("roomId", s(record, "roomId"));
        d.addProperty("roomNumber", s(room, "roomNumber"));
        d.addProperty("tenantId", s(record, "tenantsId"));
        d.addProperty("sourceId", s(record, "id"));
        for (String f : new String[]{"areaId", "building", "unitName", "doorNumber", "houseCode", "propertyId", "storeId"}) {
            d.addProperty(f, s(h, f));
        }
        d.addProperty("areaName", s(h, "areaName"));
        d.addProperty("cityId", s(h, "cityId"));
        d.addProperty("groupId", s(h, "groupId"));
        d.addProperty("propertyName", s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        d.addProperty("storeName", s.storeName(h));
        d.addProperty("isArrears", "0");
        d.addProperty("nature", 0);
        d.addProperty("dtcode", FINANCE_DTCODE);
        d.addProperty("classify", FINANCE_CLASSIFY[classify][0]);
        d.addProperty("classifyName", FINANCE_CLASSIFY[classify][1]);
        d.addProperty("cause", FINANCE_CAUSES[classify][0][0]);
        d.addProperty("causeName", FINANCE_CAUSES[classify][0][1]);
        d.addProperty("money", plain(money(money)));
        d.addProperty("serviceMoney", "0");
        d.addProperty("isAccount", s.where("financeAccounts", a -> s(a, "companyId").equals(s(r.account, "companyId"))).isEmpty() ? 0 : 1);
        d.addProperty("remark", remark);
        d.addProperty("picUrl", "");
        return d;
    }

    /**
     * GET /web/finance/editorCheckout?sourceId=&money=&payStatus=&debtMoney=&refundTime=: the
     * refund flow's template of a check-out (CommonEditorVO).
     */
    static Reply editorCheckout(Req r, Store s) {
        JsonObject c = mine(r, s, "checkouts", r.str("sourceId"));
        if (c == null || Store.isTrue(c, "deleted")) {
            return Reply.fail("500", "退房记录不存在或已作废");
        }
        String remark = s(c, "tenantsName") + "退房退款";
        if (r.integer("payStatus", 0) == 2) {
            remark += "，剩余" + plain(money(r.str("debtMoney"))) + "元";
        }
        return Reply.ok(template(r, s, c, 0, r.str("money", "0"), remark));
    }

    /** GET /web/basic/getTwoLeaveDic?dtcode=&parentId=: IdNameData, the causes of a finance classify. */
    static Reply twoLevelDictionary(Req r, Store s) {
        JsonArray out = new JsonArray();
        if (FINANCE_DTCODE.equals(r.str("dtcode", ""))) {
            for (int k = 0; k < FINANCE_CLASSIFY.length; k++) {
                if (FINANCE_CLASSIFY[k][0].equals(r.str("parentId", ""))) {
                    for (String[] c : FINANCE_CAUSES[k]) {
                        JsonObject v = new JsonObject();
                        v.addProperty("id", c[0]);
                        v.addProperty("name", c[1]);
                        out.add(v);
                    }
                }
            }
        }
        return Reply.ok(out);
    }

    /** POST /web/finance/accounts/accountSelect, cityId, storeId: AccountSelectVOListModel, the company's accounts. */
    static Reply accounts(Req r, Store s) {
        JsonArray out = new JsonArray();
        String storeId = r.str("storeId", "");
        for (JsonObject a : s.where("financeAccounts", a -> s(a, "companyId").equals(s(r.account, "companyId"))
                && (storeId.isEmpty() || s(a, "storeId").isEmpty() || storeId.equals(s(a, "storeId"))))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(a, "id"));
            v.addProperty("account", s(a, "account"));
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** GET /web/config/security/info?type=: SecurityConfig, the company's locks on amounts ("1" locked), "0" when not set. */
    static Reply securityConfig(Req r, Store s) {
        JsonObject company = s.company(r.account);
        JsonObject set = obj(company, "securityConfig");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"earRoomValue", "inputRoomValue", "checkOutRoomValue", "quickRoomValue", "goodsRoomValue", "staffRoomValue"}) {
            d.addProperty(f, s(set, f).isEmpty() ? "0" : s(set, f));
        }
        return Reply.ok(d);
    }

    // ---- the room's check-out records (退换转续 > 退还房记录) ----

    /** Names of the check-out types (the four buttons of CheckOutTenantInfoFragment; 5 换房). */
    static String typeName(int type) {
        switch (type) {
            case 1: return "正常退房";
            case 2: return "没签成";
            case 3: return "违约退房";
            case 5: return "换房";
            case 6: return "变动退房";
            default: return "退房";
        }
    }

    static Double dbl(String v) {
        BigDecimal m = money(v);
        return v == null || v.trim().isEmpty() ? null : m.doubleValue();
    }

    static void putNumber(JsonObject into, String name, String value) {
        Double d = dbl(value);
        if (d != null) {
            into.addProperty(name, d);
        }
    }

    /** One row of the room's check-out list (LandRoomDecThfModel.DataDTO). */
    static JsonObject row(Store s, JsonObject c) {
        JsonObject t = s.find("tenants", s(c, "tenantsId"));
        JsonObject v = new JsonObject();
        v.addProperty("checkOutId", s(c, "id"));
        for (String f : new String[]{"tenantsId", "roomId", "housingId", "createrId", "createrName", "tenantsName",
                "checkOutTime", "returnTime", "returnPeople"}) {
            v.addProperty(f, s(c, f));
        }
        v.addProperty("checkOutType", i(c, "checkOutType", 1));
        v.addProperty("checkOutTypeName", typeName(i(c, "checkOutType", 1)));
        JsonObject lease = obj(t, "tenantsLeaseInfo");
        for (String f : new String[]{"limitYear", "limitMonth", "limitDay"}) {
            if (lease.has(f)) {
                v.addProperty(f, i(lease, f, 0));
            }
        }
        v.addProperty("leaseStarttime", tenantField(t, "leaseStarttime", "leaseStartTime"));
        v.addProperty("leaseEndtime", tenantField(t, "leaseEndtime", "leaseEndTime"));
        v.addProperty("backMoney", money(s(c, "backMoney")).doubleValue());
        v.addProperty("trueBackMoney", money(s(c, "trueBackMoney")).doubleValue());
        v.addProperty("returnStatus", i(c, "returnStatus", 1));
        v.addProperty("returnMoney", money(s(c, "returnMoney")).doubleValue());
        v.addProperty("businessType", i(c, "businessType", 0));
        v.addProperty("depositPayType", 0);
        v.addProperty("depositTradeStatus", 0);
        return v;
    }

    /** POST /web/checkout/getCheckOutList, JSON {businessType, pageNum, pageSize, roomId}: the room's check-outs, newest first. */
    static Reply checkOutList(Req r, Store s) {
        JsonObject body = r.jsonObject();
        String roomId = s(body, "roomId");
        List<JsonObject> rows = s.where("checkouts", c -> s(c, "companyId").equals(s(r.account, "companyId"))
                && roomId.equals(s(c, "roomId")) && !Store.isTrue(c, "deleted"));
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "checkOutTime")).thenComparing(c -> s(c, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            catchUp(s, c);
            out.add(row(s, c));
        }
        return Reply.page(out, i(body, "pageNum", 1), i(body, "pageSize", 20));
    }

    /** GET /web/whole/tenants/checkout/details?checkOutId=: LandRoomDecThzThfInfoModel.DataDTO. */
    static Reply details(Req r, Store s) {
        JsonObject c = mine(r, s, "checkouts", r.str("checkOutId"));
        if (c == null || Store.isTrue(c, "deleted")) {
            return Reply.fail("500", "退房记录不存在或已作废");
        }
        catchUp(s, c);
        JsonObject t = s.find("tenants", s(c, "tenantsId"));
        JsonObject h = s.find("housings", s(c, "housingId"));
        JsonObject v = new JsonObject();
        v.addProperty("checkOutId", s(c, "id"));
        for (String f : new String[]{"tenantsId", "roomId", "housingId", "createrId", "createrName", "stayTime", "checkOutTime",
                "exceedDay", "accountName", "accountNumber", "transferBank", "transferBankOther", "checkOutRemark"}) {
            v.addProperty(f, s(c, f));
        }
        v.addProperty("address", h == null ? "" : houseTitle(h, s.find("rooms", s(c, "roomId"))));
        v.addProperty("checkOutType", i(c, "checkOutType", 1));
        v.addProperty("checkOutTypeName", typeName(i(c, "checkOutType", 1)));
        v.addProperty("leasePrice", tenantField(t, "leasePrice"));
        v.addProperty("leaseEndtime", tenantField(t, "leaseEndtime", "leaseEndTime"));
        String start = tenantField(t, "leaseStarttime", "leaseStartTime");
        try {
            java.time.Period p = java.time.Period.between(LocalDate.parse(start.substring(0, 10)),
                    LocalDate.parse(s(c, "checkOutTime").substring(0, 10)));
            v.addProperty("stayYear", Math.max(0, p.getYears()));
            v.addProperty("stayMonth", Math.max(0, p.getMonths()));
            v.addProperty("stayDay", Math.max(0, p.getDays()));
        } catch (RuntimeException e) {
            v.addProperty("stayYear", 0);
            v.addProperty("stayMonth", 0);
            v.addProperty("stayDay", 0);
        }
        for (String f : new String[]{"proceduresMoney", "backDepositMoney", "exceedMoney", "liquidatedDamages", "cleanMoney",
                "backMoney", "deductEnergyMoney", "deductions", "toBeSubmittedMoney", "trueBackMoney"}) {
            putNumber(v, f, s(c, f));
        }
        v.addProperty("notPayCount", t == null ? 0 : unpaidBills(s, t));
        v.addProperty("depositPayType", 0);
        v.addProperty("houseDepositPayType", 0);
        v.addProperty("depositFreeLimit", 0);
        v.addProperty("depositInfosDesc", "");
        v.addProperty("checkOutImgUrl", "");
        v.addProperty("ossEndpoint", "");
        JsonObject energy = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : obj(c, "energy").entrySet()) {
            String k = e.getKey();
            String val = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (k.equals("contentFeeTime") || k.equals("energyRemark") || k.equals("energyId")) {
                energy.addProperty(k, val);
            } else if (k.equals("contentDelayDays") || k.equals("contentDelayMonths")) {
                energy.addProperty(k, i(obj(c, "energy"), k, 0));
            } else {
                putNumber(energy, k, val);
            }
        }
        v.add("energyVO", energy);
        for (String f : new String[]{"otherBack", "otherDeduct", "energyPic", "checkOutPic", "checkOutVideo"}) {
            v.add(f, c.has(f) ? c.get(f) : new JsonArray());
        }
        v.addProperty("checkOutPicCount", c.has("checkOutPic") ? c.getAsJsonArray("checkOutPic").size() : 0);
        v.addProperty("checkOutVideoCount", c.has("checkOutVideo") ? c.getAsJsonArray("checkOutVideo").size() : 0);
        v.addProperty("energyPicCount", c.has("energyPic") ? c.getAsJsonArray("energyPic").size() : 0);
        v.addProperty("returnStatus", i(c, "returnStatus", 1));
        return Reply.ok(v);
    }

    /** The check-out a record screen acts on, with why it may not be changed (null when it may). */
    private static String locked(Store s, JsonObject c) {
        if (c == null || Store.isTrue(c, "deleted")) {
            return "退房记录不存在或已作废";
        }
        if (money(s(c, "returnMoney")).signum() > 0 || !flowsOf(s, 10, s(c, "id")).isEmpty()) {
            return "退房已结算退款，不能操作";
        }
        if (i(c, "isApproval", 0) == 1 && i(c, "approvalStatus", 0) == 0) {
            return "退房审批尚未处理，不能操作";
        }
        return null;
    }

    /** GET /web/whole/tenants/checkout/delete?checkOutId=: the record is voided (作废); the tenant stays checked out. */
    static Reply delete(Req r, Store s) {
        JsonObject c = mine(r, s, "checkouts", r.str("checkOutId"));
        String why = locked(s, c);
        if (why != null) {
            return Reply.fail("500", why);
        }
        c.addProperty("deleted", true);
        c.addProperty("deleteTime", Store.now());
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/whole/tenants/checkout/restore?checkOutId=: the check-out is undone: the tenant lives
     * in the room again (unless the room has been let since), and the record leaves the list.
     */
    static Reply restore(Req r, Store s) {
        JsonObject c = mine(r, s, "checkouts", r.str("checkOutId"));
        String why = locked(s, c);
        if (why != null) {
            return Reply.fail("500", why);
        }
        JsonObject room = s.find("rooms", s(c, "roomId"));
        JsonObject t = s.find("tenants", s(c, "tenantsId"));
        if (room != null && i(room, "isLease", 0) == 1 && !s(c, "tenantsId").equals(s(room, "tenantsId"))) {
            return Reply.fail("500", "房间已出租给其他租客，不能还原");
        }
        if (t != null && i(t, "status", 1) == 3) {
            t.addProperty("status", 1);
            t.remove("checkOutId");
            t.remove("checkOutTime");
        }
        if (room != null) {
            room.addProperty("status", 1);
            room.addProperty("isLease", 1);
            room.addProperty("tenantsId", s(c, "tenantsId"));
            room.remove("vacantSince");
        }
        c.addProperty("deleted", true);
        c.addProperty("restored", 1);
        return Reply.ok("还原成功");
    }

    /**
     * POST /web/whole/tenants/checkout/update (修改退房) or perfect (完善退房), UpdateCheckOutSaveModel.DataDTO
     * as JSON: the check-out's facts are replaced by the posted ones and its refund recomputed;
     * only a check-out whose refund has not been paid may change. One whose 租客退房 approval was
     * rejected (edited from the approval centre) goes back for review through
     * ApproveApi.resubmit, and its room waits as 待退房 again.
     */
    static Reply update(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject info = obj(body, "infoDTO");
        JsonObject c = mine(r, s, "checkouts", s(info, "checkOutId"));
        String why = locked(s, c);
        if (why != null) {
            return Reply.fail("500", why);
        }
        if (s(info, "checkOutTime").isEmpty()) {
            return Reply.fail("500", "请选择退房时间");
        }
        int type = i(info, "checkOutType", i(c, "checkOutType", 1));
        c.addProperty("checkOutType", type);
        for (String f : new String[]{"checkOutTime", "checkOutReason", "stayTime", "checkOutRemark", "accountName",
                "accountNumber", "transferBank", "transferBankOther", "liquidatedDamages", "exceedDay", "exceedMoney",
                "cleanMoney", "proceduresMoney", "backDepositMoney"}) {
            if (info.has(f)) {
                c.addProperty(f, s(info, f));
            }
        }
        BigDecimal back = money(s(info, "backMoney"));
        BigDecimal energy = money(s(info, "deductEnergyMoney"));
        BigDecimal deductions = money(s(info, "deductions"));
        BigDecimal trueBack = back.subtract(energy).subtract(deductions);
        c.addProperty("backMoney", plain(back));
        c.addProperty("deductEnergyMoney", plain(energy));
        c.addProperty("deductions", plain(deductions));
        c.addProperty("trueBackMoney", plain(trueBack.max(BigDecimal.ZERO)));
        c.addProperty("toBeSubmittedMoney", plain(trueBack.signum() < 0 ? trueBack.negate() : BigDecimal.ZERO));
        c.addProperty("debtMoney", plain(trueBack.max(BigDecimal.ZERO)));
        for (String f : new String[]{"otherBack", "otherDeduct"}) {
            if (info.has(f) && info.get(f).isJsonArray()) {
                c.add(f, info.get(f));
            }
        }
        if (body.has("energyDTO") && body.get("energyDTO").isJsonObject()) {
            c.add("energy", body.get("energyDTO"));
        }
        for (String f : new String[]{"energyPic", "checkOutPic", "checkOutVideo"}) {
            if (body.has(f) && body.get(f).isJsonArray()) {
                c.add(f, body.get(f));
            }
        }
        c.addProperty("updateTime", Store.now());
        c.addProperty("updaterName", s(r.account, "userName"));
        if (ApproveApi.resubmit(s, 5, c)) {
            // Edited after its 租客退房 approval was rejected: it waits again, and so does the room (待退房).
            c.addProperty("done", 0);
            JsonObject room = s.find("rooms", s(c, "roomId"));
            if (room != null && s(c, "tenantsId").equals(s(room, "tenantsId"))) {
                room.addProperty("status", 3);
            }
        }
        return Reply.ok("保存成功", new com.google.gson.JsonPrimitive(s(c, "id")));
    }

    // ---- subleases (转租记录) and their settlements ----

    /** One row of the room's sublease list (LandRoomDecThzZzModel.DataDTO). */
    static JsonObject subleaseRow(JsonObject z) {
        JsonObject v = new JsonObject();
        v.addProperty("reletId", s(z, "id"));
        for (String f : new String[]{"roomId", "tenantsId", "housingId", "createrName", "reletTime", "historyTenantsName",
                "historyLeasePrice", "returnPeople", "returnTime"}) {
            v.addProperty(f, s(z, f));
        }
        v.addProperty("reletType", i(z, "reletType", 1));
        v.addProperty("nature", i(z, "nature", 1));
        v.addProperty("proceduresMoney", s(z, "proceduresMoney").isEmpty() ? "0" : s(z, "proceduresMoney"));
        v.addProperty("proceduresMoneySettle", s(z, "proceduresMoneySettle").isEmpty() ? "0" : s(z, "proceduresMoneySettle"));
        v.addProperty("isSettle", i(z, "isSettle", 0));
        if (i(z, "isSettle", 0) == 1) {
            v.addProperty("returnStatus", i(z, "returnStatus", 1));
        }
        v.addProperty("trueBackMoney", s(z, "trueBackMoney").isEmpty() ? "0" : s(z, "trueBackMoney"));
        v.addProperty("returnMoney", s(z, "returnMoney").isEmpty() ? "0" : s(z, "returnMoney"));
        return v;
    }

    /** POST /web/whole/tenants/sublease/list, JSON {businessType, pageNum, pageSize, tenantsId, roomId}: the room's subleases. */
    static Reply subleaseList(Req r, Store s) {
        JsonObject body = r.jsonObject();
        String roomId = s(body, "roomId");
        List<JsonObject> rows = s.where("subleases", z -> s(z, "companyId").equals(s(r.account, "companyId"))
                && roomId.equals(s(z, "roomId")) && !Store.isTrue(z, "deleted"));
        rows.sort(Comparator.comparing((JsonObject z) -> s(z, "reletTime")).thenComparing(z -> s(z, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : rows) {
            out.add(subleaseRow(z));
        }
        return Reply.page(out, i(body, "pageNum", 1), i(body, "pageSize", 20));
    }

    static JsonObject sublease(Req r, Store s, String id) {
        JsonObject z = mine(r, s, "subleases", id);
        return z == null || Store.isTrue(z, "deleted") ? null : z;
    }

    /** GET /web/whole/tenants/sublease/details?subleaseId=: LandRoomDecThzZzDecModel.DataDTO, with its settlement once made. */
    static Reply subleaseDetails(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        JsonObject t = s.find("tenants", s(z, "tenantsId"));
        JsonObject v = new JsonObject();
        v.addProperty("subleaseId", s(z, "id"));
        for (String f : new String[]{"housingId", "companyId", "tenantsId", "roomId", "reletTime", "remark", "agentId", "agentName"}) {
            v.addProperty(f, s(z, f));
        }
        v.addProperty("reletType", i(z, "reletType", 1));
        v.addProperty("nature", i(z, "nature", 1));
        v.addProperty("businessType", i(z, "businessType", 0));
        putNumber(v, "proceduresMoney", s(z, "proceduresMoney"));
        v.addProperty("tenantsName", t == null ? s(z, "tenantsName") : tenantName(t));
        v.addProperty("phone", t == null ? s(z, "phone") : tenantField(t, "phone"));
        v.addProperty("idCard", t == null ? s(z, "idCard") : tenantField(t, "idCard"));
        v.addProperty("idType", t == null ? 1 : i(t, "idType", 1));
        if (i(z, "isSettle", 0) == 1) {
            JsonObject st = obj(z, "settle");
            JsonObject settle = new JsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("settleId", s(z, "id"));
            info.addProperty("subleaseId", s(z, "id"));
            info.addProperty("createTime", s(st, "createTime"));
            info.addProperty("createrId", s(st, "createrId"));
            info.addProperty("createrName", s(st, "createrName"));
            for (String f : new String[]{"backDepositMoney", "liquidatedDamages", "cleanMoney", "exceedMoney", "backMoney",
                    "deductEnergyMoney", "deductions", "proceduresMoney", "trueBackMoney"}) {
                putNumber(info, f, s(st, f));
            }
            for (String f : new String[]{"exceedDay", "accountName", "accountNumber", "transferBank", "transferBankOther", "remark"}) {
                info.addProperty(f, s(st, f));
            }
            settle.add("infoVO", info);
            putNumber(settle, "backDepositMoney", s(st, "backDepositMoney"));
            for (String f : new String[]{"otherBack", "otherDeduct", "energyPic", "checkOutPic", "checkOutVideo"}) {
                settle.add(f, st.has(f) ? st.get(f) : new JsonArray());
            }
            settle.addProperty("tenantsName", s(z, "historyTenantsName"));
            putNumber(settle, "leasePrice", s(z, "historyLeasePrice"));
            v.add("settle", settle);
        }
        return Reply.ok(v);
    }

    /** GET /web/whole/tenants/sublease/delete?subleaseId=: the record is voided; a settled one with a refund paid is kept. */
    static Reply subleaseDelete(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (money(s(z, "returnMoney")).signum() > 0 || !flowsOf(s, 11, s(z, "id")).isEmpty()) {
            return Reply.fail("500", "转租已结算退款，不能操作");
        }
        z.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/whole/tenants/sublease/restore?subleaseId=: the sublease is undone: the leaving
     * tenant's lease is live again and the taking-over one ends; not once its refund was paid.
     */
    static Reply subleaseRestore(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (money(s(z, "returnMoney")).signum() > 0 || !flowsOf(s, 11, s(z, "id")).isEmpty()) {
            return Reply.fail("500", "转租已结算退款，不能操作");
        }
        JsonObject old = s.find("tenants", s(z, "historyTenantsId"));
        JsonObject now = s.find("tenants", s(z, "tenantsId"));
        JsonObject room = s.find("rooms", s(z, "roomId"));
        if (now != null && !s(now, "id").equals(s(old, "id"))) {
            now.addProperty("status", 3);
        }
        if (old != null) {
            old.addProperty("status", 1);
            if (room != null) {
                room.addProperty("status", 1);
                room.addProperty("isLease", 1);
                room.addProperty("tenantsId", s(old, "id"));
            }
        }
        z.addProperty("deleted", true);
        z.addProperty("restored", 1);
        return Reply.ok("还原成功");
    }

    /** GET /web/whole/tenants/sublease/beforeSettle?subleaseId=: SettleBeforeVO.DataDTO, the leaving tenant's lease. */
    static Reply beforeSettle(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (i(z, "isSettle", 0) == 1) {
            return Reply.fail("500", "该转租已结算");
        }
        JsonObject old = s.find("tenants", s(z, "historyTenantsId"));
        JsonObject d = new JsonObject();
        d.addProperty("subleaseId", s(z, "id"));
        d.addProperty("tenantsName", old == null ? s(z, "historyTenantsName") : tenantName(old));
        d.addProperty("leasePrice", old == null ? s(z, "historyLeasePrice") : tenantField(old, "leasePrice"));
        d.addProperty("leaseEndtime", tenantField(old, "leaseEndtime", "leaseEndTime"));
        d.addProperty("createrName", s(r.account, "userName"));
        d.addProperty("checkOutImgUrl", "");
        d.addProperty("ossEndpoint", "");
        d.addProperty("backDepositMoney", money(tenantField(old, "depositMoney")).doubleValue());
        d.addProperty("energyPicCount", 6);
        d.addProperty("checkOutPicCount", 20);
        d.addProperty("checkOutVideoCount", 3);
        d.add("otherDeposit", new JsonArray());
        return Reply.ok(d);
    }

    /**
     * POST /web/whole/tenants/sublease/addSettle, SaveSettleDTO.DataDTO as JSON: the settlement of
     * the leaving tenant is kept on the sublease (refund = 应退 - 应扣水电 - 应扣其他, not below 0;
     * the settled 手续费 proceduresMoneySettle), its refund not yet paid (returnStatus 1).
     */
    static Reply addSettle(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject info = obj(body, "infoDTO");
        JsonObject z = sublease(r, s, s(info, "subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (i(z, "isSettle", 0) == 1) {
            return Reply.fail("500", "该转租已结算");
        }
        JsonObject st = new JsonObject();
        for (String f : new String[]{"backDepositMoney", "liquidatedDamages", "cleanMoney", "exceedDay", "exceedMoney",
                "proceduresMoney", "accountName", "accountNumber", "transferBank", "transferBankOther", "remark"}) {
            st.addProperty(f, s(info, f));
        }
        BigDecimal back = money(s(info, "backMoney"));
        BigDecimal energy = money(s(info, "deductEnergyMoney"));
        BigDecimal deductions = money(s(info, "deductions"));
        BigDecimal trueBack = back.subtract(energy).subtract(deductions).max(BigDecimal.ZERO);
        st.addProperty("backMoney", plain(back));
        st.addProperty("deductEnergyMoney", plain(energy));
        st.addProperty("deductions", plain(deductions));
        st.addProperty("trueBackMoney", plain(trueBack));
        for (String f : new String[]{"otherBack", "otherDeduct"}) {
            st.add(f, info.has(f) && info.get(f).isJsonArray() ? info.get(f) : new JsonArray());
        }
        st.add("energy", obj(body, "energyDTO"));
        for (String f : new String[]{"energyPic", "checkOutPic", "checkOutVideo"}) {
            st.add(f, body.has(f) && body.get(f).isJsonArray() ? body.get(f) : new JsonArray());
        }
        st.addProperty("createrId", s(r.account, "id"));
        st.addProperty("createrName", s(r.account, "userName"));
        st.addProperty("createTime", Store.now());
        z.add("settle", st);
        z.addProperty("isSettle", 1);
        z.addProperty("proceduresMoneySettle", plain(money(s(info, "proceduresMoney"))));
        z.addProperty("trueBackMoney", plain(trueBack));
        z.addProperty("returnStatus", 1);
        z.addProperty("returnMoney", "0.00");
        z.addProperty("debtMoney", plain(trueBack));
        return Reply.ok("结算成功");
    }

    /** POST /web/whole/tenants/sublease/returnBefore, subleaseId: SettleReturnBeforeVO.DataDTO of a settled sublease. */
    static Reply subleaseReturnBefore(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (i(z, "isSettle", 0) != 1) {
            return Reply.fail("500", "该转租尚未结算");
        }
        return refundBefore(r, s, z, 11);
    }

    /** What a refund screen opens with, for a check-out (its flows of sourceType 10) or a sublease (11). */
    private static Reply refundBefore(Req r, Store s, JsonObject c, int sourceType) {
        JsonObject d = new JsonObject();
        d.addProperty("isfinanceCount", flowsOf(s, sourceType, s(c, "id")).size());
        d.addProperty("returnTime", today());
        d.addProperty("createrName", s(r.account, "userName"));
        d.addProperty("createrId", s(r.account, "id"));
        d.addProperty("returnMoney", s(c, "returnMoney"));
        d.add("trueBackMoney", number(money(s(c, "trueBackMoney"))));
        d.addProperty("housingId", s(c, "housingId"));
        d.addProperty("roomId", s(c, "roomId"));
        return Reply.ok(d);
    }

    /** POST /web/whole/tenants/sublease/returnSave, SaveSettleReturnDTO as JSON: as the check-out's, flows of sourceType 11. */
    static Reply subleaseReturnSave(Req r, Store s) {
        JsonObject body = r.jsonObject();
        JsonObject z = sublease(r, s, s(body, "subleaseId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        if (i(z, "isSettle", 0) != 1) {
            return Reply.fail("500", "该转租尚未结算");
        }
        Reply bad = settle(r, s, z, body, 11);
        return bad != null ? bad : Reply.ok("保存成功");
    }

    /** GET /web/finance/editorSettle?sourceId=&money=&payStatus=&debtMoney=: the refund flow's template of a sublease settlement. */
    static Reply editorSettle(Req r, Store s) {
        JsonObject z = sublease(r, s, r.str("sourceId"));
        if (z == null) {
            return Reply.fail("500", "转租记录不存在或已作废");
        }
        JsonObject record = z.deepCopy();
        record.addProperty("tenantsId", s(z, "historyTenantsId"));
        String remark = s(z, "historyTenantsName") + "转租结算退款";
        if (r.integer("payStatus", 0) == 2) {
            remark += "，剩余" + plain(money(r.str("debtMoney"))) + "元";
        }
        return Reply.ok(template(r, s, record, 1, r.str("money", "0"), remark));
    }

    // ---- renewals (续约/延期记录) ----

    /** A renewal as LandRoomDecThzXyModel.DataDTO / LandRoomDecThzXyAModel.DataDTO read it. */
    static JsonObject renewalView(Store s, JsonObject n) {
        JsonObject now = s.find("tenants", s(n, "tenantsId"));
        JsonObject before = s.find("tenants", s(n, "beforeTenantsId"));
        JsonObject v = new JsonObject();
        v.addProperty("renewalId", s(n, "id"));
        v.addProperty("tenantsId", s(n, "tenantsId"));
        v.addProperty("housingId", s(n, "housingId"));
        v.addProperty("roomId", s(n, "roomId"));
        v.addProperty("createrId", s(now, "createrId"));
        v.addProperty("createrName", s(now, "createrName"));
        v.addProperty("createTime", s(n, "createTime"));
        v.addProperty("tenantsName", tenantName(now));
        v.addProperty("idCard", tenantField(now, "idCard"));
        v.addProperty("idType", i(now, "idType", 1));
        v.addProperty("salesmanId", s(now, "salesmanId"));
        v.addProperty("salesmanName", s(now, "salesmanName"));
        v.addProperty("beforeSalesmanId", s(before, "salesmanId"));
        v.addProperty("beforeSalesmanName", s(before, "salesmanName"));
        v.addProperty("beforeCreaterId", s(before, "createrId"));
        v.addProperty("beforeCreaterName", s(before, "createrName"));
        for (String[] side : new String[][]{{"", "n"}, {"before", "b"}}) {
            JsonObject t = side[1].equals("n") ? now : before;
            JsonObject lease = obj(t, "tenantsLeaseInfo");
            String p = side[0];
            v.addProperty(p.isEmpty() ? "leaseStarttime" : "beforeLeaseStarttime", tenantField(t, "leaseStarttime", "leaseStartTime"));
            v.addProperty(p.isEmpty() ? "leaseEndtime" : "beforeLeaseEndtime", tenantField(t, "leaseEndtime", "leaseEndTime"));
            v.addProperty(p.isEmpty() ? "leasePrice" : "beforeLeasePrice", money(tenantField(t, "leasePrice")).doubleValue());
            v.addProperty(p.isEmpty() ? "depositMoney" : "beforeDepositMoney", money(tenantField(t, "depositMoney")).doubleValue());
            v.addProperty(p.isEmpty() ? "limitYear" : "beforeLimitYear", i(lease, "limitYear", 0));
            v.addProperty(p.isEmpty() ? "limitMonth" : "beforeLimitMonth", i(lease, "limitMonth", 0));
            v.addProperty(p.isEmpty() ? "limitDay" : "beforeLimitDay", i(lease, "limitDay", 0));
            v.addProperty(p.isEmpty() ? "paymentMethod" : "beforePaymentMethod", i(lease, "paymentMethod", 1));
            v.addProperty(p.isEmpty() ? "paymentMethodStr" : "beforePaymentMethodStr", s(lease, "paymentMethodName"));
            v.addProperty(p.isEmpty() ? "entryTime" : "beforeEntryTime", s(t, "createTime"));
        }
        v.addProperty("businessType", i(now, "businessType", 0));
        v.addProperty("type", 1);
        v.add("renewalPic", new JsonArray());
        return v;
    }

    /** POST /web/tenants/renewal/getRenewalTable, tenantsId, roomId, pageNum, pageSize: the room's renewals, newest first. */
    static Reply renewalTable(Req r, Store s) {
        String roomId = r.str("roomId", "");
        List<JsonObject> rows = s.where("renewals", n -> s(n, "companyId").equals(s(r.account, "companyId"))
                && roomId.equals(s(n, "roomId")) && !Store.isTrue(n, "deleted"));
        rows.sort(Comparator.comparing((JsonObject n) -> s(n, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) {
            JsonObject v = renewalView(s, n);
            v.addProperty("isMax", out.isEmpty() ? 1 : 0);
            out.add(v);
        }
        return Reply.page(out, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** GET /web/tenants/renewal/details?renewalId=: LandRoomDecThzXyAModel.DataDTO. */
    static Reply renewalDetails(Req r, Store s) {
        JsonObject n = mine(r, s, "renewals", r.str("renewalId"));
        if (n == null || Store.isTrue(n, "deleted")) {
            return Reply.fail("500", "续约记录不存在或已删除");
        }
        return Reply.ok(renewalView(s, n));
    }

    /** GET /web/tenants/renewal/delete?renewalId=: the record is removed; the leases stay as they are. */
    static Reply renewalDelete(Req r, Store s) {
        JsonObject n = mine(r, s, "renewals", r.str("renewalId"));
        if (n == null || Store.isTrue(n, "deleted")) {
            return Reply.fail("500", "续约记录不存在或已删除");
        }
        n.addProperty("deleted", true);
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/housing/renewal/restore?renewalId=: the renewal is undone: the renewed lease and its
     * bills are dropped and the earlier lease runs on; not once a bill of the renewed lease is paid.
     */
    static Reply renewalRestore(Req r, Store s) {
        JsonObject n = mine(r, s, "renewals", r.str("renewalId"));
        if (n == null || Store.isTrue(n, "deleted")) {
            return Reply.fail("500", "续约记录不存在或已删除");
        }
        JsonObject now = s.find("tenants", s(n, "tenantsId"));
        JsonObject before = s.find("tenants", s(n, "beforeTenantsId"));
        if (now != null && i(now, "isPay", 0) == 1) {
            return Reply.fail("500", "续约账单已收款，不能还原");
        }
        if (now != null) {
            now.addProperty("deleted", true);
            for (JsonObject b : s.where("incomes", b -> s(now, "id").equals(s(b, "tenantsId")))) {
                b.addProperty("status", "void");
            }
        }
        if (before != null) {
            before.remove("renewedBy");
            before.addProperty("status", 1);
            JsonObject room = s.find("rooms", s(before, "roomId"));
            if (room != null) {
                room.addProperty("tenantsId", s(before, "id"));
            }
        }
        n.addProperty("deleted", true);
        n.addProperty("restored", 1);
        return Reply.ok("还原成功");
    }
}
