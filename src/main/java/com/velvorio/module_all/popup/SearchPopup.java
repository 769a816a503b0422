/*
 * Shows search suggestions in a part-shadow dropdown. Each string may carry <em> tags, and the
 * adapter is also given the current keyword. Tapping an item strips the tags and passes the plain
 * text to the listener. setData swaps the list and keyword once the popup exists. The layout
 * depends on the location string given to the constructor.
 */
package com.velvorio.module_all.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.R;
import com.velvorio.module_all.adapter.SearchContentAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class SearchPopup extends PartShadowPopupView {
    private SearchContentAdapter searchContentAdapter;
    private RecyclerView rvSearch;
    private List<String> data;
    private OnSearchClickListener onSearchClickListener;
    private String keyword;
    /**
     * Must be non-null, because getImplLayoutId calls equals on it.
     */
    private String location;
    private RoundLinearLayout linSearch;

    public SearchPopup(@NonNull Context context, List<String> data, String keyword, OnSearchClickListener onSearchClickListener, String location) {
        super(context);
        this.data = data;
        this.keyword = keyword;
        this.onSearchClickListener = onSearchClickListener;
        this.location = location;
    }

    @Override
    protected int getImplLayoutId() {
        // "首页" selects the main-page layout, and any other value uses the general one.
        if (location.equals("首页"))
            return R.layout.pop_search_main;
        else
            return R.layout.pop_search;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        linSearch = findViewById(R.id.lin_search);
        rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and the keyword, then receives the real
        // suggestions through setList.
        searchContentAdapter = new SearchContentAdapter(R.layout.item_search_content, new ArrayList<String>(), keyword);
        rvSearch.setAdapter(searchContentAdapter);
        searchContentAdapter.setList(data);

        searchContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // strip the highlight tags before passing the text on
                String s = data.get(position).replaceAll("<em>", "")
                        .replaceAll("</em>", "");
                // For example, "<em>ab</em>c" is passed on as "abc". The position indexes the
                // field data, which setData keeps in step with the list given to the adapter.
                onSearchClickListener.onSearchClick(s);
            }
        });
    }

    /**
     * Call this only after onCreate has run, because the adapter is created there.
     */
    public void setData(List<String> data, String keyword) {
        this.data = data;
        this.keyword = keyword;
        searchContentAdapter.setList(data);
        searchContentAdapter.setKeyword(keyword);
        // Rebinds all rows so the new keyword reaches rows already on screen, even when the list
        // itself is unchanged.
        searchContentAdapter.notifyDataSetChanged();
    }

    public interface OnSearchClickListener {
        void onSearchClick(String data);
    }
}
