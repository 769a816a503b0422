/*
 * Lists the goods of one group with a check mark each, keeping one ClickGoodsBean flag per good in
 * goodsBeans, matched to items by reference. Each change of a flag is reported through the
 * setCallData callback, which the owning adapter uses to track chosen goods, so SetCalldatas must
 * be called before any tap or selection method. selectClearAll builds the flags after the data is
 * added. On the first pass through the items, goods whose id appears in configList are preselected
 * once each.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.bean.ClickGoodsBean;
import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_zz.model.HousingGoodsVO;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomListsItemAdapter extends BaseQuickAdapter<HousingGoodsVO, RoomListsItemAdapter.RmListItemVh> {
    private List<RoomSettingBean.ConfigListDTO> configList = new ArrayList<>();
    /**
     * selectAll, selectOne, unAll and the tap handler call this directly, with no null check.
     */
    public setCallData callData;
    private boolean isFirst;
    private List<ClickGoodsBean> goodsBeans = new ArrayList<>();
    /**
     * Goods already preselected from configList in this pass, compared by reference; cleared by
     * selectClearAll.
     */
    private final List<HousingGoodsVO> preselected = new ArrayList<>();

    public RoomListsItemAdapter() {
        super(R.layout.item_jz_roomlist);
    }

    public void setConfigList(List<RoomSettingBean.ConfigListDTO> configList) {
        this.configList = configList;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so goods never share a holder.
        return position;
    }

    @Override
    protected void convert(RmListItemVh vh, HousingGoodsVO item) {
        for (int i = 0; i < goodsBeans.size(); i++) {
            if (goodsBeans.get(i).getGods() == item) {
                if (goodsBeans.get(i).isClick()) {
                    vh.itemJzRoomlistCheck.setImageResource(R.mipmap.circle_radio_select);
                } else {
                    vh.itemJzRoomlistCheck.setImageResource(R.mipmap.circle_radio_unselect);
                }
            }
        }
        vh.itemJzRoomlistTxt.setText(item.getGoodsName() + "");
        // A tap flips the good's flag and reports it: call on select, remove on deselect. The
        // rebind is posted to the UI thread.
        vh.lay.setOnClickListener(v -> {
            for (int i = 0; i < goodsBeans.size(); i++) {
                if (goodsBeans.get(i).getGods() == item) {

                    if (!goodsBeans.get(i).isClick()) {
                        goodsBeans.get(i).setClick(true);
                        callData.call(item);
                    } else {
                        goodsBeans.get(i).setClick(false);
                        callData.remove(item);
                    }
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                    break;
                }
            }

        });
        // Preselection runs at most once per good, and stops entirely once the last item has been
        // bound and the flag is set.
        if (isFirst == false) {
            if (configList.size() != 0) {
                boolean d = false;
                for (int i = 0; i < goodsBeans.size(); i++) {
                    if (goodsBeans.get(i).getGods() == item) {
                        // d is true only for a good not yet preselected whose id appears among the
                        // configList goods ids.
                        d = preselected.stream().noneMatch(p -> p == item)
                                && configList.stream().anyMatch(c -> c.getGoodsId().equals(item.getId()));
                        if (d) {
                            preselected.add(item);
                            // i is this good's index in goodsBeans, which matches its data index
                            // because selectClearAll builds flags in data order.
                            selectOne(item, i);
                            vh.itemJzRoomlistCheck.setImageResource(R.mipmap.circle_radio_select);
                        }
                        break;
                    }
                }
            }


            if (getItemPosition(item) == getData().size() - 1) {
                isFirst = true;
            }
        }
    }


    public void SetCalldatas(setCallData call) {
        callData = call;
    }

    /**
     * Returns only the checked flags, in data order, as a new list.
     */
    public List<ClickGoodsBean> getSelectDatas() {
        List<ClickGoodsBean> datas = new ArrayList<>();
        for (int i = 0; i < goodsBeans.size(); i++) {
            if (goodsBeans.get(i).isClick()) {
                datas.add(goodsBeans.get(i));
            }
        }
        return datas;
    }

    /**
     * Rebuilds every flag as checked and reports each good through call, even goods already
     * chosen; the receiver decides what to do with repeats.
     */
    public void selectAll() {
        goodsBeans.clear();
        for (int i = 0; i < getData().size(); i++) {
            ClickGoodsBean b = new ClickGoodsBean();
            b.setClick(true);
            HousingGoodsVO lists = getData().get(i);
            b.setGods(lists);
            callData.call(lists);
            goodsBeans.add(b);
        }
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * p must be a valid index into goodsBeans; nothing is redrawn here.
     */
    public void selectOne(HousingGoodsVO data, int p) {
        goodsBeans.get(p).setClick(true);
        callData.call(data);
    }


    /**
     * Replaces the flag list with unchecked entries and reports each good through remove.
     */
    public void unAll() {
        goodsBeans = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            ClickGoodsBean b = new ClickGoodsBean();
            b.setClick(false);
            HousingGoodsVO lists = getData().get(i);
            b.setGods(lists);
            goodsBeans.add(b);
            callData.remove(lists);
        }
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Must come after the data is added, since it sizes goodsBeans to the items. It clears
     * preselected and isFirst so the next pass may preselect again, and it reports nothing through
     * the callback.
     */
    public void selectClearAll() {
        goodsBeans.clear();
        for (int i = 0; i < getData().size(); i++) {
            ClickGoodsBean b = new ClickGoodsBean();
            b.setClick(false);
            HousingGoodsVO lists = getData().get(i);
            b.setGods(lists);
            goodsBeans.add(b);
        }
        preselected.clear();
        isFirst = false;
    }

    public interface setCallData {
        void call(HousingGoodsVO item);

        void remove(HousingGoodsVO item);
    }

    public class RmListItemVh extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private ImageView itemJzRoomlistCheck;
        private TextView itemJzRoomlistTxt;
        private RelativeLayout lay;

        public RmListItemVh(View ic) {
            super(ic);
            itemJzRoomlistTxt = ic.findViewById(R.id.itemJzRoomlistTxt);
            itemJzRoomlistCheck = ic.findViewById(R.id.itemJzRoomlistCheck);
            lay = ic.findViewById(R.id.lay);

        }
    }
}
