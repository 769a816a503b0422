/*
 * Opens 房东退房 from the landlord details of a seeded house that has a 6000 deposit and one room. It
 * checks the refund the screen computes and the check-out record that is saved. The breach case
 * types the remaining rent, a water fee and the landlord's penalty. With approval type 6 switched
 * on, confirming with nothing typed saves the check-out as pending and raises an approval that
 * links the check-out and the house.
 */
package com.velvorio.lordops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.LandlordCheckOutActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/** 房东退房 from the landlord details, with and without the company's approval. */
public class LandlordCheckOutTest extends LordOpsTestSupport {

    /**
     * Set by openCheckOut, so a test may read it only after calling that.
     */
    private JsonObject xixi;

    private LandlordCheckOutActivity openCheckOut() {
        xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        JsonObject product = new JsonObject();
        product.addProperty("depositMoney", "6000");
        // The deposit lives in the house's productInfo object. The screen shows it as 6000元 and
        // starts the refund at 6000.00.
        xixi.add("productInfo", product);
        room(xixi, "", "2500", 0);
        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_action_buttons, "房东退房");
        // The check-out screen is started as a new activity, so the test waits for the start
        // intent before following it.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        LandlordCheckOutActivity checkOut = follow(details);
        // The house name loads after the screen opens, so an empty name means the data has not
        // arrived yet.
        waitUntil(() -> !text(checkOut, R.id.tv_house_name).isEmpty());
        return checkOut;
    }

    @Test
    public void aLandlordBreachRefundsDepositAndRentLessFeesPlusThePenalty() {
        LandlordCheckOutActivity checkOut = openCheckOut();
        assertEquals("房东301", text(checkOut, R.id.tv_house_name));
        assertEquals("6000元", text(checkOut, R.id.tv_deposite_money));
        assertEquals("3年", text(checkOut, R.id.tv_contract_time));
        assertEquals("6000.00", text(checkOut, R.id.tv_shitui));

        // 房东违约: the remaining rent comes back, the water fee is deducted, the landlord's penalty is owed.
        checkOut.findViewById(R.id.tv_fdwy).performClick();
        ((EditText) checkOut.findViewById(R.id.et_syfz)).setText("1500");
        ((EditText) checkOut.findViewById(R.id.et_shui_fee)).setText("120");
        checkOut.findViewById(R.id.tv_confirm).performClick();
        // Under 房东违约 the penalty amount is required before confirming.
        assertEquals("请输入违约金额", lastToast());
        ((EditText) checkOut.findViewById(R.id.et_landlord_pay)).setText("2000");
        // Refund = deposit + remaining rent − water fee + penalty: 6000 + 1500 − 120 + 2000 =
        // 9380.00.
        assertEquals("9380.00", text(checkOut, R.id.tv_shitui));

        checkOut.findViewById(R.id.tv_confirm).performClick();
        waitUntil(checkOut::isFinishing);
        assertTrue(ShadowToast.showedToast("退房成功"));
        List<JsonObject> saved = server.store().list("housingCheckOuts");
        assertEquals(1, saved.size());
        JsonObject c = saved.get(0);
        assertEquals(Store.s(xixi, "id"), Store.s(c, "housingId"));
        // The breach choice is saved as outType 3.
        assertEquals(3, Store.i(c, "outType", 0));
        // Amounts are stored as decimal strings such as 9380.0, not in the screen's two-decimal
        // form.
        assertEquals("9380.0", Store.s(c, "realRetreatMoney"));
        assertEquals("2000.0", Store.s(c, "housePayMeMoney"));
        assertEquals("120.0", Store.s(c, "deductionMoney"));
    }

    @Test
    public void withTheApprovalSwitchOnTheCheckOutWaitsAndHoldsTheHouse() {
        approvalSwitch(6, true);
        LandlordCheckOutActivity checkOut = openCheckOut();
        // Confirms at once, with nothing typed and no reason chosen.
        checkOut.findViewById(R.id.tv_confirm).performClick();
        waitUntil(checkOut::isFinishing);
        assertTrue(ShadowToast.showedToast("退房已提交审批"));
        JsonObject c = server.store().list("housingCheckOuts").get(0);
        JsonObject approval = server.store().list("approvals").get(0);
        // The approval carries type 6, the same number the switch was turned on with, and points
        // at the check-out through businessId.
        assertEquals(6, Store.i(approval, "type", 0));
        assertEquals(Store.s(c, "id"), Store.s(approval, "businessId"));
        assertEquals(Store.s(xixi, "id"), Store.s(approval, "housingId"));
        assertEquals("0", Store.s(c, "approvalStatus"));
    }
}
