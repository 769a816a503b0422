/*
 * Looks up the views of one bill row once and keeps them, so callers can fill and read them
 * without repeating findViewById. The constructor binds each view from the given itemView by id
 * and limits the price field's keyboard to decimal numbers. The getters then hand out those same
 * view objects. The class also records the row's position and a flag that callers can set; this
 * class reads neither itself.
 */
package com.velvorio.module_zz.model;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvorio.R;
import com.flyco.roundview.RoundTextView;

public class LandlordBillViewHolder {
    private TextView tvZfyj;
    private LinearLayout llVailTime;
    private TextView tvVacancyYear;
    private TextView tvVacancyMonth;
    private TextView tvVacancyDay;
    /**
     * Fixed at construction with no setter, so a holder always reports the position it was created
     * with.
     */
    private int position;
    private View itemView;
    private TextView tvPayCount;
    private RoundTextView tvPayTime;
    private TextView tvStartEnd;
    private EditText etJoePrice;
    private TextView tvJoePriceWu;
    private TextView tvShouldPay;
    private EditText etShouldPay;
    private TextView tvFreeTime;
    private TextView tvOtherCost;
    private TextView tvOtherPay;
    private TextView tvFinalPay;
    /**
     * Starts false and changes only through setFirstFlag.
     */
    private boolean isFirstFlag = false;

    public LandlordBillViewHolder(int position, View itemView) {
        this.position = position;
        this.itemView = itemView;
        // Each lookup assumes itemView's layout contains the id. A missing id leaves the field
        // null, and for etJoePrice the setInputType call that follows would then throw
        // NullPointerException.
        tvZfyj = (TextView) itemView.findViewById(R.id.tv_zfyj);
        llVailTime = (LinearLayout) itemView.findViewById(R.id.ll_vail_time);
        tvVacancyYear = (TextView) itemView.findViewById(R.id.tv_vacancy_year);
        tvVacancyMonth = (TextView) itemView.findViewById(R.id.tv_vacancy_month);
        tvVacancyDay = (TextView) itemView.findViewById(R.id.tv_vacancy_day);
        tvPayCount = (TextView) itemView.findViewById(R.id.tv_pay_count);
        // The view at this id must really be a RoundTextView, or the cast throws
        // ClassCastException.
        tvPayTime = (RoundTextView) itemView.findViewById(R.id.tv_pay_time);
        tvStartEnd = (TextView) itemView.findViewById(R.id.tv_start_end);
        etJoePrice = (EditText) itemView.findViewById(R.id.et_joe_price);

        // The number class plus the decimal flag permits digits and a decimal point but no sign
        // flag, so a minus sign cannot be typed.
        etJoePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvJoePriceWu = (TextView) itemView.findViewById(R.id.tv_joe_price_wu);
        tvShouldPay = (TextView) itemView.findViewById(R.id.tv_should_pay);
        // etShouldPay gets no input type here, so it keeps whatever the layout defines.
        etShouldPay = (EditText) itemView.findViewById(R.id.et_should_pay);
        tvFreeTime = (TextView) itemView.findViewById(R.id.tv_free_time);
        tvOtherCost = (TextView) itemView.findViewById(R.id.tv_other_cost);
        tvOtherPay = (TextView) itemView.findViewById(R.id.tv_other_pay);
        tvFinalPay = (TextView) itemView.findViewById(R.id.tv_final_pay);
    }

    public TextView getTvZfyj() {
        return tvZfyj;
    }

    public LinearLayout getLlVailTime() {
        return llVailTime;
    }

    public TextView getTvVacancyYear() {
        return tvVacancyYear;
    }

    public TextView getTvVacancyMonth() {
        return tvVacancyMonth;
    }

    public TextView getTvVacancyDay() {
        return tvVacancyDay;
    }

    public int getPosition() {
        return position;
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvPayCount() {
        return tvPayCount;
    }

    public TextView getTvPayTime() {
        return tvPayTime;
    }

    public TextView getTvStartEnd() {
        return tvStartEnd;
    }

    public EditText getEtJoePrice() {
        return etJoePrice;
    }

    public TextView getTvJoePriceWu() {
        return tvJoePriceWu;
    }

    /**
     * The only view field with a setter. Replacing it changes what getTvJoePriceWu returns, not
     * the view inside itemView.
     */
    public void setTvJoePriceWu(TextView tvJoePriceWu) {
        this.tvJoePriceWu = tvJoePriceWu;
    }

    public TextView getTvShouldPay() {
        return tvShouldPay;
    }

    /**
     * Returns the EditText typed as TextView, so callers that need EditText-only methods such as
     * setSelection must cast it back.
     */
    public TextView getEtShouldPay() {
        return etShouldPay;
    }

    public TextView getTvFreeTime() {
        return tvFreeTime;
    }

    public TextView getTvOtherCost() {
        return tvOtherCost;
    }

    public TextView getTvOtherPay() {
        return tvOtherPay;
    }

    public TextView getTvFinalPay() {
        return tvFinalPay;
    }

    public boolean isFirstFlag() {
        return isFirstFlag;
    }

    public void setFirstFlag(boolean firstFlag) {
        isFirstFlag = firstFlag;
    }
}
