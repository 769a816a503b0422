/*
 * Binds rows of store performance records through a BaseQuickAdapter. Each row shows a
 * business-type badge, property and lease details, and two action buttons. convert fills one row
 * per item: the business type picks the badge image, or for type 7 shows a separate icon instead.
 * The sign type and delivery type choose the wording and colours of the contract button and the
 * delivery button. The delivery button opens the delivery menu screen or the delivery check screen
 * with the record's ids as extras. The contract button calls the OnClickQianyue callback for
 * unsigned records and opens the contract detail screen otherwise.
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
import com.velvorio.R;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverCheckActivity;
import com.velvorio.module_zz.business.landlord.lord_jiaoge.EcontractDeliverMenuActivity;
import com.velvorio.module_zz.business.room.contract.ETenantContractActivity;
import com.velvorio.module_zz.model.CorporatePerformanceForCFModel;
import com.velvorio.tools.CommonUtils;
import com.flyco.roundview.RoundTextView;

public class CorporatePerformanceForCFAdapter extends BaseQuickAdapter<CorporatePerformanceForCFModel.Bean, CorporatePerformanceForCFAdapter.ViewHolder> {
    /**
     * Starts at 0 and is used in this class only through its getter and setter.
     */
    private int currYemType =0;
    public CorporatePerformanceForCFAdapter() {
        super(R.layout.item_corporate_performance_sf);
    }
    @Override
    protected void convert(CorporatePerformanceForCFAdapter.ViewHolder holder, CorporatePerformanceForCFModel.Bean item) {
        // A null item leaves the recycled row exactly as its last bind set it.
        if(item==null){
            return;
        }
        String bt = item.getBusinessType();
        // Codes 1 and 4 share one badge, and other codes keep whatever badge the recycled view
        // last showed. Code 7 hides the badge and shows the separate icon instead. An empty code
        // skips both steps.
        if(!TextUtils.isEmpty(bt)){
            if("1".equals(bt)){
                holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            }else if("2".equals(bt)){
                holder.tv_sign.setImageResource(R.mipmap.zhengzuhd);
            } else if("3".equals(bt)){
                holder.tv_sign.setImageResource(R.mipmap.hezuhd);
            } else if("4".equals(bt)){
                holder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            }
            if("7".equals(bt)){
                holder.iv_wx_t.setVisibility(View.VISIBLE);
                holder.tv_sign.setVisibility(View.GONE);
            }else{
                holder.iv_wx_t.setVisibility(View.GONE);
                holder.tv_sign.setVisibility(View.VISIBLE);
            }
        }
        String property = item.getProperty();
        // Removes every literal occurrence of the text null from the title. For example, a
        // property string ending in null loses that word.
        property=property.replaceAll("null","");
        holder.tv_title.setText(property);
        holder.tv_dm.setText("店         面："+item.getStoreName());
        holder.tv_time_lr.setText("录入时间："+item.getEntryTime());
        // Only the price sits inside the coloured font tag, and Html.fromHtml turns the markup
        // into styled text.
        holder.tv_price.setText(Html.fromHtml("<font>"+"出房价格：<font color='#ff6767'>"+ CommonUtils.formatEffectivePrice(item.getLeasePrice())+"</font></font>"));
        holder.tv_qx_ht.setText("合同期限："+item.getLimitDate());
        holder.tv_time_start_end.setText("起止时间："+item.getLeaseStarttime()+"至"+item.getLeaseEndtime());
        holder.tv_salesman.setText("业  务  员："+item.getSalesmanName());
        // Any nonzero sign type counts as signed and switches the button to the view wording and
        // the accent colour.
        if(item.getSignType()==0){
            holder.cpsLookSendQianyue.setText("去签署合同");
            holder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            holder.cpsLookSendQianyue.setTextColor(Color.parseColor("#FF6767"));
        }else{
            holder.cpsLookSendQianyue.setText("查看电子合同");
            holder.cpsLookSendQianyue.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            holder.cpsLookSendQianyue.setTextColor(Color.parseColor("#3665C0"));
        }
        // Delivery type "0" gets the to-do wording, and any other value gets the view wording.
        if(item.getDeliveryType().equals("0")){
            holder.cpsLookSendJiaoGe.setText("去做交割单");
            holder.cpsLookSendJiaoGe.getDelegate().setStrokeColor(Color.parseColor("#FF6767"));
            holder.cpsLookSendJiaoGe.setTextColor(Color.parseColor("#FF6767"));
        }else {
            holder.cpsLookSendJiaoGe.setText("查看交割单");
            holder.cpsLookSendJiaoGe.getDelegate().setStrokeColor(Color.parseColor("#3665C0"));
            holder.cpsLookSendJiaoGe.setTextColor(Color.parseColor("#3665C0"));
        }
        holder.cpsLookSendJiaoGe.setOnClickListener(v -> {

            // Types other than "1" open the menu screen with a fixed preStatus extra, and type "1"
            // opens the check screen.
            if(!item.getDeliveryType().equals("1")){//去做交割单
                Intent it = new Intent(getContext(), EcontractDeliverMenuActivity.class);
                it.putExtra("housingId", item.getHousingId());//房源id
                it.putExtra("roomId", item.getRoomId());//房间id
                it.putExtra("storeId", item.getStoreId());
                it.putExtra("deliveryId", item.getDeliveryId());//交割id
                it.putExtra("title", item.getProperty());//标题
                it.putExtra("preStatus","未预做");

                getContext().startActivity(it);
            }else{//查看交割单
                Intent it = new Intent(getContext(), EcontractDeliverCheckActivity.class);
                it.putExtra("housingId", item.getHousingId());//房源id
                it.putExtra("roomId", item.getRoomId());//房间id
                it.putExtra("storeId", item.getStoreId());
                it.putExtra("deliveryId", item.getDeliveryId());//交割id
                it.putExtra("title", item.getProperty());//标题
                // Inside this branch the delivery type is already "1", so signed is 1 exactly when
                // a delivery id is present and 0 otherwise.
                if(item.getDeliveryId()!=null&& item.getDeliveryType().equals("1")){
                    it.putExtra("signed",1);
                }else {
                    it.putExtra("signed",0);
                }

                getContext().startActivity(it);
            }
        });
        holder.cpsLookSendQianyue.setOnClickListener(v -> {

            if(item.getSignType()==0){//0代表未签合同

                // Unsigned records are passed to the registered callback with the housing id and
                // the whole item. The adapter starts no screen itself in this case.
                qianyue.callQianyue(item.getHousingId(),item);
            }else{
                //已签订合同
                Intent intent=new Intent(getContext(), ETenantContractActivity.class);
                // The contract screen receives a fixed pos label and this record's contract id.
                intent.putExtra("pos", "合同详情");
                intent.putExtra("contractId", item.getContractId());
                getContext().startActivity(intent);
            }

        });


    }


    public int getCurrYemType() {
        return currYemType;
    }

    public void setCurrYemType(int currYemType) {
        this.currYemType = currYemType;
    }

    /**
     * Looks up every row view once, when the holder is created, so convert only has to set
     * content.
     */
    static class ViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder{
        private ImageView tv_sign,iv_wx_t;
        private TextView tv_title,tv_dm,tv_price,tv_time_lr,tv_qx_ht,tv_time_start_end,tv_salesman;
        private RoundTextView cpsLookSendJiaoGe,cpsLookSendQianyue;

        public ViewHolder(View view) {
            super(view);
            tv_sign=view.findViewById(R.id.tv_sign);
            iv_wx_t=view.findViewById(R.id.iv_wx_t);
            tv_title=view.findViewById(R.id.tv_title);
            tv_dm=view.findViewById(R.id.tv_dm);
            tv_price=view.findViewById(R.id.tv_price);
            tv_time_lr=view.findViewById(R.id.tv_time_lr);
            tv_qx_ht=view.findViewById(R.id.tv_qx_ht);
            tv_time_start_end=view.findViewById(R.id.tv_time_start_end);
            tv_salesman=view.findViewById(R.id.tv_salesman);
            cpsLookSendJiaoGe=view.findViewById(R.id.cpsLookSendJiaoGe);
            cpsLookSendQianyue=view.findViewById(R.id.cpsLookSendQianyue);
        }
    }

    /**
     * Public and set through setOnClickQianyue. It is read on each tap of an unsigned record's
     * contract button.
     */
    public OnClickQianyue qianyue;
    public void setOnClickQianyue(OnClickQianyue qianyue) {
        this.qianyue = qianyue;
    }

    /**
     * Receives the housing id and the full bean when an unsigned record's contract button is
     * tapped.
     */
    public interface OnClickQianyue{

        void callQianyue(String houseId,CorporatePerformanceForCFModel.Bean result);
    }
}
