/*
 * Builds a bottom sheet in which the user ticks option items in a four-column grid and returns the
 * result to a confirm listener. The constructor stores the options, the mode string and the
 * listener. bindView sets each option's show flag from the mode and hands the list to the adapter,
 * which calls selectLisener to ask whether an item is ticked and to toggle it. In "add" mode the
 * ticked state is the shared selectIds list; in any other mode it is each option's notCancel flag.
 * Confirm passes copies of all adapter items to the listener, and an arrow icon switches the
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
import com.velvorio.listeners.TenantRenewalChooseConfirmListener;
import com.velvorio.listeners.TenantRenewalSelectLisener;
import com.velvorio.module_all.adapter.TenantRenewalChooseAdapter;
import com.velvorio.module_zz.model.ChildOption;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantRenewalChooseDialog  extends CustomBottomDialog implements View.OnClickListener{
    private String title;
    private TextView tvTitle;
    private ImageView ivXx;
    private TextView textDec;
    private ImageView ivSelect;
    private RecyclerView rvChildOption;
    private RoundTextView tvConfirm;

    private List<ChildOption> options;
    private TenantRenewalChooseAdapter adapter;

    /**
     * True while the long explanation from getContent() is displayed, which is the state bindView
     * starts in; the next arrow tap then collapses to the short text.
     */
    private boolean isShow = true;
    private TenantRenewalChooseConfirmListener confirmListener;
    /**
     * Ids ticked in "add" mode; the reference is kept as given, so select() adds to and removes
     * from the caller's own list.
     */
    private List<String> selectIds;
    /**
     * Mode string: "add" keeps selection in selectIds, "def" also writes the show flags back into
     * notCancel on confirm, and any other value reads notCancel without writing it back.
     */
    private String msg;


    /**
     * selectIds stays null here; only the "add" branches read it.
     */
    public TenantRenewalChooseDialog(String title,List<ChildOption> options,TenantRenewalChooseConfirmListener confirmListener,String msg) {
        this.title = title;
        this.options = options;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }
    public TenantRenewalChooseDialog(String title,List<ChildOption> options,List<String> selectIdList,TenantRenewalChooseConfirmListener confirmListener,String msg) {
        this.title = title;
        this.options = options;
        this.selectIds= selectIdList;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }

    @Override
    public void bindView(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivXx = (ImageView) v.findViewById(R.id.iv_xx);
        textDec = (TextView) v.findViewById(R.id.text_dec);
        ivSelect = (ImageView) v.findViewById(R.id.iv_select);
        textDec.setText(getContent());
        rvChildOption = (RecyclerView) v.findViewById(R.id.rv_child_option);
        tvConfirm = (RoundTextView) v.findViewById(R.id.tv_confirm);
        // Four items per grid row.
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText, 4));

        // Flag given to items that are not forced visible.
        Boolean b = false;
        // Options with notCancel 1 are shown in every mode; in "add" mode an option is also shown
        // if its dicId is in selectIds. For example, with selectIds ["5"], an option with
        // notCancel 0 and dicId "5" gets show true and one with dicId "6" gets false.
        for (int i = 0; i < options.size(); i++) {
            if (msg.equals("add")) {
                if (options.get(i).getNotCancel() == 1) {
                    options.get(i).setShow(true);
                } else {
                    if (selectIds.contains(options.get(i).getDicId())) {
                        options.get(i).setShow(true);
                    } else {
                        options.get(i).setShow(b);
                    }
                }
            } else {
                if (options.get(i).getNotCancel() == 1) {
                    options.get(i).setShow(true);
                } else {
                    options.get(i).setShow(b);
                }
            }
            // Runs after show was computed from the old notCancel, so a "gsr_fee" item turns
            // locked only from here on: isSelected reports it ticked outside "add" mode, and
            // select() ignores taps on it in "add" mode.
            if (options.get(i).getDicCode() != null && options.get(i).getDicCode().equals("gsr_fee")) {
                options.get(i).setNotCancel(1);
            }

        }
        // selectLisener is a field initializer, so it is already assigned when bindView runs; the
        // adapter starts with an empty list and setData then fills it with the options.
        adapter = new TenantRenewalChooseAdapter(new ArrayList<ChildOption>(),mConText, R.layout.adapter_child_option_choose, selectLisener,msg);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_confirm:
                // list gets a copy of every item; list1 gets the dicIds of items whose show flag
                // is true, and only in "add" mode.
                List<ChildOption> list = new ArrayList<>();
                List<String> list1 = new ArrayList<>();
                list1.clear();

                for (int i = 0; i < adapter.getData().size(); i++) {

                    if (msg.equals("add")) {
                        if (adapter.getData().get(i).getShow() ) {
                            list1.add(adapter.getData().get(i).getDicId());
                        }

                    } else {
                        // In "def" mode the show flag is written into notCancel as 1 or 0 on the
                        // adapter's own items before copying, so each copy carries the new value.
                        if (msg.equals("def")) {
                            if (adapter.getData().get(i).getShow()) {
                                adapter.getData().get(i).setNotCancel(1);
                            } else {
                                adapter.getData().get(i).setNotCancel(0);
                            }
                        }
                    }

                    ChildOption childOption = new ChildOption();
                    childOption.setCost(adapter.getData().get(i).getCost());
                    childOption.setDicId(adapter.getData().get(i).getDicId());
                    childOption.setDicName(adapter.getData().get(i).getDicName());
                    childOption.setIsPic(adapter.getData().get(i).getIsPic());
                    childOption.setIsRequired(adapter.getData().get(i).getIsRequired());
                    childOption.setIsSelect(adapter.getData().get(i).getIsSelect());
                    childOption.setMethod(adapter.getData().get(i).getMethod());
                    childOption.setNotCancel(adapter.getData().get(i).getNotCancel());
                    childOption.setIsNum(adapter.getData().get(i).getIsNum());
                    childOption.setShow(adapter.getData().get(i).getShow());
                    list.add(childOption);
                }



                // The listener is called only if the adapter held at least one item; with no
                // options the dialog closes without a callback.
                if (msg.equals("add")) {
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
                // Swaps the long and short explanations and flips the arrow icon to match.
                if (isShow) {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
        }
    }

    /**
     * 适配当前选择状态
     */
    TenantRenewalSelectLisener selectLisener = new TenantRenewalSelectLisener() {
        @Override
        public boolean isSelected(ChildOption model) {
            // In "add" mode ticked means the dicId is in selectIds; otherwise it means notCancel
            // is 1.
            if (msg.equals("add")) {
                return selectIds.contains(model.getDicId());
            } else {
                return model.getNotCancel() == 1;
            }
        }

        @Override
        public void select(ChildOption model) {
            // In "add" mode this toggles the dicId in selectIds, but items with notCancel 1 cannot
            // be unticked; otherwise notCancel is flipped, with 1 becoming 0 and any other value
            // becoming 1.
            if (msg.equals("add")) {
                if (model.getNotCancel() != 1) {
                    if (selectIds.contains(model.getDicId())) {
                        selectIds.remove(model.getDicId());
                    } else {
                        selectIds.add(model.getDicId());
                    }
                }

            } else {
                if (model.getNotCancel() == 1) {
                    model.setNotCancel(0);
                } else {
                    model.setNotCancel(1);
                }

            }
        }
    };

    /**
     * Full four-part explanation whose parts alternate between a darker and a lighter grey.
     */
    private SpannableStringBuilder getContent(){
        SpannableStringBuilder builder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一些数据，勾选即可出现在登记租客界面","#8A9997"),
                new TextColorPair("【本次勾选只针对本次本套房源有效。如觉得麻烦，可使用“默认费用”长期固定展示，即每次录入房东信息按钮都会自动展示你勾选的项】，","#5C6665"),
                new TextColorPair("在生成账单时自动扣除，如果费用项目不够，可 到PC端字典界面进行添加或修改。","#8A9997")
        );
        return builder;
    }
    /**
     * Shortened two-part explanation used while collapsed.
     */
    private SpannableStringBuilder getContentT(){
        SpannableStringBuilder builder = TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("上面这些项目可能是你和房东交割房屋产生的一","#8A9997")

        );
        return builder;
    }
}
