/*
 * Binds each sales-ranking entry to a list row, showing its rank, the store name only when the
 * query type is "1", the salesman name and the count, and then coloring the rank text by position.
 * The query type is fixed at construction and read again on every bind.
 */
package com.velvorio.module_all.adapter;

import com.velvorio.R;
import com.velvorio.module_zz.model.AllRankModel;

import java.util.List;

/**
 * Description: <首页统计 排名> <br>
 */
public class BossHomecfYjSortAdapter extends RBaseAdapter<AllRankModel.DataDTO> {

    /**
     * The constructor always overwrites this default, and a null argument would make the equals
     * check in convert throw.
     */
    private String queryType = "1";

    public BossHomecfYjSortAdapter(int layoutResId, List<AllRankModel.DataDTO> data, String queryType) {
        super(layoutResId, data);
        this.queryType = queryType;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, AllRankModel.DataDTO item) {
        super.convert(helper, item);

        int renk = item.getRenk();
        helper.setText(R.id.item_t1, String.valueOf(renk));

        // Every row takes the same branch because queryType never changes after construction, so a
        // recycled row never needs its store column made visible again.
        if (queryType.equals("1")) {
            helper.setText(R.id.item_t2, item.getStoreName());
        } else {
            helper.setGone(R.id.item_t2, true);
        }

        helper.setText(R.id.item_t3, item.getSalesmanName());
        helper.setText(R.id.item_t4, String.valueOf(item.getCount()));

        // Each branch sets a color, so a recycled view never keeps the previous row's color. For
        // example, rank 2 gets 0xFFFE8F19, and rank 4 or any other value gets the grey default.
        switch (renk){
            case 1:
                helper.setTextColor(R.id.item_t1, 0xFFF60100);
                break;
            case 2:
                helper.setTextColor(R.id.item_t1, 0xFFFE8F19);
                break;
            case 3:
                helper.setTextColor(R.id.item_t1, 0xFFFDD36A);
                break;
            default:
                helper.setTextColor(R.id.item_t1, 0xFFA0A0A0);
                break;
        }



    }
}
