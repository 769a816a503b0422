// Part of the server stand-in (stubs/server): repair orders (报修工单, RepairActivity > RepairDetailActivity).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Job 53: the repair orders (collection "repairs"). A record holds what RepairAddActivity's
 * addOrderRepair posts (propertyId, building, unitName, doorNumber, housingId, roomId, roomNumber,
 * businessType, ascription, serviceWay, remarks, imgs, repairmanId, tenantId/tenantName/tenantPhone,
 * storeId) plus companyId, registrantId, registrantTime, source (1 = registered by staff,
 * 3 = reported online), status (0 未审核 1 已审核 2 已驳回), deliverStatus (0 未交差 1 已交差
 * 2 已转交 3 暂停), visitStatus (0/1), receiveId/receiverTime once taken, and progress
 * [{createName, createTime, remarks, status, statusName, strImg}].
 */
final class RepairApi {

    private RepairApi() {
    }

    private static final String[] STATUS = {"未审核", "已审核", "已驳回"};
    private static final String[] PROGRESS = {"未完成", "已完成", "暂停"};

    private static String name(Store s, String accountId) {
        JsonObject a = s.account(accountId);
        return a == null ? null : s(a, "userName");
    }

    private static String propertyName(Store s, JsonObject o) {
        JsonObject p = s.find("properties", s(o, "propertyId"));
        return p == null ? "" : s(p, "propertyName");
    }

    private static String statusName(JsonObject o) {
        int st = i(o, "status", 0);
        return st >= 0 && st < STATUS.length ? STATUS[st] : "";
    }

