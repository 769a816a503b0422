/*
 * Wheel picker for Group items. It lets the base wheel bind each row first, then shows the group's
 * name in the row's TextView, and skips that step when either the view or the group is null.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvorio.module_zz.model.Group;

public class GroupWheelView extends WheelView<Group> {
    public GroupWheelView(Context context) {
        super(context);
    }

    public GroupWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindItem(TextView tv, Group group) {
        // The base binding runs first, so the text set afterwards is what the row finally shows.
        super.bindItem(tv, group);
        if (tv == null || group == null) {
            return;
        } else {
            tv.setText(group.getName());
        }
    }
}
