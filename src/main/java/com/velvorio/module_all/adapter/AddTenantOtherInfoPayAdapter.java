/*
 * Edits extra charges for a tenant, where each row holds a charge name, a required marker, a
 * payment-type spinner, and a money field with a unit label. Typed amounts are written straight
 * into the row's TenantChildOption as its cost, and the spinner choice is stored there as a method
 * code. The only callback to the host is a delete tap. Picking a payment type rewrites the model
 * and calls notifyDataSetChanged. The next bind then derives the spinner selection, unit text and
 * field visibility back from the method code, so the row's look follows the model.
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
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.view.MySpinner;
import com.donkingliang.imageselector.utils.StringUtils;

import java.util.List;

public class AddTenantOtherInfoPayAdapter extends BaseReclerAdapter<TenantChildOption> {
    /**
     * Receives "删除" taps with the row position; it must be set before the delete icon is tapped.
     */
    private AttentionClickListener mAttentionClickListener;


    public AddTenantOtherInfoPayAdapter(List<TenantChildOption> mData, Context context, int itemLayoutResId) {
        super(mData, context, itemLayoutResId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int view, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_info_pay, parent, false);
        return new DeliveryVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantChildOption childOption) {
        DeliveryVh deliveryVh = (DeliveryVh) holder;
        // The previous watcher is removed and the new one is added only after setText, so loading
        // the bound cost fires no watcher and binding alone never writes into any model.
        if (deliveryVh.etNumber.getTag() != null){
            deliveryVh.etNumber.removeTextChangedListener((TextWatcher) deliveryVh.etNumber.getTag());
        }
        // An isRequired of 1 shows the marker; otherwise the marker is INVISIBLE, which keeps its
        // layout space.
        if (childOption.getIsRequired() != null && childOption.getIsRequired() == 1) {
            deliveryVh.ivBtx.setVisibility(View.VISIBLE);
        } else {
            deliveryVh.ivBtx.setVisibility(View.INVISIBLE);
        }
        deliveryVh.etNumber.setHint("请输入" + childOption.getDicName());
        // Only a cost that converts above 0 is shown, through roundOne with 2; null, empty, zero
        // or negative values show blank.
        deliveryVh.etNumber.setText(ConvertUtil.convertToDouble(childOption.getCost(), 0.0) > 0 ? ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(childOption.getCost(), 0.0)), 2) : "");
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String content) {
                // Empty text clears the cost to ""; other text is stored as roundOne of
                // convertToDouble(content, 0.0) with 2, so text that does not parse stores the
                // rounded fallback.
                if (TextUtils.isEmpty(content)) {
                    childOption.setCost("");
                } else {
                    childOption.setCost(ConvertUtil.roundOne(ConvertUtil.convertToDouble(content, 0.0), 2));
                }
            }
        };
        deliveryVh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        deliveryVh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        deliveryVh.etNumber.addTextChangedListener(moneyTextWatcher);
        deliveryVh.etNumber.setTag(moneyTextWatcher);
        if (childOption.getNotCancel() != null && childOption.getNotCancel() == 1) {
            deliveryVh.ivDelete.setVisibility(View.GONE);
        } else {
            deliveryVh.ivDelete.setVisibility(View.VISIBLE);
        }

        deliveryVh.setText(deliveryVh.tvName, childOption.getDicName());

        deliveryVh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionClickListener.callBack("删除", position);
            }
        });

        // Spinner entries come from tenant_pay_type; their order must match the index-to-code
        // mapping in the click handler below.
        String[] mArr = context.getResources().getStringArray(R.array.tenant_pay_type);
        ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.spinner_add_landlord, mArr);
        //下拉样式
        adapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        //关联适配器
        deliveryVh.spPayType.setAdapter(adapter);
        deliveryVh.spPayType.setItemClick(new MySpinner.ItemClick() {
            @Override
            public void onClick(int index) {
                // Index 0 hides the amount field, and index 1 labels it "元/月" while every other
                // index uses "元".
                deliveryVh.llInput.setVisibility(index == 0?View.GONE:View.VISIBLE);
                deliveryVh.tvUnit.setText(index==1?"元/月":"元");
                // The index maps to a method code: 0 becomes "2" and clears the cost, 1 becomes
                // "1", 2 becomes "3", and 3 becomes "4" and clears the cost. For example, picking
                // index 2 stores "3" and keeps any amount already typed.
                if (index == 0){
                    childOption.setMethod("2");
                    childOption.setCost("");
                } else if (index == 1){
                    childOption.setMethod("1");
                }else if (index == 2){
                    childOption.setMethod("3");
                }else if (index == 3){
                    childOption.setMethod("4");
                    childOption.setCost("");
                }
                // Rebinding all rows reapplies unit, visibility and selection from the new method
                // code.
                notifyDataSetChanged();
            }
        });
        // This mirrors the click mapping at bind time: "1" selects 1, "2" selects 0, "3" selects 2
        // and "4" selects 3. The unit is "元/月" only for "1", and the amount field is hidden only
        // for "2". For example, method "4" selects index 3 and shows the field with "元".
        if (childOption.getMethod()!=null && !StringUtils.isEmptyString(childOption.getMethod())){
            deliveryVh.tvUnit.setText(childOption.getMethod().equals("1")?"元/月":"元");
            deliveryVh.tvUnit.setVisibility(View.VISIBLE);
            deliveryVh.llInput.setVisibility(childOption.getMethod().equals("2")?View.GONE:View.VISIBLE);
            if (childOption.getMethod().equals("1")) {
                deliveryVh.spPayType.setSelection(1);
            }else if (childOption.getMethod().equals("2")){
                deliveryVh.spPayType.setSelection(0);
            }else if (childOption.getMethod().equals("3")){
                deliveryVh.spPayType.setSelection(2);
            }else  if (childOption.getMethod().equals("4")){
                deliveryVh.spPayType.setSelection(3);
            }
        }else {
            // With no method code, the unit and amount field are hidden and the spinner shows
            // index 0; this branch itself writes nothing to the model.
            deliveryVh.tvUnit.setVisibility(View.GONE);
            deliveryVh.spPayType.setSelection(0);
            deliveryVh.llInput.setVisibility(View.GONE);
        }

    }

    /**
     * Holder for the adapter_tenant_other_info_pay views, looked up once per created row.
     */
    class DeliveryVh extends BaseViewHolder {
        ImageView ivDelete;
        TextView tvName;
        ImageView ivBtx;
        EditText etNumber;
        ImageView ivAddPicture;
        MySpinner spPayType;
        LinearLayout llInput;
        TextView tvUnit;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

            ivBtx = (ImageView) itemView.findViewById(R.id.iv_btx);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivAddPicture = (ImageView) itemView.findViewById(R.id.iv_add_picture);

            spPayType = (MySpinner) itemView.findViewById(R.id.sp_pay_type);
            llInput = (LinearLayout) itemView.findViewById(R.id.ll_input);
            tvUnit = (TextView) itemView.findViewById(R.id.tv_unit);
        }
    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface AttentionClickListener {
        void callBack(String type, int position);
    }
}
