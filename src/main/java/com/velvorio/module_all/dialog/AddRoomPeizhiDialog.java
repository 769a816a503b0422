/*
 * A dialog that fetches the goods list from the server into a RoomListsAdapter, passes it a preset
 * configList, and returns the user's selection through callPeizhiData, with 1 for save and 2 for
 * save-all. initView binds the views, builds the adapter, starts the request, then sets the click
 * handlers. The callback, config list and save-all flag must be set before the view is created.
 */
package com.velvorio.module_all.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.module_all.adapter.RoomListsAdapter;
import com.velvorio.module_all.bean.JzRmPeizhiBean;
import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_zz.model.GoodsRecodVoModel;
import com.velvorio.module_zz.model.HousingGoodsVO;
import com.velvorio.net.HttpCallBack;
import com.velvorio.net.HttpUrl;
import com.velvorio.net.HttpUtils;
import com.velvorio.tools.GsonUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.model.HttpParams;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddRoomPeizhiDialog extends CustomDialog {

    private RecyclerView dialogRsList;
    private RoundTextView dialogRsColse, dialogRsSaveall, dialogRsSave;
    private List<JzRmPeizhiBean> jzlist;
    private RoomListsAdapter rmJzlis;
    /**
     * Starts empty; it reaches the adapter only inside the success callback, so setConfigList must
     * run before the response arrives.
     */
    private List<RoomSettingBean.ConfigListDTO> configList = new ArrayList<>();
    /**
     * Must be set through SetCallPeizhidata before either save button is tapped, since both call
     * it directly.
     */
    public AddRoomPeizhiDialog.callPeizhiData callPeizhiData;
    /**
     * Read once in vb during initView, so setShowSaveAll has no effect after the view exists.
     */
    boolean isShowSaveAll = true;

    @Override
    protected void initView(View contentView) {
        // Order matters: vb binds dialogRsList, which initdata needs, and initdata creates
        // rmJzlis, which the request callback uses.
        vb(contentView);
        initdata();
        getGoodsList();
        clicks();
    }

    private void clicks() {
        dialogRsColse.setOnClickListener(v -> {
            dismiss();
        });
        dialogRsSave.setOnClickListener(v -> {
            // Sends the adapter's current selection with isAll 1, then closes.
            List<HousingGoodsVO> goodsVOList = rmJzlis.getSelectList();
            callPeizhiData.call(goodsVOList, 1);
            dismiss();
        });
        dialogRsSaveall.setOnClickListener(v -> {
            List<HousingGoodsVO> goodsVOList = rmJzlis.getSelectList();
            // The same as save, but with isAll 2 so the receiver can apply the selection more
            // widely.
            callPeizhiData.call(goodsVOList, 2);
            dismiss();
        });

    }

    private void vb(View contentView) {
        dialogRsList = contentView.findViewById(R.id.dialogRsList);
        dialogRsColse = contentView.findViewById(R.id.dialogRsColse);
        dialogRsSaveall = contentView.findViewById(R.id.dialogRsSaveall);
        dialogRsSave = contentView.findViewById(R.id.dialogRsSave);
        // Applies the flag set earlier; the default true shows the save-all button.
        dialogRsSaveall.setVisibility(isShowSaveAll ? View.VISIBLE : View.GONE);
    }

    public void setConfigList(List<RoomSettingBean.ConfigListDTO> configList) {
        this.configList = configList;
    }

    public void SetCallPeizhidata(AddRoomPeizhiDialog.callPeizhiData callPeizhiData) {
        this.callPeizhiData = callPeizhiData;
    }

    private void initdata() {
        jzlist = new ArrayList<>();
        rmJzlis = new RoomListsAdapter();
        dialogRsList.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogRsList.setAdapter(rmJzlis);

    }

    public void setShowSaveAll(boolean showSaveAll) {
        isShowSaveAll = showSaveAll;
    }

    /**
     * Issues a GET for the goods list; a network failure only shows a toast and leaves the list
     * empty.
     */
    public void getGoodsList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.get(getContext(), HttpUrl.getGoods(), httpParams, new HttpCallBack() {
            @Override
            public void Before() {

            }

            @Override
            public void OnFailed() {
                ToasterUtils.show("网络连接出错");
            }

            @Override
            public void OnSucceess(String json) {
                Logger.d(json);
                GoodsRecodVoModel goodsRecodVoModel = GsonUtils.parseFromJson(json, GoodsRecodVoModel.class);
                // A null parse result means the body could not be read as GoodsRecodVoModel.
                if (goodsRecodVoModel == null) {
                    ToasterUtils.show("网络访问失败");
                } else {
                    // Success is the string "200"; any other code shows the server's message and
                    // leaves the list untouched.
                    if ("200".equals(goodsRecodVoModel.getCode())) {
                        if (goodsRecodVoModel.getData() == null) {
                            ToasterUtils.show("暂无可选项");
                        } else {
                            // Clears first so a repeated call replaces the rows instead of
                            // appending to them.
                            rmJzlis.getData().clear();
                            rmJzlis.addData(goodsRecodVoModel.getData());
                            // Runs after addData and before setConfigList, so the selection reset
                            // covers the new rows and the config is applied last.
                            rmJzlis.selectClearAll();
                            rmJzlis.setConfigList(configList);
                            rmJzlis.notifyDataSetChanged();
                        }
                    } else {
                        ToasterUtils.show(goodsRecodVoModel.getMessage());
                    }
                }
            }

            @Override
            public void Finished() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_room_setting;
    }

    public interface callPeizhiData {
        /**
         * isAll is 1 from the save button and 2 from the save-all button.
         */
        void call(List<HousingGoodsVO> goodsVOList, int isAll);
    }

}
