/*
 * Lists to-do news records through BaseQuickAdapter, writing each record's content and type name
 * into the tv_content and tv_state views of the given layout. The holder adds no fields, so both
 * views are reached by id through the base holder's setText.
 */
package com.velvorio.module_all.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_zz.model.AgencyNewsRecordVO;

import java.util.List;

public class HomeToDoAdapter extends BaseQuickAdapter<AgencyNewsRecordVO, HomeToDoAdapter.VH> {

    public HomeToDoAdapter(int layoutResId, List<AgencyNewsRecordVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, AgencyNewsRecordVO item) {
        helper.setText(R.id.tv_content,item.getNewsContent());
        helper.setText(R.id.tv_state,item.getNewsTypeName());
    }

    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder{

        public VH(View itemView) {
            super(itemView);
        }
    }
}
