/*
 * Runs LoginActivity under Robolectric against the stub server. Fields are filled by setText, and
 * buttons are tapped with performClick. The tests check started intents, toasts, preferences and
 * the server address the app sends requests to. The happy paths store a token and the account, but
 * never the password. The screen checks agreement and phone format before it sends any request.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.velvorio.activity.LoginActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.net.HttpUrl;
import com.velvorio.tools.Constant;
import com.velvorio.tools.MMKVManager;
import com.velvorio.tools.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.StubServer;

/** Log in with a password or an SMS code, against the server stand-in. */
public class LoginTest extends AppTestSupport {

    /**
     * Sets the text directly, with no focus or key events.
     */
    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Ticks the agreement box, since the screen refuses to log in without it (see the checks
     * test).
     */
    private static LoginActivity openLoginAndAgree() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.test_ll).performClick();
        return login;
    }

    /**
     * Peeking waits without consuming the intent, then getNextStartedActivity takes it, so the
     * caller receives it exactly once.
     */
    private static Intent waitForNextScreen(LoginActivity login) {
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensHome() {
        LoginActivity login = openLoginAndAgree();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_pwd, "boss12345");
        login.findViewById(R.id.tv_login).performClick();

        assertEquals(MainActivity.class.getName(), waitForNextScreen(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token is only checked to be non-empty, since its value comes from the server.
        assertTrue(PreferencesUtils.getString(login, "token", "").length() > 0);
        // The phone is kept as account so the screen can fill it in again.
        assertEquals("13800000001", PreferencesUtils.getString(login, "account", ""));
    }

    @Test
    public void passwordLoginKeepsNoPasswordOnTheDevice() {
        LoginActivity login = openLoginAndAgree();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_pwd, "boss12345");
        login.findViewById(R.id.tv_login).performClick();
        waitForNextScreen(login);

        // The password key stays empty, and a fresh login screen fills in only the phone.
        assertEquals("", PreferencesUtils.getString(login, "password", ""));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLoginAndAgree();
        type(login, R.id.et_name, "13800000002");
        type(login, R.id.et_pwd, "wrong12345");
        login.findViewById(R.id.tv_login).performClick();

        // The server's reply arrives later, so the test waits for a toast with that prefix.
        waitUntil(() -> lastToast() != null && lastToast().startsWith("账号或密码错误"));
        assertNull(shadowOf(login).peekNextStartedActivity());
        // A failed login leaves no token behind.
        assertEquals("", PreferencesUtils.getString(login, "token", ""));
    }

    @Test
    public void theScreenChecksAgreementAndPhoneBeforeAsking() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_pwd, "boss12345");
        login.findViewById(R.id.tv_login).performClick();
        // With the agreement box left unticked, this toast comes first even though the fields are
        // valid.
        assertEquals("请阅读并同意《用户服务协议》 《隐私权政策》", lastToast());

        login.findViewById(R.id.test_ll).performClick();
        // A seven-digit phone fails the format check.
        type(login, R.id.et_name, "1380000");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        // Neither failed check may start a screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void theServerChoiceSwitchesWhereTheAppSendsItsRequests() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_constant opens the server picker. The idle runs the fragment transaction so the
        // dialog exists.
        login.findViewById(R.id.login_constant).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment servers = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("SelectServerDialog");
        // The tap on rl_xx must leave the first entry of SERVER_LIST selected.
        servers.getDialog().findViewById(R.id.rl_xx).performClick();

        // Request URLs are built from the chosen server path.
        assertEquals(Constant.SERVER_LIST.get(0).serverPath + "/doLogin", HttpUrl.getLogin());
        // The choice is also saved in MMKV under server_bean, so it outlasts this screen.
        assertTrue(MMKVManager.getMmkv().decodeString("server_bean", "").contains(Constant.SERVER_LIST.get(0).serverPath));
    }

    @Test
    public void smsCodeLoginOpensHome() {
        LoginActivity login = openLoginAndAgree();
        // tv_other_login opens the mode picker, and tv_sms there switches the screen to its SMS
        // fields.
        login.findViewById(R.id.tv_other_login).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment modes = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginModeDialog");
        modes.getDialog().findViewById(R.id.tv_sms).performClick();

        type(login, R.id.et_sms_phone, "13800000002");
        login.findViewById(R.id.tv_send_sms).performClick();
        // The code is sent through the server, so the test waits until the stub server has
        // recorded one for this phone.
        waitUntil(() -> StubServer.lastCode("13800000002") != null);
        // The code the server issued is typed back exactly.
        type(login, R.id.et_code, StubServer.lastCode("13800000002"));
        login.findViewById(R.id.tv_sms_login).performClick();

        assertEquals(MainActivity.class.getName(), waitForNextScreen(login).getComponent().getClassName());
    }
}
