/*
 * Renders each bill (IncomeTableVO.DataDTO.PageInfoDTO) as a list row. The row's labels depend on
 * whether the bill is a deposit, and its status icon and status text depend on payStatus. Its
 * amounts come from the item, with the outstanding late fee derived as the late fee minus the
 * waived part. The first row (layout position 0) is handled apart: only it can show the
 * auto-generate prompt and one of two late-fee buttons, and isLate picks which. setIsLate supplies
 * isLate and renewalIncomeCount, which are read when rows bind and when the receipt handler runs.
 * The receipt handler reports to the listener, the waiver handler opens LandRoomZdxxFzxqZnjDialog,
 * and the other late-fee button opens TenantDialog.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.velvorio.R;
import com.velvorio.listeners.LandRoomDecZdxxParamsListener;
import com.velvorio.module_all.dialog.LandRoomZdxxFzxqZnjDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.model.IncomeTableVO;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

/**
 * 账单信息Adapter
 */

public class SpTenantZdxxAdapter extends RBaseAdapter<IncomeTableVO.DataDTO.PageInfoDTO> {

    private String msg;
    /**
     * Receives updateIncomeBeforeListener(item, position) from the receipt handler, but only after
     * the permission, renewal and bad-debt checks pass.
     */
    private LandRoomDecZdxxParamsListener listener;
    /**
     * Selects the permission key that the late-fee waiver handler checks, and is passed on to the
     * waiver dialog; only 1, 2, 3 and 7 have a branch.
     */
    private int businessType;
    /**
     * Null until setIsLate is called; only the exact string "1" selects the waiver button for the
     * first row, and any other value, null included, selects the other button.
     */
    private String isLate;
    /**
     * Any value above zero stops the receipt handler with a toast; it stays 0 until setIsLate is
     * called.
     */
    private int renewalIncomeCount;
    public SpTenantZdxxAdapter(int layoutResId, List<IncomeTableVO.DataDTO.PageInfoDTO> data, String msg, LandRoomDecZdxxParamsListener listener, int businessType) {
        super(layoutResId, data);
        this.msg = msg;
        this.listener = listener;
        this.businessType = businessType;
    }


    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, IncomeTableVO.DataDTO.PageInfoDTO item) {
        // Each bind disables the three action views before their visibility is set below.
        helper.setEnabled(R.id.znj_jm_rt, false);
        helper.setEnabled(R.id.sf_sq_price_ll, false);
        helper.setEnabled(R.id.znj_wqy_rt, false);

        // The receipt container is hidden on every row, whatever the status.
        helper.setGone(R.id.sf_sq_price_ll, true);
        // A null isDeposit counts as 0, a regular bill, whose title shows payCount in brackets
        // with rent labels; otherwise the row is a deposit, and suppleDeposit (null also counted
        // as 0) picks the plain or the supplementary deposit title.
        if (item.getIsDeposit() == null || item.getIsDeposit() == 0) {
            helper.setText(R.id.name_tv,"【"+ item.getPayCount()+"】");
            helper.setText(R.id.ys_name_tv,"应收房租：");
            helper.setText(R.id.other_name_tv,"其他付款：");
        } else {
            if (item.getSuppleDeposit() == null || item.getSuppleDeposit() == 0) {
                helper.setText(R.id.name_tv,"【押金】");
            }else {
                helper.setText(R.id.name_tv,"【补交押金】");
            }
            helper.setText(R.id.ys_name_tv,"房屋押金：");
            helper.setText(R.id.other_name_tv,"其他押金：");
        }

        // Statuses 1 to 4 each make exactly one of the four status icons visible; for any other
        // status, this block changes none of these views.
        if (item.getPayStatus() == 1) {
            // Status 1 on the first row shows the tap prompt text; on later rows that text is
            // hidden, while the arrow is shown in both cases.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.ws_iv, false);
                helper.setGone(R.id.ysbf_iv, true);
                helper.setGone(R.id.ys_iv, true);
                helper.setGone(R.id.hz_iv, true);
                helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
                helper.setGone(R.id.sf_sq_price_rt, false);
                helper.setGone(R.id.sf_sq_price_tv, false);
                helper.setText(R.id.sf_sq_price_tv,"【点击自动生成收款流水】");
            } else {
                helper.setGone(R.id.ws_iv, false);
                helper.setGone(R.id.ysbf_iv, true);
                helper.setGone(R.id.ys_iv, true);
                helper.setGone(R.id.hz_iv, true);
                helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
                helper.setGone(R.id.sf_sq_price_rt, false);
                helper.setGone(R.id.sf_sq_price_tv, true);
                helper.setText(R.id.sf_sq_price_tv,"未收");
            }
        } else if (item.getPayStatus() == 2){
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, false);
            helper.setGone(R.id.ys_iv, true);
            helper.setGone(R.id.hz_iv, true);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);
            helper.setText(R.id.sf_sq_price_tv,"已收部分【实收款：" + ConvertUtil.roundOne(item.getRealMoney(),2) + " 欠款金额：" + ConvertUtil.roundOne(item.getDebtMoney(),2) + "元 (" + item.getPayerName() + " " + item.getRealPayDate() + ")】");
        } else if (item.getPayStatus() == 3){
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, true);
            helper.setGone(R.id.ys_iv, false);
            helper.setGone(R.id.hz_iv, true);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#0066B3"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);

            helper.setText(R.id.sf_sq_price_tv,"已收完【实收款：" + ConvertUtil.roundOne(item.getRealMoney(),2) + " " + item.getPayerName() + " " + item.getRealPayDate()+"】");
        } else if (item.getPayStatus() == 4) {
            helper.setGone(R.id.ws_iv, true);
            helper.setGone(R.id.ysbf_iv, true);
            helper.setGone(R.id.ys_iv, true);
            helper.setGone(R.id.hz_iv, false);
            helper.setTextColor(R.id.sf_sq_price_tv, Color.parseColor("#FF6767"));
            helper.setGone(R.id.sf_sq_price_rt, true);
            helper.setGone(R.id.sf_sq_price_tv, false);
            helper.setText(R.id.sf_sq_price_tv,"坏账" + "【"+ item.getPayerName() + " " + item.getRealPayDate() + "】");
        }

        // The outstanding late fee is the charged late fee minus the waived part; for example, 50
        // charged and 20 waived gives 30.
        double znj = item.getLateFeeMoney() - item.getBreakLateFeeMoney();

        // The displayed total adds that remainder to finalMoney, so 1000 + 30 = 1030; payMoney is
        // shown on its own and is not part of this sum.
        double sjys = item.getFinalMoney() + znj;
        helper.setText(R.id.time_tv,"缴费时间：" + item.getCollectionDate());
        helper.setText(R.id.ys_price_tv,ConvertUtil.roundOne(item.getPayMoney(),2) + "元");
        helper.setText(R.id.znj_price_tv, ConvertUtil.roundOne(znj,2) + "元");
        helper.setText(R.id.other_price_tv,ConvertUtil.roundOne(item.getOtherCost(),2) + "元");
        helper.setText(R.id.sjys_price_tv,ConvertUtil.roundOne(sjys,2) + "元");
        helper.setText(R.id.yx_time_tv,item.getStartValidDate() + "至" + item.getEndValidDate());
        helper.setText(R.id.ysk_sq_price_tv,ConvertUtil.roundOne(item.getRealMoney(), 2) + "元");


        // A null overdue flag hides the overdue icon, the same as any value other than 1.
        if (item.getOverdue() != null && item.getOverdue() == 1) {
            helper.setGone(R.id.yq_iv, false);
        } else {
            helper.setGone(R.id.yq_iv, true);
        }

        // Only the first row gets a late-fee button, and later rows hide both; because isLate is
        // read here, rows that are already bound keep their old choice until they bind again.
        if (helper.getLayoutPosition() == 0) {
            if (isLate != null && isLate.equals("1")) {
                helper.setGone(R.id.znj_jm_rt, false);
                helper.setGone(R.id.znj_wqy_rt, true);
            } else {
                helper.setGone(R.id.znj_wqy_rt, false);
                helper.setGone(R.id.znj_jm_rt, true);
            }
        } else {
            helper.setGone(R.id.znj_jm_rt, true);
            helper.setGone(R.id.znj_wqy_rt, true);
        }

        //录入收款
        helper.getView(R.id.sf_sq_price_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check comes first, so a user without the permission sees only the
                // auth tip and neither the renewal nor the bad-debt check runs.
                if (AuthUtils.isAuth(getContext(), "|finance_button_bookkeeping|")) {
                    // Unpaid bills in the renewal records block receipt entry before the bill's
                    // own status is checked.
                    if (renewalIncomeCount > 0) {
                        ToasterUtils.show("在续约记录中尚有未收账单，请核实");
                        return;
                    }
                    if (item.getPayStatus() == 4) {
                        ToasterUtils.show("坏账，不允许操作");
                        return;
                    }
                    // The position is read from the holder at click time, not captured when the
                    // row was bound.
                    listener.updateIncomeBeforeListener(item,helper.getLayoutPosition());
                } else {
                    ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                }
            }
        });

        //减免滞纳金
        helper.getView(R.id.znj_jm_rt).setOnClickListener(new View.OnClickListener() {
            // The remainder is recomputed from the item at click time, using the same formula as
            // the displayed late fee.
            @Override
            public void onClick(View v) {
                //整租减免滞纳金：whole_break_fee_money
                //合租减免滞纳金：joint_break_fee_money
                //集中减免滞纳金：focus_break_fee_money
                //代理减免滞纳金：agent_break_fee_money

                double znj = item.getLateFeeMoney() - item.getBreakLateFeeMoney();
                // The four branches differ only in the permission key they check; a businessType
                // outside 1, 2, 3 and 7 makes the click do nothing.
                if (businessType == 2) {
                    if (AuthUtils.isAuth(getContext(), "|whole_break_fee_money|")) {
                        // A remainder of zero or less opens no dialog and only toasts; a positive
                        // one is passed to the dialog with the incomeId, the row position and
                        // businessType.
                        if (znj > 0) {
                            // Casting the context to AppCompatActivity is what gives access to the
                            // support FragmentManager, so a context of any other kind throws here.
                            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                            LandRoomZdxxFzxqZnjDialog dialog = new LandRoomZdxxFzxqZnjDialog(getContext(), item.getIncomeId(), znj, helper.getLayoutPosition(), businessType);
                            dialog.show(fm, "LandRoomZdxxFzxqZnjDialog");
                        } else {
                            ToasterUtils.show("没有滞纳金");
                        }
                    } else {
                        ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                    }
                } else if (businessType == 3) {
                    if (AuthUtils.isAuth(getContext(), "|joint_break_fee_money|")) {
                        if (znj > 0) {
                            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                            LandRoomZdxxFzxqZnjDialog dialog = new LandRoomZdxxFzxqZnjDialog(getContext(), item.getIncomeId(), znj, helper.getLayoutPosition(), businessType);
                            dialog.show(fm, "LandRoomZdxxFzxqZnjDialog");
                        } else {
                            ToasterUtils.show("没有滞纳金");
                        }
                    } else {
                        ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                    }
                } else if (businessType == 1) {
                    if (AuthUtils.isAuth(getContext(), "|focus_break_fee_money|")) {
                        if (znj > 0) {
                            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                            LandRoomZdxxFzxqZnjDialog dialog = new LandRoomZdxxFzxqZnjDialog(getContext(), item.getIncomeId(), znj, helper.getLayoutPosition(), businessType);
                            dialog.show(fm, "LandRoomZdxxFzxqZnjDialog");
                        } else {
                            ToasterUtils.show("没有滞纳金");
                        }
                    } else {
                        ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                    }
                } else if (businessType == 7) {
                    if (AuthUtils.isAuth(getContext(), "|agent_break_fee_money|")) {
                        if (znj > 0) {
                            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                            LandRoomZdxxFzxqZnjDialog dialog = new LandRoomZdxxFzxqZnjDialog(getContext(), item.getIncomeId(), znj, helper.getLayoutPosition(), businessType);
                            dialog.show(fm, "LandRoomZdxxFzxqZnjDialog");
                        } else {
                            ToasterUtils.show("没有滞纳金");
                        }
                    } else {
                        ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                    }
                }
            }
        });

        helper.getView(R.id.znj_wqy_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the waiver button, this button opens TenantDialog without any permission
                // or amount check, and it needs the same AppCompatActivity context.
                FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
                TenantDialog dialog = new TenantDialog(23);
                dialog.show(fm,"TenantDialog");
            }
        });
    }

    /**
     * Stores both values and refreshes nothing; isLate affects a row only when it next binds,
     * while renewalIncomeCount is read on each receipt click.
     */
    public void setIsLate(String isLate,int renewalIncomeCount) {
        this.isLate = isLate;
        this.renewalIncomeCount = renewalIncomeCount;
    }
}
