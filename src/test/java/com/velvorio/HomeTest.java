/*
 * Drives the home page through real logins against the stub server's data. Business records are
 * seeded straight into its store before login, and the tests then read the texts of the page's
 * RecyclerViews. Taps on tiles, rows and links are checked by the intent each one starts. Each
 * test starts with empty news, tenants and housings collections. One test runs its own server with
 * an extra salesman and points the app back at the shared server when it ends.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.AllMapActivity;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.JjServiceActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.fragment.HomeFragment;
import com.velvorio.module_zz.business.clue.ClueMainActivity;
import com.velvorio.module_zz.business.landlord.yeji_msg.AchievementActivity;
import com.velvorio.module_zz.business.repair.RepairActivity;
import com.velvorio.net.callback.ServerBean;
import com.velvorio.tools.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The home page after a login. Menu tiles from the position's menu codes, the to-do
 * preview, the 出房/收房 rankings, the search box, and the screens the tiles open.
 */
public class HomeTest extends AppTestSupport {

    /**
     * Login phones of the two accounts in the stub data. The boss sees nine tiles, the agent
     * seven.
     */
    private static final String BOSS = "13800000001";
    private static final String AGENT = "13800000002";

    /**
     * Runs before each test so records from an earlier test never add to counts. seedNews also
     * numbers its days from the size of news.
     */
    @Before
    public void clearBusiness() {
        Store store = server.store();
        store.list("news").clear();
        store.list("tenants").clear();
        store.list("housings").clear();
    }

    // ---- the job, end to end ----

