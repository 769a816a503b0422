/*
 * Robolectric tests of recovering a password from the login screen and changing it from the 设置
 * tab, driven by taps and typing, each flow ending with a login that proves which password the
 * server now accepts. click refuses views a person could not tap, meaning hidden, disabled, or 确定
 * while its cover is shown, and toastAfter and logIn learn the outcome of server calls by waiting
 * for a new toast or a stored token. Every test uses a different account, so a changed password
 * never reaches another test.
 */
package com.velvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.velvorio.activity.ForgetPwdActivity;
import com.velvorio.activity.LoginActivity;
import com.velvorio.activity.SettingPwdActivity;
import com.velvorio.module_all.activity.MainActivity;
import com.velvorio.tools.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Recover a password (LoginActivity > 忘记密码 > ForgetPwdActivity) and change it
 * (My tab > 设置密码 > SettingPwdActivity), each followed by logging in with the new password.
 * Each test uses its own account, since the server stand-in lives for the whole class.
 */
public class PasswordTest extends AppTestSupport {

    /**
     * Each test makes at most one wrong login per account, so this one message fits every failed
     * login here.
     */
    private static final String WRONG_PASSWORD = "账号或密码错误，还可尝试4次";

    // ---- recover a password ----

    @Test
    public void recoverPasswordFromLoginThenLogInWithTheNewOne() {
        String phone = "13800000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = follow(login);
        assertTrue(visibleTexts(forget).contains("验证手机号"));
        // tv_cover_btn lies over 确定 and stays visible until every field is filled; click fails on
        // 确定 while it shows.
        assertTrue("确定 is covered while the fields are empty", shown(forget, R.id.tv_cover_btn));

        type(forget, R.id.et_phone, phone);
        assertEquals("验证码已发送", toastAfter(() -> click(forget, R.id.tv_send_sms)));
        assertFalse("获取验证码 waits before it can be tapped again", forget.findViewById(R.id.tv_send_sms).isEnabled());
        // lastCode reads the code the server issued for this number, so the real code is typed.
        String code = StubServer.lastCode(phone);
        assertNotNull(code);

        type(forget, R.id.et_sms, code);
        type(forget, R.id.et_pwd, "agent2024new");
        type(forget, R.id.et_confirm_pwd, "agent2024new");
        assertFalse("确定 is uncovered once every field is filled", shown(forget, R.id.tv_cover_btn));
        assertEquals("密码重置成功，请重新登录", toastAfter(() -> click(forget, R.id.tv_confirm)));

        DialogFragment dialog = (DialogFragment) forget.getSupportFragmentManager().findFragmentByTag("FindPwdBackSucceessDialog");
        assertNotNull("the success dialog shows", dialog);
        assertTrue(visibleTexts(forget).contains("找回密码成功"));
        // Backing out of the dialog closes it and the recovery screen; the wait covers the finish.
        dialog.getDialog().onBackPressed();
        waitUntil(forget::isFinishing);

        // Back on the login screen: the old password is refused with the server's message, the new one logs in.
        assertEquals(WRONG_PASSWORD, logIn(login, phone, "agent12345"));
        assertNull(logIn(login, phone, "agent2024new"));
        assertFalse(PreferencesUtils.getString(login, "token", "").isEmpty());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recoverPasswordChecksTheFieldsAndTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = follow(login);

        // The phone checks run in order: empty, then malformed, then the server's unregistered
        // answer.
        assertEquals("请先输入手机号码", toastAfter(() -> click(forget, R.id.tv_send_sms)));
        type(forget, R.id.et_phone, "1380000");
        assertEquals("请输入正确的手机号", toastAfter(() -> click(forget, R.id.tv_send_sms)));
        type(forget, R.id.et_phone, "13912345678");
        assertEquals("该手机号未注册", toastAfter(() -> click(forget, R.id.tv_send_sms)));

        // Eleven digits unlock 确定, but the number must be a phone number.
        type(forget, R.id.et_phone, "12345678901");
        type(forget, R.id.et_sms, "123456");
        type(forget, R.id.et_pwd, "abcdefgh");
        type(forget, R.id.et_confirm_pwd, "abcdefgh");
        assertFalse(shown(forget, R.id.tv_cover_btn));
        assertEquals("请输入正确的手机号", toastAfter(() -> click(forget, R.id.tv_confirm)));

        type(forget, R.id.et_phone, "13800000001");
        // abcdefgh has no digit, so it fails the password rule once the phone passes.
        assertEquals("请输入8位以上数字+字母格式的密码", toastAfter(() -> click(forget, R.id.tv_confirm)));
        type(forget, R.id.et_pwd, "boss2024new");
        type(forget, R.id.et_confirm_pwd, "boss2024old");
        assertEquals("新密码与确认密码不一致", toastAfter(() -> click(forget, R.id.tv_confirm)));

        // A code the server did not send is refused with its message; no success dialog, the password stays.
        type(forget, R.id.et_confirm_pwd, "boss2024new");
        // No code has been sent for this number, so the server asks for one first.
        assertEquals("请先获取验证码", toastAfter(() -> click(forget, R.id.tv_confirm)));
        // The refused number above started the 60 s wait of 获取验证码.
        assertFalse(forget.findViewById(R.id.tv_send_sms).isEnabled());
        // Moving the clock 60 s ends the countdown, so the label returns and the button can be
        // tapped again.
        idleFor(60_000);
        assertEquals("获取验证码", ((TextView) forget.findViewById(R.id.tv_send_sms)).getText().toString());
        assertEquals("验证码已发送", toastAfter(() -> click(forget, R.id.tv_send_sms)));
        String code = StubServer.lastCode("13800000001");
        // Types a code sure to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(forget, R.id.et_sms, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> click(forget, R.id.tv_confirm)));
        assertNull(forget.getSupportFragmentManager().findFragmentByTag("FindPwdBackSucceessDialog"));
        assertFalse(forget.isFinishing());

        click(forget, R.id.commen_back_btn);
        assertTrue(forget.isFinishing());
        // None of the refused attempts changed the password, so the seeded one still logs in.
        assertNull(logIn(login, "13800000001", "boss12345"));
    }

