/*
 * Shows a tenant's yearly rent rows and recomputes the rents after the user edits an increase,
 * with a Handler delaying the work until typing pauses. Binding fills a row from its DataDTO. Only
 * a focused EditText gets the shared textWatcher, and its row is recorded in mPosition; gaining
 * focus later reattaches the watcher for that row. Each keystroke stores the trimmed text in
 * etHouse, copies mPosition into mEditPosition and restarts a 1500 ms delay. When the delay ends,
 * the Handler applies the value to the edited row and every later row, refreshes the list and
 * hides the keyboard.
 */
package com.velvorio.module_all.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantIncreasingModel;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.NumberCastUtil;

import java.util.List;

public class IncreaseTenantDetailAdapter extends BaseReclerAdapter<TenantIncreasingModel.DataDTO> {

    /**
     * This field is replaced on every createCommonViewHolder call. Rows attach whichever instance
     * it holds at bind or focus time, and every instance writes the same adapter state.
     */
    private TextWatcher textWatcher;
    /**
     * Holds the latest trimmed text typed into any row; handleMessage reads it when the delay
     * expires.
     */
    private String etHouse = "";
    private int EDIT_OK = 101;

    /**
     * Mode string. "write" makes filled rows read-only and uses the hint color; any other value
     * uses the increase color.
     */
    private String msg;

