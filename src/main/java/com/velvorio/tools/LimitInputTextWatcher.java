/*
 * Filters an EditText as the user types. After each change, every character outside the allowed
 * set is stripped from the whole text. The allowed set is chosen once, by type, in the
 * constructor.
 */
package com.velvorio.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入内容的 TextWatcher，不允许的字符输入后即被删除。
 * type：1 只能输入汉字；2 只能输入字母和数字；3 姓名（汉字、字母和间隔号 "·"）
 */
public class LimitInputTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * A negated character class, so each match is one disallowed character. Any type other than 1
     * or 2 gets the name set.
     */
    private final String regex;

    public LimitInputTextWatcher(EditText editText, int type) {
        this.editText = editText;
        switch (type) {
            case 1:
                regex = "[^\\u4E00-\\u9FA5]";
                break;
            case 2:
                regex = "[^a-zA-Z0-9]";
                break;
            default:
                regex = "[^\\u4E00-\\u9FA5a-zA-Z·]";
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String clean = text.replaceAll(regex, "");
        if (!text.equals(clean)) {
            // Detach first, because replace would fire afterTextChanged on this watcher again. It
            // is reattached once the text is clean.
            editText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), clean);
            // The cursor goes to the end of the cleaned text. For example, typing "a1" with type 1
            // leaves "" and selection 0.
            editText.setSelection(editable.length());
            editText.addTextChangedListener(this);
        }
    }
}
