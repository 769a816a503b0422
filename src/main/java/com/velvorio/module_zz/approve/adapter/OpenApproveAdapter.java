/*
 * Binds each OpenApproveModel to a list row. The first check entry always shows, the second only
 * when its title is non-empty, and the mark block only when the mark is non-empty. The item's
 * check flag expands or collapses the mark and swaps the arrow icon. A static helper labels an int
 * by parity.
 */
package com.velvorio.module_zz.approve.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvorio.R;
import com.velvorio.module_all.adapter.RBaseAdapter;
import com.velvorio.module_zz.approve.mode.OpenApproveModel;

import java.util.List;

public class OpenApproveAdapter extends RBaseAdapter<OpenApproveModel> {
    public OpenApproveAdapter(int layoutResId, List<OpenApproveModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenApproveModel item) {
        super.convert(helper, item);
        TextView markTv = (TextView) helper.findView(R.id.item_open_approve_mark);
        RelativeLayout open = (RelativeLayout) helper.findView(R.id.item_open_approve_open);
        // Index 1 means getCheckModel() must hold at least two entries, and that title must be
        // non-null for equals("") below, or binding throws.
        OpenApproveModel.checkModel checkModel = item.getCheckModel().get(1);
        String mark = item.getMark();
        checkView(helper, item, R.id.item_open_approve_ckecktitle1, 0, R.id.item_open_approve_ckeckimg1);

        if (!checkModel.getTitle().equals("")) {
            helper.setVisible(R.id.item_open_approve_ckeckBox2, true);
            checkView(helper, item, R.id.item_open_approve_ckecktitle2, 1, R.id.item_open_approve_ckeckimg2);
        } else {
            helper.setVisible(R.id.item_open_approve_ckeckBox2, false);
        }
        if (mark.equals("")) {
            helper.setVisible(R.id.item_open_approve_open, false);
        } else {
            markTv.setText(mark);
            helper.setVisible(R.id.item_open_approve_open, true);
        }
        // Both branches set max lines, ellipsize and icon, so a reused row never keeps the
        // expanded or collapsed state of an earlier item.
        if (item.isCheck()) {
            markTv.setMaxLines(Integer.MAX_VALUE);
            markTv.setEllipsize(null);
            helper.setImageResource(R.id.item_open_approve_arrows, R.mipmap.ic_approve_top);
        } else {
            markTv.setMaxLines(1);
            markTv.setEllipsize(TextUtils.TruncateAt.END);
            helper.setImageResource(R.id.item_open_approve_arrows, R.mipmap.ic_approve_down);
        }
    }


    // Shows the title of the i-th check entry and its checked/unchecked icon.
    private void checkView(BaseViewHolder helper, OpenApproveModel item, int titleId, int i, int checkImg) {
        helper.setText(titleId, item.
                getCheckModel().get(i).getTitle());
        if (item.getCheckModel().get(i).isCheck()) {
            helper.setImageResource(checkImg, R.mipmap.ic_approve_check);
        } else {
            helper.setImageResource(checkImg, R.mipmap.ic_approve_uncheck);
        }
    }

    /**
     * Java's remainder keeps the sign, so for x = -3 it gives -1, which is non-zero, and -3 gets
     * the same string as 3.
     */
    public static String oddOrEven(int x) {
        return x % 2 != 0 ? "奇数" : "偶数";
    }
}
