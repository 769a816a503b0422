/*
 * Single-choice wheel dialog over TabEntity items: the constructor passes the listener and title
 * to WheelSelectOneDialog and preloads the data with one position preselected, and bindData shows
 * each item's title in its wheel row.
 */
package com.velvorio.module_zz.business.room.tenant.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.TabEntity;

import java.util.List;

public class WheeOtherInfoDialog extends WheelSelectOneDialog<TabEntity> {

    public WheeOtherInfoDialog(String title, List<TabEntity> data, int selectPosition,
                                   OnSelectListener<TabEntity> onSelectListener) {
        super(onSelectListener, title);
        setData(data, selectPosition);
    }

    @Override
    protected void bindData(TextView textView, TabEntity item) {
        textView.setText(item.getTitle());
    }

}
