/*
 * Seeds a landlord house with two service orders and opens them from the landlord details' 服务订单
 * button. One order is collected by hand: confirming in the TenantDialogOne dialog marks it paid
 * and books a finance record for its price. The other goes through the payment code screen.
 * Fetching its url extra plays the landlord's payment, and returning to the list shows both orders
 * as paid.
 */
package com.velvorio.lordops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.activity.PayCodeActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.activity.ServiceOrderActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import stubs.server.Store;

/** A landlord house's service orders, collected by hand or through the payment QR code. */
public class ServiceOrderPayTest extends LordOpsTestSupport {

    @Test
    public void oneOrderIsCollectedByHandTheOtherPaidThroughItsQrCode() throws Exception {
        JsonObject xixi = house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00");
        room(xixi, "", "2500", 0);
        JsonObject managed = order(xixi, "托管服务费", "1200", "2024-03-02 09:00:00");
        JsonObject cleaning = order(xixi, "保洁服务", "300", "2024-03-05 09:00:00");

        LandlordDetailsActivity details = openLandlord(BOSS, "boss12345", "西溪花园1栋2单元301");
        lordButton(details, R.id.ll_action_buttons, "服务订单");
        ServiceOrderActivity orders = follow(details);
        RecyclerView list = orders.findViewById(R.id.yszd_rv);
        waitUntil(() -> rowTexts(list, R.id.tv_desc).size() == 2);
        // The list is newest first: the cleaning order created on 03-05 comes before the managed
        // order from 03-02.
        assertEquals(Arrays.asList("保洁服务", "托管服务费"), rowTexts(list, R.id.tv_desc));
        assertEquals(Arrays.asList("李娜", "李娜"), rowTexts(list, R.id.tv_ywy));

        // 确认收款 on the 托管 order: the dialog asks, 确认 books it.
        row(list, R.id.tv_desc, "托管服务费").findViewById(R.id.sf_sq_price_rt).performClick();
        // Lets the click's work run so the confirmation dialog is in the fragment manager before
        // it is looked up.
        settle();
        DialogFragment ask = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("TenantDialogOne");
        View dialog = ask.getDialog().getWindow().getDecorView();
        // In this dialog tv_cancel, not tv_confirm, is the button that books the collection.
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Waits until exactly one row carries a state text, the order just collected.
        waitUntil(() -> rowTexts(list, R.id.tv_state).size() == 1);
        assertTrue(rowTexts(list, R.id.tv_state).get(0).startsWith("已收款【"));
        assertEquals("1", Store.s(managed, "payStatus"));
        // The order keeps the id of its finance record in financeId, which is how the flow is
        // found. Its money equals the order price, 1200.
        JsonObject flow = server.store().find("finances", Store.s(managed, "financeId"));
        assertEquals("1200", Store.s(flow, "money"));

        // 收款码 on the cleaning order: the code shows; the landlord pays it; back on the list it is paid.
        row(list, R.id.tv_desc, "保洁服务").findViewById(R.id.img_code).performClick();
        waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        // The url extra is read from the pending intent before the screen is followed.
        String url = shadowOf(orders).peekNextStartedActivity().getStringExtra("url");
        PayCodeActivity code = follow(orders);
        // The code image must hold a bitmap, which shows that an image was set from the url.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_pay_code)).getDrawable()).getBitmap());
        // Fetching the payment url plays the landlord's payment. The body is read to the end so
        // the request completes.
        try (InputStream paid = new URL(url).openStream()) {
            paid.readAllBytes();
        }
        // Going back makes the list reload, and both rows then carry a state.
        code.findViewById(R.id.commen_back_btn).performClick();
        waitUntil(() -> rowTexts(list, R.id.tv_state).size() == 2);
        // The QR payment is recorded as 扫码支付 on the cleaning order object itself.
        assertEquals("扫码支付", Store.s(cleaning, "payMethod"));
    }

    /** A service order as the agency step raises it for the house (ServiceOrderApi's "serviceOrders"). */
    private static JsonObject order(JsonObject house, String product, String price, String createTime) {
        // Builds the order with the house's id, the house's landlord as buyer and status 1. It
        // returns what insert gives back, so tests can read fields the app changes later, such as
        // payStatus and financeId.
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("housingId", Store.s(house, "id"));
        o.addProperty("buyer", Store.s(house, "landlordName"));
        o.addProperty("productName", product);
        o.addProperty("price", price);
        o.addProperty("orderStatus", 1);
        o.addProperty("createTime", createTime);
        return server.store().insert("serviceOrders", o);
    }
}
