/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the given
 * view's context. Each method does nothing when that service lookup returns null.
 */
package com.velvorio.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Describe: 软件盘工具类
 */
public class KeyBoardUtils {
    /**
     * 弹出软键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus comes first, because the input method serves the focused view, and a show
            // request for an unfocused view can be ignored.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏输入软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            // The keyboard is closed through the view's window token, so any view attached to that
            // window can be passed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null){
            // Flags 0 and 0 ask for neither a forced show nor an implicit hide; the call flips the
            // current state, and v is used only for its context.
            imm.toggleSoftInput(0,0);
        }
    }
}
