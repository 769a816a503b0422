/*
 * Binds CorporatePerformanceForSFModel.Bean records into rows of item_personal_performance_sf, a
 * layout PersonalPerformanceForCFAdapter also inflates, through BaseQuickAdapter. convert sets the
 * business-type icon, address, store and creation time. It also sets a price whose label depends
 * on the type, the contract term and the hosting span. It then shows a subset of four signing and
 * delivery-slip buttons chosen from deliveryType and signType. The buttons get no listeners here;
 * ViewHolder registers their ids as child-click ids on this adapter.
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
import com.velvorio.module_zz.model.CorporatePerformanceForSFModel;
import com.velvorio.tools.CommonUtils;

public class PersonalPerformanceForSFAdapter extends BaseQuickAdapter<CorporatePerformanceForSFModel.Bean, PersonalPerformanceForSFAdapter.ViewHolder> {

    public PersonalPerformanceForSFAdapter() {
        super(R.layout.item_personal_performance_sf);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, CorporatePerformanceForSFModel.Bean bean) {
        // Every bound row passes through here, recycled ones too; a null bean returns before any
        // view is touched.
        if (bean == null) return;

        // A null or empty type skips the icon and both visibility writes. "4" shares the "1" icon,
        // and unlisted values keep the current image.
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
            if ("7".equals(sign)) {
                holder.iv_wx_t.setVisibility(View.VISIBLE);
                holder.tv_sign.setVisibility(View.GONE);
            } else {
                holder.iv_wx_t.setVisibility(View.GONE);
                holder.tv_sign.setVisibility(View.VISIBLE);
            }
        }
        // Removes each "null" substring by regex, so "null2-101" becomes "2-101". A null property
        // throws NullPointerException.
        String property = bean.getProperty().replaceAll("null", "");
        holder.tv_title.setText(property);
        holder.tv_dm.setText("店         面：" + bean.getStoreName());
        holder.tv_time_lr.setText("录入时间：" + bean.getInitCreateTime());
        // The label switches from the 收房价格 text to 委托价格 only for type "7"; a null or empty type
        // keeps the default.
        String priceDesc="收房价格";
        if("7".equals(sign)){
            priceDesc="委托价格";
        }
        holder.tv_price.setText(Html.fromHtml("<font>"+priceDesc+"：<font color='#ff6767'>" + CommonUtils.formatEffectivePrice(bean.getIrregularLeasePrice()) + "</font></font>"));
        holder.tv_qx_ht.setText("合同期限：" + bean.getContract());
        // The span runs from hostingCreateTime to trusteEndTime; a null date prints as the text
        // "null".
        holder.tv_time_start_end.setText("起止时间：" + bean.getHostingCreateTime() + "至" + bean.getTrusteEndTime());
        // Resetting all four buttons first means the branches below only turn buttons on, so none
        // carries over from a recycled row.
        holder.tv_launch_electronic_sign.setVisibility(View.GONE);
        holder.tv_make_electronic_delivery_order.setVisibility(View.GONE);
        holder.tv_view_electronic_contract.setVisibility(View.GONE);
        holder.tv_view_electronic_delivery_slip.setVisibility(View.GONE);
        // A non-numeric deliveryType throws here; a null or empty one and values other than 0 and 1
        // show no delivery button.
        int deliveryType = TextUtils.isEmpty(bean.getDeliveryType()) ? -1 : Integer.parseInt(bean.getDeliveryType());//交割单状态 0没有交割单，1有交割单
        if (deliveryType == 0) {
            holder.tv_make_electronic_delivery_order.setVisibility(View.VISIBLE);
        } else if (deliveryType == 1) {
            holder.tv_view_electronic_delivery_slip.setVisibility(View.VISIBLE);
        }

        // For example, signType 1 with deliveryType 1 shows view-contract and view-delivery-slip.
        // signType 0 with deliveryType 0 shows launch-sign and make-delivery-order.
        if (bean.getSignType() ==0) {//合同签署类型 0无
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

            // Called from the inner ViewHolder, so the enclosing adapter records the four ids and
            // routes their taps to its child-click listener.
            addChildClickViewIds(R.id.tv_launch_electronic_sign);
            addChildClickViewIds(R.id.tv_make_electronic_delivery_order);
            addChildClickViewIds(R.id.tv_view_electronic_contract);
            addChildClickViewIds(R.id.tv_view_electronic_delivery_slip);
        }
    }

}
