/*
 * Binds one renewal-or-extension record to each row. An item type of 1 selects the renewal wording
 * and icon, and any other type selects the extension wording. The values below come from the same
 * item fields whatever the type. Each call sets every label from the item, so a recycled row never
 * keeps text from an earlier record.
 */
package com.velvorio.module_all.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.LandRoomDecThzXyModel;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecThzXyAdapter extends RBaseAdapter<LandRoomDecThzXyModel.DataDTO> {
    public LandRoomDecThzXyAdapter(int layoutResId, List<LandRoomDecThzXyModel.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LandRoomDecThzXyModel.DataDTO item) {
        helper.setImageResource(R.id.xy_iv, item.getType() == 1 ? R.mipmap.xy_xy : R.mipmap.xy_yq);
        helper.setText(R.id.xy_time_title_tv, item.getType() == 1 ? "续 约 时 间：" : "延 期 时 间：");
        helper.setText(R.id.xy_djr_title_tv, item.getType() == 1 ? "续 约 登 记 人：" : "延 期 登 记 人：");
        helper.setText(R.id.xy_xq_time_long_title_tv, item.getType() == 1 ? "续前合同期限：" : "延前合同期限：");
        helper.setText(R.id.xy_xh_time_long_title_tv, item.getType() == 1 ? "续后合同期限：" : "延期合同期限：");
        helper.setText(R.id.xy_xq_price_title_tv, item.getType() == 1 ? "续前出房价格：" : "延前出房价格");
        helper.setText(R.id.xy_xh_price_title_tv, item.getType() == 1 ? "续后出房价格：" : "延期出房价格：");
        helper.setText(R.id.xy_yq_yj_price_tv, item.getType() == 1 ? "续  前   押  金：" : "延 前   押  金：");
        helper.setText(R.id.xy_xh_yj_price_tv, item.getType() == 1 ? "续  后   押  金：" : "延 后   押  金");
        helper.setText(R.id.xy_time_tv, item.getCreateTime());
        helper.setText(R.id.xy_djr_tv, item.getCreaterName());
        // Contract lengths always show the year, month and day parts, even when a part is zero, so
        // 1, 0 and 15 reads 1年0月15天.
        helper.setText(R.id.xy_xq_time_long_tv, item.getBeforeLimitYear() + "年" + item.getBeforeLimitMonth() + "月" + item.getBeforeLimitDay() + "天");
        helper.setText(R.id.xy_xh_time_long_tv, item.getLimitYear() + "年" + item.getLimitMonth() + "月" + item.getLimitDay() + "天");
        // Prices and deposits go through ConvertUtil.roundOne with a precision argument of 2
        // before the 元 unit is appended.
        helper.setText(R.id.xy_xq_price_tv, ConvertUtil.roundOne(item.getBeforeLeasePrice(), 2) + "元");
        helper.setText(R.id.xy_xh_price_tv, ConvertUtil.roundOne(item.getLeasePrice(), 2) + "元");
        // The start and end lines keep the 续后 prefix for both item types; only the labels above
        // switch on type.
        helper.setText(R.id.xy_xhs_time_tv, "续后开始：" + item.getLeaseStarttime());
        helper.setText(R.id.xy_xhe_time_tv, "续后结束：" + item.getLeaseEndtime());
        helper.setText(R.id.xy_yq_yj_price_tv, ConvertUtil.roundOne(item.getBeforeDepositMoney(), 2) + "元");
        helper.setText(R.id.xy_xh_yj_price_tv, ConvertUtil.roundOne(item.getDepositMoney(), 2) + "元");
        helper.getView(R.id.ysjl_ll).setOnClickListener(v -> {

        });
    }
}
