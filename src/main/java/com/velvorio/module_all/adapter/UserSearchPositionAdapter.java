/*
 * Shows each PositionUserVO as a collapsible header with the position name and member count. Under
 * the header it nests a RecyclerView of that position's users through UserSearchUserAdapter. The
 * same UserVOSelectListener is handed to every nested adapter and is also told when a header is
 * folded or unfolded. Fold state lives in the item's zhedieState (1 means expanded), so it
 * survives view recycling.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.UserVOSelectListener;
import com.velvorio.module_zz.model.PositionUserVO;
import com.velvorio.module_zz.model.UserSearchUserAdapter;

import java.util.List;

/**
 * 人员管理列表数据Adapter
 */
public class UserSearchPositionAdapter extends BaseReclerAdapter<PositionUserVO> {

    /**
     * Shared with every nested user adapter and must be non-null, since header taps call
     * onZhedieChanged on it.
     */
    private UserVOSelectListener selectListener;

    public UserSearchPositionAdapter(UserVOSelectListener selectListener, List<PositionUserVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        this.selectListener = selectListener;
        setUseLoadMore(false);//不使用加载更多
    }

    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        return null;
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // The layoutResource argument is ignored; rows always inflate
        // adapter_user_search_position.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_search_position, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final PositionUserVO positionUserVO) {
        final Vh vh = (Vh) holder;
        // The count is the size of the user list, e.g. a position with three users reads as name
        // followed by 【3人】.
        vh.tvPositionName.setText(positionUserVO.getPositionName() + "【" + positionUserVO.getList().size() + "人】");
        // Only zhedieState 1 shows the user list with the expanded icon; any other value hides it
        // and shows the folded icon.
        vh.rvUsers.setVisibility(positionUserVO.getZhedieState() == 1 ? View.VISIBLE : View.GONE);
        vh.ivItemState.setImageResource(positionUserVO.getZhedieState() == 1 ? R.mipmap.icon_position_tanchu : R.mipmap.icon_position_zhedie);
        // A new layout manager and nested adapter are built on every bind, so the nested list
        // always reflects the current item's users.
        vh.rvUsers.setLayoutManager(new LinearLayoutManager(context));
        vh.rvUsers.setAdapter(new UserSearchUserAdapter(selectListener, positionUserVO.getList(), context, R.layout.adapter_user_search_user));


        vh.llPositionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles 1 to 0 and any other value to 1. The whole list is rebound before the
                // listener is told, so the listener sees the new state.
                positionUserVO.setZhedieState(positionUserVO.getZhedieState() == 1 ? 0 : 1);
                notifyDataSetChanged();
                selectListener.onZhedieChanged(positionUserVO);
            }
        });
    }

    class Vh extends BaseViewHolder {
        ImageView ivItemState;
        TextView tvPositionName;
        private RecyclerView rvUsers;
        private LinearLayout llPositionInfo;

        public Vh(View itemView) {
            super(itemView);
            llPositionInfo = itemView.findViewById(R.id.ll_position_info);//岗位信息
            ivItemState = itemView.findViewById(R.id.iv_item_state);//折叠展开箭头
            tvPositionName = itemView.findViewById(R.id.tv_position_name);//岗位名字
            rvUsers = itemView.findViewById(R.id.rv_users);//员工列表


        }


    }


}
