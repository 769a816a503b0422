/*
 * Fills rows of one fixed layout with FinancePageListVO records: date, store, classification,
 * cause, amount with 元 and property. Each row sends three taps to ActionListener: the row body
 * goes to toDetail, the change button to tochange and the delete button to toDelete. Label wording
 * switches between income and expense from the record's nature. The adapter never edits its list.
 * creatHeadViewHolder returns null and bindHeadViewHolder is empty, so this adapter supplies no
 * header row of its own.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.FinancePageListVO;
import com.velvorio.tools.TextStringUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FinancyRecordOfMeAdapter extends BaseReclerAdapter<FinancePageListVO> {

    private ActionListener actionListener;

    public FinancyRecordOfMeAdapter(List<FinancePageListVO> datas, Context mContext, int layoutId, ActionListener actionListener) {
        super(datas, mContext, layoutId);
        this.actionListener = actionListener;
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutId, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutId, ViewGroup parent, Context context) {
        // The layout is fixed here and the layoutId argument is not used, so the lookups in Vh
        // always run against adapter_scan_financy_record.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_scan_financy_record, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, FinancePageListVO financePageListVO) {

        Vh vh = (Vh) holder;
        vh.tvInputTime.setText(financePageListVO.getAccountDate());
        vh.tvStoreName.setText(financePageListVO.getStoreName());
        // Only nature 1 gives the 收入 wording on these three labels, so 0, 2 or any other value
        // shows the 支出 wording. For example, nature 1 gives "收入种类", "收入原因" and "收入金额".
        vh.tvClassName.setText(financePageListVO.getNature() == 1 ? "收入种类" : "支出种类");
        vh.tvCauseName.setText(financePageListVO.getNature() == 1 ? "收入原因" : "支出原因");
        vh.tvMoneyName.setText(financePageListVO.getNature() == 1 ?  "收入金额" : "支出金额");
        vh.tvClass.setText(financePageListVO.getClassifyName());
        vh.tvCause.setText(financePageListVO.getCauseName());
        // Money is turned into its string form and passed through TextStringUtils.subZeroAndDot
        // before 元 is appended.
        vh.tvMoney.setText(TextStringUtils.subZeroAndDot(financePageListVO.getMoney() + "") + "元");
        vh.tvProperty.setText(financePageListVO.getPropertyName());
        // All three listeners capture the position as it was at bind time. If rows are inserted or
        // removed without a rebind, callers get the old index, while the record object stays
        // correct.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.toDetail(position, financePageListVO);
            }
        });
        vh.rtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.tochange(position, financePageListVO);
            }
        });
        vh.rtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.toDelete(position, financePageListVO);
            }
        });

    }


    /**
     * Looks up each child view once per inflated row, so bindCommonViewHolder only sets text and
     * listeners.
     */
    class Vh extends BaseViewHolder {

        TextView tvInputTime, tvStoreName, tvClassName, tvClass, tvCauseName, tvCause, tvMoneyName, tvMoney, tvProperty, tvStatus;
        RoundTextView rtChange, rtDelete;

        public Vh(View itemView) {
            super(itemView);
            tvInputTime = itemView.findViewById(R.id.tv_input_time);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvClass = itemView.findViewById(R.id.tv_class);
            tvCauseName = itemView.findViewById(R.id.tv_cause_name);
            tvCause = itemView.findViewById(R.id.tv_cause);
            tvMoneyName = itemView.findViewById(R.id.tv_money_name);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvProperty = itemView.findViewById(R.id.tv_property);
            tvStatus = itemView.findViewById(R.id.tv_status);
            rtChange = itemView.findViewById(R.id.rt_change);
            rtDelete = itemView.findViewById(R.id.rt_delete);
        }
    }

    /**
     * Each callback gets the bind-time position and the row's record. The adapter changes no data
     * itself, so after a change or delete the implementer must update the list and notify the
     * adapter.
     */
    public interface ActionListener {
        void tochange(int positoin, FinancePageListVO financePageListVO);

        void toDelete(int positoin, FinancePageListVO financePageListVO);

        void toDetail(int positoin, FinancePageListVO financePageListVO);
    }


}
