/*
 * Drives the landlord 操作 menu on 房东详情 for editing, conversion to 传统居间 and renewal, each of which
 * opens AddHouseActivity. Houses are either registered through the full form with
 * registerAgencyHouse or seeded with their terms by wholeRentHouse. Results are read from the stub
 * store's housing object and, after pull, from the details screen. The approval test turns an
 * approval switch on before seeding. clearApprovals in the base class removes any switch or
 * approval left over from an earlier test.
 */
package com.velvorio.landlord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.module_all.activity.AddHouseActivity;
import com.velvorio.module_all.activity.LandlordDetailsActivity;
import com.velvorio.module_all.fragment.DepositInfoNewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** 房东详情 > 操作 > 修改房东 / 转传统居间 / 房东续约 > the house form in edit or renewal mode. */
public class EditLandlordHouseTest extends LandlordTestSupport {

    @Test
    public void anAgentEditsTheExpectedRentThenTurnsTheHouseIntoTraditionalAgency() {
        registerAgencyHouse("3", "1", "1202", "陈静", "4500");
        LandlordDetailsActivity details = openLandlordDetails("西溪花园3栋1单元1202");
        // Takes the first housing in the store as the house that was just registered; its fields
        // are read after each save.
        JsonObject h = server.store().list("housings").get(0);

        // 修改房东: the form opens with what was registered; the expected rent is changed.
        action(details, "修改房东");
        AddHouseActivity form = next(details);
        // The product tab's view exists only once its fragment is created, so the wait comes
        // before any field is read.
        waitUntil(() -> fragment(form, DepositInfoNewFragment.class).getView() != null);
        View product = fragment(form, DepositInfoNewFragment.class).getView();
        assertEquals("4500", text(product, R.id.et_jj_price));
        type(product, R.id.et_jj_price, "4800");
        save(form);
        closed(form);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The edit changes only joePrice; the landlord name registered with the house stays as it
        // was.
        assertEquals("4800", Store.s(h, "joePrice"));
        assertEquals("陈静", Store.s(h, "landlordName"));
        pull(details);
        assertEquals("4800", text(details, R.id.tv_lease_price));

        // 转传统居间: the same form under the other product.
        action(details, "转传统居间");
        AddHouseActivity convert = next(details);
        waitUntil(() -> fragment(convert, DepositInfoNewFragment.class).getView() != null);
        View terms = fragment(convert, DepositInfoNewFragment.class).getView();
        // Choosing pay_type_1 is stored as tenantsPaymentMethod 3 in productInfo, as checked
        // below.
        terms.findViewById(R.id.pay_type_1).performClick();
        type(terms, R.id.et_agency_fee_price, "2000");
        save(convert);
        closed(convert);
        // The conversion moves the house to businessType 12, which the details screen shows as
        // 传统居间 after a refresh.
        assertEquals("12", Store.s(h, "businessType"));
        assertEquals("3", Store.s(h.getAsJsonObject("productInfo"), "tenantsPaymentMethod"));
        assertEquals("2000", Store.s(h.getAsJsonObject("productInfo"), "landlordBrokerageFee"));
        pull(details);
        assertEquals("传统居间", text(details, R.id.tv_product_type));
    }

    @Test
    public void aNewAgencyHouseCannotBeRenewed() {
        registerAgencyHouse("3", "1", "1203", "陈静", "4500");
        LandlordDetailsActivity details = openLandlordDetails("西溪花园3栋1单元1203");
        action(details, "房东续约");
        // No form opens for a 新居间 house, so after settling, the refusal toast is the last message.
        settle();
        assertEquals("此模式不支持房东续约", lastToast());
    }

    @Test
    public void aWholeRentHouseIsRenewedForAnotherTerm() {
        JsonObject h = wholeRentHouse();
        LandlordDetailsActivity details = openLandlordDetails("西溪花园1栋2单元301");
        renew(details);
        assertTrue(ShadowToast.showedToast("成功!"));
        // The proposed next term starts the day after the seeded end and runs three more years;
        // the payment method carries over unchanged.
        assertEquals("2027-01-02", Store.s(h, "hostingStartTime"));
        assertEquals("2030-01-01", Store.s(h, "hostingEndTime"));
        assertEquals("3", Store.s(h.getAsJsonObject("productInfo"), "paymentMethod"));
    }

    @Test
    public void withLandlordRenewalApprovalOnTheNewTermWaitsForIt() {
        // Runs before seeding and opening, so the renewal below finds the switch already on.
        approvalSwitch(4, true);
        JsonObject h = wholeRentHouse();
        LandlordDetailsActivity details = openLandlordDetails("西溪花园1栋2单元301");
        renew(details);

        // The renewal creates an approval record whose businessId is the house's id.
        JsonObject approval = server.store().where("approvals", a -> Store.s(h, "id").equals(Store.s(a, "businessId"))).get(0);
        assertEquals("4", Store.s(approval, "type"));
        assertEquals("0", Store.s(h, "approvalStatus"));
        // While the approval waits, approvalStatus is 0 and the old end date stays in place.
        assertEquals("2027-01-01", Store.s(h, "hostingEndTime"));
        // A second renewal is held back while the first waits.
        action(details, "房东续约");
        // A second renewal shows the TenantDialogOne dialog instead of opening the form.
        waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("TenantDialogOne") != null);
    }
}
