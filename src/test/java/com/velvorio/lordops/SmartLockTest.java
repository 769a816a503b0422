/*
 * Works the smart lock flows of the landlord and room detail screens against the server's lock
 * collections. seed builds a let house with a tenant on a lease and two vendor devices, DK-1001
 * and DK-1002, so binding, sending passwords and unbinding all find data. The first test goes from
 * choosing the brand, through entering the company account and picking a device, to binding it. It
 * then sends the tenant a password and reads the lock log. The second test starts from a lock
 * already stored as bound and unbinds it, and the third binds a room's own lock from the room
 * details. Dialogs are found with the local shown helper, which also settles pending work, and
 * one-column pickers are driven with pick.
 */
package com.velvorio.lordops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.view.WheelView;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.SetLockListNewActivity;
import com.velvorio.module_all.fragment.SetLockListOuterFragment;
import com.velvorio.module_all.fragment.SetLockListInnerFragment;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/** A smart lock bound to a landlord house, a password sent to its tenant, the lock's log; unbinding. */
public class SmartLockTest extends LordOpsTestSupport {

    /**
     * Set by seed, so the tests that read it call seed first.
     */
    private JsonObject xixi;

    /** A let 整租 house, its tenant's lease (as adding a tenant stores it), and the vendor's DK devices. */
    private void seed() {
        xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        // The room is kept so the tenant can point at it and the room can point back at the
        // tenant.
        JsonObject room = room(xixi, "", "2500", 1);
        JsonObject t = new JsonObject();
        t.addProperty("companyId", "1");
        t.addProperty("housingId", Store.s(xixi, "id"));
        t.addProperty("roomId", Store.s(room, "id"));
        t.addProperty("tenantsName", "陈静");
        t.addProperty("phone", "13912345678");
        t.addProperty("leaseStarttime", "2024-06-01");
        t.addProperty("leaseEndtime", "2025-05-31");
        t.addProperty("status", 1);
        // insert assigns the tenant its id, which is why the room's tenantsId is set only
        // afterwards.
        server.store().insert("tenants", t);
        room.addProperty("tenantsId", Store.s(t, "id"));
        // Two devices under the same vendor user that the first test types as the company account,
        // so the number search has more than one entry to narrow.
        for (String n : new String[]{"1001", "1002"}) {
            JsonObject d = new JsonObject();
            d.addProperty("lockBrand", 1);
            d.addProperty("vendorUser", "vv-lock");
            d.addProperty("lockId", "DK-" + n);
            d.addProperty("lockAlias", "DK门锁" + n);
            server.store().insert("lockDevices", d);
        }
    }

