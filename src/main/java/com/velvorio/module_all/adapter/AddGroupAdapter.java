/*
 * Backs an editable list of group names in a recycler and starts it with five blank rows. Each
 * row's EditText writes its text straight back into the data list. Each row's delete button
 * removes that row, except the first. Each row's add button passes the request to the
 * ConfirmListener, which does the actual adding, and it refuses when the list size is exactly 10.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvorio.R;
import com.velvorio.listeners.ConfirmListener;
import com.velvorio.tools.ToasterUtils;

import java.util.List;

public class AddGroupAdapter extends BaseReclerAdapter<String> {
    private ConfirmListener confirmListener;

    public AddGroupAdapter(ConfirmListener confirmListener, List<String> mData, Context mContext, int layoutResourceId) {
        super(mData, mContext, layoutResourceId);
        setUseLoadMore(false);
        this.confirmListener = confirmListener;
        // The five blanks are added to the caller's own list, so the list passed in gains five
        // entries.
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
        mData.add("");
    }

    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResourceId, ViewGroup parent, Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        return new AddGroupVH(view);
    }

    @Override
    protected void bindCommonViewHolder(BaseViewHolder holder, int position, String model) {
        AddGroupVH vh = (AddGroupVH) holder;
        vh.tvGroupName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // A recycled EditText still has the watcher from its previous position stored in its tag;
        // removing it first stops old watchers from writing this row's typing into another
        // position.
        if (vh.tvGroupName.getTag() != null) {
            vh.tvGroupName.removeTextChangedListener((TextWatcher) vh.tvGroupName.getTag());
        }
        //设置监听加tag
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change is written into this row's slot in the data through
                // setDataNotNotyfy.
                setDataNotNotyfy(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        vh.tvGroupName.addTextChangedListener(textWatcher);
        vh.tvGroupName.setTag(textWatcher);
        // setText runs after the new watcher is attached, so it also writes model back into the
        // same slot, which leaves the data unchanged.
        vh.tvGroupName.setText(model);
        // Row 0 shows a grey icon, and its delete click only shows a toast.
        vh.ivLess.setImageResource(position == 0 ? R.mipmap.delete_gray : R.mipmap.delete_group);
        vh.ivLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    ToasterUtils.show("无法删除");
                } else {
                    // notifyDataSetChanged rebinds every row, so each row's listeners pick up its
                    // new position after the removal shifts the later rows.
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        vh.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked against the current size; the listener then does the adding
                // and receives an empty string.
                if (getData().size() == 10) {
                    ToasterUtils.show("一次最多添加10条");
                } else {
                    confirmListener.confirm("");
                }
            }
        });

    }

    @Override
    public void removeItem(int positon) {
        super.removeItem(positon);
    }

    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResource, ViewGroup parent, Context mContext) {
        // No header holder is created; this adapter shows only common rows, with load-more turned
        // off in the constructor.
        return null;
    }


    class AddGroupVH extends BaseViewHolder {

        EditText tvGroupName;
        ImageView ivLess;
        ImageView ivAdd;

        public AddGroupVH(View itemView) {
            super(itemView);
            tvGroupName = (EditText) itemView.findViewById(R.id.tv_group_name);
            ivLess = (ImageView) itemView.findViewById(R.id.iv_less);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);

        }
    }

    private int focu = -1;

}
