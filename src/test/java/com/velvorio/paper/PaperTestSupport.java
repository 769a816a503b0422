/*
 * Shared setup and UI helpers that the paper tests use on top of HouseTestSupport. Before each
 * test the paper collections in the server store are emptied and the file and camera permissions
 * granted. Static builders put a free room, a lease or the e-sign settings straight into the
 * store, and hand a fake camera photo to the picture picker. The UI helpers open a room's details
 * after login, tap record-panel buttons, draw on signature pads and finish them, find dialogs by
 * tag and fetch files the server serves. Most of them idle the main looper so posted work runs
 * before the test reads views.
 */
package com.velvorio.paper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvorio.R;
import com.velvorio.house.HouseTestSupport;
import com.velvorio.module_all.activity.HouseDetailsActivity;
import com.velvorio.module_all.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/**
 * The paperwork (the deposit receipt, the landlord's and the tenant's contracts and hand-over forms)
 * starts on a room's or a landlord house's details after a login, with what registering the house,
 * taking a deposit or signing a tenant would have left in the stand-in.
 */
abstract class PaperTestSupport extends HouseTestSupport {

    @Before
    public void clearPaper() {
        Store store = server.store();
        // Every test starts with these collections empty, so tests can count records and rely on
        // get(0) being their own.
        for (String c : new String[]{"earnests", "earnestReceipts", "contracts", "deliveries", "tenants", "paperSettings"}) {
            store.list(c).clear();
        }
        // the phone's owner has let the app store files (the signature pads save a PNG first)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    /** A 整租 house of the 西湖店 (store 11) with its one free room at 3000. */
    static JsonObject freeRoom(String door) {
        // Only the door changes between callers; every other argument is fixed.
        JsonObject h = house("1", "3", "2", door, 2, 1, "11", 2, "101", "2024-01-01 10:00:00");
        return room(h, "", "3000", 0);
    }

    /**
     * The lease AddTenantActivity posts for 陈晓明 on the room (TenantApi keeps it so: the
     * sub-objects as posted plus flat fields), from 2026-03-01 for a year at 3000 a month; the room
     * is let.
     */
    static JsonObject lease(JsonObject room) {
        JsonObject info = new JsonObject();
        info.addProperty("tenantsName", "陈晓明");
        info.addProperty("idType", 1);
        info.addProperty("idCard", "110101199003074514");
        info.addProperty("phone", "13912345678");
        info.addProperty("salesmanId", "101");
        info.addProperty("salesmanName", "张伟");
        JsonObject terms = new JsonObject();
        terms.addProperty("leaseStartTime", "2026-03-01");
        terms.addProperty("leaseEndTime", "2027-02-28");
        terms.addProperty("limitYear", 1);
        terms.addProperty("limitMonth", 0);
        terms.addProperty("limitDay", 0);
        terms.addProperty("paymentMethod", 1);
        terms.addProperty("paymentMethodName", "月付");
        terms.addProperty("leasePrice", "3000");
        terms.addProperty("depositMoney", "3000");
        terms.addProperty("dateSetType", 0);
        terms.addProperty("advanceDay", 0);
        // The flat fields repeat the nested ones; keep both equal when changing either, since the
        // record carries the same values in both shapes.
        JsonObject t = new JsonObject();
        t.addProperty("companyId", "1");
        t.addProperty("storeId", "11");
        t.addProperty("housingId", Store.s(room, "housingId"));
        t.addProperty("roomId", Store.s(room, "id"));
        t.addProperty("businessType", 2);
        t.addProperty("createrId", "101");
        t.addProperty("createrName", "张伟");
        t.addProperty("status", 1);
        t.addProperty("isPay", 0);
        t.addProperty("isSign", 0);
        t.add("tenantsInfo", info);
        t.add("tenantsLeaseInfo", terms);
        t.add("tenantsOtherInfo", new JsonObject());
        t.addProperty("salesmanId", "101");
        t.addProperty("salesmanName", "张伟");
        t.addProperty("tenantsName", "陈晓明");
        t.addProperty("idType", 1);
        t.addProperty("idCard", "110101199003074514");
        t.addProperty("phone", "13912345678");
        t.addProperty("leasePrice", "3000");
        t.addProperty("depositMoney", "3000");
        t.addProperty("paymentMethod", 1);
        t.addProperty("leaseStarttime", "2026-03-01");
        t.addProperty("leaseEndtime", "2027-02-28");
        // limitDate is the text form of limitYear, limitMonth and limitDay above: 1, 0, 0 gives
        // 1年0月0天.
        t.addProperty("limitDate", "1年0月0天");
        // The room's tenantsId comes from the inserted record's id, so the insert must come before
        // the room is updated.
        JsonObject saved = server.store().insert("tenants", t);
        // status and isLease both become 1 on the room, so it reads as let.
        room.addProperty("status", 1);
        room.addProperty("isLease", 1);
        room.addProperty("tenantsId", Store.s(saved, "id"));
        return saved;
    }

    /**
     * The company seals its contracts on the e-sign platform (合同设置: the contract seal), with the
     * platform's auto-sign authorised (1) or not (0).
     */
    static void onThePlatform(int autoSign) {
        JsonObject setting = new JsonObject();
        setting.addProperty("companyId", "1");
        setting.addProperty("sealUseType", 1);
        setting.addProperty("signMethod", 1);
        server.store().insert("paperSettings", setting);
        // autoSign goes on the company record found through account 101, not on the settings
        // object inserted above.
        server.store().company(server.store().account("101")).addProperty("autoSign", autoSign);
    }

    /** A photo the camera (PictureSelector) hands back: a small PNG in the app's cache folder. */
    static void takePhoto() {
        try {
            // nanoTime in the name keeps two photos taken in one test from overwriting each other.
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
            // A blank 24×16 RGB image is enough to write a real PNG file.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            javax.imageio.ImageIO.write(image, "png", file);
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            // One path is set as the original, real and compressed path, so whichever one the app
            // reads points to the same file.
            media.setCompressed(true);
            media.setCompressPath(file.getAbsolutePath());
            media.setMimeType("image/png");
            java.util.List<com.luck.picture.lib.entity.LocalMedia> taken = new java.util.ArrayList<>();
            taken.add(media);
            // The result goes straight to the selector's static listener, so the screen must have
            // opened the picker first; idling then runs what the listener posts.
            com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(taken);
            idle();
        } catch (java.io.IOException e) {
            // Any write failure fails the test at once instead of handing the app a missing file.
            throw new AssertionError(e);
        }
    }

    /** Logs in as the boss and opens the room as HouseListFragment does (extra roomId). */
    static HouseDetailsActivity openRoom(JsonObject room) {
        MainActivity main = login(BOSS, "boss12345");
        // The details screen is given only the roomId extra and loads everything else itself.
        Intent intent = new Intent(main, HouseDetailsActivity.class).putExtra("roomId", Store.s(room, "id"));
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        // The title fills when the room loads, so a non-empty title means the details are ready to
        // use.
        waitUntil(() -> title.getText().length() > 0);
        return details;
    }

    /** Signs on a signature screen (SignTenantActivity, SignContractTenantActivity, SignLandlordActivity) and waits till it closes. */
    static Intent sign(Activity pad) {
        draw(pad.findViewById(R.id.signature));
        pad.findViewById(R.id.rt_confirm).performClick();
        // The pad finishes only after its save succeeds; a pad that stays open makes this wait
        // time out.
        waitUntil(pad::isFinishing);
        // The result intent is returned, so the caller can pass it to receiveResult with the
        // request it kept.
        return shadowOf(pad).getResultIntent();
    }

    /** A button of HD's 查看记录 panel (buttons 31-38). */
    static void recordButton(HouseDetailsActivity details, String name) {
        // Tapping the panel opens the grid of record buttons; idling lets the grid lay out its
        // children before they are searched.
        details.findViewById(R.id.ll_record_buttons).performClick();
        idle();
        RecyclerView grid = details.findViewById(R.id.rv_action_buttons);
        for (int k = 0; k < grid.getChildCount(); k++) {
            TextView b = grid.getChildAt(k).findViewById(R.id.tv_button);
            // contentEquals compares the shown CharSequence directly; children without a tv_button
            // are skipped.
            if (b != null && name.contentEquals(b.getText())) {
                b.performClick();
                return;
            }
        }
        // A missing name fails at once, instead of leaving the test waiting on a screen that never
        // opens.
        throw new AssertionError("no button " + name);
    }

    /** Draws a stroke on a signature pad as a finger would. */
    static void draw(View pad) {
        // All four events share one down time, as a single gesture needs; the event times grow by
        // 10 ms and the stroke runs from (20,20) to (120,30).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    /** The bytes the stand-in serves at a URL of its own. */
    static byte[] download(String url) {
        // try-with-resources closes the stream, even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now, including ones those tasks
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static DialogFragment dialog(FragmentManager fm, String tag) {
        // show() commits the fragment through a pending transaction, so idling first attaches the
        // dialog; an unknown tag gives null.
        idle();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }
}
