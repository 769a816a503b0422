/*
 * Shows a landlord's rent and deposit bills. isDeposit picks which block of amounts is visible and
 * filled. payStatus picks the status icon, the 未付 tag, the amount colour and the payment summary
 * line, and it also controls the overdue marker together with the pay date. All three tap targets
 * call OrderListListener.check: type 1 for the flow and pay buttons, type 2 for the whole row.
 * housingId is only stored.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.module_zz.model.ExpendPageVO;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.DateUtils;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.YjwTools;
import com.flyco.roundview.RoundTextView;

import java.util.Date;
import java.util.List;

public class LandlordDetailOrderAdapter extends RBaseAdapter<ExpendPageVO> {
    private OrderListListener orderListListener;
    private String housingId;

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public LandlordDetailOrderAdapter(int layoutResId, List<ExpendPageVO> data, OrderListListener orderListListener) {
        super(layoutResId, data);
        this.orderListListener = orderListListener;
    }

    public interface OrderListListener {
        void toDetail(int pos, ExpendPageVO dataVO);

        void toPay(int pos, ExpendPageVO dataVO);

        void check(int type, int pos, ExpendPageVO dataVO);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ExpendPageVO expendPageVO) {
        // The overdue marker is hidden when the bill is fully paid (status 3) or when
        // DateUtils.comPareDate(now, payDate) returns true.
        helper.setGone(R.id.iv_out_of_date, expendPageVO.getPayStatus() == 3 ||
                DateUtils.comPareDate(new Date(), DateUtils.string2Date(expendPageVO.getPayDate(), "yyyy-MM-dd")));
        // isDeposit 1 hides the rent block and shows the deposit block; any other value does the
        // reverse.
        helper.setGone(R.id.ll_fz, expendPageVO.getIsDeposit() == 1);
        helper.setGone(R.id.ll_yj, expendPageVO.getIsDeposit() != 1);
        // Title example: payCount 3 gives 【3】缴费时间： followed by the pay date. Deposits use 【押金】
        // instead.
        helper.setText(R.id.tv_order_name, expendPageVO.getIsDeposit() == 1 ? "【押金】缴费时间：" + expendPageVO.getPayDate() : "【" + expendPageVO.getPayCount() + "】缴费时间：" + expendPageVO.getPayDate());
        // Statuses 1, 2 and 3 each show exactly one icon; any other status hides all three.
        helper.setGone(R.id.iv_has_no_pay, expendPageVO.getPayStatus() != 1);
        helper.setGone(R.id.iv_part_has_pay, expendPageVO.getPayStatus() != 2);
        helper.setGone(R.id.iv_all_has_pay, expendPageVO.getPayStatus() != 3);
        // On every bind the pay info is always shown and the pay button always hidden.
        helper.setGone(R.id.ll_pay_info, false);
        helper.setGone(R.id.iv_to_pay, true);
        RoundTextView sfSqPriceRt = helper.getView(R.id.sf_sq_price_rt);//未付
        TextView tvPayMondy = helper.getView(R.id.tv_pay_money);
        int status = expendPageVO.getPayStatus();
        // Status 1 shows the red 未付 tag and a red amount, status 3 hides the tag and turns the
        // amount blue, and any other status hides the tag and keeps the amount red.
        if (status == 1) { //未支付
            sfSqPriceRt.setVisibility(View.VISIBLE);
            sfSqPriceRt.setText("未付");
            sfSqPriceRt.setTextColor(Color.parseColor("#FF6767"));
            tvPayMondy.setTextColor(Color.parseColor("#FF6767"));

        } else if (status == 3) {
            sfSqPriceRt.setVisibility(View.GONE);
            tvPayMondy.setTextColor(Color.parseColor("#0066B3"));
        } else {
            sfSqPriceRt.setVisibility(View.GONE);
            tvPayMondy.setTextColor(Color.parseColor("#FF6767"));
        }
        if (status == 1) {
            tvPayMondy.setText("【点击自动生成收款流水】");
        } else if (status == 3) {
            // The real money is cast to int, which drops the fraction. For example, 1999.9 shows
            // as 1999.
            tvPayMondy.setText("已收完" + "【" + expendPageVO.getPayerName() + " " + expendPageVO.getRealPayDate() + " 实付" + (int) expendPageVO.getRealMoney() + "】");
        } else {
            // The arrears are rounded to two places by ConvertUtil.roundOne, and the payer name
            // and real pay date are joined without a separator.
            tvPayMondy.setText("已付部分【欠款金额" + ConvertUtil.roundOne(Double.valueOf(expendPageVO.getArrearMoney()), 2) + "(" + expendPageVO.getPayerName() + expendPageVO.getRealPayDate() + ")】");
        }
        helper.setText(R.id.tv_pay_person_time, "");
        // Both the flow button and the pay button send check type 1 for this bill.
        // orderListListener is used without a null check.
        helper.getView(R.id.liushuiSc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListListener.check(1, helper.getLayoutPosition(), expendPageVO);
            }
        });
        helper.getView(R.id.iv_to_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListListener.check(1, helper.getLayoutPosition(), expendPageVO);
            }
        });
        // Amounts pass through TextStringUtils.subZeroAndDot and get 元 appended. The deposit
        // branch fills only the deposit views, and the rent branch fills only the rent views.
        int xianshi = expendPageVO.getIsDeposit();
        if (xianshi == 1) {//显示押金
            helper.setText(R.id.tv_deposite_money, TextStringUtils.subZeroAndDot(expendPageVO.getPayMoney() + "") + "元");  //押金金额
            helper.setText(R.id.tv_shiji_deposite, TextStringUtils.subZeroAndDot(expendPageVO.getFinalMoney() + "") + "元");  //押金实付
            helper.setText(R.id.tv_sf_yj, TextStringUtils.subZeroAndDot(expendPageVO.getFinalMoney() + "") + "元");  //押金实付
            helper.setText(R.id.tv_deposite_vacancy, YjwTools.getInstance().judenTxtEmpty(expendPageVO.getFreeRentDesc(), "无免租期"));
            helper.setText(R.id.tv_deposite_youxiao, expendPageVO.getValidStartTime() + "至" + expendPageVO.getValidEndTime());
        } else {
            helper.setText(R.id.tv_fz_money, TextStringUtils.subZeroAndDot(expendPageVO.getPayMoney() + "") + "元");  //房租金额
            helper.setText(R.id.tv_other_cost, TextStringUtils.subZeroAndDot(expendPageVO.getTotalOtherFee() + "") + "元");//其他费用
            helper.setText(R.id.tv_other_pay, TextStringUtils.subZeroAndDot(expendPageVO.getTotalPayOtherFee() + "") + "元");//支付其他费用
            // A rounded free-rent amount of "0" or an empty one both show 无免租期 with no 元. Any
            // other amount shows the number followed by 元.
            String youxiao = ConvertUtil.roundOne(expendPageVO.getFreeRentMoney(), 2);
            String value0 = "";
            if (youxiao.equals("0")) {
                value0 = "无免租期";
            } else {
                value0 = YjwTools.getInstance().judenTxtEmpty(youxiao, "无免租期");
            }
            helper.setText(R.id.tv_vacancy_info, value0.equals("无免租期") ? value0 : value0 + "元");
            // This field truncates the other-fee total to an int, unlike tv_other_pay, which keeps
            // the formatted decimal.
            helper.setText(R.id.qitafuk, (int) expendPageVO.getTotalPayOtherFee() + "元");
            helper.setText(R.id.tv_shiji_fz, TextStringUtils.subZeroAndDot(expendPageVO.getFinalMoney() + "") + "元");  //房租实付
            helper.setText(R.id.tv_fz_youxiao, expendPageVO.getValidStartTime() + "至" + expendPageVO.getValidEndTime());
            helper.setText(R.id.tv_sf_fz, TextStringUtils.subZeroAndDot(expendPageVO.getFinalMoney() + "") + "元");
        }
        helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the whole row sends check type 2, which the listener can tell apart
                // from the type 1 button taps.
                orderListListener.check(2, helper.getLayoutPosition(), expendPageVO);
            }
        });
    }
}
