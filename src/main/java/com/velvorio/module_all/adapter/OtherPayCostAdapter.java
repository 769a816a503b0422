/*
 * Binds one row for each OtherPayCost, with a name, an amount box and a payment-way spinner, and
 * writes user changes straight back into the bean. The amount reaches costMoney through a
 * TextWatcher stored in the EditText's tag, so a recycled row can remove it before its next bind.
 * The spinner stores costMethod as its index plus one, and it is set to costMethod minus one at
 * the end of binding. Two flags, read only while binding, make rows read-only (setPerfect) and
 * swap the spinner's entries (setIsFlag).
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.OtherPayCost;
import com.velvorio.tools.MathUtils;

import java.util.List;

public class OtherPayCostAdapter extends BaseReclerAdapter<OtherPayCost> {
    /**
     * When true, rows are read-only: the amount box and spinner are disabled, and the box is
     * dimmed to half opacity.
     */
    private boolean isPerfect = false;
    /**
     * When true, the spinner lists R.array.cost_type instead of R.array.pay_type.
     */
    private boolean isFlag = false;


    public OtherPayCostAdapter(List<OtherPayCost> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    /**
     * Read only in bindCommonViewHolder, so it affects rows bound after the call.
     */
    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public void setIsFlag(boolean isFlag) {
        this.isFlag = isFlag;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_other_info_pay, parent, false);
        return new DeliveryVh(view);
    }


    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final OtherPayCost childOption) {
        final DeliveryVh vh = (DeliveryVh) holder;

        // Drops the watcher from the row's previous bind, so setText below cannot write into
        // another item's bean.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        vh.etNumber.setHint("请输入" + childOption.getDicName());
        vh.etNumber.setEnabled(!isPerfect);
        vh.etNumber.setAlpha(isPerfect ? 0.5f : 1.0f);

        // The delete icon is always hidden in this adapter.
        vh.ivDelete.setVisibility(View.GONE);
        // The cost is turned into text by string concatenation and parsed back through
        // MathUtils.getMoney before display.
        double money = MathUtils.getMoney(childOption.getCostMoney() + "");
        vh.setText(vh.etNumber, String.valueOf(money));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, so costMoney tracks the box's current text as parsed
                // by MathUtils.getMoney.
                childOption.setCostMoney(MathUtils.getMoney(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        vh.etNumber.addTextChangedListener(textWatcher);
        vh.etNumber.setTag(textWatcher);
        vh.etNumber.setEnabled(!isPerfect);
        vh.setText(vh.tvName, childOption.getDicName());
        String[] payType = context.getResources().getStringArray(R.array.pay_type);
        int costMethod = childOption.getCostMethod();
        if (isFlag) {
            payType = context.getResources().getStringArray(R.array.cost_type);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_add_landlord, payType);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(arrayAdapter);
        vh.spPayType.setEnabled(!isPerfect);
        vh.spPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The method code is the index plus one, so index 3 stores 4; index 0 also hides
                // the amount box.
                childOption.setCostMethod(position + 1);
                vh.llInput.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Only index 3 uses the monthly unit text; every other index uses the plain unit.
                if (position == 3) {
                    vh.tvUnit.setText("元/月");
                } else {
                    vh.tvUnit.setText("元");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The selection is set after the listener is attached, mapping costMethod back to an index
        // (costMethod 2 selects index 1). This assumes costMethod lies between 1 and the number of
        // spinner entries.
        vh.spPayType.setSelection(costMethod - 1);
    }

    /**
     * Row views, looked up once from adapter_other_info_pay.
     */
    class DeliveryVh extends BaseViewHolder {
        ImageView ivDelete;
        TextView tvName;
        EditText etNumber;
        ImageView ivAddPicture;
        Spinner spPayType;
        LinearLayout llInput;
        TextView tvUnit;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);
            spPayType = (Spinner) itemView.findViewById(R.id.sp_pay_type);
            llInput = (LinearLayout) itemView.findViewById(R.id.ll_input);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }
}
