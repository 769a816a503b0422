/*
 * convert picks each cell's background drawable from the row's position and from whether it is the
 * last row, then fills the three cells from one KongzhiModel.DataDTO. kzhiVh looks the three cells
 * up once per item view, so convert only sets backgrounds and text.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.KongzhiModel;
import com.velvorio.tools.YjwTools;

/**
 * Deposit (定金) and vacancy (空置) reminder rows for DingjinMsgAcivity, in the same three-column
 * table as DaibanDetailAdapter: store, address, and the deposit amount when the row carries one,
 * otherwise the vacant days. Rows alternate between two background styles by position.
 */
public class DaibanKzhiDetailAdapter extends BaseQuickAdapter<KongzhiModel.DataDTO, DaibanKzhiDetailAdapter.kzhiVh> {

    public DaibanKzhiDetailAdapter() {
        super(R.layout.item_kzhidingjin);
    }

    @Override
    protected void convert(kzhiVh holder, KongzhiModel.DataDTO data) {
        // last gives the final row's first and third cells the _l and _r variants; the middle cell
        // ignores it. Example with five rows: position 4 is even and last, giving
        // xiangqingdjbk_2_l, xiangqingdjbk_2 and xiangqingdjbk_2_r.
        boolean last = holder.getAdapterPosition() == getData().size() - 1;
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.boder1.setBackgroundResource(last ? R.drawable.xiangqingdjbk_2_l : R.drawable.xiangqingdjbk_2);
            holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_2);
            holder.boder3.setBackgroundResource(last ? R.drawable.xiangqingdjbk_2_r : R.drawable.xiangqingdjbk_2);
        } else {
            holder.boder1.setBackgroundResource(last ? R.drawable.xiangqingdjbk_3_l : R.drawable.xiangqingdjbk_3);
            holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_3);
            holder.boder3.setBackgroundResource(last ? R.drawable.xiangqingdjbk_3_r : R.drawable.xiangqingdjbk_3);
        }
        holder.boder1.setText(data.getStoreName());
        // Address is the address, building, 幢, unit, 单元, door number and 号. Each part except the
        // door number passes through judenTxtEmpty with its own fallback argument.
        holder.boder2.setText(YjwTools.getInstance().judenTxtEmpty(data.getPropertyAdrrName(), "") + YjwTools.getInstance().judenTxtEmpty(data.getBuilding(), "B") + "幢" + YjwTools.getInstance().judenTxtEmpty(data.getUnitName(), "") + "单元" + data.getDoorNumber() + "号");
        String money = data.getMoney();
        // A non-empty money is shown as is; otherwise the days value, appended to "" to turn it
        // into text.
        holder.boder3.setText(TextUtils.isEmpty(money) ? data.getDays() + "" : money);
    }

    class kzhiVh extends BaseViewHolder {
        private TextView boder1, boder2, boder3;

        public kzhiVh(View view) {
            super(view);
            boder1 = (TextView) view.findViewById(R.id.boder1);
            boder2 = (TextView) view.findViewById(R.id.boder2);
            boder3 = (TextView) view.findViewById(R.id.boder3);
        }
    }
}
