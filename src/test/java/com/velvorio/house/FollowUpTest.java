/*
 * Drives the follow-up path through the app: log in, open 房源管理, open the one seeded room's
 * details, then use 添加跟进 twice. The first save turns the way wheel to its second entry, and the
 * test checks the record the server stored; the second save keeps the preselected way. Both
 * records are then read back through QtgProgressHistoryActivity, built directly with the house id,
 * and through the landlord screen's follow block; both must list the later record first.
 * clearHouses empties houseFollows beforehand, so the counts of one and two reflect only this
 * test's writes.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_qtg.activity.QtgAddProgressActivity;
import com.velvorio.module_qtg.activity.QtgProgressHistoryActivity;
import com.velvorio.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;

import java.util.Arrays;

import java.util.List;

import stubs.server.Store;

/** Room details > 添加跟进 > QtgAddProgressActivity: the way, the text, 保存. */
public class FollowUpTest extends HouseTestSupport {

    @Test
    public void aFollowUpIsWrittenForTheHouse() {
        // One house with a single whole-let room (empty room number), so waiting for exactly one
        // row identifies it.
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        HouseListFragment rooms = fragment(list, HouseListFragment.class);
        RecyclerView rv = rooms.getView().findViewById(R.id.land_room_rv);
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 1);
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(list);
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());

        details.findViewById(R.id.lin_add_follow).performClick();
        // follow returns the activity that the details screen started; the details screen stays
        // alive and is reused for the second follow-up.
        QtgAddProgressActivity add = follow(details);
        // Reached from the details, the way 查看核心信息 is chosen already; the writer is the user.
        waitUntil(() -> text(add, R.id.tv_follow_state).equals("查看核心信息"));
        assertEquals("张伟", text(add, R.id.tv_name));

        // 跟进方式: the company's ways on a wheel; the user turns it to 实地带看.
        add.findViewById(R.id.tv_follow_state).performClick();
        // The dialog is found by its fragment tag. The view only exists some time after the
        // fragment is added, hence two waits.
        waitUntil(() -> add.getSupportFragmentManager().findFragmentByTag("QtgAddJzMcDialog") != null);
        DialogFragment ways = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("QtgAddJzMcDialog");
        waitUntil(() -> ways.getView() != null);
        assertTrue(visibleTexts(add).contains("实地带看"));
        WheelView<?> wheel = ways.getView().findViewById(R.id.wheel);
        // Index 1 is the second way in the wheel's order; the assertion below shows that it is
        // 实地带看 with this data.
        wheel.setSeletion(1);
        // rl_xx confirms the wheel, and the chosen way is then copied back into tv_follow_state.
        ways.getView().findViewById(R.id.rl_xx).performClick();
        assertEquals("实地带看", text(add, R.id.tv_follow_state));

        ((EditText) add.findViewById(R.id.et_remark)).setText("带客户看房，客户考虑中");
        add.findViewById(R.id.rtv_save).performClick();
        // Saving waits on the server: the screen finishes only after the answer, so the toast is
        // read after this wait.
        waitUntil(add::isFinishing);
        assertEquals("添加成功", lastToast());

        List<JsonObject> follows = server.store().list("houseFollows");
        assertEquals(1, follows.size());
        JsonObject f = follows.get(0);
        assertEquals(Store.s(xixi, "id"), Store.s(f, "housingId"));
        assertEquals("实地带看", Store.s(f, "followMethod"));
        assertEquals("带客户看房，客户考虑中", Store.s(f, "remark"));
        assertEquals("张伟", Store.s(f, "followOperationName"));
        // followTime is stored as a date only, four digits, two and two separated by dashes.
        assertTrue(Store.s(f, "followTime").matches("\\d{4}-\\d{2}-\\d{2}"));

        // A second one, then the house's 跟进记录 (what the landlord details' 36 opens): newest first.
        details.findViewById(R.id.lin_add_follow).performClick();
        QtgAddProgressActivity second = follow(details);
        waitUntil(() -> text(second, R.id.tv_follow_state).equals("查看核心信息"));
        ((EditText) second.findViewById(R.id.et_remark)).setText("查看门牌号");
        second.findViewById(R.id.rtv_save).performClick();
        waitUntil(second::isFinishing);

        // Built directly rather than through a tap; businessType 2 is the same value the seeded
        // house was given.
        QtgProgressHistoryActivity history = Robolectric.buildActivity(QtgProgressHistoryActivity.class,
                new Intent().putExtra("businessType", 2).putExtra("housingId", Store.s(xixi, "id"))).setup().get();
        RecyclerView records = history.findViewById(R.id.rvHistory);
        waitUntil(() -> rowTexts(records, R.id.t4).size() == 2);
        // The second save's remark comes first, so the history lists newest first.
        assertEquals(Arrays.asList("查看门牌号", "带客户看房，客户考虑中"), rowTexts(records, R.id.t4));
        assertEquals(Arrays.asList("查看核心信息", "实地带看"), rowTexts(records, R.id.t3));
        assertEquals(Arrays.asList("张伟", "张伟"), rowTexts(records, R.id.t2));
        // No result was chosen on either save, and both rows show 无结果.
        assertEquals(Arrays.asList("无结果", "无结果"), rowTexts(records, R.id.t5));

        // The landlord screen's 跟进 block, as it loads again: the newest first too.
        RecyclerView block = openLandlord(main, "西溪花园1栋2单元301").findViewById(R.id.rv_follow);
        waitUntil(() -> rowTexts(block, R.id.tv_follow_remark).size() == 2);
        assertEquals(Arrays.asList("查看门牌号", "带客户看房，客户考虑中"), rowTexts(block, R.id.tv_follow_remark));
    }
}
