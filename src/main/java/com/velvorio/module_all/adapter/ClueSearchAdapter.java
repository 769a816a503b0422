/*
 * Lists clue search results. Each row shows the text that TextStringUtils.matcherSearchText builds
 * from the item's address and the adapter's current keyword.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.ClueHistory;
import com.velvorio.tools.TextStringUtils;

import java.util.List;

public class ClueSearchAdapter extends RBaseAdapter<ClueHistory> {

    private String keyword;

    public ClueSearchAdapter(List<ClueHistory> data) {
        super(R.layout.adapter_landlord_and_room_search_sam_item, data);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * convert reads the keyword at bind time, so a new keyword reaches only rows bound afterwards.
     * Rows already on screen keep their text until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ClueHistory item) {
        helper.setText(R.id.search_sam_tv, TextStringUtils.matcherSearchText(getContext(), item.propertyAdrrStr, keyword));
    }
}