    @Test
    public void aLockIsBoundToTheHouseAndItsTenantGetsAPassword() {
        seed();
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");

        // 门锁: no lock yet, so the brand first (none chosen is refused).
        details.findViewById(R.id.ll_znms).performClick();
        // With no lock bound, 门锁 opens the brand dialog on the details screen's own fragment
        // manager.
        DialogFragment brand = shown(details.getSupportFragmentManager(), "IntelligenceLockDialog");
        View b = brand.getDialog().getWindow().getDecorView();
        b.findViewById(R.id.next_rt).performClick();
        // 下一步 with no brand picked is refused with this toast.
        assertEquals("请选择智能锁", lastToast());
        b.findViewById(R.id.select_lock_ll).performClick();
        // Index 0 of the brand wheel is DK, as the next assertion checks.
        pick(brand.getChildFragmentManager(), "SelectUserDialog", 0);
        assertEquals("DK", text(b, R.id.set_lock_account_tv));
        // Moves on to the account and number dialog, which is shown on the activity's fragment
        // manager.
        b.findViewById(R.id.next_rt).performClick();

        // The company has no DK account yet: it is entered, then the lock number picked and bound.
        DialogFragment set = shown(details.getSupportFragmentManager(), "LandRoomSetLockDialog");
        View d = set.getDialog().getWindow().getDecorView();
        d.findViewById(R.id.set_lock_account_save_rt).performClick();
        // Saving with no account typed is refused.
        assertEquals("请输入公司账号", lastToast());
        ((EditText) d.findViewById(R.id.set_lock_account_et)).setText("vv-lock");
        ((EditText) d.findViewById(R.id.set_lock_account_password_et)).setText("lock1234");
        d.findViewById(R.id.set_lock_account_save_rt).performClick();
        // The number section becomes visible only after the account has been saved.
        waitUntil(() -> d.findViewById(R.id.set_lock_number_ll).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.set_lock_number_select_rl).performClick();
        // the vendor's numbers: 搜索 narrows them to 1002, which is taken
        DialogFragment numbers = shown(set.getChildFragmentManager(), "ToBeTypeDialog");
        // The list dialog's view can arrive after the dialog shows, so it is polled before
        // anything is typed.
        waitUntil(() -> numbers.getView() != null);
        ((EditText) numbers.getView().findViewById(R.id.et_msg)).setText("1002");
        // rl_xx confirms the search result, and DK门锁1002 becomes the selection.
        numbers.getView().findViewById(R.id.rl_xx).performClick();
        assertEquals("DK门锁1002", text(d, R.id.set_lock_number_select_tv));
        d.findViewById(R.id.set_lock_number_save_rt).performClick();
        // The number is saved first and then bound; binding is confirmed by the success panel.
        d.findViewById(R.id.set_lock_bind_save_rt).performClick();
        waitUntil(() -> d.findViewById(R.id.set_lock_success_ll).getVisibility() == View.VISIBLE);
        assertEquals("绑定成功", lastToast());
        d.findViewById(R.id.rt_save).performClick();

        // 门锁 again: the bound lock's page; 发送密码 to the tenant of the room, for the lease's dates.
        details.findViewById(R.id.ll_znms).performClick();
        // Now that a lock is bound, 门锁 starts the lock list screen instead of opening the brand
        // dialog.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(details).peekNextStartedActivity() != null);
        SetLockListNewActivity locks = follow(details);
        SetLockListOuterFragment page = fragment(locks, SetLockListOuterFragment.class);
        page.getView().findViewById(R.id.sl_send_mm_rt).performClick();
        DialogFragment rooms = shown(page.getChildFragmentManager(), "LockJlRoomSelectDialog");
        RecyclerView roomList = rooms.getDialog().getWindow().getDecorView().findViewById(R.id.room_rv);
        // The room picker lists the one room under its tenant's name. Tapping the row opens the
        // send-password dialog.
        waitUntil(() -> rows(roomList).size() == 1);
        assertEquals("陈静", text(rows(roomList).get(0), R.id.room_rt));
        rows(roomList).get(0).performClick();
        DialogFragment send = shown(page.getChildFragmentManager(), "LandRoomSetLockSendPasswordDialog");
        View s = send.getDialog().getWindow().getDecorView();
        // The phone and end date come prefilled from the tenant's record and lease.
        assertEquals("13912345678", text(s, R.id.set_lock_send_phone_et));
        assertEquals("2025-05-31", text(s, R.id.set_lock_send_end_tv));
        s.findViewById(R.id.set_lock_account_save_rt).performClick();
        RecyclerView passwords = page.getView().findViewById(R.id.sl_rl);
        // The password list shows the tenant once the send has gone through.
        waitUntil(() -> rowTexts(passwords, R.id.tv_name).equals(Collections.singletonList("陈静")));
        assertEquals("发送成功", lastToast());
        // The password runs from the lease start to the lease end.
        assertEquals(Collections.singletonList("2024-06-01至2025-05-31"), rowTexts(passwords, R.id.tv_password_time));

        // The lock's log: bound, then the password sent.
        page.getView().findViewById(R.id.sl_czjl_tv).performClick();
        RecyclerView log = page.getView().findViewById(R.id.cz_rl);
        // Two log rows: the password send and the bind.
        waitUntil(() -> rows(log).size() == 2);
        // Newest first: the send shows 发放密码, and the bind shows no type label.
        assertEquals(Arrays.asList("操作 类型：发放密码", "操作 类型："), rowTexts(log, R.id.cz_type_tv));
        List<JsonObject> bound = server.store().list("locks");
        assertEquals("DK-1002", Store.s(bound.get(0), "lockId"));
        // The lock is stored against the house and the device that was picked, DK-1002.
        assertEquals(Store.s(xixi, "id"), Store.s(bound.get(0), "housingId"));
        JsonObject pwd = server.store().list("lockPasswords").get(0);
        assertEquals("13912345678", Store.s(pwd, "userPhone"));
        // The password sent is six characters long.
        assertEquals(6, Store.s(pwd, "pwd").length());
    }

