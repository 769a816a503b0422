/*
 * Binds deposit records to list rows. Each row shows a business-type badge, the property title,
 * store, deposit amount, term, agreed rent, validity, entry time and salesperson, plus one
 * deposit-receipt button. The button's label, colour and target screen come from the same state
 * test on the record. A tap therefore opens a view or sign screen that matches what the row shows.
 * Taps build Intents from the bound record's ids, and the business type picks which variant of the
 * receipt screen opens. Every value shown comes from the record passed to convert.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.activity.HzTenantDepositeReceiptActivity;
import com.velvorio.module_all.activity.HzTenantDepositeReceiptOneActivity;
import com.velvorio.module_all.activity.JzTenantDepositeReceiptActivity;
import com.velvorio.module_all.activity.JzTenantDepositeReceiptOneActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositeReceiptActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositeReceiptOneActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForSDModel;
import com.velvorio.tools.CommonUtils;
import com.flyco.roundview.RoundTextView;

/**
 * Every row uses the item_corporate_performance_sd layout. The second type parameter tells the
 * adapter to create the ViewHolder defined below.
 */
public class CorporatePerformanceForSDAdapter extends BaseQuickAdapter<CorporatePerformanceForSDModel.Bean, CorporatePerformanceForSDAdapter.ViewHolder> {
    /**
     * An int the caller sets and reads back through the accessors. It starts at 0.
     */
    private int currYemType;
    /**
     * The callback a host registers to receive a room id together with its record. It is public,
     * so it can also be assigned without the setter.
     */
    public CorporatePerformanceForSDAdapter.OnClickQianyue qianyue;

    public int getCurrYemType() {
        return currYemType;
    }

    public void setCurrYemType(int currYemType) {
        this.currYemType = currYemType;
    }

    public CorporatePerformanceForSDAdapter() {
        super(R.layout.item_corporate_performance_sd);
        this.currYemType = 0;
    }


    /**
     * A single-method interface, so a host can supply it as a lambda taking the room id and the
     * record.
     */
    public interface OnClickQianyue {
        void callQianyue(String roomId, CorporatePerformanceForSDModel.Bean Bean);
    }

