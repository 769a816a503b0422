/*
 * Keeps an editable field to plain digits with no leading zero, then hands the settled text to
 * onTextReady. Each pass makes at most one deletion and returns, and that edit makes Android call
 * afterTextChanged again, so repeated passes strip every bad character one at a time before
 * onTextReady runs.
 */
package com.velvorio.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.orhanobut.logger.Logger;

public abstract class IntTextWatcher implements TextWatcher {
    /**
     * Allowed characters: a character counts as valid only if it occurs in this string.
     */
    String base = "0123456789";

    @Override
    public void afterTextChanged(Editable s) {
        Logger.d("strings====" + s.toString());
        String strings = s.toString();
        if (!TextUtils.isEmpty(strings)) {
            // Scans from the end, so the last invalid character is removed first; for example
            // "1a2b" becomes "1a2" and then "12" over two re-entrant passes.
            for (int i = s.length() - 1; i >= 0; i--) {
                String index = strings.substring(i, i + 1);
                if (!base.contains(index)) {
                    s.delete(i, i + 1);
                    return;
                }
            }

            // A single "0" is kept, but "05" loses its first character and re-enters as "5"; "00"
            // settles as "0".
            if (strings.startsWith("0")) {
                if (strings.length()>1) {
                    s.delete(0,1);
                    return;
                }
            }
        }
        Logger.d("onTextReady======" + s.toString());
        // Reached only on a pass that made no edit, including empty text, which arrives as "".
        onTextReady(s.toString());
    }

    public abstract void onTextReady(String text);
}
