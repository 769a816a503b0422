/*
 * Binds overdue deposit rows into a three-column table of store name, a built address and days.
 * Rows alternate between two background sets by position, and the final row uses left- and
 * right-edge variants for its outer cells.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.DingjinModel;
import com.velvorio.tools.YjwTools;

public class DaibanDetailAdapter extends BaseQuickAdapter<DingjinModel.DataDTO, DaibanDetailAdapter.dingjinVh> {

    public DaibanDetailAdapter() {
        super(R.layout.item_kzhidingjin);
    }

    @Override
    protected void convert(dingjinVh holder, DingjinModel.DataDTO data) {
        // Even positions use the _2 drawables and odd ones the _3 set; the last row swaps its
        // outer cells to the _l and _r variants, so with five rows, position 4 is even and last
        // and gets xiangqingdjbk_2_l, _2 and _2_r.
        if (holder.getAdapterPosition() % 2 == 0) {
            if(holder.getAdapterPosition()==(getData().size()-1)) {
                holder.boder1.setBackgroundResource(R.drawable.xiangqingdjbk_2_l);
                holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.boder3.setBackgroundResource(R.drawable.xiangqingdjbk_2_r);
            }else {
                holder.boder1.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.boder3.setBackgroundResource(R.drawable.xiangqingdjbk_2);
            }
        } else {
            if(holder.getAdapterPosition()==(getData().size()-1)) {
                holder.boder1.setBackgroundResource(R.drawable.xiangqingdjbk_3_l);
                holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.boder3.setBackgroundResource(R.drawable.xiangqingdjbk_3_r);
            }else{
                holder.boder1.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.boder2.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.boder3.setBackgroundResource(R.drawable.xiangqingdjbk_3);
            }
        }
        holder.boder1.setText(data.getStoreName());
        // Address, building and unit each pass through judenTxtEmpty with a second argument of ""
        // or "B"; the door number is appended as is, and 幢, 单元 and 号 sit between the parts.
        holder.boder2.setText(YjwTools.getInstance().judenTxtEmpty(data.getPropertyAdrrName(),"")+YjwTools.getInstance().judenTxtEmpty(data.getBuilding(),"B")+"幢"+ YjwTools.getInstance().judenTxtEmpty(data.getUnitName(),"")+"单元"+data.getDoorNumber()+"号");
        // Appending "" turns the value into a String; a bare int passed to setText would be taken
        // as a string resource id.
        holder.boder3.setText(data.getDays()+"");
    }
    /**
     * Looks up the three cells once per item view, so convert can set them directly.
     */
    class dingjinVh extends BaseViewHolder {
        private TextView boder1,boder2,boder3;
        public dingjinVh(View view) {
            super(view);
            boder1=(TextView) view.findViewById(R.id.boder1);
            boder2=(TextView) view.findViewById(R.id.boder2);
            boder3=(TextView) view.findViewById(R.id.boder3);

       }
    }
}
