/*
 * Works one lead through its details screen. The tests cover a phone follow-up, a move from
 * private to public and back to a picked salesman, an on-site survey started from the list row,
 * deletion, a salesman change that moves all of that user's leads, and removing a photo. Every
 * check reads the stub server's store after a screen has sent its change. The lead object made
 * before each test is therefore both the data the screens load and what the assertions inspect.
 * Private helpers wrap the repeated steps: opening the lead, tapping a bottom-bar panel button,
 * finding a dialog or fragment once the fragment manager holds it, turning a wheel, and picking a
 * user on the grouped staff list.
 */
package com.velvorio.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.dialog.ClueAddProgressDialog;
import com.velvorio.module_all.dialog.ConvertPrivateHouseDialog;
import com.velvorio.module_all.dialog.TipsMessageDialog;
import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.business.clue.ClueAddProgressPhoneActivity;
import com.velvorio.module_zz.business.clue.ClueAddProgressShiKanActivity;
import com.velvorio.module_zz.business.clue.ClueDetailsActivity;
import com.velvorio.module_zz.business.clue.ClueMainActivity;
import com.velvorio.module_zz.business.clue.fragment.ClueDetailsRecordsFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/**
 * Work a lead. 预约看房 > a lead > ClueDetailsActivity: 跟进 > 电话 (ClueAddProgressPhoneActivity)
 * records a call and the house's new state; the row's 添加跟进 > 实勘 (ClueAddProgressShiKanActivity)
 * records an on-site survey; 更多 > 私盘转公盘, then 公盘转私盘 to a salesman picked
 * on the staff list; 更多 > 删除房源.
 */
public class LeadWorkTest extends FieldTestSupport {

    /**
     * The lead made before each test; tests read cliesType, salesmanId, deleted or pictures back
     * from it after a screen has acted.
     */
    private JsonObject lead;

    @Before
    public void aLead() {
        // Both collections are emptied so the lead is the only row and the follow-up a test writes
        // is element 0 of clueFollows.
        server.store().list("clues").clear();
        server.store().list("clueFollows").clear();
        lead = lead("3", "301");
    }

