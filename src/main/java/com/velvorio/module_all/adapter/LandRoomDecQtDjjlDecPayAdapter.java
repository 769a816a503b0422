/*
 * Binds each fee item into a row showing its name and its amount rounded to two decimals, followed
 * by 元 and a label for how the fee is paid.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_zz.model.TenantsOtherDetailsVO;
import com.velvorio.tools.ConvertUtil;

import java.util.List;

public class LandRoomDecQtDjjlDecPayAdapter extends RBaseAdapter<TenantsOtherDetailsVO> {
    public LandRoomDecQtDjjlDecPayAdapter(int layoutResId, List<TenantsOtherDetailsVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantsOtherDetailsVO item) {
        // A null or empty cost name leaves the label blank instead of showing a lone colon.
        helper.setText(R.id.dj_dec_name_tv, TextUtils.isEmpty(item.getCostName())?"":(item.getCostName()+"："));
        // costMethod "1" gives 随房租支付 (paid with rent) and "2" gives 不付费 (no charge); null or any
        // other value gives 一次性付费 (one-time). The money string is converted with 0.0 as the
        // default before rounding.
        helper.setText(R.id.dj_dec_price_tv, ConvertUtil.roundOne(ConvertUtil.convertToDouble(item.getCostMoney(),0.0),2) + "元(" + (item.getCostMethod() != null && item.getCostMethod().equals("1") ? "随房租支付" : (item.getCostMethod() != null && item.getCostMethod().equals("2") ? "不付费" : "一次性付费"))+")");
    }
}
