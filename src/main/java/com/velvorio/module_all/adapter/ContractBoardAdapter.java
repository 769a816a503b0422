/*
 * Lists contract templates and highlights the one that the ContractBoardListener reports as
 * selected. Each bind asks isContractSelect about the template, then sets the name colour, the
 * check icon's visibility and the card stroke from that answer. Tapping the card passes the
 * template to onContractSelect. The listener owns the selection state, and rows change their look
 * only when they are bound again.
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
import com.velvorio.listeners.ContractBoardListener;
import com.velvorio.module_zz.model.ElectronicsContractVO;
import com.flyco.roundview.RoundRelativeLayout;

import java.util.List;

/**
 * 租约合同模板选择器
 */

public class ContractBoardAdapter extends BaseReclerAdapter<ElectronicsContractVO> {
    /**
     * Supplied at construction and used on every bind and every tap, as both the source of the
     * selection state and the receiver of taps.
     */
    private ContractBoardListener contractBoardListener;

    public ContractBoardAdapter(List<ElectronicsContractVO> mData, Context context, int itemLayoutId, ContractBoardListener listener) {
        super(mData, context, itemLayoutId);
        this.contractBoardListener = listener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutRes, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int viewTpe, ViewGroup parent, Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_contract_board, parent, false);
        Vh vh = new Vh(v);
        return vh;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, ElectronicsContractVO contractVO) {
        Vh vh = (Vh) holder;
        vh.tvName.setText(contractVO.getTemplateName());
        // A selected template uses the accent colour for its text and stroke. The same query is
        // repeated for each of the three views.
        vh.tvName.setTextColor(Color.parseColor(contractBoardListener.isContractSelect(contractVO) ? "#3665C0" : "#5C6665"));
        // GONE rather than INVISIBLE, so unselected rows do not reserve space for the check icon.
        vh.ivSelect.setVisibility(contractBoardListener.isContractSelect(contractVO) ? View.VISIBLE : View.GONE);
        vh.rlItem.getDelegate().setStrokeColor(Color.parseColor(contractBoardListener.isContractSelect(contractVO)?"#3665C0":"#B3B3B3"));
        vh.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole template object rather than its position, so the listener
                // identifies the choice by the value object.
                contractBoardListener.onContractSelect(contractVO);
            }
        });

    }

    class Vh extends BaseViewHolder {
        RoundRelativeLayout rlItem;
        TextView tvName;
        ImageView ivSelect;

        public Vh(View view) {
            super(view);
            rlItem = (RoundRelativeLayout) view.findViewById(R.id.rl_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        }
    }
}
