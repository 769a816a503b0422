/*
 * Binds each payment-schedule entry (ExpendPageVO) into a list row. getIsDeposit() == 1 switches
 * between a deposit layout and a rent layout, and getPayStatus() sets the status icons, the badge
 * and the wording and colour of the amount text. Status 1, status 3 and every other value each get
 * their own treatment. Taps are not handled here: three views pass the row's current layout
 * position and its entry to the OrderListListener given to the constructor, either as toPay or as
 * check with a code of 1 or 2.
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

public class LandlordDetailOrderApprovalAdapter extends RBaseAdapter<ExpendPageVO> {
    /**
     * Receives every tap from bound rows and is dereferenced inside the click handlers, so it must
     * be non-null by the time a row is tapped.
     */
    private OrderListListener orderListListener;

    private String housingId;

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public LandlordDetailOrderApprovalAdapter(int layoutResId, List<ExpendPageVO> data, OrderListListener orderListListener) {
        super(layoutResId, data);
        this.orderListListener = orderListListener;
    }


    /**
     * Called for each bound row on a possibly reused holder, so visibility, colours and listeners
     * are set again on every pass instead of relying on what an earlier entry left.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ExpendPageVO expendPageVO) {

        // setGone hides a view when its flag is true. The out-of-date icon is therefore hidden
        // when the status is 3 or when DateUtils.comPareDate(now, payDate parsed as yyyy-MM-dd)
        // returns true, and shown otherwise.
        helper.setGone(R.id.iv_out_of_date, expendPageVO.getPayStatus() == 3 || DateUtils.comPareDate(new Date(), DateUtils.string2Date(expendPageVO.getPayDate(), "yyyy-MM-dd")));
        // ll_fz and ll_yj are complementary: a deposit entry (isDeposit 1) hides ll_fz and shows
        // ll_yj, and any other value does the reverse.
        helper.setGone(R.id.ll_fz, expendPageVO.getIsDeposit() == 1);
        helper.setGone(R.id.ll_yj, expendPageVO.getIsDeposit() != 1);
        // Deposit entries get a fixed deposit tag in the brackets, while others put getPayCount()
        // there; for example, a count of 3 gives 【3】 followed by the pay-date label and the date.
        helper.setText(R.id.tv_order_name, expendPageVO.getIsDeposit() == 1 ? "【押金】缴费时间：" + expendPageVO.getPayDate() : "【" + expendPageVO.getPayCount() + "】缴费时间：" + expendPageVO.getPayDate());
        // Each status icon is visible only for its own status value (1, 2 or 3); any other status
        // hides all three.
        helper.setGone(R.id.iv_has_no_pay, expendPageVO.getPayStatus() != 1);
        helper.setGone(R.id.iv_part_has_pay, expendPageVO.getPayStatus() != 2);
        helper.setGone(R.id.iv_all_has_pay, expendPageVO.getPayStatus() != 3);

        // Regardless of status, the pay info block is always shown and iv_to_pay is always hidden.
        helper.setGone(R.id.ll_pay_info, false);
        helper.setGone(R.id.iv_to_pay, true);

        RoundTextView sfSqPrice = helper.getView(R.id.sf_sq_price_rt);
        TextView tvPayMoney = helper.getView(R.id.tv_pay_money);

        // Status 1 shows the badge with its label, and the badge and amount share #FF6767. Status
        // 3 hides the badge and colours the amount #0066B3. Status 2 and any other value hide the
        // badge and keep #FF6767.
        switch (expendPageVO.getPayStatus()) {
            case 1:
                sfSqPrice.setVisibility(View.VISIBLE);
                sfSqPrice.setText("未付");
                sfSqPrice.setTextColor(Color.parseColor("#FF6767"));
                tvPayMoney.setTextColor(Color.parseColor("#FF6767"));
                break;
            case 3:
                sfSqPrice.setVisibility(View.GONE);
                tvPayMoney.setTextColor(Color.parseColor("#0066B3"));
                break;
            default:
                sfSqPrice.setVisibility(View.GONE);
                tvPayMoney.setTextColor(Color.parseColor("#FF6767"));
                break;
        }

        // Status 1 shows a fixed prompt, status 3 shows the payer, real pay date and real amount,
        // and anything else shows the arrears with the payer and date.
        if (expendPageVO.getPayStatus() == 1) {
            tvPayMoney.setText("【点击自动生成收款流水】");
        } else if (expendPageVO.getPayStatus() == 3) {
            // The (int) cast truncates the real amount, so 1500.9 is shown as 1500.
            tvPayMoney.setText("已收完【" + expendPageVO.getPayerName() + " " + expendPageVO.getRealPayDate() + " 实付" + (int) expendPageVO.getRealMoney() + "】");
        } else {
            // Arrears go through ConvertUtil.roundOne(..., 2), and the payer name and real pay
            // date are joined with no separator between them.
            tvPayMoney.setText("已付部分【欠款金额" + ConvertUtil.roundOne(expendPageVO.getArrearMoney(), 2) + "(" + expendPageVO.getPayerName() + expendPageVO.getRealPayDate() + ")】");
        }

        helper.setText(R.id.tv_pay_person_time, "");


        // getLayoutPosition() is read at click time, so the reported position follows the row if
        // the list shifts; the entry passed is the one captured at bind time.
        helper.getView(R.id.liushuiSc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListListener.toPay(helper.getLayoutPosition(), expendPageVO);
            }
        });

        // Code 1 marks a tap on iv_to_pay, while code 2 further down marks a tap on the whole
        // item_view.
        helper.getView(R.id.iv_to_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListListener.check(1, helper.getLayoutPosition(), expendPageVO);
            }
        });
        // Each branch fills only its own views, so the views of the hidden layout keep whatever
        // text they held before.
        if (expendPageVO.getIsDeposit() == 1) {//押金
            helper.setText(R.id.tv_deposite_money, TextStringUtils.subZeroAndDot("" + expendPageVO.getPayMoney()) + "元");
            helper.setText(R.id.tv_shiji_deposite, TextStringUtils.subZeroAndDot("" + expendPageVO.getFinalMoney()) + "元");
            helper.setText(R.id.tv_sf_yj, TextStringUtils.subZeroAndDot("" + expendPageVO.getFinalMoney()) + "元");
            String deposite_vacancy = YjwTools.getInstance().judenTxtEmpty(expendPageVO.getFreeRentDesc(), "无免租期");
            helper.setText(R.id.tv_deposite_vacancy, deposite_vacancy);
            helper.setText(R.id.tv_deposite_youxiao, expendPageVO.getValidStartTime() + "至" + expendPageVO.getValidEndTime());
        } else {
            helper.setText(R.id.tv_fz_money, TextStringUtils.subZeroAndDot("" + expendPageVO.getPayMoney()) + "元");
            helper.setText(R.id.tv_other_cost, TextStringUtils.subZeroAndDot("" + expendPageVO.getTotalOtherFee()) + "元");
            helper.setText(R.id.tv_other_pay, TextStringUtils.subZeroAndDot("" + expendPageVO.getTotalPayOtherFee()) + "元");
            // A rounded free-rent amount of exactly "0" becomes the no-free-rent label; any other
            // value goes through judenTxtEmpty with that label as the alternative.
            String freeRent = ConvertUtil.roundOne(expendPageVO.getFreeRentMoney(), 2);
            if (freeRent.equals("0")) {
                freeRent = "无免租期";
            } else {
                freeRent = YjwTools.getInstance().judenTxtEmpty(freeRent, "无免租期");
            }
            // The unit 元 is appended only to a real amount, so "350" becomes "350元" while the
            // label stays bare.
            String rentNo = freeRent.equals("无免租期") ? "无免租期" : freeRent + "元";
            helper.setText(R.id.tv_vacancy_info, rentNo);
            // Unlike tv_other_pay above, qitafuk truncates the same other-fee total to an int, so
            // 120.5 is shown as 120元.
            helper.setText(R.id.qitafuk, (int) expendPageVO.getTotalPayOtherFee() + "元");
            helper.setText(R.id.tv_shiji_fz, TextStringUtils.subZeroAndDot("" + expendPageVO.getFinalMoney()) + "元");
            helper.setText(R.id.tv_fz_youxiao, expendPageVO.getValidStartTime() + "至" + expendPageVO.getValidEndTime());
            helper.setText(R.id.tv_sf_fz, TextStringUtils.subZeroAndDot("" + expendPageVO.getFinalMoney()) + "元");

        }
        helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListListener.check(2, helper.getLayoutPosition(), expendPageVO);
            }
        });
    }

    /**
     * Implemented by the hosting screen; this adapter calls only toPay and check.
     */
    public interface OrderListListener {
        void toPay(int position, ExpendPageVO allOrderListVo);

        void toDetail(int position, ExpendPageVO allOrderListVo);

        void check(int i, int layoutPosition, ExpendPageVO allOrderListVo);
    }

}
