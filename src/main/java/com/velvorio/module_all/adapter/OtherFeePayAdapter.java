/*
 * Binds one editable row for each optional fee item: a name label, a four-entry payment-way
 * spinner, an amount box and a delete icon. Each row writes straight back into its
 * DefaultOtherCostListBean. The spinner's click handler turns the picked index into a method code
 * and rebinds every row. bindCommonViewHolder then derives the spinner selection, unit text, input
 * visibility and cost from that code. Amount edits reach the bean through a MoneyTextWatcher kept
 * in the EditText's tag, so a recycled row can drop it before rebinding, and delete taps go out
 * through AttentionClickListener.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.view.MySpinner;

import java.util.List;

public class OtherFeePayAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.DefaultOtherCostListBean> {
    public OtherFeePayAdapter(List<AddTenantSetting.DataBean.DefaultOtherCostListBean> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored here; every row inflates
        // adapter_other_info_pay_other.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_other_info_pay_other, parent, false);
        return new DeliveryVh(view);
    }


    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header view holder is created here, and bindHeadViewHolder is empty to match.
        return null;
    }

    @Override
    protected void bindCommonViewHolder(final BaseViewHolder holder, final int position, final AddTenantSetting.DataBean.DefaultOtherCostListBean childOption) {
        final DeliveryVh vh = (DeliveryVh) holder;
        // The divider line is hidden only on the first row, so the list does not start with a
        // line.
        if (position == 0) {
            vh.viewLine.setVisibility(View.GONE);
        } else {
            vh.viewLine.setVisibility(View.VISIBLE);
        }
        vh.tvName.setText(childOption.getDicName());

        // A new ArrayAdapter is built on every bind. Its four indices are mapped to method codes
        // in the click handler below and back to indices in the method switch further down.
        String[] payType = context.getResources().getStringArray(R.array.tenant_pay_type);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_add_landlord, payType);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(arrayAdapter);
        vh.spPayType.setItemClick(new MySpinner.ItemClick() {
            @Override
            public void onClick(int position) {
                // Index 0 hides the amount box; index 1 shows the monthly unit text and every
                // other index the plain unit.
                vh.llInput.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                vh.tvUnit.setText(position == 1 ? "元/月" : "元");

                // Index to method code is 0→2, 1→1, 2→3, 3→4, so picking index 2 stores method 3.
                // Any other index leaves the method unchanged.
                if (position == 0) {

                    childOption.setMethod(2);
                } else if (position == 1) {
                    childOption.setMethod(1);
                } else if (position == 2) {
                    childOption.setMethod(3);
                } else if (position == 3) {
                    childOption.setMethod(4);
                }
                // Rebinding every row re-runs the method switch below, which clears or defaults
                // the cost for the new code.
                notifyDataSetChanged();
            }
        });
        // Items with isRequired == 1 cannot be deleted; a null flag or any other value shows the
        // delete icon.
        if (childOption.getIsRequired() != null && childOption.getIsRequired() == 1) {
            vh.ivDelete.setVisibility(View.GONE);
        } else {
            vh.ivDelete.setVisibility(View.VISIBLE);
        }
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is reported, so it is only accurate until the
                // list changes and the rows are rebound.
                mAttentionClickListener.callBack("删除", position);
            }
        });
        // The stored method drives the row. Codes 2 and 4 hide the amount and blank the cost;
        // codes 1 and 3 show it and default an empty cost to "0.0". For example, method 3 with
        // cost "" selects index 2, shows the plain unit and stores "0.0". For any other code, the
        // spinner, unit and input keep whatever state the recycled view had.
        if (childOption.getMethod() == 2) {
            vh.tvUnit.setText("");
            childOption.setCost("");
            vh.spPayType.setSelection(0);
            vh.llInput.setVisibility(View.GONE);
        } else if (childOption.getMethod() == 1) {
            vh.tvUnit.setText("元/月");
            vh.spPayType.setSelection(1);
            vh.llInput.setVisibility(View.VISIBLE);
            childOption.setCost(TextUtils.isEmpty(childOption.getCost()) ? "0.0" : childOption.getCost());
        } else if (childOption.getMethod() == 3) {
            vh.tvUnit.setText("元");
            vh.spPayType.setSelection(2);
            vh.llInput.setVisibility(View.VISIBLE);
            childOption.setCost(TextUtils.isEmpty(childOption.getCost()) ? "0.0" : childOption.getCost());
        } else if (childOption.getMethod() == 4) {
            vh.tvUnit.setText("");
            childOption.setCost("");
            vh.spPayType.setSelection(3);
            vh.llInput.setVisibility(View.GONE);
        }
        // When isRequired is null, the star keeps whatever visibility the recycled view last had.
        if (childOption.getIsRequired() != null) {
            if (childOption.getIsRequired() == 1) {
                vh.ivBtx.setVisibility(View.VISIBLE);
            } else {
                vh.ivBtx.setVisibility(View.INVISIBLE);
            }
        }
        // The watcher from the previous bind is removed first; otherwise setText below would write
        // this row's text into the item bound before.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        vh.etNumber.setHint("请输入" + childOption.getDicName());
        // Shows the cost parsed as a double with 0 as the fallback, so a blank cost appears as
        // "0.0" even for methods that hide the input.
        vh.etNumber.setText("" + ConvertUtil.convertToDouble(childOption.getCost(), 0));
        TextWatcher textWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // Clearing the box stores an empty cost. Otherwise the text is parsed (0 on
                // failure), passed with 2 to ConvertUtil.roundOne, and the result is stored.
                if (TextUtils.isEmpty(s)) {
                    childOption.setCost("");
                } else {
                    childOption.setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(s, 0), 2));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the box at nine characters.
        vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        vh.etNumber.addTextChangedListener(textWatcher);
        // The watcher is stored in the tag so the next bind of this view can find and remove it.
        vh.etNumber.setTag(textWatcher);

    }

    /**
     * Holds the row's views, looked up once from adapter_other_info_pay_other; ivBtx is the image
     * with id iv_must_star.
     */
    class DeliveryVh extends BaseViewHolder {
        ImageView ivDelete;
        TextView tvName;
        EditText etNumber;
        ImageView ivAddPicture;
        MySpinner spPayType;
        LinearLayout llInput;
        TextView tvUnit;
        RelativeLayout rlSpinner;
        View viewLine;
        ImageView ivBtx;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivBtx = (ImageView) itemView.findViewById(R.id.iv_must_star);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);
            spPayType = (MySpinner) itemView.findViewById(R.id.sp_pay_type);
            llInput = (LinearLayout) itemView.findViewById(R.id.ll_input);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
            rlSpinner = (RelativeLayout) itemView.findViewById(R.id.rl_spinner);
            viewLine = itemView.findViewById(R.id.line_view);
        }
    }

    /**
     * Receives delete taps; the click handler calls it without a null check, so it must be set
     * before any delete icon is tapped.
     */
    private AttentionClickListener mAttentionClickListener;

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    public interface AttentionClickListener {
        /**
         * add carries the action label, which is "删除" for delete taps, and position carries the
         * row's bind-time index.
         */
        void callBack(String add, int position);
    }
}
