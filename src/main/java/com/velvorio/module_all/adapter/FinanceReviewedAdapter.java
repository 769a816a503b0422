/*
 * Binds finance records to list rows and wires each row's action buttons to permission checks.
 * convert sets labels, colors and visibility for one record, calls setAudit, setReview and
 * setCashier to style the status buttons (and setFinalAudit on the reviewed and ledger tabs), then
 * attaches click listeners. The listeners check the permission string stored under "authList" in
 * preferences through AuthUtils.isBaseAuth. When a check fails they show a SetLockListErrorDialog
 * or TenantDialog; otherwise they pass the record id, an action label, the row position and the
 * tab title msg to the FinanceReviewedParamsListener. The review button's amount limit comes from
 * isFhShow, which shares its outcome through the fields moneyResult and isAuth.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.listeners.FinanceReviewedParamsListener;
import com.velvorio.module_all.dialog.SetLockListErrorDialog;
import com.velvorio.module_all.dialog.TenantDialog;
import com.velvorio.module_zz.model.FinancePageVO;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.PreferencesUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * Rows are bound one at a time in convert, so every view property that varies between records has
 * to be set on each bind, or a recycled row keeps the value of the record it showed before.
 */
public class FinanceReviewedAdapter extends RBaseAdapter<FinancePageVO> {
    /**
     * Tab title fixed at construction; convert and the helpers compare it with "待审核", "已审核" and
     * "流水帐", and any other value skips all of those branches, leaving button text and visibility
     * as the layout or an earlier bind left them.
     */
    private String msg;
    private FinanceReviewedParamsListener reviewedParamsListener;
    /**
     * Reassigned from the adapter's context in every convert call; the click listeners read it
     * when they show dialogs.
     */
    private FragmentManager manager;
    private Context context;//上下文
    //权限判断是否复审金额
    private double moneyResult = 0;
    /**
     * Set to true by isFhShow whenever a held amount tier is found and never set back to false in
     * this class. So once any review click has found a tier, later clicks whose amount passes
     * isFhShow skip the check for the general expenditure review permission.
     */
    private boolean isAuth = false;

