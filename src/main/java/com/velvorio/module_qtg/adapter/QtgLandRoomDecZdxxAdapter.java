/*
 * Fills one income-bill row per item: labels depend on whether the bill is a deposit, payStatus (1
 * unpaid, 2 partly paid, 3 fully paid, 4 bad debt) picks which status icon shows and the text and
 * color of the status line, and money values are rounded to two decimals by ConvertUtil.roundOne.
 * Row 0 is handled apart: its unpaid status text stays visible but blank, and only it can show the
 * late-fee reduction button. Row clicks send bookkeeping requests to the
 * LandRoomDecZdxxParamsListener with the mode "save" or "code", or open late-fee dialogs. The
 * state from setIsLate is shared: isLate is read while rows are bound and renewalIncomeCount when
 * a click happens.
 */
package com.velvorio.module_qtg.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxParamsListener;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_all.dialog.LandRoomZdxxFzxqZnjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

public class QtgLandRoomDecZdxxAdapter extends RBaseAdapter<IncomeTableVO.DataDTO.PageInfoDTO> {

    private String msg;
    /**
     * Passed unchanged to the late-fee reduction dialog.
     */
    private int businessType;
    /**
     * Receives the bill, its current layout position and a mode string whenever a bookkeeping
     * click passes its checks.
     */
    private LandRoomDecZdxxParamsListener listener;


    public QtgLandRoomDecZdxxAdapter(int layoutResId, List<IncomeTableVO.DataDTO.PageInfoDTO> data,
                                     String msg, LandRoomDecZdxxParamsListener listener, int businessType) {
        super(layoutResId, data);
        this.msg = msg;
        this.listener = listener;
        this.businessType = businessType;
    }

    /**
     * Only the exact value "1" lets row 0 show the late-fee reduction button; it is read during
     * binding, so a change shows only after rows are rebound.
     */
    private String isLate;
    /**
     * Read inside the click handlers rather than at bind time, so any positive count blocks
     * bookkeeping on rows that are already on screen.
     */
    private int renewalIncomeCount;

