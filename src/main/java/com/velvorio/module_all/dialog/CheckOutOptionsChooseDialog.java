/*
 * Bottom dialog where the user picks second-level check-out fee items, either extra refunds or
 * extra deductions, from a four-column grid. The constructor receives the title, the option list,
 * the caller's list of selected ids (stored by reference), a confirm listener and a mode string
 * `msg`. `bindView` sets each option's show flag from its `notCancel` value, the mode and the
 * selected ids, then hands the options to the adapter. The adapter asks `selectLisener` whether an
 * option is selected and toggles it through the same listener. On confirm in "add" mode, the
 * dialog copies every option into a new VO, collects the ids whose show flag is set, and passes
 * both lists to the listener.
 */
package com.velvorio.module_all.dialog;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvorio.R;
import com.velvorio.listeners.CheckOutOptionsChooseConfirmListener;
import com.velvorio.listeners.CheckOutOptionsSelectLisener;
import com.velvorio.module_all.adapter.CheckOutOptionsChooseAdapter;
import com.velvorio.module_zz.model.TenantsCheckOptionOneVO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.view.CustomBottomDialog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退租功能-选择二级选项（添加应退还，添加应扣金额）
 */
public class CheckOutOptionsChooseDialog extends CustomBottomDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView textDec;
    private ImageView ivXx;
    /**
     * Arrow icon that swaps between the two descriptions; `bindView` hides it.
     */
    private ImageView ivSelect;
    private RecyclerView rvChildOption;
    private RoundTextView tvConfirm;
    private String title;
    private List<String> selectIds;
    private String msg;
    /**
     * Decides which description the next arrow tap shows: true shows the refund text, false shows
     * the deduction text.
     */
    private boolean isShow = true;
    private List<TenantsCheckOptionOneVO> options;
    private CheckOutOptionsChooseAdapter adapter;
    private CheckOutOptionsChooseConfirmListener confirmListener;
    /**
     * Callback that the adapter uses. Selection is tracked only as dicIds in `selectIds`, which is
     * the caller's own list.
     */
    CheckOutOptionsSelectLisener selectLisener = new CheckOutOptionsSelectLisener() {
        @Override
        public boolean isSelected(TenantsCheckOptionVO option) {
            return selectIds.contains(option.getDicId());
        }

        @Override
        public void select(TenantsCheckOptionVO option) {
            // Toggling only happens in "add" mode; in any other mode taps leave `selectIds`
            // unchanged. `msg` must be non-null here and throughout the class, since `equals` is
            // called on it.
            if (msg.equals("add")) {
                if (selectIds.contains(option.getDicId())) {
                    selectIds.remove(option.getDicId());
                } else {
                    selectIds.add(option.getDicId());
                }
            }

        }
    };

    public CheckOutOptionsChooseDialog(String title, List<TenantsCheckOptionOneVO> options, List<String> selectIds, CheckOutOptionsChooseConfirmListener confirmListener, String msg) {
        this.title = title;
        this.options = options;
        this.selectIds = selectIds;
        this.confirmListener = confirmListener;
        this.msg = msg;
    }

    @Override
    public void bindView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivXx = view.findViewById(R.id.iv_xx);
        textDec = view.findViewById(R.id.text_dec);
        ivSelect = view.findViewById(R.id.iv_select);
        ivSelect.setVisibility(View.GONE);

        // The exact title string picks the description text and whether the title is drawn bold;
        // any other title leaves `textDec` at its layout text.
        if (title.equals("添加应退还")) {
            textDec.setText(getContent());
            tvTitle.getPaint().setFakeBoldText(false);
        } else if (title.equals("添加应扣其他费")) {
            textDec.setText(getContentT());
            tvTitle.getPaint().setFakeBoldText(true);
        }
        rvChildOption = view.findViewById(R.id.rv_child_option);

        tvConfirm = view.findViewById(R.id.tv_confirm);
        rvChildOption.setLayoutManager(new GridLayoutManager(mConText, 4));

        //初始化数据
        for (int i = 0; i < options.size(); i++) {
            // In "add" mode an option is shown if `notCancel` is 1 or its dicId is already in
            // `selectIds`. For example, `notCancel` 0 with id "7" in `selectIds` gives show=true,
            // and without that id gives false. In other modes only `notCancel`==1 counts.
            if (msg.equals("add")) {
                if (options.get(i).getNotCancel() == 1) {
                    options.get(i).setShow(true);
                } else {
                    if (selectIds.contains(options.get(i).getDicId())) {
                        options.get(i).setShow(true);
                    } else {
                        options.get(i).setShow(false);
                    }
                }
            } else {
                if (options.get(i).getNotCancel() == 1) {
                    options.get(i).setShow(true);
                } else {
                    options.get(i).setShow(false);
                }
            }
        }


        // The adapter starts from an empty list and gets the options through `setData`, so
        // `adapter.getData()` is what confirm reads later.
        adapter = new CheckOutOptionsChooseAdapter(new ArrayList<>(), mConText, R.layout.adapter_child_option_choose, selectLisener);
        adapter.setData(options);
        rvChildOption.setAdapter(adapter);
        ivXx.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The first arrow tap shows the refund text with the up icon. Later taps alternate between
        // the two texts.
        switch (v.getId()) {
            case R.id.iv_select:
                if (isShow) {
                    textDec.setText(getContent());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_up);
                    isShow = false;
                } else {
                    textDec.setText(getContentT());
                    ivSelect.setImageResource(R.mipmap.tenant_deposit_choose_down);
                    isShow = true;
                }
                break;
            case R.id.iv_xx:
                dismiss();
                break;
            case R.id.tv_confirm:
                List<TenantsCheckOptionVO> optionsT = new ArrayList<>();
                // This local list shadows the `selectIds` field. It is filled from the show flags
                // of the adapter's items, not from the ids that `selectLisener` toggled.
                List<String> selectIds = new ArrayList<>();
                selectIds.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (msg.equals("add")) {
                        if (adapter.getData().get(i).getShow()) {
                            selectIds.add(adapter.getData().get(i).getDicId());
                        }
                        // Only the listed fields are copied into a fresh VO, so every adapter item
                        // is reported, shown or not.
                        TenantsCheckOptionVO optionVO = new TenantsCheckOptionVO();
                        optionVO.setBusinessType(adapter.getData().get(i).getBusinessType());
                        optionVO.setCostMoney(adapter.getData().get(i).getCostMoney());
                        optionVO.setCostName(adapter.getData().get(i).getCostName());
                        optionVO.setDicId(adapter.getData().get(i).getDicId());
                        optionVO.setIsDeposit(adapter.getData().get(i).getIsDeposit());
                        optionVO.setCostType(adapter.getData().get(i).getCostType());
                        optionsT.add(optionVO);
                    }
                }

                if (msg.equals("add")) {
                    // The listener is skipped when the adapter holds no items or the mode is not
                    // "add"; the dialog is dismissed either way.
                    if (optionsT.size() > 0) {
                        confirmListener.onChildOptionConfirm(optionsT, selectIds);
                    }
                }
                dismiss();
                break;
        }
    }

    /**
     * Builds the refund description as a span: the grey-green label is followed by lighter body
     * text.
     */
    private SpannableStringBuilder getContent() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("除了退还给租客房租押金以外，可能还会有其他的费用需要退还，如租客剩余的水费、电费等，在PC端字典设置界面可根据你自己需求修改或增加你想要的费用类型。", "#8A9997"));
    }

    /**
     * Same two-colour span as `getContent`, with the deduction description as body.
     */
    private SpannableStringBuilder getContentT() {
        return TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"), new TextColorPair("租客退房后，可能会扣除一些损耗费用，每个公司扣除类目是不一样的，到PC端字典设置界面可根据你自己需求修改或增加你想要的费用类型。", "#8A9997"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tenant_deposit_choose;
    }
}
