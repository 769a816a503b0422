/*
 * Adds discounts to a lease from the room's 操作 panel and checks what the store keeps. Each test
 * prices a room, signs a lease on it, logs in and opens the room's details, then reaches
 * AddDjqActivity through the discounts helper. It waits until the wanted tab's fragment has a
 * view, fills that tab in and submits. After the screen is finishing, it finds the voucher whose
 * tenantsId is the lease's id. The tests cover all three tabs, a boss and an agent login, cents in
 * the rent and a screen recreated midway.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandRoomDecQtJlActivity;
import com.velvorio.module_all.activity.yhq.AddDjqActivity;
import com.velvorio.module_all.fragment.yhq.DjqDcFragment;
import com.velvorio.module_all.fragment.yhq.DjqDcMNewFragment;
import com.velvorio.module_all.fragment.yhq.DjqDcZFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * 操作 > 优惠活动 on a let room opens AddDjqActivity (W.vouchersAddBefore); on its first tab
 * (单次优惠券) a face value is picked and 提交 keeps the discount (W.vouchersAdd). The boss may
 * review discounts, so his needs no review.
 */
public class DiscountAddTest extends TenantSignSupport {

    /** 操作 > 优惠活动 on the room's details: the discount screen it opens. */
    private static AddDjqActivity discounts(HouseDetailsActivity details) {
        // Taps the panel button labelled 优惠活动, then waits for the started intent so that follow
        // has a screen to open.
        panelButton(details, R.id.ll_action_buttons, "优惠活动");
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        return follow(details);
    }

    @Test
    public void aSingleCouponPickedOnTheFirstTabIsKeptOnTheLease() throws Exception {
        JsonObject room = pricedRoom("501");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        AddDjqActivity add = discounts(details);
        // The fragment may exist before its view does; both are waited for because the test reads
        // widgets from that view.
        waitUntil(() -> fragment(add, DjqDcFragment.class) != null && fragment(add, DjqDcFragment.class).getView() != null);
        View coupon = fragment(add, DjqDcFragment.class).getView();

        coupon.findViewById(R.id.rt_tj).performClick();
        // Submitting with no face value shows this message and keeps nothing, as the single
        // voucher found below confirms.
        assertEquals("请输入面值金额", lastToast());

        RecyclerView chips = coupon.findViewById(R.id.dc_rv);
        rows(chips).get(2).performClick();   // 300
        // Tapping a chip fills the face value field with the chip's amount.
        assertEquals("300", ((android.widget.TextView) coupon.findViewById(R.id.et_mz_price)).getText().toString());
        coupon.findViewById(R.id.rt_tj).performClick();
        waitUntil(add::isFinishing);

        // The voucher is matched by a tenantsId equal to the id of the lease that signLease
        // returned.
        List<JsonObject> vouchers = server.store().where("vouchers", v -> Store.s(lease, "id").equals(Store.s(v, "tenantsId")));
        assertEquals(1, vouchers.size());
        JsonObject v = vouchers.get(0);
        assertEquals(1, Store.i(v, "vouchersType", 0));
        assertEquals(1, Store.i(v, "deductionType", 0));
        assertEquals(300.0, v.get("faceValue").getAsDouble(), 0.001);
        // The boss's coupon is stored with checkState 3, while the agent's in the next test stays
        // 0 with a pending approval; the -1 default makes a missing field fail rather than read as
        // 0.
        assertEquals(3, Store.i(v, "checkState", -1));
        assertEquals(0, Store.i(v, "couponState", -1));
    }

    /**
     * The agent may add discounts but not review them: his waits for its review (优惠券审批), and
     * 记录 > 优惠活动 lists it 未审核.
     */
    @Test
    public void anAgentsCouponWaitsForReview() throws Exception {
        JsonObject room = pricedRoom("503");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        // The same flow under the agent's login.
        HouseDetailsActivity details = loginAndOpenRoom("13800000002", "agent12345", room);
        AddDjqActivity add = discounts(details);
        waitUntil(() -> fragment(add, DjqDcFragment.class) != null && fragment(add, DjqDcFragment.class).getView() != null);
        View coupon = fragment(add, DjqDcFragment.class).getView();
        rows(coupon.findViewById(R.id.dc_rv)).get(2).performClick();   // 300
        coupon.findViewById(R.id.rt_tj).performClick();
        waitUntil(add::isFinishing);

        JsonObject v = server.store().where("vouchers", o -> Store.s(lease, "id").equals(Store.s(o, "tenantsId"))).get(0);
        assertEquals(0, Store.i(v, "checkState", -1));
        // Exactly one approval row points at this voucher through businessId and has status 0.
        assertEquals(1, server.store().where("approvals", a -> Store.s(v, "id").equals(Store.s(a, "businessId")) && Store.i(a, "status", -1) == 0).size());
        panelButton(details, R.id.ll_record_buttons, "优惠活动");
        LandRoomDecQtJlActivity records = follow(details);
        // Both texts are polled because the records list fills in after the screen opens.
        waitUntil(() -> visibleTexts(records).contains("房租单次优惠") && visibleTexts(records).contains("未审核"));
    }

