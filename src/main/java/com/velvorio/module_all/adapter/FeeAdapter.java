/*
 * Shows one editable price row per FeeBean, with its name, unit, a required marker and an input
 * whose text is written back into the bean as the user types. Each bind first detaches the
 * holder's old watcher, then sets the bean's money as the text. Only after that does it attach a
 * new watcher bound to the current bean, so the setText on rebind doesn't trigger a write.
 */
package com.velvorio.module_all.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.bean.AllLandlordSetting;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class FeeAdapter extends BaseQuickAdapter<AllLandlordSetting.ProductInstallBean.FeeBean, FeeAdapter.VH> {

    public FeeAdapter(int layoutResId, List<AllLandlordSetting.ProductInstallBean.FeeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH vh, AllLandlordSetting.ProductInstallBean.FeeBean feeBean) {
        vh.tvName.setText(feeBean.getName());
        vh.tvUnit.setText(feeBean.getUnit());
        // Only a required value of exactly 1 shows the marker; any other value hides it.
        if (feeBean.getRequired() == 1) {
            vh.imgMust.setVisibility(View.VISIBLE);
        } else {
            vh.imgMust.setVisibility(View.GONE);
        }
        vh.etPrice.setHint("请输入"+feeBean.getName());
        if (vh.priceWatcher != null) {
            vh.etPrice.removeTextChangedListener(vh.priceWatcher);
        }
        vh.etPrice.setText(feeBean.getMoney());
        vh.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Replaces any filters set in the layout and caps input at 9 characters, decimal point
        // included.
        vh.etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The previous row's watcher is removed above, so a recycled EditText only writes to the
        // FeeBean it is currently bound to.
        vh.priceWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // Clearing the field stores an empty string. Otherwise the text is converted to a
                // double, with 0 as the fallback argument, and passed to roundOne with 2 before
                // being stored.
                if (TextUtils.isEmpty(s)) {
                    feeBean.setMoney("");
                } else {
                    feeBean.setMoney(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s, 0d), 2));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        vh.etPrice.addTextChangedListener(vh.priceWatcher);
    }

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

        private final TextView tvName;
        private final TextView tvUnit;
        private final ImageView imgMust;
        private final EditText etPrice;
        /**
         * Watcher currently attached to etPrice; it is null until the first bind, which is why the
         * removal is guarded.
         */
        private MoneyTextWatcher priceWatcher;
        public VH(View itemView) {
            super(itemView);
            etPrice = itemView.findViewById(R.id.et_price);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            imgMust = itemView.findViewById(R.id.img_must);
        }
    }
}
