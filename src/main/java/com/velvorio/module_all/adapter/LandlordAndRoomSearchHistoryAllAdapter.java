/*
 * Binds search entries in one of two layouts chosen by msg. 历史记录 mode shows history chips with the
 * stored name's first comma removed. 列表 mode shows result rows whose name is highlighted against
 * the current keyword through TextStringUtils.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.SearchAllModel;
import com.velvorio.tools.TextStringUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class LandlordAndRoomSearchHistoryAllAdapter extends RBaseAdapter<SearchAllModel> {

    /**
     * Picks the layout on every bind. Values other than 历史记录 and 列表 leave the row unbound.
     */
    private String msg;
    /**
     * Set by the caller before results are bound, and used only in 列表 mode.
     */
    private String keyword;


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LandlordAndRoomSearchHistoryAllAdapter(int layoutResId, List<SearchAllModel> data, String msg) {
        super(layoutResId, data);
        this.msg = msg;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, SearchAllModel item) {
        if (msg.equals("历史记录")){
            RoundTextView search_history_tv = helper.getView(R.id.search_history_tv);
            // Only entries with an id are rewritten. For "A,101", name1 is "A" and the rest is
            // "101", so the chip shows "A101"; any later commas stay.
            if (item.getId() != null && item.getName().contains(",")) {
                String title = item.getName();
                String name1 = title.substring(0, title.indexOf(","));
                String houseNo = name1 + title.substring(name1.length() + 1, title.length());
                search_history_tv.setText(houseNo);
            } else {
                search_history_tv.setText(item.getName());
            }
        }else if (msg.equals("列表")){
            helper.setText(R.id.search_sam_tv, TextStringUtils.matcherSearchText(getContext(), item.getName(),keyword));

        }
    }
}
