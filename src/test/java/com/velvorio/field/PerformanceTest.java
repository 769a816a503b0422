/*
 * Tests the 我的业绩 screen, which lists one user's deals per tab, against the stub server. Each test
 * seeds the housings, tenants and earnests collections through house, let and deposit. The seeded
 * rows mix user 101's deals with a colleague's and this month's deals with last month's. The
 * screen is then opened from the home tile and each tab's list is checked. The tab pages are
 * fragments that may sit in child fragment managers and appear only once the screen is laid out,
 * so waitForPage searches the fragment tree recursively and laidOut gives the screen a first
 * frame.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForCFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSDFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForSFFragment;
import com.velvorio.module_zz.business.landlord.yeji_list.geren.PersonalPerformanceForXYFragment;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementActivity;
import com.velvorio.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * 我的业绩. The home tile opens the user's deals of this month, one list per tab (收房, 出房,
 * 定金, 续约), counted from the houses taken in, rooms let and deposits taken by that user.
 */
public class PerformanceTest extends FieldTestSupport {

    /**
     * Both timestamps are computed once, when the class loads, in the store's time format.
     */
    private static final String NOW = LocalDateTime.now().format(Store.TIME);
    /**
     * This is the first day of the previous month, at least 28 days back, so it is never in this
     * month, this week or today.
     */
    private static final String LAST_MONTH = LocalDateTime.now().minusMonths(1).withDayOfMonth(1).format(Store.TIME);

    @Before
    public void clearDeals() {
        // Empties the deal collections before each test, so every count covers only that test's
        // rows.
        for (String c : Arrays.asList("housings", "tenants", "earnests", "renewals")) {
            server.store().list(c).clear();
        }
    }

    @Test
    public void myPerformanceListsThisMonthsOwnDealsPerTab() {
        // 收房: two of mine this month, one of last month, one of a colleague.
        JsonObject h1 = house("101", "西溪花园", NOW);
        // The second house of user 101 this month; its title follows the first one's in the lists.
        JsonObject h2 = house("101", "翠苑小区", NOW);
        // Last month's house and the colleague's house below are the rows the 收房 list must leave
        // out.
        house("101", "古荡新村", LAST_MONTH);
        house("102", "文三公寓", NOW);
        // 出房: two rooms I let this month, one last month, one a colleague let.
        let("101", h1, "赵一", NOW);
        let("101", h2, "钱二", NOW);
        let("101", h1, "孙三", LAST_MONTH);
        let("102", h1, "李四", NOW);
        // 定金: two deposits I took today, one last month, one of a colleague.
        deposit("101", h1, "周五", NOW);
        deposit("101", h1, "吴六", NOW);
        deposit("101", h1, "郑七", LAST_MONTH);
        deposit("102", h1, "王八", NOW);

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我的业绩").performClick();
        AchievementActivity screen = open(main);

        // 收房 first, this month (本月).
        PersonalPerformanceForSFFragment sf = waitForPage(screen, PersonalPerformanceForSFFragment.class);
        RecyclerView sfList = sf.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows(sfList).size() == 2);
        // A title is the property name and building-unit-door, built from the fixed building 1,
        // unit 2 and door 301; rows follow insertion order.
        assertEquals(Arrays.asList("西溪花园 1-2-301", "翠苑小区 1-2-301"), rowTexts(sfList, R.id.tv_title));
        assertEquals(Arrays.asList("店         面：西湖店", "店         面：西湖店"), rowTexts(sfList, R.id.tv_dm));
        // 本周: the same two (last month's is not in this week either).
        sf.getView().findViewById(R.id.week_rb).performClick();
        settle();
        // The 本周 range gives the same two rows, because the last-month house is outside this week
        // as well.
        assertEquals(Arrays.asList("西溪花园 1-2-301", "翠苑小区 1-2-301"), rowTexts(sfList, R.id.tv_title));

