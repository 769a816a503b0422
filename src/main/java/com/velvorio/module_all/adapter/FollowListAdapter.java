/*
 * Shows a follow-up history list. Each ProgressHistoryDTO fills a remark, the operator name
 * followed by the follow method in 【】, and the follow time. BaseQuickAdapter calls convert for
 * each row with a VH, and convert uses isLastItem to hide bottom_view on the final row only.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_qtg.model.ProgressHistoryDTO;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<ProgressHistoryDTO, FollowListAdapter.VH> {

    private List<ProgressHistoryDTO> data = null;

    public FollowListAdapter(int layoutResId, List<ProgressHistoryDTO> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(final VH vh, final ProgressHistoryDTO s) {
        vh.setText(R.id.tv_follow_remark, s.getRemark());
        vh.setText(R.id.tv_follow_name_method, s.getFollowOperationName() + "【" + s.getFollowMethod() + "】");
        vh.setText(R.id.tv_follow_time, s.getFollowTime());
        // The else branch is needed because holders are recycled. A row that was last before new
        // items arrived would otherwise keep its bottom view invisible.
        if (isLastItem(getItemPosition(s))) {
            //如果是最后一项
            vh.bottomView.setVisibility(View.INVISIBLE);
        } else {
            vh.bottomView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Compares against getItemCount() - 1. With 5 rows only position 4 returns true, and an empty
     * list gives -1, which no item matches.
     */
    public boolean isLastItem(int pos) {
        return pos == getItemCount() - 1;
    }


    class VH extends com.chad.library.adapter.base.viewholder.BaseViewHolder {


        private View bottomView;

        private TextView tvFollowRemark, tvFollowNameMethod, tvFollowTime;


        public VH(View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.bottom_view);
            tvFollowRemark = itemView.findViewById(R.id.tv_follow_remark);
            tvFollowNameMethod = itemView.findViewById(R.id.tv_follow_name_method);
            tvFollowTime = itemView.findViewById(R.id.tv_follow_time);
        }
    }
}
