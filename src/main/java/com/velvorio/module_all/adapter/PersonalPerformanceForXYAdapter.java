/*
 * Binds CorporatePerformanceForXYModel.Bean renewal records into rows through BaseQuickAdapter.
 * convert sets the business-type icon, address, store and renewal time, plus before-and-after
 * pairs for lease price and contract term. Unlike the other performance adapters here, it shows no
 * action buttons: the option container and divider are hidden on every bind. ViewHolder caches the
 * views and registers tv_renewal as a child-click id on this adapter.
 */
package com.velvorio.module_all.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.CorporatePerformanceForXYModel;
import com.velvorio.tools.CommonUtils;

public class PersonalPerformanceForXYAdapter extends BaseQuickAdapter<CorporatePerformanceForXYModel.Bean, PersonalPerformanceForXYAdapter.ViewHolder> {

    public PersonalPerformanceForXYAdapter() {
        super(R.layout.item_personal_performance_xy);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull ViewHolder holder, CorporatePerformanceForXYModel.Bean bean) {
        // A null bean returns before anything is written, so the row keeps whatever it last
        // displayed.
        if (bean == null) return;
        // A null or empty type skips both the icon and the iv_wx_t toggle. "4" uses the "1" icon,
        // and "7" hides the icon in favour of iv_wx_t.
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
        // The regex replace strips every "null" substring; a null property throws
        // NullPointerException.
        String property = bean.getProperty().replaceAll("null", "");
        holder.tv_title.setText(property);
        holder.tv_dm.setText("店                  面：" + bean.getStoreName());
        holder.tv_time_xy.setText("续   约   时  间：" + bean.getCreateTime());
        // Both prices pass through CommonUtils.formatEffectivePrice, while the two contract terms
        // are concatenated raw, so a null term shows as "null".
        holder.tv_time_before_xy.setText("续 前 出 房 价：" + CommonUtils.formatEffectivePrice(bean.getBeforeLeasePrice()));
        holder.tv_time_after_xy.setText("续 后 出 房 价：" + CommonUtils.formatEffectivePrice(bean.getLeasePrice()));
        holder.tv_time_before_ht_xy.setText("续前合同期限：" + bean.getBeforeLimitDate());
        holder.tv_time_after_ht_xy.setText("续后合同期限：" + bean.getLimitDate());
        // These are hidden on every bind, so no row, recycled or new, shows the option container
        // or divider.
        holder.ll_option.setVisibility(View.GONE);
        holder.line.setVisibility(View.GONE);

    }

    class ViewHolder extends BaseViewHolder {

        private ImageView tv_sign;//业务类型图标
        private TextView tv_title;
        private TextView tv_dm;
        private TextView tv_time_xy;
        private TextView tv_time_before_xy;
        private TextView tv_time_after_xy;
        private TextView tv_time_before_ht_xy;
        private TextView tv_time_after_ht_xy;
        private ImageView iv_wx_t;
        private View tv_renewal;//续约
        private View ll_option;//操作按钮容器
        private View line;//分割线

        /**
         * Lookups happen once per inflated row; tv_renewal is cached here but not written by
         * convert.
         */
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
            ll_option = view.findViewById(R.id.ll_option);
            line = view.findViewById(R.id.line);
            tv_renewal = view.findViewById(R.id.tv_renewal);

            // ViewHolder is an inner class, so this registers the id on the enclosing adapter's
            // child-click ids.
            addChildClickViewIds(R.id.tv_renewal);
        }
    }

}
