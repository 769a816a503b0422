/*
 * Base holder for BaseReclerAdapter rows, with helpers that bind text, visibility, click
 * listeners, colours and resources. The text, visibility and click helpers skip null arguments
 * rather than failing, while the colour and resource helpers pass straight through to the view.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setText(final TextView textView, final String text) {
        if (textView == null) {
            return;
        }
        // A null text becomes an empty string, so a reused view never keeps the previous row's
        // text.
        textView.setText(text == null ? "" : text);
    }

    public void setGone(int idsViewId, boolean isGone) {
        // Looks the view up by id on every call; an id missing from this row is ignored.
        View view = itemView.findViewById(idsViewId);
        if (view == null) {
            return;
        }
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    public void setImageResource() {
    }

    /**
     * A null view or null listener returns early, so any listener already on the view stays in
     * place.
     */
    public void setOnclick(View view, View.OnClickListener onClickListener) {
        if (view == null) {
            return;
        }
        if (onClickListener == null) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    public void setRecyclerAdapter(RecyclerView recyclerView, BaseReclerAdapter baseReclerAdapter, LinearLayoutManager linearLayoutManager) {
        // The layout manager is set before the adapter, so the list can lay out the adapter's
        // items as soon as it is attached.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseReclerAdapter);
    }

    //    设置背景的颜色
    public void setBgColor(View view, String value) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        view.setBackgroundColor(Color.parseColor(value));
    }

    //    设置文字的颜色
    public void setTextColor(TextView textView, String value) {
        // The same parsing rules apply here; an unparseable string throws instead of leaving the
        // colour unchanged.
        textView.setTextColor(Color.parseColor(value));
    }

    //    设置图片的资源
    public void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);

    }

    //    设置背景的资源
    public void setBgResource(View view, int ResId) {
        view.setBackgroundResource(ResId);
    }

    public void setVisibility(View view, int visibile) {
        view.setVisibility(visibile);
    }

}
