// Part of the server stand-in (stubs/server): the approval centre.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * The company's approval switches and the approvals themselves.
 * <ul>
 * <li>"approvalConfig": one record per company and type: companyId, type (1 新出房, 2 新收房,
 *     3 租客续约, 4 房东续约, 5 租客退房, 6 房东退房, 7 收取定金, 10 交割单), open (0/1), level (1/2).</li>
 * <li>"approvalScanSet": the scan reference values of one type: companyId, type, and the fields
 *     of the Qtg*Approval model of that type (depositGt, limitDateLt, manageLow...).</li>
 * <li>"approvals": one approval a business step asked for: companyId, type (as above), level
 *     (1/2, the switch's level when asked), status (0 待审批, 1 通过, 2 驳回), firstStatus (the first
 *     review of a two-level one, same codes), createrId, storeId, businessId (the record it holds
 *     back, see {@link #businessCollection}), housingId, roomId, propertyAdrrName, doorNumber,
 *     deciders (ids of the accounts that decided a step), collection (where the business record
 *     is when not the type's default; see {@link #ask}).</li>
 * <li>Business records it reads and, when an approval is finally decided, writes (see
 *     businessDecided): "checkouts" (type 5, CheckoutApi: a pass carries the check-out out and
 *     frees the room), "tenants" (1 and 3, TenantApi; a renewal's "renewals" record is the screen's
 *     sourceId), "housingCheckOuts" (6, LordOpsApi: the house's checkOutStatus), "housings" (2, 4:
 *     a passed 房东续约 gives the house its waiting term, LandlordApi.applyRenewal), "vouchers" (9,
 *     TenantApi: checkState 2 已审核 / 1 驳回, checkId, checkName, checkTime), "deliveries" (10,
 *     PaperApi), "earnests" (7). It answers the 房东退房 figures (/web/housing/checkOut/getCheckOutDetails)
 *     and the 房东续约 terms (/web/housing/renewal/get) of those records.</li>
 * <li>An owning step that saves an edit of a rejected record calls {@link #resubmit}: the
 *     rejected approval of that type waits again (edit and resubmit).</li>
 * </ul>
 */
final class ApproveApi {

    /** The switch types the settings screen shows, in its order. */
    static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 10};

    private ApproveApi() {
    }

    /** The company's switches, created off (level 1) when the company has none yet. */
    static List<JsonObject> config(Store s, String companyId) {
        for (int type : TYPES) {
            if (s.where("approvalConfig", o -> companyId.equals(s(o, "companyId")) && i(o, "type", 0) == type).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("companyId", companyId);
                o.addProperty("type", type);
                o.addProperty("open", 0);
                o.addProperty("level", 1);
                s.insert("approvalConfig", o);
            }
        }
        return s.where("approvalConfig", o -> companyId.equals(s(o, "companyId")));
    }

    /** Whether an approval still waits for a decision (status 0; 1 passed, 2 rejected). */
    static boolean pending(JsonObject approval) {
        return i(approval, "status", 0) == 0 && !Store.isTrue(approval, "deleted");
    }

    /** GET /web/approval/config/getAgentSet: QtgApproveModel.data = [{type, open, level}]. */
    static Reply getAgentSet(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject o : config(s, s(r.account, "companyId"))) {
            JsonObject v = new JsonObject();
            v.addProperty("type", i(o, "type", 0));
            v.addProperty("open", i(o, "open", 0));
            v.addProperty("level", i(o, "level", 1));
            out.add(v);
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/approval/config/saveAgentSet, JSON [{type, open, level}]. A switch that still has
     * open approvals cannot change its on/off state; a switch turned on needs level 1 or 2.
     */
    static Reply saveAgentSet(Req r, Store s) {
        if (r.json == null || !r.json.isJsonArray()) {
            return Reply.fail("500", "参数错误");
        }
        String companyId = s(r.account, "companyId");
        List<JsonObject> config = config(s, companyId);
        Set<Integer> busy = pendingTypes(s, companyId);
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            int level = i(in, "level", 1);
            if (i(in, "open", 0) == 1 && level != 1 && level != 2) {
                return Reply.fail("500", "审批级别只能是一级或二级");
            }
            for (JsonObject o : config) {
                if (i(o, "type", 0) == i(in, "type", -1) && i(o, "open", 0) != i(in, "open", 0)
                        && busy.contains(i(o, "type", 0))) {
                    return Reply.fail("500", "该项还有审批未处理，不能操作");
                }
            }
        }
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            for (JsonObject o : config) {
                if (i(o, "type", 0) == i(in, "type", -1)) {
                    o.addProperty("open", i(in, "open", 0) == 1 ? 1 : 0);
                    o.addProperty("level", i(in, "level", 1) == 2 ? 2 : 1);
                    o.addProperty("updateTime", Store.now());
                }
            }
        }
        return Reply.ok("保存成功");
    }

    static Set<Integer> pendingTypes(Store s, String companyId) {
        Set<Integer> types = new LinkedHashSet<>();
        for (JsonObject a : s.where("approvals", o -> companyId.equals(s(o, "companyId")) && pending(o))) {
            types.add(i(a, "type", 0));
        }
        return types;
    }

    /** GET /web/approval/getCompanyApprovalCount: data = [{type}] of the types with open approvals. */
    static Reply companyApprovalCount(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (int type : pendingTypes(s, s(r.account, "companyId"))) {
            JsonObject v = new JsonObject();
            v.addProperty("type", type);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** Names of the types, as the list shows them. */
    static String typeName(int type) {
        switch (type) {
            case 1: return "新出房审批";
            case 2: return "新收房审批";
            case 3: return "租客续约审批";
            case 4: return "房东续约审批";
            case 5: return "租客退房审批";
            case 6: return "房东退房审批";
            case 7: return "收取定金审批";
            case 9: return "优惠券审批";
            case 10: return "交割单审批";
            default: return "审批";
        }
    }

    /** The permission suffix of a type (agent_first_approval_store_* / agent_last_approval_store_*). */
    private static String scope(int type) {
        switch (type) {
            case 2: case 4: return "h_r";
            case 5: return "t_out";
            case 6: return "h_out";
            case 10: return "delivery";
            default: return "t_r_e";
        }
    }

    static boolean may(Store s, JsonObject account, String code) {
        JsonObject p = s.position(account);
        if (p == null || !p.has("auth")) {
            return false;
        }
        for (JsonElement e : p.getAsJsonArray("auth")) {
            if (code.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the account decides the step the approval is at (first review of a two-level one, else the final). */
    static boolean decidesNow(Store s, JsonObject account, JsonObject a) {
        boolean first = i(a, "level", 1) == 2 && i(a, "firstStatus", 0) != 1;
        return may(s, account, "agent_" + (first ? "first" : "last") + "_approval_store_" + scope(i(a, "type", 0)));
    }

    /** Whether the account has decided a step of the approval. */
    static boolean decided(JsonObject a, String accountId) {
        if (!a.has("deciders")) {
            return false;
        }
        for (JsonElement e : a.getAsJsonArray("deciders")) {
            if (accountId.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * GET /web/approval/getApprovalList: user 1 待我审批 (appStatus 0 waiting for my decision,
     * 2 rejected ones of my scope), 2 已审批 (decided by me), 3 我的发起 (mine), "" 全部;
     * approvalStatus 0/1/2; types (comma list), storeId; pageNum, pageSize.
     * ApprovalBusinessVOModel: data, count. Newest first.
     */
    static Reply approvalList(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String me = s(r.account, "id");
        String user = r.str("user", "");
        String appStatus = r.str("appStatus", "0");
        String approvalStatus = r.str("approvalStatus", "");
        String storeId = r.str("storeId", "");
        Set<String> types = new LinkedHashSet<>();
        for (String t : r.str("types", "").split(",")) {
            if (!t.trim().isEmpty()) {
                types.add(t.trim());
            }
        }
        List<JsonObject> rows = s.where("approvals", a -> {
            if (!companyId.equals(s(a, "companyId")) || Store.isTrue(a, "deleted")) {
                return false;
            }
            if (!types.isEmpty() && !types.contains(s(a, "type"))) {
                return false;
            }
            if (!storeId.isEmpty() && !storeId.equals(s(a, "storeId"))) {
                return false;
            }
            int status = i(a, "status", 0);
            if ("1".equals(user)) {
                return decidesNow(s, r.account, a) && status == ("2".equals(appStatus) ? 2 : 0);
            }
            if ("2".equals(user) && !decided(a, me)) {
                return false;
            }
            if ("3".equals(user) && !me.equals(s(a, "createrId"))) {
                return false;
            }
            return approvalStatus.isEmpty() || approvalStatus.equals(String.valueOf(status));
        });
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        List<JsonElement> out = new ArrayList<>();
        JsonObject company = s.company(r.account);
        for (JsonObject a : rows) {
            JsonObject v = a.deepCopy();
            v.addProperty("typeName", typeName(i(a, "type", 0)));
            if (!v.has("level")) {
                v.addProperty("level", 1);
            }
            v.addProperty("createrName", s(s.account(s(a, "createrId")), "userName"));
            if (company != null && company.has("stores")) {
                for (JsonElement e : company.getAsJsonArray("stores")) {
                    if (s(e.getAsJsonObject(), "id").equals(s(a, "storeId"))) {
                        v.addProperty("storeName", s(e.getAsJsonObject(), "storeName"));
                    }
                }
            }
            v.addProperty("firstIsAuth", may(s, r.account, "agent_first_approval_store_" + scope(i(a, "type", 0))) ? 1 : 0);
            v.addProperty("lastIsAuth", may(s, r.account, "agent_last_approval_store_" + scope(i(a, "type", 0))) ? 1 : 0);
            v.remove("deciders");
            if (i(a, "type", 0) == 3) {
                // 租客续约: the screen reads the renewal record (sourceId = renewalId) of the new lease it holds back
                for (JsonObject n : s.where("renewals", n -> s(n, "tenantsId").equals(s(a, "businessId")) && !Store.isTrue(n, "deleted"))) {
                    v.addProperty("sourceId", s(n, "id"));
                }
            }
            out.add(v);
        }
        int size = r.integer("pageSize", 0) > 0 ? r.integer("pageSize", 20) : 20;
        return Reply.page(out, r.integer("pageNum", 1), size);
    }

    /** GET /web/org/store/findStore: FindStoreModel.data = the company's stores [{storeId, storeName, cityId}]. */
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

    /**
     * Files the approval that a business step asks for when the company's switch of that type is
     * on: the record (of {@code collection}) gets approvalStatus 0 and waits until the approval is
     * decided. Returns the approval, or null when the switch is off (the step needs none).
     */
    static JsonObject ask(Store s, JsonObject account, int type, String collection, JsonObject record) {
        String companyId = s(account, "companyId");
        JsonObject cfg = null;
        for (JsonObject o : config(s, companyId)) {
            if (i(o, "type", 0) == type) {
                cfg = o;
            }
        }
        if (cfg == null || i(cfg, "open", 0) != 1) {
            return null;
        }
        return file(s, account, type, i(cfg, "level", 1), collection, record);
    }

    /** Files an approval of the record, at one or two levels (a discount's review has no switch: one level). */
    static JsonObject file(Store s, JsonObject account, int type, int level, String collection, JsonObject record) {
        JsonObject a = new JsonObject();
        a.addProperty("companyId", s(account, "companyId"));
        a.addProperty("type", type);
        a.addProperty("level", level);
        a.addProperty("status", 0);
        a.addProperty("createrId", s(account, "id"));
        a.addProperty("storeId", s(account, "storeId"));
        a.addProperty("collection", collection);
        a.addProperty("businessId", s(record, "id"));
        a.addProperty("sourceId", s(record, "id"));
        a.addProperty("tenantsId", "tenants".equals(collection) ? s(record, "id") : s(record, "tenantsId"));
        a.addProperty("businessType", s(record, "businessType"));
        a.addProperty("housingId", s(record, "housingId").isEmpty() && "housings".equals(collection) ? s(record, "id") : s(record, "housingId"));
        JsonObject h = s.find("housings", s(a, "housingId"));   // the address is the house's
        Store.address(a, h);
        a.addProperty("roomNumber", s(record, "roomNumber"));
        a.addProperty("roomId", s(record, "roomId"));
        record.addProperty("approvalStatus", 0);
        return s.insert("approvals", a);
    }

    /** The approvals of this type that rejected the record (at either level) and are not deleted. */
    static List<JsonObject> rejected(Store s, int type, JsonObject record) {
        return s.where("approvals", a -> i(a, "type", 0) == type && s(record, "id").equals(s(a, "businessId"))
                && !Store.isTrue(a, "deleted") && (i(a, "status", 0) == 2 || i(a, "firstStatus", 0) == 2));
    }

    /**
     * An edited record (edit and resubmit) goes back for review: each rejected approval
     * of this type of it waits again (status/firstStatus 0, reasons cleared), and so does the
     * record (approvalStatus 0). Returns whether one was rejected.
     */
    static boolean resubmit(Store s, int type, JsonObject record) {
        List<JsonObject> rejected = rejected(s, type, record);
        for (JsonObject a : rejected) {
            a.addProperty("status", 0);
            a.addProperty("firstStatus", 0);
            a.addProperty("rejectRemark", "");
            a.addProperty("firstRejectRemark", "");
            record.addProperty("approvalStatus", 0);
        }
        return !rejected.isEmpty();
    }

    /** The collection of the business record an approval of this type holds back. */
    static String businessCollection(int type) {
        switch (type) {
            case 2: case 4: case 6: return "housings";
            case 7: return "earnests";
            case 10: return "deliveries";
            default: return "tenants";
        }
    }

    /** What the scan checks in the business record of each kind: field -> name. */
    private static String[][] scanFields(int type) {
        if (type == 7) {
            return new String[][]{{"customerName", "客户姓名"}, {"customerPhoneNumber", "客户电话"}, {"earnestMoney", "定金金额"}, {"earnestValidDuration", "定金有效期"}};
        }
        if (type == 5) {   // a tenant check-out (CheckoutApi's "checkouts")
            return new String[][]{{"tenantName", "租客姓名"}, {"tenantPhone", "租客电话"}, {"checkOutTime", "退房日期"}, {"trueBackMoney", "实退金额"}};
        }
        if (type == 6) {   // a landlord check-out (LordOpsApi's "housingCheckOuts")
            return new String[][]{{"landlordName", "房东姓名"}, {"landlordPhone", "房东电话"}, {"outTime", "退房计费日"}, {"realRetreatMoney", "实退金额"}};
        }
        if (type == 3) {   // the renewed lease (TenantApi's "tenants")
            return new String[][]{{"tenantName", "租客姓名"}, {"tenantPhone", "租客电话"}, {"rent", "续约租金"}, {"startTime", "续约开始日期"}};
        }
        if (type == 9) {   // a discount (TenantApi's "vouchers")
            return new String[][]{{"tenantsName", "租客姓名"}, {"faceValue", "优惠金额"}, {"effectTime", "生效日期"}};
        }
        if (type == 10) {  // a hand-over note (PaperApi's "deliveries")
            return new String[][]{{"partyName", "交割人"}, {"partyPhone", "交割人电话"}, {"starttime", "交割日期"}};
        }
        if (type == 2 || type == 4) {
            return new String[][]{{"landlordName", "房东姓名"}, {"landlordPhone", "房东电话"}, {"rent", "收房租金"}, {"startTime", "托管开始日期"}};
        }
        return new String[][]{{"tenantName", "租客姓名"}, {"tenantPhone", "租客电话"}, {"rent", "出房租金"}, {"startTime", "租约开始日期"}};
    }

    /**
     * GET /web/approval/oneScan?approvalId=: ApprovalScanVOModel.data = [{checkMsg, isNormal}], one
     * line per fact of the business record the approval holds back (1 normal, 0 abnormal).
     */
    static Reply scan(Req r, Store s) {
        JsonObject a = s.find("approvals", r.str("approvalId"));
        if (a == null || !s(a, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "审批不存在");
        }
        int type = i(a, "type", 0);
        JsonObject business = s.find(a.has("collection") ? s(a, "collection") : businessCollection(type), s(a, "businessId"));
        JsonArray out = new JsonArray();
        for (String[] f : scanFields(type)) {
            String value = s(business, f[0]);
            out.add(line(f[1] + (value.isEmpty() ? "：未填写" : "：" + value), !value.isEmpty()));
        }
        JsonObject ref = scanSet(s, s(a, "companyId"), type);
        if (ref != null && business != null && type == 2) {
            Double deposit = num(s(business, "deposit"));
            Double depositGt = num(s(ref, "depositGt"));
            if (deposit != null && depositGt != null) {
                out.add(line("押金" + s(business, "deposit") + "元" + (deposit > depositGt ? "，高于参考值" : "，不高于参考值")
                        + s(ref, "depositGt") + "元", deposit <= depositGt));
            }
            Double months = num(s(business, "limitDate"));
            Double limitLt = num(s(ref, "limitDateLt"));
            if (months != null && limitLt != null) {
                out.add(line("合同期限" + s(business, "limitDate") + "个月" + (months < limitLt ? "，少于参考值" : "，不少于参考值")
                        + s(ref, "limitDateLt") + "个月", months >= limitLt));
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject line(String msg, boolean normal) {
        JsonObject v = new JsonObject();
        v.addProperty("checkMsg", msg);
        v.addProperty("isNormal", normal ? 1 : 0);
        return v;
    }

    private static Double num(String v) {
        try {
            return v.isEmpty() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The company's scan reference values of one approval type, or null. */
    static JsonObject scanSet(Store s, String companyId, int type) {
        List<JsonObject> l = s.where("approvalScanSet", o -> companyId.equals(s(o, "companyId")) && i(o, "type", 0) == type);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * GET /web/approval/option/getCheckSet?type=: the scan reference values of that approval type
     * (the fields each Qtg*Approval model carries, as last saved), data null when none were saved.
     */
    static Reply getCheckSet(Req r, Store s) {
        JsonObject ref = scanSet(s, s(r.account, "companyId"), r.integer("type", 0));
        if (ref == null) {
            return Reply.ok((JsonElement) null);
        }
        JsonObject v = ref.deepCopy();
        v.remove("companyId");
        v.remove("createTime");
        return Reply.ok(v);
    }

    /** POST /web/approval/option/save*: JSON of the reference values of one type, kept whole. */
    static Endpoints.Handler saveCheckSet(int type) {
        return (r, s) -> {
            if (r.json == null || !r.json.isJsonObject()) {
                return Reply.fail("500", "参数错误");
            }
            String companyId = s(r.account, "companyId");
            JsonObject ref = scanSet(s, companyId, type);
            if (ref == null) {
                ref = new JsonObject();
                ref.addProperty("companyId", companyId);
                ref.addProperty("type", type);
                s.insert("approvalScanSet", ref);
            }
            for (java.util.Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("companyId") && !e.getKey().equals("type")) {
                    ref.add(e.getKey(), e.getValue());
                }
            }
            ref.addProperty("updateTime", Store.now());
            return Reply.ok("保存成功");
        };
    }

    /**
     * POST /web/approval/oneApproval. Final review (HttpUrlW.approval): {id, status 1 pass / 2
     * reject, rejectRemark, isNext}; first review of a two-level approval (HttpUrlQtg.approval):
     * {id, type, firstStatus 3 pass / 4 reject, firstRejectRemark}. The approval must wait at the
     * step the account may decide; a rejection needs its reason. When the approval is finally
     * passed or rejected, the business record it held back gets approvalStatus 1 or 2.
     * ApprovalBusinessVODTO.data = the approval.
     */
    static Reply decide(Req r, Store s) {
        JsonObject a = s.find("approvals", r.str("id"));
        if (a == null || !s(a, "companyId").equals(s(r.account, "companyId")) || Store.isTrue(a, "deleted")) {
            return Reply.fail("500", "审批不存在");
        }
        // A rejected approval may still be passed on a second look (the screens offer 审批通过 on it).
        boolean passing = r.integer("status", 0) == 1 || r.integer("firstStatus", 0) == 3;
        if (!pending(a) && !(i(a, "status", 0) == 2 && passing && !Store.isTrue(a, "deleted"))) {
            return Reply.fail("500", "该审批已处理，请刷新");
        }
        boolean firstStep = i(a, "level", 1) == 2 && i(a, "firstStatus", 0) != 1;
        boolean firstBody = r.has("firstStatus");
        if (firstStep != firstBody) {
            return Reply.fail("500", firstStep ? "该审批尚未初审" : "该审批已通过初审");
        }
        if (!decidesNow(s, r.account, a)) {
            return Reply.fail("500", "没有审批权限");
        }
        String me = s(r.account, "id");
        String name = s(r.account, "userName");
        int decision;
        String remark;
        if (firstBody) {
            int fs = r.integer("firstStatus", 0);
            decision = fs == 3 ? 1 : fs == 4 ? 2 : 0;
            remark = r.str("firstRejectRemark", "").trim();
        } else {
            decision = r.integer("status", 0);
            remark = r.str("rejectRemark", "").trim();
        }
        if (decision != 1 && decision != 2) {
            return Reply.fail("500", "审批结果错误");
        }
        if (decision == 2 && remark.isEmpty()) {
            return Reply.fail("500", "请输入驳回原因");
        }
        if (!a.has("deciders")) {
            a.add("deciders", new JsonArray());
        }
        a.getAsJsonArray("deciders").add(me);
        String now = Store.now();
        if (firstBody) {
            a.addProperty("firstStatus", decision);
            a.addProperty("firstRealAuditId", me);
            a.addProperty("firstRealAuditName", name);
            a.addProperty("firstAuditTime", now);
            if (decision == 1) {
                a.addProperty("status", 0);
            } else {
                a.addProperty("firstRejectId", me);
                a.addProperty("firstRejectName", name);
                a.addProperty("firstRejectRemark", remark);
                a.addProperty("firstRejectTime", now);
                a.addProperty("status", 2);
            }
        } else {
            a.addProperty("status", decision);
            a.addProperty("realAuditId", me);
            a.addProperty("realAuditName", name);
            a.addProperty("auditTime", now);
            if (decision == 2) {
                a.addProperty("rejectId", me);
                a.addProperty("rejectName", name);
                a.addProperty("rejectRemark", remark);
                a.addProperty("rejectTime", now);
            }
        }
        int status = i(a, "status", 0);
        if (status != 0) {
            String collection = a.has("collection") ? s(a, "collection") : businessCollection(i(a, "type", 0));
            JsonObject business = s.find(collection, s(a, "businessId"));
            if (business != null) {
                business.addProperty("approvalStatus", status);
                if ("tenants".equals(collection)) {
                    TenantApi.approvalDecided(s, business, status);   // a rejected lease frees its room (TenantApi)
                }
                businessDecided(s, a, collection, business, status);
            }
        }
        return Reply.ok(decision == 1 ? "审批通过" : "已驳回", a.deepCopy());
    }

    /**
     * GET /web/housing/checkOut/getCheckOutDetails?housingId=&businessType=&checkOutId=
     * (HttpUrl.getCheckOutDetails, the 房东退房 approval screen): QtgCheckOutHousingApprovalVO, the
     * figures of the landlord check-out (LordOpsApi's "housingCheckOuts") as it was posted.
     */
    static Reply landlordCheckOutDetails(Req r, Store s) {
        JsonObject c = s.find("housingCheckOuts", r.str("checkOutId", ""));
        if (c == null || !s(c, "companyId").equals(s(r.account, "companyId"))) {
            return Reply.fail("500", "退房记录不存在");
        }
        JsonObject v = new JsonObject();
        for (String f : new String[]{"backAdvanceMoney", "backDepositMoney", "backRentsMoney", "cleanMoney", "compensateMoney",
                "deductionMoney", "electricMoney", "electricStop", "garbageMoney", "gasMoney", "gasStop", "manageMoney",
                "manageTime", "otherFee", "realRetreatMoney", "remark", "retreatMoney", "sellingGoodMoney", "waterMoney", "waterStop"}) {
            v.addProperty(f, s(c, f));
        }
        String[] outTypes = {"", "正常退房", "免责退房", "房东违约", "公司违约"};
        int outType = i(c, "outType", 0);
        v.addProperty("outTypeName", outType > 0 && outType < outTypes.length ? outTypes[outType] : "");
        return Reply.ok(v);
    }

    /**
     * GET /web/housing/renewal/get?renewalId= (HttpUrlAll.getRenewal, the 房东续约 approval screen;
     * renewalId is the approval's sourceId, the house, whose "renewals" LandlordApi keeps):
     * QtgRenewalDetailVO, before* = the terms before its last renewal (the house's productInfo
     * while that waits, else what LandlordApi.applyRenewal kept as "before"), detail = the house
     * under the renewed terms.
     */
    static Reply landlordRenewal(Req r, Store s) {
        JsonObject h = s.find("housings", r.str("renewalId", ""));
        if (h == null || !s(h, "companyId").equals(s(r.account, "companyId")) || !h.has("renewals")
                || h.getAsJsonArray("renewals").size() == 0) {
            return Reply.fail("500", "续约记录不存在");
        }
        JsonArray renewals = h.getAsJsonArray("renewals");
        JsonObject renewal = renewals.get(renewals.size() - 1).getAsJsonObject();
        JsonObject next = renewal.has("productInfo") ? renewal.getAsJsonObject("productInfo") : new JsonObject();
        JsonObject before = renewal.has("before") ? renewal.getAsJsonObject("before")
                : h.has("productInfo") ? h.getAsJsonObject("productInfo") : new JsonObject();
        JsonObject v = new JsonObject();
        v.addProperty("housingId", s(h, "id"));
        v.addProperty("businessType", i(h, "businessType", 0));
        v.addProperty("beforeInputTime", s(h, "createTime"));
        v.addProperty("beforeStartTime", s(before, "hostingStartTime"));
        v.addProperty("beforeEndTime", s(before, "hostingEndTime"));
        v.addProperty("beforeContractYear", i(before, "contractYear", 0));
        v.addProperty("beforeContractMonth", i(before, "contractMonth", 0));
        v.addProperty("beforeContractDay", i(before, "contractDay", 0));
        v.addProperty("beforePaymentMethod", i(before, "paymentMethod", 0));
        v.addProperty("beforeJoePrice", num(s(before, "joePrice")) == null ? 0 : num(s(before, "joePrice")));
        v.addProperty("beforeDepositMoney", num(s(before, "depositMoney")) == null ? 0 : num(s(before, "depositMoney")));
        JsonObject d = new JsonObject();
        d.addProperty("id", s(h, "id"));
        d.addProperty("houseName", s(h, "propertyName") + s(h, "building") + "栋" + s(h, "unitName") + "单元" + s(h, "doorNumber"));
        for (String f : new String[]{"propertyName", "building", "unitName", "doorNumber", "houseCode", "landlordName",
                "landlordPhone", "createTime"}) {
            d.addProperty(f, s(h, f));
        }
        for (String f : new String[]{"bedroom", "livingRoom", "kitchen", "bathroom"}) {
            d.addProperty(f.toLowerCase(), i(h, f, 0));
        }
        d.addProperty("hostingCreateTime", s(next, "hostingStartTime"));
        d.addProperty("hostingEndTime", s(next, "hostingEndTime"));
        d.addProperty("contractYear", i(next, "contractYear", 0));
        d.addProperty("contractMonth", i(next, "contractMonth", 0));
        d.addProperty("contractDay", i(next, "contractDay", 0));
        d.addProperty("joePrice", num(s(next, "joePrice")) == null ? 0 : num(s(next, "joePrice")));
        d.addProperty("depositMoney", num(s(next, "depositMoney")) == null ? 0 : num(s(next, "depositMoney")));
        JsonObject mode = new JsonObject();   // HouseModeVO: the renewed terms, which the 续约后 section reads
        for (String f : new String[]{"hostingStartTime", "hostingEndTime", "joePrice", "depositMoney", "manageScale"}) {
            mode.addProperty(f, s(next, f));
        }
        for (String f : new String[]{"contractYear", "contractMonth", "contractDay", "manageMode"}) {
            mode.addProperty(f, i(next, f, 0));
        }
        d.add("houseMode", mode);
        d.addProperty("storeName", s.storeName(h));
        v.add("detail", d);
        return Reply.ok(v);
    }

    /**
     * What a final decision does to the business beyond its approvalStatus, as the owning step
     * carries it out: a passed tenant check-out frees the room, a rejected one lets it on
     * (CheckoutApi.finish / catchUp); a landlord check-out is completed or dropped on the house
     * (LordOpsApi.checkOutState); a passed 房东续约 gives the house the term it waited with
     * (LandlordApi.applyRenewal); a discount is 已审核/驳回 (TenantApi's checkState 2/1).
     */
    private static void businessDecided(Store s, JsonObject a, String collection, JsonObject business, int status) {
        switch (collection) {
            case "checkouts":
                if (status == 1) {
                    CheckoutApi.finish(s, business);
                } else {
                    CheckoutApi.catchUp(s, business);
                }
                break;
            case "housingCheckOuts": {
                JsonObject h = s.find("housings", s(business, "housingId"));
                if (h != null && s(business, "id").equals(s(h, "checkOutId"))) {
                    LordOpsApi.checkOutState(s, h);
                }
                break;
            }
            case "housings":
                if (i(a, "type", 0) == 4 && status == 1) {
                    LandlordApi.applyRenewal(business, s(a, "id"));
                }
                break;
            case "vouchers":
                business.addProperty("checkState", status == 1 ? 2 : 1);
                business.addProperty("checkId", s(a, "realAuditId"));
                business.addProperty("checkTime", s(a, "auditTime"));
                business.addProperty("checkName", s(s.account(s(a, "realAuditId")), "userName"));
                break;
            default:
                break;
        }
    }

    /**
     * POST /web/approval/oneDelete (HttpUrlW.deleteApproval), approvalId: the approval is dropped
     * (its creator, or an account with |agent_approval_delete_all|); it holds nothing back any more.
     */
    static Reply delete(Req r, Store s) {
        JsonObject a = s.find("approvals", r.str("approvalId"));
        if (a == null || !s(a, "companyId").equals(s(r.account, "companyId")) || Store.isTrue(a, "deleted")) {
            return Reply.fail("500", "审批不存在");
        }
        if (!s(a, "createrId").equals(s(r.account, "id")) && !may(s, r.account, "agent_approval_delete_all")) {
            return Reply.fail("500", "没有删除权限");
        }
        a.addProperty("deleted", true);
        // a deleted 房东退房 approval leaves the house as it was (LordOpsApi.checkOutState)
        JsonObject business = s.find(a.has("collection") ? s(a, "collection") : businessCollection(i(a, "type", 0)), s(a, "businessId"));
        if (business != null && "housingCheckOuts".equals(s(a, "collection"))) {
            JsonObject h = s.find("housings", s(business, "housingId"));
            if (h != null && s(business, "id").equals(s(h, "checkOutId"))) {
                LordOpsApi.checkOutState(s, h);
            }
        }
        return Reply.ok("删除成功");
    }

    /**
     * POST /web/approval/oneRestore (HttpUrlW/HttpUrlQtg.restoreApproval), approvalId: the last
     * decision is taken back, as the screens show it after a restore: the final one when the first
     * review had passed (or at one level), else the first; the record waits again.
     */
    static Reply restore(Req r, Store s) {
        JsonObject a = s.find("approvals", r.str("approvalId"));
        if (a == null || !s(a, "companyId").equals(s(r.account, "companyId")) || Store.isTrue(a, "deleted")) {
            return Reply.fail("500", "审批不存在");
        }
        boolean first = i(a, "level", 1) == 2 && i(a, "firstStatus", 0) != 1;
        if ((first ? i(a, "firstStatus", 0) : i(a, "status", 0)) == 0) {
            return Reply.fail("500", "该审批尚未处理");
        }
        if (!decidesNow(s, r.account, a)) {
            return Reply.fail("500", "没有审批权限");
        }
        if (first) {
            a.addProperty("firstStatus", 0);
            a.addProperty("firstRejectRemark", "");
        }
        a.addProperty("status", 0);
        a.addProperty("rejectRemark", "");
        String collection = a.has("collection") ? s(a, "collection") : businessCollection(i(a, "type", 0));
        JsonObject business = s.find(collection, s(a, "businessId"));
        if (business != null) {
            business.addProperty("approvalStatus", 0);
        }
        return Reply.ok("还原成功");
    }

    /**
     * GET /web/approval/checkApprovals?housingId=&checkRoomId=&type=&businessType=: whether a
     * business step on a house or room may start. An approval still waiting on the same house
     * (and room, when one is given) holds it: code "500" with data.notPassVO {createrName,
     * createTime} of that approval. Else "200" with data.isApproval = 1 when the company's switch
     * of that type is on (the step will ask for an approval), 0 when not. ApprovalCheckVOModel.
     */
    static Reply checkApprovals(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String housingId = r.str("housingId", "");
        String roomId = r.str("checkRoomId", "");
        List<JsonObject> waiting = s.where("approvals", a -> companyId.equals(s(a, "companyId")) && pending(a)
                && !housingId.isEmpty() && housingId.equals(s(a, "housingId"))
                && (roomId.isEmpty() || s(a, "roomId").isEmpty() || roomId.equals(s(a, "roomId"))));
        JsonObject data = new JsonObject();
        if (!waiting.isEmpty()) {
            waiting.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")));
            JsonObject a = waiting.get(0);
            JsonObject notPass = new JsonObject();
            notPass.addProperty("createrName", s(s.account(s(a, "createrId")), "userName"));
            notPass.addProperty("createTime", s(a, "createTime"));
            data.add("notPassVO", notPass);
            data.addProperty("isApproval", 1);
            return Reply.of("500", "该房源有" + typeName(i(a, "type", 0)) + "尚未处理，不能操作。", data);
        }
        int type = r.integer("type", 0);
        int open = 0;
        for (JsonObject o : config(s, companyId)) {
            if (i(o, "type", 0) == type) {
                open = i(o, "open", 0);
            }
        }
        data.addProperty("isApproval", open);
        data.addProperty("isCheckData", 0);
        return Reply.ok(data);
    }
}
