/*
 * Seeds approvals in the server store and checks what the approval centre lists. 待我审批 shows only
 * waiting ones, newest first. 全部 shows a rejected one with its reason, and tapping that one opens
 * nothing. The type and store popups narrow the list. seedApproval takes, as the seeding lines
 * show, a type, a status (0 waiting, 1 passed, 2 rejected), an account id, a store id and a
 * creation time. Rows load asynchronously, so every check waits for the list to reach the expected
 * state.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainThereFragment;
import com.velvorio.view.QuSlideTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The approval centre lists what waits for my decision, newest first, filtered by type. */
public class ApprovalInboxTest extends ApproveScreens {

    @Test
    public void bossSeesWhatWaitsForHisDecisionAndFiltersItByType() {
        // What the business steps of the agents asked for.
        seedApproval(2, 0, "102", "11", "2024-05-01 09:00:00");   // 新收房 by 李娜
        seedApproval(1, 0, "103", "12", "2024-05-02 09:00:00");   // 新出房 by 王芳
        seedApproval(3, 1, "102", "11", "2024-05-03 09:00:00");   // 租客续约, passed already
        seedApproval(4, 0, "101", "11", "2024-05-04 09:00:00");   // 房东续约 by the boss himself
        seedApproval(3, 2, "103", "12", "2024-05-05 09:00:00")    // 租客续约, rejected
                .addProperty("rejectRemark", "租金低于底价");

        SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
        QtgSpMainFragment waiting = fragment(centre, QtgSpMainFragment.class);
        RecyclerView list = waiting.getView().findViewById(R.id.sp_main_rv);
        // Three rows: types 2, 1 and 4, each with status 0. The passed and the rejected items stay
        // out.
        waitUntil(() -> texts(list, R.id.sp_title_tv).size() == 3);
        // Newest first: the last waiting item seeded leads, and the first one seeded comes last.
        assertEquals(Arrays.asList("房东续约审批", "新出房审批", "新收房审批"), texts(list, R.id.sp_title_tv));
        assertEquals(Arrays.asList("张伟", "王芳", "李娜"), texts(list, R.id.sp_name_tv));
        // The store names follow the store ids 11 and 12 given when seeding.
        assertEquals(Arrays.asList("西湖店", "滨江店", "西湖店"), texts(list, R.id.sp_dm_tv));

        // 全部 opens on 驳回 while something was rejected: the renewal. It goes back to its
        // sender, so tapping it opens no approval.
        QuSlideTabLayout tabs = centre.findViewById(R.id.slide_tablayout);
        ((View) tabs.getTitleView(3).getParent()).performClick();
        // Tab index 3 is 全部, and its content is a different fragment from the 待我审批 one.
        QtgSpMainThereFragment all = fragment(centre, QtgSpMainThereFragment.class);
        RecyclerView allList = all.getView().findViewById(R.id.sp_main_rv);
        waitUntil(() -> texts(allList, R.id.sp_title_tv).equals(Arrays.asList("租客续约审批")));
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.there_view).getVisibility());
        assertEquals("驳回原因：租金低于底价", texts(allList, R.id.sp_yy_tv).get(0));
        // The rejected row goes back to its sender, so the tap may only toast.
        rows(allList).get(0).performClick();
        assertEquals("该续约已被驳回，请重新提交。", lastToast());
        // getNextStartedActivity is null, so the tap started no approval screen.
        assertNull(shadowOf(centre).getNextStartedActivity());

        // Back on 待我审批, 类型 > 新收房 > 保存: only the new house is left.
        ((View) tabs.getTitleView(0).getParent()).performClick();
        waiting.getView().findViewById(R.id.type_rl).performClick();
        // Robolectric keeps the latest popup shown in the application, which is the type picker
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        RecyclerView grid = popup.getContentView().findViewById(R.id.recycle_view);
        // Only the cell reading 新收房 is clicked, which selects that one type.
        for (View cell : rows(grid)) {
            if ("新收房".equals(text(cell, R.id.textview))) {
                cell.performClick();
            }
        }
        // The filter applies only on 保存, which is why the list is checked after this click.
        popup.getContentView().findViewById(R.id.confirm).performClick();
        waitUntil(() -> texts(list, R.id.sp_title_tv).equals(Arrays.asList("新收房审批")));
    }

    @Test
    public void aStoreWithAOneCharacterNameFiltersTheInbox() {
        // The one-character store and the seeded approval are both removed in finally. That way
        // the store changes made here do not reach the other tests.
        JsonObject house = seedApproval(2, 0, "102", "11", "2024-05-01 09:00:00");
        JsonArray stores = server.store().company(server.store().accountByPhone(BOSS)).getAsJsonArray("stores");
        JsonObject east = new JsonObject();
        east.addProperty("id", "19");
        east.addProperty("storeName", "东");
        east.addProperty("city", "杭州市");
        stores.add(east);
        try {
            SpMainActivity centre = openApprovalCentre(BOSS, "boss12345");
            QtgSpMainFragment waiting = fragment(centre, QtgSpMainFragment.class);
            RecyclerView list = waiting.getView().findViewById(R.id.sp_main_rv);
            // The single waiting item belongs to store 11.
            waitUntil(() -> texts(list, R.id.sp_title_tv).size() == 1);

            // 店面 > 东: the button shows the whole one-character name, and nothing waits there.
            waiting.getView().findViewById(R.id.dm_rl).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // row picks the popup cell whose textview reads 东.
            row(popup.getContentView().findViewById(R.id.recycle_view), R.id.textview, "东").performClick();
            // The button must show the whole name, even when it is one character.
            assertEquals("东", text(waiting.getView(), R.id.dm_tv));
            // The only waiting approval is in store 11, so filtering by store 19 leaves no rows.
            waitUntil(() -> texts(list, R.id.sp_title_tv).isEmpty());
        } finally {
            stores.remove(east);
            server.store().list("approvals").remove(house);
        }
    }

    /**
     * Collects one text view from each row, in row order. Rows without that view are skipped, so
     * the result can be compared with a plain list of titles.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                out.add(text(row, id));
            }
        }
        return out;
    }
}
