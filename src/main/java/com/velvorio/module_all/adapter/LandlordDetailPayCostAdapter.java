/*
 * Renders OtherPayCost entries, each with its dictionary name, a payment-method label chosen by
 * getCostMethod() and a price. The mode given to the constructor picks between two label sets.
 * Mode 1 maps methods 1 to 3 and adds a per-month unit for method 2. Any other mode maps methods 1
 * to 4 and always prints a plain amount. Load-more is switched off and no header holder is built.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.OtherPayCost;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandlordDetailPayCostAdapter extends BaseReclerAdapter<OtherPayCost> {

    /**
     * Fixed at construction: 1 selects the first label set and any other value selects the second.
     */
    private int mode;

    public LandlordDetailPayCostAdapter(int mode, List<OtherPayCost> mData, Context context, int heardId) {
        super(mData, context, heardId);
        this.mode = mode;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int mHeaderLayout, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewType, ViewGroup parent, Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_landlord_detail_pay_cost, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, OtherPayCost otherPayCost) {
        Vh vh = (Vh) holder;
        vh.tvItemName.setText(otherPayCost.getDicName());
        int costMethod = otherPayCost.getCostMethod();

        // Method values outside the handled range set no label, leaving tvPayType with its
        // previous text.
        if (mode == 1) {
            if (costMethod == 1) {
                vh.tvPayType.setText("不付费");
            } else if (costMethod == 2) {
                vh.tvPayType.setText("随房租支付");
            } else if (costMethod == 3) {
                vh.tvPayType.setText("一次性支付");
            }

            // Only positive amounts are printed; a zero or negative costMoney shows the
            // placeholder 无 instead.
            if (otherPayCost.getCostMoney() > 0) {
                // In mode 1, method 2 gets the per-month unit 元/月 and every other method gets the
                // bare 元; for example, 50 with method 2 shows the roundOne result followed by 元/月.
                if (otherPayCost.getCostMethod() == 2) {//随房租支付
                    vh.tvPrice.setText(ConvertUtil.roundOne(otherPayCost.getCostMoney(), 2) + "元/月");
                } else {
                    vh.tvPrice.setText(ConvertUtil.roundOne(otherPayCost.getCostMoney(), 2) + "元");
                }
            } else {
                vh.tvPrice.setText("无");
            }

        } else {
            if (costMethod == 1) {
                vh.tvPayType.setText("不付费");
            } else if (costMethod == 2) {
                vh.tvPayType.setText("首次房租一次性扣除");
            } else if (costMethod == 3) {
                vh.tvPayType.setText("第2次房租一次性房租扣除");
            } else if (costMethod == 4) {
                vh.tvPayType.setText("随房租扣除");
            }
            // In this mode every positive amount gets the bare unit, whatever the method.
            if (otherPayCost.getCostMoney() > 0) {
                vh.tvPrice.setText(ConvertUtil.roundOne(otherPayCost.getCostMoney(), 2) + "元");
            } else {
                vh.tvPrice.setText("无");
            }
        }
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only sets text on them.
     */
    class Vh extends BaseViewHolder {

        private TextView tvItemName, tvPayType, tvPrice;

        public Vh(View itemView) {
            super(itemView);
            this.tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            this.tvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);
            this.tvPrice = (TextView) itemView.findViewById(R.id.tv_price);

        }
    }

}
