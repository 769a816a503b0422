/*
 * Binds property-intake records to list rows. Each row shows a business-type badge, title, store,
 * price, term, start and end dates and salesperson, plus two action buttons. signType decides the
 * contract button's label and target, and deliveryType decides the delivery button's. Each button
 * is red for a pending step and blue for viewing. A tap on an unsigned contract is handed to the
 * OnClickQianyue callback, so that callback must be registered before such a row is tapped. Signed
 * contracts and delivery records open their screens directly, using ids from the record.
 */
package com.velvorio.module_all.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForSFModel;
import com.velvorio.tools.CommonUtils;
import com.flyco.roundview.RoundTextView;

//type==0 未合同，1==已合同
public class CorporatePerformanceForSFAdapter extends BaseQuickAdapter<CorporatePerformanceForSFModel.Bean, CorporatePerformanceForSFAdapter.ViewHolder> {
    /**
     * An int the caller sets and reads back through the accessors. It starts at 0.
     */
    private int currYemType;
    public OnClickQianyue qianyue;

    public int getCurrYemType() {
        return currYemType;
    }

    public void setCurrYemType(int currYemType) {
        this.currYemType = currYemType;
    }

    public CorporatePerformanceForSFAdapter() {
        super(R.layout.item_corporate_performance_sf);
        this.currYemType = 0;
    }

    /**
     * Called for rows whose signType is 0. The tap handler below passes the record's housing id as
     * the first argument.
     */
    public interface OnClickQianyue {
        void callQianyue(String roomId, CorporatePerformanceForSFModel.Bean Bean);
    }

    public void setOnClickQianyue(OnClickQianyue qianyue) {
        this.qianyue = qianyue;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CorporatePerformanceForSFModel.Bean bean) {
        if (bean == null) {
            return;
        }

        // Here businessType is a String. If it is null or empty, both the badge image and the
        // visibility swap are skipped, and those views keep the state from their previous bind.
        String businessType = bean.getBusinessType();

        if (!TextUtils.isEmpty(businessType)){

            if ("1".equals(businessType)) {
                //集中
                viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            } else if ("2".equals(businessType)) {
                // 整租
                viewHolder.tv_sign.setImageResource(R.mipmap.zhengzuhd);

            } else if ("3".equals(businessType)) {
                // 合租
                viewHolder.tv_sign.setImageResource(R.mipmap.hezuhd);
            }
            else if ("4".equals(businessType)) {
                // Type 4 reuses the type-1 badge.
                viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            }

            if ("7".equals(businessType)){
                //委托
                viewHolder.iv_wx_t.setVisibility(View.VISIBLE);
                viewHolder.tv_sign.setVisibility(View.GONE);
            }else{
                viewHolder.iv_wx_t.setVisibility(View.GONE);
                viewHolder.tv_sign.setVisibility(View.VISIBLE);
            }
        }
        String s = bean.getProperty();
        // The regex "null" matches literally, so every occurrence is stripped from the title
        // before it is shown.
        String str = s.replaceAll("null", "");
        viewHolder.tv_title.setText(str);
        viewHolder.tv_dm.setText("店         面：" + bean.getStoreName());
        viewHolder.tv_time_lr.setText("录入时间：" + bean.getInitCreateTime());
        String jiage ;
        // "7".equals is null-safe, so a record with no type falls through to the 收房价格 label.
        if ("7".equals(businessType)){
            jiage="委托价格";
        }else{
            jiage="收房价格";
        }
        viewHolder.tv_price.setText(Html.fromHtml("<font>" + jiage +"：" + "<font color='#ff6767'>" + CommonUtils.formatEffectivePrice(bean.getIrregularLeasePrice()) + "</font></font>"));
        viewHolder.tv_qx_ht.setText("合同期限：" + bean.getContract());
        // The start and end dates are joined with "至". String concatenation turns a null date into
        // the text "null".
        viewHolder.tv_time_start_end.setText("起止时间：" + bean.getHostingCreateTime() + "至" + bean.getTrusteEndTime());
        viewHolder.tv_salesman.setText("业  务  员：" + bean.getSalesmanName());
        //type==0 未合同，1==已合同


        if (bean.getSignType() == 0){//未合同
            viewHolder.cpsLookSendQianyue.setText("去签署合同");
            viewHolder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            viewHolder.cpsLookSendQianyue.setTextColor(Color.parseColor("#FF6767"));
        }else{//已合同
            viewHolder.cpsLookSendQianyue.setText("查看电子合同");
            viewHolder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            viewHolder.cpsLookSendQianyue.setTextColor(Color.parseColor("#3665C0"));
        }

        // Only "0" gets the red to-do label; every other value gets the blue view label. Both
        // stroke and text colour are set on each bind, so a reused row never mixes styles.
        if (bean.getDeliveryType().equals("0")){
            viewHolder.cpsLookSendJiaoGe.setText("去做交割单");
            viewHolder.cpsLookSendJiaoGe.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            viewHolder.cpsLookSendJiaoGe.setTextColor(Color.parseColor("#FF6767"));
        }else{
            viewHolder.cpsLookSendJiaoGe.setText("查看交割单");
            viewHolder.cpsLookSendJiaoGe.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            viewHolder.cpsLookSendJiaoGe.setTextColor(Color.parseColor("#3665C0"));
        }

        // Only a deliveryType of "1" opens the check screen. Every other value, "0" included,
        // opens the menu screen marked "未预做". Both routes pass the same ids and title.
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
                // deliveryType is already "1" here, so signed is 1 exactly when deliveryId is
                // non-null.
                if (bean.getDeliveryId() != null && bean.getDeliveryType().equals("1")) {
                    intent.putExtra("signed", 1);
                } else {
                    intent.putExtra("signed", 0);
                }
                getContext().startActivity(intent);
            }
        });
        viewHolder.cpsLookSendQianyue.setOnClickListener(v -> {
            // Uses the same signType test as the label. Unsigned rows go to the registered
            // callback with the housing id; signed rows open the contract screen for contractId.
            if (bean.getSignType() == 0){//未合同
                qianyue.callQianyue(bean.getHousingId(),bean);
            }else{//已合同
                Intent intent = new Intent(getContext(), ETenantContractActivity.class);
                // pos is fixed to "合同详情", and contractId selects the contract to show.
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractId", bean.getContractId());
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Holds the row's child views, looked up once per inflated row. convert then only assigns
     * values, and each field is null if the layout lacks its id.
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
            cpsLookSendJiaoGe = view.findViewById(R.id.cpsLookSendJiaoGe);
            cpsLookSendQianyue = view.findViewById(R.id.cpsLookSendQianyue);
        }
    }
}
