/*
 * Binds CorporatePerformanceForSDModel.Bean deposit records into rows through BaseQuickAdapter.
 * convert sets the business-type icon, address, store, creation time, deposit amount, agreed rent
 * and validity text. It then shows exactly one of two deposit-receipt buttons. Unlike the other
 * adapters here, it attaches click listeners itself: each button opens a receipt activity chosen
 * by business type and passes ids from the bean as Intent extras. ViewHolder caches the child
 * views and registers both button ids as child-click ids on this adapter.
 */
package com.velvorio.module_all.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.activity.HzTenantDepositeReceiptActivity;
import com.velvorio.module_all.activity.HzTenantDepositeReceiptOneActivity;
import com.velvorio.module_all.activity.JzTenantDepositeReceiptActivity;
import com.velvorio.module_all.activity.JzTenantDepositeReceiptOneActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositeReceiptActivity;
import com.velvorio.module_zz.business.room.deposit.TenantDepositeReceiptOneActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForSDModel;
import com.velvorio.tools.CommonUtils;

public class PersonalPerformanceForSDAdapter extends BaseQuickAdapter<CorporatePerformanceForSDModel.Bean, PersonalPerformanceForSDAdapter.ViewHolder> {

    public PersonalPerformanceForSDAdapter() {
        super(R.layout.item_personal_performance_sd);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, CorporatePerformanceForSDModel.Bean bean) {
        if (bean == null) return;
        // businessType is compared as a number here. Type 4 shares the type 1 icon, and values
        // outside 1 to 4 leave the image unchanged.
        if (bean.getBusinessType() == 1) {//集中
            holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
        } else if (bean.getBusinessType() == 2) {//整租
            holder.tv_sign.setImageResource(R.mipmap.zhengzuhd);
        } else if (bean.getBusinessType() == 3) {//合租
            holder.tv_sign.setImageResource(R.mipmap.hezuhd);
        } else if (bean.getBusinessType() == 4) {
            holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
        }
        // Unlike the String-typed checks elsewhere, this toggle always runs: type 7 shows iv_wx_t,
        // and every other value shows tv_sign.
        if (bean.getBusinessType()==7) {
            holder.iv_wx_t.setVisibility(View.VISIBLE);
            holder.tv_sign.setVisibility(View.GONE);
        }else {
            holder.iv_wx_t.setVisibility(View.GONE);
            holder.tv_sign.setVisibility(View.VISIBLE);
        }
        // The regex replace drops each "null" substring from the address; a null property throws
        // NullPointerException.
        String property = bean.getProperty().replaceAll("null", "");
        holder.tv_title.setText(property);
        holder.tv_dm.setText("店         面：" + bean.getStoreName());
        holder.tv_time_lr.setText("录入时间：" + bean.getCreateTime());
        holder.tv_price.setText(Html.fromHtml("<font>定金金额：<font color='#ff6767'>" + CommonUtils.formatEffectivePrice(bean.getEarnestMoney()) + "</font></font>"));
        holder.tv_qx_ht.setText("约定房租：" + CommonUtils.formatEffectivePrice(bean.getAppointRentMoney()));
        holder.tv_time_start_end.setText("有效时间：" + bean.getEarnestValidDuration());

        // Both buttons are hidden before one is shown again, so a recycled row cannot keep a stale
        // button.
        holder.tv_make_dzdj_order.setVisibility(View.GONE);
        holder.tv_view_dzdj_order.setVisibility(View.GONE);
        // Only state "1" shows the view button. A null, empty or any other state shows the make
        // button.
        if (bean.getState() != null && bean.getState().equals("1")) {
            holder.tv_view_dzdj_order.setVisibility(View.VISIBLE);
        } else {
            holder.tv_make_dzdj_order.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so its closure captures this bean, not a bean bound
        // earlier to the same recycled row.
        holder.tv_make_dzdj_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the default activity and replaces it only for types 3 and 1. For
                // example, type 4 or 7 opens TenantDepositeReceiptOneActivity.
                Intent intent=new Intent(getContext(), TenantDepositeReceiptOneActivity.class);
                if(bean.getBusinessType()==3){
                    intent=new Intent(getContext(), HzTenantDepositeReceiptOneActivity.class);
                } else if (bean.getBusinessType()==1) {
                    intent=new Intent(getContext(), JzTenantDepositeReceiptOneActivity.class);
                }
                // putExtra returns the same Intent, so all five extras are added before
                // startActivity. This make flow sends roomId, storeId and earnestReceiptStatus,
                // which the view flow does not.
                getContext().startActivity(intent
                                .putExtra("earnestId", bean.getEarnestId())
                                .putExtra("roomId", bean.getRoomId())
                                .putExtra("storeId", bean.getStoreId())
                                .putExtra("earnestReceiptStatus", bean.getEarnestReceiptStatus())
                                .putExtra("payStatus", bean.getPayStatus())
                );
            }
        });
        holder.tv_view_dzdj_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same type mapping as the make button, but to the viewing activities: 3
                // opens HzTenantDepositeReceiptActivity, 1 opens JzTenantDepositeReceiptActivity,
                // and any other value opens TenantDepositeReceiptActivity.
                Intent intent=new Intent(getContext(), TenantDepositeReceiptActivity.class);
                if(bean.getBusinessType()==3){
                    intent=new Intent(getContext(), HzTenantDepositeReceiptActivity.class);
                } else if (bean.getBusinessType()==1) {
                    intent=new Intent(getContext(), JzTenantDepositeReceiptActivity.class);
                }
                // The view flow identifies the receipt by receiptId, alongside earnestId and
                // payStatus.
                getContext().startActivity(intent
                                .putExtra("receiptId", bean.getReceiptId())
                                .putExtra("earnestId", bean.getEarnestId())
                                .putExtra("payStatus", bean.getPayStatus())
                );
            }
        });
    }

    class ViewHolder extends BaseViewHolder {

        private ImageView tv_sign;//业务类型图标
        private TextView tv_title;
        private TextView tv_dm;
        private TextView tv_price;
        private TextView tv_time_lr;
        private TextView tv_qx_ht;
        private TextView tv_time_start_end;
        private ImageView iv_wx_t;
        private TextView tv_make_dzdj_order;//制作电子定金单
        private TextView tv_view_dzdj_order;//查看电子定金单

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
            tv_make_dzdj_order = view.findViewById(R.id.tv_make_dzdj_order);
            tv_view_dzdj_order = view.findViewById(R.id.tv_view_dzdj_order);
            // These calls are made from the inner ViewHolder, so the ids are registered on the
            // enclosing adapter for its child-click callback.
            addChildClickViewIds(R.id.tv_make_dzdj_order);
            addChildClickViewIds(R.id.tv_view_dzdj_order);
        }
    }

}
