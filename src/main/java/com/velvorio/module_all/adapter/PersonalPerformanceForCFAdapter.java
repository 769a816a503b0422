/*
 * Binds CorporatePerformanceForCFModel.Bean lease records into list rows through BaseQuickAdapter,
 * using item_personal_performance_sf, the same layout PersonalPerformanceForSFAdapter inflates.
 * ViewHolder looks up the child views once per inflated row. convert then fills them for each
 * bound bean: a business-type icon, the address, store, entry time, lease price, contract term and
 * lease span. It then decides which of four signing and delivery-slip buttons to show. No
 * listeners are set here; taps reach the adapter's child-click listener through the ids ViewHolder
 * registers.
 */
package com.velvorio.module_all.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.CorporatePerformanceForCFModel;
import com.velvorio.tools.CommonUtils;

public class PersonalPerformanceForCFAdapter extends BaseQuickAdapter<CorporatePerformanceForCFModel.Bean, PersonalPerformanceForCFAdapter.ViewHolder> {

    public PersonalPerformanceForCFAdapter() {
        super(R.layout.item_personal_performance_sf);
    }

    /**
     * Runs for every bound row, recycled ones included, so any view whose state depends on the
     * bean must be written here. A null bean returns before anything is written.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, CorporatePerformanceForCFModel.Bean bean) {
        if (bean == null) return;


        // businessType is a String here and is compared by value. A null or empty type skips the
        // whole block, so neither the icon nor either visibility is written. Type "4" reuses the
        // "1" icon.
        String sign = bean.getBusinessType();
        if (!TextUtils.isEmpty(sign)) {
            if ("1".equals(sign)) {//集中
                holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            } else if ("2".equals(sign)) {//整租
                holder.tv_sign.setImageResource(R.mipmap.zhengzuhd);
            } else if ("3".equals(sign)) {//合租
                holder.tv_sign.setImageResource(R.mipmap.hezuhd);
            } else if ("4".equals(sign)) {
                holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            }
            // Type "7" swaps the icon for iv_wx_t. Any other non-empty value shows tv_sign; for
            // example, "5" shows it with whatever image it already had.
            if ("7".equals(sign)) {
                holder.iv_wx_t.setVisibility(View.VISIBLE);
                holder.tv_sign.setVisibility(View.GONE);
            } else {
                holder.iv_wx_t.setVisibility(View.GONE);
                holder.tv_sign.setVisibility(View.VISIBLE);
            }
        }
        // replaceAll takes a regex and removes each literal "null" substring, so "nullBlock 3null"
        // becomes "Block 3". A null property throws NullPointerException.
        String property = bean.getProperty().replaceAll("null", "");
        holder.tv_title.setText(property);
        holder.tv_dm.setText("店         面：" + bean.getStoreName());
        holder.tv_time_lr.setText("录入时间：" + bean.getEntryTime());
        holder.tv_price.setText(Html.fromHtml("<font>出房价格：<font color='#ff6767'>" + CommonUtils.formatEffectivePrice(bean.getLeasePrice()) + "</font></font>"));
        holder.tv_qx_ht.setText("合同期限：" + bean.getLimitDate());
        holder.tv_time_start_end.setText("起止时间：" + bean.getLeaseStarttime() + "至" + bean.getLeaseEndtime());

        // All four buttons are hidden first so a recycled row never keeps a button from its
        // previous item; the checks below only switch buttons on.
        holder.tv_launch_electronic_sign.setVisibility(View.GONE);
        holder.tv_make_electronic_delivery_order.setVisibility(View.GONE);
        holder.tv_view_electronic_contract.setVisibility(View.GONE);
        holder.tv_view_electronic_delivery_slip.setVisibility(View.GONE);
        // Throws NumberFormatException if deliveryType is not numeric; a null or empty one and
        // values other than 0 and 1 show neither delivery button.
        int deliveryType = TextUtils.isEmpty(bean.getDeliveryType()) ? -1 : Integer.parseInt(bean.getDeliveryType());//交割单状态 0没有交割单，1有交割单
        if (deliveryType == 0) {
            holder.tv_make_electronic_delivery_order.setVisibility(View.VISIBLE);
        } else if (deliveryType == 1) {
            holder.tv_view_electronic_delivery_slip.setVisibility(View.VISIBLE);
        }

        // For example, signType 0 with deliveryType 1 shows launch-sign and view-delivery-slip.
        // signType 2 with deliveryType 0 shows only make-delivery-order, because view-contract
        // also needs deliveryType 1.
        if (bean.getSignType() == 0) {//合同签署类型 0无
            holder.tv_launch_electronic_sign.setVisibility(View.VISIBLE);
        } else {
            if (deliveryType == 1) {
                holder.tv_view_electronic_contract.setVisibility(View.VISIBLE);
            }
        }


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
        private TextView tv_launch_electronic_sign;//发起电子签章
        private TextView tv_make_electronic_delivery_order;//制作电子交割单
        private TextView tv_view_electronic_contract;//查看电子合同
        private TextView tv_view_electronic_delivery_slip;//查看电子交割单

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
            tv_launch_electronic_sign = view.findViewById(R.id.tv_launch_electronic_sign);
            tv_make_electronic_delivery_order = view.findViewById(R.id.tv_make_electronic_delivery_order);
            tv_view_electronic_contract = view.findViewById(R.id.tv_view_electronic_contract);
            tv_view_electronic_delivery_slip = view.findViewById(R.id.tv_view_electronic_delivery_slip);

            // ViewHolder is an inner class, so these calls register the ids on the enclosing
            // adapter, which reports taps through its child-click listener.
            addChildClickViewIds(R.id.tv_launch_electronic_sign);
            addChildClickViewIds(R.id.tv_make_electronic_delivery_order);
            addChildClickViewIds(R.id.tv_view_electronic_contract);
            addChildClickViewIds(R.id.tv_view_electronic_delivery_slip);
        }
    }

}
