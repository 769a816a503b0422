/*
 * Bottom sheet that lets the user tick fee or deposit items in a four-column grid and reports the
 * result through TenantDepositChooseConfirmListener. The msg string picks the mode: "add" keeps
 * picked dicIds in the caller's selectIds list, while any other value marks default items by
 * setting notCancel to 1. bindView sets each option's show flag by these rules before handing the
 * list to the adapter. The adapter asks selectLisener for state and toggles, and the confirm
 * button copies the options and passes them back. The title selects the explanation text, and the
 * arrow icon swaps it between a long and a short form.
 */
package com.velvorio.module_all.dialog.other;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositChooseConfirmListener;
import com.velvorio.listeners.TenantDepositSelectLisener;
import com.velvorio.module_all.adapter.qtg.TenantDepositChooseAdapter;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 向租客收取的费用询问按钮弹窗
 */
public class TenantDepositChooseDialog extends CustomBottomDialog implements View.OnClickListener {

    private TextView tvTitle,tvTitleState;
    private ImageView ivXx;
    private TextView textDec;
    private RecyclerView rvChildOption;
    private RoundTextView tvConfirm;
    private ImageView ivSelect;
    private String title;
    private List<TenantChildOption> options;
    /**
     * Caller's list of selected dicIds. In add mode select() adds to it and removes from it
     * directly, so the caller's own list object changes.
     */
    private List<String> selectIds;
    private TenantDepositChooseConfirmListener confirmListener;
    private TenantDepositChooseAdapter adapter;
    /**
     * False while the long explanation and the down arrow are shown; true after the arrow switched
     * to the short text.
     */
    private boolean isShow = false;
    /**
     * Mode flag compared with equals, so it must be non-null. "add" means selection for this
     * listing and every other value takes the default branches; only "def" also syncs notCancel on
     * confirm.
     */
    private String msg;

    /**
     * Stores references only; the views are bound later in bindView.
     */
    public TenantDepositChooseDialog(String title, List<TenantChildOption> options, List<String> selectIds, TenantDepositChooseConfirmListener confirmListener, String msg) {
        this.title = title;
        this.options = options;
        this.selectIds = selectIds;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitleState = v.findViewById(R.id.tv_title_state);
        ivXx = v.findViewById(R.id.iv_xx);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);

        tvTitle.setText(title);

        // Default scope text. Non-add modes of the fee and handover titles replace it with the
        // all-listings text below.
        tvTitleState.setText("针对本房源有效");