    /** On the second tab an amount is typed into the added row, which is then deleted at once. */
    @Test
    public void aRowDeletedRightAfterItsAmountIsTypedLeavesTheFormWorking() throws Exception {
        JsonObject room = pricedRoom("504");
        signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        AddDjqActivity add = discounts(details);
        waitUntil(() -> fragment(add, DjqDcMNewFragment.class) != null && fragment(add, DjqDcMNewFragment.class).getView() != null);
        ((ViewPager) add.findViewById(R.id.info_Fragment_pager)).setCurrentItem(1);
        // With the pager moved to its second tab, the row list is read from that tab's fragment
        // view.
        RecyclerView rv = fragment(add, DjqDcMNewFragment.class).getView().findViewById(R.id.ajeyh_rv);

        // The add icon on the first row appends a second row, at position 1.
        rows(rv).get(0).findViewById(R.id.add_iv).performClick();
        ((EditText) rows(rv).get(1).findViewById(R.id.zkje_et)).setText("100");
        rows(rv).get(1).findViewById(R.id.delete_iv).performClick();
        // Idling 1.6 s lets any delayed work started by the typing run after its row is gone; the
        // form must still list exactly its first row.
        idleFor(1600);
        assertEquals(1, rows(rv).size());
    }

    /** On the third tab (赠送租期) the fourth preset, 3个月, gives three months of free rent. */
    @Test
    public void theFourthGiftPresetGivesThreeMonths() throws Exception {
        JsonObject room = pricedRoom("505");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        AddDjqActivity add = discounts(details);
        waitUntil(() -> fragment(add, DjqDcFragment.class) != null);
        ((ViewPager) add.findViewById(R.id.info_Fragment_pager)).setCurrentItem(2);
        waitUntil(() -> fragment(add, DjqDcZFragment.class) != null && fragment(add, DjqDcZFragment.class).getView() != null);
        View gift = fragment(add, DjqDcZFragment.class).getView();
        // The contract period label fills in once the lease has loaded, and the test taps a preset
        // only after that.
        waitUntil(() -> text(gift, R.id.time_start_end_tv).startsWith("合同起止："));

        gift.findViewById(R.id.zs_4).performClick();
        assertEquals("3个月", text(gift, R.id.zs_4));
        // The preset fills the duration as three months with no years or days, and that is what 提交
        // sends.
        assertEquals("0年3月0天", text(gift, R.id.zs_time_tv));
        gift.findViewById(R.id.rt_zszq).performClick();
        waitUntil(add::isFinishing);

        JsonObject v = server.store().where("vouchers", o -> Store.s(lease, "id").equals(Store.s(o, "tenantsId"))).get(0);
        assertEquals(3, Store.i(v, "vouchersType", 0));
        assertEquals(3, Store.i(v, "faceMonth", 0));
        // The -1 default keeps a missing faceDay from passing as 0.
        assertEquals(0, Store.i(v, "faceDay", -1));
    }

    /** 按折扣 > 全免费 on a rent with cents gives the whole rent as the face value, cents and all. */
    @Test
    public void aFreeRentCouponKeepsTheCentsOfTheRent() throws Exception {
        JsonObject room = pricedRoom("507");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000.25");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        AddDjqActivity add = discounts(details);
        waitUntil(() -> fragment(add, DjqDcFragment.class) != null && fragment(add, DjqDcFragment.class).getView() != null);
        View coupon = fragment(add, DjqDcFragment.class).getView();

        // Switches the coupon to discount mode before the free chip is picked, so the face value
        // is derived from the rent and not from a fixed amount.
        coupon.findViewById(R.id.type_zk_rt).performClick();
        rows(coupon.findViewById(R.id.dc_rv)).get(9).performClick();   // 全免费
        assertEquals("3000.25", text(coupon, R.id.et_mz_price));
        coupon.findViewById(R.id.rt_tj).performClick();
        waitUntil(add::isFinishing);

        JsonObject v = server.store().where("vouchers", o -> Store.s(lease, "id").equals(Store.s(o, "tenantsId"))).get(0);
        assertEquals(2, Store.i(v, "deductionType", 0));
        // The 0.001 tolerance means the 25 cents must survive: a face value rounded to 3000 would
        // fail here.
        assertEquals(3000.25, v.get("faceValue").getAsDouble(), 0.001);
    }

    /** The screen turns (is recreated) before the face value is picked; 提交 still keeps the coupon. */
    @Test
    public void aCouponPickedAfterTheScreenTurnsIsKept() throws Exception {
        JsonObject room = pricedRoom("506");
        JsonObject lease = signLease(room, "林小雨", LocalDate.now(), 1, 1, "3000");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_action_buttons, "优惠活动");
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        // Built through a controller so the test can recreate it, using the intent the details
        // screen started.
        ActivityController<AddDjqActivity> screen = Robolectric.buildActivity(AddDjqActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        waitUntil(() -> fragment(screen.get(), DjqDcFragment.class) != null && fragment(screen.get(), DjqDcFragment.class).getView() != null);
        screen.recreate();
        // After recreate the controller holds a new instance, so the screen and its fragment are
        // read from it, not from the destroyed one.
        AddDjqActivity add = screen.get();
        settle();
        View coupon = fragment(add, DjqDcFragment.class).getView();

        rows(coupon.findViewById(R.id.dc_rv)).get(2).performClick();   // 300
        coupon.findViewById(R.id.rt_tj).performClick();
        waitUntil(add::isFinishing);

        List<JsonObject> vouchers = server.store().where("vouchers", v -> Store.s(lease, "id").equals(Store.s(v, "tenantsId")));
        // Exactly one voucher: the recreated screen must not leave a second voucher behind.
        assertEquals(1, vouchers.size());
        assertEquals(300.0, vouchers.get(0).get("faceValue").getAsDouble(), 0.001);
    }
}
