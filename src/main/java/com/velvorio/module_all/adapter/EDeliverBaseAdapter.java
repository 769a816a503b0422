/*
 * Binds editable DeliveryTemplateDataVO rows, each showing a name and a normal/abnormal status
 * icon. Rows can be deleted, or have their status toggled in place. Tapping a name hands the row
 * position to the caller's listener, which uses the selectBase interface declared in
 * EDeliverTenantBaseAdapter. Each change edits the backing list or item directly and then redraws
 * the whole list.
 */
package com.velvorio.module_all.adapter;

import android.text.TextUtils;
import android.view.View;

import com.velvorio.R;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;

import java.util.List;

public class EDeliverBaseAdapter extends RBaseAdapter<DeliveryTemplateDataVO> {

    private EDeliverTenantBaseAdapter.EDeliverBaseActionListener actionListener;


    public EDeliverBaseAdapter(int layoutResId, List<DeliveryTemplateDataVO> data,
                               EDeliverTenantBaseAdapter.EDeliverBaseActionListener actionListener) {
        super(layoutResId, data);
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, DeliveryTemplateDataVO dataVO) {

        helper.setText(R.id.tv_item_name, dataVO.getName());
        // Performance must be non-null. "正常" (normal) shows deliver_qj_unselect and any other
        // value shows deliver_qj_select.
        helper.setImageResource(R.id.iv_status,
                dataVO.getPerformance().equals("正常") ?
                        R.mipmap.deliver_qj_unselect :
                        R.mipmap.deliver_qj_select);

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the row's layout position, then redraws every row so the
                // positions captured by the listeners are bound afresh.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_item_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose id is null or empty are passed to the listener to pick a base
                // item; rows that already have an id ignore the tap.
                if (!TextUtils.isEmpty(dataVO.getId())) {
                    return;
                }
                actionListener.selectBase(helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.iv_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips "正常" (normal) to "异常" (abnormal), and any other non-null value to "正常".
                dataVO.setPerformance(dataVO.getPerformance().equals("正常") ? "异常" : "正常");
                notifyDataSetChanged();
            }
        });
    }

    public interface EDeliverBaseActionListener {
        void selectBase(int position);

    }
}
