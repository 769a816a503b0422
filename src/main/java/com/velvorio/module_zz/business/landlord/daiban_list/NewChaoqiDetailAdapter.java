/*
 * Binds ChaoqiBeans.DataDTO rows into three text cells per line: property, money passed through
 * ConvertUtil.roundOne, and overdue days. Cell backgrounds alternate by row parity. The last row
 * uses separate drawables for its left and right cells, so the end of the table gets its own outer
 * pieces.
 */
package com.velvorio.module_zz.business.landlord.daiban_list;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.bean.ChaoqiBeans;
import com.velvorio.tools.ConvertUtil;

public class NewChaoqiDetailAdapter extends BaseQuickAdapter<ChaoqiBeans.DataDTO, NewChaoqiDetailAdapter.kzhiVh> {

    public NewChaoqiDetailAdapter() {
        super(R.layout.item_cqhidingjin);
    }

    @Override
    protected void convert(kzhiVh holder, ChaoqiBeans.DataDTO item) {

        // Even positions use the _2 drawables and odd positions the _3 ones, and the last row
        // takes the _l and _r variants on its outer cells. With 3 rows, position 2 is both even
        // and last, so it gets _2_l, _2 and _2_r.
        if (holder.getAdapterPosition() % 2 == 0) {
            if (holder.getAdapterPosition() == getData().size() - 1) {
                holder.cqboder1.setBackgroundResource(R.drawable.xiangqingdjbk_2_l);
                holder.cqboder2.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.cqboder3.setBackgroundResource(R.drawable.xiangqingdjbk_2_r);
            } else {
                holder.cqboder1.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.cqboder2.setBackgroundResource(R.drawable.xiangqingdjbk_2);
                holder.cqboder3.setBackgroundResource(R.drawable.xiangqingdjbk_2);
            }
        } else {
            if (holder.getAdapterPosition() == getData().size() - 1) {
                holder.cqboder1.setBackgroundResource(R.drawable.xiangqingdjbk_3_l);
                holder.cqboder2.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.cqboder3.setBackgroundResource(R.drawable.xiangqingdjbk_3_r);
            } else {
                holder.cqboder1.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.cqboder2.setBackgroundResource(R.drawable.xiangqingdjbk_3);
                holder.cqboder3.setBackgroundResource(R.drawable.xiangqingdjbk_3);
            }
        }
        // roundOne is called with 0, and the result is concatenated with an empty string to make
        // text.
        holder.cqboder2.setText(ConvertUtil.roundOne(item.getMoney(), 0) + "");
        holder.cqboder1.setText(item.getProperty());
        holder.cqboder3.setText(item.getOverdueDay() + "");
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class kzhiVh extends BaseViewHolder {
        private TextView cqboder1, cqboder2, cqboder3;

        /**
         * Looks up the three cells once per holder, so convert only sets backgrounds and text.
         */
        public kzhiVh(View view) {
            super(view);
            cqboder1 = view.findViewById(R.id.cqboder1);
            cqboder2 = view.findViewById(R.id.cqboder2);
            cqboder3 = view.findViewById(R.id.cqboder3);
        }
    }


}