    // ---- change the password ----

    @Test
    public void changePasswordFromMyTabThenReLogIn() {
        String phone = "13000000000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(logIn(login, phone, "test12345"));
        MainActivity main = follow(login);

        click(tabTitled(main, "设置"));
        click(main, R.id.ll_set_pwd);
        SettingPwdActivity setting = follow(main);
        assertTrue(visibleTexts(setting).contains("修改密码"));

        type(setting, R.id.et_old_pwd, "test12345");
        type(setting, R.id.et_new_pwd, "test2024new");
        type(setting, R.id.et_confirm_pwd, "test2024new");
        assertEquals("密码修改成功，请重新登录", toastAfter(() -> click(setting, R.id.tv_confirm)));
        assertTrue(setting.isFinishing());
        assertEquals("", PreferencesUtils.getString(setting, "token", ""));

        // LoginUtils opens the login screen again; after logging in it just closes, back to the My tab.
        LoginActivity again = follow(setting);
        // This extra is checked only as a value passed by the app, with 0 when it is missing.
        assertEquals(1, again.getIntent().getIntExtra("enTryMode", 0));
        assertEquals(WRONG_PASSWORD, logIn(again, phone, "test12345"));
        assertNull(logIn(again, phone, "test2024new"));
        assertTrue(again.isFinishing());
        assertFalse(PreferencesUtils.getString(again, "token", "").isEmpty());
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(logIn(login, "13800000001", "boss12345"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Built directly rather than through the tab; the token stored by the login above is still
        // in the preferences.
        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();

        assertEquals("请输入旧密码", toastAfter(() -> click(setting, R.id.tv_confirm)));
        // Too short for a password, so it is refused locally before any server call.
        type(setting, R.id.et_old_pwd, "boss");
        assertEquals("原密码输入错误请重新输入", toastAfter(() -> click(setting, R.id.tv_confirm)));
        type(setting, R.id.et_old_pwd, "wrong12345");
        assertEquals("请输入新密码", toastAfter(() -> click(setting, R.id.tv_confirm)));
        // Digits only, so it fails the digit-and-letter rule despite its length of 8.
        type(setting, R.id.et_new_pwd, "12345678");
        assertEquals("请输入至少8位数字与字母组合的新密码", toastAfter(() -> click(setting, R.id.tv_confirm)));
        type(setting, R.id.et_new_pwd, "boss2024new");
        assertEquals("请再次输入密码", toastAfter(() -> click(setting, R.id.tv_confirm)));
        // Differs from the new password only in letter case, so the comparison is case-sensitive.
        type(setting, R.id.et_confirm_pwd, "boss2024neW");
        assertEquals("两次新密码不一致，请重新输入", toastAfter(() -> click(setting, R.id.tv_confirm)));

        // A wrong old password: the server's message, the user stays logged in and the password is unchanged.
        type(setting, R.id.et_confirm_pwd, "boss2024new");
        assertEquals("原密码错误", toastAfter(() -> click(setting, R.id.tv_confirm)));
        assertFalse(setting.isFinishing());
        assertFalse(PreferencesUtils.getString(setting, "token", "").isEmpty());
        assertNull(shadowOf(setting).getNextStartedActivity());
        // A fresh login screen with the old password proves it was not changed.
        assertNull(logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "boss12345"));
    }

    // ---- helpers: a user's taps and typing ----

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        click(v);
    }

