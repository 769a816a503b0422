/*
 * Exercises the room photo screens through the UI against the room record the test server keeps.
 * Photos enter by calling the gallery's result listener directly with PNG files written to the
 * cache. Upload and delete results are read back from the room's pictureList in the store, and
 * reordering is driven by calling the sort screen's drag callback. Screens are followed in the
 * order the app starts them. Results travel back through receiveResult or backToDetails, so the
 * earlier screen reloads.
 */
package com.velvorio.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.LandRoomListDecImageActivity;
import com.velvorio.module_all.activity.LandRoomListDecImageUpdateActivity;
import com.velvorio.module_all.adapter.GridImageDeleteAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.Store;

/** Room details > 添加图片 > LandRoomListDecImageActivity (gallery, upload) > 修改首图 (order). */
public class RoomPhotosTest extends RoomOpsSupport {

    /** What the gallery (PictureSelector) hands its listener when the person picks these small photos. */
    private static void pickInGallery(String... names) throws Exception {
        // Each name becomes a blank 24 by 16 PNG in the app's cache directory, so the upload reads
        // a real, small file.
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", file);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            // Path, real path and compressed path all name the same file, and the file is marked
            // compressed, so whichever path the screen uploads from exists.
            media.setCompressed(true);
            media.setCompressPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The static listener is the one registered when the gallery was opened, so this works
        // only after the 相册 tap; settle then lets the upload run.
        PictureSelectionConfig.listener.onResult(picked);
        settle();
    }

    private static String urlAt(JsonArray pictures, int n) {
        // Reads pictureUrl of the n-th stored picture; an index past the end throws, failing the
        // test before any string check.
        return Store.s(pictures.get(n).getAsJsonObject(), "pictureUrl");
    }

    @Test
    public void photosAreUploadedAndTheSecondIsMadeTheMainPhoto() throws Exception {
        seedRoom();
        // Granted up front so the screen's camera and storage checks pass without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.room_list_add_image_iv).performClick();
        LandRoomListDecImageActivity photos = follow(details);
        assertEquals("添加图片", text(photos, R.id.activity_title));

        // Nothing to order yet: the screen's own message.
        photos.findViewById(R.id.ll_right_button).performClick();
        assertEquals("请添加图片", lastToast());

        // The add tile > 相册 > two photos picked in the gallery: uploaded, then kept by the server.
        RecyclerView grid = photos.findViewById(R.id.tf_sdq_rv);
        // With no photos, the grid holds only the add tile, at row 0.
        rows(grid).get(0).findViewById(R.id.fiv).performClick();
        View sheet = dialog(photos, "CheckOutVideoAndImageDialog");
        sheet.findViewById(R.id.picture_tv).performClick();
        settle();
        pickInGallery("kitchen.png", "bedroom.png");
        // Waits on the server's copy rather than the grid, so both uploads are known to be kept
        // before their URLs are checked.
        waitUntil(() -> room.getAsJsonArray("pictureList").size() == 2);
        JsonArray stored = room.getAsJsonArray("pictureList");
        // The stored URL keeps the picked file's name under /oss/file/, which lets the order
        // checks below tell the two photos apart; the message shows the URL on failure.
        assertTrue(urlAt(stored, 0), urlAt(stored, 0).startsWith("/oss/file/") && urlAt(stored, 0).endsWith("kitchen.png"));
        assertTrue(urlAt(stored, 1), urlAt(stored, 1).endsWith("bedroom.png"));
        waitUntil(() -> rows(grid).size() == 3);   // two photos and the add tile
        assertEquals("上传成功", lastToast());

        // 修改首图: the bedroom dragged before the kitchen, then 完成.
        photos.findViewById(R.id.ll_right_button).performClick();
        // Peeked before follow so the same intent can later carry the sort screen's result back to
        // this screen.
        Intent sortIntent = shadowOf(photos).peekNextStartedActivityForResult().intent;
        LandRoomListDecImageUpdateActivity sort = follow(photos);
        RecyclerView sortGrid = sort.findViewById(R.id.tf_sdq_rv);
        waitUntil(() -> rows(sortGrid).size() == 2);
        // Moving the holder at position 1 onto position 0 is what dragging the bedroom photo to
        // the front does, giving the order bedroom, kitchen.
        sort.new MyItemTouchHelper().onMove(sortGrid, sortGrid.findViewHolderForAdapterPosition(1),
                sortGrid.findViewHolderForAdapterPosition(0));
        sort.findViewById(R.id.ll_right_button).performClick();
        // 完成 saves the order and closes the screen; the store is read only once the screen is
        // finishing.
        waitUntil(sort::isFinishing);
        JsonArray sorted = room.getAsJsonArray("pictureList");
        assertTrue(urlAt(sorted, 0), urlAt(sorted, 0).endsWith("bedroom.png"));
        assertTrue(urlAt(sorted, 1), urlAt(sorted, 1).endsWith("kitchen.png"));

        // Back on the photos, which reload in the new order.
        shadowOf(photos).receiveResult(sortIntent, Activity.RESULT_OK, new Intent());
        // The RESULT_OK from the sort screen makes the photos screen reload, so its first item
        // must now match the server's new first photo.
        settle();
        LocalMedia first = ((GridImageDeleteAdapter) grid.getAdapter()).getData().get(0);
        assertTrue(first.getPath(), first.getPath().endsWith("bedroom.png"));
    }