    @Test
    public void unbindingReleasesTheLockAndStopsItsPasswords() {
        seed();
        // what binding DK-1001 to the house stored, and a password it was told to accept
        JsonObject lock = new JsonObject();
        // Stored as a lock bound to the whole house, with an empty roomId, lockType 1 and status
        // 1. The unbind check below expects status 0.
        lock.addProperty("companyId", "1");
        lock.addProperty("housingId", Store.s(xixi, "id"));
        lock.addProperty("roomId", "");
        lock.addProperty("lockType", 1);
        lock.addProperty("lockBrand", 1);
        lock.addProperty("lockId", "DK-1001");
        lock.addProperty("lockAlias", "DK门锁1001");
        lock.addProperty("status", 1);
        server.store().insert("locks", lock);
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        details.findViewById(R.id.ll_znms).performClick();
        waitUntil(() -> org.robolectric.Shadows.shadowOf(details).peekNextStartedActivity() != null);
        SetLockListNewActivity locks = follow(details);
        SetLockListOuterFragment page = fragment(locks, SetLockListOuterFragment.class);

        // 动态密码: a one-day code the lock accepts.
        page.getView().findViewById(R.id.sl_lsmm_ll).performClick();
        // 动态密码 opens the code dialog, and the code arrives after it opens, so the test waits for
        // the number text.
        DialogFragment code = shown(page.getChildFragmentManager(), "LandRoomSetLockCodeDialog");
        View c = code.getDialog().getWindow().getDecorView();
        waitUntil(() -> !text(c, R.id.set_lock_code_number_tv).isEmpty());
        // The generated code is stored as a lock password, and the dialog shows that stored pwd.
        JsonObject dynamic = server.store().list("lockPasswords").get(0);
        assertEquals(Store.s(dynamic, "pwd"), text(c, R.id.set_lock_code_number_tv));
        c.findViewById(R.id.set_lock_code_save_rt).performClick();

        // 解绑 > 解绑 > 确定: the page closes, the lock is free and its code no longer works.
        page.getView().findViewById(R.id.sl_js_ll).performClick();
        // Unbinding uses the same dialog tag as the code dialog.
        DialogFragment unbind = shown(page.getChildFragmentManager(), "LandRoomSetLockCodeDialog");
        View u = unbind.getDialog().getWindow().getDecorView();
        // Two clicks in order: the first asks to unbind, the second confirms it.
        u.findViewById(R.id.set_lock_delete_bind_save_rt).performClick();
        u.findViewById(R.id.set_lock_bind_save_rt).performClick();
        waitUntil(locks::isFinishing);
        assertEquals("解绑成功", lastToast());
        // Unbinding sets status 0 on both the lock and the code stored earlier.
        assertEquals("0", Store.s(lock, "status"));
        assertEquals("0", Store.s(dynamic, "status"));
        // Every lock log type must be 0 or 4. containsAll also holds when no log was written.
        assertTrue(Arrays.asList("0", "4").containsAll(types()));
    }

