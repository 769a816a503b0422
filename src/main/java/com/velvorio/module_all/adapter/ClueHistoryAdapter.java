/*
 * Lists past clue searches. Each row shows the phone number, or the address followed by the door
 * number when the phone is empty. Tapping a row posts that ClueHistory on the default EventBus and
 * closes the hosting activity.
 */
package com.velvorio.module_all.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.velvorio.R;
import com.velvorio.module_zz.model.ClueHistory;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClueHistoryAdapter extends RBaseAdapter<ClueHistory> {

    private String keyword;

    public ClueHistoryAdapter(List<ClueHistory> data) {
        super(R.layout.adapter_landlord_and_room_search_history_item, data);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ClueHistory item) {
        RoundTextView tvHistory = helper.getView(R.id.search_history_tv);
        if (!TextUtils.isEmpty(item.phone)) {
            tvHistory.setText(item.phone);
        } else {
            // String concatenation turns a null address or door number into the text "null".
            tvHistory.setText(item.propertyAdrrStr + item.doorNumber);
        }

        // The item is posted before finish. getContext must be an Activity, otherwise the cast
        // throws when tapped.
        helper.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((Activity) getContext()).finish();

        });
    }
}
