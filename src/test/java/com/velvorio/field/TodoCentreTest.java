/*
 * Exercises the to-do centre against to-dos written straight into the stub store's news list. Each
 * to-do has an owning userId, a type code and name, a content line, a newsStatus of 0 for unread
 * or 1 for read, and a createTime. Each test logs in as the boss and opens the centre from the
 * home screen. It reaches a tab's list through list(), which digs the RecyclerView out of the
 * nested tab fragments. Assertions pair what a screen shows with what status() reads back from the
 * store, so opening, stepping and deleting are each checked on both sides.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.DbActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.DaibanListFragment;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.DaibanNewsDetailActivity;
import com.velvorio.module_zz.business.landlord.daiban_list.daiban_detail.NewDaiBanDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * The to-do centre. Home > 待办 更多 > DbActivity (DaibanFragment, tabs 未读/已读 of
 * DaibanListFragment) > DaibanNewsDetailActivity (read one, step to the next, delete), and the
 * 已读 tab's types > NewDaiBanDetailsActivity (pick and delete).
 */
public class TodoCentreTest extends FieldTestSupport {

    @Before
    public void clearNews() {
        // Empties the news list before each test, so counts start from zero and the businessIds
        // news() derives start at 50.
        server.store().list("news").clear();
    }

    @Test
    public void openingATodoMarksItReadAndTheReadListStepsAndDeletes() {
        // What the finance-change and deposit steps leave for the boss (account 101).
        news("101", 3, "财务变更", "租客张三的收款流水申请变更", 0, "2024-05-01 09:00:00");
        news("101", 72, "定金到期", "西溪花园1-101的定金明天到期", 0, "2024-05-02 09:00:00");
        news("101", 3, "财务变更", "租客李四的收款流水申请删除", 0, "2024-05-03 09:00:00");
        // Status 1 means already read, so this entry appears only under 已读 and the unread list
        // starts with three rows.
        news("101", 3, "财务变更", "早已处理的变更", 1, "2024-04-01 09:00:00");

        DbActivity db = openTodoCentre();
        RecyclerView unread = list(db, 0);
        // Three unread rows, expected newest createTime first.
        waitUntil(() -> rowTexts(unread, R.id.tv_content).size() == 3);
        assertEquals(Arrays.asList("租客李四的收款流水申请删除", "西溪花园1-101的定金明天到期", "租客张三的收款流水申请变更"),
                rowTexts(unread, R.id.tv_content));
        assertEquals(Arrays.asList("财务变更", "定金到期", "财务变更"), rowTexts(unread, R.id.tv_title));

        // The newest opens its detail; the server marks it read and it leaves the unread list.
        rows(unread).get(0).performClick();
        // Opening a to-do is enough for the server to mark it read: with no further action the
        // unread list drops it and its stored status goes from 0 to 1.
        DaibanNewsDetailActivity first = open(db);
        waitUntil(() -> text(first, R.id.tv_content).equals("租客李四的收款流水申请删除"));
        assertEquals("财务变更", text(first, R.id.tv_title));
        assertEquals(Arrays.asList("西溪花园1-101的定金明天到期", "租客张三的收款流水申请变更"), rowTexts(unread, R.id.tv_content));
        assertEquals(1, status("租客李四的收款流水申请删除"));
        // commen_back_btn finishes the detail screen directly.
        first.findViewById(R.id.commen_back_btn).performClick();
        assertTrue(first.isFinishing());

        // 已读, listed by date: the one just read and the old one.
        db.findViewById(R.id.tv_tab_read).performClick();
        // After this toggle its label reads 按类型, and the read tab lists single to-dos: the one
        // just read and the one seeded as read.
        db.findViewById(R.id.tv_list_mode).performClick();
        assertEquals("按类型", text(db, R.id.tv_list_mode));
        RecyclerView read = list(db, 1);
        waitUntil(() -> rowTexts(read, R.id.tv_content).size() == 2);
        // Again newest first, since the to-do read moments ago was created after the old one.
        assertEquals(Arrays.asList("租客李四的收款流水申请删除", "早已处理的变更"), rowTexts(read, R.id.tv_content));

        // 下一条 steps through that list; past the last one the screen says so and stays.
        rows(read).get(0).performClick();
        DaibanNewsDetailActivity detail = open(db);
        waitUntil(() -> text(detail, R.id.tv_content).equals("租客李四的收款流水申请删除"));
        // 下一条 follows the same order the read list uses, so from the newest it reaches the older
        // one.
        detail.findViewById(R.id.dndNext).performClick();
        waitUntil(() -> text(detail, R.id.tv_content).equals("早已处理的变更"));
        assertEquals("2024-04-01 09:00:00", text(detail, R.id.tv_time));
        detail.findViewById(R.id.dndNext).performClick();
        // Past the last item, 下一条 only shows a toast and leaves the current to-do on screen.
        assertEquals("当前已经是最后一条了", lastToast());
        assertEquals("早已处理的变更", text(detail, R.id.tv_content));

        // 删除, confirmed: the server drops it and the screen closes.
        detail.findViewById(R.id.news_24_delete).performClick();
        settle();
        // The delete button opens a confirmation dialog tagged DeleteDaibanDialog; settle() runs
        // first so the dialog fragment has been added.
        DialogFragment ask = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DeleteDaibanDialog");
        ask.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", lastToast());
        // status() returns -1 once the entry is gone from the store, and three of the four seeded
        // to-dos remain.
        assertEquals(-1, status("早已处理的变更"));
        assertEquals(3, server.store().list("news").size());
    }

