/*
 * Bottom dialog that lets the user tick child options in a four-column grid and reports the result
 * through a FullRentChildOptionConfirmListener. bindView first sets each option's isCheck flag
 * from its defaultDic value and, when act is 1, from the ids in selectIds. It then hands the list
 * to the adapter together with the start list from setStartList. While the dialog is open,
 * selectLisener answers isSelected and toggles choices, using selectIds when act is 1 and each
 * item's defaultDic otherwise. Confirm writes the isCheck flags back into the same structures,
 * calls onChildOptionConfirm for act 1 or onChildOptionDefault for any other act, and dismisses.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.FullRentChildOptionConfirmListener;
import com.velvorio.listeners.FullRentChildOptionsSelectLisener;
import com.velvorio.module_all.adapter.FullRentChildOptionChooseAdapter;
import com.velvorio.module_zz.model.LandlordSettings;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class FullRentChildOptionDialog extends CustomBottomDialog implements
        View.OnClickListener {
    private RelativeLayout rlLines;
    private ImageView ivLines;
    private TextView tvHouseType, tvDescribe, tvTitle;
    private ImageView ivXx;
    private RecyclerView rvChildOption;
    private RoundTextView tvConfirm;
    private FullRentChildOptionChooseAdapter adapter;
    private List<LandlordSettings.ChildOption> options;
    private List<String> startSelect;
    private String title;
    /**
     * This is the same list object the caller passed in, not a copy, so select() and confirm add
     * and remove ids directly in the caller's list.
     */
    private List<String> selectIds;
    private FullRentChildOptionConfirmListener confirmListener;
    /**
     * Tracks whether the description is expanded; the dialog starts collapsed because bindView
     * ends with setShowAllContent(false).
     */
    private boolean showAllContent = false;
    /**
     * Together with act, this picks which description getContent builds; any combination not
     * matched earlier, such as type 2 with act 2, falls to the last branch.
     */
    private int type;
    private int act;//1 当前房源 2 所有房源
    /**
     * Passed to the adapter in bindView, so setStartList must run before the view is bound or the
     * adapter receives null.
     */
    private List<LandlordSettings.ChildOption> startData;

    public FullRentChildOptionDialog(String title, List<LandlordSettings.ChildOption> data, List<String> ids,
                                     FullRentChildOptionConfirmListener confirmListener, int act, int type) {
        this.title = title;
        this.options = data;
        this.selectIds = ids;
        this.confirmListener = confirmListener;
        this.act = act;
        this.type = type;
        this.startSelect = ids;
    }

    @Override
    public void bindView(View v) {
        rlLines = (RelativeLayout) v.findViewById(R.id.rl_lines);
        ivLines = (ImageView) v.findViewById(R.id.iv_lines);
        tvHouseType = (TextView) v.findViewById(R.id.tv_house_type);
        // An act of 1 shows the current-listing label; any other value shows the all-listings one.
        tvHouseType.setText(act == 1 ? "适用于当前房源" : "适用于所有房源");
        tvDescribe = (TextView) v.findViewById(R.id.tv_describe);
        tvDescribe.setText(getContent());
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivXx = (ImageView) v.findViewById(R.id.iv_xx);
        rvChildOption = (RecyclerView) v.findViewById(R.id.rv_child_option);
        tvConfirm = (RoundTextView) v.findViewById(R.id.tv_confirm);

        rvChildOption.setLayoutManager(new GridLayoutManager(mConText, 4));

        // Seeds isCheck for each option: a default option (defaultDic 1) is always ticked. With
        // act 1, a non-default option is ticked only if its dicId is in selectIds; otherwise it is
        // cleared. For example, with act 1, selectIds ["7"] and options A (default), B (id 7) and
        // C (id 9), A and B are ticked and C is not; with act 2, only A is ticked.
        for (int i = 0; i < options.size(); i++) {
            if (act == 1) {
                if (options.get(i).getDefaultDic() == 1) {
                    options.get(i).setIsCheck(1);
                } else {
                    if (selectIds.contains(options.get(i).getDicId())) {
                        options.get(i).setIsCheck(1);
                    } else {
                        options.get(i).setIsCheck(0);
                    }
                }
            } else {
                if (options.get(i).getDefaultDic() == 1) {
                    options.get(i).setIsCheck(1);
                } else {
                    options.get(i).setIsCheck(0);
                }
            }
        }
        adapter = new FullRentChildOptionChooseAdapter(options, mConText,
                R.layout.adapter_child_option_choose, selectLisener);
        adapter.setAct(act);
        adapter.setStartIds(startData);
        rvChildOption.setAdapter(adapter);

        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rlLines.setOnClickListener(this);

        // Runs after tvDescribe and ivLines are bound, since it writes to both.
        setShowAllContent(false);
    }

    public void setStartList(List<LandlordSettings.ChildOption> list) {
        startData = list;
    }

    /**
     * Only redraws the grid from the current option data; bindView must have run first, because
     * adapter is null before that.
     */
    public void setClear() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_lines:
                // Tapping the header row toggles between the one-line description and the expanded
                // one.
                setShowAllContent(!showAllContent);
                break;
            case R.id.tv_confirm:
                // Syncs each item's isCheck flag back. With act 1, a ticked item's dicId is added
                // once (duplicates are skipped) and an unticked one is removed, so selectIds ends
                // up holding the ticked ids plus any ids it held that are not in the option list.
                // With act 2, isCheck is copied into defaultDic.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (act == 1) {
                        if (adapter.getData().get(i).getIsCheck() == 1) {
                            if (!selectIds.contains(adapter.getData().get(i).getDicId())) {
                                selectIds.add(adapter.getData().get(i).getDicId());
                            }
                        } else {
                            selectIds.remove(adapter.getData().get(i).getDicId());
                        }
                    }
                    if (act == 2) {
                        if (adapter.getData().get(i).getIsCheck() == 1) {
                            adapter.getData().get(i).setDefaultDic(1);
                        } else {
                            adapter.getData().get(i).setDefaultDic(0);
                        }
                    }
                }
                // Both callbacks receive the full option list and selectIds; with act 2, the
                // choice is carried by the defaultDic values just written.
                if (act == 1) {
                    confirmListener.onChildOptionConfirm(options,selectIds,act);
                } else {
                    confirmListener.onChildOptionDefault(options,selectIds,act);
                }
                // The dialog is dismissed only after the listener call has returned.
                dismiss();
                break;
            case R.id.iv_xx:
                dismiss();
                break;
        }
    }

    private void setShowAllContent(boolean isShow) {
        showAllContent = isShow;
        ivLines.setImageResource(showAllContent ? R.mipmap.direct_top : R
                .mipmap.direct_bottom);
        // 1000 lines serves as an effectively unlimited height when expanded; the collapsed state
        // shows a single line.
        tvDescribe.setMaxLines(showAllContent ? 1000 : 1);
    }


    /**
     * Passed to the adapter; it answers whether an item is selected and toggles it, and act
     * decides whether selectIds or the item's own defaultDic holds that state.
     */
    FullRentChildOptionsSelectLisener selectLisener = new
            FullRentChildOptionsSelectLisener() {
        @Override
        public boolean isSelected(LandlordSettings.ChildOption item) {
            if (act == 1) {
                return selectIds.contains(item.getDicId());
            } else {
                return item.getDefaultDic() == 1;
            }
        }

        @Override
        public void select(LandlordSettings.ChildOption item) {
            if (act == 1) {
                // With act 1, a default option is left unchanged; any other option flips whether
                // its dicId is in selectIds.
                if (item.getDefaultDic() != 1) {
                    if (selectIds.contains(item.getDicId())) {
                        selectIds.remove(item.getDicId());
                    } else {
                        selectIds.add(item.getDicId());
                    }
                }
            } else {
                // With any other act, the toggle flips defaultDic between 1 and 0 on the item
                // itself.
                if (item.getDefaultDic() == 1) {
                    item.setDefaultDic(0);
                } else {
                    item.setDefaultDic(1);
                }
            }
        }

    };

    /**
     * Builds the description as coloured spans: a heading segment followed by two or three body
     * segments, each paired with its own colour string, with the branch chosen by the type and act
     * combination.
     */
    private SpannableStringBuilder getContent() {
        if (type == 3 && act == 1) {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，" +
                            "勾选即可出现在登记房东界面", "#8A9997"),
                    new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，" +
                            "可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的" +
                            "项】，", "#5C6665"),
                    new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可到PC端" +
                            "字典界面进行添加或修改。", "#8A9997"));
        } else if (type == 3 && act == 2) {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("勾选上面选项将会默认出现在登记房东信息界面，" +
                            "无需每次勾选，如果项目不够，可到PC端字典界面进行添加或修改。" +
                            "\n", "#8A9997"),
                    new TextColorPair("该功能只限拥有偏好设置权限的员工使用，一旦设置成功则所有房源有效。", "#5C6665"));
        } else if (type == 1 && act == 1) {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("上面这些欠费项目可能是房东会向你额外收取的费用，" +
                            "勾选即可出现在登记房东界面", "#8A9997"),
                    new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦," +
                                    "可使用“默认费用”长期固定展示,即每次录入房东信息按钮都会自动展示你勾选的项】",
                            "#5C6665"),
                    new TextColorPair("，在生成账单时自动扣除，如果费用项目不够，可到PC端" +
                            "字典界面进行添加或修改。", "#8A9997"));
        } else if (type == 1 && act == 2) {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("勾选上面的项目可长期固定出现在登记房东信息界面" +
                            "和账单界面中，无需每次勾选，如果费用项目不够，可到PC端字典界面" +
                            "进行添加修改。\n", "#8A9997"),
                    new TextColorPair("该功能只限拥有“偏好设置”权限的员工才能操作。", "#5C6665"));
        } else if (type == 2 && act == 1) {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("上面这些欠费项目可能是房东托管之前欠下的费用，" +
                            "勾选即可出现在登记房东界面，", "#8A9997"),
                    new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”" +
                            "长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的" +
                            "项 】，", "#5C6665"),
                    new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可到PC端到" +
                            "字典界面进行添加或修改。", "#8A9997"));
        } else {
            return TextStringUtils.getForegroundColorSpan(
                    new TextColorPair("功能说明：", "#5C6665"),
                    new TextColorPair("勾选上面的项目可长期固定出现在登记房东信息界面和账单" +
                            "界面中，无需每次勾选，如果费用项目不够，可PC端到字典界面进行添加" +
                            "修改。\n", "#8A9997"),
                    new TextColorPair("该功能只限拥有“偏好设置”权限的员工才能操作。", "#5C6665"));
        }
    }

    /**
     * The layout inflated for this dialog, whose ids bindView looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_child_option_choose;
    }


}
