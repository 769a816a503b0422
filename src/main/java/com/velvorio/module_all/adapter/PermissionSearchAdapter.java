/*
 * Shows a list of strings as tappable rows and hands the tapped string to a SearchListener. Each
 * tap is logged through Logger.d before the listener runs. The listener passed to the constructor
 * is called without a null check.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PermissionSearchAdapter extends BaseReclerAdapter<String> {
    private SearchListener searchListener;

    public PermissionSearchAdapter(List<String> mData, Context context, int layoutResource, SearchListener searchListener) {
        super(mData, context, layoutResource);
        this.searchListener = searchListener;
        setUseLoadMore(false);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResource, ViewGroup parent, Context context) {
        // Ignores layoutResource and always inflates adapter_permission_search.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_permission_search, parent, false);
        return new PermissionSearchVh(view);
    }


    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context context) {
        // No header view holder is created, and bindHeadViewHolder does nothing.
        return null;
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, final String s) {
        final PermissionSearchVh vh = (PermissionSearchVh) holder;
        vh.setText(vh.tvPermissionName, s);
        // Only the text view is clickable, not the whole row, and the string captured at bind time
        // is the one sent.
        vh.tvPermissionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(s);
                searchListener.search(s);
            }
        });
    }


    class PermissionSearchVh extends BaseViewHolder {
        TextView tvPermissionName;

        public PermissionSearchVh(View itemView) {
            super(itemView);
            tvPermissionName = (TextView) itemView.findViewById(R.id.tv_permission_name);
        }
    }

    /**
     * Implemented by the host to act on the tapped string, which arrives as keyword.
     */
    public interface SearchListener {
        void search(String keyword);
    }
}