    /**
     * msg selects the tab behavior described at its field. reviewedParamsListener receives every
     * action that passes its checks and is called without a null check.
     */
    public FinanceReviewedAdapter(int layoutResId, List<FinancePageVO> data, String msg, FinanceReviewedParamsListener reviewedParamsListener) {
        super(layoutResId, data);
        this.msg = msg;
        this.reviewedParamsListener = reviewedParamsListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancePageVO dataDTO) {
        //设置状态图标和余额颜色变化
        if (dataDTO.getNature() == 0){
            // Nature 0 is drawn as an expenditure with a minus prefix and nature 1 as income with
            // a plus prefix; any other nature value leaves the icon, colors and prefix untouched.
            helper.setImageResource(R.id.state_iv,R.mipmap.finance_zc);
            helper.setTextColor(R.id.price_tv,Color.parseColor("#00332B"));
            helper.setTextColor(R.id.jj_price_tv,Color.parseColor("#00332B"));
            helper.setText(R.id.jj_price_tv,"-¥");
        }else if (dataDTO.getNature() == 1){
            helper.setImageResource(R.id.state_iv,R.mipmap.finance_sr);
            helper.setTextColor(R.id.price_tv,Color.parseColor("#3665C0"));
            helper.setTextColor(R.id.jj_price_tv,Color.parseColor("#3665C0"));
            helper.setText(R.id.jj_price_tv,"+¥");
        }

        //支付状态标识
        if (dataDTO.getPaymentStatus() == 1){
            // setGone(id, false) shows a view and setGone(id, true) hides it; payment status 1 and
            // 2 each get their own badge image, and every other value hides the badge.
            helper.setGone(R.id.ds_state_iv,false);
            helper.setImageResource(R.id.ds_state_iv,R.mipmap.finance_dai);
        }else if (dataDTO.getPaymentStatus() == 2){
            helper.setGone(R.id.ds_state_iv,false);
            helper.setImageResource(R.id.ds_state_iv,R.mipmap.finance_bai);
        }else {
            helper.setGone(R.id.ds_state_iv,true);
        }

        //信息设置
        helper.setText(R.id.title_tv,dataDTO.getClassifyName());
        helper.setText(R.id.title_one_tv,dataDTO.getCauseName());
        helper.setText(R.id.dm_tv,dataDTO.getStoreName());
        //        物业地址
        if (!setAddress(dataDTO).equals("")){
            // Reached only when setAddress gave a non-empty property name; a null or empty name
            // takes the else branch, which hides the row rather than showing it blank.
            helper.setText(R.id.address_tv,setAddress(dataDTO));
            helper.setGone(R.id.address_tv,false);
        }else {
            helper.setGone(R.id.address_tv,true);
        }
        helper.setText(R.id.rz_time_tv,dataDTO.getAccountDate());
        // The amount goes through ConvertUtil.roundOne with 2 as its second argument and is
        // suffixed with 元; its sign is shown by the separate jj_price_tv prefix set above.
        helper.setText(R.id.price_tv,ConvertUtil.roundOne(dataDTO.getMoney(),2)+"元");
        helper.setText(R.id.bz_tv,dataDTO.getRemark());

        //审核操作
        setAudit( helper, dataDTO);
        // These helpers only style the buttons; the visibility blocks below run after them and
        // decide which buttons are shown on this tab.
        setReview( helper, dataDTO);
        setCashier( helper, dataDTO);

        // Only rows with isDelete equal to 1 (reversed, deleted) show price_rl, the line struck
        // through the amount, and the *_v covers over the action buttons. Which covers show
        // depends on the tab title in msg.
        if (dataDTO.getIsDelete() == 1){
            // 显示已审核余额
            helper.setGone(R.id.price_rl,false);
            // On the pending tab a deleted row covers the audit and review buttons; the
            // final-audit cover stays hidden because the final-audit area is hidden on this tab.
            if (msg.equals("待审核")){
                helper.setGone(R.id.sh_rt_v,false);
                helper.setGone(R.id.fh_rt_v,false);
                helper.setGone(R.id.zs_rt_v,true);
            }else if (msg.equals("已审核")){
                // On the reviewed and ledger tabs the audit and review buttons are hidden further
                // down, so only the final-audit cover is shown.
                helper.setGone(R.id.sh_rt_v,true);
                helper.setGone(R.id.fh_rt_v,true);
                helper.setGone(R.id.zs_rt_v,false);
            }else if (msg.equals("流水帐")){
                helper.setGone(R.id.sh_rt_v,true);
                helper.setGone(R.id.fh_rt_v,true);
                helper.setGone(R.id.zs_rt_v,false);
            }
            // The cashier button cover is shown on every deleted row, whatever the tab.
            helper.setGone(R.id.zc_rt_v,false);
        }else {
            // 隐藏已审核余额
            helper.setGone(R.id.price_rl,true);
            // A row that is not deleted hides all four covers, which also clears covers left on a
            // recycled row by a deleted record.
            helper.setGone(R.id.sh_rt_v,true);
            helper.setGone(R.id.fh_rt_v,true);
            helper.setGone(R.id.zc_rt_v,true);
            helper.setGone(R.id.zs_rt_v,true);
        }

        // Runs after the audit and review buttons were styled; on the reviewed and ledger tabs it
        // hides them and shows the final-audit area in their place.
        if (msg.equals("待审核")){
            // 隐藏终审操作
            helper.setGone(R.id.zs_ll,true);
        }else if (msg.equals("已审核")){
            // 显示终审操作
            helper.setGone(R.id.sh_rt,true);
            helper.setGone(R.id.fh_rt,true);
            helper.setGone(R.id.zs_ll,false);
            // setFinalAudit is called only on these two tabs, since zs_ll is hidden on the pending
            // tab.
            setFinalAudit(helper, dataDTO);
        }else if (msg.equals("流水帐")){
            // 显示终审操作
            helper.setGone(R.id.sh_rt,true);
            helper.setGone(R.id.fh_rt,true);
            helper.setGone(R.id.zs_ll,false);
            setFinalAudit(helper, dataDTO);
        }

//        被驳回的单子
        if (dataDTO.getIsRegectUpdate() == 1){
            // A record that was rejected and then resubmitted shows one banner built from the
            // rejecter's name and remark, with the separate reason text hidden.
            helper.setGone(R.id.bh_yy_rl,false);
            helper.setGone(R.id.bh_rl,false);
            helper.setGone(R.id.bh_yy,true);
            helper.setText(R.id.bh_yy_title,"本条数据曾经被"+dataDTO.getRejectName()+"驳回\n" +
                    "驳回原因："+dataDTO.getRejectRemark()+"。\n现为修改后重新提交");
        }else {
            helper.setGone(R.id.bh_rl,true);
            // Otherwise a reason is shown only when the rejection belongs to the current stage:
            // status 3 with audit 2, or status 4 with review 2, because && binds tighter than ||.
            // Status 3 takes its reason from the audit introduction and status 4 from the reviewer
            // introduction; status 4 with audit 2 and review 0 hides the reason.
            if (dataDTO.getStatus()==3 || dataDTO.getStatus()==4){
                //根据审核还是复审判断
                if (dataDTO.getStatus()==3&&dataDTO.getAudit()==2 ||dataDTO.getStatus()==4&&dataDTO.getReview()==2){
                    helper.setGone(R.id.bh_yy,false);
                    helper.setText(R.id.bh_yy_title,"驳回原因：");
                    //根据审核还是复审判断
                    if (dataDTO.getStatus()==3){
                        helper.setText(R.id.bh_yy,dataDTO.getAuditIntroduction());
                    }else {
                        helper.setText(R.id.bh_yy,dataDTO.getReviewerIntroduction());
                    }
                    helper.setGone(R.id.bh_yy_rl,false);
                }else {
                    helper.setGone(R.id.bh_yy_rl,true);
                }
            }else {
                helper.setGone(R.id.bh_yy_rl,true);
            }

        }
        // The adapter's context must be an AppCompatActivity, or this cast throws
        // ClassCastException while binding. The permission string read next is captured by the
        // listeners at bind time, so a value stored later takes effect only after the row is bound
        // again.
        manager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        // 权限集合
        String baseAuth = PreferencesUtils.getString(getContext(),"authList","");


        // 详情
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the previous listener, so a click acts on the record bound
                // last. The position is read when the click happens, not at bind time.
                reviewedParamsListener.onDecClick(dataDTO.getId(),"详情",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
            }
        });

