/*
 * Starts SplashActivity under Robolectric with prepared preferences and checks where it sends the
 * user. Without stored consent it shows PrivacyPolicyDialog. Accepting stores the consent and
 * opens login, while refusing finishes the app without starting anything. With consent and a token
 * already stored, no dialog appears and the main screen opens.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.velvorio.activity.LoginActivity;
import com.velvorio.activity.SplashActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.tools.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher asks for consent once, then routes by the stored token. */
public class LaunchTest extends AppTestSupport {

    /**
     * Null when the fragment was never added, as on the stored-token path. It can also be null
     * while the fragment exists without a dialog.
     */
    private static Dialog privacyDialog(SplashActivity splash) {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        // Without the null check, the getDialog call would throw on that path.
        return dialog == null ? null : dialog.getDialog();
    }

    @Test
    public void firstLaunchAsksForConsentAndAcceptingLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = privacyDialog(splash);
        assertTrue(dialog.isShowing());

        // sure_rt accepts the policy.
        dialog.findViewById(R.id.sure_rt).performClick();
        // Routing happens after a delay, so the main looper runs ahead one second before the
        // started activity is read.
        idleFor(1000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The stored consent value is the exact string the splash compares on later launches.
        assertEquals("通过", PreferencesUtils.getString(splash, "PrivacyPolicy"));
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog(splash).findViewById(R.id.no_sure_tv).performClick();
        idleFor(1000);

        // Refusing finishes the splash and starts no other screen.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedTokenGoesStraightHomeWithoutAskingAgain() {
        // Both values are set before the splash is built, because it reads them when it starts.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "PrivacyPolicy", "通过");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "stored-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent question is not asked again once consent is stored.
        assertNull(privacyDialog(splash));
        idleFor(1000);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
