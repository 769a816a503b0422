/*
 * Adapts the one-item wheel picker to TabEntity items, showing each title. setData runs before the
 * view exists, so bindView applies the list and defPos later, and only when defPos is not -1.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.TabEntity;

import java.util.List;

public class WheelTabEntityDialog extends WheelSelectOneDialog<TabEntity> {

    public WheelTabEntityDialog(String title,List<TabEntity> dataAll,int defPos,OnSelectListener<TabEntity> onSelectListener){
        super(onSelectListener, title);
        setData(dataAll,defPos);
    }

    @Override
    protected void bindData(TextView tv, TabEntity item) {
        tv.setText(item.getTitle());
    }
}
