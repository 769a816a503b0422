/*
 * Shows a read-only list of fee items, one row per ChildOption, with the item name, a payment-type
 * label and a price text. The base adapter creates and binds the rows. The constructor turns off
 * load-more, and no header view is built.
 */
package com.velvorio.module_all.adapter.qtg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class TenantDetailsPayCostAdapter extends BaseReclerAdapter<ChildOption> {


    public TenantDetailsPayCostAdapter(List<ChildOption> mData
            , Context context, int commonLayoutResource) {
        super(mData, context, commonLayoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context context) {
        // The row layout is fixed here, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collect_pay_cost, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final ChildOption item) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(item.getDicName());
        if (item.getMethod() != null){
            // Method "3" gives the one-time label and "1" the pay-with-rent label. Any other
            // non-null code gets the no-charge label.
            vh.tvPayType.setText(item.getMethod().equals("3") ? "一次性支付" : item.getMethod().equals("1")?"随房租支付":"不付费");
            // The cost string becomes a double, with 0 when it can't be converted, and is
            // formatted by ConvertUtil.roundOne with 2. Method "3" appends 元 and "1" appends 元/月;
            // for example, "1" with cost "80" shows the formatted 80 followed by 元/月. Other codes
            // leave the price empty.
            vh.tvPrice.setText(item.getMethod().equals("3") ? ConvertUtil.roundOne(ConvertUtil.convertToDouble(item.getCost(),0), 2) + "元"
                    : item.getMethod().equals("1")?ConvertUtil.roundOne(ConvertUtil.convertToDouble(item.getCost(),0), 2) + "元/月" : "");
        }else{
            // A null method shows the no-charge label and 无 as the price. A non-null unknown code
            // shows an empty price instead.
            vh.tvPayType.setText("不付费");
            vh.tvPrice.setText("无");
        }
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int viewType, ViewGroup parent, Context context) {
        return null;
    }

    /**
     * Caches the three TextViews so binding does not look them up again.
     */
    class Vh extends BaseViewHolder {
        private TextView tvItemName;
        private TextView tvPayType;
        private TextView tvPrice;

        public Vh(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvPayType = itemView.findViewById(R.id.tv_pay_type);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
