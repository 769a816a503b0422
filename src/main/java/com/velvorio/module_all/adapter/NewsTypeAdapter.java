/*
 * Lists news categories as text tabs. Each bind resets the label to grey, non-bold text. A tap
 * reports the category to NewsTypeListener, stores the position, refreshes every row, and then
 * passes the position to the SetNewTOnClick callback. That callback must be registered with
 * setNewTOnClickListner before any tap.
 */
package com.velvorio.module_all.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvorio.R;
import com.velvorio.listeners.NewsTypeListener;
import com.velvorio.module_zz.model.NewsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻类型栏目标题
 */
public class NewsTypeAdapter extends BaseReclerAdapter<NewsType> {
    private NewsTypeListener newsTypeListener;
    public NewsTypeAdapter(List<NewsType> mData, Context context, int layoutResId, NewsTypeListener newsTypeListener) {
        super(mData, context, layoutResId);
        this.newsTypeListener = newsTypeListener;
        setUseLoadMore(false);
    }

    private Map<Integer, Boolean> map = new HashMap<>();
    private boolean isClick;
    @Override
    protected void bindHeadViewHolder(BaseViewHolder holder, int realPosition) {

    }
    @Override
    protected BaseViewHolder createCommonViewHolder(int layoutResId, ViewGroup parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_daiban_search, parent, false);
        return new Vh(view);
    }
    @Override
    protected BaseViewHolder creatHeadViewHolder(int headLayoutResId, ViewGroup parent, Context context) {
        return null;
    }

    private int curr = 0;
    public SetNewTOnClick onClicks;
    public interface SetNewTOnClick {
        void click(int pos);
    }
    public void setNewTOnClickListner(SetNewTOnClick newTClick) {
        onClicks = newTClick;
    }
    @Override
    protected void bindCommonViewHolder(BaseViewHolder baseVh, final int position, NewsType bean) {
        final Vh holder = (Vh) baseVh;
        // Name, colour and boldness are set on every bind, so a recycled view never keeps another
        // tab's styling.
        holder.tvTypeName.setText(bean.getName());
        holder.tvTypeName.setTextColor(Color.parseColor("#526663"));
        holder.tvTypeName.getPaint().setFakeBoldText(false);
        // Order on tap: the category listener first, then the full refresh, then the position
        // callback.
        holder.itemView.setOnClickListener(v -> {
            newsTypeListener.onNewsTypeSelect(bean);
            curr = position;
            notifyDataSetChanged();
            onClicks.click(position);
        });
    }

    class Vh extends BaseViewHolder {
        private TextView tvTypeName;
        public Vh(View convertView) {
            super(convertView);
            tvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
        }
    }

}
