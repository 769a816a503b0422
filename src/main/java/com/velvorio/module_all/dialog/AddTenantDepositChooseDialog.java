/*
 * Bottom sheet that lets the user pick extra fee items from a four-column grid and returns the
 * result through AddTenantDepositChooseConfirmListener. The msg string sets the mode. In "add"
 * mode, picks are tracked in the shared selectIds list of dicId strings. Otherwise they live on
 * each option's notCancel flag, and confirm writes show back into notCancel only when msg is
 * "def". bindView seeds each option's show flag, the adapter gets selectLisener to query and
 * toggle picks, and confirm reports field-by-field copies of every option. An arrow icon swaps the
 * explanation between a long and a short text.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.AddTenantDepositChooseConfirmListener;
import com.velvorio.listeners.AddTenantDepositSelectLisener;
import com.velvorio.module_all.adapter.AddTenantDepositChooseAdapter;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class AddTenantDepositChooseDialog extends CustomBottomDialog implements View.OnClickListener {
    private TextView tvTitle,textDec;
    private RecyclerView rvChildOption;
    private ImageView ivXx,ivSelect;
    /**
     * True while the short explanation is on screen; it starts false to match the long text set in
     * bindView.
     */
    private boolean isShow = false;
    private RoundTextView tvConfirm;
    private String title;
    private List<TenantChildOption> options;
    /**
     * dicIds picked in add mode. selectLisener adds to and removes from this same list object, so
     * the caller's list changes too. Only the second constructor sets it.
     */
    private List<String> selectIds;
    private AddTenantDepositChooseAdapter adapter;
    private AddTenantDepositChooseConfirmListener confirmListener;
    private String msg;

    /**
     * selectIds stays null here, so this form suits modes other than "add"; add mode reads
     * selectIds in bindView and in selectLisener.
     */
    public AddTenantDepositChooseDialog(String title, List<TenantChildOption> options, AddTenantDepositChooseConfirmListener confirmListener,String msg) {
        this.title = title;
        this.options = options;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }

    public AddTenantDepositChooseDialog(String title,List<TenantChildOption> options,List<String> selectIds,AddTenantDepositChooseConfirmListener confirmListener,String msg){
        this.title = title;
        this.options = options;
        this.selectIds = selectIds;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivXx = v.findViewById(R.id.iv_xx);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);
        textDec.setText(getContent());
        rvChildOption = v.findViewById(R.id.rv_child_option);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText,4));
        // Show value for options that are neither locked by notCancel nor pre-picked.
        Boolean b = false;
        // Seeds show for each option: notCancel == 1 always shows it. Otherwise add mode shows it
        // only if its dicId is in selectIds, and other modes hide it. For example, in add mode an
        // option with notCancel 0 and dicId "7" is shown only when selectIds holds "7".
        for (int i = 0; i < options.size(); i++) {
            if (msg.equals("add")) {
                if (options.get(i).getNotCancel() == 1){
                    options.get(i).setShow(true);
                } else {
                    if (selectIds.contains(options.get(i).getDicId())){
                        options.get(i).setShow(true);
                    } else {
                        options.get(i).setShow(b);
                    }
                }
            } else {
                if (options.get(i).getNotCancel() == 1){
                    options.get(i).setShow(true);
                } else {
                    options.get(i).setShow(b);
                }
            }
        }
        // selectLisener and msg let the adapter query and toggle picks under the same mode rules
        // as this dialog.
        adapter = new AddTenantDepositChooseAdapter(new ArrayList<>(),mConText,R.layout.adapter_child_option_choose,
                selectLisener, msg);
        adapter.setData(options);
        rvChildOption.setAdapter(adapter);
        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }

    /**
     * In add mode isSelected answers from selectIds; otherwise it answers from notCancel. select
     * toggles the same state that isSelected reads.
     */
    AddTenantDepositSelectLisener selectLisener = new AddTenantDepositSelectLisener() {
        @Override
        public boolean isSelected(TenantChildOption option) {
            if (msg.equals("add")) {
                return selectIds.contains(option.getDicId());
            } else {
                return option.getNotCancel() == 1;
            }
        }

        @Override
        public void select(TenantChildOption option) {
            if (msg.equals("add")) {
                // An item with notCancel 1 can be neither removed nor added here. Any other dicId
                // is removed if present and appended if not, so repeated taps alternate.
                if (option.getNotCancel() != 1) {
                    if (selectIds.contains(option.getDicId())){
                        selectIds.remove(option.getDicId());
                    } else {
                        selectIds.add(option.getDicId());
                    }
                }
            } else {
                // Outside add mode, the notCancel flag itself flips between 1 and 0.
                if (option.getNotCancel() == 1) {
                    option.setNotCancel(0);
                } else {
                    option.setNotCancel(1);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_confirm:
                // list receives a copy of every option, and list1 collects, in add mode only, the
                // dicIds whose show flag is true.
                List<TenantChildOption> list = new ArrayList<>();
                List<String> list1 = new ArrayList<>();
                list1.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (msg.equals("add")) {
                        if (adapter.getData().get(i).getShow()) {
                            list1.add(adapter.getData().get(i).getDicId());
                        }
                    } else if (msg.equals("def")) {
                        if (adapter.getData().get(i).getShow()) {
                            adapter.getData().get(i).setNotCancel(1);
                        } else {
                            adapter.getData().get(i).setNotCancel(0);
                        }
                    }
                    // Each option is copied field by field, so the listener receives objects
                    // separate from the ones the adapter holds.
                    TenantChildOption tenantChildOption = new TenantChildOption();
                    tenantChildOption.setCost(adapter.getData().get(i).getCost());
                    tenantChildOption.setDicId(adapter.getData().get(i).getDicId());
                    tenantChildOption.setDicName(adapter.getData().get(i).getDicName());
                    tenantChildOption.setIsPic(adapter.getData().get(i).getIsPic());
                    tenantChildOption.setIsRequired(adapter.getData().get(i).getIsRequired());
                    tenantChildOption.setIsSelect(adapter.getData().get(i).getIsSelect());
                    tenantChildOption.setMethod(adapter.getData().get(i).getMethod());
                    tenantChildOption.setNotCancel(adapter.getData().get(i).getNotCancel());
                    tenantChildOption.setImgUrl(adapter.getData().get(i).getImgUrl());
                    tenantChildOption.setIsNum(adapter.getData().get(i).getIsNum());
                    tenantChildOption.setShow(adapter.getData().get(i).getShow());
                    list.add(tenantChildOption);
                }
                if (msg.equals("add")) {
                    // With no options the listener is not called, but the dialog still closes.
                    if (list.size() > 0) {
                        confirmListener.onChildOptionConfirm(list,list1);
                    }
                } else {
                    if (list.size() > 0) {
                        confirmListener.onDefaultChildOptionConfirm(list);
                    }
                }
                dismiss();
                break;
            case R.id.iv_select:
                // Swaps between the long and short texts and flips the arrow icon; isShow records
                // which text is showing.
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = true;
                }
                break;
        }
    }
    /**
     * Long explanation built from four coloured segments that alternate between two grey shades.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾选即可出现在登记租客界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入租客信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
    }

    private SpannableStringBuilder getContentT(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾","#8A9997")
        );
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }
}
