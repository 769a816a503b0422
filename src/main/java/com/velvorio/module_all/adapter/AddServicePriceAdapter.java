/*
 * Shows each add-on service's name beside a field that holds the service's price when the service
 * is checked and 0 otherwise; AddServiceAdapter refreshes this adapter whenever a check flag
 * changes.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.bean.AllLandlordSetting;

import java.util.List;

public class AddServicePriceAdapter extends BaseQuickAdapter<AllLandlordSetting.ProductInstallBean.AddServiceBean, AddServicePriceAdapter.VH> {
    public AddServicePriceAdapter(int layoutResId, @Nullable List<AllLandlordSetting.ProductInstallBean.AddServiceBean> data) {

        super(layoutResId, data);


    }

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

        private final TextView name;
        private final TextView repairEdit;
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.tv_name);
            repairEdit = itemView.findViewById(R.id.et_repair);

        }
    }

    @Override
    protected void convert(VH vh, AllLandlordSetting.ProductInstallBean.AddServiceBean bean) {

        vh.name.setText(bean.getName());

        // The field reflects the checked flag only as of the last bind, so the adapter must be
        // refreshed after a flag changes for the field to update.
        if(bean.getChecked()==1){

            vh.repairEdit.setText(bean.getPrice());
        }else {

            vh.repairEdit.setText("0");
        }

    }

}
