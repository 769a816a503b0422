/*
 * Binds one QtgOpenApproveModel row. The row shows up to two check options, each with a checked or
 * unchecked icon and its own mark text, plus a remark area that expands or collapses according to
 * the item's isCheck flag. convert reads the fields it needs and then calls checkView once per
 * option, passing the index of that option.
 */
package com.velvorio.module_qtg.approve.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_qtg.approve.mode.QtgOpenApproveModel;

import java.util.List;

public class QtgOpenApproveAdapter extends RBaseAdapter<QtgOpenApproveModel> {
    public QtgOpenApproveAdapter(int layoutResId, List<QtgOpenApproveModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QtgOpenApproveModel item) {
        super.convert(helper, item);
        TextView mTvMark = helper.findView(R.id.item_open_approve_mark);
        RelativeLayout relativeLayout = helper.findView(R.id.item_open_approve_open);
        // Index 1 is read before either option is drawn, so every item's check list must hold at
        // least two entries, even when the second option ends up hidden.
        QtgOpenApproveModel.checkModel checkModel = item.getCheckModel().get(1);
        String mark = item.getMark();
        // 第一个选项
        checkView(helper, item, R.id.item_open_approve_ckecktitle1, 0, R.id.item_open_approve_ckeckimg1, R.id.tl);
        // 第二个选项
        if (!checkModel.getTitle().equals("")) {
            // An empty title hides the whole second option box; a null title would throw at
            // equals.
            helper.setVisible(R.id.item_open_approve_ckeckBox2, true);
            checkView(helper, item, R.id.item_open_approve_ckecktitle2, 1, R.id.item_open_approve_ckeckimg2, R.id.tr);
        } else {
            helper.setVisible(R.id.item_open_approve_ckeckBox2, false);
        }
        // 备注
        if (mark.equals("")) {
            // An empty remark hides the expandable area, so its text is only set when there is
            // something to show.
            helper.setVisible(R.id.item_open_approve_open, false);
        } else {
            mTvMark.setText(mark);
            helper.setVisible(R.id.item_open_approve_open, true);
        }
        // 展开关闭
        if (item.isCheck()) {
            // Expanded rows get unlimited lines, no ellipsis and the up arrow; collapsed rows get
            // one line, a trailing ellipsis and the down arrow, so changing isCheck only takes
            // effect after the item is bound again.
            mTvMark.setMaxLines(Integer.MAX_VALUE);
            mTvMark.setEllipsize(null);
            helper.setImageResource(R.id.item_open_approve_arrows, R.mipmap.ic_approve_top);
        } else {
            mTvMark.setMaxLines(1);
            mTvMark.setEllipsize(TextUtils.TruncateAt.END);
            helper.setImageResource(R.id.item_open_approve_arrows, R.mipmap.ic_approve_down);
        }
    }

    /**
     * Here checkModel is the option index and mark is the view id that receives that option's mark
     * text; clearing the text when unchecked stops a recycled view from keeping another row's
     * mark.
     */
    private void checkView(BaseViewHolder helper, QtgOpenApproveModel item, int title, int checkModel, int img, int mark) {
        helper.setText(title, item.getCheckModel().get(checkModel).getTitle());
        if (item.getCheckModel().get(checkModel).isCheck()) {
            helper.setImageResource(img, R.mipmap.ic_approve_check);
            helper.setText(mark, item.getCheckModel().get(checkModel).getMark());
        } else {
            helper.setImageResource(img, R.mipmap.ic_approve_uncheck);
            helper.setText(mark, "");
        }
    }

    /**
     * Java's remainder keeps the sign, so -3 % 2 is -1, which is still non-zero and returns the
     * odd label.
     */
    public static String oddOrEven(int num) {
        return (num % 2 != 0) ? "奇数" : "偶数";
    }
}