    @Test
    public void aRoomOfASharedHouseGetsItsOwnLockFromTheRoomDetails() {
        seed();
        // A second house, whose room A gets the lock. The let house from seed stays in the store
        // beside it.
        JsonObject shared = house("202", "3", "1", "502", 3, 2, "12", 3, "103", "2024-03-05 10:00:00");
        JsonObject a = room(shared, "A", "1800", 0);
        // the company's DK account, as 添加公司账号 stored it
        JsonObject account = new JsonObject();
        account.addProperty("companyId", "1");
        account.addProperty("lockBrand", 1);
        account.addProperty("username", "vv-lock");
        account.addProperty("password", "lock1234");
        // With the company account already stored, the set dialog skips account entry.
        server.store().insert("lockAccounts", account);

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        RecyclerView rv = fragment(list, HouseListFragment.class).getView().findViewById(R.id.land_room_rv);
        // The list title ends with the room letter in 【】, which picks out room A of the shared
        // house.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).contains("滨江星城3栋1单元502【A】"));
        // rl_detail on that row opens the room's details.
        row(rv, R.id.tv_title, "滨江星城3栋1单元502【A】").findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity room = follow(list);
        waitUntil(() -> !text(room, R.id.tv_title).isEmpty());

        // 门锁: the brand, then (the account is set) straight to the lock number, bound to room A.
        room.findViewById(R.id.ll_znms).performClick();
        DialogFragment brand = shown(room.getSupportFragmentManager(), "IntelligenceLockDialog");
        brand.getDialog().getWindow().getDecorView().findViewById(R.id.select_lock_ll).performClick();
        pick(brand.getChildFragmentManager(), "SelectUserDialog", 0);
        brand.getDialog().getWindow().getDecorView().findViewById(R.id.next_rt).performClick();
        DialogFragment set = shown(room.getSupportFragmentManager(), "LandRoomSetLockDialog");
        View d = set.getDialog().getWindow().getDecorView();
        // Because the account exists, the number section is visible at once.
        assertEquals(View.VISIBLE, d.findViewById(R.id.set_lock_number_ll).getVisibility());
        // Searches with no text typed, and rl_xx confirms the current entry without narrowing.
        d.findViewById(R.id.set_lock_search_rt).performClick();
        DialogFragment numbers = shown(set.getChildFragmentManager(), "ToBeTypeDialog");
        waitUntil(() -> numbers.getView() != null);
        numbers.getView().findViewById(R.id.rl_xx).performClick();
        d.findViewById(R.id.set_lock_number_save_rt).performClick();
        d.findViewById(R.id.set_lock_bind_save_rt).performClick();
        waitUntil(() -> d.findViewById(R.id.set_lock_success_ll).getVisibility() == View.VISIBLE);
        JsonObject lock = server.store().list("locks").get(0);
        // The lock is bound to room A's id with lockType 2, unlike the whole-house lock of the
        // second test, which has lockType 1.
        assertEquals(Store.s(a, "id"), Store.s(lock, "roomId"));
        assertEquals("2", Store.s(lock, "lockType"));

        // 门锁 again: the room's page shows its 内门锁 only.
        d.findViewById(R.id.rt_save).performClick();
        room.findViewById(R.id.ll_znms).performClick();
        waitUntil(() -> org.robolectric.Shadows.shadowOf(room).peekNextStartedActivity() != null);
        SetLockListNewActivity locks = follow(room);
        // The room's lock page uses the inner fragment rather than the outer one the house page
        // shows.
        waitUntil(() -> locks.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SetLockListInnerFragment));
        assertTrue(visibleTexts(locks).contains("门锁【内门锁】"));
    }

    /**
     * Gathers the type of every lock log in the store, in store order, for the unbind check.
     */
    private static List<String> types() {
        List<String> out = new java.util.ArrayList<>();
        for (JsonObject o : server.store().list("lockLogs")) {
            out.add(Store.s(o, "type"));
        }
        return out;
    }

    /**
     * Waits until the tagged fragment's dialog exists and is showing, then settles before looking
     * the fragment up again.
     */
    private static DialogFragment shown(FragmentManager fm, String tag) {
        waitUntil(() -> {
            Fragment f = fm.findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        settle();   // what the dialog asks for on opening (the brand list) has come
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /** Turns the wheel of the one-column picker of that tag to index and confirms it. */
    private static void pick(FragmentManager fm, String tag, int index) {
        DialogFragment wheel = shown(fm, tag);
        waitUntil(() -> wheel.getView() != null);
        WheelView<?> w = wheel.getView().findViewById(R.id.wheel);
        w.setSeletion(index);
        // The picker's own rl_xx button confirms the entry the wheel was moved to.
        wheel.getView().findViewById(R.id.rl_xx).performClick();
    }
}
