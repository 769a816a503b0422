package com.velvorio.tenant;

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
import com.velvorio.module_all.activity.HouseDetailsActivity;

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

/** Jobs 33-36 start on a room's details; a lease needs an ID photo picked in the gallery. */
abstract class TenantSignSupport extends DepositTestSupport {

    /** A coded button of the details' bottom panel: group 添加 (ll_add_buttons), 操作 or 记录. */
    static void panelButton(HouseDetailsActivity details, int group, String name) {
        details.findViewById(group).performClick();
        idle();
        RecyclerView grid = details.findViewById(R.id.rv_action_buttons);
        for (View row : rows(grid)) {
            TextView b = row.findViewById(R.id.tv_button);
            if (b != null && name.contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /** The room's details opened again (as HouseListFragment opens them) by the logged-in user. */
    static HouseDetailsActivity openRoom(android.app.Activity from, JsonObject room) {
        android.content.Intent intent = new android.content.Intent(from, HouseDetailsActivity.class).putExtra("roomId", Store.s(room, "id"));
        HouseDetailsActivity details = org.robolectric.Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        return details;
    }

    static void grantPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the gallery (PictureSelector) hands its listener when the person picks a small photo. */
    static void pickInGallery(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        assertNotNull("the gallery has no listener", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(picked);
        idle();
    }

    /**
     * A lease of the room as AddTenantActivity (job 33) posts it to /web/tenants/add for the boss:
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
        lease.addProperty("leaseEndTime", start.plusYears(years).minusDays(1).toString());
        lease.addProperty("limitYear", years);
        lease.addProperty("limitMonth", 0);
        lease.addProperty("limitDay", 0);
        lease.addProperty("paymentMethod", cycle);
        lease.addProperty("leasePrice", rent);
        lease.addProperty("leasePricingMoney", "3000");
        lease.addProperty("leasePriceLow", "2800");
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
        JsonObject answer = post("/web/tenants/add", body);
        if (!"200".equals(Store.s(answer, "code"))) throw new AssertionError(answer.toString());
        return server.store().find("tenants", Store.s(answer.getAsJsonObject("data"), "tenantsId"));
    }

    static JsonObject post(String path, JsonObject body) throws Exception {
        return post(BOSS, path, body);
    }

    /** What a screen posts to the stand-in, as the user of that phone number. */
    static JsonObject post(String phone, String path, JsonObject body) throws Exception {
        Store store = server.store();
        String token = store.newToken(store.accountByPhone(phone));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