    @Test
    public void aDepositReminderOffersItsDetailAndAGoneTodoShowsTheServersWord() {
        news("101", 72, "定金到期", "西溪花园1-101的定金明天到期", 1, "2024-05-02 09:00:00");
        news("101", 3, "财务变更", "租客张三的收款流水申请变更", 1, "2024-05-01 09:00:00");
        DbActivity db = openTodoCentre();
        // With every to-do read, the centre opens on 已读 grouped by type; this toggle switches it
        // to single to-dos so each row can be opened.
        db.findViewById(R.id.tv_list_mode).performClick();
        RecyclerView read = list(db, 1);
        waitUntil(() -> rowTexts(read, R.id.tv_content).size() == 2);

        // The deposit reminder is the newer of the two, so it is row 0.
        rows(read).get(0).performClick();
        DaibanNewsDetailActivity detail = open(db);
        waitUntil(() -> text(detail, R.id.tv_content).equals("西溪花园1-101的定金明天到期"));
        // For type 72 the detail shows the ll_layout_news_31 panel with its 查看详情 link.
        assertTrue(detail.findViewById(R.id.ll_layout_news_31).isShown());
        assertEquals("查看详情", text(detail, R.id.news_31_detail));

        // The other one was deleted elsewhere meanwhile: 下一条 shows what the server says.
        server.store().list("news").removeIf(o -> "租客张三的收款流水申请变更".equals(Store.s(o, "newsContent")));
        detail.findViewById(R.id.dndNext).performClick();
        waitUntil(() -> "待办不存在或已删除".equals(lastToast()));
        // The refused step keeps the current to-do on screen.
        assertEquals("西溪花园1-101的定金明天到期", text(detail, R.id.tv_content));
    }

