/*
 * Grants camera and storage permissions, seeds a repair expense and opens its details, then uses
 * the voucher grid's add tile and 相册. Instead of a real gallery, pickInGallery hands
 * PictureSelectionConfig.listener a one-photo result. The test waits until the flow in the store
 * has an imgs array whose entry's url contains /oss/file/, then for the 添加成功 toast, and then
 * checks that the grid holds two tiles.
 */
package com.velvorio.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.R;
import com.velvorio.module_zz.business.finance.FinanceDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.Store;

/** A voucher photo picked in the gallery is uploaded and added to a flow's details. */
public class FinanceImageTest extends BillTestSupport {

    @Test
    public void aVoucherPhotoIsAddedToTheFlow() throws Exception {
        // Granted up front so choosing the picker needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject room = room(house("201", "1", "2", "301", 2, 1, "11", 2, "102", "2024-03-01 10:00:00"), "", "2500", 0);
        JsonObject flow = repairExpense(room, "现金");

        FinanceDetailsActivity d = openExpense();

        // the add tile > 相册 > a photo picked: uploaded, then kept on the flow
        RecyclerView grid = d.findViewById(R.id.pj_rv);
        // With no voucher yet, the grid's only tile is the add tile at position 0.
        rows(grid).get(0).findViewById(R.id.fiv).performClick();
        View sheet = dialog(d.getSupportFragmentManager(), "CheckOutVideoAndImageDialog").getView();
        sheet.findViewById(R.id.picture_tv).performClick();
        settle();
        pickInGallery("receipt.png");
        // The flow gets imgs only once the upload is done, so this wait orders the checks after
        // it.
        waitUntil(() -> flow.has("imgs"));
        JsonArray imgs = flow.getAsJsonArray("imgs");
        assertEquals(1, imgs.size());
        assertTrue(Store.s(imgs.get(0).getAsJsonObject(), "imgUrl").contains("/oss/file/"));
        waitUntil(() -> "添加成功".equals(lastToast()));
        settle();
        assertEquals(2, rows(grid).size()); // the photo and the add tile
    }

    /** What the gallery (PictureSelector) hands its listener when the person picks a small photo. */
    private static void pickInGallery(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real 24x16 PNG is written to the cache dir, so every path handed over names a readable
        // image file to upload.
        ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        // Marked compressed with the compress path set to the same file, so whichever path the
        // listener reads names this file.
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // This is the listener handed to the picker by the 相册 click, so that click must come
        // first.
        PictureSelectionConfig.listener.onResult(picked);
        settle();
    }
}
