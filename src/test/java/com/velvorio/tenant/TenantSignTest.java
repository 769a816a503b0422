package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.ImageIdentifyActivity;
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;
import com.velvorio.module_zz.business.room.bill_record.CreateTenantBillActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import stubs.server.Store;

/**
 * Job 33: 添加 > 添加租客 on a free room opens ImageIdentifyActivity (the ID photo is picked; the OCR
 * stand-in recognises nothing, so the person types), then AddTenantActivity's three tabs; 保存
 * keeps the lease, lets the room and shows the bills on CreateTenantBillActivity.
 */
public class TenantSignTest extends TenantSignSupport {

    @Test
    public void aLeaseTypedOnTheThreeTabsLetsTheRoomAndMakesItsBills() throws Exception {
        grantPictures();
        JsonObject room = pricedRoom("401");
        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_add_buttons, "添加租客");
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        ImageIdentifyActivity identify = follow(details);

        identify.findViewById(R.id.iv_id_card_1).performClick();
        DialogFragment sheet = dialog(identify.getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
        sheet.getDialog().findViewById(R.id.picture_tv).performClick();
        pickInGallery("id_front.png");
        waitUntil(() -> identify.findViewById(R.id.iv_id_card_delete_1).getVisibility() == View.VISIBLE);
        settle();
        identify.findViewById(R.id.tv_next).performClick();
        AddTenantActivity add = follow(identify);
        waitUntil(() -> fragment(add, TenantOtherInfoFragment.class) != null);

        // 租客信息: the emergency contact is forgotten first
        View info = fragment(add, TenantInfoFragment.class).getView();
        type(info, R.id.et_tenant_name, "林小雨");
        type(info, R.id.et_card, "110101199003074514");
        type(info, R.id.et_address, "杭州市西湖区文三路1号");
        type(info, R.id.et_phone, "13912345678");
        type(info, R.id.et_wx, "linxy");
        type(info, R.id.et_emergency_phone, "13700001111");
        info.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入紧急联系人", lastToast());
        type(info, R.id.et_emergency_contact, "林大山");
        info.findViewById(R.id.tv_next).performClick();
        idle();

        // 租赁信息: from today for one year, quarterly, 3000 a month (the deposit follows the rent)
        View lease = fragment(add, TenantDepositeInfoFragment.class).getView();
        lease.findViewById(R.id.years_1).performClick();
        lease.findViewById(R.id.pay_type_2).performClick();
        type(lease, R.id.et_rent_price, "3000");
        type(lease, R.id.tv_fwf_content, "0");
        lease.findViewById(R.id.tv_next).performClick();
        idle();

        View other = fragment(add, TenantOtherInfoFragment.class).getView();
        type(other, R.id.et_msg, "押一付三");
        other.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        CreateTenantBillActivity bills = follow(add);

        List<JsonObject> tenants = server.store().where("tenants", t -> Store.s(room, "id").equals(Store.s(t, "roomId")));
        assertEquals(1, tenants.size());
        JsonObject t = tenants.get(0);
        assertEquals("林小雨", Store.s(t, "tenantsName"));
        assertEquals("3000", Store.s(t, "leasePrice"));
        assertEquals(1, Store.i(room, "isLease", 0));
        assertEquals(1, Store.i(room, "status", 0));
        List<JsonObject> incomes = server.store().where("incomes", b -> Store.s(t, "id").equals(Store.s(b, "tenantsId")));
        assertEquals(4, incomes.size());
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), Store.s(incomes.get(0), "startValidDate"));
        assertEquals(today.plusMonths(3).minusDays(1).toString(), Store.s(incomes.get(0), "endValidDate"));
        assertEquals(9000.0, incomes.get(0).get("payMoney").getAsDouble(), 0.001);
        assertEquals(12000.0, incomes.get(0).get("finalMoney").getAsDouble(), 0.001);
        assertEquals(today.plusYears(1).minusDays(1).toString(), Store.s(incomes.get(3), "endValidDate"));

        List<String> shown = visibleTexts(bills);
        assertTrue(shown.toString(), shown.contains("缴费方式：季付") && shown.contains("房租：36000.00元")
                && shown.contains("应收押金：3000.00元"));
    }
}
