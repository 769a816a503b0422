// Part of the server stand-in (stubs/server): repair orders (报修工单, RepairActivity > RepairDetailActivity, RepairAddActivity, RepairJlActivity).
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
 * The repair orders (collection "repairs"). A record holds what RepairAddActivity's
 * addOrderRepair posts (propertyId, building, unitName, doorNumber, housingId, roomId, roomNumber,
 * businessType, ascription 0 租客 1 公司 2 业主, serviceWay (0 有租客, 1 无租客), remarks, imgs, video,
 * repairmanId, tenantId/tenantName/tenantPhone, storeId, areaId) plus companyId, registrantId,
 * registrantTime, source (1 = registered by staff, 3 = reported online), status (0 未审核 1 已审核
 * 2 已驳回; statusUserId, statusTime, rejectRemarks once reviewed), deliverStatus (0 未交差 1 已交差
 * 2 已转交 3 暂停; deliverFromId when handed over), visitStatus (0 none, 1 未修好 2 已修好 3 未接电话)
 * with visit {visitState, serviceState, isTime, isParts, isFees, remarks, visitTime, visitUserId,
 * visitUserName, *Name}, receiveId/receiverTime once taken, progress [{createName, createTime,
 * remarks, status, statusName, strImg}], tenantMoney/partsMoney when done, and "deleted".
 *
 * Reads "housings" and "rooms" (HouseApi) for the 楼盘 > door > room chain of the add form and
 * "properties" for names; the quick picks come from the user's own earlier orders. Also answers
 * the staff list by position (UserSearchActivity: data.json positions and accounts) and the SMS a
 * screen sends (collection "smsRecords": companyId, senderId, mobile, reciverName, smsContent).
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
        List<JsonObject> orders = s.where("repairs", o -> companyId.equals(s(o, "companyId")) && !Store.isTrue(o, "deleted")
                && (!mine || me.equals(s(o, "repairmanId")) || me.equals(s(o, "receiveId")) || me.equals(s(o, "registrantId"))) && matches(r, o));
        Collections.reverse(orders);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            rows.add(row(s, o));
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    /**
     * The filters of RepairActivity (QueryRepairOrderDTO): source 1 线上 (reported online, stored
     * source 3) / 2 线下; fast 1 registered today / 2 this month; month yyyy-MM; deliverStatus,
     * visitStatus, businessType, storeId, repairmanId as stored; isReceiver 0 未领取 / 1 已领取;
     * propertyAdrr (the property) and doorNumber (part of it) from RepairSearchActivity.
     */
    private static boolean matches(Req r, JsonObject o) {
        String time = s(o, "registrantTime");
        String today = Store.now().substring(0, 10);
        String source = r.str("source", "");
        if ("1".equals(source) && i(o, "source", 1) != 3 || "2".equals(source) && i(o, "source", 1) == 3) {
            return false;
        }
        String fast = r.str("fast", "");
        if ("1".equals(fast) && !time.startsWith(today) || "2".equals(fast) && !time.startsWith(today.substring(0, 7))) {
            return false;
        }
        if (!r.str("month", "").isEmpty() && !time.startsWith(r.str("month"))) {
            return false;
        }
        for (String f : new String[]{"deliverStatus", "visitStatus", "businessType"}) {
            if (!r.str(f, "").isEmpty() && !r.str(f).equals(String.valueOf(i(o, f, 0)))) {
                return false;
            }
        }
        for (String f : new String[]{"storeId", "repairmanId", "housingId", "roomId"}) {
            if (!r.str(f, "").isEmpty() && !r.str(f).equals(s(o, f))) {
                return false;
            }
        }
        String taken = r.str("isReceiver", "");
        if ("0".equals(taken) && !s(o, "receiveId").isEmpty() || "1".equals(taken) && s(o, "receiveId").isEmpty()) {
            return false;
        }
        if (!r.str("propertyAdrr", "").isEmpty() && !r.str("propertyAdrr").equals(s(o, "propertyId"))) {
            return false;
        }
        return r.str("doorNumber", "").isEmpty() || s(o, "doorNumber").contains(r.str("doorNumber"));
    }

    /** An order as RepairOrderVO (a row of the lists). */
    private static JsonObject row(Store s, JsonObject o) {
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
        return v;
    }

    private static JsonObject order(Req r, Store s, String id) {
        JsonObject o = s.find("repairs", id);
        return o != null && !Store.isTrue(o, "deleted") && s(r.account, "companyId").equals(s(o, "companyId")) ? o : null;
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
        v.addProperty("ascriptionName", ascriptionName(i(o, "ascription", 1)));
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
        if (o.has("visit")) {
            v.add("visit", o.get("visit"));
        }
        if (o.has("statusUserId")) {
            v.addProperty("statusUserName", name(s, s(o, "statusUserId")));
            v.addProperty("statusTime", s(o, "statusTime"));
            v.addProperty("rejectRemarks", s(o, "rejectRemarks"));
        }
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

    // ---- register an order (RepairAddActivity), a house's orders (RepairJlActivity) ----

    /** The company's houses (not deleted). */
    private static List<JsonObject> houses(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        return s.where("housings", h -> companyId.equals(s(h, "companyId")) && !Store.isTrue(h, "deleted"));
    }

    private static List<JsonObject> rooms(Store s, String housingId) {
        return s.where("rooms", o -> housingId.equals(s(o, "housingId")) && !Store.isTrue(o, "deleted"));
    }

    /** The orders the user registered, newest first. */
    private static List<JsonObject> myOrders(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String me = s(r.account, "id");
        List<JsonObject> out = s.where("repairs", o -> companyId.equals(s(o, "companyId"))
                && me.equals(s(o, "registrantId")) && !Store.isTrue(o, "deleted"));
        Collections.reverse(out);
        return out;
    }

    private static JsonObject property(String id, String name, String area) {
        JsonObject p = new JsonObject();
        p.addProperty("propertyAdrr", id);
        p.addProperty("propertyAdrrName", name);
        if (area != null) {
            p.addProperty("houseAreaName", area);
        }
        return p;
    }

    /** GET /web/repair/before: RepairBeforeVO, the folder the order's photos go to. */
    static Reply before(Req r, Store s) {
        JsonObject v = new JsonObject();
        v.addProperty("path", "repair/" + s(r.account, "companyId") + "/");
        return Reply.ok(v);
    }

    /**
     * GET /web/repair/getQuickStaffList?quickType=1: [StaffQuickVO {staffId, staffName}], the
     * repairmen the user named on the orders they registered, most recent first.
     */
    static Reply quickStaff(Req r, Store s) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : myOrders(r, s)) {
            String id = s(o, "repairmanId");
            String name = name(s, id);
            if (!id.isEmpty() && name != null && !seen.contains(id) && seen.size() < 3) {
                seen.add(id);
                JsonObject v = new JsonObject();
                v.addProperty("staffId", id);
                v.addProperty("staffName", name);
                out.add(v);
            }
        }
        return Reply.ok(out);
    }

    /**
     * GET /web/repair/getQuickPropertyList: [StaffQuickProperty {propertyAdrr, propertyAdrrName}],
     * at most three: the properties of the user's latest orders first, then the other properties
     * the company holds houses in.
     */
    static Reply quickProperties(Req r, Store s) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : myOrders(r, s)) {
            if (!s(o, "propertyId").isEmpty() && !ids.contains(s(o, "propertyId"))) {
                ids.add(s(o, "propertyId"));
            }
        }
        for (JsonObject h : houses(r, s)) {
            if (!ids.contains(s(h, "propertyId"))) {
                ids.add(s(h, "propertyId"));
            }
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject p = s.find("properties", id);
            if (p != null && out.size() < 3) {
                out.add(property(id, s(p, "propertyName"), null));
            }
        }
        return Reply.ok(out);
    }

    /**
     * GET /web/whole/housing/finance/getPropertyList: WholeHousingPropertyVO, the properties the
     * company holds houses in (name and area), for the search by name.
     */
    static Reply properties(Req r, Store s) {
        List<String> ids = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonObject h : houses(r, s)) {
            JsonObject p = s.find("properties", s(h, "propertyId"));
            if (p != null && !ids.contains(s(p, "id"))) {
                ids.add(s(p, "id"));
                out.add(property(s(p, "id"), s(p, "propertyName"), s(p, "area")));
            }
        }
        return Reply.ok(out);
    }

    /**
     * GET /web/repair/getHouseDoor?propertyAdrr: [WholeHousingDoorVO] the company's houses of that
     * property; a house of one room (整租) names that room (roomId), the others list their rooms
     * through getHouseRoom.
     */
    static Reply houseDoors(Req r, Store s) {
        String propertyId = r.str("propertyAdrr", "");
        JsonArray out = new JsonArray();
        for (JsonObject h : houses(r, s)) {
            if (!propertyId.equals(s(h, "propertyId"))) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", s(h, "id"));
            v.addProperty("building", s(h, "building"));
            v.addProperty("unitName", s(h, "unitName"));
            v.addProperty("doorNumber", s(h, "doorNumber"));
            v.addProperty("businessType", i(h, "businessType", 2));
            v.addProperty("areaId", s(h, "areaId"));
            v.addProperty("groupId", s(h, "storeId"));
            v.addProperty("storeId", s(h, "storeId"));
            v.addProperty("houseCode", s(h, "houseCode"));
            List<JsonObject> rooms = rooms(s, s(h, "id"));
            if (rooms.size() == 1) {
                v.addProperty("roomId", s(rooms.get(0), "id"));
            }
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** GET /web/repair/getHouseRoom?housingId: [FinanceJointRoomVO {roomId, roomNumber}]. */
    static Reply houseRooms(Req r, Store s) {
        JsonObject h = s.find("housings", r.str("housingId", ""));
        if (h == null || !s(r.account, "companyId").equals(s(h, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms(s, s(h, "id"))) {
            JsonObject v = new JsonObject();
            v.addProperty("roomId", s(room, "id"));
            v.addProperty("roomNumber", s(room, "roomNumber"));
            out.add(v);
        }
        return Reply.ok(out);
    }

    /**
     * POST /web/repair/add (RepairAddDTO JSON): a new order registered by the user (source 1,
     * 未审核, 未交差, 未回访) for a house of the company.
     */
    static Reply add(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject h = s.find("housings", s(in, "housingId"));
        if (h == null || !s(r.account, "companyId").equals(s(h, "companyId"))) {
            return Reply.fail("500", "请选择门牌号");
        }
        if (s(in, "repairmanId").isEmpty() || s.account(s(in, "repairmanId")) == null) {
            return Reply.fail("500", "请选择指定维修人");
        }
        if (s(in, "remarks").isEmpty()) {
            return Reply.fail("500", "请输入维修详情");
        }
        JsonObject o = in.deepCopy();
        o.remove("id");
        o.addProperty("companyId", s(r.account, "companyId"));
        o.addProperty("propertyId", s(h, "propertyId"));
        if (s(o, "storeId").isEmpty()) {
            o.addProperty("storeId", s(h, "storeId"));
        }
        if (!o.has("imgs")) {
            o.add("imgs", new JsonArray());
        }
        o.addProperty("registrantId", s(r.account, "id"));
        o.addProperty("registrantTime", Store.now());
        o.addProperty("source", 1);
        o.addProperty("status", 0);
        o.addProperty("deliverStatus", 0);
        o.addProperty("visitStatus", 0);
        s.insert("repairs", o);
        return Reply.ok("添加成功");
    }

    /**
     * GET /web/repair/housingList?housingId&roomId&pageNum&pageSize: the orders of a house (and of
     * one room of it when roomId is given), newest first, as RepairOrderVO.
     */
    static Reply housingList(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        String housingId = r.str("housingId", "");
        String roomId = r.str("roomId", "");
        List<JsonObject> orders = s.where("repairs", o -> companyId.equals(s(o, "companyId"))
                && !Store.isTrue(o, "deleted") && housingId.equals(s(o, "housingId"))
                && (roomId.isEmpty() || roomId.equals(s(o, "roomId"))));
        Collections.reverse(orders);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            rows.add(row(s, o));
        }
        return Reply.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20));
    }

    // ---- review / edit, delete, hand over, visit, SMS ----

    /** GET /web/repair/edit?repairId: EditorRepairOrderVO, the order as the review/edit form shows it. */
    static Reply edit(Req r, Store s) {
        JsonObject o = order(r, s, r.str("repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("repairId", s(o, "id"));
        v.addProperty("repairmanId", s(o, "repairmanId"));
        v.addProperty("tenantPhone", s(o, "tenantPhone"));
        v.addProperty("tenantName", s(o, "tenantName"));
        v.addProperty("remarks", s(o, "remarks"));
        v.addProperty("registrantTime", s(o, "registrantTime"));
        v.addProperty("expectDate", s(o, "expectDate"));
        int ascription = i(o, "ascription", 1);
        v.addProperty("ascription", ascription);
        v.addProperty("ascriptionName", ascriptionName(ascription));
        v.add("imgs", o.has("imgs") ? o.get("imgs") : new JsonArray());
        v.add("video", o.has("video") ? o.get("video") : new JsonArray());
        v.addProperty("status", i(o, "status", 0));
        v.addProperty("rejectRemarks", s(o, "rejectRemarks"));
        String reviewer = name(s, s(o, "statusUserId"));
        v.addProperty("statusUserName", reviewer == null ? "" : reviewer);
        return Reply.ok(v);
    }

    private static final String[] ASCRIPTION = {"租客付", "公司付", "业主付"};

    /** 责任归属 as the repair screens name it: 0 租客付, 1 公司付, 2 业主付. */
    private static String ascriptionName(int ascription) {
        return ASCRIPTION[Math.max(0, Math.min(2, ascription))];
    }

    /**
     * POST /web/repair/updateSave (ExamineRepairOrderDTO JSON): repairType 2 = review (status 1
     * passes, 4 rejects with remark as the reason), 1 = edit of an order nobody has taken yet
     * (remark = the fault, imgs, video); both set the repairman and who pays.
     */
    static Reply updateSave(Req r, Store s) {
        JsonObject in = r.jsonObject();
        JsonObject o = order(r, s, s(in, "repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        if (s(in, "repairmanId").isEmpty() || s.account(s(in, "repairmanId")) == null) {
            return Reply.fail("500", "请选择维修人员");
        }
        int type = i(in, "repairType", 1);
        if (type == 2) {
            int status = i(in, "status", 1);
            if (status == 4 && s(in, "remark").isEmpty()) {
                return Reply.fail("500", "请输入驳回原因");
            }
            o.addProperty("status", status == 4 ? 2 : 1);
            o.addProperty("rejectRemarks", status == 4 ? s(in, "remark") : "");
            o.addProperty("statusUserId", s(r.account, "id"));
            o.addProperty("statusTime", Store.now());
        } else {
            if (!s(o, "receiveId").isEmpty()) {
                return Reply.fail("500", "只有未领取状态才能修改");
            }
            if (s(in, "remark").isEmpty()) {
                return Reply.fail("500", "请输入报修事件");
            }
            o.addProperty("remarks", s(in, "remark"));
            o.add("imgs", in.has("imgs") ? in.get("imgs") : new JsonArray());
            if (in.has("video")) {
                o.add("video", in.get("video"));
            }
        }
        o.addProperty("repairmanId", s(in, "repairmanId"));
        o.addProperty("ascription", i(in, "ascription", i(o, "ascription", 1)));
        return Reply.ok(type == 2 ? "审核成功" : "修改成功");
    }

    /** GET /web/repair/delete?repairId: the order is deleted (kept, marked "deleted"). */
    static Reply delete(Req r, Store s) {
        JsonObject o = order(r, s, r.str("repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        o.addProperty("deleted", true);
        o.addProperty("deleterId", s(r.account, "id"));
        return Reply.ok("删除成功");
    }

    /**
     * GET /web/repair/updateDeliver?repairId&deliverId&remarks: the order is handed over to another
     * repairman (已转交): deliverId becomes the repairman, the taker is cleared, the fault text is
     * the one the dialog sent; a done order cannot be handed over.
     */
    static Reply updateDeliver(Req r, Store s) {
        JsonObject o = order(r, s, r.str("repairId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        String to = r.str("deliverId", "");
        if (to.isEmpty() || s.account(to) == null) {
            return Reply.fail("500", "请选择新的维修人");
        }
        if (i(o, "deliverStatus", 0) == 1) {
            return Reply.fail("500", "维修任务已完成，不能转交");
        }
        o.addProperty("deliverFromId", s(o, "repairmanId"));
        o.addProperty("repairmanId", to);
        o.addProperty("receiveId", "");
        o.addProperty("deliverStatus", 2);
        if (!r.str("remarks", "").isEmpty()) {
            o.addProperty("remarks", r.str("remarks"));
        }
        return Reply.ok("转交成功");
    }

    private static final String[] VISIT = {"", "未修好", "已修好", "未接电话"};
    private static final String[] SERVICE = {"", "非常好", "好", "一般", "差", "特别差"};

    /**
     * GET /web/repair/visit/add?reparId&visitState(1 未修好 2 已修好 3 未接电话)&serviceState(1-5)
     * &isTime&isParts&isFees(0/1)&remarks: the visit after the work; the order's visitStatus.
     */
    static Reply visitAdd(Req r, Store s) {
        JsonObject o = order(r, s, r.str("reparId"));
        if (o == null) {
            return Reply.fail("500", "维修单不存在");
        }
        int state = r.integer("visitState", 0);
        int service = r.integer("serviceState", 0);
        if (state < 1 || state > 3) {
            return Reply.fail("500", "请选择回访结果");
        }
        if (service < 1 || service > 5) {
            return Reply.fail("500", "请选择服务态度");
        }
        JsonObject v = new JsonObject();
        v.addProperty("visitState", state);
        v.addProperty("visitStateName", VISIT[state]);
        v.addProperty("serviceState", service);
        v.addProperty("serviceStateName", SERVICE[service]);
        for (String f : new String[]{"isTime", "isParts", "isFees"}) {
            int yes = "1".equals(r.str(f, "0")) ? 1 : 0;
            v.addProperty(f, yes);
            v.addProperty(f + "Name", yes == 1 ? "是" : "否");
        }
        v.addProperty("remarks", r.str("remarks", ""));
        v.addProperty("visitTime", Store.now());
        v.addProperty("visitUserId", s(r.account, "id"));
        v.addProperty("visitUserName", s(r.account, "userName"));
        o.add("visit", v);
        o.addProperty("visitStatus", state);
        return Reply.ok("回访成功");
    }

    /**
     * POST /web/sms/sendSigle (SmsRecordDTO JSON: mobile, reciverName, smsContent): the message is
     * kept in "smsRecords" (companyId, senderId, mobile, reciverName, smsContent, createTime) and
     * printed, as the SMS codes are.
     */
    static Reply sendSingle(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String mobile = s(in, "mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("500", "请输入正确格式的电话号码");
        }
        if (s(in, "smsContent").trim().isEmpty()) {
            return Reply.fail("500", "请输入短信内容");
        }
        JsonObject m = new JsonObject();
        m.addProperty("companyId", s(r.account, "companyId"));
        m.addProperty("senderId", s(r.account, "id"));
        m.addProperty("mobile", mobile);
        m.addProperty("reciverName", s(in, "reciverName"));
        m.addProperty("smsContent", s(in, "smsContent"));
        s.insert("smsRecords", m);
        StubServer.log("SMS to " + mobile + ": " + s(in, "smsContent"));
        return Reply.ok("发送成功");
    }

    /**
     * GET /web/company/positionAndUser: [PositionUserVO {positionId, positionName, num, list
     * [UserVO {id, userName, phone, headPortrait}]}], the company's staff by position
     * (UserSearchActivity).
     */
    static Reply positionAndUser(Req r, Store s) {
        String companyId = s(r.account, "companyId");
        JsonArray out = new JsonArray();
        for (JsonObject p : s.positions.values()) {
            if (!companyId.equals(s(p, "companyId"))) {
                continue;
            }
            JsonArray users = new JsonArray();
            for (JsonObject a : s.accounts.values()) {
                if (companyId.equals(s(a, "companyId")) && s(p, "id").equals(s(a, "positionId"))) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", s(a, "id"));
                    u.addProperty("userName", s(a, "userName"));
                    u.addProperty("phone", s(a, "phone"));
                    u.addProperty("headPortrait", s(a, "userHead"));
                    users.add(u);
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("positionId", s(p, "id"));
            v.addProperty("positionName", s(p, "positionName"));
            v.addProperty("num", users.size());
            v.addProperty("zhedieState", 1);
            v.add("list", users);
            out.add(v);
        }
        return Reply.ok(out);
    }
}
