/*
 * Labels each DjqDcModel row with its name plus a unit chosen by posMsg, and draws it in one of
 * two colour pairs depending on the item's show flag.
 */
package com.velvorio.module_all.adapter;

import android.graphics.Color;

import com.velvorio.R;
import com.velvorio.module_zz.model.DjqDcModel;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class DjqDcAdapter extends RBaseAdapter<DjqDcModel> {
    public DjqDcAdapter(int layoutResId, List<DjqDcModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, DjqDcModel item) {
        RoundTextView roundTextView = helper.getView(R.id.dcyh_tv);
        // When posMsg is 0 the name gets "元" (yuan). Otherwise "全免费" (fully free) is shown as it
        // is and any other name gets "折" (discount rate). The name must be non-null in that
        // branch.
        if (posMsg ==0)roundTextView.setText(item.getName()+"元");
        else {
            if (item.getName().equals("全免费"))
                roundTextView.setText(item.getName());
            else roundTextView.setText(item.getName()+"折");
        }
        // The show flag switches both the background and the text colour, so every bind sets both
        // pairs.
        if (item.getShow()) {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#3665C0"));
            roundTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#F2F5F5"));
            roundTextView.setTextColor(Color.parseColor("#5C6665"));
        }
    }

    /**
     * Defaults to 0, so rows use the yuan suffix until setMsg is called. Changing it only affects
     * rows bound afterwards, so the list needs a refresh to show the new unit.
     */
    public int posMsg;
    public void setMsg(int posMsg){
        this.posMsg = posMsg;
    }
}