//        审核
        helper.getView(R.id.sh_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audit needs the expenditure audit permission for nature 0 and the income audit
                // permission for any other nature. When that permission is missing, the code shows
                // SetLockListErrorDialog with the code and stops.
                if (dataDTO.getNature() == 0){
                    if(!AuthUtils.isBaseAuth(baseAuth,"|finance_expenditure_audit|")){
                        new SetLockListErrorDialog(getContext(), "|finance_expenditure_audit|").show(manager, "SetLockListErrorDialog");
                        return;
                    }
                }else {
                    if(!AuthUtils.isBaseAuth(baseAuth,"|finance_income_aiudit|")){
                        new SetLockListErrorDialog(getContext(), "|finance_income_aiudit|").show(manager, "SetLockListErrorDialog");
                        return;
                    }
                }
                //已复核的不能再审核
               if (dataDTO.getReview()!=null&&dataDTO.getReview()==1){
                   new TenantDialog(24).show(manager,"TenantDialog");
               }else {
                   // A null review counts as not yet reviewed and is passed to the listener.
                   reviewedParamsListener.onDecClick(dataDTO.getId(),"审核",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
               }

            }
        });
//        复审
        helper.getView(R.id.fh_rt).setOnClickListener(new View.OnClickListener() {
            // Review checks run in this order: a permission or amount check chosen by nature, then
            // the cashier state, then whether audit is done. For nature 0, a null classify code or
            // the exp_rent_deposit code skips the permission and amount checks entirely.
            @Override
            public void onClick(View v) {
                //权限控制区分支出和收入
                if (dataDTO.getNature() == 0){
                    //押金直接通过不用限制
                    if (dataDTO.getClassifyCode() == null || dataDTO.getClassifyCode().equals("exp_rent_deposit")){ }else {
//                        按金额权限限制复审  isAuth控制是否有复审权限
                        if (isFhShow(baseAuth,dataDTO.getMoney())){
                            // Within the amount limit, the general expenditure review permission
                            // is still needed unless isAuth is true. For example, user type 2 or 3
                            // returns from isFhShow before any tier sets isAuth, so on a fresh
                            // adapter that user needs the general permission.
                            if (!isAuth&&!AuthUtils.isBaseAuth(baseAuth,"|finance_expend_complex_check|")){
                                new SetLockListErrorDialog(getContext(), "|finance_expend_complex_check|").show(manager, "SetLockListErrorDialog");
                                return;
                            }
                        }else {
                            // Over the limit, moneyResult holds the highest held tier that was
                            // exceeded. For example, a holder of the 1000 and 3000 tiers clicking
                            // on money 5000 sees 3000 here.
                            new TenantDialog(30,"你只能审核单笔"+ConvertUtil.roundOne(moneyResult,2)+"以下金额").show(manager,"TenantDialog");
                            return;
                        }
                    }
                }else {
                    // Income reviews use a single permission with no amount limit.
                    if (!AuthUtils.isBaseAuth(baseAuth,"|finance_income_complex_check|")){
                        new SetLockListErrorDialog(getContext(), "|finance_income_complex_check|").show(manager, "SetLockListErrorDialog");
                        return;
                    }

                }
                //已出纳的提示已支出或已收入
                if (dataDTO.getCashier() != null && dataDTO.getCashier() == 1){
                    // A record with cashier 1 cannot be reviewed; TenantDialog code 27 gets the
                    // label 支出 or 收入 by nature, and any other nature shows nothing.
                    if (dataDTO.getNature() == 0){
                        new TenantDialog(27,"支出").show(manager,"TenantDialog");
                    }else if (dataDTO.getNature() == 1){
                        new TenantDialog(27,"收入").show(manager,"TenantDialog");
                    }
                }else {
                    // Review reaches the listener only when audit is 1; a null or any other audit
                    // value shows TenantDialog code 25 instead.
                    if (dataDTO.getAudit()!=null&&dataDTO.getAudit()==1){
                        reviewedParamsListener.onDecClick(dataDTO.getId(),"复核",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
                    }else {
                        new TenantDialog(25).show(manager,"TenantDialog");
                    }

                }


            }
        });
//        支出
        helper.getView(R.id.zc_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cashier action needs the cashier permission for both natures.
                if (!AuthUtils.isBaseAuth(baseAuth,"|finance_cashier|")){
                    new SetLockListErrorDialog(getContext(), "|finance_cashier|").show(manager, "SetLockListErrorDialog");
                    return;
                }
                //出纳角色需要判断是否终审
                if (dataDTO.getFinalAudit() != null && dataDTO.getFinalAudit() == 1){
                    // A record with final audit 1 is refused with TenantDialog code 28, labelled
                    // 支出 for nature 0 and 收入 for any other nature.
                    if (dataDTO.getNature() == 0){
                        new TenantDialog(28,"支出").show(manager,"TenantDialog");
                    }else {
                        new TenantDialog(28,"收入").show(manager,"TenantDialog");
                    }
                }else {
                    // On the ledger tab the cashier action skips the review requirement. On other
                    // tabs review must be 1, and a null or other value shows TenantDialog code 26.
                    if (msg.equals("流水帐")){
                        //可以不用复审直接支出 （出纳可以直接支出）
                        reviewedParamsListener.onDecClick(dataDTO.getId(),"出纳",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
                    }else {
                        if (dataDTO.getReview()!=null&&dataDTO.getReview()==1){
                            reviewedParamsListener.onDecClick(dataDTO.getId(),"出纳",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
                        }else {
                            new TenantDialog(26).show(manager,"TenantDialog");
                        }
                    }
                }
            }
        });
//        终审
        helper.getView(R.id.zs_rt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final audit checks only this permission and no record state before calling the
                // listener.
                if (!AuthUtils.isBaseAuth(baseAuth,"|finance_end_check|")){
                    new SetLockListErrorDialog(getContext(), "|finance_end_check|").show(manager, "SetLockListErrorDialog");
                    return;
                }
                reviewedParamsListener.onDecClick(dataDTO.getId(),"终审",helper.getLayoutPosition(),msg,dataDTO.getBusinessType(),dataDTO.getNature());
            }
        });



    }
    /**
     * Styles the audit button by audit state on the pending tab and as audited on the reviewed
     * tab. The background is reset to white first because the rejected state fills it red, which a
     * recycled row would otherwise keep. On the ledger tab only that reset happens, and convert
     * hides the button there.
     */
    private void setAudit(BaseViewHolder helper, FinancePageVO dataDTO) {
        RoundTextView topRoundTextView = helper.getView(R.id.sh_rt);
        topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

        if (msg.equals("待审核")){
            // A null audit is shown like 0, as unaudited; values other than 0, 1 and 2 leave text
            // and colors as they were.
            if (dataDTO.getAudit() != null){
                if (dataDTO.getAudit() == 0){
                    helper.setText(R.id.sh_rt,"未审核");
                    helper.setTextColor(R.id.sh_rt,Color.parseColor("#FF6767"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                }else if (dataDTO.getAudit() == 1){
                    helper.setText(R.id.sh_rt,"已审核");
                    helper.setTextColor(R.id.sh_rt,Color.parseColor("#3665C0"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                }else if (dataDTO.getAudit() == 2){
                    // The rejected state uses white text on a red fill and leaves the stroke color
                    // unchanged.
                    helper.setText(R.id.sh_rt,"驳回");
                    helper.setTextColor(R.id.sh_rt,Color.parseColor("#FFFFFF"));
                    topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FF6767"));
                }
            }else {
                helper.setText(R.id.sh_rt,"未审核");
                helper.setTextColor(R.id.sh_rt,Color.parseColor("#FF6767"));
                topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            }
        }else if (msg.equals("已审核")){
            helper.setText(R.id.sh_rt,"已审核");
            helper.setTextColor(R.id.sh_rt,Color.parseColor("#3665C0"));
            topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
        }
    }
    /**
     * Follows the pattern of setAudit for the review button: review 0 or null shows 未复核, 1 shows
     * 已复核 and 2 shows a red-filled rejection, while the reviewed tab always shows 已复核.
     */
    private void setReview(BaseViewHolder helper, FinancePageVO dataDTO) {
        RoundTextView topRoundTextView = helper.getView(R.id.fh_rt);
        topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

        if (msg.equals("待审核")){
            if (dataDTO.getReview() != null){
                if (dataDTO.getReview() == 0){
                    helper.setText(R.id.fh_rt,"未复核");
                    helper.setTextColor(R.id.fh_rt,Color.parseColor("#FF6767"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                }else if (dataDTO.getReview() == 1){
                    helper.setText(R.id.fh_rt,"已复核");
                    helper.setTextColor(R.id.fh_rt,Color.parseColor("#3665C0"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                }else if (dataDTO.getReview() == 2){
                    helper.setText(R.id.fh_rt,"驳回");
                    helper.setTextColor(R.id.fh_rt,Color.parseColor("#FFFFFF"));
                    topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FF6767"));
                }
            }else {
                helper.setText(R.id.fh_rt,"未复核");
                helper.setTextColor(R.id.fh_rt,Color.parseColor("#FF6767"));
                topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            }
        }else if (msg.equals("已审核")){
            helper.setText(R.id.fh_rt,"已复核");
            helper.setTextColor(R.id.fh_rt,Color.parseColor("#3665C0"));
            topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
        }

    }
    /**
     * Labels the cashier button by nature and cashier state. Unlike the other helpers it never
     * resets or sets a background fill and has no rejected state.
     */
    private void setCashier(BaseViewHolder helper, FinancePageVO dataDTO) {
        RoundTextView topRoundTextView = helper.getView(R.id.zc_rt);

        if (msg.equals("待审核")){
            if (dataDTO.getCashier() != null){
                //判断是支出或是收入
                if (dataDTO.getNature() == 0){

                    // On the pending tab a non-null cashier value is labelled only when nature is
                    // 0 or 1 and cashier is 0 or 1; any other combination leaves the button as it
                    // was.
                    if (dataDTO.getCashier() == 0){
                        helper.setText(R.id.zc_rt,"未支出");
                        helper.setTextColor(R.id.zc_rt,Color.parseColor("#FF6767"));
                        topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                    }else if (dataDTO.getCashier() == 1){
                        helper.setText(R.id.zc_rt,"已支出");
                        helper.setTextColor(R.id.zc_rt,Color.parseColor("#3665C0"));
                        topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    }

                }else if (dataDTO.getNature() == 1){
                    if (dataDTO.getCashier() == 0){
                        helper.setText(R.id.zc_rt,"未收入");
                        helper.setTextColor(R.id.zc_rt,Color.parseColor("#FF6767"));
                        topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                    }else if (dataDTO.getCashier() == 1){
                        helper.setText(R.id.zc_rt,"已收入");
                        helper.setTextColor(R.id.zc_rt,Color.parseColor("#3665C0"));
                        topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                    }
                }

            }else {
                // A null cashier is shown as not done, with the expenditure label for nature 0 and
                // the income label for any other nature.
                if (dataDTO.getNature() == 0){
                    helper.setText(R.id.zc_rt,"未支出");
                }else {
                    helper.setText(R.id.zc_rt,"未收入");
                }
                helper.setTextColor(R.id.zc_rt,Color.parseColor("#FF6767"));
                topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            }
        }else if (msg.equals("已审核") || msg.equals("流水帐")){
            // Here nature 0 takes the expenditure labels and every other nature takes the income
            // labels.
            if (dataDTO.getNature() == 0){
                // On these tabs a null cashier value is shown as not yet paid or received.
                if (dataDTO.getCashier()==null||dataDTO.getCashier()==0){
                    helper.setText(R.id.zc_rt,"未支出");
                    helper.setTextColor(R.id.zc_rt,Color.parseColor("#FF6767"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                }else if (dataDTO.getCashier()==1){
                    helper.setText(R.id.zc_rt,"已支出");
                    helper.setTextColor(R.id.zc_rt,Color.parseColor("#3665C0"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                }
            }else {
                if (dataDTO.getCashier()==null||dataDTO.getCashier()==0){
                    helper.setText(R.id.zc_rt,"未收入");
                    helper.setTextColor(R.id.zc_rt,Color.parseColor("#FF6767"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
                }else if (dataDTO.getCashier()==1){
                    helper.setText(R.id.zc_rt,"已收入");
                    helper.setTextColor(R.id.zc_rt,Color.parseColor("#3665C0"));
                    topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
                }
            }
        }

    }
    /**
     * Styles the final-audit button like setAudit: 0 or null shows 未终审, 1 shows 已终审 and 2 shows a
     * red-filled rejection. It does not check msg, since convert calls it only on the reviewed and
     * ledger tabs.
     */
    private void setFinalAudit(BaseViewHolder helper, FinancePageVO dataDTO) {
        RoundTextView topRoundTextView = helper.getView(R.id.zs_rt);
        topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

        if (dataDTO.getFinalAudit() != null){
            if (dataDTO.getFinalAudit() == 0){
                helper.setText(R.id.zs_rt,"未终审");
                helper.setTextColor(R.id.zs_rt,Color.parseColor("#FF6767"));
                topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            }else if (dataDTO.getFinalAudit() == 1){
                helper.setText(R.id.zs_rt,"已终审");
                helper.setTextColor(R.id.zs_rt,Color.parseColor("#3665C0"));
                topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            }else if (dataDTO.getFinalAudit() == 2){
                helper.setText(R.id.zs_rt,"驳回");
                helper.setTextColor(R.id.zs_rt,Color.parseColor("#FFFFFF"));
                topRoundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FF6767"));
            }
        }else {
            helper.setText(R.id.zs_rt,"未终审");
            helper.setTextColor(R.id.zs_rt,Color.parseColor("#FF6767"));
            topRoundTextView.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
        }
    }
    /**
     * Returns the property name, or an empty string when the name is null or empty, so the caller
     * can compare the result with equals without a null check.
     */
    private String setAddress(FinancePageVO dataDTO) {
        String sbBuilder = "";

        if (!TextUtils.isEmpty(dataDTO.getPropertyName())){
            sbBuilder = sbBuilder +dataDTO.getPropertyName();
        }

        return sbBuilder;
    }
    /**
     * 判断复审金额是否在权限范围内
     *
     */
    private Boolean isFhShow(String baseAuth, double money) {
        // Cleared on each call, so a limit from an earlier click is not reported for this amount.
        moneyResult = 0;
        //userType为2或3时直接有复审权限
        if ("2".equals(PreferencesUtils.getString(getContext(), "userType"))||"3".equals(PreferencesUtils.getString(getContext(), "userType"))) {
            // User type 2 or 3, read from preferences, passes before any tier is checked, leaving
            // moneyResult at 0 and isAuth unchanged.
            return true;
        }else {

            // Tiers are checked in ascending order, and the first held tier whose limit covers
            // money allows it. For example, a user holding both the 1000 and 3000 tiers gets
            // true for money 2000, and false for money 5000, with moneyResult 3000.
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_1000|")){
                // Holding a tier sets isAuth even when the amount exceeds that tier; the return
                // value enforces the limit, and the flag stays true for later calls.
                isAuth = true;
                // The limit is inclusive: money 1000 passes the 1000 tier, while 1000.01 moves on
                // to the next held tier.
                if (money>1000){
                    moneyResult= 1000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_3000|")){
                isAuth = true;
                if (money>3000){
                    moneyResult= 3000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_5000|")){
                isAuth = true;
                if (money>5000){
                    moneyResult= 5000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_8000|")){
                isAuth = true;
                if (money>8000){
                    moneyResult= 8000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_10000|")){
                isAuth = true;
                if (money>10000){
                    moneyResult= 10000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_20000|")){
                isAuth = true;
                if (money>20000){
                    moneyResult= 20000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_30000|")){
                isAuth = true;
                if (money>30000){
                    moneyResult= 30000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_50000|")){
                isAuth = true;
                if (money>50000){
                    moneyResult= 50000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_80000|")){
                isAuth = true;
                if (money>80000){
                    moneyResult= 80000;
                }else {
                    return true;
                }
            }
            if (AuthUtils.isBaseAuth(baseAuth,"|finance_check_below_rent_100000|")){
                isAuth = true;
                if (money>100000){
                    moneyResult= 100000;
                }else {
                    return true;
                }
            }
        }
        // This is reached when every held tier was exceeded (moneyResult holds the highest one) or
        // no tier is held at all. In the latter case the caller then still needs isAuth or the
        // general permission.
        return moneyResult == 0;
    }



}
