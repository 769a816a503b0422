/*
 * Shows goods grouped by type: each row has a title, a group check mark and a three-column grid of
 * goods run by a nested RoomListsItemAdapter. Selection lives in two lists: clickGoods2Beans holds
 * one check flag per group, matched to rows by reference, and clickGoodsBeans holds the chosen
 * goods, fed by the inner adapter's call and remove callbacks. selectClearAll must run after the
 * data is set, so that each group has a flag before rows bind. On the first pass through the rows,
 * groups and goods named in configList are preselected, and binding the last row ends that pass.
 */
package com.velvorio.module_all.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvorio.R;
import com.velvorio.module_all.bean.ClickGoods2Bean;
import com.velvorio.module_all.bean.RoomSettingBean;
import com.velvorio.module_zz.model.GoodsRecodVO;
import com.velvorio.module_zz.model.HousingGoodsVO;

import java.util.ArrayList;
import java.util.List;

public class RoomListsAdapter extends BaseQuickAdapter<GoodsRecodVO, RoomListsAdapter.RmListVh> {
    /**
     * Goods ids to preselect; setConfigList turns null into an empty list, so the size checks
     * below never see null.
     */
    private List<RoomSettingBean.ConfigListDTO> configList = new ArrayList<>();
    /**
     * One flag per group row, built by selectClearAll or handed in by setClickGoods2Beans; rows
     * find their flag by reference to the GoodsRecodVO.
     */
    private List<ClickGoods2Bean> clickGoods2Beans = new ArrayList<>();
    private List<HousingGoodsVO> clickGoodsBeans = new ArrayList<>();
    private boolean isFirst;

    public RoomListsAdapter() {
        super(R.layout.item_jz_room);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another row.
        return position;
    }

