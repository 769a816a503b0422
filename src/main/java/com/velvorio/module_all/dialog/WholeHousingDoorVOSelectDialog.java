/*
 * Formats each door entry of a wheel picker as building, unit and door number with their suffixes.
 * Any empty part is skipped.
 */
package com.velvorio.module_all.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.velvorio.module_zz.model.WholeHousingDoorVO;

//门牌号级联
public class WholeHousingDoorVOSelectDialog extends WheelSelectOneDialog<WholeHousingDoorVO> {

    public WholeHousingDoorVOSelectDialog(OnSelectListener<WholeHousingDoorVO> listener, String title) {
        super(listener, title);
    }

    @Override
    protected void bindData(TextView itemView, WholeHousingDoorVO bean) {
        // For example, building "3", an empty unit and door "201" give "3栋201号". All three empty
        // give an empty label.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(bean.getBuilding())) {
            sb.append(bean.getBuilding() + "栋");
        }

        if (!TextUtils.isEmpty(bean.getUnitName())) {
            sb.append(bean.getUnitName() + "单元");
        }

        if (!TextUtils.isEmpty(bean.getDoorNumber())) {
            sb.append(bean.getDoorNumber() + "号");
        }

        itemView.setText(bean == null ? "" : sb.toString());
    }
}
