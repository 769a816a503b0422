/*
 * Dialog that lists earnest templates and returns the one the user picks. contractBoardListener is
 * handed to the adapter; it answers whether a row is selected and records a new choice in
 * electronicsContractVO, then redraws the list. Cancel reports onBoardCancel and closes. Confirm
 * refuses with a toast until a template is chosen, then passes it to onBoardSelect and closes.
 */
package com.velvorio.module_all.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.TenantDepositeReceiptBoardActionListener;
import com.velvorio.listeners.TenantDepositeReceiptBoardListener;
import com.velvorio.module_all.adapter.TenantDepositeReceiptBoardAdapter;
import com.velvorio.module_zz.model.EarnestTemplateVO;
import com.velvorio.module_zz.model.TextColorPair;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TenantDepositeReceiptBoardSelectDialog extends CustomDialog implements View.OnClickListener {
    private TextView htTitle;
    private MaxHeightRecyclerView rvBoards;
    private TextView tvDescribe;
    private RoundTextView tvCancel;
    private RoundTextView tvConfirm;
    private TenantDepositeReceiptBoardAdapter adapter;

    private TenantDepositeReceiptBoardActionListener actionListener;
    private List<EarnestTemplateVO.DataDTO> list;
    /**
     * Optional title text. It stays null with the two-argument constructor, which keeps the
     * layout's own title.
     */
    private String msg;

    public TenantDepositeReceiptBoardSelectDialog(TenantDepositeReceiptBoardActionListener actionListener, List<EarnestTemplateVO.DataDTO> list){
        this.actionListener = actionListener;
        this.list = list;
    }

    public TenantDepositeReceiptBoardSelectDialog(TenantDepositeReceiptBoardActionListener actionListener, List<EarnestTemplateVO.DataDTO> list,String msg){
        this.actionListener = actionListener;
        this.list = list;
        this.msg = msg;
    }

    @Override
    protected void initView(View v) {
        htTitle = v.findViewById(R.id.ht_title);
        rvBoards = v.findViewById(R.id.rv_boards);
        rvBoards.setLayoutManager(new LinearLayoutManager(mContext));
        // Caps the list height at the dp_270_0 dimension, truncated to whole pixels by the int
        // cast.
        rvBoards.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_270_0));
        tvDescribe = v.findViewById(R.id.tv_describe);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        adapter = new TenantDepositeReceiptBoardAdapter(new ArrayList<>(), mContext, R.layout.adapter_contract_board, contractBoardListener);
        rvBoards.setAdapter(adapter);
        // The list is set after the adapter is attached; the adapter was built around an empty
        // list.
        adapter.setData(list);
        tvDescribe.setText(TextStringUtils.getForegroundColorSpan(
                new TextColorPair("功能说明：","#5C6665"),
                new TextColorPair("你可以到PC端“设置界面”自定义合同模板。","#8A9997")
        ));
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Replaces the title only when msg was supplied.
        if (msg!=null) htTitle.setText(msg);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_landlord_board_select;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                actionListener.onBoardCancel();
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm needs a choice. With none, the dialog stays open and only shows a toast.
                if (electronicsContractVO == null) {
                    ToasterUtils.show("请选择合同模板");
                    return;
                }
                actionListener.onBoardSelect(electronicsContractVO);
                dismiss();
                break;
        }
    }

    /**
     * Current choice. It is null until the first row tap, and nothing in this class sets it back
     * to null.
     */
    private EarnestTemplateVO.DataDTO electronicsContractVO;

    TenantDepositeReceiptBoardListener contractBoardListener = new TenantDepositeReceiptBoardListener() {
        @Override
        public boolean isContractSelect(EarnestTemplateVO.DataDTO contractVO) {
            // Rows are matched by id using equals on getId. A null choice means no row is
            // selected.
            return electronicsContractVO != null && electronicsContractVO.getId().equals(contractVO.getId());
        }

        @Override
        public void onContractSelect(EarnestTemplateVO.DataDTO contractVO) {
            // Tapping the already selected row does nothing, so a choice cannot be cleared. A new
            // choice redraws the whole list to move the highlight.
            if (isContractSelect(contractVO)) return;
            electronicsContractVO = contractVO;
            adapter.notifyDataSetChanged();
        }
    };


}
