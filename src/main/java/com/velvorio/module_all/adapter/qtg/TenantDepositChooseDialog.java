/*
 * Bottom dialog that lets the user pick fee or deposit options from a four-column grid and reports
 * the result through TenantDepositChooseConfirmListener. msg sets the rules: in "add" mode the
 * chosen options are tracked as dicIds in selectIds, and in the other modes notCancel marks an
 * option as chosen. bindView runs first: it sets each option's show flag from those rules, passes
 * the options to TenantDepositChooseAdapter, whose taps flip show, and wires the three buttons. On
 * confirm, the show flags are read back, copied into new objects and sent to the listener before
 * the dialog closes.
 */
package com.velvorio.module_all.adapter.qtg;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositChooseConfirmListener;
import com.velvorio.listeners.TenantDepositSelectLisener;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantDepositChooseDialog extends CustomBottomDialog implements View.OnClickListener {
    private String title;
    private TextView tvTitle,tvTitleState,textDec;
    private ImageView ivXx;
    private RecyclerView rvChildOption;
    private ImageView ivSelect;
    private TenantDepositChooseAdapter adapter;
    private RoundTextView tvConfirm;
    private List<TenantChildOption> options;
    private List<String> selectIds;
    private TenantDepositChooseConfirmListener confirmListener;
    /**
     * True while the short help text is showing. It starts false because bindView shows the long
     * form.
     */
    private boolean isShow=false;
    /**
     * "add" is the tenant-registration mode, and "def" is the default-fee mode. Any other value
     * follows the non-add branches, but confirm does not update its notCancel flags.
     */
    private String msg;
    public TenantDepositChooseDialog(String title, List<TenantChildOption> options, List<String> selectIds, TenantDepositChooseConfirmListener confirmListener,String msg) {
        this.title = title;
        this.options = options;
        this.selectIds = selectIds;
        this.confirmListener = confirmListener;
        this.msg=msg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }

    @Override
    public void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleState = view.findViewById(R.id.tv_title_state);
        ivXx = view.findViewById(R.id.iv_xx);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        tvTitle.setText(title);
        tvTitleState.setText("针对本房源有效");
        // The title must match one of three fixed labels exactly. With any other title, textDec
        // keeps its layout text.
        if(title.equals("请选择其他押金")){
            textDec.setText(getContentDeposit());
        }else if (title.equals("向租客收取其他费")){
            if(msg.equals("add")) {//租客费用(租客登记时)
                textDec.setText(getContentOtherPay());
            }else {
                // In non-add mode the scope label switches to "all listings", because default fees
                // apply across every listing.
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }
        }else if (title.equals("交割信息")){
            //交割信息弹窗，分默认的和登记时单独勾选的
            if(msg.equals("add")) {
                textDec.setText(getContent());
            }else {
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }
        }
        rvChildOption = view.findViewById(R.id.rv_child_option);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText,4));
        // Worked example for "add" mode: A has notCancel 1, B's dicId is in selectIds, and C is
        // neither. A and B start selected and C does not. In other modes only notCancel 1 or the
        // gsr_fee code starts selected.
        for (int i = 0; i < options.size(); i++) {
            if(msg.equals("add")) {//add是登记租客时，def是默认费用
                if (options.get(i).getNotCancel() == 1) {//notCancel为1时不能取消
                    options.get(i).setShow(true);
                } else {
                    if (selectIds.contains(options.get(i).getDicId())) {
                        options.get(i).setShow(true);
                    } else {
                        options.get(i).setShow(false);
                    }
                }
            }else{
                if (options.get(i).getNotCancel() == 1) {
                    options.get(i).setShow(true);
                }else if(options.get(i).getDicCode()!=null&&options.get(i).getDicCode().equals("gsr_fee")){//gsr_fee默认选中且不能取消
                    options.get(i).setShow(true);
                    // gsr_fee is also marked notCancel 1 here, so confirm in "def" mode keeps it
                    // as a default, and isSelected reports it as selected.
                    options.get(i).setNotCancel(1);
                }else {
                    options.get(i).setShow(false);
                }
            }
        }
        // The adapter starts empty and then gets options through setData. Its taps flip show on
        // these same option objects.
        adapter = new TenantDepositChooseAdapter(new ArrayList<>(), mConText, R.layout.adapter_child_option_choose,selectLisener,msg);
        adapter.setData(options);
        rvChildOption.setAdapter(adapter);
        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }

    /**
     * Lets callers ask about and toggle a selection using the same mode rules. "add" mode works on
     * dicId membership in selectIds, and other modes read or flip notCancel.
     */
    TenantDepositSelectLisener selectLisener = new TenantDepositSelectLisener() {
        @Override
        public boolean isSelected(TenantChildOption option) {
            if(msg.equals("add")) {
                return selectIds.contains(option.getDicId());
            }else {
                return option.getNotCancel()==1;
            }
        }

        @Override
        public void select(TenantChildOption option) {
            if(msg.equals("add")) {
                // In "add" mode a locked option is never added to or removed from selectIds.
                // Otherwise it toggles: present means removed, absent means added.
                if(option.getNotCancel()!=1) {//子项不能取消，notCancel 1
                    if (selectIds.contains(option.getDicId())) {
                        selectIds.remove(option.getDicId());
                    } else {
                        selectIds.add(option.getDicId());
                    }
                }
            }else {
                if(option.getNotCancel()==1){
                    option.setNotCancel(0);
                }else {
                    option.setNotCancel(1);
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_xx) {
          this.dismiss();
        }else if (id == R.id.iv_select){
            // The toggle shows one form and flips isShow. From short it restores the long text and
            // the down arrow; from long it shows the short text and the up arrow. Both branches
            // repeat bindView's title and mode dispatch, so both forms stay in step.
            if(isShow){
                if (title.equals("请选择其他押金")) {
                    textDec.setText(getContentDeposit());
                } else if (title.equals("向租客收取其他费")) {
                    if(msg.equals("add")) {//租客费用(租客登记时)
                        textDec.setText(getContentOtherPay());
                    }else {
                        tvTitleState.setText("针对所有房源有效");
                        textDec.setText(getContentCommon());
                    }
                } else if (title.equals("交割信息")) {
                    //交割信息弹窗，分默认的和登记时单独勾选的
                    if(msg.equals("add")) {
                        textDec.setText(getContent());
                    }else {
                        tvTitleState.setText("针对所有房源有效");
                        textDec.setText(getContentCommon());
                    }
                }
                ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                isShow=false;
            }else {
                if (title.equals("请选择其他押金")) {
                    textDec.setText(getContentDepositT());
                } else if (title.equals("向租客收取其他费")) {
                    if(msg.equals("add")) {
                        textDec.setText(getContentOtherTPay());
                    }else {
                        tvTitleState.setText("针对所有房源有效");
                        textDec.setText(getContentCommonOne());
                    }
                } else if (title.equals("交割信息")) {
                    if(msg.equals("add")) {
                        textDec.setText(getContentT());
                    }else {
                        tvTitleState.setText("针对所有房源有效");
                        textDec.setText(getContentCommonOne());
                    }
                }
                ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                isShow=true;
            }
        }else if (id==R.id.tv_confirm){//确定
            // These locals hide the fields of the same name, so the selectIds passed to the
            // constructor is not changed here. The result goes out only through the listener.
            List<TenantChildOption> options = new ArrayList<>();
            List<String> selectIds = new ArrayList<>();
            selectIds.clear();
            for (int i = 0; i < adapter.getData().size() ; i++) {
                if(msg.equals("add")) {//登记租客新增费用
                    // "add" mode collects the dicIds of every option whose show flag is true, in
                    // the adapter's order.
                    if (adapter.getData().get(i).getShow()) {//是否选中
                        selectIds.add(adapter.getData().get(i).getDicId());
                    }
                }else if (msg.equals("def")){//登记租客默认的费用
                    // "def" mode writes show back into notCancel on the adapter's objects.
                    // Example: an option left selected gets notCancel 1, so it starts selected the
                    // next time the dialog opens in non-add mode.
                    if (adapter.getData().get(i).getShow()) {//是否选中
                        adapter.getData().get(i).setNotCancel(1);
                    }else {
                        adapter.getData().get(i).setNotCancel(0);
                    }
                }
                //复制为新的对象
                TenantChildOption tenantChildOption= new TenantChildOption();
                // The copy carries the listed fields, including the notCancel set just above. Any
                // field not set here, such as the dicCode, keeps the default of a new
                // TenantChildOption.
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
                options.add(tenantChildOption);
            }
            if(msg.equals("add")) {
                // The listener is called only when the adapter had options. With an empty list the
                // dialog still closes, but nothing is reported.
                if(options.size()>0) {
                    confirmListener.onChildOptionConfirm(options, selectIds);
                }
            }else {
                if(options.size()>0) {
                    confirmListener.onDefaultChildOptionConfirm(options);
                }
            }
            // The dialog closes on confirm whether or not the listener was called.
            this.dismiss();
        }
    }
    //收取其他押金
    private SpannableStringBuilder getContentDeposit(){
        // Long help text for the deposit title: a darker "功能说明：" heading, then the grey body.
        TextColorPair textColorPair=new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中即可出现在登记租客和退房界面中。\n2、可到PC端字典界面进行添加维护，也可到PC端默认设置主界面设置默认展示几个。","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair);
    }
    private SpannableStringBuilder getContentDepositT(){
        // The short form keeps the heading and only the first grey fragment of the long text.
        TextColorPair textColorPair=new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair);
    }
    private SpannableStringBuilder getContent(){
        TextColorPair textColorPair=new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，勾选即可出现在登记房东界面","#8A9997");
        TextColorPair spItem=new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的项】，","#5C6665");
        TextColorPair item2=new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        // Four colour runs in order: heading, grey body, darker bracketed note on the one-listing
        // scope, then a grey closing sentence.
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair,spItem,item2);
    }
    private SpannableStringBuilder getContentT(){
        // Short form of getContent: heading plus a truncated first fragment.
        TextColorPair textColorPair=new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair);
    }
    private SpannableStringBuilder getContentOtherPay(){
        TextColorPair textColorPair=new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾选即可出现在登记租客界面","#8A9997");
        TextColorPair spItem=new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入租客信息按钮都会自动展示你勾选的项】，","#5C6665");
        TextColorPair item2=new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        // Same four-run layout as getContent, with tenant wording in place of landlord wording.
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair,spItem,item2);
    }
    private SpannableStringBuilder getContentOtherTPay(){
        // Short form of getContentOtherPay, used for "add" mode under the other-fees title.
        TextColorPair textColorPair=new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair);
    }
    //默认费用说明
    private SpannableStringBuilder getContentCommon(){
        // The trailing newline puts the darker permission note that follows on its own line.
        TextColorPair textColorPair=new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面，无需每次勾选，如果项目不够，可到PC端字典界面进行添加或修改。\n","#8A9997");
        TextColorPair spItem=new TextColorPair("该功能只限拥有“偏好设置”权限的员工操作。","#5C6665");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair,spItem);
    }
    private SpannableStringBuilder getContentCommonOne(){
        // Short form shared by both non-add titles: heading plus a truncated grey fragment,
        // without the permission note.
        TextColorPair textColorPair=new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面和","#8A9997");
        TextColorPair titleColorPair=new TextColorPair("功能说明：","#5C6665");
        return TextStringUtils.getForegroundColorSpan(titleColorPair,textColorPair);
    }
}
