/*
 * Shows earnest-receipt templates as selectable tiles and leaves selection to the listener passed
 * in. Each bind asks the listener whether the row's template is selected, then sets the text
 * colour, border colour and check icon from that answer. A tap reports the template back through
 * the same listener. The adapter keeps no selection state of its own, and load-more is switched
 * off in the constructor.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositeReceiptBoardListener;
import com.velvorio.module_zz.model.EarnestTemplateVO;
import com.flyco.roundview.RoundRelativeLayout;

import java.util.List;

public class TenantDepositeReceiptBoardAdapter extends BaseReclerAdapter<EarnestTemplateVO.DataDTO> {
    /**
     * Owns the selection state: it is asked about every row on each bind and told about every tap.
     */
    private TenantDepositeReceiptBoardListener contractBoardListener;

    public TenantDepositeReceiptBoardAdapter(List<EarnestTemplateVO.DataDTO> mData, Context context, int layoutResource,
                                             TenantDepositeReceiptBoardListener contractBoardListener) {
        super(mData, context, layoutResource);
        this.contractBoardListener = contractBoardListener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; every row inflates adapter_contract_board.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_contract_board, parent, false);
        return new Vh(view);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, EarnestTemplateVO.DataDTO contractVO) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(contractVO.getTemplateName());
        // Selected rows get blue text, a blue border and a visible check icon; other rows get grey
        // text and a grey border, and the icon is gone.
        vh.tvName.setTextColor(Color.parseColor(contractBoardListener.isContractSelect(contractVO) ?
                "#3665C0" : "#5C6665"));
        vh.ivSelect.setVisibility(contractBoardListener.isContractSelect(contractVO) ? View.VISIBLE : View.GONE);
        vh.rlItem.getDelegate().setStrokeColor(Color.parseColor(contractBoardListener.isContractSelect(contractVO) ? "#3665C0" : "#B3B3B3"));
        vh.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is redrawn here, so a row's look changes only when it is bound again.
                contractBoardListener.onContractSelect(contractVO);
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    class Vh extends BaseViewHolder {
        RoundRelativeLayout rlItem;
        TextView tvName;
        ImageView ivSelect;

        public Vh(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }

}
