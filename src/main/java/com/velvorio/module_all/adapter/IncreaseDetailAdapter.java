/*
 * Shows a year-by-year chain of rent increases in which each row's final amount comes from the
 * previous row's, and lets the user edit the increase of every row except the first.
 * bindCommonViewHolder fills a row from its IncreaseDetail and attaches a TextWatcher that writes
 * the typed value back into the item. After each edit, setIncrease recomputes that row and
 * cascades forward through the rest of the list, and a posted notifyDataSetChanged then redraws
 * everything. Row titles come from a string array resource indexed by position, so that array
 * needs at least as many entries as the data.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.IncreaseDetail;
import com.velvorio.tools.MathUtils;

import java.util.List;

public class IncreaseDetailAdapter extends BaseReclerAdapter<IncreaseDetail> {

    private String [] titleArray;
    public IncreaseDetailAdapter(List<IncreaseDetail> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        titleArray = context.getResources().getStringArray(R.array.increase_title);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_increase_detail, parent, false);
        return new IncreseVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, IncreaseDetail increaseDetail) {
        IncreseVh vh = (IncreseVh) holder;
        vh.tvTitle.setText(titleArray[position]);
        // Row 0 is the base amount, so its edit box is hidden and only its final money shows.
        vh.etIncrease.setVisibility(position==0?View.GONE:View.VISIBLE);
        vh.tvIncrese.setVisibility(position!=0?View.VISIBLE:View.GONE);
        vh.tvIncrese.setText(increaseDetail.getType()==1?"%":"元");
        vh.tvMoney.setText(increaseDetail.getFinalMoney()+"");
        // Row 0 gets no watcher, because its edit box is hidden and never typed into.
        if(position==0)return;
        // A recycled holder still carries its previous item's watcher in the tag. Removing it
        // first stops the setText below, and later typing, from writing into the wrong item.
        if(vh.etIncrease.getTag()!=null){
            vh.etIncrease.removeTextChangedListener(((TextWatcher)vh.etIncrease.getTag()));
        }
        // Type 1 edits a percent and any other type edits a fixed amount; the same rule decides
        // which field the watcher writes back.
        // The text is only rewritten when it holds a different value, so a refresh while typing keeps the cursor.
        if(MathUtils.getMoney(vh.etIncrease.getText().toString())!=(increaseDetail.getType()==1?increaseDetail.getIncreasePercent():increaseDetail.getIncreaseMoney())){
            vh.etIncrease.setText(String.valueOf(increaseDetail.getType()==1?increaseDetail.getIncreasePercent():increaseDetail.getIncreaseMoney()));
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                if(increaseDetail.getType()==1){
                    increaseDetail.setIncreasePercent(MathUtils.getMoney(text));
                }else {
                    increaseDetail.setIncreaseMoney(MathUtils.getMoney(text));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the row's current base amount so the chain is recomputed from this row
                // onward.
                setIncrease(position,increaseDetail.getBaseMoney());
                // The refresh is posted instead of called directly, so the list is not rebuilt
                // while the EditText is still dispatching this text change.
                vh.etIncrease.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        };
        vh.etIncrease.addTextChangedListener(textWatcher);
        vh.etIncrease.setTag(textWatcher);
    }

    class IncreseVh extends BaseViewHolder {

        TextView tvTitle;

        EditText etIncrease;

        TextView tvIncrese;

        TextView tvFinalMoney;

        View devideLine;
        TextView tvMoney;

        public IncreseVh(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            etIncrease = itemView.findViewById(R.id.et_increase);
            tvIncrese = itemView.findViewById(R.id.tv_increse);
            tvFinalMoney = itemView.findViewById(R.id.tv_final_money);
            devideLine = itemView.findViewById(R.id.devide_line);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Stores baseMoney, sets finalMoney and then recurses into the next row using that result as
     * its base. Type 1 applies a percent: base 1000 with 5 gives 1000*(1+5/100)=1050. Any other
     * type adds a fixed amount: base 1000 plus 200 gives 1200. If the row's increase is zero or
     * negative, it returns right after storing the base. That row then keeps its old final money,
     * and no later row is updated.
     */
    private void setIncrease(int position,double baseMoney){
        getData().get(position).setBaseMoney(baseMoney);
        if(getData().get(position).getIncreasePercent()<=0&&getData().get(position).getType()==1){
            return;
        }
        if(getData().get(position).getIncreaseMoney()<=0&&getData().get(position).getType()!=1){
            return;
        }
        if(getData().get(position).getType()==1){
            getData().get(position).setFinalMoney(baseMoney*(1+(getData().get(position).getIncreasePercent()/100)));
        }else {
            getData().get(position).setFinalMoney(baseMoney+getData().get(position).getIncreaseMoney());
        }
        if((position+1)<getData().size()){
            setIncrease(position+1,getData().get(position).getFinalMoney());
        }
    }
}