    @Test
    public void bossHomeShowsTilesTodosRankingsAndSearchesHouses() {
        // Three open to-dos for account 101. The third gets the latest createTime, so it heads the
        // preview.
        seedNews("101", 3, 0, "待办");
        // Lets this month are three for salesman 101, two for 102 and one for 103. The seeding
        // also adds a last-month let for 103, which must not raise its count.
        seedDeals("tenants", "101", "101", "101", "102", "102", "103");
        // Taken-in houses are two for 103 and one for 101, plus a last-month one for 101 that must
        // be ignored.
        seedDeals("housings", "103", "103", "101");

        // The page loads its lists after login, so every assertion waits until all three lists
        // have rows.
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_business) > 0 && rowCount(home, R.id.rv_toDo) > 0
                && rowCount(home, R.id.rv_rank) > 0);

        // Tile order is fixed by the page, not by the seeding: the house tiles follow 房源管理 and
        // 我的业绩 comes last.
        assertEquals(Arrays.asList("房源管理", "我要收房", "我要出房", "地图找房", "预约看房", "报修工单",
                "审批", "居间服务", "我的业绩"), rowTexts(home, R.id.rv_business, R.id.tv_name));
        // Newest first, the reverse of the seeding order.
        assertEquals(Arrays.asList("待办3", "待办2", "待办1"), rowTexts(home, R.id.rv_toDo, R.id.tv_content));
        assertEquals(Arrays.asList("财务变更", "财务变更", "财务变更"), rowTexts(home, R.id.rv_toDo, R.id.tv_state));

        // 出房 ranking first: this month's lets per salesman, most first.
        assertEquals("出房数量", text(home, R.id.tv_count));
        assertEquals(Arrays.asList("张伟", "李娜", "王芳"), rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name));
        assertEquals(Arrays.asList("3", "2", "1"), rowTexts(home, R.id.rv_rank, R.id.tv_count));
        assertEquals(Arrays.asList("西湖店", "西湖店", "滨江店"), rowTexts(home, R.id.rv_rank, R.id.tv_store_name));

        // 收房 tab: landlord houses taken in.
        home.getView().findViewById(R.id.lin_sf).performClick();
        // The 收房 ranking arrives as a new answer, so the test waits for the expected rows rather
        // than the row count. Salesman 103 has 2 and 101 has 1.
        waitUntil(() -> rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name).equals(Arrays.asList("王芳", "张伟")));
        assertEquals("收房数量", text(home, R.id.tv_count));
        assertEquals(Arrays.asList("2", "1"), rowTexts(home, R.id.rv_rank, R.id.tv_count));

        // Back to 出房.
        home.getView().findViewById(R.id.lin_cf).performClick();
        // Switching back must rebuild the three 出房 rows, not keep the two 收房 ones.
        waitUntil(() -> rowCount(home, R.id.rv_rank) == 3);
        assertEquals("出房数量", text(home, R.id.tv_count));
        assertEquals(Arrays.asList("张伟", "李娜", "王芳"), rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name));

        // A search typed into the box, then Enter: the house list with that keyword.
        EditText search = home.getView().findViewById(R.id.et_search);
        // Focus goes to the box first, because the search action reads the activity's current
        // focus.
        focus(main, search);
        search.setText("西溪");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("西溪", next.getStringExtra("keyword"));
        // getNextStartedActivity consumes intents, so null here means no second list was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A tile opens its screen: 报修工单 opens the repair orders.
        tile(home, "报修工单").performClick();
        // The repair screen must be running and not finishing itself at once.
        Activity repairs = follow(main);
        assertTrue(repairs instanceof RepairActivity);
        assertFalse(repairs.isFinishing());
    }

    // ---- the rules the job rests on ----

    @Test
    public void agentSeesOnlyTheTilesOfThePositionWithTheFixedOnesAdded() {
        MainActivity main = login(AGENT, "agent12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_business) > 0);
        // The position holds agent_manage, reserve_housing, maintain_order and claim; 认领 is never a
        // tile, the three house tiles follow 房源管理 and 我的业绩 comes last.
        assertEquals(Arrays.asList("房源管理", "我要收房", "我要出房", "地图找房", "预约看房", "报修工单", "我的业绩"),
                rowTexts(home, R.id.rv_business, R.id.tv_name));
        // Neither text may appear anywhere on screen, not only in the tile list.
        assertFalse(visibleTexts(main).contains("审批"));
        assertFalse(visibleTexts(main).contains("认领"));
    }

    @Test
    public void eachTileOpensTheScreenOfItsMenuCode() {
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        // Waits for all nine tiles so that tile() finds every name below.
        waitUntil(() -> rowCount(home, R.id.rv_business) == 9);

        assertOpens(main, tile(home, "房源管理"), HouseListActivity.class);
        // index and status are the extras that tell the house list which view to open. 房源管理
        // carries index 0 and no status.
        assertEquals(0, lastStarted.getIntExtra("index", -1));
        assertNull(lastStarted.getStringExtra("status"));

        assertOpens(main, tile(home, "我要收房"), HouseListActivity.class);
        // lastStarted is replaced by the next assertOpens, so the intent is held under its own
        // name while it is checked.
        Intent receive = lastStarted;
        assertEquals(1, receive.getIntExtra("index", -1));
        assertNull(receive.getStringExtra("status"));

        assertOpens(main, tile(home, "我要出房"), HouseListActivity.class);
        assertEquals(0, lastStarted.getIntExtra("index", -1));
        // Only the 出房 and map tiles carry the 可出租 status.
        assertEquals("可出租", lastStarted.getStringExtra("status"));

        assertOpens(main, tile(home, "地图找房"), AllMapActivity.class);
        assertEquals("可出租", lastStarted.getStringExtra("status"));

        assertOpens(main, tile(home, "预约看房"), ClueMainActivity.class);
        assertOpens(main, tile(home, "报修工单"), RepairActivity.class);
        assertOpens(main, tile(home, "审批"), SpMainActivity.class);
        assertOpens(main, tile(home, "居间服务"), JjServiceActivity.class);

        assertOpens(main, tile(home, "我的业绩"), AchievementActivity.class);
        // The exact extras the achievement tile must pass on.
        assertEquals("by,sf", lastStarted.getStringExtra("select"));
        assertEquals(1, lastStarted.getIntExtra("time", -1));
    }

    @Test
    public void todoPreviewShowsTheFiveNewestOpenItemsAndLeadsToTheTodoCentre() {
        // Seven open to-dos for 101, two done ones for 101 and two open ones for 102. Only the
        // five newest open to-dos of the logged-in account may show.
        seedNews("101", 7, 0, "待办");
        seedNews("101", 2, 1, "已办");      // done: not a to-do any more
        seedNews("102", 2, 0, "李娜的待办");  // someone else's
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_toDo) > 0);

        assertEquals(Arrays.asList("待办7", "待办6", "待办5", "待办4", "待办3"),
                rowTexts(home, R.id.rv_toDo, R.id.tv_content));

        // Any preview row leads to the to-do centre; the fourth row is used here.
        rows(home, R.id.rv_toDo).get(3).performClick();
        assertEquals(DbActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The more link opens the same screen.
        home.getView().findViewById(R.id.tv_db_more).performClick();
        assertEquals(DbActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOpenTodosLeaveThePreviewEmpty() {
        seedNews("101", 2, 1, "已办");
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_business) > 0);
        // The business tiles come from another answer, so the test settles before it trusts an
        // empty to-do list.
        settle();
        assertEquals(0, rowCount(home, R.id.rv_toDo));
    }

    @Test
    public void pullToRefreshReloadsAndReturnsTheRankingToTheRentTab() {
        // Before the refresh there is one to-do, one let for 102 and one taken-in house for 103.
        seedNews("101", 1, 0, "待办");
        seedDeals("tenants", "102");
        seedDeals("housings", "103");
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_toDo) == 1 && rowCount(home, R.id.rv_rank) == 1);
        home.getView().findViewById(R.id.lin_sf).performClick();
        // The 收房 tab is left selected so the refresh can be seen returning to 出房.
        waitUntil(() -> rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name).equals(Collections.singletonList("王芳")));

        // New business since the page was opened.
        seedNews("101", 1, 0, "新待办");
        // With the earlier seed, lets are now two for 101 and one for 102, so 101 moves ahead of
        // 102.
        seedDeals("tenants", "101", "101");

        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = home.getView().findViewById(R.id.ptrl_list);
        // Calling onRefresh directly skips the gesture, so the spinner is set by hand. The wait
        // below checks that the page turns it off.
        pull.setRefreshing(true);
        home.onRefresh();   // what the pull gesture calls
        waitUntil(() -> !pull.isRefreshing());
        // The second seedNews call numbers its day from the one record already stored, so 新待办1 is
        // newer than 待办1 and is listed first.
        waitUntil(() -> rowCount(home, R.id.rv_toDo) == 2);
        settle();   // the ranking's answer too
        assertEquals("出房数量", text(home, R.id.tv_count));
        // The 出房 tab is back after a refresh, even though 收房 was chosen before.
        assertEquals(Arrays.asList("张伟", "李娜"), rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name));
        assertEquals(Arrays.asList("新待办1", "待办1"), rowTexts(home, R.id.rv_toDo, R.id.tv_content));
    }

    @Test
    public void homeRankingShowsTheTopThreeAndTheDialogAllWithSharedRanks() throws Exception {
        // A fifth salesman so that four have let rooms this month.
        StubServer own = StubServer.start(0, dataWithExtraStaff());
        // The app's server path is changed only inside this try block, and the finally block
        // restores it for later tests.
        try {
            Constant.setServerPath(new ServerBean(own.url()));
            Store store = own.store();
            // Seeds the separate server's store, not the shared one. Lets are two for 101, two for
            // 102 and one each for 103 and 104.
            seedDeals(store, "tenants", "101", "101", "102", "102", "103", "104");

            MainActivity main = login(BOSS, "boss12345");
            HomeFragment home = home(main);
            waitUntil(() -> rowCount(home, R.id.rv_rank) > 0);

            // 张伟 and 李娜 both let two rooms; 王芳 and 赵磊 one each; only three rows on the home page.
            assertEquals(Arrays.asList("张伟", "李娜", "王芳"), rowTexts(home, R.id.rv_rank, R.id.tv_salesman_name));
            // Four salesmen have lets, but the home page shows only three rows. The tie of 2 keeps
            // the seeding order.
            assertEquals(Arrays.asList("2", "2", "1"), rowTexts(home, R.id.rv_rank, R.id.tv_count));

            // Tapping a row opens the company ranking: every salesman, equal counts on one rank.
            rows(home, R.id.rv_rank).get(1).performClick();
            // The dialog is looked up by its fragment tag under the home fragment.
            DialogFragment dialog = (DialogFragment) waitForChild(home, "公司出房业绩排名");
            waitUntil(() -> rows(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.yj_rv)).size() == 4);
            View dialogView = dialog.getDialog().getWindow().getDecorView();
            RecyclerView all = dialogView.findViewById(R.id.yj_rv);
            assertEquals("出房排名（公司）", ((TextView) dialogView.findViewById(R.id.title_tv)).getText().toString());
            // Equal counts share a rank, and the next rank skips past the tied ones. Two salesmen
            // with 2 take rank 1, and the two with 1 take rank 3, not rank 2.
            assertEquals(Arrays.asList("1", "1", "3", "3"), everyRowText(all, R.id.item_t1));
            assertEquals(Arrays.asList("张伟", "李娜", "王芳", "赵磊"), everyRowText(all, R.id.item_t3));
            assertEquals(Arrays.asList("西湖店", "西湖店", "滨江店", "滨江店"), everyRowText(all, R.id.item_t2));
            assertEquals(Arrays.asList("2", "2", "1", "1"), everyRowText(all, R.id.item_t4));

            // rl_xx closes the dialog. idleFor lets the dismissal run before the check.
            dialogView.findViewById(R.id.rl_xx).performClick();
            idleFor(100);
            // Passes whether the fragment was removed or only its dialog was hidden.
            assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
        } finally {
            // Runs even when an assertion fails, so later tests reach the shared server.
            Constant.setServerPath(new ServerBean(server.url()));
            own.stop();
        }
    }

    @Test
    public void searchSuggestsMatchesAndAChosenOneOpensTheHouseList() {
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        waitUntil(() -> rowCount(home, R.id.rv_business) > 0);

        EditText search = home.getView().findViewById(R.id.et_search);
        focus(main, search);
        search.setText("滨江");
        // Typing alone opens the suggestion popup; no Enter key is needed.
        waitUntil(() -> suggestions(main) != null && rows(suggestions(main)).size() > 0);
        idleFor(100);
        // The matches of the stand-in's 楼盘 滨江星城, shown without the highlight tags.
        assertEquals(Collections.singletonList("滨江星城"), everyRowText(suggestions(main), R.id.tv_content));

        rows(suggestions(main)).get(0).performClick();
        // The chosen suggestion replaces the typed text, and that text becomes the keyword.
        assertEquals("滨江星城", search.getText().toString());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("滨江星城", next.getStringExtra("keyword"));
        settle();
        assertNull("choosing a suggestion closes the popup and looks nothing up", suggestions(main));

        // Clearing the box closes a popup opened by typing.
        search.setText("西");
        waitUntil(() -> suggestions(main) != null);
        // The clear button must close the popup as well as empty the box.
        home.getView().findViewById(R.id.ll_clear).performClick();
        assertEquals("", search.getText().toString());
        assertNull(suggestions(main));

        // 搜索 with an empty box still opens the list, with an empty keyword.
        home.getView().findViewById(R.id.tv_search).performClick();
        // The keyword extra is an empty string, not missing.
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("keyword"));
    }

    @Test
    public void clearingTheSearchBoxWithNoFocusedViewEmptiesIt() {
        MainActivity main = login(BOSS, "boss12345");
        HomeFragment home = home(main);
        EditText search = home.getView().findViewById(R.id.et_search);
        search.setText("西");
        // No view holds the activity's focus. Clearing must still empty the box when there is no
        // focused view whose keyboard could be hidden.
        shadowOf(main).setCurrentFocus(null);

        home.getView().findViewById(R.id.ll_clear).performClick();
        assertEquals("", search.getText().toString());
    }

    // ---- seeding, as the business steps that write these records would ----

    /** count open (status 0) or done (1) to-dos for one account, texts prefix1.. oldest first. */
    private static void seedNews(String userId, int count, int status, String prefix) {
        Store store = server.store();
        // Existing records shift the day numbers, so each call's records are newer than all
        // earlier ones. Example: after seven records, the next call's first record gets day 9.
        // Days stay valid only while existing plus new records number at most 30.
        int base = store.list("news").size();
        for (int n = 1; n <= count; n++) {
            JsonObject o = new JsonObject();
            o.addProperty("companyId", "1");
            o.addProperty("userId", userId);
            o.addProperty("newsType", 3);
            o.addProperty("newsTypeName", "财务变更");
            o.addProperty("newsContent", prefix + n);
            o.addProperty("newsStatus", status);
            o.addProperty("businessId", "9" + n);
            // The minute also grows with n, so records within one call keep their order even
            // within the same day.
            o.addProperty("createTime", String.format("2024-05-%02d 10:%02d:00", 1 + base + n, n));
            store.insert("news", o);
        }
    }

    private static void seedDeals(String collection, String... salesmanIds) {
        seedDeals(server.store(), collection, salesmanIds);
    }

    /** One let room (tenants) or taken-in house (housings) this month per salesman id given. */
    private static void seedDeals(Store store, String collection, String... salesmanIds) {
        // Uses the real current date, so the deals fall in the current month whatever day the test
        // runs.
        String today = LocalDate.now().toString();
        for (String id : salesmanIds) {
            JsonObject o = new JsonObject();
            o.addProperty("companyId", "1");
            o.addProperty("salesmanId", id);
            o.addProperty("startTime", today);
            store.insert(collection, o);
        }
        // Last month's deal does not count.
        JsonObject old = new JsonObject();
        old.addProperty("companyId", "1");
        // An empty id list would fail here with an index out of bounds.
        old.addProperty("salesmanId", salesmanIds[salesmanIds.length - 1]);
        old.addProperty("startTime", LocalDate.now().minusMonths(1).withDayOfMonth(1).toString());
        store.insert(collection, old);
    }

    /** The stand-in's data.json plus one more 置业顾问 of 滨江店 (104 赵磊). */
    private static Path dataWithExtraStaff() throws Exception {
        Path source = Paths.get("stubs/server/data.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(source), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonArray accounts = data.getAsJsonArray("accounts");
        // Copies the account at index 1 so the new one keeps every other field of that account.
        // Only the id, phone, name and store are changed.
        JsonObject extra = accounts.get(1).getAsJsonObject().deepCopy();
        extra.addProperty("id", "104");
        extra.addProperty("phone", "13800000004");
        extra.addProperty("userName", "赵磊");
        extra.addProperty("storeId", "12");
        accounts.add(extra);
        Path file = Files.createTempFile("home-data", ".json");
        // The temporary file is removed when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    // ---- driving the screens ----


    /** Logs in on LoginActivity with phone and password, and follows it to the main screen. */
    private static MainActivity login(String phone, String password) {
        // The full login screen is built, so the page is reached the same way a user reaches it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.test_ll).performClick();   // 同意《用户服务协议》《隐私权政策》
        login.findViewById(R.id.tv_login).performClick();
        // Peeking waits for the started intent without consuming it, so follow can still take it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = follow(login);
        assertTrue("login led to " + next.getClass().getSimpleName(), next instanceof MainActivity);
        return (MainActivity) next;
    }

    /**
     * A tap into a text box: it takes the focus. Robolectric's Activity keeps its own "current
     * focus" (getCurrentFocus), which the home page reads to hide the keyboard.
     */
    private static void focus(Activity activity, View view) {
        // The assertion fails if the view cannot take focus, rather than letting the search test
        // run without focus.
        assertTrue(view.requestFocus());
        shadowOf(activity).setCurrentFocus(view);
    }

    private static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the activity's fragments. It fails if that fragment
        // is hidden behind another tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                assertTrue("the home tab is shown", f.isVisible());
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("MainActivity shows no HomeFragment");
    }

    private static Fragment waitForChild(HomeFragment home, String tag) {
        // Two waits are needed: the fragment is added under its tag first, and its dialog shows
        // later.
        waitUntil(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        Fragment f = home.getChildFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing());
        return f;
    }

    /**
     * The intent from the latest assertOpens, read afterwards for its extras. JUnit builds a new
     * instance for each test, so it never carries over between tests.
     */
    private Intent lastStarted;

    private void assertOpens(MainActivity main, View tile, Class<? extends Activity> screen) {
        tile.performClick();
        // Taking the intent consumes it, so each assertOpens sees only the intent of its own tap.
        lastStarted = shadowOf(main).getNextStartedActivity();
        assertNotNull(lastStarted);
        assertEquals(screen.getName(), lastStarted.getComponent().getClassName());
    }

    private static View tile(HomeFragment home, String name) {
        for (View row : rows(home, R.id.rv_business)) {
            TextView t = row.findViewById(R.id.tv_name);
            // Matches a tile by its exact name text. contentEquals compares with the CharSequence
            // as it is.
            if (name.contentEquals(t.getText())) {
                return row;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The search popup's list while it is on screen, else null. */
    private static RecyclerView suggestions(MainActivity main) {
        // The popup's list is searched through the activity's content view, not inside the
        // fragment.
        View content = main.findViewById(android.R.id.content);
        RecyclerView rv = content.findViewById(R.id.rv_search);
        // isShown also needs every parent to be visible, so a hidden popup counts as closed.
        return rv != null && rv.isShown() ? rv : null;
    }

    private static String text(HomeFragment home, int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    private static int rowCount(HomeFragment home, int listId) {
        return rows(home, listId).size();
    }

    /**
     * Covers only the rows the RecyclerView has laid out.
     */
    private static List<View> rows(HomeFragment home, int listId) {
        return rows((RecyclerView) home.getView().findViewById(listId));
    }


    private static List<String> rowTexts(HomeFragment home, int listId, int textId) {
        return everyRowText((RecyclerView) home.getView().findViewById(listId), textId);
    }

    /** The texts of textId in every row (each row of these lists has one). */
    private static List<String> everyRowText(RecyclerView list, int textId) {
        // Fails with a NullPointerException if a row lacks textId.
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            TextView t = row.findViewById(textId);
            texts.add(t.getText().toString());
        }
        return texts;
    }
}