    /** GET /web/repair/list: the company's orders, newest first, as RepairOrderVO; isMy=1 keeps the user's own. */
    static Reply list(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String me = s(r.account, "id");
        boolean mine = "1".equals(r.str("isMy", ""));
        List<JsonObject> orders = s.where("repairs", o -> companyId.equals(s(o, "companyId"))
                && (!mine || me.equals(s(o, "repairmanId")) || me.equals(s(o, "receiveId")) || me.equals(s(o, "registrantId"))));
        Collections.reverse(orders);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject v = new JsonObject();
            v.addProperty("repairId", s(o, "id"));
            v.addProperty("source", i(o, "source", 1));
            v.addProperty("expectDate", s(o, "expectDate"));
            v.addProperty("expectStartTime", s(o, "expectStartTime"));
            v.addProperty("expectEndTime", s(o, "expectEndTime"));
            v.addProperty("registrantTime", s(o, "registrantTime"));
            v.addProperty("repairmanName", name(s, s(o, "repairmanId")));
            v.addProperty("registranName", name(s, s(o, "registrantId")));
            v.addProperty("remarks", s(o, "remarks"));
            v.addProperty("businessType", i(o, "businessType", 2));
            v.addProperty("propertyName", propertyName(s, o));
            v.addProperty("roomNumber", s(o, "roomNumber"));
            v.addProperty("status", i(o, "status", 0));
            v.addProperty("statusName", statusName(o));
            if (!s(o, "receiveId").isEmpty()) {
                v.addProperty("receiverId", s(o, "receiveId"));
            }
            v.addProperty("deliverStatus", i(o, "deliverStatus", 0));
            v.addProperty("visitStatus", i(o, "visitStatus", 0));
            v.addProperty("housingId", s(o, "housingId"));
            v.addProperty("roomId", s(o, "roomId"));
            v.addProperty("tenantId", s(o, "tenantId"));
            v.addProperty("ascription", i(o, "ascription", 0));
            rows.add(v);
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    private static JsonObject order(Req r, Store s, String id) {
        JsonObject o = s.find("repairs", id);
        return o != null && s(r.account, "companyId").equals(s(o, "companyId")) ? o : null;
    }

    /** GET /web/repair/updateReceive?repairId: the user takes the order, once. */
    static Reply receive(Req r, Store s) {
        JsonObject o = order(r, s, r.str("repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        if (!s(o, "receiveId").isEmpty()) {
            return Reply.fail("500", "该任务已被领取");
        }
        if (i(o, "source", 1) == 3 && i(o, "status", 0) != 1) {
            return Reply.fail("500", "维修未审核，不可领取");
        }
        o.addProperty("receiveId", s(r.account, "id"));
        o.addProperty("receiverTime", Store.now());
        return Reply.ok("领取成功");
    }

    /** GET /web/repair/detail?repairId: RepairDetailOrderVO. */
    static Reply detail(Req r, Store s) {
        JsonObject o = order(r, s, r.str("repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("repairId", s(o, "id"));
        v.addProperty("picUrl", "repair/");
        v.addProperty("tenantPhone", s(o, "tenantPhone"));
        JsonObject company = s.company(r.account);
        String storeName = "";
        if (company != null && company.has("stores")) {
            for (JsonElement e : company.getAsJsonArray("stores")) {
                if (s(e.getAsJsonObject(), "id").equals(s(o, "storeId"))) {
                    storeName = s(e.getAsJsonObject(), "storeName");
                }
            }
        }
        v.addProperty("storeName", storeName);
        int source = i(o, "source", 1);
        v.addProperty("source", source);
        v.addProperty("sourceName", source == 3 ? "线上报修" : "线下报修");
        v.addProperty("createName", name(s, s(o, "registrantId")));
        v.addProperty("registrantTime", s(o, "registrantTime"));
        v.addProperty("repairmanName", name(s, s(o, "repairmanId")));
        v.addProperty("serviceWayName", i(o, "serviceWay", 0) == 1 ? "上门维修" : "自行处理");
        v.addProperty("ascriptionName", i(o, "ascription", 0) == 1 ? "租客" : "公司");
        v.addProperty("expectDate", s(o, "expectDate"));
        v.addProperty("expectStartTime", s(o, "expectStartTime"));
        v.addProperty("expectEndTime", s(o, "expectEndTime"));
        v.addProperty("remarks", s(o, "remarks"));
        if (o.has("imgs")) {
            v.add("imgs", o.get("imgs"));
        }
        v.addProperty("status", i(o, "status", 0));
        v.addProperty("statusName", statusName(o));
        if (!s(o, "receiveId").isEmpty()) {
            v.addProperty("receiveId", s(o, "receiveId"));
            v.addProperty("receiveName", name(s, s(o, "receiveId")));
            v.addProperty("receiverTime", s(o, "receiverTime"));
        }
        v.add("progress", o.has("progress") ? o.get("progress") : new JsonArray());
        v.addProperty("deliverStatus", i(o, "deliverStatus", 0));
        if (o.has("tenantMoney")) {
            v.addProperty("tenantMoney", s(o, "tenantMoney"));
        }
        if (o.has("partsMoney")) {
            v.addProperty("partsMoney", s(o, "partsMoney"));
        }
        return Reply.ok(v);
    }

    /**
     * POST /web/repair/progress/add (RepairOrderProgressDTO JSON: orderId, status 0 未完成
     * 1 已完成 2 暂停, remarks, imgs, partsMoney, tenantMoney): adds a progress entry by the
     * taker; 已完成 delivers the order (deliverStatus 1), 暂停 pauses it (3).
     */
    static Reply progressAdd(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject o = order(r, s, s(in, "orderId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        if (s(o, "receiveId").isEmpty()) {
            return Reply.fail("500", "还未领取任务，无法添加进展！");
        }
        if (s(in, "remarks").isEmpty()) {
            return Reply.fail("500", "请输入进展说明");
        }
        int status = i(in, "status", 0);
        if (status < 0 || status > 2) {
            return Reply.fail("500", "请选择维修状态");
        }
        JsonObject p = new JsonObject();
        p.addProperty("createName", s(r.account, "userName"));
        p.addProperty("createTime", Store.now());
        p.addProperty("remarks", s(in, "remarks"));
        p.addProperty("status", status);
        p.addProperty("statusName", PROGRESS[status]);
        p.add("strImg", in.has("imgs") ? in.get("imgs") : new JsonArray());
        if (!o.has("progress")) {
            o.add("progress", new JsonArray());
        }
        o.getAsJsonArray("progress").add(p);
        o.addProperty("deliverStatus", status == 1 ? 1 : status == 2 ? 3 : 0);
        if (status == 1) {
            if (in.has("partsMoney")) {
                o.addProperty("partsMoney", s(in, "partsMoney"));
            }
            if (in.has("tenantMoney")) {
                o.addProperty("tenantMoney", s(in, "tenantMoney"));
            }
        }
        return Reply.ok("添加成功");
    }
}
