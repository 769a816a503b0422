/*
 * Drives the agent's side of a rejected hand-over note from start to finish. It seeds a let room,
 * a note whose approval was rejected, and a menu grant for the agent's position. It then opens the
 * approval centre as the agent, goes from the sent list to the note's approval screen, and from
 * its ⋯ menu into the edit screen. After a changed water reading is saved and confirmed, it checks
 * four things: the stored note, that no second note appeared, that the approval and the note are
 * both waiting again, and that the approval screen left open underneath reloads the new reading.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_all.activity.jgd.EcontractTenantDeliverMenuActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDeliverApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainTwoFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDeliverCheckFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The agent edits a rejected hand-over note (交割单) from 我的发起 (⋯ > 修改); it is saved and waits for approval again. */
public class DeliveryResubmitTest extends CheckoutTestSupport {

    @Test
    public void aRejectedHandOverNoteEditedFromMySentWaitsForApprovalAgain() {
        approvalSwitch(10, true);
        JsonObject lease = letRoom();
        // The agent's note, held back by its rejected approval.
        JsonObject d = DeliveryApprovalDecisionTest.handOverNote(lease);
        // Status 2 is the rejected state, matching the approval seeded next; the checks at the end
        // expect both to drop to 0.
        d.addProperty("approvalStatus", 2);
        // Links an approval record to this note and lease; its status 2 mirrors the note's own
        // approvalStatus.
        JsonObject a = ApproveScreens.seedApprovalOf(10, 2, "deliveries", d, lease);
        a.addProperty("rejectRemark", "水表读数不对");
        // The boss has let 置业顾问 use the 审批 tile; the agent filed the note.
        server.store().position(server.store().account("102")).getAsJsonArray("menus").add("agent_approval");

        // Logs in as the agent whose account, 102, received the menu grant above.
        SpMainActivity centre = ApproveScreens.openApprovalCentre("13800000002", "agent12345");
        RecyclerView mine = ApproveScreens.fragment(centre, QtgSpMainTwoFragment.class).getView().findViewById(R.id.sp_main_rv);
        // A row without the name view is the placeholder an empty list shows, so one real row
        // needs both conditions.
        waitUntil(() -> rows(mine).size() == 1 && rows(mine).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(mine).get(0).performClick();
        QtgSpTenantDeliverApprovelActivity screen = follow(centre);
        // Waiting for the seeded reading, 56, proves the note has loaded before the ⋯ menu is
        // opened.
        waitUntil(() -> ApproveScreens.text(ApproveScreens.fragment(screen, QtgSpTenantDeliverCheckFragment.class).getView(), R.id.etSB).equals("56"));
        screen.findViewById(R.id.ll_right_button).performClick();                              // ⋯
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_position).performClick();   // 修改

        EcontractTenantDeliverMenuActivity edit = follow(screen);
        EditText water = edit.findViewById(R.id.etSB);
        waitUntil(() -> water.getText().toString().equals("56"));
        // The edit screen must carry the note's rejected state into its state label before
        // anything is changed.
        assertEquals("驳回", ((TextView) edit.findViewById(R.id.tv_state)).getText().toString());
        water.setText("61");
        edit.findViewById(R.id.rt_save).performClick();
        DialogFragment ask = ApproveScreens.shown(edit, "TenantDialogOne");
        assertEquals("将进入交割单审核，审核通过后可进行签约，是否继续", content(ask));
        ask.getDialog().findViewById(R.id.tv_cancel).performClick();                           // 确认
        waitUntil(() -> "修改成功".equals(lastToast()));
        // These checks read d and a directly, so they rely on the store updating the very objects
        // it was seeded with; one delivery in the list shows the save changed the note instead of
        // adding another.
        assertEquals("61", Store.s(d, "waterQuantity"));
        assertEquals(1, server.store().list("deliveries").size());
        // The -1 default only covers a missing field, so an absent status fails instead of passing
        // as 0.
        assertEquals(0, Store.i(a, "status", -1));
        assertEquals(0, Store.i(d, "approvalStatus", -1));
        // The note waits again: the screen says so, and 确认 closes it.
        DialogFragment waits = ApproveScreens.shown(edit, "TenantDialogOne");
        // The same dialog tag now carries the waiting message, shown after the save succeeds.
        assertEquals("当前交割单正在审批中，请联系上级", content(waits));
        waits.getDialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(edit::isFinishing);
        // The approval screen reloads the note it holds back.
        waitUntil(() -> ApproveScreens.text(ApproveScreens.fragment(screen, QtgSpTenantDeliverCheckFragment.class).getView(), R.id.etSB).equals("61"));
    }

    /**
     * Reads tv_content from the dialog window's decor view, because the message lives in the
     * dialog, not in the activity.
     */
    private static String content(DialogFragment dialog) {
        return ApproveScreens.text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_content);
    }
}
