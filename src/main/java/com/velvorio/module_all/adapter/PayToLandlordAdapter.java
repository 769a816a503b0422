/*
 * Binds landlord fee options as rows with a name, an amount box, a payment-way spinner, a required
 * star and a delete icon. Each row writes back into its LandlordSettings.ChildOption: the amount
 * text through a MoneyTextWatcher kept in the EditText's tag, and the spinner index as payType.
 * mode picks which spinner entries are shown and is passed back to ChildOptionChangeListener on
 * delete. Two settings, read only while binding, adjust editability: isEnableIfHasValue locks
 * filled rows, and zhiling overrides the row named "物业费".
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.velvorio.listeners.ChildOptionChangeListener;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class PayToLandlordAdapter extends BaseReclerAdapter<LandlordSettings.ChildOption> {
    /**
     * -1 leaves the named row alone, 0 locks it and 1 unlocks it; see the end of
     * bindCommonViewHolder.
     */
    private int zhiling = -1;
    /**
     * When false, spinners are disabled and any amount box that already holds text is locked.
     */
    boolean isEnableIfHasValue = true;
    /**
     * 1 selects R.array.pay_type for the spinner and any other value selects R.array.cost_type; it
     * is also passed back in delete callbacks.
     */
    private int mode;
    private ChildOptionChangeListener changeListener;

    public PayToLandlordAdapter(int mode, List<LandlordSettings.ChildOption> mData, Context context, ChildOptionChangeListener changeListener, int layoutResource) {
        super(mData, context, layoutResource);
        this.mode = mode;
        this.changeListener = changeListener;
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Ignores layoutResource and always inflates adapter_other_info_pay, the same row layout
        // that OtherPayCostAdapter uses.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_other_info_pay, parent, false);
        return new DeliveryVh(view);
    }

    public void setZhiling(int zhiling) {
        this.zhiling = zhiling;
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, final LandlordSettings.ChildOption childOption) {
        final DeliveryVh vh = (DeliveryVh) holder;
        // Removes the previous bind's watcher before setText, so the shown value is not written
        // into the item bound earlier.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        String name = TextUtils.isEmpty(childOption.getDicName()) ? "" : childOption.getDicName();
        vh.etNumber.setHint("请输入" + name);
        // A null or empty optValue shows an empty box; any other value goes through
        // TextStringUtils.subZeroAndDot before display.
        String money = TextUtils.isEmpty(childOption.getOptValue()) ? "" : childOption.getOptValue();
        vh.setText(vh.etNumber, TextStringUtils.subZeroAndDot(money));
        TextWatcher textWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextReady(String s) {
                // The text is stored as it arrives, with no parsing or rounding.
                childOption.setOptValue(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        };
        // Options with defaultDic == 1 cannot be deleted. The star uses INVISIBLE rather than
        // GONE, so it keeps its space.
        vh.ivDelete.setVisibility(childOption.getDefaultDic() == 1 ? View.GONE : View.VISIBLE);
        vh.ivMustStar.setVisibility(childOption.getIsNotNull() == 1 ? View.VISIBLE : View.INVISIBLE);
        vh.etNumber.addTextChangedListener(textWatcher);
        vh.etNumber.setTag(textWatcher);
        vh.setText(vh.tvName, name);
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reports mode, the bind-time position and the option; changeListener is called
               // without a null check.
               changeListener.delete(mode,position,childOption);
            }
        });
        String[] payType = context.getResources().getStringArray(mode == 1 ? R.array.pay_type : R.array.cost_type);
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_add_landlord, payType);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_add_landlord_item);
        vh.spPayType.setAdapter(arrayAdapter);
        vh.spPayType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // payType stores the index itself, not index plus one. Index 0 hides the amount
                // box. Index 1 shows the monthly unit unless the option's type is 2, and every
                // other index shows the plain unit.
                vh.llInput.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position == 1) {
                    if (childOption.getType() == 2) {
                        vh.tvUnit.setText("元");
                    } else {
                        vh.tvUnit.setText("元/月");
                    }
                } else {
                    vh.tvUnit.setText("元");
                }
                childOption.setPayType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setViewEnable(vh.spPayType, isEnableIfHasValue);
        // This is decided after setText, so when isEnableIfHasValue is false an empty box stays
        // editable and a filled one is locked.
        setViewEnable(vh.etNumber, TextUtils.isEmpty(vh.etNumber.getText().toString()) || isEnableIfHasValue);

        // Runs after setViewEnable, so it wins for that row. It changes the enabled state and the
        // spinner background but not the alpha set above.
        if (zhiling != -1 && name.equals("物业费")) {
            if (zhiling == 0) {
                vh.spPayType.setBackgroundColor(Color.parseColor("#F7F8FA"));
                vh.spPayType.setEnabled(false);
                vh.etNumber.setEnabled(false);
            } else if (zhiling == 1) {
                vh.spPayType.setBackgroundColor(Color.parseColor("#00000000"));
                vh.spPayType.setEnabled(true);
                vh.etNumber.setEnabled(true);
            }
        }
        // The selection is applied last, after the listener, so the unit and input visibility
        // follow the stored payType. payType must be a valid index into the chosen array.
        vh.spPayType.setSelection(childOption.getPayType());
    }

    public void setEnableIfHasValue(boolean enableIfHasValue) {
        isEnableIfHasValue = enableIfHasValue;
    }

    /**
     * Disabled views are drawn at half opacity, so the locked state is visible.
     */
    private void setViewEnable(View view, boolean isEnable) {
        view.setEnabled(isEnable);
        view.setAlpha(isEnable ? 1.0f : 0.5f);
    }

    /**
     * Row views, looked up once; ivMustStar is the star shown for options with isNotNull == 1.
     */
    class DeliveryVh extends BaseViewHolder {
        ImageView ivDelete, ivMustStar;
        TextView tvName;
        EditText etNumber;
        ImageView ivAddPicture;
        Spinner spPayType;
        LinearLayout llInput;
        TextView tvUnit;

        public DeliveryVh(View itemView) {
            super(itemView);
            ivMustStar = (ImageView) itemView.findViewById(R.id.iv_must_star);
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
