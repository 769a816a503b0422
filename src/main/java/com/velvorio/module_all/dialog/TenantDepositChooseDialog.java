/*
 * Shows a bottom sheet where the user picks which extra cost or deposit items appear, in a
 * four-column grid, and hands the result back through a confirm listener. The msg argument picks
 * the mode: "add" tracks choices as dictionary ids in the caller's selectIds list, while any other
 * value treats an item's isRequired flag as its chosen state and rewrites it. bindView sets each
 * option's show flag and the explanation text, the adapter calls selectLisener on taps, and the
 * confirm button copies the adapter's items into new beans for the listener. The arrow button
 * swaps the explanation between a longer and a shorter text.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositSelectLisener;
import com.velvorio.module_all.adapter.TenantDepositChooseAdapter;
import com.velvorio.module_all.bean.AddTenantSetting;
import com.velvorio.module_all.listeners.TenantDepositChooseConfirmListener;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantDepositChooseDialog extends CustomBottomDialog implements View.OnClickListener {

    private RecyclerView rvChildOption;
    private TextView tvTitle, textDec,tvTitleState;
    private RoundTextView tvConfirm;
    private ImageView  ivXx ,ivSelect;
    /**
     * False while the longer explanation is shown; each tap on the arrow button flips it and swaps
     * the arrow icon.
     */
    private boolean isShow=false;

    /**
     * title picks which explanation texts are used and msg picks the mode; both are compared with
     * equals, so neither may be null.
     */
    private String title,msg;

    private TenantDepositChooseAdapter adapter;

    private TenantDepositChooseConfirmListener confirmListener;
   private List<AddTenantSetting.DataBean.DefaultOtherCostListBean> options;
   /**
    * Held by reference, not copied, so taps in "add" mode add and remove ids directly in the
    * caller's list; that list must therefore be mutable.
    */
   private List<String> selectIds;

    public TenantDepositChooseDialog(String title,List<AddTenantSetting.DataBean.DefaultOtherCostListBean> options, List<String> selectIds, TenantDepositChooseConfirmListener confirmListener,String msg) {
        this.title = title;
        this.options = options;
        this.selectIds=selectIds;
        this.confirmListener=confirmListener;
        this.msg=msg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitleState = v.findViewById(R.id.tv_title_state);
        ivXx = v.findViewById(R.id.iv_xx);
        textDec = v.findViewById(R.id.text_dec);
        ivSelect = v.findViewById(R.id.iv_select);
        tvTitle.setText(title);
        tvTitleState.setText("针对本房源有效");
        // Only three fixed titles set the explanation; any other title leaves the layout's own
        // text. Outside "add" mode the scope label is also changed to the all-listings wording.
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
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText, 4));
        // Seeds each option's show flag before the adapter is built. Required items (isRequired 1)
        // are always shown; in "add" mode the others are shown only if their dicId is already in
        // selectIds, so selectIds ["7"] shows the item with dicId "7" and hides every other item
        // that is not required.
        for (int i = 0; i < options.size(); i++) {
            if (msg.equals("add")){
                if (options.get(i).getIsRequired()==1){
                    options.get(i).setShow(true);
                }else {
                    if (selectIds.contains(options.get(i).getDicId())) {
                        options.get(i).setShow(true);
                    } else {
                        options.get(i).setShow(false);
                    }
                }
            }else {
                if (options.get(i).getIsRequired()==1){
                    options.get(i).setShow(true);
                }else {
                    // Outside "add" mode the item with dicCode "gsr_fee" is forced to be shown and
                    // marked required, so it starts selected under the isRequired rule in
                    // selectLisener; the null check keeps items without a code from throwing.
                    if (options.get(i).getDicCode()!=null&&options.get(i).getDicCode().equals("gsr_fee")) {
                        options.get(i).setShow(true);
                        options.get(i).setIsRequired(1);
                    } else {
                        options.get(i).setShow(false);
                    }
                }
            }

        }

        // The adapter starts with an empty list and then receives options through setData; msg is
        // passed along with selectLisener, which answers the adapter's selected-state checks and
        // receives its taps.
        adapter = new TenantDepositChooseAdapter(new ArrayList<>(), mConText, R.layout.adapter_child_option_choose, selectLisener,msg);
        adapter.setData(options);

        rvChildOption.setAdapter(adapter);

        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm builds two results: list, one fresh bean per adapter item carrying its
                // cost, ids, flags and show state, and list1, the dicIds of shown items, filled
                // only in "add" mode.
                List<AddTenantSetting.DataBean.DefaultOtherCostListBean> list =new ArrayList<>();
                List<String> list1 =new ArrayList<>();
                list1.clear();
                for (int i=0;i<adapter.getData().size();i++){
                    if (msg.equals("add")){
                        if (adapter.getData().get(i).getShow()){
                            list1.add(adapter.getData().get(i).getDicId());
                        }
                    }else if (msg.equals("def")){
                        // In "def" mode the show flag is written back into isRequired on the
                        // adapter's own item before it is copied, so the copied bean carries the
                        // updated value; a msg that is neither "add" nor "def" leaves isRequired
                        // untouched.
                        if (adapter.getData().get(i).getShow()){
                            adapter.getData().get(i).setIsRequired(1);
                        }else {
                            adapter.getData().get(i).setIsRequired(0);
                        }
                    }
                    // New beans are created so the listener's list holds objects distinct from the
                    // adapter's items.
                    AddTenantSetting.DataBean.DefaultOtherCostListBean bean =new AddTenantSetting.DataBean.DefaultOtherCostListBean();
                    bean.setCost(adapter.getData().get(i).getCost());
                    bean.setDicId(adapter.getData().get(i).getDicId());
                    bean.setDicName(adapter.getData().get(i).getDicName());
                    bean.setIsPic(adapter.getData().get(i).getIsPic());
                    bean.setIsRequired(adapter.getData().get(i).getIsRequired());
                    bean.setIsSelect(adapter.getData().get(i).getIsSelect());
                    bean.setMethod(adapter.getData().get(i).getMethod());
                    bean.setNotCancel(adapter.getData().get(i).getNotCancel());
                    bean.setIsNum(adapter.getData().get(i).getIsNum());
                    bean.setShow(adapter.getData().get(i).getShow());
                    list.add(bean);
                }


                // list has one entry per adapter item, so the listener is skipped only when there
                // are no items at all; the dialog is dismissed either way. Any msg other than
                // "add" reports through onDefaultChildOptionConfirm, which receives no id list.
                if (msg.equals("add")){
                    if (list.size() > 0) {
                        confirmListener.onChildOptionConfirm(list, list1);
                    }
                }else {
                    if (list.size() > 0) {
                        confirmListener.onDefaultChildOptionConfirm(list);
                    }
                }
                dismiss();
                break;
            case R.id.iv_select:
                // From the initial state the first tap shows the shorter text and the up arrow and
                // sets isShow true; the next tap restores the longer text, the down arrow and
                // isShow false. The title and mode branches match those in bindView.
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
                    isShow=false;
                }else {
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
                    isShow=true;
                }
                break;
        }
    }


    //押金多选过滤处理
    TenantDepositSelectLisener selectLisener=new TenantDepositSelectLisener() {
        @Override
        public boolean isSelected(TenantChildOption option) {
            // In "add" mode selection means the option's dicId is in selectIds; otherwise it means
            // isRequired equals 1. msg is read at call time, so this field initializer only needs
            // the constructor to have set it before the first call.
            if (msg.equals("add"))
                return selectIds.contains(option.getDicId());
            else
                return option.getIsRequired()==1;
        }

        @Override
        public void select(TenantChildOption option) {
            // In "add" mode a tap toggles the dicId in selectIds but is ignored for required
            // items, so they cannot be deselected; in other modes a tap flips isRequired between 0
            // and 1 for any item.
            if (msg.equals("add")){
                if (option.getIsRequired()!=1) {
                    if (selectIds.contains(option.getDicId())) {
                        selectIds.remove(option.getDicId());
                    } else {
                        selectIds.add(option.getDicId());
                    }
                }
            }else {
                if (option.getIsRequired()==1){
                    option.setIsRequired(0);
                }else {
                    option.setIsRequired(1);
                }
            }
        }
    };
    /**
     * Each content builder passes ordered text and color pairs to
     * TextStringUtils.getForegroundColorSpan; the label uses the darker #5C6665 and body text the
     * lighter #8A9997. This is the longer deposit text.
     */
    private SpannableStringBuilder getContentDeposit(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中即可出现在登记租客和退房界面中。\n" +
                        "2、可到PC端字典界面进行添加维护，也可到PC端默认设置主界面设置默认展示几个。","#8A9997")
        );
    }

    /**
     * Shorter deposit variant, shown after the arrow is tapped once.
     */
    private SpannableStringBuilder getContentDepositT(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中","#8A9997")
        );
    }

    /**
     * Longer text for the handover title in "add" mode; its bracketed middle part uses the darker
     * color so it stands out.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，勾选即可出现在登记房东界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
    }

    private SpannableStringBuilder getContentT(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一","#8A9997")
        );
    }

    /**
     * Same four-pair layout as getContent, used for the other-fee title in "add" mode.
     */
    private SpannableStringBuilder getContentOtherPay(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾选即可出现在登记租客界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入租客信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
    }

    private SpannableStringBuilder getContentOtherTPay(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾","#8A9997")
        );
    }


    /**
     * Longer text used outside "add" mode for both the other-fee and handover titles;
     * getContentCommonOne is its shorter variant.
     */
    private SpannableStringBuilder getContentCommon(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面，无需每次勾选，如果"
                        +"项目不够，可到PC端字典界面进行添加或修改。\n", "#8A9997"),
                new TextColorPair("该功能只限拥有“偏好设置”权限的员工操作。","#5C6665")
        );

    }

    private SpannableStringBuilder getContentCommonOne(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面和","#8A9997")
        );

    }
}
