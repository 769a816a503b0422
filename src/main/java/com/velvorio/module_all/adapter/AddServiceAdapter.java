/*
 * Lists optional add-on services, each with a check icon, and toggles a service's checked flag
 * when its row is tapped, unless the service is disabled. Each toggle refreshes both this list and
 * the linked AddServicePriceAdapter, whose rows show a price only for checked services.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class AddServiceAdapter extends BaseQuickAdapter<AllLandlordSetting.ProductInstallBean.AddServiceBean, AddServiceAdapter.VH> {

    /**
     * Refreshed on every toggle so the price rows follow the checked flags.
     */
    private AddServicePriceAdapter priceAdapter;

    public AddServiceAdapter(int layoutResId, @Nullable List<AllLandlordSetting.ProductInstallBean.AddServiceBean> data, AddServicePriceAdapter priceAdapter) {

        super(layoutResId, data);

        this.priceAdapter=priceAdapter;

    }

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

        private final TextView name;
        private final ImageView insure;
        private final View itemView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            name = itemView.findViewById(R.id.tv_name);
            insure = itemView.findViewById(R.id.iv_insure);

        }
    }

    @Override
    protected void convert(VH vh, AllLandlordSetting.ProductInstallBean.AddServiceBean bean) {

        vh.name.setText(bean.getName());

        // Only a checked value of 1 counts as selected; any other value shows the unselected icon.
        if(bean.getChecked()==1){
            GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_select,vh.insure);

        }else {
            GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_unselect_all,vh.insure);

        }
        // Disabled items have their click listener cleared, so a recycled view keeps no listener
        // from an enabled item it showed before.
        if (bean.getDisabled()==1){

            vh.itemView.setOnClickListener(null);
            vh.insure.setFocusable(false);
            vh.insure.setFocusableInTouchMode(false);
        }else {

            vh.insure.setFocusable(true);
            vh.insure.setFocusableInTouchMode(true);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips 1 to 0 and any other value to 1, changing the bean itself. For
                    // example, checked 0 becomes 1, and the full refresh that follows redraws the
                    // row with the selected icon.
                    bean.setChecked(bean.getChecked()==1?0:1);
                    notifyDataSetChanged();
                    priceAdapter.notifyDataSetChanged();

                }
            });
        }
    }

}