    private static void click(View v) {
        // Checks that the view is shown and enabled, and for 确定 that any cover on the same screen
        // is hidden, so a tap a person could not make fails the test instead of passing silently.
        assertTrue("on screen: " + v, v.isShown());
        assertTrue("can be tapped: " + v, v.isEnabled());
        if (v.getId() == R.id.tv_confirm && v.getRootView().findViewById(R.id.tv_cover_btn) != null) {
            assertFalse("确定 is not covered", v.getRootView().findViewById(R.id.tv_cover_btn).isShown());
        }
        v.performClick();
        waitUntil(() -> true);
    }

    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        // setText fires the field's text watchers, which keep the cover over 确定 up to date.
        e.setText(text);
    }

    private static boolean shown(Activity a, int id) {
        // Checks only the view's own visibility; a view inside a hidden parent still counts,
        // unlike isShown in click.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Does the action and returns the toast it leads to (waiting for a server's answer). */
    private static String toastAfter(Runnable action) {
        // The count taken before the action means a toast shown earlier is never returned.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return lastToast();
    }

    /**
     * Types the account and password on the login screen and taps 登录 (agreeing to the terms first
     * if the screen asks for it). Returns the toast shown when the login fails, null once it
     * succeeded (a token is stored).
     */
    private static String logIn(LoginActivity login, String phone, String password) {
        // The token is cleared first, so a stored token afterwards proves this login succeeded.
        PreferencesUtils.putString(login, "token", "");
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pwd, password);
        int before = ShadowToast.shownToastCount();
        click(login, R.id.tv_login);
        // If the screen asks to agree to the terms, the box is ticked and 登录 tapped again; before
        // is reset so only the retry's toast counts.
        if (ShadowToast.shownToastCount() > before && "请阅读并同意《用户服务协议》 《隐私权政策》".equals(lastToast())) {
            click(login, R.id.test_ll);
            before = ShadowToast.shownToastCount();
            click(login, R.id.tv_login);
        }
        // Copied into a final local because the lambda cannot capture the reassigned before.
        int toasts = before;
        waitUntil(() -> ShadowToast.shownToastCount() > toasts
                || !PreferencesUtils.getString(login, "token", "").isEmpty());
        // A failed login leaves the token empty and returns its toast; success returns null.
        return PreferencesUtils.getString(login, "token", "").isEmpty() ? lastToast() : null;
    }

    private static View tabTitled(Activity a, String title) {
        ViewGroup tabs = a.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            TextView name = tab.findViewById(R.id.tv_tab_name);
            // contentEquals compares with the CharSequence the TextView holds, whether or not it
            // is a String.
            if (name != null && title.contentEquals(name.getText())) {
                return tab;
            }
        }
        // No tab shows that title, so the test fails with a message naming it.
        throw new AssertionError("no tab " + title);
    }
}
