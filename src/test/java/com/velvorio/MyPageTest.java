/*
 * Robolectric tests that drive the 我的 tab of MainActivity the way a person would: each test logs
 * in through LoginActivity, taps rows on MyFragment, finds the dialog fragment that opens by its
 * tag, and checks both the views and the JSON records held by the test server. A test that alters
 * a server record first calls rememberField, which queues the old value in restore, and
 * restoreServer puts every queued value back after each test so the next test sees the record as
 * it was. The gallery screen is never created: pickInGallery hands a generated PNG straight to the
 * listener PictureSelectionConfig holds. Uploads and page reloads are awaited with waitUntil
 * rather than asserted at once.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvorio.activity.LoginActivity;
import com.velvorio.activity.LoginMyActivity;
import com.velvorio.activity.LoginWActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.module_all.fragment.MyFragment;
import com.velvorio.tools.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The 我的 tab (MyFragment) after a login through LoginActivity: the user's and the
 * company's details, the avatar (UploadImgDialog > OssUtils > the stand-in), the agreements
 * (LoginMyActivity > LoginWActivity), switching the home page, logging out (ExitLoginDialog) and
 * the 注销 row of the test account.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPageTest extends AppTestSupport {
    /**
     * Seeded accounts: BOSS holds all four home-page choices and has the 注销 row hidden, while
     * TESTER has the row shown and is offered only 业务员首页.
     */
    private static final String BOSS = "13800000001";
    private static final String BOSS_PWD = "boss12345";
    private static final String TESTER = "13000000000";
    private static final String TESTER_PWD = "test12345";
    /** The colour of the picture the tests "pick" in the gallery. */
    private static final int PICKED_COLOUR = Color.rgb(0x12, 0xAB, 0x34);

    /** Server records a test changes, with the values to put back afterwards. */
    private final List<Object[]> restore = new ArrayList<>();

    @After
    public void restoreServer() {
        // Entries are applied in the order they were recorded, so if a key is remembered twice the
        // later copy wins; that copy was taken after the first change, so remember each key once,
        // before changing it.
        for (Object[] r : restore) {
            JsonObject o = (JsonObject) r[0];
            String key = (String) r[1];
            // A null copy means the key was absent before the test, so it is removed rather than
            // set to null.
            if (r[2] == null) o.remove(key);
            else o.add(key, ((JsonObject) r[2]).get(key));
        }
        // Cleared so entries from this test are not replayed after the next one.
        restore.clear();
    }

    // ---- profile, company, avatar, agreements ----

    @Test
    public void myPageShowsUserAndCompanyChangesAvatarAndOpensAgreements() throws Exception {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        View page = my.getView();

        assertEquals("张伟", text(page, R.id.tv_name));
        assertEquals("总经理", text(page, R.id.tv_position_name));
        // The edition label is awaited instead of read at once; the other fields are asserted only
        // after it appears, so they are read from the same loaded page.
        waitUntil(() -> "【专业版】".equals(text(page, R.id.gsBanben)));
        assertEquals("维沃寓", text(page, R.id.tv_company_name));
        // data.json: wechatFunction 1, payAllocation 0, walletStatus 1, generationStatus 0
        assertEquals("已开启", text(page, R.id.wxgn_rt));
        assertEquals("未开启", text(page, R.id.zffz_rt));
        assertEquals("已开启", text(page, R.id.qbgn_rt));
        assertEquals("未开启", text(page, R.id.dfgn_rt));
        // zx_ll is the cancel-account row, hidden for this account and visible for TESTER (see
        // testAccountCancelsThroughTheCancelRow).
        assertEquals(View.GONE, page.findViewById(R.id.zx_ll).getVisibility());
        assertTrue(visibleTexts(main).contains("退出登录"));

        // avatar: tap it, 从相册选择, pick a picture in the gallery
        grantStorage();
        page.findViewById(R.id.gongsiLogo).performClick();
        // The sheet is a child of MyFragment, so it is looked up in the fragment's child manager,
        // not the activity's.
        DialogFragment sheet = shownDialog(my.getChildFragmentManager(), "UploadImgDialog");
        assertTrue(visibleTexts(sheet.getView()).contains("从相册选择"));
        sheet.getView().findViewById(R.id.shangchuan).performClick();
        idle();
        // getNextStartedActivity removes the gallery intent from the queue of started activities,
        // so later lookups see only what starts after it.
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertNotNull("the gallery did not open", gallery);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // Instead of running the gallery, its result is delivered by calling its listener directly
        // with the picked file.
        pickInGallery(pictureFile("avatar.png"));

        JsonObject boss = server.store().accountByPhone(BOSS);
        // Remembered before the upload lands so restoreServer empties userHead again; the wait
        // below relies on it starting empty.
        rememberField(boss, "userHead");
        waitUntil(() -> !field(boss, "userHead").isEmpty());
        String url = field(boss, "userHead");
        // The stored value is the server base plus the company's upload folder, ending with the
        // picked file's name, e.g. <base>/oss/file/company/1/others/…avatar.png.
        assertTrue(url, url.startsWith(server.url() + "/oss/file/company/1/others/"));
        assertTrue(url, url.endsWith("avatar.png"));
        assertFalse("the sheet stays open", sheet.isAdded());
        // the page reloads the user and shows the uploaded picture
        ImageView logo = page.findViewById(R.id.gongsiLogo);
        // centreColour returns 0 until a bitmap is set, so this waits for the uploaded picture
        // itself rather than any drawable.
        waitUntil(() -> centreColour(logo) == PICKED_COLOUR);

        // agreements: 用户协议与隐私政策 > 用户服务协议 / 隐私权政策
        page.findViewById(R.id.yhxy_ll).performClick();
        LoginMyActivity list = follow(main);
        List<String> rows = visibleTexts(list);
        assertTrue(rows.toString(), rows.contains("用户服务协议") && rows.contains("隐私权政策"));
        list.findViewById(R.id.yhfw_ll).performClick();
        LoginWActivity user = follow(list);
        assertEquals("用户协议", text(user.getWindow().getDecorView(), R.id.activity_title));
        // loadedUrl gives the URL the web view was asked for; fetch then requests that URL over
        // HTTP to check the page body as well.
        assertEquals(server.url() + "/agreement/user.html", loadedUrl(user));
        assertTrue(fetch(loadedUrl(user)).contains("《用户服务协议》"));
        list.findViewById(R.id.ysxy_ll).performClick();
        LoginWActivity privacy = follow(list);
        assertEquals("隐私协议", text(privacy.getWindow().getDecorView(), R.id.activity_title));
        assertEquals(server.url() + "/agreement/priviteToB.html", loadedUrl(privacy));
        assertTrue(fetch(loadedUrl(privacy)).contains("《隐私权政策》"));
    }

    // ---- log out / cancel the account ----

    @Test
    public void logOutThroughTheDialogEndsTheSession() {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        // The token saved at login is kept so the test can check afterwards that the server
        // dropped this session.
        String token = PreferencesUtils.getString(main, "token");
        assertNotNull(server.store().accountByToken(token));

        my.getView().findViewById(R.id.ll_login_out).performClick();
        // Unlike the sheets, ExitLoginDialog is shown on the activity's fragment manager.
        DialogFragment dialog = shownDialog(main.getSupportFragmentManager(), "ExitLoginDialog");
        assertEquals("是否确定退出示例房管APP？", text(dialog.getView(), R.id.title_tv));
        dialog.getView().findViewById(R.id.tv_confirm).performClick();

        Intent next = waitForStart(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", PreferencesUtils.getString(main, "token"));
        assertEquals("", PreferencesUtils.getString(main, "password"));
        assertNull("the server still knows the session", server.store().accountByToken(token));
        // the login screen comes back with the phone number kept and no password
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(BOSS, ((EditText) login.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void testAccountCancelsThroughTheCancelRow() {
        MainActivity main = loginToMyTab(TESTER, TESTER_PWD);
        View page = myFragment(main).getView();
        // Waiting for the name makes sure this account's data is on the page before the row's
        // visibility is read.
        waitUntil(() -> "王芳".equals(text(page, R.id.tv_name)));
        View cancelRow = page.findViewById(R.id.zx_ll);
        assertEquals(View.VISIBLE, cancelRow.getVisibility());
        assertTrue(visibleTexts(main).contains("注销账号"));
        String token = PreferencesUtils.getString(main, "token");

        // No confirmation dialog is looked up: the tap alone must end the session.
        cancelRow.performClick();

        Intent next = waitForStart(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferencesUtils.getString(main, "token"));
        assertNull(server.store().accountByToken(token));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void featureLabelsFollowTheCompanySettings() {
        // Changed before logging in, so the page reads these values on its first load; each of the
        // four labels comes out the opposite of the first test's.
        JsonObject company = server.store().company(server.store().accountByPhone(BOSS));
        for (String k : new String[]{"wechatFunction", "payAllocation", "walletStatus", "generationStatus"}) {
            // All four keys are remembered before any is changed, as restoreServer needs.
            rememberField(company, k);
        }
        company.addProperty("wechatFunction", 0);
        company.addProperty("payAllocation", 1);
        company.addProperty("walletStatus", 2);       // only exactly 1 counts as open
        company.addProperty("generationStatus", 1);

        View page = myFragment(loginToMyTab(BOSS, BOSS_PWD)).getView();
        waitUntil(() -> "【专业版】".equals(text(page, R.id.gsBanben)));
        assertEquals("未开启", text(page, R.id.wxgn_rt));
        assertEquals("已开启", text(page, R.id.zffz_rt));
        assertEquals("未开启", text(page, R.id.qbgn_rt));
        assertEquals("已开启", text(page, R.id.dfgn_rt));
    }

    @Test
    public void cancellingTheExitDialogKeepsTheLogin() {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        String token = PreferencesUtils.getString(main, "token");
        myFragment(main).getView().findViewById(R.id.ll_login_out).performClick();
        DialogFragment dialog = shownDialog(main.getSupportFragmentManager(), "ExitLoginDialog");
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(dialog.isAdded());
        // null means nothing was started after the dialog closed, so the login screen did not come
        // back.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(token, PreferencesUtils.getString(main, "token"));
        assertNotNull(server.store().accountByToken(token));
    }

    @Test
    public void previewWithoutAnAvatarAsksForOne() {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        my.getView().findViewById(R.id.gongsiLogo).performClick();
        DialogFragment sheet = shownDialog(my.getChildFragmentManager(), "UploadImgDialog");
        // datu is the preview option; the seeded account has no userHead, so a toast asks for an
        // upload instead of a preview.
        sheet.getView().findViewById(R.id.datu).performClick();
        idle();
        assertEquals("请先上传头像", lastToast());
    }

    @Test
    public void restoreGoesBackToTheDefaultAvatar() {
        JsonObject boss = server.store().accountByPhone(BOSS);
        rememberField(boss, "userHead");
        // A non-empty head is stored first so the restore option has something to clear.
        boss.addProperty("userHead", "/oss/file/company/1/others/old.png");
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        my.getView().findViewById(R.id.gongsiLogo).performClick();
        DialogFragment sheet = shownDialog(my.getChildFragmentManager(), "UploadImgDialog");
        sheet.getView().findViewById(R.id.huifu).performClick();
        waitUntil(() -> field(boss, "userHead").isEmpty());
        // The sheet dismisses itself after the reset, which is awaited separately from the server
        // change.
        waitUntil(() -> !sheet.isAdded());
    }

    @Test
    public void noImageQuotaLeftStopsTheUpload() throws Exception {
        JsonObject company = server.store().company(server.store().accountByPhone(BOSS));
        rememberField(company, "quota");
        // A changed copy replaces quota; with imageNum 0, the single picked image already exceeds
        // what is left.
        JsonObject quota = company.getAsJsonObject("quota").deepCopy();
        quota.addProperty("imageNum", 0);
        company.add("quota", quota);
        JsonObject boss = server.store().accountByPhone(BOSS);
        rememberField(boss, "userHead");

        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        grantStorage();
        my.getView().findViewById(R.id.gongsiLogo).performClick();
        DialogFragment sheet = shownDialog(my.getChildFragmentManager(), "UploadImgDialog");
        sheet.getView().findViewById(R.id.shangchuan).performClick();
        idle();
        pickInGallery(pictureFile("too-many.png"));

        // The notice is a child of the sheet and appears after the quota answer, so its tag is
        // awaited before shownDialog checks it.
        waitUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("CommitAllowingStateLoss") != null);
        DialogFragment notice = shownDialog(sheet.getChildFragmentManager(), "CommitAllowingStateLoss");
        assertEquals("余量提示", text(notice.getView(), R.id.tv_title));
        assertEquals("当前上传的图片个数超过了剩余图片数，目前图片剩余数为0个请重新上传或前往充值",
                text(notice.getView(), R.id.tv_content));
        // Extra time lets any late upload run; userHead must still be empty, proving nothing was
        // stored.
        idleFor(500);
        assertEquals("", field(boss, "userHead"));
    }

    @Test
    public void switchingTheHomePageKeepsTheChoice() {
        MainActivity main = loginToMyTab(BOSS, BOSS_PWD);
        MyFragment my = myFragment(main);
        View row = my.getView().findViewById(R.id.myQiehuanShouye);
        // the boss holds all four home-page permissions: the wheel offers them in this order
        waitUntil(() -> !PreferencesUtils.getString(main, "authList", "").isEmpty());
        row.performClick();
        DialogFragment wheel = shownDialog(my.getChildFragmentManager(), "QiehuanShouyeDialog");
        com.velvorio.view.WheelView<?> w = wheel.getView().findViewById(R.id.wheel);
        List<String> offered = visibleTexts(wheel.getView());
        assertTrue(offered.toString(), offered.containsAll(java.util.Arrays.asList("管理员首页", "财务首页", "业务员首页", "店长首页")));
        assertEquals("管理员首页", w.getSeletedItem());
        w.setSeletion(2);   // the user turns the wheel to the third entry
        wheel.getView().findViewById(R.id.rl_xx).performClick();
        idle();
        // ShouyeType stores the wheel index: index 2 of 管理员首页, 财务首页, 业务员首页, 店长首页 saves 2, and
        // reopening selects 业务员首页.
        assertEquals(2, PreferencesUtils.getInt(main, "ShouyeType"));

        row.performClick();
        DialogFragment again = shownDialog(my.getChildFragmentManager(), "QiehuanShouyeDialog");
        com.velvorio.view.WheelView<?> w2 = again.getView().findViewById(R.id.wheel);
        assertEquals("业务员首页", w2.getSeletedItem());
    }

    @Test
    public void anAgentIsOfferedOnlyHisOwnHomePage() {
        MainActivity main = loginToMyTab(TESTER, TESTER_PWD);
        MyFragment my = myFragment(main);
        waitUntil(() -> !PreferencesUtils.getString(main, "authList", "").isEmpty());
        idleFor(200);
        my.getView().findViewById(R.id.myQiehuanShouye).performClick();
        DialogFragment wheel = shownDialog(my.getChildFragmentManager(), "QiehuanShouyeDialog");
        List<String> offered = visibleTexts(wheel.getView());
        assertTrue(offered.toString(), offered.contains("业务员首页"));
        assertFalse(offered.toString(), offered.contains("管理员首页"));
        wheel.getView().findViewById(R.id.rl_xx).performClick();
        idle();
        // With only this account's page offered, confirming the default selection saves index 0.
        assertEquals(0, PreferencesUtils.getInt(main, "ShouyeType"));
    }

    // ---- helpers ----

    /** Logs in on LoginActivity as a person does and opens the 我的 tab of the MainActivity it starts. */
    private MainActivity loginToMyTab(String phone, String password) {
        // Each call builds a fresh LoginActivity, so no state is kept from an earlier login
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        // Without this tap the login is refused with a toast asking to agree first (see
        // PasswordTest.logIn).
        login.findViewById(R.id.test_ll).performClick();   // agree to the agreements
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        ViewGroup tabs = main.findViewById(R.id.tablayout);
        // Index 1 of the tab layout is the 我的 tab for the accounts used here.
        tabs.getChildAt(1).performClick();
        idle();
        MyFragment my = myFragment(main);
        // MyMsg-phone is stored once the page has loaded the user, so matching it to the phone
        // marks the page as ready to read.
        waitUntil(() -> phone.equals(PreferencesUtils.getString(main, "MyMsg-phone", "")));
        assertTrue(my.isVisible());
        return main;
    }

    private static MyFragment myFragment(MainActivity main) {
        // Only the activity's top-level fragments are scanned; an AssertionError is thrown when
        // none is a MyFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("MainActivity holds no MyFragment");
    }

    private static DialogFragment shownDialog(FragmentManager fm, String tag) {
        // Idling first lets a pending show() transaction commit before the lookup; the two asserts
        // tell "never added" apart from "added but not showing".
        idle();
        Fragment f = fm.findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", f);
        DialogFragment d = (DialogFragment) f;
        assertTrue(tag + " is not showing", d.getDialog() != null && d.getDialog().isShowing());
        return d;
    }

    private static Intent waitForStart(Activity from) {
        // peek leaves the intent queued while waiting; get then takes it, so the next call sees
        // only the following start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Depth-first in child order; a non-visible view prunes its whole subtree and empty TextViews
     * add nothing, so the list holds only text a person could see, typed EditText content
     * included.
     */
    private static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void idle() {
        // Runs the tasks due now on the main looper without moving the clock forward; delayed
        // tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String field(JsonObject o, String key) {
        // A missing key and a JSON null both read as "", so waits on isEmpty() treat them alike.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A deep copy is saved so later changes to the record do not alter it; a null copy marks the
     * key as absent.
     */
    private void rememberField(JsonObject o, String key) {
        JsonObject copy = null;
        if (o.has(key)) {
            copy = new JsonObject();
            copy.add(key, o.get(key).deepCopy());
        }
        restore.add(new Object[]{o, key, copy});
    }

    private static void grantStorage() {
        // Granted before the avatar sheet is opened, since the tests that upload call it first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small one-colour PNG in the app's cache folder, as the gallery (crop + compress) hands it back. */
    private static File pictureFile(String name) throws Exception {
        // 24×16 pixels all set to PICKED_COLOUR in the app's cache folder; the same name
        // overwrites an earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        // & 0xFFFFFF drops the alpha byte, as TYPE_INT_RGB holds none; centreColour ORs full alpha
        // back in, so a decoded pixel equals PICKED_COLOUR.
        for (int x = 0; x < 24; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, PICKED_COLOUR & 0xFFFFFF);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** What the gallery (PictureSelector) does when the person picks the file: its listener gets the media. */
    private static void pickInGallery(File file) {
        // Original, real, crop and compress paths all point to the one file, so whichever path the
        // app reads, it gets this PNG.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setCut(true);
        media.setCutPath(file.getAbsolutePath());
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener is static and must already be set, which the tests expect once the app has
        // opened the gallery.
        assertNotNull("the gallery has no listener", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(picked);
        idle();
    }

    /**
     * Returns 0 for a missing or non-bitmap drawable; otherwise the middle pixel with full alpha,
     * e.g. a 24×16 bitmap is read at (12, 8).
     */
    private static int centreColour(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2) | 0xFF000000;
    }

    /** The URL the agreement screen's web view was asked to load. */
    private static String loadedUrl(Activity activity) {
        // webview_detail may be the web view or a container holding it, so the tree under it is
        // searched.
        android.webkit.WebView web = findWebView(activity.findViewById(R.id.webview_detail));
        assertNotNull("no web view", web);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Depth-first search returning the first WebView found, or null when there is none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws on an error status before the 200 check runs; the body is decoded
        // as UTF-8.
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
