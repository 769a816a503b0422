/*
 * Binds contract-renewal records to read-only list rows. Each row compares the rent price and
 * contract term before and after renewal, alongside the store, renewal time and salesperson. The
 * badge logic matches the sibling performance adapters: types 1 and 4 share one icon, and type 7
 * swaps the badge for a second image. No click listeners are set here, so these rows carry no
 * actions of their own.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.CorporatePerformanceForXYModel;
import com.velvorio.tools.CommonUtils;
import com.flyco.roundview.RoundTextView;

/**
 * Every row uses the item_corporate_performance_xy layout. The ViewHolder type parameter makes the
 * adapter build the holder defined below.
 */
public class CorporatePerformanceForXYAdapter extends BaseQuickAdapter<CorporatePerformanceForXYModel.Bean, CorporatePerformanceForXYAdapter.ViewHolder> {
    public CorporatePerformanceForXYAdapter() {
        super(R.layout.item_corporate_performance_xy);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CorporatePerformanceForXYModel.Bean bean) {
        // For a null record the row is left as it was at its previous bind.
        if (bean == null) {
            return;
        }

        String businessType = bean.getBusinessType();

        // A null or empty type skips both the badge and the visibility swap, so those views keep
        // their prior state in a reused row.
        if (!TextUtils.isEmpty(businessType)) {

            if ("1".equals(businessType)) {
                //集中
                viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            } else if ("2".equals(businessType)) {
                // 整租
                viewHolder.tv_sign.setImageResource(R.mipmap.zhengzuhd);

            } else if ("3".equals(businessType)) {
                // 合租
                viewHolder.tv_sign.setImageResource(R.mipmap.hezuhd);
            } else if ("4".equals(businessType)) {
                // Type 4 reuses the type-1 badge.
                viewHolder.tv_sign.setImageResource(R.mipmap.jizhonghd);
            }

            // Type 7 hides the badge and shows iv_wx_t. Every other non-empty type shows the badge
            // again.
            if ("7".equals(businessType)) {
                //委托
                viewHolder.iv_wx_t.setVisibility(View.VISIBLE);
                viewHolder.tv_sign.setVisibility(View.GONE);
            } else {
                viewHolder.iv_wx_t.setVisibility(View.GONE);
                viewHolder.tv_sign.setVisibility(View.VISIBLE);
            }
        }

        String s = bean.getProperty();
        // Every literal "null" in the property text is removed before display; for example, "Room
        // null3" becomes "Room 3".
        String str = s.replaceAll("null", "");
        viewHolder.tv_title.setText(str);
        viewHolder.tv_dm.setText("店         面：" + bean.getStoreName());
        viewHolder.tv_time_xy.setText("续   约   时  间：" + bean.getCreateTime());
        // The before and after prices go through the same formatter, so the two lines read alike.
        viewHolder.tv_time_before_xy.setText("续 前 出 房 价：" + CommonUtils.formatEffectivePrice(bean.getBeforeLeasePrice()));
        viewHolder.tv_time_after_xy.setText("续 后 出 房 价：" + CommonUtils.formatEffectivePrice(bean.getLeasePrice()));
        // Contract terms are appended as received, so a null term shows as the text "null".
        viewHolder.tv_time_before_ht_xy.setText("续前合同期限：" + bean.getBeforeLimitDate());
        viewHolder.tv_time_after_ht_xy.setText("续后合同期限：" + bean.getLimitDate());
        viewHolder.tv_salesman.setText("业       务      员：" + bean.getSalesmanName());


    }

    /**
     * Caches the row's child views, looked up once per inflated row, so convert only assigns text
     * and images on each rebind.
     */
    static class ViewHolder extends BaseViewHolder {
        private ImageView tv_sign;
        private ImageView iv_wx_t;
        private TextView tv_title;
        private TextView tv_dm;
        private TextView tv_time_xy;
        private TextView tv_time_before_xy;
        private TextView tv_time_after_xy;
        private TextView tv_time_before_ht_xy;
        private TextView tv_time_after_ht_xy;
        private RoundTextView cpsLookSendJiaoGe;
        private RoundTextView cpsLookSendQianyue;
        private TextView tv_salesman;

        public ViewHolder(View view) {
            super(view);
            tv_sign = view.findViewById(R.id.tv_sign);
            iv_wx_t = view.findViewById(R.id.iv_wx_t);
            tv_title = view.findViewById(R.id.tv_title);
            tv_dm = view.findViewById(R.id.tv_dm);
            tv_time_xy = view.findViewById(R.id.tv_time_xy);
            tv_time_before_xy = view.findViewById(R.id.tv_time_before_xy);
            tv_time_after_xy = view.findViewById(R.id.tv_time_after_xy);
            tv_time_before_ht_xy = view.findViewById(R.id.tv_time_before_ht_xy);
            tv_time_after_ht_xy = view.findViewById(R.id.tv_time_after_ht_xy);
            cpsLookSendJiaoGe = view.findViewById(R.id.cpsLookSendJiaoGe);
            cpsLookSendQianyue = view.findViewById(R.id.cpsLookSendQianyue);
            tv_salesman = view.findViewById(R.id.tv_salesman);
        }
    }
}
