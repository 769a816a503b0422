// Part of the server stand-in (stubs/server): finance flows (财务流水).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * A house's finance flows (HD 32 财务流水 > QtgFinanceJlActivity/QtgFinanceJlFragment >
 * FinanceDetailsActivity, with FinanceDetailsZsDialog / FinanceDetailsBhyyDialog for the reviews).
 *
 * Records, "finances": a flow as collecting a bill records it: companyId, housingId,
 * roomId, businessType, nature (1 收入, 0 支出), classify/classifyName/classifyCode (种类),
 * cause/causeName (原因), money, accountDate ("yyyy-MM-dd"), methodName (收付款方式), account
 * (收支账户), remark, createrId, createTime; the review states audit, review, cashier, finalAudit
 * (0 not yet, 1 passed, 2 rejected; cashier 0/1) with their reviewer name, time and rejection
 * reason (auditorName/auditTime/auditIntroduction, reviewerName/reviewTime/reviewerIntroduction,
 * cashierName/cashierTime, finalAuditorName/finalAuditTime/finalAuditIntroduction), and isDelete
 * (1 once reversed, 充红删除, with deleteTime/deleterName). Absent states count as 0. Collecting a bill
 * (BillApi) adds sourceType 2, sourceId (the bill), tenantsId, method, pic. Voucher photos
 * added on the details: imgs [{id, imgUrl, imgType}]. Paying an expense out of the wallet
 * (代付) keeps "financePayments" (see addPayment) and sets cashier 1, paymentStatus 1. The list rows add storeName, propertyName and
 * roomNumber from the house and room.
 */
final class FinanceApi {

    private FinanceApi() {
    }

    /** The flows the list's filters select: house, room, nature, classify and cause, newest first. */
    private static List<JsonObject> selected(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String housingId = r.str("housingId", "");
        String roomId = r.str("roomId", "");
        String nature = r.str("nature", "");
        String classify = r.str("classify", "");
        String cause = r.str("cause", "");
        List<JsonObject> out = s.where("finances", f -> companyId.equals(s(f, "companyId"))
                && (housingId.isEmpty() || housingId.equals(s(f, "housingId")))
                && (roomId.isEmpty() || roomId.equals(s(f, "roomId")))
                && (nature.isEmpty() || nature.equals(s(f, "nature")))
                && (classify.isEmpty() || classify.equals(s(f, "classify")))
                && (cause.isEmpty() || cause.equals(s(f, "cause"))));
        out.sort(Comparator.comparing((JsonObject f) -> s(f, "accountDate"))
                .thenComparing(f -> s(f, "createTime")).reversed());
        return out;
    }

