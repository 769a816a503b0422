/*
 * Exercises room remarks. The boss opens the details of a single room from 房源管理, adds remarks
 * through the RemarkDialog, lists them under 备注记录, and edits and deletes one from its own screen.
 * Each step is checked both on screen and in the stub server's roomRemarks records. openRoom seeds
 * one house with one room and keeps that room in a field, and storedRemarks filters the server
 * records by it. The helpers find dialogs by fragment tag and then wait for them to show, for
 * toasts and for dismissal, because every save is answered asynchronously.
 */
package com.velvorio.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.HouseListActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.HouseListFragment;
import com.velvorio.module_qtg.business.room.remark.RemarkDetailActivity;
import com.velvorio.module_qtg.business.room.remark.RemarkJlActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.Store;

/** Room details > 添加 > 添加备注 (RemarkDialog); 记录 > 备注记录 > a remark: edit, delete. */
public class RemarkTest extends HouseTestSupport {

    /**
     * Set by openRoom; storedRemarks depends on it, so openRoom must run first in every test.
     */
    private JsonObject room;

    private HouseDetailsActivity openRoom() {
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room = room(xixi, "", "2500", 0);
        MainActivity main = login(BOSS, "boss12345");
        tile(home(main), "房源管理").performClick();
        HouseListActivity list = follow(main);
        HouseListFragment rooms = fragment(list, HouseListFragment.class);
        RecyclerView rv = rooms.getView().findViewById(R.id.land_room_rv);
        // The list loads asynchronously; the single seeded room is the only row to wait for.
        waitUntil(() -> rowTexts(rv, R.id.tv_title).size() == 1);
        rows(rv).get(0).findViewById(R.id.rl_detail).performClick();
        HouseDetailsActivity details = follow(list);
        // A non-empty title means the room's details have come back from the server.
        waitUntil(() -> !text(details, R.id.tv_title).isEmpty());
        return details;
    }

    /** A coded button of the bottom panel: 添加 (ll_add_buttons) or 记录 (ll_record_buttons). */
    private static void panelButton(HouseDetailsActivity details, int group, String name) {
        // Tapping a group fills the shared rv_action_buttons list with that group's buttons, so
        // the group must be chosen before the named button can be found by its text.
        details.findViewById(group).performClick();
        RecyclerView buttons = details.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
    }

    private static View remarkDialog(FragmentActivity activity) {
        // Two waits are needed: the fragment is added first, and getDialog stays null until its
        // dialog has been created and shown.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("RemarkDialog") != null);
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RemarkDialog");
        waitUntil(() -> f.getDialog() != null && f.getDialog().isShowing());
        // The decor view covers the whole dialog window, so the ids inside it can be found from
        // here.
        return f.getDialog().getWindow().getDecorView();
    }

