/*
 * Holds the shared steps the lease and discount tests build on. It reaches screens through a
 * room's details panel, fakes a gallery pick, and signs leases or posts bodies straight to the
 * server. Tests either call signLease to start from a let room, or openForm followed by
 * typeTenantAndLease to reach the form's last page by hand. post sends as a chosen account by
 * minting a token in the store, so server-side rules for that account apply. The gallery pick
 * works through PictureSelectionConfig's static listener and the application's started-activity
 * queue, both shared across the whole test.
 */
package com.velvorio.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;
import androidx.fragment.app.DialogFragment;

import com.velvorio.module_all.activity.AddTenantActivity;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.ImageIdentifyActivity;
import com.velvorio.module_all.fragment.tenant.TenantDepositeInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantInfoFragment;
import com.velvorio.module_all.fragment.tenant.TenantOtherInfoFragment;

import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The lease and discount screens start on a room's details; a lease needs an ID photo picked in the gallery. */
abstract class TenantSignSupport extends DepositTestSupport {

    /** A coded button of the details' bottom panel: group 添加 (ll_add_buttons), 操作 or 记录. */
    static void panelButton(HouseDetailsActivity details, int group, String name) {
        // Clicking the group is what fills the shared button grid; idle lets it lay out before its
        // rows are searched.
        details.findViewById(group).performClick();
        idle();
        RecyclerView grid = details.findViewById(R.id.rv_action_buttons);
        for (View row : rows(grid)) {
            TextView b = row.findViewById(R.id.tv_button);
            // contentEquals is used because getText returns a CharSequence; rows without a
            // tv_button are skipped.
            if (b != null && name.contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        // Fails with the button's name when the opened group has no such button.
        throw new AssertionError("no button " + name);
    }

    /** The room's details opened again (as HouseListFragment opens them) by the logged-in user. */
    static HouseDetailsActivity openRoom(android.app.Activity from, JsonObject room) {
        // The details are keyed only by the room's id, passed as the roomId extra.
        android.content.Intent intent = new android.content.Intent(from, HouseDetailsActivity.class).putExtra("roomId", Store.s(room, "id"));
        HouseDetailsActivity details = org.robolectric.Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        // A non-empty title is taken as the sign that the room's details have loaded.
        waitUntil(() -> title.getText().length() > 0);
        return details;
    }

    static void grantPictures() {
        // Grants the camera and storage permissions up front, so the picker flow does not stop to
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the gallery (PictureSelector) hands its listener when the person picks a small photo. */
    static void pickInGallery(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 24×16 RGB PNG is written to the cache directory, giving the picked media a real file
        // behind its paths.
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        // Path, real path and compress path all point at the same file, and it is marked
        // compressed.
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's result is delivered through its static listener, so a missing listener
        // means the screen never asked for a pick.
        assertNotNull("the gallery has no listener", PictureSelectionConfig.listener);
        // The gallery's screen, when its own static click guard let it open, is where this pick happens.
        android.content.Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (gallery != null && gallery.getComponent().getClassName().startsWith("com.luck.picture")) {
            // Removes the picker's own start from the application's queue, so the next follow or
            // peek sees the app's next screen instead.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        PictureSelectionConfig.listener.onResult(picked);
        // idle lets the screen handle the result on the main looper before the caller checks it.
        idle();
    }

    /**
     * A lease of the room as AddTenantActivity posts it to /web/tenants/add for the boss:
     * from {@code start} for {@code years} years, {@code cycle} months a bill, rent = deposit.
     */
    static JsonObject signLease(JsonObject room, String name, java.time.LocalDate start, int years, int cycle, String rent) throws Exception {
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", name);
        info.addProperty("idType", 1);
        info.addProperty("idTypeName", "身份证");
        info.addProperty("idCard", "110101199003074514");
        info.addProperty("sex", 1);
        info.addProperty("phone", "13912345678");
        info.addProperty("mailAddress", "杭州市西湖区文三路1号");
        info.addProperty("tenantsWechat", "tenant");
        info.addProperty("urgentName", "林大山");
        info.addProperty("urgentPhone", "13700001111");
        info.addProperty("salesmanId", "101");
        JsonArray cards = new JsonArray();
        JsonObject card = new JsonObject();
        card.addProperty("pictureUrl", server.url() + "/oss/file/id.png");
        cards.add(card);
        info.add("idCardList", cards);
        JsonObject lease = new JsonObject();
        lease.addProperty("leaseStartTime", start.toString());
        // The end is the day before the anniversary, so a one-year lease covers exactly 12 months.
        lease.addProperty("leaseEndTime", start.plusYears(years).minusDays(1).toString());
        lease.addProperty("limitYear", years);
        lease.addProperty("limitMonth", 0);
        lease.addProperty("limitDay", 0);
        lease.addProperty("paymentMethod", cycle);
        lease.addProperty("leasePrice", rent);
        lease.addProperty("leasePricingMoney", "3000");
        lease.addProperty("leasePriceLow", "2800");
        // The deposit is set to the same amount as the rent; leasePricingMoney and leasePriceLow
        // stay fixed whatever rent is passed.
        lease.addProperty("depositMoney", rent);
        lease.addProperty("serviceMoney", "0");
        lease.addProperty("isOnlinePay", 1);
        lease.addProperty("hasDeposit", 1);
        JsonObject body = new JsonObject();
        body.addProperty("houseId", Store.s(room, "housingId"));
        body.addProperty("roomId", Store.s(room, "id"));
        body.addProperty("isEarnestRent", 2);
        body.add("tenantsInfo", info);
        body.add("tenantsLeaseInfo", lease);
        body.add("tenantsOtherInfo", new JsonObject());
        // Posted as the boss through the two-argument post.
        JsonObject answer = post("/web/tenants/add", body);
        // Any code other than "200" fails with the whole answer, so the cause shows in the test
        // output.
        if (!"200".equals(Store.s(answer, "code"))) throw new AssertionError(answer.toString());
        // Returns the stored lease found by data.tenantsId; tests read later changes, such as an
        // edit's new phone number, through this same object.
        return server.store().find("tenants", Store.s(answer.getAsJsonObject("data"), "tenantsId"));
    }

    static JsonObject post(String path, JsonObject body) throws Exception {
        // Sends as BOSS.
        return post(BOSS, path, body);
    }

    /** What a screen posts to the stand-in, as the user of that phone number. */
    static JsonObject post(String phone, String path, com.google.gson.JsonElement body) throws Exception {
        Store store = server.store();
        // A fresh token for the account that owns the phone number makes the server treat the post
        // as that user's.
        String token = store.newToken(store.accountByPhone(phone));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        // The body is sent as UTF-8 JSON, matching the Content-Type header, so Chinese text
        // arrives intact.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error HTTP status, so a failing request ends the test
        // instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** From the room's details to AddTenantActivity, the ID photo picked on ImageIdentifyActivity. */
    static AddTenantActivity openForm(JsonObject room) throws Exception {
        // Permissions are granted before the flow starts, because the ID photo is picked through
        // the gallery.
        grantPictures();
        HouseDetailsActivity details = loginAndOpenRoom(room);
        panelButton(details, R.id.ll_add_buttons, "添加租客");
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        ImageIdentifyActivity identify = follow(details);
        identify.findViewById(R.id.iv_id_card_1).performClick();
        // The photo slot opens a chooser sheet; its picture_tv entry leads to the gallery pick.
        DialogFragment sheet = dialog(identify.getSupportFragmentManager(), "CheckOutVideoAndImageDialog");
        sheet.getDialog().findViewById(R.id.picture_tv).performClick();
        pickInGallery("id_front.png");
        // The delete icon appears only once the photo is in place, showing the pick was accepted.
        waitUntil(() -> identify.findViewById(R.id.iv_id_card_delete_1).getVisibility() == View.VISIBLE);
        // settle lets the recognition finish; since nothing is recognised, the form's fields stay
        // empty for typing.
        settle();   // the OCR stand-in recognises nothing
        identify.findViewById(R.id.tv_next).performClick();
        AddTenantActivity add = follow(identify);
        // Returns once the form's third fragment exists, so callers can read any of its pages.
        waitUntil(() -> fragment(add, TenantOtherInfoFragment.class) != null);
        return add;
    }

    /** 租客信息, then 租赁信息: from today for one year, quarterly, 3000 a month (the deposit follows). */
    static void typeTenantAndLease(AddTenantActivity add, boolean forgetContact) {
        View info = fragment(add, TenantInfoFragment.class).getView();
        type(info, R.id.et_tenant_name, "林小雨");
        type(info, R.id.et_card, "110101199003074514");
        type(info, R.id.et_address, "杭州市西湖区文三路1号");
        type(info, R.id.et_phone, "13912345678");
        type(info, R.id.et_wx, "linxy");
        type(info, R.id.et_emergency_phone, "13700001111");
        // With forgetContact set, tv_next is tried before the emergency contact is typed, and must
        // be refused with a toast.
        if (forgetContact) {
            info.findViewById(R.id.tv_next).performClick();
            assertEquals("请输入紧急联系人", lastToast());
        }
        type(info, R.id.et_emergency_contact, "林大山");
        info.findViewById(R.id.tv_next).performClick();
        idle();
        View lease = fragment(add, TenantDepositeInfoFragment.class).getView();
        // years_1 and pay_type_2 pick the term and billing cycle by their buttons, and
        // tv_fwf_content gets 0.
        lease.findViewById(R.id.years_1).performClick();
        lease.findViewById(R.id.pay_type_2).performClick();
        type(lease, R.id.et_rent_price, "3000");
        type(lease, R.id.tv_fwf_content, "0");
        // Moves to the last page; idle lets the switch finish before callers reach
        // TenantOtherInfoFragment.
        lease.findViewById(R.id.tv_next).performClick();
        idle();
    }

}
