// Part of the server stand-in (stubs/server): landlord check-outs, landlord service orders, pay QR codes and arrears.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Landlord check-out (房东退房, LandlordCheckOutActivity).
 * <ul>
 * <li>reads "housings" (HouseApi, LandlordApi: houseCode, bedroom, livingRoom, kitchen, bathroom,
 *     landlordName, landlordPhone, landlordInfo.landlordIdCard, joePrice, productInfo.depositMoney, hostingStartTime,
 *     hostingEndTime, createTime, isFreeze) and "rooms" (status 1 已租 blocks a check-out);</li>
 * <li>"housingCheckOuts": one landlord check-out: companyId, housingId, businessType, createrId,
 *     storeId, the HousingCheckOutDTO fields as posted (outTime, outType 1 正常 2 免责 3 房东违约
 *     4 公司违约, the meter readings, fees, retreatMoney, deductionMoney, realRetreatMoney, remark...),
 *     status (0 待审批, 1 已退房, 2 驳回), and for its approval propertyName, building, unitName,
 *     doorNumber, landlordName, landlordPhone, rent (joePrice), startTime (hostingStartTime);
 *     approvalId and approvalStatus when the company's 房东退房 switch (approval type 6) was on
 *     (ApproveApi.ask with collection "housingCheckOuts"; a passed approval completes it, a
 *     rejected or deleted one leaves the house as it was; a check-out whose approval was rejected
 *     is redone by the next addCheckOut of the house on the same record, as the approval
 *     centre's 修改 (QtgLandlordCheckOutActivity) posts it, and ApproveApi.resubmit makes its
 *     approval wait again);</li>
 * <li>writes on the house: checkOutStatus (-1 none or rejected, 0 waiting for its approval, 1
 *     checked out), checkOutId, outTime (getHousing answers it as the check-out day while the
 *     check-out stands).</li>
 * </ul>
 * Service orders of a landlord house (服务订单, ServiceOrderActivity): reads "serviceOrders"
 * (ServiceOrderApi: companyId, housingId, buyer, productName, price, createTime; optional identity)
 * and writes on them payStatus (0 待收款, 1 已收款), receivingPaymentsDate, payMethod (手动点款 /
 * 扫码支付), financeId; a collected order writes a "finances" flow (FinanceApi's fields: nature 1,
 * classifyName 服务费, causeName the product, money the price, methodName, accountDate today).
 * "payLinks": the payment QR codes (qrCodePay): companyId, receiveType (1 bill, 3 arrear, 4 service order),
 * businessId, money, payStatus (0/1), payTime, createrId; paying one (GET its URL) collects the record.
 * <p>
 * Arrears (欠款: QtgAddArrearDialog from HD 3 / LD 22 / ExpendListActivity; ArrearRecordFragment
 * in ExpendListActivity (LD 34) and LandRoomDecZdxxJlActivity (HD 31); ArrearDetailActivity;
 * ChangeArrearStatusDialog > QtgTenantPipelineActivity 欠款结算): "arrears": companyId, storeId,
 * businessType, arrearIdentity (1 租客, 2 房东, ...), ascriptionType (1 a tenant's, 2 a landlord
 * house's), arrearType (1 他人欠公司, 2 公司欠他人), arrearSource (1 手动添加), sourceArrearId (the
 * tenant or the landlord house), sourceArrearName, sourceRhId (the house), sourceRoomId,
 * sourceBusinessId, arrearMoney, surplusArrearMoney, realPayMoney, arrearNote, arrearTime (the day
 * posted, else today), repayTime (the term; a partial repayment moves it), arrearStatus (1 未还, 2 已还部分,
 * 3 已还全部, 4 坏账), baddebtReason, repayOperatorId/Name/Time, isFinance, repays [{money, status,
 * time, operatorId, financeId}], createrId, createrName, updateName, updateTime, deleted. A
 * repayment through the pipeline writes a "finances" flow (CheckoutApi.recordFlow: classify 35 欠款,
 * cause 3501 收回欠款 / 3502 偿还欠款, sourceType 5 or 4, sourceId the arrear).
 */
final class LordOpsApi {

    private LordOpsApi() {
    }

    private static JsonObject housing(Req r, Store s) {
        JsonObject h = s.find("housings", r.str("housingId"));
        if (h == null || Store.isTrue(h, "deleted") || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return null;
        }
        return h;
    }

