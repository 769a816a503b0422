/*
 * WheelView for ListStore items that shows each item's name in its row TextView after the base
 * class's own binding.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvorio.module_zz.model.ListStore;

public class ListStoreWheelView extends WheelView<ListStore> {

    public ListStoreWheelView(Context context) {
        super(context);
    }

    public ListStoreWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListStoreWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(TextView textView, ListStore s) {
        super.bindItem(textView, s);
        // A null view or item leaves the text as the base binding set it.
        if (textView == null)
            return;
        if(s == null)
            return;
        textView.setText(s.getName());
    }
}
