/*
 * Helpers that lock an EditText against input and toggle a view's enabled state with matching
 * opacity.
 */
package com.velvorio.tools;

import android.view.View;
import android.widget.EditText;

public class ViewUtils {
    //文本输入框不可编辑
    public static void setEditNotEnabled(EditText editText){
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        // Clearing the key listener stops keyboard input even if the view is enabled again; a
        // listener must be set again to allow typing.
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
    }

    //view控件是否可以用方法
    public static void checkViewEnable(View view,boolean isEnable){
        view.setEnabled(isEnable);
        // Disabled views are drawn at half opacity as a visual cue.
        view.setAlpha(isEnable ? 1.0f: 0.5f);
    }

    public static void checkViewAlpha(View view,boolean isAlpha){
        view.setAlpha(isAlpha ? 1.0f: 0.5f);
    }
}
