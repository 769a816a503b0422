/*
 * Binds each checkout record into a row covering the deposit payment icon, the deduction outcome,
 * the checkout type and title color, refund amounts and status, contract length and period, and
 * the creator. Two tap handlers are wired on every bind. The refund row opens the settlement
 * screen after a permission check, and the pay-error icon hands the record to the
 * OnPayErrorClickListener supplied at construction. Visibility is driven by depositPayType,
 * depositTradeStatus, checkOutTypeName and returnStatus.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.business.room.thz.QtgTenantCheckOutSettlementActivity;
import com.velvorio.module_zz.model.LandRoomDecThfModel;
import com.velvorio.tools.AuthUtils;
import com.velvorio.tools.ConvertUtil;
import com.velvorio.tools.GlideUtils;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

public class LandRoomDecThzThfAdapter extends RBaseAdapter<LandRoomDecThfModel.DataDTO> {

    /**
     * Receives taps on the pay-error icon. It must be non-null, because the click handler calls it
     * without a check.
     */
    private OnPayErrorClickListener onPayErrorClickListener;

    public LandRoomDecThzThfAdapter(int layoutResId, List<LandRoomDecThfModel.DataDTO> data, OnPayErrorClickListener onPayErrorClickListener) {
        super(layoutResId, data);
        this.onPayErrorClickListener = onPayErrorClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandRoomDecThfModel.DataDTO dataDTO) {
        // depositPayType 1 loads icon_zfb_title and 2 loads icon_xyk_title into img_zfb; null, 0
        // or any other value hides the image.
        if (dataDTO.getDepositPayType() != null && dataDTO.getDepositPayType() != 0) {
            if (dataDTO.getDepositPayType() == 1) {
                helper.setGone(R.id.img_zfb,false);
                GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_zfb_title,(ImageView) helper.getView(R.id.img_zfb));
            } else if (dataDTO.getDepositPayType() == 2) {
                helper.setGone(R.id.img_zfb,false);
                GlideUtils.loadCommonImage(getContext(),R.mipmap.icon_xyk_title,(ImageView) helper.getView(R.id.img_zfb));
            } else {
                helper.setGone(R.id.img_zfb,true);
            }
        } else {
            helper.setGone(R.id.img_zfb,true);
        }

        // Null, 0 and 1 hide both the error icon and the deduction text. Status 2 shows the text
        // with deductPenalty, or 0元 when that is empty. Status 3 shows only the error icon.
        if (dataDTO.getDepositTradeStatus() != null && dataDTO.getDepositTradeStatus() != 0 && dataDTO.getDepositTradeStatus() != 1) {
            if (dataDTO.getDepositTradeStatus() == 2) {
                helper.setGone(R.id.img_pay_error,true);
                helper.setGone(R.id.tv_pay_success_content,false);
                helper.setText(R.id.tv_pay_success_content,TextUtils.isEmpty(dataDTO.getDeductPenalty()) ? "扣款成功：0元" : "扣款成功：" + dataDTO.getDeductPenalty() + "元");
            } else if (dataDTO.getDepositTradeStatus() == 3) {
                helper.setGone(R.id.img_pay_error,false);
                helper.setGone(R.id.tv_pay_success_content,true);
            }
        } else {
            helper.setGone(R.id.img_pay_error,true);
            helper.setGone(R.id.tv_pay_success_content,true);
        }

        // 退房类型
        if (dataDTO.getCheckOutTypeName().equals("违约退房")) {
            // 违约退房 gets a distinct title color and shows the refund row. Among other types only
            // 没签成 hides it. getCheckOutTypeName must be non-null because equals is called on it
            // directly.
            helper.setTextColor(R.id.thf_title_tv, Color.parseColor("#FF6767"));
            helper.setGone(R.id.thf_st_price_ll,false);

        } else {
            helper.setTextColor(R.id.thf_title_tv, Color.parseColor("#00332B"));
            if (dataDTO.getCheckOutTypeName().equals("没签成")) {
                helper.setGone(R.id.thf_st_price_ll,true);
            } else {
                helper.setGone(R.id.thf_st_price_ll,false);
            }
        }
        helper.setText(R.id.thf_title_tv, dataDTO.getCheckOutTypeName());
        helper.setText(R.id.thf_time_tv, dataDTO.getCheckOutTime());
        helper.setText(R.id.thf_name_tv, dataDTO.getTenantsName());
        helper.setText(R.id.thf_yt_price_tv, ConvertUtil.roundOne(dataDTO.getBackMoney(),2) + "元");
        // Only non-null positive parts are appended, e.g. limitYear 1, limitMonth null, limitDay
        // 10 gives 1年10天; with none present the text is empty.
        String htQx = "";
        if (dataDTO.getLimitYear() != null && dataDTO.getLimitYear() > 0) {
            htQx = dataDTO.getLimitYear() + "年";
        }
        if (dataDTO.getLimitMonth() != null && dataDTO.getLimitMonth() > 0) {
            htQx = htQx + dataDTO.getLimitMonth() + "月";
        }
        if (dataDTO.getLimitDay() != null && dataDTO.getLimitDay() > 0) {
            htQx = htQx + dataDTO.getLimitDay() + "天";
        }
        helper.setText(R.id.thf_ht_time_long_tv, htQx);

        // 退款情况
        TextView stPriceTv = helper.getView(R.id.thf_st_price_tv);
        // Status 1 shows the amount as not refunded with a prompt to tap and generate the refund
        // record. Status 2 shows a partial refund with the remainder, and 3 shows a full refund;
        // both include who refunded and when. Other values leave the text as it was.
        if(dataDTO.getReturnStatus() == 1) {
            stPriceTv.setTextColor(Color.parseColor("#FF607584"));
            stPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2) + "    未退"
                    +"\n【点击生成退款流水】");
        } else if (dataDTO.getReturnStatus() == 2) {
            stPriceTv.setTextColor(Color.parseColor("#FF607584"));
            // Both amounts are rounded to two decimals before subtracting, e.g. trueBackMoney
            // 1000.004 and returnMoney 600.2 give 1000.00 − 600.20 = 399.80 as the remainder.
            double changMoney = ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(), 2),0.0)
                    - ConvertUtil.convertToDouble(ConvertUtil.roundOne(dataDTO.getReturnMoney(),2),0.0);
            stPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2)
                    + "    已退部分" + "\n【实退"+ConvertUtil.roundOne(dataDTO.getReturnMoney(),2)+"，剩余"+ ConvertUtil.roundOne(changMoney,2)  +"元 "+dataDTO.getReturnPeople()+" "+dataDTO.getReturnTime()+"】");
        } else if (dataDTO.getReturnStatus() == 3) {
            stPriceTv.setTextColor(Color.parseColor("#FF607584"));
            stPriceTv.setText(ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2)
                    + "    已退完" + "\n【实退"+ConvertUtil.roundOne(dataDTO.getTrueBackMoney(),2)+"元 "+dataDTO.getReturnPeople()+" "+dataDTO.getReturnTime()+"】");
        }

        // Shows the lease as start 至 end; null times are concatenated as "null".
        helper.setText(R.id.thf_ht_time_tv, dataDTO.getLeaseStarttime() + " 至 " + dataDTO.getLeaseEndtime());
        helper.setText(R.id.thf_create_tv, dataDTO.getCreaterName());
        // Opens QtgTenantCheckOutSettlementActivity only for users holding the
        // |finance_button_bookkeeping| permission. It passes checkOutId, roomId and returnStatus
        // as payStatus; users without the permission get the auth_tip toast.
        helper.getView(R.id.thf_st_price_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AuthUtils.isAuth(getContext(), "|finance_button_bookkeeping|")) {
                    getContext().startActivity(new Intent(getContext(), QtgTenantCheckOutSettlementActivity.class)
                            .putExtra("checkOutId", dataDTO.getCheckOutId())
                            .putExtra("payStatus",dataDTO.getReturnStatus())
                            .putExtra("roomId",dataDTO.getRoomId()));
                } else {
                    ToasterUtils.show(getContext().getResources().getString(R.string.auth_tip));
                }
            }
        });
        // The whole record goes to the listener. The icon is visible only when depositTradeStatus
        // is 3.
        helper.getView(R.id.img_pay_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPayErrorClickListener.onPayErrorClick(dataDTO);
            }
        });
    }

    /**
     * Callback that receives the record whose pay-error icon was tapped, so the host decides what
     * to do with it.
     */
    public interface OnPayErrorClickListener {
        void onPayErrorClick(LandRoomDecThfModel.DataDTO dataDTO);
    }
}