        // Titles are matched exactly against these three strings; any other title leaves textDec
        // untouched.
        if (title.equals("请选择其他押金")){
            textDec.setText(getContentDeposit());
        }else if (title.equals("向租客收取其他费")){
            if (msg.equals("add")){
                textDec.setText(getContentOtherPay());
            }else {
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }
        }else if (title.equals("交割信息")){
            if (msg.equals("add")){
                textDec.setText(getContent());
            }else {
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }
        }
        rvChildOption = v.findViewById(R.id.rv_child_option);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        // Four options per row.
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText,4));
        // Sets each option's show flag. Example in add mode: notCancel 0 with its dicId in
        // selectIds gives true, notCancel 0 without it gives false, and notCancel 1 gives true
        // whatever selectIds holds.
        for (int i = 0; i < options.size(); i++) {
            //msg = add -> 新增操作
            if (msg.equals("add")){
                //若为1则不能取消勾选，展示，设为选中，
                if (options.get(i).getNotCancel() == 1){
                    options.get(i).setShow(true);
                }else {
                    if (selectIds.contains(options.get(i).getDicId())){
                        options.get(i).setShow(true);
                    }else {
                        options.get(i).setShow(false);
                    }
                }
            }else {
                // Outside add mode, items already marked as defaults (notCancel 1) stay shown.
                if (options.get(i).getNotCancel() == 1){
                    options.get(i).setShow(true);
                }else {
                    //gsr_fee 默认勾选且不可取消
                    if (options.get(i).getDicCode() !=  null){
                        // An item coded gsr_fee is forced to show and marked notCancel 1 even if
                        // it was not a default. A null dicCode, or any other code, hides the item.
                        if (options.get(i).getDicCode().equals("gsr_fee")){
                            options.get(i).setShow(true);
                            options.get(i).setNotCancel(1);
                        }else {
                            options.get(i).setShow(false);
                        }
                    }else {
                        options.get(i).setShow(false);
                    }
                }
            }
        }
        // The adapter is built with an empty list and then receives the options prepared above
        // through setData, together with the selection callback and the mode.
        adapter = new TenantDepositChooseAdapter(new ArrayList<>(), mConText, R.layout.adapter_child_option_choose, selectLisener,msg);
        adapter.setData(options);
        rvChildOption.setAdapter(adapter);
        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }

    /**
     * Given to the adapter; it reports an option's selection state and applies taps according to
     * msg.
     */
    TenantDepositSelectLisener selectLisener = new TenantDepositSelectLisener() {
        @Override
        public boolean isSelected(TenantChildOption option) {
            if (msg.equals("add")){
                // In add mode the state lives in selectIds; otherwise notCancel holds it.
                return selectIds.contains(option.getDicId());
            }else {
                return option.getNotCancel() == 1;
            }
        }

        @Override
        public void select(TenantChildOption childOption) {
            if (msg.equals("add")){
                // In add mode, items with notCancel 1 cannot be toggled. Other items flip the
                // membership of their dicId, so a second tap removes the id again.
                if (childOption.getNotCancel() != 1){
                    if (selectIds.contains(childOption.getDicId())){
                        selectIds.remove(childOption.getDicId());
                    }else {
                        selectIds.add(childOption.getDicId());
                    }
                }
            }else {
                // Outside add mode a tap flips notCancel between 1 and 0, the same marker that
                // isSelected reads.
                if (childOption.getNotCancel() == 1){
                    childOption.setNotCancel(0);
                }else {
                    childOption.setNotCancel(1);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Builds a fresh list of copies and a local id list that shadows the selectIds
                // field, so confirming does not change the caller's list.
                List<TenantChildOption> childOptions = new ArrayList<>();
                List<String> selectIds = new ArrayList<>();
                selectIds.clear();
                // In add mode the reported ids are those whose show flag is true, not the contents
                // of the selectIds field.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (msg.equals("add")){
                        if (adapter.getData().get(i).getShow()){
                            selectIds.add(adapter.getData().get(i).getDicId());
                        }
                    }else {
                        // Only "def" rewrites notCancel from show: show true gives 1 and show
                        // false gives 0, overriding any toggle made through select. Other non-add
                        // values keep notCancel as it was toggled.
                        if (msg.equals("def")){
                            if (adapter.getData().get(i).getShow()){
                                adapter.getData().get(i).setNotCancel(1);
                            }else {
                                adapter.getData().get(i).setNotCancel(0);
                            }
                        }
                    }
                    // Each option is copied field by field; dicCode is not among the copied
                    // fields.
                    TenantChildOption childOption = new TenantChildOption();
                    childOption.setCost(adapter.getData().get(i).getCost());
                    childOption.setDicId(adapter.getData().get(i).getDicId());
                    childOption.setDicName(adapter.getData().get(i).getDicName());
                    childOption.setIsPic(adapter.getData().get(i).getIsPic());
                    childOption.setIsRequired(adapter.getData().get(i).getIsRequired());
                    childOption.setIsSelect(adapter.getData().get(i).getIsSelect());
                    childOption.setMethod(adapter.getData().get(i).getMethod());
                    childOption.setNotCancel(adapter.getData().get(i).getNotCancel());
                    childOption.setImgUrl(adapter.getData().get(i).getImgUrl());
                    childOption.setIsNum(adapter.getData().get(i).getIsNum());
                    childOption.setShow(adapter.getData().get(i).getShow());
                    childOptions.add(childOption);
                }
                // The listener runs only when there was at least one option, but the dialog closes
                // either way.
                if (msg.equals("add")){
                    if (childOptions.size() > 0){
                        confirmListener.onChildOptionConfirm(childOptions, selectIds);
                    }
                }else {
                    if (childOptions.size() > 0){
                        confirmListener.onDefaultChildOptionConfirm(childOptions);
                    }
                }
                dismiss();
                break;
            case R.id.iv_select:
                // Switches back to the long explanation, chosen by the same title and mode rules
                // as bindView, then shows the down arrow.
                if (isShow){
                    if (title.equals("请选择其他押金")){
                        textDec.setText(getContentDeposit());
                    }else if (title.equals("向租客收取其他费")){
                        if (msg.equals("add")){
                            textDec.setText(getContentOtherPay());
                        }else {
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommon());
                        }
                    }else if (title.equals("交割信息")){
                        if (msg.equals("add")){
                            textDec.setText(getContent());
                        }else {
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommon());
                        }
                    }
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = false;
                }else {
                    // Switches to the short variant of the same text and shows the up arrow.
                    if (title.equals("请选择其他押金")){
                        textDec.setText(getContentDepositT());
                    }else if (title.equals("向租客收取其他费")){
                        if (msg.equals("add")){
                            textDec.setText(getContentOtherTPay());
                        }else {
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommonOne());
                        }
                    }else if (title.equals("交割信息")){
                        if (msg.equals("add")){
                            textDec.setText(getContentT());
                        }else {
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommonOne());
                        }
                    }
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = true;
                }
                break;
        }
    }

    /**
     * 请选择其他押金
     */
    private SpannableStringBuilder getContentDeposit() {
        // Each TextColorPair is a text with a hex colour: #5C6665 for the label and highlighted
        // notes, #8A9997 for body text.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中即可出现在登记租客和退房界面中。\n2、可到PC端字典界面进行添加维护，也可到PC端默认设置主界面设置默认展示几个。", "#8A9997"));
    }

    /**
     * 请选择其他押金 - 文字
     */
    private SpannableStringBuilder getContentDepositT() {
        // Short variant of getContentDeposit, shown while isShow is true.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中", "#8A9997"));
    }


    /**
     * 交割信息
     */
    private SpannableStringBuilder getContent() {
        // Long handover text for add mode, in four coloured segments.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，勾选即可出现在登记房东界面", "#8A9997"), new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的项】，", "#5C6665"), new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。", "#8A9997"));
    }

    /**
     * 交割信息
     */
    private SpannableStringBuilder getContentT() {
        // Short handover variant for add mode.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一", "#8A9997"));
    }

    /**
     * 向租客收取其他费
     */
    private SpannableStringBuilder getContentOtherPay() {
        // Long fee text for add mode, in four coloured segments.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾选即可出现在登记租客界面", "#8A9997"), new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入租客信息按钮都会自动展示你勾选的项】，", "#5C6665"), new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。", "#8A9997"));
    }

    /**
     * 向租客收取额外费用询问按钮 - 文字
     */
    private SpannableStringBuilder getContentOtherTPay() {
        // Short fee variant for add mode.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾", "#8A9997"));
    }

    /**
     * 通用文字
     */
    private SpannableStringBuilder getContentCommon() {
        // Long text for the default (non-add) mode of both the fee and handover titles.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面，无需每次勾选，如果项目不够，可到PC端字典界面进行添加或修改。\n", "#8A9997"), new TextColorPair("该功能只限拥有“偏好设置”权限的员工操作。", "#5C6665"));
    }

    /**
     * 通用文字
     */
    private SpannableStringBuilder getContentCommonOne() {
        // Short variant of getContentCommon.
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面和", "#8A9997"));
    }
}
