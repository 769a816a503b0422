/*
 * Full-screen popup that lists SearchAllModel suggestions in a vertical RecyclerView. The
 * constructor inflates the layout, attaches a SearchAssociationAdapter that forwards item clicks
 * to the caller's listener, and dismisses the window on taps on the bg view or outside it. Callers
 * then use setDataAndShow to replace the list and anchor the popup, setSearchText to pass the
 * current query to the adapter, and getMode to read back the tag stored with the last show.
 */
package com.velvorio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.R;
import com.velvorio.module_all.adapter.SearchAssociationAdapter;
import com.velvorio.module_zz.model.SearchAllModel;

import java.util.List;

public class SearchHousingResourcesLXPopupWindow extends PopupWindow
{
    private Context context;
    private OnItemClickListener itemClickListener;
    private RecyclerView recycleView;
    /**
     * Caller-supplied tag from the last setDataAndShow call, 0 until then; this class only stores
     * and returns it.
     */
    private int mode = 0;
    private SearchAssociationAdapter associationAdapter;

    public SearchHousingResourcesLXPopupWindow(final Context context, OnItemClickListener itemClickListener)
    {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        final View view = LayoutInflater.from(context).inflate(R.layout.popup_search_housing_resources_lx_select, null);
        this.setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#30000000")));
        setAnimationStyle(R.style.AnimDown);
        this.recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        view.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created once here, and setDataAndShow and setSearchText rely on it
        // existing.
        recycleView.setAdapter(associationAdapter = new SearchAssociationAdapter());
        associationAdapter.setOnItemClickListener(itemClickListener);
    }

    public void setDataAndShow(int mode, View view, List<SearchAllModel> searchAllModelList)
    {
        this.mode = mode;
        // The given list replaces any earlier results before the window is anchored to view with
        // offset 0.
        associationAdapter.setNewInstance(searchAllModelList);
        CommonPopupWindow.adapterApiV24ForShowAsDropDown(this, view, 0);
    }

    public void setSearchText(String text)
    {
        associationAdapter.setSearchText(text);
    }

    public int getMode()
    {
        return mode;
    }
}
