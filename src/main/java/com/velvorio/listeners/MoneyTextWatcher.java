/*
 * Keeps a money field to one decimal point, at most two decimals and no extra leading zero, then
 * passes the settled text to onTextReady. Each fix edits the Editable and returns, which makes
 * afterTextChanged run again, so onTextReady only sees text that needed no change.
 */
package com.velvorio.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvorio.tools.TextStringUtils;

public abstract class MoneyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().contains(".")) {
            // With a second dot, everything from the position TextStringUtils.getCharIndex reports
            // for the dot onward is cut.
            if (TextStringUtils.getCharCount(s.toString(), ".") > 1) {
                s.delete(TextStringUtils.getCharIndex(s.toString(), ".", 1), s.toString().length());
                return;
            }
            // Counts the characters after the dot. For "12.345" the length is 6 and the dot index
            // is 2, so 6-1-2=3 is over 2 and the text is cut at index 5, leaving "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s.delete(s.toString().indexOf(".") + 3, s.length());
                return;
            }
        }
        // A lone "." becomes "0.".
        if (s.toString().trim().equals(".")) {
            s.insert(0, "0");
            return;
        }
        // "05" is cut to "0", while "0.5" passes because its second character is the dot.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                s.delete(1, s.length());
                return;
            }
        }
        onTextReady(s.toString());
    }

    public abstract void onTextReady(String text);
}
