/*
 * Shows cost items in one of two modes chosen by msgResult. When it equals "转租信息", each row is a
 * read-only label of name and amount with "元". Otherwise each row is an editable amount field.
 * That field writes every change straight into the item's costMoney and reports "输入", "焦点" or "删除"
 * with the current layout position through AttentionClickListener. Deposit items lose the delete
 * button. Any non-null msgResult locks rows that already hold an amount, and null locks deposit
 * rows.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.StringUtils;

import java.util.List;

/**
 * Description: <其他费用> <br>
 */
public class CheckOutOptionsOtherAdapter extends RBaseAdapter<TenantsCheckOptionVO> {
    private int CheckOutType;
    /**
     * Used both as a mode switch, by exact match on "转租信息", and, for any other non-null value, as
     * the flag that locks filled rows.
     */
    private String msgResult;

    public void setMsgResult(String msgResult) {
        this.msgResult = msgResult;
    }


    public CheckOutOptionsOtherAdapter(int layoutResId, List<TenantsCheckOptionVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantsCheckOptionVO item) {
        // The null check comes first so a null msgResult falls through to the editable layout
        // without throwing.
        if (msgResult !=null&&msgResult.equals("转租信息")){
            helper.setText(R.id.zz_title_tv,item.getCostName()+"：");
            // The amount goes through convertToDouble with 0 as its default, then roundOne with 2,
            // and "元" is appended.
            helper.setText(R.id.zz_price_tv,ConvertUtil.roundOne(Double.valueOf(ConvertUtil
                    .convertToDouble(item.getCostMoney(), 0)),2)+ "元");
        }else {
            helper.setText(R.id.tv_name, item.getCostName());
            EditText et_value = helper.getView(R.id.et_number);
            et_value.setHint("请输入"+item.getCostName());
            // The tag holds the previous bind's watcher. Removing it first stops an edit from
            // being written to an old item or reported more than once.
            if (et_value.getTag() != null) {
                et_value.removeTextChangedListener((TextWatcher) et_value.getTag());
            } // 解绑监听
            // The text is written after the old watcher is removed and before the new one is
            // attached, so prefilling neither rewrites the item nor fires the callback.
            if (StringUtils.isNotEmpty(item.getCostMoney())) {
                et_value.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(item.getCostMoney(), 0)), 2));
            } else {
                et_value.setText("");
            }
            TextWatcher textWatcher= new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The raw text is stored on every keystroke, so while the user types the model
                    // can hold partial values such as "12." and not a formatted amount.
                    item.setCostMoney(s.toString());
                    mAttentionClickListener.callBack("输入",helper.getLayoutPosition());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Digits with a decimal point, at most 9 characters. setFilters replaces the view's
            // previous filters.
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            et_value.addTextChangedListener(textWatcher);
            et_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAttentionClickListener.callBack("焦点",helper.getLayoutPosition());
                }
            });
            // Kept so the next bind can detach this exact watcher.
            et_value.setTag(textWatcher);


            ImageView iv_delete = helper.getView(R.id.iv_delete);
            // Only the deposit flag hides the delete button here; no cost name is treated
            // specially.
            if (item.getIsDeposit()==1){  //押金不能删除、
                iv_delete.setVisibility(View.GONE);   //为押金的就不要删除
            } else {
                iv_delete.setVisibility(View.VISIBLE);
            }



            // With msgResult set, a filled row is disabled and drawn translucent, and an empty row
            // is editable. Otherwise only deposit rows are disabled.
            if (msgResult != null){
                if (item.getCostMoney()!=null&&!TextUtils.isEmpty(item.getCostMoney()) ){
                    et_value.setEnabled(false);
                    et_value.setTextColor(Color.parseColor("#5000332B"));
                    iv_delete.setEnabled(false);
                }else {
                    et_value.setTextColor(Color.parseColor("#00332E"));
                    et_value.setEnabled(true);
                    iv_delete.setEnabled(true);
                }
            }else {//押金不可编辑
                if (item.getIsDeposit() == 1) {
                    et_value.setEnabled(false);
                    iv_delete.setEnabled(false);
                } else {
                    et_value.setEnabled(true);
                    iv_delete.setEnabled(true);
                }
            }


            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAttentionClickListener.callBack("删除", helper.getLayoutPosition());
                }
            });
        }
    }



    private AttentionClickListener mAttentionClickListener;

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }


    /**
     * Only the action type and position are passed, so the receiver reads the amount from the
     * item, which the watcher has already updated.
     */
    public interface AttentionClickListener {
        void callBack(String type, int pos);
    }


}
