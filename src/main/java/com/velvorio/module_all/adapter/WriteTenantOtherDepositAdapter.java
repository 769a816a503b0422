/*
 * Binds each other-deposit entry to a row with its name, a required marker and a numeric amount
 * field capped at 9 characters. Amounts are never written into depositDTO. Instead, the
 * MoneyTextWatcher reports text to the AttentionClickListener as "输入" with the row position.
 * Whether the field is editable is settled in three steps, and later steps override earlier ones:
 * the write-mode lock, the meishuidian_deposit rule driven by butType and isZfb, and the "租客续约"
 * lock on every row. setZfb changes the withholding flag and rebinds all rows.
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.MoneyTextWatcher;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.tools.ConvertUtil;
import com.xujiaji.happybubble.Util;

import java.util.List;

/**
 * 新增租客其他押金适配器
 */
public class WriteTenantOtherDepositAdapter extends BaseReclerAdapter<AddTenantSetting.DataBean.OtherDepositListBean> {

    /**
     * Called from onTextReady without a null check, so it should be set before the user edits any
     * amount.
     */
    private AttentionClickListener mAttentionClickListener;
    /**
     * Mode string; "write" greys the text and locks rows that already hold a cost. It must be
     * non-null because equals is called on it at every bind.
     */
    private String msg;
    /**
     * Compared with "租客续约" on every bind to lock all rows, so it must be non-null.
     */
    private String msgType;
    private int businessType;
    /**
     * A value of 10 makes the meishuidian_deposit row read-only.
     */
    private int butType;
    /**
     * When true, the meishuidian_deposit row is read-only; change it through setZfb so rows are
     * rebound.
     */
    private boolean isZfb;

    public WriteTenantOtherDepositAdapter(List<AddTenantSetting.DataBean.OtherDepositListBean> mData, Context context, int layoutResource, String msg, int buttype, boolean isZfb, String msgType) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);//不使用加载更多
        this.msg = msg;
        this.butType = buttype;
        this.isZfb = isZfb;
        this.msgType = msgType;
    }

    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tenant_other_deposit_all, parent, false);
        return new TenantOtherDepositVh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, final int position, AddTenantSetting.DataBean.OtherDepositListBean depositDTO) {
        final TenantOtherDepositVh vh = (TenantOtherDepositVh) holder;
        vh.depositTv.setText(depositDTO.getDicName());
        vh.etNumber.setHint("请输入" + depositDTO.getDicName());
        // Layout params are reset on every bind: tip right margin 0, name width wrapping its
        // content, 10dp left margin and no padding on the field. The casts require each parent to
        // supply margin layout params.
        MarginLayoutParams tvTipLp = (MarginLayoutParams) vh.tvTip.getLayoutParams();
        tvTipLp.rightMargin = 0;
        vh.tvTip.setLayoutParams(tvTipLp);
        MarginLayoutParams depositTvLp = (MarginLayoutParams) vh.depositTv.getLayoutParams();
        depositTvLp.width = LayoutParams.WRAP_CONTENT;
        vh.depositTv.setLayoutParams(depositTvLp);
        MarginLayoutParams etLp = (MarginLayoutParams) vh.etNumber.getLayoutParams();
        etLp.leftMargin = Util.dpToPx(context, 10);
        vh.etNumber.setLayoutParams(etLp);
        vh.etNumber.setPadding(0, 0, 0, 0);
        // The required marker is shown on every row.
        vh.ivBtx.setVisibility(View.VISIBLE);

        // In write mode the field is editable only while the cost is empty; the code further
        // down keeps this lock when it sets enabled again.
        if (msg.equals("write")) {
            vh.etNumber.setEnabled(TextUtils.isEmpty(depositDTO.getCost()));
            vh.ivDeletePicture.setEnabled(false);
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.hint_text_color));
        } else {
            vh.etNumber.setTextColor(context.getResources().getColor(R.color.land_room_to_be_tv));
        }

        //移除复用时遗留的监听
        if (vh.etNumber.getTag() != null) {
            vh.etNumber.removeTextChangedListener((TextWatcher) vh.etNumber.getTag());
        }
        // Captures the bind-time position, so each report names the row this holder was last bound
        // to.
        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextReady(String cost) {
                mAttentionClickListener.callBack("输入", position, cost);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        };
        // Accepts digits with a decimal point, at most 9 characters; for example "123456.78" fits
        // exactly.
        vh.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(9);    //最大输入长度
        vh.etNumber.setFilters(new InputFilter[]{lengthFilter});
        // Attached before the setText below, so the stored amount set there passes through this
        // watcher as well.
        vh.etNumber.addTextChangedListener(moneyWatcher);
        vh.etNumber.setTag(moneyWatcher);
        // A null or empty cost leaves the field empty; otherwise the value is shown through
        // roundOne to 2 places, with unparsable text converting to 0.
        if (!TextUtils.isEmpty(depositDTO.getCost())) {
            vh.etNumber.setText(ConvertUtil.roundOne(Double.valueOf(ConvertUtil.convertToDouble(depositDTO.getCost(), 0)), 2));
        } else {
            vh.etNumber.setText("");
        }
        // For meishuidian_deposit, editing is blocked when butType is 10 or when withholding is
        // on; every other code is enabled at this step unless the write-mode lock applies.
        boolean writeLocked = msg.equals("write") && !TextUtils.isEmpty(depositDTO.getCost());
        // A null dicCode falls to the else branch like any other code.
        if (depositDTO.getDicCode() != null && depositDTO.getDicCode().equals("meishuidian_deposit")) {
            if (butType == 10 || isZfb) {//按钮类型为10或支付宝代扣时不可改
                vh.etNumber.setEnabled(false);
            } else {
                vh.etNumber.setEnabled(!writeLocked);
            }
        } else {
            vh.etNumber.setEnabled(!writeLocked);
        }

        //租客续约时不能修改
        if (msgType.equals("租客续约")) {
            // Runs last, so a renewal disables the field whatever the earlier steps decided.
            vh.etNumber.setEnabled(false);
        }


        // The delete-picture icon is hidden on every row.
        vh.ivDeletePicture.setVisibility(View.GONE);
    }

    public void setAttentionClickListener(AttentionClickListener attentionClickListener) {
        mAttentionClickListener = attentionClickListener;
    }

    public void setZfb(boolean isZfb) {
        this.isZfb = isZfb;
        // Rebinding all rows applies the new withholding flag to the meishuidian_deposit lock
        // right away.
        notifyDataSetChanged();
    }

    /**
     * For input events, action is "输入" and point carries the amount text from the field.
     */
    public interface AttentionClickListener {
        void callBack(String action, int position, String point);
    }

    class TenantOtherDepositVh extends BaseViewHolder {

        TextView depositTv;//费用名字
        EditText etNumber;//金额
        ImageView ivDeletePicture;
        ImageView ivBtx;
        TextView tvTip;

        public TenantOtherDepositVh(View itemView) {
            super(itemView);
            depositTv = itemView.findViewById(R.id.deposit_tv);
            etNumber = itemView.findViewById(R.id.et_number);
            ivDeletePicture = itemView.findViewById(R.id.iv_delete_picture);
            ivBtx = itemView.findViewById(R.id.iv_btx);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }


    }


}
