// Part of the server stand-in (stubs/server): smart door locks of houses and rooms.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static stubs.server.Store.i;
import static stubs.server.Store.s;

/**
 * Smart locks (门锁: LandlordDetailsActivity / HouseDetailsActivity > IntelligenceLockDialog >
 * LandRoomSetLockDialog, then SetLockListNewActivity with SetLockListOuter/InnerFragment and the
 * code, send-password and unbind dialogs). The stand-in plays the lock vendor too: a lock is a
 * device it keeps, with the passwords it was told to send and a log of what was done with it.
 * <ul>
 * <li>"lockDevices": the vendor's devices, registered under a vendor account (the vendor's side,
 *     seeded like data.json's set-up): lockBrand (1 DK, 2 康派尼), vendorUser (the vendor account's
 *     user name), lockId, lockAlias.</li>
 * <li>"lockAccounts": the company's vendor account of a brand (addAccount): companyId, lockBrand,
 *     username, password, createrId.</li>
 * <li>"locks": a device bound to a house (lockType 1 外门锁, roomId "") or to a room (lockType 2
 *     内门锁): companyId, housingId, roomId, lockType, lockBrand, lockId, lockAlias, bindUserId,
 *     status (1 bound, 0 unbound), unbindTime.</li>
 * <li>"lockPasswords": a password the lock was told to accept: companyId, lockRef (the "locks"
 *     record), lockId, housingId, roomId, lockType, kind (发送密码 / 动态密码 / 清空码), pwd, tenantsId,
 *     userName, userPhone, startTime, endTime, operator, status (1 有效, 0 已删除).</li>
 * <li>"lockLogs": what was done with a lock: companyId, housingId, roomId, lockType, type (as the
 *     log's screen, SetLockPwdListCzVoAdapter, names them: 1 发放密码, 3 删除密码, 4 查看临时密码,
 *     5 查看清除码; binding and unbinding have none there: 0), remark, createrName, createTime.</li>
 * </ul>
 * Reads "housings", "rooms" (HouseApi) and "tenants" (TenantApi: housingId, roomId, tenantsName,
 * phone, leaseStarttime, leaseEndtime, status 1 在租).
 */
final class LockApi {

    private LockApi() {
    }

    static final String[][] BRANDS = {{"1", "DK"}, {"2", "康派尼"}};

    private static final Random RANDOM = new Random();

    private static String company(Req r) {
        return s(r.account, "companyId");
    }

