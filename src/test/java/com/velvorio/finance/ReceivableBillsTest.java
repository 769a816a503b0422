/*
 * Exercises a tenant's 応收账单 list and each bill's details against the stub server. openBills()
 * seeds one room, a lease and three bills into fields, opens the room's record button and returns
 * the bill list. The tests keep waiting on that list after detail screens close, to see it
 * refresh. open() enters a bill's details, more() picks an item from its 更多 bubble, and split()
 * and save() drive the split screen. Assertions check both the list rows and the stored bill
 * records.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxFzxqActivity;
import com.velvorio.module_all.activity.LandRoomToBeWithDxActivity;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxJlActivity;
import com.velvorio.module_all.activity.zd.LandRoomDecZdxxLsActivity;
import com.velvorio.module_all.activity.zd.TenantSpliteOrderActivity;
import com.velvorio.module_all.fragment.zd.LandRoomDecZdxxJlFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.Store;

/**
 * HD 31 应收账单 lists the tenant's bills; a bill's details merge the last bill into the
 * one before it, delete it, split it in two, or remind the tenant by SMS; a bill's pay code paid
 * by the tenant collects it; a deposit bill refuses to be split.
 */
public class ReceivableBillsTest extends BillTestSupport {

    /**
     * Bills seeded by openBills(), kept so that tests can read the fields the app changes, such as
     * deleted, finalMoney and payStatus.
     */
    private JsonObject first, second, third;

    private RecyclerView openBills() {
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject lease = lease(room, "王芳", "13912345678", "2027-01-01", "2027-03-31", "2500", "2500");
        // Bill 1 lists as 【押金】, and bills 2 and 3 list as 【2】 and 【3】.
        first = bill(lease, 1, "2027-01-01", "2027-01-31", "2500", "2500");
        second = bill(lease, 2, "2027-02-01", "2027-02-28", "2500", "0");
        third = bill(lease, 3, "2027-03-01", "2027-03-31", "2500", "0");
        HouseDetailsActivity details = openRoom();
        recordButton(details, "应收账单");
        LandRoomDecZdxxJlActivity bills = follow(details);
        // Laid out at screen size before the list fragment is fetched.
        layOut(bills.getWindow().getDecorView());
        return fragment(bills, LandRoomDecZdxxJlFragment.class).getView().findViewById(R.id.yszd_rv);
    }

    /** Opens a bill of the list, its details loaded. */
    private static LandRoomDecZdxxFzxqActivity open(RecyclerView rv, String name) {
        row(rv, R.id.name_tv, name).performClick();
        // The list's context is the activity that hosts it, and that activity started the details
        // screen.
        LandRoomDecZdxxFzxqActivity bill = follow((android.app.Activity) rv.getContext());
        // The receivable amount filling in marks the details as loaded.
        waitUntil(() -> !text(bill, R.id.tv_sjys_price).isEmpty());
        return bill;
    }

    /** The 更多 bubble's item (the one shown: the bubble's frame also declares these ids, hidden). */
    private static void more(LandRoomDecZdxxFzxqActivity bill, int item) {
        bill.findViewById(R.id.ll_right_button).performClick();
        // The bubble is the latest dialog Robolectric recorded, opened by the click above.
        Dialog bubble = ShadowDialog.getLatestDialog();
        shown(bubble.getWindow().getDecorView(), item).performClick();
        // Runs what the item's click posted, such as showing a confirm dialog.
        settle();
    }

