package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's bottom tab bar: the same custom-view tab row as QuCommonTabLayout.
 */
public class QuCommonTab2Layout extends QuCommonTabLayout {

    public QuCommonTab2Layout(Context context) {
        super(context);
    }

    public QuCommonTab2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All constructors pass straight through; all the behaviour is QuCommonTabLayout's.
     */
    public QuCommonTab2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