    /** The live lock of a house (lockType 1) or of a room (lockType 2), or null. */
    static JsonObject lockOf(Store s, String companyId, String housingId, String roomId, int lockType) {
        for (JsonObject l : s.where("locks", o -> companyId.equals(s(o, "companyId")) && i(o, "status", 1) == 1
                && housingId.equals(s(o, "housingId")))) {
            int type = i(l, "lockType", 1);
            if (type == lockType && (type == 1 || roomId.equals(s(l, "roomId")))) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject lockOf(Req r, Store s) {
        String roomId = "null".equals(r.str("roomId", "")) ? "" : r.str("roomId", "");
        return lockOf(s, company(r), r.str("housingId", ""), roomId, r.integer("lockType", 1));
    }

    private static void log(Store s, Req r, JsonObject lock, int type, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", company(r));
        o.addProperty("housingId", s(lock, "housingId"));
        o.addProperty("roomId", s(lock, "roomId"));
        o.addProperty("lockType", i(lock, "lockType", 1));
        o.addProperty("lockId", s(lock, "lockId"));
        o.addProperty("type", type);
        o.addProperty("remark", remark);
        o.addProperty("createrName", s(r.account, "userName"));
        s.insert("lockLogs", o);
    }

    /** GET /web/smartLock/brandList: IntelligenceLockModel.data = [{id, name}]. */
    static Reply brandList(Req r, Store s) {
        JsonArray out = new JsonArray();
        for (String[] b : BRANDS) {
            JsonObject v = new JsonObject();
            v.addProperty("id", b[0]);
            v.addProperty("name", b[1]);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /**
     * GET /web/smartLock/checkLockType?housingId=&roomId=: data "0" when no lock is bound, else its
     * brand. Without a room (the landlord details): any lock of the house. For a room (the room
     * details): the room's own lock (内门锁) in a 合租 house (leaseType 2), else the house's 外门锁.
     */
    static Reply checkLockType(Req r, Store s) {
        String housingId = r.str("housingId", "");
        String roomId = "null".equals(r.str("roomId", "")) ? "" : r.str("roomId", "");
        String companyId = company(r);
        JsonObject lock;
        if (roomId.isEmpty()) {
            List<JsonObject> live = s.where("locks", o -> companyId.equals(s(o, "companyId")) && i(o, "status", 1) == 1
                    && housingId.equals(s(o, "housingId")));
            lock = live.isEmpty() ? null : live.get(0);
        } else {
            boolean shared = i(s.find("housings", housingId), "leaseType", 1) == 2;
            lock = lockOf(s, companyId, housingId, shared ? roomId : "", shared ? 2 : 1);
        }
        return Reply.ok(new com.google.gson.JsonPrimitive(lock == null ? "0" : String.valueOf(i(lock, "lockBrand", 1))));
    }

    private static JsonObject account(Store s, String companyId, int brand) {
        List<JsonObject> l = s.where("lockAccounts", o -> companyId.equals(s(o, "companyId")) && i(o, "lockBrand", 0) == brand);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** GET /web/smartLock/selAccount?lockBrand=: 200 when the company has a vendor account of that brand, 300 when not. */
    static Reply selAccount(Req r, Store s) {
        return account(s, company(r), r.integer("lockBrand", 0)) == null
                ? Reply.fail("300", "未设置门锁账号") : Reply.ok("已设置门锁账号");
    }

    /**
     * POST /web/smartLock/addAccount, KejixiaAccountDTO {username, password, lockBrand}: the
     * vendor account; it must be one the vendor knows (it has devices of that brand).
     */
    static Reply addAccount(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String user = s(in, "username").trim();
        int brand = i(in, "lockBrand", 0);
        if (user.isEmpty() || s(in, "password").trim().isEmpty()) {
            return Reply.fail("500", "请输入公司账号和密码");
        }
        if (s.where("lockDevices", d -> user.equals(s(d, "vendorUser")) && i(d, "lockBrand", 0) == brand).isEmpty()) {
            return Reply.fail("500", "门锁账号不存在");
        }
        JsonObject a = new JsonObject();
        a.addProperty("companyId", company(r));
        a.addProperty("lockBrand", brand);
        a.addProperty("username", user);
        a.addProperty("password", s(in, "password"));
        a.addProperty("createrId", s(r.account, "id"));
        s.insert("lockAccounts", a);
        return Reply.ok("添加成功");
    }

    /** GET /web/smartLock/selLockList?lockBrand=: LockListVOModel.data = the account's devices not bound yet [{lockId, lockAlias}]. */
    static Reply selLockList(Req r, Store s) {
        int brand = r.integer("lockBrand", 0);
        JsonObject a = account(s, company(r), brand);
        if (a == null) {
            return Reply.fail("300", "未设置门锁账号");
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : s.where("lockDevices", d -> s(a, "username").equals(s(d, "vendorUser")) && i(d, "lockBrand", 0) == brand)) {
            boolean bound = !s.where("locks", l -> i(l, "status", 1) == 1 && s(d, "lockId").equals(s(l, "lockId"))).isEmpty();
            if (!bound) {
                JsonObject v = new JsonObject();
                v.addProperty("lockId", s(d, "lockId"));
                v.addProperty("lockAlias", s(d, "lockAlias"));
                out.add(v);
            }
        }
        return Reply.ok(out);
    }

    /** POST /web/smartLock/bindLock, LockBindKjxDTO {housingId, roomId, lockId, lockType, lockBrand}. */
    static Reply bindLock(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String companyId = company(r);
        JsonObject h = s.find("housings", s(in, "housingId"));
        if (h == null || !companyId.equals(s(h, "companyId"))) {
            return Reply.fail("500", "房源不存在");
        }
        int lockType = i(in, "lockType", 1);
        String roomId = lockType == 2 ? s(in, "roomId") : "";
        if (lockType == 2 && s.find("rooms", roomId) == null) {
            return Reply.fail("500", "请选择房间");
        }
        List<JsonObject> device = s.where("lockDevices", d -> s(in, "lockId").equals(s(d, "lockId")));
        if (device.isEmpty()) {
            return Reply.fail("500", "门锁不存在");
        }
        if (!s.where("locks", l -> i(l, "status", 1) == 1 && s(in, "lockId").equals(s(l, "lockId"))).isEmpty()) {
            return Reply.fail("500", "该门锁已绑定其他房源");
        }
        if (lockOf(s, companyId, s(h, "id"), roomId, lockType) != null) {
            return Reply.fail("500", lockType == 1 ? "该房源已绑定外门锁" : "该房间已绑定门锁");
        }
        JsonObject l = new JsonObject();
        l.addProperty("companyId", companyId);
        l.addProperty("housingId", s(h, "id"));
        l.addProperty("roomId", roomId);
        l.addProperty("lockType", lockType);
        l.addProperty("lockBrand", i(in, "lockBrand", i(device.get(0), "lockBrand", 1)));
        l.addProperty("lockId", s(in, "lockId"));
        l.addProperty("lockAlias", s(device.get(0), "lockAlias"));
        l.addProperty("bindUserId", s(r.account, "id"));
        l.addProperty("status", 1);
        s.insert("locks", l);
        log(s, r, l, 0, "绑定门锁" + s(l, "lockAlias"));
        return Reply.ok("绑定成功");
    }

    /** GET /web/smartLock/checkBindLock?housingId=&roomId=: CheckBindLockVO {inDoor (the room's locks), outDoor (the house's)}. */
    static Reply checkBindLock(Req r, Store s) {
        String companyId = company(r);
        String housingId = r.str("housingId", "");
        String roomId = "null".equals(r.str("roomId", "")) ? "" : r.str("roomId", "");
        JsonObject v = new JsonObject();
        v.addProperty("outDoor", lockOf(s, companyId, housingId, "", 1) == null ? 0 : 1);
        v.addProperty("inDoor", !roomId.isEmpty() && lockOf(s, companyId, housingId, roomId, 2) != null ? 1 : 0);
        return Reply.ok(v);
    }

    /**
     * GET /web/smartLock/housingTenantsList?housingId=&lockType=: HousingTenantsVOModel, the rooms
     * of the house with their tenant: [{id (the lease), roomId, roomNumber, name, isTenants, isbinding
     * (1 when the tenant already holds a live password of the house's lock)}].
     */
    static Reply housingTenantsList(Req r, Store s) {
        String companyId = company(r);
        String housingId = r.str("housingId", "");
        JsonObject lock = lockOf(s, companyId, housingId, "", r.integer("lockType", 1));
        JsonArray out = new JsonArray();
        for (JsonObject room : s.where("rooms", o -> housingId.equals(s(o, "housingId")) && !Store.isTrue(o, "deleted"))) {
            JsonObject t = liveTenant(s, companyId, s(room, "id"));
            JsonObject v = new JsonObject();
            v.addProperty("id", t == null ? "" : s(t, "id"));
            v.addProperty("roomId", s(room, "id"));
            v.addProperty("roomNumber", s(room, "roomNumber"));
            v.addProperty("name", t == null ? "" : s(t, "tenantsName"));
            v.addProperty("isTenants", t == null ? 0 : 1);
            v.addProperty("isbinding", t != null && lock != null && !s.where("lockPasswords", p -> s(lock, "id").equals(s(p, "lockRef"))
                    && s(t, "id").equals(s(p, "tenantsId")) && i(p, "status", 1) == 1).isEmpty() ? 1 : 0);
            out.add(v);
        }
        return Reply.ok(out);
    }

    private static JsonObject liveTenant(Store s, String companyId, String roomId) {
        for (JsonObject t : s.where("tenants", o -> companyId.equals(s(o, "companyId")) && roomId.equals(s(o, "roomId"))
                && i(o, "status", 1) == 1 && !Store.isTrue(o, "deleted"))) {
            return t;
        }
        return null;
    }

    /** GET /web/smartLock/tenantsInfo?tenantsId=: TenantsInfoVO, who the password is for and the lease's dates. */
    static Reply tenantsInfo(Req r, Store s) {
        JsonObject t = s.find("tenants", r.str("tenantsId", ""));
        if (t == null || !company(r).equals(s(t, "companyId"))) {
            return Reply.fail("500", "租客不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("tenantsId", s(t, "id"));
        v.addProperty("tenantsName", s(t, "tenantsName"));
        v.addProperty("mobile", s(t, "phone"));
        v.addProperty("startTime", day(s(t, "leaseStarttime")));
        v.addProperty("endTime", day(s(t, "leaseEndtime")));
        v.addProperty("roomId", s(t, "roomId"));
        v.addProperty("userType", 1);
        return Reply.ok(v);
    }

    private static String day(String v) {
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    /**
     * POST /web/smartLock/sendPwd, SendPwdKjxDTO {housingId, roomId, lockType, tenantsId, mobile,
     * startDate, endDate}: the lock is told to accept a new password for that person and period.
     */
    static Reply sendPwd(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String roomId = i(in, "lockType", 1) == 2 ? s(in, "roomId") : "";
        JsonObject lock = lockOf(s, company(r), s(in, "housingId"), roomId, i(in, "lockType", 1));
        if (lock == null) {
            return Reply.fail("500", "该房源未绑定门锁");
        }
        if (!s(in, "mobile").matches("1\\d{10}")) {
            return Reply.fail("500", "请输入正确的手机号码");
        }
        String start = s(in, "startDate");
        String end = s(in, "endDate");
        if (start.length() < 10 || end.length() < 10) {
            return Reply.fail("500", "请选择有效期");
        }
        if (start.compareTo(end) > 0) {
            return Reply.fail("500", "有效开始时间不能大于有效期结束时间");
        }
        JsonObject t = s.find("tenants", s(in, "tenantsId"));
        JsonObject p = password(s, r, lock, "发送密码", start, end);
        p.addProperty("tenantsId", s(in, "tenantsId"));
        p.addProperty("userName", t == null ? "" : s(t, "tenantsName"));
        p.addProperty("userPhone", s(in, "mobile"));
        log(s, r, lock, 1, "发送密码给" + s(p, "userName") + s(in, "mobile"));
        return Reply.ok("发送成功");
    }

    private static JsonObject password(Store s, Req r, JsonObject lock, String kind, String start, String end) {
        JsonObject p = new JsonObject();
        p.addProperty("companyId", company(r));
        p.addProperty("lockRef", s(lock, "id"));
        p.addProperty("lockId", s(lock, "lockId"));
        p.addProperty("housingId", s(lock, "housingId"));
        p.addProperty("roomId", s(lock, "roomId"));
        p.addProperty("lockType", i(lock, "lockType", 1));
        p.addProperty("kind", kind);
        p.addProperty("pwd", String.format("%06d", RANDOM.nextInt(1_000_000)));
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        p.addProperty("operator", s(r.account, "userName"));
        p.addProperty("status", 1);
        return s.insert("lockPasswords", p);
    }

    /** GET /web/smartLock/randomPwd?housingId=&roomId=&lockType=: RandomPwdVO, a one-day dynamic password the lock accepts. */
    static Reply randomPwd(Req r, Store s) {
        JsonObject lock = lockOf(r, s);
        if (lock == null) {
            return Reply.fail("500", "该房源未绑定门锁");
        }
        String today = LocalDate.now().toString();
        JsonObject p = password(s, r, lock, "动态密码", today, LocalDate.now().plusDays(1).toString());
        p.addProperty("userName", s(r.account, "userName"));
        p.addProperty("userPhone", s(r.account, "phone"));
        log(s, r, lock, 4, "获取动态密码");
        JsonObject v = new JsonObject();
        v.addProperty("pwd", s(p, "pwd"));
        v.addProperty("startDate", s(p, "startTime"));
        v.addProperty("endDate", s(p, "endTime"));
        v.addProperty("name", s(p, "userName"));
        v.addProperty("phone", s(p, "userPhone"));
        return Reply.ok(v);
    }

    /** GET /web/smart/lock/clearPwd?housingId=&roomId=&lockType=: RandomPwdVO, the code that clears the lock; its passwords stop. */
    static Reply clearPwd(Req r, Store s) {
        JsonObject lock = lockOf(r, s);
        if (lock == null) {
            return Reply.fail("500", "该房源未绑定门锁");
        }
        for (JsonObject p : s.where("lockPasswords", o -> s(lock, "id").equals(s(o, "lockRef")) && i(o, "status", 1) == 1)) {
            p.addProperty("status", 0);
        }
        String today = LocalDate.now().toString();
        JsonObject code = password(s, r, lock, "清空码", today, today);
        code.addProperty("status", 0);
        log(s, r, lock, 5, "获取清空码");
        JsonObject v = new JsonObject();
        v.addProperty("pwd", s(code, "pwd"));
        v.addProperty("startDate", today);
        v.addProperty("endDate", today);
        return Reply.ok(v);
    }

    /** GET /web/smartLock/pwdLogList?housingId=&roomId=&lockType=&pageNo=&pageSize=: PwdListVOModel, the passwords sent, newest first. */
    static Reply pwdLogList(Req r, Store s) {
        JsonObject lock = lockOf(r, s);
        List<JsonObject> rows = lock == null ? new ArrayList<>()
                : s.where("lockPasswords", o -> s(lock, "id").equals(s(o, "lockRef")) && "发送密码".equals(s(o, "kind")));
        rows.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")) != 0
                ? s(b, "createTime").compareTo(s(a, "createTime")) : Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "lockId", "lockType", "createTime", "startTime", "endTime", "userName", "userPhone", "operator", "status"}) {
                v.add(f, p.get(f));
            }
            out.add(v);
        }
        return Reply.page(out, r.integer("pageNo", 1), r.integer("pageSize", 20));
    }

    /** POST /web/smartLock/opLog, OperateLogDTO {housingId, roomId, lockType, pageNo, pageSize}: PwdListCzVO, the lock's log, newest first. */
    static Reply opLog(Req r, Store s) {
        JsonObject in = r.jsonObject();
        String companyId = company(r);
        String housingId = s(in, "housingId");
        int lockType = i(in, "lockType", 1);
        String roomId = lockType == 2 ? s(in, "roomId") : "";
        List<JsonObject> rows = s.where("lockLogs", o -> companyId.equals(s(o, "companyId")) && housingId.equals(s(o, "housingId"))
                && i(o, "lockType", 1) == lockType && (lockType == 1 || roomId.equals(s(o, "roomId"))));
        rows.sort((a, b) -> Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = new JsonObject();
            v.addProperty("createTime", s(o, "createTime"));
            v.addProperty("remark", s(o, "remark"));
            v.addProperty("type", i(o, "type", 0));
            v.addProperty("createrName", s(o, "createrName"));
            out.add(v);
        }
        return Reply.page(out, i(in, "pageNo", 1), i(in, "pageSize", 20) > 0 ? i(in, "pageSize", 20) : 20);
    }

    /** POST /web/smartLock/unbindLock housingId, roomId, lockType: the device is released; its passwords stop. */
    static Reply unbindLock(Req r, Store s) {
        JsonObject lock = lockOf(r, s);
        if (lock == null) {
            return Reply.fail("500", "该房源未绑定门锁");
        }
        lock.addProperty("status", 0);
        lock.addProperty("unbindTime", Store.now());
        for (JsonObject p : s.where("lockPasswords", o -> s(lock, "id").equals(s(o, "lockRef")) && i(o, "status", 1) == 1)) {
            p.addProperty("status", 0);
        }
        log(s, r, lock, 0, "解绑门锁" + s(lock, "lockAlias"));
        return Reply.ok("解绑成功");
    }

    /** GET /web/smartLock/delPwd?id=: the password is withdrawn from the lock. */
    static Reply delPwd(Req r, Store s) {
        JsonObject p = s.find("lockPasswords", r.str("id", ""));
        if (p == null || !company(r).equals(s(p, "companyId"))) {
            return Reply.fail("500", "密码不存在");
        }
        if (i(p, "status", 1) != 1) {
            return Reply.fail("500", "该密码已失效");
        }
        p.addProperty("status", 0);
        JsonObject lock = s.find("locks", s(p, "lockRef"));
        log(s, r, lock, 3, "删除" + s(p, "userName") + "的密码");
        return Reply.ok("删除成功");
    }
}