    /**
     * Fills in and saves the open RemarkDialog, then waits for the expected toast and for the
     * dialog fragment to be removed. The second wait keeps a later remarkDialog call from finding
     * this old dialog by its tag.
     */
    private static void writeRemark(FragmentActivity activity, String text, String message) {
        View dialog = remarkDialog(activity);
        ((EditText) dialog.findViewById(R.id.remark_et)).setText(text);
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> message.equals(lastToast()));
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("RemarkDialog") == null);
    }

    private List<String> storedRemarks() {
        List<String> texts = new java.util.ArrayList<>();
        // Selects the remarks whose roomId equals the seeded room's id, in the store's order; the
        // first test expects that order to be the order of saving.
        for (JsonObject o : server.store().where("roomRemarks", o -> Store.s(o, "roomId").equals(Store.s(room, "id")))) {
            texts.add(Store.s(o, "remark"));
        }
        return texts;
    }

    @Test
    public void remarksAreAddedListedEditedAndDeleted() {
        HouseDetailsActivity details = openRoom();

        panelButton(details, R.id.ll_add_buttons, "添加备注");
        View dialog = remarkDialog(details);
        ((EditText) dialog.findViewById(R.id.remark_et)).setText("房东要求不养宠物");
        // The counter counts characters against a limit of 500: the eight characters of this text
        // give 8/500.
        assertEquals("8/500", text(dialog, R.id.remark_num_tv));
        // The first remark is saved by hand rather than through writeRemark so the counter can be
        // checked before saving.
        dialog.findViewById(R.id.save_rt).performClick();
        waitUntil(() -> "添加成功".equals(lastToast()));
        panelButton(details, R.id.ll_add_buttons, "添加备注");
        writeRemark(details, "周末可看房", "添加成功");
        assertEquals(Arrays.asList("房东要求不养宠物", "周末可看房"), storedRemarks());

        // 记录 > 备注记录: newest first, with who wrote them.
        panelButton(details, R.id.ll_record_buttons, "备注记录");
        RemarkJlActivity records = follow(details);
        RecyclerView rv = records.findViewById(R.id.remark_jl_rv);
        waitUntil(() -> rowTexts(rv, R.id.content_tv).size() == 2);
        // The records screen lists the newest remark first, the reverse of the order in which they
        // were saved.
        assertEquals(Arrays.asList("周末可看房", "房东要求不养宠物"), rowTexts(rv, R.id.content_tv));
        assertEquals(Arrays.asList("操作人：张伟", "操作人：张伟"), rowTexts(rv, R.id.czr_tv));

        // A remark's details: ⋯ > 修改备注 opens the dialog with its text; the change is saved.
        rows(rv).get(1).performClick();
        RemarkDetailActivity remark = follow(records);
        assertEquals("房东要求不养宠物", text(remark, R.id.content_tv));
        remark.findViewById(R.id.ll_right_button).performClick();
        // The ⋯ menu is a plain Dialog rather than a DialogFragment, so ShadowDialog's latest
        // dialog is how it is reached.
        Dialog bubble = ShadowDialog.getLatestDialog();
        bubble.findViewById(R.id.update_ll).performClick();
        View edit = remarkDialog(remark);
        // The edit dialog opens filled with the remark's current text.
        assertEquals("房东要求不养宠物", ((EditText) edit.findViewById(R.id.remark_et)).getText().toString());
        writeRemark(remark, "房东要求不养宠物，可养鱼", "修改成功");
        assertEquals("房东要求不养宠物，可养鱼", text(remark, R.id.content_tv));
        // The records list on the screen below also picks up the change, but only after it
        // reloads, hence the wait.
        waitUntil(() -> rowTexts(rv, R.id.content_tv).contains("房东要求不养宠物，可养鱼"));

        // ⋯ > 删除备注, confirmed: gone from the server and the list.
        remark.findViewById(R.id.ll_right_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_ll).performClick();
        // The delete confirmation is a DialogFragment tagged TenantDialogOne, found and waited for
        // the same way as the remark dialog.
        waitUntil(() -> remark.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
        DialogFragment confirm = (DialogFragment) remark.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        waitUntil(() -> confirm.getDialog() != null && confirm.getDialog().isShowing());
        assertEquals("是否删除当前备注？", text(confirm.getDialog().getWindow().getDecorView(), R.id.tv_content));
        confirm.getDialog().findViewById(R.id.tv_cancel).performClick();   // "确定"
        // After a confirmed delete the remark screen closes itself, and only then is the toast
        // checked.
        waitUntil(remark::isFinishing);
        assertEquals("删除成功", lastToast());
        waitUntil(() -> rowTexts(rv, R.id.content_tv).equals(Collections.singletonList("周末可看房")));
        // The server keeps only the other remark, so the delete reached it as well as the list.
        assertEquals(Collections.singletonList("周末可看房"), storedRemarks());
    }

    @Test
    public void anEmptyRemarkIsRefusedWithTheBoxsHint() {
        HouseDetailsActivity details = openRoom();
        panelButton(details, R.id.ll_add_buttons, "添加备注");
        View dialog = remarkDialog(details);
        ((EditText) dialog.findViewById(R.id.remark_et)).setText("");
        dialog.findViewById(R.id.save_rt).performClick();
        // The refusal toast is checked without waiting: the empty text is turned down before any
        // request is sent, and the dialog stays open.
        assertEquals("请输入备注内容", lastToast());
        assertTrue(dialog.isShown());
        // Letting pending work run before checking the store shows that no late request stored an
        // empty remark.
        settle();
        assertTrue(storedRemarks().isEmpty());
    }

    @Test
    public void aSecondEditOpensWithTheSavedText() {
        HouseDetailsActivity details = openRoom();
        panelButton(details, R.id.ll_add_buttons, "添加备注");
        writeRemark(details, "周末可看房", "添加成功");
        panelButton(details, R.id.ll_record_buttons, "备注记录");
        RemarkJlActivity records = follow(details);
        RecyclerView rv = records.findViewById(R.id.remark_jl_rv);
        waitUntil(() -> rowTexts(rv, R.id.content_tv).size() == 1);
        rows(rv).get(0).performClick();
        RemarkDetailActivity remark = follow(records);
        remark.findViewById(R.id.ll_right_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_ll).performClick();
        writeRemark(remark, "周末和晚上可看房", "修改成功");

        // The ⋯ menu is reopened on the same screen after the first edit has been saved.
        remark.findViewById(R.id.ll_right_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_ll).performClick();
        View edit = remarkDialog(remark);
        assertEquals("周末和晚上可看房", ((EditText) edit.findViewById(R.id.remark_et)).getText().toString());
    }
}
