/*
 * Looks up the views of one increase-setting list item once, in the constructor, and keeps them so
 * later code can reuse them without repeating findViewById. The position is fixed when the holder
 * is created and has no setter. The fields are package-private, so code in the same package can
 * reach them directly as well as through the getters.
 */
package com.velvorio.module_zz.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvorio.R;

/**
 * 递增设置控件缓存
 */
public class IncreaseViewHolder {
    /**
     * Set only in the constructor, so if the item view is shown for another position the holder
     * still reports the original one.
     */
    private int position;
    /**
     * Package-private, so same-package code can read or replace these views directly, without the
     * getters.
     */
    TextView tvTitle;       // 递增子标题/规则描述
    EditText etIncrease;    // 递增值
    TextView tvIncrese;     // 递增类型
    TextView tvFinalMoney;  // 递增结果
    /**
     * Typed as View, not TextView, so it can be any view that carries this id.
     */
    View devideLine;        // 分割线,有需要自行订制
    TextView tvMoney;       // 租金当前最终值
    View itemView;          // 列表一项

    public int getPosition() {
        return position;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public EditText getEtIncrease() {
        return etIncrease;
    }

    public TextView getTvIncrese() {
        return tvIncrese;
    }

    public TextView getTvFinalMoney() {
        return tvFinalMoney;
    }

    public View getDevideLine() {
        return devideLine;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * itemView must not be null, since each lookup calls it. Any id that is not in the item's
     * layout makes findViewById return null, and the matching getter then returns null.
     */
    public IncreaseViewHolder(int position, View itemView) {
        this.position = position;
        this.itemView = itemView;
        tvTitle = itemView.findViewById(R.id.tv_title);
        etIncrease = itemView.findViewById(R.id.et_increase);
        tvIncrese = itemView.findViewById(R.id.tv_increse);
        tvFinalMoney = itemView.findViewById(R.id.tv_final_money);
        devideLine = itemView.findViewById(R.id.devide_line);
        tvMoney = itemView.findViewById(R.id.tv_money);
    }
}
