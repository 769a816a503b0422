/*
 * Modal dialog that lists contract templates and reports the chosen one to a
 * CantractBoardActionListener. The adapter draws the rows and calls back into
 * contractBoardListener, which keeps a single selected item and redraws the list when that item
 * changes. initView wires up the views, the adapter and both buttons, and marks the dialog
 * non-cancelable so the user leaves through a button. Confirm refuses with a toast until a
 * template has been selected.
 */
package com.velvorio.module_zz.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvorio.R;
import com.velvorio.listeners.CantractBoardActionListener;
import com.velvorio.listeners.ContractBoardListener;
import com.velvorio.module_all.adapter.ContractBoardAdapter;
import com.velvorio.tools.TextStringUtils;
import com.velvorio.tools.ToasterUtils;
import com.velvorio.view.CustomDialog;
import com.velvorio.view.MaxHeightRecyclerView;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class LandlordBoardSelectDialog extends CustomDialog implements View.OnClickListener {
    private TextView htTitle;
    private MaxHeightRecyclerView rvBoards;
    private TextView tvDescribe;
    private RoundTextView tvCancel;
    private RoundTextView tvConfirm;
    private CantractBoardActionListener actionListener;
    private List<ElectronicsContractVO> list;
    private ContractBoardAdapter adapter;
    /**
     * The current choice, shared by the row callbacks and onClick. It stays null until a row is
     * tapped.
     */
    private ElectronicsContractVO electronicsContractVO;
    ContractBoardListener contractBoardListener = new ContractBoardListener() {
        @Override
        public boolean isContractSelect(ElectronicsContractVO contractVO) {
            // Compares by id rather than by object identity, so an item with the same id counts as
            // selected. Assumes getId() is non-null on the selected item.
            return electronicsContractVO != null && electronicsContractVO.getId().equals(contractVO.getId());
        }

        @Override
        public void onContractSelect(ElectronicsContractVO contractVO) {
            // Tapping the row that is already selected returns early, which skips a redundant full
            // redraw.
            if (isContractSelect(contractVO)) {
                return;
            }
            electronicsContractVO = contractVO;
            // A full refresh lets the old row lose its selected state and the new row gain it.
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Optional title override. The two-argument constructor leaves it null, and the layout's title
     * then stays.
     */
    private String msg;

    public LandlordBoardSelectDialog(CantractBoardActionListener actionListener, List<ElectronicsContractVO> list) {
        this.actionListener = actionListener;
        this.list = list;
    }

    public LandlordBoardSelectDialog(CantractBoardActionListener actionListener, List<ElectronicsContractVO> list, String msg) {
        this.actionListener = actionListener;
        this.list = list;
        this.msg = msg;
    }

    @Override
    protected void initView(View v) {
        htTitle = (TextView) v.findViewById(R.id.ht_title);
        rvBoards = (MaxHeightRecyclerView) v.findViewById(R.id.rv_boards);
        rvBoards.setLayoutManager(new LinearLayoutManager(mContext));
        rvBoards.setMaxHtight((int) mContext.getResources().getDimension(R.dimen.dp_270_0));
        tvDescribe = (TextView) v.findViewById(R.id.tv_describe);
        tvCancel = (RoundTextView) v.findViewById(R.id.tv_cancel);
        tvConfirm = (RoundTextView) v.findViewById(R.id.tv_confirm);
        // The adapter starts with an empty list and receives the real list through setData once it
        // is attached.
        adapter = new ContractBoardAdapter(new ArrayList<>(), mContext, R.layout.adapter_contract_board, contractBoardListener);
        rvBoards.setAdapter(adapter);
        adapter.setData(list);
        tvDescribe.setText(TextStringUtils.getForegroundColorSpan(new TextColorPair("功能说明：", "#5C6665"),
                new TextColorPair("你可以到PC端“设置界面”自定义合同模板。", "#8A9997")));
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        if (msg != null) htTitle.setText(msg);
        // Keeps the dialog open until the cancel or confirm button handles it.
        setCancelable(false);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_landlord_board_select;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // The listener is told before dismiss, so its callback runs while the dialog is still
            // showing.
            actionListener.onBoardCancel();
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Confirming with nothing selected shows a toast and returns, which keeps the dialog
            // open.
            if (electronicsContractVO == null) {
                ToasterUtils.show("请选择合同模板");
                return;
            }
            actionListener.onBoardSelect(electronicsContractVO);
            dismiss();
        }
    }
}
