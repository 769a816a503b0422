/*
 * Edits amounts for extra deposit items, where each row shows an item name, a money field and a
 * delete icon. The adapter does not store edits itself. It reports them to the host through
 * AttentionClickListener with a type string, "输入" for a typed amount and "删除" for a delete tap,
 * plus the row position. The host must therefore set the listener before the user interacts and
 * apply the changes to its own data. Each row's current MoneyTextWatcher is kept in the EditText's
 * tag so that a later bind of the same view can detach it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class AddTenantOtherDepositAdapter extends BaseReclerAdapter<TenantChildOption> {

    /**
     * Host callback, used by both the text watcher and the delete icon; it must be set through
     * setAttentionClickListener before the user types or taps delete.
     */
    private AttentionClickListener mAttentionClickListener;

    public AddTenantOtherDepositAdapter(List<TenantChildOption> mData, Context context, int itemLayoutResId) {
        super(mData, context, itemLayoutResId);
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int view, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_deposit, parent, false);

        return new TenantOtherDepositVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int pos) {
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantChildOption depositDTO) {
        TenantOtherDepositVh vh = (TenantOtherDepositVh) holder;
        vh.depositTv.setText(depositDTO.getDicName());
        vh.etNumber.setHint("请输入" + depositDTO.getDicName());
        // A recycled row still carries the watcher from its previous item; removing it stops edits
        // here from being reported under the old position.
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextReady(String content) {
                // Only non-empty text is reported, so clearing the field sends no callback and the
                // host keeps the last value it received.
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    mAttentionClickListener.callBack("输入", position, content);
                }
            }
        };
        vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Caps the field at 9 characters, with the decimal point counting toward the limit.
        vh.etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        vh.etNumber.addTextChangedListener(moneyTextWatcher);
        // Stored so the next bind of this view can remove exactly this watcher.
        vh.etNumber.setTag(moneyTextWatcher);

        // Bound text works like this: an empty cost shows blank, and a cost that converts above 0
        // shows roundOne of it with 2 as the second argument. Zero, negative values and text that
        // falls back to 0.0 also show blank, so "0" displays as an empty field.
        if (TextUtils.isEmpty(depositDTO.getCost())) {
            vh.etNumber.setText("");
        } else {
            vh.etNumber.setText(ConvertUtil.convertToDouble(depositDTO.getCost(), 0.0) > 0 ? ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(), 0.0)), 2) : "");
        }

        // A notCancel of 1 hides the delete icon so the item cannot be removed; null or any other
        // value shows it.
        if (depositDTO.getNotCancel() != null && depositDTO.getNotCancel() == 1) {
            vh.ivDeletePicture.setVisibility(View.GONE);
        } else {
            vh.ivDeletePicture.setVisibility(View.VISIBLE);
        }
        vh.ivDeletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes an empty message, and the host decides how to remove the row.
                mAttentionClickListener.callBack("删除", position, "");
            }
        });
    }

    class TenantOtherDepositVh extends BaseViewHolder {
        TextView depositTv;
        EditText etNumber;
        ImageView ivDeletePicture;

        public TenantOtherDepositVh(View itemView) {
            super(itemView);

            depositTv = (TextView) itemView.findViewById(R.id.deposit_tv);
            etNumber = (EditText) itemView.findViewById(R.id.et_number);
            ivDeletePicture = (ImageView) itemView.findViewById(R.id.iv_delete_picture);
        }
    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    /**
     * Callback contract: type is "输入" or "删除", position is the adapter position captured at bind
     * time, and msg is the typed text or empty.
     */
    public interface AttentionClickListener {
        void callBack(String type, int position, String msg);
    }
}