    public IncreaseTenantDetailAdapter(List<TenantIncreasingModel.DataDTO> mData, Context context, int layoutResource, String msg) {
        super(mData, context, layoutResource);
        setUseLoadMore(false);
        this.msg = msg;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_increase_detail, parent, false);
        textWatcher = new TxtWatcher();
        return new IncreseVh(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, TenantIncreasingModel.DataDTO increaseDetail) {
        IncreseVh vh = (IncreseVh) holder;
        if (vh.etIncrease.getTag() != null) {
            vh.etIncrease.removeTextChangedListener(((TextWatcher) vh.etIncrease.getTag()));
        }
        // The text is set only after the old watcher is removed, so refilling a row is not treated
        // as user input.
        vh.etIncrease.setText(increaseDetail.getAddValue() != null ? ConvertUtil.roundOne(increaseDetail.getAddValue(), 2) : "");
        // Only the focused row listens, so binding unfocused rows never starts the delayed
        // recompute.
        if (vh.etIncrease.hasFocus()) {
            mPosition = position;
            vh.etIncrease.addTextChangedListener(textWatcher);
            vh.etIncrease.setTag(textWatcher);
        }
        if (msg.equals("write")) {
            vh.etIncrease.setEnabled(TextUtils.isEmpty(vh.etIncrease.getText()) ? true : false);
            vh.etIncrease.setTextColor(context.getResources().getColor(R.color.hint_text_color));
            vh.tvMoney.setTextColor(context.getResources().getColor(R.color.hint_text_color));
        }else {
            vh.etIncrease.setTextColor(context.getResources().getColor(R.color.increase_tv_color));
            vh.tvMoney.setTextColor(context.getResources().getColor(R.color.increase_tv_color));
        }
        vh.tvTitle.setText("第" + new NumberCastUtil().getD(position + 1) + "年租金");
        vh.etIncrease.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        vh.tvIncrese.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        // A zero addLeaseMoney marks a percent row and any other value a fixed-amount row.
        // handleMessage branches on the same rule.
        vh.tvIncrese.setText(increaseDetail.getAddLeaseMoney().intValue() == 0 ? "%" : "元");
        vh.etIncrease.setHint(increaseDetail.getAddLeaseMoney().intValue() == 0 ? "请输入百分比" : "请输入金额");
        if (position == 0) {
            vh.tvMoney.setText(increaseDetail.getAddMoney() > 0 ? "" + ConvertUtil.roundOne(increaseDetail.getAddMoney(), 2) : "");
        } else {
            // Rows after the first show their money only when an increase is present and the
            // amount is positive; otherwise the label is blank.
            vh.tvMoney.setText(increaseDetail.getAddValue() != null ? increaseDetail.getAddMoney() > 0 ? "" + ConvertUtil.roundOne(increaseDetail.getAddMoney(), 2) : "" : "");
        }
        // Each bind installs a new listener that captures this position, so focus always reports
        // the row's current index.
        vh.etIncrease.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (vh.etIncrease.getTag() != null) {
                        vh.etIncrease.removeTextChangedListener(((TextWatcher) vh.etIncrease.getTag()));
                    }
                    mPosition = position;
                    vh.etIncrease.addTextChangedListener(textWatcher);
                    vh.etIncrease.setTag(textWatcher);
                }
            }
        });
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    private int mPosition;
    /**
     * Row being edited at the last keystroke. It is kept apart from mPosition because focus can
     * move before the delay ends.
     */
    private int mEditPosition;

    public class TxtWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etHouse = s.toString().trim();
            mEditPosition = mPosition;
            // Dropping the pending run first means only the last keystroke within 1500 ms triggers
            // a recompute.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1500);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                // mPosition is switched to the edited row for the calculation and restored at the
                // end, so the focused row's watcher keeps its own index.
                int focusedPosition = mPosition;
                mPosition = mEditPosition;
                if (!TextUtils.isEmpty(etHouse)){
                    getData().get(mPosition).setAddValue(ConvertUtil.convertToDouble(etHouse, 0));
                    double addMoney = 0;
                    // Scans backward for the nearest earlier row with positive money and uses it
                    // as the base. Example: with rows 0 to 2 holding 1000, 0 and 0 and an edit at
                    // row 2, the base is 1000.
                    for (int i = getData().size() - 1; i >= 0; i--) {
                        if (i < mPosition && getData().get(i).getAddMoney() > 0) {
                            addMoney = getData().get(i).getAddMoney();
                            break;
                        }
                    }

                    // For a percent row, base 1000 with 5 gives 1000*1.05 = 1050. For a fixed row,
                    // 1000 plus 5 gives 1005.
                    if (getData().get(mPosition).getAddLeaseMoney() == 0) {
                        getData().get(mPosition).setAddMoney(addMoney * (1 + (getData().get(mPosition).getAddValue() / 100)));
                    } else {
                        getData().get(mPosition).setAddMoney(addMoney + ConvertUtil.convertToDouble(etHouse, 0));
                    }
                }else{
                    // An empty box copies the previous row's money, which requires mPosition to be
                    // at least 1.
                    getData().get(mPosition).setAddValue(null);
                    getData().get(mPosition).setAddMoney(getData().get(mPosition-1).getAddMoney());
                }
                // The same value is copied to every later row, and each row is recomputed from the
                // one before it. With 5 percent entered at row 1 and a base of 1000, rows 1 and 2
                // become 1050 and 1102.5.
                for (int i = 0; i < getData().size(); i++) {
                    if (i > mPosition) {
                        if (!TextUtils.isEmpty(etHouse)) {
                            getData().get(i).setAddValue(ConvertUtil.convertToDouble(etHouse, 0));
                            if (getData().get(i).getAddLeaseMoney() == 0) {
                                getData().get(i).setAddMoney(getData().get(i - 1).getAddMoney() * (1 + (getData().get(i).getAddValue() / 100)));
                            } else {
                                getData().get(i).setAddMoney(getData().get(i - 1).getAddMoney() + ConvertUtil.convertToDouble(etHouse, 0));
                            }
                        }else{
                            getData().get(i).setAddValue(null);
                            getData().get(i).setAddMoney(getData().get(i-1).getAddMoney());
                        }
                    }
                }
                mPosition = focusedPosition;
                // Rebinding resets each row's text from the model with its watcher removed.
                notifyDataSetChanged();
                hideShowKeyboard(context);
            }

        }
    };


    /**
     * 隐藏软键盘
     */
    public void hideShowKeyboard(Context context) {
        // The context must be an Activity for the cast below. If no decor view exists yet, nothing
        // is hidden.
        final InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };


    class IncreseVh extends BaseViewHolder {

        TextView tvTitle;

        EditText etIncrease;

        TextView tvIncrese;

        TextView tvFinalMoney;

        View devideLine;
        TextView tvMoney;

        public IncreseVh(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            etIncrease = itemView.findViewById(R.id.et_increase);
            tvIncrese = itemView.findViewById(R.id.tv_increse);
            tvFinalMoney = itemView.findViewById(R.id.tv_final_money);
            devideLine = itemView.findViewById(R.id.devide_line);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }


    /**
     * Replaces the text that the next handleMessage run will apply.
     */
    public void setEtHouse(String etHouse) {
        this.etHouse = etHouse;
    }

}
