// Stand-in for SoulPermission (com.qw:soulpermission): checks permissions with
// ContextCompat.checkSelfPermission and asks for the missing ones through the current Activity's
// own permission request (a headless androidx Fragment with the RequestMultiplePermissions
// contract; android.app.Fragment for a plain Activity), then reports the result to the listener
// on the main thread. The current Activity is tracked with the Application's lifecycle callbacks,
// registered on first use; before that it is looked up in the ActivityThread.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Offers only checkAndRequestPermissions; the library's other entry points, such as
 * checkSinglePermission, are absent from this stub.
 */
public class SoulPermission {
    private static final String FRAGMENT_TAG = "soul_permission_request";
    private static SoulPermission instance;

    private Application application;
    private WeakReference<Activity> topActivity;

    private SoulPermission() {
    }

    /**
     * Each call looks up the running Application through ActivityThread by reflection and starts
     * tracking it if it is new; the library is instead bound to its Application once, at start-up
     * or through SoulPermission.init, with no lookup on every call.
     */
    public static synchronized SoulPermission getInstance() {
        if (instance == null) instance = new SoulPermission();
        instance.attach();
        return instance;
    }

    /** Checks the permissions and asks the user for any that are not granted yet. */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> checkAndRequestPermissions(permissions, listener));
            return;
        }
        String[] names = permissions.getPermissionsString();
        Activity activity = currentActivity();
        Context context = activity != null ? activity : application;
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (context == null || ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(toPermissions(names, context));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            listener.onPermissionDenied(toPermissions(missing.toArray(new String[0]), context));
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            fragment.request(ask, granted -> deliver(names, activity, listener));
        } else {
            FrameworkRequestFragment fragment = new FrameworkRequestFragment();
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            activity.getFragmentManager().executePendingTransactions();
            fragment.request(ask, () -> deliver(names, activity, listener));
        }
    }

    private static void deliver(String[] names, Context context, CheckRequestPermissionsListener listener) {
        Permission[] all = toPermissions(names, context);
        List<Permission> refused = new ArrayList<>();
        for (Permission p : all) if (!p.isGranted()) refused.add(p);
        if (refused.isEmpty()) {
            listener.onAllPermissionOk(all);
        } else {
            listener.onPermissionDenied(refused.toArray(new Permission[0]));
        }
    }

    private static Permission[] toPermissions(String[] names, Context context) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            int grant = context == null ? PackageManager.PERMISSION_DENIED : ContextCompat.checkSelfPermission(context, names[i]);
            result[i] = new Permission(names[i], grant);
        }
        return result;
    }

    private void attach() {
        Application app = currentApplication();
        // A new application (a fresh test environment) is tracked afresh.
        if (app == null || app == application) return;
        application = app;
        topActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (topActivity != null && topActivity.get() == activity) topActivity = null;
            }
        });
    }

    private Activity currentActivity() {
        Activity activity = topActivity == null ? null : topActivity.get();
        if (activity != null && !activity.isDestroyed()) return activity;
        activity = resumedActivityFromThread();
        if (activity != null) topActivity = new WeakReference<>(activity);
        return activity;
    }

    private static Application currentApplication() {
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) m.invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The ActivityThread's record of a resumed Activity (the last one found, if any). */
    private static Activity resumedActivityFromThread() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            Activity found = null;
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) continue;
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record) || found == null) found = activity;
            }
            return found;
        } catch (Throwable t) {
            return null;
        }
    }

    interface ResultListener {
        void onResult(Map<String, Boolean> granted);
    }

    /** A headless Fragment that asks for the permissions and removes itself when answered. */
    public static class RequestFragment extends Fragment {
        private ResultListener listener;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    ResultListener l = listener;
                    listener = null;
                    if (isAdded()) {
                        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                    if (l != null) l.onResult(result);
                });

        void request(String[] permissions, ResultListener listener) {
            this.listener = listener;
            launcher.launch(permissions);
        }
    }

    /** The same for an Activity without androidx fragments. */
    @SuppressWarnings("deprecation")
    public static class FrameworkRequestFragment extends android.app.Fragment {
        private static final int REQUEST_CODE = 0x50;
        private Runnable onDone;

        void request(String[] permissions, Runnable onDone) {
            this.onDone = onDone;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            Runnable r = onDone;
            onDone = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (r != null) r.run();
        }
    }
}