    public void setOnClickQianyue(CorporatePerformanceForSDAdapter.OnClickQianyue qianyue) {
        this.qianyue = qianyue;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CorporatePerformanceForSDModel.Bean bean) {
        // For a null record nothing below runs, so the row keeps whatever it showed at its last
        // bind.
        if (bean == null) {
            return;
        }

        // Types 1 and 4 share the same badge. A type outside 1 to 4 sets no image here, so the
        // view keeps the image it already had.
        if (bean.getBusinessType() == 1) {
            viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
        } else if (bean.getBusinessType() == 2) {
            viewHolder.tv_sign.setImageResource(R.mipmap.zhengzuhd);

        } else if (bean.getBusinessType() == 3) {
            viewHolder.tv_sign.setImageResource(R.mipmap.hezuhd);
        }
        else if (bean.getBusinessType() == 4) {
            viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
        }

        // Type 7 hides the badge and shows iv_wx_t instead. Every other type restores the badge,
        // which matters because a reused row may have been a type-7 row before.
        if (bean.getBusinessType() == 7){
            viewHolder.iv_wx_t.setVisibility(View.VISIBLE);
            viewHolder.tv_sign.setVisibility(View.GONE);
        }else{
            viewHolder.iv_wx_t.setVisibility(View.GONE);
            viewHolder.tv_sign.setVisibility(View.VISIBLE);
        }

        String s = bean.getProperty();
        // replaceAll takes a regex, but "null" has no special characters, so every literal
        // occurrence is removed; for example, "Block 5null" becomes "Block 5".
        String str = s.replaceAll("null", "");
        viewHolder.tv_title.setText(str);
        viewHolder.tv_dm.setText("店         面：" + bean.getStoreName());
        // fromHtml colours only the formatted amount #ff6767; the label text keeps the view's
        // default colour.
        viewHolder.tv_price.setText(Html.fromHtml("<font>" + "收定价格：" + "<font color='#ff6767'>" + CommonUtils.formatEffectivePrice(bean.getEarnestMoney()) + "</font></font>"));
        viewHolder.tv_htqx.setText("合同期限：" + bean.getLimitDate());
        viewHolder.tv_qx_ht.setText("约定房租：" + CommonUtils.formatEffectivePrice(bean.getAppointRentMoney()));
        viewHolder.tv_time_start_end.setText("有效时间：" + bean.getEarnestValidDuration());
        viewHolder.tv_time_lr.setText("录入时间：" + bean.getCreateTime());
        viewHolder.tv_salesman.setText("业  务  员：" + bean.getSalesmanName());

        // These are reset on every bind: in this list the delivery button is hidden and the
        // deposit button is shown for each record.
        viewHolder.cpsLookSendJiaoGe.setVisibility(View.GONE);
        viewHolder.cpsLookSendQianyue.setVisibility(View.VISIBLE);

        // 是否查看定金收条 1：查看定金收条 其他：去签署定金收条
        if (bean.getState() != null && bean.getState().equals("1")) {
            viewHolder.cpsLookSendQianyue.setText("查看定金收条");
            viewHolder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            viewHolder.cpsLookSendQianyue.setTextColor(Color.parseColor("#3665C0"));
        } else {
            viewHolder.cpsLookSendQianyue.setText("去签署定金收条");
            viewHolder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            viewHolder.cpsLookSendQianyue.setTextColor(Color.parseColor("#FF6767"));
        }

        // Both branches pass the same ids and title. Only a deliveryType of "1" opens the check
        // screen; any other value opens the menu screen with preStatus "未预做".
        viewHolder.cpsLookSendJiaoGe.setOnClickListener(v -> {
            if (!bean.getDeliveryType().equals("1")) {
                Intent intent = new Intent(getContext(), EcontractDeliverMenuActivity.class);
                intent.putExtra("housingId", bean.getHousingId());
                intent.putExtra("roomId", bean.getRoomId());
                intent.putExtra("storeId", bean.getStoreId());
                intent.putExtra("deliveryId", bean.getDeliveryId());
                intent.putExtra("title", bean.getProperty());
                intent.putExtra("preStatus", "未预做");
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), EcontractDeliverCheckActivity.class);
                intent.putExtra("housingId", bean.getHousingId());
                intent.putExtra("roomId", bean.getRoomId());
                intent.putExtra("storeId", bean.getStoreId());
                intent.putExtra("deliveryId", bean.getDeliveryId());
                intent.putExtra("title", bean.getProperty());
                // On this branch deliveryType is already "1", so signed depends only on
                // deliveryId: 1 when it is present, 0 when it is null.
                if (bean.getDeliveryId() != null && bean.getDeliveryType().equals("1")) {
                    intent.putExtra("signed", 1);
                } else {
                    intent.putExtra("signed", 0);
                }
                getContext().startActivity(intent);
            }
        });

        // The lambda captures the record from this bind. Rebinding the row replaces the listener,
        // so a tap uses the record the row currently shows.
        viewHolder.cpsLookSendQianyue.setOnClickListener(v -> {
            // 是否查看定金收条 1：查看定金收条 其他：去签署定金收条
            if (bean.getState() != null && bean.getState().equals("1")) {
                //查看定金收条
                Intent intent = new Intent(getContext(), TenantDepositeReceiptActivity.class);
                // Type 3 and type 1 each get their own receipt screen. Types 2, 4, 7 and any other
                // value use the default screen. Viewing passes receiptId, earnestId and payStatus.
                if (bean.getBusinessType() == 3) {
                    intent = new Intent(getContext(), HzTenantDepositeReceiptActivity.class);
                } else if (bean.getBusinessType() == 1) {
                    intent = new Intent(getContext(), JzTenantDepositeReceiptActivity.class);
                }
                getContext().startActivity(intent
                        .putExtra("receiptId", bean.getReceiptId())
                        .putExtra("earnestId", bean.getEarnestId())
                        .putExtra("payStatus", bean.getPayStatus())
                );
            } else {
                //去签署定金收条
                Intent intent = new Intent(getContext(), TenantDepositeReceiptOneActivity.class);
                // Signing follows the same type rules as viewing. These screens receive roomId,
                // storeId and earnestReceiptStatus in place of receiptId.
                if (bean.getBusinessType() == 3) {
                    intent = new Intent(getContext(), HzTenantDepositeReceiptOneActivity.class);
                } else if (bean.getBusinessType() == 1) {
                    intent = new Intent(getContext(), JzTenantDepositeReceiptOneActivity.class);
                }
                getContext().startActivity(intent
                        .putExtra("earnestId", bean.getEarnestId())
                        .putExtra("roomId", bean.getRoomId())
                        .putExtra("storeId", bean.getStoreId())
                        .putExtra("earnestReceiptStatus", bean.getEarnestReceiptStatus())
                        .putExtra("payStatus", bean.getPayStatus())
                );

            }
        });
    }


    /**
     * Looks up the row's child views once per inflated row, so convert only sets values when a row
     * is rebound. An id missing from the layout leaves its field null.
     */
    static class ViewHolder extends BaseViewHolder {
        private ImageView tv_sign;

        private ImageView iv_wx_t;
        private TextView tv_title;
        private TextView tv_dm;
        private TextView tv_price;
        private TextView tv_time_lr;
        private TextView tv_qx_ht;
        private TextView tv_time_start_end;
        private TextView tv_salesman;
        private TextView tv_htqx;


        private RoundTextView cpsLookSendJiaoGe;
        private RoundTextView cpsLookSendQianyue;

        public ViewHolder(View view) {
            super(view);
            tv_sign = view.findViewById(R.id.tv_sign);
            iv_wx_t = view.findViewById(R.id.iv_wx_t);
            tv_title = view.findViewById(R.id.tv_title);
            tv_dm = view.findViewById(R.id.tv_dm);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time_lr = view.findViewById(R.id.tv_time_lr);
            tv_qx_ht = view.findViewById(R.id.tv_qx_ht);
            tv_time_start_end = view.findViewById(R.id.tv_time_start_end);
            tv_salesman = view.findViewById(R.id.tv_salesman);
            tv_htqx = view.findViewById(R.id.tv_htqx);

            cpsLookSendJiaoGe = view.findViewById(R.id.cpsLookSendJiaoGe);
            cpsLookSendQianyue = view.findViewById(R.id.cpsLookSendQianyue);
        }
    }
}
