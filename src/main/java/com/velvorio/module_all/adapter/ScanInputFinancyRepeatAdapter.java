/*
 * Binds each FinanceItemVO to a row showing a title built from its time, classification and cause,
 * its amount followed by 元, and an optional remark. Load-more is turned off and no header holder
 * is made.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.FinanceItemVO;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class ScanInputFinancyRepeatAdapter extends BaseReclerAdapter<FinanceItemVO> {
    public ScanInputFinancyRepeatAdapter(List<FinanceItemVO> mData, Context mContext, int headLayoutResource) {
        super(mData, mContext, headLayoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_scan_input_finance_repeat, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, FinanceItemVO data) {
        Vh vh = (Vh) holder;
        // The title is the time, then the classification in 【】 if present, then the cause if
        // present, then a full-width colon. Example: time T with classification A and no cause
        // gives "T【A】：". StringBuffer appends a null time as the text null.
        StringBuffer sb = new StringBuffer();
        // 时间 系统分类+ 原因类型
        String createTime = data.getCreateTime();
        String classifyName = data.getClassifyName();
        String causeName = data.getCauseName();
        sb.append(createTime);
        if (!TextUtils.isEmpty(classifyName))
            sb.append("【" + classifyName + "】");
        if (!TextUtils.isEmpty(causeName))
            sb.append(causeName);
        vh.tvTitle.setText(sb.toString() + "：");
        vh.tvMoney.setText(TextStringUtils.subZeroAndDot(data.getMoney() + "") + "元");
        // The remark line is hidden when the remark is null or empty, but its text is set either
        // way.
        vh.tvNote.setVisibility(TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
        vh.tvNote.setText("备注：" + data.getRemark());
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header holder is created, and the header bind below does nothing.
        return null;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    class Vh extends BaseViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvNote;

        public Vh(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvNote = itemView.findViewById(R.id.tv_note);
        }
    }
}