    @Override
    protected void convert(RmListVh vh, GoodsRecodVO item) {
        // A fresh inner adapter on every bind means inner check state lives only as long as this
        // binding; the outer check and clickGoodsBeans carry the selection across rebinds, and
        // the inner one is marked again from clickGoodsBeans.
        RoomListsItemAdapter roomListsItemAdapter = new RoomListsItemAdapter();
        // Restores the group mark from its flag; a row with no matching flag gets no image set
        // here.
        for (int i = 0; i < clickGoods2Beans.size(); i++) {
            if (clickGoods2Beans.get(i).getGods() == item) {
                if (clickGoods2Beans.get(i).isClick()) {
                    vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_select);
                } else {
                    vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_unselect);
                }
            }
        }
        vh.itemJzRoomTitle.setText(item.getGoodsTypeName());
        vh.itemJzList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        roomListsItemAdapter.getData().clear();
        // The goods' own preselection runs only on the first pass, like the groups' below, so a
        // rebind does not choose a good again that the user has taken out.
        roomListsItemAdapter.setConfigList(isFirst ? new ArrayList<>() : configList);
        // addData must come before selectClearAll, which builds one unchecked entry per good held
        // then; selectOne and the click handler index into those entries.
        roomListsItemAdapter.addData(item.getGoods());
        vh.itemJzList.setAdapter(roomListsItemAdapter);
        roomListsItemAdapter.selectClearAll();
        roomListsItemAdapter.SetCalldatas(new RoomListsItemAdapter.setCallData() {
            @Override
            public void call(HousingGoodsVO item2222) {
                // A good already chosen is skipped, so repeat calls from selectAll or the restore
                // loop add nothing. Otherwise it counts chosen goods whose id matches a good of
                // this group and marks the group once the count equals the group size. Example: a
                // group of 3 with 2 chosen gives cont 2 and no mark; the third gives 3 and the
                // mark.
                if (!clickGoodsBeans.contains(item2222)) {
                    clickGoodsBeans.add(item2222);
                    int cont = 0;
                    for (int i = 0; i < clickGoods2Beans.size(); i++) {
                        if (clickGoods2Beans.get(i).getGods() == item) {
                            for (HousingGoodsVO c : clickGoodsBeans) {
                                for (HousingGoodsVO bean : clickGoods2Beans.get(i).getGods().getGoods()) {
                                    if (c.getId().equals(bean.getId())) {
                                        cont++;
                                        break;
                                    }
                                }
                            }
                            if (!clickGoods2Beans.get(i).isClick() && cont != 0) {
                                if (cont == clickGoods2Beans.get(i).getGods().getGoods().size()) {
                                    clickGoods2Beans.get(i).setClick(true);
                                    vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_select);
                                }
                            }

                            break;
                        }
                    }


                }
            }

            @Override
            public void remove(HousingGoodsVO item1111) {
                // Taking out any one good unmarks its group, since the group is then no longer
                // fully chosen.
                clickGoodsBeans.remove(item1111);


                for (int i = 0; i < clickGoods2Beans.size(); i++) {
                    if (clickGoods2Beans.get(i).getGods() == item) {
                        if (clickGoods2Beans.get(i).isClick()) {
                            clickGoods2Beans.get(i).setClick(false);
                            vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_unselect);
                        }
                        break;
                    }
                }


            }
        });
        // The fresh inner adapter marks the goods already chosen; call ignores them, as they are
        // in clickGoodsBeans.
        for (int i = 0; i < roomListsItemAdapter.getData().size(); i++) {
            if (clickGoodsBeans.contains(roomListsItemAdapter.getData().get(i))) roomListsItemAdapter.selectOne(roomListsItemAdapter.getData().get(i), i);
        }


        // Toggles the whole group: selectAll reports each good through call and unAll each through
        // remove, so clickGoodsBeans follows the mark.
        vh.itemJzLaySeleckall.setOnClickListener(v -> {
            for (int i = 0; i < clickGoods2Beans.size(); i++) {
                if (clickGoods2Beans.get(i).getGods() == item) {

                    if (!clickGoods2Beans.get(i).isClick()) {
                        roomListsItemAdapter.selectAll();
                        clickGoods2Beans.get(i).setClick(true);
                        vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_select);
                    } else {
                        roomListsItemAdapter.unAll();
                        clickGoods2Beans.get(i).setClick(false);
                        vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_unselect);
                    }

                    roomListsItemAdapter.notifyDataSetChanged();
                    break;
                }
            }


        });

        if (!isFirst) {
            for (int i = 0; i < clickGoods2Beans.size(); i++) {

                if (clickGoods2Beans.get(i).getGods() == item) {
                    // Counts configList entries whose goods id matches one of this group's goods,
                    // and checks the whole group if every good is covered. Example: config ids 5
                    // and 7 against goods 5 and 7 give cont 2, equal to size 2; with only 5 the
                    // count is 1 and the inner adapter preselects that good alone.
                    if (configList.size() > 0) {
                        int cont = 0;


                        for (RoomSettingBean.ConfigListDTO c : configList) {
                            for (HousingGoodsVO bean : clickGoods2Beans.get(i).getGods().getGoods()) {
                                if (c.getGoodsId().equals(bean.getId())) {
                                    cont++;
                                    break;
                                }
                            }
                        }


                        if (cont != 0) {
                            if (cont == clickGoods2Beans.get(i).getGods().getGoods().size()) {
                                clickGoods2Beans.get(i).setClick(true);
                                roomListsItemAdapter.selectAll();
                                vh.itemJzRoomCheck.setImageResource(R.mipmap.circle_radio_select);
                            }
                        }
                    }
                    break;
                }
            }
            // After the last row binds, neither this block nor the inner preselection runs until
            // selectClearAll.
            if (getItemPosition(item) == getData().size() - 1) {
                isFirst = true;
            }


        }


    }

    /**
     * Returns the live list, not a copy.
     */
    public List<HousingGoodsVO> getSelectList() {
        return clickGoodsBeans;
    }


    /**
     * Rebuilds one unchecked flag per current data item and turns first-pass preselection back on;
     * chosen goods in clickGoodsBeans are kept.
     */
    public void selectClearAll() {
        clickGoods2Beans.clear();
        for (int i = 0; i < getData().size(); i++) {
            ClickGoods2Bean b = new ClickGoods2Bean();
            b.setClick(false);
            GoodsRecodVO lists = getData().get(i);
            b.setGods(lists);
            clickGoods2Beans.add(b);
        }
        isFirst = false;
    }

    /**
     * Replaces the flags and rebinds every row; entries must reference the same GoodsRecodVO
     * objects as the data, or rows find no flag.
     */
    public void setClickGoods2Beans(List<ClickGoods2Bean> clickGoods2Beans) {
        this.clickGoods2Beans = clickGoods2Beans;
        notifyDataSetChanged();
    }

    public void setConfigList(List<RoomSettingBean.ConfigListDTO> configList) {
        this.configList = configList == null ? new ArrayList<>() : configList;
    }

    public class RmListVh extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private RecyclerView itemJzList;
        private LinearLayout itemJzLaySeleckall;
        private ImageView itemJzRoomCheck;
        private TextView itemJzRoomTitle;

        public RmListVh(View ic) {
            super(ic);

            itemJzRoomTitle = ic.findViewById(R.id.itemJzRoomTitle);
            itemJzLaySeleckall = ic.findViewById(R.id.itemJzLaySeleckall);
            itemJzRoomCheck = ic.findViewById(R.id.itemJzRoomCheck);
            itemJzList = ic.findViewById(R.id.itemJzList);
        }
    }
}
