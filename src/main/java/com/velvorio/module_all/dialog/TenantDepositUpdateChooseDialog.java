/*
 * Bottom sheet that lets the user pick fee or deposit items from a four-column grid, in one of two
 * modes set by msg. In "add" mode the chosen items are tracked as dicId strings in selectIds. In
 * any other mode the choice is kept in each option's notCancel flag. bindView seeds each option's
 * show flag from that state, builds the adapter with selectLisener, and wires the close, expand
 * and confirm buttons. On confirm the show flags are turned into copies of the options, handed to
 * confirmListener through one of its two callbacks, and the sheet closes.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositUpdateChooseConfirmListener;
import com.velvorio.listeners.TenantDepositUpdateSelectLisener;
import com.velvorio.module_all.adapter.TenantDepositUpdateChooseAdapter;
import com.velvorio.module_zz.model.TenantChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantDepositUpdateChooseDialog extends CustomBottomDialog implements View.OnClickListener{
    private TextView tvTitle;
    private TextView tvTitleState;
    private RecyclerView rvChildOption;
    private RoundTextView tvConfirm;
    private String title;
    private TenantDepositUpdateChooseConfirmListener confirmListener;
    private List<TenantChildOption> options;
    private TenantDepositUpdateChooseAdapter adapter;

    /**
     * Dic ids chosen in "add" mode. They are set only by the five-argument constructor and read by
     * bindView and selectLisener.
     */
    private List<String> selectIds;
    /**
     * Mode string. "add" takes the per-listing branches and any other value takes the
     * default-settings branches, but the confirm loop rewrites notCancel only when the value is
     * exactly "def".
     */
    private String msg;

    private ImageView ivXx;
    private TextView textDec;
    private ImageView ivSelect;
    /**
     * Whether the short description is showing. It starts false because bindView puts up the full
     * text, so the first tap on ivSelect switches to the short text and the up arrow.
     */
    private boolean isShow=false;

    /**
     * Leaves selectIds unset (null); every read of selectIds sits inside an "add" branch.
     */
    public TenantDepositUpdateChooseDialog(String title, List<TenantChildOption> options, TenantDepositUpdateChooseConfirmListener confirmListener,String msg){
        this.title = title;
        this.options = options;
        this.confirmListener = confirmListener;
        this.msg=msg;
    }

    public TenantDepositUpdateChooseDialog(String title, List<TenantChildOption> options, List<String> selectIds, TenantDepositUpdateChooseConfirmListener confirmListener,String msg){
        this.title = title;
        this.options = options;
        this.selectIds = selectIds;
        this.confirmListener = confirmListener;
        this.msg=msg;
    }

    @Override
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitleState = v.findViewById(R.id.tv_title_state);
        ivXx = (ImageView) v.findViewById(R.id.iv_xx);
        textDec = (TextView) v.findViewById(R.id.text_dec);
        ivSelect = (ImageView) v.findViewById(R.id.iv_select);

        // Default subtitle. For the other-fee and handover titles outside "add" mode it is
        // replaced below; the deposit title always keeps it.
        tvTitleState.setText("针对本房源有效");
        // The title text picks which explanation goes into textDec. A title matching none of the
        // three leaves textDec as the layout set it.
        if(title.equals("请选择其他押金")){
            textDec.setText(getContentDeposit());
        }else if(title.equals("向租客收取其他费")){
            if (msg.equals("add")){
                textDec.setText(getContentOtherPay());
            }else{
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }

        }else if(title.equals("交割信息")){
            if (msg.equals("add")){
                textDec.setText(getContent());
            }else{
                tvTitleState.setText("针对所有房源有效");
                textDec.setText(getContentCommon());
            }

        }

        rvChildOption = v.findViewById(R.id.rv_child_option);
        tvConfirm = v.findViewById(R.id.tv_confirm);

        // Four option cells per row.
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText, 4));
        // Seeds each option's show flag before the adapter sees the list. In "add" mode an item is
        // shown if it has notCancel 1 or its dicId is in selectIds. Otherwise it is shown only if
        // notCancel is 1 or its dicCode is "gsr_fee", and such items also get notCancel 1 so
        // selectLisener reports them as selected. Example: non-add mode, notCancel 0, dicCode
        // "gsr_fee" gives show true and notCancel 1.
        for (int i = 0; i < options.size(); i++) {
            if (msg.equals("add")){
                if (options.get(i).getNotCancel()==1){
                    options.get(i).setShow(true);
                }else{
                    if (selectIds.contains(options.get(i).getDicId())){
                        options.get(i).setShow(true);
                    }else{
                        options.get(i).setShow(false);
                    }
                }
            }else{
                if (options.get(i).getNotCancel()==1) {
                    options.get(i).setShow(true);
                }else{
                    if (options.get(i).getDicCode()!=null&&options.get(i).getDicCode().equals("gsr_fee")){
                        options.get(i).setShow(true);
                        options.get(i).setNotCancel(1);
                    }else{
                        options.get(i).setShow(false);
                    }

                }
            }
        }
        // The adapter is built around an empty list and receives options through setData;
        // selectLisener and msg are handed to it as well.
        adapter = new TenantDepositUpdateChooseAdapter(new ArrayList<>(), mConText, R.layout.adapter_child_option_choose, selectLisener,msg);
        adapter.setData(options);
        rvChildOption.setAdapter(adapter);

        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // iv_xx closes without calling the listener, iv_select toggles between the full and short
        // description, and tv_confirm reports the result and closes.
        switch (v.getId()){
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.iv_select:
                // Collapsing restores the same full text bindView chose for this title and mode,
                // together with the down arrow.
                if (isShow){
                    if(title.equals("请选择其他押金")){
                        textDec.setText(getContentDeposit());
                    }else if(title.equals("向租客收取其他费")){
                        if (msg.equals("add")){
                            textDec.setText(getContentOtherPay());
                        }else{
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommon());
                        }
                    }else if(title.equals("交割信息")){
                        if (msg.equals("add")){
                            textDec.setText(getContent());
                        }else{
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommon());
                        }
                    }
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow=false;
                }else{
                    if(title.equals("请选择其他押金")){
                        textDec.setText(getContentDepositT());
                    }else if(title.equals("向租客收取其他费")){
                        if (msg.equals("add")){
                            textDec.setText(getContentOtherTPay());
                        }else{
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommonOne());
                        }
                    }else if(title.equals("交割信息")){
                        if (msg.equals("add")){
                            textDec.setText(getContentT());
                        }else{
                            tvTitleState.setText("针对所有房源有效");
                            textDec.setText(getContentCommonOne());
                        }
                    }
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow=true;
                }
                break;
            case R.id.tv_confirm:
                List<TenantChildOption> confirms = new ArrayList<>();
                // This local list shadows the field. It is rebuilt purely from the show flags, so
                // it reflects what the grid shows rather than the field's contents.
                List<String> selectIds =new ArrayList<>();
                selectIds.clear();
                // Walks the adapter's data, not the options list directly.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (msg.equals("add")){
                        if (adapter.getData().get(i).getShow()){
                            selectIds.add(adapter.getData().get(i).getDicId());
                        }
                    }else if(msg.equals("def")){
                        if (adapter.getData().get(i).getShow()){
                            adapter.getData().get(i).setNotCancel(1);
                        }else{
                            adapter.getData().get(i).setNotCancel(0);
                        }
                    }

                    // Each item is copied field by field, so the listener receives new objects
                    // rather than the adapter's own items.
                    TenantChildOption option = new TenantChildOption();
                    option.setCost(adapter.getData().get(i).getCost());
                    option.setDicId(adapter.getData().get(i).getDicId());
                    option.setDicName(adapter.getData().get(i).getDicName());
                    option.setIsPic(adapter.getData().get(i).getIsPic());
                    option.setIsRequired(adapter.getData().get(i).getIsRequired());
                    option.setIsSelect(adapter.getData().get(i).getIsSelect());
                    option.setMethod(adapter.getData().get(i).getMethod());
                    option.setNotCancel(adapter.getData().get(i).getNotCancel());
                    option.setImgUrl(adapter.getData().get(i).getImgUrl());
                    option.setIsNum(adapter.getData().get(i).getIsNum());
                    option.setShow(adapter.getData().get(i).getShow());//页面展示是否选中
                    confirms.add(option);



                }
                // The listener is called only when there was at least one item. "add" passes the
                // copies plus the shown ids, and any other mode passes only the copies. The sheet
                // closes either way.
                if (msg.equals("add")){
                    if (confirms.size()>0) confirmListener.onChildOptionConfirm(confirms,selectIds);
                }else{
                    if (confirms.size()>0) confirmListener.onDefaultChildOptionConfirm(confirms);
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }

    /**
     * Selection callbacks handed to the adapter. isSelected reads selectIds in "add" mode and
     * notCancel otherwise.
     */
    TenantDepositUpdateSelectLisener selectLisener = new TenantDepositUpdateSelectLisener() {
        @Override
        public boolean isSelected(TenantChildOption item) {
            if (msg.equals("add")){
                return selectIds.contains(item.getDicId());
            }else{
                return item.getNotCancel()==1;
            }
        }

        @Override
        public void select(TenantChildOption item) {
            // In "add" mode items with notCancel 1 cannot be toggled, and other items flip their
            // dicId in or out of selectIds. Otherwise each tap flips notCancel between 0 and 1
            // with no lock, including on gsr_fee items.
            if (msg.equals("add")){
                if (item.getNotCancel()==1) return;
                if (selectIds.contains(item.getDicId())){
                    selectIds.remove(item.getDicId());
                }else{
                    selectIds.add(item.getDicId());
                }
            }else{
                if (item.getNotCancel()==1){
                    item.setNotCancel(0);
                }else{
                    item.setNotCancel(1);
                }

            }

        }
    };



    /**
     * Full deposit explanation. TextStringUtils colours each pair separately, with the label in
     * the darker colour and the body in the lighter one.
     */
    private SpannableStringBuilder getContentDeposit(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中即可出现在登记租客和退房界面中。\n" +
                        "2、可到PC端字典界面进行添加维护，也可到PC端默认设置主界面设置默认展示几个。","#8A9997")
        );
    }

    /**
     * Short deposit text, shown while isShow is true.
     */
    private SpannableStringBuilder getContentDepositT(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("1、以上这些费用是向租客额外收取的押金，选中","#8A9997")
        );
    }

    /**
     * Full handover explanation for "add" mode, with its middle sentence in the darker colour.
     */
    private SpannableStringBuilder getContent(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，勾选即可出现在登记房东界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
    }

    /**
     * Short handover text, shown while isShow is true.
     */
    private SpannableStringBuilder getContentT(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一","#8A9997")
        );
    }

    /**
     * Full other-fee explanation for "add" mode, built with the same three-part colour pattern as
     * the handover text.
     */
    private SpannableStringBuilder getContentOtherPay(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾选即可出现在登记租客界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入租客信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
    }

    /**
     * Short other-fee text, shown while isShow is true.
     */
    private SpannableStringBuilder getContentOtherTPay(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你向租客额外收取的费用，勾","#8A9997")
        );
    }

    /**
     * Full text for the default-settings mode, shared by the other-fee and handover titles.
     */
    private SpannableStringBuilder getContentCommon(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面，无需每次勾选，如果项目不够，可到PC端字典界面进行添加或修改。\n","#8A9997"),
                new TextColorPair("该功能只限拥有“偏好设置”权限的员工操作。","#5C6665")
        );
    }

    /**
     * Short default-settings text, shown while isShow is true.
     */
    private SpannableStringBuilder getContentCommonOne(){
        return TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("勾选上面选项将会默认出现在登记租客信息界面和","#8A9997")
        );
    }


}