    /** HttpUrlW.getListFinance: one page of the selected flows (FinancePageVO rows). */
    static Reply list(Req r, Store s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : selected(r, s)) {
            rows.add(vo(s, f));
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /** HttpUrlW.getFinanceMoney: income, expense and income minus expense of the selected, not reversed flows. */
    static Reply money(Req r, Store s) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        for (JsonObject f : selected(r, s)) {
            if (i(f, "isDelete", 0) == 1) {
                continue;
            }
            BigDecimal m = new BigDecimal(s(f, "money").isEmpty() ? "0" : s(f, "money"));
            if (i(f, "nature", -1) == 1) {
                income = income.add(m);
            } else if (i(f, "nature", -1) == 0) {
                pay = pay.add(m);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("incomeMoney", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("payMoney", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.addProperty("surplusMoney", income.subtract(pay).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return Reply.ok(d);
    }

    /** HttpUrlW.getFinance: one flow (FinanceDetailVO.DataDTO). */
    static Reply get(Req r, Store s) {
        JsonObject f = flow(r, s);
        if (f == null) {
            return Reply.fail("500", "流水不存在或已删除");
        }
        JsonObject d = new JsonObject();
        d.add("vo", vo(s, f));
        JsonObject creater = s.account(s(f, "createrId"));
        d.addProperty("createName", creater == null ? "" : s(creater, "userName"));
        d.addProperty("account", s(f, "account"));
        d.addProperty("paymentMethodName", s(f, "methodName"));
        d.addProperty("path", "");
        JsonArray imgs = new JsonArray();
        if (f.has("imgs") && f.get("imgs").isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray("imgs")) {
                JsonObject img = e.getAsJsonObject().deepCopy();
                img.addProperty("imgUrl", r.absolute(s(img, "imgUrl")));
                imgs.add(img);
            }
        }
        d.add("imgs", imgs);
        d.add("cashierImgs", new JsonArray());
        d.addProperty("isCashierImage", 0);
        d.add("arrearsVO", arrearsOf(s, f)); // the to-do centre (DaibanApi): DeleteOrderDetailActivity reads it unchecked
        return Reply.ok(d);
    }

    /**
     * HttpUrlW.financeExamine: type 1 审核, 2 复核, 3 出纳, 4 终审; status 1 passes (出纳: done),
     * 2 rejects with remark as the reason, 0 puts the step back. A reversed flow is not reviewed.
     */
    static Reply examine(Req r, Store s) {
        JsonObject f = flow(r, s);
        if (f == null) {
            return Reply.fail("500", "流水不存在或已删除");
        }
        if (i(f, "isDelete", 0) == 1) {
            return Reply.fail("500", "流水已删除，不能审核");
        }
        int status = r.integer("status", -1);
        String type = r.str("type", "");
        String[] step;
        switch (type) {
            case "1": step = new String[]{"audit", "auditorName", "auditTime", "auditIntroduction"}; break;
            case "2": step = new String[]{"review", "reviewerName", "reviewTime", "reviewerIntroduction"}; break;
            case "3": step = new String[]{"cashier", "cashierName", "cashierTime", null}; break;
            case "4": step = new String[]{"finalAudit", "finalAuditorName", "finalAuditTime", "finalAuditIntroduction"}; break;
            default: return Reply.fail("500", "审核类型错误");
        }
        if (status < 0 || status > 2 || (status == 2 && step[3] == null)) {
            return Reply.fail("500", "审核状态错误");
        }
        String remark = r.str("remark", "").trim();
        f.addProperty(step[0], status);
        f.addProperty(step[1], status == 0 ? "" : s(r.account, "userName"));
        f.addProperty(step[2], status == 0 ? "" : Store.now().substring(0, 10));
        if (step[3] != null) {
            f.addProperty(step[3], status == 2 ? remark : "");
        }
        return Reply.ok(status == 0 ? "已还原" : status == 1 ? "审核通过" : "已驳回");
    }

    /** HttpUrlW.fullRedDel (type 5): the company's delete preference, "0" 充红删除 unless set otherwise. */
    static Reply deletePreference(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject d = new JsonObject();
        String v = c == null ? "" : s(c, "fullRedDelSetValue");
        d.addProperty("fullRedDelSetValue", v.isEmpty() ? "0" : v);
        return Reply.ok(d);
    }

    /** HttpUrlW.systemSafeInfoSet: the company's 安全防控 settings, each "0" (off) unless set otherwise. */
    static Reply safeInfoSet(Req r, Store s) {
        JsonObject set = CheckoutApi.obj(s.company(r.account), "safeInfoSet");
        JsonObject d = new JsonObject();
        for (String f : new String[]{"delBillValue", "delFinanceValue", "editBillValue", "editFinanceValue"}) {
            d.addProperty(f, s(set, f).isEmpty() ? "0" : s(set, f));
        }
        return Reply.ok(d);
    }

    /**
     * HttpUrlW.financeDelete, GET financeId: with the company's preference "0" (充红删除) a standing
     * flow is reversed (isDelete 1, kept and shown struck through) and a reversed one is then removed
     * (彻底删除); with any other preference the flow is removed at once. Reversing or removing the
     * flow of a collected bill (sourceType 2) takes its amount off the bill again.
     */
    static Reply delete(Req r, Store s) {
        JsonObject f = flow(r, s);
        if (f == null) {
            return Reply.fail("500", "流水不存在或已删除");
        }
        String pref = s(deletePreference(r, s).json.getAsJsonObject("data"), "fullRedDelSetValue");
        boolean red = "0".equals(pref) && i(f, "isDelete", 0) == 0;
        if (i(f, "isDelete", 0) == 0) {
            BillApi.takeBack(s, f);
        }
        if (red) {
            f.addProperty("isDelete", 1);
            f.addProperty("deleteTime", Store.now());
            f.addProperty("deleterName", s(r.account, "userName"));
            return Reply.ok("充红删除成功");
        }
        s.list("finances").remove(f);
        return Reply.ok("删除成功");
    }

    /**
     * HttpUrlW.financeAddImage, FinanceImageDTO {financeId, imgType 0, imgs [uploaded URLs]}: the
     * voucher photos are added to the flow's "imgs" [{id, imgUrl, imgType}].
     */
    static Reply addImage(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject f = s.find("finances", s(in, "financeId"));
        if (f == null || !s(f, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "流水不存在或已删除");
        }
        JsonArray given = in.has("imgs") && in.get("imgs").isJsonArray() ? in.getAsJsonArray("imgs") : new JsonArray();
        if (given.size() == 0) {
            return Reply.fail("500", "请选择图片");
        }
        JsonArray imgs = f.has("imgs") && f.get("imgs").isJsonArray() ? f.getAsJsonArray("imgs") : new JsonArray();
        for (JsonElement e : given) {
            JsonObject img = new JsonObject();
            img.addProperty("id", s.newId());
            img.addProperty("imgUrl", e.getAsString());
            img.addProperty("imgType", i(in, "imgType", 0));
            imgs.add(img);
        }
        f.add("imgs", imgs);
        return Reply.ok("添加成功");
    }

    // ---- paying an expense out of the company wallet (代付: FinanceDetailsZcDialog > FinancePaymentPreviewActivity) ----

    /**
     * HttpUrlW.paymentStatus: PaymentStatusModel, whose data is the JSON text of PaymentStatusDTO:
     * paymentStatus (the company's 代付 switch, "paymentStatus" of its set-up, on unless set to 0)
     * and walletStatus (1 once the wallet account has a bank card, WalletApi).
     */
    static Reply paymentStatus(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject dto = new JsonObject();
        dto.addProperty("paymentStatus", c != null && "0".equals(s(c, "paymentStatus")) ? 0 : 1);
        dto.addProperty("walletStatus", s(WalletApi.account(s, r.account), "account").isEmpty() ? 0 : 1);
        return Reply.ok(new com.google.gson.JsonPrimitive(dto.toString()));
    }

    /** HttpUrlW.financePaymentInfo: FinancePaymentSetDTO, the company's payout limits ("0:0" = none unless set). */
    static Reply paymentInfo(Req r, Store s) {
        JsonObject c = s.company(r.account);
        JsonObject d = new JsonObject();
        d.addProperty("hightValue", c == null || s(c, "paymentHighValue").isEmpty() ? "0:0" : s(c, "paymentHighValue"));
        d.addProperty("lowValue", c == null || s(c, "paymentLowValue").isEmpty() ? "0:0" : s(c, "paymentLowValue"));
        d.addProperty("init", true);
        d.addProperty("remindType", 0);
        d.add("flags", new JsonArray());
        return Reply.ok(d);
    }

    /** HttpUrlW.getBankRecord, JSON [financeId]: FinanceBankRecord of each flow, its last payee filled in. */
    static Reply bankRecord(Req r, Store s) {
        JsonArray out = new JsonArray();
        JsonElement body = r.json;
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject f = s.find("finances", e.getAsString());
                if (f == null || !s(f, "companyId").equals(s(r.account, "companyId"))) {
                    continue;
                }
                JsonObject v = vo(s, f);
                JsonObject rec = new JsonObject();
                rec.addProperty("financeId", s(f, "id"));
                rec.addProperty("housingId", s(f, "housingId"));
                rec.addProperty("property", s(v, "propertyName") + (s(v, "roomNumber").isEmpty() ? "" : "-" + s(v, "roomNumber")));
                rec.addProperty("causeName", s(f, "causeName"));
                rec.addProperty("amount", s(f, "money"));
                rec.addProperty("businessType", i(f, "businessType", 0));
                rec.addProperty("accountType", 2);
                rec.addProperty("transferType", 2);
                List<JsonObject> paid = s.where("financePayments", p -> s(f, "id").equals(s(p, "financeId")));
                if (!paid.isEmpty()) {
                    JsonObject last = paid.get(paid.size() - 1);
                    for (String k : new String[]{"name", "phone", "bankNumber", "bankName", "bankNo", "remark"}) {
                        rec.addProperty(k, s(last, k));
                    }
                    rec.addProperty("accountType", i(last, "accountType", 2));
                    rec.addProperty("transferType", i(last, "transferType", 2));
                }
                out.add(rec);
            }
        }
        return Reply.ok(out);
    }

    /**
     * HttpUrlW.addFinancePayment, JSON [FinanceBankRecord]: each expense is paid out of the wallet to
     * the payee's card ("financePayments": companyId, financeId, amount, name, phone, bankNumber,
     * bankName, bankNo, accountType, transferType, remark, payId, createrId), which the cashier step
     * then counts as done (cashier 1). The wallet must hold the amount.
     */
    static Reply addPayment(Req r, Store s) {
        JsonElement body = r.json;
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.fail("500", "请填写收款信息");
        }
        String companyId = s(r.account, "companyId");
        BigDecimal total = BigDecimal.ZERO;
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject f = s.find("finances", s(rec, "financeId"));
            if (f == null || !companyId.equals(s(f, "companyId")) || i(f, "isDelete", 0) == 1) {
                return Reply.fail("500", "流水不存在或已删除");
            }
            if (i(f, "nature", -1) != 0) {
                return Reply.fail("500", "只有支出流水可以打款");
            }
            if (i(f, "cashier", 0) == 1) {
                return Reply.fail("500", "该流水已出纳");
            }
            total = total.add(new BigDecimal(s(f, "money").isEmpty() ? "0" : s(f, "money")));
            todo.add(new JsonObject[]{f, rec});
        }
        BigDecimal balance = WalletApi.balance(s, companyId);
        if (total.compareTo(balance) > 0) {
            return Reply.fail("500", "钱包余额不足，可用余额为" + balance.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元");
        }
        for (JsonObject[] pair : todo) {
            JsonObject f = pair[0];
            JsonObject rec = pair[1];
            JsonObject p = new JsonObject();
            p.addProperty("companyId", companyId);
            p.addProperty("financeId", s(f, "id"));
            p.addProperty("amount", s(f, "money"));
            for (String k : new String[]{"name", "phone", "bankNumber", "bankName", "bankNo", "remark", "payId"}) {
                p.addProperty(k, s(rec, k));
            }
            p.addProperty("accountType", i(rec, "accountType", 2));
            p.addProperty("transferType", i(rec, "transferType", 2));
            p.addProperty("createrId", s(r.account, "id"));
            s.insert("financePayments", p);
            f.addProperty("cashier", 1);
            f.addProperty("cashierName", s(r.account, "userName"));
            f.addProperty("cashierTime", Store.now().substring(0, 10));
            f.addProperty("paymentStatus", 1);
        }
        return Reply.ok("打款成功");
    }

    private static JsonObject flow(Req r, Store s) {
        JsonObject f = s.find("finances", r.str("financeId", ""));
        return f != null && s(f, "companyId").equals(s(r.account, "companyId")) ? f : null;
    }

    /** A flow as FinancePageVO. */
    private static JsonObject vo(Store s, JsonObject f) {
        JsonObject v = f.deepCopy();
        for (String state : new String[]{"audit", "review", "cashier", "finalAudit", "isDelete"}) {
            if (!v.has(state)) {
                v.addProperty(state, 0);
            }
        }
        JsonObject h = s.find("housings", s(f, "housingId"));
        JsonObject room = s.find("rooms", s(f, "roomId"));
        v.addProperty("storeName", h == null ? "" : s.storeName(h));
        v.addProperty("propertyName", h == null ? "" : s(h, "propertyName") + s(h, "building") + "栋"
                + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        v.addProperty("roomNumber", room == null ? "" : s(room, "roomNumber"));
        return v;
    }

    /** For the to-do centre: the arrears (LordOpsApi's "arrears") that this flow repaid, else an empty one (FinanceArrearsVO). */
    private static JsonObject arrearsOf(Store s, JsonObject f) {
        for (JsonObject a : s.list("arrears")) {
            if (a.has("repays") && a.get("repays").isJsonArray()) {
                for (JsonElement e : a.getAsJsonArray("repays")) {
                    if (s(f, "id").equals(s(e.getAsJsonObject(), "financeId"))) {
                        return a.deepCopy();
                    }
                }
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("arrearMoney", 0);
        none.addProperty("repayTime", "");
        none.addProperty("arrearTypeMame", "");
        none.addProperty("arrearIdentityName", "");
        none.addProperty("arrearNote", "");
        return none;
    }
}