    @Test
    public void aRoomWhoseLastPhotoIsDeletedShowsNoPhotoOnItsDetails() {
        seedRoom();
        // Puts one photo straight into the room's stored pictureList, so the details open with a
        // banner that the deletion can remove.
        JsonObject photo = new JsonObject();
        photo.addProperty("id", server.store().newId());
        photo.addProperty("pictureType", 1);
        photo.addProperty("pictureUrl", "/oss/file/kitchen.png");
        room.getAsJsonArray("pictureList").add(photo);
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        assertEquals(View.VISIBLE, details.findViewById(R.id.land_room_dec_banner).getVisibility());

        // 添加图片 > the photo's delete mark > 完成, back on the details, which reload the room.
        details.findViewById(R.id.room_list_add_image_iv).performClick();
        LandRoomListDecImageActivity photos = follow(details);
        RecyclerView grid = photos.findViewById(R.id.tf_sdq_rv);
        // One photo plus the add tile.
        waitUntil(() -> rows(grid).size() == 2);
        rows(grid).get(0).findViewById(R.id.iv_del).performClick();
        // The delete mark removes the photo on the server at once, before 完成 is tapped.
        waitUntil(() -> room.getAsJsonArray("pictureList").size() == 0);
        photos.findViewById(R.id.check_out_sure_rt).performClick();
        backToDetails();
        assertEquals(View.GONE, details.findViewById(R.id.land_room_dec_banner).getVisibility());
        // With no photos left, the banner is hidden and the default image takes its place.
        assertEquals(View.VISIBLE, details.findViewById(R.id.land_room_dec_default_iv).getVisibility());
    }

    @Test
    public void theIdPhotosOfATenantWhoLeftAreGoneFromTheDetails() {
        seedRoom();
        JsonObject card = new JsonObject();
        card.addProperty("pictureUrl", server.url() + "/oss/file/id.png");
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", "张三");
        info.addProperty("phone", "13900000011");
        info.add("idCardList", new JsonArray());
        info.getAsJsonArray("idCardList").add(card);
        JsonObject lease = new JsonObject();
        // Dates relative to today keep the lease current on any run: it began six months ago and
        // ends six months from now.
        lease.addProperty("leaseStartTime", java.time.LocalDate.now().minusMonths(6).toString());
        lease.addProperty("leaseEndTime", java.time.LocalDate.now().plusMonths(6).toString());
        lease.addProperty("leasePrice", "2500");
        JsonObject tenant = new JsonObject();
        tenant.addProperty("companyId", "1");
        tenant.addProperty("housingId", Store.s(house, "id"));
        tenant.addProperty("roomId", Store.s(room, "id"));
        tenant.addProperty("status", 1);
        tenant.add("tenantsInfo", info);
        tenant.add("tenantsLeaseInfo", lease);
        // The room is linked to this tenant by the stored id and marked let, so the details' 证件照片
        // tab shows the tenant's ID photo in the banner.
        server.store().insert("tenants", tenant);
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", Store.s(tenant, "id"));
        HouseDetailsActivity details = openRoom(BOSS, "boss12345");
        details.findViewById(R.id.room_list_zjzp_tv).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.land_room_dec_banner).getVisibility());

        // The tenant checks out (kept as the stand-in keeps a finished check-out), and the
        // details, back in front on the same 证件照片 tab, reload the now vacant room.
        tenant.addProperty("status", 3);
        // Only the store is edited and no screen is told, so the hidden banner below can come only
        // from the details reloading when brought back to front.
        room.addProperty("status", 0);
        room.addProperty("isLease", 0);
        room.remove("tenantsId");
        backToDetails();
        assertEquals(View.GONE, details.findViewById(R.id.land_room_dec_banner).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.land_room_dec_default_iv).getVisibility());
    }
}
