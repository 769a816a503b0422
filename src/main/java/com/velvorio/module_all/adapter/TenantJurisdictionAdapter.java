/*
 * Fills one list row per jurisdiction record, using the layout id passed to the constructor and
 * handed on to RBaseAdapter.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;

import com.velvorio.R;
import com.velvorio.module_zz.model.TenantJurisdictionModel;

import java.util.List;

public class TenantJurisdictionAdapter extends RBaseAdapter<TenantJurisdictionModel.DataDTO> {


    private Context context;

    public TenantJurisdictionAdapter(int layoutResId, List<TenantJurisdictionModel.DataDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, TenantJurisdictionModel.DataDTO item) {
        // String concatenation turns a null name or phone into the text "null" rather than
        // failing.
        helper.setText(R.id.tv_name_phone,item.getRealname()+"-"+item.getPhone());
        helper.setText(R.id.tv_dm,"工作店面："+item.getStoreName());
        helper.setText(R.id.tv_zw,"职务："+item.getPositionName());

    }
}
