// Part of the server stand-in (stubs/server): finance flows (财务流水), job 44.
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
 * Records, "finances": a flow as collecting a bill (job 43) records it: companyId, housingId,
 * roomId, businessType, nature (1 收入, 0 支出), classify/classifyName/classifyCode (种类),
 * cause/causeName (原因), money, accountDate ("yyyy-MM-dd"), methodName (收付款方式), account
 * (收支账户), remark, createrId, createTime; the review states audit, review, cashier, finalAudit
 * (0 not yet, 1 passed, 2 rejected; cashier 0/1) with their reviewer name, time and rejection
 * reason (auditorName/auditTime/auditIntroduction, reviewerName/reviewTime/reviewerIntroduction,
 * cashierName/cashierTime, finalAuditorName/finalAuditTime/finalAuditIntroduction), and isDelete
 * (1 once reversed, 充红删除, with deleteTime/deleterName). Absent states count as 0. Collecting a bill
 * (BillApi, job 43) adds sourceType 2, sourceId (the bill), tenantsId, method, pic. The list rows add storeName, propertyName and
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
        d.add("imgs", new JsonArray());
        d.add("cashierImgs", new JsonArray());
        d.addProperty("isCashierImage", 0);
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
        v.addProperty("storeName", h == null ? "" : storeName(s, h));
        v.addProperty("propertyName", h == null ? "" : s(h, "propertyName") + s(h, "building") + "栋"
                + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        v.addProperty("roomNumber", room == null ? "" : s(room, "roomNumber"));
        return v;
    }

    private static String storeName(Store s, JsonObject h) {
        JsonObject c = s.companies.get(s(h, "companyId"));
        if (c != null && c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                if (s(e.getAsJsonObject(), "id").equals(s(h, "storeId"))) {
                    return s(e.getAsJsonObject(), "storeName");
                }
            }
        }
        return "";
    }
}
