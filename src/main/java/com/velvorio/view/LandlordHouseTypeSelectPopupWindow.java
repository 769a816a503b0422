/*
 * Full-screen drop-down popup that lists GrideData items in a RecyclerView through
 * StoreSelectPopupWindowAdapter. Callers supply items with setData, register a Callback and then
 * show the popup. Tapping an item marks its position as selected in the adapter, reports the item
 * to the callback and dismisses; tapping the bg view dismisses without a choice. The adapter's
 * last-selected position is the only selection state and is kept between shows until
 * clearSelectStatic or setSelectStatic changes it.
 */
package com.velvorio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.StoreSelectPopupWindowAdapter;
import com.velvorio.module_zz.model.GrideData;

import java.util.List;

public class LandlordHouseTypeSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private RecyclerView recycle_view;
    private StoreSelectPopupWindowAdapter storeSelectPopupWindowAdapter;
    private List<GrideData> dataList;
    private Callback callback;

    public LandlordHouseTypeSelectPopupWindow(final Context context) {
        super(context);
        // Inflated without a parent, so the window size is set explicitly by the calls below.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_store_select, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        // A non-focusable window leaves input focus with the window underneath.
        setFocusable(false);
        setAnimationStyle(R.style.AnimDown);
        this.context = context;
        recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(context));
        storeSelectPopupWindowAdapter = new StoreSelectPopupWindowAdapter();
        recycle_view.setAdapter(storeSelectPopupWindowAdapter);
        storeSelectPopupWindowAdapter.setOnItemClickListener((adapter, view1, position) -> {

            GrideData item = (GrideData) adapter.getItem(position);
            // A null item leaves the popup open with the selection unchanged.
            if (item == null) return;

            // The adapter is refreshed before the callback runs, so the highlight is already
            // updated if the popup is shown again.
            storeSelectPopupWindowAdapter.setLastSelectPosition(position);
            storeSelectPopupWindowAdapter.notifyDataSetChanged();
            if (callback != null) {
                callback.callback(item);
            }
            dismiss();
        });

        view.findViewById(R.id.bg).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the bg view registers this listener, so other ids never reach this check.
        if (v.getId() == R.id.bg) {
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface  Callback{
        void  callback(GrideData grideData);
    }

    public void  setData(List<GrideData> grideDataList) {
        dataList = grideDataList;
        // Replaces the adapter's list without resetting the stored selected position.
        storeSelectPopupWindowAdapter.setNewInstance(grideDataList);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void clearSelectStatic() {
        // Unlike setSelectStatic, this does not call notifyDataSetChanged, so visible rows keep
        // their highlight until the adapter is next refreshed.
        storeSelectPopupWindowAdapter.setLastSelectPosition(-1);
    }
    public void setSelectStatic(int pos) {

        storeSelectPopupWindowAdapter.setLastSelectPosition(pos);
        storeSelectPopupWindowAdapter.notifyDataSetChanged();



    }
}