    /**
     * Searches the tree depth-first, parent before children. It returns the first view that has
     * the id and is shown, or null when there is none.
     */
    static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTenantsBillsShowAndTheLastMergesIntoThePreviousThenIsDeleted() {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        // The deposit bill comes first, then the monthly bills in order.
        assertEquals(Arrays.asList("【押金】", "【2】", "【3】"), rowTexts(rv, R.id.name_tv));
        assertEquals(Arrays.asList("5000.00元", "2500.00元", "2500.00元"), rowTexts(rv, R.id.sjys_price_tv));

        LandRoomDecZdxxFzxqActivity bill = open(rv, "【3】");
        assertEquals("2500.00元", text(bill, R.id.tv_sjys_price));
        assertEquals("第3次缴费", text(bill, R.id.tv_jf_number));
        assertEquals("未收", text(bill, R.id.tv_state));
        assertEquals("2027-03-01至2027-03-31", text(bill, R.id.tv_yxq_time));

        // 合并: confirmed, bill 3 goes into bill 2
        more(bill, R.id.tv_hebin);
        View confirm = dialog(bill.getSupportFragmentManager(), "TenantDialogOne").getView();
        // The confirm text states the rule that only the last bill merges into the one before it.
        assertTrue(text(confirm, R.id.tv_content).startsWith("合并只能是最后一条合并到倒数第二条"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil(bill::isFinishing);
        waitUntil(() -> rows(rv).size() == 2);
        // Bill 2 now holds 2500 + 2500 = 5000.0 and takes bill 3's end date of 2027-03-31. Bill 3
        // is flagged deleted.
        assertEquals("5000.0", Store.s(second, "finalMoney"));
        assertEquals("2027-03-31", Store.s(second, "endValidDate"));
        assertTrue(Store.isTrue(third, "deleted"));
        assertEquals(Arrays.asList("5000.00元", "5000.00元"), rowTexts(rv, R.id.sjys_price_tv));

        // 删除 the merged bill: confirmed, it leaves the list
        LandRoomDecZdxxFzxqActivity merged = open(rv, "【2】");
        // Bill 2's period now runs from its own start to bill 3's end.
        assertEquals("2027-02-01至2027-03-31", text(merged, R.id.tv_yxq_time));
        more(merged, R.id.tv_delete);
        View sure = dialog(merged.getSupportFragmentManager(), "TenantDialogOne").getView();
        assertEquals("是否删除？", text(sure, R.id.tv_content));
        // In this dialog, tv_cancel is the button that goes ahead with the deletion, just as it
        // starts the split in split().
        sure.findViewById(R.id.tv_cancel).performClick();
        waitUntil(merged::isFinishing);
        // Only the deposit bill remains listed.
        waitUntil(() -> rows(rv).size() == 1);
        assertTrue(Store.isTrue(second, "deleted"));
        assertEquals(Arrays.asList("【押金】"), rowTexts(rv, R.id.name_tv));
    }

    /** 更多 > 拆分 on a bill: the split screen with its two proposed parts. */
    private static TenantSpliteOrderActivity split(RecyclerView rv, String name) {
        LandRoomDecZdxxFzxqActivity bill = open(rv, name);
        more(bill, R.id.tv_caifen);
        View confirm = dialog(bill.getSupportFragmentManager(), "TenantDialogOne").getView();
        confirm.findViewById(R.id.tv_cancel).performClick(); // 拆分
        TenantSpliteOrderActivity split = follow(bill);
        RecyclerView parts = split.findViewById(R.id.rv_splite_list);
        // Waits for both proposed parts before returning.
        waitUntil(() -> rows(parts).size() == 2);
        return split;
    }

    /** 保存 on the split screen: it closes with 拆分成功. */
    private static void save(TenantSpliteOrderActivity split) {
        split.findViewById(R.id.rt_save).performClick();
        waitUntil(split::isFinishing);
        assertEquals("拆分成功", lastToast());
    }

    @Test
    public void aBillSplitInTwoBecomesTwoBillsAndTheLaterOnesAreNumberedOn() {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        TenantSpliteOrderActivity split = split(rv, "【2】");
        RecyclerView parts = split.findViewById(R.id.rv_splite_list);
        // The 28-day February bill is halved into two 14-day periods.
        assertEquals(Arrays.asList("2027-02-01至2027-02-14", "2027-02-15至2027-02-28"), rowTexts(parts, R.id.tv_vail_time));
        // 2500 / 2 = 1250.00 for each part.
        assertEquals(Arrays.asList("1250.00", "1250.00"), rowTexts(parts, R.id.tv_pay_money));
        save(split);
        waitUntil(() -> rows(rv).size() == 4);
        // The split bill is flagged deleted, and its two parts take its place in the list.
        assertTrue(Store.isTrue(second, "deleted"));
        // Bill 3 becomes the 4th payment, because the split added one bill before it.
        assertEquals(4, Store.i(third, "payCount", 0));
        assertEquals(Arrays.asList("【押金】", "【2】", "【3】", "【4】"), rowTexts(rv, R.id.name_tv));
        assertEquals(Arrays.asList("2027-01-01至2027-01-31", "2027-02-01至2027-02-14", "2027-02-15至2027-02-28",
                "2027-03-01至2027-03-31"), rowTexts(rv, R.id.yx_time_tv));

        // a 31-day bill splits as well: 15 and 16 days
        TenantSpliteOrderActivity march = split(rv, "【4】");
        assertEquals(Arrays.asList("2027-03-01至2027-03-15", "2027-03-16至2027-03-31"),
                rowTexts(march.findViewById(R.id.rv_splite_list), R.id.tv_vail_time));
        save(march);
        // Five rows: the deposit, two February halves and two March halves.
        waitUntil(() -> rows(rv).size() == 5);
    }

    @Test
    public void theTenantIsRemindedOfABillBySms() {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        LandRoomDecZdxxFzxqActivity bill = open(rv, "【2】");
        more(bill, R.id.tv_send_dx);
        LandRoomToBeWithDxActivity sms = follow(bill);
        EditText content = sms.findViewById(R.id.to_be_bz_msg_et);
        // The message is filled in after the screen loads, so the test waits for it before
        // reading.
        waitUntil(() -> content.getText().length() > 0);
        // The tenant's name and mobile from the lease appear in these two fields.
        assertEquals("王芳", text(sms, R.id.to_be_time_tv));
        assertEquals("13912345678", text(sms, R.id.to_be_person_tv));
        // The prefilled text is built from the room's address, the bill number, its period and its
        // amount.
        assertEquals("【维沃寓房屋租赁有限公司】王芳您好，您租住的西溪花园1栋2单元301第2期账单（2027-02-01至2027-02-28）应付2500.00元，请于2027-02-01前缴纳。",
                content.getText().toString());

        // Empty content is refused with a toast.
        content.setText("");
        sms.findViewById(R.id.to_be_save_rt).performClick();
        assertEquals("请输入短信内容", lastToast());

        content.setText("王芳您好，二月房租2500元请按时缴纳。");
        sms.findViewById(R.id.to_be_save_rt).performClick();
        waitUntil(sms::isFinishing);
        // The last smsRecords entry is the message just sent.
        JsonObject sent = server.store().list("smsRecords").get(server.store().list("smsRecords").size() - 1);
        assertEquals("13912345678", Store.s(sent, "mobile"));
        assertEquals("王芳您好，二月房租2500元请按时缴纳。", Store.s(sent, "smsContent"));
        // The bill's smsCount goes from unset (default 0) to 1.
        assertEquals(1, Store.i(second, "smsCount", 0));
    }

    /** The payer opens the pay code's link and pays. */
    private static void payAt(String url) throws Exception {
        // A plain HTTP GET on the pay code's URL, as a phone scanning it would do. The whole body
        // is read as UTF-8.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The body is the failure message, so it shows what the server answered.
        assertTrue(answer, answer.contains("支付成功"));
    }

    @Test
    public void aBillsPayCodeIsPaidByTheTenantAndTheBillReadsCollected() throws Exception {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        // The row's code image opens the bill's payment screen directly, without going through the
        // details screen.
        row(rv, R.id.name_tv, "【2】").findViewById(R.id.img_code).performClick();
        settle();
        LandRoomDecZdxxLsActivity ls = follow((android.app.Activity) rv.getContext());
        // The amount filling in marks the screen as loaded.
        waitUntil(() -> !text(ls, R.id.tv_bcss_price).isEmpty());
        assertTrue(ls.findViewById(R.id.ll_pay_code_bottom).isShown());
        ls.findViewById(R.id.ll_pay_code).performClick();
        settle();
        PayCodeActivity code = follow(ls);
        // The test pays through the "url" extra passed to PayCodeActivity and never reads the
        // image.
        String url = code.getIntent().getStringExtra("url");
        // Only checks that an image was set.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.img_pay_code)).getDrawable() != null);

        // the tenant scans the code and pays
        payAt(url);

        // Going back returns to the bill list, where the payment must show.
        code.findViewById(R.id.commen_back_btn).performClick();
        // Waits on the row's collected text, because the list refreshes after the return.
        waitUntil(() -> text(row(rv, R.id.name_tv, "【2】"), R.id.sf_sq_price_tv).startsWith("已收完"));
        assertTrue(text(row(rv, R.id.name_tv, "【2】"), R.id.sf_sq_price_tv).startsWith("已收完【线上付款：2500.00 王芳"));
        // 3 is asserted for a fully paid bill. The default of −1 makes a missing field fail.
        assertEquals(3, Store.i(second, "payStatus", -1));
        // Collecting the bill writes a finance flow, recorded as a scan payment of 2500.00.
        JsonObject flow = server.store().list("finances").get(0);
        assertEquals("扫码支付", Store.s(flow, "methodName"));
        assertEquals("2500.00", Store.s(flow, "money"));
    }

    @Test
    public void theBillDetailsPayCodeIsThatBillsOwn() throws Exception {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        LandRoomDecZdxxFzxqActivity bill = open(rv, "【3】");
        // The details screen has its own pay code entry.
        bill.findViewById(R.id.ll_pay_code).performClick();
        settle();
        PayCodeActivity code = follow(bill);

        // the tenant scans the code and pays: bill 3 is collected, bill 2 is not
        payAt(code.getIntent().getStringExtra("url"));
        // Paying through it collects bill 3 only, and bill 2 keeps payStatus 0.
        assertEquals(3, Store.i(third, "payStatus", -1));
        assertEquals(0, Store.i(second, "payStatus", -1));
    }

    @Test
    public void onlyTheLastBillMergesIntoTheOneBeforeIt() {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        LandRoomDecZdxxFzxqActivity bill = open(rv, "【2】");
        more(bill, R.id.tv_hebin);
        dialog(bill.getSupportFragmentManager(), "TenantDialogOne").getView().findViewById(R.id.tv_confirm).performClick();
        // Bill 2 is not the last bill, so the merge is refused with the rule shown as a toast.
        waitUntil(() -> "合并只能是最后一条合并到倒数第二条".equals(lastToast()));
        // The screen stays open and nothing changes: bill 2 keeps 2500.0 and bill 3 is not
        // deleted.
        assertTrue(!bill.isFinishing());
        assertEquals("2500.0", Store.s(second, "finalMoney"));
        assertTrue(!Store.isTrue(third, "deleted"));
    }

    @Test
    public void aDepositBillCannotBeSplit() {
        RecyclerView rv = openBills();
        waitUntil(() -> rows(rv).size() == 3);
        LandRoomDecZdxxFzxqActivity bill = open(rv, "【押金】");
        // The deposit bill's number field reads 缴纳押金 instead of a payment count.
        assertEquals("缴纳押金", text(bill, R.id.tv_jf_number));
        more(bill, R.id.tv_caifen);
        // Choosing 拆分 only shows a toast here, and no confirm dialog or split screen is followed.
        assertEquals("押金不能拆分", lastToast());
        assertEquals(0, Store.i(first, "payStatus", -1));
    }
}