        // 出房.
        screen.findViewById(R.id.cf_rb).performClick();
        PersonalPerformanceForCFFragment cf = waitForPage(screen, PersonalPerformanceForCFFragment.class);
        RecyclerView cfList = cf.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows(cfList).size() == 2);
        assertEquals(Arrays.asList("西溪花园 1-2-301", "翠苑小区 1-2-301"), rowTexts(cfList, R.id.tv_title));
        // Each 出房 row shows a price label with this prefix.
        assertTrue(rowTexts(cfList, R.id.tv_price).get(0).startsWith("出房价格："));

        // 定金: all of mine, then today's only.
        screen.findViewById(R.id.sd_rb).performClick();
        PersonalPerformanceForSDFragment sd = waitForPage(screen, PersonalPerformanceForSDFragment.class);
        RecyclerView sdList = sd.getView().findViewById(R.id.recyclerView);
        // All three of user 101's deposits appear, last month's included, so this tab's first
        // range is not limited to this month; the colleague's is left out.
        waitUntil(() -> rows(sdList).size() == 3);
        sd.getView().findViewById(R.id.today_rb).performClick();
        // The 今日 range keeps the two deposits created now.
        waitUntil(() -> rows(sdList).size() == 2);
        // The validity text comes from each deposit's earnestValidDuration.
        assertEquals(Arrays.asList("有效时间：2030-01-31", "有效时间：2030-01-31"), rowTexts(sdList, R.id.tv_time_start_end));

        // 续约: none of mine this month.
        screen.findViewById(R.id.xy_rb).performClick();
        PersonalPerformanceForXYFragment xy = waitForPage(screen, PersonalPerformanceForXYFragment.class);
        // No renewals are seeded, so the tab shows its empty-state view and no rows.
        waitUntil(() -> xy.getView().findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(xy.getView().findViewById(R.id.recyclerView)).size());
    }

    @Test
    public void aPickedMonthListsThatMonthsOwnDeals() {
        house("101", "西溪花园", NOW);
        house("101", "古荡新村", LAST_MONTH);
        house("101", "翠苑小区", LAST_MONTH);
        house("102", "文三公寓", LAST_MONTH);

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我的业绩").performClick();
        AchievementActivity screen = open(main);
        PersonalPerformanceForSFFragment sf = waitForPage(screen, PersonalPerformanceForSFFragment.class);
        RecyclerView sfList = sf.getView().findViewById(R.id.recyclerView);
        // In the default range only this month's single house of user 101 is listed.
        waitUntil(() -> rows(sfList).size() == 1);

        // 选择月份: last month on the wheels (years count back from this one), then 确定.
        sf.getView().findViewById(R.id.rl_month_select).performClick();
        // The month picker is the latest popup window the application has shown.
        PopupWindow picker = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        LocalDate last = LocalDate.now().minusMonths(1);
        ((WheelView<?>) picker.getContentView().findViewById(R.id.wheelYear))
                .setSeletion(LocalDate.now().getYear() - last.getYear());
        ((WheelView<?>) picker.getContentView().findViewById(R.id.wheelMonth)).setSeletion(last.getMonthValue() - 1);
        // This view is the picker's confirm action.
        picker.getContentView().findViewById(R.id.rl_xx).performClick();

        // Last month holds two houses of user 101; the colleague's house of that month is
        // excluded.
        waitUntil(() -> rows(sfList).size() == 2);
        assertEquals(Arrays.asList("古荡新村 1-2-301", "翠苑小区 1-2-301"), rowTexts(sfList, R.id.tv_title));
    }

    /** The screen turns on 我的业绩: 定金, opened after, still lists the user's own deposits. */
    @Test
    public void myDepositsStillShowAfterTheScreenTurns() {
        JsonObject h1 = house("101", "西溪花园", NOW);
        deposit("101", h1, "周五", NOW);
        deposit("102", h1, "王八", NOW);

        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "我的业绩").performClick();
        // The screen is built from the intent the home screen started, so the test can recreate
        // it.
        ActivityController<AchievementActivity> screen = Robolectric.buildActivity(AchievementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Without a laid-out first frame, the pager would add no pages and no tab fragment would
        // ever appear.
        waitForPage(laidOut(screen.get()), PersonalPerformanceForSFFragment.class);

        // The rebuilt instance needs its own layout pass before its pages exist.
        screen.recreate();
        waitForPage(laidOut(screen.get()), PersonalPerformanceForSFFragment.class);
        screen.get().findViewById(R.id.sd_rb).performClick();
        PersonalPerformanceForSDFragment sd = waitForPage(screen.get(), PersonalPerformanceForSDFragment.class);
        RecyclerView sdList = sd.getView().findViewById(R.id.recyclerView);
        // Only user 101's deposit is listed; the colleague's deposit seeded beside it is not.
        waitUntil(() -> rows(sdList).size() == 1);
    }

    // ---- helpers ----

    private static JsonObject house(String salesmanId, String property, String createTime) {
        // Inserts a house taken in by the given user, whose hosting start is the date part of
        // createTime. The stored object is returned so let and deposit can link to its id.
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("storeId", "11");
        o.addProperty("salesmanId", salesmanId);
        // The same user is stored as both salesman and input person.
        o.addProperty("inputPersonId", salesmanId);
        o.addProperty("businessType", 2);
        o.addProperty("propertyName", property);
        o.addProperty("building", "1");
        o.addProperty("unitName", "2");
        o.addProperty("doorNumber", "301");
        o.addProperty("joePrice", "3000");
        o.addProperty("hostingPeriod", "3年");
        o.addProperty("hostingStartTime", createTime.substring(0, 10));
        o.addProperty("hostingEndTime", "2030-01-01");
        o.addProperty("createTime", createTime);
        return server.store().insert("housings", o);
    }

    private static void let(String salesmanId, JsonObject house, String tenant, String createTime) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("salesmanId", salesmanId);
        // Links the lease to the house through the id the store assigned when the house was
        // inserted.
        o.addProperty("housingId", Store.s(house, "id"));
        o.addProperty("tenantsName", tenant);
        o.addProperty("leasePrice", "3500");
        o.addProperty("startTime", createTime.substring(0, 10));
        o.addProperty("createTime", createTime);
        server.store().insert("tenants", o);
    }

    private static void deposit(String salesmanId, JsonObject house, String customer, String createTime) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("salesmanId", salesmanId);
        // The deposit records the given user as both salesman and creator.
        o.addProperty("createrId", salesmanId);
        o.addProperty("housingId", Store.s(house, "id"));
        o.addProperty("customerName", customer);
        o.addProperty("customerPhoneNumber", "13900000000");
        o.addProperty("earnestMoney", "500");
        o.addProperty("appointRentMoney", "3500");
        o.addProperty("earnestValidDuration", "2030-01-31");
        o.addProperty("earnestStatus", 1);
        o.addProperty("createTime", createTime);
        server.store().insert("earnests", o);
    }

    /** Its first frame, as on a phone: the pagers add their pages. */
    private static <T extends FragmentActivity> T laidOut(T screen) {
        // Measures the decor view at exactly 720 by 1280 and lays it out at that size, as one
        // frame on a phone screen would.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return screen;
    }

    private static <T extends Fragment> T waitForPage(FragmentActivity screen, Class<T> type) {
        // The page counts as ready only when a fragment of the type exists somewhere in the tree
        // and its view has been created.
        waitUntil(() -> find(screen.getSupportFragmentManager().getFragments(), type) != null
                && find(screen.getSupportFragmentManager().getFragments(), type).getView() != null);
        return find(screen.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