    /** What keeps a house from a landlord check-out, or null. */
    private static String checkOutBlocked(Store s, JsonObject h) {
        int state = checkOutState(s, h);
        if (state == 1) {
            return "该房源已退房";
        }
        if (state == 0) {
            return "该房源已提交退房，请等待审批";
        }
        if (i(h, "isFreeze", 0) == 1) {
            return "该房源已冻结，不能退房";
        }
        String id = s(h, "id");
        if (!s.where("rooms", o -> id.equals(s(o, "housingId")) && !Store.isTrue(o, "deleted") && i(o, "status", 0) == 1).isEmpty()) {
            return "该房下有租客，不能退房！";
        }
        return null;
    }

    /**
     * The house's last check-out: 1 done (taken without approval, or its approval passed), 0 waiting
     * for its approval, -1 none (or its approval was rejected). Keeps the house's checkOutStatus.
     */
    static int checkOutState(Store s, JsonObject h) {
        JsonObject c = s.find("housingCheckOuts", s(h, "checkOutId"));
        int state = -1;
        if (c != null) {
            JsonObject a = s.find("approvals", s(c, "approvalId"));
            if (a == null) {
                state = 1;
            } else if (!Store.isTrue(a, "deleted")) {
                int decided = i(c, "approvalStatus", 0);
                state = decided == 1 ? 1 : decided == 0 ? 0 : -1;
            }
            c.addProperty("status", state == 1 ? 1 : state == 0 ? 0 : 2);
        }
        h.addProperty("checkOutStatus", state);
        return state;
    }

    /** GET /web/housing/checkOut/validate?housingId=&businessType=: CommonWorkResult, 200 when the house may be checked out. */
    static Reply checkOutValidate(Req r, Store s) {
        JsonObject h = housing(r, s);
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        String blocked = checkOutBlocked(s, h);
        return blocked == null ? Reply.ok("可以退房") : Reply.fail("500", blocked);
    }

    /** A field of the house, or of the part (landlordInfo, productInfo) that registering it posted. */
    static String field(JsonObject h, String name, String part) {
        String v = s(h, name);
        if (v.isEmpty() && h.has(part) && h.get(part).isJsonObject()) {
            v = s(h.getAsJsonObject(part), name);
        }
        return v;
    }

