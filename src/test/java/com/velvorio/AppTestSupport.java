package com.velvorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.velvorio.net.callback.ServerBean;
import com.velvorio.tools.Constant;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the server stand-in on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; server.url() reports the one it chose.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        // One server serves every test of the class and is stopped once, after the last test.
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        // Constant keeps the path statically, so every test sets it again.
        Constant.setServerPath(new ServerBean(server.url()));
        // The bus is reset here too, so no screen from a test in another class still hears this
        // test's posts.
        resetEventBus();
        forgetLastClick();
    }

    /**
     * Lets the requests a test started answer within that test, so no answer reaches the next one,
     * and leaves none of its screens subscribed to the event bus (Robolectric destroys no screen).
     */
    @After
    public void finishRequests() {
        settle();
        resetEventBus();
    }

    /**
     * Save buttons ignore a tap within 1.3 s of the one before, app-wide (MBUtils.isFastClick keeps
     * the time in a static field), and so does the gallery (PictureSelector's DoubleUtils, 0.8 s):
     * a test starts as a new app process would, with no tap before.
     */
    public static void forgetLastClick() {
        try {
            for (Class<?> guard : new Class<?>[]{com.velvorio.tools.MBUtils.class, com.luck.picture.lib.tools.DoubleUtils.class}) {
                java.lang.reflect.Field f = guard.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                // The fields are static, so the target is null. 0 reads as a tap long ago.
                f.set(null, 0L);
            }
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once, instead of leaving the click guard in place.
            throw new AssertionError(e);
        }
    }

    /** A new default EventBus: the screens of earlier tests no longer hear what later ones post. */
    public static void resetEventBus() {
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            // With the instance null, the next EventBus.getDefault() builds a fresh bus.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, as a person would, until the screen has its answers: no request runs, and at least 300 ms pass. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        int quiet = 0;
        // The loop runs at least 30 rounds, which is 300 ms of looper time, and three quiet rounds
        // in a row. The whole wait is capped at 5 s of real time.
        for (int n = 0; (n < 30 || quiet < 3) && System.currentTimeMillis() < end; n++) {
            idleFor(10);
            // Any busy round sets the quiet count back to 0, so a request started by an answer is
            // waited for as well.
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                // The real sleep gives OkHttp's threads time to answer; idling the looper alone
                // would not.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // This runs what the last answers posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Answers arrive on other threads and post back to the main looper, so the looper is
            // idled on every turn.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows, laid out as on a 720x1280 screen. */
    public static List<View> rows(androidx.recyclerview.widget.RecyclerView list) {
        View root = list.getRootView();
        // The layout is fixed at exactly 720x1280. A RecyclerView makes only the rows that fit, so
        // rows further down are not returned.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of textId in the rows that show such a view (footers and empty views have none). */
    public static List<String> rowTexts(androidx.recyclerview.widget.RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            View t = row.findViewById(textId);
            if (t instanceof TextView && t.isShown()) {
                texts.add(((TextView) t).getText().toString());
            }
        }
        return texts;
    }

    /** The row whose textId view reads text. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int textId, String text) {
        for (View row : rows(list)) {
            View t = row.findViewById(textId);
            // contentEquals compares the characters, so styled or Spannable text still matches a
            // plain String.
            if (t instanceof TextView && text.contentEquals(((TextView) t).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list, textId));
    }

    /** Lets delayed messages (the splash screen's wait) run. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the given one asked for, as Android would, and brings it on screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            // The intent must name its component class, or getComponent() returns null here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, so it is on screen.
            T next = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The company's approval switch of that type (ApproveApi "approvalConfig"), as the settings screen saves it. */
    public static void approvalSwitch(int type, boolean open) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", "1");
        o.addProperty("type", type);
        // The switch is stored as 1 or 0, always at level 1 for company "1".
        o.addProperty("open", open ? 1 : 0);
        o.addProperty("level", 1);
        server.store().insert("approvalConfig", o);
    }

    /** What the TextView {@code id} of the screen shows ("" for none). */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** What the TextView {@code id} under {@code root} shows ("" for none). */
    public static String text(View root, int id) {
        // The id must exist under root, or the cast target is null and getText throws.
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        return t == null ? "" : t.toString();
    }

    /** The texts a person sees: the activity's views, then those of the dialogs it shows. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only dialogs shown through DialogFragments are found. A Dialog the activity
                // shows on its own is not read.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d.isShowing()) collect(d.getWindow().getDecorView(), texts);
                }
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
