/*
 * Binds EditorMiniVO rows for a guarantee-period edit dialog. Each bind appends the period choices
 * to the shared baoDiOptionList and attaches a click handler to the l1 view.
 */
package com.velvorio.module_qtg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_qtg.txapprove.model.EditorMiniVO;
import com.velvorio.module_zz.model.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class QtgEditBaoDiDialogAdapter extends BaseQuickAdapter<EditorMiniVO, BaseViewHolder> {

    List<TabEntity> baoDiOptionList = new ArrayList<>();
    public QtgEditBaoDiDialogAdapter() {
        super(R.layout.item_qtg_dialog_edit_baodi);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorMiniVO item) {
        //保底期限选项
        baoDiOptionList.add(new TabEntity("不保底","0"));
        // Follows the "不保底" option (value "0") with periods 3 to 9 months inclusive, seven entries
        // such as "3个月" with value "3".
        for(int i = 3 ; i <= 9 ; ++ i){
            baoDiOptionList.add(new TabEntity(i + "个月",String.valueOf(i)));
        }


        helper.getView(R.id.l1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
