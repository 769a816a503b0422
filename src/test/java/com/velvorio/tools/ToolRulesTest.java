/*
 * Checks two helpers under Robolectric: permission lookups read from the stored authList and
 * userType preferences, and money entry through MoneyValueFilter.
 */
package com.velvorio.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import com.velvorio.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules in the first commit's tools that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void permissionsComeFromTheStoredListUnlessTheUserTypeOpensAll() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Nothing has been stored yet in this fresh activity, so the check fails.
        assertFalse(MdUtils.checkPermission("|boss_home_page|", screen));

        PreferencesUtils.putString(screen, "authList", "|salesman_home_page|,|maintain_add|");
        PreferencesUtils.putString(screen, "userType", "1");
        assertTrue(MdUtils.checkPermission("|maintain_add|", screen));
        assertFalse(MdUtils.checkPermission("|boss_home_page|", screen));

        // User type "2" grants a permission that is absent from authList.
        PreferencesUtils.putString(screen, "userType", "2");
        assertTrue(MdUtils.checkPermission("|boss_home_page|", screen));
    }

    @Test
    public void moneyEntryKeepsTwoDecimalsAndNoLeadingZero() {
        // A leading dot becomes "0.", while a digit after a lone "0" or a third decimal is dropped
        // as "".
        assertEquals("0.", filtered(".", ""));
        assertEquals("", filtered("5", "0"));
        assertEquals("4", filtered("4", "12.3"));
        assertEquals("", filtered("5", "12.34"));
    }

    private static String filtered(String typed, String before) {
        // Inserts typed at the end of before, as the filter sees a key press. A null return keeps
        // the typed text unchanged, per InputFilter.
        CharSequence out = new MoneyValueFilter().filter(typed, 0, typed.length(),
                new SpannableStringBuilder(before), before.length(), before.length());
        return out == null ? null : out.toString();
    }
}