    @Test
    public void readTodosAreGroupedByTypeAndPickedOnesDeleted() {
        news("101", 72, "定金到期", "1-101的定金明天到期", 1, "2024-05-01 09:00:00");
        news("101", 72, "定金到期", "1-102的定金明天到期", 1, "2024-05-02 09:00:00");
        news("101", 3, "财务变更", "收款流水申请变更", 1, "2024-05-03 09:00:00");
        // Owned by account 102, not the boss, so it must not count in the boss's groups: 定金到期
        // shows 共2条, not 3.
        news("102", 72, "定金到期", "李娜的定金提醒", 1, "2024-05-04 09:00:00");

        // No unread to-do: the centre turns to 已读, listed by type.
        DbActivity db = openTodoCentre();
        RecyclerView read = list(db, 1);
        // With no unread to-do the centre opens on 已读 grouped by type: two group rows, one per
        // newsTypeName.
        waitUntil(() -> rowTexts(read, R.id.tv_title).size() == 2);
        assertTrue(read.isShown());
        assertEquals(Arrays.asList("财务变更", "定金到期"), rowTexts(read, R.id.tv_title));
        // Each group's tv_mark counts the logged-in user's to-dos of that type: one 财务变更 and two
        // 定金到期.
        assertEquals(Arrays.asList("共1条提醒信息", "共2条提醒信息"), rowTexts(read, R.id.tv_mark));

        row(read, R.id.tv_title, "定金到期").performClick();
        NewDaiBanDetailsActivity type = open(db);
        RecyclerView items = type.findViewById(R.id.mRecyclerView);
        // The type screen lists the group's members, newest first.
        waitUntil(() -> rowTexts(items, R.id.tv_content).size() == 2);
        assertEquals(Arrays.asList("1-102的定金明天到期", "1-101的定金明天到期"), rowTexts(items, R.id.tv_content));

        // 删除 with nothing picked sends nothing.
        type.findViewById(R.id.set_btn).performClick();
        // set_btn enters pick mode and reveals del_btn; deleting with no row picked must leave all
        // four stored to-dos in place.
        type.findViewById(R.id.del_btn).performClick();
        settle();
        assertEquals(4, server.store().list("news").size());

        // Pick the older one and delete it.
        row(items, R.id.tv_content, "1-101的定金明天到期").performClick();
        // In pick mode a row tap picks that row, and del_btn sends it for deletion.
        type.findViewById(R.id.del_btn).performClick();
        waitUntil(() -> rowTexts(items, R.id.tv_content).size() == 1);
        assertEquals(Arrays.asList("1-102的定金明天到期"), rowTexts(items, R.id.tv_content));
        assertEquals(-1, status("1-101的定金明天到期"));
        // After the delete the screen leaves pick mode: set_btn returns and del_btn hides.
        assertEquals(View.VISIBLE, type.findViewById(R.id.set_btn).getVisibility());
        assertEquals(View.GONE, type.findViewById(R.id.del_btn).getVisibility());
    }

    // ---- helpers ----

    private DbActivity openTodoCentre() {
        MainActivity main = login(BOSS, "boss12345");
        // The centre is reached through the 更多 link of the home screen's 待办 block, and
        // follow(main) must land on DbActivity.
        home(main).getView().findViewById(R.id.tv_db_more).performClick();
        Activity next = follow(main);
        assertTrue(next instanceof DbActivity);
        return (DbActivity) next;
    }

    /** The list of the 未读 (0) or 已读 (1) tab. */
    private static RecyclerView list(DbActivity db, int status) {
        // The centre fragment sits in frame_layout and hosts the two tab fragments as its
        // children.
        DaibanFragment centre = (DaibanFragment) db.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        List<Fragment> tabs = centre.getChildFragmentManager().getFragments();
        // The index doubles as the tab position, so this relies on exactly two children, 未读 first
        // and 已读 second.
        assertEquals(2, tabs.size());
        DaibanListFragment tab = (DaibanListFragment) tabs.get(status);
        return tab.getView().findViewById(R.id.base_recyclerview);
    }

    /** A to-do as the business step that raises it stores it. */
    private static void news(String userId, int type, String typeName, String content, int status, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("userId", userId);
        // newsType is the numeric code the screens branch on (3 and 72 here); newsTypeName is the
        // text that titles and group rows show.
        o.addProperty("newsType", type);
        o.addProperty("newsTypeName", typeName);
        o.addProperty("newsContent", content);
        o.addProperty("newsStatus", status);
        // businessId is "5" followed by the current list size, so inserts into an empty list get
        // 50, 51, 52 and so on, one distinct id per seeded to-do.
        o.addProperty("businessId", "5" + server.store().list("news").size());
        o.addProperty("createTime", time);
        server.store().insert("news", o);
    }

    /** The stored newsStatus of the to-do with that content, -1 when it is gone. */
    private static int status(String content) {
        // Finds the to-do by its content text, so seeded contents must be distinct; it returns the
        // newsStatus (0 when the field is absent) or -1 when nothing matches.
        for (JsonObject o : server.store().list("news")) {
            if (content.equals(Store.s(o, "newsContent"))) {
                return Store.i(o, "newsStatus", 0);
            }
        }
        return -1;
    }
}
