/*
 * A full-screen drop-down popup that lists the stores a user may view, with a fixed "不限" entry on
 * top, for picking one as a filter. The constructor wires the list and its click handling and
 * immediately requests the store list. `dataList` stays null until a "200" reply arrives and acts
 * as the loaded flag: `showAsDropDown` and `setData` request again while it is null. Choosing a
 * row marks it as selected in the adapter, hands the item to the registered `Callback`, and closes
 * the popup.
 */
package com.velvorio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvorio.R;
import com.velvorio.module_all.adapter.StoreSelectPopupWindowAdapter;
import com.velvorio.module_zz.model.FindStoreModel;
import com.velvorio.module_zz.model.GrideData;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrlW;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class StoreSelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private RecyclerView recycle_view;


    private Callback callback;
    private StoreSelectPopupWindowAdapter storeSelectPopupWindowAdapter;
    /**
     * Null until a successful response is stored, then it holds the header entry followed by one
     * entry per store.
     */
    private List<GrideData> dataList;
    private Context context;

    public StoreSelectPopupWindow(final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_store_select, null);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setAnimationStyle(R.style.AnimDown);
        this.context = context;
        recycle_view = view.findViewById(R.id.recycle_view);
        recycle_view.setLayoutManager(new LinearLayoutManager(context));


        storeSelectPopupWindowAdapter = new StoreSelectPopupWindowAdapter();
        recycle_view.setAdapter(storeSelectPopupWindowAdapter);
        storeSelectPopupWindowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A null item is ignored and the popup stays open. Otherwise the adapter's
                // selected position is updated and the list is fully redrawn so the highlight
                // moves before the popup closes.
                GrideData grideData = (GrideData) adapter.getItem(position);
                if (grideData == null) return;
                storeSelectPopupWindowAdapter.setLastSelectPosition(position);
                storeSelectPopupWindowAdapter.notifyDataSetChanged();
                // The callback is optional; without one, a selection only moves the highlight and
                // dismisses the popup.
                if (callback != null) callback.callback(grideData);
                dismiss();
            }
        });
        // The `bg` view fills the rest of the match-parent popup, so a tap outside the list closes
        // it without calling the callback.
        view.findViewById(R.id.bg).setOnClickListener(this);
        findStore(context, true);
    }

    public interface Callback {
        void callback(GrideData grideData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bg) {
            dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * While nothing has loaded yet, the passed list is ignored and a fetch starts instead. Once
     * loaded, the adapter shows the given list, but `dataList` keeps the fetched one.
     */
    public void setData(List<GrideData> list) {
        if (dataList == null) {
            findStore(context, false);
        } else {
            storeSelectPopupWindowAdapter.setNewInstance(list);
        }
    }

    /**
     * 获取用户可看店面数据
     */
    public void findStore(Context context, boolean isInit) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(context, HttpUrlW.findStore(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnSucceess(String result) {
                Logger.d("获取用户可看店面数据 = " + result);
                FindStoreModel findStoreModel = GsonUtils.parseFromJson(result, FindStoreModel.class);
                // On an unparsable reply or a non-"200" code, a toast is shown and `dataList`
                // stays null, so the next show or `setData` call retries.
                if (findStoreModel == null) {
                    ToasterUtils.show("网络访问失败");
                    return;
                }
                if (!"200".equals(findStoreModel.getCode())) {
                    ToasterUtils.show(findStoreModel.getMessage());
                    return;
                }
                if ("200".equals(findStoreModel.getCode())) {
                    List<GrideData> grideDataList = new ArrayList<>();
                    // The "不限" header carries an empty store id. It is inserted at index 0 after
                    // the loop, so for stores A and B the list becomes [不限, A, B]. With no stores,
                    // only the header is shown.
                    GrideData bx = new GrideData(1, "不限", "店面", "");
                    if (findStoreModel.getData() != null && findStoreModel.getData().size() > 0) {
                        for (int i = 0; i < findStoreModel.getData().size(); i++) {
                            GrideData store = new GrideData(1, findStoreModel.getData().get(i).getStoreName(), "店面", findStoreModel.getData().get(i).getStoreId());
                            grideDataList.add(store);
                        }
                    }
                    grideDataList.add(0, bx);//添加头部
                    // Marks the list as loaded, which stops the retries in `showAsDropDown` and
                    // `setData`.
                    dataList = grideDataList;

                    storeSelectPopupWindowAdapter.setNewInstance(dataList);
                }
            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void Finished() {

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The popup is shown first; if no list has loaded yet, a new request runs and the rows
        // appear once the response arrives.
        super.showAsDropDown(anchor, xoff, yoff);
        if (dataList == null) findStore(context, false);
    }
}