    /**
     * Only stores the values and triggers no refresh, so the caller must notify the adapter for
     * the isLate change to appear.
     */
    public void setIsLate(String isLate, int renewalIncomeCount) {
        this.isLate = isLate;
        this.renewalIncomeCount = renewalIncomeCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeTableVO.DataDTO.PageInfoDTO item) {
        // A null isDeposit counts the same as 0, a rent bill, whose title is the payment count in
        // brackets, e.g. payCount 3 shows 【3】.
        if (item.getIsDeposit() == null || item.getIsDeposit() == 0) {
            //非押金
            helper.setText(R.id.name_tv, "【" + item.getPayCount() + "】");
            helper.setText(R.id.ys_name_tv, "应收房租：");
            helper.setText(R.id.other_name_tv, "其他付款：");
        } else {
            //押金
            if (item.getSuppleDeposit() != null && item.getSuppleDeposit() != 0) {
                //【补交押金】
                helper.setText(R.id.name_tv, "【补交押金】");
            } else {
                //【押金】
                helper.setText(R.id.name_tv, "【押金】");
            }
            helper.setText(R.id.ys_name_tv, "房屋押金：");
            helper.setText(R.id.other_name_tv, "其他押金：");
        }
        // Each status branch sets all four status icons, because holders are reused and a recycled
        // row must not keep the previous bill's icon.
        if (item.getPayStatus() == 1) {
            //未收
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.ws_iv, false);
                helper.setGone(R.id.ysbf_iv, true);
                helper.setGone(R.id.ys_iv, true);
                helper.setGone(R.id.hz_iv, true);
                helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
                helper.setGone(R.id.sf_sq_price_rt, false);
                helper.setGone(R.id.sf_sq_price_tv, false);
                helper.setText(R.id.sf_sq_price_tv, "");
            } else {
                helper.setGone(R.id.ws_iv, false);
                helper.setGone(R.id.ysbf_iv, true);
                helper.setGone(R.id.ys_iv, true);
                helper.setGone(R.id.hz_iv, true);
                helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
                helper.setGone(R.id.sf_sq_price_rt, false);
                helper.setGone(R.id.sf_sq_price_tv, true);
                helper.setText(R.id.sf_sq_price_tv, "未收");
            }
            // The code button is shown only for unpaid bills; the other three status branches hide
            // it.
            helper.setGone(R.id.img_code, false);
        } else if (item.getPayStatus() == 2) {
            //【已收部分】
            helper.setGone(R.id.img_code, true);
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, false);
            helper.setGone(R.id.ys_iv, true);
            helper.setGone(R.id.hz_iv, true);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);
            helper.setText(R.id.sf_sq_price_tv, "已收部分" + "【已收款：" +
                    (ConvertUtil.roundOne(item.getRealMoney(), 2) + " 欠款金额：" +
                            ConvertUtil.roundOne(item.getDebtMoney(), 2)) + "元 (" + item.getPayerName() + " " + item.getRealPayDate() + ")】");
        } else if (item.getPayStatus() == 3) {
            //【已收完】
            helper.setGone(R.id.img_code, true);
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, true);
            helper.setGone(R.id.ys_iv, false);
            helper.setGone(R.id.hz_iv, true);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#0066B3"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);
            // depositPayType 1 picks the credit deposit-free wording; any other value picks the
            // online payment wording.
            if (item.getDepositPayType() == 1) {
                helper.setText(R.id.sf_sq_price_tv, "已收完【支付宝信用免押：" + (ConvertUtil.roundOne(item.getRealMoney(), 2) + " " + item.getPayerName() + " " + item.getRealPayDate()) + "】");
            } else {
                helper.setText(R.id.sf_sq_price_tv, "已收完【线上付款：" + (ConvertUtil.roundOne(item.getRealMoney(), 2) + " " + item.getPayerName() + " " + item.getRealPayDate()) + "】");
            }
        } else if (item.getPayStatus() == 4) {
            //【坏账】
            helper.setGone(R.id.img_code, true);
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, true);
            helper.setGone(R.id.ys_iv, true);
            helper.setGone(R.id.hz_iv, false);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);
            helper.setText(R.id.sf_sq_price_tv, "坏账" + "【" + (item.getPayerName() + " " + item.getRealPayDate()) + "】");
        }
        // The late fee shown is what remains after reductions, e.g. lateFee 30 and breakLateFee 10
        // give 20, and with finalMoney 500 the total due becomes 520.
        double znjAmount = item.getLateFeeMoney() - item.getBreakLateFeeMoney();
        double yssAmount = item.getFinalMoney() + znjAmount;
        helper.setText(R.id.time_tv, "缴费时间：" + item.getCollectionDate());
        helper.setText(R.id.ys_price_tv, ConvertUtil.roundOne(item.getPayMoney(), 2) + "元");
        helper.setText(R.id.znj_price_tv, ConvertUtil.roundOne(znjAmount, 2) + "元");
        helper.setText(R.id.other_price_tv, ConvertUtil.roundOne(item.getOtherCost(), 2) + "元");
        helper.setText(R.id.sjys_price_tv, ConvertUtil.roundOne(yssAmount, 2) + "元");
        helper.setText(R.id.yx_time_tv, item.getStartValidDate() + "至" + item.getEndValidDate());
        // A null deductEarnest counts as 0, e.g. finalMoney 500 and deductEarnest 100 show 600,
        // and the deposit field below shows 100.
        helper.setText(R.id.ysk_sq_price_tv, ConvertUtil.roundOne(item.getFinalMoney() +
                (item.getDeductEarnest() == null ? 0 : item.getDeductEarnest()), 2) + "元");
        helper.setText(R.id.fwf_price_tv, ConvertUtil.roundOne(item.getServiceMoney(), 2) + "元");
        helper.setText(R.id.tv_deposit, ConvertUtil.roundOne(item.getDeductEarnest() == null ?
                0 : item.getDeductEarnest(), 2) + "元");
        // Only an overdue flag of exactly 1 shows the overdue day count; null or any other value
        // hides it.
        if (item.getOverdue() != null && item.getOverdue() == 1) {
            helper.setGone(R.id.yq_rt, false);
            helper.setText(R.id.yq_rt, "逾期" + item.getOverdueDay() + "天");
        } else {
            helper.setGone(R.id.yq_rt, true);
        }
        // Only the first row can show the reduction button, and only when isLate is "1"; the
        // znj_wqy_rt button is hidden in every case here.
        if (helper.getLayoutPosition() == 0) {
            if (isLate != null && isLate.equals("1")) {
                helper.setGone(R.id.znj_jm_rt, false);
                helper.setGone(R.id.znj_wqy_rt, true);
            } else {
                helper.setGone(R.id.znj_wqy_rt, true);
                helper.setGone(R.id.znj_jm_rt, true);
            }
        } else {
            //滞纳金减免
            helper.setGone(R.id.znj_jm_rt, true);
            helper.setGone(R.id.znj_wqy_rt, true);
        }

        //更新参数收账
        helper.getView(R.id.sf_sq_price_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the bookkeeping permission only the auth tip toast appears and neither
                // check below runs.
                if (AuthUtils.isAuth(getContext(), "|finance_button_bookkeeping|")) {
                    // The renewal check runs before the bad-debt check, so a bad-debt bill with
                    // pending renewal bills shows the renewal message.
                    if (renewalIncomeCount > 0) {
                        ToasterUtils.show(("在续约记录中尚有未收账单，请核实"));
                        return;
                    }
                    if (item.getPayStatus() == 4) {
                        ToasterUtils.show(("坏账，不允许操作"));
                        return;
                    }
                    listener.updateIncomeBeforeListener(item, helper.getLayoutPosition(), "save");
                } else {
                    ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                }
            }
        });

        //减免事宜
        helper.getView(R.id.znj_jm_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed at click time from the bill bound to this holder; an amount of zero
                // or less only shows a toast and opens no dialog.
                double znjAmount = item.getLateFeeMoney() - item.getBreakLateFeeMoney();
                if (AuthUtils.isAuth(getContext(), "|agent_break_fee_money|")) {
                    if (znjAmount > 0) {
                        // The adapter's context must be an AppCompatActivity, otherwise this cast
                        // throws.
                        FragmentManager fragmentManager = ((AppCompatActivity) (getContext())).getSupportFragmentManager();
                        LandRoomZdxxFzxqZnjDialog selectRemarksDialog = new LandRoomZdxxFzxqZnjDialog(
                                getContext(), item.getIncomeId(), znjAmount, helper.getLayoutPosition(), businessType);
                        selectRemarksDialog.show(fragmentManager, "LandRoomZdxxFzxqZnjDialog");
                    } else {
                        ToasterUtils.show("没有滞纳金");
                    }
                } else {
                    ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                }
            }
        });

        //减免事宜
        helper.getView(R.id.znj_wqy_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = ((AppCompatActivity) (getContext())).getSupportFragmentManager();
                TenantDialog selectRemarksDialog = new TenantDialog(23);
                selectRemarksDialog.show(fragmentManager, "TenantDialog");
            }
        });

        //参数收账
        helper.getView(R.id.img_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same two guards as the bookkeeping click, in the same order, but no permission
                // check runs and the mode passed is "code".
                if (renewalIncomeCount > 0) {
                    ToasterUtils.show(("在续约记录中尚有未收账单，请核实"));
                    return;
                }
                if (item.getPayStatus() == 4) {
                    ToasterUtils.show(("坏账，不允许操作"));
                    return;
                }
                listener.updateIncomeBeforeListener(item, helper.getLayoutPosition(), "code");
            }
        });
    }

}
