/*
 * Runs a hand-over note through the approval centre under Robolectric. handOverNote stores a note
 * tied to the lease from letRoom, and seedApprovalOf files a waiting approval for it; the boss
 * then opens it from the waiting list. The first test scans the note, reads the note page, passes
 * it, and checks that both the approval and the note turn to status 1. The second test checks that
 * the note page still fills after the activity is recreated. The unqualified helpers, such as
 * waitUntil, rows, follow and layOut, come from CheckoutTestSupport.
 */
package com.velvorio.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.checkout.CheckoutTestSupport;
import com.velvorio.module_all.activity.SpMainActivity;
import com.velvorio.module_qtg.approve.activity.QtgSpTenantDeliverApprovelActivity;
import com.velvorio.module_qtg.approve.fragment.QtgSpMainFragment;
import com.velvorio.module_qtg.approve.fragment.QtgSpTenantDeliverCheckFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** A tenant's hand-over note (交割单) waiting for approval shows its readings and is passed. */
public class DeliveryApprovalDecisionTest extends CheckoutTestSupport {

    @Test
    public void passedHandOverNoteIsApproved() {
        JsonObject lease = letRoom();
        JsonObject d = handOverNote(lease);
        // Status 0 is the waiting state, which the final asserts see turn to "1". The test reads
        // its result back from the objects returned here, a and d.
        JsonObject a = ApproveScreens.seedApprovalOf(10, 0, "deliveries", d, lease);

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        RecyclerView list = ApproveScreens.fragment(centre, QtgSpMainFragment.class).getView().findViewById(R.id.sp_main_rv);
        // A row counts only once its name view exists, because the empty list shows a row without
        // one.
        waitUntil(() -> rows(list).size() == 1 && rows(list).get(0).findViewById(R.id.sp_name_tv) != null);
        rows(list).get(0).performClick();
        QtgSpTenantDeliverApprovelActivity screen = follow(centre);
        // The scan opens SpErrorSmDialog, which lists the party named on the note; the dialog is
        // dismissed before the page underneath is read.
        screen.findViewById(R.id.sm_rt).performClick();              // 扫描
        assertTrue(dialogTexts(screen, "SpErrorSmDialog").contains("交割人：张三"));
        ApproveScreens.shown(screen, "SpErrorSmDialog").dismiss();
        layOut(screen);
        View note = ApproveScreens.fragment(screen, QtgSpTenantDeliverCheckFragment.class).getView();
        // The page loads after the dialog closes, so the test waits for the water reading of 56
        // set in handOverNote; cleanState "1" is then expected as 干净.
        waitUntil(() -> text(note, R.id.etSB).equals("56"));
        assertEquals("干净", text(note, R.id.tv_qj));

        // sptg_rt is the pass button; the screen finishes only after the server accepts, so the
        // asserts wait for isFinishing first.
        screen.findViewById(R.id.sptg_rt).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("审批通过"));
        assertEquals("1", Store.s(a, "status"));
        assertEquals("1", Store.s(d, "approvalStatus"));
    }

    @Test
    public void handOverNoteStillShowsAfterTheScreenTurns() {
        JsonObject lease = letRoom();
        ApproveScreens.seedApprovalOf(10, 0, "deliveries", handOverNote(lease), lease);

        SpMainActivity centre = ApproveScreens.openApprovalCentre(BOSS, "boss12345");
        ActivityController<QtgSpTenantDeliverApprovelActivity> controller = ApproveScreens.openOnlyWaiting(centre, QtgSpTenantDeliverApprovelActivity.class);
        layOut(controller.get());

        // The phone turns: Android builds the screen and its page again.
        controller.recreate();
        // After recreate, controller.get() returns the new activity, so its layout and fragment
        // are fetched again rather than reusing the old views.
        layOut(controller.get());
        View note = ApproveScreens.fragment(controller.get(), QtgSpTenantDeliverCheckFragment.class).getView();
        waitUntil(() -> text(note, R.id.tv_qj).equals("干净"));   // an EditText keeps its text on its own
    }

    /** The note PaperApi keeps from 李娜's hand-over form for the tenant (AddDeliveryDTO as posted). */
    static JsonObject handOverNote(JsonObject lease) {
        // Builds the note body and stores it through insert, which returns the stored object that
        // the callers later read their asserts from.
        JsonObject d = new JsonObject();
        d.addProperty("companyId", "1");
        d.addProperty("userType", 2);
        // Copies the lease's location and business fields so the note belongs to the same room and
        // store as the lease.
        for (String f : new String[]{"housingId", "roomId", "storeId", "businessType"}) {
            d.add(f, lease.get(f));
        }
        d.addProperty("tenantsId", Store.s(lease, "id"));
        d.addProperty("partyName", "张三");
        d.addProperty("partyPhone", "13900000011");
        d.addProperty("starttime", Store.s(lease, "leaseStarttime"));
        d.addProperty("cleanState", "1");
        d.addProperty("waterQuantity", "56");
        d.addProperty("waterUnit", 2);
        d.add("items", new JsonArray());
        d.add("annexs", new JsonArray());
        d.addProperty("approval", 1);
        d.addProperty("isUpload", 1);
        d.addProperty("isCustom", 2);
        d.addProperty("state", "00");
        d.addProperty("createUserId", "102");
        // approvalStatus 0 holds the note back until the approval decides; the pass test expects
        // it at 1 afterwards.
        d.addProperty("approvalStatus", 0);
        return server.store().insert("deliveries", d);
    }
}