    static double number(String v) {
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate day(String v) {
        try {
            return v.length() >= 10 ? LocalDate.parse(v.substring(0, 10)) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** GET /web/housing/checkOut/getHousing?housingId=&businessType=: CheckOutHousingVOModel, the house and its contract. */
    static Reply checkOutHousing(Req r, Store s) {
        JsonObject h = housing(r, s);
        if (h == null) {
            return Reply.fail("500", "房源不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("houseCode", s(h, "houseCode"));
        v.addProperty("bedroom", s(h, "bedroom"));
        v.addProperty("livingroom", s(h, "livingRoom"));
        v.addProperty("kitchen", s(h, "kitchen"));
        v.addProperty("bathroom", s(h, "bathroom"));
        v.addProperty("housingName", s(h, "landlordName"));
        v.addProperty("housingPhone", s(h, "landlordPhone"));
        v.addProperty("housingCard", field(h, "landlordIdCard", "landlordInfo"));
        v.addProperty("createTime", s(h, "createTime"));
        v.addProperty("joePrice", s(h, "joePrice"));
        v.addProperty("depositMoney", number(field(h, "depositMoney", "productInfo")));
        v.addProperty("hostingCreateTime", s(h, "hostingStartTime"));
        v.addProperty("hostingEndTime", s(h, "hostingEndTime"));
        LocalDate start = day(s(h, "hostingStartTime"));
        LocalDate end = day(s(h, "hostingEndTime"));
        if (start != null && end != null && !end.isBefore(start)) {
            Period p = Period.between(start, end);
            v.addProperty("contractYear", p.getYears());
            v.addProperty("contractMonth", p.getMonths());
            v.addProperty("contractDay", p.getDays());
        }
        // the day of the house's check-out (waiting, rejected or done), else today
        JsonObject c = s.find("housingCheckOuts", s(h, "checkOutId"));
        JsonObject a = c == null ? null : s.find("approvals", s(c, "approvalId"));
        boolean dropped = a != null && Store.isTrue(a, "deleted");
        v.addProperty("outTime", c == null || dropped ? LocalDate.now().toString() : s(c, "outTime"));
        return Reply.ok(v);
    }

    /**
     * POST /web/housing/checkOut/addCheckOut, HousingCheckOutDTO as JSON: CheckOutBean, data.value 1
     * when the check-out was taken (done, or waiting for its approval when type 6 is on).
     */
    static Reply addCheckOut(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject h = s.find("housings", s(in, "housingId"));
        if (h == null || Store.isTrue(h, "deleted") || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        String blocked = checkOutBlocked(s, h);
        if (blocked != null) {
            return Reply.fail("500", blocked);
        }
        int outType = i(in, "outType", 0);
        if (outType < 1 || outType > 4) {
            return Reply.fail("500", "请选择退房性质");
        }
        if (day(s(in, "outTime")) == null) {
            return Reply.fail("500", "请选择退房计费日");
        }
        // a check-out whose approval was rejected is redone on the same record, and its approval waits again
        JsonObject last = s.find("housingCheckOuts", s(h, "checkOutId"));
        JsonObject lastApproval = last == null ? null : s.find("approvals", s(last, "approvalId"));
        boolean redo = lastApproval != null && !Store.isTrue(lastApproval, "deleted") && i(last, "approvalStatus", 0) == 2;
        JsonObject c = redo ? last : new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        if (redo) {
            ApproveApi.resubmit(s, 6, c);
            h.addProperty("outTime", s(in, "outTime"));
            checkOutState(s, h);
            JsonObject data = new JsonObject();
            data.addProperty("value", 1);
            return Reply.ok("退房已重新提交审批", data);
        }
        c.addProperty("companyId", s(r.account, "companyId"));
        c.addProperty("createrId", s(r.account, "id"));
        c.addProperty("storeId", s(h, "storeId"));
        // what an approval of it shows and scans (ApproveApi.ask, scan)
        for (String f : new String[]{"propertyName", "building", "unitName", "doorNumber", "landlordName", "landlordPhone"}) {
            c.addProperty(f, s(h, f));
        }
        c.addProperty("rent", s(h, "joePrice"));
        c.addProperty("startTime", s(h, "hostingStartTime"));
        s.insert("housingCheckOuts", c);
        JsonObject approval = ApproveApi.ask(s, r.account, 6, "housingCheckOuts", c);
        if (approval != null) {
            c.addProperty("approvalId", s(approval, "id"));
        }
        c.addProperty("status", approval == null ? 1 : 0);
        h.addProperty("checkOutId", s(c, "id"));
        h.addProperty("outTime", s(in, "outTime"));
        h.addProperty("checkOutStatus", approval == null ? 1 : 0);
        JsonObject data = new JsonObject();
        data.addProperty("value", 1);
        return Reply.ok(approval == null ? "退房成功" : "退房已提交审批", data);
    }

    // ---- a landlord house's service orders (ServiceOrderActivity, PayCodeActivity) ----

    /**
     * GET /web/landlord/order/listByHouseId?houseId=&pageNum=&pageSize=: ServiceOrderBean rows of the
     * house's "serviceOrders", newest first; orderStatus is the payment (0 待收款, 1 已收款).
     */
    static Reply serviceOrders(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String houseId = r.str("houseId", "");
        List<JsonObject> rows = s.where("serviceOrders", o -> companyId.equals(s(o, "companyId")) && houseId.equals(s(o, "housingId")));
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        JsonObject h = s.find("housings", houseId);
        String salesman = s(s.account(s(h, "salesmanId")), "userName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(o, "id"));
            v.addProperty("buyer", s(o, "buyer"));
            v.addProperty("identity", s(o, "identity").isEmpty() ? "房东" : s(o, "identity"));
            v.addProperty("productName", s(o, "productName"));
            v.addProperty("price", s(o, "price"));
            v.addProperty("createDate", s(o, "createTime"));
            v.addProperty("orderStatus", i(o, "payStatus", 0));
            v.addProperty("receivingPaymentsDate", s(o, "receivingPaymentsDate"));
            v.addProperty("salesmanName", salesman);
            out.add(v);
        }
        return Reply.page(out, r.integer("pageNum", 1), r.integer("pageSize", 10));
    }

    /** POST /web/landlord/order/updateStatus {id}: 手动点款, the order is paid and a finance flow is written. */
    static Reply serviceOrderPaid(Req r, Store s) {
        JsonObject o = s.find("serviceOrders", s(r.jsonObject(), "id"));
        if (o == null || !s(o, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "服务订单不存在");
        }
        if (i(o, "payStatus", 0) == 1) {
            return Reply.fail("500", "该订单已收款");
        }
        serviceOrderCollected(s, o, r.account, "手动点款");
        return Reply.ok("收款成功");
    }

    private static void serviceOrderCollected(Store s, JsonObject o, JsonObject account, String method) {
        o.addProperty("payStatus", 1);
        o.addProperty("receivingPaymentsDate", Store.now());
        o.addProperty("payMethod", method);
        JsonObject f = flow(s, account, s(o, "companyId"), s(o, "housingId"), "", 1, "服务费", s(o, "productName"),
                s(o, "price"), method, "服务订单" + s(o, "id"));
        o.addProperty("financeId", s(f, "id"));
    }

    /** A finance flow ("finances", FinanceApi's fields) of money received or paid for a house. */
    static JsonObject flow(Store s, JsonObject account, String companyId, String housingId, String roomId, int nature,
                           String classifyName, String causeName, String money, String method, String remark) {
        JsonObject f = new JsonObject();
        f.addProperty("companyId", companyId);
        f.addProperty("housingId", housingId);
        f.addProperty("roomId", roomId);
        JsonObject h = s.find("housings", housingId);
        f.addProperty("businessType", s(h, "businessType"));
        f.addProperty("nature", nature);
        f.addProperty("classifyName", classifyName);
        f.addProperty("causeName", causeName);
        f.addProperty("money", money);
        f.addProperty("accountDate", LocalDate.now().toString());
        f.addProperty("methodName", method);
        f.addProperty("remark", remark);
        f.addProperty("createrId", account == null ? "" : s(account, "id"));
        return s.insert("finances", f);
    }

    // ---- payment QR codes (HttpUrlAll.qrCodePay): 3 arrears, 4 service orders ----

    /**
     * POST /web/qrlink/receive, QrCodeBody {landlordOrderPaymentId, arrearsId, receiveType}: a pay
     * link ("payLinks": companyId, receiveType, businessId, money, payStatus 0/1, createrId) whose
     * URL the app shows as a QR code; QrCodeBean.data.qrCodeUrl. Type 1 (a bill) is BillApi's (payCode,
     * paidByCode); type 2 (earnests) is not served here.
     */
    static Reply qrCodePay(Req r, Store s) {
        JsonObject in = r.jsonObject();
        int type = i(in, "receiveType", 0);
        String id;
        String money;
        if (type == 4) {
            JsonObject o = s.find("serviceOrders", s(in, "landlordOrderPaymentId"));
            if (o == null || !s(o, "companyId").equals(s(r.account, "companyId"))) {
                return Reply.fail("500", "服务订单不存在");
            }
            if (i(o, "payStatus", 0) == 1) {
                return Reply.fail("500", "该订单已收款");
            }
            id = s(o, "id");
            money = s(o, "price");
        } else if (type == 3) {
            JsonObject a = arrear(r, s, s(in, "arrearsId"));
            if (a == null) {
                return Reply.fail("500", "欠款不存在");
            }
            if (i(a, "arrearStatus", 1) != 1) {
                return Reply.fail("500", "该欠款已有还款");
            }
            id = s(a, "id");
            money = s(a, "surplusArrearMoney");
        } else if (type == 1) { // a bill (BillApi)
            String[] bill = BillApi.payCode(r, s, in);
            if (bill == null) {
                return Reply.fail("500", "账单不存在或已收款");
            }
            id = bill[0];
            money = bill[1];
        } else {
            return Reply.fail("500", "暂不支持该收款类型");
        }
        JsonObject link = new JsonObject();
        link.addProperty("companyId", s(r.account, "companyId"));
        link.addProperty("receiveType", type);
        link.addProperty("businessId", id);
        link.addProperty("money", money);
        link.addProperty("payStatus", 0);
        link.addProperty("createrId", s(r.account, "id"));
        s.insert("payLinks", link);
        JsonObject data = new JsonObject();
        data.addProperty("qrCodeUrl", r.absolute("/web/qrlink/pay/" + s(link, "id")));
        return Reply.ok(data);
    }

    /** GET /web/qrlink/pay/{id}: the payer scanned the code and paid; the business record is collected. */
    static Reply payLink(Req r, Store s) {
        JsonObject link = s.find("payLinks", r.str("id", ""));
        if (link == null) {
            return Reply.fail("500", "收款码不存在");
        }
        if (i(link, "payStatus", 0) == 1) {
            return Reply.fail("500", "已支付");
        }
        JsonObject payer = s.account(s(link, "createrId"));
        if (i(link, "receiveType", 0) == 1) { // a bill (BillApi)
            Reply refused = BillApi.paidByCode(s, link, payer);
            if (refused != null) {
                return refused;
            }
        } else if (i(link, "receiveType", 0) == 4) {
            JsonObject o = s.find("serviceOrders", s(link, "businessId"));
            if (o == null || i(o, "payStatus", 0) == 1) {
                return Reply.fail("500", "该订单已收款");
            }
            serviceOrderCollected(s, o, payer, "扫码支付");
        } else if (i(link, "receiveType", 0) == 3) {
            JsonObject a = s.find("arrears", s(link, "businessId"));
            if (a == null || Store.isTrue(a, "deleted") || i(a, "arrearStatus", 1) != 1) {
                return Reply.fail("500", "该欠款已有还款");
            }
            JsonObject f = flow(s, payer, s(a, "companyId"), s(a, "sourceRhId"), s(a, "sourceRoomId"), 1, "欠款", "收回欠款",
                    s(a, "surplusArrearMoney"), "扫码支付", s(a, "sourceArrearName") + "还款");
            f.addProperty("sourceType", 5);
            f.addProperty("sourceId", s(a, "id"));
            a.add("realPayMoney", a.get("arrearMoney"));
            a.addProperty("surplusArrearMoney", 0);
            a.addProperty("arrearStatus", 3);
            a.addProperty("isFinance", 1);
            a.addProperty("repayOperatorId", s(payer, "id"));
            a.addProperty("repayOperatorName", "扫码支付");
            a.addProperty("repayOperatorTime", Store.now());
        }
        link.addProperty("payStatus", 1);
        link.addProperty("payTime", Store.now());
        return Reply.ok("支付成功");
    }

    // ---- arrears (欠款) ----

    private static final String[] IDENTITIES = {"", "租客", "房东", "股东", "供应商", "装修公司", "物业", "其他"};

    private static JsonObject arrear(Req r, Store s, String id) {
        JsonObject a = s.find("arrears", id);
        if (a == null || Store.isTrue(a, "deleted") || !s(a, "companyId").equals(s(r.account, "companyId"))) {
            return null;
        }
        return a;
    }

    private static BigDecimal amount(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonPrimitive plain(BigDecimal v) {
        BigDecimal x = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return new JsonPrimitive(x.scale() <= 0 ? x.setScale(0) : x);
    }

    /**
     * POST /web/arrears/addArrears, ArrearsAddDTO as JSON (QtgAddArrearDialog): an arrear of a tenant
     * (arrearIdentityVal 1, sourceArrearId the tenant, sourceRoomId the room) or of a landlord (2,
     * sourceArrearId the landlord house), of the house sourceRhId. CommonDataResult.
     */
    static Reply addArrears(Req r, Store s) {
        JsonObject in = r.jsonObject();
        BigDecimal money = amount(s(in, "arrearMoney"));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("500", "欠款金额必须大于0");
        }
        if (day(s(in, "repayTime")) == null) {
            return Reply.fail("500", "请选择还款时间");
        }
        int identity = i(in, "arrearIdentityVal", 0);
        if (identity < 1 || identity >= IDENTITIES.length) {
            return Reply.fail("500", "请选择欠款身份");
        }
        JsonObject h = s.find("housings", s(in, "sourceRhId"));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        LocalDate arrearDay = day(s(in, "arrearTime"));
        if (arrearDay == null) {
            arrearDay = LocalDate.now();
        }
        if (day(s(in, "repayTime")).isBefore(arrearDay)) {
            return Reply.fail("500", "还款时间不能早于欠款时间");
        }
        JsonObject a = new JsonObject();
        a.addProperty("companyId", s(r.account, "companyId"));
        a.addProperty("storeId", s(h, "storeId"));
        a.addProperty("businessType", i(in, "businessType", i(h, "businessType", 0)));
        a.addProperty("arrearIdentity", identity);
        a.addProperty("ascriptionType", identity == 2 ? 2 : 1);
        a.addProperty("arrearType", i(in, "arrearTypeVal", 1) == 1 ? 1 : 2);
        a.addProperty("arrearSource", 1);
        a.addProperty("sourceArrearId", s(in, "sourceArrearId"));
        a.addProperty("sourceArrearName", s(in, "sourceArrearName"));
        a.addProperty("sourceArrearPhone", s(in, "sourceArrearPhone"));
        a.addProperty("sourceRhId", s(h, "id"));
        a.addProperty("sourceRoomId", s(in, "sourceRoomId"));
        a.addProperty("sourceBusinessId", s(in, "sourceArrearId"));
        a.add("arrearMoney", plain(money));
        a.add("surplusArrearMoney", plain(money));
        a.addProperty("realPayMoney", 0);
        a.addProperty("arrearNote", s(in, "arrearNote"));
        a.addProperty("arrearTime", arrearDay.toString());
        a.addProperty("repayTime", s(in, "repayTime").substring(0, 10));
        a.addProperty("arrearStatus", 1);
        a.addProperty("createrId", s(r.account, "id"));
        a.addProperty("createrName", s(r.account, "userName"));
        s.insert("arrears", a);
        return Reply.ok("添加成功");
    }

    /**
     * GET /web/arrears/getArrearsList?sourceRhId=&sourceArrearId=&arrearIdentity=&pageNum=: the
     * house's arrears (of that tenant or landlord), newest first. ArrearsRecordVOListModel.
     */
    static Reply arrearsList(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String house = r.str("sourceRhId", "");
        String source = r.str("sourceArrearId", "");
        int identity = r.integer("arrearIdentity", 0);
        List<JsonObject> rows = s.where("arrears", a -> companyId.equals(s(a, "companyId")) && !Store.isTrue(a, "deleted")
                && (house.isEmpty() || "null".equals(house) || house.equals(s(a, "sourceRhId")))
                && (source.isEmpty() || source.equals(s(a, "sourceArrearId")))
                && (identity <= 0 || identity == i(a, "arrearIdentity", 0)));
        boolean asc = r.integer("byDescAsc", 1) == 0;
        rows.sort((x, y) -> {
            int c = (s(x, "arrearTime") + s(x, "createTime")).compareTo(s(y, "arrearTime") + s(y, "createTime"));
            return asc ? c : -c;
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "arrearIdentity", "arrearType", "arrearStatus", "arrearSource", "arrearMoney",
                    "surplusArrearMoney", "realPayMoney", "createrName", "arrearTime", "arrearNote", "baddebtReason",
                    "sourceArrearName", "repayOperatorName", "repayOperatorTime", "repayTime"}) {
                if (a.has(f)) {
                    v.add(f, a.get(f));
                }
            }
            JsonObject h = s.find("housings", s(a, "sourceRhId"));
            JsonObject room = s.find("rooms", s(a, "sourceRoomId"));
            v.addProperty("roomNumber", s(room, "roomNumber"));
            v.addProperty("sourceRoomHousing", s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元"
                    + s(h, "doorNumber") + s(room, "roomNumber"));
            v.addProperty("repaySource", i(a, "isFinance", 0));
            out.add(v);
        }
        return Reply.page(out, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** GET /web/whole/arrears/returnBefore?arrearsId=: ReturnArrearsModel, what is left to repay; the operator is the caller. */
    static Reply arrearsReturnBefore(Req r, Store s) {
        JsonObject a = arrear(r, s, r.str("arrearsId", ""));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        int status = i(a, "arrearStatus", 1);
        if (status != 1 && status != 2) {
            return Reply.fail("500", "该欠款已结清");
        }
        JsonObject h = s.find("housings", s(a, "sourceRhId"));
        JsonObject v = new JsonObject();
        v.addProperty("arrearsId", s(a, "id"));
        v.addProperty("address", s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        for (String f : new String[]{"arrearMoney", "arrearNote", "arrearStatus", "arrearTime", "businessType", "realPayMoney",
                "repayTime", "sourceArrearId", "sourceBusinessId", "sourceRhId", "surplusArrearMoney"}) {
            if (a.has(f)) {
                v.add(f, a.get(f));
            }
        }
        v.addProperty("housingId", s(a, "sourceRhId"));
        v.addProperty("roomId", s(a, "sourceRoomId"));
        v.addProperty("name", s(a, "sourceArrearName"));
        v.addProperty("isMakeFinance", 1);
        v.addProperty("repayOperatorId", s(r.account, "id"));
        v.addProperty("repayOperatorName", s(r.account, "userName"));
        v.addProperty("repayOperatorTime", Store.now());
        return Reply.ok(v);
    }

    /**
     * POST /web/finance/editorArrears {housingId, roomId, money, payStatus, sourceId (the arrear),
     * sourceType, debtMoney, refundTime}: CommonEditorVO, the finance flow the repayment will write
     * (classify 35 欠款: income 收回欠款 when others owe the company, else expense 偿还欠款).
     */
    static Reply arrearsEditorFinance(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject a = arrear(r, s, s(in, "sourceId"));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", s(a, "id"));
        record.addProperty("housingId", s(a, "sourceRhId"));
        record.addProperty("roomId", s(a, "sourceRoomId"));
        record.addProperty("tenantsId", i(a, "arrearIdentity", 0) == 1 ? s(a, "sourceArrearId") : "");
        String remark = s(a, "sourceArrearName") + "还款";
        if (i(in, "payStatus", 0) == 2) {
            remark += "，剩余欠款" + plain(amount(s(in, "debtMoney")) == null ? BigDecimal.ZERO : amount(s(in, "debtMoney"))) + "元";
        }
        JsonObject d = CheckoutApi.template(r, s, record, 4, s(in, "money"), remark);
        boolean income = i(a, "arrearType", 1) == 1;
        d.addProperty("nature", income ? 1 : 0);
        d.addProperty("cause", CheckoutApi.FINANCE_CAUSES[4][income ? 0 : 1][0]);
        d.addProperty("causeName", CheckoutApi.FINANCE_CAUSES[4][income ? 0 : 1][1]);
        d.addProperty("isArrears", "1");
        return Reply.ok(d);
    }

    /**
     * POST /web/whole/arrears/return, ReturnArrearsDTO as JSON: arrearStatus 2 部分还款 (returnMoney
     * below what is left, surplusRepayTime the new term), 3 全部还款 (all that is left), 4 坏账
     * (baddebtReason). With isFinance 1 the money goes through a finance flow (sourceType 5 or 4,
     * sourceId the arrear). The arrear keeps realPayMoney, surplusArrearMoney, its status, the
     * operator, the repayment day (repayOperatorTime, else now) and its repayments [{money, status,
     * time, operatorId, financeId}].
     */
    static Reply returnArrears(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject a = arrear(r, s, s(in, "arrearsId"));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        int now = i(a, "arrearStatus", 1);
        if (now != 1 && now != 2) {
            return Reply.fail("500", "该欠款已结清");
        }
        BigDecimal left = amount(s(a, "surplusArrearMoney"));
        int status = i(in, "arrearStatus", 0);
        BigDecimal paid;
        if (status == 2) {
            paid = amount(s(in, "returnMoney"));
            if (paid == null || paid.signum() <= 0) {
                return Reply.fail("500", "请输入本次还款金额");
            }
            if (paid.compareTo(left) >= 0) {
                return Reply.fail("500", "部分还款金额须小于剩余欠款" + plain(left) + "元");
            }
            if (day(s(in, "surplusRepayTime")) == null) {
                return Reply.fail("500", "请选择剩余还款期限");
            }
        } else if (status == 3) {
            paid = left;
        } else if (status == 4) {
            if (s(in, "baddebtReason").trim().isEmpty()) {
                return Reply.fail("500", "请输入坏账原因");
            }
            paid = BigDecimal.ZERO;
        } else {
            return Reply.fail("500", "请选择还款状态");
        }
        JsonObject finance = in.has("finance") && in.get("finance").isJsonObject() ? in.getAsJsonObject("finance") : new JsonObject();
        boolean withFlow = i(in, "isFinance", 0) == 1 && finance.size() > 0 && status != 4;
        if (withFlow && s(finance, "method").isEmpty()) {
            return Reply.fail("500", "请选择收款方式");
        }
        if (withFlow) {
            BigDecimal flowMoney = amount(s(finance, "money"));
            if (flowMoney == null || flowMoney.compareTo(paid) != 0) {
                return Reply.fail("500", "入账金额须等于本次还款金额" + plain(paid) + "元");
            }
        }
        JsonObject repay = new JsonObject();
        repay.add("money", plain(paid));
        repay.addProperty("status", status);
        repay.addProperty("time", Store.now());
        repay.addProperty("operatorId", s(r.account, "id"));
        if (withFlow) {
            JsonObject f = CheckoutApi.recordFlow(r, s, finance, i(finance, "sourceType", 5), s(a, "id"));
            repay.addProperty("financeId", s(f, "id"));
        }
        if (!a.has("repays")) {
            a.add("repays", new com.google.gson.JsonArray());
        }
        a.getAsJsonArray("repays").add(repay);
        BigDecimal real = amount(s(a, "realPayMoney"));
        a.add("realPayMoney", plain((real == null ? BigDecimal.ZERO : real).add(paid)));
        a.add("surplusArrearMoney", plain(status == 2 ? left.subtract(paid) : BigDecimal.ZERO));
        a.addProperty("arrearStatus", status);
        a.addProperty("isFinance", withFlow ? 1 : 0);
        a.addProperty("repayOperatorId", s(r.account, "id"));
        a.addProperty("repayOperatorName", s(r.account, "userName"));
        a.addProperty("repayOperatorTime", s(in, "repayOperatorTime").isEmpty() ? Store.now() : s(in, "repayOperatorTime"));
        if (status == 2) {
            a.addProperty("repayTime", s(in, "surplusRepayTime").substring(0, 10));
        }
        if (status == 4) {
            a.addProperty("baddebtReason", s(in, "baddebtReason").trim());
        }
        return Reply.ok(status == 4 ? "已设为坏账" : "还款成功");
    }

    private static final String[] STATUS_NAMES = {"", "未还", "已还部分", "已还全部", "坏账"};

    /** GET /web/arrears/getArrearsDetail?arrearsId=: ArrearsDetailVOModel. */
    static Reply arrearsDetail(Req r, Store s) {
        JsonObject a = arrear(r, s, r.str("arrearsId", ""));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("arrearsId", s(a, "id"));
        for (String f : new String[]{"sourceRhId", "sourceBusinessId", "sourceArrearId", "sourceArrearName", "companyId",
                "storeId", "businessType", "arrearMoney", "realPayMoney", "surplusArrearMoney", "arrearType", "arrearTime",
                "repayTime", "arrearStatus", "baddebtReason", "arrearNote"}) {
            if (a.has(f)) {
                v.add(f, a.get(f));
            }
        }
        int identity = i(a, "arrearIdentity", 0);
        v.addProperty("arrearIdentity", identity > 0 && identity < IDENTITIES.length ? IDENTITIES[identity] : "");
        v.addProperty("arrearIdentityNum", identity);
        v.addProperty("arrearIdentityVal", identity);
        v.addProperty("arrearTypeName", i(a, "arrearType", 1) == 1 ? "他人欠公司" : "公司欠他人");
        v.addProperty("arrearTypeVal", i(a, "arrearType", 1));
        v.addProperty("arrearSource", "手动添加");
        v.addProperty("arrearSourceNum", i(a, "arrearSource", 1));
        int status = i(a, "arrearStatus", 1);
        v.addProperty("arrearStatusName", status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "");
        v.addProperty("updateName", s(a, "updateName").isEmpty() ? s(a, "createrName") : s(a, "updateName"));
        v.addProperty("updateTime", s(a, "updateTime").isEmpty() ? s(a, "createTime") : s(a, "updateTime"));
        v.addProperty("surplusTime", s(a, "repayTime"));
        return Reply.ok(v);
    }

    /** POST /web/arrears/updateArrears, ArrearsEditDTO {arrearsId, arrearMoney, repayTime, repayType, arrearNote}: an unpaid arrear is corrected. */
    static Reply updateArrears(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject a = arrear(r, s, s(in, "arrearsId"));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        if (i(a, "arrearStatus", 1) != 1) {
            return Reply.fail("500", "已还款的欠款不能修改");
        }
        BigDecimal money = amount(s(in, "arrearMoney"));
        if (money == null || money.signum() <= 0) {
            return Reply.fail("500", "欠款金额必须大于0");
        }
        if (day(s(in, "repayTime")) == null) {
            return Reply.fail("500", "请选择还款时间");
        }
        a.add("arrearMoney", plain(money));
        a.add("surplusArrearMoney", plain(money));
        a.addProperty("repayTime", s(in, "repayTime").substring(0, 10));
        if (in.has("repayType") && i(in, "repayType", 0) > 0) {
            a.addProperty("arrearType", i(in, "repayType", 1) == 1 ? 1 : 2);
        }
        a.addProperty("arrearNote", s(in, "arrearNote"));
        a.addProperty("updateName", s(r.account, "userName"));
        a.addProperty("updateTime", Store.now());
        return Reply.ok("修改成功");
    }

    /** GET /web/arrears/delete?arrearsId=: an arrear nothing was repaid on is dropped. */
    static Reply deleteArrears(Req r, Store s) {
        JsonObject a = arrear(r, s, r.str("arrearsId", ""));
        if (a == null) {
            return Reply.fail("500", "欠款不存在");
        }
        if (i(a, "arrearStatus", 1) != 1) {
            return Reply.fail("500", "已有还款的欠款不能删除");
        }
        a.addProperty("deleted", true);
        a.addProperty("updateName", s(r.account, "userName"));
        a.addProperty("updateTime", Store.now());
        return Reply.ok("删除成功");
    }
}