    @Test
    public void aCallIsRecordedAndTheLeadChangesHands() {
        ClueDetailsActivity detail = openLead();
        assertEquals("3500", text(detail, R.id.bj_price));
        assertEquals("2室1厅1厨1卫", text(detail, R.id.hx_tv));

        // 跟进 > 电话: no state chosen, then 已租 with a note.
        panel(detail, R.id.ll_add_buttons, "电话");
        ClueAddProgressPhoneActivity call = open(detail);
        ((EditText) call.findViewById(R.id.etFollowRemark)).setText("房东说上周已租出");
        call.findViewById(R.id.rt_confirm).performClick();
        // The first confirm has a remark but no state, so it is refused with a toast before
        // anything is sent.
        assertEquals("请选择房源状态", lastToast());
        call.findViewById(R.id.llOption).performClick();
        pickOnWheel(call, 1);
        assertEquals("已租", text(call, R.id.tvOptionValue));
        call.findViewById(R.id.rt_confirm).performClick();
        waitUntil(call::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject follow = server.store().list("clueFollows").get(0);
        // Wheel index 1 is stored as 2, both as the follow's followAfterType and as the lead's new
        // houseType.
        assertEquals(2, Store.i(follow, "followAfterType", -1));
        // 101 is the logged-in user, the same id the 我的 check in LeadsTest filters on.
        assertEquals("101", Store.s(follow, "followUserId"));
        assertEquals(2, Store.i(lead, "houseType", -1));

        // The details reload: the call heads the records.
        RecyclerView records = fragment(detail, ClueDetailsRecordsFragment.class).getView().findViewById(R.id.mRecyclerView);
        waitUntil(() -> rowTexts(records, R.id.mTitle).size() == 1);
        assertEquals(Arrays.asList("张伟【电话】"), rowTexts(records, R.id.mTitle));
        assertEquals("跟进说明：房东说上周已租出", rowTexts(records, R.id.mRemark).get(0).trim());

        // 更多 > 私盘转公盘.
        panel(detail, R.id.ll_action_buttons, "私盘转公盘");
        confirm(detail, TipsMessageDialog.class, R.id.rt_confirm);
        // The move reaches the store asynchronously, so the test polls the lead: cliesType becomes
        // 1 after 私盘转公盘 and 0 after 公盘转私盘.
        waitUntil(() -> Store.i(lead, "cliesType", -1) == 1);

        // 更多 > 公盘转私盘, to 李娜 picked on the staff list.
        panel(detail, R.id.ll_action_buttons, "公盘转私盘");
        DialogFragment convert = dialog(detail, ConvertPrivateHouseDialog.class);
        View form = convert.getDialog().getWindow().getDecorView();
        // Confirming before a salesman is picked is refused with a toast.
        form.findViewById(R.id.rt_confirm).performClick();
        assertEquals("请选择私盘业务员", lastToast());
        form.findViewById(R.id.ll_manager).performClick();
        // The manager row opens the staff activity, whose positions list groups users; the wanted
        // user is in the second group.
        Activity staff = follow(detail);
        RecyclerView positions = staff.findViewById(R.id.rv_positions);
        // Both position rows must be bound before pickUser searches the second one's user list.
        waitUntil(() -> rows(positions).size() == 2);
        pickUser(rows(positions).get(1), "李娜");
        // settle lets the staff screen finish and hand its pick back, so the dialog's name field
        // shows it before confirming.
        settle();
        assertEquals("李娜", ((TextView) form.findViewById(R.id.tvUserName)).getText().toString());
        form.findViewById(R.id.rt_confirm).performClick();
        waitUntil(() -> Store.i(lead, "cliesType", -1) == 0);
        // The private move stores the picked user's id, 102, as the lead's salesmanId.
        assertEquals("102", Store.s(lead, "salesmanId"));
    }

    @Test
    public void anOnSiteVisitIsRecordedFromTheRow() {
        // The list activity is kept in the field so the dialog and survey screen are looked up
        // from it rather than from a details screen.
        clues = openLeads(1);
        rowAction(clues, "西溪花园3幢301", "添加跟进");
        DialogFragment choice = dialog(clues, ClueAddProgressDialog.class);
        // Confirming without touching the choice opens the survey screen, so 实勘 is the selection
        // the dialog starts on.
        assertTrue(visibleTexts(clues).containsAll(Arrays.asList("实勘", "电话", "取消", "确定")));
        choice.getDialog().getWindow().getDecorView().findViewById(R.id.rt_confirm).performClick();
        settle();
        ClueAddProgressShiKanActivity visit = open(clues);

        // An empty remark is refused before anything is checked on the chips or wheels.
        visit.findViewById(R.id.rt_confirm).performClick();
        assertEquals("请输入跟进说明", lastToast());
        // 采光 and 租赁人群 by their chips, 公交 on the wheel; 适合业态 starts at 整租.
        visit.findViewById(R.id.cg_2_tv).performClick();
        visit.findViewById(R.id.zlrq_2_tv).performClick();
        visit.findViewById(R.id.optionBus).findViewById(R.id.llOption).performClick();
        // Wheel index 4 is stored below as bus "5", one above the position, like the call's state
        // wheel.
        pickOnWheel(visit, 4);
        assertEquals("客厅采光不好", text(visit.findViewById(R.id.optionDaylighting), R.id.tvOptionValue));
        assertEquals("学生", text(visit.findViewById(R.id.optionRentCrowd), R.id.tvOptionValue));
        assertEquals("步行20分钟以上", text(visit.findViewById(R.id.optionBus), R.id.tvOptionValue));
        ((EditText) visit.findViewById(R.id.etHighestPrice)).setText("3800");
        ((EditText) visit.findViewById(R.id.etFollowRemark)).setText("南北通透，楼下有菜场");
        visit.findViewById(R.id.rt_confirm).performClick();
        waitUntil(visit::isFinishing);
        assertEquals("添加成功", lastToast());

        JsonObject follow = server.store().list("clueFollows").get(0);
        assertEquals(1, Store.i(follow, "followType", -1));
        // The second chip of each group is stored as "3" for both daylighting and rentCrowd.
        assertEquals("3", Store.s(follow, "daylighting"));
        assertEquals("3", Store.s(follow, "rentCrowd"));
        assertEquals("5", Store.s(follow, "bus"));
        assertEquals("1", Store.s(follow, "fitSaleType"));
        assertEquals("3800", Store.s(follow, "highestPrice"));
        assertEquals("南北通透，楼下有菜场", Store.s(follow, "followRemark"));
    }

    @Test
    public void aDeletedLeadLeavesTheList() {
        ClueDetailsActivity detail = openLead();
        panel(detail, R.id.ll_action_buttons, "删除房源");
        // After confirming, the details activity finishes and the lead record stays in the store
        // flagged deleted, so the field can still be read.
        confirm(detail, TipsMessageDialog.class, R.id.rt_confirm);
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", lastToast());
        assertTrue(Store.isTrue(lead, "deleted"));
    }

    @Test
    public void changingTheSalesmanMovesAllOfHisLeads() {
        // Another lead of 张伟 and one of 李娜.
        JsonObject second = lead.deepCopy();
        second.remove("id");
        second.addProperty("doorNumber", "302");
        server.store().insert("clues", second);
        JsonObject hers = lead.deepCopy();
        hers.remove("id");
        hers.addProperty("doorNumber", "303");
        hers.addProperty("salesmanId", "102");
        server.store().insert("clues", hers);

        // Three leads are listed now, so the wait is for three rows and the row is picked by
        // title.
        ClueDetailsActivity detail = openLead("西溪花园3幢301", 3);
        panel(detail, R.id.ll_action_buttons, "修改业务员");
        DialogFragment change = dialog(detail, com.velvorio.module_all.dialog.ClueChangeUserDialog.class);
        View form = change.getDialog().getWindow().getDecorView();
        assertEquals("张伟", ((TextView) form.findViewById(R.id.tvOldUser)).getText().toString());
        form.findViewById(R.id.rt_confirm).performClick();
        assertEquals("请选择业务员", lastToast());
        form.findViewById(R.id.tvNewUser).performClick();
        Activity staff = follow(detail);
        RecyclerView positions = staff.findViewById(R.id.rv_positions);
        waitUntil(() -> rows(positions).size() == 2);
        // The new salesman is in the second position group, as in the private move above.
        pickUser(rows(positions).get(1), "王芳");
        settle();
        form.findViewById(R.id.rt_confirm).performClick();
        waitUntil(() -> "修改成功".equals(lastToast()));
        // Both leads of 101 move to 103, and the lead held by 102 is untouched, so the change goes
        // by old salesman, not by the one lead opened.
        assertEquals("103", Store.s(lead, "salesmanId"));
        assertEquals("103", Store.s(second, "salesmanId"));
        assertEquals("102", Store.s(hers, "salesmanId"));
    }

    @Test
    public void aPictureOfTheLeadIsDeleted() {
        // Two room photos, as /web/file/img/add keeps them for a lead (fileType 20).
        com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
        for (String name : new String[]{"living.jpg", "kitchen.jpg"}) {
            JsonObject p = new JsonObject();
            // One fresh store id serves as both id and imgId of each picture; the URLs point at
            // the stub server.
            String id = server.store().newId();
            p.addProperty("id", id);
            p.addProperty("imgId", id);
            p.addProperty("pictureType", 1);
            p.addProperty("pictureUrl", server.url() + "/oss/file/clue/" + name);
            pictures.add(p);
        }
        lead.add("pictures", pictures);

        ClueDetailsActivity detail = openLead();
        detail.findViewById(R.id.rt_picture_type_update).performClick();
        Activity photos = open(detail);
        RecyclerView grid = photos.findViewById(R.id.tf_sdq_rv);
        // The wait requires both delete icons to be visible, i.e. both pictures are bound and
        // deletable before one is tapped.
        waitUntil(() -> rows(grid).stream().filter(v -> v.findViewById(R.id.iv_del).getVisibility() == View.VISIBLE).count() == 2);
        // Deleting the first cell removes living.jpg, so the one picture left must end with
        // kitchen.jpg.
        rows(grid).get(0).findViewById(R.id.iv_del).performClick();
        settle();
        waitUntil(() -> lead.getAsJsonArray("pictures").size() == 1);
        assertTrue(Store.s(lead.getAsJsonArray("pictures").get(0).getAsJsonObject(), "pictureUrl").endsWith("kitchen.jpg"));
    }

    // ---- helpers ----

    private ClueMainActivity clues;

    private ClueDetailsActivity openLead() {
        return openLead("西溪花园3幢301", 1);
    }

    /**
     * title picks the row and leads is the row count passed to openLeads. The header wait always
     * expects 西溪花园3幢301 whatever title is given, so callers must open that lead.
     */
    private ClueDetailsActivity openLead(String title, int leads) {
        clues = openLeads(leads);
        row(clues.findViewById(R.id.clue_main_rv), R.id.tv_title, title).performClick();
        ClueDetailsActivity detail = open(clues);
        waitUntil(() -> "西溪花园3幢301".equals(text(detail, R.id.tv_house_name)));
        return detail;
    }

    /** Opens a panel of the bottom bar and taps one of its buttons. */
    private static void panel(ClueDetailsActivity detail, int bar, String name) {
        // A buttons view still showing from an earlier panel is tapped away first, so the tap on
        // bar opens the wanted panel.
        if (detail.findViewById(R.id.ll_buttons_view).getVisibility() == View.VISIBLE) {
            detail.findViewById(R.id.ll_buttons_view).performClick();
        }
        detail.findViewById(bar).performClick();
        RecyclerView buttons = detail.findViewById(R.id.rv_action_buttons);
        row(buttons, R.id.tv_button, name).findViewById(R.id.tv_button).performClick();
        // settle runs the pending work so the dialog or screen the button opens exists before the
        // caller looks it up.
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        // The wait lets a dialog shown through a fragment transaction reach the manager, then the
        // first instance of the type is returned.
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError();
    }

    private static void confirm(FragmentActivity a, Class<? extends DialogFragment> type, int button) {
        // The button is found in the dialog window's decor view, because dialog content is not in
        // the activity's view tree.
        dialog(a, type).getDialog().getWindow().getDecorView().findViewById(button).performClick();
        settle();
    }

    private static void pickOnWheel(FragmentActivity a, int index) {
        // settle first so the wheel dialog opened by the preceding click is in the fragment
        // manager.
        settle();
        WheelSelectOneDialog<?> wheel = dialog(a, WheelSelectOneDialog.class);
        View v = wheel.getDialog().getWindow().getDecorView();
        ((com.velvorio.view.WheelView<?>) v.findViewById(R.id.wheel)).setSeletion(index);
        v.findViewById(R.id.rl_xx).performClick();
        settle();
    }

    private static void pickUser(View position, String name) {
        List<View> users = rows(position.findViewById(R.id.rv_users));
        for (View u : users) {
            // Users are matched by exact name; if none matches, an AssertionError naming the user
            // is thrown.
            if (name.contentEquals(((TextView) u.findViewById(R.id.tv_user_name)).getText())) {
                u.performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Unlike dialog, this also waits for the fragment's view, since callers call getView on
        // the result straight away.
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError();
    }
}
