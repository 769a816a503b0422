/*
 * Builds a RecyclerView list of UserVO search results on top of BaseReclerAdapter. Each row shows
 * an avatar and a name, and a row tap is forwarded to a UserVOSelectListener. Load-more is
 * switched off in the constructor, and no header view is built.
 */
package com.velvorio.module_zz.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.UserVOSelectListener;
import com.velvorio.module_all.adapter.BaseReclerAdapter;
import com.velvorio.module_all.adapter.BaseViewHolder;
import com.velvorio.tools.GlideUtils;

import java.util.List;

public class UserSearchUserAdapter extends BaseReclerAdapter<UserVO> {

    /**
     * Called from every row's click handler, so it must be non-null before the first tap.
     */
    private UserVOSelectListener selectListener;

    public UserSearchUserAdapter(UserVOSelectListener selectListener, List<UserVO> mData, Context context, int layoutResource) {
        super(mData, context, layoutResource);
        this.selectListener = selectListener;
        // Turned off right after super() so this list never shows the base adapter's load-more
        // behaviour.
        setUseLoadMore(false);
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Always inflates adapter_user_search_user and ignores the layoutResource passed in, so
        // changing the constructor argument does not change the row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_search_user, parent, false);
        return new Vh(view);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, UserVO userVO) {
        // The cast holds because createCommonViewHolder always returns a Vh.
        Vh vh = (Vh) holder;
        // TextUtils.isEmpty is true for both null and "", so missing and blank avatar URLs both
        // fall back to the default icon.
        if (TextUtils.isEmpty(userVO.getHeadPortrait())) {
            vh.ivUserImg.setImageResource(R.mipmap.icon_user_default);
        } else {
            GlideUtils.loadCommonImage(context, userVO.getHeadPortrait(), vh.ivUserImg);
        }
        vh.tvUserName.setText(userVO.getUserName());
        // The listener is set again on every bind, so a recycled row reports the user it now shows
        // rather than the one it showed before.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onUserSelect(userVO);
            }
        });

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // Returns null, and bindHeadViewHolder is empty, so the adapter has no header row.
        return null;
    }

    /**
     * Row holder that looks up the avatar image and name text once per inflated view.
     */
    class Vh extends BaseViewHolder {
        ImageView ivUserImg;
        TextView tvUserName;

        public Vh(View itemView) {
            super(itemView);
            ivUserImg = (ImageView) itemView.findViewById(R.id.iv_user_img);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }
}
